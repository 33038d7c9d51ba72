package com.esri.arcgisruntime.mapping.view.geometryeditor;

/**
 * A source of geometries that a {@link GeometryEditor} can snap to, such as a feature layer or a graphics overlay.
 *
 * @see SnapSourceSettings#getSource()
 */
public interface SnapSource {
}
