/*
 * Wraps a native attribute parameter value, which pairs an attribute name and a parameter name
 * with an element value, behind a long handle. The public constructor allocates a fresh native
 * object, and the factory wraps a handle obtained elsewhere. Each accessor passes the handle to a
 * single native call, reading names back as UTF-8 bytes and exchanging element values as handles.
 * dispose and the finalizer share disposeInner, whose atomic flag limits the native destroy to one
 * call before the handle is zeroed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAttributeParameterValue {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreAttributeParameterValue createCoreAttributeParameterValueFromHandle(long handle) {
    CoreAttributeParameterValue result = null;
    if (handle != 0) {
      result = new CoreAttributeParameterValue();
      // new runs the public constructor, which has already allocated a native object; that object
      // is destroyed so it is not leaked when the given handle replaces it.
      if (result.mHandle != 0L) {
        CoreAttributeParameterValue.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  public CoreAttributeParameterValue() {
    setHandle(CoreAttributeParameterValue.nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAttributeName() {
    String retVal = null;
    // Null from the native side is returned as null; other bytes are decoded as UTF-8.
    byte[] byteArray = CoreAttributeParameterValue.nativeGetAttributeName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setAttributeName(final String attributeName) {
    CoreAttributeParameterValue.nativeSetAttributeName(getHandle(), attributeName);
  }

  public String getParameterName() {
    String retVal = null;
    byte[] byteArray = CoreAttributeParameterValue.nativeGetParameterName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setParameterName(final String parameterName) {
    CoreAttributeParameterValue.nativeSetParameterName(getHandle(), parameterName);
  }

  public CoreElement getParameterValue() {
    return CoreElement.createCoreElementFromHandle(CoreAttributeParameterValue.nativeGetParameterValue(getHandle()));
  }

  public void setParameterValue(CoreElement geoelement) {
    // A null element is passed to the native side as handle 0 rather than throwing.
    CoreAttributeParameterValue.nativeSetParameterValue(getHandle(), geoelement != null ? geoelement.getHandle() : 0L);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from cleanup are printed, not rethrown, and super.finalize still runs in the
      // finally block.
      disposeInner();
    } catch (Exception e) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreAttributeParameterValue.\n" + e.getMessage());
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

  private void disposeInner() {
    // compareAndSet lets only the first caller, whether dispose, the finalizer or a concurrent
    // call, reach nativeDestroy; later calls find the flag set and do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        CoreAttributeParameterValue.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private native static long nativeCreate();

  private native static byte[] nativeGetAttributeName(long handle);

  private native static byte[] nativeGetParameterName(long handle);

  private native static long nativeGetParameterValue(long handle);

  protected native static void nativeDestroy(long handle);

  private native static void nativeSetAttributeName(long handle, String attributeName);

  private native static void nativeSetParameterName(long handle, String parameterName);

  private native static void nativeSetParameterValue(long handle, long geoelementHandle);

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
