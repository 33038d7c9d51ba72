/*
 * Wraps a native network location that holds a right-side flag, a source name and a source object
 * position, each read and written through the native handle. The public constructor allocates a
 * native object, while createCoreNetworkLocationFromHandle adopts an existing one instead. dispose
 * or the finalizer frees the object once. Strings come back from native code as UTF-8 bytes and
 * are decoded here, while the setters hand Java strings and handles straight through.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The NetworkLocation object.
 */
public class CoreNetworkLocation {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Set on first disposal, so the native object is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0. Otherwise the constructor has already allocated a native object
   * through nativeCreate, so that object is destroyed before the given handle replaces it.
   */
  public static CoreNetworkLocation createCoreNetworkLocationFromHandle(long handle) {
    CoreNetworkLocation result = null;
    if (handle != 0) {
      result = new CoreNetworkLocation();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  public CoreNetworkLocation() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Flag indicating if the location is on the right side of the source object.
   */
  public boolean getOnRightSideOfSource() {
    return nativeGetOnRightSideOfSource(getHandle());
  }

  private static native boolean nativeGetOnRightSideOfSource(long handle);

  public void setOnRightSideOfSource(boolean on_right_side_of_source) {
    nativeSetOnRightSideOfSource(getHandle(), on_right_side_of_source);
  }

  private static native void nativeSetOnRightSideOfSource(long handle, boolean on_right_side_of_source);

  /**
   * The name of the source feature on which the location is located.
   */
  public String getSourceName() {
    String retVal = null;
    // A null byte array yields null; otherwise the bytes are decoded as UTF-8. Every Java platform
    // supports UTF-8, so the catch only satisfies the checked exception, wrapping it in
    // ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
    byte[] byteArray = nativeGetSourceName(getHandle());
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

  private static native byte[] nativeGetSourceName(long handle);

  public void setSourceName(String source_name) {
    // Unlike the getter, this sends the name to native code as a Java String rather than as
    // encoded bytes.
    nativeSetSourceName(getHandle(), source_name);
  }

  private static native void nativeSetSourceName(long handle, String source_name);

  public CoreSourceObjectPosition getSourceObjectPosition() {
    return CoreSourceObjectPosition.createCoreSourceObjectPositionFromHandle(nativeGetSourceObjectPosition(getHandle()));
  }

  /**
   * The position of the location within the object.
   */
  private static native long nativeGetSourceObjectPosition(long handle);

  public void setSourceObjectPosition(CoreSourceObjectPosition source_object_position) {
    // A null position is sent as handle 0.
    nativeSetSourceObjectPosition(getHandle(), source_object_position != null ? source_object_position.getHandle() : 0);
  }

  private static native void nativeSetSourceObjectPosition(long handle, long source_object_position_handle);

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreNetworkLocation.\n" + e.getMessage());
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
   * When dispose and the finalizer both run, compareAndSet lets only the first destroy the native
   * object; mHandle is 0 afterwards.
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

  private static native long nativeCreate();
}
