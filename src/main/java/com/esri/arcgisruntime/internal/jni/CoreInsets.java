/*
 * Wraps a native insets object holding left, right, top and bottom doubles behind a long handle,
 * and forwards every getter and setter to a static native method with that handle. An instance
 * gets its handle either from the four-value constructor, which creates the native object, or from
 * createCoreInsetsFromHandle, which adopts one that already exists. The native object is released
 * through dispose or the finalizer, which share one once-only guard and then leave the handle at
 * zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreInsets {

  static {
    // Runs runtime setup when the class loads, so it is done before any native method of this
    // class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreInsets createCoreInsetsFromHandle(long pointer) {

    // Wraps an existing native handle; a zero handle yields null.

    CoreInsets value = null;

    if (0 != pointer) {
      value = new CoreInsets();

      if (0 != value.mHandle) {
        nativeDestroy(value.mHandle);
      }

      // The wrapper takes ownership of the adopted pointer: disposing or finalizing it will pass
      // that pointer to nativeDestroy.
      value.setHandle(pointer);
    }

    return value;
  }

  protected CoreInsets() {

  }

  public CoreInsets(double left, double right, double top, double bottom) {
    setHandle(nativeCreate(left, right, top, bottom));
  }

  /**
   * Guards release so nativeDestroy runs at most once, even if dispose and the finalizer both run
   * or run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public long getHandle() { return mHandle; }

  private static native long nativeCreate(double left, double right, double top, double bottom);
  protected static native void nativeDestroy(long handle);
  private static native double nativeGetBottom(long handle);
  private static native double nativeGetLeft(long handle);
  private static native double nativeGetRight(long handle);
  private static native double nativeGetTop(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native void nativeSetBottom(long handle, double bottom);
  private static native void nativeSetLeft(long handle, double left);
  private static native void nativeSetRight(long handle, double right);
  private static native void nativeSetTop(long handle, double top);

  // Properties

  public double getBottom() { return nativeGetBottom(getHandle()); }
  public void setBottom(double value) { nativeSetBottom(getHandle(), value); }

  public double getLeft() { return nativeGetLeft(getHandle()); }
  public void setLeft(double value) { nativeSetLeft(getHandle(), value); }

  public double getRight() { return nativeGetRight(getHandle()); }
  public void setRight(double value) { nativeSetRight(getHandle(), value); }

  public double getTop() { return nativeGetTop(getHandle()); }
  public void setTop(double value) { nativeSetTop(getHandle(), value); }

  public boolean getIsEmpty() { return nativeGetIsEmpty(getHandle()); }

  @Override
  protected void finalize() throws Throwable {
    try {
    // Errors from release are printed, not thrown, and super.finalize still runs through the
    // finally block.
    disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreInsets.\n" +
          e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long pointer) { mHandle = pointer; }

  public void dispose()
  {
      // NOTE: This can be explicitly called by the user
    disposeInner();
  }

  private void disposeInner()
  {
    // Only the first caller flips the flag from false to true; every later call skips the body.
    if (mDisposed.compareAndSet(false,true))
    {
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      // After release the handle is 0, so later property calls pass 0 to native code.
      setHandle(0);
    }
  }
}
