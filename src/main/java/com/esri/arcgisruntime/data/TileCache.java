package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreTileCache;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A tile cache resource, constructed from a local path.
 */
public final class TileCache implements Loadable {

  /**
   * The tile cache storage formats.
   */
  public enum StorageFormat {

    /**
     * The compact format.
     */
    COMPACT,

    /**
     * The compact version 2 format.
     */
    COMPACT_V2,

    /**
     * The exploded format.
     */
    EXPLODED,

    /**
     * Storage format is either unknown or unsupported.
     */
    UNKNOWN
  }

  /**
   * An internal backing instance of the CoreTileCache
   */
  private final CoreTileCache mCoreTileCache;

  /**
   * An internal instance that is responsible for maintaining the framework functionality for the Loadable interface.
   */
  private final LoadableImpl mLoadableImpl;

  /**
   * Both caches are filled lazily from the core on first access. While the core returns null, they
   * are re-read on each call.
   */
  private TileInfo mTileInfo;
  private Envelope mFullExtent;

  /**
   * Creates a TileCache using an internal CoreTileCache instance.
   *
   * @param coreTileCache the CoreTileCache instance that backs this TileCache
   */
  public static TileCache createFromInternal(CoreTileCache coreTileCache) {
    // A null core instance yields null rather than a wrapper.
    return (coreTileCache != null) ? new TileCache(coreTileCache) : null;
  }

  /**
   * Internal constructor to create a new instance using an internal CoreTileCache instance.
   *
   * @param coreTileCache the backing CoreTileCache instance for this object
   */
  private TileCache(CoreTileCache coreTileCache) {
    mCoreTileCache = coreTileCache;
    // Loading, cancelling, listeners and the JavaFX properties are delegated to this helper, which
    // is tied to this object and its core.
    mLoadableImpl = new LoadableImpl(this, mCoreTileCache, null);
  }

  /**
   * Constructs a TileCache from a local resource.
   *
   * @param path the path to the tile cache
   */
  public TileCache(String path) {
    // The path is not checked for null or empty here before it is handed to the core.
    this(new CoreTileCache(path));
  }

  /**
   * Gets the path used to create the tile cache.
   *
   * @return the path used to create the tile cache
   */
  public String getPath() {
    return mCoreTileCache.getPath();
  }

  /**
   * Gets the tile information for the tile cache.
   */
  public TileInfo getTileInfo() {
    if (mTileInfo == null) {
      mTileInfo = TileInfo.createFromInternal(mCoreTileCache.getTileInfo());
    }
    return mTileInfo;
  }

  /**
   * Gets the full extent of the tile cache.
   *
   * @return the full extent of the tile cache
   */
  public Envelope getFullExtent() {
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreTileCache.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * Indicates whether the TileCache recommends anti-aliasing when the tiles are rendered.
   *
   * @return true if anti-aliasing is recommended, false otherwise
   */
  public boolean isAntialiasing() {
    return mCoreTileCache.getAntialiasing();
  }

  /**
   * Gets the storage format of the tile cache.
   *
   * @return the storage format of the tile cache
   */
  public StorageFormat getCacheStorageFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCoreTileCache.getCacheStorageFormat());
  }

  /**
   * Gets the thumbnail for the tile cache.
   *
   * @return the bytes of the thumbnail image, or null if there is none
   */
  public byte[] getThumbnail() {
    // Stays null when the core has no thumbnail image.
    byte[] bytes = null;

    CoreImage coreImage = mCoreTileCache.getThumbnail();
    if (coreImage != null) {
      // The encoded bytes are read before the image is disposed; nothing touches the image after
      // dispose.
      bytes = coreImage.getEncodedBuffer().getByteArray();
      coreImage.dispose();
    }
    return bytes;
  }

  /**
   * Gets the binary data for the tile key.
   *
   * @param tileKey the tile key
   * @return the bytes of the tile, or null if there is none
   */
  public byte[] getTileData(TileKey tileKey) {
    Check.throwIfNull(tileKey, "tileKey");
    byte[] bytes = null;
    // A new core key is built from the public key's level, column and row, in that order.
    CoreTileKey coreTileKey = new CoreTileKey(tileKey.getLevel(), tileKey.getColumn(), tileKey.getRow());
    CoreByteArray coreByteArray = mCoreTileCache.getTileData(coreTileKey);
    // A null result means the cache has no data for this key, and null is returned.
    if (coreByteArray != null) {
      // The bytes are taken out before the core array is disposed.
      bytes = coreByteArray.getByteArray();
      coreByteArray.dispose();
    }
    return bytes;
  }

  /**
   * Gets the load status for the tile cache.
   *
   * @return the current load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    // Load status is read from the core directly, while the load error and the other load
    // operations go through the helper.
    return CoreTypeConverterUtil.convertToPublic(mCoreTileCache.getLoadStatus());
  }

  /**
   * Gets the error that occurred if the tile cache failed to load.
   *
   * @return the error if it exists, otherwise null
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  /**
   * Cancels attempting to load the tile cache.
   */
  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  /**
   * Starts loading the tile cache.
   */
  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  /**
   * Retries loading the tile cache if a previous {@link #loadAsync()} attempt failed.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  /**
   * Adds a listener to be run when the tile cache has finished loading.
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableImpl.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a listener that was added with {@link #addDoneLoadingListener(Runnable)}.
   *
   * @return true if the listener was removed, false otherwise
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable snippet) {
    return mLoadableImpl.removeDoneLoadingListener(snippet);
  }

  /**
   * Add a LoadStatusChangedListener to the TileCache. Remove it by calling
   * {@link #removeLoadStatusChangedListener(LoadStatusChangedListener)} when no longer needed.
   *
   * @param loadStatusChangedListener to be added
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Remove the specified LoadStatusChangedListener that was added to the TileCache.
   *
   * @param loadStatusChangedListener to be removed
   * @return true if the LoadStatusChangedListener was removed, false otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Returns the load status of the TileCache as a JavaFX ReadOnlyObjectProperty.
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableImpl.loadStatusProperty();
  }

  /**
   * Returns the load error of the TileCache as a JavaFX ReadOnlyObjectProperty.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableImpl.loadErrorProperty();
  }

  /**
   * Returns the internal CoreTileCache instance that backs this TileCache.
   */
  public CoreTileCache getInternal() {
    return mCoreTileCache;
  }
}
