/*
 * Wraps a native geo view, referenced by a long handle, in a Java object. Each public method
 * forwards that handle and its arguments to a static native method, then turns the returned
 * handles, ints and bytes into Java wrappers, enums or strings. The factory methods build a
 * wrapper from an existing handle, and createFromHandle picks the map-view or scene-view subclass
 * from the native object type. Eight event kinds share one pattern: a setter keeps the listener in
 * a weak reference and registers this object with the native side for a subscription id, and a
 * protected on-method later looks the listener up and forwards the event. The handle, listener
 * references and subscription ids are shared state that dispose tears down once, unsubscribing
 * each event before it destroys the native view and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps no Java-side copy of view state: every property getter other than getHandle asks the
 * native side through the stored handle, so values reflect the native object at the moment of the
 * call.
 */
public class CoreGeoView {
  /**
   * Native handle of the wrapped geo view. It is 0 before setHandle runs and after dispose. Every
   * native call passes this value unchanged, so a call made after dispose goes out with handle 0.
   */
  protected long mHandle;
  
  static
  {
    // Runs when the class is initialized, which happens before any of its static native methods
    // can be invoked or any instance created.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Builds the most specific wrapper for an existing native geo view. It asks the native object
   * for its type and delegates to the map-view or scene-view factory, so callers get a subclass
   * instance rather than a plain CoreGeoView.
   */
  public static CoreGeoView createFromHandle(long /* Handle<GeoView> */ handle) 
  {
    CoreGeoView result = null;
        
    // A zero handle gives null with no native call; for example, createFromHandle(0) returns null.
    if (handle != 0)
    {
      // This type query is the same one getObjectType makes. A map-view handle ends up in
      // CoreMapView.createCoreMapViewFromHandle, and a scene-view handle in
      // CoreSceneView.createCoreSceneViewFromHandle.
      CoreGeoViewType geoViewType = CoreGeoViewType.fromValue(nativeGetObjectType(handle));
      switch(geoViewType)
      {
        case MAPVIEW:
            result = CoreMapView.createCoreMapViewFromHandle(handle);
            break;  
        case SCENEVIEW:
            result = CoreSceneView.createCoreSceneViewFromHandle(handle);
            break;          
        default:
            // Any type other than the two handled above throws here, naming the type, instead of
            // falling back to a base wrapper.
            throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + geoViewType.toString());
      }
    }
    return result;  
  }
  
  /**
   * Wraps the handle in a plain CoreGeoView without consulting the native type, unlike
   * createFromHandle, so the result has only the base-class methods even if the native object is a
   * map or scene view. A zero handle gives null.
   */
  public static CoreGeoView createCoreGeoViewFromHandle(long /* Handle<GeoView> */ handle) 
  {
    CoreGeoView result = null;
    
    if (handle != 0)
    {
      result = new CoreGeoView();
      
      if (result.mHandle != 0)
          nativeDestroy(result.mHandle);
          
      // The wrapper takes over the handle: a later dispose on it passes this value to
      // nativeDestroy.
      result.setHandle(handle);
    }
    return result;
  }
    
  /**
   * Protected so that instances come from the factory methods or from subclasses. A new instance
   * holds handle 0 until setHandle is called.
   */
  protected CoreGeoView() 
  {
  }
  
  public long /* Handle<GeoView> */ getHandle() 
  {
    return mHandle;
  }
  
  public String getAttributionText()
  {
    String javaReturnValue = null;
    // The native side returns bytes that are decoded as UTF-8 below. A null array yields a null
    // string, not an empty one.
    byte[] nativeReturnValue = nativeGetAttributionText(getHandle());
    if (nativeReturnValue != null)
    {
      try
      {
        javaReturnValue = new String(nativeReturnValue, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // UTF-8 is a charset every Java platform is required to support, so this wrapping into
        // ArcGISRuntimeException is not expected to run.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaReturnValue;
  }
  private static native byte[] nativeGetAttributionText(long /* Handle<GeoView> */ handle);
  
  public CoreDrawStatus getDrawStatus()
  {
    // Converts the native int code with CoreDrawStatus.fromValue; onDrawStatusChanged applies the
    // same conversion to statuses it delivers.
    return CoreDrawStatus.fromValue(nativeGetDrawStatus(getHandle()));
  }
  private static native int nativeGetDrawStatus(long /* Handle<GeoView> */ handle);
  
  public CoreVector getGraphicsOverlays()
  {
    // Wraps the returned collection handle with CoreVector.createCoreVectorFromHandle rather than
    // building the collection in Java.
    return CoreVector.createCoreVectorFromHandle(nativeGetGraphicsOverlays(getHandle()));
  }
  private static native long nativeGetGraphicsOverlays(long /* Handle<GeoView> */ handle);
  
  public void setGraphicsOverlays(CoreVector graphics_overlays)
  {
    // A null collection is sent as handle 0. Every setter in this class that takes a wrapper maps
    // null to 0 the same way.
    nativeSetGraphicsOverlays(getHandle(), graphics_overlays != null ? graphics_overlays.getHandle() : 0);
  }
  private static native void nativeSetGraphicsOverlays(long /* Handle<GeoView> */ handle, long graphics_overlays_handle);
  
  public CoreGrid getGrid()
  {
    return CoreGrid.createFromHandle(nativeGetGrid(getHandle()));
  }
  private static native long nativeGetGrid(long /* Handle<GeoView> */ handle);
  
  public void setGrid(CoreGrid grid)
  {
    nativeSetGrid(getHandle(), grid != null ? grid.getHandle() : 0);
  }
  private static native void nativeSetGrid(long /* Handle<GeoView> */ handle, long grid_handle);
  
  public int getHeight()
  {
    // Read live from the native view on each call, like getWidth; resize is the method here that
    // sends new dimensions.
    return nativeGetHeight(getHandle());
  }
  private static native int nativeGetHeight(long /* Handle<GeoView> */ handle);
  
  public boolean getIsAttributionTextVisible()
  {
    // Pairs with setIsAttributionTextVisible; the text itself comes from getAttributionText.
    return nativeGetIsAttributionTextVisible(getHandle());
  }
  private static native boolean nativeGetIsAttributionTextVisible(long /* Handle<GeoView> */ handle);
  
  public void setIsAttributionTextVisible(boolean is_attribution_text_visible)
  {
    nativeSetIsAttributionTextVisible(getHandle(), is_attribution_text_visible);
  }
  private static native void nativeSetIsAttributionTextVisible(long /* Handle<GeoView> */ handle, boolean is_attribution_text_visible);
  
  public boolean getIsInteracting()
  {
    return nativeGetIsInteracting(getHandle());
  }
  private static native boolean nativeGetIsInteracting(long /* Handle<GeoView> */ handle);
  
  public void setIsInteracting(boolean is_interacting)
  {
    // Only forwards the flag; any effect on the value getIsInteracting returns is decided by the
    // native side.
    nativeSetIsInteracting(getHandle(), is_interacting);
  }
  private static native void nativeSetIsInteracting(long /* Handle<GeoView> */ handle, boolean is_interacting);
  
  public boolean getIsNavigating()
  {
    return nativeGetIsNavigating(getHandle());
  }
  private static native boolean nativeGetIsNavigating(long /* Handle<GeoView> */ handle);
  
  public boolean getIsWrapAroundEnabled()
  {
    return nativeGetIsWrapAroundEnabled(getHandle());
  }
  private static native boolean nativeGetIsWrapAroundEnabled(long /* Handle<GeoView> */ handle);
  
  public CoreViewLabelProperties getLabeling()
  {
    return CoreViewLabelProperties.createCoreViewLabelPropertiesFromHandle(nativeGetLabeling(getHandle()));
  }
  private static native long nativeGetLabeling(long /* Handle<GeoView> */ handle);
  
  public void setLabeling(CoreViewLabelProperties labeling)
  {
    nativeSetLabeling(getHandle(), labeling != null ? labeling.getHandle() : 0);
  }
  private static native void nativeSetLabeling(long /* Handle<GeoView> */ handle, long labeling_handle);
  
  public CoreGeoViewType getObjectType()
  {
    // The same native query that createFromHandle uses to choose which wrapper subclass to build.
    return CoreGeoViewType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long /* Handle<GeoView> */ handle);
  
  public CoreSelectionProperties getSelectionProperties()
  {
    return CoreSelectionProperties.createCoreSelectionPropertiesFromHandle(nativeGetSelectionProperties(getHandle()));
  }
  private static native long nativeGetSelectionProperties(long /* Handle<GeoView> */ handle);
  
  public void setSelectionProperties(CoreSelectionProperties selection_properties)
  {
    nativeSetSelectionProperties(getHandle(), selection_properties != null ? selection_properties.getHandle() : 0);
  }
  private static native void nativeSetSelectionProperties(long /* Handle<GeoView> */ handle, long selection_properties_handle);
  
  public CoreGraphicsOverlay getSketchOverlay()
  {
    // Wraps the returned handle with the fixed-type graphics overlay factory; setSketchOverlay
    // sends a wrapper's handle back the other way.
    return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetSketchOverlay(getHandle()));
  }
  private static native long nativeGetSketchOverlay(long /* Handle<GeoView> */ handle);
  
  public void setSketchOverlay(CoreGraphicsOverlay sketch_overlay)
  {
    nativeSetSketchOverlay(getHandle(), sketch_overlay != null ? sketch_overlay.getHandle() : 0);
  }
  private static native void nativeSetSketchOverlay(long /* Handle<GeoView> */ handle, long sketch_overlay_handle);
  
  public CoreSpatialReference getSpatialReference()
  {
    // No setter exists here; changes are announced through the spatial-reference-changed event
    // instead.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long /* Handle<GeoView> */ handle);
  
  public CoreTimeExtent getTimeExtent()
  {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }
  private static native long nativeGetTimeExtent(long /* Handle<GeoView> */ handle);
  
  public void setTimeExtent(CoreTimeExtent time_extent)
  {
    // A null extent is sent as 0; the time-extent-changed event is the matching notification.
    nativeSetTimeExtent(getHandle(), time_extent != null ? time_extent.getHandle() : 0);
  }
  private static native void nativeSetTimeExtent(long /* Handle<GeoView> */ handle, long time_extent_handle);
  
  public int getWidth()
  {
    return nativeGetWidth(getHandle());
  }
  private static native int nativeGetWidth(long /* Handle<GeoView> */ handle);
  
  public void draw(CoreDevice device)
  {
    // A null device is sent as handle 0, the same mapping pause and resume use for their device
    // argument.
    nativeDraw(getHandle(), device != null ? device.getHandle() : 0);
  }
  private static native void nativeDraw(long /* Handle<GeoView> */ handle, long device_handle);
  
  public CoreTask exportImageAsync()
  {
    // Returns at once with a task wrapper around the native task handle; the exported image is
    // obtained through that task, not from this method.
    return CoreTask.createCoreTaskFromHandle(nativeExportImageAsync(getHandle()));
  }
  private static native long /* Handle<Task> */ nativeExportImageAsync(long /* Handle<GeoView> */ handle);
  
  public void geometryEditorInteractionCancel()
  {
    nativeGeometryEditorInteractionCancel(getHandle());
  }
  private static native void nativeGeometryEditorInteractionCancel(long /* Handle<GeoView> */ handle);
  
  public void geometryEditorInteractionDragEnd(double[] screen_point)
  {
    // The screen_point array goes to the native side as given, with no length or value check in
    // Java; every geometry editor method below does the same.
    nativeGeometryEditorInteractionDragEnd(getHandle(), screen_point);
  }
  private static native void nativeGeometryEditorInteractionDragEnd(long /* Handle<GeoView> */ handle, double[] screen_point);
  
  public void geometryEditorInteractionDragMove(double[] screen_point)
  {
    nativeGeometryEditorInteractionDragMove(getHandle(), screen_point);
  }
  private static native void nativeGeometryEditorInteractionDragMove(long /* Handle<GeoView> */ handle, double[] screen_point);
  
  public boolean geometryEditorInteractionDragStart(double[] screen_point, CoreInteractionDeviceType interaction_device)
  {
    // getValue is called on interaction_device, so a null device type throws NullPointerException
    // before any native call. The boolean result comes straight from the native side.
    return nativeGeometryEditorInteractionDragStart(getHandle(), screen_point, interaction_device.getValue());
  }
  private static native boolean nativeGeometryEditorInteractionDragStart(long /* Handle<GeoView> */ handle, double[] screen_point, int interaction_device);
  
  public boolean geometryEditorInteractionLongPress(double[] screen_point, CoreInteractionDeviceType interaction_device)
  {
    // Same argument handling as geometryEditorInteractionDragStart: a null interaction_device
    // throws in Java, and the point array is forwarded unchanged.
    return nativeGeometryEditorInteractionLongPress(getHandle(), screen_point, interaction_device.getValue());
  }
  private static native boolean nativeGeometryEditorInteractionLongPress(long /* Handle<GeoView> */ handle, double[] screen_point, int interaction_device);
  
  public void geometryEditorInteractionMouseExit()
  {
    nativeGeometryEditorInteractionMouseExit(getHandle());
  }
  private static native void nativeGeometryEditorInteractionMouseExit(long /* Handle<GeoView> */ handle);
  
  public void geometryEditorInteractionMouseMove(double[] screen_point, CoreInteractionDeviceType interaction_device)
  {
    // Unlike the other mouse method, geometryEditorInteractionMouseExit, this one needs a non-null
    // interaction_device because getValue is called on it.
    nativeGeometryEditorInteractionMouseMove(getHandle(), screen_point, interaction_device.getValue());
  }
  private static native void nativeGeometryEditorInteractionMouseMove(long /* Handle<GeoView> */ handle, double[] screen_point, int interaction_device);
  
  public boolean geometryEditorInteractionTap(double[] screen_point, CoreInteractionDeviceType interaction_device)
  {
    // Returns the native boolean as is; a null interaction_device throws NullPointerException
    // before the call.
    return nativeGeometryEditorInteractionTap(getHandle(), screen_point, interaction_device.getValue());
  }
  private static native boolean nativeGeometryEditorInteractionTap(long /* Handle<GeoView> */ handle, double[] screen_point, int interaction_device);
  
  public CoreViewpoint getCurrentViewpoint(CoreViewpointType viewpoint_type)
  {
    // viewpoint_type must be non-null because getValue is called on it. The returned native handle
    // is then wrapped by CoreViewpoint.createCoreViewpointFromHandle.
    long nativeReturnValue = nativeGetCurrentViewpoint(getHandle(), viewpoint_type.getValue());
    Object javaReturnValue = CoreViewpoint.createCoreViewpointFromHandle(nativeReturnValue);
    
    return (CoreViewpoint)javaReturnValue;
  }
  private static native long /* Handle<Viewpoint> */ nativeGetCurrentViewpoint(long /* Handle<GeoView> */ handle, int viewpoint_type);
  
  public CoreLayerViewState getLayerViewState(CoreLayer layer)
  {
    // A null layer is sent as handle 0, and the native result is wrapped as a CoreLayerViewState.
    // The same kind of wrapper reaches listeners through onLayerViewStateChanged.
    long nativeReturnValue = nativeGetLayerViewState(getHandle(), layer != null ? layer.getHandle() : 0);
    Object javaReturnValue = CoreLayerViewState.createCoreLayerViewStateFromHandle(nativeReturnValue);
    
    return (CoreLayerViewState)javaReturnValue;
  }
  private static native long /* Handle<LayerViewState>*/ nativeGetLayerViewState(long /* Handle<GeoView> */ handle, long /* Handle<Layer> */ layer_handle);
  
  public boolean hasValidSize()
  {
    // Answered by the native view; resize is the method here that changes its dimensions.
    return nativeHasValidSize(getHandle());
  }
  private static native boolean nativeHasValidSize(long /* Handle<GeoView> */ handle);
  
  public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay graphics_overlay, double[] screen_point, double tolerance, boolean return_popups_only)
  {
    // Starts the identify and returns a wrapper around the native task handle. tolerance and
    // return_popups_only are forwarded unchanged, with no range check in Java, and a null overlay
    // is sent as 0.
    long nativeReturnValue = nativeIdentifyGraphicsOverlay(getHandle(), graphics_overlay != null ? graphics_overlay.getHandle() : 0,screen_point,tolerance,return_popups_only);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyGraphicsOverlay(long /* Handle<GeoView> */ handle, long /* Handle<GraphicsOverlay> */ graphics_overlay_handle, double[] screen_point, double tolerance, boolean return_popups_only);
  
  public CoreTask identifyGraphicsOverlayWithMaxResults(CoreGraphicsOverlay graphics_overlay, double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results)
  {
    // Same as identifyGraphicsOverlay but also forwards maximum_results. There is no Java check on
    // it, so zero or negative counts reach the native side as given.
    long nativeReturnValue = nativeIdentifyGraphicsOverlayWithMaxResults(getHandle(), graphics_overlay != null ? graphics_overlay.getHandle() : 0,screen_point,tolerance,return_popups_only,maximum_results);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyGraphicsOverlayWithMaxResults(long /* Handle<GeoView> */ handle, long /* Handle<GraphicsOverlay> */ graphics_overlay_handle, double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results);
  
  public CoreTask identifyGraphicsOverlays(double[] screen_point, double tolerance, boolean return_popups_only)
  {
    // Takes no overlay argument; the native side decides which overlays are searched. The result
    // is again a task wrapper.
    long nativeReturnValue = nativeIdentifyGraphicsOverlays(getHandle(), screen_point,tolerance,return_popups_only);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyGraphicsOverlays(long /* Handle<GeoView> */ handle, double[] screen_point, double tolerance, boolean return_popups_only);
  
  public CoreTask identifyGraphicsOverlaysWithMaxResults(double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results_per_overlay)
  {
    // Like identifyGraphicsOverlays, with a count forwarded unchecked as
    // maximum_results_per_overlay.
    long nativeReturnValue = nativeIdentifyGraphicsOverlaysWithMaxResults(getHandle(), screen_point,tolerance,return_popups_only,maximum_results_per_overlay);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyGraphicsOverlaysWithMaxResults(long /* Handle<GeoView> */ handle, double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results_per_overlay);
  
  public CoreTask identifyLayer(CoreLayer layer, double[] screen_point, double tolerance, boolean return_popups_only)
  {
    // Layer counterpart of identifyGraphicsOverlay: a null layer is sent as 0, and the call
    // returns a task wrapper.
    long nativeReturnValue = nativeIdentifyLayer(getHandle(), layer != null ? layer.getHandle() : 0,screen_point,tolerance,return_popups_only);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyLayer(long /* Handle<GeoView> */ handle, long /* Handle<Layer> */ layer_handle, double[] screen_point, double tolerance, boolean return_popups_only);
  
  public CoreTask identifyLayerWithMaxResults(CoreLayer layer, double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results)
  {
    // Adds maximum_results to identifyLayer, forwarded without validation.
    long nativeReturnValue = nativeIdentifyLayerWithMaxResults(getHandle(), layer != null ? layer.getHandle() : 0,screen_point,tolerance,return_popups_only,maximum_results);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyLayerWithMaxResults(long /* Handle<GeoView> */ handle, long /* Handle<Layer> */ layer_handle, double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results);
  
  public CoreTask identifyLayers(double[] screen_point, double tolerance, boolean return_popups_only)
  {
    // Takes no layer argument, so the choice of layers is made on the native side.
    long nativeReturnValue = nativeIdentifyLayers(getHandle(), screen_point,tolerance,return_popups_only);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyLayers(long /* Handle<GeoView> */ handle, double[] screen_point, double tolerance, boolean return_popups_only);
  
  public CoreTask identifyLayersWithMaxResults(double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results_per_layer)
  {
    // Like identifyLayers, with maximum_results_per_layer passed through unchecked.
    long nativeReturnValue = nativeIdentifyLayersWithMaxResults(getHandle(), screen_point,tolerance,return_popups_only,maximum_results_per_layer);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeIdentifyLayersWithMaxResults(long /* Handle<GeoView> */ handle, double[] screen_point, double tolerance, boolean return_popups_only, int maximum_results_per_layer);
  
  public void interactionZoomInAnimated(double[] screen_point, double zoom_factor)
  {
    // screen_point and zoom_factor are forwarded unchanged; identical in shape to
    // interactionZoomOutAnimated.
    nativeInteractionZoomInAnimated(getHandle(), screen_point, zoom_factor);
  }
  private static native void nativeInteractionZoomInAnimated(long /* Handle<GeoView> */ handle, double[] screen_point, double zoom_factor);
  
  public void interactionZoomOutAnimated(double[] screen_point, double zoom_factor)
  {
    nativeInteractionZoomOutAnimated(getHandle(), screen_point, zoom_factor);
  }
  private static native void nativeInteractionZoomOutAnimated(long /* Handle<GeoView> */ handle, double[] screen_point, double zoom_factor);
  
  public boolean isPaused()
  {
    // Read from the native side on each call rather than tracked in Java.
    return nativeIsPaused(getHandle());
  }
  private static native boolean nativeIsPaused(long /* Handle<GeoView> */ handle);
  
  protected void onAttributionChanged()
  {
    // Reads the listener through its weak reference. If none was set, the subscription was
    // disposed, or the listener has been garbage-collected, the event is dropped without error.
    // Holders must therefore keep their own strong reference to the listener.
    CoreAttributionChangedCallbackListener callbackListener = mAttributionChangedCallbackListener != null ? mAttributionChangedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    callbackListener.attributionChanged();
    };
  }
  
  protected void onDrawRequested()
  {
    // Same weak-reference lookup as onAttributionChanged; with no live listener, the draw request
    // is ignored in Java.
    CoreDrawRequestedCallbackListener callbackListener = mDrawRequestedCallbackListener != null ? mDrawRequestedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    callbackListener.drawRequested();
    };
  }
  
  protected void onDrawStatusChanged(int status)
  {
    // The status arrives as the native int and is converted with CoreDrawStatus.fromValue before
    // delivery.
    CoreDrawStatusChangedCallbackListener callbackListener = mDrawStatusChangedCallbackListener != null ? mDrawStatusChangedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    callbackListener.drawStatusChanged( 
          CoreDrawStatus.fromValue(status) 
    );
    };
  }
  
  protected void onLayerViewStateChanged(long layer, long layer_view_state)
  {
    // Both arguments are raw native handles, and they are wrapped before the listener lookup.
    CoreLayer layer_wrapper = CoreLayer.createFromHandle(layer);
    CoreLayerViewState layer_view_state_wrapper = CoreLayerViewState.createCoreLayerViewStateFromHandle(layer_view_state);

    CoreLayerViewStateChangedCallbackListener callbackListener = mLayerViewStateChangedCallbackListener != null ? mLayerViewStateChangedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    // A listener that receives the two wrappers becomes responsible for them; only when no
    // listener is live are they disposed here in the else branch.
    callbackListener.layerViewStateChanged(
          layer_wrapper, 
          layer_view_state_wrapper
    );
    }
    else {
      if (layer_wrapper != null) {
        layer_wrapper.dispose();
      }
      if (layer_view_state_wrapper != null) {
        layer_view_state_wrapper.dispose();
      }
    };
  }
  
  protected void onNavigationChanged(boolean is_navigating)
  {
    // is_navigating is passed through as received; getIsNavigating reads the same kind of flag on
    // demand.
    CoreNavigationChangedCallbackListener callbackListener = mNavigationChangedCallbackListener != null ? mNavigationChangedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    callbackListener.navigationChanged(
          is_navigating 
    );
    };
  }
  
  protected void onSpatialReferenceChanged()
  {
    // Same lookup pattern as the other on-methods; the listener receives no arguments and can call
    // getSpatialReference itself.
    CoreSpatialReferenceChangedCallbackListener callbackListener = mSpatialReferenceChangedCallbackListener != null ? mSpatialReferenceChangedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    callbackListener.spatialReferenceChanged();
    };
  }
  
  protected void onTimeExtentChanged()
  {
    // No arguments are delivered; a listener that needs the new value reads it through
    // getTimeExtent.
    CoreTimeExtentChangedCallbackListener callbackListener = mTimeExtentChangedCallbackListener != null ? mTimeExtentChangedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    callbackListener.timeExtentChanged();
    };
  }
  
  protected void onViewpointChanged()
  {
    // No arguments are delivered; a listener that needs the new viewpoint reads it through
    // getCurrentViewpoint.
    CoreViewpointChangedCallbackListener callbackListener = mViewpointChangedCallbackListener != null ? mViewpointChangedCallbackListener.get() : null;
    if (callbackListener != null) 
    {
    callbackListener.viewpointChanged();
    };
  }
  
  public void pause(CoreDevice device, CoreGraphicsHardwareResources resources)
  {
    // device may be null and is sent as 0, but resources may not: getValue on a null resources
    // argument throws NullPointerException before the native call.
    nativePause(getHandle(), device != null ? device.getHandle() : 0, resources.getValue());
  }
  private static native void nativePause(long /* Handle<GeoView> */ handle, long device_handle, int resources);
  
  public void pulse()
  {
    // Only forwards the call; setPulseRate is the related setting exposed here.
    nativePulse(getHandle());
  }
  private static native void nativePulse(long /* Handle<GeoView> */ handle);
  
  public void resize(int width, int height)
  {
    // width and height are forwarded without validation; getWidth and getHeight read the native
    // values back.
    nativeResize(getHandle(), width, height);
  }
  private static native void nativeResize(long /* Handle<GeoView> */ handle, int width, int height);
  
  public void resume(CoreDevice device)
  {
    // A null device is sent as handle 0, as in pause and draw.
    nativeResume(getHandle(), device != null ? device.getHandle() : 0);
  }
  private static native void nativeResume(long /* Handle<GeoView> */ handle, long device_handle);
  
  /**
   * Registers this wrapper object as the callback target and returns a subscription id, which is
   * later handed to the matching destroy method. Every event kind below has the same pair of
   * natives.
   */
  private static native long /* SubscriptionId */ nativeSetAttributionChangedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewAttributionChangedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  /**
   * Weak, so registering a listener does not keep it alive; this applies to every listener field
   * in the class.
   */
  private WeakReference<CoreAttributionChangedCallbackListener> mAttributionChangedCallbackListener;
  /**
   * Subscription id for this event. 0 means not subscribed, and the dispose method tests it to
   * decide whether to unsubscribe.
   */
  private long /*SubscriptionId */ mAttributionChangedCallbackHandle;
  
  /**
   * Replaces any existing subscription, removing the old one first, so at most one listener per
   * event is held. For example, set(a) then set(b) unsubscribes a's id and registers a new id for
   * b, and a later set(null) leaves id 0 and no listener.
   */
  public void setAttributionChangedCallback (CoreAttributionChangedCallbackListener attributionChangedCallbackListener) {
    
    disposeAttributionChangedCallback();
    
    if (attributionChangedCallbackListener != null) {
      mAttributionChangedCallbackListener = new WeakReference<CoreAttributionChangedCallbackListener>(attributionChangedCallbackListener);
      // Registers against the current mHandle, so the result depends on the wrapper still holding
      // its native handle.
      mAttributionChangedCallbackHandle = nativeSetAttributionChangedCallback(mHandle, this);
    }
  }
  public CoreTask setBookmarkAsync(CoreBookmark bookmark)
  {
    // A null bookmark is sent as 0; the result is wrapped as a task like the other async methods.
    long nativeReturnValue = nativeSetBookmarkAsync(getHandle(), bookmark != null ? bookmark.getHandle() : 0);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeSetBookmarkAsync(long /* Handle<GeoView> */ handle, long /* Handle<Bookmark> */ bookmark_handle);
  
  private static native long /* SubscriptionId */ nativeSetDrawRequestedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewDrawRequestedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  private WeakReference<CoreDrawRequestedCallbackListener> mDrawRequestedCallbackListener;
  private long /*SubscriptionId */ mDrawRequestedCallbackHandle;
  
  /**
   * Same replace-then-register pattern as setAttributionChangedCallback; the listener is reached
   * through onDrawRequested.
   */
  public void setDrawRequestedCallback (CoreDrawRequestedCallbackListener drawRequestedCallbackListener) {
    
    disposeDrawRequestedCallback();
    
    if (drawRequestedCallbackListener != null) {
      mDrawRequestedCallbackListener = new WeakReference<CoreDrawRequestedCallbackListener>(drawRequestedCallbackListener);
      mDrawRequestedCallbackHandle = nativeSetDrawRequestedCallback(mHandle, this);
    }
  }
  private static native long /* SubscriptionId */ nativeSetDrawStatusChangedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewDrawStatusChangedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  private WeakReference<CoreDrawStatusChangedCallbackListener> mDrawStatusChangedCallbackListener;
  private long /*SubscriptionId */ mDrawStatusChangedCallbackHandle;
  
  /**
   * Same pattern as setAttributionChangedCallback; the status code is converted to an enum in
   * onDrawStatusChanged.
   */
  public void setDrawStatusChangedCallback (CoreDrawStatusChangedCallbackListener drawStatusChangedCallbackListener) {
    
    disposeDrawStatusChangedCallback();
    
    if (drawStatusChangedCallbackListener != null) {
      mDrawStatusChangedCallbackListener = new WeakReference<CoreDrawStatusChangedCallbackListener>(drawStatusChangedCallbackListener);
      mDrawStatusChangedCallbackHandle = nativeSetDrawStatusChangedCallback(mHandle, this);
    }
  }
  private static native long /* SubscriptionId */ nativeSetLayerViewStateChangedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewLayerViewStateChangedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  private WeakReference<CoreLayerViewStateChangedCallbackListener> mLayerViewStateChangedCallbackListener;
  private long /*SubscriptionId */ mLayerViewStateChangedCallbackHandle;
  
  /**
   * Same pattern as setAttributionChangedCallback. While no listener is live,
   * onLayerViewStateChanged disposes the wrappers it creates.
   */
  public void setLayerViewStateChangedCallback (CoreLayerViewStateChangedCallbackListener layerViewStateChangedCallbackListener) {
    
    disposeLayerViewStateChangedCallback();
    
    if (layerViewStateChangedCallbackListener != null) {
      mLayerViewStateChangedCallbackListener = new WeakReference<CoreLayerViewStateChangedCallbackListener>(layerViewStateChangedCallbackListener);
      mLayerViewStateChangedCallbackHandle = nativeSetLayerViewStateChangedCallback(mHandle, this);
    }
  }
  private static native long /* SubscriptionId */ nativeSetNavigationChangedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewNavigationChangedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  private WeakReference<CoreNavigationChangedCallbackListener> mNavigationChangedCallbackListener;
  private long /*SubscriptionId */ mNavigationChangedCallbackHandle;
  
  /**
   * Same replace-then-register pattern, delivering the flag through onNavigationChanged.
   */
  public void setNavigationChangedCallback (CoreNavigationChangedCallbackListener navigationChangedCallbackListener) {
    
    disposeNavigationChangedCallback();
    
    if (navigationChangedCallbackListener != null) {
      mNavigationChangedCallbackListener = new WeakReference<CoreNavigationChangedCallbackListener>(navigationChangedCallbackListener);
      mNavigationChangedCallbackHandle = nativeSetNavigationChangedCallback(mHandle, this);
    }
  }
  public void setPulseRate(long pulses_per_second)
  {
    // pulses_per_second goes to the native side as a long, with no range check in Java.
    nativeSetPulseRate(getHandle(), pulses_per_second);
  }
  private static native void nativeSetPulseRate(long /* Handle<GeoView> */ handle, long pulses_per_second);
  
  public void setScreenScale(float screen_scale)
  {
    // The float is forwarded unchanged, with no check in Java.
    nativeSetScreenScale(getHandle(), screen_scale);
  }
  private static native void nativeSetScreenScale(long /* Handle<GeoView> */ handle, float screen_scale);
  
  private static native long /* SubscriptionId */ nativeSetSpatialReferenceChangedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewSpatialReferenceChangedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  private WeakReference<CoreSpatialReferenceChangedCallbackListener> mSpatialReferenceChangedCallbackListener;
  private long /*SubscriptionId */ mSpatialReferenceChangedCallbackHandle;
  
  /**
   * Same replace-then-register pattern as the other event setters.
   */
  public void setSpatialReferenceChangedCallback (CoreSpatialReferenceChangedCallbackListener spatialReferenceChangedCallbackListener) {
    
    disposeSpatialReferenceChangedCallback();
    
    if (spatialReferenceChangedCallbackListener != null) {
      mSpatialReferenceChangedCallbackListener = new WeakReference<CoreSpatialReferenceChangedCallbackListener>(spatialReferenceChangedCallbackListener);
      mSpatialReferenceChangedCallbackHandle = nativeSetSpatialReferenceChangedCallback(mHandle, this);
    }
  }
  private static native long /* SubscriptionId */ nativeSetTimeExtentChangedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewTimeExtentChangedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  private WeakReference<CoreTimeExtentChangedCallbackListener> mTimeExtentChangedCallbackListener;
  private long /*SubscriptionId */ mTimeExtentChangedCallbackHandle;
  
  /**
   * Same replace-then-register pattern as the other event setters.
   */
  public void setTimeExtentChangedCallback (CoreTimeExtentChangedCallbackListener timeExtentChangedCallbackListener) {
    
    disposeTimeExtentChangedCallback();
    
    if (timeExtentChangedCallbackListener != null) {
      mTimeExtentChangedCallbackListener = new WeakReference<CoreTimeExtentChangedCallbackListener>(timeExtentChangedCallbackListener);
      mTimeExtentChangedCallbackHandle = nativeSetTimeExtentChangedCallback(mHandle, this);
    }
  }
  public void setViewpoint(CoreViewpoint viewpoint)
  {
    // Synchronous counterpart of setViewpointAsync; a null viewpoint is sent as 0.
    nativeSetViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
  }
  private static native void nativeSetViewpoint(long /* Handle<GeoView> */ handle, long /* Handle<Viewpoint> */ viewpoint_handle);
  
  public CoreTask setViewpointAsync(CoreViewpoint viewpoint)
  {
    // Unlike setViewpoint, this returns a task wrapper for the operation.
    long nativeReturnValue = nativeSetViewpointAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeSetViewpointAsync(long /* Handle<GeoView> */ handle, long /* Handle<Viewpoint> */ viewpoint_handle);
  
  private static native long /* SubscriptionId */ nativeSetViewpointChangedCallback(long /* Handle<GeoView> */ handle, Object callback_target);
  private static native void nativeDestroyGeoViewViewpointChangedCallback(long /*Handle<GeoView>*/ handle, long /* SubscriptionId */ callback_handle);
  
  private WeakReference<CoreViewpointChangedCallbackListener> mViewpointChangedCallbackListener;
  private long /*SubscriptionId */ mViewpointChangedCallbackHandle;
  
  /**
   * Same replace-then-register pattern; the events arrive through onViewpointChanged.
   */
  public void setViewpointChangedCallback (CoreViewpointChangedCallbackListener viewpointChangedCallbackListener) {
    
    disposeViewpointChangedCallback();
    
    if (viewpointChangedCallbackListener != null) {
      mViewpointChangedCallbackListener = new WeakReference<CoreViewpointChangedCallbackListener>(viewpointChangedCallbackListener);
      mViewpointChangedCallbackHandle = nativeSetViewpointChangedCallback(mHandle, this);
    }
  }
  public CoreTask setViewpointWithDurationAsync(CoreViewpoint viewpoint, float duration_seconds)
  {
    // duration_seconds is forwarded as a float with no check, alongside the viewpoint handle,
    // which is 0 for null.
    long nativeReturnValue = nativeSetViewpointWithDurationAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0,duration_seconds);
    Object javaReturnValue = CoreTask.createCoreTaskFromHandle(nativeReturnValue);
    
    return (CoreTask)javaReturnValue;
  }
  private static native long /* Handle<Task> */ nativeSetViewpointWithDurationAsync(long /* Handle<GeoView> */ handle, long /* Handle<Viewpoint> */ viewpoint_handle, float duration_seconds);
  /**
   * Only stores the value and does not destroy any handle held before, so callers that replace a
   * live handle must release it first, as disposeInner does with nativeDestroy before
   * setHandle(0).
   */
  protected void setHandle(long /* Handle<GeoView> */ handle)
  {
    mHandle = handle;
  }
  
  /**
   * Protected and static so that subclasses can free a handle without going through an instance.
   */
  protected static native void nativeDestroy(long /* Handle<GeoView> */ handle);
  
  /**
   * Callers may invoke this any number of times; the work runs only once.
   */
  public void dispose() {
    disposeInner();
  }
  
  /**
   * Makes sure the C resources are freed.
   */
  private void disposeInner() {
    // compareAndSet lets only the first of any number of calls, concurrent or repeated, run the
    // teardown.
    if (mDisposed.compareAndSet(false, true)) {
      // Must run before nativeDestroy and setHandle(0), because each unsubscribe passes mHandle to
      // the native side and needs the live handle.
      disposeCallbacks();
      // A wrapper that never received a handle skips the native destroy.
      if (getHandle() != 0) {
          nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later native calls from this wrapper pass 0 instead of a
      // destroyed handle.
      setHandle(0);
    }
  }
  
  /**
   * Disposes of all the subscriptions.
   */
  private void disposeCallbacks() {
    // Each call below does nothing when its subscription id is already 0, so events that were
    // never subscribed cost nothing here.
    disposeAttributionChangedCallback();
    disposeDrawRequestedCallback();
    disposeDrawStatusChangedCallback();
    disposeLayerViewStateChangedCallback();
    disposeNavigationChangedCallback();
    disposeSpatialReferenceChangedCallback();
    disposeTimeExtentChangedCallback();
    disposeViewpointChangedCallback();
  }

  private void disposeAttributionChangedCallback() {
    
    // The id test makes repeated calls do nothing, since the id is zeroed after the first
    // unsubscribe.
    if (mAttributionChangedCallbackHandle != 0) {
      // Uses mHandle, so this must run while the handle is still set; disposeInner keeps that
      // order.
      nativeDestroyGeoViewAttributionChangedCallback(mHandle, mAttributionChangedCallbackHandle);
      mAttributionChangedCallbackHandle = 0;
      // Clearing the reference makes a late onAttributionChanged find no listener and drop the
      // event.
      mAttributionChangedCallbackListener = null;
    }
  }

  private void disposeDrawRequestedCallback() {
    
    // Same as disposeAttributionChangedCallback, and also run by setDrawRequestedCallback before
    // it registers.
    if (mDrawRequestedCallbackHandle != 0) {
      nativeDestroyGeoViewDrawRequestedCallback(mHandle, mDrawRequestedCallbackHandle);
      mDrawRequestedCallbackHandle = 0;
      mDrawRequestedCallbackListener = null;
    }
  }

  private void disposeDrawStatusChangedCallback() {
    
    // Same unsubscribe-then-clear steps, for the draw status event.
    if (mDrawStatusChangedCallbackHandle != 0) {
      nativeDestroyGeoViewDrawStatusChangedCallback(mHandle, mDrawStatusChangedCallbackHandle);
      mDrawStatusChangedCallbackHandle = 0;
      mDrawStatusChangedCallbackListener = null;
    }
  }

  private void disposeLayerViewStateChangedCallback() {
    
    // Same steps for the layer view state event; once the listener field is null,
    // onLayerViewStateChanged disposes the wrappers it creates.
    if (mLayerViewStateChangedCallbackHandle != 0) {
      nativeDestroyGeoViewLayerViewStateChangedCallback(mHandle, mLayerViewStateChangedCallbackHandle);
      mLayerViewStateChangedCallbackHandle = 0;
      mLayerViewStateChangedCallbackListener = null;
    }
  }

  private void disposeNavigationChangedCallback() {
    
    // Same unsubscribe-then-clear steps, for the navigation event.
    if (mNavigationChangedCallbackHandle != 0) {
      nativeDestroyGeoViewNavigationChangedCallback(mHandle, mNavigationChangedCallbackHandle);
      mNavigationChangedCallbackHandle = 0;
      mNavigationChangedCallbackListener = null;
    }
  }

  private void disposeSpatialReferenceChangedCallback() {
    
    // Same unsubscribe-then-clear steps, for the spatial reference event.
    if (mSpatialReferenceChangedCallbackHandle != 0) {
      nativeDestroyGeoViewSpatialReferenceChangedCallback(mHandle, mSpatialReferenceChangedCallbackHandle);
      mSpatialReferenceChangedCallbackHandle = 0;
      mSpatialReferenceChangedCallbackListener = null;
    }
  }

  private void disposeTimeExtentChangedCallback() {
    
    // Same unsubscribe-then-clear steps, for the time extent event.
    if (mTimeExtentChangedCallbackHandle != 0) {
      nativeDestroyGeoViewTimeExtentChangedCallback(mHandle, mTimeExtentChangedCallbackHandle);
      mTimeExtentChangedCallbackHandle = 0;
      mTimeExtentChangedCallbackListener = null;
    }
  }

  private void disposeViewpointChangedCallback() {
    
    // Same unsubscribe-then-clear steps, for the viewpoint event; it is the last one
    // disposeCallbacks runs.
    if (mViewpointChangedCallbackHandle != 0) {
      nativeDestroyGeoViewViewpointChangedCallback(mHandle, mViewpointChangedCallbackHandle);
      mViewpointChangedCallbackHandle = 0;
      mViewpointChangedCallbackListener = null;
    }
  }

  /**
   * Indicates if this object has been disposed.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
