package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionParameters;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A geodatabase backed by a feature service.
 */
public final class ServiceGeodatabase implements Loadable, RemoteResource {

  /**
   * Native object that every getter and async operation here delegates to. It is fixed at
   * construction, so one wrapper always stands for one core object.
   */
  private final CoreServiceGeodatabase mCoreServiceGeodatabase;

  private final LoadableImpl mLoadableInner;

  private final RequestHandler mRequestHandler = new RequestHandler();
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private ListenableList<ServiceFeatureTable> mConnectedFeatureTables;
  private ArcGISFeatureServiceInfo mArcGISFeatureServiceInfo;
  private PortalItem mPortalItem;

  /**
   * Builds a wrapper for a core object that reached Java without a public constructor. It passes
   * false so the constructor does not register the wrapper a second time; the public constructors
   * pass true.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CALLBACK = coreServiceGeodatabase ->
      new ServiceGeodatabase(coreServiceGeodatabase, false);

  /**
   * Keyed by the core object, so that createFromInternal on a core object created through a public
   * constructor hands back that same wrapper.
   */
  private static final WeakRefWrapperCache<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a ServiceGeodatabase from the service url.
   *
   * @param serviceUrl url to a feature service
   */
  public ServiceGeodatabase(String serviceUrl) {
    // createCore runs before the delegated constructor, so a null or empty url throws before any
    // native object or wrapper exists.
    this(createCore(serviceUrl, null), true);
  }

  /**
   * Creates a ServiceGeodatabase from the service url and the name of the version to use.
   *
   * @param serviceUrl  url to a feature service
   * @param versionName the name of the version for editing, may be null
   */
  public ServiceGeodatabase(String serviceUrl, String versionName) {
    this(createCore(serviceUrl, versionName), true);
  }

  /**
   * Constructs a ServiceGeodatabase from the specified PortalItem.
   *
   * @param portalItem feature service portal item
   */
  public ServiceGeodatabase(PortalItem portalItem) {
    // Storing the caller's PortalItem makes getPortalItem return this exact instance rather than
    // converting one from the core.
    this(createCore(portalItem), true);
    mPortalItem = portalItem;
  }

  /**
   * Throws on a null portalItem before anything native is created.
   */
  private static CoreServiceGeodatabase createCore(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreServiceGeodatabase(portalItem.getInternal());
  }

  /**
   * Constructs a ServiceGeodatabase from the specified PortalItem and session type.
   *
   * @param portalItem  feature service portal item
   * @param sessionType indicates the FeatureServiceSessionType to use
   */
  public ServiceGeodatabase(PortalItem portalItem, FeatureServiceSessionType sessionType) {
    this(createCore(portalItem, sessionType), true);
    mPortalItem = portalItem;
  }

  /**
   * Both arguments are required here; versionName is not accepted.
   */
  private static CoreServiceGeodatabase createCore(PortalItem portalItem, FeatureServiceSessionType sessionType) {
    Check.throwIfNull(portalItem, "portalItem");
    Check.throwIfNull(sessionType, "sessionType");
    return new CoreServiceGeodatabase(portalItem.getInternal(), CoreTypeConverterUtil.convertToInternal(sessionType));
  }

  /**
   * Constructs a ServiceGeodatabase from the specified PortalItem and the name of the version to use.
   *
   * @param portalItem  feature service portal item
   * @param versionName the name of the version to use
   */
  public ServiceGeodatabase(PortalItem portalItem, String versionName) {
    this(createCore(portalItem, versionName), true);
    mPortalItem = portalItem;
  }

  /**
   * Unlike the url form, a null versionName is refused here rather than meaning "no version".
   */
  private static CoreServiceGeodatabase createCore(PortalItem portalItem, String versionName) {
    Check.throwIfNull(portalItem, "portalItem");
    Check.throwIfNull(versionName, "versionName");
    return new CoreServiceGeodatabase(portalItem.getInternal(), versionName);
  }

  /**
   * Constructs a ServiceGeodatabase from the specified PortalItem, the name of the version to use and the session type.
   *
   * @param portalItem  feature service portal item
   * @param versionName the name of the version to use
   * @param sessionType indicates the FeatureServiceSessionType to use
   */
  public ServiceGeodatabase(PortalItem portalItem, String versionName, FeatureServiceSessionType sessionType) {
    this(createCore(portalItem, versionName, sessionType), true);
    mPortalItem = portalItem;
  }

  private static CoreServiceGeodatabase createCore(PortalItem portalItem, String versionName, FeatureServiceSessionType sessionType) {
    Check.throwIfNull(portalItem, "portalItem");
    Check.throwIfNull(versionName, "versionName");
    Check.throwIfNull(sessionType, "sessionType");
    return new CoreServiceGeodatabase(portalItem.getInternal(), versionName, CoreTypeConverterUtil.convertToInternal(sessionType));
  }

  /**
   * A null versionName selects the url-only core constructor. An empty versionName is not rejected
   * and is passed through as given.
   */
  private static CoreServiceGeodatabase createCore(String serviceUrl, String versionName) {
    Check.throwIfNullOrEmpty(serviceUrl, "serviceUrl");
    if (versionName != null) {
      return new CoreServiceGeodatabase(serviceUrl, versionName);
    }
    return new CoreServiceGeodatabase(serviceUrl);
  }

  /**
   * Creates a ServiceGeodatabase from the service url and session type.
   *
   * @param url         url to a feature service
   * @param sessionType indicates the FeatureServiceSessionType to use
   */
  public ServiceGeodatabase(String url, FeatureServiceSessionType sessionType) {
    this(createCore(url, null, sessionType), true);
  }

  /**
   * Creates a ServiceGeodatabase from the service url, the name of the version to use and the session type.
   *
   * @param url         url to a feature service
   * @param versionName the name of the version for editing, may be null
   * @param sessionType indicates the FeatureServiceSessionType to use
   */
  public ServiceGeodatabase(String url, String versionName, FeatureServiceSessionType sessionType) {
    this(createCore(url, versionName, sessionType), true);
  }

  /**
   * url must be non-null and non-empty, sessionType must be non-null, and versionName is optional.
   * A null versionName picks the two-argument core constructor.
   */
  private static CoreServiceGeodatabase createCore(String url, String versionName, FeatureServiceSessionType sessionType) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNull(sessionType, "sessionType");
    if (versionName == null) {
      return new CoreServiceGeodatabase(url, CoreTypeConverterUtil.convertToInternal(sessionType));
    }
    return new CoreServiceGeodatabase(url, versionName, CoreTypeConverterUtil.convertToInternal(sessionType));
  }

  /**
   * Creates and returns new ServiceGeodatabase object from its internal counterpart.
   *
   * @param coreServiceGeodatabase ServiceGeodatabase internal
   * @return public ServiceGeodatabase or null if internal is null
   */
  public static ServiceGeodatabase createFromInternal(CoreServiceGeodatabase coreServiceGeodatabase) {
    // Null in gives null out. Otherwise the cache supplies the existing wrapper for this core
    // object or creates one.
    return coreServiceGeodatabase != null ? WRAPPER_CACHE.getWrapper(coreServiceGeodatabase) : null;
  }

  public CoreServiceGeodatabase getInternal() {
    return mCoreServiceGeodatabase;
  }

  /**
   * Creates a new version. The ServiceVersionParameters indicates the name and other properties of the new version. Result is the ServiceVersionInfo
   * which describes the new version.
   *
   * @param newVersion The parameters of the new version.
   * @return The created ServiceVersionInfo.
   */
  public ListenableFuture<ServiceVersionInfo> createVersionAsync(final ServiceVersionParameters newVersion) {
    // Rejects null on the Java side before the native call is started.
    Check.throwIfNull(newVersion, "newVersion");
    return new CoreTaskListenableFuture<ServiceVersionInfo>(mCoreServiceGeodatabase.createVersionAsync(newVersion.getInternal())) {
      @Override protected ServiceVersionInfo convertElement(CoreElement coreElement) {
        return ServiceVersionInfo.createFromInternal(coreElement.getValueAsServiceVersionInfo());
      }
    };
  }

  /**
   * Gets the list of available versions as ServiceVersionInfo objects.
   *
   * @return The list of available versions of ServiceVersionInfo.
   */
  public ListenableFuture<List<ServiceVersionInfo>> fetchVersionsAsync() {
    return new CoreTaskListenableFuture<List<ServiceVersionInfo>>(mCoreServiceGeodatabase.fetchVersionsAsync()) {
      @Override protected List<ServiceVersionInfo> convertElement(CoreElement coreElement) {
        // Unchecked raw cast. The element types are not verified here, so a wrong element type
        // only surfaces when an element is read as ServiceVersionInfo.
        return (List) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
      }
    };
  }

  /**
   * Gets the list of connected tables.
   *
   * @return The list of connected tables.
   */
  public ListenableList<ServiceFeatureTable> getConnectedTables() {
    // Built on the first call and then reused, so every later call returns the same list instance.
    if (mConnectedFeatureTables == null) {
      mConnectedFeatureTables = new UnmodifiableListenableListImpl<>(null, (mCoreServiceGeodatabase.getConnectedTables()));
    }
    return mConnectedFeatureTables;
  }

  /**
   * Gets the default version name.
   *
   * @return The default version name.
   */
  public String getDefaultVersionName() {
    return mCoreServiceGeodatabase.getDefaultVersionName();
  }

  /**
   * Gets the service info.
   *
   * @return The service info.
   */
  public ArcGISFeatureServiceInfo getServiceInfo() {
    // Only a non-null result is cached. If the conversion yields null, the next call asks the core
    // again.
    if (mArcGISFeatureServiceInfo == null) {
      mArcGISFeatureServiceInfo = ArcGISFeatureServiceInfo.createFromInternal(mCoreServiceGeodatabase.getServiceInfo());
    }
    return mArcGISFeatureServiceInfo;
  }

  /**
   * Indicates whether the service supports branch versioning.
   *
   * @return true if the ServiceGeodatabase support branch versioning, false if not.
   */
  public boolean isSupportsBranchVersioning() {
    return mCoreServiceGeodatabase.getSupportsBranchVersioning();
  }

  /**
   * Gets the feature table for the given layer Id.
   *
   * @param layerId The layer Id for the table being retrieved
   * @return The feature table for the given layer Id.
   */
  public ServiceFeatureTable getTable(long layerId) {
    CoreServiceFeatureTable coreServiceFeatureTable = mCoreServiceGeodatabase.getTable(layerId);
    ServiceFeatureTable serviceFeatureTable = ServiceFeatureTable.createFromInternal(coreServiceFeatureTable);
    // The geodatabase credential is only a fallback, so a credential already set on the table
    // wins. It is copied when the table is fetched; calling setCredential here later does not
    // change tables that already hold a credential.
    if (serviceFeatureTable != null && serviceFeatureTable.getCredential() == null && mCredential != null) {
      serviceFeatureTable.setCredential(mCredential);
    }
    return serviceFeatureTable;
  }

  /**
   * Gets the name of version to edit.
   *
   * @return The name of version to edit.
   */
  public String getVersionName() {
    return mCoreServiceGeodatabase.getVersionName();
  }

  /**
   * Gets the session type.
   *
   * @return the session type
   */
  public FeatureServiceSessionType getSessionType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceGeodatabase.getSessionType());
  }

  /**
   * Sets the session type.
   *
   * @param sessionType the session type
   */
  public void setSessionType(FeatureServiceSessionType sessionType) {
    // Null is refused because it has no internal session type to convert to.
    Check.throwIfNull(sessionType, "sessionType");
    mCoreServiceGeodatabase
        .setSessionType(CoreTypeConverterUtil.convertToInternal(sessionType));
  }

  /**
   * Switches the version that the edits are written to.
   *
   * @param versionName The name of the version to switch edits to.
   * @return a future that completes when the version has been switched
   */
  public ListenableFuture<Void> switchVersionAsync(String versionName) {
    // Only null is rejected; an empty or unknown version name is left for the core to handle.
    Check.throwIfNull(versionName, "versionName");
    return new CoreTaskListenableFuture<Void>(mCoreServiceGeodatabase.switchVersionAsync(versionName)) {
      @Override protected Void convertElement(CoreElement coreElement) {
        // There is no result value, so the future completes with null.
        return null;
      }
    };
  }

  /**
   * Applies the local edits to the service.
   *
   * @return The list of FeatureTableEditResult.
   */
  public ListenableFuture<List<FeatureTableEditResult>> applyEditsAsync() {
    return new CoreTaskListenableFuture<List<FeatureTableEditResult>>(mCoreServiceGeodatabase.applyEditsAsync()) {
      @Override protected List<FeatureTableEditResult> convertElement(CoreElement coreElement) {
        // Unchecked raw cast; the elements are assumed to be FeatureTableEditResult and are not
        // checked here.
        return (List) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
      }
    };
  }

  /**
   * Closes the Service Geodatabase.
   *
   * @return a future that completes when the geodatabase has been closed
   */
  public ListenableFuture<Void> closeAsync() {
    return new CoreTaskListenableFuture<Void>(mCoreServiceGeodatabase.closeAsync()) {
      @Override protected Void convertElement(CoreElement coreElement) {
        return null;
      }
    };
  }

  /**
   * Indicates if the geodatabase has local edits.
   *
   * @return true if the geodatabase has local edits, false if not.
   */
  public boolean hasLocalEdits() {
    return mCoreServiceGeodatabase.hasLocalEdits();
  }

  /**
   * Discards the local edits.
   *
   * @return a future that completes when the local edits have been undone
   */
  public ListenableFuture<Void> undoLocalEditsAsync() {
    return new CoreTaskListenableFuture<Void>(mCoreServiceGeodatabase.undoLocalEditsAsync()) {
      @Override protected Void convertElement(CoreElement coreElement) {
        return null;
      }
    };
  }

  /**
   * Gets the Portal item used to create this ServiceGeodatabase.
   *
   * @return The Portal item.
   */
  public PortalItem getPortalItem() {
    // Wrappers from createFromInternal or from url constructors start with no item, so it is
    // converted from the core on first use. A null result is converted again on each call.
    if (mPortalItem == null) {
      mPortalItem = CoreTypeConverterUtil.convertToPublic(mCoreServiceGeodatabase.getPortalItem());
    }
    return mPortalItem;
  }

  /**
   * addToCache is true only on the public constructor path. LoadableImpl receives this object and
   * a callback, so requests raised while loading go through onRequestRequired.
   */
  private ServiceGeodatabase(CoreServiceGeodatabase coreServiceGeodatabase, boolean addToCache) {
    mCoreServiceGeodatabase = coreServiceGeodatabase;
    mLoadableInner = new LoadableImpl(this, coreServiceGeodatabase, request -> onRequestRequired(request));
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreServiceGeodatabase);
    }
  }

  /**
   * All Loadable methods forward to mLoadableInner, which holds the load state and the listeners.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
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
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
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
   * Passes this object as the remote resource for the request, so the credential and request
   * configuration set here are what the handler receives.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    mRequestHandler.executeRequestAsyncIncludeTokenWhenUnsecured(coreRequest, this);
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Only stores the value. It reaches requests and tables fetched from now on, not tables already
   * returned.
   */
  @Override
  public void setCredential(Credential credential) {
    this.mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    return mCoreServiceGeodatabase.getURL();
  }
}
