/*
 * Loadable wrapper for a native item resource cache opened from a file path. Load state and
 * listeners are handled entirely by a LoadableImpl. After construction the path comes straight
 * from the core, and the LocalItem the core exposes is wrapped once and then cached.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreItemResourceCache;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class ItemResourceCache implements Loadable {

  private final CoreItemResourceCache mCoreItemResourceCache;
  private final LoadableImpl mLoadableImpl;

  // Properties.
  private LocalItem mItem;

  public ItemResourceCache(String path) {
    // The static helper runs before the delegating constructor, so a null path throws before any
    // core object is created.
    this(checkAndCreateCore(path));
  }

  private ItemResourceCache(CoreItemResourceCache coreItemResourceCache) {
    // Initialize core instance.
    mCoreItemResourceCache = coreItemResourceCache;

    // Initialize Loadable delegate.
    mLoadableImpl = new LoadableImpl(this, mCoreItemResourceCache, null);
  }

  /**
   * Performs the argument check in a static method because it has to finish before this() is
   * invoked.
   */
  private static CoreItemResourceCache checkAndCreateCore(String path) {
    // Check parameters.
    Check.throwIfNull(path, "path");

    // Return the created core object.
    return new CoreItemResourceCache(path);
  }

  /**
   * Returns the path used to create this item resource cache instance.
   *
   * @return path
   */
  public String getPath() {
    return mCoreItemResourceCache.getPath();
  }

  /**
   * Gets the LocalItem associated with this item resource cache.
   *
   * @return LocalItem
   */
  public LocalItem getItem() {
    // Wrapped on the first call and cached after that; the core is not queried again.
    if (mItem == null) {
      mItem = LocalItem.createFromInternal(mCoreItemResourceCache.getItem());
    }
    return mItem;
  }

  public static ItemResourceCache createFromInternal(CoreItemResourceCache coreItemResourceCache) {
    // A null core gives null instead of a wrapper around nothing.
    return coreItemResourceCache != null ? new ItemResourceCache(coreItemResourceCache) : null;
  }

  public CoreItemResourceCache getInternal() {
    return mCoreItemResourceCache;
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
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableImpl.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableImpl.removeDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableImpl.removeLoadStatusChangedListener(listener);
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
