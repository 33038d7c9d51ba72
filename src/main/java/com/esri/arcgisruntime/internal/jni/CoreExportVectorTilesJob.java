/*
 * Wraps a native export-vector-tiles job handle and exposes its cache paths, parameters, portal
 * item and result. Each getter calls a static native function with the job handle and wraps what
 * comes back: byte arrays become UTF-8 strings, and other handles become Java wrapper objects. One
 * optional ensure-portal-item callback can be registered, with native code receiving this job and
 * the listener held only weakly. dispose releases that registration once and then calls the
 * superclass dispose; finalize does the same release and then calls the superclass finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesJob extends CoreJob {

  /**
   * Makes disposeInner tear down callbacks only once, even when dispose and finalize both run or
   * race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Held weakly so that registering does not keep the listener alive; once it is collected, the
   * callback does nothing.
   */
  private WeakReference<CoreEnsurePortalItemHasRequestHandlerCallbackListener> mEnsurePortalItemHasRequestHandlerCallbackListener;
  /**
   * Native registration token; zero means no callback is registered, which is the test the dispose
   * helper relies on.
   */
  private long mEnsurePortalItemHasRequestHandlerCallbackHandle;

  private static native byte[] nativeGetItemResourceCachePath(long jobHandle);

  private static native long nativeGetParameters(long jobHandle);

  private static native long nativeGetPortalItem(long jobHandle);

  private static native long nativeGetResult(long jobHandle);

  private static native byte[] nativeGetVectorTileCachePath(long jobHandle);

  /**
   * The job itself is passed as the listener object, and the returned value is the registration
   * handle stored in the field above.
   */
  private static native long nativeSetEnsurePortalItemHasRequestHandlerCallback(long jobHandle, Object listener);

  private static native void nativeDestroyExportVectorTilesJobEnsurePortalItemHasRequestHandlerCallback(long jobHandle, long callbackHandle);

  /**
   * Returns null for a zero handle. If the new object already holds a handle, that handle is
   * destroyed first, so the wrapper ends up owning only the one passed in.
   */
  public static CoreExportVectorTilesJob createCoreExportVectorTilesJobFromHandle(long handle) {
    CoreExportVectorTilesJob v = null;

    if (handle != 0) {
      v = new CoreExportVectorTilesJob();
      if (v.mHandle != 0) {
        nativeDestroy(v.mHandle);
      }
      v.setHandle(handle);
    }

    return v;
  }

  private CoreExportVectorTilesJob() {
    super();
  }

  /**
   * Native bytes are decoded as UTF-8, and null bytes give a null path. An encoding failure is
   * rethrown as ArcGISRuntimeException with the common user-defined failure code.
   */
  public String getItemResourceCachePath() {
    String strVal = null;
    byte[] bytesValue = nativeGetItemResourceCachePath(getHandle());
    if (bytesValue != null) {
      try {
        strVal = new String(bytesValue, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return strVal;
  }

  /**
   * Builds a new wrapper on each call, and returns null when native returns a zero handle.
   */
  public CoreExportVectorTilesParameters getParameters() {
    return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetParameters(getHandle()));
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  /**
   * Builds a fresh result wrapper around the native result handle each time, or returns null if
   * there is none yet.
   */
  public CoreExportVectorTilesResult getResult() {
    return CoreExportVectorTilesResult.createCoreExportVectorTilesResultFromHandle(nativeGetResult(getHandle()));
  }

  public String getVectorTileCachePath() {
    String strVal = null;
    byte[] bytesValue = nativeGetVectorTileCachePath(getHandle());
    if (bytesValue != null) {
      try {
        strVal = new String(bytesValue, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return strVal;
  }

  /**
   * Forwards to the listener only if one was set and it has not been garbage-collected; otherwise
   * it does nothing.
   */
  protected void onEnsurePortalItemHasRequestHandler() {
    CoreEnsurePortalItemHasRequestHandlerCallbackListener listener = null;
    if (mEnsurePortalItemHasRequestHandlerCallbackListener != null) {
      listener = mEnsurePortalItemHasRequestHandlerCallbackListener.get();
    }
    if (listener != null) {
      listener.ensurePortalItemHasRequestHandler();
    }
  }

  /**
   * Any earlier registration is released first, so at most one native callback exists. Passing
   * null only clears the registration.
   */
  public void setEnsurePortalItemHasRequestHandlerCallback(CoreEnsurePortalItemHasRequestHandlerCallbackListener ensurePortalItemHasRequestHandlerCallbackListener) {
    disposeEnsurePortalItemHasRequestHandlerCallback();
    if (ensurePortalItemHasRequestHandlerCallbackListener != null) {
      mEnsurePortalItemHasRequestHandlerCallbackListener = new WeakReference<>(ensurePortalItemHasRequestHandlerCallbackListener);
      mEnsurePortalItemHasRequestHandlerCallbackHandle = nativeSetEnsurePortalItemHasRequestHandlerCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  @Override
  public void dispose() {
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  /**
   * compareAndSet lets only the first caller run the teardown; later calls from dispose or
   * finalize skip it.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeEnsurePortalItemHasRequestHandlerCallback();
  }

  /**
   * A zero token means nothing is registered, so repeated calls are harmless; the token and the
   * listener are cleared together.
   */
  private void disposeEnsurePortalItemHasRequestHandlerCallback() {
    if (mEnsurePortalItemHasRequestHandlerCallbackHandle != 0) {
      nativeDestroyExportVectorTilesJobEnsurePortalItemHasRequestHandlerCallback(mHandle, mEnsurePortalItemHasRequestHandlerCallbackHandle);
      mEnsurePortalItemHasRequestHandlerCallbackHandle = 0;
      mEnsurePortalItemHasRequestHandlerCallbackListener = null;
    }
  }
}
