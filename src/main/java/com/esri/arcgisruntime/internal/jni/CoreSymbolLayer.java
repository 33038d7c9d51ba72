/*
 * Wraps a native symbol layer held through a long handle and forwards its color-lock and enabled
 * flags, type query, cloning and comparison to static JNI methods. The static createFromHandle
 * reads the layer's native type and passes the handle to the matching subclass factory, so clone
 * returns the concrete wrapper. The wrapper owns the handle and releases it once, through dispose
 * or the finalizer, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolLayer {
  protected long mHandle;

  /**
   * Guards disposeInner so the native destroy runs at most once across dispose and the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise the native type code selects the subclass factory, with
   * the base SYMBOLLAYER code falling back to a plain CoreSymbolLayer. A code mapping to UNKNOWN
   * has no case and throws from the default branch, and a code missing from CoreSymbolLayerType
   * throws from fromValue.
   */
  public static CoreSymbolLayer createFromHandle(long handle) {
    CoreSymbolLayer result = null;
    if (handle != 0) {
      // Use the JNI call, nativeGetObjectType, to get the type of the symbol layer.
      // This allows us to potentially create derived types.
      CoreSymbolLayerType type = CoreSymbolLayerType.fromValue(CoreSymbolLayer.nativeGetObjectType(handle));
      switch (type) {
        case FILLSYMBOLLAYER:
          result = CoreFillSymbolLayer.createCoreFillSymbolLayerFromHandle(handle);
          break;
        case HATCHFILLSYMBOLLAYER:
          result = CoreHatchFillSymbolLayer.createCoreHatchFillSymbolLayerFromHandle(handle);
          break;
        case MARKERSYMBOLLAYER:
          result = CoreMarkerSymbolLayer.createCoreMarkerSymbolLayerFromHandle(handle);
          break;
        case MATERIALFILLSYMBOLLAYER:
          result = CoreMaterialFillSymbolLayer.createCoreMaterialFillSymbolLayerFromHandle(handle);
          break;
        case PICTUREFILLSYMBOLLAYER:
          result = CorePictureFillSymbolLayer.createCorePictureFillSymbolLayerFromHandle(handle);
          break;
        case PICTUREMARKERSYMBOLLAYER:
          result = CorePictureMarkerSymbolLayer.createCorePictureMarkerSymbolLayerFromHandle(handle);
          break;
        case SOLIDFILLSYMBOLLAYER:
          result = CoreSolidFillSymbolLayer.createCoreSolidFillSymbolLayerFromHandle(handle);
          break;
        case SOLIDSTROKESYMBOLLAYER:
          result = CoreSolidStrokeSymbolLayer.createCoreSolidStrokeSymbolLayerFromHandle(handle);
          break;
        case STROKESYMBOLLAYER:
          result = CoreStrokeSymbolLayer.createCoreStrokeSymbolLayerFromHandle(handle);
          break;
        case SYMBOLLAYER:
          result = CoreSymbolLayer.createCoreSymbolLayerFromHandle(handle);
          break;
        case VECTORMARKERSYMBOLLAYER:
          result = CoreVectorMarkerSymbolLayer.createCoreVectorMarkerSymbolLayerFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  /**
   * Wraps the handle as a plain CoreSymbolLayer without checking its native type; returns null for
   * handle 0.
   */
  public static CoreSymbolLayer createCoreSymbolLayerFromHandle(long handle) {
    CoreSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreSymbolLayer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreSymbolLayer() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  public boolean getColorLocked() {
    return nativeGetColorLocked(getHandle());
  }

  public void setColorLocked(boolean color_locked) {
    nativeSetColorLocked(getHandle(), color_locked);
  }

  public boolean getEnabled() {
    return nativeGetEnabled(getHandle());
  }

  public void setEnabled(boolean enabled) {
    nativeSetEnabled(getHandle(), enabled);
  }

  public CoreSymbolLayerType getObjectType() {
    return CoreSymbolLayerType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Wraps the native copy through createFromHandle, so it gets the subclass matching its native
   * type.
   */
  public CoreSymbolLayer clone() {
    return CoreSymbolLayer.createFromHandle(nativeClone(getHandle()));
  }

  /**
   * Overloads rather than overrides Object.equals; a null argument is compared as handle 0.
   */
  public boolean equals(CoreSymbolLayer symbolLayer) {
    return nativeEquals(getHandle(), (symbolLayer != null ? symbolLayer.getHandle() : 0));
  }

  /**
   * Releases the native handle if dispose was never called; exceptions are printed rather than
   * thrown, and super.finalize always runs.
   */
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Only the first caller passes compareAndSet and destroys the handle, after which it is zero.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  // JNI calls

  private static native long nativeClone(long handle);

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long symbolLayerHandle);

  private static native boolean nativeGetColorLocked(long handle);

  private static native boolean nativeGetEnabled(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native void nativeSetColorLocked(long handle, boolean colorLocked);

  private static native void nativeSetEnabled(long handle, boolean enabled);
}
