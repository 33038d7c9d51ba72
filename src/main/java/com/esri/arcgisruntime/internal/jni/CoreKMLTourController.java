/*
 * Drives playback of a KML tour held by a native controller: play, pause, reset, attaching a tour
 * and an audio player, and reading the current position and total duration. Three callbacks work
 * independently: audio-player creation, position change and duration change. Each setter drops the
 * old registration, stores the listener weakly, registers this object natively and keeps the
 * returned callback handle. The matching on* method forwards each event to the listener if it is
 * still reachable. disposeInner, shared by dispose and the finalizer, deregisters every callback
 * before destroying the controller handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTourController {
   /**
    * Makes disposeInner run only once across dispose and finalize.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   /**
    * Holds a nonzero value while an audio-player callback is registered; it always pairs with the
    * weak listener field that follows, and the position and duration fields below follow the same
    * rule.
    */
   private long mCreateAudioPlayerCallbackHandle;
   private WeakReference<CoreCreateAudioPlayerCallbackCallbackListener>
      mCreateAudioPlayerCallbackListener;
   private long mCurrentPositionChangedCallbackHandle;
   private WeakReference<CoreCurrentPositionChangedCallbackCallbackListener>
      mCurrentPositionChangedCallbackListener;
   private long mTotalDurationChangedCallbackHandle;
   private WeakReference<CoreTotalDurationChangedCallbackCallbackListener>
      mTotalDurationChangedCallbackListener;
   protected long mHandle;

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   public static CoreKMLTourController createCoreKMLTourControllerFromHandle(long handle) {
      CoreKMLTourController result = null;
      if (handle != 0L) {
         // The public constructor has already created a native controller at this point, so that
         // controller is destroyed before the given handle is adopted.
         result = new CoreKMLTourController();
         if (result.mHandle != 0L) {
            nativeDestroy(result.mHandle);
         }
         result.setHandle(handle);
      }
      return result;
   }

   public CoreKMLTourController() {
      this.setHandle(nativeCreate());
   }

   public long getHandle() {
      return this.mHandle;
   }

   public double getCurrentPosition() {
      return nativeGetCurrentPosition(this.getHandle());
   }

   public double getTotalDuration() {
      return nativeGetTotalDuration(this.getHandle());
   }

   /**
    * Returns a new CoreKMLTour wrapper on each call, or null when the native call returns handle
    * 0.
    */
   public CoreKMLTour getTour() {
      return CoreKMLTour.createCoreKMLTourFromHandle(nativeGetTour(this.getHandle()));
   }

   public void setTour(CoreKMLTour tour) {
      // A null tour is passed to the native side as handle 0.
      nativeSetTour(this.getHandle(), tour != null ? tour.getHandle() : 0L);
   }

   /**
    * The URL arrives as raw bytes and is decoded as UTF-8 only when a live listener exists;
    * otherwise the event is dropped without decoding.
    */
   protected void onCreateAudioPlayer(byte[] URL) {
      CoreCreateAudioPlayerCallbackCallbackListener listener =
         this.mCreateAudioPlayerCallbackListener != null ? this.mCreateAudioPlayerCallbackListener.get() : null;
      if (listener != null) {
         String URLStr = "";

         try {
            URLStr = new String(URL, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(
               CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
               ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
               null,
               null,
               e
            );
         }

         listener.createAudioPlayerCallback(URLStr);
      }
   }

   /**
    * The position is passed through as a double with no conversion, and the duration handler below
    * does the same.
    */
   protected void onCurrentPositionChanged(double current_position) {
      CoreCurrentPositionChangedCallbackCallbackListener listener =
         this.mCurrentPositionChangedCallbackListener != null ? this.mCurrentPositionChangedCallbackListener.get() : null;
      if (listener != null) {
         listener.currentPositionChangedCallback(current_position);
      }
   }

   protected void onTotalDurationChanged(double total_duration) {
      CoreTotalDurationChangedCallbackCallbackListener listener =
         this.mTotalDurationChangedCallbackListener != null ? this.mTotalDurationChangedCallbackListener.get() : null;
      if (listener != null) {
         listener.totalDurationChangedCallback(total_duration);
      }
   }

   public void pause() {
      nativePause(this.getHandle());
   }

   public void play() {
      nativePlay(this.getHandle());
   }

   public void registerAudioPlayer(CoreKMLAudioPlayer current_audio_player) {
      // A null audio player is sent to the native side as handle 0.
      nativeRegisterAudioPlayer(this.getHandle(), current_audio_player != null ? current_audio_player.getHandle() : 0L);
   }

   public void reset() {
      nativeReset(this.getHandle());
   }

   public void setCreateAudioPlayerCallback(
      CoreCreateAudioPlayerCallbackCallbackListener createAudioPlayerCallbackListener
   ) {
      // Clearing first guarantees at most one active audio-player registration, and a null
      // listener leaves none registered.
      this.disposeCreateAudioPlayerCallback();
      if (createAudioPlayerCallbackListener != null) {
         this.mCreateAudioPlayerCallbackListener = new WeakReference<>(createAudioPlayerCallbackListener);
         this.mCreateAudioPlayerCallbackHandle =
            nativeSetCreateAudioPlayerCallback(this.mHandle, this);
      }
   }

   public void setCurrentPositionChangedCallback(
      CoreCurrentPositionChangedCallbackCallbackListener currentPositionChangedCallbackListener
   ) {
      // The position-change setter follows the same replace-then-register order as the
      // audio-player setter.
      this.disposeCurrentPositionChangedCallback();
      if (currentPositionChangedCallbackListener != null) {
         this.mCurrentPositionChangedCallbackListener =
            new WeakReference<>(currentPositionChangedCallbackListener);
         this.mCurrentPositionChangedCallbackHandle =
            nativeSetCurrentPositionChangedCallback(this.mHandle, this);
      }
   }

   public void setTotalDurationChangedCallback(
      CoreTotalDurationChangedCallbackCallbackListener totalDurationChangedCallbackListener
   ) {
      // The duration-change setter follows the same replace-then-register order as well.
      this.disposeTotalDurationChangedCallback();
      if (totalDurationChangedCallbackListener != null) {
         this.mTotalDurationChangedCallbackListener =
            new WeakReference<>(totalDurationChangedCallbackListener);
         this.mTotalDurationChangedCallbackHandle =
            nativeSetTotalDurationChangedCallback(this.mHandle, this);
      }
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         // Exceptions are logged here so that super.finalize always runs.
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreKMLTourController.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   protected void setHandle(long handle) {
      this.mHandle = handle;
   }

   public void dispose() {
      this.disposeInner();
   }

   private void disposeInner() {
      if (this.mDisposed.compareAndSet(false, true)) {
         // Callbacks are removed before nativeDestroy because each removal passes mHandle, which
         // must still refer to the live controller rather than one that has already been
         // destroyed.
         this.disposeCallbacks();
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         // Zeroing the handle lets later getHandle calls see that the object is disposed.
         this.setHandle(0L);
      }
   }

   private void disposeCallbacks() {
      this.disposeCreateAudioPlayerCallback();
      this.disposeCurrentPositionChangedCallback();
      this.disposeTotalDurationChangedCallback();
   }

   private void disposeCreateAudioPlayerCallback() {
      // A callback handle of 0 means nothing is registered, and resetting the handle to 0
      // afterwards makes each of these three dispose methods safe to call repeatedly.
      if (this.mCreateAudioPlayerCallbackHandle != 0L) {
         nativeDestroyKMLTourControllerCreateAudioPlayerCallback(
            this.mHandle, this.mCreateAudioPlayerCallbackHandle
         );
         this.mCreateAudioPlayerCallbackHandle = 0L;
         this.mCreateAudioPlayerCallbackListener = null;
      }
   }

   private void disposeCurrentPositionChangedCallback() {
      if (this.mCurrentPositionChangedCallbackHandle != 0L) {
         nativeDestroyKMLTourControllerCurrentPositionChangedCallback(
            this.mHandle, this.mCurrentPositionChangedCallbackHandle
         );
         this.mCurrentPositionChangedCallbackHandle = 0L;
         this.mCurrentPositionChangedCallbackListener = null;
      }
   }

   private void disposeTotalDurationChangedCallback() {
      if (this.mTotalDurationChangedCallbackHandle != 0L) {
         nativeDestroyKMLTourControllerTotalDurationChangedCallback(
            this.mHandle, this.mTotalDurationChangedCallbackHandle
         );
         this.mTotalDurationChangedCallbackHandle = 0L;
         this.mTotalDurationChangedCallbackListener = null;
      }
   }

   protected static native void nativeDestroy(long handle);

   private static native long nativeCreate();

   private static native double nativeGetCurrentPosition(long handle);

   private static native double nativeGetTotalDuration(long handle);

   private static native long nativeGetTour(long handle);

   private static native void nativeSetTour(long handle, long tourHandle);

   private static native void nativePause(long handle);

   private static native void nativePlay(long handle);

   private static native void nativeRegisterAudioPlayer(long handle, long audioPlayerHandle);

   private static native void nativeReset(long handle);

   private static native long nativeSetCreateAudioPlayerCallback(long handle, Object callbackTarget);

   private static native void nativeDestroyKMLTourControllerCreateAudioPlayerCallback(long handle, long callbackHandle);

   private static native long nativeSetCurrentPositionChangedCallback(long handle, Object callbackTarget);

   private static native void nativeDestroyKMLTourControllerCurrentPositionChangedCallback(long handle, long callbackHandle);

   private static native long nativeSetTotalDurationChangedCallback(long handle, Object callbackTarget);

   private static native void nativeDestroyKMLTourControllerTotalDurationChangedCallback(long handle, long callbackHandle);
}
