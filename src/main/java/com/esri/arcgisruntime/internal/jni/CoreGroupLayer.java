package com.esri.arcgisruntime.internal.jni;

/**
 * <p>
 * A group layer is a collection of a parent Layer and a child Layer objects.
 * </p>
 * 
 */
public class CoreGroupLayer extends CoreLayer
{

  /**
   * Creates and returns a Java CoreGroupLayer which may be a subclass of CoreGroupLayer. The returned
   * Java object will own the Core object represented by the handle and will dispose the underlying
   * Core object during finalization.
   * @param handle Pointer to underlying Core library object.
   * @return CoreGroupLayer owning the underlying Core library object.
   */
  public static CoreGroupLayer createCoreGroupLayerFromHandle(final long handle)
  {
    CoreGroupLayer result = null;
    if(handle != 0)
    {
      result = new CoreGroupLayer();
      
      // The public no-arg constructor has already called nativeCreate. That fresh native object is
      // destroyed here, before the wrapper takes ownership of the passed handle.
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }
    
    return result;
  }
  public CoreGroupLayer()
  {
    super();
    // Allocates a new native group layer that this wrapper owns.
    setHandle(nativeCreate());
  }

  /**
   * Initializes a new instance of this class with the specified list of child
   * layers.
   * 
   * @param child_layers
   *          The child layers.
   */
  public CoreGroupLayer(CoreVector child_layers)
  {
    super();
    // A null vector is passed to native as handle 0.
    setHandle(nativeCreateWithLayers(child_layers != null ? child_layers.getHandle() : 0));
  }

  /**
   * <p>
   * Gets the collection of sublayers.
   * </p>
   * 
   * @return A copy of the collection of sublayers that's in this group.
   */
  public CoreVector getLayers()
  {
    // Each call wraps the native result in a new CoreVector. Per the documentation above it is a
    // copy, so edits to it reach this layer only through setLayers.
    return CoreVector.createCoreVectorFromHandle(nativeGetLayers(getHandle()));
  }

  /**
   * <p>
   * Sets the collection of sublayers.
   * </p>
   * 
   * @param layers
   *          A copy of the collection of sublayers that's in this group.
   */
  public void setLayers(CoreVector layers)
  {
    nativeSetLayers(getHandle(), layers != null ? layers.getHandle() : 0);
  }

  /**
   * <p>
   * Gets a boolean value indicating whether this layer's legend will show child
   * layers' legends independently or, as for a single-layer legend, with the
   * child layers' symbols inline with this layer name.
   * </p>
   * 
   * @return Whether to show child layer legend in tandem.
   */
  public boolean getShowChildrenInLegend()
  {
    return nativeGetShowChildrenInLegend(getHandle());
  }

  /**
   * <p>
   * Sets a boolean value indicating whether this layer's legend will show child
   * layers' legends independently or, as for a single-layer legend, with the
   * child layers' symbols inline with this layer name.
   * </p>
   * 
   * @param show_children_in_legend
   *          Whether to show child layer legend in tandem.
   */
  public void setShowChildrenInLegend(boolean show_children_in_legend)
  {
    nativeSetShowChildrenInLegend(getHandle(), show_children_in_legend);
  }

  /**
   * <p>
   * Gets how the visibility of this group layer affects the child layers.
   * </p>
   * 
   * <p>
   * Specifies whether toggling on/off the visibility of the layer independently
   * affects the visibility of the child layers, or whether it is only
   * dependent on the visibility of the child layers.
   * </p>
   * 
   * @return The visibility mode.
   */
  public CoreGroupVisibilityMode getVisibilityMode()
  {
    return CoreGroupVisibilityMode.fromValue(nativeGetVisibilityMode(getHandle()));
  }

  /**
   * <p>
   * Sets how the visibility of this group layer affects the child layers.
   * </p>
   * 
   * <p>
   * Specifies whether toggling on/off the visibility of the layer independently
   * affects the visibility of the child layers, or whether it is only
   * dependent on the visibility of the child layers.
   * </p>
   * 
   * @param visibility_mode
   *          The visibility mode.
   */
  public void setVisibilityMode(CoreGroupVisibilityMode visibility_mode)
  {
    // A null mode throws NullPointerException before any native call.
    nativeSetVisibilityMode(getHandle(), visibility_mode.getValue());
  }
  private static native long nativeCreate();
  private static native long nativeCreateWithLayers(long child_layers);
  private static native long nativeGetLayers(long handle);
  private static native boolean nativeGetShowChildrenInLegend(long handle);
  private static native int nativeGetVisibilityMode(long handle);
  private static native void nativeSetLayers(long handle, long layers);
  private static native void nativeSetShowChildrenInLegend(long handle, boolean show_children_in_legend);
  private static native void nativeSetVisibilityMode(long handle, int visibility_mode);
  
}
