package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Base class for the types of supported elevation sources.
 * Currently supported for elevation sources in scenes and surfaces in scenes.
 */
public abstract class ElevationSource implements Loadable, RemoteResource {

  /**
   * Holds the enabled state and the name; their getters read the core on every call, with no
   * Java-side copy.
   */
  private final CoreElevationSource mCoreElevationSource;

  private final LoadableImpl mLoadableInner;

  protected ElevationSource(CoreElevationSource coreElevationSource) {
    mCoreElevationSource = coreElevationSource;
    // Load status, load errors and load listeners all live in mLoadableInner. Requests raised by
    // the core during loading are routed to the subclass through onRequestRequired. The method
    // reference is only created here, not invoked.
    mLoadableInner = new LoadableImpl(this, mCoreElevationSource, this::onRequestRequired);
  }

  /**
   * Sets this elevation surface's enabled state.
   *
   * @param enabled True if enabled
   */
  public void setEnabled(boolean enabled) {
    // The core names this property IsEnabled; the public API exposes it as enabled.
    mCoreElevationSource.setIsEnabled(enabled);
  }

  /**
   * Returns true if this elevation surface is enabled.
   *
   * @return true if this elevation surface is enabled
   */
  public boolean isEnabled() {
    return mCoreElevationSource.getIsEnabled();
  }

  public CoreElevationSource getInternal() {
    return mCoreElevationSource;
  }

  /**
   * Gets the name for the ElevationSource.
   *
   * @return the name for the ElevationSource
   */
  public String getName() {
    return mCoreElevationSource.getName();
  }

  /**
   * Sets the name for the ElevationSource
   *
   * @param name the name for the ElevationSource
   */
  public void setName(String name) { mCoreElevationSource.setName(name); }

  /**
   * Package-private and abstract, so a concrete subclass must sit in this package: a class
   * elsewhere cannot override it.
   */
  abstract void onRequestRequired(CoreRequest coreRequest);

  /**
   * Gets the LoadStatus of this Loadable object.
   *
   * @return LoadStatus of this object
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the ArcGISRuntimeError (if any) that was encountered when attempting to load the object.
   *
   * @return ArcGISRuntimeError encountered when attempting to load the object, null if object is loaded
   * successfully
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Attempts to cancel loading the object.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Starts an asynchronous task to load the object.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Attempts to load the object again and if successful its loadStatus changes to LOADED.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Set a listener to be notified when this object has finished loading or has failed to load.
   *
   * @param listener the DoneLoadingListener to add
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Set a listener to be notified with a LoadStatusChangedEvent when the load status of this object changes.
   *
   * @param listener the LoadStatusChangedListener to add
   */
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
   * Credential and request configuration are kept only in these Java fields, not in the core
   * object; both start as null and accept null.
   */
  private Credential mCredential;

  private RequestConfiguration mRequestConfiguration;

  /**
   * Gets the Credential currently associated with the object. See {@link #setCredential(Credential)}. null by default.
   *
   * @return The associated Credential.
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the Credential to be used by the object when it encounters an authorization challenge.
   * Credentials are set to null by default.
   *
   * @param credential The credential to be used.
   */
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
}
