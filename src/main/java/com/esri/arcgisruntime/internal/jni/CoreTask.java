package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Task class.
 */
public class CoreTask implements CoreInstanceId {

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Zero means no native completion callback is registered.
	 */
	private long mTaskCompletedCallbackHandle;
	/**
	 * Held weakly, so the task does not keep the listener alive. Once the listener is collected,
	 * completion notifications are dropped.
	 */
	private WeakReference<CoreCompletedCallbackListener> mTaskCompletedCallbackListener;

	/**
	 * Cached after the first lookup. Two threads may both see null and both query native code; the
	 * last write is kept.
	 */
	private volatile Long mInstanceId;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	

	public static CoreTask createCoreTaskFromHandle(long nativeHandle) {
		CoreTask ret = null;
		if (nativeHandle != 0) {
			ret = new CoreTask();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(nativeHandle);
		}
		return ret;
	}
	protected CoreTask() {
	}
	public long getHandle() {
		return mHandle;
	}
	@Override
	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}
	/**
	 * Cancels the task.
	 * @return a boolean value if the task was successfully canceled.
	 */
	public boolean cancel() {
		return nativeCancel(getHandle());
		}
	/**
	 * Gets the value of result from the completed task.

	 * @return the value of result from the completed task.
	 */
	public CoreElement get() {
		return CoreElement.createCoreElementFromHandle(nativeGet(getHandle()));
		}
	/**
	 * Gets the value of error.

	 * @return the value of error.
	 */
	public CoreError getError() {
			return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
		}
	/**
	 * Indicates whether the task is canceled.

	 * @return a boolean indicate that the task is canceled.
	 */
	public boolean isCanceled() {
		return nativeIsCanceled(getHandle());
		}
	/**
	 * Indicates whether the task is completed.

	 * @return a boolean indicate that the task is completed.
	 */
	public boolean isDone() {
		return nativeIsDone(getHandle());
		}
	
	protected void onTaskCompleted() {
		// Does nothing if no listener is set or the listener has already been garbage collected.
		final CoreCompletedCallbackListener listener = (mTaskCompletedCallbackListener != null) ? 
				mTaskCompletedCallbackListener.get() : null;
		if (listener != null) {
			listener.completed();
		}
	}


	public void setTaskCompletedCallback(CoreCompletedCallbackListener taskCompletedCallbackListener) {
		// Releases any earlier registration first, so at most one native callback is live per
		// task. Passing null only clears it.
		disposeTaskCompletedCallback();
		if (taskCompletedCallbackListener != null) {
	        mTaskCompletedCallbackListener = new WeakReference<>(taskCompletedCallbackListener);
	        // The task itself is handed to native code as the callback target.
	        mTaskCompletedCallbackHandle = nativeSetTaskCompletedCallback(mHandle, this);
		}
	}
	/**
	 * Waits for the task to complete.

	 * @return returns the status of the task once completed.
	 */
	public CoreTaskStatus waitNative() {
		// Any status int other than -1 to 2 makes fromValue throw UnsupportedOperationException.
		return CoreTaskStatus.fromValue(nativeWait(getHandle()));
		}
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (final Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTask.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
    
    /**
     * Method to check to see if the AtomicBoolean value has changed
     * If it has not, then dispose of the native object
     * Else, do nothing
     */
    private void disposeInner() {
    	if (mDisposed.compareAndSet(false, true)) {
            // Callbacks must go first: their release passes mHandle, which still holds the task
            // handle only until setHandle(0) below.
            disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
    }
    
    private void disposeCallbacks() {
    	disposeTaskCompletedCallback();
    }
    
    private void disposeTaskCompletedCallback() {
    	if (mTaskCompletedCallbackHandle != 0) {
    		nativeDestroyTaskTaskCompletedCallback(mHandle, mTaskCompletedCallbackHandle);
    		// Zeroing the callback handle makes repeat calls no-ops and stops a second native
    		// release.
    		mTaskCompletedCallbackHandle = 0;
    		mTaskCompletedCallbackListener = null;
        }
    }
    
	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}
	public void dispose() {
		disposeInner();
	}
	private static native boolean nativeCancel(long nativeHandle);
	protected static native void nativeDestroy(long nativeHandle);
	private static native long nativeGet(long nativeHandle);
	private static native long nativeGetError(long nativeHandle);
	private static native long nativeGetInstanceId(long nativeHandle);
	private static native boolean nativeIsCanceled(long nativeHandle);
	private static native boolean nativeIsDone(long nativeHandle);
	private static native long nativeSetTaskCompletedCallback(long nativeHandle, Object obj);
    private static native void nativeDestroyTaskTaskCompletedCallback(long nativeHandle, long callbackHandle);
	private static native int nativeWait(long nativeHandle);
}
