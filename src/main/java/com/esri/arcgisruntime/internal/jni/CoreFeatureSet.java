/*
 * Read-only view of a native feature set: its fields, geometry type, spatial reference and an
 * iterator over its contents.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native set of features with common fields, geometry type and spatial reference.
 */
public interface CoreFeatureSet {
	CoreArray getFields();
	CoreGeometryType getGeometryType();
	CoreSpatialReference getSpatialReference();
	CoreIterator iterator();
}
