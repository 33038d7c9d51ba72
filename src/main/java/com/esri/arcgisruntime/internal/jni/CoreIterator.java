package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around a native iterator. The cursor position lives in native code, so every call acts
 * on shared native state.
 */
public class CoreIterator {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * For internal use only.
   */
  public static CoreIterator createCoreIteratorFromHandle(long handle) {
    CoreIterator result = null;
    if (handle != 0) {
      result = new CoreIterator();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Constructs a CoreIterator object with a native handle of zero.
   */
  protected CoreIterator() {
  }

  /**
   * For internal use only.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns true if the iterator has more elements.
   */
  public boolean hasNext() {
    // Does not advance the cursor.
    return nativeHasNext(getHandle());
  }

  /**
   * Returns the next element in the iterator.
   */
  public CoreElement next() {
    // Each call advances the native cursor; checking hasNext first avoids stepping past the end.
    return CoreElement.createCoreElementFromHandle(nativeNext(getHandle()));
  }

  /**
   * Resets the iterator.
   */
  public void reset() {
    // Moves the native cursor back to the start without creating a new iterator.
    nativeReset(getHandle());
  }

  /**
   * Finalize override.  Ensures that the native code representation of this object is deleted.
   *
   * @throws Throwable if an error occurred during finalization
   */
  @Override
  protected void finalize() throws Throwable {
    // Disposal errors are logged so that super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception cause) {
      System.err.println("Error - exception thrown in finalizer of CoreIterator.\n" + cause.getMessage());
      cause.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected long mHandle;

  /**
   * @param handle the handle to set
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Guarantees a single native destroy, even with concurrent dispose and finalize.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeHasNext(long handle);

  private static native long nativeNext(long handle);

  private static native void nativeReset(long handle);
}
