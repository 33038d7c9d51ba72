/*
 * Wraps a native KML audio player, referenced by the address in mHandle, whose source, playback
 * position and total duration are read and written through static native calls that take that
 * address. There are five kinds of callback (destroy, current position, total duration, pause,
 * play). Each kind pairs a weakly held Java listener with a registration handle returned by native
 * code. Setting a callback first drops any earlier one of the same kind, and the matching onX
 * method passes the event on to the listener if it is still reachable. dispose or finalization
 * unregisters all callbacks and then destroys the native object, at most once, leaving mHandle at
 * 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLAudioPlayer {
	static {
		// Runs when the class loads, so the runtime environment is initialized before any native
		// method here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Adopts an existing native object rather than creating one, and the new wrapper then owns it,
	 * so dispose or finalization will destroy it; a handle of 0 returns null instead of a wrapper.
	 */
	public static CoreKMLAudioPlayer createCoreKMLAudioPlayerFromHandle(long handle) {
		CoreKMLAudioPlayer result = null;

		if (handle != 0) {
			result = new CoreKMLAudioPlayer();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	protected CoreKMLAudioPlayer() {
	}

	/**
	 * Creates a fresh native player for source and keeps its address as the owned handle.
	 */
	public CoreKMLAudioPlayer(String source) {
		setHandle(nativeCreateWithSource(source));
	}

	/**
	 * Native object address; 0 means no object, either because none was set or because
	 * disposeInner has released it.
	 */
	protected long mHandle;

	/**
	 * Listeners are held weakly, so registering one does not keep it alive; if the caller drops
	 * its own reference, that callback silently stops once the listener is collected.
	 */
	private WeakReference<CoreDestroyCallbackCallbackListener> mDestroyCallbackListener;
	private WeakReference<CoreCurrentPositionCallbackCallbackListener> mGetCurrentPositionCallbackListener;
	private WeakReference<CoreTotalDurationCallbackCallbackListener> mGetTotalDurationCallbackListener;
	private WeakReference<CorePauseCallbackCallbackListener> mPauseCallbackListener;
	private WeakReference<CorePlayCallbackCallbackListener> mPlayCallbackListener;

	public long getHandle() {
		return mHandle;
	}

	public double getCurrentPosition() {
		return nativeGetCurrentPosition(getHandle());
	}

	public void setCurrentPosition(double current_position) {
		nativeSetCurrentPosition(getHandle(), current_position);
	}

	/**
	 * The source of the audio.
	 */
	public String getSource() {
		String retVal = null;

		// Native code returns the text as UTF-8 bytes; a null array yields a null source rather
		// than an empty string.
		byte[] byteArray = nativeGetSource(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch only wraps
				// the checked exception as a runtime error.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public double getTotalDuration() {
		return nativeGetTotalDuration(getHandle());
	}

	public void setTotalDuration(double total_duration) {
		nativeSetTotalDuration(getHandle(), total_duration);
	}

	@SuppressWarnings("unused")
	protected void onDestroy() {
		// The weak reference is read once into a local, so the listener cannot be cleared between
		// the null check and the call; an unset or collected listener makes this a no-op.
		CoreDestroyCallbackCallbackListener listener = mDestroyCallbackListener != null ? mDestroyCallbackListener
				.get() : null;
		if (listener != null) {
			listener.destroyCallback();
		}
	}

	@SuppressWarnings("unused")
	protected void onGetCurrentPosition() {
		CoreCurrentPositionCallbackCallbackListener listener = mGetCurrentPositionCallbackListener != null ? mGetCurrentPositionCallbackListener
				.get() : null;
		if (listener != null) {
			listener.currentPositionCallback();
		}
	}

	@SuppressWarnings("unused")
	protected void onGetTotalDuration() {
		CoreTotalDurationCallbackCallbackListener listener = mGetTotalDurationCallbackListener != null ? mGetTotalDurationCallbackListener
				.get() : null;
		if (listener != null) {
			listener.totalDurationCallback();
		}
	}

	@SuppressWarnings("unused")
	protected void onPause() {
		CorePauseCallbackCallbackListener listener = mPauseCallbackListener != null ? mPauseCallbackListener.get()
				: null;
		if (listener != null) {
			listener.pauseCallback();
		}
	}

	/**
	 * Same dispatch as the other onX methods; nothing in this file calls it, and it only forwards
	 * to the listener given to setPlayCallback.
	 */
	@SuppressWarnings("unused")
	protected void onPlay() {
		CorePlayCallbackCallbackListener listener = mPlayCallbackListener != null ? mPlayCallbackListener.get() : null;
		if (listener != null) {
			listener.playCallback();
		}
	}

	/**
	 * Unregisters any earlier destroy callback first, so at most one native registration of this
	 * kind exists; passing null therefore just removes the current one.
	 */
	public void setDestroyCallback(CoreDestroyCallbackCallbackListener destroyCallbackListener) {
		disposeDestroyCallback();

		if (destroyCallbackListener != null) {
			mDestroyCallbackListener = new WeakReference<CoreDestroyCallbackCallbackListener>(destroyCallbackListener);
			// This wrapper is handed over as owner, and the returned registration handle is what
			// disposeDestroyCallback later passes back to unregister.
			mDestroyCallbackHandle = nativeSetDestroyCallback(mHandle, this);
		}
	}

	public void setGetCurrentPositionCallback(
			CoreCurrentPositionCallbackCallbackListener getCurrentPositionCallbackListener) {
		disposeGetCurrentPositionCallback();

		if (getCurrentPositionCallbackListener != null) {
			mGetCurrentPositionCallbackListener = new WeakReference<CoreCurrentPositionCallbackCallbackListener>(
					getCurrentPositionCallbackListener);
			mGetCurrentPositionCallbackHandle = nativeSetGetCurrentPositionCallback(mHandle, this);
		}
	}

	public void setGetTotalDurationCallback(CoreTotalDurationCallbackCallbackListener getTotalDurationCallbackListener) {
		disposeGetTotalDurationCallback();

		if (getTotalDurationCallbackListener != null) {
			mGetTotalDurationCallbackListener = new WeakReference<CoreTotalDurationCallbackCallbackListener>(
					getTotalDurationCallbackListener);
			mGetTotalDurationCallbackHandle = nativeSetGetTotalDurationCallback(mHandle, this);
		}
	}

	public void setPauseCallback(CorePauseCallbackCallbackListener pauseCallbackListener) {
		disposePauseCallback();

		if (pauseCallbackListener != null) {
			mPauseCallbackListener = new WeakReference<CorePauseCallbackCallbackListener>(pauseCallbackListener);
			mPauseCallbackHandle = nativeSetPauseCallback(mHandle, this);
		}
	}

	/**
	 * Follows the same replace-then-register steps as setDestroyCallback, as do the
	 * current-position, total-duration and pause setters.
	 */
	public void setPlayCallback(CorePlayCallbackCallbackListener playCallbackListener) {
		disposePlayCallback();

		if (playCallbackListener != null) {
			mPlayCallbackListener = new WeakReference<CorePlayCallbackCallbackListener>(playCallbackListener);
			mPlayCallbackHandle = nativeSetPlayCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Shares the one-time guard with dispose, so an object that was already disposed frees
			// nothing twice; exceptions are printed rather than thrown, and super.finalize still
			// runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLAudioPlayer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * Flips to true on the first disposal and never back, making every later dispose or finalize a
	 * no-op.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void disposeInner() {
		// compareAndSet lets only the first caller through, even if dispose and the finalizer
		// race.
		if (mDisposed.compareAndSet(false, true)) {
			// Each unregister call passes mHandle, so callbacks must be removed before the handle
			// is destroyed and set to 0.
			disposeCallbacks();

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// After this, getters and setters pass 0 to native code instead of the released
			// address.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDestroyCallback();
		disposeGetCurrentPositionCallback();
		disposeGetTotalDurationCallback();
		disposePauseCallback();
		disposePlayCallback();
	}

	private void disposeDestroyCallback() {
		// A handle of 0 means nothing is registered, so repeated calls from a setter and from
		// disposeCallbacks do nothing the second time.
		if (mDestroyCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerDestroyCallback(mHandle, mDestroyCallbackHandle);

			mDestroyCallbackHandle = 0;
			// Dropping the listener along with the handle means a late onDestroy has nothing to
			// forward to.
			mDestroyCallbackListener = null;
		}
	}

	private void disposeGetCurrentPositionCallback() {
		if (mGetCurrentPositionCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(mHandle, mGetCurrentPositionCallbackHandle);

			mGetCurrentPositionCallbackHandle = 0;
			mGetCurrentPositionCallbackListener = null;
		}
	}

	private void disposeGetTotalDurationCallback() {
		if (mGetTotalDurationCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerGetTotalDurationCallback(mHandle, mGetTotalDurationCallbackHandle);

			mGetTotalDurationCallbackHandle = 0;
			mGetTotalDurationCallbackListener = null;
		}
	}

	private void disposePauseCallback() {
		if (mPauseCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerPauseCallback(mHandle, mPauseCallbackHandle);

			mPauseCallbackHandle = 0;
			mPauseCallbackListener = null;
		}
	}

	private void disposePlayCallback() {
		if (mPlayCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerPlayCallback(mHandle, mPlayCallbackHandle);

			mPlayCallbackHandle = 0;
			mPlayCallbackListener = null;
		}
	}

	/**
	 * Registration handles returned by the native setters, one per callback kind; 0 means not
	 * registered.
	 */
	private long mDestroyCallbackHandle;
	private long mGetCurrentPositionCallbackHandle;
	private long mGetTotalDurationCallbackHandle;
	private long mPauseCallbackHandle;
	private long mPlayCallbackHandle;

	private static native long nativeCreateWithSource(String source);

	protected static native void nativeDestroy(long handle);

	private static native double nativeGetCurrentPosition(long handle);

	private static native byte[] nativeGetSource(long handle);

	private static native double nativeGetTotalDuration(long handle);

	private static native void nativeSetCurrentPosition(long handle, double current_position);

	private static native long nativeSetDestroyCallback(long handle, Object owner);

	private static native void nativeDestroyKMLAudioPlayerDestroyCallback(long handle, long callbackHandle);

	private static native long nativeSetGetCurrentPositionCallback(long handle, Object owner);

	private static native void nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(long handle, long callbackHandle);

	private static native long nativeSetGetTotalDurationCallback(long handle, Object owner);

	private static native void nativeDestroyKMLAudioPlayerGetTotalDurationCallback(long handle, long callbackHandle);

	private static native long nativeSetPauseCallback(long handle, Object owner);

	private static native void nativeDestroyKMLAudioPlayerPauseCallback(long handle, long callbackHandle);

	private static native long nativeSetPlayCallback(long handle, Object owner);

	private static native void nativeDestroyKMLAudioPlayerPlayCallback(long handle, long callbackHandle);

	private static native void nativeSetTotalDuration(long handle, double total_duration);
}
