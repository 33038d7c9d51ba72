/*
 * Wraps a native raster renderer handle and picks the matching Java subclass for it.
 * createFromHandle asks native for the object type, converts it with
 * CoreRasterRendererType.fromValue and calls that subclass's factory. Each instance owns its
 * handle and destroys it at most once, through dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterRenderer {

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class loads, before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Creates a CoreRasterRenderer subclass from a native handle.
   */
  public static CoreRasterRenderer createFromHandle(long handle) {

    CoreRasterRenderer result = null;
    if (handle != 0) {
      // fromValue throws UnsupportedOperationException for a type code with no enum constant, so
      // such handles fail before the switch. For example, native type 5 maps to STRETCHRENDERER
      // and is wrapped by CoreStretchRenderer.
      CoreRasterRendererType type = CoreRasterRendererType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case RGBRENDERER:
          result = CoreRGBRenderer.createCoreRGBRendererFromHandle(handle);
          break;
        case BLENDRENDERER:
          result = CoreBlendRenderer.createCoreBlendRendererFromHandle(handle);
          break;
        case COLORMAPRENDERER:
          result = CoreColormapRenderer.createCoreColormapRendererFromHandle(handle);
          break;
        case HILLSHADERENDERER:
          result = CoreHillshadeRenderer.createCoreHillshadeRendererFromHandle(handle);
          break;
        case RASTERRENDERER:
          // The base renderer type is wrapped by this class itself, not by a subclass.
          result = CoreRasterRenderer.createCoreRasterRendererFromHandle(handle);
          break;
        case STRETCHRENDERER:
          result = CoreStretchRenderer.createCoreStretchRendererFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  private native static int nativeGetObjectType(long handle);

  public static CoreRasterRenderer createCoreRasterRendererFromHandle(long handle) {

    CoreRasterRenderer result = null;
    if (handle != 0) {
      result = new CoreRasterRenderer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreRasterRenderer() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreRasterRendererType getObjectType() {
    return CoreRasterRendererType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable {

    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterRenderer.\n" + e.getMessage());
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
    // compareAndSet lets only the first of dispose or finalize destroy the native object. The
    // handle is then zeroed, so getHandle reports 0 afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);
}
