/*
 * Wraps a native layer object held as a raw handle and forwards nearly every getter, setter and
 * action to a static native method that takes that handle. The static createFromHandle reads the
 * native object type and hands the handle to the matching subclass factory, so callers get the
 * most specific wrapper. For each of five events, registering a listener first removes any
 * previous registration, then keeps the listener weakly and registers this wrapper with native
 * code, which later calls the matching protected on* method. dispose and finalize share one
 * guarded teardown that removes every native callback registration before destroying the native
 * object, and runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayer implements CoreInstanceId, CoreLayerContent, CoreLoadable {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

	/**
	 * Set by the first disposeInner call through compareAndSet, so the teardown runs once even if
	 * dispose and finalize both run or two threads dispose together.
	 */
	private final AtomicBoolean mDisposed;

    /**
     * Listeners are held weakly; each field is null until its setter gets a non-null listener and
     * goes back to null when that callback is disposed.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;
    private WeakReference<CoreVisibilityChangedCallbackListener> mVisibilityChangedCallbackListener;    
    /**
     * Registration handles returned by the nativeSet*Callback methods; zero means nothing is
     * registered, and a non-zero value is what the matching nativeDestroyLayer*Callback needs to
     * remove it.
     */
    private long mDoneLoadingCallbackHandle;
    private long mLoadStatusChangedCallbackHandle;
    private long mRequestRequiredCallbackHandle;
    private long mSubLayerContentChangedCallbackHandle;
    private long mVisibilityChangedCallbackHandle;

	/**
	 * Native object handle; zero before setHandle is called and after disposal, in which case
	 * getters pass zero to native code.
	 */
	protected long mHandle;
    /**
     * Lazily filled by getInstanceId; volatile so a value stored by one thread is seen by others.
     */
    private volatile Long mInstanceId;

    /**
     * Returns null for a zero handle and never builds a plain CoreLayer; for example, a handle
     * whose native type code maps to FEATURELAYER comes back as the wrapper made by
     * CoreFeatureLayer.createCoreFeatureLayerFromHandle.
     */
    public static CoreLayer createFromHandle(long handle) {
        CoreLayer layer = null;
        if (handle != 0) {
            CoreLayerType objectType = CoreLayerType.fromValue(nativeGetObjectType(handle));
            switch (objectType) {
                case ENCLAYER:
                    layer = CoreENCLayer.createCoreENCLayerFromHandle(handle);
                    break;
                case KMLLAYER:
                    layer = CoreKMLLayer.createCoreKMLLayerFromHandle(handle);
                    break;
                case OGC3DTILESLAYER:
                    layer = CoreOGC3DTilesLayer.createCoreOGC3DTilesLayerFromHandle(handle);
                    break;
                case WMSLAYER:
                    layer = CoreWMSLayer.createCoreWMSLayerFromHandle(handle);
                    break;
                case WMTSLAYER:
                    layer = CoreWMTSLayer.createCoreWMTSLayerFromHandle(handle);
                    break;
                case ANNOTATIONLAYER:
                    layer = CoreAnnotationLayer.createCoreAnnotationLayerFromHandle(handle);
                    break;
                case ARCGISMAPIMAGELAYER:
                    layer = CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(handle);
                    break;
                case ARCGISSCENELAYER:
                    layer = CoreArcGISSceneLayer.createCoreArcGISSceneLayerFromHandle(handle);
                    break;
                case ARCGISTILEDLAYER:
                    layer = CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(handle);
                    break;
                case ARCGISVECTORTILEDLAYER:
                    layer = CoreArcGISVectorTiledLayer.createCoreArcGISVectorTiledLayerFromHandle(handle);
                    break;
                case BINGMAPSLAYER:
                    layer = CoreBingMapsLayer.createCoreBingMapsLayerFromHandle(handle);
                    break;
                case DIMENSIONLAYER:
                    layer = CoreDimensionLayer.createCoreDimensionLayerFromHandle(handle);
                    break;
                case DYNAMICENTITYLAYER:
                    layer = CoreDynamicEntityLayer.createCoreDynamicEntityLayerFromHandle(handle);
                    break;
                case FEATURECOLLECTIONLAYER:
                    layer = CoreFeatureCollectionLayer.createCoreFeatureCollectionLayerFromHandle(handle);
                    break;
                case FEATURELAYER:
                    layer = CoreFeatureLayer.createCoreFeatureLayerFromHandle(handle);
                    break;
                case GROUPLAYER:
                    layer = CoreGroupLayer.createCoreGroupLayerFromHandle(handle);
                    break;
                case IMAGETILEDLAYER:
                    layer = CoreImageTiledLayer.createCoreImageTiledLayerFromHandle(handle);
                    break;
				case INTEGRATEDMESHLAYER:
					layer = CoreIntegratedMeshLayer.createCoreIntegratedMeshLayerFromHandle(handle);
					break;
                case MOBILEBASEMAPLAYER:
                    layer = CoreMobileBasemapLayer.createCoreMobileBasemapLayerFromHandle(handle);
                    break;
                case OPENSTREETMAPLAYER:
                    layer = CoreOpenStreetMapLayer.createCoreOpenStreetMapLayerFromHandle(handle);
                    break;
                case POINTCLOUDLAYER:
                    layer = CorePointCloudLayer.createCorePointCloudLayerFromHandle(handle);
                    break;
                case RASTERLAYER:
                    layer = CoreRasterLayer.createCoreRasterLayerFromHandle(handle);
                    break;
                case SERVICEIMAGETILEDLAYER:
                    layer = CoreServiceImageTiledLayer.createCoreServiceImageTiledLayerFromHandle(handle);
                    break;
                case SUBTYPEFEATURELAYER:
                    layer = CoreSubtypeFeatureLayer.createCoreSubtypeFeatureLayerFromHandle(handle);
                    break;
                case UNKNOWNLAYER:
                    layer = CoreUnknownLayer.createCoreUnknownLayerFromHandle(handle);
                    break;
                case UNSUPPORTEDLAYER:
                    layer = CoreUnsupportedLayer.createCoreUnsupportedLayerFromHandle(handle);
                    break;
                case WEBTILEDLAYER:
                    layer = CoreWebTiledLayer.createCoreWebTiledLayerFromHandle(handle);
                    break;
                // A CoreLayerType constant with no case above throws instead of falling back to a
                // base-class wrapper, so a new layer type needs its own case here.
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }
        return layer;
    }

	/**
	 * Builds a base-class wrapper with no type dispatch; the returned wrapper destroys the handle
	 * when it is disposed or finalized, so the caller must not destroy it separately.
	 */
	public static CoreLayer createCoreLayerFromHandle(long handle) {
        CoreLayer wrapper = null;
        if (handle != 0) {
			wrapper = new CoreLayer();
			if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
        return wrapper;
	}

	/**
	 * Leaves mHandle at zero; the factories attach the native object afterwards through setHandle.
	 */
	protected CoreLayer() {
		mDisposed = new AtomicBoolean(false);
	}
	
	public long getHandle() {
		return mHandle;
	}
	
    public String getAttribution() {
        String retVal = null;
        // The native side returns the text as UTF-8 bytes; a null array yields a null result and
        // no exception is raised.
        byte[] byteArray = nativeGetAttribution(getHandle());
		if (byteArray != null) {
            try {
                // Create Java String from byte array.
                retVal = new String(byteArray, "UTF-8");
            } 
            catch (UnsupportedEncodingException exception) {
                // Rethrow impossible exception as ArcGISRuntimeException
                throw new ArcGISRuntimeException(
                    CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

	@Override
    public boolean getCanChangeVisibility() {
        return nativeGetCanChangeVisibility(getHandle());
    }
	
	public String getDescription() {
        String retVal = null;
        // Decoded the same way as getAttribution: null bytes give a null description.
        byte[] byteArray = nativeGetDescription(getHandle());
		if (byteArray != null) {
			try {
                // Create Java String from byte array.
                retVal = new String(byteArray, "UTF-8");
            } 
            catch (UnsupportedEncodingException exception) {
                // Rethrow impossible exception as ArcGISRuntimeException
				throw new ArcGISRuntimeException(
                    CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
		}
        return retVal;
	}

    public void setDescription(String description) {
        // The Java String is passed straight to native code; only the getters work with byte
        // arrays.
        nativeSetDescription(getHandle(), description);
    }

    public CoreEnvelope getFullExtent() {
        // Each call wraps the native extent handle in a new CoreEnvelope wrapper.
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }

    public String getId() {
        String retVal = null;
        // Same UTF-8 decoding as the other string getters; null bytes give a null id.
        byte[] byteArray = nativeGetId(getHandle());
        if (byteArray != null) {
            try {
                // Create Java String from byte array.
                retVal = new String(byteArray, "UTF-8");
            } 
            catch (UnsupportedEncodingException exception) {
                // Rethrow impossible exception as ArcGISRuntimeException
                throw new ArcGISRuntimeException(
                    CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    public void setId(String id) {
        nativeSetId(getHandle(), id);
    }

	@Override
	public Long getInstanceId() {
        // Two threads may both see null and both call native code, which only stores the value
        // twice; once set, the cached value is returned for the life of the wrapper, even after
        // dispose.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
	}

    public boolean getIsIdentifyEnabled() {
        return nativeGetIsIdentifyEnabled(getHandle());
    }

	@Override
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }
	
	@Override
    public void setIsVisible(boolean is_visible) {
        nativeSetIsVisible(getHandle(), is_visible);
    }

	public CoreItem getItem() {
        // Goes through CoreItem.createFromHandle rather than a fixed constructor, so the item
        // wrapper's class depends on that factory.
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));
	}

    /**
     * Returns an ArcGIS error object as a generic CoreError.
     */
	@Override
    public CoreError getLoadError() {
        // Wraps the native error handle each call; the caller gets a new CoreError wrapper for it.
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
    * Returns the current load status of the layer.
    */
	@Override
    public CoreLoadStatus getLoadStatus() {
        // The native int code is mapped through CoreLoadStatus.fromValue.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    /**
     * MaxScale is the maximum scale at which this layer is visible.
     */
    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

	public void setMaxScale(double max_scale) {
        // The value goes to native code unchanged; no range check is done on the Java side.
        nativeSetMaxScale(getHandle(), max_scale);
    }

    /**
     * MinScale is the minimum scale at which this layer is visible.
     */
    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

	public void setMinScale(double min_scale) {
        // Passed through unchanged, like setMaxScale; both limits are used together by native code
        // in isVisibleAtScale.
        nativeSetMinScale(getHandle(), min_scale);
    }

	@Override
    public String getName() {
        String retVal = null;
        // Same UTF-8 decoding as the other string getters; null bytes give a null name.
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null) {
            try {
                // Create Java String from byte array.
                retVal = new String(byteArray, "UTF-8");
            } 
            catch (UnsupportedEncodingException exception) {
                // Rethrow impossible exception as ArcGISRuntimeException
                throw new ArcGISRuntimeException(
                    CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

	/**
     * Returns the type of this layer.
     */
	public CoreLayerType getObjectType() {
		// Reads the same native type code that createFromHandle switches on.
		return CoreLayerType.fromValue(nativeGetObjectType(getHandle()));
    }

	/**
     * Opacity of the layer.
     */
	public float getOpacity() {
		return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float opacity) {
        // No clamping here; the float reaches native code as given.
        nativeSetOpacity(getHandle(), opacity);
    }

	@Override
    public boolean getShowInLegend() {
		return nativeGetShowInLegend(getHandle());        
	}

	@Override
    public void setShowInLegend(boolean show_in_legend) {
        nativeSetShowInLegend(getHandle(), show_in_legend);
    }

    /**
     * Returns the spatial reference of the layer.
     */
    public CoreSpatialReference getSpatialReference() {
		// Wraps the native spatial reference handle in a new wrapper each call.
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

	@Override
    public CoreArrayObservable getSubLayerContents() {
        // Returns an observable wrapper over the native collection of sub-layer contents, created
        // fresh on each call.
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
    }

	/**
     * Cancels a load that is in progress.
     */
	@Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

	public CoreLayer clone() {
        // The new native handle goes through the type dispatch in createFromHandle, so the clone's
        // wrapper class follows the native type of the new handle, not the Java class of this
        // instance.
        return createFromHandle(nativeClone(getHandle()));
    }

	/**
	 * Overloads rather than overrides Object.equals, and compares native objects by handle; a null
	 * argument is sent as handle zero.
	 */
	public boolean equals(CoreLayer other_layer) {
        long other_layer_handle = (other_layer != null ? other_layer.getHandle() : 0);
		return nativeEquals(getHandle(), other_layer_handle);
    }

	@Override
	public CoreTask fetchLegendInfos() {
        // Starts a native task and returns its wrapper; the legend results come through that task,
        // not from this call.
        return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));        
	}

    public long getHash() {
        // Native hash of the layer, separate from Java hashCode, which is not overridden here.
        return nativeGetHash(getHandle());
    }

    public static long invalidId() {
        // Static, so it needs no layer handle; it returns the native constant for an invalid id.
        return nativeInvalidId();
    }

	@Override
	public boolean isVisibleAtScale(double scale) {
        // Native code decides visibility for the given scale, using the min and max scales set
        // above.
        return nativeIsVisibleAtScale(getHandle(), scale);
    }

	/**
     * Loads this layer asynchronously.
     */
	@Override
    public void load() {
        // Returns at once; progress is reported through the load status and done loading
        // callbacks.
        nativeLoad(getHandle());
    }

	protected void onDoneLoading(long load_error) {
        // Wrap the handle here so it is not leaked when no listener is registered.
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        // The weak reference may already be cleared if the listener was garbage collected, which
        // is handled like no registration.
        CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null);
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        }
        // If nobody registered as a listener dispose the load_error wrapper.
        else if (load_error_wrapper != null) {
            load_error_wrapper.dispose();
        }
	}

	protected void onLoadStatusChanged(int load_status) {
        CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null);
        if (listener != null) {
            // The raw int from native code is mapped to CoreLoadStatus before it reaches the
            // listener.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
	}

	protected void onRequestRequired(long request) {
        // Wrap the handle here so it is not leaked when no listener is registered.
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null);
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        }
        // If nobody registered as a listener dispose the request wrapper.
        else if (request_wrapper != null) {
            request_wrapper.dispose();
        }
	}

	protected void onSubLayerContentChanged() {
        // Carries no data; the listener must read getSubLayerContents itself to see the change.
        CoreSubLayerContentChangedCallbackListener listener = (mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null);
        if (listener != null) {
            listener.subLayerContentChanged();
        }
	}

    protected void onVisibilityChanged(boolean layer_visibility) {
        // The boolean comes from native code as is; it is not checked against getIsVisible.
        CoreVisibilityChangedCallbackListener listener = (mVisibilityChangedCallbackListener != null ? mVisibilityChangedCallbackListener.get() : null);
        if (listener != null) {
            listener.visibilityChanged(layer_visibility);
        }
    }

    /**
     * Retries a load that previously failed.
     */
	@Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

	@Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // The old native registration is removed first so at most one is active; passing null
        // therefore just unregisters.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            // Hold the listener weakly so it can still be garbage collected.
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // Registers this wrapper, not the listener, so native code calls onDoneLoading on this
            // instance and the listener is looked up through the weak reference each time.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

	@Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            // Hold the listener weakly so it can still be garbage collected.
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            // Same order as setDoneLoadingCallback: old registration removed, then the weak
            // listener is stored before native registration.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

	@Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            // Hold the listener weakly so it can still be garbage collected.
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            // Stores the handle so disposeRequestRequiredCallback can remove this registration
            // later.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

	@Override
    public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener subLayerContentChangedCallbackListener) {
        disposeSubLayerContentChangedCallback();
        if (subLayerContentChangedCallbackListener != null) {
            // Hold the listener weakly so it can still be garbage collected.
            mSubLayerContentChangedCallbackListener = new WeakReference<CoreSubLayerContentChangedCallbackListener>(subLayerContentChangedCallbackListener);
            // Same registration sequence as the other callback setters.
            mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
        }
    }

    public void setVisibilityChangedCallback(CoreVisibilityChangedCallbackListener visibilityChangedCallbackListener) {
        disposeVisibilityChangedCallback();
        if (visibilityChangedCallbackListener != null) {
            // Hold the listener weakly so it can still be garbage collected.
            mVisibilityChangedCallbackListener = new WeakReference<CoreVisibilityChangedCallbackListener>(visibilityChangedCallbackListener);
            // Same registration sequence as the other callback setters.
            mVisibilityChangedCallbackHandle = nativeSetVisibilityChangedCallback(mHandle, this);
        }
    }

	@Override
    protected void finalize() throws Throwable {
        try {
            // Finalization covers wrappers that were never disposed; an exception is printed
            // instead of propagated so super.finalize still runs in the finally block.
            disposeInner();
		}
        catch (Exception exception) {
			System.err.println("Error - exception thrown in finalizer of CoreLayer.\n" + exception.getMessage());
            exception.printStackTrace();
		}
        finally {
            super.finalize();
        }
	}

	protected void setHandle(long handle) {
		// Only replaces the field; any earlier native handle is not destroyed here.
		mHandle = handle;
	}

	public void dispose() {
        // Safe to call more than once; only the first call does any teardown.
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks go first because their destroy calls still need the live mHandle.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later calls pass zero to native code instead of a destroyed
            // object's handle.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        // Each step below checks its own handle, so callbacks never registered are skipped.
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
        disposeSubLayerContentChangedCallback();
        disposeVisibilityChangedCallback();
    }

    private void disposeDoneLoadingCallback() {
        // Clears both the handle and the listener, so a later setDoneLoadingCallback or dispose
        // finds nothing left to remove.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            CoreLayer.nativeDestroyLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }    
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyLayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private void disposeSubLayerContentChangedCallback() {
        if (mSubLayerContentChangedCallbackHandle != 0) {
            nativeDestroyLayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
            mSubLayerContentChangedCallbackHandle = 0;
            mSubLayerContentChangedCallbackListener = null;
        }
    }
 
    private void disposeVisibilityChangedCallback() {
        if (mVisibilityChangedCallbackHandle != 0) {
            nativeDestroyLayerVisibilityChangedCallback(mHandle, mVisibilityChangedCallbackHandle);
            mVisibilityChangedCallbackHandle = 0;
            mVisibilityChangedCallbackListener = null;
        }
    }

	/**
	 * The native methods are static and take the handle explicitly; byte[] results are UTF-8 text,
	 * long results are native handles that callers wrap, and int results are enum codes.
	 */
	private static native void nativeCancelLoad(long handle);
	private static native long nativeClone(long handle);
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeEquals(long handle, long otherLayerHandle);
	private static native long nativeFetchLegendInfos(long handle);
	private static native byte[] nativeGetAttribution(long handle);
	private static native boolean nativeGetCanChangeVisibility(long handle);
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetFullExtent(long handle);
	private static native long nativeGetHash(long handle);
    private static native byte[] nativeGetId(long handle);
    private static native long nativeGetInstanceId(long handle);
	private static native boolean nativeGetIsIdentifyEnabled(long handle);	
	private static native boolean nativeGetIsVisible(long handle);
	private static native long nativeGetItem(long handle);	
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native double nativeGetMaxScale(long handle);
	private static native double nativeGetMinScale(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native int nativeGetObjectType(long handle);
	private static native float nativeGetOpacity(long handle);
	private static native boolean nativeGetShowInLegend(long handle);
	private static native long nativeGetSpatialReference(long handle);
	private static native long nativeGetSubLayerContents(long handle);	
	private static native long nativeInvalidId();
	private static native boolean nativeIsVisibleAtScale(long handle, double scale);
	private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
	private static native void nativeSetDescription(long handle, String description);
	/**
	 * The nativeSet*Callback methods receive this wrapper as an Object and return a registration
	 * handle, which is kept until the matching destroy call.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object layer);
    private static native void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle);
	private static native void nativeSetId(long handle, String id);
	private static native void nativeSetIsVisible(long handle, boolean isVisible);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object layer);
    private static native void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native void nativeSetMaxScale(long handle, double maxScale);
	private static native void nativeSetMinScale(long handle, double minScale);
	private static native void nativeSetName(long handle, String name);
	private static native void nativeSetOpacity(long handle, float opacity);
	private static native long nativeSetRequestRequiredCallback(long handle, Object layer);
    private static native void nativeDestroyLayerRequestRequiredCallback(long handle, long callbackHandle);
    private static native void nativeSetShowInLegend(long handle, boolean showInLegend);
	private static native long nativeSetSubLayerContentChangedCallback(long handle, Object layer);    
    private static native void nativeDestroyLayerSubLayerContentChangedCallback(long handle, long callbackHandle);
    private static native long nativeSetVisibilityChangedCallback(long handle, Object layer);
    private static native void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle);
}
