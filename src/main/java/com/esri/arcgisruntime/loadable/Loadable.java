package com.esri.arcgisruntime.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A resource that loads its metadata asynchronously.
 */
public interface Loadable {

  /**
   * Gets the load status.
   *
   * @return the load status
   */
  LoadStatus getLoadStatus();

  /**
   * Gets the error of a failed load, or null.
   *
   * @return the load error
   */
  ArcGISRuntimeException getLoadError();

  /**
   * The load status as a read-only property.
   *
   * @return the load status property
   */
  ReadOnlyObjectProperty<LoadStatus> loadStatusProperty();

  /**
   * The load error as a read-only property.
   *
   * @return the load error property
   */
  ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty();

  /**
   * Starts loading, unless loading has already started or finished.
   */
  void loadAsync();

  /**
   * Loads again after a failed or cancelled load.
   */
  void retryLoadAsync();

  /**
   * Cancels a load in progress.
   */
  void cancelLoad();

  /**
   * Adds a listener that runs once loading is done. A listener added after loading is done runs at
   * once.
   *
   * @param listener the listener to add
   */
  void addDoneLoadingListener(Runnable listener);

  /**
   * Removes a done loading listener.
   *
   * @param listener the listener to remove
   * @return true if the listener was removed
   */
  boolean removeDoneLoadingListener(Runnable listener);

  /**
   * Adds a listener notified on every change of the load status.
   *
   * @param listener the listener to add
   */
  void addLoadStatusChangedListener(LoadStatusChangedListener listener);

  /**
   * Removes a load status changed listener.
   *
   * @param listener the listener to remove
   * @return true if the listener was removed
   */
  boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener);
}
