/*
 * A loadable portal whose completion also notifies the done listeners registered by portal
 * children. The child list is emptied on each notification, so a child listener is called once and
 * must be added again for a later load.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class JavaCorePortal extends JavaCoreLoadable {

    /**
     * Guarded by its own monitor, not by the base class lock.
     */
    private final List<CoreDoneLoadingCallbackListener> mPortalChildDoneListeners = new ArrayList<>();

    public void addDoneLoadingListenerFromChild(CoreDoneLoadingCallbackListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        synchronized (mPortalChildDoneListeners) {
            mPortalChildDoneListeners.add(listener);
        }
    }

    public void removeDoneLoadingListenerFromChild(CoreDoneLoadingCallbackListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        synchronized (mPortalChildDoneListeners) {
            mPortalChildDoneListeners.remove(listener);
        }
    }

    @Override
    protected void startLoading(boolean isRetry) {
        invokeLoadStatusChanged();
        invokeRequestRequired();
    }

    @Override
    protected void invokeDoneLoading() {
        List<CoreDoneLoadingCallbackListener> childDoneListeners = new ArrayList<>();

        // Copy and clear the child listeners under the lock, then notify them outside of it, so listeners
        // added while notifying are kept for the next load.
        synchronized (mPortalChildDoneListeners) {
            childDoneListeners.addAll(mPortalChildDoneListeners);
            mPortalChildDoneListeners.clear();
        }

        // Each child gets the same error as the portal, null on success, and is notified before
        // the portal's own done listener.
        for (CoreDoneLoadingCallbackListener listener : childDoneListeners) {
            listener.doneLoading(getLoadError());
        }

        super.invokeDoneLoading();
    }

}
