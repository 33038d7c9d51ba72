/*
 * Java view of a native KML scale made of x, y and z factors, referenced by the long mHandle. The
 * public constructor asks the native side for a new scale, and the factory wraps an existing
 * handle. Getters, equals and hash all forward the handle to native calls. dispose and finalize
 * both go through disposeInner, which frees the native object at most once and then zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * KML Scale object.
 */
public  class CoreKMLScale
  {

    static {
        // Load the native runtime before any native method is called.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0; otherwise the new instance takes over the given handle.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLScale createCoreKMLScaleFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLScale result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLScale();
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    protected CoreKMLScale() {
    }

    /**
     * Create a new scale using the specified x,y, and z scale factors.
     * @param scale_x The scale in the x direction
     * @param scale_y The scale in the y direction
     * @param scale_z The scale in the z direction
     */
    public CoreKMLScale(double scale_x, double scale_y, double scale_z) {
      this.setHandle(nativeCreate (scale_x, scale_y, scale_z));
    }

    public long getHandle() {
      return mHandle;
    }

    public double getScaleX() {
      return nativeGetScaleX(this.getHandle());
    }

    public double getScaleY() {
      return nativeGetScaleY(this.getHandle());
    }

    public double getScaleZ() {
      return nativeGetScaleZ(this.getHandle());
    }

    /**
     * This overloads Object.equals rather than overriding it, and the comparison is done natively;
     * a null other is sent as handle 0.
     */
    public boolean equals(com.esri.arcgisruntime.internal.jni.CoreKMLScale other) {
      return nativeEquals(this.getHandle(), other != null ? other.getHandle() : 0);
    }

    /**
     * hashCode() is not overridden, so hash-based collections do not use this value.
     */
    public long hash() {
      return nativeHash(this.getHandle());
    }

    /**
     * Frees the native object if dispose was never called; exceptions are printed rather than
     * thrown, so super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
      try {
        disposeInner();
      } catch (Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreKMLScale.\n" + e.getMessage());
        e.printStackTrace();
      } finally {
        super.finalize();
      }
    }

    protected void setHandle(long handle)
    {
        mHandle = handle;
    }

    public void dispose() {
      disposeInner();
    }

    private void disposeInner() {
      // compareAndSet lets only the first of dispose and the finalizer reach nativeDestroy.
      if (mDisposed.compareAndSet(false, true)) {
        if (this.getHandle() != 0) {
          nativeDestroy(this.getHandle());
        }
        // After disposal, getters pass handle 0 to native code.
        this.setHandle(0);
      }
    }

    protected static native void nativeDestroy(long handle);


    private static native long nativeCreate(double scale_x, double scale_y, double scale_z);

    private static native boolean nativeEquals(long handle, long other_handle);

    private static native double nativeGetScaleX(long handle);

    private static native double nativeGetScaleY(long handle);

    private static native double nativeGetScaleZ(long handle);

    private static native long nativeHash(long handle);
  }
