package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A Raster object from a mosaic dataset defined in a geodatabase.
 * <p>
 *     Mosaic dataset rasters provide users the means to get mosaic datasets from a local geodatabase. Mosaic datasets
 *     are a collection of raster images.
 * </p>
 */
public final class MosaicDatasetRaster extends Raster {

    /**
     * This is the same native object passed to the superclass. getInternal exposes it with its
     * concrete type.
     */
    private final CoreMosaicDatasetRaster mCoreMosaicDatasetRaster;

    /**
     * Creates a new MosaicDatasetRaster object from a Geodatabase item.
     *
     * @param databasePath geodatabase file path (or geopackage)
     * @param rasterName name of mosaic dataset
     */
    public MosaicDatasetRaster(String databasePath, String rasterName) {
        // createCore checks the arguments before the superclass constructor runs. mPath is set
        // only on this path; the static create factories leave it unset.
        this(createCore(databasePath, rasterName));
        mPath = databasePath;
    }

    /**
     * Constructs a new MosaicDatasetRaster value object around a CoreMosaicDatasetRaster.
     * @param coreMosaicDatasetRaster underlying CoreMosaicDatasetRaster
     */
    private MosaicDatasetRaster(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {
        super(coreMosaicDatasetRaster);
        mCoreMosaicDatasetRaster = coreMosaicDatasetRaster;
    }

    /**
     * Creates a new MosaicDatasetRaster object.
     *
     * @param databasePath geodatabase file path (or geopackage)
     * @param rasterName name of mosaic dataset
     * @param spatialReference spatial reference of mosaic dataset
     */
    public static MosaicDatasetRaster create(String databasePath, String rasterName, SpatialReference spatialReference) {
        // Unlike the public constructor, this uses the core factory that takes a spatial
        // reference. It does not record the database path.
        CoreMosaicDatasetRaster coreMosaicDataset = createCore(databasePath, rasterName, spatialReference);
        return createFromInternal(coreMosaicDataset);
    }

    /**
     * Creates a new MosaicDatasetRaster object.
     *
     * @param geodatabase geodatabase
     * @param rasterName name of mosaic dataset
     * @param spatialReference spatial reference of mosaic dataset
     */
    public static MosaicDatasetRaster create(Geodatabase geodatabase, String rasterName,
                                             SpatialReference spatialReference) {

        // The geodatabase variant passes the open geodatabase's core object instead of a file
        // path.
        CoreMosaicDatasetRaster coreMosaicDataset = createCore(geodatabase, rasterName, spatialReference);
        return createFromInternal(coreMosaicDataset);
    }

    /**
     * Creates a CoreMosaicDatasetRaster
     * @param databasePath path to the geodatabase
     * @param rasterName name of the mosaic dataset
     * @return a CoreMosaicDatasetRaster object
     */
    private static CoreMosaicDatasetRaster createCore(String databasePath, String rasterName) {

        // Null or empty strings throw here, before any native call.
        Check.throwIfNullOrEmpty(databasePath, "databasePath");
        Check.throwIfNullOrEmpty(rasterName, "rasterName");

        return new CoreMosaicDatasetRaster(databasePath, rasterName);
    }

    /**
     * Creates a CoreMosaicDatasetRaster
     * @param databasePath path to the geodatabase
     * @param rasterName name of the mosaic dataset
     * @param spatialReference spatial reference
     * @return a CoreMosaicDatasetRaster object
     */
    private static CoreMosaicDatasetRaster createCore(String databasePath, String rasterName,
                                                      SpatialReference spatialReference) {

        Check.throwIfNullOrEmpty(databasePath, "databasePath");
        Check.throwIfNullOrEmpty(rasterName, "rasterName");
        // A spatial reference is required for these factories, unlike the two-argument
        // constructor.
        Check.throwIfNull(spatialReference, "spatialReference");

        return CoreMosaicDatasetRaster.createWithDatabasePathAndName(databasePath, rasterName,
                spatialReference.getInternal());
    }

    /**
     * Creates a CoreMosaicDatasetRaster
     * @param geodatabase geodatabase
     * @param rasterName name of the mosaic dataset
     * @param spatialReference spatial reference
     * @return a CoreMosaicDatasetRaster object
     */
    private static CoreMosaicDatasetRaster createCore(Geodatabase geodatabase, String rasterName,
                                                      SpatialReference spatialReference) {

        // The geodatabase must be non-null because its core object is read directly.
        Check.throwIfNull(geodatabase, "geodatabase");
        Check.throwIfNullOrEmpty(rasterName, "rasterName");
        Check.throwIfNull(spatialReference, "spatialReference");

        return CoreMosaicDatasetRaster.createWithGeodatabaseAndName(geodatabase.getInternal(), rasterName,
                spatialReference.getInternal());
    }

    /**
     * Adds rasters to the mosaic dataset.
     * <p>
     * The add operation is an asynchronous task.
     * </p>
     *
     * @param parameters parameters to add the rasters
     * @return a ListenableFuture that is done when the adding process completes
     */
    public ListenableFuture<Void> addRastersAsync(AddRastersParameters parameters) {

        Check.throwIfNull(parameters, "parameters");

        // The core task is wrapped so the future completes when adding ends. Failures surface
        // through the future, not as a throw from this method.
        return new CoreTaskListenableFuture<Void>(mCoreMosaicDatasetRaster.addRasters(parameters.getInternal())) {

            @Override
            protected Void convertElement(CoreElement element) {

                // The result type is Void, so the element from the core is ignored and null is
                // always returned.
                return null;
            }
        };
    }

    /**
     * Deletes a mosaic dataset from the database.
     *
     * @param geodatabase geodatabase
     * @param rasterName name of mosaic dataset
     */
    public static void remove(Geodatabase geodatabase, String rasterName) {

        // This is static, so removal needs no raster instance. Only the geodatabase and the
        // dataset name are checked.
        Check.throwIfNull(geodatabase, "geodatabase");
        Check.throwIfNullOrEmpty(rasterName, "rasterName");

        // The call is synchronous, and no result is returned.
        CoreMosaicDatasetRaster.remove(geodatabase.getInternal(), rasterName);

    }

    /**
     * Gets the names of the mosaic datasets from the database.
     *
     * @param databasePath geopackage file path
     * @return an Immutable List containing the names of the mosaic datasets
     */
    public static List<String> getNames(String databasePath) {

        // Only the path string is checked here. Whether the file exists is not tested before the
        // core call.
        Check.throwIfNullOrEmpty(databasePath, "databasePath");

        return UnmodifiableListImpl.createFromInternal(CoreMosaicDatasetRaster.getNames(databasePath));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreMosaicDatasetRaster getInternal() {
        return mCoreMosaicDatasetRaster;
    }

    /**
     * Creates a MosaicDatasetRaster value object from an existing CoreMosaicDatasetRaster.
     *
     * @param coreMosaicDatasetRaster core object
     * @return new MosaicDatasetRaster object from core MosaicDatasetRaster
     */
    public static MosaicDatasetRaster createFromInternal(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {

        // A null core maps to null. Otherwise every call makes a new wrapper.
        return coreMosaicDatasetRaster != null ? new MosaicDatasetRaster(coreMosaicDatasetRaster) : null;
    }
}
