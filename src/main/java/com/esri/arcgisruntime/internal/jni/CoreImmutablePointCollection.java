package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A collection of all points of a {@link CoreImmutablePart}. You use the CoreImmutablePointCollection to iterate the points.
 * @see CoreImmutablePart
 */
public class CoreImmutablePointCollection {
  /**
   * Native handle owned by this collection; 0 before it is set and after dispose.
   */
  protected long                mHandle;

  /**
   * Ensures the native collection is destroyed at most once across dispose and finalize.
   */
  private final AtomicBoolean   mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns a new instance of CoreImmutablePointCollection.
   * 
   * @return new instance of CoreImmutablePointCollection, or null if the handle is 0
   */  
  public static CoreImmutablePointCollection createCoreImmutablePointCollectionFromHandle(long handle) {
    CoreImmutablePointCollection result = null;
    // A zero handle yields null rather than a wrapper.
    if (handle != 0) {
      result = new CoreImmutablePointCollection();
      if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreImmutablePointCollection() {
    // Not instantiable from outside; use the static creation routines instead.
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Whether the collection of points is empty.
   * <p>
   * Returns true if this collection contains no points.
   *
   * @return The state of the collection of points, empty or not.
   * 
   * @see CoreImmutablePointCollection#getSize()
   */
  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  /**
   * Size of the collection of points.
   * <p>
   * Returns the number of points.
   *
   * @return The number of points.
   */
  public long getSize() {
    // getPoint expects 0 <= index < this size.
    return nativeGetSize(getHandle());
  }

  /**
   * Spatial Reference of the collection of points.
   * <p>
   * Returns the point collection's spatial reference. The function may return null.
   *
   * @return The point collection's spatial reference.
   */
  public CoreSpatialReference getSpatialReference() {
    // May return null. A non-null result is a new wrapper that the caller owns.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * Get the point at the zero-based index from the collection.
   *
   * @param index The index into the point array. The supplied index must be in the 
   *              range 0 <= index < {@link CoreImmutablePointCollection#getSize()}.
   * @return The Point instance, or null on failure.
   */
  public CorePoint getPoint(long index) {
    // The index goes unchecked to native code; out-of-range values rely on the native side, which
    // may give null.
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
  }

  /**
   * Return the index of the associated point.
   * <p>
   * Returns the position of the specified point within the collection.
   *
   * @param point The point whose index is to be returned.
   * @return The point's index, the zero-based position of the point in the collection.
   */
  public long indexOf(CorePoint point) {

    // A null point is sent as handle 0. The point keeps its handle and is neither disposed nor
    // taken over here.
    return nativeIndexOf(getHandle(), (point != null) ? point.getHandle() : 0);
  }
  
  /**
   * Attempts to free any underlying C++ object
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed, and super.finalize() still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePointCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Sets the native handle for this object to the specified value.
   * There is no checking for valid handle values.
   * 
   * @param handle the new native handle
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  //
  // Disposable Members
  // dispose() and finalize() both invoke the internal
  // helper method disposeInner().
  //
  
  /**
   * Attempts to free any underlying C++ object.
   */
  public void dispose() {
    disposeInner();
  }

  /**
   * Internal routine that performs actual dispose operation.
   */
  private void disposeInner() {
    // Only the first call destroys the native object, e.g. when
    // dispose() is followed by finalize().
    if (mDisposed.compareAndSet(false, true)) {
      // Skipped when no native object is attached.
      if (getHandle() != 0) {
          nativeDestroy(getHandle());
      }
      // Cleared so later calls see 0 instead of a destroyed handle.
      setHandle(0);
    }
  }

  /** Calls the native destructor for the attached object. */
  protected static native void nativeDestroy(long handle);

  /* Component getters */
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetSize(long handle);
  private static native long nativeGetSpatialReference(long handle);

  /* Navigation and conversion */
  private static native long nativeGetPoint(long handle, long index);
  private static native long nativeIndexOf(long handle, long point_handle);
}
