package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileCache;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A vector tile cache resource, constructed from a local path.
 */
public final class VectorTileCache implements Loadable {

  private final CoreVectorTileCache mCoreVectorTileCache;
  private final LoadableImpl mLoadableImpl;

  /**
   * Filled lazily from the core by getSourceInfo. While the core returns null, it is re-read on
   * each call.
   */
  private VectorTileSourceInfo mVectorTileSourceInfo;

  /**
   * Constructs a VectorTileCache from a local filePath.
   *
   * @param filePath path to the vector tile cache; must not be null or empty
   */
  public VectorTileCache(String filePath) {
    // The path check runs in a static helper because the call to this(...) must come first in the
    // constructor.
    this(checkAndCreateCore(filePath));
  }

  private VectorTileCache(CoreVectorTileCache coreVectorTileCache) {
    mCoreVectorTileCache = coreVectorTileCache;
    // All Loadable methods below delegate to this helper, including getLoadStatus.
    mLoadableImpl = new LoadableImpl(this, mCoreVectorTileCache, null);
  }

  private static CoreVectorTileCache checkAndCreateCore(String filePath) {
    // Null and empty paths are both rejected before any core object exists. The reported argument
    // name is "path".
    Check.throwIfNullOrEmpty(filePath, "path");
    return new CoreVectorTileCache(filePath);
  }

  /**
   * Gets the source information for the vector tile cache.
   *
   * @return the source information for the vector tile cache
   */
  public VectorTileSourceInfo getSourceInfo() {
      // Cached after the first non-null result; later calls return that same instance.
      if (mVectorTileSourceInfo == null) {
          mVectorTileSourceInfo = VectorTileSourceInfo.createFromInternal(mCoreVectorTileCache.getSourceInfo());
      }

      return mVectorTileSourceInfo;
  }

  /**
   * Returns the path used to create the vector tile cache.
   *
   * @return the path used to create this VectorTileCache
   */
  public String getPath() {
    return mCoreVectorTileCache.getPath();
  }

  /**
   * Gets the thumbnail for the vector tile cache.
   *
   * @return the bytes of the thumbnail image, or null if there is none
   */
  public byte[] getThumbnail() {
    // Stays null when the core has no thumbnail image.
    byte[] bytes = null;
    CoreImage coreImage = mCoreVectorTileCache.getThumbnail();
    if (coreImage != null) {
      // The encoded bytes are read before the image is disposed.
      bytes = coreImage.getEncodedBuffer().getByteArray();
      //cleanup
      coreImage.dispose();
    }
    return bytes;
  }

  /**
   * Creates an instance of this class from an internal instance.
   */
  public static VectorTileCache createFromInternal(CoreVectorTileCache coreVectorTileCache) {
    // This path skips the file path check; a null core instance yields null.
    return (coreVectorTileCache != null) ? new VectorTileCache(coreVectorTileCache) : null;
  }

  /**
   * Gets the internal CoreVectorTileCache object that backs this VectorTileCache.
   */
  public CoreVectorTileCache getInternal() {
    // Returns the backing object itself; a source info cached here is not refreshed if it is
    // changed directly.
    return mCoreVectorTileCache;
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableImpl.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableImpl.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable snippet) {
    return mLoadableImpl.removeDoneLoadingListener(snippet);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableImpl.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableImpl.loadErrorProperty();
  }
}
