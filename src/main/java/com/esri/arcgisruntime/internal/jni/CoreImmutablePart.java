package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An immutable view of a single part of a geometry.
 * <p>
 * To identify points within the {@link CoreImmutablePart}, use the index of that point in the {@link CoreImmutablePointCollection}.
 * Use methods like {@link CoreImmutablePart#getSegment(long segmentIndex)} or {@link CoreImmutablePart#getPoint(long pointIndex)} to
 * get a {@link CoreSegment} or {@link CorePoint} from the underlying geometry data using either a segment or point index.
 * To get the current point index corresponding to a segment index, use {@link CoreImmutablePart#getStartPointIndexFromSegmentIndex(long segmentIndex)} or
 * {@link CoreImmutablePart#getEndPointIndexFromSegmentIndex(long segmentIndex)}. To get the current segment index corresponding to a point index,
 * use {@link CoreImmutablePart#getSegmentIndexFromStartPointIndex(long pointIndex)}
 * or {@link CoreImmutablePart#getSegmentIndexFromEndPointIndex(long pointIndex)}.
 */
public class CoreImmutablePart {
  /**
   * Native handle owned by this object. It is 0 before a handle is set and again after dispose;
   * only disposeInner releases it.
   */
  protected long                mHandle;

  /**
   * Flipped once by the first dispose or finalize, so the native object is destroyed at most once,
   * even if both run on different threads.
   */
  private final AtomicBoolean   mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class loads, so the runtime is initialized before any native method here can
    // be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns a new instance of CoreImmutablePart.
   * 
   * @return new instance of CoreImmutablePart, or null if the handle is 0
   */  
  public static CoreImmutablePart createCoreImmutablePartFromHandle(long handle) {
    CoreImmutablePart result = null;
    // A zero handle gives null instead of a wrapper, so every getter that builds a part through
    // here can return null.
    if (handle != 0) {
      result = new CoreImmutablePart();
      if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
      }
      // The new wrapper takes ownership of the handle and destroys it on dispose or finalization;
      // the caller must not destroy it as well.
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreImmutablePart() {
    // Not instantiable from outside; use the static creation routines instead.
  }

  /**
   * Returns 0 after dispose. The handle stays owned by this object: callers may pass it to native
   * code but must not destroy it.
   */
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * Returns the end point of the part.
   *
   * @return the end point, or null
   */
  public CorePoint getEndPoint() {
    // Each call wraps the handle returned by native code in a new object owned by the caller; the
    // result may be null.
    return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
  }

  /**
   * This specifies if this part contains curves
   *
   * @return whether or not the part has curve segments
   */
  public boolean getHasCurves() {
    return nativeGetHasCurves(getHandle());
  }

  /**
   * Indicates whether this part contains any points
   *
   * @return whether or not the part is empty
   */
  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  /**
   * Returns the total number of points in the part.
   *
   * @return the total number of points
   */
  public long getPointCount() {
    return nativeGetPointCount(getHandle());
  }

  /**
   * Returns the total number of segments in the part.
   *
   * @return the total number of segments
   */
  public long getSegmentCount() {
    return nativeGetSegmentCount(getHandle());
  }

  /**
   * Returns the SpatialReference of the part
   *
   * @return spatial reference 
   */
  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * Returns the start point of the part.
   *
   * @return the start point, or null
   */
  public CorePoint getStartPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
  }

  /**
   * Returns the index of the end point of the specified {@link CoreSegment}.
   *
   * @param segmentIndex Zero-based index of the segment.
   * @return Index of the point.
   *
   * @see CoreImmutablePart#getStartPointIndexFromSegmentIndex(long segmentIndex)
   */
  public long getEndPointIndexFromSegmentIndex(long segmentIndex) {
    // Segment and point indexes are separate numberings. These four methods convert between them,
    // and none checks its argument in Java.
    return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segmentIndex);
  }

  /**
   * Returns the point within the part that is referenced by its index. 
   *
   * @param pointIndex
   *          Zero-based index of the point.
   * @return the specified point.
   */
  public CorePoint getPoint(long pointIndex) {
    // pointIndex is zero-based and goes unchecked to native code; the result may be null.
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), pointIndex));
  }

  /**
   * Returns the point collection within the part.
   *
   * @return the point collection.
   */
  public CoreImmutablePointCollection getPoints() {
    return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
  }

  /**
   * Returns a segment from within the part identified by zero-based index.
   *
   * @return The segment at the index
   */
  public CoreSegment getSegment(long segmentIndex) {
    // segmentIndex is zero-based and goes unchecked to native code.
    return CoreSegment.createFromHandle(nativeGetSegment(getHandle(), segmentIndex));
  }

  /**
   * Given an end point index on the part, return the segment index the end point belongs to.
   *
   * @return the segment index for the end point
   *
   * @see #getStartPointIndexFromSegmentIndex(long)
   * @see #getEndPointIndexFromSegmentIndex(long)
   * @see #getSegmentIndexFromStartPointIndex(long)
   */
  public long getSegmentIndexFromEndPointIndex(long pointIndex) {
    return nativeGetSegmentIndexFromEndPointIndex(getHandle(), pointIndex);
  }

  /**
   * Given a start point index on the part, return the segment index the start point belongs to.
   *
   * @return the segment index for the start point
   *
   * @see #getEndPointIndexFromSegmentIndex(long)
   * @see #getStartPointIndexFromSegmentIndex(long)
   * @see #getSegmentIndexFromEndPointIndex(long)
   */
  public long getSegmentIndexFromStartPointIndex(long pointIndex) {
    return nativeGetSegmentIndexFromStartPointIndex(getHandle(), pointIndex);
  }

  /**
   * Given a segment index on the part, return the index of its start point
   *
   * @return the start point index
   *
   * @see #getEndPointIndexFromSegmentIndex(long)
   * @see #getSegmentIndexFromStartPointIndex(long)
   * @see #getSegmentIndexFromEndPointIndex(long)
   */
  public long getStartPointIndexFromSegmentIndex(long segmentIndex) {
    return nativeGetStartPointIndexFromSegmentIndex(getHandle(), segmentIndex);
  }

  /**
   * Attempts to free any underlying C++ object
   */
  @Override
  protected void finalize() throws Throwable {
    // Only Exception is caught, so an Error still propagates, but super.finalize() runs in either
    // case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePart.\n" + e.getMessage());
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
    // May be called repeatedly; only the first call has any effect. Methods called afterwards pass
    // handle 0 to native code.
    disposeInner();
  }

  /**
   * Internal routine that performs actual dispose operation.
   */
  private void disposeInner() {
    // Only the first call destroys the native object, e.g. when
    // dispose() is followed by finalize().
    if (mDisposed.compareAndSet(false, true)) {
      // A zero handle has no native object attached, so there is nothing to destroy.
      if (getHandle() != 0) {
          nativeDestroy(getHandle());
      }
      // Cleared so later calls see 0 rather than the address of a destroyed object.
      setHandle(0);
    }
  }

  /** Calls the native destructor for the attached object. */
  protected static native void nativeDestroy(long handle);

  /* Component getters */
  private static native long nativeGetEndPoint(long handle);
  private static native boolean nativeGetHasCurves(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetPointCount(long handle);
  private static native long nativeGetSegmentCount(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetStartPoint(long handle);

  /* Navigation and conversion */
  private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, long segment_index);
  private static native long nativeGetPoint(long handle, long index);
  private static native long nativeGetPoints(long handle);
  private static native long nativeGetSegment(long handle, long segment_index);
  private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long point_index);
  private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long point_index);
  private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, long segment_index);
}
