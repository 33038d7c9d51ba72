package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.Iterator;

/**
 * A feature table held in a feature collection.
 * <p>
 * Use a FeatureCollectionTable to {@link #iterator() iterate} the {@link Feature Features} of a FeatureCollection.
 */
public final class FeatureCollectionTable extends FeatureTable implements FeatureSet {

    /**
     * The cache uses this callback to build a wrapper for a core table that has none. It passes
     * false, so only the public constructors register from inside the constructor.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureCollectionTable, FeatureCollectionTable> WRAPPER_CALLBACK =
            new WeakRefWrapperCache.CreateWrapperCallback<CoreFeatureCollectionTable, FeatureCollectionTable>() {
                @Override
                public FeatureCollectionTable wrap(CoreFeatureCollectionTable coreFeatureCollectionTable) {
                    return new FeatureCollectionTable(coreFeatureCollectionTable, false);
                }
            };
    /**
     * This maps core tables to their Java wrappers, so createFromInternal hands back the wrapper
     * registered for a core table instead of building a second one.
     */
    private static final WeakRefWrapperCache<CoreFeatureCollectionTable, FeatureCollectionTable> WRAPPER_CACHE =
            new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    private final CoreFeatureCollectionTable mCoreFeatureCollectionTable;

    private ArcGISFeatureLayerInfo mLayerInfo;
    private Renderer mRenderer;
    private IteratorWrapper mFeatureIterator;
    /**
     * This serves the requests the core table raises through onRequestRequired.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Constructs a FeatureCollectionTable from given fields, geometry type and spatial reference.
     *
     * @param fields          a collection of Field definitions to use as the schema for this table.
     * @param geometryType    the Geometry Type of this table
     * @param spatialReference the spatial reference of the table; may only be {@code null} if the geometry type is
     *                         {@link GeometryType#UNKNOWN}
     */
    public FeatureCollectionTable(Iterable<Field> fields, GeometryType geometryType,
            SpatialReference spatialReference) {
        this(checkAndCreateCoreFeatureCollectionTable(fields, geometryType, spatialReference), true);
    }

    /**
     * Constructs a FeatureCollectionTable from given fields, geometry type, spatial reference, Z option and
     * M option.
     *
     * @param fields          a collection of Field definitions to use as the schema for this table.
     * @param geometryType    the Geometry Type of this table
     * @param spatialReference the spatial reference of this table
     * @param hasZ            true to enable Z values; false to disable Z values
     * @param hasM            true to enable M values; false to disable M values
     */
    public FeatureCollectionTable(Iterable<Field> fields, GeometryType geometryType,
            SpatialReference spatialReference, boolean hasZ, boolean hasM) {
        this(checkAndCreateCoreFeatureCollectionTable(fields, geometryType, spatialReference, hasZ, hasM), true);
    }

    /**
     * Constructs a FeatureCollectionTable from a collection of GeoElements and Fields.
     *
     * @param geoElements a collection of GeoElements.
     * @param fields the definitions of the Fields.
     */
    public FeatureCollectionTable(Iterable<GeoElement> geoElements, Iterable<Field> fields) {
        this(checkAndCreateCoreFeatureCollectionTable(geoElements, fields), true);
    }

    /**
     * Constructs a FeatureCollectionTable from a FeatureSet.
     *
     * @param featureSet a feature set.
     */
    public FeatureCollectionTable(FeatureSet featureSet) {
        this(checkAndCreateCoreFeatureCollectionTable(featureSet), true);
    }

    private FeatureCollectionTable(CoreFeatureCollectionTable coreFeatureCollectionTable, boolean addToWrapperCache) {
        // getInternal returns null until the next line runs, including while the FeatureTable
        // constructor executes.
        super(coreFeatureCollectionTable);
        mCoreFeatureCollectionTable = coreFeatureCollectionTable;
        if (addToWrapperCache) {
            // Registration happens after the field is set, so the cache never receives a
            // half-built wrapper.
            WRAPPER_CACHE.addWrapper(this, mCoreFeatureCollectionTable);
        }
    }

    /**
     * Creates an instance of FeatureCollectionTable from an internal {@code CoreFeatureCollectionTable} object.
     *
     * @param coreFeatureCollectionTable internal table object to create the public {@link FeatureCollectionTable} from
     * @return a completely initialized public {@link FeatureCollectionTable} object
     */
    public static FeatureCollectionTable createFromInternal(CoreFeatureCollectionTable coreFeatureCollectionTable) {
        // Null gives null. Otherwise the cache returns the registered wrapper, or one built
        // through WRAPPER_CALLBACK.
        return coreFeatureCollectionTable != null ? WRAPPER_CACHE.getWrapper(coreFeatureCollectionTable) : null;
    }

    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(Iterable<Field> fields,
            GeometryType geometryType, SpatialReference spatialReference) {
        // A null or empty field list is refused before any conversion.
        Check.throwIfNullOrEmpty(fields, "fields");
        Check.throwIfNull(geometryType, "geometryType");
        // A spatial reference is optional only for UNKNOWN geometry. For example, POINT with null
        // throws IllegalArgumentException, while UNKNOWN with null passes null to the core table.
        if (spatialReference == null && geometryType != GeometryType.UNKNOWN) {
            throw new IllegalArgumentException("spatialReference must not be null if geometryType is not UNKNOWN.");
        }

        CoreVector coreFields = CoreCollectionTypeConverterUtil.convertToInternal(fields, Field.class);
        return new CoreFeatureCollectionTable(coreFields, CoreTypeConverterUtil.convertToInternal(geometryType),
                spatialReference != null ? spatialReference.getInternal() : null);
    }

    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(Iterable<Field> fields,
            GeometryType geometryType, SpatialReference spatialReference, boolean hasZ, boolean hasM) {
        // These are the same checks as the three-argument form; hasZ and hasM go to the core table
        // unchanged.
        Check.throwIfNullOrEmpty(fields, "fields");
        Check.throwIfNull(geometryType, "geometryType");
        if (spatialReference == null && geometryType != GeometryType.UNKNOWN) {
            throw new IllegalArgumentException("The spatialReference parameter must not be null if geometryType is not "
                    + GeometryType.UNKNOWN + ".");
        }

        CoreVector coreFields = CoreCollectionTypeConverterUtil.convertToInternal(fields, Field.class);
        return new CoreFeatureCollectionTable(coreFields, CoreTypeConverterUtil.convertToInternal(geometryType),
                spatialReference != null ? spatialReference.getInternal() : null, hasZ, hasM);
    }

    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(Iterable<GeoElement> geoElements,
            Iterable<Field> fields) {
        // Both collections must be non-null and non-empty.
        Check.throwIfNullOrEmpty(geoElements, "geoElements");
        Check.throwIfNullOrEmpty(fields, "fields");

        CoreVector coreGeoElements = CoreCollectionTypeConverterUtil.convertToInternal(geoElements);
        CoreVector coreFields = CoreCollectionTypeConverterUtil.convertToInternal(fields, Field.class);
        return new CoreFeatureCollectionTable(coreGeoElements, coreFields);
    }

    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(FeatureSet featureSet) {
        Check.throwIfNull(featureSet, "featureSet");
        // The cast selects the single-object conversion, so the feature set is handed over as one
        // object rather than element by element like geoElements above.
        return new CoreFeatureCollectionTable(CoreCollectionTypeConverterUtil.convertToInternal((Object) featureSet));
    }

    @Override
    public CoreFeatureCollectionTable getInternal() {
        return mCoreFeatureCollectionTable;
    }

    /**
     * Returns the ArcGIS layer definition for the table.
     *
     * @return the layer definition object
     */
    public ArcGISFeatureLayerInfo getLayerInfo() {
        if (mLayerInfo == null) {
            // The layer info is wrapped on first call and cached.
            mLayerInfo = ArcGISFeatureLayerInfo.createFromInternal(mCoreFeatureCollectionTable.getLayerInfo());
        }
        return mLayerInfo;
    }

    /**
     * Gets the renderer used by this table.
     *
     * @return The {@link Renderer}
     */
    public Renderer getRenderer() {
        if (mRenderer == null) {
            // The renderer is cached after the first conversion. setRenderer replaces this cache,
            // so the getter returns the renderer object that was set.
            mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreFeatureCollectionTable.getRenderer());
        }
        return mRenderer;
    }

    /**
     * Sets the renderer used by this table.
     *
     * @param renderer the Renderer to use
     */
    public void setRenderer(Renderer renderer) {
        // Null is refused, so a renderer cannot be cleared through this method.
        Check.throwIfNull(renderer, "renderer");
        mCoreFeatureCollectionTable.setRenderer(renderer != null ? renderer.getInternal() : null);
        mRenderer = renderer;
    }

    /**
     * Returns the symbol override of the specified feature.
     *
     * @param feature the feature to get the symbol override from
     * @return The {@link Symbol} object used to override the renderer
     */
    public Symbol getSymbolOverride(Feature feature) {
        Check.throwIfNull(feature, "feature");
        return CoreTypeConverterUtil
                .convertToPublic(mCoreFeatureCollectionTable.getSymbolOverride(feature.getInternal()));
    }

    /**
     * Sets the symbol override for the given feature, so that it is drawn differently than its renderer instructs.
     * Accepts a {@code null} symbol.
     *
     * @param feature the feature whose symbol is overridden
     * @param symbol the {@link Symbol} to override the default styling of the specified feature
     */
    public void setSymbolOverride(Feature feature, Symbol symbol) {
        Check.throwIfNull(feature, "feature");
        // A null symbol is passed through to the core table.
        mCoreFeatureCollectionTable.setSymbolOverride(feature.getInternal(),
                symbol != null ? symbol.getInternal() : null);
    }

    /**
     * Returns the title of the feature collection table.
     *
     * @return the title of the table.
     */
    public String getTitle() {
        return mCoreFeatureCollectionTable.getTitle();
    }

    /**
     * Sets the title of the feature collection table.
     *
     * @param title a string to change the title of the table.
     */
    public void setTitle(String title) {
        mCoreFeatureCollectionTable.setTitle(title);
    }

    /**
     * Returns an iterator over all the Features in the table. Any iterator previously returned by this method is
     * invalidated.
     *
     * @return iterator that allows the holder to inspect all the Features in the
     *         table
     */
    @Override
    public Iterator<Feature> iterator() {

        // Invalidate the existing running iterator if exists
        if (mFeatureIterator != null) {
            // Only the most recent iterator stays valid; the earlier one is marked invalid before
            // a fresh core iterator replaces it.
            mFeatureIterator.setInvalid();
        }
        mFeatureIterator = new IteratorWrapper<>(mCoreFeatureCollectionTable.iterator());
        return mFeatureIterator;
    }

    @Override
    protected void onRequestRequired(final CoreRequest coreRequest) {
        // Each request is run asynchronously by the handler, described to it by the request's URI.
        mRequestHandler
                .executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
    }
}
