/*
 * Geometry and attribute access for a native element, plus computing a callout location from a tap
 * point and a map view.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native element with a geometry and attributes.
 */
public interface CoreGeoElement {
	CoreDictionary getAttributes();
	CoreGeometry getGeometry();
	void setGeometry(CoreGeometry geometry);
	CorePoint computeCalloutLocation(CorePoint tapLocation, CoreMapView mapView);
}
