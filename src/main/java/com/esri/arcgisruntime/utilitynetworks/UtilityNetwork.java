package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetwork;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A utility network.
 */
public final class UtilityNetwork implements Loadable, RemoteResource {

  /**
   * Native object this wrapper stands for; it is fixed for the wrapper's lifetime and is what
   * getInternal returns.
   */
  private final CoreUtilityNetwork mCoreUtilityNetwork;
  private UtilityNetworkDefinition mUtilityNetworkDefinition;
  private Geodatabase mGeodatabase;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private ArcGISFeatureTable mDirtyAreaTable;
  private ObjectPropertyThatCoreCanChangeImpl<ArcGISFeatureTable> mDirtyAreaTablePropertyImpl;
  private final LoadableImpl mLoadableImpl;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Wrappers built on demand by the cache pass false, so they never call addWrapper from their own
   * constructor. Only the public constructors register themselves.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetwork, UtilityNetwork>
      WRAPPER_CALLBACK = coreUtilityNetwork -> new UtilityNetwork(coreUtilityNetwork, false);
  private static final WeakRefWrapperCache<CoreUtilityNetwork, UtilityNetwork>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Returns {@code null} if the given CoreUtilityNetwork is {@code null}. Otherwise looks the
   * CoreUtilityNetwork up in the wrapper cache and returns the wrapper object it corresponds to.
   *
   * @param coreUtilityNetwork CoreUtilityNetwork internal object
   * @return UtilityNetwork public wrapper object or {@code null}
   * @see #getInternal()
   */
  public static UtilityNetwork createFromInternal(CoreUtilityNetwork coreUtilityNetwork) {
    // A null core object gives null. Otherwise the cache supplies the wrapper for that core
    // object, building one through WRAPPER_CALLBACK when it has none.
    return coreUtilityNetwork == null ? null : WRAPPER_CACHE.getWrapper(coreUtilityNetwork);
  }

  /**
   * addToCache is true only when called from a public constructor, where the core object is new
   * and no wrapper for it is cached yet.
   */
  private UtilityNetwork(CoreUtilityNetwork coreUtilityNetwork, boolean addToCache) {
    mCoreUtilityNetwork = coreUtilityNetwork;
    // Core requests raised while loading go to onRequestRequired, which hands them to
    // mRequestHandler with this network as the remote resource.
    mLoadableImpl = new LoadableImpl(this, mCoreUtilityNetwork, this::onRequestRequired);
    // Once loading finishes, any dirty area table read earlier is dropped and the property is
    // invalidated. The next read then asks the core object again instead of returning a value
    // cached before the load completed.
    mLoadableImpl.setDoneLoadingListenerInternal(() -> {
      mDirtyAreaTable = null;
      if (mDirtyAreaTablePropertyImpl != null) {
        mDirtyAreaTablePropertyImpl.invalidate();
      }
    });
    // Registration lets createFromInternal return this same instance for this core object instead
    // of building a second wrapper.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreUtilityNetwork);
    }
  }

  /**
   * Constructs a UtilityNetwork with the given url, which should point to a service that contains
   * a utility network layer.
   */
  public UtilityNetwork(String url) {
    // The url is checked in a static helper because this(...) must be the first statement of a
    // constructor.
    this(createCoreUtilityNetworkWithUrl(url), true);
  }

  /**
   * Constructs a UtilityNetwork with the given url, which should point to a service that contains
   * a utility network layer. Automatically adds this UtilityNetwork to the UtilityNetworks of the
   * given map.
   */
  public UtilityNetwork(String url, ArcGISMap map) {
    this(createCoreUtilityNetworkWithUrlAndMap(url, map), true);

    // The network joins the map's collection only after it is fully constructed.
    map.getUtilityNetworks().add(this);
  }

  /**
   * Creates the core utility network for the given url.
   *
   * @param url the URL of the service. Must not be null or empty
   * @return CoreUtilityNetwork internal object
   */
  private static CoreUtilityNetwork createCoreUtilityNetworkWithUrl(String url) {
    // A null or empty url throws here, before any core object is created.
    Check.throwIfNullOrEmpty(url, "url");

    return new CoreUtilityNetwork(url);
  }

  /**
   * Creates the core utility network for the given url and map.
   *
   * @param url the URL of the service. Must not be null or empty
   * @param map the map. Must not be null
   * @return CoreUtilityNetwork internal object
   */
  private static CoreUtilityNetwork createCoreUtilityNetworkWithUrlAndMap(String url,
      ArcGISMap map) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNull(map, "map");

    return new CoreUtilityNetwork(url, map.getInternal());
  }

  /**
   * Gets the definition of the utility network.
   *
   * @return a UtilityNetworkDefinition
   */
  public UtilityNetworkDefinition getDefinition() {
    // Cached on first use. If the core returns no definition, the field stays null and the core is
    // asked again on the next call.
    if (mUtilityNetworkDefinition == null) {
      mUtilityNetworkDefinition =
          UtilityNetworkDefinition.createFromInternal(mCoreUtilityNetwork.getDefinition());
    }

    return mUtilityNetworkDefinition;
  }

  /**
   * Gets the name of the utility network.
   *
   * @return name of the utility network
   */
  public String getName() {
    return mCoreUtilityNetwork.getName();
  }

  /**
   * Returns the read-only object property for dirty area table in the utility network.
   *
   * @return read-only property for dirty area table
   */
  public ReadOnlyObjectProperty<ArcGISFeatureTable> dirtyAreaTableProperty() {
    // The property is created on first request. From then on getDirtyAreaTable reads through it,
    // so both give the same table.
    if (mDirtyAreaTablePropertyImpl == null) {
      mDirtyAreaTablePropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
          () -> {
            // Prefers a table cached by getDirtyAreaTable before the property existed. The
            // done-loading listener clears that field so the core value is used after loading.
            if (mDirtyAreaTable != null) {
              return mDirtyAreaTable;
            }

            return CoreTypeConverterUtil
                .convertToPublic(mCoreUtilityNetwork.getDirtyAreaTable());
          }
      );
    }

    return mDirtyAreaTablePropertyImpl.getReadOnlyProperty();
  }

  /**
   * Gets the dirty area table for the utility network.
   *
   * @return the dirty area table for the utility network
   * @see #validateNetworkTopology(Envelope)
   */
  public ArcGISFeatureTable getDirtyAreaTable() {
    // Before the property exists, the table is cached in mDirtyAreaTable. Afterwards reads go
    // through the property, which the load listener can invalidate.
    if (mDirtyAreaTablePropertyImpl == null) {
      if (mDirtyAreaTable == null) {
        mDirtyAreaTable = CoreTypeConverterUtil
            .convertToPublic(mCoreUtilityNetwork.getDirtyAreaTable());
      }
      return mDirtyAreaTable;
    } else {
      return mDirtyAreaTablePropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * Returns the utility network's geodatabase.
   *
   * @return a geodatabase, or {@code null}
   */
  public Geodatabase getGeodatabase() {
    // Cached on first use. A null result is not cached, so the core is asked again next time.
    if (mGeodatabase == null) {
      mGeodatabase = Geodatabase.createFromInternal(mCoreUtilityNetwork.getGeodatabase());
    }
    return mGeodatabase;
  }

  /**
   * Returns the URI of the UtilityNetwork.
   *
   * @return the URI
   */
  @Override
  public String getUri() {
    return mCoreUtilityNetwork.getURI();
  }

  /**
   * Returns an enum indicating the underlying network object's current loaded status.
   *
   * @return the current load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableImpl.getLoadStatus();
  }

  /**
   * Returns the error that occurred while loading this load object's underlying network
   * object, or {@code null} if no error occurred.
   *
   * @return the load error, or {@code null}
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  /**
   * Request to cancel the loading of the underlying network object.
   */
  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  /**
   * Request to load the underlying network object in the background.
   */
  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  /**
   * Retries loading the underlying network object.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  /**
   * Adds the given listener to be notified when the underlying network object has done loading.
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableImpl.addDoneLoadingListener(listener);
  }

  /**
   * Removes the given listener so that it is no longer notified when the underlying network
   * object has done loading.
   *
   * @return true if the listener was successfully removed, false if no such listener was found
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableImpl.removeDoneLoadingListener(listener);
  }

  /**
   * Adds the given listener to be notified when the underlying network object's loading status
   * changes.
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes the given listener so that it is no longer notified when the underlying network
   * object's loading status changes.
   *
   * @return true if the listener was successfully removed, false if no such listener was found
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Returns the read-only object property for the underlying network object's load status.
   *
   * @return read-only property for the load status
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableImpl.loadStatusProperty();
  }

  /**
   * Returns the read-only object property for the error that occurred while loading the underlying
   * network object.
   *
   * @return read-only property for load error
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableImpl.loadErrorProperty();
  }

  /**
   * Returns the credential, or {@code null} if none is set.
   *
   * @return the credential, or {@code null}
   */
  @Override
  public Credential getCredential() {
    // Kept only in this wrapper; nothing here passes it to the core object.
    return mCredential;
  }

  /**
   * Sets a credential.
   *
   * @param credential the new credential
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Gets the request configuration.
   *
   * @return the RequestConfiguration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets the request configuration.
   *
   * @param requestConfiguration that configuration to set
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Creates a utility network element from the given feature.
   *
   * @param arcGISFeature the ArcGISFeature from which to create an element. Must not be null
   * @return a new UtilityElement object
   */
  public UtilityElement createElement(ArcGISFeature arcGISFeature) {
    // A null feature throws before any core call.
    Check.throwIfNull(arcGISFeature, "arcGISFeature");

    return UtilityElement.createFromInternal(
        mCoreUtilityNetwork.createElementWithArcGISFeature(arcGISFeature.getInternal()));
  }

  /**
   * Creates a utility network element from the given feature, with the given terminal.
   *
   * @param arcGISFeature the ArcGISFeature from which to create an element. Must not be null
   * @param terminal the terminal to use on the element, may be null
   * @return a new UtilityElement object
   */
  public UtilityElement createElement(ArcGISFeature arcGISFeature, UtilityTerminal terminal) {
    Check.throwIfNull(arcGISFeature, "arcGISFeature");

    // A null terminal is passed to the core as null.
    return UtilityElement
        .createFromInternal(mCoreUtilityNetwork.createElementWithArcGISFeatureAndTerminal(
            arcGISFeature.getInternal(),
            (terminal == null) ? null : terminal.getInternal()));
  }

  /**
   * Creates a utility network element from the given asset type and global id.
   *
   * @param assetType a UtilityAssetType from which to create the element. Must not be null
   * @param globalId the global id to identify the element. Must not be null
   * @return a new UtilityElement object
   */
  public UtilityElement createElement(UtilityAssetType assetType, UUID globalId) {
    Check.throwIfNull(assetType, "assetType");
    Check.throwIfNull(globalId, "globalId");

    // The UUID is converted to the core's form before the call.
    return UtilityElement
        .createFromInternal(mCoreUtilityNetwork.createElementWithAssetType(assetType.getInternal(),
            CoreTypeConverterUtil.convertToInternal(globalId)));
  }

  /**
   * Creates a utility network element from the given asset type, global id and terminal.
   *
   * @param assetType a UtilityAssetType from which to create the element. Must not be null
   * @param globalId the global id to identify the element. Must not be null
   * @param terminal the terminal to use on the element, may be null
   * @return a new UtilityElement object
   */
  public UtilityElement createElement(UtilityAssetType assetType, UUID globalId,
      UtilityTerminal terminal) {
    Check.throwIfNull(assetType, "assetType");
    Check.throwIfNull(globalId, "globalId");

    return UtilityElement.createFromInternal(
        mCoreUtilityNetwork
            .createElementWithAssetTypeAndTerminal(assetType.getInternal(),
                CoreTypeConverterUtil.convertToInternal(globalId),
                (terminal == null) ? null : terminal.getInternal()));
  }

  /**
   * Runs a trace on the utility network.
   *
   * @param traceParameters trace parameters for the utility network. Must not be null
   * @return a future with a list of UtilityTraceResult objects
   * @see Loadable#loadAsync()
   * @see #addDoneLoadingListener(Runnable)
   */
  public ListenableFuture<List<UtilityTraceResult>> traceAsync(
      UtilityTraceParameters traceParameters) {
    // A null parameter set throws at once rather than failing the future.
    Check.throwIfNull(traceParameters, "traceParameters");

    // convertElement turns the core result into an unmodifiable list when the task completes.
    return new CoreTaskListenableFuture<List<UtilityTraceResult>>(
        mCoreUtilityNetwork.trace(traceParameters.getInternal())) {
      @Override
      protected List<UtilityTraceResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Creates a
   * {@linkplain com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob network
   * topology validation job} that validates the utility network topology within the specified
   * {@link Envelope}.
   *
   * @param extent the section of the network to process. Must not be null
   * @return a UtilityNetworkValidationJob
   */
  public UtilityNetworkValidationJob validateNetworkTopology(Envelope extent) {

    // Unlike the Check calls elsewhere in this class, a null extent throws NullPointerException
    // here.
    Objects.requireNonNull(extent, Check.nullMessage("extent"));

    return UtilityNetworkValidationJob
        .createFromInternal(mCoreUtilityNetwork.validateNetworkTopology(extent.getInternal()));
  }

  /**
   * Creates a
   * {@linkplain com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob network
   * topology validation job} with the given geoprocessing execution type, which validates
   * the utility network topology within the specified {@link Envelope}.
   *
   * @param extent the section of the network to process. Must not be null
   * @param geoprocessingExecutionType the geoprocessing execution type for the job. Must not be null
   * @return a UtilityNetworkValidationJob
   */
  public UtilityNetworkValidationJob validateNetworkTopology(Envelope extent,
      GeoprocessingParameters.ExecutionType geoprocessingExecutionType) {

    Objects.requireNonNull(extent, Check.nullMessage("extent"));

    // Both arguments are checked before any core call, so nothing is started on bad input.
    Objects.requireNonNull(geoprocessingExecutionType,
        Check.nullMessage("geoprocessingExecutionType"));

    return UtilityNetworkValidationJob.createFromInternal(
        mCoreUtilityNetwork.validateNetworkTopologyWithExecutionType(extent.getInternal(),
            CoreTypeConverterUtil.convertToInternal(geoprocessingExecutionType)));
  }

  /**
   * Fetches the features for the given UtilityElements.
   *
   * @param utilityElements the UtilityElements to find the features for.
   *                        Cannot be {@code null} or empty.
   * @return a future with a list of ArcGISFeature objects associated with the
   * given elements
   */
  public ListenableFuture<List<ArcGISFeature>> fetchFeaturesForElementsAsync(
      Iterable<UtilityElement> utilityElements) {
    // A null or empty iterable throws before the elements are converted to a core vector.
    Check.throwIfNullOrEmpty(utilityElements, "utilityElements");

    CoreVector coreUtilityElements = CoreCollectionTypeConverterUtil
        .convertToInternal(utilityElements, UtilityElement.class);

    return new CoreTaskListenableFuture<List<ArcGISFeature>>(
        mCoreUtilityNetwork.getFeaturesForElements(coreUtilityElements)) {
      @Override
      protected List<ArcGISFeature> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Every request the core raises during loading is run asynchronously through the shared handler
   * for this network.
   */
  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * Returns the associations found within the given {@link Envelope}.
   *
   * @param extent the extent to get associations from. Must not be null
   * @return all associations matching the criteria
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(Envelope extent) {
    // A null extent throws before the core query is made.
    Check.throwIfNull(extent, "extent");

    return new CoreTaskListenableFuture<List<UtilityAssociation>>(
        mCoreUtilityNetwork.getAssociationsWithEnvelope(extent.getInternal())) {
      @Override
      protected List<UtilityAssociation> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Returns associations found within the given {@link Envelope} and of the specified {@link UtilityAssociationType} type.
   *
   * @param extent the extent to get associations from. Must not be null
   * @param type the {@link UtilityAssociationType}. Must not be null
   * @return all associations matching the criteria
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(Envelope extent, UtilityAssociationType type){
    Check.throwIfNull(extent, "extent");
    Check.throwIfNull(type, "type");

    // The association type is converted to its core form before the query.
    return new CoreTaskListenableFuture<List<UtilityAssociation>>(
        mCoreUtilityNetwork.getAssociationsWithEnvelopeAndAssociationType(extent.getInternal(), CoreTypeConverterUtil.convertToInternal(type))) {
      @Override
      protected List<UtilityAssociation> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Gets all {@link UtilityAssociation utility network associations} related to the given
   * {@link UtilityElement}.
   *
   * @param element the utility element - {@link #createElement(ArcGISFeature)}. Must not be null
   * @return a future with a list of the Associations that the element is associated to.
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(UtilityElement element) {
    Check.throwIfNull(element, "element");

    return new CoreTaskListenableFuture<List<UtilityAssociation>>(
        mCoreUtilityNetwork.getAssociations(element.getInternal())) {
      // Here element is the core task result, not the UtilityElement argument it shadows.
      @Override
      protected List<UtilityAssociation> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }


  /**
   * Gets the utility network associations of specified type related to the given {@link UtilityElement}.
   *
   * @param element the utility element - {@link #createElement(ArcGISFeature)}. Must not be null
   * @param type the {@link UtilityAssociationType}. Must not be null
   * @return a future with a list of the Associations that the element is associated with
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(UtilityElement element,
      UtilityAssociationType type){
    Check.throwIfNull(element, "element");
    Check.throwIfNull(type, "type");

    return new CoreTaskListenableFuture<List<UtilityAssociation>>(
        mCoreUtilityNetwork.getAssociationsWithAssociationType(element.getInternal(),
            CoreTypeConverterUtil.convertToInternal(type))
    ) {
      @Override
      protected List<UtilityAssociation> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Returns the {@code UtilityNetwork}'s {@link UtilityNetworkState} object.
   *
   * @return the {@code UtilityNetworkState} of this {@code UtilityNetwork}
   */
  public ListenableFuture<UtilityNetworkState> stateAsync() {
    // The core task result is converted to a UtilityNetworkState when the future completes.
    return new CoreTaskListenableFuture<UtilityNetworkState>(mCoreUtilityNetwork.getStateAsync()) {
      @Override
      protected UtilityNetworkState convertElement(CoreElement element) {
        return (UtilityNetworkState) CoreCollectionTypeConverterUtil.convertToPublic(element);
      }
    };
  }

  /**
   * Returns the {@linkplain UtilityNamedTraceConfiguration named trace configurations} from the
   * {@code UtilityNetwork} matching the specified query parameters.
   *
   * @param queryParameters the query parameters to use in the search, may be null
   * @return the list of the {@code UtilityNamedTraceConfiguration}s matching the query parameters
   */
  public ListenableFuture<List<UtilityNamedTraceConfiguration>> queryNamedTraceConfigurationsAsync(
      UtilityNamedTraceConfigurationQueryParameters queryParameters) {

    // A null queryParameters is passed to the core as null.
    return new CoreTaskListenableFuture<List<UtilityNamedTraceConfiguration>>(
        mCoreUtilityNetwork
            .queryNamedTraceConfigurations((queryParameters == null) ? null :
                queryParameters.getInternal())) {
      @Override
      @SuppressWarnings("unchecked")
      protected List<UtilityNamedTraceConfiguration> convertElement(CoreElement element) {
        // The cast is unchecked; the conversion returns an untyped result.
        return (List<UtilityNamedTraceConfiguration>) CoreCollectionTypeConverterUtil.convertToPublic(element);
      }
    };
  }

  /**
   * Gets the associated service geodatabase for this utility network.
   *
   * @return the associated ServiceGeodatabase
   */
  public ServiceGeodatabase getServiceGeodatabase() {
    // Not cached: the core value is converted again on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetwork.getServiceGeodatabase());
  }

  /**
   * Gets the core utility network wrapped by this object.
   *
   * @return CoreUtilityNetwork internal object
   */
  public CoreUtilityNetwork getInternal() {
    return mCoreUtilityNetwork;
  }
}
