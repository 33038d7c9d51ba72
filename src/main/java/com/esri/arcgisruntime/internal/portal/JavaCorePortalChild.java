/*
 * A loadable that loads its parent portal first and only then asks for its own request.
 * startLoading registers a one-shot listener on the parent and then starts or retries the parent's
 * load. When the parent succeeds, the child requests its own data; when the parent fails, the
 * child fails with the parent's error. setParentCorePortal must be called before load or
 * retryLoad.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class JavaCorePortalChild extends JavaCoreLoadable {

    private JavaCorePortal mParentCorePortal;

    /**
     * True while waiting for the parent. getAndSet(false) lets only one of the parent callback and
     * cancelLoad act on a given wait.
     */
    private final AtomicBoolean mIsParentCorePortalLoadPending = new AtomicBoolean(false);

    private final CoreDoneLoadingCallbackListener mParentPortalDoneLoadingListener = new CoreDoneLoadingCallbackListener() {
        @Override
        public void doneLoading(final CoreError loadError) {
            if (mIsParentCorePortalLoadPending.getAndSet(false)) {
                if (loadError == null) {
                    loadThis();
                }
                else {
                    // Uses the original failure carried by the parent's error if there is one;
                    // otherwise the error is wrapped in an ArcGISRuntimeException.
                    Throwable loadUserDefinedFailure = (Throwable) loadError.getUserDefinedFailure();
                    if (loadUserDefinedFailure == null) {
                        loadUserDefinedFailure = ArcGISRuntimeException.createFromInternal(loadError);
                    }
                    handleResponse(loadUserDefinedFailure);
                }
            }
        }
    };

    @Override
    public void load() {
        if (mParentCorePortal == null) {
            throw new IllegalStateException("Portal must be set");
        }

        super.load();
    }

    @Override
    public void retryLoad() {
        if (mParentCorePortal == null) {
            throw new IllegalStateException("Portal must be set");
        }

        super.retryLoad();
    }

    @Override
    public void cancelLoad() {
        // Detaches the listener and cancels the parent only while the parent load is still
        // pending. Once the parent has finished, only the child's own load is cancelled.
        if (mIsParentCorePortalLoadPending.getAndSet(false)) {
            mParentCorePortal.removeDoneLoadingListenerFromChild(mParentPortalDoneLoadingListener);
            mParentCorePortal.cancelLoad();
        }

        super.cancelLoad();
    }

    @Override
    protected void startLoading(boolean isRetry) {
        invokeLoadStatusChanged();

        // The flag and listener are set before calling the parent, because a parent that has
        // already finished calls its done listeners synchronously from load.
        mIsParentCorePortalLoadPending.set(true);

        mParentCorePortal.addDoneLoadingListenerFromChild(mParentPortalDoneLoadingListener);

        if (isRetry) {
            mParentCorePortal.retryLoad();
        }
        else {
            mParentCorePortal.load();
        }
    }

    private void loadThis() {
        invokeRequestRequired();
    }

    public void setParentCorePortal(JavaCorePortal parentCorePortal) {
        mParentCorePortal = parentCorePortal;
    }
}
