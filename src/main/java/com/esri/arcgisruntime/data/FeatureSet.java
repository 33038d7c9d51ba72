package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.List;

/**
 * A set of features sharing the same fields, geometry type and spatial reference; iterate it to get the features.
 */
public interface FeatureSet extends Iterable<Feature> {

  /**
   * Gets the fields of the features in the set.
   *
   * @return the fields
   */
  List<Field> getFields();

  /**
   * Gets the type of the geometries of the features in the set.
   *
   * @return the geometry type
   */
  GeometryType getGeometryType();

  /**
   * Gets the spatial reference of the geometries of the features in the set.
   *
   * @return the spatial reference
   */
  SpatialReference getSpatialReference();
}
