package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * A GeoElement is an object with a Geometry and a set of attributes names and values, which provide additional
 * information about the Geometry. A GeoElement is the base type for many of the point, line, polygon and advanced
 * object types in the ArcGIS Runtime SDK.
 */
public interface GeoElement {

  /**
   * Returns a Map of the GeoElement's attribute names and values, which provide additional information about the
   * Geometry.
   * <p>
   * The returned map can be modified.
   *
   * @return a map of the attribute names and values
   */
  Map<String, Object> getAttributes();

  /**
   * Gets the shape of the GeoElement.
   *
   * @return the cloned shape
   */
  Geometry getGeometry();

  /**
   * Sets the shape of the GeoElement.
   *
   * @param geometry the new shape
   */
  void setGeometry(Geometry geometry);

  /**
   * A reference location used to determine the offset location of a callout. The offset varies with scale, rotation, and
   * type of symbology applied to the feature. Values returned may be null if the Geoelement is not a {@link Feature}
   * or a {@link GeoElement} that is part of a {@link ServiceFeatureTable}.
   *
   * @param defaultLocation the default location for the callout
   * @param mapView         the MapView that is displaying the GeoElement
   * @return the location used to determine the offset location of the callout
   */
  Point computeCalloutLocation(Point defaultLocation, MapView mapView);

}
