package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilter;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * A polygon filter.
 * <p>
 * SceneLayerPolygonFilter is a filter which is used to control the visibility of indexed 3D elements.
 * </p>
 * <p>
 * The filter defines a spatial relationship that clients use to check if a feature is rendered. The supported
 * relationships are disjoint and contains.
 * </p>
 */
public final class SceneLayerPolygonFilter {

  /**
   * An enumeration of the ways in which the geometry of one polygon may be spatially related to the geometry of another
   * polygon.
   */
  public enum SpatialRelationship {
    /**
     * One polygon and another polygon have no points in common.
     */
    DISJOINT,
    /**
     * One polygon and another polygon have one or more interior points in common, and no border points.
     */
    CONTAINS
  }

  /**
   * Created lazily. Once it exists, the getter reads this property instead of the core.
   */
  private ObjectProperty<SpatialRelationship> mSpatialRelationshipProperty;
  private List<Polygon> mPolygons;
  private final CoreSceneLayerPolygonFilter mCoreSceneLayerPolygonFilter;

  /**
   * Creates an SceneLayerPolygonFilter.
   *
   * @param polygons            the polygons used by the polygon filter.
   * @param spatialRelationship the spatial relationship of the filter, defined as the relationship of the bounds to the
   *                            polygon.
   */
  public SceneLayerPolygonFilter(Iterable<Polygon> polygons,
      SpatialRelationship spatialRelationship) {
    this(createCore(polygons, spatialRelationship));
  }

  // private constructor
  private SceneLayerPolygonFilter(CoreSceneLayerPolygonFilter coreSceneLayerPolygonFilter) {

    // Holds only the core. The polygon list and property are built on demand from it.
    mCoreSceneLayerPolygonFilter = coreSceneLayerPolygonFilter;
  }

  private static CoreSceneLayerPolygonFilter createCore(Iterable<Polygon> polygons,
      SpatialRelationship spatialRelationship) {
    // Nulls throw NullPointerException with the shared message. An empty polygon collection is not
    // rejected.
    Objects.requireNonNull(polygons, Check.nullMessage("polygons"));
    Objects.requireNonNull(spatialRelationship, Check.nullMessage("spatialRelationship"));
    return new CoreSceneLayerPolygonFilter(CoreCollectionTypeConverterUtil.convertToInternal(polygons,
        Polygon.class), CoreTypeConverterUtil.convertToInternal(spatialRelationship));
  }

  /**
   * The polygons used by the polygon filter.
   *
   * @return the polygons
   */
  public List<Polygon> getPolygons() {
    if (mPolygons == null) {
      // Built once around the core's polygon collection and then reused.
      mPolygons = new ListImpl<>(mCoreSceneLayerPolygonFilter.getPolygons());
    }
    return mPolygons;
  }

  /**
   * The spatial relationship of the filter, defined as the relationship of the bounds to the polygon.
   *
   * @return the spatial relationship property
   */
  public ObjectProperty<SpatialRelationship> spatialRelationshipProperty() {
    if (mSpatialRelationshipProperty == null) {
      // getSpatialRelationship is called while the field is still null, so the initial value comes
      // from the core. The callback then forwards each new value to the core.
      mSpatialRelationshipProperty = new NonNullableObjectProperty<>(getSpatialRelationship(), "spatialRelationship", newValue -> {
        mCoreSceneLayerPolygonFilter.setSpatialRelationship(CoreTypeConverterUtil.convertToInternal(newValue));
      });
    }
    return mSpatialRelationshipProperty;
  }

  /**
   * The spatial relationship of the filter, defined as the relationship of the bounds to the polygon.
   *
   * @return a spatial relationship value
   */
  public SpatialRelationship getSpatialRelationship() {
    // Before the property exists, the core is the only source. After that, the property is read,
    // since its callback keeps the core in step.
    if (mSpatialRelationshipProperty == null) {
      return CoreTypeConverterUtil.convertToPublic(mCoreSceneLayerPolygonFilter.getSpatialRelationship());
    } else {
      return mSpatialRelationshipProperty.get();
    }
  }

  /**
   * The spatial relationship of the filter, defined as the relationship of the bounds to the polygon.
   *
   * @param spatialRelationship a spatial relationship value
   */
  public void setSpatialRelationship(SpatialRelationship spatialRelationship) {
    // Null is rejected before either branch, so neither path ever receives it.
    Objects.requireNonNull(spatialRelationship, Check.nullMessage("spatialRelationship"));
    if (mSpatialRelationshipProperty == null) {
      // No property yet, so the value goes straight to the core.
      mCoreSceneLayerPolygonFilter.setSpatialRelationship(CoreTypeConverterUtil.convertToInternal(spatialRelationship));
    } else {
      // Going through the property updates its value for JavaFX listeners and reaches the core
      // through the callback.
      mSpatialRelationshipProperty.set(spatialRelationship);
    }
  }

  // internal
  public CoreSceneLayerPolygonFilter getInternal() {

    return mCoreSceneLayerPolygonFilter;
  }

  // create from internal
  public static SceneLayerPolygonFilter createFromInternal(
      CoreSceneLayerPolygonFilter coreSceneLayerPolygonFilter) {

    // Not cached. Each call creates a fresh wrapper with no property or polygon list built yet.
    return coreSceneLayerPolygonFilter == null ? null : new SceneLayerPolygonFilter(coreSceneLayerPolygonFilter);
  }
}
