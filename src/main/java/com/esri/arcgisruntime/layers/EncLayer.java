package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.hydrography.EncCell;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * An {@code EncLayer} draws a map layer from an ENC cell.
 */

public final class EncLayer extends Layer {

    private final CoreENCLayer mCoreENCLayer;
    private EncCell mEncCell;

    /**
     * Wrappers built by the cache are not given a cell. getCell() fetches it from the core layer
     * on first use.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreENCLayer, EncLayer>
            WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreENCLayer, EncLayer>() {
        @Override
        public EncLayer wrap(CoreENCLayer coreENCLayer) {
            return new EncLayer(coreENCLayer, false);
        }
    };

    private static final WeakRefWrapperCache<CoreENCLayer, EncLayer> WRAPPER_CACHE
            = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Creates an ENC layer from a cell.
     *
     * @param encCell An ENC cell to create a layer from.
     */
    public EncLayer(EncCell encCell) {
        // The field is assigned after this(...), so the wrapper is already in the cache before the
        // caller's cell is stored.
        this(createCore(encCell), true);
        mEncCell = encCell;
    }

    private static CoreENCLayer createCore(EncCell encCell) {
        // Validated in the static helper because the delegating constructor call must come first.
        Check.throwIfNull(encCell, "encCell");

        return new CoreENCLayer(encCell.getInternal());
    }

    private EncLayer(CoreENCLayer coreENCLayer, boolean addToCache) {
        super(coreENCLayer);
        mCoreENCLayer = coreENCLayer;

        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, mCoreENCLayer);
        }
    }

    /**
     * Returns the {@link EncCell} associated with this layer.
     *
     * @return An {@link EncCell}.
     */
    public EncCell getCell() {
        if (mEncCell == null) {
            // Converted from the core layer once, then reused.
            mEncCell = EncCell.createFromInternal(mCoreENCLayer.getCell());
        }
        return mEncCell;
    }

    /**
     * Selects an ENC object in the ENC layer.
     *
     * @param encFeature An object from the {@link EncLayer} to select.
     */
    public void selectFeature(EncFeature encFeature) {
        Check.throwIfNull(encFeature, "encFeature");
        mCoreENCLayer.selectFeature(encFeature.getInternal());
    }

    /**
     * Clears the current feature selection.
     */
    public void clearSelection() {
        mCoreENCLayer.clearSelection();
    }

    @Override
    public CoreENCLayer getInternal() {
        return mCoreENCLayer;
    }

    /**
     * Returns an EncLayer wrapper.
     *
     * @param coreLayer The internal object to wrap.
     * @return EncLayer wrapper for the internal object.
     */
    public static EncLayer createFromInternal(CoreENCLayer coreLayer) {
        // Null maps to null. Otherwise the wrapper comes from the cache.
        return coreLayer != null ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
    }

    @Override
    protected void onRequestRequired(CoreRequest request) {
        mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }
}
