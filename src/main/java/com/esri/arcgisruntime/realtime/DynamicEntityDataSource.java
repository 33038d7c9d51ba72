package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreConnectionRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDisconnectionRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationPurgedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationReceivedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityPurgedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityReceivedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLoadRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.PlatformUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;

/**
 * A data source that provides access to dynamic entities.
 * This is the base class for data sources that access dynamic entities.
 */
public abstract class DynamicEntityDataSource implements Loadable, RemoteResource {

    /**
     * The core object backs every getter, setter and async call in this class, and it drives all
     * callbacks registered in the constructor.
     */
    private final CoreDynamicEntityDataSource mCoreDynamicEntityDataSource;
    private final LoadableImpl mLoadableInner;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    /**
     * Copy-on-write lists let core callbacks iterate while listeners are added or removed on other
     * threads, without locking.
     */
    private final List<ListenerRunner<DynamicEntityObservationReceivedListener, DynamicEntityObservationReceivedEvent>>
            mDynamicEntityObservationReceivedListenerRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<DynamicEntityObservationPurgedListener, DynamicEntityObservationPurgedEvent>>
            mDynamicEntityObservationPurgedListenerRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<DynamicEntityPurgedListener, DynamicEntityPurgedEvent>>
            mDynamicEntityPurgedListenerRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<DynamicEntityReceivedListener, DynamicEntityReceivedEvent>>
            mDynamicEntityReceivedListenerRunners = new CopyOnWriteArrayList<>();

    /**
     * The callbacks are kept in fields so the same instances that are registered with the core
     * stay referenced by this object for its whole lifetime.
     */
    private final CoreConnectionRequestedCallbackListener mConnectionRequestedCallbackListener =
            this::onConnectionRequested;
    private final CoreConnectionStatusChangedCallbackListener mConnectionStatusChangedCallbackListener =
            this::onConnectionStatusChanged;
    private final CoreDisconnectionRequestedCallbackListener mDisconnectionRequestedCallbackListener =
            this::onDisconnectionRequested;
    private final CoreDynamicEntityObservationPurgedCallbackListener mDynamicEntityObservationPurgedCallbackListener =
            this::onDynamicEntityObservationPurged;
    private final CoreDynamicEntityObservationReceivedCallbackListener
            mDynamicEntityObservationReceivedCallbackListener = this::onDynamicEntityObservationReceived;
    private final CoreDynamicEntityPurgedCallbackListener mDynamicEntityPurgedCallbackListener =
            this::onDynamicEntityPurged;
    private final CoreDynamicEntityReceivedCallbackListener mDynamicEntityReceivedCallbackListener =
            this::onDynamicEntityReceived;
    private final CoreLoadRequestedCallbackListener mLoadRequestedCallbackListener =
            this::onLoadRequested;

    private ArcGISRuntimeException mConnectionError;
    private ObjectBinding<ConnectionStatus> mConnectionStatusObjectBinding;
    private ReadOnlyObjectWrapper<ConnectionStatus> mConnectionStatusProperty;
    private ObjectBinding<ArcGISRuntimeException> mConnectionErrorObjectBinding;
    private ReadOnlyObjectWrapper<ArcGISRuntimeException> mConnectionErrorProperty;
    private DoubleProperty mReconnectionIntervalProperty;
    private IntegerProperty mMaximumReconnectionAttemptsProperty;
    private DynamicEntityDataSourcePurgeOptions mPurgeOptions;
    private ReadOnlyObjectWrapper<DynamicEntityDataSourcePurgeOptions> mPurgeOptionsProperty;

    /**
     * Guards mConnectFuture, which is read and written from connect requests, disconnect requests
     * and future completion handlers, possibly on different threads.
     */
    private final Object mConnectFutureLock = new Object();
    /**
     * Non-null only while a subclass connect is pending.
     */
    private CompletableFuture<Void> mConnectFuture;

    /**
     * Hook run by the loadable helper when loading finishes. It does nothing here, and subclasses
     * override it to react.
     */
    protected void internalDoneLoadingListener() {

    }

    /**
     * Creates a new Dynamic Entity Data Source.
     */
    protected DynamicEntityDataSource() {
        this(new CoreDynamicEntityDataSource());
    }

    /**
     * Creates a new Dynamic Entity Data Source with the given Core Dynamic Entity Data Source instance.
     *
     * @param coreDynamicEntityDataSource to wrap in this instance
     */
    protected DynamicEntityDataSource(CoreDynamicEntityDataSource coreDynamicEntityDataSource) {
        mCoreDynamicEntityDataSource = coreDynamicEntityDataSource;
        // The loadable helper is created before the callbacks are registered, and it routes
        // request handling to onRequestRequired.
        mLoadableInner = new LoadableImpl(this, mCoreDynamicEntityDataSource, this::onRequestRequired);
        mLoadableInner.setDoneLoadingListenerInternal(this::internalDoneLoadingListener);

        // Each core event is wired to the matching handler below. Load requests reach
        // onLoadRequested, and connection events reach the connect and disconnect handlers.
        mCoreDynamicEntityDataSource.setConnectionRequestedEventCallback(mConnectionRequestedCallbackListener);
        mCoreDynamicEntityDataSource.setConnectionStatusChangedEventCallback(mConnectionStatusChangedCallbackListener);
        mCoreDynamicEntityDataSource.setDisconnectionRequestedEventCallback(mDisconnectionRequestedCallbackListener);
        mCoreDynamicEntityDataSource
                .setDynamicEntityObservationPurgedEventCallback(mDynamicEntityObservationPurgedCallbackListener);
        mCoreDynamicEntityDataSource
                .setDynamicEntityObservationReceivedEventCallback(mDynamicEntityObservationReceivedCallbackListener);
        mCoreDynamicEntityDataSource.setDynamicEntityPurgedEventCallback(mDynamicEntityPurgedCallbackListener);
        mCoreDynamicEntityDataSource.setDynamicEntityReceivedEventCallback(mDynamicEntityReceivedCallbackListener);
        mCoreDynamicEntityDataSource.setLoadRequestedEventCallback(mLoadRequestedCallbackListener);

    }

    /**
     * Returns a read-only property for the connection error.
     *
     * @return the read-only property for the connection error
     */
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> connectionErrorProperty() {
        if (mConnectionErrorProperty == null) {
            // The binding recomputes lazily from the core after onConnectionStatusChanged
            // invalidates it. Between invalidations, get() returns the cached converted error.
            mConnectionErrorObjectBinding = new ObjectBinding<ArcGISRuntimeException>() {
                @Override
                protected ArcGISRuntimeException computeValue() {
                    return ArcGISRuntimeException.createFromInternal(mCoreDynamicEntityDataSource.getConnectionError());
                }
            };
            mConnectionErrorProperty = new ReadOnlyObjectWrapper<ArcGISRuntimeException>() {

                // Core callbacks can arrive on non-FX threads, so change notifications are
                // re-posted to the JavaFX application thread, where UI listeners expect them.
                @Override
                protected void fireValueChangedEvent() {
                    PlatformUtil.runOnFxApplicationThread(() -> {
                        super.fireValueChangedEvent();
                    });
                }
            };

            // Once the property exists, getConnectionError reads it instead of mConnectionError,
            // so both views return the same value.
            mConnectionErrorProperty.bind(mConnectionErrorObjectBinding);
        }
        return mConnectionErrorProperty.getReadOnlyProperty();
    }

    /**
     * Returns the connection error.
     *
     * @return the connection error
     */
    public final ArcGISRuntimeException getConnectionError() {
        // Without the property, the converted error is cached in mConnectionError. The cache is
        // cleared on every status change and on every setConnectionStatusAndError call, so the
        // next read fetches it from the core again.
        if (mConnectionErrorProperty == null) {
            if (mConnectionError == null) {
                mConnectionError = ArcGISRuntimeException.createFromInternal(mCoreDynamicEntityDataSource.getConnectionError());
            }
            return mConnectionError;
        } else {
            return mConnectionErrorProperty.get();
        }
    }

    /**
     * Returns a read-only property that describes the connection status.
     *
     * @return the read-only property describing the connection status
     */
    public final ReadOnlyObjectProperty<ConnectionStatus> connectionStatusProperty() {
        if (mConnectionStatusProperty == null) {
            // Recomputed from the core only after onConnectionStatusChanged invalidates it.
            mConnectionStatusObjectBinding = new ObjectBinding<ConnectionStatus>() {
                @Override
                protected ConnectionStatus computeValue() {
                    return CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntityDataSource.getConnectionStatus());
                }
            };

            mConnectionStatusProperty = new ReadOnlyObjectWrapper<ConnectionStatus>() {
                @Override
                protected void fireValueChangedEvent() {
                    // Status changes are fired from core callback threads, so notifications are
                    // moved to the JavaFX application thread.
                    PlatformUtil.runOnFxApplicationThread(() -> {
                        super.fireValueChangedEvent();
                    });
                }
            };
            mConnectionStatusProperty.bind(mConnectionStatusObjectBinding);
        }
        return mConnectionStatusProperty.getReadOnlyProperty();
    }

    /**
     * Returns a value that describes the connection status.
     *
     * @return a value describing the connection status
     */
    public final ConnectionStatus getConnectionStatus() {
        // Before the property exists, every call reads the core directly. Afterwards, it reads the
        // bound property, which follows the core through the invalidated binding.
        if (mConnectionStatusProperty == null) {
            return CoreTypeConverterUtil.convertToPublic(mCoreDynamicEntityDataSource.getConnectionStatus());
        } else {
            return mConnectionStatusProperty.get();
        }
    }

    /**
     * Returns a writable property that stores the maximum number of automatic reconnection attempts.
     *
     * @return a writable property that stores the maximum number of automatic reconnection attempts
     * @see #reconnectionIntervalProperty()
     */
    public final IntegerProperty maximumReconnectionAttemptsProperty() {
        if (mMaximumReconnectionAttemptsProperty == null) {
            // The initial value is read from the core before the field is assigned, so
            // getMaximumReconnectionAttempts still takes its core branch here. Every later set
            // pushes the new value to the core through invalidated().
            mMaximumReconnectionAttemptsProperty = new SimpleIntegerProperty(getMaximumReconnectionAttempts()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    mCoreDynamicEntityDataSource.setMaximumReconnectionAttempts(get());
                }
            };
        }
        return mMaximumReconnectionAttemptsProperty;
    }

    /**
     * Returns the maximum number of automatic reconnection attempts.
     *
     * @return the maximum number of automatic reconnection attempts
     * @see #maximumReconnectionAttemptsProperty()
     */
    public final int getMaximumReconnectionAttempts() {
        // Once the property exists, it is the single access path, so values set through it and
        // through this getter cannot diverge.
        if (mMaximumReconnectionAttemptsProperty != null) {
            return mMaximumReconnectionAttemptsProperty.get();
        }
        return mCoreDynamicEntityDataSource.getMaximumReconnectionAttempts();
    }

    /**
     * Sets the maximum number of automatic reconnection attempts.
     *
     * @param maximumReconnectionAttempts the maximum number of automatic reconnection attempts
     * @see #maximumReconnectionAttemptsProperty()
     */
    public final void setMaximumReconnectionAttempts(int maximumReconnectionAttempts) {
        // Setting through the property lets its invalidated() forward the value to the core and
        // notify property listeners. Writing the core directly here would leave the property
        // stale.
        if (mMaximumReconnectionAttemptsProperty != null) {
            mMaximumReconnectionAttemptsProperty.set(maximumReconnectionAttempts);
        } else {
            mCoreDynamicEntityDataSource.setMaximumReconnectionAttempts(maximumReconnectionAttempts);
        }
    }

    /**
     * Returns a read-only property that stores the purge options.
     *
     * @return the property that wraps the purge options
     * @see #getPurgeOptions()
     */
    public final ReadOnlyObjectProperty<DynamicEntityDataSourcePurgeOptions> purgeOptionsProperty() {
        if (mPurgeOptionsProperty == null) {
            // The wrapper starts with the options read at this moment. Nothing in this class sets
            // it again.
            mPurgeOptionsProperty = new ReadOnlyObjectWrapper<>(getPurgeOptions());
        }

        return mPurgeOptionsProperty.getReadOnlyProperty();
    }

    /**
     * Returns the purge options.
     *
     * @return the purge options
     * @see #purgeOptionsProperty()
     */
    public final DynamicEntityDataSourcePurgeOptions getPurgeOptions() {
        // Without the property, the converted options are cached in mPurgeOptions after the first
        // read from the core.
        if (mPurgeOptionsProperty == null) {
            if (mPurgeOptions == null) {
                mPurgeOptions = DynamicEntityDataSourcePurgeOptions.createFromInternal(mCoreDynamicEntityDataSource.getPurgeOptions());
            }
            return mPurgeOptions;
        } else {
            return mPurgeOptionsProperty.get();
        }
    }

    /**
     * Returns a writable property that stores the time interval between reconnect attempts.
     *
     * @return the writable property that stores the time interval between reconnect attempts
     * @see #maximumReconnectionAttemptsProperty()
     */
    public final DoubleProperty reconnectionIntervalProperty() {
        if (mReconnectionIntervalProperty == null) {
            // Seeded from the core, and every change is forwarded back to the core through
            // invalidated().
            mReconnectionIntervalProperty = new SimpleDoubleProperty(
                    mCoreDynamicEntityDataSource.getReconnectionInterval()) {
                @Override
                protected void invalidated() {
                    super.invalidated();
                    mCoreDynamicEntityDataSource.setReconnectionInterval(get());
                }
            };
        }
        return mReconnectionIntervalProperty;
    }

    /**
     * Returns the time interval between reconnect attempts.
     *
     * @return the time interval between reconnect attempts
     * @see #reconnectionIntervalProperty()
     */
    public final double getReconnectionInterval() {
        // Once the property exists, it is the only source for this value, which keeps the getter
        // consistent with listeners of the property.
        if (mReconnectionIntervalProperty != null) {
            return mReconnectionIntervalProperty.get();
        }
        return mCoreDynamicEntityDataSource.getReconnectionInterval();
    }

    /**
     * Sets the time interval between reconnect attempts.
     *
     * @param reconnectionInterval the time interval between reconnect attempts
     * @see #reconnectionIntervalProperty()
     */
    public final void setReconnectionInterval(double reconnectionInterval) {
        // Routing through the property means its invalidated() updates the core and listeners are
        // notified. The core is written directly only when no property has been created yet.
        if (mReconnectionIntervalProperty != null) {
            mReconnectionIntervalProperty.set(reconnectionInterval);
        } else {
            mCoreDynamicEntityDataSource.setReconnectionInterval(reconnectionInterval);
        }
    }

    /**
     * Returns the internal implementation.
     *
     * @return the internal implementation
     */
    public CoreDynamicEntityDataSource getInternal() {
        return mCoreDynamicEntityDataSource;
    }

    /**
     * Adds an entity observation to this data source, made of a geometry and attribute fields.
     *
     * @param geometry   the geometry of the observation; may be {@code null}
     * @param attributes the attributes; keys are field names; values are field values; may be {@code null}
     */
    protected final void addObservation(Geometry geometry, Map<String, Object> attributes) {
        // Null geometry or null attributes are passed to the core as null rather than converted.
        // The attribute map is converted with String keys and Object values.
        mCoreDynamicEntityDataSource.addObservation(
                geometry == null ? null : geometry.getInternal(),
                attributes == null ? null : CoreCollectionTypeConverterUtil.convertToInternal(attributes, String.class, Object.class)
        );
    }

    /**
     * Instructs the data source to connect to its external data source.
     *
     * @return a future for waiting on the result
     * @see #connectionStatusProperty()
     */
    public final ListenableFuture<Void> connectAsync() {
        // The core task yields no result, so convertElement returns null and the future completes
        // as Void.
        return new CoreTaskListenableFuture<Void>(mCoreDynamicEntityDataSource.connectAsync()) {
            @Override
            protected Void convertElement(CoreElement coreElement) {
                // nothing to wrap
                return null;
            }
        };
    }

    /**
     * Deletes all dynamic entities with the given entity ID.
     *
     * @param entityId ID of the entity to delete; must not be {@code null}
     * @return a future for waiting on the result
     * @throws NullPointerException {@code entityId} is {@code null}
     */
    public final ListenableFuture<Void> deleteEntityAsync(String entityId) {
        // Checked before the core is called, so a null ID fails fast with a NullPointerException
        // and no task is started.
        Objects.requireNonNull(entityId, Check.nullMessage("entityId"));

        return new CoreTaskListenableFuture<Void>(mCoreDynamicEntityDataSource.deleteEntityAsync(entityId)) {
            @Override
            protected Void convertElement(CoreElement coreElement) {
                // nothing to wrap
                return null;
            }
        };
    }

    /**
     * Disconnects this data source from its external source.
     * Once the data source is disconnected, a call to {@link #connectAsync()} is required to connect again.
     *
     * @return a future for waiting on the result
     */
    public final ListenableFuture<Void> disconnectAsync() {
        return new CoreTaskListenableFuture<Void>(mCoreDynamicEntityDataSource.disconnectAsync()) {
            @Override
            protected Void convertElement(CoreElement coreElement) {
                // nothing to wrap
                return null;
            }
        };
    }

    /**
     * Provides access to the underlying connection request logic in subclasses.
     *
     * @return a future; the sub-class should complete it to indicate success or complete it exceptionally to
     * report an error; {@code null} if no custom connection logic is needed
     */
    protected abstract CompletableFuture<Void> onConnectAsync();

    /**
     * Provides access to the underlying disconnect request logic in subclasses.
     *
     * @return a future; the sub-class should complete it to indicate success or complete it exceptionally to
     * report an error; {@code null} if no custom disconnection logic is needed
     */
    protected abstract CompletableFuture<Void> onDisconnectAsync();

    /**
     * Provides access to the underlying data source load logic in subclasses.
     *
     * @return a future that returns the load info
     */
    protected abstract CompletableFuture<DynamicEntityDataSourceInfo> onLoadAsync();

    /**
     * Deletes all dynamic entities in this data source.
     *
     * @return a future for waiting on the result
     */
    public final ListenableFuture<Void> purgeAllAsync() {
        return new CoreTaskListenableFuture<Void>(mCoreDynamicEntityDataSource.purgeAllAsync()) {
            @Override
            protected Void convertElement(CoreElement coreElement) {
                // nothing to wrap
                return null;
            }
        };
    }

    /**
     * Sets the connection status to failed, and sets an error for the failure.
     *
     * @param error     the error to set
     * @param reconnect whether to reconnect or not after the failure
     * @throws NullPointerException {@code error} is {@code null}
     */
    protected final void setConnectionFailed(Throwable error, boolean reconnect) {
        // A failure always needs an error, unlike the general setter, where the error may be null.
        Objects.requireNonNull(error, Check.nullMessage("error"));
        setConnectionStatusAndError(ConnectionStatus.FAILED, error, reconnect);
    }

    /**
     * Sets the connection status and an error for the failure, if any. Whether a reconnect is attempted is
     * determined by the {@code reconnect} parameter.
     *
     * @param status           the new connection status
     * @param userDefinedError the error to set if applicable
     * @param reconnect        whether to reconnect or not in case of a failure
     * @throws NullPointerException {@code status} is {@code null}
     */
    protected final void setConnectionStatusAndError(ConnectionStatus status, Throwable userDefinedError, boolean reconnect) {
        Objects.requireNonNull(status, Check.nullMessage("status"));
        // Clearing the cached error after informing the core means the next getConnectionError
        // without a property fetches the new error.
        mCoreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(
                CoreTypeConverterUtil.convertToInternal(status), userDefinedError, reconnect);

        mConnectionError = null;
    }

    /**
     * Sets the connection status, a status code and an error for the failure, if any.
     *
     * @param status           the new connection status
     * @param statusCode       the status code for the failure
     * @param userDefinedError the error to set if applicable
     * @throws NullPointerException {@code status} is {@code null}
     */
    protected final void setConnectionStatusAndError(ConnectionStatus status, int statusCode, Throwable userDefinedError) {
        Objects.requireNonNull(status, Check.nullMessage("status"));
        // This overload passes a status code and no reconnect flag to the core. The cached error
        // is cleared afterwards as well.
        mCoreDynamicEntityDataSource.setConnectionStatusAndError(CoreTypeConverterUtil.convertToInternal(status),
                statusCode, userDefinedError);

        mConnectionError = null;
    }

    /**
     * Called when a connection is requested in order to drive the underlying connection logic in
     * sub-classes. Don't call this explicitly, instead use {@link #connectAsync()} to trigger the event.
     */
    protected void onConnectionRequested() {
        // The lock is held while the subclass starts connecting, so a disconnect request cannot
        // read mConnectFuture between its assignment and the registration of the completion
        // handler. If onConnectAsync returns a future that is already complete, the handler runs
        // at once on this thread. It takes the same lock again, which works because Java monitors
        // are reentrant, and clears the field before this block exits.
        synchronized (mConnectFutureLock) {
            mConnectFuture = onConnectAsync();
            // if this data source doesn't need custom logic to connect, nothing to do
            if (mConnectFuture != null) {
                // Success reports CONNECTED and any other outcome reports FAILED with the
                // throwable. Reconnection is requested for every failure except a
                // CancellationException, which is how onDisconnectionRequested cancels a pending
                // connect. Any other exception type from the subclass will make the core try to
                // reconnect.
                mConnectFuture.whenComplete((unused, throwable) -> {
                    // tell the core that the connection has been established, we always try to reconnect in case of failure unless the user
                    // cancelled the ongoing request by calling on disconnect
                    mCoreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(throwable == null ?
                        CoreConnectionStatus.CONNECTED :
                        CoreConnectionStatus.FAILED, throwable, !(throwable instanceof CancellationException));

                    // The handler may run on whatever thread completes the future, so it clears
                    // the field under the lock. After this, a later disconnect request takes the
                    // normal onDisconnectAsync path instead of cancelling.
                    synchronized (mConnectFutureLock) {
                        // this future has been completed now, so set to null, can't be re-used
                        mConnectFuture = null;
                    }
                });
            }
        }
    }

    /**
     * Invoked by JNI whenever the connection status is changed, so that the status and error properties are
     * recomputed.
     *
     * @param status the new connection status
     */
    private void onConnectionStatusChanged(CoreConnectionStatus status) {
        // Dropping the cache and invalidating both bindings makes the next read recompute from the
        // core. Bindings that were never created are skipped.
        mConnectionError = null;
        if (mConnectionStatusObjectBinding != null) {
            mConnectionStatusObjectBinding.invalidate();
        }
        if (mConnectionErrorObjectBinding != null) {
            mConnectionErrorObjectBinding.invalidate();
        }
    }

    /**
     * Called when the disconnection is requested in order to drive the underlying disconnection logic in derived
     * sub-classes. Don't call this explicitly, instead use {@link #disconnectAsync()} to trigger the event.
     */
    protected void onDisconnectionRequested() {
        // Only the check and the cancel are done under the lock. onDisconnectAsync runs after the
        // lock is released, so subclass disconnect logic never runs while holding
        // mConnectFutureLock.
        synchronized (mConnectFutureLock) {
            // While a connect is pending, a disconnect only cancels it and never calls
            // onDisconnectAsync. The connect handler then reports FAILED with the
            // CancellationException and no reconnect. If the future has already completed,
            // completeExceptionally has no effect and nothing is reported here.
            if (mConnectFuture != null) {
                // a connect attempt is still in progress: cancel it by completing its future with a
                // CancellationException instead of disconnecting
                mConnectFuture.completeExceptionally(new CancellationException("User cancelled"));
                return;
            }
        }
        CompletableFuture<Void> future = onDisconnectAsync();
        // if this data source doesn't need custom logic to disconnect, nothing to do
        if (future != null) {
            // The reconnect flag is always false, so a failed disconnect reports FAILED without
            // the core retrying the connection.
            future.whenComplete((unused, throwable) -> {
                // tell the core that the disconnection has been completed
                // don't reconnect after a user-requested disconnect
                mCoreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(throwable == null ?
                        CoreConnectionStatus.DISCONNECTED :
                        CoreConnectionStatus.FAILED, throwable, false);
            });
        }
    }

    /**
     * Adds a listener for when a dynamic entity observation is purged from this data source.
     *
     * @param listener to add
     * @throws NullPointerException if the listener is {@code null}
     */
    public final void addDynamicEntityObservationPurgedListener(
            DynamicEntityObservationPurgedListener listener) {
        Objects.requireNonNull(listener, Check.nullMessage("listener"));

        mDynamicEntityObservationPurgedListenerRunners.add(
                new ListenerRunner<DynamicEntityObservationPurgedListener, DynamicEntityObservationPurgedEvent>(listener) {
                    @Override
                    protected void onRun(DynamicEntityObservationPurgedEvent event) {
                        listener.onDynamicEntityDataSourceDynamicEntityObservationPurged(event);
                    }
                });
    }

    /**
     * Removes a listener.
     *
     * @param listener to remove. If {@code null} nothing will happen
     * @return true if successfully removed
     */
    public final boolean removeDynamicEntityObservationPurgedListener(
            DynamicEntityObservationPurgedListener listener) {
        return ListenerRunner.removeListener(mDynamicEntityObservationPurgedListenerRunners, listener);
    }

    /**
     * Invoked by JNI whenever a dynamic entity observation is purged from the data source.
     *
     * @param info the observation info that has been purged
     */
    private void onDynamicEntityObservationPurged(CoreDynamicEntityObservationInfo info) {
        // Ownership of the native info object: with listeners, it is wrapped by createFromInternal
        // and handed to the event. With none, it is disposed here, because nothing else in this
        // class keeps a reference to it.
        if (!mDynamicEntityObservationPurgedListenerRunners.isEmpty()) {
            DynamicEntityObservationInfo obj = DynamicEntityObservationInfo.createFromInternal(info);
            DynamicEntityObservationPurgedEvent event = new DynamicEntityObservationPurgedEvent(this, obj);
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed by
            // a callback do not affect this dispatch. Every runner receives the same event
            // instance.
            for (ListenerRunner<DynamicEntityObservationPurgedListener, DynamicEntityObservationPurgedEvent> runner : mDynamicEntityObservationPurgedListenerRunners) {
                runner.run(event);
            }
        } else {
            info.dispose();
        }
    }

    /**
     * Adds a listener for when a data source receives a dynamic entity observation.
     *
     * @param listener to add
     * @throws NullPointerException if the listener is {@code null}
     */
    public final void addDynamicEntityObservationReceivedListener(
            DynamicEntityObservationReceivedListener listener) {
        Objects.requireNonNull(listener, Check.nullMessage("listener"));

        mDynamicEntityObservationReceivedListenerRunners.add(
                new ListenerRunner<DynamicEntityObservationReceivedListener, DynamicEntityObservationReceivedEvent>(listener) {
                    @Override
                    public void onRun(DynamicEntityObservationReceivedEvent event) {
                        listener.onDynamicEntityObservationReceived(event);
                    }
                });
    }

    /**
     * Removes a listener.
     *
     * @param listener to remove. If {@code null} nothing will happen
     * @return true if successfully removed
     */
    public final boolean removeDynamicEntityObservationReceivedListener(
            DynamicEntityObservationReceivedListener listener) {
        return ListenerRunner.removeListener(mDynamicEntityObservationReceivedListenerRunners, listener);
    }

    /**
     * Invoked by JNI whenever a dynamic entity observation is received from the data source.
     *
     * @param info the observation info that has been received
     */
    private void onDynamicEntityObservationReceived(CoreDynamicEntityObservationInfo info) {
        // Same ownership rule as for purged observations: wrap and dispatch when anyone is
        // listening, otherwise dispose the native info immediately.
        if (!mDynamicEntityObservationReceivedListenerRunners.isEmpty()) {
            DynamicEntityObservationInfo obj = DynamicEntityObservationInfo.createFromInternal(info);
            DynamicEntityObservationReceivedEvent event = new DynamicEntityObservationReceivedEvent(this, obj);
            for (ListenerRunner<DynamicEntityObservationReceivedListener, DynamicEntityObservationReceivedEvent> runner : mDynamicEntityObservationReceivedListenerRunners) {
                runner.run(event);
            }
        } else {
            info.dispose();
        }
    }

    /**
     * Adds a listener for when a dynamic entity is purged from this data source.
     *
     * @param listener to add
     * @throws NullPointerException if the listener is {@code null}
     */
    public final void addDynamicEntityPurgedListener(DynamicEntityPurgedListener listener) {
        Objects.requireNonNull(listener, Check.nullMessage("listener"));

        mDynamicEntityPurgedListenerRunners.add(
                new ListenerRunner<DynamicEntityPurgedListener, DynamicEntityPurgedEvent>(listener) {
                    @Override
                    protected void onRun(DynamicEntityPurgedEvent event) {
                        listener.onDynamicEntityDataSourceDynamicEntityPurged(event);
                    }
                });
    }

    /**
     * Removes a listener.
     *
     * @param listener to remove. If {@code null} nothing will happen
     * @return {@code true} if successfully removed
     */
    public final boolean removeDynamicEntityPurgedListener(DynamicEntityPurgedListener listener) {
        return ListenerRunner.removeListener(mDynamicEntityPurgedListenerRunners, listener);
    }

    /**
     * Invoked by JNI whenever a dynamic entity is purged from this data source.
     *
     * @param info the dynamic entity info
     */
    private void onDynamicEntityPurged(CoreDynamicEntityInfo info) {
        // Same ownership rule: the native entity info is either wrapped for the event or disposed
        // here when no listener is registered.
        if (!mDynamicEntityPurgedListenerRunners.isEmpty()) {
            DynamicEntityInfo obj = DynamicEntityInfo.createFromInternal(info);
            DynamicEntityPurgedEvent event = new DynamicEntityPurgedEvent(this, obj);
            for (ListenerRunner<DynamicEntityPurgedListener, DynamicEntityPurgedEvent> runner : mDynamicEntityPurgedListenerRunners) {
                runner.run(event);
            }
        } else {
            info.dispose();
        }
    }

    /**
     * Adds a listener for when a data source receives a dynamic entity. A {@link DynamicEntityReceivedEvent}
     * is fired for each dynamic entity that is received.
     *
     * @param listener to add
     * @throws NullPointerException if the listener is {@code null}
     */
    public final void addDynamicEntityReceivedListener(DynamicEntityReceivedListener listener) {
        Objects.requireNonNull(listener, Check.nullMessage("listener"));

        mDynamicEntityReceivedListenerRunners.add(
                new ListenerRunner<DynamicEntityReceivedListener, DynamicEntityReceivedEvent>(listener) {
                    @Override
                    protected void onRun(DynamicEntityReceivedEvent event) {
                        listener.onDynamicEntityDataSourceDynamicEntityReceived(event);
                    }
                });
    }

    /**
     * Removes a listener.
     *
     * @param listener to remove. If {@code null} nothing will happen
     * @return {@code true} if successfully removed
     */
    public final boolean removeDynamicEntityReceivedListener(DynamicEntityReceivedListener listener) {
        return ListenerRunner.removeListener(mDynamicEntityReceivedListenerRunners, listener);
    }

    /**
     * Invoked by JNI whenever a dynamic entity is received from the data source.
     *
     * @param info the dynamic entity info
     */
    private void onDynamicEntityReceived(CoreDynamicEntityInfo info) {
        // Same ownership rule: the native entity info is either wrapped for the event or disposed
        // here when no listener is registered.
        if (!mDynamicEntityReceivedListenerRunners.isEmpty()) {
            DynamicEntityInfo obj = DynamicEntityInfo.createFromInternal(info);
            DynamicEntityReceivedEvent event = new DynamicEntityReceivedEvent(this, obj);
            for (ListenerRunner<DynamicEntityReceivedListener, DynamicEntityReceivedEvent> runner : mDynamicEntityReceivedListenerRunners) {
                runner.run(event);
            }
        } else {
            info.dispose();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addDoneLoadingListener(Runnable runner) {
        mLoadableInner.addDoneLoadingListener(runner);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean removeDoneLoadingListener(Runnable runner) {
        return mLoadableInner.removeDoneLoadingListener(runner);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Returns the read only property for the {@link LoadStatus}.
     *
     * @return the load status property
     */
    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    /**
     * Returns the read-only property for the load {@link ArcGISRuntimeException error}, if any.
     *
     * @return the read-only error property
     */
    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * Invoked by JNI when a load is requested; runs the sub-class load logic and passes its result to the core.
     */
    private void onLoadRequested() {
        // Subclass load logic runs once per core load request. A null future means the subclass
        // reports nothing back.
        CompletableFuture<DynamicEntityDataSourceInfo> future = onLoadAsync();

        // if the data source does not implement any custom logic to load, there is nothing to do here.
        if (future != null) {
            // The info and the throwable are passed to the core together. A null info is sent as
            // null, for example when loading failed.
            future.whenComplete((dynamicEntityDataSourceInfo, throwable) -> {
                mCoreDynamicEntityDataSource.setLoadInfoAndError(
                        dynamicEntityDataSourceInfo != null ? dynamicEntityDataSourceInfo.getInternal() : null, throwable);
            });
        }
    }

    /**
     * The base class handles no requests. Any subclass that is handed requests through the
     * loadable helper must override this, or the request fails with UnsupportedOperationException.
     */
    protected void onRequestRequired(CoreRequest request) {
        throw new UnsupportedOperationException();
    }


    /**
     * Returns the credential used when accessing the resource.
     *
     * @return credentials
     */
    @Override
    public final Credential getCredential() {
        return mCredential;
    }

    /**
     * Sets the credential required when accessing the resource.
     *
     * @param credential to the resource
     */
    @Override
    public final void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Sets the RequestConfiguration for this remote resource.
     */
    @Override
    public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Returns the current RequestConfiguration for this remote resource.
     */
    @Override
    public final RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * An event describing a Dynamic Entity Observation that was received.
     */
    public static final class DynamicEntityObservationReceivedEvent extends EventObject {
        private static final long serialVersionUID = 1L;
        private final DynamicEntityDataSource mSource;
        private final DynamicEntityObservationInfo mDynamicEntityObservationInfo;

        public DynamicEntityObservationReceivedEvent(DynamicEntityDataSource source,
                                                     DynamicEntityObservationInfo dynamicEntityObservationInfo) {
            // The source is stored again in a typed field so getSource can return
            // DynamicEntityDataSource without a cast.
            super(source);
            mSource = source;
            mDynamicEntityObservationInfo = dynamicEntityObservationInfo;
        }

        @Override
        public DynamicEntityDataSource getSource() {
            return mSource;
        }

        /**
         * Returns the Dynamic Entity Observation information
         *
         * @return Dynamic Entity Observation information
         */
        public DynamicEntityObservationInfo getDynamicEntityObservationInfo() {
            return mDynamicEntityObservationInfo;
        }
    }

    /**
     * An interface to receive notifications when a dynamic entity observation is received.
     */
    public interface DynamicEntityObservationReceivedListener {
        /**
         * Called after a Dynamic Entity Observation is received.
         *
         * @param event {@link DynamicEntityObservationReceivedEvent}
         */
        void onDynamicEntityObservationReceived(DynamicEntityObservationReceivedEvent event);
    }

    /**
     * An interface to receive notifications when a dynamic entity is purged.
     */
    public interface DynamicEntityPurgedListener {
        /**
         * Called after a Dynamic Entity is purged.
         *
         * @param event {@link DynamicEntityPurgedEvent}
         */
        void onDynamicEntityDataSourceDynamicEntityPurged(DynamicEntityPurgedEvent event);
    }

    /**
     * An event describing a Dynamic Entity that was purged.
     */
    public static final class DynamicEntityPurgedEvent extends EventObject {
        private static final long serialVersionUID = 1L;
        private final DynamicEntityDataSource mSource;
        private final DynamicEntityInfo mDynamicEntityInfo;

        public DynamicEntityPurgedEvent(DynamicEntityDataSource source, DynamicEntityInfo dynamicEntityInfo) {
            // The source is kept with its concrete type so getSource needs no cast.
            super(source);
            mSource = source;
            mDynamicEntityInfo = dynamicEntityInfo;
        }

        @Override
        public DynamicEntityDataSource getSource() {
            return mSource;
        }

        /**
         * Returns the Dynamic Entity information
         *
         * @return Dynamic Entity information
         */
        public DynamicEntityInfo getDynamicEntityInfo() {
            return mDynamicEntityInfo;
        }
    }

    /**
     * An event describing a Dynamic Entity Observation that was purged.
     */
    public static final class DynamicEntityObservationPurgedEvent extends EventObject {
        private static final long serialVersionUID = 1L;
        private final DynamicEntityDataSource mSource;
        private final DynamicEntityObservationInfo mDynamicEntityObservationInfo;

        public DynamicEntityObservationPurgedEvent(DynamicEntityDataSource source,
                                                     DynamicEntityObservationInfo dynamicEntityObservationInfo) {
            // The source is kept with its concrete type so getSource needs no cast.
            super(source);
            mSource = source;
            mDynamicEntityObservationInfo = dynamicEntityObservationInfo;
        }

        @Override
        public DynamicEntityDataSource getSource() {
            return mSource;
        }

        /**
         * Returns the Dynamic Entity Observation information
         *
         * @return Dynamic Entity Observation information
         */
        public DynamicEntityObservationInfo getDynamicEntityObservationInfo() {
            return mDynamicEntityObservationInfo;
        }
    }

    /**
     * An interface to receive notifications when a Dynamic Entity Observation is purged.
     */
    public interface DynamicEntityObservationPurgedListener {
        /**
         * Called after a Dynamic Entity Observation is purged.
         *
         * @param event {@link DynamicEntityObservationPurgedEvent}
         */
        void onDynamicEntityDataSourceDynamicEntityObservationPurged(DynamicEntityObservationPurgedEvent event);
    }

    /**
     * An event describing a Dynamic Entity that was received.
     */
    public static final class DynamicEntityReceivedEvent extends EventObject {
        private static final long serialVersionUID = 1L;
        private final DynamicEntityDataSource mSource;
        private final DynamicEntityInfo mDynamicEntityInfo;

        public DynamicEntityReceivedEvent(DynamicEntityDataSource source, DynamicEntityInfo dynamicEntityInfo) {
            // The source is kept with its concrete type so getSource needs no cast.
            super(source);
            mSource = source;
            mDynamicEntityInfo = dynamicEntityInfo;
        }

        @Override
        public DynamicEntityDataSource getSource() {
            return mSource;
        }

        /**
         * Returns the Dynamic Entity information
         *
         * @return Dynamic Entity information
         */
        public DynamicEntityInfo getDynamicEntityInfo() {
            return mDynamicEntityInfo;
        }
    }

    /**
     * An interface to receive notifications when a Dynamic Entity is received.
     */
    public interface DynamicEntityReceivedListener {
        /**
         * Called after a Dynamic Entity is received.
         *
         * @param event {@link DynamicEntityReceivedEvent}
         */
        void onDynamicEntityDataSourceDynamicEntityReceived(DynamicEntityReceivedEvent event);
    }

}
