package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;

import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A table of features that all share a common schema (fields) and geometry type.
 */
public abstract class FeatureTable implements Loadable, PopupSource {

  /**
   * Core table that every method delegates to; the cached wrappers below are built from it.
   */
  private final CoreFeatureTable mCoreFeatureTable;
  private final LoadableImpl mLoadableInner;

  /**
   * Filled on first use and then returned unchanged on every later call.
   */
  private List<Field> mFields;
  private SpatialReference mSpatialReference;
  private PopupDefinition mPopupDefinition;

  /**
   * Creates a FeatureTable with the given core FeatureTable object.
   *
   * @param coreFeatureTable core FeatureTable object
   */
  protected FeatureTable(CoreFeatureTable coreFeatureTable) {

    mCoreFeatureTable = coreFeatureTable;
    // The lambda resolves onRequestRequired only when the delegate invokes it, not here, so the
    // subclass override is used even though the subclass constructor has not run yet.
    mLoadableInner = new LoadableImpl(this, mCoreFeatureTable, coreRequest -> onRequestRequired(coreRequest));
  }

  /**
   * Gets the extent of the features in the table.
   *
   * @return extent of the features
   */
  public Envelope getExtent() {

    return Envelope.createFromInternal(mCoreFeatureTable.getExtent());
  }

  /**
   * Get field with fieldName.
   *
   * @param fieldName field name
   * @throws IllegalArgumentException if fieldName is null or an empty string
   * @return field object
   */
  public Field getField(String fieldName) {

    // Null and empty names are rejected here, before reaching the core.
    Check.throwIfNullOrEmpty(fieldName, "fieldName");
    return Field.createFromInternal(mCoreFeatureTable.getField(fieldName));
  }

  /**
   * Get the fields of the table.
   *
   * @return list of fields
   */
  public List<Field> getFields() {

    if (mFields == null) {
      mFields = UnmodifiableListImpl.createFromInternal(mCoreFeatureTable.getFields());
    }

    return mFields;
  }

  /**
   * Get geometry type of the feature table.
   *
   * @return geometry type
   */
  public GeometryType getGeometryType() {

    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable.getGeometryType());
  }

  /**
   * Get layer this table is associated with, if any.
   *
   * @return layer
   */
  public Layer getLayer() {

    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable.getLayer());
  }

  /**
   * Get spatial reference of the feature table.
   *
   * @return spatial reference
   */
  public SpatialReference getSpatialReference() {

    // Cached after the first call, so later reads return this same object.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreFeatureTable.getSpatialReference());
    }

    return mSpatialReference;
  }

  /**
   * Get feature table's name.
   *
   * @return table name
   */
  public String getTableName() {

    return mCoreFeatureTable.getTableName();
  }

  /**
   * Gets if the table supports geometry. In some cases a feature table may be made up of just rows and columns without
   * any geometry.
   *
   * @return true if this feature table supports geometry
   */
  public boolean hasGeometry() {

    return mCoreFeatureTable.getHasGeometry();
  }

  /**
   * Gets if the feature table can add, delete, and update features.
   *
   * @return true if the table is editable
   */
  public boolean isEditable() {

    return mCoreFeatureTable.getIsEditable();
  }

  /**
   * Gets the total number of features in the feature table.
   *
   * @return total number of features
   */
  public long getTotalFeatureCount() {

    return mCoreFeatureTable.getNumberOfFeatures();
  }

  /**
   * Gets the popup definition for this table.
   *
   * @return popup definition, or null if there is none
   */
  @Override
  public PopupDefinition getPopupDefinition() {
    // A null result is not cached, so the core is asked again on each call until it returns a
    // definition.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreFeatureTable.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * Indicates whether the information from this popup source can be displayed in a popup window.
   *
   * @return true if popups are enabled
   * @see #setPopupEnabled(boolean)
   */
  @Override
  public boolean isPopupEnabled() {
    return mCoreFeatureTable.getIsPopupEnabled();
  }

  /**
   * Sets the popup definition for this table.
   *
   * @param popupDefinition popup definition
   */
  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // The cache and the core are set together so the getter returns exactly the object passed in;
    // null clears both.
    mPopupDefinition = popupDefinition;
    mCoreFeatureTable.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
  }

  /**
   * Sets whether the information from this popup source can be displayed in a popup window.
   *
   * @param popupEnabled true to enable popups, false to disable
   */
  @Override
  public void setPopupEnabled(boolean popupEnabled) {
    mCoreFeatureTable.setIsPopupEnabled(popupEnabled);
  }

  /**
   * Asynchronously queries features from the table.
   *
   * @param queryParameters object used to query the table
   * @return a future providing the query result
   * @throws IllegalArgumentException if queryParameters is null
   */
  public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters queryParameters) {

    Check.throwIfNull(queryParameters, "queryParameters");
    // The anonymous subclass converts the core result element into the public result once the task
    // completes.
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreFeatureTable.queryFeatures(queryParameters.getInternal())) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement mCoreElement) {
        return FeatureQueryResult.createFromInternal(mCoreElement.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Gets if features can be added to the table.
   *
   * @return true if features can be added
   */
  public boolean canAdd() {

    return mCoreFeatureTable.canAdd();
  }

  /**
   * Gets if geometry can be edited for features.
   *
   * @return true if geometry can be edited
   */
  public boolean canEditGeometry() {

    return mCoreFeatureTable.canEditGeometry();
  }

  /**
   * Gets if the given feature can be deleted.
   *
   * @param feature feature object
   * @return true if feature can be deleted
   * @throws IllegalArgumentException if feature is null
   */
  public boolean canDelete(Feature feature) {

    Check.throwIfNull(feature, "feature");
    return mCoreFeatureTable.canDelete(feature.getInternal());
  }

  /**
   * Gets if the given feature can be updated.
   *
   * @param feature feature object
   * @return true if feature can be updated
   * @throws IllegalArgumentException if feature is null
   */
  public boolean canUpdate(Feature feature) {

    Check.throwIfNull(feature, "feature");
    return mCoreFeatureTable.canUpdate(feature.getInternal());
  }

  /**
   * Asynchronously adds a feature to the feature table.
   *
   * @param feature newly created feature to add to the table
   * @return a CoreTaskListenableFuture with no data
   * @throws IllegalArgumentException if feature is null
   */
  public ListenableFuture<Void> addFeatureAsync(Feature feature) {
    // Same message format as Check.throwIfNull, written out by hand.
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    CoreTaskListenableFuture<Void> future = new CoreTaskListenableFuture<Void>(mCoreFeatureTable.addFeature(feature.getInternal())) {
      @Override
      protected Void convertElement(CoreElement mCoreElement) {
        return null;
      }
    };
    // isDone is also true after failure or cancellation, so the feature drops its cached state
    // whenever the task ends and rereads from the core.
    future.setDoneListenerInternal(() -> {
      if (future.isDone()) {
        feature.clearCachedState();
      }
    });
    return future;
  }

  /**
   * Asynchronously adds features to the feature table.
   *
   * @param features newly created features to add to the table
   * @return a future with no data
   * @throws IllegalArgumentException if features is null
   */
  public ListenableFuture<Void> addFeaturesAsync(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    // This method owns the converted vector and disposes it below.
    CoreVector coreFeatures = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);
    CoreTaskListenableFuture<Void> future = new CoreTaskListenableFuture<Void>(mCoreFeatureTable.addFeatures(coreFeatures)) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
    future.setDoneListenerInternal(() -> {
      if (future.isDone()) {
        // The original Iterable is traversed a second time here, so it must yield the same
        // features again. A one-shot Iterable would leave their caches uncleared.
        for (Feature feature : features) {
          feature.clearCachedState();
        }
      }
    });
    // Disposed as soon as the core call has been started, possibly before the task completes. The
    // done listener works from the Java features, not this vector.
    coreFeatures.dispose();
    return future;
  }

  /**
   * Asynchronously updates a feature in the feature table.
   *
   * @param feature feature to update
   * @return a future with no data
   * @throws IllegalArgumentException if feature is null
   */
  public ListenableFuture<Void> updateFeatureAsync(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    CoreTaskListenableFuture<Void> future = new CoreTaskListenableFuture<Void>(mCoreFeatureTable.updateFeature(feature.getInternal())) {
      @Override
      protected Void convertElement(CoreElement mCoreElement) {
        return null;
      }
    };
    future.setDoneListenerInternal(() -> {
      if (future.isDone()) {
        feature.clearCachedState();
      }
    });
    return future;
  }

  /**
   * Asynchronously updates features in the feature table.
   *
   * @param features features to update in the table
   * @return a future with no data
   * @throws IllegalArgumentException if features is null
   */
  public ListenableFuture<Void> updateFeaturesAsync(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    // Same ownership rule as in addFeaturesAsync: the vector is disposed right after the core call
    // starts.
    CoreVector coreFeatures = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);
    CoreTaskListenableFuture<Void> future = new CoreTaskListenableFuture<Void>(mCoreFeatureTable.updateFeatures(coreFeatures)) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
    future.setDoneListenerInternal(() -> {
      if (future.isDone()) {
        for (Feature feature : features) {
          feature.clearCachedState();
        }
      }
    });
    coreFeatures.dispose();
    return future;
  }

  /**
   * Asynchronously deletes a feature from the table.
   *
   * @param feature feature to delete
   * @return a future with no data
   * @throws IllegalArgumentException if feature is null
   */
  public ListenableFuture<Void> deleteFeatureAsync(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    // Unlike add and update, no done listener clears the feature's cached state after a delete.
    CoreTaskListenableFuture<Void> future = new CoreTaskListenableFuture<Void>(mCoreFeatureTable.deleteFeature(feature.getInternal())) {
      @Override
      protected Void convertElement(CoreElement mCoreElement) {
        return null;
      }
    };
    return future;
  }

  /**
   * Asynchronously deletes features from the feature table.
   *
   * @param features features to delete from the feature table
   * @return a future with no data
   * @throws IllegalArgumentException if features is null
   */
  public ListenableFuture<Void> deleteFeaturesAsync(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    // Same ownership rule as in addFeaturesAsync: the vector is disposed right after the core call
    // starts.
    CoreVector coreFeatures = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);
    CoreTaskListenableFuture<Void> future = new CoreTaskListenableFuture<Void>(mCoreFeatureTable.deleteFeatures(coreFeatures)) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
    coreFeatures.dispose();
    return future;
  }

  /**
   * Create an empty feature from a table (used to add/update a feature).
   *
   * @return newly created feature.
   */
  public Feature createFeature() {

    // Returns whatever public feature type the converter maps the core feature to.
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable.createFeature());
  }

  /**
   * Creates a new feature with the given attributes and geometry.
   *
   * @param attributes attributes to apply to the feature. This is a dictionary whose key is the field name and its
   *                   value is the attribute that field should have.
   * @param geometry geometry to apply to the feature
   * @return newly created feature
   */
  public Feature createFeature(Map<String, Object> attributes, Geometry geometry) {
    // A null geometry is handed to the core as null.
    CoreDictionary coreAttributes = CoreCollectionTypeConverterUtil.convertToInternal(attributes, String.class, Object.class);
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTable
        .createFeatureWithAttributes(coreAttributes, geometry == null ? null : geometry.getInternal()));
  }

  /**
   * Performs asynchronous statistical and aggregate queries with the given parameters.
   *
   * @param statisticsQueryParameters parameters to be applied to the query
   * @return a future providing the StatisticsQueryResult
   * @throws IllegalArgumentException if the query parameters is null
   */
  public ListenableFuture<StatisticsQueryResult> queryStatisticsAsync(StatisticsQueryParameters statisticsQueryParameters) {

    Check.throwIfNull(statisticsQueryParameters, "statisticsQueryParameters");
    return new CoreTaskListenableFuture<StatisticsQueryResult>(mCoreFeatureTable.queryStatistics(statisticsQueryParameters.getInternal())) {
      @Override
      protected StatisticsQueryResult convertElement(CoreElement mCoreElement) {
        return StatisticsQueryResult.createFromInternal(mCoreElement.getValueAsStatisticsQueryResult());
      }
    };
  }

  /**
   * Asynchronously queries for the number of features in the feature table.
   *
   * @param queryParameters query parameters
   * @throws IllegalArgumentException if queryParameters is null
   * @return count of features matching the query
   */
  public ListenableFuture<Long> queryFeatureCountAsync(QueryParameters queryParameters) {

    Check.throwIfNull(queryParameters, "queryParameters");
    return new CoreTaskListenableFuture<Long>(mCoreFeatureTable.queryFeatureCount(queryParameters.getInternal())) {
      @Override
      protected Long convertElement(CoreElement mCoreElement) {
        // The count arrives as an unsigned 64-bit core value and is boxed into a Long.
        return mCoreElement.getValueAsUInt64();
      }
    };
  }

  /**
   * Asynchronously queries for the extent of the features.
   *
   * @param queryParameters query parameters
   * @throws IllegalArgumentException if queryParameters is null
   * @return query extent
   */
  public ListenableFuture<Envelope> queryExtentAsync(QueryParameters queryParameters) {

    Check.throwIfNull(queryParameters, "queryParameters");
    return new CoreTaskListenableFuture<Envelope>(mCoreFeatureTable.queryExtent(queryParameters.getInternal())) {
      @Override
      protected Envelope convertElement(CoreElement mCoreElement) {
        // The core returns a geometry, and only its envelope extent is handed back.
        return Envelope.createFromInternal(mCoreElement.getValueAsGeometry().getExtent());
      }
    };
  }

  /**
   * Gets if the table supports the Z value.
   *
   * @return true if this feature table supports the Z value
   */
  public boolean hasZ() {

    return mCoreFeatureTable.getHasZ();
  }

  /**
   * Gets if the table supports the M value.
   *
   * @return true if this feature table supports the M value
   */
  public boolean hasM() {

    return mCoreFeatureTable.getHasM();
  }

  /**
   * Sets the name to display.
   *
   * @param displayName display name
   */
  public void setDisplayName(String displayName) {

    mCoreFeatureTable.setDisplayName(displayName);
  }

  /**
   * Gets the name to display.
   *
   * @return display name
   */
  public String getDisplayName() {

    return mCoreFeatureTable.getDisplayName();
  }

  // region Loadable methods

  @Override
  public ArcGISRuntimeException getLoadError() {
    // Load state and errors live in the delegate; every Loadable method here forwards to it.
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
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
  public void addDoneLoadingListener(Runnable doneLoadingRunnable) {
    mLoadableInner.addDoneLoadingListener(doneLoadingRunnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingRunnable) {
    return mLoadableInner.removeDoneLoadingListener(doneLoadingRunnable);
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

  // endregion

  public CoreFeatureTable getInternal() {

    // Exposes the wrapped core table to other runtime classes.
    return mCoreFeatureTable;
  }

  /**
   * Called by the loadable delegate with each request the core raises; every concrete table must
   * handle it.
   */
  protected abstract void onRequestRequired(CoreRequest coreRequest);
}
