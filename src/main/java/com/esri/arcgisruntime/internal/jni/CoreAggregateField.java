/*
 * Wraps a native aggregate field, which pairs an output name with a statistic type and a source
 * that is either an Arcade expression or a field name. The two public constructors create the
 * native object from one of those sources. The protected constructor leaves the handle at zero so
 * the factory can adopt an existing one. Text properties are decoded from UTF-8, and the statistic
 * type travels as its int code. As in the other wrappers, the native object is destroyed once, by
 * dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAggregateField {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * The protected constructor leaves mHandle at zero, so the destroy branch is skipped here and
   * the given handle is simply adopted. A zero handle gives null.
   */
  public static CoreAggregateField createCoreAggregateFieldFromHandle(long handle) {
    CoreAggregateField result = null;

    if (handle != 0) {
      result = new CoreAggregateField();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  // Constructors
  protected CoreAggregateField() {
  }

  public CoreAggregateField(String name, CoreArcadeExpression statistic_expression, CoreAggregateStatisticType statistic_type) {
    // A null expression is sent to native as handle zero. statistic_type must not be null, because
    // getValue is called on it.
    setHandle(nativeCreateWithArcadeExpression(name, statistic_expression != null ? statistic_expression.getHandle() : 0, statistic_type.getValue()));
  }

  public CoreAggregateField(String name, String statistic_field_name, CoreAggregateStatisticType statistic_type) {
    // statistic_type must not be null; for example, SUM is sent as code 6.
    setHandle(nativeCreateWithFieldName(name, statistic_field_name, statistic_type.getValue()));
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAlias() {
    String retVal = null;

    // A null array stays null; any other array is decoded as UTF-8.
    byte[] byteArray = nativeGetAlias(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }

  public void setAlias(String alias) {
    nativeSetAlias(getHandle(), alias);
  }

  public String getName() {
    String retVal = null;

    // Same null and UTF-8 handling as the alias.
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public CoreArcadeExpression getStatisticExpression() {
    // The handle returned by native is passed to CoreArcadeExpression's factory to be wrapped.
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetStatisticExpression(getHandle()));
  }

  public void setStatisticExpression(CoreArcadeExpression statistic_expression) {
    // A null expression is sent as handle zero.
    nativeSetStatisticExpression(getHandle(), statistic_expression != null ? statistic_expression.getHandle() : 0);
  }

  public String getStatisticFieldName() {
    String retVal = null;

    // Same null and UTF-8 handling as the alias.
    byte[] byteArray = nativeGetStatisticFieldName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }

  public void setStatisticFieldName(String statistic_field_name) {
    nativeSetStatisticFieldName(getHandle(), statistic_field_name);
  }

  public CoreAggregateStatisticType getStatisticType() {
    // Throws UnsupportedOperationException if the native code is outside 0 through 7.
    return CoreAggregateStatisticType.fromValue(nativeGetStatisticType(getHandle()));
  }

  public void setStatisticType(CoreAggregateStatisticType statistic_type) {
    // A null statistic_type throws NullPointerException before any native call.
    nativeSetStatisticType(getHandle(), statistic_type.getValue());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from disposal are printed instead of thrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreAggregateField.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    this.disposeInner();
  }

  private void disposeInner() {
    // Only the first caller destroys the native object. The handle is zeroed afterwards, so any
    // later call passes zero to native.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  protected static native void nativeDestroy(long native_handle);

  private static native long nativeCreateWithArcadeExpression(String name, long statistic_expression, int statistic_type);
  private static native void nativeSetAlias(long native_handle, String alias);
  private static native byte[] nativeGetAlias(long native_handle);
  private static native void nativeSetName(long native_handle, String name);
  private static native byte[] nativeGetName(long native_handle);
  private static native void nativeSetStatisticExpression(long native_handle, long statistic_expression);
  private static native long nativeGetStatisticExpression(long native_handle);
  private static native void nativeSetStatisticFieldName(long native_handle, String statistic_field_name);
  private static native byte[] nativeGetStatisticFieldName(long native_handle);
  private static native void nativeSetStatisticType(long native_handle, int statistic_type);
  private static native int nativeGetStatisticType(long native_handle);
  private static native long nativeCreateWithFieldName(String name, String statistic_field_name, int statistic_type); 
}
