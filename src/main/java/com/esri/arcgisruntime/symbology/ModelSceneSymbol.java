package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Renders a 3D model from a file specified by URI.
 * <p>
 * Loadable Pattern:
 * <ul>
 * <li>{@link #loadAsync()}</li>
 * <li>{@link #retryLoadAsync()}</li>
 * <li>{@link #addDoneLoadingListener(Runnable)}</li>
 * </ul>
 */
public final class ModelSceneSymbol extends MarkerSceneSymbol implements Loadable, RemoteResource {

  private final CoreModelSceneSymbol mCoreModelSceneSymbol;
  private final LoadableImpl mLoadableInner;
  /**
   * Credential and request configuration live only in this wrapper, and nothing here copies them
   * to the core symbol. Both may be null.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * There is one handler per symbol. onRequestRequired routes every core request through it.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Constructs a model scene symbol with the specified URI.
   *
   * @param uri URI to the 3D model
   * @throws IllegalArgumentException if {@code uri} is null or empty
   */
  public ModelSceneSymbol(String uri) {
    // Validation sits in a static helper because Java requires this(...) to be the first
    // statement. The check must run before any core object is built.
    this(createCore(uri));
  }

  private static CoreModelSceneSymbol createCore(String uri) {
    // A null or empty uri throws IllegalArgumentException, and no native object is created.
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreModelSceneSymbol(uri);
  }

  /**
   * Constructs a model scene symbol with the specified URI and scale.
   *
   * @param uri   URI to the 3D model
   * @param scale the initial scale for this model
   * @throws IllegalArgumentException if {@code uri} is null or empty, or {@code scale} is not greater than zero
   */
  public ModelSceneSymbol(String uri, double scale) {
    this(create(uri, scale));
  }

  private ModelSceneSymbol(CoreModelSceneSymbol coreModelSceneSymbol) {

    super(coreModelSceneSymbol);
    mCoreModelSceneSymbol = coreModelSceneSymbol;
    // The core is assigned before LoadableImpl receives this. Requests the core raises while
    // loading are sent to onRequestRequired.
    mLoadableInner = new LoadableImpl(this, coreModelSceneSymbol, this::onRequestRequired);
  }

  /**
   * Returns the URI to the 3D model.
   *
   * @return the URI to the 3D model
   */
  @Override
  public String getUri() {
    return mCoreModelSceneSymbol.getURI();
  }

  /**
   * Creates {@link ModelSceneSymbol} instance from an internal implementation.
   *
   * @param coreModelSceneSymbol internal implementation
   * @return instance representing the internal implementation
   */
  public static ModelSceneSymbol createFromInternal(final CoreModelSceneSymbol coreModelSceneSymbol) {
    // A null core gives null. No wrapper cache is used, so two calls with the same core return two
    // distinct wrappers.
    return coreModelSceneSymbol != null ? new ModelSceneSymbol(coreModelSceneSymbol) : null;
  }

  private static CoreModelSceneSymbol create(String uri, double scale) {
    Check.throwIfNullOrEmpty(uri, "uri");
    // Zero is rejected as well as negatives. The scale is narrowed to float, so 1.1 is stored as
    // about 1.10000002.
    Check.throwIfZeroOrNegative(scale, "scale");
    return new CoreModelSceneSymbol(uri, (float) scale);
  }

  /**
   * Returns the size units in which the {@code width}, {@code height}, {@code depth} and {@code offset} values are
   * expressed in.
   *
   * @return size units for the {@code width}, {@code height}, {@code depth} and {@code offset} values for this symbol
   */
  public SymbolSizeUnits getSymbolSizeUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreModelSceneSymbol.getSymbolSizeUnits());
  }

  /**
   * Sets the size units in which the {@code width}, {@code height}, {@code depth} and {@code offset} values are
   * expressed in.
   *
   * @param symbolSizeUnits size units for the {@code width}, {@code height}, {@code depth} and {@code offset} values
   *                        for this symbol
   * @throws IllegalArgumentException if {@code symbolSizeUnits} is null
   */
  public void setSymbolSizeUnits(SymbolSizeUnits symbolSizeUnits) {
    // A null value is rejected before conversion, so the core never receives a null unit.
    Check.throwIfNull(symbolSizeUnits, "symbolSizeUnits");
    mCoreModelSceneSymbol.setSymbolSizeUnits(CoreTypeConverterUtil.convertToInternal(symbolSizeUnits));
  }

  /* Loadable implementation */

  /**
   * Returns the load status.
   *
   * @return the load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the load error, or null if there is none.
   *
   * @return the load error
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Starts loading the model from the URI specified in the constructor.
   */
  @Override
  public void loadAsync() {
    // Load status, errors and listeners are all owned by mLoadableInner. This class keeps no load
    // state.
    mLoadableInner.loadAsync();
  }

  /**
   * Starts loading the model from the URI specified in the constructor again if the object is in failed to load status.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Cancels loading the model.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Adds a listener to be executed after this object is loaded. This is an alternative to observing the
   * {@link #loadStatusProperty()} for completion.
   *
   * @param listener listener to be notified when this object has been loaded, is loading has failed, or if load was
   *                 canceled.
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Removes the listener which was previously added as via {@link #addDoneLoadingListener(Runnable)}.
   *
   * @param listener listener to remove
   * @return true if the listener was registered with the object and removed.
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Adds a listener which will be invoked on load status changes.
   * <p>
   * This is an alternative to observing the {@link #loadStatusProperty()}.
   *
   * @param listener listener to add
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a listener added via {@link #addLoadStatusChangedListener(LoadStatusChangedListener)}.
   *
   * @param listener to remove
   * @return true if the listener was registered with the object and was removed, false otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Returns a read-only loadStatus property which can be observed for changes in the load status.
   *
   * @return the loadStatus property
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * Returns a read-only loadError property which can be observed for changes in the occurrence of a load error.
   *
   * @return the loadError property
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * This is called by LoadableImpl when the core needs a request. It passes this symbol to the
   * handler as the resource making the request.
   */
  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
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
}
