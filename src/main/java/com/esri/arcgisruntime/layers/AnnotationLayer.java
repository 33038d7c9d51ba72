package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A Layer from a service that contains annotations.
 */
public final class AnnotationLayer extends Layer implements RemoteResource {

  /**
   * Used by the cache to wrap core layers that have no Java wrapper yet. It passes addToCache
   * false so the constructor does not register with the cache that is already creating it.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreAnnotationLayer, AnnotationLayer> WRAPPER_CALLBACK =
    new WeakRefWrapperCache.CreateWrapperCallback<CoreAnnotationLayer, AnnotationLayer>() {
    @Override
    public AnnotationLayer wrap(final CoreAnnotationLayer coreAnnotationLayer) {
      return new AnnotationLayer(coreAnnotationLayer, null, null, false);
    }
  };
  /**
   * Maps each core layer to a single Java wrapper, so createFromInternal returns the same object
   * for the same core layer while that wrapper is still held.
   */
  private static final WeakRefWrapperCache<CoreAnnotationLayer, AnnotationLayer> WRAPPER_CACHE =
    new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreAnnotationLayer mCoreAnnotationLayer;
  private ArcGISFeatureTable mArcGISFeatureTable;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Null in, null out.
   */
  public static AnnotationLayer createFromInternal(final CoreAnnotationLayer coreAnnotationLayer) {
    return coreAnnotationLayer != null ? WRAPPER_CACHE.getWrapper(coreAnnotationLayer) : null;
  }

  /**
   * Public constructors pass addToCache true so a layer built here is found again by
   * createFromInternal. A table or item passed in takes precedence over the one read from the core
   * layer.
   */
  private AnnotationLayer(final CoreAnnotationLayer coreAnnotationLayer, final ArcGISFeatureTable featureTable, final PortalItem portalItem,
    final boolean addToCache) {
    super(coreAnnotationLayer);
    mCoreAnnotationLayer = coreAnnotationLayer;

    if (featureTable == null) {
      mArcGISFeatureTable = CoreTypeConverterUtil.convertToPublic(coreAnnotationLayer.getFeatureTable());
    } else {
      mArcGISFeatureTable = featureTable;
    }

    if (portalItem == null) {
      // mItem is inherited from Layer.
      mItem = CoreTypeConverterUtil.convertToPublic(coreAnnotationLayer.getItem());
    } else {
      mItem = portalItem;
    }

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreAnnotationLayer);
    }
  }

  /**
   * Creates an AnnotationLayer from a PortalItem and a layer id.
   * @param portalItem the portal item from where the layer will be created
   * @param layerId    The layer ID of the annotation layer referenced by this AnnotationLayer contained in the portal
   *                   item.
   */
  public AnnotationLayer(final PortalItem portalItem, final long layerId) {
    // The core layer is built by a static helper because this(...) must be the first statement.
    // The helper does the argument check before the core object exists.
    this(createCoreAnnotationLayerFromPortalItem(portalItem, layerId), null, portalItem, true);
  }

  /**
   * Throws on a null portalItem.
   */
  private static CoreAnnotationLayer createCoreAnnotationLayerFromPortalItem(final PortalItem portalItem, final long layerId) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreAnnotationLayer(portalItem.getInternal(), layerId);
  }

  /**
   * Creates an AnnotationLayer from a url
   * @param url to a service layer resource
   */
  public AnnotationLayer(final String url) {
    this(createCoreAnnotationLayerFromUrl(url), null, null, true);
  }

  private static CoreAnnotationLayer createCoreAnnotationLayerFromUrl(final String url) {
    // Null and empty URLs are both rejected.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreAnnotationLayer(url);
  }

  /**
   * Creates an AnnotationLayer from a feature table.
   *
   * @param featureTable the feature table used to create the layer
   */
  public AnnotationLayer(final ArcGISFeatureTable featureTable) {
    // The caller's table is passed through, so getFeatureTable returns that same object rather
    // than a fresh wrapper.
    this(createCoreAnnotationLayerFromFeatureTable(featureTable), featureTable, null, true);
  }

  private static CoreAnnotationLayer createCoreAnnotationLayerFromFeatureTable(final ArcGISFeatureTable featureTable) {
    Check.throwIfNull(featureTable, "featureTable");
    return new CoreAnnotationLayer(featureTable.getInternal());
  }


  @Override
  public CoreAnnotationLayer getInternal() {
    return mCoreAnnotationLayer;
  }

  @Override
  public void setCredential(final Credential credential) {
    // Kept only on this Java object; nothing here passes it to the core layer.
    mCredential = credential;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setRequestConfiguration(final RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mCoreAnnotationLayer.getURI();
  }

  /**
   * Gets the label barrier weight of this layer.
   *
   * @return the barrier weight
   */
  public LabelBarrierWeight getBarrierWeight() {
    return CoreTypeConverterUtil.convertToPublic(mCoreAnnotationLayer.getBarrierWeight());
  }

  /**
   * Sets the label barrier weight of this layer.
   *
   * @param barrierWeight the barrier weight
   */
  public void setBarrierWeight(final LabelBarrierWeight barrierWeight) {
    Check.throwIfNull(barrierWeight, "barrierWeight");
    mCoreAnnotationLayer.setBarrierWeight(CoreTypeConverterUtil.convertToInternal(barrierWeight));
  }

  /**
   * Gets a string expression specifying details for a subset of features in the layer.
   * The final string is a SQL expression that would appear after a WHERE clause.
   * If empty, there is no definition expression.
   *
   * @return definition expression
   */
  public String getDefinitionExpression() {
    return mCoreAnnotationLayer.getDefinitionExpression();
  }

  /**
   * Sets a string expression specifying details for a subset of features in the layer.
   * The final string is a SQL expression that would appear after a WHERE clause.
   * If empty, there is no definition expression.
   *
   * @param definitionExpression definition expression
   */
  public void setDefinitionExpression(final String definitionExpression) {
    // Null is rejected; an empty string is how the expression is cleared.
    Check.throwIfNull(definitionExpression, "definitionExpression");
    mCoreAnnotationLayer.setDefinitionExpression(definitionExpression);
  }

  public ArcGISFeatureTable getFeatureTable() {
    // Converts lazily when construction left the table null. A null result is retried on the next
    // call.
    if (mArcGISFeatureTable == null) {
      mArcGISFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreAnnotationLayer.getFeatureTable());
    }
    return mArcGISFeatureTable;
  }

  /**
   * Gets the layer ID.
   *
   * @return the layer ID
   */
  public long getLayerId() {
    return mCoreAnnotationLayer.getLayerId();
  }

  /**
   * @return the reference scale.
   */
  public double getReferenceScale() {
    return mCoreAnnotationLayer.getReferenceScale();
  }

  /**
   * Creates a copy of this AnnotationLayer.
   *
   * @return a copy of the AnnotationLayer
   */
  public AnnotationLayer copy() {
    // Clones the core layer and wraps the clone through the cache. Credential, request
    // configuration and any table passed to a constructor are not carried over; the table is read
    // from the clone.
    return createFromInternal((CoreAnnotationLayer) mCoreAnnotationLayer.clone());
  }

  /**
   * Clears the current selection, if any.
   */
  public void clearSelection() {
    mCoreAnnotationLayer.clearSelection();
  }

  /**
   * Gets the currently selected features.
   *
   * @return a future that provides the selected features
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    // The core result element is converted to the public FeatureQueryResult when the task
    // completes.
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreAnnotationLayer.getSelectedFeaturesAsync()) {
      @Override
      protected FeatureQueryResult convertElement(final CoreElement element) {
        return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(element);
      }
    };
  }

  /**
   * Resets the visibility of all the features in the layer by redrawing them as visible.
   */
  public void resetFeaturesVisible() {
    mCoreAnnotationLayer.resetFeaturesVisible();
  }

  /**
   * Selects a feature in this layer.
   *
   * @param feature the feature
   */
  public void selectFeature(final Feature feature) {
    Check.throwIfNull(feature, "feature");
    mCoreAnnotationLayer.selectFeature(feature.getInternal());
  }

  /**
   * Selects a list of features in this layer.
   *
   * @param features the features to select
   */
  public void selectFeatures(final Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    // The iterable is converted to a core array before it is passed down.
    mCoreAnnotationLayer.selectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class));
  }

  /**
   * Selects features in this layer based on a query.
   * The SelectionMode controls how the new selection is combined with the current selection.
   *
   * @param parameters the query parameters
   * @param mode       the method to apply a selection
   * @return a task representing the results of the selection
   */
  public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(final QueryParameters parameters,
    final FeatureLayer.SelectionMode mode) {
    Check.throwIfNull(parameters, "parameters");
    Check.throwIfNull(mode, "mode");
    // The mode decides how the new selection combines with the current one.
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreAnnotationLayer.selectFeaturesAsync(parameters.getInternal(),
      CoreTypeConverterUtil.convertToInternal(mode))) {
      @Override
      protected FeatureQueryResult convertElement(final CoreElement element) {
        return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(element);
      }
    };
  }

  /**
   * Makes one feature visible or invisible in this layer.
   *
   * @param feature the feature to set visibility
   * @param visible true if the feature is to be visible; false if it is to be invisible
   */
  public void setFeatureVisible(final Feature feature, final boolean visible) {
    Check.throwIfNull(feature, "feature");
    mCoreAnnotationLayer.setFeatureVisible(feature.getInternal(), visible);
  }

  /**
   * Makes one or more features visible or invisible in this layer.
   *
   * @param features the features to set visibility
   * @param visible  true if the features are to be visible; false if they are to be invisible
   */
  public void setFeaturesVisible(final Iterable<Feature> features, final boolean visible) {
    Check.throwIfNull(features, "features");
    mCoreAnnotationLayer.setFeaturesVisible(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class), visible);
  }

  /**
   * Unselects a feature in this layer.
   *
   * @param feature the feature to unselect
   */
  public void unselectFeature(final Feature feature) {
    Check.throwIfNull(feature, "feature");
    mCoreAnnotationLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Unselects a list of features in this layer.
   *
   * @param features the features to unselect
   */
  public void unselectFeatures(final Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    mCoreAnnotationLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class));
  }

  @Override
  protected void onRequestRequired(CoreRequest request) {
    // Passes this layer as the RemoteResource, whose credential and request configuration are
    // defined above.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
