/*
 * Fetches one 10 MiB slice of a resource with an HTTP Range header and wraps the headers and bytes
 * in a RangeRequestResponse. Socket failures are retried here on top of the base class's own
 * retries. After a redirect, the API key can be removed from the parameters.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class RangeRequest extends BaseRequest<RangeRequestResponse> {

  /**
   * 10 * 1024 * 1024 = 10485760 bytes per request.
   */
  private static final int DEFAULT_REQUEST_SIZE = 10 * 1024 * 1024;
  private static final short MAX_RETRIES = 3;

  private final Map<String, String> mParams;
  private final boolean mForcePost;
  private String mRangeHeaderValue;

  public RangeRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl,
      Map<String, String> params, boolean forcePost, long firstByte) {
    super(coreRequest, remoteResource, baseUrl);
    mParams = params;
    mForcePost = forcePost;
    // The range is inclusive, so firstByte 0 gives "bytes=0-10485759" and firstByte 10485760 gives
    // "bytes=10485760-20971519".
    mRangeHeaderValue = String.format("bytes=%s-%s", firstByte, firstByte + DEFAULT_REQUEST_SIZE - 1);
  }

  @Override
  public RangeRequestResponse execute() throws IOException {
    HeadersAndBytesResponse headersAndBytesResponse = null;
    short numberOfRetries = 0;
    // Each SocketTimeoutException or SocketException raises the count until two retries are used,
    // and the third such failure is rethrown. At most three fetches run, and the loop ends only by
    // break or throw. Other IOExceptions propagate at once. SocketTimeoutException needs its own
    // catch because it is not a SocketException.
    while (numberOfRetries < MAX_RETRIES) {
      try {
        headersAndBytesResponse = fetchResponseHeadersAndBytesWithRetries();
        break;
      } catch (SocketTimeoutException e) {
        if (numberOfRetries < MAX_RETRIES - 1) {
          numberOfRetries++;
        } else {
          throw e;
        }
      } catch (SocketException e) {
        if (numberOfRetries < MAX_RETRIES - 1) {
          numberOfRetries++;
        } else {
          throw e;
        }
      }
    }
    RangeRequestResponse response = null;
    if (headersAndBytesResponse != null) {
      response = new RangeRequestResponse(headersAndBytesResponse);
    }
    return response;
  }

  @Override
  protected Request generateRequest() throws IOException {
    final List<NameValuePair> params = createParams(mParams);
    // After a redirect where RequestUtil.canShareCredential is false for the base URL and the
    // resource URI, a "token" parameter equal to the API key is dropped, before the Range header
    // is added.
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
    final Request request = createRequest(params, mForcePost);
    request.addHeader("Range", mRangeHeaderValue);
    return request;
  }

  @Override
  protected String buildUrl() {
    return mBaseUrl;
  }
}
