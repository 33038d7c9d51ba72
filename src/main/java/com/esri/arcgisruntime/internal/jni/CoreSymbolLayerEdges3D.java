/*
 * Wraps a native 3D edge setting for a symbol layer, a color and a width, held through a long
 * handle. Its constructors create the native object, either with defaults or from a color and
 * width, while the factory adopts an existing handle. Getters and setters go through JNI, and
 * dispose or the finalizer destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolLayerEdges3D {
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; otherwise the wrapper adopts the handle.
   */
  public static CoreSymbolLayerEdges3D createCoreSymbolLayerEdges3DFromHandle(long handle) {
    CoreSymbolLayerEdges3D result = null;
    if (handle != 0) {
      result = new CoreSymbolLayerEdges3D();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Creates the native object with whatever defaults native code uses.
   */
  public CoreSymbolLayerEdges3D() {
    setHandle(nativeCreate());
  }

  /**
   * A null color is passed as handle 0.
   */
  public CoreSymbolLayerEdges3D(CoreColor color, double width) {
    setHandle(nativeCreateWithColorAndWidth((color != null ? color.getHandle() : 0), width));
  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * The color comes back as a fresh wrapper built by CoreColor.createFromHandle from the native
   * handle.
   */
  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  /**
   * A null color is sent as handle 0.
   */
  public void setColor(CoreColor color) {
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(double width) {
    nativeSetWidth(getHandle(), width);
  }

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolLayerEdges3D.\n" + e.getMessage());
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
   * The atomic flag ensures a single native destroy, and the handle is zeroed afterwards.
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

  private static native long nativeCreate();

  private static native long nativeCreateWithColorAndWidth(long colorHandle, double width);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetColor(long handle);

  private static native double nativeGetWidth(long handle);

  private static native void nativeSetColor(long handle, long colorHandle);

  private static native void nativeSetWidth(long handle, double width);
}
