package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A collection of all parts of a geometry. Use the CoreImmutablePartCollection to traverse a geometry's parts.
 * <p>
 * The collection supports an operation to find the index of a part within the collection. The collection is
 * immutable and cannot be edited.
 */
public class CoreImmutablePartCollection {
  /**
   * Native handle owned by this collection; 0 before it is set and after dispose.
   */
  protected long                mHandle;

  /**
   * Guards against destroying the native collection twice when dispose and finalize both run.
   */
  private final AtomicBoolean   mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns a new instance of CoreImmutablePartCollection.
   * 
   * @return new instance of CoreImmutablePartCollection, or null if the handle is 0
   */  
  public static CoreImmutablePartCollection createCoreImmutablePartCollectionFromHandle(long handle) {
    CoreImmutablePartCollection result = null;
    // A zero handle yields null rather than a wrapper.
    if (handle != 0) {
      result = new CoreImmutablePartCollection();
      if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreImmutablePartCollection() {
    // Not instantiable from outside; use the static creation routines instead.
  }

  public long getHandle() {
    return mHandle;
  }
  
  /**
   * Returns a Boolean value indicating if the PartCollection is empty.
   *
   * @return Boolean value.
   */
  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  /**
   * Returns The number of parts in this part collection.
   *
   * @return The number of parts.
   */
  public long getSize() {
    // getPart expects 0 <= index < this size.
    return nativeGetSize(getHandle());
  }

  /**
   * Returns the SpatialReference of the collection
   *
   * @return spatial reference 
   */
  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * Returns the part at the zero-based index passed in. 
   *
   * @param index The index into the part array. The index must be in the range 0 <= index < {@link CoreImmutablePartCollection#getSize()}
   * @return A part instance, or null on failure.
   */
  public CoreImmutablePart getPart(long index) {
    // Every call creates a new wrapper, so == between results of separate calls is always false.
    // Each result owns its handle and should be disposed.
    return CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle(), index));
  }

  /**
   * Returns the index of the specified part for this part collection.
   *
   * @param immutable_part The immutable part object
   * @return index of the part in the collection
   */
  public long indexOf(CoreImmutablePart immutable_part) {

    // A null part is sent as handle 0. The argument keeps its handle: this call neither takes
    // ownership of it nor releases it.
    return nativeIndexOf(getHandle(), (immutable_part != null) ? immutable_part.getHandle() : 0);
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
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePartCollection.\n" + e.getMessage());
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

  /* implementation */
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetPart(long handle, long index);
  private static native long nativeGetSize(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeIndexOf(long handle, long immutable_part_handle);
}
