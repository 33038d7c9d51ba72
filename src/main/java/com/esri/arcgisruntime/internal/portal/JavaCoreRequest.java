/*
 * A request handed to load listeners; cancelling it is forwarded to a cancel callback, if one has
 * been set.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public final class JavaCoreRequest extends CoreRequest {

    private volatile CoreCancelRequestCallbackListener mCancelRequestCallbackListener;

    @Override
    public void setCancelRequestCallback(final CoreCancelRequestCallbackListener cancelRequestCallbackListener) {
        mCancelRequestCallbackListener = cancelRequestCallbackListener;
    }

    @Override
    protected void onCancelRequest() {
        // Read once into a local so a concurrent setCancelRequestCallback cannot change it between
        // the null check and the call.
        final CoreCancelRequestCallbackListener cancelRequestCallbackListener = mCancelRequestCallbackListener;
        if (cancelRequestCallbackListener != null) {
            cancelRequestCallbackListener.cancelRequest();
        }
    }

}
