package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
   * A feature table is a collection of features at the source, such as a shapefile.
 
   * The feature table supports basic CRUD (create, read, update, delete) operations and queries.
 
   */
public class CoreFeatureTable implements CoreInstanceId, CoreLoadable, CorePopupSource {

  /**
    * Constructs a CoreFeatureTable from a handle.
    * @param handle Handle to the underlying core object
    */
  public static CoreFeatureTable createFromHandle(long handle) {
    // Picks the wrapper class from the native object type, so callers get the most specific
    // subclass. A zero handle returns null without asking native code for a type.
    CoreFeatureTable result = null;
    if (handle != 0) {
      CoreFeatureTableType type = CoreFeatureTableType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case OGCFEATURECOLLECTIONTABLE:
          result = CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(handle);
          break;
        case WFSFEATURETABLE:
          result = CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(handle);
          break;
        case FEATURECOLLECTIONTABLE:
          result = CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(handle);
          break;
        case FEATURETABLE:
          // The plain table type must use the direct factory; calling createFromHandle here would
          // recurse forever.
          result = CoreFeatureTable.createCoreFeatureTableFromHandle(handle);
          break;
        case GEOPACKAGEFEATURETABLE:
          result = CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(handle);
          break;
        case GEODATABASEFEATURETABLE:
          result = CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(handle);
          break;
        case SERVICEFEATURETABLE:
          result = CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(handle);
          break;
        case SHAPEFILEFEATURETABLE:
          result = CoreShapefileFeatureTable.createCoreShapefileFeatureTableFromHandle(handle);
          break;
        default:
          // UNKNOWN (-1) ends up here. Values outside the enum never get this far, because
          // fromValue already throws for them.
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "+type.toString());
      }
    }
    return result;
  }
  
  /**
   * Constructs a CoreFeatureTable from a handle.
   * 
   * @param handle Handle to the underlying core object
   */
  public static CoreFeatureTable createCoreFeatureTableFromHandle(long handle) {
    // Wraps the handle as a plain CoreFeatureTable without checking its native type; use
    // createFromHandle to get the specific subclass. A zero handle gives null.
    CoreFeatureTable result = null;
    if (handle != 0) {
      result = new CoreFeatureTable();
      // The empty constructor leaves mHandle at 0, so nothing is destroyed here. The check only
      // keeps an earlier handle from leaking if one were set before the given handle replaces it.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      // From here the wrapper owns the handle, and dispose or the finalizer releases it. Do not
      // wrap the same handle twice, or it will be destroyed twice.
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Constructs a CoreFeatureTable
   */
  protected CoreFeatureTable() { }
  
  /**
   * Get the handle to the underlying core object.
   * 
   * @return The handle
   */
  public long getHandle() {
    return mHandle;
  }
  
  /**
    * The name/alias for the table
    * @return The value
    */
  public String getDisplayName() {
    String retVal = null;
    // Native code returns the text as UTF-8 bytes. A null array yields null, not an empty string.
    byte[] byteArray = nativeGetDisplayName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this path is not expected to run. It is
        // turned into an unchecked runtime exception so callers need no checked handler.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  /**
    * The name/alias for the table
    * @param display_name New value
    */
  public void setDisplayName(String display_name) {
    nativeSetDisplayName(getHandle(), display_name);
  }
  
  /**
    * The full extent of the table
    * @return The value
    */
  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  
  /**
    * The associated feature layer (null if not used in a feature layer)
    * @return The value
    */
  public CoreFeatureLayer getFeatureLayer() {
    return (CoreFeatureLayer) CoreFeatureLayer.createFromHandle(nativeGetFeatureLayer(getHandle()));
  }
  
  /**
    * Get the collection of fields.
    * @return The value
    */
  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }
  
  /**
    * The geometry type of elements in the table.
    * @return The value
    */
  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }
  
  /**
    * Indicates whether the feature table supports geometry. (If not, the table is non-spatial.)
 
     * This is one way to determine whether the table is spatial or non-spatial.
    * @return The value
    */
  public boolean getHasGeometry() {
    return nativeGetHasGeometry(getHandle());
  }
  
  /**
    * A boolean indicating whether the features in the table have m-values.
    * @return The value
    */
  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }
  
  /**
    * A boolean indicating whether the features in the table have z-values.
    * @return The value
    */
  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }
  
  /**
    * Unique identifier of this object
    * @return The value
    */
  @Override
  public Long getInstanceId() {
    // The id is fetched once and cached. Two threads calling this for the first time may both
    // query native code, and the last write wins.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  
  /**
    * Indicates if the feature table is editable.
    * @return The value
    */
  public boolean getIsEditable() {
    return nativeGetIsEditable(getHandle());
  }
  
  /**
    * Indicates if popups are enabled.
    * @return The value
    */
  @Override
  public boolean getIsPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }
  
  /**
    * Indicates if popups are enabled.
    * @param is_popup_enabled New value
    */
  @Override
  public void setIsPopupEnabled(boolean is_popup_enabled) {
    nativeSetIsPopupEnabled(getHandle(), is_popup_enabled);
  }
  
  /**
    * The associated layer (null if not used in a layer)
    * @return The value
    */
  public CoreLayer getLayer() {
    return CoreLayer.createFromHandle(nativeGetLayer(getHandle()));
  }
  
  /**
    * Error describing why this object failed to load
    * @return The value
    */
  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  
  /**
    * The current load status of the object
    * @return The value
    */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  /**
    * The number of features in the table
    * @return The value
    */
  public long getNumberOfFeatures() {
    return nativeGetNumberOfFeatures(getHandle());
  }
  
  /**
    * Returns this object's type.
    * @return The value
    */
  public CoreFeatureTableType getObjectType() {
    return CoreFeatureTableType.fromValue(nativeGetObjectType(getHandle()));
  }
  
  /**
    * The popup definition associated with this source.
    * @return The value
    */
  @Override
  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }
  
  /**
    * The popup definition associated with this source.
    * @param popup_definition New value
    */
  @Override
  public void setPopupDefinition(CorePopupDefinition popup_definition) {
    // A null definition is passed to native code as handle 0.
    nativeSetPopupDefinition(getHandle(), popup_definition != null ? popup_definition.getHandle() : 0L);
  }
  
  /**
    * The spatial reference of the table
    * @return The value
    */
  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  
  /**
    * The underlying table name of the feature table
    * @return The value
    */
  public String getTableName() {
    String retVal = null;
    byte[] byteArray = nativeGetTableName(getHandle());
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
  * Add the feature to the table. 
  * 
  * @param feature Feature to add
  */
  public CoreTask addFeature(CoreFeature feature) {
    // A null feature is passed as handle 0; native code decides what that means for the returned
    // task.
    return CoreTask.createCoreTaskFromHandle(nativeAddFeature(getHandle(), feature != null ? feature.getHandle() : 0));
  }
  
 /**
  * Add the list of features to the table. 
  * 
  * @param features Features to add
  */
  public CoreTask addFeatures(CoreVector features) {
    return CoreTask.createCoreTaskFromHandle(nativeAddFeatures(getHandle(), features != null ? features.getHandle() : 0));
  }
  
 /**
  * Indicates if the table can add features.
  * 
  * @return True if table can add features, otherwise false.
  */
  public boolean canAdd() {
    return nativeCanAdd(getHandle());
  }
  
 /**
  * Indicates if the feature can be deleted from the table.
  * 
  * @param feature The feature to delete.
  * @return True if feature can be deleted, otherwise false.
  */
  public boolean canDelete(CoreFeature feature) {
    return nativeCanDelete(getHandle(), feature != null ? feature.getHandle() : 0);
  }
  
 /**
  * Indicates if the table can update a geometry of a feature.
  * 
  * @return True if table supports editing geometry, otherwise false.
  */
  public boolean canEditGeometry() {
    return nativeCanEditGeometry(getHandle());
  }
  
 /**
  * Indicates if the feature can be edited.
  * 
  * @param feature Feature to be updated.
  * @return True if feature can be edited, otherwise false.
  */
  public boolean canUpdate(CoreFeature feature) {
    return nativeCanUpdate(getHandle(), feature != null ? feature.getHandle() : 0);
  }
  
 /**
  * Cancel load if currently in progress.
  * 
  */
  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  
 /**
  * Creates an unsaved feature with no attributes or no geometry, associated with the table.
  * 
  * @return Unsaved feature.
  */
  public CoreFeature createFeature() {
    return CoreFeature.createFromHandle(nativeCreateFeature(getHandle()));
  }
  
 /**
  * Creates an unsaved feature with the specified attributes and geometry, associated with the table.
  * 
  * @param attributes Attribute values for the feature.
  * @param geometry The geometry of the feature.
  * @return Unsaved feature.
  */
  public CoreFeature createFeatureWithAttributes(CoreDictionary attributes, CoreGeometry geometry) {
    return CoreFeature.createFromHandle(nativeCreateFeatureWithAttributes(getHandle(), attributes != null ? attributes.getHandle() : 0, geometry != null ? geometry.getHandle() : 0));
  }
  
 /**
  * Delete the feature from the table.
  * 
  * @param feature Feature to delete
  */
  public CoreTask deleteFeature(CoreFeature feature) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteFeature(getHandle(), feature != null ? feature.getHandle() : 0));
  }
  
 /**
  * Delete the list of features from the table.
  * 
  * @param features Features to delete.
  */
  public CoreTask deleteFeatures(CoreVector features) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteFeatures(getHandle(), features != null ? features.getHandle() : 0));
  }
  
 /**
  * Return the field description for the specified field name.
  * 
  * @param field_name Field name.
  * @return Field if it exists, null if not a valid field name for this table.
  */
  public CoreField getField(String field_name) {
    return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), field_name));
  }
  
 /**
  * Start the loading of the table.
  * 
  */
  @Override
  public void load() {
    nativeLoad(getHandle());
  }
  
 /**
  * Callback for internal use.
  * 
  * @param load_error The load error
  */
  protected void onDoneLoading(long load_error) {
    // The error is wrapped before the listener check. It then either goes to the listener, which
    // owns it from then on, or is disposed here so the native error is not leaked.
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    // Listeners are held weakly, so this table never keeps them alive. If the listener has been
    // collected, the callback is dropped quietly.
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else if (load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }
  
 /**
  * Callback for internal use.
  * 
  * @param load_status The load status
  */
  protected void onLoadStatusChanged(int load_status) {
    // The status arrives as a plain int, so there is no native object to release when no listener
    // is present.
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }
  
 /**
  * Callback for internal use.
  * 
  * @param request The request required callback
  */
  protected void onRequestRequired(long request) {
    // Same ownership rule as onDoneLoading: the request goes to the listener, or is disposed here
    // if no listener is alive.
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    } else if (request_wrapper != null) {
      request_wrapper.dispose();
    }
  }
  
 /**
  * Query the table to obtain the extent of a set of features as specified by the query parameters.
  * 
  * @param query_parameters Parameters for querying the table.
  * @return The queried extent as a task.
  */
  public CoreTask queryExtent(CoreQueryParameters query_parameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryExtent(getHandle(), query_parameters != null ? query_parameters.getHandle() : 0));
  }
  
 /**
  * Query the table to determine how many features meet a set of conditions as specified by the query parameters.
  * 
  * @param query_parameters Parameters for querying the table. 
  * @return The queried feature count as a task.
  */
  public CoreTask queryFeatureCount(CoreQueryParameters query_parameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeatureCount(getHandle(), query_parameters != null ? query_parameters.getHandle() : 0));
  }
  
 /**
  * Query the table to return a list of features as specified by the query parameters.
  * 
  * @param parameters Parameters for querying the table.
  * @return A list of features resulting from the query.
  */
  public CoreTask queryFeatures(CoreQueryParameters parameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeatures(getHandle(), parameters != null ? parameters.getHandle() : 0));
  }
  
 /**
  * Queries the table to obtain statistics on a set of features as specified by the query parameters.
  * 
  * @param statistics_query_parameters Parameters for querying the table.
  * @return The queried statistics as a task.
  */
  public CoreTask queryStatistics(CoreStatisticsQueryParameters statistics_query_parameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryStatistics(getHandle(), statistics_query_parameters != null ? statistics_query_parameters.getHandle() : 0));
  }
  
 /**
  * Start reloading the table.
  * 
  */
  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  
  /**
   * Sets the listener for the doneLoading callback from native code.
   *
   * @param doneLoadingCallbackListener The listener for the doneLoading callback.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Any earlier registration is removed first, so at most one native done-loading callback
    // exists per table. Passing null only clears it.
    disposeDoneLoadingCallback();
    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // The listener is stored before registering, so a callback that fires at once can find it.
      // Native code calls back on this table, not on the listener. This uses mHandle directly,
      // which is 0 after dispose.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }
  
  /**
   * Sets the listener for the loadStatusChanged callback from native code.
   *
   * @param loadStatusChangedCallbackListener The listener for the loadStatusChanged callback.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    // Same rule as the done-loading callback: the old registration is removed first, and null only
    // clears it.
    disposeLoadStatusChangedCallback();
    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
  
  /**
   * Sets the listener for the requestRequired callback from native code.
   *
   * @param requestRequiredCallbackListener The listener for the requestRequired callback.
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    // Same rule as the done-loading callback: the old registration is removed first, and null only
    // clears it.
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }
  
 /**
  * Update the feature in the table.
  * 
  * @param feature Feature to be updated.
  */
  public CoreTask updateFeature(CoreFeature feature) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateFeature(getHandle(), feature != null ? feature.getHandle() : 0));
  }
  
 /**
  * Update the list of features in the table.
  * 
  * @param features Array of features to be updated.
  */
  public CoreTask updateFeatures(CoreVector features) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateFeatures(getHandle(), features != null ? features.getHandle() : 0));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases native resources if dispose was never called. Exceptions are logged rather than
      // thrown so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTable.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  /**
   * Set the handle to the underlying core object.
   * 
   * @param handle The handle
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  /**
   * Immediately releases the handle of the underlying core object.
   */
  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet makes the release run exactly once, even if dispose is called twice or races
    // with the finalizer.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks must be removed before the table handle is destroyed, because their destroy
      // calls still pass mHandle.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal the handle is 0, so later calls pass 0 to native code.
      setHandle(0);
    }
  }
  
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  
  private void disposeDoneLoadingCallback() {
    // A zero callback handle means nothing is registered. The listener reference is cleared only
    // after native code has unregistered.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyFeatureTableDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }
  
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyFeatureTableLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyFeatureTableRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }
  
  private static native long nativeAddFeature(long handle, long feature_handle);
  
  private static native long nativeAddFeatures(long handle, long features_handle);
  
  private static native boolean nativeCanAdd(long handle);
  
  private static native boolean nativeCanDelete(long handle, long feature_handle);
  
  private static native boolean nativeCanEditGeometry(long handle);
  
  private static native boolean nativeCanUpdate(long handle, long feature_handle);
  
  private static native void nativeCancelLoad(long handle);
  
  private static native long nativeCreateFeature(long handle);
  
  private static native long nativeCreateFeatureWithAttributes(long handle, long attributes_handle, long geometry_handle);
  
  private static native long nativeDeleteFeature(long handle, long feature_handle);
  
  private static native long nativeDeleteFeatures(long handle, long features_handle);
  
  protected static native void nativeDestroy(long handle);
  
  private static native byte[] nativeGetDisplayName(long handle);
  
  private static native long nativeGetExtent(long handle);
  
  private static native long nativeGetFeatureLayer(long handle);
  
  private static native long nativeGetField(long handle, String field_name);
  
  private static native long nativeGetFields(long handle);
  
  private static native int nativeGetGeometryType(long handle);
  
  private static native boolean nativeGetHasGeometry(long handle);
  
  private static native boolean nativeGetHasM(long handle);
  
  private static native boolean nativeGetHasZ(long handle);
  
  private static native long nativeGetInstanceId(long handle);
  
  private static native boolean nativeGetIsEditable(long handle);
  
  private static native boolean nativeGetIsPopupEnabled(long handle);
  
  private static native long nativeGetLayer(long handle);
  
  private static native long nativeGetLoadError(long handle);
  
  private static native int nativeGetLoadStatus(long handle);
  
  private static native long nativeGetNumberOfFeatures(long handle);
  
  private static native int nativeGetObjectType(long handle);
  
  private static native long nativeGetPopupDefinition(long handle);
  
  private static native long nativeGetSpatialReference(long handle);
  
  private static native byte[] nativeGetTableName(long handle);
  
  private static native void nativeLoad(long handle);
  
  private static native long nativeQueryExtent(long handle, long query_parameters_handle);
  
  private static native long nativeQueryFeatureCount(long handle, long query_parameters_handle);
  
  private static native long nativeQueryFeatures(long handle, long parameters_handle);
  
  private static native long nativeQueryStatistics(long handle, long statistics_query_parameters_handle);
  
  private static native void nativeRetryLoad(long handle);
  
  private static native void nativeSetDisplayName(long handle, String display_name);
  
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  
  private static native void nativeDestroyFeatureTableDoneLoadingCallback(long handle, long callback_handle);
  
  private static native void nativeSetIsPopupEnabled(long handle, boolean is_popup_enabled);
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  
  private static native void nativeDestroyFeatureTableLoadStatusChangedCallback(long handle, long callback_handle);
  
  private static native void nativeSetPopupDefinition(long handle, long popup_definition_handle);
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  
  private static native void nativeDestroyFeatureTableRequestRequiredCallback(long handle, long callback_handle);
  
  private static native long nativeUpdateFeature(long handle, long feature_handle);
  
  private static native long nativeUpdateFeatures(long handle, long features_handle);
  
  /**
   * Protected so the subclass factories can set the handle they wrap.
   */
  protected long mHandle;
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  
  /**
   * Volatile so the lazily cached id is visible to other threads once it is set.
   */
  private volatile Long mInstanceId;

static {
  // Makes sure the runtime environment is initialized before any native method of this class can
  // be called.
  ArcGISRuntimeEnvironment.initialize();
}

}
