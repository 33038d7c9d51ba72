package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * Represents a dimension feature layer.
 */
public final class DimensionLayer extends Layer implements RemoteResource {
  // wrapper callback used by the wrapper cache
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreDimensionLayer, DimensionLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreDimensionLayer, DimensionLayer>() {
    @Override
    public DimensionLayer wrap(CoreDimensionLayer core) {
      // Null table and item make the constructor read both from the core layer. False leaves cache
      // registration to the public constructors.
      return new DimensionLayer(core, null, null, false);
    }
  };

  // cache of internal objects -> public wrapper objects
  private static final WeakRefWrapperCache<CoreDimensionLayer, DimensionLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreDimensionLayer mCoreDimensionLayer;

  private ArcGISFeatureTable mArcGISFeatureTable;

  /**
   * The credential and request configuration live only on this wrapper. The setters below do not
   * pass them to the core layer.
   */
  private Credential mCredential;

  private RequestConfiguration mRequestConfiguration;

  /**
   * Wraps an internal dimension layer.
   *
   * @param dimensionLayer dimension layer to be wrapped
   * @param featureTable the feature table, or null to take it from the internal layer
   * @param portalItem the portal item, or null to take it from the internal layer
   * @param addToCache if true, the wrapper object will be returned by subsequent calls to
   * DimensionLayer#createFromInternal()
   */
  private DimensionLayer(CoreDimensionLayer dimensionLayer, ArcGISFeatureTable featureTable, PortalItem portalItem,
                        boolean addToCache) {
    super(dimensionLayer);
    mCoreDimensionLayer = dimensionLayer;
    // The caller's table is kept, so getFeatureTable returns the same instance that was passed in.
    // Otherwise the core table is wrapped. The cast throws ClassCastException if it is not an
    // ArcGISFeatureTable.
    if (featureTable == null) {
      this.mArcGISFeatureTable = CoreTypeConverterUtil.convertToPublic(dimensionLayer.getFeatureTable());
    } else {
      this.mArcGISFeatureTable = featureTable;
    }
    // mItem comes from Layer. A supplied PortalItem is kept as the same object; otherwise the core
    // item is converted.
    if (portalItem == null) {
      this.mItem = CoreTypeConverterUtil.convertToPublic(dimensionLayer.getItem());
    } else {
      this.mItem = portalItem;
    }
    // if wrapper cache requested, then add the wrapper
    if (addToCache) {
      // Added to the cache only after every field is set, so a wrapper found through
      // createFromInternal is complete.
      WRAPPER_CACHE.addWrapper(this, dimensionLayer);
    }
  }

  /**
   * Creates a dimension layer from a feature table.
   * 
   * @param featureTable the feature table from which to make the dimension layer
   */
  public DimensionLayer(ArcGISFeatureTable featureTable) {
    // createCore runs before the constructor chain, so a null table throws before any core layer
    // is built.
    this(createCore(featureTable), featureTable, null, true);
  }

  private static CoreDimensionLayer createCore(ArcGISFeatureTable featureTable) {
    Check.throwIfNull(featureTable, "featureTable");
    return new CoreDimensionLayer(featureTable.getInternal());
  }

  /**
   * Creates a dimension layer from an item and a layer id.
   * 
   * @param item that references a {@link PortalItem}
   * @param layerId layer id of the layer provided by the item
   */
  public DimensionLayer(PortalItem item, long layerId) {
    // layerId is not range-checked here. The item is passed on so mItem holds the caller's
    // PortalItem.
    this(createCore(item, layerId), null, item, true);
  }

  /**
   * Accepts any Item, although the public constructor only passes a PortalItem.
   */
  private static CoreDimensionLayer createCore(Item item, long layerId) {
    Check.throwIfNull(item, "item");
    return new CoreDimensionLayer(item.getInternal(), layerId);
  }

  /**
   * Creates a dimension layer from a URI.
   * 
   * @param uri the URI from which to create the dimension layer
   */
  public DimensionLayer(String uri) {
    this(createCore(uri), null, null, true);
  }

  private static CoreDimensionLayer createCore(String uri) {
    // A null or empty URI throws.
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreDimensionLayer(uri);
  }

  /**
   * Gets the URI for the dimension layer.
   * 
   * @return the URI for the dimension layer
   */
  @Override
  public String getUri() {
      return this.mCoreDimensionLayer.getURI();
  }

  /**
   * Gets the label barrier weight.
   * 
   * @return the label barrier weight
   */
  public LabelBarrierWeight getBarrierWeight() {
      return CoreTypeConverterUtil.convertToPublic(this.mCoreDimensionLayer.getBarrierWeight());
  }

  /**
   * Sets the label barrier weight.
   * 
   * @param barrierWeight the label barrier weight
   */
  public void setBarrierWeight(LabelBarrierWeight barrierWeight) {
    Check.throwIfNull(barrierWeight, "barrierWeight");
    this.mCoreDimensionLayer.setBarrierWeight(CoreTypeConverterUtil.convertToInternal(barrierWeight));
  }

  /**
   * Gets the definition expression on the dimension layer.
   * 
   * @return the definition expression
   */
  public String getDefinitionExpression() {
      return this.mCoreDimensionLayer.getDefinitionExpression();
  }

  /**
   * Sets a definition expression on the dimension layer.
   * 
   * @param definitionExpression the definition expression to set
   */
  public void setDefinitionExpression(String definitionExpression) {
    // Only null is rejected. An empty string passes, unlike the URI and key checks.
    Check.throwIfNull(definitionExpression, "definitionExpression");
    this.mCoreDimensionLayer.setDefinitionExpression(definitionExpression);
  }

  /**
   * Gets the feature table.
   * 
   * @return the feature table
   */
  public ArcGISFeatureTable getFeatureTable() {
      // Fallback in case the constructor's conversion gave null. The next call retries the
      // conversion.
      if (this.mArcGISFeatureTable == null) {
          this.mArcGISFeatureTable = CoreTypeConverterUtil.convertToPublic(this.mCoreDimensionLayer.getFeatureTable());
      }
      return this.mArcGISFeatureTable;
  }

  /**
   * Gets the layer id.
   * 
   * @return the layer id
   */
  public long getLayerId() {
      return this.mCoreDimensionLayer.getLayerId();
  }

  /**
   * Gets the reference scale of the dimension layer.
   * 
   * @return the reference scale
   */
  public double getReferenceScale() {
      return this.mCoreDimensionLayer.getReferenceScale();
  }

  /**
   * Returns internal object
   *
   * @return internal dimension layer object
   */
  @Override
  public CoreDimensionLayer getInternal() {
    return mCoreDimensionLayer;
  }

  /**
   * Clears feature selection.
   */
  public void clearSelection() {
    this.mCoreDimensionLayer.clearSelection();
  }

  /**
   * Gets the features selected on the dimension layer.
   * 
   * @return a future that provides the selected features
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    // The returned future converts the core result element into a FeatureQueryResult when the core
    // task completes.
    return new CoreTaskListenableFuture<FeatureQueryResult>(this.mCoreDimensionLayer.getSelectedFeaturesAsync()) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement nativeElement) {
        return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(nativeElement);
      }
    };
  }

  /**
   * Resets the visibility of all features in the dimension layer.
   */
  public void resetFeaturesVisible() {
    this.mCoreDimensionLayer.resetFeaturesVisible();
  }

  /**
   * Selects a feature on the dimension layer.
   * 
   * @param feature the feature to be selected on the dimension layer
   */
  public void selectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");
    this.mCoreDimensionLayer.selectFeature(feature.getInternal());
  }

  /**
   * Selects features on the dimension layer.
   * 
   * @param features an iterable collection of features to be selected
   */
  public void selectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    this.mCoreDimensionLayer.selectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class));
  }

  /**
   * Selects features on the dimension layer based upon a {@link QueryParameters}.
   * 
   * @param parameters the query parameters
   * @param mode the selection mode
   * @return a future that provides the selected features
   * @see #getSelectedFeaturesAsync()
   */
  public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(final QueryParameters parameters,
      final FeatureLayer.SelectionMode mode) {
    // Both checks run before the core task starts, so bad input throws at once instead of failing
    // the future.
    Check.throwIfNull(parameters, "parameters");
    Check.throwIfNull(mode, "mode");
    return new CoreTaskListenableFuture<FeatureQueryResult>(this.mCoreDimensionLayer.selectFeaturesAsync(parameters.getInternal(), CoreTypeConverterUtil.convertToInternal(mode))) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement nativeElement) {
        return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(nativeElement);
      }
    };
  }

  /**
   * Sets the visibility of a feature on the dimension layer.
   * 
   * @param feature the feature whose visibility is set
   * @param isVisible true to show the feature, false to hide it
   */
  public void setFeatureVisible(Feature feature, boolean isVisible) {
    Check.throwIfNull(feature, "feature");
    this.mCoreDimensionLayer.setFeatureVisible(feature.getInternal(), isVisible);
  }

  /**
   * Sets the visibility of features on the dimension layer.
   * 
   * @param features an iterable collection of features to be set to visible or invisible
   * @param isVisible true to show the features, false to hide them
   */
  public void setFeaturesVisible(Iterable<Feature> features, boolean isVisible) {
    Check.throwIfNull(features, "features");
    this.mCoreDimensionLayer.setFeaturesVisible(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class), isVisible);
  }

  /**
   * Unselects a feature on the dimension layer.
   * 
   * @param feature the feature to unselect on the dimension layer
   */
  public void unselectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");
    this.mCoreDimensionLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Unselects features on the dimension layer.
   * 
   * @param features the features to unselect on the dimension layer
   */
  public void unselectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    this.mCoreDimensionLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class));
  }

  /**
   * Gets a copy of this dimension layer.
   * 
   * @return a copy of this dimension layer
   */
  public DimensionLayer copy() {
    // The clone goes through the cache callback, so the table and item are re-read from the cloned
    // core. The credential and request configuration are not carried over and start as null.
    return DimensionLayer.createFromInternal((CoreDimensionLayer) this.mCoreDimensionLayer.clone());
  }

  /**
   * Returns an instance of the DimensionLayer wrapper object.
   *
   * @param coreDimensionLayer internal dimension layer object to be wrapped as a DimensionLayer
   * @return wrapped DimensionLayer instance or existing wrappered instance
   */
  public static DimensionLayer createFromInternal(CoreDimensionLayer coreDimensionLayer) {
    // A null core layer gives null. Otherwise the existing wrapper is returned, or one is built
    // through WRAPPER_CALLBACK.
    return coreDimensionLayer == null ? null : WRAPPER_CACHE.getWrapper(coreDimensionLayer);
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    this.mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return this.mRequestConfiguration;
  }

  /**
   * Passes this layer as the remote resource, so its credential and request configuration fields
   * above go with the request.
   */
  @Override
  protected void onRequestRequired(CoreRequest request) {
    this.mRequestHandler.executeRequestAsync(request, this);
  }
}
