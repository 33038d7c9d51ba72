package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeResult;

/**
 * A result class returned by {@link EstimateTileCacheSizeJob}.
 *
 * @see ExportTileCacheTask#estimateTileCacheSize(ExportTileCacheParameters)
 */
public final class EstimateTileCacheSizeResult {
   /**
    * Every getter reads from this object on each call instead of keeping its own copy of the
    * values.
    */
   private final CoreEstimateTileCacheSizeResult mCoreEstimateTileCacheSizeResult;

   /**
    * Gets an instance of EstimateTileCacheSizeResult wrapping the given CoreEstimateTileCacheSizeResult.
    *
    * @param coreEstimateTileCacheSizeResult internal CoreEstimateTileCacheSizeResult.
    * @return instance of EstimateTileCacheSizeResult wrapping the given internal CoreEstimateTileCacheSizeResult.
    */
   public static EstimateTileCacheSizeResult createFromInternal(
       CoreEstimateTileCacheSizeResult coreEstimateTileCacheSizeResult) {
     // A null core result gives null rather than a wrapper, so getFileSize and getTileCount never
     // run against a missing core object.
     return coreEstimateTileCacheSizeResult != null ? new EstimateTileCacheSizeResult(coreEstimateTileCacheSizeResult) :
         null;
   }

   /**
    * Creates an instance of {@link EstimateTileCacheSizeResult} wrapping the given internal CoreEstimateTileCacheSizeResult.
    *
    * @param coreEstimateTileCacheSizeResult internal CoreEstimateTileCacheSizeResult.
    */
   private EstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult coreEstimateTileCacheSizeResult) {
     mCoreEstimateTileCacheSizeResult = coreEstimateTileCacheSizeResult;
   }

   /**
    * The estimate file size (bytes) of the tile package.
    *
    * @return the estimate file size (bytes) of the tile package.
    */
   public long getFileSize() {
     // A long, so estimates above 2 GB do not overflow.
     return mCoreEstimateTileCacheSizeResult.getFileSize();
   }

   /**
    * The estimate tile count of the tile package.
    *
    * @return the estimate tile count of the tile package.
    */
   public long getTileCount() {
     // Also a long; counts for many levels over a large area can exceed the int range.
     return mCoreEstimateTileCacheSizeResult.getTileCount();
   }

   /**
    * Internal method to get underlying internal {@link CoreEstimateTileCacheSizeResult} of this object.
    *
    * @return the internal {@link CoreEstimateTileCacheSizeResult} object.
    */
   public CoreEstimateTileCacheSizeResult getInternal() {
     return mCoreEstimateTileCacheSizeResult;
   }
}
