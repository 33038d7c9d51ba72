/*
 * Fetches a resource's headers and body bytes together with retries, optionally as a POST. It also
 * offers a static helper that feeds the finished result of such a fetch back into a CoreRequest.
 * The helper chooses between reporting a cache hit and passing on new data by comparing ETags.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class HeadersAndBytesRequest extends BaseRequest<HeadersAndBytesResponse> {

  private final Map<String, String> mParams;
  private final boolean mForcePost;

  public HeadersAndBytesRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl,
      Map<String, String> params, boolean forcePost) {
    super(coreRequest, remoteResource, baseUrl);
    mParams = params;
    mForcePost = forcePost;
  }

  @Override
  public HeadersAndBytesResponse execute() throws IOException {
    return fetchResponseHeadersAndBytesWithRetries();
  }

  @Override
  protected Request generateRequest() throws IOException {
    final List<NameValuePair> params = createParams(mParams);
    return createRequest(params, mForcePost);
  }

  @Override
  protected String buildUrl() {
    return mBaseUrl;
  }

  /**
   * Registers a done listener, so the CoreRequest is answered once the future completes, whether
   * with a response or an error.
   */
  public static void addResponseHandler(final ListenableFuture<HeadersAndBytesResponse> listenableFuture,
      final CoreRequest coreRequest) {
    listenableFuture.addDoneListener(new Runnable() {
      @Override
      public void run() {
        try {
          final HeadersAndBytesResponse response = listenableFuture.get();
          final String eTag = response.getEtag();
          // A cache hit needs three things: a non-empty ETag, core data already cached, and a
          // case-insensitive match with the core's ETag. For example "ABC" against "abc" counts as
          // a hit, while an empty ETag always sends the body on with status 200.
          if (!eTag.equalsIgnoreCase("") && coreRequest.getIsDataAlreadyCached() && eTag
              .equalsIgnoreCase(coreRequest.getEtag())) {
            coreRequest.handleCachedResponse();
          } else {
            coreRequest.handleResponseWithResponse(response.getContentData(), eTag, "", HttpURLConnection.HTTP_OK, null, null);
          }
        } catch (Exception e) {
          // Any failure, including one thrown by get, is unwrapped and turned into a status code
          // that is passed to the core with a null body.
          final Throwable error = ConcurrentUtil.unwrapIfExecutionException(e);
          final int httpStatusCode = RequestableUtil.determineStatusCodeFromNetworkError(error);
          coreRequest.handleResponseWithResponse(null, "", "", httpStatusCode,
              error, null);
        }
      }
    });
  }

}
