package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.floor.FloorAware;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * A layer that displays the content of a scene service in a 3D scene view.
 * <p>
 *   The layer can be created from a service URL or from a portal item. It supports selecting features, controlling
 *   the visibility of individual features, filtering by polygon and placing its content relative to the scene's
 *   base surface.
 * </p>
 */

public final class ArcGISSceneLayer extends Layer implements FloorAware, RemoteResource, ApiKeyResource {

  /**
   * The cache uses this callback to wrap a core layer that has no wrapper yet. It passes null so
   * the item is taken from the core layer, and false so the constructor does not call addWrapper
   * itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISSceneLayer, ArcGISSceneLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISSceneLayer, ArcGISSceneLayer>() {
    @Override
    public ArcGISSceneLayer wrap(CoreArcGISSceneLayer core) {
      return new ArcGISSceneLayer(core, null, false);
    }
  };
  private static final WeakRefWrapperCache<CoreArcGISSceneLayer, ArcGISSceneLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  private final CoreArcGISSceneLayer mCoreArcGISSceneLayer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private FeatureTable mFeatureTable;
  private SceneLayerPolygonFilter mPolygonFilter;
  private LayerFloorDefinition mFloorDefinition;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private ObjectProperty<SceneLayerPolygonFilter> mPolygonFilterProperty;

  /**
   * Public constructors pass addToCache true, so createFromInternal returns this same instance for
   * the same core layer. A non-null portalItem is kept as the item instead of converting the one
   * held by the core layer.
   */
  private ArcGISSceneLayer(CoreArcGISSceneLayer layer, PortalItem portalItem, boolean addToCache) {
    super(layer);
    mCoreArcGISSceneLayer = layer;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreArcGISSceneLayer);

    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(layer.getItem());
    } else {
      mItem = portalItem;
    }

    // Registration happens after every final field is assigned, so a wrapper handed out by the
    // cache is fully built.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISSceneLayer);
    }
  }

  /**
   * Creates an ArcGISSceneLayer with a specified service URL.
   *
   * @param dataSourceUri URL that specifies the layer. An example URL looks like
   *                      {@code "https://www.example.com/arcgis/rest/services/Test/BuddyLakeSceneLayer/SceneServer/layers/0"}.
   */
  public ArcGISSceneLayer(String dataSourceUri) {
    // create() validates the argument and builds the core layer before super() runs, because
    // nothing may precede this() in a constructor.
    this(create(dataSourceUri), null, true);
  }

  /**
   * Creates an ArcGISSceneLayer from a portal item.
   *
   * @param portalItem referenced PortalItem
   */
  public ArcGISSceneLayer(PortalItem portalItem) {
    // supply the PortalItem to ensure the same item is returned after load
    this(create(portalItem), portalItem, true);
  }

  /**
   * Selects a single feature on the scene view.
   * <p>
   *   Use {@link ArcGISSceneLayer#selectFeature(Feature)} when working with one feature item. To select multiple
   *   features, use {@link ArcGISSceneLayer#selectFeatures(Iterable)}.
   * </p>
   *
   * @param feature to select
   * @throws NullPointerException if feature argument is null
   */
  public void selectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");
    mCoreArcGISSceneLayer.selectFeature(feature.getInternal());
  }

  /**
   * Selects a set of features on the scene view.
   * <p>
   *   Use {@code selectFeatures()} when working with multiple features. To select a single feature, use
   *   {@link ArcGISSceneLayer#selectFeature(Feature)}.
   * </p>
   *
   * @param features features to select
   * @throws NullPointerException if features argument is null
   */
  public void selectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    mCoreArcGISSceneLayer.selectFeatures(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class));
  }

  /**
   * Gets all features selected on the scene view.
   *
   * @return future containing all selected features.
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    // The core task result arrives as a generic element and is converted to a FeatureQueryResult
    // when the future completes.
    return new CoreTaskListenableFuture<FeatureQueryResult>(
          mCoreArcGISSceneLayer.getSelectedFeatures()) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Unselects a single feature on the scene view.
   * <p>
   *   Use {@code unselectFeature()} when working with one feature. To unselect multiple features, use
   *   {@code unselectFeatures()}.
   * </p>
   *
   * @param feature to unselect
   * @throws NullPointerException if feature argument is null
   */
  public void unselectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");
    mCoreArcGISSceneLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Unselects a set of features on the scene view.
   * <p>
   *   Use {@code unselectFeatures()} when working with multiple features. To unselect a single feature, use
   *   {@code unselectFeature()}.
   * </p>
   *
   * @param features features to unselect
   * @throws NullPointerException if features argument is null
   */
  public void unselectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    mCoreArcGISSceneLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class));
  }

  /**
   * Clears all current selected features on the scene view.
   */
  public void clearSelection() {
    mCoreArcGISSceneLayer.clearSelection();
  }

  /*
   * Creates the object to be wrapped by this Wrapper.
   *
   * @param dataSourceUrl URL to ArcGISSceneLayer
   */
  private static CoreArcGISSceneLayer create(String dataSourceUrl) {
    // Null and empty strings are both rejected. The message names "dataSourceUri" to match the
    // public constructor's parameter rather than this method's.
    Check.throwIfNullOrEmpty(dataSourceUrl, "dataSourceUri");
    return new CoreArcGISSceneLayer(dataSourceUrl);
  }

  /*
   * Creates the object to be wrapped by this Wrapper.
   *
   * @param portalItem to create the ArcGISSceneLayer with.
   */
  private static CoreArcGISSceneLayer create(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreArcGISSceneLayer(portalItem.getInternal());
  }

  /**
   * Makes a deep copy of this ArcGISSceneLayer object.
   *
   * @return copy of this layer.
   */
  public ArcGISSceneLayer copy() {
    // The core layer is cloned and then wrapped through createFromInternal, so the clone is
    // wrapped by the cache callback rather than by a public constructor. Credential and request
    // configuration live only in this wrapper's fields, so they are copied here, and null stays
    // null. The cached feature table, polygon filter and floor definition are not copied; the copy
    // reads them lazily from the cloned core layer.
    ArcGISSceneLayer copy = createFromInternal((CoreArcGISSceneLayer) mCoreArcGISSceneLayer.clone());
    copy.mCredential = (mCredential == null) ? null : mCredential.copy();
    copy.mRequestConfiguration = (mRequestConfiguration == null) ? null : mRequestConfiguration.copy();
    return copy;
  }

  /**
   * Returns the feature table related to this layer, if there is one. Use this method to obtain the table and access
   * detailed information about the layer.
   *
   * @return feature table of this ArcGISSceneLayer, or null if there is none
   */
  @SuppressWarnings("WeakerAccess")
  public FeatureTable getFeatureTable() {
    // The feature table is converted once and cached. If the core layer has none, it is queried
    // again on each call.
    if (mFeatureTable == null) {
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreArcGISSceneLayer.getFeatureTable());
    }
    return mFeatureTable;
  }

  /**
   * Gets a value that indicates whether the layer is showing labels.
   *
   * @return true if layer is showing labels, false otherwise
   */
  public boolean isLabelsEnabled() {
    return mCoreArcGISSceneLayer.getLabelsEnabled();
  }

  /**
   * Sets a value to specify if the layer should show labels.
   *
   * @param labelsEnabled {@code true} if layer should show labels, {@code false} otherwise
   */
  public void setLabelsEnabled(boolean labelsEnabled) {
    mCoreArcGISSceneLayer.setLabelsEnabled(labelsEnabled);
  }

  /**
   * Gets or sets the clipping area object.
   *
   * @return property which wraps the clipping area object
   */
  @SuppressWarnings("WeakerAccess")
  public ObjectProperty<SceneLayerPolygonFilter> polygonFilterProperty() {
    if (mPolygonFilterProperty == null) {
      // The property is created on first request and seeded from getPolygonFilter() while
      // mPolygonFilterProperty is still null, so the seed comes from mPolygonFilter or the core
      // layer. From then on the property is the only source of truth and mPolygonFilter is no
      // longer read.
      mPolygonFilterProperty = new SimpleObjectProperty<SceneLayerPolygonFilter>(getPolygonFilter()) {
        @Override
        protected void invalidated() {
          // Every change to the property is pushed to the core layer. Setting the property to null
          // clears the core filter.
          super.invalidated();
          SceneLayerPolygonFilter filter = get();
          mCoreArcGISSceneLayer.setPolygonFilter((filter == null) ? null : filter.getInternal());
        }
      };
    }
    return mPolygonFilterProperty;
  }

  /**
   * Gets the filter that uses a polygon to display or hide features.
   * <p>
   *   SceneLayerPolygonFilter is used to provide an area of interest where only the features inside the area can be
   *   displayed, or an unwanted area of a layer where the features within the area are hidden.
   * </p>
   *
   * @return polygon filter used by the layer
   */
  public SceneLayerPolygonFilter getPolygonFilter() {
    // Without a property, the filter read from the core layer is cached in mPolygonFilter. While
    // the core returns nothing, it is fetched again on every call.
    if (mPolygonFilterProperty == null) {
      if (mPolygonFilter == null) {
        mPolygonFilter = SceneLayerPolygonFilter.createFromInternal(mCoreArcGISSceneLayer.getPolygonFilter());
      }
      return mPolygonFilter;
    } else {
      return mPolygonFilterProperty.get();
    }
  }

  /**
   * Sets a filter that uses a polygon to display or hide features.
   * <p>
   *   SceneLayerPolygonFilter is used to provide an area of interest where only the features inside the area can be
   *   displayed, or an unwanted area of a layer where the features within the area are hidden.
   * </p>
   *
   * @param polygonFilter polygon filter used by the layer, or null to remove the filter
   */
  @SuppressWarnings("WeakerAccess")
  public void setPolygonFilter(SceneLayerPolygonFilter polygonFilter) {
    // Once the property exists, the value must go through it so that listeners fire and
    // invalidated() updates the core layer. Writing mPolygonFilter at that point would be ignored
    // by getPolygonFilter().
    if (mPolygonFilterProperty == null) {
      mPolygonFilter = polygonFilter;
      mCoreArcGISSceneLayer.setPolygonFilter((polygonFilter == null) ? null : polygonFilter.getInternal());
    } else {
      mPolygonFilterProperty.set(polygonFilter);
    }
  }

  /**
   * Sets method for positioning layer features with respect to the scene's base surface.
   *
   * @param surfacePlacement to use
   * @throws NullPointerException if surfacePlacement argument is null
   */
  @SuppressWarnings("WeakerAccess")
  public void setSurfacePlacement(LayerSceneProperties.SurfacePlacement surfacePlacement) {
    Check.throwIfNull(surfacePlacement, "surfacePlacement");
    mCoreArcGISSceneLayer.setSurfacePlacement(CoreTypeConverterUtil.convertToInternal(surfacePlacement));
  }

  /**
   * Gets the method of positioning the layer's content relative to the scene's base surface.
   *
   * @return layer's surface placement
   */
  @SuppressWarnings("WeakerAccess")
  public LayerSceneProperties.SurfacePlacement getSurfacePlacement() {
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISSceneLayer.getSurfacePlacement());
  }

  /**
   * Sets a constant altitude offset to add to height values when displaying scene features. A negative offset moves
   * the layer below the base surface.
   *
   * @param altitudeOffset offset to add to height values when displaying scene features
   */
  @SuppressWarnings("WeakerAccess")
  public void setAltitudeOffset(double altitudeOffset) {
    mCoreArcGISSceneLayer.setAltitudeOffset(altitudeOffset);
  }

  /**
   * Returns a constant altitude offset to add to height values when displaying scene features. A negative offset
   * moves the layer below the base surface.
   *
   * @return offset to add to height values when displaying scene features
   */
  @SuppressWarnings("WeakerAccess")
  public double getAltitudeOffset() {
    return mCoreArcGISSceneLayer.getAltitudeOffset();
  }

  /**
   * Requests raised by the core layer go through the handler with this layer as the resource,
   * which makes this wrapper's credential and request configuration available to it.
   */
  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    // The credential is only stored on the wrapper and is not passed to the core layer here. It is
    // read when a request is executed.
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration configuration) {
    mRequestConfiguration = configuration;
  }

  @Override
  public String getUri() {
    return mCoreArcGISSceneLayer.getURI();
  }

  public static ArcGISSceneLayer createFromInternal(CoreArcGISSceneLayer coreArcGISSceneLayer) {
    // A null core layer yields null, so callers can pass through an absent layer.
    return coreArcGISSceneLayer != null ? WRAPPER_CACHE.getWrapper(coreArcGISSceneLayer) : null;
  }

  /**
   * Returns the API Key string set for authorizing access to restricted resources.
   */
  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * Sets an API Key string to authorize access to a secured resource.
   *
   * @param apiKey API Key string associated with this layer
   */
  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public LayerFloorDefinition getFloorDefinition() {
    // The floor definition is cached on first read. setFloorDefinition keeps this cache and the
    // core layer in step.
    if (mFloorDefinition == null) {
      mFloorDefinition = LayerFloorDefinition.createFromInternal(mCoreArcGISSceneLayer.getFloorDefinition());
    }
    return mFloorDefinition;
  }

  @Override
  public void setFloorDefinition(LayerFloorDefinition floorDefinition) {
    // null clears the floor definition both here and on the core layer.
    mFloorDefinition = floorDefinition;
    mCoreArcGISSceneLayer.setFloorDefinition(floorDefinition == null ? null : floorDefinition.getInternal());
  }

  /**
   * Sets the visibility of a specified feature in the layer.
   * <p>
   *   The visibility set here stays in effect until {@link #resetFeaturesVisible()} is called.
   * </p>
   *
   * @param feature     Feature object to set visibility
   * @param visibility  new feature visibility value
   * @throws NullPointerException if the feature is null
   * @see #setFeaturesVisible(Iterable, boolean)
   * @see #resetFeaturesVisible()
   */
  public void setFeatureVisible(Feature feature, boolean visibility){
    Objects.requireNonNull(feature, Check.nullMessage("feature"));
    mCoreArcGISSceneLayer.setFeatureVisible(feature.getInternal(), visibility);
  }

  /**
   * Sets the visibility of a collection of specified features in the layer.
   * <p>
   *   The visibility set here stays in effect until {@link #resetFeaturesVisible()} is called.
   * </p>
   *
   * @param features    Iterable containing Feature objects to set visibility
   * @param visibility  new feature visibility value
   * @throws NullPointerException     if the features are null
   * @throws IllegalArgumentException if the features are empty
   * @see #setFeatureVisible(Feature, boolean)
   * @see #resetFeaturesVisible()
   */
  public void setFeaturesVisible(Iterable<Feature> features, boolean visibility){
    Objects.requireNonNull(features, Check.nullMessage("features"));
    // The preceding line gives null a NullPointerException. This check adds an
    // IllegalArgumentException for an empty Iterable, as the Javadoc states.
    Check.throwIfNullOrEmpty(features, "features");
    mCoreArcGISSceneLayer.setFeaturesVisible(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature
          .class), visibility);
  }

  /**
   * Resets the visibility of all features in the layer to the default.
   *
   * @see #setFeatureVisible(Feature, boolean)
   * @see #setFeaturesVisible(Iterable, boolean)
   */
  public void resetFeaturesVisible(){
    mCoreArcGISSceneLayer.resetFeaturesVisible();
  }
}
