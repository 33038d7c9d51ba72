/*
 * Wraps a native, read-only description of one feature collection, reading its id, description,
 * title and extent through the native handle and decoding strings from UTF-8 bytes. The instance
 * id is fetched from native code on first request and cached for later calls.
 * createCoreOGCFeatureCollectionInfoFromHandle creates instances around an existing handle,
 * because the protected constructor allocates nothing. dispose or the finalizer releases the
 * handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOGCFeatureCollectionInfo implements CoreInstanceId {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Makes sure only the first of dispose and the finalizer destroys the native object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cache for getInstanceId; null means the id has not been fetched yet, and volatile makes a
   * value stored by one thread visible to the others.
   */
  private volatile Long mInstanceId;

  /**
   * Returns null for handle 0. mHandle starts at 0 here, so the destroy branch is skipped and the
   * handle is adopted.
   */
  public static CoreOGCFeatureCollectionInfo createCoreOGCFeatureCollectionInfoFromHandle(long handle) {
    CoreOGCFeatureCollectionInfo result = null;
    if (handle != 0) {
      result = new CoreOGCFeatureCollectionInfo();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreOGCFeatureCollectionInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The collection id.
   */
  public String getCollectionId() {
    String retVal = null;
    // Null bytes give a null id. The catch exists only because the String constructor declares
    // UnsupportedEncodingException, which is wrapped in ArcGISRuntimeException.
    byte[] byteArray = nativeGetCollectionId(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  private static native byte[] nativeGetCollectionId(long handle);

  /**
   * The collection description.
   */
  public String getDescription() {
    String retVal = null;
    byte[] byteArray = nativeGetDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  private static native byte[] nativeGetDescription(long handle);

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  private static native long nativeGetExtent(long handle);

  @Override
  public Long getInstanceId() {
    // Two threads that arrive before the cache is set may each call native code, and the last
    // write is kept. The cached value is still returned after dispose, when the handle is 0.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  private static native long nativeGetInstanceId(long handle);

  /**
   * The collection title.
   */
  public String getTitle() {
    String retVal = null;
    byte[] byteArray = nativeGetTitle(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  private static native byte[] nativeGetTitle(long handle);

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureCollectionInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet admits a single caller; the handle is destroyed only if it is nonzero, and it is
   * then zeroed.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);
}
