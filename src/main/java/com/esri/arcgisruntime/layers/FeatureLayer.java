package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListImplWithObserver;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.mapping.floor.FloorAware;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.mapping.reduction.FeatureReduction;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSource;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * A layer that displays features from a {@link FeatureTable} or from a {@link PortalItem}.
 * <p>
 * The layer's selection can be updated with {@link #selectFeaturesAsync(QueryParameters, FeatureLayer.SelectionMode)},
 * where the given {@link SelectionMode} decides how the query results change the current selection.
 * </p>
 */
public class FeatureLayer extends Layer implements FloorAware, PopupSource, SnapSource, TimeAware {

  /** Defines how to populate the current selection in the layer using the results of a query. */
  public enum SelectionMode {
    /**
     * Features returned from the selection query are added to the layer's feature selection, unless already selected.
     */
    ADD,
    /**
     * Features currently selected in the layer are cleared, and replaced with features queried from the selection
     * query.
     */
    NEW,
    /**
     * Features returned from the selection query are removed from the feature selection in the layer, if they are part
     * of the layer's current feature selection.
     */
    SUBTRACT
  }

  /**
   * Defines the rendering mode to use when drawing the feature layer.
   *
   * @see #setRenderingMode(RenderingMode)
   * @see #getRenderingMode()
   */
  public enum RenderingMode {
    /**
     * The rendering mode is chosen automatically.
     */
    AUTOMATIC,
    /**
     * Static rendering mode.
     */
    STATIC,
    /**
     * Dynamic rendering mode.
     */
    DYNAMIC
  }

  /**
   * Builds the wrapper for a native layer the cache has none for yet. The table and item are both
   * read from the native layer, because a null portal item makes the constructor fall back to the
   * native item. Passing false for addToCache means the constructor does not call addWrapper
   * itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureLayer, FeatureLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureLayer, FeatureLayer>() {
    @Override
    public FeatureLayer wrap(CoreFeatureLayer coreFeatureLayer) {
      return new FeatureLayer(coreFeatureLayer, CoreTypeConverterUtil.convertToPublic(coreFeatureLayer.getFeatureTable()), null, false);
    }
  };

  /**
   * Maps each native layer to its wrapper, so createFromInternal hands back the same FeatureLayer
   * for the same native layer while that wrapper is still held.
   */
  private static final WeakRefWrapperCache<CoreFeatureLayer, FeatureLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Created on the first call to getSceneProperties and then reused. There is no setter that
   * replaces it.
   */
  private LayerSceneProperties mLayerSceneProperties;

  /**
   * The same native object that is passed to super, kept with its concrete type so the
   * feature-specific calls need no cast.
   */
  private final CoreFeatureLayer mCoreFeatureLayer;
  /**
   * Takes care of every TimeAware method. It is built last in the constructor, after
   * mCoreFeatureLayer has been assigned.
   */
  private final TimeAwareImpl mTimeAwareImpl;


  // non final versions of member properties
  private FeatureReduction mFeatureReduction;
  /**
   * Stays null until featureReductionProperty is first called. Once it exists it becomes the only
   * store for the reduction, and mFeatureReduction is no longer read.
   */
  private ObjectProperty<FeatureReduction> mFeatureReductionProperty;
  /**
   * Set by the constructor, or filled in lazily by getFeatureTable. For a layer built from a
   * portal item it may stay null until the native layer exposes a table.
   */
  private FeatureTable mFeatureTable;
  private Renderer mRenderer;
  private PopupDefinition mPopupDefinition;
  /**
   * Created on the first call to getLabelDefinitions. Every later call returns this same observed
   * list.
   */
  private ListImpl<LabelDefinition> mLabelDefinitions;
  private DisplayFilterDefinition mDisplayFilterDefinition;
  private LayerFloorDefinition mFloorDefinition;
  /**
   * Read-only views, each built on its first access and then reused.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Wraps an existing native layer. The table is converted from the native layer, so it can be
   * null if the layer has not loaded yet.
   */
  protected FeatureLayer(CoreFeatureLayer coreFeatureLayer, PortalItem portalItem, boolean addToCache) {
    this(coreFeatureLayer, CoreTypeConverterUtil.convertToPublic(coreFeatureLayer.getFeatureTable()), portalItem, addToCache);
  }

  /**
   * Shared by every constructor. Fields are assigned before the wrapper is registered, so a lookup
   * through the cache never sees a half-built instance. The TimeAwareImpl is created last and
   * receives this.
   */
  private FeatureLayer(CoreFeatureLayer coreFeatureLayer, FeatureTable featureTable, PortalItem portalItem, boolean addToCache) {
    super(coreFeatureLayer);

    mCoreFeatureLayer = coreFeatureLayer;
    mFeatureTable = featureTable;
    // A null portal item means the item comes from the native layer. Otherwise the caller's
    // instance is kept, so getItem returns that same object.
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(coreFeatureLayer.getItem());
    } else {
      mItem = portalItem;
    }

    if (addToCache) {
      // Registering the wrapper makes createFromInternal return this instance for
      // mCoreFeatureLayer and not a second wrapper.
      WRAPPER_CACHE.addWrapper(this, mCoreFeatureLayer);
    }

    mTimeAwareImpl = new TimeAwareImpl(this, mCoreFeatureLayer);
  }

  /**
   * Constructs a feature layer from a feature table.
   *
   * @param featureTable table to display as features in the layer
   * @throws IllegalArgumentException if {@code featureTable} is {@code null}
   */
  public FeatureLayer(FeatureTable featureTable) {
    // The check runs inside the this() argument, so a null table fails before any native layer
    // exists. The caller's table instance is kept as it is rather than converted again from the
    // native layer.
    this(checkAndCreate(featureTable), featureTable, null, true);
  }

  /**
   * Constructs a feature layer from a PortalItem.
   * <p>
   * <strong>Note:</strong> The feature table may not be available until the layer has loaded.
   *
   * @param portalItem PortalItem containing a FeatureTable to display as Features in this FeatureLayer
   */
  public FeatureLayer(PortalItem portalItem) {
    // This path converts the table from the native layer, which usually yields null before
    // loading. onDoneLoadingInternal fills it in afterwards.
    this(createCore(portalItem), portalItem, true);
  }

  private static CoreFeatureLayer createCore(PortalItem portalItem) {
    // A static helper is used because the null check has to run before the this() call, and ahead
    // of the getInternal dereference.
    Check.throwIfNull(portalItem, "portalItem");

    return new CoreFeatureLayer(portalItem.getInternal());
  }

  /**
   * Produces the same message format as the other null checks in this class.
   */
  private static CoreFeatureLayer checkAndCreate(FeatureTable featureTable) {
    if (featureTable == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "featureTable"));
    }
    return new CoreFeatureLayer(featureTable.getInternal());
  }

  /**
   * Constructs a feature layer from a table in a PortalItem, chosen by its layer ID.
   * <p>
   * <strong>Note:</strong> The feature table may not be available until the layer has loaded.
   *
   * @param portalItem portal item containing the feature table to be displayed in this layer
   * @param layerId id of the feature table in the portal item to display as features in this layer
   */
  public FeatureLayer(PortalItem portalItem, long layerId) {
    // The layer ID is not range-checked here. Only the portal item is checked for null.
    this(createCoreFeatureLayerFromPortalItem(portalItem, layerId), portalItem, true);
  }

  private static CoreFeatureLayer createCoreFeatureLayerFromPortalItem(PortalItem portalItem, long layerId) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreFeatureLayer(portalItem.getInternal(), layerId);
  }

  /**
   * Creates a copy of this feature layer.
   *
   * @return the copied feature layer
   */
  public FeatureLayer copy() {
    // The native layer is cloned and then wrapped through the cache, so the copy is a new
    // FeatureLayer. Its cached fields, such as the renderer, label list and filters, start empty
    // and are read from the clone when needed.
    return createFromInternal((CoreFeatureLayer) mCoreFeatureLayer.clone());
  }

  /**
   * Returns the refresh interval for the feature table associated with this feature layer, in milliseconds. A value
   * of zero means no automatic refresh.
   *
   * @return the refresh interval in milliseconds for the associated feature table or zero if auto refresh is disabled.
   */
  public long getRefreshInterval() {
    return mCoreFeatureLayer.getRefreshInterval();
  }

  /**
   * Sets the refresh interval for the feature table associated with this feature layer, in milliseconds. A value of
   * zero means no automatic refresh.
   *
   * @param refreshIntervalMilliseconds to use for the associated feature table in milliseconds or zero for no auto
   *                                    refresh.
   * @throws IllegalArgumentException if {@code refreshIntervalMilliseconds} is negative.
   */
  public void setRefreshInterval(long refreshIntervalMilliseconds) {
    // Negative values are rejected before they reach the native layer. Zero is allowed and turns
    // automatic refresh off.
    Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");
    mCoreFeatureLayer.setRefreshInterval(refreshIntervalMilliseconds);
  }

  /**
   * Return the {@link CoreFeatureLayer} instance.
   *
   * @return {@link CoreFeatureLayer}
   */
  @Override
  public CoreFeatureLayer getInternal() {
    return mCoreFeatureLayer;
  }

  /**
   * Returns a definition expression that is used to filter the results of the feature layer.
   *
   * @return a definition expression that is used to filter the results of the feature layer
   */
  public String getDefinitionExpression() {
    // Not cached. The value is read from the native layer on every call.
    return mCoreFeatureLayer.getDefinitionExpression();
  }

  /**
   * Sets a definition expression that is used to filter the results of the feature layer.
   *
   * @param expression definition expression used to filter the results of the feature layer
   */
  public void setDefinitionExpression(String expression) {
    mCoreFeatureLayer.setDefinitionExpression(expression);
  }

  /**
   * Returns the {@link DisplayFilterDefinition} used to selectively display features.
   *
   * @return the display filter definition
   */
  public DisplayFilterDefinition getDisplayFilterDefinition() {

    // Converted once and then cached. If the native layer returns null, nothing is cached, so the
    // conversion is tried again on each call.
    if (mDisplayFilterDefinition == null) {
      mDisplayFilterDefinition = CoreTypeConverterUtil
          .convertToPublic(mCoreFeatureLayer.getDisplayFilterDefinition());
    }

    return mDisplayFilterDefinition;
  }

  /**
   * Sets the {@link DisplayFilterDefinition} used to selectively display features.
   *
   * @param displayFilterDefinition display filter definition, may be null
   */
  public void setDisplayFilterDefinition(final DisplayFilterDefinition displayFilterDefinition) {
    // The caller's instance is cached, so the getter returns that same object. Null is passed on
    // to the native layer as null.
    mDisplayFilterDefinition = displayFilterDefinition;

    mCoreFeatureLayer.setDisplayFilterDefinition(displayFilterDefinition == null ? null : displayFilterDefinition.getInternal());
  }

  /**
   * Returns the PopupDefinition of the feature layer.
   * <p>
   * When the layer has a feature table, the feature table's popup definition is returned. Otherwise, the value set on
   * the feature layer is returned.
   *
   * @return popup definition for the feature layer
   */
  @Override
  public PopupDefinition getPopupDefinition() {
    // Goes through getFeatureTable rather than the field, so a table that has become available
    // since construction is picked up.
    final FeatureTable featureTable = getFeatureTable();
    if (featureTable != null) {
      // when a feature table is set, the popup definition comes from the feature table;
      // clear the field so it doesn't hold a stale value
      mPopupDefinition = null;
      return featureTable.getPopupDefinition();
    }
    return mPopupDefinition;
  }

  /**
   * Sets the {@link PopupDefinition} for the feature layer.
   * <p>
   * When the layer has a feature table, the popup definition is set on the feature table. Otherwise, it is set on the
   * feature layer.
   *
   * @param popupDefinition popup definition for the feature layer
   */
  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // When a table exists, the table owns the popup definition. The layer-level cache is dropped
    // and the native layer's own popup definition is left untouched.
    final FeatureTable featureTable = getFeatureTable();
    if (featureTable != null) {
      mPopupDefinition = null;
      featureTable.setPopupDefinition(popupDefinition);
    } else {
      mPopupDefinition = popupDefinition;
      // Without a table, the value is kept both here and on the native layer, so
      // getPopupDefinition returns the same instance.
      mCoreFeatureLayer.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
    }
  }

  /**
   * Indicates if Popups are enabled for the feature layer.
   *
   * @return <code>true</code> if popups are enabled
   */
  @Override
  public boolean isPopupEnabled() {
    return mCoreFeatureLayer.getIsPopupEnabled();
  }

  /**
   * If <code>true</code>, popups are enabled for the feature layer.
   *
   * @param enabled <code>true</code> to enable popups
   */
  @Override
  public void setPopupEnabled(boolean enabled) {
    mCoreFeatureLayer.setIsPopupEnabled(enabled);
  }

  /**
   * Indicates if symbols in the feature layer are configured to react to the map's current scale.
   *
   * @return <code>true</code> if symbols do respond to the current map scale.
   */
  public boolean isScaleSymbols() {
    return mCoreFeatureLayer.getScaleSymbols();
  }

  /**
   * Sets whether symbols in the feature layer should react to the map's current scale.
   *
   * @param scaleSymbols <code>true</code> to scale symbols to the current map scale
   */
  public void setScaleSymbols(boolean scaleSymbols) {
    mCoreFeatureLayer.setScaleSymbols(scaleSymbols);
  }

  /**
   * Sets whether labels get rendered along with feature layer symbols in the view.
   *
   * @param enabled <code>true</code> to show labels along with feature layer symbols, <code>false</code> to
   *                hide labels.
   */
  public void setLabelsEnabled(boolean enabled) {
    mCoreFeatureLayer.setLabelsEnabled(enabled);
  }

  /**
   * Returns whether labels get rendered along with feature layer symbols in the view.
   *
   * @return <code>true</code> if labels are set to render along with feature layer symbols, <code>false</code> if labels
   * are hidden.
   */
  public boolean isLabelsEnabled() {
    return mCoreFeatureLayer.getLabelsEnabled();
  }

  /**
   * Returns a list containing the label definitions for the feature layer. Changes to the list are passed on to the
   * layer.
   *
   * @return list of label definitions for the feature layer
   */
  public List<LabelDefinition> getLabelDefinitions() {

    // The wrapper is built once over the native collection. onModified pushes the whole list back
    // to the native layer after every change, so edits made through the returned list reach the
    // layer.
    if (mLabelDefinitions == null) {
      mLabelDefinitions = new ListImplWithObserver<LabelDefinition>(mCoreFeatureLayer.getLabelDefinitions()) {
        @Override
        public void onModified() {
          mCoreFeatureLayer.setLabelDefinitions(mLabelDefinitions.getInternal());
        }
      };
    }

    return mLabelDefinitions;
  }

  /**
   * The {@link FeatureReduction} used to reduce the number of features displayed, as an observable property.
   *
   * @return an observable object property.
   */
  public ObjectProperty<FeatureReduction> featureReductionProperty() {

    // Created on the first call and seeded with the current reduction, taken from the field or
    // from the native layer. From then on invalidated() forwards every new value, null included,
    // to the native layer.
    if (mFeatureReductionProperty == null) {
      mFeatureReductionProperty = new SimpleObjectProperty<FeatureReduction>(getFeatureReduction()) {
        @Override
        protected void invalidated() {
          super.invalidated();

          FeatureReduction value = this.get();
          mCoreFeatureLayer.setFeatureReduction(value == null ? null : value.getInternal());
        }
      };
    }

    return mFeatureReductionProperty;
  }

  /**
   * Returns the {@link FeatureReduction} used to reduce the number of features displayed.
   *
   * @return feature reduction set on this feature layer
   */
  public FeatureReduction getFeatureReduction() {
    // There are two stores. Before the property exists, the value lives in the field cache;
    // afterwards the property is the source. A null from the native layer is not cached and is
    // read again next time.
    if (mFeatureReductionProperty == null) {
      if (mFeatureReduction == null) {
        mFeatureReduction = CoreTypeConverterUtil.convertToPublic(mCoreFeatureLayer.getFeatureReduction());
      }

      return mFeatureReduction;
    } else {
      return this.mFeatureReductionProperty.get();
    }
  }

  /**
   * Sets the {@link FeatureReduction} used to reduce the number of features displayed.
   *
   * @param featureReduction that can be used to reduce the number of features displayed, may be null
   */
  public void setFeatureReduction(FeatureReduction featureReduction) {
    // When the property exists, setting the value goes through it, so its listeners fire and
    // invalidated() updates the native layer. Otherwise the field and the native layer are updated
    // directly.
    if (mFeatureReductionProperty == null) {
      this.mFeatureReduction = featureReduction;
      this.mCoreFeatureLayer.setFeatureReduction(featureReduction == null ? null : featureReduction.getInternal());
    } else {
      this.mFeatureReductionProperty.set(featureReduction);
    }
  }

  /**
   * Returns the FeatureTable of this layer.
   *
   * @return the FeatureTable, or null if it is not available yet
   */
  public FeatureTable getFeatureTable() {

    // A null table is not cached. Calls made before loading keep retrying the conversion until a
    // table appears.
    if (mFeatureTable == null) {
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreFeatureLayer.getFeatureTable());
    }

    return mFeatureTable;
  }

  /**
   * Returns the Renderer used to visualize the features in the layer.
   *
   * @return {@link Renderer} used to visualize the features in the layer
   */
  public Renderer getRenderer() {

    // Converted on first use and then cached. setRenderer replaces the cached value and
    // resetRenderer clears it.
    if (mRenderer == null) {
      mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreFeatureLayer.getRenderer());
    }

    return mRenderer;
  }

  /**
   * Sets the renderer used to visualize the features in the layer.
   *
   * @param renderer renderer used to visualize the features in the layer
   * @throws IllegalArgumentException if {@code renderer} is {@code null}
   */
  public void setRenderer(Renderer renderer) {

    if (renderer == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "renderer"));
    }

    // The native layer is set first, so if that call throws, the cached renderer still holds the
    // previous value.
    mCoreFeatureLayer.setRenderer(renderer.getInternal());

    // keep the instance the caller set so getRenderer returns it
    mRenderer = renderer;
  }

  /**
   * Gets an asynchronous operation that returns the selected features in this feature layer.
   *
   * @return a future with a FeatureQueryResult containing the selected features
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    // Wraps the native task. When it completes, its result element is converted to a
    // FeatureQueryResult.
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreFeatureLayer.getSelectedFeatures()) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Clears selection of any previously selected {@link Feature}s.
   */
  public void clearSelection() {
    mCoreFeatureLayer.clearSelection();
  }

  /**
   * Resets the visibility of the features of this {@link FeatureLayer}.
   */
  public void resetFeaturesVisible() {
    mCoreFeatureLayer.resetFeaturesVisible();
  }

  /**
   * Resets the renderer for this {@link FeatureLayer}.
   */
  public void resetRenderer() {
    mCoreFeatureLayer.resetRenderer();
    // drop the cached renderer so getRenderer reads it again
    mRenderer = null;
  }

  /**
   * Selects the provided feature.
   *
   * @param feature to select
   * @throws IllegalArgumentException if {@code feature} is {@code null}
   */
  public void selectFeature(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    mCoreFeatureLayer.selectFeature(feature.getInternal());
  }

  /**
   * Selects the provided features.
   *
   * @param features to select
   * @throws IllegalArgumentException if {@code features} are {@code null}
   */
  public void selectFeatures(Iterable<Feature> features) {

    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    mCoreFeatureLayer.selectFeatures(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class));
  }

  /**
   * Asynchronously selects features from this {@link FeatureLayer} using the given {@link QueryParameters}. The
   * provided {@link SelectionMode} determines how the current selection in the layer will be affected by the query.
   *
   * @param query         {@link QueryParameters} to use when selecting features
   * @param selectionMode describing how to update the current selection in the layer using the results of the query
   * @return results of selected {@link Feature}s
   * @throws IllegalArgumentException if {@code query} is {@code null}
   * @throws IllegalArgumentException if {@code selectionMode} is {@code null}
   */
  public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters query, SelectionMode selectionMode) {

    // Both arguments are checked before any native call is made. The query is checked first, so if
    // both are null the message names query.
    if (query == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "query"));
    }

    if (selectionMode == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "selectionMode"));
    }

    // The mode is converted to its native value. SelectionMode decides whether the matches are
    // added to, replace, or are removed from the current selection.
    return new CoreTaskListenableFuture<FeatureQueryResult>(
        mCoreFeatureLayer.selectFeaturesWithQuery(query.getInternal(),
            CoreTypeConverterUtil.convertToInternal(selectionMode))) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Sets the provided {@link Feature}'s visibility.
   *
   * @param feature for which to set visibility
   * @param visible if {@link Feature} is visible
   * @throws IllegalArgumentException if {@code feature} is {@code null}
   */
  public void setFeatureVisible(Feature feature, boolean visible) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    mCoreFeatureLayer.setFeatureVisible(feature.getInternal(), visible);
  }

  /**
   * Sets the provided {@link Iterable} of {@link Feature}s visibility.
   *
   * @param features for which to set visibility
   * @param visible  if {@link Feature}s are visible
   * @throws IllegalArgumentException if {@code features} are {@code null}
   */
  public void setFeaturesVisible(Iterable<Feature> features, boolean visible) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    mCoreFeatureLayer.setFeaturesVisible(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class), visible);
  }

  /**
   * Removes a {@link Feature} from this {@link FeatureLayer}'s selection.
   *
   * @param feature to remove
   * @throws IllegalArgumentException if {@code feature} is {@code null}
   */
  public void unselectFeature(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    mCoreFeatureLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Removes {@link Feature}s from this {@link FeatureLayer}'s selection.
   *
   * @param features to remove
   * @throws IllegalArgumentException if {@code features} are {@code null}
   */
  public void unselectFeatures(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    mCoreFeatureLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class));
  }

  /**
   * Gets the rendering mode for the feature layer.
   *
   * @return the rendering mode for the feature layer
   * @see #setRenderingMode(RenderingMode)
   */
  public RenderingMode getRenderingMode() {
    // Not cached. The value is converted from the native layer on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureLayer.getRenderingMode());
  }

  /**
   * Sets the rendering mode for the feature layer.
   *
   * @param renderingMode a variant to control how the feature layer will be rendered
   * @throws IllegalArgumentException if {@code renderingMode} is {@code null}
   * @see #getRenderingMode()
   */
  public void setRenderingMode(RenderingMode renderingMode) {
    Check.throwIfNull(renderingMode, "renderingMode");
    mCoreFeatureLayer.setRenderingMode(CoreTypeConverterUtil.convertToInternal(renderingMode));
  }

  /**
   * Gets the scene properties for this {@link FeatureLayer}. These can be used to configure how the {@link
   * FeatureLayer} is displayed in a {@link SceneView}.
   *
   * @return layer scene properties for this {@link FeatureLayer}
   */
  public LayerSceneProperties getSceneProperties() {

    // Created on first use and then reused. There is no setter, so this instance lasts as long as
    // the layer.
    if(mLayerSceneProperties == null){
      mLayerSceneProperties = LayerSceneProperties.createFromInternal(mCoreFeatureLayer.getSceneProperties());
    }

    return mLayerSceneProperties;
  }

  /**
   * Gets the tiling mode for the FeatureLayer to be used during rendering.
   *
   * @return Tiling mode for the FeatureLayer
   */
  public FeatureTilingMode getTilingMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureLayer.getTilingMode());
  }

  /**
   * Sets the tiling mode for the FeatureLayer to be used during rendering.
   *
   * @param tilingMode the tiling mode
   * @throws IllegalArgumentException if {@code tilingMode} is {@code null}
   * @see FeatureTilingMode
   */
  public void setTilingMode(FeatureTilingMode tilingMode) {
    Check.throwIfNull(tilingMode, "tilingMode");
    mCoreFeatureLayer.setTilingMode(CoreTypeConverterUtil.convertToInternal(tilingMode));
  }

  /**
   * The time extent of the entire dataset represented by the time aware layer.
   *
   * @return The full time extent of the layer.
   */
  @Override
  public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  /**
   * The time interval that defines the intervals on which time aware data exists in the layer.
   *
   * @return The time interval of the layer.
   */
  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  /**
   * The time offset of the time aware data.
   *
   * @return The time offset of the layer
   */
  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  /**
   * Whether to filter the layer's time-aware data to fall within the time extent of the view.
   *
   * @return True if the time-aware data will be filtered.
   */
  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  /**
   * A setter for time filtering enabled.
   *
   * @param enabled true to enable time filtering
   */
  @Override
  public void setIsTimeFilteringEnabled(boolean enabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(enabled);
  }

  /**
   * Whether time filtering is supported for the layer.
   *
   * @return boolean
   */
  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  /**
   * A setter for time offset.
   *
   * @param timeOffset the time offset
   */
  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }

  /**
   * Gets the {@link LayerFloorDefinition} that can be used to filter features in this
   * {@link FeatureLayer} by floor levels.
   *
   * @return floor definition of this {@link FeatureLayer}
   */
  @Override
  public LayerFloorDefinition getFloorDefinition() {
    // Converted once and then cached. A null from the native layer is not cached and is read again
    // on the next call.
    if (mFloorDefinition == null) {
      mFloorDefinition = LayerFloorDefinition.createFromInternal(mCoreFeatureLayer.getFloorDefinition());
    }
    return mFloorDefinition;
  }

  /**
   * Sets the {@link LayerFloorDefinition} that can be used to filter features in this
   * {@link FeatureLayer} by floor levels.
   *
   * @param floorDefinition definition used to filter features in this
   *                        {@link FeatureLayer}, may be null
   */
  @Override
  public void setFloorDefinition(LayerFloorDefinition floorDefinition) {
    // The caller's instance is cached so the getter returns it. Null is passed on to the native
    // layer as null.
    mFloorDefinition = floorDefinition;

    mCoreFeatureLayer.setFloorDefinition(floorDefinition == null ? null : floorDefinition.getInternal());
  }

  /**
   * Built once and wrapped as unmodifiable, so callers cannot write through the returned map.
   */
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureLayer.getUnknownJSON()));
    }

    return mUnknownJson;
  }

  /**
   * Same caching and read-only wrapping as getUnknownJson.
   */
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureLayer.getUnsupportedJSON()));
    }

    return mUnsupportedJson;
  }

  /**
   * Runs after the base class has handled loading. For layers built from a portal item, this is
   * the first point at which the table can be resolved.
   */
  @Override
  protected void onDoneLoadingInternal() {
    super.onDoneLoadingInternal();

    // cache the feature table once loading has finished
    getFeatureTable();
  }

  /**
   * Gets the {@link FeatureLayer} associated with a particular {@link CoreFeatureLayer} instance
   *
   * @param coreFeatureLayer native {@link CoreFeatureLayer} instance associated with the {@link FeatureLayer}
   * @return the {@link FeatureLayer} associated with the {@link CoreFeatureLayer}, or null if it is null
   */
  public static FeatureLayer createFromInternal(CoreFeatureLayer coreFeatureLayer) {
    // A null argument gives null. Otherwise the cache returns the existing wrapper, or builds one
    // through WRAPPER_CALLBACK.
    return coreFeatureLayer != null ? WRAPPER_CACHE.getWrapper(coreFeatureLayer) : null;
  }

  /**
   * The request's URI is the only value passed on to the resource.
   */
  @Override
  protected void onRequestRequired(CoreRequest request) {
    // requests are handled as coming from an unknown remote resource
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }

}
