package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An ArcGIS service sublayer.
 */
public class CoreArcGISSublayer implements CoreInstanceId, CoreLayerContent, CoreLoadable, CorePopupSource, CoreRemoteResource {

    static {
        // Loads the runtime before any native method of this class can run, so the first JNI call
        // never hits an uninitialized library.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Given a handle, this method creates the appropriate concrete specialization subclass instance.
     * @param handle Handle to the native peer used in JNI calls.
     * @return A specialization subclass of CoreArcGISSublayer or null if the handle is 0.
     */
    public static CoreArcGISSublayer createFromHandle(long handle) {
        // Null is only returned for handle 0. Any non-zero handle yields a wrapper of the native
        // object's concrete type, or throws.
        CoreArcGISSublayer result = null;
        if (handle != 0) {
            // The native object type decides the subclass. An int outside CoreArcGISSublayerType
            // makes fromValue throw before the switch is reached.
            CoreArcGISSublayerType type = CoreArcGISSublayerType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case ARCGISMAPIMAGESUBLAYER:
                    result = CoreArcGISMapImageSublayer.createCoreArcGISMapImageSublayerFromHandle(handle);
                    break;
                case ARCGISTILEDSUBLAYER:
                    result = CoreArcGISTiledSublayer.createCoreArcGISTiledSublayerFromHandle(handle);
                    break;
                case SUBTYPESUBLAYER:
                    result = CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(handle);
                    break;
                default:
                    // UNKNOWN (-1) lands here too, so a handle of unknown type throws instead of
                    // getting a base-class wrapper.
                    throw new UnsupportedOperationException ("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return result;
    }

    /**
     * Creates a CoreArcGISSublayer from a handle.
     * @param handle Handle to the native peer used in JNI calls.
     * @return A CoreArcGISSublayer or null if the handle is 0.
     */
    public static CoreArcGISSublayer createCoreArcGISSublayerFromHandle(long handle) {
        // Builds a plain base-class wrapper whatever the native type is. Use createFromHandle when
        // the concrete subtype matters.
        CoreArcGISSublayer result = null;
        if (handle != 0) {
            result = new CoreArcGISSublayer();
            // A wrapper whose constructor already made its own native object releases it here,
            // before taking the given handle. The empty constructor leaves mHandle at 0.
            if (result.mHandle != 0) {
                result.nativeDestroy(result.mHandle);
            }
            // From here the wrapper owns the handle. dispose or finalize will destroy it, so the
            // caller must not destroy it separately.
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreArcGISSublayer() {
    }

    /**
     * Flipped once by compareAndSet, so the native object is destroyed at most once, even if
     * dispose and finalize overlap.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * A value of 0 means no native object. It is 0 before setHandle and again after dispose.
     */
    protected long mHandle;

    /**
     * @return The handle of the native object that's used in JNI calls.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * @return Returns true if the visibility of this layer can be changed, and otherwise false.
     */
    @Override
    public boolean getCanChangeVisibility() {
        return nativeGetCanChangeVisibility(getHandle());
    }

    /**
     * @return The SQL where clause used to filter results.
     */
    public String getDefinitionExpression() {
        String retVal = null;
        // The native side returns UTF-8 bytes. A null array gives a null result, not an empty
        // string.
        byte[] byteArray = nativeGetDefinitionExpression(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this wrap into
                // ArcGISRuntimeException is not reached in practice.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * @return The identifier for this sublayer in the parent layer.
     */
    public long getId() {
        return nativeGetId(getHandle());
    }

    /**
     * Volatile so a value cached by one thread is seen by others. Two threads may both fetch on
     * first use, and the last write is kept.
     */
    private volatile Long mInstanceId;

    /**
     * @return An ID that uniquely identifies this instance.
     */
    @Override
    public Long getInstanceId(){
        // The native id is fetched only while the cache is null. After the first call every later
        // call returns the same Long.
        if (mInstanceId == null)
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        return mInstanceId;
    }

    /**
     * @return Indicates whether or not pop-up is enabled for this object.
     */
    @Override
    public boolean getIsPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    /**
     * Indicates whether or not pop-up is enabled for this object.
     * @param is_popup_enabled true to enable pop-ups for this object; otherwise, false.
     */
    @Override
    public void setIsPopupEnabled(boolean is_popup_enabled) {
        nativeSetIsPopupEnabled(getHandle(), is_popup_enabled);
    }

    /**
     * @return Whether the layer is displayed in the map or hidden.
     */
    @Override
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    /**
     * Indicates whether to display the layer in the map (true) or not (false).
     * @param is_visible true indicates the layer is visible.
     */
    @Override
    public void setIsVisible(boolean is_visible) {
        nativeSetIsVisible(getHandle(), is_visible);
    }

    /**
     * @return Indicates whether labels are enabled for this sublayer.
     */
    public boolean getLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    /**
     * @return An error for the most recent load failure.
     */
    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * @return The load status of the sub layer.
     */
    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    /**
     * @return Gets sublayer information from the map service. Returns null if the sublayer info was not retrieved.
     */
    public CoreArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
        return CoreArcGISMapServiceSublayerInfo.createCoreArcGISMapServiceSublayerInfoFromHandle(nativeGetMapServiceSublayerInfo(getHandle()));
    }

    /**
     * @return The maximum scale for the layer.
     */
    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    /**
     * @return The minimum scale for the layer.
     */
    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    /**
     * @return The sublayer name.
     */
    @Override
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * @return The type of the object at runtime.
     */
    public CoreArcGISSublayerType getObjectType() {
        return CoreArcGISSublayerType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * @return The opacity ranging from 0.0 to 1.0.
     */
    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    /**
     * @return Gets the CorePopupDefinition for this object.
     */
    @Override
    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    /**
     * Sets the popup definition for this object.
     * @param popup_definition The popup definition.
     */
    @Override
    public void setPopupDefinition(CorePopupDefinition popup_definition) {
        // A null definition is passed as handle 0.
        nativeSetPopupDefinition(getHandle(), (popup_definition != null) ? popup_definition.getHandle() : 0/*nullptr*/);
    }

    /**
     * @return The renderer.
     */
    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    /**
     * @return Whether the symbols are scaled to the map.
     */
    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    /**
     * @return Indicates whether to show the layer in the legend.
     */
    @Override
    public boolean getShowInLegend() {
        return nativeGetShowInLegend(getHandle());
    }

    /**
     * Sets whether or not to show the layer in the legend.
     * @param show_in_legend true to show the layer in the legend.
     */
    @Override
    public void setShowInLegend(boolean show_in_legend) {
        nativeSetShowInLegend(getHandle(), show_in_legend);
    }

    /**
     * @return The CoreArrayObservable containing the sublayer contents of this sublayer.
     */
    @Override
    public CoreArrayObservable getSubLayerContents() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
    }

    /**
     * @return The sublayers.
     */
    public CoreVector getSublayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSublayers(getHandle()));
    }

    /**
     * Sets the sub layers.
     * @param sublayers The sublayers.
     */
    public void setSublayers(CoreVector sublayers) {
        // A null vector is passed as handle 0.
        nativeSetSublayers(getHandle(), (sublayers != null) ? sublayers.getHandle() : 0/*nullptr*/);
    }

    /**
     * Cancels the currently running load operation. This should be used when the load operation is no longer needed (e.g. when the application is no longer waiting on the object that is loading).
     */
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * @return The clone.
     */
    @Override
    public CoreArcGISSublayer clone() {
        // Goes through createFromHandle, so a clone of a tiled or subtype sublayer keeps its
        // concrete class. The caller owns the new native object.
        return CoreArcGISSublayer.createFromHandle(nativeClone(getHandle()));
    }

    /**
     * @param other The other sublayer.
     * @return true if both wrap equal native objects.
     */
    public boolean equals(CoreArcGISSublayer other) {
        // This overloads equals and does not override Object.equals, so hash collections still
        // compare by identity. A null argument is compared as handle 0.
        return nativeEquals(getHandle(), (other != null) ? other.getHandle() : 0/*nullptr*/);
    }

    /**
     * @return A task that fetches the legend infos of the sublayer.
     */
    @Override
    public CoreTask fetchLegendInfos() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
    }

    /**
     * Indicates whether the layer is visible at the given scale.
     * @param scale The scale.
     * @return true if the layer is visible at the given scale, false otherwise.
     */
    @Override
    public boolean isVisibleAtScale(double scale) {
        return nativeIsVisibleAtScale(getHandle(), scale);
    }

    /**
     * Initiates the load operation.
     */
    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    // CoreDoneLoadingCallbackListener callback
    private long mDoneLoadingCallbackHandle;
    /**
     * Held weakly, so the native registration does not keep the listener alive. Once it is
     * collected, events are dropped.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    // Called from native code when loading is done.
    protected void onDoneLoading(long load_error) {
        // Wrapped before the listener check, so the error handle is always owned by someone. The
        // listener takes it, or it is disposed below.
        final CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        final CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null ) {
            // Call the callback listener.
            listener.doneLoading(load_error_wrapper);
        } else {
            // The listener has been deleted. Clean up.
            if (load_error_wrapper != null)
                load_error_wrapper.dispose();
        }
    }

    // CoreLoadStatusChangedCallbackListener callback
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    // Called from native code when the load status changes.
    protected void onLoadStatusChanged(int load_status) {
        // The status arrives as a native int. A value unknown to CoreLoadStatus makes fromValue
        // throw inside this callback.
        final CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null ) {
            // Call the callback listener.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    // CoreRequestRequiredCallbackListener callback
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    // Called from native code when a request is required.
    protected void onRequestRequired(long request) {
        // Same ownership rule as onDoneLoading. The request goes to the listener, or it is
        // disposed when the listener is gone.
        final CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        final CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null ) {
            // Call the callback listener.
            listener.requestRequired(request_wrapper);
        } else {
            // The listener has been deleted. Clean up.
            if (request_wrapper != null)
                request_wrapper.dispose();
        }
    }

    // CoreSubLayerContentChangedCallbackListener callback
    private long mSubLayerContentChangedCallbackHandle;
    private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;

    // Called from native code when the sublayer contents change.
    protected void onSubLayerContentChanged() {
        final CoreSubLayerContentChangedCallbackListener listener = mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null;
        if (listener != null ) {
            // Call the callback listener.
            listener.subLayerContentChanged();
        }
    }

    /**
     * Clears the error regarding the previous failed load operation and reloads the layer
     */
    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Registers a listener to be called when the load operation completes (either successfully or with error). Setting a callback will dispose any previously set callback for this object.
     * @param doneLoadingCallbackListener The done loading callback listener.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // The old registration is removed first, so at most one native callback of this kind is
        // live. Passing null only unregisters.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // The registration handle is stored so disposeDoneLoadingCallback can remove it later.
            // Registering after dispose passes handle 0.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * Registers a listener to be called when the load status of the Loadable object changes. Setting a callback will dispose any previously set callback for this object.
     * @param loadStatusChangedCallbackListener The load status changed callback listener.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * Registers a listener to be called when a request is required. Setting a callback will dispose any previously set callback for this object.
     * @param requestRequiredCallbackListener The request required callback listener.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    /**
     * Registers a listener to be called when the sublayer contents change. Setting a callback will dispose any previously set callback for this object.
     * @param subLayerContentChangedCallbackListener The sub layer content changed callback listener.
     */
    @Override
    public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener subLayerContentChangedCallbackListener) {
        disposeSubLayerContentChangedCallback();
        if (subLayerContentChangedCallbackListener != null) {
            mSubLayerContentChangedCallbackListener = new WeakReference<CoreSubLayerContentChangedCallbackListener>(subLayerContentChangedCallbackListener);
            mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
        }
    }

    /**
     * Runs disposeInner for wrappers that were never disposed. Since mDisposed guards it, an
     * earlier dispose makes this a no-op.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // Exceptions are logged and swallowed so super.finalize in the finally block still
            // runs.
            System.err.println("Error - exception thrown in finalizer of CoreArcGISSublayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Only stores the value. It neither destroys nor releases a handle already held, which is why
     * the factories do that first.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Safe to call repeatedly. Only the first call releases anything.
     */
    public void dispose() {
        disposeInner();
    }

    // Releases the callbacks and the native object once.
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed first because their removal still needs the live mHandle.
            // After nativeDestroy it would be stale.
            disposeCallbacks();
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // Zeroed so that later getters pass 0 to native code instead of a handle that was
            // freed.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
        disposeSubLayerContentChangedCallback();
    }

    private void disposeDoneLoadingCallback() {
        // A callback handle of 0 means nothing is registered. Clearing the handle and the listener
        // makes a second call a no-op.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyArcGISSublayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyArcGISSublayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyArcGISSublayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private void disposeSubLayerContentChangedCallback() {
        if (mSubLayerContentChangedCallbackHandle != 0) {
            nativeDestroyArcGISSublayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
            mSubLayerContentChangedCallbackHandle = 0;
            mSubLayerContentChangedCallbackListener = null;
        }
    }

    private static native void nativeCancelLoad(long handle);
    private static native long nativeClone(long handle);
    /**
     * Protected so the subclass factories can release a handle their constructor created.
     */
    protected static native void nativeDestroy(long handle);
    private static native boolean nativeEquals(long handle, long other_handle);
    private static native long nativeFetchLegendInfos(long handle);
    private static native boolean nativeGetCanChangeVisibility(long handle);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native long nativeGetId(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsPopupEnabled(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native boolean nativeGetLabelsEnabled(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetMapServiceSublayerInfo(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native float nativeGetOpacity(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native boolean nativeGetScaleSymbols(long handle);
    private static native boolean nativeGetShowInLegend(long handle);
    private static native long nativeGetSubLayerContents(long handle);
    private static native long nativeGetSublayers(long handle);
    private static native boolean nativeIsVisibleAtScale(long handle, double scale);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
    private static native void nativeDestroyArcGISSublayerDoneLoadingCallback(long handle, long callback_handle);
    private static native void nativeSetIsPopupEnabled(long handle, boolean is_popup_enabled);
    private static native void nativeSetIsVisible(long handle, boolean is_visible);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
    private static native void nativeDestroyArcGISSublayerLoadStatusChangedCallback(long handle, long callback_handle);
    private static native void nativeSetPopupDefinition(long handle, long popup_definition_handle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
    private static native void nativeDestroyArcGISSublayerRequestRequiredCallback(long handle, long callback_handle);
    private static native void nativeSetShowInLegend(long handle, boolean show_in_legend);
    private static native long nativeSetSubLayerContentChangedCallback(long handle, Object listener);
    private static native void nativeDestroyArcGISSublayerSubLayerContentChangedCallback(long handle, long callback_handle);
    private static native void nativeSetSublayers(long handle, long sublayers_handle);

}
