/*
 * Extends CoreArray with native notifications when elements are added or removed. Registering a
 * listener passes this wrapper to native code, which later calls onElementAdded or
 * onElementRemoved with a position and a raw element handle. The wrapper turns that handle into a
 * CoreElement and forwards it to the listener. Listeners are held weakly, and disposal unregisters
 * both native callbacks before CoreArray releases the array handle.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArrayObservable extends CoreArray {
  /**
   * Returns null for handle 0. The private constructor sets no handle of its own before the given
   * one is adopted.
   */
  public static CoreArrayObservable createCoreArrayObservableFromHandle(long handle) {
    CoreArrayObservable result = null;
    if (handle != 0) {
      // use the private constructor to avoid unnecessary, extra wrapper creations
      result = new CoreArrayObservable();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreArrayObservable() {

  }

  /**
   * Called from native code. The element is wrapped first. If no listener is alive, the wrapper is
   * disposed at once so its native element is released; otherwise the listener receives it and it
   * is not disposed here.
   */
  protected void onElementAdded(long position, long element) {
    CoreElement element_wrapper = CoreElement.createCoreElementFromHandle(element);
    CoreElementAddedCallbackListener listener = (mElementAddedCallbackListener != null) ? mElementAddedCallbackListener.get() : null;
    if (listener != null) {
      listener.elementAdded(position, element_wrapper);
    } else if (element_wrapper != null) {
      element_wrapper.dispose();
    }
  }

  /**
   * Weak so that registering does not keep the listener alive. Once the listener is collected,
   * events still arrive but are discarded.
   */
  private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;
  /**
   * Holds the native registration token, or 0 when nothing is registered.
   * disposeElementAddedCallback uses it to unregister.
   */
  private long mElementAddedCallbackHandle;

  /**
   * Removes any existing registration first, so a second call replaces the listener and passing
   * null only unregisters. Native code is given this wrapper, not the listener, which is why
   * events route through onElementAdded.
   */
  public void setElementAddedCallback(CoreElementAddedCallbackListener elementAddedCallbackListener) {
    disposeElementAddedCallback();
    if (elementAddedCallbackListener != null) {
      mElementAddedCallbackListener = new WeakReference<>(elementAddedCallbackListener);
      mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, this);
    }
  }

  private static native long nativeSetElementAddedCallback(long handle, Object listener);

  private static native void nativeDestroyArrayObservableElementAddedCallback(long handle, long callbackHandle);

  /**
   * Called from native code and handled exactly like onElementAdded, with the element disposed
   * when no listener is alive.
   */
  protected void onElementRemoved(long position, long element) {
    CoreElement element_wrapper = CoreElement.createCoreElementFromHandle(element);
    CoreElementRemovedCallbackListener listener = (mElementRemovedCallbackListener != null) ? mElementRemovedCallbackListener.get() : null;
    if (listener != null) {
      listener.elementRemoved(position, element_wrapper);
    } else if (element_wrapper != null) {
      element_wrapper.dispose();
    }
  }

  private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;
  private long mElementRemovedCallbackHandle;

  /**
   * Same replace-or-clear behaviour as setElementAddedCallback, applied to the removal callback.
   */
  public void setElementRemovedCallback(CoreElementRemovedCallbackListener elementRemovedCallbackListener) {
    disposeElementRemovedCallback();
    if (elementRemovedCallbackListener != null) {
      mElementRemovedCallbackListener = new WeakReference<>(elementRemovedCallbackListener);
      mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, this);
    }
  }

  private static native long nativeSetElementRemovedCallback(long handle, Object listener);

  private static native void nativeDestroyArrayObservableElementRemovedCallback(long handle, long callbackHandle);

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArrayObservable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Separate from CoreArray's private flag. This flag guards callback removal, while the
   * superclass flag guards the array handle.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Unregisters the callbacks before the array handle is destroyed, because unregistering passes
   * mHandle to native code. The finally block still releases the handle if unregistering throws.
   */
  @Override
  public void dispose() {
    try {
      // Only run if unset, ensures only runs once automatically
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  /**
   * Does not destroy the array handle. During finalization that happens when super.finalize runs
   * CoreArray's own disposal.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeElementAddedCallback();
    disposeElementRemovedCallback();
  }

  /**
   * Zeroing the token and dropping the reference make repeated calls no-ops.
   */
  private void disposeElementAddedCallback() {
    if (mElementAddedCallbackHandle != 0) {
      nativeDestroyArrayObservableElementAddedCallback(mHandle, mElementAddedCallbackHandle);
      mElementAddedCallbackHandle = 0;
      mElementAddedCallbackListener = null;
    }
  }

  private void disposeElementRemovedCallback() {
    if (mElementRemovedCallbackHandle != 0) {
      nativeDestroyArrayObservableElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
      mElementRemovedCallbackHandle = 0;
      mElementRemovedCallbackListener = null;
    }
  }
}
