/*
 * Wraps a native array of elements. Size, element type, positional access, search and equality are
 * all answered by native code through the stored handle. createFromHandle asks native code which
 * kind of array a handle is and returns either a plain CoreArray or a CoreArrayObservable. New
 * arrays are made by filling a CoreArrayBuilder from createBuilder and calling its moveToArray.
 * Each wrapper owns its handle and destroys it at most once, through dispose or the finalizer,
 * after which the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArray {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Dispatches on the native object type so callers get the most specific wrapper. Handle 0 gives
   * null, and a type with no case here throws UnsupportedOperationException.
   */
  public static CoreArray createFromHandle(long handle) {
    CoreArray result = null;
    if (handle != 0) {
      CoreArrayType type = CoreArrayType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case ARRAY:
          result = createCoreArrayFromHandle(handle);
          break;
        case ARRAYOBSERVABLE:
          result = CoreArrayObservable.createCoreArrayObservableFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }

    return result;
  }

  /**
   * Wraps the handle as a plain CoreArray without checking its native type. Callers that may
   * receive an observable array should use createFromHandle.
   */
  public static CoreArray createCoreArrayFromHandle(long handle) {
    CoreArray result = null;
    if (handle != 0) {
      // use the protected constructor to avoid unnecessary, extra wrapper creations
      result = new CoreArray();
      // The protected constructor leaves mHandle at 0 here, so this branch matters only if a
      // constructor starts setting a handle.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreArray() {

  }

  /**
   * Holds the native object pointer owned by this wrapper. A value of 0 means there is no object
   * or it has been disposed, and 0 is then passed to every native call.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreArrayType getObjectType() {
    return CoreArrayType.fromValue(nativeGetObjectType(getHandle()));
  }

  private static native int nativeGetObjectType(long handle);

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  private static native long nativeGetSize(long handle);

  public CoreElementType getValueType() {
    return CoreElementType.fromValue(nativeGetValueType(getHandle()));
  }

  private static native int nativeGetValueType(long handle);

  /**
   * position is passed unchecked, so range handling is left to native code. The returned element
   * handle is wrapped in a CoreElement.
   */
  public CoreElement at(long position) {
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), position));
  }

  private static native long nativeAt(long handle, long position);

  public boolean contains(CoreElement value) {
    return nativeContains(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native boolean nativeContains(long handle, long valueHandle);

  /**
   * value_type must not be null. The builder is returned as a separate wrapper with its own
   * disposal.
   */
  public static CoreArrayBuilder createBuilder(CoreElementType value_type) {
    return CoreArrayBuilder.createCoreArrayBuilderFromHandle(nativeCreateBuilder(value_type.getValue()));
  }

  private static native long nativeCreateBuilder(int valueType);

  /**
   * Protected so the factories and subclasses can release a handle they replace.
   */
  protected static native void nativeDestroy(long mHandle);

  /**
   * This overload takes a CoreArray and does not override Object.equals(Object), so collections
   * and equals(Object) still compare by identity. A null argument is sent as handle 0.
   */
  public boolean equals(CoreArray array_2) {
    return nativeEquals(getHandle(), array_2 != null ? array_2.getHandle() : 0);
  }

  private static native boolean nativeEquals(long handle, long array2Handle);

  public CoreElement first() {
    return CoreElement.createCoreElementFromHandle(nativeFirst(getHandle()));
  }

  private static native long nativeFirst(long handle);

  /**
   * A null value is sent as handle 0. What is returned when nothing matches is decided by native
   * code.
   */
  public long indexOf(CoreElement value) {
    return nativeIndexOf(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeIndexOf(long handle, long valueHandle);

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }

  private static native boolean nativeIsEmpty(long handle);

  public CoreElement last() {
    return CoreElement.createCoreElementFromHandle(nativeLast(getHandle()));
  }

  private static native long nativeLast(long handle);

  /**
   * Releases the native object if dispose was never called. An exception is printed instead of
   * propagated, and super.finalize runs in every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArray.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * disposeInner flips this flag once with compareAndSet, so the native destroy runs at most once
   * even if dispose and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  public void dispose() {
    // Only run if unset, ensures only runs once automatically
    disposeInner();
  }

  /**
   * Zeroes the handle after destroying it, so later calls pass 0 to native code rather than a
   * freed pointer.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
}
