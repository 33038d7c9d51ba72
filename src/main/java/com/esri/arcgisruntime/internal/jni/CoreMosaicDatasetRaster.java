package com.esri.arcgisruntime.internal.jni;

/**
 * Represents a mosaic dataset raster in a geodatabase.
 */
public class CoreMosaicDatasetRaster extends CoreRaster {
	/**
	 * Creates a new CoreMosaicDatasetRaster from the native handle.
	 * 
	 * @param handle handle to the native CoreMosaicDatasetRaster instance
	 * @return the new CoreMosaicDatasetRaster or null if the handle is 0
	 */
	public static CoreMosaicDatasetRaster createCoreMosaicDatasetRasterFromHandle(long handle) {
		// A handle of 0 yields null. A non-zero handle becomes owned by the returned wrapper.
		CoreMosaicDatasetRaster result = null;
		if (handle != 0) {
			result = new CoreMosaicDatasetRaster();
			
			// The private constructor creates no native instance, so mHandle is normally still 0
			// here.
			if (result.mHandle != 0)
				nativeDestroy(result.mHandle);
			
			result.setHandle(handle);
		}
		
		return result;
	}
	
	/**
	 * Default constructor intentionally marked private.
	 */
	private CoreMosaicDatasetRaster() {
	}
	
	/**
	 * Creates a new CoreMosaicDatasetRaster object from a geodatabase.
	 *
	 * @param database_path string value of geodatabase path
	 * @param name The name of the mosaic dataset
	 */
	public CoreMosaicDatasetRaster(String database_path, String name) {
		// Opens a dataset by path and name; the static createWith methods below are the ones that
		// create a new dataset. The handle is stored without checking for 0.
		setHandle(nativeCreateFromDatabasePathAndName(database_path, name));
	}
	
	/**
	 * Creates a new {@link CoreTask} object to add rasters to a mosaic dataset.
	 * 
	 * @param parameters Contains the location and filter information for the rasters to be added to the mosaic dataset.
	 * @return the {@link CoreTask}, or null if the native handle is 0
	 */
	public CoreTask addRasters(CoreAddRastersParameters parameters) {
		// A null parameters object is sent as handle 0, leaving the outcome to native code.
		// Returns null if native code returns 0.
		return CoreTask.createCoreTaskFromHandle(nativeAddRasters(getHandle(), parameters != null ? parameters.getHandle() : 0));
	}
	
	/**
	 * Creates a new mosaic dataset in a geodatabase.
	 * 
	 * @param database_path The path to the geodatabase file.
	 * @param name The name of the mosaic dataset.
	 * @param spatial_reference Used to set the spatial reference of the mosaic dataset.
	 * @return an instance of {@link CoreMosaicDatasetRaster}, or null if the native handle is 0
	 */
	public static CoreMosaicDatasetRaster createWithDatabasePathAndName(String database_path, String name,
																		  CoreSpatialReference spatial_reference) {
		// A null spatial reference is sent as 0. Returns null when native code yields handle 0.
		return createCoreMosaicDatasetRasterFromHandle(
				nativeCreateWithDatabasePathAndName(database_path, name, spatial_reference != null ? spatial_reference.getHandle() : 0));
	}
	
	/**
	 * Creates a new mosaic dataset in a geodatabase.
	 * 
	 * @param geodatabase The geodatabase in which to create a new mosaic dataset.
	 * @param name The name of the mosaic dataset.
	 * @param spatial_reference Used to set the spatial reference of the mosaic dataset.
	 * @return an instance of {@link CoreMosaicDatasetRaster}, or null if the native handle is 0
	 */
	public static CoreMosaicDatasetRaster createWithGeodatabaseAndName(CoreGeodatabase geodatabase, String name,
																		CoreSpatialReference spatial_reference) {
		// A null geodatabase or spatial reference is sent as 0. Returns null when native code
		// yields handle 0.
		return createCoreMosaicDatasetRasterFromHandle(
				nativeCreateWithGeodatabaseAndName(geodatabase != null ? geodatabase.getHandle() : 0, name, spatial_reference != null ? spatial_reference.getHandle() : 0));
	}
	
	/**
	 * Retrieves the names of the mosaic datasets contained in the geodatabase.
	 * 
	 * @param database_path string value of geodatabase path
	 * @return the names of the mosaic datasets that are in the geodatabase
	 */
	public static CoreArray getNames(String database_path) {
		// Static: it reads names by path and needs no open dataset.
		return CoreArray.createFromHandle(nativeGetNames(database_path));
	}
	
	/**
	 * Removes an existing mosaic dataset from a geodatabase.
	 * 
	 * @param geodatabase The geodatabase from which a mosaic dataset will be removed.
	 * @param name The name of the mosaic dataset to remove.
	 */
	public static void remove(CoreGeodatabase geodatabase, String name) {
		// A null geodatabase is sent as handle 0. No result is returned to report failure.
		nativeRemove(geodatabase != null ? geodatabase.getHandle() : 0, name);
	}
	
	/**
	 * Calls the native code required to instantiate a new CoreMosaicDatasetRaster from the provided database path and
	 * name.
	 *
	 * @param database_path the database path
	 * @param name the name
	 */
	private static native long nativeCreateFromDatabasePathAndName(String database_path, String name);
	
	/**
	 * Native function to add rasters to a mosaic dataset.
	 *
	 * @param handle The native handle
	 * @param parameters Contains the location and filter information for the rasters to be added to the mosaic
	 * dataset.
	 */
	private static native long nativeAddRasters(long handle, long parameters);
	
	/**
	 * Native function to retrieve the names of the mosaic datasets contained in the geodatabase.
	 *
	 * @param database_path string value of geodatabase path
	 */
	private static native long nativeGetNames(String database_path);
	
	/**
	 * Native function to remove an existing mosaic dataset from a geodatabase.
	 *
	 * @param geodatabase The geodatabase from which a mosaic dataset will be removed.
	 * @param name The name of the mosaic dataset to remove.
	 */
	private static native void nativeRemove(long geodatabase, String name);
	
	/**
	 * Native function that creates a new mosaic dataset in a geodatabase.
	 *
	 * @param database_path The path to the geodatabase file.
	 * @param name The name of the mosaic dataset.
	 * @param spatial_reference Used to set the spatial reference of the mosaic dataset.
	 */
	private static native long nativeCreateWithDatabasePathAndName(String database_path, String name,
																	long spatial_reference);
	
	/**
	 * Native function that creates a new mosaic dataset in a geodatabase.
	 *
	 * @param geodatabase The geodatabase in which to create a new mosaic dataset.
	 * @param name The name of the mosaic dataset.
	 * @param spatial_reference Used to set the spatial reference of the mosaic dataset.
	 */
	private static native long nativeCreateWithGeodatabaseAndName(long geodatabase, String name,
																   long spatial_reference);
}
