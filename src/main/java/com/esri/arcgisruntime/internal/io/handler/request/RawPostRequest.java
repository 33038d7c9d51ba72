/*
 * POSTs a caller-supplied body unchanged to the base URL with the caller's Content-Type and
 * returns the response bytes. Authentication is added outside the body: the token goes in the
 * X-Esri-Authorization header when that is supported, and otherwise into the URL query string.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;

public class RawPostRequest extends BaseRequest<byte[]> {

  private static final String HEADER_CONTENT_TYPE = "Content-Type";

  private final byte[] mRequestBody;
  private final String mContentTypeHeader;

  public RawPostRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl, byte[] body,
      String contentTypeHeader) {
    super(coreRequest, remoteResource, baseUrl);
    mRequestBody = body;
    mContentTypeHeader = contentTypeHeader;
  }

  @Override
  public byte[] execute() throws IOException {
    return fetchByteResponseWithRetries();
  }

  @Override
  protected Request generateRequest() throws IOException {
    String token = null;
    // A token is prepared only when the resource has a credential; otherwise the request is sent
    // with no token at all.
    if (mRemoteResource.getCredential() != null) {
      token = prepareAuthentication();
    }

    String requestUrl = buildUrl();
    // The unencoded URL is kept for the referrer check further down, while the encoded one is the
    // one sent.
    String encodedUrl = RequestUtil.encodeUrl(requestUrl);
    // The separator depends on whether a query already exists: "…/apply" becomes "…/apply?"
    // followed by PARAM_TOKEN and the value, while "…/apply?f=json" gets "&" instead. The token is
    // URL-encoded as UTF-8.
    if (token != null && !isTokenInHeaderSupported()) {
      // The body is the caller's own, so a token that can't go in the header goes in the URL.
      encodedUrl += (encodedUrl.contains("?") ? "&" : "?") + PARAM_TOKEN + "="
          + URLEncoder.encode(token, StandardCharsets.UTF_8);
    }

    final ByteArrayEntity byteArrayEntity = new ByteArrayEntity(mRequestBody, ContentType.APPLICATION_FORM_URLENCODED);
    final Request request = Request.createPostWithEntity(encodedUrl, byteArrayEntity);
    // The caller's Content-Type is set as an explicit header, separate from the form-urlencoded
    // type given to the entity.
    request.addHeader(HEADER_CONTENT_TYPE, mContentTypeHeader);

    // Add "X-Esri-Authorization" header when supported
    if (token != null && isTokenInHeaderSupported()) {
      // The token is sent only in this header; it is not added to the URL.
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }

    // Add referrer header (if available)
    if (RequestUtil.allowReferrer(requestUrl)) {
      request.addHeader("referer",
          RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration()));
    }
    // The request configuration is applied last, after every header has been added.
    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  @Override
  protected String buildUrl() {
    return mBaseUrl;
  }
}
