package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A base class for defining the set of data objects that various layers wrap.
 *
 */
public abstract class Layer implements Loadable, LayerContent {

  /*
   * This is the wrapped CoreLayer instance that is used for the internal implementation.
   */
  protected final CoreLayer mCoreLayer;

  /**
   * Shared by all subclasses to fetch requests raised by the core layer.
   */
  protected final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Responsible for the implementation of the Loadable interface
   */
  private final LoadableImpl mLoadableInner;

  /**
   * Responsible for the implementation of the LayerContent interface
   */
  private final LayerContentImpl mLayerContentInner;

  /**
   * Copy-on-write, so the core callback can iterate while listeners are added or removed on other
   * threads. Each iteration sees a snapshot of the list.
   */
  private final List<ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent>> mVisibilityListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * The visibility value passed by the core is not used. Listeners get an event built from this
   * layer and can query its state themselves.
   */
  private final CoreVisibilityChangedCallbackListener mCoreVisibilityChangedCallbackListener = layerVisibility -> {

    // Avoids building an event when nobody is listening.
    if (mVisibilityListenerRunners.isEmpty()) {
      return;
    }

    // One event instance is shared by all listeners for a single change.
    VisibilityChangedEvent visibilityChangedEvent = new VisibilityChangedEvent(this);
    for (ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent> listenerRunner : mVisibilityListenerRunners) {
      listenerRunner.run(visibilityChangedEvent);
    }
  };

  // This is the Item used by the implementations of this class
  protected Item mItem;

  private Envelope mFullExtent;

  private SpatialReference mSpatialReference;

  /**
   * Field initializers, including mRequestHandler and the visibility listener list, run before
   * this body. Subclass fields are still unassigned here until super() returns.
   */
  protected Layer(CoreLayer coreLayer) {
    mCoreLayer = coreLayer;
    // The method reference dispatches to the subclass override of onRequestRequired. That override
    // may use subclass fields, which are assigned only after this constructor finishes.
    mLoadableInner = new LoadableImpl(this, coreLayer, this::onRequestRequired);
    mLayerContentInner = new LayerContentImpl(this, mCoreLayer);

    // This hook runs through an internal listener. The onDoneLoadingInternal documentation says
    // subclasses see load completion before other done-loading listeners.
    mLoadableInner.setDoneLoadingListenerInternal(new Runnable() {
      @Override
      public void run() {
        onDoneLoadingInternal();
      }
    });

    // Registered last, once the listener list and the other delegates exist, so a visibility
    // callback finds them ready.
    coreLayer.setVisibilityChangedCallback(mCoreVisibilityChangedCallbackListener);
  }

  /**
   * Gets the attribution string for the layer.
   *
   * @return attribution text.
   */
  public String getAttribution() {
    return mCoreLayer.getAttribution();
  }

  /**
   * Gets the description of this layer.
   *
   * @return description
   */
  public String getDescription() {
    return mCoreLayer.getDescription();
  }

  /**
   * Sets the description of this layer.
   *
   * @param description the new description
   */
  public void setDescription(String description) {
    mCoreLayer.setDescription(description);
  }

  /**
   * Returns the full extent for the layer.
   *
   * @return the full extent, or null if it is not available
   */
  public Envelope getFullExtent() {
    // Cached after the first non-null result. If the extent is not available, null is returned and
    // the core is asked again on the next call.
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreLayer.getFullExtent());
    }
    return mFullExtent;

  }

  /**
   * Gets the layer's id.
   * <p>
   * The id is a unique string for the layer.
   *
   * @return layer's id
   */
  public String getId() {
    return mCoreLayer.getId();
  }

  /**
   * Sets the layer's id.
   * <p>
   * The id is a unique string for the layer.
   *
   * @param id layer's id
   * @throws IllegalArgumentException if the id is null.
   */
  public void setId(String id) {
    // Rejected here, before the core layer is reached, so null is never passed as an id.
    Check.throwIfNull(id, "id");
    mCoreLayer.setId(id);
  }

  /**
   * Gets the maximum scale for the Layer.
   *
   * @return maxScale (non-negative) maximum scale for the layer.
   */
  public double getMaxScale() {
    return mCoreLayer.getMaxScale();
  }

  /**
   * Sets the maximum, most detailed scale to display the layer.
   *
   * @param maxScale this must be non-negative
   */
  public void setMaxScale(double maxScale) {
    mCoreLayer.setMaxScale(maxScale);
  }

  /**
   * Gets the minimum scale for the Layer.
   *
   * @return minScale (non-negative) minimum scale for the layer.
   */
  public double getMinScale() {
    return mCoreLayer.getMinScale();
  }

  /**
   * Sets the minimum, least detailed scale to display the layer.
   *
   * @param minScale this must be non-negative
   */
  public void setMinScale(double minScale) {
    mCoreLayer.setMinScale(minScale);
  }

  /**
   * Gets the layer's name.
   *
   * @return layer name
   */
  @Override
  public String getName() {
    return mLayerContentInner.getName();
  }

  /**
   * Sets the layer's name.
   *
   * @param name layer's name
   */
  public void setName(String name) {
    mCoreLayer.setName(name);
  }

  /**
   * Gets the layer's opacity. This is a value ranging from 0 to 1, with 0 meaning completely transparent (clear or
   * invisible), and 1 being completely opaque.
   *
   * @return opacity
   */
  public float getOpacity() {
    return mCoreLayer.getOpacity();
  }

  /**
   * Sets the layer's opacity. This is a value from 0 to 1, with 0 meaning completely transparent (clear or invisible),
   * and 1 being completely opaque.
   *
   * @param opacity the new opacity
   */
  public void setOpacity(float opacity) {
    mCoreLayer.setOpacity(opacity);
  }

  /**
   * Gets the item describing this layer.
   *
   * @return the item describing this layer
   */
  public Item getItem() {
    // Subclasses may set mItem in their constructors. Otherwise it is read from the core on first
    // call, and a null result is fetched again next time.
    if (mItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreLayer.getItem());
    }
    return mItem;
  }

  /**
   * Gets the spatial reference for the layer.
   *
   * @return the spatial reference
   */
  public SpatialReference getSpatialReference() {
    // Converted once and reused. A null result is not remembered and is fetched again on the next
    // call.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreLayer.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Returns if identify is enabled for this Layer.
   *
   * @return true if enabled for identification, false otherwise
   */
  public boolean isIdentifyEnabled() {
    return mCoreLayer.getIsIdentifyEnabled();
  }

  /**
   * Registers the Listener which is then notified when and if the Layer's visibility changes.
   *
   * @param listener notified of a change to the Layer's visibility
   * @throws IllegalArgumentException if the listener is null
   */
  public void addVisibilityChangedListener(VisibilityChangedListener listener) {
    // Checked up front because the listener is only called later, from inside the runner.
    Check.throwIfNull(listener, "listener");
    // Each listener is wrapped in a ListenerRunner, so the list holds runners rather than the
    // listeners themselves.
    mVisibilityListenerRunners.add(new ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent>(listener) {
      @Override
      protected void onRun(VisibilityChangedEvent event) {
        listener.visibilityChanged(event);
      }
    });
  }

  /**
   * Removes a Listener.
   *
   * @param listener the listener to remove
   */
  public void removeVisibilityChangedListener(VisibilityChangedListener listener) {
    ListenerRunner.removeListener(mVisibilityListenerRunners, listener);
  }

  /**
   * Returns whether the current visibility of this LayerContent can be changed.
   *
   * @return true if the current visibility can be changed, otherwise returns false
   */
  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

  /**
   * Returns whether this LayerContent is visible.
   *
   * @return true if the LayerContent is visible, otherwise false
   */
  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  /**
   * Sets whether this LayerContent is visible.
   *
   * @param visible true if the LayerContent is to be visible, otherwise false
   */
  @Override
  public void setVisible(boolean visible) {
    mLayerContentInner.setVisible(visible);
  }

  /**
   * Returns whether this layer is in the given scale range.
   *
   * @param scale the desired scale
   * @return true if the scale is in range, otherwise false
   */
  @Override
  public boolean isVisibleAtScale(double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
  }

  /**
   * Returns whether this LayerContent can be shown in the legend.
   *
   * @return true if this LayerContent can be shown in the legend, otherwise false
   */
  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  /**
   * Indicates whether this LayerContent can be shown in the legend.
   *
   * @param canShowInLegend true indicates that this LayerContent can be shown in the legend, false otherwise
   */
  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mLayerContentInner.setCanShowInLegend(canShowInLegend);
  }

  /**
   * Returns the ListenableList of sublayer contents for this LayerContent.
   *
   * @return a ListenableList of LayerContent
   */
  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  /**
   * Returns the legend info for this LayerContent.
   *
   * @return a future that provides the list of legend infos
   */
  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }

  /**
   * The method that is invoked by Layer when a response is required.
   *
   * @param request the request that requires a response.
   */
  protected abstract void onRequestRequired(CoreRequest request);

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void addDoneLoadingListener(Runnable done) {
    mLoadableInner.addDoneLoadingListener(done);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable done) {
    return mLoadableInner.removeDoneLoadingListener(done);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Subclasses wishing to react to the doneLoadingListener prior to other listeners override this method.
   */
  protected void onDoneLoadingInternal() {

  }

  /**
   * Subclasses override this covariantly to return their specific core layer type.
   */
  public CoreLayer getInternal() {
    return mCoreLayer;
  }
}
