/*
 * Wraps a native object, reached through a long handle, that exposes five read-only text
 * properties. Each getter asks native code for a byte array, decodes it as UTF-8 and returns null
 * when the array is null. Instances come from the factory, and the native object is released once,
 * through dispose or the finalizer, guarded by the shared AtomicBoolean.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreEditFieldsInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * A zero handle gives null; any other handle is taken over by the new wrapper, which destroys it
   * when disposed or finalized.
   */
  public static CoreEditFieldsInfo createCoreEditFieldsInfoFromHandle(long handle) {
    CoreEditFieldsInfo result = null;

    if (handle != 0) {
      result = new CoreEditFieldsInfo();
      if (result.mHandle != 0) {
        CoreEditFieldsInfo.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreEditFieldsInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native code returns raw bytes, which are decoded here as UTF-8; a null array comes back as a
   * null String, so callers can tell a missing value from a present one.
   */
  public String getCreationDateField() {
    String retVal = null;
    byte[] byteArray = CoreEditFieldsInfo.nativeGetCreationDateField(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an unchecked ArcGISRuntimeException that
        // carries the COMMONUSERDEFINEDFAILURE code and the original exception as its cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getCreatorField() {
    String retVal = null;
    byte[] byteArray = CoreEditFieldsInfo.nativeGetCreatorField(getHandle());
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

  public String getEditDateField() {
    String retVal = null;
    byte[] byteArray = CoreEditFieldsInfo.nativeGetEditDateField(getHandle());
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

  public String getEditorField() {
    String retVal = null;
    byte[] byteArray = CoreEditFieldsInfo.nativeGetEditorField(getHandle());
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

  /**
   * Uses the same decode path as the getters above, so a null array from native code again gives
   * null.
   */
  public String getRealm() {
    String retVal = null;
    byte[] byteArray = CoreEditFieldsInfo.nativeGetRealm(getHandle());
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

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreEditFieldsInfo.\n" +
          e.getMessage());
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
   * Only the first of dispose or finalize gets past compareAndSet, so nativeDestroy runs at most
   * once per wrapper, and the handle reads 0 afterwards.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreEditFieldsInfo.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long pTarget);

  /**
   * These natives return encoded bytes rather than a Java String; the getters above do the
   * decoding.
   */
  private static native byte[] nativeGetCreationDateField(long pTarget);

  private static native byte[] nativeGetCreatorField(long pTarget);

  private static native byte[] nativeGetEditDateField(long pTarget);

  private static native byte[] nativeGetEditorField(long pTarget);

  private static native byte[] nativeGetRealm(long pTarget);
}
