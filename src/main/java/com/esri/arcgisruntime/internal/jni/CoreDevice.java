package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native rendering device handle. This class has no finalizer, so its native object is
 * released only when dispose() is called explicitly.
 */
public class CoreDevice{

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Factory function.
   * <p>
   * Ordinarily not used by user code. Instead, Java wrapper objects are normally obtained from Controllers and/or Model objects.
   */
  public static CoreDevice createCoreDeviceFromHandle(long handle) {
    CoreDevice result = null;
    // A 0 handle yields null. createOGL() and createMetalWithCallback() therefore return null
    // whenever native creation returns 0.
    if (handle != 0L) {
      result = new CoreDevice();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Constructor is hidden; instances should be obtained using the factory methods.
   */
  protected CoreDevice() {

  }

  /**
   * Returns the native object. The lifetime of the native object is often managed automatically by the Java
   * object that wraps it.
   */
  public long getHandle() { return mHandle; }

  /**
   * Returns a BlitzE device. Method requires a void* to a Metal device, a void* to a Metal queue, and void() that calls
   * the MapView draw. For every frame render (i.e. for every onDraw + the next one request after), the MapView callback
   * will call the queue's commandBuffer, encode it, and then immediately call the draw method.
   */
  public static CoreDevice createMetalWithCallback(Object map_device, Object metal_queue, Object metal_surface_callback) { 
    // The three arguments reach native code as opaque Objects, and this method makes no type or
    // null checks on them.
    return createCoreDeviceFromHandle(nativeCreateMetalWithCallback(map_device, metal_queue, metal_surface_callback)); 
  }

  /**
   * Returns an OpenGLES 2 device.
   */
  public static CoreDevice createOGL() { return createCoreDeviceFromHandle(nativeCreateOGL()); }

  /**
   * Assigns a previously created object to this instance.
   * Care must be taken to ensure that the object has already been destroyed. This is usually
   * the case when borrowing objects from Controllers or Model objects.
   */
  protected void setHandle(long handle) { mHandle = handle; }

  /**
   * Always call dispose() when done with the native object. This ensures that any resources being held by the native object are released in a timely manner.
   * Failure to do so may result in excessive resource utilization, including Memory.
   * After calling dispose(), the Java object should no longer be referenced.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The compare-and-set lets only the first dispose() destroy the handle. Repeated calls are
    // harmless no-ops.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  private static native long nativeCreateMetalWithCallback(Object map_device, Object metal_queue, Object metal_surface_callback);

  private static native long nativeCreateOGL();

  protected static native void nativeDestroy(long self);

}
