package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents an individual sublayer of a layer backed by an ArcGIS map service.
 * <p>
 *   Sublayers are not created directly by applications; they are obtained from the layer they belong to.
 * </p>
 */

public abstract class ArcGISSublayer implements Loadable, RemoteResource, LayerContent, PopupSource {

  private final LoadableImpl mLoadableInner;
  private final CoreArcGISSublayer mCoreArcGISSublayer;
  private final SublayerList mSublayers;
  private final LayerContentImpl mLayerContentInner;
  private PopupDefinition mPopupDefinition;
  private ArcGISMapServiceSublayerInfo mArcGISMapServiceSublayerInfo;
  private Renderer mRenderer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  /**
   * Each sublayer has its own handler, separate from the parent layer's.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * mCoreArcGISSublayer is assigned first because the loadable, layer-content and sublayer-list
   * helpers are all built from it.
   */
  protected ArcGISSublayer(CoreArcGISSublayer coreArcGISSublayer) {
    mCoreArcGISSublayer = coreArcGISSublayer;
    // The request callback is a lambda that defers to onRequestRequired, so core requests use this
    // sublayer's own RequestHandler, credential and request configuration.
    mLoadableInner = new LoadableImpl(this, mCoreArcGISSublayer, (CoreRequest coreRequest) -> onRequestRequired(coreRequest));
    mLayerContentInner = new LayerContentImpl(this, mCoreArcGISSublayer);
    // The child list is wrapped once at construction from the core sublayer's collection and is
    // returned as the same instance on every call.
    mSublayers = new SublayerList(mCoreArcGISSublayer.getSublayers());
  }

  /**
   * Returns the ID of the sublayer.
   *
   * @return ID of the sublayer
   */
  public long getId() {
    return mCoreArcGISSublayer.getId();
  }

  /**
   * Returns the sublayers associated with this sublayer. This property can be empty.
   *
   * @return a list of sublayers
   */
  public ListenableList<ArcGISSublayer> getSublayers() {
    return mSublayers;
  }

  /**
   * Returns the minimum scale of the sublayer. This value indicates the most zoomed out that the layer can be viewed.
   *
   * @return minimum scale
   */
  public double getMinScale() {
    return mCoreArcGISSublayer.getMinScale();
  }

  /**
   * Returns the maximum scale of the sublayer. This value indicates the most zoomed in that the layer can be viewed.
   *
   * @return maximum scale
   */
  public double getMaxScale() {
    return mCoreArcGISSublayer.getMaxScale();
  }

  /**
   * A filter, specified as a where clause, on the underlying definition in the ArcGIS service.
   *
   * @return definition expression
   */
  public String getDefinitionExpression() {
    return mCoreArcGISSublayer.getDefinitionExpression();
  }

  /**
   * Returns sublayer information associated with the sublayer.
   *
   * @return sublayer information
   */
  public ArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
    // Service info is cached after the first read, but is fetched again on every call while the
    // core returns none.
    if (mArcGISMapServiceSublayerInfo == null) {
      mArcGISMapServiceSublayerInfo = ArcGISMapServiceSublayerInfo.createFromInternal(mCoreArcGISSublayer.getMapServiceSublayerInfo());
    }
    return mArcGISMapServiceSublayerInfo;
  }

  /**
   * Returns the opacity of the sublayer.
   *
   * @return opacity of the sublayer
   */
  public float getOpacity() {
    return mCoreArcGISSublayer.getOpacity();
  }

  /**
   * Returns the renderer associated with this sublayer.
   *
   * @return renderer
   */
  public Renderer getRenderer() {
    // The renderer is converted from the core sublayer once. While it is null it is fetched again
    // on every call.
    if (mRenderer == null) {
      mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreArcGISSublayer.getRenderer());
    }
    return mRenderer;
  }

  /**
   * Stores the Renderer returned by {@link #getRenderer()} for this sublayer.
   *
   * @param renderer value to store
   */
  protected void setRenderer(Renderer renderer) {
    // This replaces only the cached renderer returned by getRenderer(). The core sublayer is not
    // updated.
    mRenderer = renderer;
  }

  /**
   * Returns whether the sublayer scales its symbols based on zoom level.
   *
   * @return {@code true} if the sublayer scales its symbols based on zoom level, {@code false} otherwise
   */
  public boolean canScaleSymbols() {
    return mCoreArcGISSublayer.getScaleSymbols();
  }

  /**
   * Returns whether the sublayer is showing labels.
   *
   * @return {@code true} if the sublayer is labeled, {@code false} otherwise
   */
  public boolean isLabelsEnabled() {
    return mCoreArcGISSublayer.getLabelsEnabled();
  }

  @Override
  public String getName() {
    return mCoreArcGISSublayer.getName();
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    // The popup definition is cached after conversion. Later changes made directly on the core
    // sublayer are not reflected here.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreArcGISSublayer.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // The core sublayer is updated before the cache. null removes the popup definition from both.
    mCoreArcGISSublayer.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
    mPopupDefinition = popupDefinition;
  }

  @Override
  public boolean isPopupEnabled() {
    return mCoreArcGISSublayer.getIsPopupEnabled();
  }

  @Override
  public void setPopupEnabled(boolean isPopupEnabled) {
    mCoreArcGISSublayer.setIsPopupEnabled(isPopupEnabled);
  }

  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  @Override
  public void setVisible(boolean isVisible) {
    mLayerContentInner.setVisible(isVisible);
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }

  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mLayerContentInner.setCanShowInLegend(canShowInLegend);
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
  }

  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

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
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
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
   * Sets the Credential needed to access a secured resource.
   *
   * @param credential credential for the resource
   */
  @Override
  public void setCredential(Credential credential) {
    // The credential is stored only on this wrapper and is used when a request reaches
    // onRequestRequired.
    mCredential = credential;
  }

  /**
   * Returns the Credential needed to access a secured resource.
   *
   * @return credential for the resource
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets request configuration for all requests related to this remote resource.
   *
   * @param requestConfiguration request configuration associated with the resource
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the request configuration for all requests related to this remote resource.
   *
   * @return request configuration associated with the resource
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  public abstract ArcGISSublayer copy();

  /**
   * Subclass copy() implementations call this to carry over state held only in this wrapper.
   * Credential and request configuration are copied, and null stays null. The popup definition,
   * renderer and service info caches are not copied and are read again from the copy's core
   * sublayer.
   */
  protected void copyTo(ArcGISSublayer copy) {
    copy.mCredential = (mCredential == null) ? null : mCredential.copy();
    copy.mRequestConfiguration = (mRequestConfiguration == null) ? null : mRequestConfiguration.copy();
  }

  @Override
  public String getUri() {
    // getMapServiceSublayerInfo() is called first so the cached field is filled before it is read
    // directly. A sublayer without service info has a null URI.
    return getMapServiceSublayerInfo() == null ? null : mArcGISMapServiceSublayerInfo.getUrl();
  }

  public CoreArcGISSublayer getInternal() {
    return mCoreArcGISSublayer;
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }
}
