/*
 * Fetches a tile from the base URL unchanged and returns its headers and body bytes together, so
 * callers can read values such as the ETag alongside the data.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.Map;

public final class ArcGISTileRequest extends BaseRequest<HeadersAndBytesResponse> {

  private final Map<String, String> mParams;

  public ArcGISTileRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl,
      Map<String, String> params) {
    super(coreRequest, remoteResource, baseUrl);
    mParams = params;
  }

  @Override
  public HeadersAndBytesResponse execute() throws IOException {
    return fetchResponseHeadersAndBytesWithRetries();
  }

  @Override
  protected Request generateRequest() throws IOException {
    // Passing false does not force a POST, unlike the forcePost flag that other requests here
    // accept.
    return createRequest(createParams(mParams), false);
  }

  @Override
  protected String buildUrl() {
    return mBaseUrl;
  }
}
