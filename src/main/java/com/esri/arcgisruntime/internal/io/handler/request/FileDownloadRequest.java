/*
 * Downloads a resource as a stream, handing the listener to the shared retrying fetch, and can be
 * sent as a POST when forcePost is set. Building the request can drop the API key from the
 * parameters when a redirect is being followed.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class FileDownloadRequest extends BaseRequest<InputStream> {

  private final Map<String, String> mParams;
  private final boolean mForcePost;
  private final ResponseListener mResponseListener;

  public FileDownloadRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl,
      Map<String, String> params, boolean forcePost, ResponseListener responseListener) {
    super(coreRequest, remoteResource, baseUrl);
    mParams = params;
    mForcePost = forcePost;
    mResponseListener = responseListener;
  }

  @Override
  public InputStream execute() throws IOException {
    return fetchStreamResponseWithRetries(mResponseListener);
  }

  @Override
  protected Request generateRequest() throws IOException {
    final List<NameValuePair> params = createParams(mParams);
    // After a redirect, if RequestUtil.canShareCredential returns false for the base URL and the
    // resource URI, a "token" parameter whose value equals the API key is removed so it is not
    // sent on; tokens with other values, or with a null value, stay.
    if (mIsRedirect && !RequestUtil.canShareCredential(mBaseUrl, mRemoteResource.getUri())) {
      Iterator<NameValuePair> it = params.iterator();
      while (it.hasNext()) {
        final NameValuePair pair = it.next();
        if (pair.getName().equals("token")) {
          String tokenValue = pair.getValue();
          if (tokenValue != null && tokenValue.equals(mCoreRequest.getAPIKey())) {
            it.remove();
          }
        }
      }
    }
    return createRequest(params, mForcePost);
  }

  @Override
  protected String buildUrl() {
    return mBaseUrl;
  }
}
