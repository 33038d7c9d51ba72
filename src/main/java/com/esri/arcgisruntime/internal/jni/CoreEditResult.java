/*
 * Wraps a native edit-result object and exposes its operation, error, global id, object id,
 * completed-with-errors flag and concrete type. createFromHandle first reads the type code from
 * native code and builds either this class or a CoreFeatureEditResult, so a handle of unknown kind
 * should go through it rather than through the plain factory. Getters convert native values: ints
 * through enum fromValue, error handles through the CoreError factory, and byte arrays through
 * UTF-8 decoding. Release follows the dispose/finalize pattern, guarded so it happens once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreEditResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Dispatches on the type code read from the handle: 1 (EDITRESULT) builds this class, 0
   * (FEATUREEDITRESULT) builds the CoreFeatureEditResult wrapper, and -1 (UNKNOWN) reaches default
   * and throws. A code outside the enum makes fromValue throw first, and a zero handle returns
   * null without calling native code.
   */
  public static CoreEditResult createFromHandle(long handle) {
    CoreEditResult result = null;

    if (handle != 0) {
      CoreEditResultType type = CoreEditResultType.fromValue(CoreEditResult.nativeGetObjectType(handle));
      switch (type) {
        case EDITRESULT:
          result = CoreEditResult.createCoreEditResultFromHandle(handle);
          break;
        case FEATUREEDITRESULT:
          result = CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }

    return result;
  }

  /**
   * Builds a plain CoreEditResult without reading the type, so a feature edit result wrapped here
   * does not become a CoreFeatureEditResult instance.
   */
  public static CoreEditResult createCoreEditResultFromHandle(long handle) {
    CoreEditResult result = null;

    if (handle != 0) {
      result = new CoreEditResult();
      if (result.mHandle != 0) {
        CoreEditResult.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreEditResult() {
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getCompletedWithErrors() {
    return CoreEditResult.nativeGetCompletedWithErrors(getHandle());
  }

  public CoreEditOperation getEditOperation() {
    // fromValue throws UnsupportedOperationException if native code returns any code other than
    // -1, 0, 1 or 2.
    return CoreEditOperation.fromValue(CoreEditResult.nativeGetEditOperation(getHandle()));
  }

  public CoreError getError() {
    // Native code returns an error handle, which is wrapped through the CoreError factory.
    return CoreError.createCoreErrorFromHandle(CoreEditResult.nativeGetError(getHandle()));
  }

  public String getGlobalId() {
    String retVal = null;
    byte[] byteArray = CoreEditResult.nativeGetGlobalId(getHandle());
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
   * Returns the native long unchanged.
   */
  public long getObjectId() {
    return CoreEditResult.nativeGetObjectId(getHandle());
  }

  public CoreEditResultType getObjectType() {
    return CoreEditResultType.fromValue(CoreEditResult.nativeGetObjectType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreEditResult.\n" +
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
   * Only the first caller to pass compareAndSet destroys the native object; later dispose or
   * finalize calls do nothing.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreEditResult.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long pTarget);

  private static native boolean nativeGetCompletedWithErrors(long pTarget);

  private static native int nativeGetEditOperation(long pTarget);

  private static native long nativeGetError(long pTarget);

  private static native byte[] nativeGetGlobalId(long pTarget);

  private static native long nativeGetObjectId(long pTarget);

  private static native int nativeGetObjectType(long pTarget);
}
