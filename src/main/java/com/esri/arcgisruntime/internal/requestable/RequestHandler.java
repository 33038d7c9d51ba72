package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.io.handler.request.AddAttachmentRequest;
import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RawPostRequest;
import com.esri.arcgisruntime.internal.io.handler.request.UrlRequest;
import com.esri.arcgisruntime.internal.io.util.FileDownloadHelper;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreHTTPOperation;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes each CoreRequest either to a file download or to an HTTP request class chosen by its
 * operation. Tracks requests in flight.
 */
public final class RequestHandler {

  /**
   * Holds each request from start until its future completes. Access is guarded by synchronizing
   * on the list itself.
   */
  private final List<PendingRequest> mPendingRequests = new ArrayList<>();

  public RequestHandler() {
  }

  /**
   * This is a convenience function that allows for simple error handling at initialization.
   * @param coreRequest The request to be made.
   * @param remoteResource The remote resource that the request will be made on.
   */
  public void executeRequestAsync(CoreRequest coreRequest, RemoteResource remoteResource) {
    //Check for Null.
    Check.throwIfNull(coreRequest, "coreRequest");
    Check.throwIfNull(remoteResource, "remoteResource");
    //Execute the request.
    PendingRequest pendingRequest = new PendingRequest(coreRequest, remoteResource);
    // False leaves the token flag off on the built request. The file-request path never uses the
    // flag.
    pendingRequest.executeAsync(false);
  }

  /**
   * This is a convenience function that allows for simple error handling at initialization.
   * @param coreRequest The request to be made.
   * @param remoteResource The remote resource that the request will be made on.
   */
  public void executeRequestAsyncIncludeTokenWhenUnsecured(CoreRequest coreRequest, RemoteResource remoteResource) {
    //Check for Null.
    Check.throwIfNull(coreRequest, "coreRequest");
    Check.throwIfNull(remoteResource, "remoteResource");
    //Execute the request.
    PendingRequest pendingRequest = new PendingRequest(coreRequest, remoteResource);
    pendingRequest.executeAsync(true);
  }

  /**
   * Class to manage the entire life cycle of a request.
   */
  private final class PendingRequest {

    private final CoreRequest mCoreRequest;
    private final RemoteResource mRemoteResource;
    private FileDownloadHelper mFileDownloadHelper = null;
    /**
     * The core request holds its cancel callback only weakly, so this field keeps it alive while the request is
     * pending.
     */
    private CoreCancelRequestCallbackListener mCancelRequestCallbackListener;

    public PendingRequest(CoreRequest coreRequest, RemoteResource remoteResource) {
      mCoreRequest = coreRequest;
      mRemoteResource = remoteResource;
    }

    public void executeAsync(boolean useAuthTypeTokenWhenUnsecured) {
      // Preprocess parameters to a Map<String, String> to prepare to pass to helper.
      CoreDictionary coreParams = mCoreRequest.getParameters();
      // The dictionary is disposed only after conversion. Null parameters are checked only around
      // dispose.
      Map<String, String> requestParams = CoreCollectionTypeConverterUtil.convertToPublic(coreParams);
      if (coreParams != null) {
        coreParams.dispose();
      }

      // Stays null when building the request throws. No pending entry or cancel callback is then
      // set up, and the catch reports the failure to the core.
      ListenableFuture<?> future = null;
      try {
        if (mCoreRequest.getObjectType() == CoreRequestType.FILEREQUEST) {
          // We have a file request, need to use the FileDownloadHelper.
          future = downloadFileAsync((CoreFileRequest) mCoreRequest, requestParams);
        } else {
          // For a non-file request, we use the type of HTTP operation to decide what kind of request handler to use.
          switch (mCoreRequest.getHTTPOperation()) {
            case RAWPOST:
              RawPostRequest rawPostRequest = new RawPostRequest(mCoreRequest, mRemoteResource, mCoreRequest.getURI(),
                  mCoreRequest.getBody().getByteArray(), mCoreRequest.getContentType());
              rawPostRequest.setUseAuthTypeTokenWhenUnsecured(useAuthTypeTokenWhenUnsecured);
              future = executeBaseRequestAsync(rawPostRequest, mCoreRequest);
              break;
            case MULTIPARTPOST:
              CoreArray coreArray = mCoreRequest.getAttachments();
              try {
                // A multipart post needs at least one attachment; an empty or missing array fails
                // through the catch below.
                if (coreArray == null || coreArray.getSize() <= 0) {
                  throw new UnsupportedOperationException("A MULTIPARTPOST request must have an attachment");
                }
                // Only the first attachment is sent; any others are ignored.
                CoreRequestAttachment coreRequestAttachment = coreArray.at(0).getValueAsRequestAttachment();
                AddAttachmentRequest addAttachmentRequest = new AddAttachmentRequest(mCoreRequest, mRemoteResource,
                  mCoreRequest.getURI(), requestParams, coreRequestAttachment);
                addAttachmentRequest.setUseAuthTypeTokenWhenUnsecured(useAuthTypeTokenWhenUnsecured);
                future = executeBaseRequestAsync(addAttachmentRequest, mCoreRequest);
              } finally {
                // The array is disposed on every path, including the throw above.
                if (coreArray != null) {
                  coreArray.dispose();
                }
              }
              break;
            // Every operation other than RAWPOST and MULTIPARTPOST lands here. The post flag is
            // true only for POST.
            default:
              UrlRequest urlRequest = new UrlRequest(mCoreRequest, mRemoteResource, mCoreRequest.getURI(), requestParams,
                  mCoreRequest.getHTTPOperation() == CoreHTTPOperation.POST);
              urlRequest.setUseAuthTypeTokenWhenUnsecured(useAuthTypeTokenWhenUnsecured);
              future = executeBaseRequestAsync(urlRequest, mCoreRequest);
          }
        }
      } catch (Exception e) {
        // Catch any exception and inform the native side about it.
        mCoreRequest.handleResponseWithResponse(null, RequestableUtil.NO_ETAG, "", -1, e, null);
      } finally {
        // Runs only when a future was created, so a request that failed during setup is never
        // added to the pending list.
        if (future != null) {
          setupPendingRequest(future);
        }
      }
    }

    private ListenableFuture<?> downloadFileAsync(CoreFileRequest coreFileRequest, Map<String, String> requestParams) {
      // Download file asynchronously.
      mFileDownloadHelper = new FileDownloadHelper(mCoreRequest, mRemoteResource, mCoreRequest.getURI(), requestParams, coreFileRequest.getFilePath());
      // Total size is set before the current count, so the core never sees a count without its
      // total.
      mFileDownloadHelper.setProgressListener((totalRead, downloadSize) -> {
            coreFileRequest.setTotalBytesToReceive(downloadSize);
            coreFileRequest.setCurrentBytesReceived(totalRead);
      });
      final ListenableFuture<?> listenableFuture = mFileDownloadHelper.downloadFileAsync();
      listenableFuture.addDoneListener(() -> {
        Throwable error = null;
        try {
          // The done listener only runs after completion, so get() does not block. A cancelled
          // download throws here and is passed on as the error.
          listenableFuture.get();
        } catch (Exception e) {
          error = ConcurrentUtil.unwrapIfExecutionException(e);
        }
        // Handle request's response, errors, etc.
        RequestableUtil.handleResponse(coreFileRequest, null, error);
      });
      // No bytes are passed to the core for a file request; the data goes to the file path.
      return listenableFuture;
    }

    private ListenableFuture<?> executeBaseRequestAsync(BaseRequest<byte[]> baseRequest, CoreRequest coreRequest) {
      final ListenableFuture<byte[]> future = baseRequest.executeAsync();
      //Wait for the future to finish
      future.addDoneListener(() -> {
        byte[] bytes = null;
        Throwable error = null;
          try {
            //Attempt to get the future. This should be completed at this point, and will throw an ExecutionException if the Future failed to complete.
            bytes = future.get();
          } catch (Exception e) {
            // Unwraps ExecutionException so that handleResponse can map the cause to a status
            // code.
            error = ConcurrentUtil.unwrapIfExecutionException(e);
          }
          //Attempt to complete the native request.
          RequestableUtil.handleResponse(coreRequest, bytes, error);
        });
      return future;
    }

    /**
     * Order: add to the list, arrange removal on completion, then let a core cancel reach the
     * future.
     */
    private void setupPendingRequest(ListenableFuture<?> future) {
      //Check to make sure that we aren't modifying mPendingRequests while it is being read.
      synchronized (mPendingRequests) {
        mPendingRequests.add(PendingRequest.this);
      }

      //When the request is complete, remove it from mPendingRequests.
      future.addDoneListener(() -> {
        //This method doesn't require the response from the request, since we can assume it is already Cancelled or Complete.
        //Check to make sure that we aren't modifying mPendingRequests while it is being read.
        synchronized (mPendingRequests) {
          //Since this request has been either finished or cancelled, we should remove it from the mPendingRequests queue.
          mPendingRequests.remove(PendingRequest.this);
        }
      });

      // cancel(true) allows interrupting a running task.
      mCancelRequestCallbackListener = () -> future.cancel(true);
      mCoreRequest.setCancelRequestCallback(mCancelRequestCallbackListener);
    }
  }
}
