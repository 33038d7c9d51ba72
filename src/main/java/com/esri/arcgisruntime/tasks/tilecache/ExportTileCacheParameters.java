package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheParameters;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Parameters for exporting a cache from a map server.
 */
public final class ExportTileCacheParameters {
    /**
     * Holds the actual parameter values; the two fields below only cache public wrappers of parts
     * of it.
     */
    private final CoreExportTileCacheParameters mCoreExportTileCacheParameters;

    /**
     * Null means not yet converted; getAreaOfInterest fills it from the core object on demand.
     */
    private Geometry mAreaOfInterest;
    private List<Integer> mLevelIDs;

    /**
     * Creates a new {@link ExportTileCacheParameters} with default values.
     */
    public ExportTileCacheParameters() {
        mCoreExportTileCacheParameters = new CoreExportTileCacheParameters();
    }

    /**
     * Creates a {@link ExportTileCacheParameters} with the given internal core object.
     *
     * @param coreExportTileCacheParameters an object of internal JNI layer
     */
    private ExportTileCacheParameters(CoreExportTileCacheParameters coreExportTileCacheParameters) {
        // Used only by createFromInternal, so a wrapped core object keeps whatever values it
        // already holds.
        mCoreExportTileCacheParameters = coreExportTileCacheParameters;
    }

    /**
     * Gets the internal core object of this {@link ExportTileCacheParameters}.
     *
     * @return the internal core object of this {@link ExportTileCacheParameters}.
     */
    public CoreExportTileCacheParameters getInternal() {
        return mCoreExportTileCacheParameters;
    }

    /**
     * Initializes an {@link ExportTileCacheParameters} with the internal core ExportTileCacheParameters object.
     *
     * @param coreExportTileCacheParameters core export tile cache parameters
     * @return {@link ExportTileCacheParameters} instance
     */
    public static ExportTileCacheParameters createFromInternal(CoreExportTileCacheParameters coreExportTileCacheParameters) {
        // Null in, null out.
        return coreExportTileCacheParameters != null ? new ExportTileCacheParameters(coreExportTileCacheParameters) :
            null;
    }

    /**
     * The area of interest. Must be an {@link Envelope} or {@link Polygon}.
     *
     * @return the area of interest.
     *
     * @see #setAreaOfInterest(Geometry)
     */
    public Geometry getAreaOfInterest() {
        // Converted once and then reused; if the core holds no area the result stays null and
        // conversion runs again on each call.
        if (mAreaOfInterest == null) {
            mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCoreExportTileCacheParameters.getAreaOfInterest());
        }
        return mAreaOfInterest;
    }

    /**
     * Sets the area of interest. Must be an {@link Envelope} or {@link Polygon}, or null.
     *
     * @param areaOfInterest the area of interest to set.
     *
     * @see #getAreaOfInterest()
     */
    public void setAreaOfInterest(Geometry areaOfInterest) {
        // The check comes before the field or the core object changes, so a rejected geometry
        // leaves the previous area in place.
        if (areaOfInterest == null || areaOfInterest instanceof Envelope || areaOfInterest instanceof Polygon) {
            mAreaOfInterest = areaOfInterest;
        } else {
            throw new IllegalArgumentException("areaOfInterest must be an Envelope or Polygon");
        }
        // Cache and core are updated together, so getAreaOfInterest returns the same instance that
        // was passed in.
        mCoreExportTileCacheParameters.setAreaOfInterest(areaOfInterest != null ? areaOfInterest.getInternal() : null);
    }

    /**
     * Gets the compression quality.
     *
     * @return the compression quality, between 0 and 100 or Float.NaN.
     */
    public float getCompressionQuality() {
        return mCoreExportTileCacheParameters.getCompressionQuality();
    }

    /**
     * Set the {@link #getCompressionQuality() compression quality}.
     *
     * @param compressionQuality the compression quality. Must be between 0 and 100 or Float.NaN.
     */
    public void setCompressionQuality(float compressionQuality) {
        // Accepts NaN or any value from 0 to 100 inclusive; for example 75 passes, while -1 or
        // 100.5 throw without touching the core object.
        if (compressionQuality != Float.NaN && (compressionQuality < 0 || compressionQuality > 100)) {
            throw new IllegalArgumentException("compressionQuality must be Float.NaN or in the range of 0 to 100");
        }
        mCoreExportTileCacheParameters.setCompressionQuality(compressionQuality);
    }

    /**
     * Levels selected for download.
     *
     * @return the levels selected for download.
     */
    public List<Integer> getLevelIDs() {
        // Built once, so callers get the same list object on every call.
        if (mLevelIDs == null) {
            mLevelIDs = new ListImpl<>(mCoreExportTileCacheParameters.getLevelIds());
        }
        return mLevelIDs;
    }
}
