/*
 * Read-only wrapper over a native geoprocessing task info handle, exposing its URL, category,
 * description, display name, execution type, help URL, name and parameter infos. Each string
 * getter fetches UTF-8 bytes from native code and decodes them, returning null when no array comes
 * back, while the other getters convert an integer to an enum or wrap a returned array handle. The
 * wrapper owns its handle and frees it once, through either dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingTaskInfo {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Wraps a handle obtained elsewhere, such as from a task's getGeoprocessingTaskInfo; a zero
   * handle gives null.
   */
  public static CoreGeoprocessingTaskInfo createCoreGeoprocessingTaskInfoFromHandle(long handle) {
    CoreGeoprocessingTaskInfo result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingTaskInfo();
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Owned native pointer; reset to zero after teardown.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreGeoprocessingTaskInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  public String getURL() {
    String retVal = null;
    // A null byte array means no value and yields a null string; an encoding failure becomes an
    // ArcGISRuntimeException with the user-defined failure code.
    byte[] byteArray = nativeGetURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getCategory() {
    String retVal = null;
    byte[] byteArray = nativeGetCategory(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getDescription() {
    String retVal = null;
    byte[] byteArray = nativeGetDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getDisplayName() {
    String retVal = null;
    byte[] byteArray = nativeGetDisplayName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreGeoprocessingExecutionType getExecutionType() {
    // The native integer code is turned into the enum constant by fromValue.
    return CoreGeoprocessingExecutionType.fromValue(nativeGetExecutionType(getHandle()));
  }

  public String getHelpURL() {
    String retVal = null;
    byte[] byteArray = nativeGetHelpURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getName() {
    String retVal = null;
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreArray getParameterInfos() {
    // The returned native array handle is wrapped by CoreArray.createFromHandle; its element type
    // is not fixed by this class.
    return CoreArray.createFromHandle(nativeGetParameterInfos(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Teardown errors are logged to standard error and swallowed, and super.finalize still runs.
      disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } 
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of dispose or finalize destroys the native object; later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // Zeroing the handle makes later getters pass 0 to native code.
      setHandle(0);
    }
  }

  private static native byte[] nativeGetURL(long handle);

  private static native byte[] nativeGetCategory(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native byte[] nativeGetDisplayName(long handle);

  private static native int nativeGetExecutionType(long handle);

  private static native byte[] nativeGetHelpURL(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetParameterInfos(long handle);

  protected static native void nativeDestroy(long handle);
}
