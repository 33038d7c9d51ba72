package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UniqueListenableListImpl;
import com.esri.arcgisruntime.util.ListenableList;

/**
 * A layer that contains a group of child {@link Layer} objects.
 * <p>
 * The {@link #setShowChildrenInLegend(boolean)} and {@link #setVisibilityMode(GroupVisibilityMode)} methods determine
 * how the child layers are shown.
 */
public final class GroupLayer extends Layer {

  /**
   * Builds wrappers for native group layers reached through createFromInternal. Passing false
   * means the constructor does not call addWrapper itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGroupLayer, GroupLayer> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreGroupLayer, GroupLayer>() {
        @Override
        public GroupLayer wrap(CoreGroupLayer coreGroupLayer) {
          return new GroupLayer(coreGroupLayer, false);
        }
      };

  /**
   * Maps each native group layer to its single wrapper.
   */
  private static final WeakRefWrapperCache<CoreGroupLayer, GroupLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreGroupLayer mCoreGroupLayer;
  private final ListenableList<Layer> mChildLayers;

  /**
   * A null argument gives null. Otherwise the cached wrapper is returned, or a new one is built.
   */
  public static GroupLayer createFromInternal(CoreGroupLayer coreGroupLayer) {
    return coreGroupLayer != null ? WRAPPER_CACHE.getWrapper(coreGroupLayer) : null;
  }

  private GroupLayer(CoreGroupLayer coreGroupLayer, boolean addToCache) {
    super(coreGroupLayer);

    mCoreGroupLayer = coreGroupLayer;
    // The child list is built once over the native layer collection, so getLayers always returns
    // this same instance.
    mChildLayers = new UniqueListenableListImpl<>(mCoreGroupLayer.getLayers(), "Layer");

    for (Layer layer : mChildLayers) {

    }

    // Registering the wrapper makes createFromInternal return this instance for mCoreGroupLayer.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreGroupLayer);
    }
  }

  /**
   * Initialize a new GroupLayer object.
   */
  public GroupLayer() {
    this(new CoreGroupLayer(), true);
  }

  /**
   * Initialize a GroupLayer from a list of Layers to be included in the initialized group layer.
   *
   * @param layers layer collection to include in the initialized group layer
   * @throws IllegalArgumentException if parameter {@code layers} are {@code null} or empty
   */
  public GroupLayer(Iterable<Layer> layers) {
    // A group built through this constructor always starts with at least one child, because empty
    // input is rejected.
    this(createCoreGroupLayer(layers), true);
  }

  private static CoreGroupLayer createCoreGroupLayer(Iterable<Layer> layers) {

    // Null or empty input fails before any native group layer is created.
    Check.throwIfNullOrEmpty(layers, "layers");

    CoreVector coreLayers = CoreCollectionTypeConverterUtil.convertToInternal(layers, Layer.class);
    return new CoreGroupLayer(coreLayers);
  }

  @Override
  public CoreGroupLayer getInternal() {
    return mCoreGroupLayer;
  }

  /**
   * The list of the child layers in the group layer.
   *
   * @return child layers in the group layer.
   */
  public ListenableList<Layer> getLayers() {
    return mChildLayers;
  }

  /**
   * Indicates if child layers in the group layer are shown nested under the group layer item in the legend.
   *
   * @return <code>true</code> if group layer items are to show child items
   * @see #setShowChildrenInLegend(boolean)
   */
  public boolean isShowChildrenInLegend() {
    return mCoreGroupLayer.getShowChildrenInLegend();
  }

  /**
   * Sets whether the child items are to be shown nested under the group layer item in the legend.
   *
   * @param showChildrenInLegend <code>true</code> if group layer items are to show child items in the legend.
   * @see #isShowChildrenInLegend()
   */
  public void setShowChildrenInLegend(boolean showChildrenInLegend) {
    mCoreGroupLayer.setShowChildrenInLegend(showChildrenInLegend);
  }

  /**
   * Sets the visibility mode of the child layers.
   *
   * @param groupVisibilityMode visibility mode of child layers
   * @throws IllegalArgumentException if {@code groupVisibilityMode} is {@code null}
   * @see #getVisibilityMode()
   */
  public void setVisibilityMode(GroupVisibilityMode groupVisibilityMode) {
    Check.throwIfNull(groupVisibilityMode, "groupVisibilityMode");
    mCoreGroupLayer.setVisibilityMode(CoreTypeConverterUtil.convertToInternal(groupVisibilityMode));
  }

  /**
   * Returns the visibility mode of child layers in the group layer.
   *
   * @return visibility mode of child layers
   * @see #setVisibilityMode(GroupVisibilityMode)
   */
  public GroupVisibilityMode getVisibilityMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGroupLayer.getVisibilityMode());
  }

  /**
   * Creates a copy of this group layer.
   *
   * @return the copied group layer
   */
  public GroupLayer copy() {
    // The clone is wrapped through the cache, so the copy is a new GroupLayer with its own child
    // list.
    return createFromInternal((CoreGroupLayer) mCoreGroupLayer.clone());
  }

  /**
   * Executes the given request asynchronously.
   *
   * @param request to run.
   */
  @Override
  protected void onRequestRequired(CoreRequest request) {
    // Requests are handled as coming from an unknown remote resource, identified only by the
    // request's URI.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
