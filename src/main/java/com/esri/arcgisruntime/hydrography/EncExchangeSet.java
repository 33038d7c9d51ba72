package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreENCExchangeSet;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Public wrapper over a core ENC exchange set. All load state and listeners are handled by the
 * LoadableImpl built in the constructor.
 */
public final class EncExchangeSet implements Loadable {

  private final CoreENCExchangeSet mCoreEncExchangeSet;

  private final LoadableImpl mLoadableInner;

  private List<String> mPaths;

  private List<EncDataset> mDatasets;

  public EncExchangeSet(Iterable<String> paths) {
    // Java requires this() to be the first statement, so the null check and conversion run in a
    // static helper. A null paths argument therefore throws before any core object is created.
    this(createCore(paths));
  }

  /**
   * Creates a new internal ENCExchangeSet with the given paths
   */
  private static CoreENCExchangeSet createCore(Iterable<String> paths) {
    Check.throwIfNull(paths, "paths");
    CoreArray corePaths = CoreCollectionTypeConverterUtil.convertToInternalArray(paths, String.class);
    return new CoreENCExchangeSet(corePaths);
  }

  /**
   * Internal constructor to create a public representation of the given core ENC Exchange Set.
   *
   * @param coreEncDataset the base to create the public EncExchangeSet from
   */
  private EncExchangeSet(CoreENCExchangeSet coreEncDataset) {
    mCoreEncExchangeSet = coreEncDataset;
    // Must stay after the core field is assigned, because getLoadable reads mCoreEncExchangeSet
    // and would otherwise get null.
    mLoadableInner = getLoadable();
  }

  /**
   * Gets the paths as given at construction.
   *
   * @return list of strings specifying paths
   */
  public List<String> getPaths() {
    // The core list is wrapped once on first call, and the same list is returned afterwards.
    if (mPaths == null) {
      mPaths = UnmodifiableListImpl.createFromInternal(mCoreEncExchangeSet.getPaths());
    }
    return mPaths;
  }

  /**
   * Gets the readme text item in the exchange set.
   *
   * @return the readme text
   */
  public String getReadme() {
    return mCoreEncExchangeSet.getReadme();
  }

  /**
   * Gets the datasets in the exchange set.
   *
   * @return a list of datasets.
   */
  public List<EncDataset> getDatasets() {
    // The core list is wrapped once on first call, and later calls return that same list.
    if (mDatasets == null) {
      mDatasets = UnmodifiableListImpl.createFromInternal(mCoreEncExchangeSet.getDatasets());
    }
    return mDatasets;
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
   * Creates public ENC Exchange Set from the internal ENC Exchange Set
   *
   * @param coreENCExchangeSet a core ENC Exchange Set
   * @return public level ENC Exchange Set
   */
  public static EncExchangeSet createFromInternal(CoreENCExchangeSet coreENCExchangeSet) {
    // A null core object gives null rather than throwing.
    return coreENCExchangeSet == null ? null : new EncExchangeSet(coreENCExchangeSet);
  }

  /**
   * Wrapper around loadable functionality for the Exchange Set.
   *
   * @return a loadable from this Exchange Set
   */
  private LoadableImpl getLoadable() {
    return new LoadableImpl(this, mCoreEncExchangeSet, new CoreRequestRequiredCallbackListener() {
      @Override
      public void requestRequired(CoreRequest coreRequest) {
        throw new UnsupportedOperationException("Not implemented");
      }
    });
  }
}
