/*
 * Turns a native request handle into a CoreRequest and passes it to one shared RequestHandler for
 * asynchronous execution.
 */
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;

public final class GlobalRequestHandler {

  private static final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Executes a new request. Called by JNI when a request has to be performed.
   *
   * @param requestHandle handle used to retrieve corresponding request object
   */
  public static void onRequestRequired(long requestHandle) {
    final CoreRequest request = CoreRequest.createFromHandle(requestHandle);

    // The request is wrapped in an UnknownRemoteResource with only its URI, leaving the credential
    // and request configuration null.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
