package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorMarkerSymbolElement {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  // private memory management data members
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates an instance of this class wrapping the given handle, or returns null if the handle is 0.
   * 
   * @param handle A handle to the object being wrapped.
   * @return null if the handle is 0, otherwise an instance wrapping the handle.
   */
  public static CoreVectorMarkerSymbolElement createCoreVectorMarkerSymbolElementFromHandle(long handle) {
    CoreVectorMarkerSymbolElement result = null;
    if (handle != 0) {
      // The protected constructor allocates nothing, so the destroy branch is skipped and the
      // given handle is simply adopted.
      result = new CoreVectorMarkerSymbolElement();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  protected CoreVectorMarkerSymbolElement() {
  }

  /**
   * A null geometry or symbol is sent to native code as handle 0.
   */
  public CoreVectorMarkerSymbolElement(CoreGeometry geometry, CoreMultilayerSymbol multilayer_symbol) {
    setHandle(nativeCreateWithGeometryAndSymbol((geometry != null ? geometry.getHandle() : 0), (multilayer_symbol != null ? multilayer_symbol.getHandle() : 0) ));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle( nativeGetGeometry(getHandle()) );
  }

  public void setGeometry(CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0) );
  }

  public CoreMultilayerSymbol getSymbol() {
    // The cast throws ClassCastException if the wrapper built for the returned handle is not a
    // CoreMultilayerSymbol; a null result casts without error.
    return (CoreMultilayerSymbol) CoreMultilayerSymbol.createFromHandle( nativeGetSymbol(getHandle()) );
  }

  public void setSymbol(CoreMultilayerSymbol symbol) {
    nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0) );
  }

  /**
   * Called by the garbage collector to free the native object held by this instance.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Disposal errors are logged, not rethrown, and super.finalize() runs regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorMarkerSymbolElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  private static native long nativeCreateWithGeometryAndSymbol(long geometry, long symbol);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native long nativeGetSymbol(long handle);

  private static native void nativeSetGeometry(long handle, long geometry);

  private static native void nativeSetSymbol(long handle, long symbol);

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet ensures nativeDestroy runs at most once; afterwards the handle is 0 and getters
   * pass 0 to native code.
   */
  private void disposeInner() {
    // Destroy the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
