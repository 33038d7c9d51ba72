package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreEnsurePortalItemHasRequestHandlerCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Generates jobs used to create parameters and download a vector tile cache from the service.
 *
 * <p>
 * The ExportVectorTilesTask generates a {@link ExportVectorTilesJob} from an
 * {@link ExportVectorTilesTask} for a hosted tile layer from ArcGIS Online. Once the
 * {@link ExportVectorTilesTask} is created and loaded it provides information about the service, <code>Esri
 * Tiled Package</code> type items, via the {@link #getVectorTileSourceInfo()} method. If the exported vector tiles
 * contain style resources, the {@link #hasStyleResources()} property reflects the same. It is possible to generate
 * {@link ExportVectorTilesParameters} from the {@link ExportVectorTilesTask} using
 * {@link #createDefaultExportVectorTilesParametersAsync(Geometry, double)}. This method takes the area of interest
 * (<code>Envelope</code> or <code>Polygon</code>) and a max scale (1:n) parameter to determine the initial max export
 * level. The {@link ExportVectorTilesParameters#getMaxLevel()} can then be increased or decreased from this initial
 * value.
 * </p>
 *
 * <p>
 * The {@link #exportVectorTiles(ExportVectorTilesParameters, String)} takes the created
 * {@link ExportVectorTilesParameters} plus the local path to the vector tile cache as parameters and returns a
 * {@link ExportVectorTilesJob} which can be executed using the {@link Job#start()} method. Alternatively, the
 * {@link #exportVectorTiles(ExportVectorTilesParameters, String, String)} overload can be used to export a bundled
 * <code>itemResourceCache</code> along with the vector tile cache. The {@link #exportStyleResourceCache(String)} method
 * takes the local path to the style item resource cache as parameter and returns a
 * {@link ExportVectorTilesJob} which can be executed using the {@link Job#start()} method. The
 * {@link ExportVectorTilesJob#getResult()} returns an {@link ExportVectorTilesResult} that can be used to
 * access the retrieved vector tile service.
 * </p>
 */
public final class ExportVectorTilesTask implements Loadable, RemoteResource, ApiKeyResource {

    private final CoreExportVectorTilesTask mCoreExportVectorTilesTask;
    private final LoadableImpl mLoadableInner;
    private final ApiKeyResourceImpl mApiKeyResourceImpl;
    /**
     * A single handler serves every request the core raises for this task, including requests made
     * while loading.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * The credential and request configuration live only on this Java object. The core task never
     * receives them directly, and they reach a job only by being copied.
     */
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    /**
     * This is set by the portal item constructor, by the core callback, or lazily by
     * getPortalItem().
     */
    private PortalItem mPortalItem;
    /**
     * The core task holds its ensure-portal-item callback only weakly, so this field keeps it alive for as long as the
     * task is.
     */
    private final CoreEnsurePortalItemHasRequestHandlerCallbackListener mEnsurePortalItemCallbackListener;

    private VectorTileSourceInfo mVectorTileSourceInfo;

    /**
     * Constructs an {@link ExportVectorTilesTask} using the specified URL string of a tile, vector tile, or GeoModel
     * service end point.
     *
     * @param url URL string to the service
     */
    public ExportVectorTilesTask(String url) {
        // A null or empty URL throws before any core task is created.
        this(checkAndCreateCoreWithUrl(url));
    }

    /**
     * Constructs an {@link ExportVectorTilesTask} using the specified {@link PortalItem}.
     *
     * @param portalItem portal item
     */
    public ExportVectorTilesTask(PortalItem portalItem) {
        this(checkAndCreateCoreWithPortalItem(portalItem));
        // This is assigned after delegation, so getPortalItem() returns the caller's own instance
        // instead of a new wrapper of the same core item. It overwrites anything the callback
        // stored during construction.
        this.mPortalItem = portalItem;
    }

    /**
     * Checks the URL string is set and creates an instance of {@link CoreExportVectorTilesTask} using the value.
     *
     * @param uri the service URL
     */
    private static CoreExportVectorTilesTask checkAndCreateCoreWithUrl(String uri) {
        Check.throwIfNullOrEmpty(uri, "url");
        return new CoreExportVectorTilesTask(uri);
    }

    /**
     * Checks that the portal item is set and creates an instance of {@link CoreExportVectorTilesTask} using the value.
     *
     * @param portalItem the portal item
     */
    private static CoreExportVectorTilesTask checkAndCreateCoreWithPortalItem(PortalItem portalItem) {
        // A null item throws here, before getInternal() would be called on it.
        Check.throwIfNull(portalItem, "portalItem");
        return new CoreExportVectorTilesTask(portalItem.getInternal());
    }

    /**
     * Creates an instance wrapping the given {@link CoreExportVectorTilesTask}.
     */
    private ExportVectorTilesTask(CoreExportVectorTilesTask coreExportVectorTilesTask) {
        mCoreExportVectorTilesTask = coreExportVectorTilesTask;
        mApiKeyResourceImpl = new ApiKeyResourceImpl(coreExportVectorTilesTask);
        // Core requests raised while loading are passed to onRequestRequired, which hands them to
        // mRequestHandler.
        mLoadableInner = new LoadableImpl(this, coreExportVectorTilesTask, this::onRequestRequired);
        // When the core invokes this callback, it re-wraps the core's portal item and replaces the
        // cached one, including an item passed to the constructor.
        mEnsurePortalItemCallbackListener = () -> mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesTask.getPortalItem());
        mCoreExportVectorTilesTask.setEnsurePortalItemHasRequestHandlerCallback(mEnsurePortalItemCallbackListener);
    }

    /**
     * Creates an instance of ExportVectorTilesTask. DO NOT USE. For internal use only.
     *
     * @param coreExportVectorTilesTask the core export vector tiles task
     */
    public static ExportVectorTilesTask createFromInternal(CoreExportVectorTilesTask coreExportVectorTilesTask) {
        return coreExportVectorTilesTask == null ? null : new ExportVectorTilesTask(coreExportVectorTilesTask);
    }

    /**
     * This returns only the locally held credential.
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    @Override
    public void setCredential(Credential credential) {
        // This affects jobs created after the call. Jobs that already exist keep the credential
        // copied onto them at creation.
        mCredential = credential;
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        // As with the credential, this is copied onto each job only when the job is created.
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * {@inheritDoc}
     *
     * @return The URI or null
     */
    @Override
    public String getUri() {
        return mCoreExportVectorTilesTask.getURL();
    }

    /**
     * Creates vector tile export parameters asynchronously.
     *
     * @param areaOfInterest the <code>Envelope</code> or <code>Polygon</code> specifying the area of interest
     * @param maxScale       the max scale
     * @return {@link ListenableFuture<ExportVectorTilesParameters>} object
     */
    public ListenableFuture<ExportVectorTilesParameters> createDefaultExportVectorTilesParametersAsync(
            Geometry areaOfInterest, double maxScale) {
        // Unlike ExportVectorTilesParameters.setAreaOfInterest, this method rejects null as well
        // as geometry types other than Envelope or Polygon.
        if (areaOfInterest == null || !(areaOfInterest instanceof Envelope || areaOfInterest instanceof Polygon)) {
            throw new IllegalArgumentException("areaOfInterest cannot be null and must be an Envelope or Polygon");
        }
        // A negative maxScale throws before any core task starts.
        Check.throwIfNegative(maxScale, "maxScale");

        CoreTask coreTask = mCoreExportVectorTilesTask.createDefaultExportVectorTilesParametersAsync(
                areaOfInterest != null ? areaOfInterest.getInternal() : null, maxScale);

        // The future turns the core's completion element into a public parameters wrapper.
        return new CoreTaskListenableFuture<ExportVectorTilesParameters>(coreTask) {
            @Override
            protected ExportVectorTilesParameters convertElement(CoreElement element) {
                return ExportVectorTilesParameters.createFromInternal(
                        element.getValueAsExportVectorTilesParameters());
            }
        };
    }

    /**
     * Generates a job that will produce an exported vector tile cache. The Export Vector Tiles Job will not have an
     * ItemResourceCache.
     * <p>
     * The vectorTileCachePath must have a .vtpk filename extension.
     * </p>
     *
     * @param exportVectorTilesParameters the parameters defining export regions and detail levels
     * @param vectorTileCachePath         The full path to the vector tile cache (*.vtpk).
     * @return an {@link ExportVectorTilesJob}
     * @throws IllegalArgumentException if the vectorTileCachePath does not have a .vtpk file extension
     */
    public ExportVectorTilesJob exportVectorTiles(ExportVectorTilesParameters exportVectorTilesParameters,
            String vectorTileCachePath) {
        // The checks run in this order, so a null or empty path is reported before a wrong
        // extension.
        Check.throwIfNull(exportVectorTilesParameters, "exportVectorTilesParameters");
        Check.throwIfNullOrEmpty(vectorTileCachePath, "vectorTileCachePath");
        // For example, a path ending in "tiles.vtpk" passes, while "tiles.tpk" or "tiles" throws
        // IllegalArgumentException.
        Check.throwIfMissingFileExtension(vectorTileCachePath, ".vtpk", "vectorTileCachePath");

        ExportVectorTilesJob exportVectorTilesJob = ExportVectorTilesJob
                .createFromInternal(mCoreExportVectorTilesTask.exportVectorTiles(
                        exportVectorTilesParameters.getInternal(), vectorTileCachePath));

        // The credential and request configuration are copied now. Changing them on the task later
        // does not affect this job.
        applyCredentialAndRequestConfig(exportVectorTilesJob);
        return exportVectorTilesJob;
    }

    /**
     * Generates a job that will produce an ItemResourceCache for the given style item. The ItemResourceCache from the
     * downloaded ExportVectorTilesJob result can be used to create a VectorTileLayer with a styleItemResourceCache.
     * <p>
     * The itemResourceCachePath must be a path to a .tpk, .zip, or directory.
     * </p>
     *
     * @param itemResourceCachePath The full path to the itemResouceCachePath path (*.tpk, *.zip, or directory).
     * @return an {@link ExportVectorTilesJob}
     */
    public ExportVectorTilesJob exportStyleResourceCache(String itemResourceCachePath) {
        // Only null and empty are rejected. There is no extension check here because the
        // documented forms include a directory.
        Check.throwIfNullOrEmpty(itemResourceCachePath, "itemResourceCachePath");

        ExportVectorTilesJob exportVectorTilesJob = ExportVectorTilesJob
                .createFromInternal(mCoreExportVectorTilesTask.exportStyleResourceCache(itemResourceCachePath));

        // If the core returns no job, this step is skipped and null is returned.
        applyCredentialAndRequestConfig(exportVectorTilesJob);
        return exportVectorTilesJob;
    }

    /**
     * Generates a job that will produce an exported vector tile cache along with a an ItemResourceCache.
     * <p>
     * The vectorTileCachePath must have a .vtpk filename extension.
     * The itemResourceCachePath must be a path to a .tpk, .zip, or directory.
     * </p>
     *
     * @param exportVectorTilesParameters the parameters defining export regions and detail levels
     * @param vectorTileCachePath         the full path to the vector tile cache (*.vtpk)
     * @param itemResourceCachePath       the full path to the itemResouceCachePath path (*.tpk, *.zip, or directory)
     * @return an {@link ExportVectorTilesJob}
     * @throws IllegalArgumentException if the vectorTileCachePath does not have a .vtpk file extension
     */
    public ExportVectorTilesJob exportVectorTiles(ExportVectorTilesParameters exportVectorTilesParameters,
            String vectorTileCachePath, String itemResourceCachePath) {
        Check.throwIfNull(exportVectorTilesParameters, "exportVectorTilesParameters");
        Check.throwIfNullOrEmpty(vectorTileCachePath, "vectorTileCachePath");
        Check.throwIfMissingFileExtension(vectorTileCachePath, ".vtpk", "vectorTileCachePath");
        // This is checked after the tile cache path, so a bad .vtpk path is reported first. Its
        // form is not validated here.
        Check.throwIfNullOrEmpty(itemResourceCachePath, "itemResourceCachePath");

        ExportVectorTilesJob exportVectorTilesJob = ExportVectorTilesJob
                .createFromInternal(mCoreExportVectorTilesTask.exportVectorTilesWithItemResourceCache(
                        exportVectorTilesParameters.getInternal(), vectorTileCachePath, itemResourceCachePath));

        applyCredentialAndRequestConfig(exportVectorTilesJob);
        return exportVectorTilesJob;
    }

    /**
     * Gets whether the vector tile source has style resources and fonts. Returns true if the vector tile source has
     * style resources and fonts.
     *
     * @return whether the vector tile source has style resources and fonts.
     */
    public boolean hasStyleResources() {
        // This reads the core on every call and is not cached.
        return mCoreExportVectorTilesTask.getHasStyleResources();
    }

    /**
     * Gets the vector tile source info used to describe the service.
     *
     * @return the vector tile source info.
     */
    public VectorTileSourceInfo getVectorTileSourceInfo() {
        // A null from the core is not cached, so a later call asks again. Once the value is
        // non-null, it is fixed for the life of this task.
        if (mVectorTileSourceInfo == null) {
            mVectorTileSourceInfo = VectorTileSourceInfo
                    .createFromInternal(mCoreExportVectorTilesTask.getVectorTileSourceInfo());
        }
        return mVectorTileSourceInfo;
    }

    /**
     * Gets the data source.
     *
     * @return the portal item.
     */
    public PortalItem getPortalItem() {
        // A null from the core is not cached. The core callback can replace a cached item.
        if (mPortalItem == null) {
            mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesTask.getPortalItem());
        }
        return mPortalItem;
    }

    @Override
    public String getApiKey() {
        return mApiKeyResourceImpl.getApiKey();
    }

    @Override
    public void setApiKey(String apiKey) {
        mApiKeyResourceImpl.setApiKey(apiKey);
    }

    /**
     * Applies this task's credential and request configuration to the job, if the job is not null.
     */
    private void applyCredentialAndRequestConfig(ExportVectorTilesJob job) {
        // A null job is skipped so that callers can return the null result of createFromInternal
        // unchanged.
        if (job != null) {
            job.setCredential(mCredential);
            job.setRequestConfiguration(mRequestConfiguration);
        }
    }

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
     * The request runs asynchronously, with this task passed as the resource it belongs to.
     */
    private void onRequestRequired(CoreRequest coreRequest) {
        mRequestHandler.executeRequestAsync(coreRequest, this);
    }
}
