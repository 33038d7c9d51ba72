/*
 * Wraps a native utility network object held as a long handle, forwarding each call to a static
 * native method with that handle and wrapping the handles it returns in Java wrapper objects.
 * Asynchronous operations such as adding, deleting or querying associations, tracing and fetching
 * state return CoreTask wrappers, and topology validation returns a job wrapper. The native side
 * reports load completion, load status changes and required requests through onDoneLoading,
 * onLoadStatusChanged and onRequestRequired, which pass them on to listeners held by weak
 * references. Disposal, through dispose or the finalizer, runs at most once: it unregisters those
 * callbacks and then destroys the native object, leaving the handle at zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetwork implements CoreInstanceId, CoreLoadable, CoreRemoteResource {
  /**
   * Native pointer owned by this wrapper; it is zero before a handle is assigned and after
   * disposal, and every native call receives it as its first argument.
   */
  protected long mHandle;
  /**
   * Flipped once by compareAndSet so the native object is destroyed only once, even if dispose and
   * the finalizer run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Nonzero only while a done-loading callback is registered natively; the dispose helpers use it
   * as the flag for whether anything needs unregistering.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Weak, so registering a listener does not keep it alive; once it is collected, callbacks find
   * no listener and release their payloads instead.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  /**
   * Cached lazily by getInstanceId; volatile so a value written by one thread is seen by others.
   */
  private volatile Long mInstanceId;
  
  static {
    // Runs before any native method of this class can be called, so the runtime environment is set
    // up first.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  // Create wrapper from handle.
  public static CoreUtilityNetwork createCoreUtilityNetworkFromHandle(long handle) {
    
    // Stays null when the handle is zero, so callers get null rather than a wrapper with no native
    // object.
    CoreUtilityNetwork result = null;
    
    if (handle != 0) {
      
      // The no-arg constructor creates no native object, so mHandle is still zero here and the
      // destroy branch below is skipped.
      result = new CoreUtilityNetwork();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      // The new wrapper takes ownership of the given handle and destroys it when disposed.
      result.setHandle(handle);
    }
    
    return result;
  }
  
  /**
   * Creates no native object; used by the factory, which assigns an existing handle afterwards.
   */
  protected CoreUtilityNetwork() {
  }
  
  public CoreUtilityNetwork(String URI) {
    // The native side creates the utility network from the URI, and this wrapper owns the handle
    // it returns.
    setHandle(nativeCreateWithURI(URI));
  }
  
  public CoreUtilityNetwork(String URI, CoreMap map) {
    // A null map is passed as handle zero.
    setHandle(nativeCreateWithURIAndMap(URI, map != null ? map.getHandle() : 0));
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public String getURI() {
    
    // Stays null when the native side returns no bytes, so a missing URI comes back as null rather
    // than an empty string.
    String retVal = null;
    byte[] byteArray = nativeGetURI(getHandle());
    
    if (byteArray != null) {
      try {
        // The native bytes are decoded as UTF-8; Java platforms must support that charset, so the
        // catch below only wraps the checked exception.
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    
    return retVal;
  }
  
  public CoreUtilityNetworkDefinition getDefinition() {
    return CoreUtilityNetworkDefinition.createCoreUtilityNetworkDefinitionFromHandle(nativeGetDefinition(getHandle()));
  }
  
  public CoreArcGISFeatureTable getDirtyAreaTable() {
    // The cast is needed because the shared factory returns a broader table type.
    return (CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(nativeGetDirtyAreaTable(getHandle()));
  }
  
  public CoreGeodatabase getGeodatabase() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
  }
  
  @Override
  public Long getInstanceId() {
    // Fetched on first use; two threads may both see null and both call native, and the last write
    // wins.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  
  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  
  @Override
  public CoreLoadStatus getLoadStatus() {
    // Converts the native integer code to the enum.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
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
  
  public CoreServiceGeodatabase getServiceGeodatabase() {
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }
  
  public CoreTask addAssociationAsync(CoreUtilityAssociation association) {
    // A null association is sent as handle zero; the work runs asynchronously and its outcome is
    // read from the returned task.
    return CoreTask.createCoreTaskFromHandle(nativeAddAssociationAsync(getHandle(), association != null ? association.getHandle() : 0));
  }
  
  public CoreTask canAddAssociation(CoreUtilityAssociation association) {
    return CoreTask.createCoreTaskFromHandle(nativeCanAddAssociation(getHandle(), association != null ? association.getHandle() : 0));
  }
  
  public CoreTask canAddAssociationTypeAndElements(CoreUtilityAssociationType association_type, CoreUtilityElement from_element, CoreUtilityElement to_element) {
    // association_type must not be null because its value is read directly, while either element
    // may be null and is then sent as zero.
    return CoreTask.createCoreTaskFromHandle(nativeCanAddAssociationTypeAndElements(getHandle(), association_type.getValue(), from_element != null ? from_element.getHandle() : 0, to_element != null ? to_element.getHandle() : 0));
  }
  
  /**
   * Answered synchronously by the native side, unlike the association queries that return tasks.
   */
  public boolean canDeleteAssociations() {
    return nativeCanDeleteAssociations(getHandle());
  }
  
  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  
  public CoreUtilityElement createElementWithArcGISFeature(CoreArcGISFeature arcGIS_feature) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeature(getHandle(), arcGIS_feature != null ? arcGIS_feature.getHandle() : 0));
  }
  
  public CoreUtilityElement createElementWithArcGISFeatureAndTerminal(CoreArcGISFeature arcGIS_feature, CoreUtilityTerminal terminal) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithArcGISFeatureAndTerminal(getHandle(), arcGIS_feature != null ? arcGIS_feature.getHandle() : 0, terminal != null ? terminal.getHandle() : 0));
  }
  
  public CoreUtilityElement createElementWithAssetType(CoreUtilityAssetType asset_type, CoreGUID global_id) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetType(getHandle(), asset_type != null ? asset_type.getHandle() : 0, global_id != null ? global_id.getHandle() : 0));
  }
  
  public CoreUtilityElement createElementWithAssetTypeAndTerminal(CoreUtilityAssetType asset_type, CoreGUID global_id, CoreUtilityTerminal terminal) {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeCreateElementWithAssetTypeAndTerminal(getHandle(), asset_type != null ? asset_type.getHandle() : 0, global_id != null ? global_id.getHandle() : 0, terminal != null ? terminal.getHandle() : 0));
  }
  
  public CoreTask deleteAssociationAsync(CoreUtilityAssociation association) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAssociationAsync(getHandle(), association != null ? association.getHandle() : 0));
  }
  
  public CoreTask deleteAssociationsAsync(CoreVector associations) {
    // The whole vector goes to native as a single handle, so the deletions are made in one
    // asynchronous call.
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAssociationsAsync(getHandle(), associations != null ? associations.getHandle() : 0));
  }
  
  public CoreTask getAssociations(CoreUtilityElement element) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociations(getHandle(), element != null ? element.getHandle() : 0));
  }
  
  public CoreTask getAssociationsWithAssociationType(CoreUtilityElement element, CoreUtilityAssociationType type) {
    // type must not be null; element may be null and is then sent as zero.
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithAssociationType(getHandle(), element != null ? element.getHandle() : 0, type.getValue()));
  }
  
  public CoreTask getAssociationsWithEnvelope(CoreEnvelope extent) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelope(getHandle(), extent != null ? extent.getHandle() : 0));
  }
  
  public CoreTask getAssociationsWithEnvelopeAndAssociationType(CoreEnvelope extent, CoreUtilityAssociationType type) {
    // type must not be null; a null extent is sent as zero.
    return CoreTask.createCoreTaskFromHandle(nativeGetAssociationsWithEnvelopeAndAssociationType(getHandle(), extent != null ? extent.getHandle() : 0, type.getValue()));
  }
  
  public CoreTask getFeaturesForElements(CoreVector elements) {
    return CoreTask.createCoreTaskFromHandle(nativeGetFeaturesForElements(getHandle(), elements != null ? elements.getHandle() : 0));
  }
  
  public CoreTask getStateAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetStateAsync(getHandle()));
  }
  
  @Override
  public void load() {
    nativeLoad(getHandle());
  }
  
  /**
   * Called by the native side after nativeSetDoneLoadingCallback registered this object;
   * load_error is a native error handle, which the error factory wraps.
   */
  protected void onDoneLoading(long load_error) {
    
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else {
      
      // With no live listener nobody else will take the error wrapper, so it is disposed here.
      if (load_error_wrapper != null) {
        load_error_wrapper.dispose();
      }
    }
  }
  
  /**
   * Called by the native side with an integer status, which is mapped to the enum; there is no
   * payload to release when no listener is set.
   */
  protected void onLoadStatusChanged(int load_status) {
    
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }
  
  protected void onRequestRequired(long request) {
    
    // Wrapped before the listener is checked, so the request is either handed to the listener or
    // disposed below.
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    } else {
      
      if (request_wrapper != null) {
        request_wrapper.dispose();
      }
    }
  }
  
  public CoreTask queryNamedTraceConfigurations(CoreUtilityNamedTraceConfigurationQueryParameters query_parameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryNamedTraceConfigurations(getHandle(), query_parameters != null ? query_parameters.getHandle() : 0));
  }
  
  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    
    // Any earlier registration is removed first, so at most one native done-loading callback
    // exists; passing null only clears it.
    disposeDoneLoadingCallback();
    
    if (doneLoadingCallbackListener != null) {
      // Stored before the native registration, so a callback that arrives right after registering
      // finds the listener.
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Registers this object as the native callback target; the returned handle is needed later
      // to unregister it.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }
  
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    
    // Same replace-then-register order as setDoneLoadingCallback.
    disposeLoadStatusChangedCallback();
    
    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
  
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    
    // Same replace-then-register order as setDoneLoadingCallback.
    disposeRequestRequiredCallback();
    
    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }
  
  public CoreTask trace(CoreUtilityTraceParameters trace_parameters) {
    // A null parameter object is sent as zero; trace results come back through the returned task.
    return CoreTask.createCoreTaskFromHandle(nativeTrace(getHandle(), trace_parameters != null ? trace_parameters.getHandle() : 0));
  }
  
  public CoreUtilityNetworkValidationJob validateNetworkTopology(CoreEnvelope extent) {
    // Returns a job wrapper rather than a task; a null extent is sent as zero.
    return CoreUtilityNetworkValidationJob.createCoreUtilityNetworkValidationJobFromHandle(nativeValidateNetworkTopology(getHandle(), extent != null ? extent.getHandle() : 0));
  }
  
  public CoreUtilityNetworkValidationJob validateNetworkTopologyWithExecutionType(CoreEnvelope extent, CoreGeoprocessingExecutionType geoprocessing_execution_type) {
    // geoprocessing_execution_type must not be null because its value is read directly.
    return CoreUtilityNetworkValidationJob.createCoreUtilityNetworkValidationJobFromHandle(nativeValidateNetworkTopologyWithExecutionType(getHandle(), extent != null ? extent.getHandle() : 0, geoprocessing_execution_type.getValue()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    
    try {
      // Releases the native object when dispose was never called; if dispose already ran, the
      // disposed flag makes this do nothing.
      disposeInner();
    } catch (Exception e) {
      // Exceptions are logged rather than rethrown, so super.finalize still runs in the finally
      // block.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetwork.\n" + e.getMessage());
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
  
  private void disposeInner() {
    
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before the destroy call because unregistering needs the
      // still-valid mHandle.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns zero, which native methods receive if the wrapper is used
      // after disposal.
      setHandle(0);
    }
  }
  
  private void disposeCallbacks() {
    
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  
  private void disposeDoneLoadingCallback() {
    
    // A zero handle means nothing is registered, so calling this repeatedly, or before any
    // registration, is harmless.
    if (mDoneLoadingCallbackHandle != 0) {
      // Needs both the network handle and the callback handle to remove the registration.
      nativeDestroyUtilityNetworkDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
  
  private void disposeLoadStatusChangedCallback() {
    
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyUtilityNetworkLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback() {
    
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyUtilityNetworkRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
  
  /**
   * Each native method takes the network handle first; long results are native handles that the
   * public methods pass to the wrapper factories.
   */
  private static native long nativeAddAssociationAsync(long handle, long association);
  
  private static native long nativeCanAddAssociation(long handle, long association);
  
  private static native long nativeCanAddAssociationTypeAndElements(long handle, int associationType, long fromElement, long toElement);
  
  private static native boolean nativeCanDeleteAssociations(long handle);
  
  private static native void nativeCancelLoad(long handle);
  
  private static native long nativeCreateElementWithArcGISFeature(long handle, long arcGISFeature);
  
  private static native long nativeCreateElementWithArcGISFeatureAndTerminal(long handle, long arcGISFeature, long terminal);
  
  private static native long nativeCreateElementWithAssetType(long handle, long assetType, long globalId);
  
  private static native long nativeCreateElementWithAssetTypeAndTerminal(long handle, long assetType, long globalId, long terminal);
  
  private static native long nativeCreateWithURI(String URI);
  
  private static native long nativeCreateWithURIAndMap(String URI, long map);
  
  private static native long nativeDeleteAssociationAsync(long handle, long association);
  
  private static native long nativeDeleteAssociationsAsync(long handle, long associations);
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeGetAssociations(long handle, long element);
  
  private static native long nativeGetAssociationsWithAssociationType(long handle, long element, int type);
  
  private static native long nativeGetAssociationsWithEnvelope(long handle, long extent);
  
  private static native long nativeGetAssociationsWithEnvelopeAndAssociationType(long handle, long extent, int type);
  
  private static native long nativeGetDefinition(long handle);
  
  private static native long nativeGetDirtyAreaTable(long handle);
  
  private static native long nativeGetFeaturesForElements(long handle, long elements);
  
  private static native long nativeGetGeodatabase(long handle);
  
  private static native long nativeGetInstanceId(long handle);
  
  private static native long nativeGetLoadError(long handle);
  
  private static native int nativeGetLoadStatus(long handle);
  
  private static native byte[] nativeGetName(long handle);
  
  private static native long nativeGetServiceGeodatabase(long handle);
  
  private static native long nativeGetStateAsync(long handle);
  
  private static native byte[] nativeGetURI(long handle);
  
  private static native void nativeLoad(long handle);
  
  private static native long nativeQueryNamedTraceConfigurations(long handle, long queryParameters);
  
  private static native void nativeRetryLoad(long handle);
  
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  
  private static native void nativeDestroyUtilityNetworkDoneLoadingCallback(long handle, long callbackHandle);
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  
  private static native void nativeDestroyUtilityNetworkLoadStatusChangedCallback(long handle, long callbackHandle);
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);
  
  private static native void nativeDestroyUtilityNetworkRequestRequiredCallback(long handle, long callbackHandle);
  
  private static native long nativeTrace(long handle, long traceParameters);
  
  private static native long nativeValidateNetworkTopology(long handle, long extent);
  
  private static native long nativeValidateNetworkTopologyWithExecutionType(long handle, long extent, int geoprocessingExecutionType);
}
