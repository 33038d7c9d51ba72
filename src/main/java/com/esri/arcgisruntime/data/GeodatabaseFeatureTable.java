package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Class to represent a Geodatabase Feature Table
 * 
 */
public final class GeodatabaseFeatureTable extends ArcGISFeatureTable {
    private final RequestHandler mRequestHandler = new RequestHandler();
    private final CoreGeodatabaseFeatureTable mCoreGeodatabaseFeatureTable;
    /**
     * Filled on the first non-null lookup in getGeodatabase and reused afterwards.
     */
    private Geodatabase mCoreGeodatabase;

    /**
     * Cache-created wrappers pass false; the cache registers them itself.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable>() {
        @Override
        public GeodatabaseFeatureTable wrap(CoreGeodatabaseFeatureTable coreObject) {
            return new GeodatabaseFeatureTable(coreObject, false);
        }
    };

    /**
     * Weakly held, so one core table maps to one wrapper only while that wrapper is reachable.
     */
    private static final WeakRefWrapperCache<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(
            WRAPPER_CALLBACK);

    /**
     * Builds a new core table from an existing table and a relationship, then registers the new
     * wrapper in the cache.
     */
    public GeodatabaseFeatureTable(GeodatabaseFeatureTable geodatabaseFeatureTable, final RelationshipInfo relationshipInfo) {
        this(validateAndCreateCoreTable(geodatabaseFeatureTable, relationshipInfo), true);
    }

    /**
     * Creates a GeodatabaseFeatureTable from CoreGeodatabaseFeatureTable
     * 
     * @param coreGeodatabaseFeatureTable
     *            the internal object to create the GeodatabaseFeatureTable from
     * @return A GeodatabaseFeatureTable
     */
    public static GeodatabaseFeatureTable createFromInternal(CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable) {
        // A null core table gives null. Otherwise the cached wrapper is returned, so repeated
        // lookups yield the same instance while it lives.
        return coreGeodatabaseFeatureTable != null ? WRAPPER_CACHE.getWrapper(coreGeodatabaseFeatureTable) : null;
    }

    private GeodatabaseFeatureTable(CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable, boolean addToCache) {
        super(coreGeodatabaseFeatureTable);
        mCoreGeodatabaseFeatureTable = coreGeodatabaseFeatureTable;
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, mCoreGeodatabaseFeatureTable);
        }
    }

    /**
     * The checks run here because this(...) must come first in the public constructor. Either
     * argument being null throws before a core table is built.
     */
    private static CoreGeodatabaseFeatureTable validateAndCreateCoreTable(GeodatabaseFeatureTable geodatabaseFeatureTable, final RelationshipInfo relationshipInfo){
        Check.throwIfNull(geodatabaseFeatureTable, "table");
        Check.throwIfNull(relationshipInfo, "relationshipInfo");
        return new CoreGeodatabaseFeatureTable(geodatabaseFeatureTable.getInternal(), relationshipInfo.getInternal());
    }
    
    /**
     * Gets the geodatabase this table belongs to.
     * 
     * @return the geodatabase
     */
    public Geodatabase getGeodatabase() {
        // A null result from the core table is not cached, so it is asked again next time.
        if (mCoreGeodatabase == null) {
            mCoreGeodatabase = Geodatabase.createFromInternal(mCoreGeodatabaseFeatureTable.getGeodatabase());
        }
        return mCoreGeodatabase;
    }

    /**
     * Checks whether this table has local edits since a provided date
     * 
     * @param since
     *            date to check for local edits
     * @return whether this table has local edits
     * 
     */
    public boolean hasLocalEditsSince(Calendar since) {
        // A null date throws. The reported argument name is "calendar".
        Check.throwIfNull(since, "calendar");
        return mCoreGeodatabaseFeatureTable.hasLocalEditsSince(CoreTypeConverterUtil.convertToInternal(since));
    }

    /** Returns the internal CoreGeodatabaseFeatureTable. */
    @Override
    public CoreGeodatabaseFeatureTable getInternal() {
        return mCoreGeodatabaseFeatureTable;
    }

    /**
     * Executes a request received from the internal table asynchronously through the request handler.
     * 
     * @param request
     *            The request to be executed.
     */
    @Override
    protected void onRequestRequired(CoreRequest request) {
        // Only the request URI is passed on; the other two arguments are null.
        UnknownRemoteResource remoteresource = new UnknownRemoteResource(request.getURI(), null, null);
        mRequestHandler.executeRequestAsync(request, remoteresource);
    }    
}
