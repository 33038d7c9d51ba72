package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.IOUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Fetches picture bytes for a core request on the default thread pool and hands the bytes or the
 * error back to that request.
 */
public final class PictureLoadRequest {
  private CoreRequest mCoreRequest;
  private ImageToRawByteConverter mImageToRawByteConverter;
  /**
   * The core request holds its cancel callback only weakly, so this field keeps it alive while the task that fetches
   * the picture, which refers to this object, runs.
   */
  private CoreCancelRequestCallbackListener mCancelRequestCallbackListener;

  public PictureLoadRequest(CoreRequest coreRequest, ImageToRawByteConverter imageToRawByteConverter) {
    mCoreRequest = coreRequest;
    mImageToRawByteConverter = imageToRawByteConverter;
  }

  // synchronously returns the content of the URL as raw bytes
  public byte[] execute() throws IOException {
    byte[] pictureBytes = null;
    // The converter is used only when one is present and the URI starts with "raw". Otherwise the
    // bytes are read from the URI through IOUtil.
    if (mImageToRawByteConverter != null && mCoreRequest.getURI().startsWith("raw")) {
      // use the ImageToRawByteConverter to convert image into raw bytes
      pictureBytes = mImageToRawByteConverter.convert();
    }
    else {
      pictureBytes = IOUtil.getBytes(mCoreRequest.getURI());
    }
    return pictureBytes;
  }

  // asynchronously returns the content of the URL as raw bytes
  public void executeAsync() {
    ListenableFutureTask<byte[]> getBytesFuture = new ListenableFutureTask<byte[]>(new Callable<byte[]>() {
      @Override public byte[] call() {
        byte[] bytes = null;
        Throwable throwable = null;
        // Exceptions are not thrown from call. They are unwrapped and passed to the core request
        // with null bytes, so the core request receives a response on every path.
        try {
          bytes = PictureLoadRequest.this.execute();
        }
        catch (Exception e) {
          throwable = ConcurrentUtil.unwrapIfExecutionException(e);
        }
        RequestableUtil.handleResponse(PictureLoadRequest.this.mCoreRequest, bytes, throwable);
        return bytes;
      }
    });
    ThreadPools.getDefaultExecutorService().execute(getBytesFuture);
    // Cancelling the core request cancels the task and interrupts it if it is running.
    mCancelRequestCallbackListener = () -> getBytesFuture.cancel(true);
    mCoreRequest.setCancelRequestCallback(mCancelRequestCallbackListener);
  }
}
