package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocatorTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A {@code LocatorTask} performs geocoding, reverse geocoding and suggestions using a locator service. If the resource
 * is a secure service, it can be accessed using a credential. For more information see the {@link Credential} class.
 * <p>
 * If the locator supports suggestions, {@link #suggestAsync(String)} method returns text
 * suggestions from the locator service (for a given query) as a list of {@link SuggestResult}s. Suggestion results
 * can, in turn, be geocoded using {@link #geocodeAsync(SuggestResult)}.
 * <p>
 * To perform geocoding operations, {@code LocatorTask} provides several overloads of {@link #geocodeAsync}:
 * <ul>
 * <li>Using input address or point-of-interest (POI) information, as singleLine text.</li>
 * <li>Using a {@code Map<String, String>} of search values keyed by field name.</li>
 * <li>Using a {@link SuggestResult} returned from {@link #suggestAsync(String)}.</li>
 * </ul>
 * <p>
 * The results of the {@code geocodeAsync()} and {@code reverseGeocodeAsync()} methods are provided by a
 * {@code ListenableFuture} as an unmodifiable list of {@link GeocodeResult}s.
 */
public final class LocatorTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Every operation and property read goes to this core object; the wrapper keeps only the
   * credential, request configuration, API key helper and cached locator info.
   */
  private final CoreLocatorTask mCoreLocatorTask;

  private final LoadableImpl mLoadableInner;

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private final RequestHandler mRequestHandler = new RequestHandler();
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  private LocatorInfo mLocatorInfo;

  /**
   * Held in a field so one listener instance is handed to LoadableImpl. Field initializers run
   * before the constructor body, so this is already set when the constructor passes it on.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = this::onRequestRequired;

  /**
   * Creates a new instance with a uri string representing the URL that locates the geocode service resource.
   *
   * @param uri geocode service URI
   */
  public LocatorTask(String uri) {

    // Validation sits in a static helper because this(...) must be the first statement. The uri is
    // therefore checked before any core object is created.
    this(createCoreLocatorTaskFromUri(uri));
  }

  /**
   * Rejects a null or empty uri; otherwise builds the core task for that uri.
   */
  private static CoreLocatorTask createCoreLocatorTaskFromUri(String uri) {
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreLocatorTask(uri);
  }

  /**
   * Creates a new instance of {@code LocatorTask} that wraps the given core locator task.
   *
   * @param coreLocatorTask a core LocatorTask
   */
  private LocatorTask(CoreLocatorTask coreLocatorTask) {
    mCoreLocatorTask = coreLocatorTask;

    // Network requests the core raises while loading are routed to onRequestRequired through this
    // listener.
    mLoadableInner = new LoadableImpl(this, coreLocatorTask, mCoreRequestRequiredCallbackListener);
    // API key get and set go through this helper, which is bound to the same core task.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreLocatorTask);
  }

  /**
   * Sets the credential to access a geocode resource.
   *
   * @param credential to access geocode resource
   */
  @Override
  public void setCredential(Credential credential) {
    // Stored only on this wrapper, without a null check.
    mCredential = credential;
  }

  /**
   * Returns the credential used to access the service.
   *
   * @return credential
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration to be used by the {@link LocatorTask} instance.
   *
   * @param requestConfiguration request configuration for a task
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Stored only on this wrapper, without a null check.
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the request configuration
   *
   * @return requestConfiguration request configuration for a task
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the URI of the locator service.
   *
   * @return the URI of the locator service
   */
  @Override
  public String getUri() {
    return mCoreLocatorTask.getURI();
  }

  /**
   * Returns information about the {@code LocatorTask} service.
   *
   * @return Information about the {@code LocatorTask} service, or null if the {@code LocatorTask} has not
   * been loaded
   */
  public LocatorInfo getLocatorInfo() {
    // Cached only once the task is LOADED. Before that, each call returns null and checks again.
    // After the first successful read, later calls never go back to the core.
    if (mLocatorInfo == null && getLoadStatus() == LoadStatus.LOADED) {
      mLocatorInfo = CoreTypeConverterUtil.convertToPublic(mCoreLocatorTask.getLocatorInfo());
    }
    return mLocatorInfo;
  }

  /**
   * Geocodes 'singleLine' text, such as an address or point-of-interest. This method uses the default set of {@link
   * GeocodeParameters}.
   *
   * @param searchText string representing an address (composite address)&mdash;the address or point-of-interest to be
   *                   geocoded
   * @return a future providing a list of {@link GeocodeResult}s representing any candidates found for the input address
   * or point-of-interest
   * @throws IllegalArgumentException if the searchText is empty or null
   */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(String searchText) {

    // Null and empty text are rejected before any request is made.
    Check.throwIfNullOrEmpty(searchText, "searchText");

    // Each call starts a new core operation. The future turns the core result element into the
    // returned list.
    return new CoreTaskListenableFuture<List<GeocodeResult>>(mCoreLocatorTask.geocode(searchText)) {

      // The result array is wrapped as an unmodifiable list, so callers cannot add or remove
      // candidates.
      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Geocodes 'singleLine' text, such as an address or point-of-interest.
   *
   * @param searchText string representing an address (composite address)&mdash;the address or point-of-interest to be
   *                   geocoded
   * @param parameters the parameters to be used to constrain the geocode results
   * @return a future providing a list of {@link GeocodeResult}s representing any candidates found for the input address
   * or point-of-interest
   * @throws IllegalArgumentException if either searchText or parameters is null
   */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(String searchText, GeocodeParameters parameters) {

    // Only null is rejected here. Unlike geocodeAsync(String), empty text is passed on to the
    // core.
    Check.throwIfNull(searchText, "searchText");
    Check.throwIfNull(parameters, "parameters");

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
      mCoreLocatorTask.geocodeWithParameters(searchText, parameters.getInternal())) {

      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Geocodes a location based on a list of field values. The fields provided must match the fields expected in the
   * locator geocoding schema. This method uses the default set of {@link GeocodeParameters}.
   *
   * @param searchValues a map with the search keys and value pairs that will make up the contents of the search
   * @return a future providing a list of {@link GeocodeResult}s representing any candidates found for the input address
   * or point-of-interest
   * @throws IllegalArgumentException if the Map of search keys and values is empty or null
   */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(Map<String, String> searchValues) {

    // An empty map is rejected as well as null.
    Check.throwIfNullOrEmpty(searchValues, "searchValues");

    // The search values are converted to a core String-to-String collection before the call.
    var coreSearchValues =
      CoreCollectionTypeConverterUtil.convertToInternal(searchValues, String.class, String.class);

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
      mCoreLocatorTask.geocodeWithSearchValues(coreSearchValues)) {

      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };

  }

  /**
   * Geocodes a location based on a list of field values. The fields provided must match the fields expected in the
   * locator geocoding schema.
   *
   * @param searchValues a map of the search keys and values that will make up the contents of the search
   * @param parameters   the parameters to be used to constrain the geocode results
   * @return a future providing a list of {@link GeocodeResult}s representing any candidates found for the input address
   * or point-of-interest
   * @throws IllegalArgumentException if searchValues is empty or null, or parameters is null
   */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(Map<String, String> searchValues,
                                                            GeocodeParameters parameters) {

    // Same checks as the single-argument map overload, plus a non-null parameters object.
    Check.throwIfNullOrEmpty(searchValues, "searchValues");
    Check.throwIfNull(parameters, "parameters");

    var coreSearchValues =
      CoreCollectionTypeConverterUtil.convertToInternal(searchValues, String.class, String.class);

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
      mCoreLocatorTask.geocodeWithSearchValuesAndParameters(coreSearchValues, parameters.getInternal())) {

      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Geocodes a location based on a {@link SuggestResult}. The {@link SuggestResult} to geocode must come from the
   * {@link #suggestAsync(String)} method. This method uses the default set of {@link GeocodeParameters}.
   *
   * @param suggestResult the {@code SuggestResult} which will be geocoded to produce a final geocode result
   * @return a future providing a list of {@link GeocodeResult}s returned when the input {@code SuggestResult} is
   * geocoded
   * @throws IllegalArgumentException if suggestResult is null
   * @see #suggestAsync(String)
   */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(SuggestResult suggestResult) {

    // The core suggest result wrapped by this object is passed to the core unchanged.
    Check.throwIfNull(suggestResult, "suggestResult");

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
      mCoreLocatorTask.geocodeWithSuggestResult(suggestResult.getInternal())) {

      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Geocodes a location based on a {@link SuggestResult}. The {@link SuggestResult} to geocode must come from the
   * {@link #suggestAsync(String)} method.
   *
   * @param suggestResult the {@code SuggestResult} which will be geocoded to produce a final geocode result
   * @param parameters    the parameters to be used to geocode the {@code SuggestResult}
   * @return a future providing a list of {@link GeocodeResult}s returned when the input {@code SuggestResult} is
   * geocoded
   * @see #suggestAsync(String)
   */
  public ListenableFuture<List<GeocodeResult>> geocodeAsync(SuggestResult suggestResult,
                                                            GeocodeParameters parameters) {

    Check.throwIfNull(suggestResult, "suggestResult");
    Check.throwIfNull(parameters, "parameters");

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
      mCoreLocatorTask.geocodeWithSuggestResultAndParameters(suggestResult.getInternal(),
        parameters.getInternal())) {

      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Generates one or more addresses or points of interest based on the geographical coordinates of an input point,
   * using the default set of {@link ReverseGeocodeParameters}.
   *
   * @param location the geographical point to be reverse-geocoded
   * @return a future providing a list of {@link GeocodeResult}s representing reverse geocode candidates found for the
   * input point
   * @throws IllegalArgumentException if the specified point is null
   */
  public ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(Point location) {

    Check.throwIfNull(location, "location");

    return new CoreTaskListenableFuture<List<GeocodeResult>>(mCoreLocatorTask.reverseGeocode(location.getInternal())) {

      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Generates one or more addresses or points of interest based on the geographical coordinates of an input point,
   * according to the values specified in the {@link ReverseGeocodeParameters}.
   *
   * @param location   the geographical point to be reverse-geocoded
   * @param parameters the parameters to be used to constrain the reverse geocode results
   * @return a future providing a list of {@link GeocodeResult}s representing reverse geocode candidates found for the
   * input point
   * @throws IllegalArgumentException if the specified point or the parameters are null
   */
  public ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(Point location,
                                                                   ReverseGeocodeParameters parameters) {

    Check.throwIfNull(location, "location");
    Check.throwIfNull(parameters, "parameters");

    return new CoreTaskListenableFuture<List<GeocodeResult>>(
      mCoreLocatorTask.reverseGeocodeWithParameters(location.getInternal(), parameters.getInternal())) {

      @Override
      protected List<GeocodeResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Generates a list of suggestions for the specified search text. This method uses the default set of
   * {@link SuggestParameters}.
   *
   * @param searchText the text for which to get suggestions. This can be
   *                   an address, place or point of interest
   * @return a future providing a list of {@link SuggestResult}s representing suggestions for the query search text
   * @throws IllegalArgumentException if the searchText is empty or null
   */
  public ListenableFuture<List<SuggestResult>> suggestAsync(String searchText) {

    Check.throwIfNullOrEmpty(searchText, "searchText");

    return new CoreTaskListenableFuture<List<SuggestResult>>(mCoreLocatorTask.suggest(searchText)) {

      @Override
      protected List<SuggestResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Generates a list of suggestions for the specified search text.
   *
   * @param searchText the text for which to get suggestions. This can be
   *                   an address, place or point of interest
   * @param parameters the parameters to be used to constrain the suggest results
   * @return a future providing a list of {@link SuggestResult}s representing suggestions for the query search text
   * @throws IllegalArgumentException if the searchText is empty or null, or the parameters are null
   */
  public ListenableFuture<List<SuggestResult>> suggestAsync(String searchText, SuggestParameters parameters) {

    // Empty text is rejected here, unlike geocodeAsync(String, GeocodeParameters).
    Check.throwIfNullOrEmpty(searchText, "searchText");
    Check.throwIfNull(parameters, "parameters");

    return new CoreTaskListenableFuture<List<SuggestResult>>(
      mCoreLocatorTask.suggestWithParameters(searchText, parameters.getInternal())) {

      @Override
      protected List<SuggestResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  // Implementation of com.esri.arcgisruntime.loadable.Loadable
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
   * Returns the wrapped core object itself, so changes made through it affect this task.
   */
  public CoreLocatorTask getInternal() {
    return mCoreLocatorTask;
  }

  /**
   * Null gives null. Every call builds a new wrapper, so two wrappers of one core task keep
   * separate credentials, configurations and cached locator info.
   */
  public static LocatorTask createFromInternal(CoreLocatorTask coreLocatorTask) {
    return coreLocatorTask != null ? new LocatorTask(coreLocatorTask) : null;
  }

  /**
   * Runs for each request the core reports as required, including those raised while loading.
   */
  private void onRequestRequired(CoreRequest request) {

    // execute the request the core asked for, using this task's credential and configuration
    mRequestHandler.executeRequestAsync(request, this);
  }
}
