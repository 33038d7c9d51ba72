package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

/**
 * Thumbnail request for a portal or an item. The thumbnail filename is obtained from the thumbnail URI that was
 * previously fetched during a request for information about a {@link Portal} or {@link PortalItem}.
 *
 */
public class ThumbnailRequest extends PortalRequest<byte[]> {

  protected final String mThumbnailFileName;

  public ThumbnailRequest(Portal portal, String thumbnailFileName) {
    // The null jsonClass is allowed because execute below is overridden, so the base check that
    // throws IllegalStateException is never reached.
    super(portal, null); // We need to override execute()
    mThumbnailFileName = thumbnailFileName;
  }

  @Override
  public byte[] execute()
      throws IOException {
    // The response is returned as raw bytes with no JSON parsing, so the parser set in the base
    // class is not used here.
    return fetchByteResponseWithRetries();
  }

  @Override
  protected Request generateRequest()
      throws IOException {
    // No query parameters are sent, not even the JSON format flag, since the response is image
    // data.
    List<NameValuePair> params = new ArrayList<>();
    return createRequest(params, false);
  }
}
