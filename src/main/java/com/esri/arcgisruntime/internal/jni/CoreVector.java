/*
 * Wraps a native vector of elements held by a long handle; each operation passes that handle to a
 * static native method and wraps any returned element handle in a CoreElement. An instance either
 * creates a new native vector for a given element type or adopts an existing handle through
 * createCoreVectorFromHandle. Optional element-added and element-removed listeners are held
 * weakly, and the vector registers itself natively so that onElementAdded and onElementRemoved can
 * hand wrapped elements to them. Disposal runs once, whether from dispose or finalize: it
 * unregisters callbacks first and then destroys the native vector.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVector {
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
  public static CoreVector createCoreVectorFromHandle(long handle) {
    CoreVector result = null;
    // A zero handle produces null rather than an empty wrapper.
    if (handle != 0) {
      result = new CoreVector();
      // Frees anything the constructor may have allocated before adopting the given handle, so
      // that no native object is leaked.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      // From here on this wrapper owns the handle and destroys it on dispose or finalize.
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Leaves mHandle at 0 so that the factory can assign the handle afterwards.
   */
  protected CoreVector() {
  }

  public CoreVector(CoreElementType value_type) {
    // A null value_type throws NullPointerException when getValue is called on it.
    setHandle(nativeCreate(value_type.getValue()));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CoreElementType getValueType() {
    return CoreElementType.fromValue( nativeGetValueType(getHandle()));
  }

  public long add(CoreElement value) {
    // A null value is sent as handle 0, the convention used for every element and vector argument
    // in this class.
    return nativeAdd(getHandle(), (value != null ? value.getHandle() : 0) );
  }

  public long addArray(CoreVector vector_2) {
    return nativeAddArray(getHandle(), (vector_2 != null ? vector_2.getHandle() : 0) );
  }

  public CoreElement at(long position) {
    // Each call makes a new wrapper around the returned handle, so two calls for the same position
    // give distinct Java objects.
    return CoreElement.createCoreElementFromHandle( nativeAt(getHandle(), position) );
  }

  public boolean contains(CoreElement value) {
    return nativeContains(getHandle(), (value != null ? value.getHandle() : 0) );
  }

  /**
   * This overloads equals rather than overriding equals(Object), so collections that call
   * equals(Object) still compare CoreVector instances by identity.
   */
  public boolean equals(CoreVector vector_2) {
    return nativeEquals(getHandle(), (vector_2 != null ? vector_2.getHandle() : 0) );
  }

  public CoreElement first() {
    return CoreElement.createCoreElementFromHandle( nativeFirst(getHandle()) );
  }

  public long indexOf(CoreElement value) {
    return nativeIndexOf(getHandle(), (value != null ? value.getHandle() : 0) );
  }

  public void insert(long position, CoreElement value) {
    nativeInsert(getHandle(), position, (value != null ? value.getHandle() : 0) );
  }

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }

  public CoreElement last() {
    return CoreElement.createCoreElementFromHandle( nativeLast(getHandle()) );
  }

  public void move(long old_position, long new_position) {
    nativeMove(getHandle(), old_position, new_position);
  }

  public static long npos() {
    return nativeNpos();
  }

  /**
   * Holds the registration handle returned by the native side; 0 means no added-callback is
   * registered.
   */
  private long mElementAddedCallbackHandle;
  /**
   * Holds the listener weakly so that the vector does not keep it alive; once the listener is
   * collected, further events are dropped.
   */
  private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;

  protected void onElementAdded(long position, long element) {
    // Create CoreElement and attempt to get the element added callback listener.
    CoreElement element_wrapper = CoreElement.createCoreElementFromHandle(element);
    // Yields null both when no listener was set and when the weak reference has been cleared.
    CoreElementAddedCallbackListener listener = mElementAddedCallbackListener != null ? mElementAddedCallbackListener.get() : null;
    // Invoke the listener if one is present and not collected, otherwise dispose of the wrapper.
    if (listener != null) {
      listener.elementAdded(position, element_wrapper);
    } else {
      if (element_wrapper != null) {
        // With no listener to take the wrapper, it is disposed at once instead of holding its
        // native object until finalization.
        element_wrapper.dispose();
      }
    }
  }

  private long mElementRemovedCallbackHandle;
  private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;

  protected void onElementRemoved(long position, long element) {
    // Create CoreElement and attempt to get the element removed callback listener.
    CoreElement element_wrapper = CoreElement.createCoreElementFromHandle(element);
    // The same weak lookup as in onElementAdded, applied to the removed-listener.
    CoreElementRemovedCallbackListener listener = mElementRemovedCallbackListener != null ? mElementRemovedCallbackListener.get() : null;
    // Invoke the listener if one is present and not collected, otherwise dispose of the wrapper.
    if (listener != null) {
      listener.elementRemoved(position, element_wrapper);
    } else {
      if (element_wrapper != null) {
        // This mirrors the added case, freeing the unused wrapper's native object immediately.
        element_wrapper.dispose();
      }
    }
  }

  public void remove(long position) {
    nativeRemove(getHandle(), position);
  }

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }

  /**
   * Called by the garbage collector to free the native object held by this instance.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from disposal are printed, not rethrown, and super.finalize runs either way.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVector.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  private static native long nativeAdd(long handle, long value);

  private static native long nativeAddArray(long handle, long vector_2);

  private static native long nativeAt(long handle, long position);

  private static native boolean nativeContains(long handle, long value);

  private static native long nativeCreate(int valueType);

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long vector_2);

  private static native long nativeFirst(long handle);

  private static native long nativeGetSize(long handle);

  private static native int nativeGetValueType(long handle);

  private static native long nativeIndexOf(long handle, long value);

  private static native void nativeInsert(long handle, long position, long value);

  private static native boolean nativeIsEmpty(long handle);

  private static native long nativeLast(long handle);

  private static native void nativeMove(long handle, long old_position, long new_position);

  private static native long nativeNpos();

  private static native void nativeRemove(long handle, long position);

  private static native void nativeRemoveAll(long handle);

  private static native long nativeSetElementAddedCallback(long handle, Object vector);

  private static native void nativeDestroyVectorElementAddedCallback(long handle, long element_added_cb_handle);

  private static native long nativeSetElementRemovedCallback(long handle, Object vector);

  private static native void nativeDestroyVectorElementRemovedCallback(long handle, long element_removed_cb_handle);

  public void setElementAddedCallback(CoreElementAddedCallbackListener elementAddedCallbackListener) {
    // Tears down any earlier registration first, so at most one added-callback is registered
    // natively; passing null only unregisters.
    disposeElementAddedCallback();
    if (elementAddedCallbackListener != null) {
      mElementAddedCallbackListener = new WeakReference<CoreElementAddedCallbackListener>(elementAddedCallbackListener);
      // Passes this vector object to the native registration, together with the current handle.
      mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, this);
    }
  }

  public void setElementRemovedCallback(CoreElementRemovedCallbackListener elementRemovedCallbackListener) {
    // This follows the same replace-then-register order as setElementAddedCallback, applied to
    // removals.
    disposeElementRemovedCallback();
    if (elementRemovedCallbackListener != null) {
      mElementRemovedCallbackListener = new WeakReference<CoreElementRemovedCallbackListener>(elementRemovedCallbackListener);
      mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, this);
    }
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Destroy the native object.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are destroyed before the vector because their teardown needs the still-valid
      // mHandle.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle returns 0, which is the handle later native calls would receive.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeElementAddedCallback();
    disposeElementRemovedCallback();
  }

  private void disposeElementAddedCallback() {
    // A zero handle means nothing is registered, so repeated calls do nothing.
    if (mElementAddedCallbackHandle != 0) {
      nativeDestroyVectorElementAddedCallback(mHandle, mElementAddedCallbackHandle);
      mElementAddedCallbackHandle = 0;
      // Clearing the listener as well keeps onElementAdded from reaching a listener that is no
      // longer registered.
      mElementAddedCallbackListener = null;
    }
  }

  private void disposeElementRemovedCallback() {
    if (mElementRemovedCallbackHandle != 0) {
      // This teardown takes the vector's own handle together with the removed-callback
      // registration handle.
      nativeDestroyVectorElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
      mElementRemovedCallbackHandle = 0;
      mElementRemovedCallbackListener = null;
    }
  }
}
