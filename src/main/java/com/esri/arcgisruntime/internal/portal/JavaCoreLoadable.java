/*
 * Tracks a load through the states NOTLOADED, LOADING, LOADED and FAILEDTOLOAD and reports it
 * through three callback listeners, which must be set before any load call. load and retryLoad
 * move the state to LOADING under mLock and then call the subclass's startLoading. The subclass
 * ends the load with handleResponse, while cancelLoad can end it early as a failure and cancel the
 * pending request. Callbacks are invoked after the lock is released.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadable;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.util.CreatableCoreError;

public abstract class JavaCoreLoadable implements CoreLoadable {

    private CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener;
    private CoreDoneLoadingCallbackListener mCoreDoneLoadingCallbackListener;
    private CoreLoadStatusChangedCallbackListener mCoreLoadStatusChangedCallbackListener;
    /**
     * Volatile so getLoadStatus and the callbacks can read it without taking mLock. load,
     * retryLoad, handleResponse and cancelLoad change it under mLock.
     */
    private volatile CoreLoadStatus mCoreLoadStatus = CoreLoadStatus.NOTLOADED;
    private volatile CreatableCoreError mCoreError = null;
    private volatile Throwable mLoadUserDefinedFailure;

    /**
     * Replaced each time a request is handed out, so cancelLoad cancels the latest one.
     */
    private volatile JavaCoreRequest mPendingRequest;

    private final Object mLock = new Object();

    @Override
    public void load() {
        loadOrRetryLoad(false);
    }

    /**
     * The state is checked and changed under the lock, but startLoading or invokeDoneLoading runs
     * only after the lock is released. A call while LOADING does nothing because the running load
     * will report. A call after LOADED or FAILEDTOLOAD just repeats the done callback with the
     * stored error.
     */
    private void loadOrRetryLoad(boolean isRetry) {
        boolean shouldStartLoading = false;
        boolean invokeDoneLoading = false;

        synchronized (mLock) {
            switch (mCoreLoadStatus) {
                case NOTLOADED:
                    mCoreLoadStatus = CoreLoadStatus.LOADING;
                    shouldStartLoading = true;
                    break;
                case LOADING:
                    break;
                default:
                    invokeDoneLoading = true;
                    break;
            }
        }

        if (shouldStartLoading) {
            startLoading(isRetry);
        }
        else if (invokeDoneLoading) {
            invokeDoneLoading();
        }
    }

    @Override
    public void retryLoad() {
        synchronized (mLock) {
            // Only a failed load is reset. A retry while LOADING or LOADED behaves like load.
            if (mCoreLoadStatus == CoreLoadStatus.FAILEDTOLOAD) {
                mCoreLoadStatus = CoreLoadStatus.NOTLOADED;
                mCoreError = null;
                mLoadUserDefinedFailure = null;
            }
        }

        loadOrRetryLoad(true);
    }

    protected abstract void startLoading(boolean isRetry);

    public void handleResponse(final Throwable loadUserDefinedFailure) {
        synchronized (mLock) {
            // A response that arrives after a cancel finds FAILEDTOLOAD and is ignored, so the
            // cancel error is kept and listeners are not notified twice.
            if (mCoreLoadStatus != CoreLoadStatus.LOADING) {
                return;
            }
            // A null failure means success. For example, handleResponse(null) sets LOADED with no
            // error, while any Throwable becomes the load error and sets FAILEDTOLOAD.
            mLoadUserDefinedFailure = loadUserDefinedFailure;
            if (mLoadUserDefinedFailure != null) {
                mCoreError = new CreatableCoreError(loadUserDefinedFailure);
                mCoreLoadStatus = CoreLoadStatus.FAILEDTOLOAD;
            }
            else {
                mCoreError = null;
                mCoreLoadStatus = CoreLoadStatus.LOADED;
            }
        }

        invokeLoadStatusChanged();
        invokeDoneLoading();
    }

    protected final void invokeLoadStatusChanged() {
        // Throws NullPointerException if setLoadStatusChangedCallback was never called.
        mCoreLoadStatusChangedCallbackListener.loadStatusChanged(mCoreLoadStatus);
    }

    @Override
    public void cancelLoad() {
        boolean shouldCancelLoad = false;

        synchronized (mLock) {
            // Only a load in progress can be cancelled; in any other state this method does
            // nothing.
            if (mCoreLoadStatus == CoreLoadStatus.LOADING) {
                shouldCancelLoad = true;
                mCoreLoadStatus = CoreLoadStatus.FAILEDTOLOAD;
                mCoreError = new CreatableCoreError(CoreErrorType.COMMONUSERCANCELED.getValue(), CoreErrorDomainType.ARCGISRUNTIME, "User canceled.");
            }
        }

        if (shouldCancelLoad) {
            // Read once into a local because another thread may replace the volatile field.
            final JavaCoreRequest pendingRequest = mPendingRequest;
            if (pendingRequest != null) {
                pendingRequest.onCancelRequest();
            }

            invokeLoadStatusChanged();
            invokeDoneLoading();
        }
    }

    /**
     * Invoke the doneLoading() method of the registered CoreDoneLoadingCallbackListener with the current load
     * error. Subclasses may override this to notify additional listeners; the error is available from
     * getLoadError().
     */
    protected void invokeDoneLoading() {
        mCoreDoneLoadingCallbackListener.doneLoading(mCoreError);
    }

    protected final void invokeRequestRequired() {
        // Stored before the listener sees it, so a cancel issued from inside requestRequired
        // already finds this request.
        mPendingRequest = new JavaCoreRequest();
        mCoreRequestRequiredCallbackListener.requestRequired(mPendingRequest);
    }

    @Override
    public void setRequestRequiredCallback(final CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        mCoreRequestRequiredCallbackListener = requestRequiredCallbackListener;
    }

    @Override
    public void setDoneLoadingCallback(final CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        mCoreDoneLoadingCallbackListener = doneLoadingCallbackListener;
    }

    @Override
    public void setLoadStatusChangedCallback(final CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        mCoreLoadStatusChangedCallbackListener = loadStatusChangedCallbackListener;
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return mCoreLoadStatus;
    }

    @Override
    public CoreError getLoadError() {
        return mCoreError;
    }

    /**
     * Sets the state directly, without the lock and without any callback.
     */
    public void setLoadStateLoaded() {
        mCoreLoadStatus = CoreLoadStatus.LOADED;
    }

}
