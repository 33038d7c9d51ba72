package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTransactionStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Geodatabase class
 * 
 */
public final class Geodatabase implements Loadable {
    /**
     * Wrapped core object; every public call here delegates to it, and the cache below keys on it.
     */
    private final CoreGeodatabase mCoreGeodatabase;
    private final LoadableImpl mLoadableInner;
    private final RequestHandler mRequestHandler = new RequestHandler();
    private List<GeodatabaseFeatureTable> mAnnotationTables;
    private List<GeodatabaseFeatureTable> mDimensionTables;
    private ListenableList<Domain> mDomains;
    private Geometry mGeometry;
    private Envelope mEnvelope;
    /**
     * Listener to be notified with transaction changed events
     */
    public interface TransactionStatusChangedListener extends EventListener {
        /**
         * 
         * @param transactionStatusChangedEvent the transactionStatusChangedEvent which has taken place
         */
        void transactionStatusChanged(TransactionStatusChangedEvent transactionStatusChangedEvent);
    }

    /**
     * Copy-on-write, so listeners may be added or removed while an event is being sent without
     * disturbing the loop below.
     */
    private final List<ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>>> mTransactionStatusChangedRunners = new CopyOnWriteArrayList<>();

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor hands it to the core object.
     */
    private CoreTransactionStatusChangedCallbackListener mCoreTransactionStatusChangedCallbackListener = new CoreTransactionStatusChangedCallbackListener() {
        @Override
        public void transactionStatusChanged(boolean isInTransation) {
            // No event object is built when nobody is listening.
            if (!mTransactionStatusChangedRunners.isEmpty()) {
                TransactionStatusChangedEvent<Geodatabase> notificationEvent = new TransactionStatusChangedEvent<Geodatabase>(
                        Geodatabase.this, isInTransation);
                // Every registered runner gets the same event instance, in the order the listeners
                // were added.
                for (ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>> runner : mTransactionStatusChangedRunners) {
                    runner.run(notificationEvent);
                }
            }
        }
    };

    /**
     * Used by the cache to wrap a core object it has no live wrapper for. It passes false because
     * the cache itself obtains this wrapper, so the constructor must not register it again.
     */
    private final static WeakRefWrapperCache.CreateWrapperCallback<CoreGeodatabase, Geodatabase> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreGeodatabase, Geodatabase>() {
        @Override
        public Geodatabase wrap(CoreGeodatabase coreGeodatabase) {
            return new Geodatabase(coreGeodatabase, false);
        }
    };

    /**
     * Held weakly, so a wrapper stays shared only while something still refers to it.
     */
    private final static WeakRefWrapperCache<CoreGeodatabase, Geodatabase> WRAPPER_CACHE = new WeakRefWrapperCache<CoreGeodatabase, Geodatabase>(
            WRAPPER_CALLBACK);

    /**
     * Gets the Geodatabase wrapper for an internal Core Geodatabase object
     * 
     * @param coreGeodatabase
     *            the Internal Core Geodatabase object
     * @return the cached or newly created Geodatabase, or null if coreGeodatabase is null
     */
    public static Geodatabase createFromInternal(CoreGeodatabase coreGeodatabase) {
        // A null core object gives null. Otherwise repeated calls with the same core object return
        // the same wrapper while it is alive, so cached state and transaction listeners are
        // shared.
        return coreGeodatabase != null ? WRAPPER_CACHE.getWrapper(coreGeodatabase) : null;
    }

    /**
     * addToCache is true only for the public path constructor, which registers the new wrapper
     * itself.
     */
    private Geodatabase(CoreGeodatabase coreGeodatabase, boolean addToCache) {
        mCoreGeodatabase = coreGeodatabase;
        // Network requests raised while loading are routed to onRequestRequired.
        mLoadableInner = new LoadableImpl(this, mCoreGeodatabase, request -> {

            onRequestRequired(request);
        });

        // Registered for every wrapper, whichever way it was created, so transaction listeners
        // work on cached wrappers too.
        mCoreGeodatabase.setTransactionStatusChangedCallback(mCoreTransactionStatusChangedCallbackListener);
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, mCoreGeodatabase);
        }
    }

    /**
     * The request is wrapped with only its URI. The two other arguments are passed as null.
     */
    private void onRequestRequired(CoreRequest request) {
        UnknownRemoteResource remoteresource = new UnknownRemoteResource(request.getURI(), null, null);
        mRequestHandler.executeRequestAsync(request, remoteresource);
    }

    /**
     * Creates an instance of Geodatabase
     * 
     * @param geodatabasePath
     *            local path to the .geodatabase file to open
     */
    public Geodatabase(String geodatabasePath) {
        // The path check is in a static helper because this(...) must be the first statement. A
        // null or empty path throws before any core object is created.
        this(constructorNullCheckPath(geodatabasePath), true);
    }

    /**
     * Gets the list of Geodatabase Feature Tables
     * 
     * @return the Unmodifiable List of Geodatabase Feature Tables contained in the geodatabase
     */
    public List<GeodatabaseFeatureTable> getGeodatabaseFeatureTables() {
        return UnmodifiableListImpl.createFromInternal(mCoreGeodatabase.getGeodatabaseFeatureTables());
    }

    /**
     * Gets the Feature table based on the Table Name
     * 
     * @param name
     *            the name of the Geodatabase Feature Table
     * @return returns the Geodatabase Feature Table
     */
    public GeodatabaseFeatureTable getGeodatabaseFeatureTable(String name) {
        return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseFeatureTable(name));
    }

    /**
     * Gets the Feature table based on the layerId.
     * 
     * @param layerId
     *            the layerId of the Geodatabase Feature Table
     * @return returns the Geodatabase Feature Table
     */
    public GeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(int layerId) {
        return GeodatabaseFeatureTable
                .createFromInternal(mCoreGeodatabase.getGeodatabaseFeatureTableByServiceLayerId(layerId));
    }

    /**
     * Gets the list of Geodatabase Annotation Feature Tables
     * 
     * @return the Unmodifiable List of Geodatabase Annotation Tables contained in the geodatabase
     */
    public List<GeodatabaseFeatureTable> getGeodatabaseAnnotationTables() {

        // An empty cached list is fetched again on every call, so annotation tables that appear
        // later are picked up. A non-empty list is kept and returned as is.
        if (mAnnotationTables == null || mAnnotationTables.isEmpty()) {
            mAnnotationTables = UnmodifiableListImpl.createFromInternal(mCoreGeodatabase.getGeodatabaseAnnotationTables());
        }
        return mAnnotationTables;
    }

    /**
     * Gets the Annotation table based on the Table Name
     * 
     * @param name
     *            the name of the Geodatabase Annotation Table
     * @return returns the Geodatabase Annotation Table
     */
    public GeodatabaseFeatureTable getGeodatabaseAnnotationTable(String name) {
        return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseAnnotationTable(name));
    }

    /**
     * Gets the Annotation Feature table based on the layerId.
     * 
     * @param layerId
     *            the layerId of the Geodatabase Annotation Feature Table
     * @return returns the Geodatabase Annotation Feature Table
     */
    public GeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(int layerId) {
        return GeodatabaseFeatureTable
                .createFromInternal(mCoreGeodatabase.getGeodatabaseAnnotationTableByServiceLayerId(layerId));
    }

    /**
     * Gets if there is any local edits to the Tables.
     * 
     * @return true if there are local edits
     */
    public boolean hasLocalEdits() {
        return mCoreGeodatabase.hasLocalEdits();
    }

    /**
     * Gets the URL optionally set on the Geodatabase
     * 
     * @return The URL String optionally set on the Geodatabase
     */
    public String getServiceUrl() {
        return mCoreGeodatabase.getServiceURL();
    }

    /**
     * Gets the Unique ID which identifies a geodatabase with a server replica
     * 
     * @return the Unique ID which identifies a geodatabase with a server replica
     */
    public UUID getSyncId() {
        return CoreTypeConverterUtil.convertToPublic(mCoreGeodatabase.getSyncId());
    }

    /**
     * 
     * @return the sync model of the Geodatabase
     */
    public SyncModel getSyncModel() {
        return CoreTypeConverterUtil.convertToPublic(mCoreGeodatabase.getSyncModel());
    }

    /**
     * Gets a read-only value indicating whether sync is enabled or not.
     * 
     * @return whether sync is enabled or not
     */
    public boolean isSyncEnabled() {
        return mCoreGeodatabase.getIsSyncEnabled();
    }

    /**
     * Gets domains belonging to Geodatabase. Check the {@link #getLoadStatus() loadStatus} of Geodatabase, if it is
     * loaded, then the domains contained in the geodatabase can be retrieved.
     * 
     * @return a {@link ListenableList} containing the domains
     */
    public ListenableList<Domain> getDomains() {

        // Built on the first call, then the same list instance is returned on every later call.
        if (mDomains == null) {
            mDomains = new UnmodifiableListenableListImpl<Domain>(
                    null, mCoreGeodatabase.getDomains());
        }

        return mDomains;
    }

    /**
     * Gets the geometry used when the geodatabase was generated for offline use.
     * 
     * @return the generate geodatabase geometry
     */
    public Geometry getGenerateGeodatabaseGeometry() {
        // Cached only once the core object returns a non-null geometry. A null result is fetched
        // again on the next call.
        if (mGeometry == null) {

            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGeodatabase.getGenerateGeodatabaseGeometry());
        }
        return mGeometry;
    }

    /**
     * Gets the path of the geodatabase
     * 
     * @return the path of geodatabase
     */
    public String getPath() {
        return mCoreGeodatabase.getPath();
    }

    /**
     * Gets a list of UtilityNetworks
     * 
     * @return an Unmodifiable List of UtilityNetwork containing all UtilityNetworks within the Geodatabase
     */
    public List<UtilityNetwork> getUtilityNetworks() {
        return UnmodifiableListImpl.createFromInternal(mCoreGeodatabase.getUtilityNetworks());
    }

    /**
     * Gets a UtilityNetwork matching the given name.
     * 
     * @param utilityNetworkName
     *            the name of the utility network
     * @return the UtilityNetwork with the name provided
     */
    public UtilityNetwork getUtilityNetwork(String utilityNetworkName) {
        // A null name throws before the core object is asked.
        Check.throwIfNull(utilityNetworkName, "utilityNetworkName");
        return UtilityNetwork.createFromInternal(mCoreGeodatabase.getUtilityNetwork(utilityNetworkName));
    }

    /**
     * Closes the geodatabase
     */
    public void close() {
        mCoreGeodatabase.close();
    }

    /**
     * Gets a value indicating whether a transaction is active
     * 
     * @return true if a transaction is active
     */
    public boolean isInTransaction() {
        return mCoreGeodatabase.getInTransaction();
    }

    /**
     * Creates a geodatabase at the specified path location
     * 
     * @param path
     *            the path containing the location of the geodatabase
     * @return the Geodatabase created at the specified location
     */
    public static ListenableFuture<Geodatabase> createAsync(String path) {
        // A null path throws at once instead of failing the returned future.
        Check.throwIfNull(path, "path");

        return new CoreTaskListenableFuture<Geodatabase>(CoreGeodatabase.createAsync(path)) {
            @Override
            protected Geodatabase convertElement(CoreElement element) {
                // The completed element is converted to its public wrapper and cast to
                // Geodatabase.
                return (Geodatabase) CoreCollectionTypeConverterUtil.convertToPublic(element);
            }
        };
    }

    /**
     * Creates a domain within a geodatabase.
     * 
     * @param domainDescription
     *            The description of the domain to create
     * @return the Domain created successfully
     */
    public ListenableFuture<Domain> createDomainAsync(DomainDescription domainDescription) {
        // A null description throws at call time, not through the future.
        Check.throwIfNull(domainDescription, "domainDescription");
        return new CoreTaskListenableFuture<Domain>(mCoreGeodatabase.createDomainAsync(domainDescription.getInternal())) {
            @Override
            protected Domain convertElement(CoreElement element) {
                return (Domain) CoreCollectionTypeConverterUtil.convertToPublic(element);
            }
        };
    }

    /**
     * Deletes a specific domain in a geodatabase
     * 
     * @param domainName
     *            the domain name to be deleted
     * 
     * @return a result which represents either the success or failure status of the delete operation
     */
    public ListenableFuture<Void> deleteDomainAsync(String domainName) {
        Check.throwIfNull(domainName, "domainName");
        // Success or failure is carried by the future alone. The Void result is always null.
        return new CoreTaskListenableFuture<Void>(mCoreGeodatabase.deleteDomainAsync(domainName)) {
            @Override
            protected Void convertElement(CoreElement element) {
                // Void carries no value.
                return null;
            }
        };
    }

    /**
     * Creates a geodatabase feature table from the table description and adds it to the geodatabase
     * 
     * @param tableDescription
     *            specifies the tables definition
     * @return the GeodatabaseFeatureTable created successfully
     */
    public ListenableFuture<GeodatabaseFeatureTable> createTableAsync(TableDescription tableDescription) {
        Check.throwIfNull(tableDescription, "tableDescription");
        // The new table is converted from the completed element and cast.
        return new CoreTaskListenableFuture<GeodatabaseFeatureTable>(
                mCoreGeodatabase.createTableAsync(tableDescription.getInternal())) {
            @Override
            protected GeodatabaseFeatureTable convertElement(CoreElement element) {
                return (GeodatabaseFeatureTable) CoreCollectionTypeConverterUtil.convertToPublic(element);
            }
        };
    }

    /**
     * Deletes a table within a geodatabase
     * 
     * @param tableName
     *            the name of the table to be deleted
     * @return a result which represents either the success or failure status of the delete operation
     */
    public ListenableFuture<Void> deleteTableAsync(String tableName) {
        Check.throwIfNull(tableName, "tableName");
        // Completion of the future reports the outcome. The converted element is always null.
        return new CoreTaskListenableFuture<Void>(mCoreGeodatabase.deleteTableAsync(tableName)) {
            @Override
            protected Void convertElement(CoreElement element) {
                return null;
            }
        };
    }

    /**
     * Starts a transaction (a collection of multiple logical requests) which remains open until it is committed or
     * rolled back.
     */
    public void beginTransaction() {
        mCoreGeodatabase.beginTransaction();
    }

    /**
     * Commits the current transaction.
     */
    public void commitTransaction() {
        mCoreGeodatabase.commitTransaction();
    }

    /**
     * Cancels and aborts the current transaction.
     */
    public void rollbackTransaction() {
        mCoreGeodatabase.rollbackTransaction();
    }

    /**
     * Adds listener to be notified when a transaction occurs on the Geodatabase.
     * 
     * @param listener
     *            to add to this Geodatabase
     */
    public void addTransactionStatusChangedListener(final TransactionStatusChangedListener listener) {
        // A null listener throws. Adding the same listener twice adds two runners, so it is
        // notified twice per change.
        Check.throwIfNull(listener, "listener");
        mTransactionStatusChangedRunners
                .add(new ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>>(
                        listener) {
                    @Override
                    protected void onRun(TransactionStatusChangedEvent<Geodatabase> event) {
                        listener.transactionStatusChanged(event);
                    }
                });
    }

    /**
     * Removes {@code transactionStatusChangedListener} from this Geodatabase.
     * 
     * @param listener
     *            to remove from this Geodatabase
     * @return {@code true} if removed, else {@code false}
     */
    public boolean removeTransactionStatusChangedListener(TransactionStatusChangedListener listener) {
        // Matches the listener held inside each runner, not the runner itself.
        return ListenerRunner.removeListener(mTransactionStatusChangedRunners, listener);
    }

    /**
     * The server generation at which this geodatabase's replica was created or synchronized, whichever is more recent.
     * 
     * @return The server generation
     */
    public long getMinServerGeneration() {
        return mCoreGeodatabase.getMinServerGeneration();
    }

    /**
     * Gets the list of Geodatabase Feature Dimension Tables
     * 
     * @return the Unmodifiable List of Geodatabase Feature Tables contained in the geodatabase
     */
    public List<GeodatabaseFeatureTable> getGeodatabaseDimensionTables() {
        // Cached on the first call even when empty. Unlike the annotation list, it is never
        // fetched again.
        if (mDimensionTables == null) {
            mDimensionTables = UnmodifiableListImpl
                    .createFromInternal(mCoreGeodatabase.getGeodatabaseDimensionTables());
        }
        return mDimensionTables;
    }

    /**
     * Gets the Geodatabase Dimension Table based on the layer Id
     * 
     * @param serviceLayerId
     *            the ID of the Geodatabase Feature Table
     * @return returns the Geodatabase Feature Table
     */
    public GeodatabaseFeatureTable getGeodatabaseDimensionTable(long serviceLayerId) {
        return GeodatabaseFeatureTable
                .createFromInternal(mCoreGeodatabase.getGeodatabaseDimensionTableByServiceLayerId(serviceLayerId));
    }

    /**
     * Gets the Geodatabase Feature Dimension Table, based on its name
     * 
     * @param tableName
     *            the name of the Geodatabase Feature Table
     * @return returns the Geodatabase Feature Table
     */
    public GeodatabaseFeatureTable getGeodatabaseDimensionTable(String tableName) {

        // Both null and empty names throw. The numeric overload above does no such check.
        Check.throwIfNullOrEmpty(tableName, "tableName");
        return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseDimensionTable(tableName));
    }

    /**
     * Event wrapper for transaction status changes
     */
    public static final class TransactionStatusChangedEvent<S extends Geodatabase> extends EventObject {
        /**
         * Fixed at construction; the event is immutable.
         */
        private final boolean mIsInTransaction;

        /**
         * Constructs a prototypical Event.
         *
         * @param source
         *            The geodatabase where the transaction status changed
         * @param isInTransaction
         *            is in transaction
         * @throws IllegalArgumentException
         *             if source is null.
         */
        public TransactionStatusChangedEvent(S source, boolean isInTransaction) {
            // EventObject rejects a null source with IllegalArgumentException.
            super(source);
            mIsInTransaction = isInTransaction;
        }

        /**
         * gets is in transaction information
         * 
         * @return is in transaction
         */
        public boolean isInTransaction() {
            return mIsInTransaction;
        }
    }

    /**
     * Exposes the wrapped core object itself, which all wrappers for it share.
     */
    public CoreGeodatabase getInternal() {
        return mCoreGeodatabase;
    }

    /**
     * All Loadable members delegate to mLoadableInner, which was built over the same core object.
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * Static so it can run inside the this(...) call of the public constructor.
     */
    private static CoreGeodatabase constructorNullCheckPath(String geodatabasePath) {
        Check.throwIfNullOrEmpty(geodatabasePath, "geodatabasePath");
        return new CoreGeodatabase(geodatabasePath);
    }

}
