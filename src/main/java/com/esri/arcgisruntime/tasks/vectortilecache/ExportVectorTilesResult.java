package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesResult;
import com.esri.arcgisruntime.mapping.ItemResourceCache;

/**
 * The exported vector tiles result.
 */
public final class ExportVectorTilesResult {

    private final CoreExportVectorTilesResult mCoreExportVectorTilesResult;

    /**
     * Each cache is wrapped from the core result on first access. A null from the core is not
     * cached and is requested again on the next call.
     */
    private VectorTileCache mVectorTileCache;
    private ItemResourceCache mItemResourceCache;

    /**
     * DO NOT USE. For internal use only.
     */
    public static ExportVectorTilesResult createFromInternal(CoreExportVectorTilesResult coreExportVectorTilesResult) {
        return coreExportVectorTilesResult != null ? new ExportVectorTilesResult(coreExportVectorTilesResult) : null;
    }

    private ExportVectorTilesResult(CoreExportVectorTilesResult coreExportVectorTilesResult) {
        mCoreExportVectorTilesResult = coreExportVectorTilesResult;
    }

    /**
     * Gets the downloaded vector tile cache.
     */
    public VectorTileCache getVectorTileCache() {
        if (mVectorTileCache == null) {
            mVectorTileCache = VectorTileCache.createFromInternal(mCoreExportVectorTilesResult.getVectorTileCache());
        }
        return mVectorTileCache;
    }

    /**
     * Gets the item resource cache. Note that fonts are served out from an endpoint (a URL), and therefore are not
     * included in the ItemResourceCache in the ExportVectorTilesResults—the app’s developer is responsible for
     * providing the fonts.
     */
    public ItemResourceCache getItemResourceCache() {
        // This follows the same lazy wrapping as the vector tile cache and returns the same
        // instance once it is non-null.
        if (mItemResourceCache == null) {
            mItemResourceCache = ItemResourceCache.createFromInternal(mCoreExportVectorTilesResult.getItemResourceCache());
        }
        return mItemResourceCache;
    }
}
