package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheTask;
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
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A task for exporting tiled map service caches.
 * <p>
 * After the task is loaded with a valid URL and accepted {@link Credential}, call
 * {@link #createDefaultExportTileCacheParametersAsync}, passing in an area of interest (as an {@link Envelope} or
 * {@link Polygon}) and minimum and maximum scales. This will create a default parameter set in which cache levels
 * are automatically set between the minimum and maximum value. Alternatively, populate an existing
 * {@link ExportTileCacheParameters} object and pass it as an argument into {@link #estimateTileCacheSize(ExportTileCacheParameters)}
 * to receive an estimated tile count and file size. Optionally, these parameters can then be passed into
 * {@link #exportTileCache(ExportTileCacheParameters, String)} along with the name and path of the tile package to be created.
 * This will generate a job. Start the job by calling {@link Job#start()}. When the job has completed, its
 * {@link Job.Status} will update to {@link Job.Status#SUCCEEDED} and the result will be updated
 * from null to the generated {@link TileCache}.
 */
public final class ExportTileCacheTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Public so callers can match the message; ExportTileCacheParameters uses the same text as its
   * own literal.
   */
  public static final String MSG_ILLEGAL_AREA_OF_INTEREST = "areaOfInterest must be an Envelope or Polygon";
  private final CoreExportTileCacheTask mCoreExportTileCacheTask;
  /**
   * Cached wrapper; see getMapServiceInfo.
   */
  private ArcGISMapServiceInfo mMapServiceInfo;
  private final LoadableImpl mLoadableInner;
  /**
   * Stored only on the task; a job gets this value only when estimateTileCacheSize or
   * exportTileCache copies it across.
   */
  private Credential mCredential;
  /**
   * Executes the requests passed to onRequestRequired.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Like the credential, reaches a job only when a job is created.
   */
  private RequestConfiguration mRequestConfiguration;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Creates an instance with the specified URL of the map service to export (for example,
   * "http://myserver/MapService/MapServer").
   *
   * @param url the URL of the map service to export.
   */
  public ExportTileCacheTask(String url) {
    // The URL check sits in a static helper because the call to this(...) must be the first
    // statement of the constructor.
    this(createCoreExportTileCacheTaskFromUrl(url));
  }

  /**
   * Creates an instance of {@link CoreExportTileCacheTask} from the given URL.
   *
   * @param url the URL of the Task.
   */
  private static CoreExportTileCacheTask createCoreExportTileCacheTaskFromUrl(String url) {
    // Null and empty URLs are rejected before any core object is created.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreExportTileCacheTask(url);
  }

  /**
   * Creates an instance of {@link ExportTileCacheTask} wrapping the given internal {@link CoreExportTileCacheTask}.
   *
   * @param coreExportTileCacheTask internal {@link CoreExportTileCacheTask}
   */
  private ExportTileCacheTask(CoreExportTileCacheTask coreExportTileCacheTask) {
    mCoreExportTileCacheTask = coreExportTileCacheTask;
    // Created after mCoreExportTileCacheTask is assigned, since it is given that field.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreExportTileCacheTask);
    // The callback hands each CoreRequest it receives to onRequestRequired.
    mLoadableInner =
        new LoadableImpl(this, mCoreExportTileCacheTask, (request) -> {
          onRequestRequired(request);
        });
  }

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

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the URI of this task.
   *
   * @return the URI of this task.
   */
  @Override
  public String getUri() {
    return mCoreExportTileCacheTask.getURL();
  }

  /**
   * Gets service information such as service name, layers, and tiling scheme.
   *
   * @return the service information.
   */
  public ArcGISMapServiceInfo getMapServiceInfo() {
    // A null core value is not cached and is asked for again next time; once a wrapper exists, the
    // same one is returned on every later call.
    if (mMapServiceInfo == null) {
      mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreExportTileCacheTask.getMapServiceInfo());
    }
    return mMapServiceInfo;
  }

  /**
   * Returns an {@link EstimateTileCacheSizeJob}. After further populating {@link ExportTileCacheParameters}
   * (optionally, via {@link #createDefaultExportTileCacheParametersAsync(Geometry, double, double) createDefaultExportTileCacheParametersAsync})
   * then call {@link EstimateTileCacheSizeJob#start()} to start the job and have it calculate how many tiles and how much bytes will be included in the
   * resulting {@link TileCache}. When the job's {@link EstimateTileCacheSizeJob#getStatus()} method
   * returns {@link Job.Status#SUCCEEDED}, the {@link EstimateTileCacheSizeJob#getResult() getResult} method will
   * return an {@link EstimateTileCacheSizeResult} containing the estimated tile count and size.
   * The job takes over the credential and request configuration of this task.
   *
   * @param exportTileCacheParameters the parameters for creating the {@link TileCache}.
   * @return an {@link EstimateTileCacheSizeJob}
   *
   * @see #createDefaultExportTileCacheParametersAsync(Geometry, double, double)
   */
  public EstimateTileCacheSizeJob estimateTileCacheSize(ExportTileCacheParameters exportTileCacheParameters) {
    // A null argument fails here, before any call into the core task.
    Check.throwIfNull(exportTileCacheParameters, "exportTileCacheParameters");
    EstimateTileCacheSizeJob job =
        EstimateTileCacheSizeJob
            .createFromInternal(mCoreExportTileCacheTask.estimateTileCacheSize(exportTileCacheParameters.getInternal()));
    // createFromInternal returns null for a null core job; only a real job gets the settings.
    if (job != null) {
      // Credential and configuration are copied when the job is created; setting new ones on the
      // task afterwards does not change jobs already made.
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
    }
    return job;
  }

  /**
   * Returns an {@link ExportTileCacheJob} for downloading a tile cache for the tiled map service associated with
   * the task. Pass in {@link ExportTileCacheParameters} more fully specifying the desired Export Tile Cache job. The
   * job will generate a {@link TileCache}. The desired name and file location must be provided here.
   * <p>
   * To connect to a secured service and complete authentication, pass in an instance of {@link Credential} by invoking
   * {@link #setCredential(Credential)} or an instance of {@link RequestConfiguration} by invoking
   * {@link #setRequestConfiguration(RequestConfiguration)}.
   *
   * @param exportTileCacheParameters the parameters for creating the TileCache.
   * @param fileNameWithPath the user-defined local file and path where the tile package is to be saved.
   * @return an {@link ExportTileCacheJob}
   *
   * @see #createDefaultExportTileCacheParametersAsync(Geometry, double, double)
   * @see #estimateTileCacheSize(ExportTileCacheParameters)
   */
  public ExportTileCacheJob exportTileCache(ExportTileCacheParameters exportTileCacheParameters, String fileNameWithPath) {
    // fileNameWithPath is checked first, so when both arguments are null the error names it. Only
    // null is rejected; an empty path still reaches the core.
    Check.throwIfNull(fileNameWithPath, "fileNameWithPath");
    Check.throwIfNull(exportTileCacheParameters, "exportTileCacheParameters");
    ExportTileCacheJob job =
        ExportTileCacheJob.createFromInternal(mCoreExportTileCacheTask.exportTileCache(exportTileCacheParameters.getInternal(), fileNameWithPath));
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      // Unlike the estimate job, the export job also gets the service URL as its URI.
      job.setUri(mCoreExportTileCacheTask.getURL());
    }
    return job;
  }

  /**
   * Creates an instance of {@link ExportTileCacheTask} from the given core ExportTileCacheTask.
   *
   * @param coreExportTileCacheTask internal {@link CoreExportTileCacheTask}
   * @return the wrapping {@link ExportTileCacheTask}, or null if {@code coreExportTileCacheTask} is null
   */
  public static ExportTileCacheTask createFromInternal(CoreExportTileCacheTask coreExportTileCacheTask) {
    // Null in, null out.
    return coreExportTileCacheTask == null ? null : new ExportTileCacheTask(coreExportTileCacheTask);
  }

  /**
   * Asynchronously creates a {@link ExportTileCacheParameters}.
   * <p>
   * The default parameters automatically include all level IDs (level-of-detail indexes, or LODs) between the provided
   * minimum and maximum scales.
   *
   * @param areaOfInterest the area of interest. This must be an {@link Envelope} or {@link Polygon}.
   * @param minScale the minimum scale.
   * @param maxScale the maximum scale.
   * @return a {@link ListenableFuture} with creation of {@link ExportTileCacheParameters} result as the future value.
   * @throws IllegalArgumentException if {@code areaOfInterest} is not an {@link Envelope} or {@link Polygon}.
   */
  public ListenableFuture<ExportTileCacheParameters> createDefaultExportTileCacheParametersAsync(Geometry areaOfInterest, double minScale, double maxScale) {
    // Null is rejected by Check before the type test, so it never produces
    // MSG_ILLEGAL_AREA_OF_INTEREST.
    Check.throwIfNull(areaOfInterest, "areaOfInterest");
    // Same geometry rule as ExportTileCacheParameters.setAreaOfInterest; any other geometry type
    // throws here instead of reaching the core.
    if (areaOfInterest instanceof Envelope || areaOfInterest instanceof Polygon) {
      // minScale and maxScale are passed on unchanged; no order or range check is made here.
      CoreTask coreTask =
          mCoreExportTileCacheTask.createDefaultExportTileCacheParametersAsync(areaOfInterest.getInternal(), minScale,
              maxScale);
      return new CoreTaskListenableFuture<ExportTileCacheParameters>(coreTask) {
        @Override
        protected ExportTileCacheParameters convertElement(CoreElement result) {
          // Runs when the core task completes, turning its element into the public parameters
          // wrapper.
          return ExportTileCacheParameters
              .createFromInternal(result.getValueAsExportTileCacheParameters());
        }
      };
    } else {
      throw new IllegalArgumentException(MSG_ILLEGAL_AREA_OF_INTEREST);
    }
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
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
   * Passes the request to the internal {@link RequestHandler} for further processing.
   *
   * @param request {@link CoreRequest} object to be executed
   */
  private void onRequestRequired(CoreRequest request) {
    // Requests run asynchronously, with this task passed along as the requesting resource.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
