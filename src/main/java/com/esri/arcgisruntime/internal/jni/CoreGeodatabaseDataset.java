/*
 * Read-only access to a dataset's owning geodatabase, its name and its dataset type.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native dataset stored in a geodatabase.
 */
public interface CoreGeodatabaseDataset {
	CoreGeodatabase getGeodatabase();
	String getName();
	CoreGeodatabaseDatasetType getType();
}
