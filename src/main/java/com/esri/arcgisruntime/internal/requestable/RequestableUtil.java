package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.lang.ref.Reference;
import java.util.List;

/**
 * Converts Java request outcomes into the status codes and payloads the core request expects.
 */
public final class RequestableUtil {

  /**
   * Responses are passed on with no ETag.
   */
  public static final String NO_ETAG = "";
	
  /**
   * Status codes used when no HTTP status exists. 0 marks a failure the core may recover from. -1
   * marks one it may not, and matches the -1 used in RequestHandler.
   */
  public static final int HTTP_CODE_REQUEST_FAILED_RECOVERABLE = 0;
  public static final int HTTP_CODE_REQUEST_FAILED_NONRECOVERABLE = -1;
  public static final int HTTP_CODE_REQUEST_SUCCEEDED = 200;

  public static void handleResponse(CoreRequest coreRequest, byte[] result, Throwable error) {
    Check.throwIfNull(coreRequest, "coreRequest");
    //Check to see if the request was canceled. If so, ignore the error or result.
    if (!coreRequest.getCanceled()) {
      // For these exceptions the response data is taken from the exception.
      if (error instanceof HttpResponseException) {
        // For these errors, the server's response body from the exception replaces the result, so
        // the core receives the error payload.
        result = ((HttpResponseException) error).getResponseData();
      } else if (error instanceof JsonEmbeddedException) {
        result = ((JsonEmbeddedException) error).getResponseData();
      }
      //In the case of a Throwable, we need to take the exception and convert it to an httpStatusCode.
      int httpStatusCode = determineStatusCodeFromNetworkError(error);
      //Handle the response.
      coreRequest.handleResponseWithResponse(result, RequestableUtil.NO_ETAG, "", httpStatusCode, error, null);
    }
  }

  /**
   *  Handle finishing the future and the pendingRequests list for a request.
   */
  public static void handleRequestCompletion(CoreRequest coreRequest, ListenableFuture<?> future, List<CoreRequest> pendingRequests) {
    //Check to make sure that we aren't modifying pendingRequests while it is being read.
    synchronized (pendingRequests) {
      // Uses the same pending-list and cancel pattern as RequestHandler.setupPendingRequest.
      pendingRequests.add(coreRequest);
    }
    //When the request is complete, remove it from pendingRequests.
    future.addDoneListener(() -> {
      //This method doesn't require the response from the request, since we can assume it is already Cancelled or Complete.
      //Check to make sure that we aren't modifying pendingRequests while it is being read.
      synchronized (pendingRequests) {
        //Since this request has been either finished or cancelled, we should remove it from the pendingRequests list.
        pendingRequests.remove(coreRequest);
      }
    });

    //Add cancel request callback. The core request holds it only weakly, so a done listener keeps it reachable from
    //the future until the future is done.
    CoreCancelRequestCallbackListener cancelRequestCallbackListener = () -> future.cancel(true);
    coreRequest.setCancelRequestCallback(cancelRequestCallbackListener);
    future.addDoneListener(() -> Reference.reachabilityFence(cancelRequestCallbackListener));
  }

  /**
   * Creates UnknownRemoteResource instance from specified request and portalItem's portal information.
   *
   * @param coreRequest the core request that corresponds to the UnknownRemoteResource to create
   * @param portalItem the portal item containing the portal information
   * @return an UnknownRemoteResource
   */
  public static UnknownRemoteResource createUnknownRemoteResource(CoreRequest coreRequest, PortalItem portalItem) {
    Check.throwIfNull(coreRequest, "coreRequest");

    Credential credential = null;
    // A credential is shared only when canShareCredential allows it for the request URI and the
    // portal URI. With no portal item, neither a credential nor a configuration is set.
    if (portalItem != null && RequestUtil.canShareCredential(coreRequest.getURI(), portalItem.getPortal().getUri())) {
      credential = portalItem.getPortal().getCredential();
    }
    RequestConfiguration requestConfiguration = portalItem != null ? portalItem.getPortal().getRequestConfiguration() : null;
    return new UnknownRemoteResource(coreRequest.getURI(), credential, requestConfiguration);
  }

  /**
   * Determines the server status code from a java exception, if available.
   *
   * @param networkError the java exception, if any, for a request
   * @return the code for a successful or a failed request
   */
  public static int determineStatusCodeFromNetworkError(Throwable networkError) {
    // Examples: null gives 200, an HttpResponseException with status 404 gives 404, and any other
    // exception gives 0.
    int httpStatusCode = HTTP_CODE_REQUEST_FAILED_RECOVERABLE;
    if (networkError == null) {
      httpStatusCode = HTTP_CODE_REQUEST_SUCCEEDED;
    } else if (networkError instanceof HttpResponseException) {
      httpStatusCode = ((HttpResponseException) networkError).getStatusCode();
    } else if (networkError instanceof JsonEmbeddedException) {
      // The code comes from the error embedded in the JSON response.
      httpStatusCode = ((JsonEmbeddedException) networkError).getCode();
    }
    return httpStatusCode;
  }
}
