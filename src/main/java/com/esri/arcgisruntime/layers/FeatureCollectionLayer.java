package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * A feature collection layer contains one or more {@link FeatureLayer} objects, used to display the data of a
 * {@link FeatureCollection}.
 */
public final class FeatureCollectionLayer extends Layer {
    private FeatureCollection mFeatureCollection;
    private List<FeatureLayer> mLayers;

    private final CoreFeatureCollectionLayer mCoreFeatureCollectionLayer;

    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureCollectionLayer, FeatureCollectionLayer>
        WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureCollectionLayer, FeatureCollectionLayer>() {
            @Override
            public FeatureCollectionLayer wrap(CoreFeatureCollectionLayer coreFeatureCollectionLayer) {
                return new FeatureCollectionLayer(coreFeatureCollectionLayer, false);
            }
        };

    private static final WeakRefWrapperCache<CoreFeatureCollectionLayer, FeatureCollectionLayer>
        WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Null maps to null. Otherwise the cache returns its wrapper or builds one through
     * WRAPPER_CALLBACK.
     */
    public static FeatureCollectionLayer createFromInternal(CoreFeatureCollectionLayer coreFeatureCollectionLayer) {
        return coreFeatureCollectionLayer != null ? WRAPPER_CACHE.getWrapper(coreFeatureCollectionLayer) : null;
    }

    /**
     * Constructs a feature collection layer from the given feature collection.
     *
     * @param featureCollection the feature collection
     */
    public FeatureCollectionLayer(FeatureCollection featureCollection) {
        this(create(featureCollection), true);
        // The private constructor has already filled this field from the core layer. This
        // assignment replaces it with the caller's own instance.
        mFeatureCollection = featureCollection;
    }

    private FeatureCollectionLayer(CoreFeatureCollectionLayer coreFeatureCollectionLayer, boolean addToCache) {
        super(coreFeatureCollectionLayer);
        mCoreFeatureCollectionLayer = coreFeatureCollectionLayer;

        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, mCoreFeatureCollectionLayer);
        }
        // Fetched eagerly so that wrappers built by the cache hold their feature collection from
        // the start, not only after the first getter call.
        getFeatureCollection();
    }

    private static CoreFeatureCollectionLayer create(FeatureCollection featureCollection) {
        Check.throwIfNull(featureCollection, "featureCollection");

        return new CoreFeatureCollectionLayer(featureCollection.getInternal());
    }

    @Override
    public Item getItem() {
        // The item belongs to the feature collection. This returns null when there is no
        // collection.
        FeatureCollection fc = getFeatureCollection();
        if (fc != null) {
            return fc.getItem();
        }
        return null;
    }

    /**
     * Returns the feature collection from which the features of the sublayers contained in this layer are
     * retrieved.
     *
     * @return the feature collection
     */
    public FeatureCollection getFeatureCollection() {
        if (mFeatureCollection == null) {
            mFeatureCollection = FeatureCollection.createFromInternal(
                    mCoreFeatureCollectionLayer.getFeatureCollection());
        }
        return mFeatureCollection;
    }

    /**
     * Returns the list of feature layers contained in this layer.
     *
     * @return the list of feature layers
     */
    public List<FeatureLayer> getLayers() {
        if (mLayers == null) {
            // Built once from the core layer's list. The same unmodifiable list is returned
            // afterwards.
            mLayers = UnmodifiableListImpl.createFromInternal(mCoreFeatureCollectionLayer.getLayers());
        }
        return mLayers;
    }

    /**
     * Creates and returns a copy of this layer.
     *
     * @return a duplicate layer
     */
    public FeatureCollectionLayer copy() {
        // The cloned core layer is wrapped through createFromInternal. The copy's constructor then
        // reads the feature collection from the clone.
        return FeatureCollectionLayer.createFromInternal((CoreFeatureCollectionLayer)mCoreFeatureCollectionLayer.clone());
    }

    @Override
    public CoreFeatureCollectionLayer getInternal() {
        return mCoreFeatureCollectionLayer;
    }

    @Override
    protected void onRequestRequired(CoreRequest request) {
        mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }
}
