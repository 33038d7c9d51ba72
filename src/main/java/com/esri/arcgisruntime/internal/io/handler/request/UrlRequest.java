/*
 * Fetches a resource as raw bytes: execute hands the work to the base class's retrying byte fetch,
 * generateRequest turns the stored parameter map into name/value pairs and passes them with the
 * force-post flag to createRequest, and buildUrl supplies the base URL unchanged.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class UrlRequest extends BaseRequest<byte[]> {

  private final Map<String, String> mParams;
  private final boolean mForcePost;

  public UrlRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl, Map<String, String> params,
      boolean forcePost) {
    super(coreRequest, remoteResource, baseUrl);
    this.mParams = params;
    this.mForcePost = forcePost;
  }

  @Override
  public byte[] execute() throws IOException {
    // Retries and error handling come entirely from the base class helper; this class adds none.
    return fetchByteResponseWithRetries();
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParams(mParams);
    return createRequest(params, mForcePost);
  }

  @Override
  protected String buildUrl() {
    // Parameters are not added to the URL here; generateRequest passes them to createRequest
    // separately.
    return mBaseUrl;
  }
}
