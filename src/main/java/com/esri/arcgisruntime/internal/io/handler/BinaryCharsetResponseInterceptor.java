/*
 * Rewrites HTTP responses whose Content-Type header carries charset=binary: the header is
 * lowercased, the marker is removed, the header is replaced, and the response entity is wrapped so
 * its own content type reports the same cleaned value.
 */
package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;
import java.util.Locale;

import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.EntityDetails;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpException;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.HttpResponseInterceptor;
import org.apache.hc.core5.http.io.entity.HttpEntityWrapper;
import org.apache.hc.core5.http.protocol.HttpContext;

/**
 * Handles the case where the service return an invalid content type in its HTTP response headers.
 */
public final class BinaryCharsetResponseInterceptor implements HttpResponseInterceptor {

  private static final String INVALID_CHARSET = "charset=binary";

  @Override
  public void process(HttpResponse response, final EntityDetails entity, HttpContext context)
      throws HttpException, IOException {
    final Header contentTypeHeader = response.getHeader("Content-Type");

    if (contentTypeHeader != null) {
      String contentTypeHeaderValue = contentTypeHeader.getValue();
      if (contentTypeHeaderValue != null) {
        // Lowercasing lets CHARSET=Binary match too; when the marker is found, the rewritten
        // header keeps this lowercased form.
        contentTypeHeaderValue = contentTypeHeaderValue.toLowerCase(Locale.ENGLISH);

        // Only the marker text is removed: application/octet-stream; charset=binary becomes
        // application/octet-stream; with the separator left in place. The response must be a
        // ClassicHttpResponse, otherwise the casts below throw.
        if (contentTypeHeaderValue.contains(INVALID_CHARSET)) {
          // Strip out the part we are interested in replacing.
          String contentTypeHeaderValueStripped =
              contentTypeHeaderValue.replace(INVALID_CHARSET, "");

          // Set the new cleaned headers.
          response.setHeader("Content-Type", contentTypeHeaderValueStripped);

          // Wrap the entity in one where we return the correct "Content-Type".
          HttpEntity entityToWrap = ((ClassicHttpResponse) response).getEntity();
          ((ClassicHttpResponse) response)
              .setEntity(
                  new StrippedBinaryCharsetHttpEntity(entityToWrap, contentTypeHeaderValueStripped));
        }
      }
    }
  }

  /**
   * Delegates everything to the wrapped entity except getContentType, which returns the cleaned
   * string, so header and entity agree.
   */
  static final class StrippedBinaryCharsetHttpEntity extends HttpEntityWrapper {

    private final String mStrippedContentType;

    public StrippedBinaryCharsetHttpEntity(HttpEntity entityToWrap, String strippedContentType) {
      super(entityToWrap);

      mStrippedContentType = strippedContentType;
    }

    @Override
    public String getContentType() {
      return mStrippedContentType;
    }
  }
}
