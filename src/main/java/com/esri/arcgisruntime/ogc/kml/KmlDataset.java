package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLDataset;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNetworkLinkMessageReceivedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNodeBalloonVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNodeRefreshStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A KML dataset contains the hierarchy of {@link KmlNode}s defined in a KML tree.
 * <p>
 * Create a KmlDataset with a url that points to a KML file, or from an existing {@link KmlNode}. Call
 * <code>loadAsync</code> to load the dataset.
 * </p>
 *
 * @see KmlNode
 * @see KmlNode.Type
 */
public final class KmlDataset implements Loadable, RemoteResource {

  /**
   * The internal dataset this wrapper is bound to. Root nodes, the URI and the load state are all
   * read from it.
   */
  private final CoreKMLDataset mCoreKMLDataset;

  private final LoadableImpl mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  /**
   * Filled on the first getRootNodes call and never reset afterwards.
   */
  private List<KmlNode> mKmlRootNodes;

  private final List<ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent>> mKmlNetworkLinkMessageReceivedListenerRunners;
  /**
   * The callback objects are kept in final fields, so each lives as long as this wrapper.
   */
  private final CoreOnKMLNetworkLinkMessageReceivedCallbackListener mCoreOnKMLMessageEventCallbackListener;
  private final List<ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent>> mKmlNodeRefreshStatusChangedListenerRunners;
  private final CoreOnKMLNodeRefreshStatusChangedCallbackListener mCoreOnKMLRefreshStatusChangedEventCallbackListener;
  private final List<ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent>> mKmlNodeBalloonVisibilityChangedListenerRunners;
  private final CoreOnKMLNodeBalloonVisibilityChangedCallbackListener mKmlNodeBalloonVisibilityChangedCallbackListener;

  /**
   * The cache uses this to build a wrapper for an internal dataset that has none yet. Because
   * useCache is false, this path never calls addWrapper itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLDataset, KmlDataset> WRAPPER_CALLBACK =
          new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLDataset, KmlDataset>() {
            @Override
            public KmlDataset wrap(CoreKMLDataset coreKmlDataset) {
              return new KmlDataset(coreKmlDataset, false);
            }
          };

  /**
   * Shared by all instances. The public constructors register their wrapper here, so a later
   * createFromInternal on the same internal dataset returns that same instance.
   */
  private static final WeakRefWrapperCache<CoreKMLDataset, KmlDataset> WRAPPER_CACHE =
          new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Constructor for KmlDataset.
   *
   * @param url for creating a KML dataset with.
   */
  public KmlDataset(String url) {
    this(createCoreKmlDataset(url), true);
  }

  /**
   * Constructor for KmlDataset.
   *
   * @param kmlNode for creating a KML dataset with.
   */
  public KmlDataset(KmlNode kmlNode) {
    this(createCoreByKmlNode(kmlNode), true);
  }

  /**
   * Creates and returns an internal KmlDataset from the given url.
   *
   * @param url for creating a KML dataset with.
   * @return an internal KmlDataset from the given url.
   */
  private static CoreKMLDataset createCoreKmlDataset(String url) {
    // A null or empty url is rejected before any internal object is created.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreKMLDataset(url);
  }

  /**
   * Creates and returns an internal KmlDataset from the given kmlNode.
   *
   * @param kmlNode for creating a KML dataset with.
   * @return an internal KmlDataset from the given kmlNode.
   */
  private static CoreKMLDataset createCoreByKmlNode(KmlNode kmlNode) {
    Check.throwIfNull(kmlNode, "kmlNode");
    return new CoreKMLDataset(kmlNode.getInternal());
  }

  /**
   * Create a new JavaFX compatible KmlDataset.
   *
   * @param coreKMLDataset the internal KMLDataset used to create the KmlDataset.
   * @param useCache indicates whether to add the new wrapper to the cache.
   */
  private KmlDataset(CoreKMLDataset coreKMLDataset, boolean useCache) {
    // Copy-on-write lists let the callbacks below iterate while listeners are added or removed on
    // another thread, without a ConcurrentModificationException. Each add or remove copies the
    // list, which suits rare changes and frequent reads.
    mKmlNetworkLinkMessageReceivedListenerRunners = new CopyOnWriteArrayList<>();
    mKmlNodeRefreshStatusChangedListenerRunners = new CopyOnWriteArrayList<>();

    mCoreOnKMLMessageEventCallbackListener = new CoreOnKMLNetworkLinkMessageReceivedCallbackListener() {
      @Override
      public void onKMLNetworkLinkMessageReceived(CoreKMLNetworkLink kmlNetworkLink, String message) {
        // With no listeners registered, neither the KmlNetworkLink wrapper nor the event is built.
        if (!mKmlNetworkLinkMessageReceivedListenerRunners.isEmpty()) {
          KmlNetworkLinkMessageReceivedEvent kmlNeworkLinkMessageEvent = new KmlNetworkLinkMessageReceivedEvent(
                  KmlDataset.this, KmlNetworkLink.createFromInternal(kmlNetworkLink), message);
          for (ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent> runner : mKmlNetworkLinkMessageReceivedListenerRunners) {
            runner.run(kmlNeworkLinkMessageEvent);
          }
        }
      }
    };

    mCoreOnKMLRefreshStatusChangedEventCallbackListener = new CoreOnKMLNodeRefreshStatusChangedCallbackListener() {
      @Override
      public void onKMLNodeRefreshStatusChanged(CoreKMLNode coreKMLNode, CoreKMLRefreshStatus coreKMLRefreshStatus) {
        KmlNode kmlNode = CoreTypeConverterUtil.convertToPublic(coreKMLNode);

        // let the node update itself before listeners are notified, whether or not there are any
        kmlNode.onRefresh();

        if (!mKmlNodeRefreshStatusChangedListenerRunners.isEmpty()) {
          KmlNodeRefreshStatusChangedEvent kmlNodeRefreshStatusChangedEvent =
                  new KmlNodeRefreshStatusChangedEvent(KmlDataset.this, kmlNode,
                          CoreTypeConverterUtil.convertToPublic(coreKMLRefreshStatus));
          for (ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent> runner : mKmlNodeRefreshStatusChangedListenerRunners) {
            runner.run(kmlNodeRefreshStatusChangedEvent);
          }
        }
      }
    };

    mKmlNodeBalloonVisibilityChangedListenerRunners = new CopyOnWriteArrayList<>();
    // This list is assigned before the lambda is created and before any callback is registered
    // below.
    mKmlNodeBalloonVisibilityChangedCallbackListener = (kmlNode, isBalloonVisible) -> {
      // notify public API listeners
      if (!mKmlNodeBalloonVisibilityChangedListenerRunners.isEmpty()) {
        KmlNode kmlNodePublic = CoreTypeConverterUtil.convertToPublic(kmlNode);
        KmlNodeBalloonVisibilityChangedEvent kmlNodeBalloonEvent =
                new KmlNodeBalloonVisibilityChangedEvent(KmlDataset.this, kmlNodePublic, isBalloonVisible);
        for (ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent> runner : mKmlNodeBalloonVisibilityChangedListenerRunners) {
          runner.run(kmlNodeBalloonEvent);
        }
      }
    };

    // The three callbacks are handed to the internal dataset only after every listener list and
    // callback field is assigned. A callback arriving right after registration therefore never
    // sees a null list.
    mCoreKMLDataset = coreKMLDataset;
    // Requests raised by the internal dataset during load are routed to onRequestRequired.
    mLoadableInner = new LoadableImpl(this, coreKMLDataset, request -> onRequestRequired(request));
    mCoreKMLDataset.setKMLNetworkLinkMessageReceivedCallback(mCoreOnKMLMessageEventCallbackListener);
    mCoreKMLDataset.setKMLNodeRefreshStatusChangedCallback(mCoreOnKMLRefreshStatusChangedEventCallbackListener);
    mCoreKMLDataset.setKMLNodeBalloonVisibilityChangedCallback(mKmlNodeBalloonVisibilityChangedCallbackListener);
    // Only the public constructors pass true. Wrappers built by WRAPPER_CALLBACK skip this step.
    if (useCache) {
      WRAPPER_CACHE.addWrapper(this, coreKMLDataset);
    }
  }

  /**
   * Returns the root nodes of the dataset.
   *
   * @return the root nodes of the dataset.
   */
  public List<KmlNode> getRootNodes() {
    // Built once and then reused for every later call.
    if (mKmlRootNodes == null) {
      mKmlRootNodes = UnmodifiableListImpl.createFromInternal(mCoreKMLDataset.getRootNodes());
    }
    return mKmlRootNodes;
  }

  /**
   * Adds a {@link KmlNetworkLinkMessageReceivedListener} to this KmlDataset to listen for if a {@link KmlNetworkLink}
   * message is received.
   *
   * @param listener to add to the KmlDataset.
   * @throws NullPointerException if {@code listener} is {@code null}.
   */
  public void addKmlNetworkLinkMessageReceivedListener(KmlNetworkLinkMessageReceivedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Each call wraps the listener in a new runner and nothing checks for duplicates. Adding the
    // same listener twice gives two runners, so it is called twice per event.
    mKmlNetworkLinkMessageReceivedListenerRunners.add(
            new ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent>(listener) {
              @Override
              protected void onRun(KmlNetworkLinkMessageReceivedEvent event) {
                listener.onKmlNetworkLinkMessageReceived(event);
              }
            });
  }

  /**
   * Removes a {@link KmlNetworkLinkMessageReceivedListener} from this KmlDataset.
   *
   * @param listener to remove from the KmlDataset.
   * @return true if the listener has been removed, false if it wasn't previously added or was already removed.
   */
  public boolean removeKmlNetworkLinkMessageReceivedListener(KmlNetworkLinkMessageReceivedListener listener) {
    return ListenerRunner.removeListener(mKmlNetworkLinkMessageReceivedListenerRunners, listener);
  }

  /**
   * Adds a {@link KmlNodeRefreshStatusChangedListener} to this KmlDataset to listen if a KmlNode's {@link
   * KmlRefreshStatus} has changed.
   *
   * @param listener to add to the KmlDataset.
   * @throws NullPointerException if {@code listener} is {@code null}.
   */
  public void addKmlNodeRefreshStatusChangedListener(KmlNodeRefreshStatusChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mKmlNodeRefreshStatusChangedListenerRunners.add(
            new ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent>(listener) {
              @Override
              protected void onRun(KmlNodeRefreshStatusChangedEvent event) {
                listener.onKmlNodeRefreshStatusChanged(event);
              }
            });
  }

  /**
   * Removes a {@link KmlNodeRefreshStatusChangedListener} from this KmlDataset.
   *
   * @param listener to remove from the KmlDataset.
   * @return true if the listener has been removed, false if it wasn't previously added or was already removed.
   */
  public boolean removeKmlNodeRefreshStatusChangedListener(KmlNodeRefreshStatusChangedListener listener) {
    return ListenerRunner.removeListener(mKmlNodeRefreshStatusChangedListenerRunners, listener);
  }

  /**
   * Adds a {@link KmlNodeBalloonVisibilityChangedListener} to listen for a change in the node's balloon visibility.
   *
   * @param listener to add to the KmlDataset.
   * @throws NullPointerException if {@code listener} is {@code null}.
   */
  public void addKmlNodeBalloonVisibilityChangedListener(KmlNodeBalloonVisibilityChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mKmlNodeBalloonVisibilityChangedListenerRunners.add(
            new ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent>(listener) {
      @Override
      protected void onRun(KmlNodeBalloonVisibilityChangedEvent event) {
        listener.kmlNodeBalloonVisibilityChanged(event);
      }
    });
  }

  /**
   * Removes a previously added {@link KmlNodeBalloonVisibilityChangedListener} from listening for a change in the
   * node's balloon visibility.
   *
   * @param listener to remove from the KmlDataset.
   * @return true if the listener has been removed, false if it wasn't previously added or was already removed.
   */
  public boolean removeKmlNodeBalloonVisibilityChangedListener(KmlNodeBalloonVisibilityChangedListener listener) {
    return ListenerRunner.removeListener(mKmlNodeBalloonVisibilityChangedListenerRunners, listener);
  }

  /**
   * Returns the internal CoreKMLDataset object.
   *
   * @return the internal CoreKMLDataset object.
   */
  public CoreKMLDataset getInternal() {
    return mCoreKMLDataset;
  }

  /**
   * Returns the JavaFX compatible KmlDataset object for the given internal object. The wrapper cache ensures that
   * the same internal object always maps to the same KmlDataset.
   *
   * @param coreKMLDataset internal CoreKMLDataset object to create the JavaFX compatible KmlDataset from.
   * @return the JavaFX compatible KmlDataset, or null if {@code coreKMLDataset} is null.
   */
  public static KmlDataset createFromInternal(CoreKMLDataset coreKMLDataset) {
    // A null argument returns null without touching the cache.
    return coreKMLDataset == null ? null : WRAPPER_CACHE.getWrapper(coreKMLDataset);
  }

  /*
   * BEGIN LOADABLE IMPLEMENTATION
   */

  /**
   * Returns the LoadStatus of the Loadable.
   *
   * @return the LoadStatus of the Loadable.
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the error found during load of the Loadable.
   *
   * @return the error found during load of the Loadable.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential credential) {
    // Only stored here. Requests raised by the internal dataset go through onRequestRequired,
    // which passes this resource to the handler.
    mCredential = credential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the remote URI of the KML dataset as a String.
   *
   * @return the remote URI of the KML dataset as a String.
   */
  @Override
  public String getUri() {
    return mCoreKMLDataset.getURI();
  }

  /**
   * Executes a request raised by the internal dataset, using this resource's credential and configuration.
   *
   * @param request the internal request to execute.
   */
  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }
}
