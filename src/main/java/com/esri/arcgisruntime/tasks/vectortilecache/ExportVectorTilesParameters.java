package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The parameters used to create an export vector tiles job from the export vector tiles task.
 */
public final class ExportVectorTilesParameters {

    private final CoreExportVectorTilesParameters mCoreExportVectorTilesParameters;

    /**
     * This caches the public geometry so that the getter returns the same instance that was passed
     * to setAreaOfInterest.
     */
    private Geometry mAreaOfInterest;

    /**
     * Constructs a new empty object.
     */
    public ExportVectorTilesParameters() {
        // A new object starts from fresh core parameters, and every value is read from and written
        // to that core object.
        this(new CoreExportVectorTilesParameters());
    }

    private ExportVectorTilesParameters(CoreExportVectorTilesParameters coreExportVectorTilesParameters) {
        mCoreExportVectorTilesParameters = coreExportVectorTilesParameters;
    }

    public CoreExportVectorTilesParameters getInternal() {
        return mCoreExportVectorTilesParameters;
    }

    /**
     * DO NOT USE. For internal use only.
     */
    public static ExportVectorTilesParameters createFromInternal(CoreExportVectorTilesParameters coreExportVectorTilesParameters) {
        return coreExportVectorTilesParameters != null ? new ExportVectorTilesParameters(coreExportVectorTilesParameters) : null;
    }

    /**
     * Gets geometry that defines the area of interest that will be included in the exported vector tiles.
     */
    public Geometry getAreaOfInterest() {
        // The core value is converted only while nothing is cached. A null area is not cached, so
        // it is converted again on the next call.
        if (mAreaOfInterest == null) {
            mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCoreExportVectorTilesParameters.getAreaOfInterest());
        }
        return mAreaOfInterest;
    }

    /**
     * Sets the geometry that defines the area of interest that will be included in the exported vector tiles.
     */
    public void setAreaOfInterest(Geometry areaOfInterest) {
        // Null is accepted and clears the area. Any type other than Envelope or Polygon throws
        // before the cache or the core is changed, so a failed call leaves the old area in place.
        if (areaOfInterest != null && !(areaOfInterest instanceof Envelope || areaOfInterest instanceof Polygon)) {
            throw new IllegalArgumentException("areaOfInterest must be an Envelope or Polygon");
        }
        // The cache is updated together with the core so that the two never disagree after a
        // successful set.
        mAreaOfInterest = areaOfInterest;
        mCoreExportVectorTilesParameters.setAreaOfInterest(areaOfInterest != null ? areaOfInterest.getInternal() : null);
    }

    /**
     * Gets the value that indicates how the ArcGIS Runtime SDK and ArcGIS Online work together to create the vector
     * tile package.
     */
    public EsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
        // This is converted from the core value on every call and is not cached.
        return CoreTypeConverterUtil.convertToPublic(mCoreExportVectorTilesParameters.getEsriVectorTilesDownloadOption());
    }

    /**
     * Sets the value that indicates how the ArcGIS Runtime SDK and ArcGIS Online work together to create the vector
     * tile package.
     */
    public void setEsriVectorTilesDownloadOption(EsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
        // Null is rejected, so the download option can be changed but never cleared.
        Check.throwIfNull(esriVectorTilesDownloadOption, "esriVectorTilesDownloadOption");
        mCoreExportVectorTilesParameters.setEsriVectorTilesDownloadOption(CoreTypeConverterUtil.convertToInternal(esriVectorTilesDownloadOption));
    }

    /**
     * Sets the maximum level of the vector tile cache.
     */
    public void setMaxLevel(int maxLevel) {
        // A negative level throws and leaves the core value unchanged. For example,
        // setMaxLevel(-1) fails, and getMaxLevel() still returns the previous level.
        Check.throwIfNegative(maxLevel, "maxLevel");
        mCoreExportVectorTilesParameters.setMaxLevel(maxLevel);
    }

    /**
     * Gets the maximum level of the vector tile cache.
     */
    public int getMaxLevel() {
        return mCoreExportVectorTilesParameters.getMaxLevel();
    }
}
