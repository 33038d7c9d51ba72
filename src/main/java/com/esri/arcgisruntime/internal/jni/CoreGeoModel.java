package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geo model handle. The wrapper owns that handle: dispose() or finalization
 * destroys it, and afterwards the handle is 0.
 */
public class CoreGeoModel implements CoreInstanceId, CoreLoadable {

    static {
        // Runs once, when the class is first loaded, so the runtime environment is initialized
        // before any native method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
    };

    /**
     * Returns null for a 0 handle. Otherwise it asks the native object for its type, so a map
     * handle becomes a CoreMap and a scene handle becomes a CoreScene rather than a bare
     * CoreGeoModel.
     */
    public static CoreGeoModel createFromHandle(long globalHandle)
    {
        CoreGeoModel retVal = null;
        if (0 != globalHandle)
        {
            int typeValue = nativeGetObjectType(globalHandle);
            // fromValue throws UnsupportedOperationException for an unknown native value, so the
            // switch only ever sees a real enum constant.
            CoreGeoModelType type = CoreGeoModelType.fromValue(typeValue);

            switch(type) {
                case MAP: retVal = CoreMap.createCoreMapFromHandle(globalHandle);
                    break;
                case SCENE: retVal = CoreScene.createCoreSceneFromHandle(globalHandle);
                    break;
                // This is reached only by a CoreGeoModelType constant that has no case here.
                // Adding a constant to the enum needs a matching case.
                default: throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "+type.toString());
            }
        }
        return retVal;
    }

    /**
    * reinterpret_cast native handle to CoreGeoModel Java object.
    *
    * This function should never be called by users, only by internal ArcGIS Runtime code
    *
    * @param handle - the native handle to cast
    *
    * @return returns a new CoreGeoModel object representing the native handle or null if the handle is 0
    *
    */
    public static CoreGeoModel createCoreGeoModelFromHandle(long handle) {
        // The returned wrapper takes ownership of the handle. The caller must not destroy the
        // handle itself or wrap it a second time, or it is destroyed twice.
        CoreGeoModel retVal = null;
        if (handle != 0) {
          retVal = new CoreGeoModel();
          if (retVal.mHandle != 0) {
            nativeDestroy(retVal.mHandle);
          }
          retVal.setHandle(handle);
        }
        return retVal;
    }

    protected CoreGeoModel() { }

    public long getHandle() {
        return mHandle;
      }

    /**
     * Represents the basemap for the web map or web scene, this is a convenience property to get/set the basemap of
     * the GeoModel operationalLayers. If operational layers are changed this property will be updated automatically.
     * If there is an error getting the base map (for example: a layer in an operational layer failed to load) this
     * property will be null
     *
     * returns basemap The basemap for the WebMap or WebScene
     *
     */
    public CoreBasemap getBasemap() {
        return CoreBasemap.createCoreBasemapFromHandle(nativeGetBasemap(getHandle()));    }

    /**
     * Sets the basemap as the base layer of the configuration.
     *
     * param basemap The basemap to add to the runtime
     *
     */
    public void setBasemap(CoreBasemap basemap) {
        // A null basemap is passed to native as handle 0. The other setters follow the same rule.
        nativeSetBasemap(getHandle(), basemap != null ? basemap.getHandle() : 0);    }

    /**
     * The bookmarks property provides a way to get or set a list of Bookmark objects.
     *
     * returns bookmarks An array of bookmarks
     *
     */
    public CoreVector getBookmarks() {
        return CoreVector.createCoreVectorFromHandle(nativeGetBookmarks(getHandle()));    }

    /**
     * The bookmarks property provides a way to get or set a list of Bookmark objects.
     *
     * param bookmarks An array of bookmarks
     *
     */
    public void setBookmarks(CoreVector bookmarks) {
        nativeSetBookmarks(getHandle(), bookmarks != null ? bookmarks.getHandle() : 0);    }

    /**
     * return floorDefinition The floor definition of this Core GeoModel.
     *
     */
    public CoreGeoModelFloorDefinition getFloorDefinition() {
        return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));    }

    /**
     * param floor_definition The floor definition of this Core GeoModel.
     *
     */
    public void setFloorDefinition(CoreGeoModelFloorDefinition floor_definition) {
        nativeSetFloorDefinition(getHandle(), floor_definition != null ? floor_definition.getHandle() : 0);    }

    /**
     * Provides access to the CoreFloorManager. Use the floor manager to determine which sites, facilities and
     * levels that should be visible based on the given map extent. The floor manager is constructed during
     * initialization based on the CoreFloorLayerDefinition read from the "floorInfo" property on an "undefined"
     * operational layer. If no CoreFloorLayerDefinition can be found, this property will return null.
     *
     * return The read/write floor manager.
     *
     */
    public CoreFloorManager getFloorManager() {
        return CoreFloorManager.createCoreFloorManagerFromHandle(nativeGetFloorManager(getHandle()));    }

    /**
     * Provides access to the Geotriggers Info for this Core GeoModel. The Geotriggers info represents information about what types of
     * feature layers and extents can be acted upon by the Geotriggers feed. The Geotriggers looks for geotriggers information
     * on the Item associated to the GeoModel. If this Item has Geotriggers information this property will return the geotriggerInfo.
     * Otherwise this property will return null.
     *
     */
    public CoreGeotriggersInfo getGeotriggersInfo() {
        return CoreGeotriggersInfo.createCoreGeotriggersInfoFromHandle(nativeGetGeotriggersInfo(getHandle()));    }

    /**
     * The initialViewpoint property represents hints that describe the initial viewpoint for this map or scene.
     * To get an explicit/actual viewpoint consider using initialViewpoint.current (CoreViewpoint).
     *
     * return initial_viewpoint An explicit/actual viewpoint
     *
     */
    public CoreViewpoint getInitialViewpoint() {
        return CoreViewpoint.createCoreViewpointFromHandle(nativeGetInitialViewpoint(getHandle()));    }

    /**
     * The initialViewpoint property represents hints that describe the initial viewpoint for this map or scene.
     * To get an explicit/actual viewpoint consider using initialViewpoint.current (CoreViewpoint).
     *
     * param initial_viewpoint An explicit/actual viewpoint
     *
     */
    public void setInitialViewpoint(CoreViewpoint initial_viewpoint) {
        nativeSetInitialViewpoint(getHandle(), initial_viewpoint != null ? initial_viewpoint.getHandle() : 0);    }

    /**
     * Provides a unique identifier for the object. This is useful because native handles are what we actually compare
     * to verify the uniqueness of the objects actual being represented and we do not have any handles until the
     * object is loaded.
     *
     * returnA unique instance id
     *
     */
    @Override
    public Long getInstanceId() {
        // The id is read from native once and then cached. It stays available after dispose, when
        // the handle is 0. The field is volatile so other threads see the cached value.
        if (null == mInstanceId)
        {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    private volatile Long mInstanceId;

    /**
     * Gets the portal item for map
     *
     * return portalItem
     *
     */
    public CoreItem getItem() {
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));    }

    /**
     * Sets the portal item of map
     *
     * param item Value to set
     *
     */
    public void setItem(CoreItem item) {
        nativeSetItem(getHandle(), item != null ? item.getHandle() : 0);    }

    /**
     * Gets the error from which content failed to load
     *
     * returns loadError
     *
     */
    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));    }

    /**
     * Defines the LoadSettings object with global default settings to apply to the layers in the map when they are loaded.
     * To apply settings to specific layers in the map, instantiate a LoadSettings class object and assign it to the layer's
     * loadSettings property. Any loadSettings assigned to a layer's loadSettings property will override any global settings
     *
     * return loadSettings
     *
     */
    public CoreLoadSettings getLoadSettings() {
        return CoreLoadSettings.createCoreLoadSettingsFromHandle(nativeGetLoadSettings(getHandle()));    }

    /**
     * Defines the LoadSettings object with global default settings to apply to the layers in the map when they are loaded.
     * To apply settings to specific layers in the map, instantiate a LoadSettings class object and assign it to the layer's
     * loadSettings property. Any loadSettings assigned to a layer's loadSettings property will override any global settings
     *
     * param load_settings load_settings to set
     *
     */
    public void setLoadSettings(CoreLoadSettings load_settings) {
        nativeSetLoadSettings(getHandle(), load_settings != null ? load_settings.getHandle() : 0);    }

    /**
     * Gets the load status
     *
     * returns loadStatus
     *
     */
    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));    }

    /**
     * Gets the object type
     *
     * returns geo_model_type
     *
     */
    public CoreGeoModelType getObjectType() {
        return CoreGeoModelType.fromValue(nativeGetObjectType(getHandle()));    }

    /**
     * Represents the operational layers for the web map or web scene. CoreLayer is always a leaf layer;
     * for example, CoreWmsLayer, CoreWfsLayer, CoreGeoPackageLayer.
     * Layers can be added to, removed from, and reordered within the CoreLayerList.
     *
     * returns These layers can be added to, removed from, and reordered within the CoreLayerList
     *
     */
    public CoreVector getOperationalLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOperationalLayers(getHandle()));    }

    /**
     * Represents the operational layers for the web map or web scene. CoreLayer is always a leaf layer;
     * for example, CoreWmsLayer, CoreWfsLayer, CoreGeoPackageLayer.
     * Layers can be added to, removed from, and reordered within the CoreLayerList.
     *
     * param operational_layers These layers can be added to, removed from, and reordered within the CoreLayerList
     *
     */
    public void setOperationalLayers(CoreVector operational_layers) {
        nativeSetOperationalLayers(getHandle(), operational_layers != null ? operational_layers.getHandle() : 0);    }

    /**
     * return layer_spatial_reference The spatial reference specified by the web layer item to use with the layer. The spatial reference of a layer is used to ensure consistent usage across different operational layers as well as with the initial viewpoint and the basemap in the same configuration.
     *
     */
    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));    }

    /**
     * Gets a list of stand-alone tables in the map or scene. CoreFeatureTables that are added to this list will be automatically loaded
     * by the load() method.
     *
     * return tables A list of stand-alone tables in the map or scene
     *
     */
    public CoreVector getTables() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));    }

    /**
     * Gets a list of stand-alone tables in the map or scene. CoreFeatureTables that are added to this list will be automatically loaded
     * by the load() method.
     *
     * param tables A list of stand-alone tables in the map or scene
     *
     */
    public void setTables(CoreVector tables) {
        nativeSetTables(getHandle(), tables != null ? tables.getHandle() : 0);    }

    /**
     * returns transportation_networks Layers that the CoreGeoModel contains.
     *
     */
    public CoreArray getTransportationNetworks() {
        return CoreArray.createFromHandle(nativeGetTransportationNetworks(getHandle()));    }

    /**
     * Gets the version of the save supported by the web scene
     *
     * returns version
     *
     */
    public String getVersion() {
        String retVal = null;
        // The native side returns UTF-8 bytes. Null bytes give a null result rather than an empty
        // string.
        byte[] byteArray = nativeGetVersion(getHandle());
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
              // UTF-8 is a charset every Java platform must support, so this exception is not
              // expected. It is still wrapped as a runtime error.
              throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return retVal;    }

    /**
     * Cancels the loading of this object.
     * This method will cancel any asynchronous load operation that is currently running. If the object is already loaded
     * then no action is taken. This will cancel the loading of this object and all of its sub-objects (for example,
     * all layers for a map or scene).
     *
     */
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public CoreGeoModel clone() {
        // The copy goes through createFromHandle, so cloning a map yields a CoreMap and cloning a
        // scene yields a CoreScene. The copy owns its own new native handle.
        return CoreGeoModel.createFromHandle(nativeClone(getHandle()));    }

    /**
     * Returns true if the underlying CoreGeoModel objects are equal.
     *
     */
    public boolean equals(CoreGeoModel other_geo_model) {
        // This overloads Object.equals rather than overriding it, so collections and hashing still
        // use identity. A null argument is compared as handle 0.
        return nativeEquals(getHandle(), other_geo_model != null ? other_geo_model.getHandle() : 0);    }

    /**
     * Begins loading asynchronously.
     *
     */
    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * param old_basemap The basemap that was replaced
     *
     */
    protected void onBasemapChanged(long old_basemap) {
        // The wrapper is built before the listener is looked up, so that it can be released when
        // nobody takes it. A 0 handle gives a null wrapper.
        CoreBasemap old_basemap_wrapper = CoreBasemap.createCoreBasemapFromHandle(old_basemap);
        final CoreBasemapChangedCallbackListener listener = mBasemapChangedCallbackListener != null ? mBasemapChangedCallbackListener.get() : null;
        // A listener that was never set, or that has been garbage collected, counts as absent,
        // because only a weak reference is held.
        if (listener != null) {
            // Once handed over, the wrapper belongs to the listener, which is then responsible for
            // disposing it.
            listener.basemapChanged(old_basemap_wrapper);
        } else if (old_basemap_wrapper != null) {
            // With no listener, the wrapper is disposed here so the native object is not leaked.
            old_basemap_wrapper.dispose();
        }
    }

    /**
     * Handles done loading during asynchronous load operation. This will be called when the asynchronous loading
     * operation has finished and is used to inform the implementing class of potential errors encountered. The
     * loadStatus property will be updated to indicate success or failure.
     *
     * param load_error An error that has occurred during load, or nullptr if no error occurred.
     *
     */
    protected void onDoneLoading(long load_error) {
        // Same ownership rule as onBasemapChanged: a listener takes the error wrapper, and
        // otherwise it is disposed here. A 0 handle, meaning no error, gives null.
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        final CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        } else if (load_error_wrapper != null) {
            load_error_wrapper.dispose();
        }
    }

    /**
     * Handles load status changed for asynchronous load operations. This method is invoked whenever the load status
     * type changes. This is called during the execution of the load method in order for the layer itself to update its
     * loadStatus property.
     *
     * param load_status new status type.
     *
     */
    protected void onLoadStatusChanged(int load_status) {
        // The status arrives as a plain int, so there is nothing to release when no listener is
        // present.
        final CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            // fromValue throws for an unknown status value, and the exception propagates into the
            // native callback.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    /**
     * This callback may come from a range of sources in the runtime.
     *
     *
     * param request The request object to be returned via the passed callback closure
     *
     */
    protected void onRequestRequired(long request) {
        // Same ownership rule: a listener takes the request wrapper, and otherwise it is disposed
        // here.
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        final CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        } else if (request_wrapper != null) {
            request_wrapper.dispose();
        }
    }

    /**
     * Retries the loading of this object this will cancel any asynchronous load operation that is currently running.
     * If the object is already loaded then no action is taken. This will cancel the loading of this
     * object and all of its sub-objects (for example: all layers for a map or scene).
     *
     */
    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    private long mBasemapChangedCallbackHandle;

    public void setBasemapChangedCallback(CoreBasemapChangedCallbackListener basemapChangedCallbackListener) {
        // Any earlier registration is removed first, so at most one native callback of this kind
        // is registered. Passing null only unregisters.
        disposeBasemapChangedCallback();
        if (basemapChangedCallbackListener != null)
        {
            // The listener is held weakly, so this object does not keep it alive. If the caller
            // drops it, callbacks later find no listener.
            mBasemapChangedCallbackListener = new WeakReference<>(basemapChangedCallbackListener);
            // The native side receives this object, not the listener, and calls back into
            // onBasemapChanged. The returned handle is needed to unregister.
            mBasemapChangedCallbackHandle = nativeSetBasemapChangedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreBasemapChangedCallbackListener> mBasemapChangedCallbackListener;

    private long mDoneLoadingCallbackHandle;

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // As with the basemap callback: earlier registration removed, listener held weakly, null
        // only unregisters.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null)
        {
            mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    private long mLoadStatusChangedCallbackHandle;

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        // As with the basemap callback: earlier registration removed, listener held weakly, null
        // only unregisters.
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null)
        {
            mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    private long mRequestRequiredCallbackHandle;

    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        // As with the basemap callback: earlier registration removed, listener held weakly, null
        // only unregisters.
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null)
        {
            mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are logged rather than rethrown, so a failing release cannot stop
            // super.finalize from running.
            disposeInner();
        }
        catch(Exception ex) {
          System.err.println("Error - exception thrown in finalizer of CoreGeoModel.\n" + ex.getMessage());
          ex.printStackTrace();
        }
        finally
        {
          super.finalize();
        }
    }
    protected void setHandle(long value) {
        mHandle = value;
    }

    /**
     * Holds 0 before a handle is set and after disposal. Every getter and setter passes it to
     * native unchanged.
     */
    protected long mHandle;

    /**
     * Ensures that dispose() and finalize() together destroy the native object at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
      // Only the first caller gets past this check. Later calls to dispose, or finalization after
      // an explicit dispose, do nothing.
      if (mDisposed.compareAndSet(false, true)) {
        // Callbacks are unregistered before the object is destroyed, because unregistering needs
        // the still-valid mHandle.
        disposeCallbacks();
        if (0 != getHandle()) {
          nativeDestroy(getHandle());
        }
        // Zeroing the handle means any later call passes 0 to native instead of a destroyed
        // handle.
        setHandle(0);
      }
    }

    private void disposeCallbacks() {
        disposeBasemapChangedCallback();
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeBasemapChangedCallback() {
        // A 0 handle means no callback is registered. Clearing both fields lets the next setter
        // start from a clean state.
        if (0 != mBasemapChangedCallbackHandle) {
          nativeDestroyGeoModelBasemapChangedCallback(mHandle, mBasemapChangedCallbackHandle);
          mBasemapChangedCallbackHandle = 0;
          mBasemapChangedCallbackListener = null;
        }
    }

    private void disposeDoneLoadingCallback() {
        if (0 != mDoneLoadingCallbackHandle) {
          nativeDestroyGeoModelDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
          mDoneLoadingCallbackHandle = 0;
          mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (0 != mLoadStatusChangedCallbackHandle) {
          nativeDestroyGeoModelLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
          mLoadStatusChangedCallbackHandle = 0;
          mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (0 != mRequestRequiredCallbackHandle) {
          nativeDestroyGeoModelRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
          mRequestRequiredCallbackHandle = 0;
          mRequestRequiredCallbackListener = null;
        }
    }

    protected static native void nativeDestroy(long handle);
    private static native long nativeGetBasemap(long globalHandle);
    private static native void nativeSetBasemap(long globalHandle, long basemapHandle);
    private static native long nativeSetBasemapChangedCallback(long globalHandle, Object listener);
    private static native void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetBookmarks(long globalHandle);
    private static native void nativeSetBookmarks(long globalHandle, long bookmarksHandle);
    private static native long nativeGetFloorDefinition(long globalHandle);
    private static native void nativeSetFloorDefinition(long globalHandle, long floorDefinitionHandle);
    private static native long nativeGetFloorManager(long globalHandle);
    private static native long nativeGetGeotriggersInfo(long globalHandle);
    private static native long nativeGetInitialViewpoint(long globalHandle);
    private static native void nativeSetInitialViewpoint(long globalHandle, long viewpointHandle);
    private static native long nativeGetInstanceId(long globalHandle);
    private static native long nativeGetItem(long globalHandle);
    private static native void nativeSetItem(long globalHandle, long portalItemHandle);
    private static native long nativeGetLoadError(long globalHandle);
    private static native long nativeGetLoadSettings(long globalHandle);
    private static native void nativeSetLoadSettings(long globalHandle, long loadSettingsHandle);
    private static native int nativeGetLoadStatus(long globalHandle);
    private static native int nativeGetObjectType(long globalHandle);
    private static native long nativeGetOperationalLayers(long globalHandle);
    private static native void nativeSetOperationalLayers(long globalHandle, long operational_layersHandle);
    private static native long nativeGetSpatialReference(long globalHandle);
    private static native long nativeGetTables(long globalHandle);
    private static native void nativeSetTables(long globalHandle, long tablesHandle);
    private static native long nativeGetTransportationNetworks(long globalHandle);
    private static native byte[] nativeGetVersion(long globalHandle);
    private static native void nativeCancelLoad(long globalHandle);
    private static native long nativeClone(long globalHandle);
    private static native boolean nativeEquals(long globalHandle, long other_geo_modelHandle);
    private static native void nativeLoad(long globalHandle);
    private static native long nativeSetDoneLoadingCallback(long globalHandle, Object listener);
    private static native void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle);
    private static native long nativeSetLoadStatusChangedCallback(long globalHandle, Object listener);
    private static native void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long globalHandle, Object listener);
    private static native void nativeDestroyGeoModelRequestRequiredCallback(long handle, long callbackHandle);
    private static native void nativeRetryLoad(long globalHandle);

}
