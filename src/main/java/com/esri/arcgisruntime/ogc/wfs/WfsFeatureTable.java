package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * A feature table backed by a layer of a WFS service.
 */
public final class WfsFeatureTable extends FeatureTable implements RemoteResource {

    private final CoreWFSFeatureTable mCoreWFSFeatureTable;
    private WfsLayerInfo mWfsLayerInfo;
    private SpatialReference mPreferredSpatialReference;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Wrappers built by the cache pass false, so the constructor does not call addWrapper for
     * them. The public constructors pass true so that a later createFromInternal call for the same
     * core table can find that instance.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWFSFeatureTable, WfsFeatureTable> WRAPPER_CALLBACK = coreWFSFeatureTable -> new WfsFeatureTable(coreWFSFeatureTable, false);
    private static final WeakRefWrapperCache<CoreWFSFeatureTable, WfsFeatureTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Returns a WfsFeatureTable object for the specified {@code coreWFSFeatureTable}.
     *
     * @param coreWFSFeatureTable core WFS feature table
     * @return a WfsFeatureTable instance or {@code null} if the specified {@code coreWFSFeatureTable}
     * is {@code null}
     */
    public static WfsFeatureTable createFromInternal(CoreWFSFeatureTable coreWFSFeatureTable) {
        // A null core table gives null. Otherwise the cache returns its wrapper for this core
        // table, or builds one through WRAPPER_CALLBACK.
        return coreWFSFeatureTable != null ? WRAPPER_CACHE.getWrapper(coreWFSFeatureTable) : null;
    }

    /**
     * Gets the CoreWFSFeatureTable backing this WfsFeatureTable.
     *
     * @return the CoreWFSFeatureTable backing this WfsFeatureTable
     */
    @Override
    public CoreWFSFeatureTable getInternal() {
        return mCoreWFSFeatureTable;
    }

    /**
     * Constructs a WfsFeatureTable from a URL pointing to a WFS service and the name of a WFS layer from that service.
     *
     * @param url          URL of the WFS service
     * @param tableName    name of the WFS layer
     * @throws IllegalArgumentException if {@code url} or {@code tableName} is {@code null} or empty
     */
    public WfsFeatureTable(String url, String tableName) {
        // Validation sits in a static helper because this(...) must be the first statement. The
        // arguments are checked before any core table is created.
        this(createCoreWfsFeatureTable(url, tableName), true);
    }

    /**
     * Both checks run before the native constructor, so a null or empty url or tableName throws
     * IllegalArgumentException and no core object is built.
     */
    private static CoreWFSFeatureTable createCoreWfsFeatureTable(String url, String tableName) {
        Check.throwIfNullOrEmpty(url, "url");
        Check.throwIfNullOrEmpty(tableName, "tableName");
        return new CoreWFSFeatureTable(url, tableName);
    }

    /**
     * Constructs a WfsFeatureTable from a WfsLayerInfo instance.
     *
     * @param wfsLayerInfo a WfsLayerInfo instance
     * @throws java.lang.IllegalArgumentException if {@code wfsLayerInfo} is {@code null}
     */
    public WfsFeatureTable(WfsLayerInfo wfsLayerInfo) {
        this(createCoreWfsFeatureTable(wfsLayerInfo), true);
        // This can only be set after this(...) returns. Keeping the caller's instance means
        // getLayerInfo returns that same object without going back to the core table.
        mWfsLayerInfo = wfsLayerInfo;
    }

    private static CoreWFSFeatureTable createCoreWfsFeatureTable(WfsLayerInfo wfsLayerInfo) {
        Check.throwIfNull(wfsLayerInfo, "wfsLayerInfo");
        return new CoreWFSFeatureTable(wfsLayerInfo.getInternal());
    }

    /**
     * The single path for all construction. The addToCache flag decides whether this instance
     * registers itself in WRAPPER_CACHE.
     */
    private WfsFeatureTable(CoreWFSFeatureTable coreWFSFeatureTable, boolean addToCache) {
        super(coreWFSFeatureTable);
        mCoreWFSFeatureTable = coreWFSFeatureTable;
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreWFSFeatureTable);
        }
    }

    /**
     * Gets the feature request mode for the WfsFeatureTable.
     *
     * @return the feature request mode for the WfsFeatureTable
     */
    public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreWFSFeatureTable.getFeatureRequestMode());
    }

    /**
     * Sets the feature request mode for the WfsFeatureTable.
     *
     * @param featureRequestMode the feature request mode for the WfsFeatureTable
     * @throws java.lang.IllegalArgumentException if {@code featureRequestMode} is {@code null}
     */
    public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
        Check.throwIfNull(featureRequestMode, "featureRequestMode");
        mCoreWFSFeatureTable.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(featureRequestMode));
    }

    /**
     * Gets the WfsLayerInfo associated with the WfsFeatureTable.
     *
     * @return the WfsLayerInfo associated with the WfsFeatureTable
     */
    public WfsLayerInfo getLayerInfo() {
        // The wrapper is built only once. If the core returns null, createFromInternal also gives
        // null, the field stays null, and the next call asks the core again.
        if (mWfsLayerInfo == null) {
            mWfsLayerInfo = WfsLayerInfo.createFromInternal(mCoreWFSFeatureTable.getLayerInfo());
        }
        return mWfsLayerInfo;
    }

    /**
     * Gets the preferred spatial reference. If it has been previously provided, it will be returned.
     *
     * @return the preferred spatial reference
     */
    public SpatialReference getPreferredSpatialReference() {
        // The wrapper is built on first use, and after that the same instance is returned. A null
        // from the core is not cached, so the core is asked again on the next call.
        if (mPreferredSpatialReference == null) {
            mPreferredSpatialReference = SpatialReference.createFromInternal(mCoreWFSFeatureTable.getPreferredSpatialReference());
        }
        return mPreferredSpatialReference;
    }

    /**
     * Sets the preferred spatial reference.
     *
     * @param spatialReference the preferred spatial reference
     * @throws java.lang.IllegalArgumentException if {@code spatialReference} is {@code null}
     */
    public void setPreferredSpatialReference(SpatialReference spatialReference) {
        Check.throwIfNull(spatialReference, "spatialReference");
        // The caller's instance is stored as well as passed to the core table, so
        // getPreferredSpatialReference returns the same object that was set.
        mPreferredSpatialReference = spatialReference;
        mCoreWFSFeatureTable.setPreferredSpatialReference(spatialReference.getInternal());
    }

    /**
     * Gets the axis order used for outgoing WFS request parameters.
     *
     * @return the axis order used for outgoing WFS request parameters
     */
    public OgcAxisOrder getAxisOrder() {
        return CoreTypeConverterUtil.convertToPublic(mCoreWFSFeatureTable.getAxisOrder());
    }

    /**
     * Sets the axis order used for outgoing WFS request parameters.
     *
     * @param axisOrder the axis order used for outgoing WFS request parameters
     * @throws java.lang.IllegalArgumentException if {@code axisOrder} is {@code null}
     */
    public void setAxisOrder(OgcAxisOrder axisOrder) {
        Check.throwIfNull(axisOrder, "axisOrder");
        mCoreWFSFeatureTable.setAxisOrder(CoreTypeConverterUtil.convertToInternal(axisOrder));
    }

    /**
     * Gets the axis order for the outgoing WFS request filters.
     *
     * @return the axis order for the outgoing WFS request filters
     */
    public OgcAxisOrder getFilterAxisOrder() {
        return CoreTypeConverterUtil.convertToPublic(mCoreWFSFeatureTable.getFilterAxisOrder());
    }

    /**
     * Sets the axis order for the outgoing WFS request filters.
     *
     * @param filterAxisOrder the axis order for the outgoing WFS request filters
     * @throws java.lang.IllegalArgumentException if {@code filterAxisOrder} is {@code null}
     */
    public void setFilterAxisOrder(OgcAxisOrder filterAxisOrder) {
        Check.throwIfNull(filterAxisOrder, "filterAxisOrder");
        mCoreWFSFeatureTable.setFilterAxisOrder(CoreTypeConverterUtil.convertToInternal(filterAxisOrder));
    }

    /**
     * Gets the URL being used by the WfsFeatureTable.
     *
     * @return the URL being used by the WfsFeatureTable
     */
    @Override
    public String getUri() {
        return mCoreWFSFeatureTable.getURL();
    }

    /**
     * Populates the table's local cache with features from the WFS service based on the {@link QueryParameters}
     * supplied.
     *
     * @param query          the QueryParameters object to use for the query
     * @param clearCache     determines if the local cache should be cleared out prior to loading
     * @param outFields      the fields to request for the features
     * @return a future that provides the FeatureQueryResult
     * @throws IllegalArgumentException if {@code query} is {@code null}
     */
    public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters query, boolean clearCache, Iterable<String> outFields) {
        Check.throwIfNull(query, "query");
        // Out fields go to the core as a vector of strings.
        CoreVector coreOutFields = CoreCollectionTypeConverterUtil.convertToInternal(outFields, String.class);
        // The core starts the populate task now. convertElement turns its result element into a
        // FeatureQueryResult when the future completes.
        return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreWFSFeatureTable.populateFromService(query.getInternal(), clearCache, coreOutFields)) {
            @Override
            protected FeatureQueryResult convertElement(CoreElement element) {
                return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
            }
        };
    }

    /**
     * Populates the table's local cache with features from the WFS service based on the XML-encoded query sent.
     *
     * @param xmlRequest    the XML-encoded query
     * @param clearCache    determines if the local cache should be cleared out prior to loading
     * @return a future that provides the FeatureQueryResult
     * @throws java.lang.IllegalArgumentException if {@code xmlRequest} is {@code null} or empty
     */
    public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(String xmlRequest, boolean clearCache) {
        // A null or empty XML request is rejected here, before the core task is started.
        Check.throwIfNullOrEmpty(xmlRequest, "xmlRequest");
        return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreWFSFeatureTable.populateFromServiceWithXML(xmlRequest, clearCache)) {
            @Override
            protected FeatureQueryResult convertElement(CoreElement element) {
                return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
            }
        };
    }

    /**
     * The credential is held only on this Java object and is not passed to the core table here.
     * onRequestRequired hands this table to the request handler, and these values are reachable
     * there through the RemoteResource getters.
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Like the credential, this is stored only on this object, and it applies through the request
     * handler when the core table issues a request.
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    @Override
    protected void onRequestRequired(CoreRequest request) {
        // Every request the core table needs is sent through the handler with this table as the
        // remote resource, so this table's credential and request configuration apply to it.
        mRequestHandler.executeRequestAsync(request, this);
    }
}
