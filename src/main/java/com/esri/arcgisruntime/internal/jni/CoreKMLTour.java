/*
 * Reads a KML tour's status as an enum and relays status-change events from the native object to a
 * single listener. Registering stores the listener only through a WeakReference, passes this
 * object to the native registration, and keeps the callback handle that comes back.
 * onTourStatusChanged converts the raw int and forwards it to the listener. Disposal deregisters
 * the callback once and then calls the superclass dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTour extends CoreKMLNode {
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   private long mTourStatusChangedCallbackHandle;
   /**
    * The listener is held weakly, so once the caller drops its own reference the listener can be
    * collected, and after that events are ignored.
    */
   private WeakReference<CoreTourStatusChangedCallbackCallbackListener> mTourStatusChangedCallbackListener;

   public static CoreKMLTour createCoreKMLTourFromHandle(long handle) {
      CoreKMLTour result = null;
      if (handle != 0L) {
         result = new CoreKMLTour();
         // Any handle that is already present after construction is destroyed before the given one
         // is adopted.
         if (result.mHandle != 0L) {
            nativeDestroy(result.mHandle);
         }
         result.setHandle(handle);
      }
      return result;
   }

   private CoreKMLTour() {
   }

   public CoreKMLTourStatus getTourStatus() {
      return CoreKMLTourStatus.fromValue(nativeGetTourStatus(this.getHandle()));
   }

   /**
    * The code is converted only when a live listener exists, and an unknown status code then makes
    * fromValue throw before the listener is called.
    */
   protected void onTourStatusChanged(int tour_status) {
      CoreTourStatusChangedCallbackCallbackListener listener =
         this.mTourStatusChangedCallbackListener != null ? this.mTourStatusChangedCallbackListener.get() : null;
      if (listener != null) {
         listener.tourStatusChangedCallback(CoreKMLTourStatus.fromValue(tour_status));
      }
   }

   public void setTourStatusChangedCallback(
      CoreTourStatusChangedCallbackCallbackListener tourStatusChangedCallbackListener
   ) {
      // Removing the earlier registration first keeps at most one native callback active, and
      // passing null just clears it.
      this.disposeTourStatusChangedCallback();
      if (tourStatusChangedCallbackListener != null) {
         this.mTourStatusChangedCallbackListener = new WeakReference<>(tourStatusChangedCallbackListener);
         this.mTourStatusChangedCallbackHandle =
            nativeSetTourStatusChangedCallback(this.mHandle, this);
      }
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreKMLTour.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   @Override
   protected void setHandle(long handle) {
      this.mHandle = handle;
   }

   @Override
   public void dispose() {
      try {
         this.disposeInner();
      } finally {
         super.dispose();
      }
   }

   private void disposeInner() {
      if (this.mDisposed.compareAndSet(false, true)) {
         this.disposeCallbacks();
      }
   }

   private void disposeCallbacks() {
      this.disposeTourStatusChangedCallback();
   }

   private void disposeTourStatusChangedCallback() {
      // A callback handle of 0 means nothing is registered, so repeated calls do nothing.
      if (this.mTourStatusChangedCallbackHandle != 0L) {
         nativeDestroyKMLTourTourStatusChangedCallback(
            this.mHandle, this.mTourStatusChangedCallbackHandle
         );
         this.mTourStatusChangedCallbackHandle = 0L;
         this.mTourStatusChangedCallbackListener = null;
      }
   }

   private static native int nativeGetTourStatus(long handle);

   private static native long nativeSetTourStatusChangedCallback(long handle, Object callbackTarget);

   private static native void nativeDestroyKMLTourTourStatusChangedCallback(long handle, long callbackHandle);
}
