/*
 * Wraps a native attachment record, exposing its name, content type, id, size and whether its data
 * has been fetched. fetchData returns a CoreTask for the fetch. Text properties cross the native
 * boundary as UTF-8 byte arrays and are decoded here. The wrapper owns its native handle and
 * releases it at most once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAttachment {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreAttachment createCoreAttachmentFromHandle(long handle) {
    CoreAttachment result = null;
    if (handle != 0) {
      // use the protected constructor to avoid unnecessary, extra wrapper creations
      result = new CoreAttachment();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreAttachment() {

  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * A null byte array from native code yields null, not an empty string. UTF-8 is a charset every
   * Java platform must support, so the catch exists only because this String constructor declares
   * the checked exception.
   */
  public String getContentType() {
    String retVal = null;
    byte[] byteArray = nativeGetContentType(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeGetContentType(long handle);

  /**
   * Asked of native code on every call; nothing is cached in this wrapper.
   */
  public boolean getHasFetchedData() {
    return nativeGetHasFetchedData(getHandle());
  }

  private static native boolean nativeGetHasFetchedData(long handle);

  public long getId() {
    return nativeGetId(getHandle());
  }

  private static native long nativeGetId(long handle);

  /**
   * Decoded the same way as getContentType, with null passed through unchanged.
   */
  public String getName() {
    String retVal = null;
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeGetName(long handle);

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  private static native long nativeGetSize(long handle);

  /**
   * Returns a CoreTask wrapping the native handle rather than the data itself.
   */
  public CoreTask fetchData() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchData(getHandle()));
  }

  private static native long nativeFetchData(long handle);

  protected static native void nativeDestroy(long mHandle);

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAttachment.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Lets disposeInner run its body once, whether dispose or the finalizer reaches it first.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  public void dispose() {
    // Only run if unset, ensures only runs once automatically
    disposeInner();
  }

  /**
   * Destroys the handle only when it is nonzero, then zeroes it so later native calls receive 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
