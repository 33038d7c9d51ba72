package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Objects;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * An {ArcGISTiledElevationSource} represents elevation data from an ArcGIS elevation service.
 *
 * If the source is backed by a tile cache, you can access the {@link #getTileCache()} to examine the tile resolutions
 * and determine the level of detail available.
 */
public final class ArcGISTiledElevationSource extends ElevationSource {

    /**
     * The core source is kept with its own type, because the superclass is given the same object
     * only as a plain elevation source.
     */
    private final CoreArcGISTiledElevationSource mCoreArcGISTiledElevationSource;
    private Item mItem;

    /**
     * Creates an elevation source with a URI.
     *
     * @param uri string of the URI for this elevation source (REST URL or Portal Item address)
     * @throws IllegalArgumentException if URI is {@code null} or empty
     */
    public ArcGISTiledElevationSource(String uri) {
        this(create(uri));
    }

    /**
     * Creates an elevation source using a {@link PortalItem}.
     *
     * @param portalItem the portal item representing the elevation source
     * @throws IllegalArgumentException if the portal item is {@code null}
     */
    public ArcGISTiledElevationSource(PortalItem portalItem) {
        this(create(portalItem));
        // Keeps the caller's PortalItem, so getItem returns that object rather than converting one
        // from the core source.
        mItem = portalItem;
    }

    /**
     * Constructs an elevation source using the given tile cache.
     *
     * @param tileCache that represents elevation data
     * @throws NullPointerException if the tile cache is null
     */
    public ArcGISTiledElevationSource(TileCache tileCache) {
        this(createCore(tileCache));
        // Keeps the caller's tile cache, so getTileCache returns that object without going to the
        // core source.
        mTileCache = tileCache;
    }

    private static CoreArcGISTiledElevationSource createCore(TileCache tileCache) {
        // Unlike the other constructors, a null tile cache throws NullPointerException, not
        // IllegalArgumentException.
        Objects.requireNonNull(tileCache, Check.nullMessage("tileCache"));
        return new CoreArcGISTiledElevationSource(tileCache.getInternal());
    }

    private static CoreArcGISTiledElevationSource create(PortalItem portalItem) {
        Check.throwIfNull(portalItem, "portalItem");
        return new CoreArcGISTiledElevationSource(portalItem.getInternal());
    }

    private ArcGISTiledElevationSource(CoreArcGISTiledElevationSource coreArcGISTiledElevationSource) {
        super(coreArcGISTiledElevationSource);
        mCoreArcGISTiledElevationSource = coreArcGISTiledElevationSource;
    }

    private static CoreArcGISTiledElevationSource create(String uri) {
        Check.throwIfNullOrEmpty(uri, "uri");
        return new CoreArcGISTiledElevationSource(uri);
    }

    /**
     * Returns the item from which this elevation source was created, or {@code null} if it was not created from an
     * item.
     *
     * @return the item, or {@code null}
     */
    public Item getItem() {
        // Converted from the core item at most once while a non-null result comes back. A null
        // result is looked up again on the next call.
        if (mItem == null) {
            mItem = CoreTypeConverterUtil.convertToPublic(mCoreArcGISTiledElevationSource.getItem());
        }
        return mItem;
    }

    public static ArcGISTiledElevationSource createFromInternal(CoreArcGISTiledElevationSource coreArcGISTiledElevationSource) {
        // No wrapper cache is used here, so each call gives a new wrapper even for the same core
        // source.
        return coreArcGISTiledElevationSource != null ? new ArcGISTiledElevationSource(coreArcGISTiledElevationSource) : null;
    }

    /**
     * Gets the tile cache of the elevation source.
     *
     * @return The tile cache of the elevation source.
     */
    public TileCache getTileCache() {
        // Once the property exists, its value is returned. Before that, the cached field or the
        // core tile cache is used.
        if (mTileCacheProperty == null) {
            if (mTileCache == null) {
                mTileCache = TileCache.createFromInternal(mCoreArcGISTiledElevationSource.getTileCache());
            }
            return mTileCache;
        } else {
            return mTileCacheProperty.get();
        }
    }

    private ReadOnlyObjectWrapper<TileCache> mTileCacheProperty;

    private TileCache mTileCache;

    /**
     * A property representing the tile cache of this elevation source.
     * @return read-only property of the tile cache
     */
    public ReadOnlyObjectProperty<TileCache> tileCacheProperty() {
        if (mTileCacheProperty == null) {
            // The property starts with the tile cache as it is on the first call. All later calls
            // return the view of this same wrapper.
            mTileCacheProperty = new ReadOnlyObjectWrapper<>(getTileCache());
        }
        return mTileCacheProperty.getReadOnlyProperty();
    }

    private final RequestHandler mRequestHandler = new RequestHandler();

    @Override
    void onRequestRequired(CoreRequest request) {
        // Requests from the core source run asynchronously, with this elevation source as the
        // remote resource.
        mRequestHandler.executeRequestAsync(request, this);
    }

    @Override
    public String getUri() {
        return mCoreArcGISTiledElevationSource.getURI();
    }
}
