package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreENCCell;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Used to represent one cell from an ENC exchange set.
 */
public final class EncCell implements Loadable {

  private final CoreENCCell mCoreENCCell;
  private final LoadableImpl mLoadableInner;
  /**
   * This is set only by the dataset constructor. In every other case it is filled lazily by
   * getDataset.
   */
  private EncDataset mEncDataset;

  /**
   * Creates an EncCell from a path to a cell file.
   *
   * @param path   The path to a cell file.
   */
  public EncCell(String path) {
    this(createCore(path));
  }

  /**
   * Creates an EncCell from an EncDataset.
   *
   * @param dataset   The EncDataset with which to create a cell with.
   */
  public EncCell(EncDataset dataset) {
    this(createCore(dataset));
    // The private constructor has no dataset argument, so the dataset is stored after this(...)
    // returns.
    mEncDataset = dataset;
  }

  /**
   * Creates a {@link CoreENCCell}, validating the provided path.
   */
  private static CoreENCCell createCore(String path) {
    // A null or empty path throws here, before any core cell is created.
    Check.throwIfNullOrEmpty(path, "path");
    return new CoreENCCell(path);
  }

  /**
   * Creates a {@link CoreENCCell}, validating the provided dataset.
   */
  private static CoreENCCell createCore(EncDataset dataset) {
    // A null dataset throws here, before getInternal would be called on it.
    Check.throwIfNull(dataset, "dataset");
    return new CoreENCCell(dataset.getInternal());
  }

  private EncCell(CoreENCCell coreENCCell) {
    mCoreENCCell = coreENCCell;
    // This must run after mCoreENCCell is assigned, because getLoadable passes that field to
    // LoadableImpl. Swapping the two lines would pass null.
    mLoadableInner = getLoadable();
  }

  /**
   * Returns the path to the cell file.
   *
   * @return A string containing the path to the cell file.
   */
  public String getPath() {
    return mCoreENCCell.getPath();
  }

  /**
   * Returns the dataset the cell is a part of.
   *
   * @return An EncDataset representing the dataset the cell is a part of.
   */
  public EncDataset getDataset() {
    // Only a non-null result is cached. A cell with no dataset queries the core again on each
    // call.
    if (mEncDataset == null) {
      mEncDataset = EncDataset.createFromInternal(mCoreENCCell.getDataset());
    }
    return mEncDataset;
  }

  /**
   * Every Loadable method below forwards to the single LoadableImpl, so status, errors and
   * listeners share one state.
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

  private LoadableImpl getLoadable() {
    return new LoadableImpl(this, mCoreENCCell, new CoreRequestRequiredCallbackListener() {
      @Override
      public void requestRequired(CoreRequest request) {
        throw new UnsupportedOperationException("Not implemented");
      }
    });
  }

  /**
   * @exclude
   * <p>Exposes internal implementation of {@link EncCell}.
   *
   * @return {@code CoreENCCell} - internal implementation of this class
   */
  public CoreENCCell getInternal() {
    return mCoreENCCell;
  }


  /**
   * @exclude
   * <p>Creates a {@link EncCell} from its internal implementation.
   *
   * @param coreENCCell core work for this class
   * @return an instance of EncCell with its core work set, or null if {@code coreENCCell} is null
   */
  public static EncCell createFromInternal(CoreENCCell coreENCCell) {
    // Null in gives null out. A cell built here gets its dataset lazily from the core.
    return (coreENCCell != null) ? new EncCell(coreENCCell) : null;
  }
}
