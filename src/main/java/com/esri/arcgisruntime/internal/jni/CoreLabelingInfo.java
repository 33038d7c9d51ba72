package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper over a native labeling definition. It only receives handles from native code
 * and frees each one at most once.
 */
public class CoreLabelingInfo
{
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected static native void nativeDestroy(long handle);
  private static native byte[] nativeGetLabelExpression(long handle);
  private static native int nativeGetLabelPlacement(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native long nativeGetSymbol(long handle);
  private static native boolean nativeGetUseCodedValues(long handle);
  private static native byte[] nativeGetWhere(long handle);

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Handle 0 yields null. The protected constructor creates no native object, so only the given
   * handle is kept.
   */
  public static CoreLabelingInfo createCoreLabelingInfoFromHandle(long handle)
  {
    com.esri.arcgisruntime.internal.jni.CoreLabelingInfo tmpResult = null;
    if (handle != 0) {
      tmpResult = new com.esri.arcgisruntime.internal.jni.CoreLabelingInfo();
      if (tmpResult.mHandle != 0) {
        com.esri.arcgisruntime.internal.jni.CoreLabelingInfo.nativeDestroy(tmpResult.mHandle);
      }
      tmpResult.setHandle(handle);
    }

    return tmpResult;
  }
  /**
   * Leaves mHandle at 0. A usable instance comes from createCoreLabelingInfoFromHandle.
   */
  protected CoreLabelingInfo()
  {
  }
 // Returns the java interface handle
  public long getHandle()
  {
    return mHandle;
  }
 // Gets the arithmetic expression used to specify how the label text gets built.
  public String getLabelExpression()
  {
    String tmpResult = null;    byte[] byteArray;
    byteArray = com.esri.arcgisruntime.internal.jni.CoreLabelingInfo.nativeGetLabelExpression(getHandle());
    if (byteArray != null) {
      try {
        tmpResult = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return tmpResult;
  }
 // Gets the position of the labels relative to the geometry of the feature.
  public CoreLabelingPlacement getLabelPlacement()
  {
    // A native placement outside -2 to 24 throws UnsupportedOperationException.
    return CoreLabelingPlacement.fromValue(nativeGetLabelPlacement(getHandle()));
  }
 // The maximum map scale at which labels will be shown.
  public double getMaxScale()
  {
    return nativeGetMaxScale(getHandle());
  }
 // The minimum map scale at which labels will be shown.
  public double getMinScale()
  {
    return nativeGetMinScale(getHandle());
  }
 // Gets the text symbol used to draw the labels.
  public CoreTextSymbol getSymbol()
  {
    return CoreTextSymbol.createCoreTextSymbolFromHandle(nativeGetSymbol(getHandle()));
  }
 // Gets a boolean value indicating if an expression should return the coded value or a text description.
  public boolean getUseCodedValues()
  {
    return nativeGetUseCodedValues(getHandle());
  }
 // Contains an optional where clause for this label.
  public String getWhere()
  {
    // A null byte array from native code is returned as a null string, not an empty one; other
    // bytes are decoded as UTF-8.
    String tmpResult = null;    byte[] byteArray;
    byteArray = com.esri.arcgisruntime.internal.jni.CoreLabelingInfo.nativeGetWhere(getHandle());
    if (byteArray != null) {
      try {
        tmpResult = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return tmpResult;
  }

  @Override
  protected void finalize() throws Throwable
  {
    // Exceptions are logged, not propagated, so super.finalize always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelingInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // compareAndSet guarantees a single nativeDestroy even when dispose and the finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        com.esri.arcgisruntime.internal.jni.CoreLabelingInfo.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

}
