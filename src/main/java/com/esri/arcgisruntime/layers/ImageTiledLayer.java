package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.jni.CoreTileRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer that displays a basemap from individually cached tiled images.
 * <p>
 * ImageTiledLayer is an extendable layer, which limits its behavior in terms of data retrieval to what is possible
 * using the ImageTiledLayer's abstract getTile method.
 * 
 */
public abstract class ImageTiledLayer extends ImageAdjustmentLayer {

  /**
   * Custom subclasses cannot be rebuilt from a core layer alone, so this callback throws. Each
   * instance must register itself at construction for createFromInternal to find it.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreImageTiledLayer, ImageTiledLayer> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreImageTiledLayer, ImageTiledLayer>() {
        @Override
        public ImageTiledLayer wrap(CoreImageTiledLayer coreLayer) {
          throw new IllegalStateException("Unexpected call to create a wrapper for a custom ImageTiledLayer.");
        }
      };

  /**
   * Maps each core layer to its public wrapper. It is filled only by addWrapper in the
   * constructor, because the callback above refuses to create wrappers.
   */
  private static final WeakRefWrapperCache<CoreImageTiledLayer, ImageTiledLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  // A list of pending requests.
  protected final List<CoreRequest> mPendingRequests = new ArrayList<>();

  private final CoreImageTiledLayer mCoreImageTiledLayer;

  private TileInfo mTileInfo;

  /**
   * Defines the buffer size around the viewpoint when requesting tiles from the basemap layer.
   *
   */
  public enum BufferSize {
    /**
     * Use the default buffer size defined by ArcGIS Runtime.
     */
    NONE,
    /**
     * Use the small size defined by ArcGIS Runtime.
     */
    SMALL,
    /**
     * Use the medium size defined by ArcGIS Runtime.
     */
    MEDIUM,
    /**
     * Use the large size defined by ArcGIS Runtime.
     */
    LARGE
  }

  /**
   * Valid behaviors for how to handle a tile where the NoData bit is None(0).
   *
   */
  public enum NoDataTileBehavior {
    /** Default runtime behavior, try to find a cached tile at a parent level or show a blank tile. */
    UPSAMPLE,
    /** Replace no data tiles in the image tiled layer with blank tiles. */
    BLANK,
    /** Show NoData tiles regardless of the NoData bit. */
    SHOW,
    /** Unknown value. */
    UNKNOWN
  }

  /**
   * Creates an ImageTiledLayer for implementations of ImageTiledLayer. They specify the TileInfo and full extent of the
   * image.
   * 
   * @param tileInfo tile information for the image
   * @param fullExtent extent of the image
   * @throws IllegalArgumentException if tileInfo or fullExtent is {@code null}
   */
  protected ImageTiledLayer(TileInfo tileInfo, Envelope fullExtent) {
    // Always caches the wrapper, so that createFromInternal on this core layer returns this
    // subclass instance instead of reaching the throwing callback.
    this(create(tileInfo, fullExtent), true);
  }

  /**
   * A static helper, so that both null checks run before the superclass constructor, which cannot
   * be preceded by other statements in this().
   */
  private static CoreImageTiledLayer create(TileInfo tileInfo, Envelope fullExtent) {
    Check.throwIfNull(tileInfo, "tileInfo");
    Check.throwIfNull(fullExtent, "fullExtent");
    // Passes the internal forms of tileInfo and fullExtent on to the core layer.
    return new CoreImageTiledLayer(tileInfo.getInternal(), fullExtent.getInternal());
  }

  /**
   * Creates an instance of this class with the CoreTiledLayer wrapped inside.
   * 
   * @param coreTiledLayer object that wraps the internal implementation and is shared between the JNI and public layer
   * @param addToCache true if this instance to be added to the weak reference cache, false if it is a temporary
   * instance and should not be added
   */
  protected ImageTiledLayer(CoreImageTiledLayer coreTiledLayer, boolean addToCache) {
    // The superclass constructor sets up loading, and request callbacks route back to
    // onRequestRequired.
    super(coreTiledLayer);
    mCoreImageTiledLayer = coreTiledLayer;
    if (addToCache) {
      // Skipped for temporary instances. A temporary wrapper must not replace the cached one for
      // the same core layer.
      WRAPPER_CACHE.addWrapper(this, coreTiledLayer);
    }
  }

  /**
   * Gets the current tile buffer size used to preload layer tiles beyond the extent of the current view.
   * <p>
   * Not implemented; always throws.
   *
   * @return the buffer size
   * @throws UnsupportedOperationException always
   */
  public BufferSize getBufferSize() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Sets the desired tile buffer size around the view when fetching tiles from the server.
   * <p>
   * Not implemented; always throws.
   *
   * @param bufferSize the buffer size
   * @throws UnsupportedOperationException always
   */
  public void setBufferSize(BufferSize bufferSize) {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Gets the current NoDataTileBehavior being used to modify how to handle an invalid tile when the NoData bit is None
   * (0).
   *
   * @return NoDataTileBehavior how to handle an invalid tile when the NoData bit is None(0)
   *
   */
  public NoDataTileBehavior getNoDataTileBehavior() {
    // Converts the core enum to the public NoDataTileBehavior.
    return CoreTypeConverterUtil.convertToPublic(mCoreImageTiledLayer.getNoDataTileBehavior());
  }

  /**
   * Sets how to handle an invalid tile, i.e. mark as NoData, when the NoData bit is None(0).
   * <p>
   * This allows some of the tiles, in a service, to be NoData tiles.
   *
   * @param noDataTileBehavior how to handle an invalid tile when the NoData bit is None(0). NULL may not be passed to
   * this method.
   * @throws IllegalArgumentException if {@code noDataTileBehavior} is {@code null}
   *
   */
  public void setNoDataTileBehavior(NoDataTileBehavior noDataTileBehavior) {
    // Checked before conversion because null has no internal counterpart.
    Check.throwIfNull(noDataTileBehavior, "noDataTileBehavior");
    mCoreImageTiledLayer.setNoDataTileBehavior(CoreTypeConverterUtil.convertToInternal(noDataTileBehavior));
  }

  /**
   * Gets the TileInfo specifying how the tiles are cached for the image.
   *
   * @return TileInfo the image cache information
   */
  public TileInfo getTileInfo() {
    // Built once from the core tile info and reused by every later call.
    if (mTileInfo == null) {
      mTileInfo = TileInfo.createFromInternal(mCoreImageTiledLayer.getTileInfo());
    }
    return mTileInfo;
  }

  /**
   * The method that is invoked by Layer when an image is required.
   *
   * @param request the request that requires a response
   */
  @Override
  protected void onRequestRequired(CoreRequest request) {
    // Only tile requests go to the subclass's getTile. All other requests are fetched by the
    // request handler, using a resource built from the request URI.
    if (request.getObjectType() != CoreRequestType.TILEREQUEST) {
      mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));

    } else {
      // Stays null unless the task is scheduled. The finally block uses this to tell a scheduled
      // request from one that failed early.
      ListenableFuture<?> future = null;

      try {
        // get the requested tile's row, col, and level
        CoreTileKey coreTileKey = ((CoreTileRequest) request).getTileKey();
        // Converts the core key to the public row, column and level before it reaches the
        // subclass.
        TileKey tileKey = TileKey.createFromInternal(coreTileKey);

        // create a future task that gets the tile from the subclass and execute it on a helper thread
        ListenableFutureTask<byte[]> futureTask = new ListenableFutureTask<>(() -> getTile(tileKey));

        // Runs once the task finishes, whether getTile returned or threw. The core therefore
        // always gets exactly one response for a scheduled request.
        futureTask.addDoneListener(() -> {
          byte[] bytes = null;
          Throwable error = null;
          try {
            // Returns the bytes from getTile. This may be null if the subclass returned null.
            bytes = futureTask.get();
          } catch (Exception e) {
            // Unwraps ExecutionException so the core sees the exception thrown by getTile, not its
            // wrapper.
            error = ConcurrentUtil.unwrapIfExecutionException(e);
          }

          // Once the byte[] is obtained, call back into the core with the response.
          RequestableUtil.handleResponse(request, bytes, error);
        });
        // getTile runs on a pool thread, not on the thread that raised the request, so subclasses
        // may block there.
        ThreadPools.getDefaultExecutorService().execute(futureTask);
        // Assigned only after execute succeeds. If scheduling throws, future stays null, the catch
        // block reports the failure and the request is never added to the pending list.
        future = futureTask;

      } catch (Exception ex) {
        // Call into the core with the failure, passing an empty string for page data.
        request.handleResponseWithResponse(null, "", "", -1, ex, null);

      } finally {
        // add the request to a list and remove it when the response is handled
        if (future != null) {
          // Tracks the request in mPendingRequests until its future completes.
          RequestableUtil.handleRequestCompletion(request, future, mPendingRequests);
        }
      }
    }
  }

  /**
   * Method implemented by a subclass of ImageTiledLayer to supply tile definition to the ImageTiledLayer, identified by
   * the TileKey. The data you return depends on the protocol and doesn't apply to the
   * ImageTiledLayer class.
   * <p>
   * There are several aspects that your subclass should takeover in this method:
   * <ul>
   * <li>Fetch the tile data (image byte[] where applicable).</li>
   * <li>Cache lifecycle - dealing with DPI modifications and new DPCM requests if needed.</li>
   * <li>Tile lifecycle and cache maintenance.</li>
   * </ul>
   * 
   * @param tileKey the TileKey (row, column and zoom level) of the requested tile -- which might have dpi modifications
   * baked in.
   * @return a byte array containing the tile's image data
   */
  protected abstract byte[] getTile(TileKey tileKey);

  /**
   * Covariant override, so callers get the tiled core type without a cast.
   */
  @Override
  public CoreImageTiledLayer getInternal() {
    return mCoreImageTiledLayer;
  }

  /**
   * Returns an instance of this class, that wraps a CoreTiledLayer.
   * 
   * @param coreLayer object that wraps the internal implementation and is shared between the JNI and public layer
   * @return a TiledLayer that wraps the input CoreTiledLayer
   */
  public static ImageTiledLayer createFromInternal(CoreImageTiledLayer coreLayer) {
    // A null core layer maps to null. A non-null one must already have a registered wrapper.
    if (coreLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreLayer);
    } else {
      return null;
    }
  }
}
