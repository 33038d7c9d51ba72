package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollection;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.loadable.LoadableUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalFolder;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A {@link Loadable} object that describes a collection of {@link
 * FeatureCollectionTable feature collection tables}.
 * Use the FeatureCollection to access the data using the {@linkplain #getTables() feature
 * collection tables}.
 */
public final class FeatureCollection implements Loadable, JsonSerializable {
    private static final String EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED =
            "FeatureCollection must be loaded before calling this method";
    private static final String EXCEPTION_MSG_FEATURECOLLECTION_ITEM_MUST_NOT_BE_NULL =
            "FeatureCollection must have an Item object before calling save()";

    /**
     * The core object holds all state; the Java fields below only cache wrappers built from it on
     * first use.
     */
    private final CoreFeatureCollection mCoreFeatureCollection;
    /**
     * Every Loadable method of this class delegates here. saveAsync and saveAsAsync refuse to run
     * until this reports LOADED.
     */
    private final LoadableImpl mLoadableImpl;

    /**
     * These are lazily filled caches. mItem is also replaced by saveAs and by the PortalItem
     * constructor.
     */
    private List<FeatureCollectionTable> mTables;
    private Item mItem;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * Creates an empty feature collection.
     */
    public FeatureCollection() {
        this(new CoreFeatureCollection());
    }

    /**
     * Creates a FeatureCollection from the given feature collection tables.
     *
     * @param featureCollectionTables one or more {@link FeatureCollectionTable tables}.
     */
    public FeatureCollection(Iterable<FeatureCollectionTable> featureCollectionTables) {
        this(create(featureCollectionTables));
    }

    /**
     * Creates a FeatureCollection from the content of a portal item.
     *
     * @param portalItem an item from a {@link com.esri.arcgisruntime.portal.Portal}
     */
    public FeatureCollection(PortalItem portalItem) {
        this(create(portalItem));
        // This replaces the item that the private constructor cached through getItem, so getItem
        // returns the caller's PortalItem object rather than a new wrapper of the core item.
        mItem = portalItem;
    }

    /**
     * Creates an instance of {@link FeatureCollection} from an internal {@link
     * CoreFeatureCollection} object.
     *
     * @param coreFeatureCollection internal feature collection object to create the public {@link
     *                              FeatureCollection} from
     * @return a completely initialized public {@link FeatureCollection} object, or {@code null} if
     *         {@code coreFeatureCollection} is {@code null}
     */
    public static FeatureCollection createFromInternal(CoreFeatureCollection coreFeatureCollection) {
        // A null core object gives null rather than an exception; fromJson passes that null on
        // when parsing yields no core object.
        return coreFeatureCollection != null ? new FeatureCollection(coreFeatureCollection) : null;
    }

    private FeatureCollection(CoreFeatureCollection coreFeatureCollection) {
        mCoreFeatureCollection = coreFeatureCollection;
        // Any request raised by the core collection reaches this listener, which throws
        // UnsupportedOperationException for each one.
        mLoadableImpl = new LoadableImpl(this, mCoreFeatureCollection,
                new CoreRequestRequiredCallbackListener() {
                    @Override
                    public void requestRequired(CoreRequest request) {
                        throw new UnsupportedOperationException("FeatureCollection requestRequired not implemented");
                    }
                });
        // This fills mItem from the core object at construction, so saveAsync can test mItem
        // directly without calling getItem first.
        getItem();
    }

    private static CoreFeatureCollection create(Iterable<FeatureCollectionTable> tables) {
        CoreVector coreTables = CoreCollectionTypeConverterUtil.convertToInternal(tables, FeatureCollectionTable.class);
        return new CoreFeatureCollection(coreTables);
    }

    private static CoreFeatureCollection create(PortalItem portalItem) {
        // A null item fails here with the argument name, before getInternal would be called on it.
        Check.throwIfNull(portalItem, "portalItem");
        return new CoreFeatureCollection(portalItem.getInternal());
    }

    /**
     * Returns the list of tables within the feature collection.
     *
     * @return the list of {@link FeatureCollectionTable}s
     */
    public List<FeatureCollectionTable> getTables() {
        // The list is built once; every later call returns the same list object.
        if (mTables == null) {
            mTables = new ListImpl<>(mCoreFeatureCollection.getTables());
        }

        return mTables;
    }

    /**
     * Retrieves the item corresponding to the feature collection.
     *
     * @return the object describing this feature collection
     * @see #saveAsAsync(Portal, PortalFolder, String, Iterable, String, byte[])
     */
    public Item getItem() {
        // The item is converted on first call. A core collection without an item leaves this null,
        // and the conversion is tried again on each call.
        if (mItem == null) {
            mItem = CoreTypeConverterUtil.convertToPublic(mCoreFeatureCollection.getItem());
        }
        return mItem;
    }

    /**
     * Creates a feature collection from a JSON representation.
     *
     * @param json the JSON representation of the FeatureCollection
     * @return the FeatureCollection represented by the JSON
     */
    public static FeatureCollection fromJson(final String json) {
        // Null and empty strings are rejected before the core parser sees them.
        Check.throwIfNullOrEmpty(json, "json");
        return createFromInternal(CoreFeatureCollection.fromJSON(json));
    }

    /**
     * Creates a JSON representation of the feature collection.
     *
     * @return the JSON string
     */
    @Override
    public String toJson() {
        return mCoreFeatureCollection.toJSON();
    }

    /**
     * Returns a dictionary of the JSON key/value pairs representing the feature collection that are unknown to the
     * API.
     *
     * @return the unknown JSON elements
     */
    @Override
    public Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // The map is wrapped as unmodifiable and cached, so callers cannot alter the stored
            // key/value pairs through it.
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureCollection.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    /**
     * Returns a dictionary of the JSON key/value pairs representing the feature collection that are known, but not
     * supported in the API.
     *
     * @return the unsupported JSON elements
     */
    @Override
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            mUnsupportedJson =
                    Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureCollection.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }

    /**
     * This runs inside the task that saveAsAsync queues. It waits until the portal is loaded,
     * creates a FEATURE_COLLECTION item whose content is this collection's JSON, adds it to the
     * user's content in the given folder, then makes it this collection's item.
     */
    private PortalItem saveAs(final Portal portal, final PortalFolder folder, final String itemName,
            final Iterable<String> itemTags,
            final String itemDescription, final byte[] thumbnailData) throws IOException {

        // An already loaded portal skips the wait entirely.
        if (portal.getLoadStatus() != LoadStatus.LOADED) {
            // Load the portal on the API executor and block until loading is done
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // Loading starts on the executor; the latch lets this thread wait for the done-loading
            // callback without polling.
            ThreadPools.getApiExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    portal.loadAsync();
                    portal.addDoneLoadingListener(new Runnable() {
                        @Override
                        public void run() {
                            // This counts down for both success and failure; the status check
                            // after await tells the two apart. The listener then removes itself
                            // from the portal.
                            countDownLatch.countDown();
                            portal.removeDoneLoadingListener(this);
                        }
                    });
                }

            });
            try {
                // This blocks with no timeout until the listener counts down.
                countDownLatch.await();
            } catch (InterruptedException e) {
                // Interruption becomes an IOException, so the returned future fails with it
                // instead of continuing on an unloaded portal.
                throw new IOException("Thread interrupted while waiting for Portal to load", e);
            }
            // A failed load aborts the save, with the root cause of the portal's load error
            // attached.
            if (portal.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
                throw new IOException("Portal load failed", LoadableUtil.getCauseOfLoadError(portal.getLoadError()));
            }
        }
        PortalItem newPortalItem = new PortalItem(portal, PortalItem.Type.FEATURE_COLLECTION, itemName,
                itemDescription, null, itemTags);

        if (thumbnailData != null) {
            newPortalItem.setThumbnailData(thumbnailData);
        }
        // The content is the collection's JSON at this moment; edits made after this line are not
        // part of the saved item.
        PortalItemContentParameters contentParams = PortalItemContentParameters.createJsonContent(toJson());
        portal.getUser().addPortalItem(newPortalItem, contentParams, folder);
        // This line is only reached after addPortalItem returns, so an exception from it leaves
        // the previous item in mItem and in the core object.
        mItem = newPortalItem;
        // This keeps the core object's item in step with mItem.
        mCoreFeatureCollection.setItem(newPortalItem.getInternal());

        return newPortalItem;
    }

    /**
     * Asynchronously saves the feature collection to a portal as a new item.
     *
     * @param portal        portal to save this item to.
     * @param portalFolder  target folder to place this item in
     * @param title         the title of the item
     * @param tags          a collection of descriptive tags for the item
     * @param description   a description of the item
     * @param thumbnailData a byte array representing the thumbnail of the item
     * @return a future providing the {@link PortalItem} with the newly saved feature collection
     * @throws IllegalStateException if the loaded state of the feature collection isn't {@link LoadStatus#LOADED}
     */
    public ListenableFuture<PortalItem> saveAsAsync(final Portal portal, final PortalFolder portalFolder,
            final String title,
            final Iterable<String> tags, final String description,
            final byte[] thumbnailData) {

        // These checks throw on the caller's thread; only the save itself runs on the executor.
        PortalUtil.checkLicenseLevelAllowsEditing();
        Check.throwIfNull(portal, "portal");
        Check.throwIfNullOrEmpty(title, "title");

        if (getLoadStatus() != LoadStatus.LOADED) {
            throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED);
        }

        // An IOException from the callable is delivered through the returned future rather than
        // thrown from this method.
        ListenableFutureTask<PortalItem> portalItemFuture = new ListenableFutureTask<>(new Callable<PortalItem>() {

            @Override
            public PortalItem call() throws IOException {

                return saveAs(portal, portalFolder, title, tags, description, thumbnailData);

            }
        });
        ThreadPools.getApiExecutorService().execute(portalItemFuture);

        return portalItemFuture;
    }

    private PortalItem save() throws IOException {
        // Any item that is not a PortalItem, null included, is refused. Because this runs inside
        // the task, the exception surfaces through the future, not from saveAsync.
        if (!(mItem instanceof PortalItem)) {
            throw new UnsupportedOperationException("Saving a FeatureCollection only supported for PortalItem.");
        }
        PortalItem item = (PortalItem) mItem;
        // This overwrites the existing item's data with the current JSON instead of creating a new
        // item.
        item.updateData(toJson());

        return item;
    }

    /**
     * Asynchronously saves the feature collection.
     * <p>
     * The feature collection must have an Item already associated with it in order to save. The {@link #getItem() item}
     * may be populated by loading the feature collection's data from a {@link PortalItem} or by creating a new Item using
     * {@link #saveAsAsync(Portal, PortalFolder, String, Iterable, String, byte[])}. The returned future fails with an
     * {@link UnsupportedOperationException} if the item isn't a PortalItem.
     *
     * @throws IllegalStateException     if the loaded state of the feature collection isn't {@link
     *                                   LoadStatus#LOADED} OR if the feature collection isn't associated with an item
     * @return a future providing the {@link PortalItem} with the saved feature collection
     */
    public ListenableFuture<PortalItem> saveAsync() {
        PortalUtil.checkLicenseLevelAllowsEditing();
        if (getLoadStatus() != LoadStatus.LOADED) {
            throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED);
        }
        // This is checked on the caller's thread; an item that is not a PortalItem is only
        // rejected later, inside the task.
        if (mItem == null) {
            throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_ITEM_MUST_NOT_BE_NULL);
        }
        ListenableFutureTask<PortalItem> portalItemFuture = new ListenableFutureTask<>(new Callable<PortalItem>() {

            @Override
            public PortalItem call() throws IOException {
                return save();
            }
        });
        ThreadPools.getApiExecutorService().execute(portalItemFuture);
        return portalItemFuture;
    }

    /**
     * Returns the load status of the FeatureCollection.
     *
     * @see #loadAsync()
     * @see #retryLoadAsync()
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableImpl.getLoadStatus();
    }

    /**
     * Returns the error that caused loading to fail, if {@link #getLoadStatus()} is {@link LoadStatus#FAILED_TO_LOAD}.
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableImpl.getLoadError();
    }

    /**
     * Cancels a load that is in progress.
     */
    @Override
    public void cancelLoad() {
        mLoadableImpl.cancelLoad();
    }

    /**
     * Loads the FeatureCollection asynchronously and updates the {@link #getLoadStatus()} when finished loading.
     */
    @Override
    public void loadAsync() {
        mLoadableImpl.loadAsync();
    }

    /**
     * Tries to load the FeatureCollection again after a failed load.
     */
    @Override
    public void retryLoadAsync() {
        mLoadableImpl.retryLoadAsync();
    }

    /**
     * Adds a "done loading" listener that is fired when loading has either successfully completed or failed.
     *
     * @see Loadable#loadAsync()
     *
     * @param listener the listener to be called on load completion
     */
    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableImpl.addDoneLoadingListener(listener);
    }

    /**
     * Removes a "done loading" listener.
     *
     * @param listener the listener to be removed
     * @return true if the listener was removed as a result of this call, false otherwise
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableImpl.removeDoneLoadingListener(listener);
    }

    /**
     * Adds a load status listener that is fired when the load status has changed.
     *
     * @param listener the listener to be called when the load status changes
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableImpl.addLoadStatusChangedListener(listener);
    }

    /**
     * Removes a load status listener.
     *
     * @param listener the listener to be removed
     * @return true if the listener was removed as a result of this call, false otherwise
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableImpl.removeLoadStatusChangedListener(listener);
    }

    /**
     * The load status of the FeatureCollection as a read-only property.
     *
     * @return the read-only load status property
     */
    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableImpl.loadStatusProperty();
    }

    /**
     * The load error of the FeatureCollection as a read-only property. See {@link #getLoadError()}.
     *
     * @return the read-only load error property
     */
    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableImpl.loadErrorProperty();
    }

    public CoreFeatureCollection getInternal() {
        return mCoreFeatureCollection;
    }
}
