package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A Raster Dataset.
 */
public class Raster implements Loadable {

  /**
   * Native raster handle. Path and function are cached from it on demand and never replace it.
   */
  private final CoreRaster mCoreRaster;
  private final com.esri.arcgisruntime.internal.loadable.LoadableImpl mLoadableInner;
  protected String mPath;
  private RasterFunction mRasterFunction;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Created by a field initializer, so it exists before any constructor body runs and before
   * LoadableImpl receives it. It forwards to the overridable onRequestRequired, so a subclass can
   * change how requests are made.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener =
      new CoreRequestRequiredCallbackListener() {
        @Override
        public void requestRequired(CoreRequest coreRequest) {
          Raster.this.onRequestRequired(coreRequest);
        }
      };

  /**
   * Constructs a Raster object.
   *
   * @param path The URL or file path to the input raster
   */
  public Raster(String path) {
    // The path is checked in a static helper because this(...) must be the first statement. A null
    // or empty path throws before any native raster is created.
    this(createCoreRasterFromPath(path));
    // Set only after the delegating constructor returns, so getPath returns the caller's string
    // without asking the core.
    mPath = path;
  }

  /**
   * Creates a raster from a {@link RasterFunction} object.
   *
   * @param rasterFunction a raster function
   */
  public Raster(RasterFunction rasterFunction) {
    this(createCoreRasterFromFunction(rasterFunction));
    // Keeps the caller's function object, so getRasterFunction returns that same instance instead
    // of a new wrapper.
    mRasterFunction = rasterFunction;
  }

  /**
   * Used by createFromInternal. In that case mPath and mRasterFunction stay null until first read.
   */
  protected Raster(CoreRaster coreRaster) {
    mCoreRaster = coreRaster;
    // Relies on mCoreRequestRequiredCallbackListener being non-null here. Field initializers run
    // before this line, so it always is.
    mLoadableInner = new LoadableImpl(this, mCoreRaster, mCoreRequestRequiredCallbackListener);
  }

  private static CoreRaster createCoreRasterFromPath(String path) {
    Check.throwIfNullOrEmpty(path, "path");

    return new CoreRaster(path);
  }

  private static CoreRaster createCoreRasterFromFunction(RasterFunction rasterFunction) {
    Check.throwIfNull(rasterFunction, "rasterFunction");

    return new CoreRaster(rasterFunction.getInternal());
  }

  /**
   * Gets the URL or file path to the raster dataset.
   *
   * @return The URL or file path to the raster dataset
   */
  public String getPath() {
    // Filled from the core on first call. If the core returns null, the lookup is repeated on
    // every call.
    if (mPath == null) {
      mPath = mCoreRaster.getPath();
    }
    return mPath;
  }

  /**
   * Gets the assigned raster function.
   *
   * @return The raster function
   */
  public RasterFunction getRasterFunction() {
    // createFromInternal yields null when the core has no function. The field then stays null and
    // the core is asked again on the next call.
    if (mRasterFunction == null) {
      mRasterFunction = RasterFunction.createFromInternal(mCoreRaster.getFunction());
    }

    return mRasterFunction;
  }

  /**
   * Gets the raster's load status.
   * <p>
   * It may take time for a Raster to {@link #loadAsync load} and so you should check its load status before
   * accessing its properties.
   *
   * @return the raster's load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the raster's error if the load operation failed.
   *
   * @return the raster's load error or null if none
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Loads the raster asynchronously.
   * <p>
   * Upon completion of loading this raster's load status changes to {@link LoadStatus#LOADED} if successfully loaded,
   * otherwise this raster load status changes to {@link LoadStatus#FAILED_TO_LOAD}. If this raster is already a loaded
   * raster calling load again has no effect.
   * <p>
   * If cancelLoad is called before this completed loading, this raster's loadStatus property is set to
   * {@link LoadStatus#NOT_LOADED}
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retry to load this raster, including any missing dependant files, asynchronously.
   * <p>
   * If the first load was successful, the dependencies of the raster are not downloaded again unless they have changed
   * on the server. If the load attempt has been cancelled or the dependencies have changed, this Raster's loadStatus
   * property is set to {@link LoadStatus#NOT_LOADED}. If the initial load failed, the dependencies that have not been
   * deleted since the previous load, are downloaded again from the server. Once the raster loads and its details
   * correctly resolve, the raster can be shown in a map, scene, or globe.
   * <p>
   * Note: If cancelLoad is called before the raster is loaded, this raster's loadStatus property is set to
   * {@link LoadStatus#NOT_LOADED}.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Cancels the loading process if the raster is currently loading.
   * <p>
   * After cancelling, this Raster's loadStatus property is set to {@link LoadStatus#NOT_LOADED}.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Adds a {@link Runnable} to be notified when this Raster has done loading.
   * <p>
   * This is called when the raster's load status property changes to {@link LoadStatus#LOADED} or
   * {@link LoadStatus#FAILED_TO_LOAD}.
   *
   * @param listener the Runnable to be added to listen for completion of loading
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Removes the provided done loading listener.
   *
   * @param listener the Runnable to remove @see addDoneLoadingListener
   * @return True if the listener has been successfully removed
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Adds a LoadStatusChangedListener to be notified when this Loadable's load status changes.
   *
   * @param listener the LoadStatusChangedListener to be added to listen for changes in load status
   * @see LoadStatusChangedListener#loadStatusChanged
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes the provided load status changed listener.
   *
   * @param listener the LoadStatusChangedListener to remove
   * @return True if the listener has been successfully removed
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Provides a readonly surfaced LoadStatus that allows for binding.
   *
   * @return the LoadStatus property for this Raster
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * Provides a readonly surfaced load error that is encountered during load that allows for binding.
   *
   * @return the load error property for this Raster
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Each request is wrapped as an UnknownRemoteResource built only from the request URI and run
   * asynchronously. The caller is not blocked.
   */
  protected void onRequestRequired(CoreRequest coreRequest) {
    final UnknownRemoteResource unknownRemoteResource = new UnknownRemoteResource(coreRequest.getURI(), null, null);
    mRequestHandler.executeRequestAsync(coreRequest, unknownRemoteResource);
  }

  public CoreRaster getInternal() {
    return mCoreRaster;
  }

  /**
   * Null input gives null rather than an exception. Every call makes a new wrapper, so two
   * wrappers of one core raster are distinct objects.
   */
  public static Raster createFromInternal(CoreRaster coreRaster) {
    if (coreRaster != null) {
      return new Raster(coreRaster);
    }
    return null;
  }
}
