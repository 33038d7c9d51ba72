/*
 * Wraps a native dynamic entity data source in a Java object that holds its handle. Property
 * reads, setters, load and connection actions and asynchronous tasks are forwarded to static
 * native methods keyed by that handle. Native events reach listeners through eleven callback
 * slots, each pairing a native registration id with a weak reference to a Java listener, and each
 * slot is filled and cleared by a matched set and dispose method. Event methods that receive
 * native handles wrap them and either pass them to the live listener or dispose them at once. The
 * peer is released by dispose or by the finalizer; callback registrations are torn down first, and
 * the native handle is freed at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance owns one native handle from creation until disposeInner sets it to 0.
 * CoreArcGISStreamService is assignable to this type, and createFromHandle returns it when the
 * native object reports that type.
 */
public class CoreDynamicEntityDataSource implements CoreInstanceId, CoreLoadable, CoreRemoteResource {

    static {
        // Make sure the runtime environment and its native library are initialized before any native call.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create new Java wrapper using native handle passed in.
     *
     * @param handle Native handle.
     * @return New CoreDynamicEntityDataSource constructed from native handle passed in.
     */
    public static CoreDynamicEntityDataSource createFromHandle(long handle) {
        // Picks a wrapper by the native object's reported type, so the caller gets the most
        // specific Java class. A handle of 0 skips the native type query and yields null.
        CoreDynamicEntityDataSource result = null;
        if ( handle != 0 ) {
            // The type is read straight from the raw handle before any wrapper exists, which is
            // why nativeGetObjectType is static and takes only the handle.
            CoreDynamicEntityDataSourceType type = CoreDynamicEntityDataSourceType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case ARCGISSTREAMSERVICE:
                    result = CoreArcGISStreamService.createCoreArcGISStreamServiceFromHandle(handle);
                    break;
                case DYNAMICENTITYDATASOURCE:
                    result = CoreDynamicEntityDataSource.createCoreDynamicEntityDataSourceFromHandle(handle);
                    break;
                default:
                    // Any type value other than the two cases ends here, so a nonzero handle
                    // always produces either a wrapper or an exception, never null.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        // Null is returned only for a handle of 0.
        return result;
    }

    /**
     * Create new Java wrapper for CoreDynamicEntityDataSource using native handle passed in.
     *
     * @param handle Native handle.
     * @return New CoreDynamicEntityDataSource constructed from native handle passed in.
     */
    public static CoreDynamicEntityDataSource createCoreDynamicEntityDataSourceFromHandle(long handle) {
        // Adopts an existing native handle instead of creating one, so the returned wrapper takes
        // over that object.
        CoreDynamicEntityDataSource result = null;
        if ( handle != 0 ) {
            // The no-argument constructor runs nativeCreate, so adopting a handle briefly creates
            // a second native object that is freed just below.
            result = new CoreDynamicEntityDataSource();
            // If constructor already allocated a handle, then free it.
            if ( result.getHandle() != 0 ) {
                nativeDestroy(result.getHandle());
            }
            // From here on, disposing or finalizing this wrapper destroys the passed handle, so
            // the caller must not destroy it separately.
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Internal only.
     */
    public CoreDynamicEntityDataSource() {
        // Create native resource and assign handle.
        setHandle(nativeCreate());
    }

    /**
     * Internal only.
     */
    public long getHandle() {
        // Returns 0 after disposal. Every method in this class passes this value to native code,
        // so calls made after dispose hand 0 to the native side.
        return mHandle;
    }

    /**
     * Gets the error that occurred during the last connection attempt.
     *
     * @return The error that occurred during the last connection attempt.
     */
    public CoreError getConnectionError() {
        // Nothing is cached. Each call asks the native side for the current error handle and wraps
        // it.
        return CoreError.createCoreErrorFromHandle(nativeGetConnectionError(getHandle()));
    }

    /**
     * Gets the Connection status of the DataSource.
     *
     * @return The Connection status.
     */
    public CoreConnectionStatus getConnectionStatus() {
        // The native side returns an int code, which fromValue maps to the enum.
        return CoreConnectionStatus.fromValue(nativeGetConnectionStatus(getHandle()));
    }

    /**
     * Gets the instance id of this loadable.
     *
     * @return The instance id of this loadable.
     */
    @Override
    public Long getInstanceId() {
        // The id is fetched lazily and kept in a volatile field. Two threads arriving together may
        // both call the native side, and the later write is the one kept.
        if ( mInstanceId == null ) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     * Gets any error that occurred during loading.
     *
     * @return The error that occurred during loading.
     */
    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * Gets the LoadStatus of the loadable.
     *
     * @return The LoadStatus of the loadable.
     */
    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    /**
     * Maximum reconnection attempts for reconnections.
     *
     * @return Maximum reconnection attempts for reconnections.
     */
    public int getMaximumReconnectionAttempts() {
        // Read from the native object on every call. The Java side keeps no copy.
        return nativeGetMaximumReconnectionAttempts(getHandle());
    }

    /**
     * Sets maximum reconnection attempts for reconnections.
     *
     * @param maximum_reconnection_attempts Maximum reconnection attempts for reconnections.
     */
    public void setMaximumReconnectionAttempts(int maximum_reconnection_attempts) {
        // The value goes through unchecked, so any range rules are applied by the native side.
        nativeSetMaximumReconnectionAttempts(getHandle(), maximum_reconnection_attempts);
    }

    /**
     * Gets the object type.
     *
     * @return The object type.
     */
    public CoreDynamicEntityDataSourceType getObjectType() {
        // Uses the same native type query as createFromHandle, but against this instance's current
        // handle.
        return CoreDynamicEntityDataSourceType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Gets the PurgeOptions for the DataSource.
     *
     * @return The PurgeOptions for the DataSource.
     */
    public CoreDynamicEntityDataSourcePurgeOptions getPurgeOptions() {
        // Wraps the native purge options handle anew on each call. Changes are therefore made
        // through the returned object, not through a field held here.
        return CoreDynamicEntityDataSourcePurgeOptions.createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(nativeGetPurgeOptions(getHandle()));
    }

    /**
     * Reconnection interval for reconnections.
     *
     * @return Reconnection interval for reconnections.
     */
    public double getReconnectionInterval() {
        // Like the reconnection attempts getter, this is read live from the native object.
        return nativeGetReconnectionInterval(getHandle());
    }

    /**
     * Sets reconnection interval for reconnections.
     *
     * @param reconnection_interval Reconnection interval for reconnections.
     */
    public void setReconnectionInterval(double reconnection_interval) {
        // No validation is done here. A negative or zero interval is passed as given.
        nativeSetReconnectionInterval(getHandle(), reconnection_interval);
    }

    /**
     * Adds an observation for this DataSource.
     *
     * @param geometry Geometry of the observation.
     * @param attributes Attributes of the entity.
     */
    public void addObservation(CoreGeometry geometry, CoreDictionary attributes) {
        // A null geometry or null attributes is sent as handle 0 rather than rejected, so the
        // native side decides how a missing part is treated.
        nativeAddObservation(getHandle(), geometry != null ? geometry.getHandle() : 0, attributes != null ? attributes.getHandle() : 0);
    }

    /**
     * Cancels the load operation.
     */
    @Override
    public void cancelLoad() {
        // Forwards to the native object. Calling this when no load is running has whatever effect
        // the native side gives it.
        nativeCancelLoad(getHandle());
    }

    /**
     * Connects DataSource to the source server.
     *
     * @return Handle to the CoreTask that can be used to monitor status or cancel the operation.
     */
    public CoreTask connectAsync() {
        // Returns at once. The connection outcome is observed or cancelled through the returned
        // task wrapper.
        return CoreTask.createCoreTaskFromHandle(nativeConnectAsync(getHandle()));
    }

    /**
     * Deletes the entity with the given ID.
     *
     * @param entity_id Entity ID.
     * @return Handle to the CoreTask that can be used to monitor status or cancel the operation.
     */
    public CoreTask deleteEntityAsync(String entity_id) {
        // The entity id is passed as a Java string with no null check here.
        return CoreTask.createCoreTaskFromHandle(nativeDeleteEntityAsync(getHandle(), entity_id));
    }

    /**
     * Disconnects DataSource from the source server.
     *
     * @return Handle to the CoreTask that can be used to monitor status or cancel the operation.
     */
    public CoreTask disconnectAsync() {
        // Mirrors connectAsync. The returned task carries the outcome of the disconnection.
        return CoreTask.createCoreTaskFromHandle(nativeDisconnectAsync(getHandle()));
    }

    /**
     * Starts the load operation.
     */
    @Override
    public void load() {
        // Produces no result directly. Progress can be polled with getLoadStatus and getLoadError.
        nativeLoad(getHandle());
    }

    /**
     * internal only
     */
    protected void onConnectionRequestedEvent() {
        // Each event handler re-reads the weak reference. If the listener was never set, was
        // cleared, or has been garbage collected, the event is dropped without error.
        CoreConnectionRequestedCallbackListener listener = null;
        if (mConnectionRequestedEventCallbackListener != null) {
            listener = mConnectionRequestedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.connectionRequested();
        }
    }

    /**
     * internal only
     */
    protected void onConnectionStatusChangedEvent(
        int connection_status) {
        // The raw status code is converted to the enum only when a live listener exists to receive
        // it.
        CoreConnectionStatusChangedCallbackListener listener = null;
        if (mConnectionStatusChangedEventCallbackListener != null) {
            listener = mConnectionStatusChangedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.connectionStatusChanged(
                CoreConnectionStatus.fromValue(connection_status)
            );
        }
    }

    /**
     * internal only
     */
    protected void onDisconnectionRequestedEvent() {
        CoreDisconnectionRequestedCallbackListener listener = null;
        if (mDisconnectionRequestedEventCallbackListener != null) {
            listener = mDisconnectionRequestedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.disconnectionRequested();
        }
    }

    /**
     * internal only
     */
    protected void onDoneLoading(
        long load_error) {
        // The error handle is wrapped before the listener lookup, so it is always owned by a Java
        // object. Either the listener receives it, or it is disposed in the else branch.
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        CoreDoneLoadingCallbackListener listener = null;
        if (mDoneLoadingCallbackListener != null) {
            listener = mDoneLoadingCallbackListener.get();
        }
        if (listener != null) {
            listener.doneLoading(
                load_error_wrapper
            );
        }
        else {
            // The null check covers the case where the factory produced no wrapper for the
            // incoming handle.
            if (load_error_wrapper != null) {
                load_error_wrapper.dispose();
            }
        }
    }

    /**
     * internal only
     */
    protected void onDynamicEntityObservationPurgedEvent(
        long dynamic_entity_observation_info) {
        // Follows the same ownership rule as onDoneLoading. A wrapper that no listener takes is
        // disposed before returning, so its native object is not left without an owner.
        CoreDynamicEntityObservationInfo dynamic_entity_observation_info_wrapper = CoreDynamicEntityObservationInfo.createCoreDynamicEntityObservationInfoFromHandle(dynamic_entity_observation_info);
        CoreDynamicEntityObservationPurgedCallbackListener listener = null;
        if (mDynamicEntityObservationPurgedEventCallbackListener != null) {
            listener = mDynamicEntityObservationPurgedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.dynamicEntityObservationPurged(
                dynamic_entity_observation_info_wrapper
            );
        }
        else {
            if (dynamic_entity_observation_info_wrapper != null) {
                dynamic_entity_observation_info_wrapper.dispose();
            }
        }
    }

    /**
     * internal only
     */
    protected void onDynamicEntityObservationReceivedEvent(
        long dynamic_entity_observation_info) {
        // Observation-received events use the same ownership rule. The listener becomes
        // responsible for the info wrapper, and with no listener it is disposed here.
        CoreDynamicEntityObservationInfo dynamic_entity_observation_info_wrapper = CoreDynamicEntityObservationInfo.createCoreDynamicEntityObservationInfoFromHandle(dynamic_entity_observation_info);
        CoreDynamicEntityObservationReceivedCallbackListener listener = null;
        if (mDynamicEntityObservationReceivedEventCallbackListener != null) {
            listener = mDynamicEntityObservationReceivedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.dynamicEntityObservationReceived(
                dynamic_entity_observation_info_wrapper
            );
        }
        else {
            if (dynamic_entity_observation_info_wrapper != null) {
                dynamic_entity_observation_info_wrapper.dispose();
            }
        }
    }

    /**
     * internal only
     */
    protected void onDynamicEntityPurgedEvent(
        long dynamic_entity_info) {
        // Carries entity info rather than observation info, but unclaimed wrappers are still
        // disposed.
        CoreDynamicEntityInfo dynamic_entity_info_wrapper = CoreDynamicEntityInfo.createCoreDynamicEntityInfoFromHandle(dynamic_entity_info);
        CoreDynamicEntityPurgedCallbackListener listener = null;
        if (mDynamicEntityPurgedEventCallbackListener != null) {
            listener = mDynamicEntityPurgedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.dynamicEntityPurged(
                dynamic_entity_info_wrapper
            );
        }
        else {
            if (dynamic_entity_info_wrapper != null) {
                dynamic_entity_info_wrapper.dispose();
            }
        }
    }

    /**
     * internal only
     */
    protected void onDynamicEntityReceivedEvent(
        long dynamic_entity_info) {
        // Same pattern as onDynamicEntityPurgedEvent, applied to newly received entities.
        CoreDynamicEntityInfo dynamic_entity_info_wrapper = CoreDynamicEntityInfo.createCoreDynamicEntityInfoFromHandle(dynamic_entity_info);
        CoreDynamicEntityReceivedCallbackListener listener = null;
        if (mDynamicEntityReceivedEventCallbackListener != null) {
            listener = mDynamicEntityReceivedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.dynamicEntityReceived(
                dynamic_entity_info_wrapper
            );
        }
        else {
            if (dynamic_entity_info_wrapper != null) {
                dynamic_entity_info_wrapper.dispose();
            }
        }
    }

    /**
     * internal only
     */
    protected void onLoadRequestedEvent() {
        // Carries no payload, so nothing needs disposing when no listener is set.
        CoreLoadRequestedCallbackListener listener = null;
        if (mLoadRequestedEventCallbackListener != null) {
            listener = mLoadRequestedEventCallbackListener.get();
        }
        if (listener != null) {
            listener.loadRequested();
        }
    }

    /**
     * internal only
     */
    protected void onLoadStatusChanged(
        int load_status) {
        // Like onConnectionStatusChangedEvent, the int is mapped to the enum only when a listener
        // is present.
        CoreLoadStatusChangedCallbackListener listener = null;
        if (mLoadStatusChangedCallbackListener != null) {
            listener = mLoadStatusChangedCallbackListener.get();
        }
        if (listener != null) {
            listener.loadStatusChanged(
                CoreLoadStatus.fromValue(load_status)
            );
        }
    }

    /**
     * internal only
     */
    protected void onRequestRequired(
        long request) {
        // The request is wrapped through CoreRequest.createFromHandle. The listener receives it,
        // or it is disposed when no listener is alive.
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = null;
        if (mRequestRequiredCallbackListener != null) {
            listener = mRequestRequiredCallbackListener.get();
        }
        if (listener != null) {
            listener.requestRequired(
                request_wrapper
            );
        }
        else {
            if (request_wrapper != null) {
                request_wrapper.dispose();
            }
        }
    }

    /**
     * Purges all entities.
     *
     * @return Handle to the CoreTask that can be used to monitor status or cancel the operation.
     */
    public CoreTask purgeAllAsync() {
        // Returns a task wrapper for the purge. Purge events, if any, arrive through the purge
        // callbacks registered below.
        return CoreTask.createCoreTaskFromHandle(nativePurgeAllAsync(getHandle()));
    }

    /**
     * Retries the load operation.
     */
    @Override
    public void retryLoad() {
        // Forwards to the native object, which decides whether a retry applies in its current load
        // state.
        nativeRetryLoad(getHandle());
    }

    /**
     * Sets the ConnectionRequested callback.
     *
     * @param connectionRequestedEventCallbackListener Listener for event.
     */
    public void setConnectionRequestedEventCallback(CoreConnectionRequestedCallbackListener connectionRequestedEventCallbackListener) {
        // The old registration is torn down first, so repeated calls never leave two native
        // registrations for this event. Passing null just clears the slot.
        disposeConnectionRequestedEventCallback();
        if (connectionRequestedEventCallbackListener != null) {
            // Only a weak reference is kept. The caller must hold the listener strongly for as
            // long as events should arrive.
            mConnectionRequestedEventCallbackListener = new WeakReference<>(connectionRequestedEventCallbackListener);
            // The native side is given this wrapper, not the listener, and the listener is reached
            // only through the weak reference read by onConnectionRequestedEvent. The returned id
            // is kept for unregistering later.
            mConnectionRequestedEventCallbackHandle = nativeSetConnectionRequestedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets the DataSource connection status and error.
     *
     * @param status Connection Status to set.
     * @param status_code Status code.
     * @param user_defined_error User defined error object.
     */
    public void setConnectionStatusAndError(CoreConnectionStatus status, int status_code, Object user_defined_error) {
        // The status must be non-null, because its getValue is read here. The status code and the
        // error object go through as given.
        nativeSetConnectionStatusAndError(getHandle(), status.getValue(), status_code, user_defined_error);
    }

    /**
     * Sets the DataSource connection status and error, optionally starting a reconnection.
     *
     * @param status Connection Status to set.
     * @param user_defined_error User defined error object.
     * @param reconnect Whether datasource should start reconnection.
     */
    public void setConnectionStatusAndErrorWithReconnect(CoreConnectionStatus status, Object user_defined_error, boolean reconnect) {
        // Same null rule for status as setConnectionStatusAndError. The reconnect flag is passed
        // straight to the native side.
        nativeSetConnectionStatusAndErrorWithReconnect(getHandle(), status.getValue(), user_defined_error, reconnect);
    }

    /**
     * Sets the ConnectionStatusChanged event callback.
     *
     * @param connectionStatusChangedEventCallbackListener Listener for event.
     */
    public void setConnectionStatusChangedEventCallback(CoreConnectionStatusChangedCallbackListener connectionStatusChangedEventCallbackListener) {
        // Uses the same replace-then-register order as the connection-requested slot. The id
        // stored here is what disposeConnectionStatusChangedEventCallback later hands back.
        disposeConnectionStatusChangedEventCallback();
        if (connectionStatusChangedEventCallbackListener != null) {
            mConnectionStatusChangedEventCallbackListener = new WeakReference<>(connectionStatusChangedEventCallbackListener);
            mConnectionStatusChangedEventCallbackHandle = nativeSetConnectionStatusChangedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets the DisconnectionRequested callback.
     *
     * @param disconnectionRequestedEventCallbackListener Listener for event.
     */
    public void setDisconnectionRequestedEventCallback(CoreDisconnectionRequestedCallbackListener disconnectionRequestedEventCallbackListener) {
        // A null listener unregisters any previous disconnection-requested listener and registers
        // nothing new.
        disposeDisconnectionRequestedEventCallback();
        if (disconnectionRequestedEventCallbackListener != null) {
            mDisconnectionRequestedEventCallbackListener = new WeakReference<>(disconnectionRequestedEventCallbackListener);
            mDisconnectionRequestedEventCallbackHandle = nativeSetDisconnectionRequestedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets the DoneLoading callback.
     *
     * @param doneLoadingCallbackListener Listener for event.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Satisfies the loadable interface. The weak reference means a collected listener silently
        // stops receiving done-loading events, and unclaimed errors are then disposed.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * Sets the DynamicEntityObservationPurged callback.
     *
     * @param dynamicEntityObservationPurgedEventCallbackListener Listener for event.
     */
    public void setDynamicEntityObservationPurgedEventCallback(CoreDynamicEntityObservationPurgedCallbackListener dynamicEntityObservationPurgedEventCallbackListener) {
        // Replaces any earlier observation-purged registration before adding the new one.
        disposeDynamicEntityObservationPurgedEventCallback();
        if (dynamicEntityObservationPurgedEventCallbackListener != null) {
            mDynamicEntityObservationPurgedEventCallbackListener = new WeakReference<>(dynamicEntityObservationPurgedEventCallbackListener);
            mDynamicEntityObservationPurgedEventCallbackHandle = nativeSetDynamicEntityObservationPurgedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets the DynamicEntityObservationReceived callback.
     *
     * @param dynamicEntityObservationReceivedEventCallbackListener Listener for event.
     */
    public void setDynamicEntityObservationReceivedEventCallback(CoreDynamicEntityObservationReceivedCallbackListener dynamicEntityObservationReceivedEventCallbackListener) {
        // The stored id is nonzero only while a listener is registered, and disposeCallbacks
        // relies on that.
        disposeDynamicEntityObservationReceivedEventCallback();
        if (dynamicEntityObservationReceivedEventCallbackListener != null) {
            mDynamicEntityObservationReceivedEventCallbackListener = new WeakReference<>(dynamicEntityObservationReceivedEventCallbackListener);
            mDynamicEntityObservationReceivedEventCallbackHandle = nativeSetDynamicEntityObservationReceivedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets the DynamicEntityPurged callback.
     *
     * @param dynamicEntityPurgedEventCallbackListener Listener for event.
     */
    public void setDynamicEntityPurgedEventCallback(CoreDynamicEntityPurgedCallbackListener dynamicEntityPurgedEventCallbackListener) {
        // Same slot rules as the other set methods: the previous registration is cleared first,
        // and a null listener only unregisters.
        disposeDynamicEntityPurgedEventCallback();
        if (dynamicEntityPurgedEventCallbackListener != null) {
            mDynamicEntityPurgedEventCallbackListener = new WeakReference<>(dynamicEntityPurgedEventCallbackListener);
            mDynamicEntityPurgedEventCallbackHandle = nativeSetDynamicEntityPurgedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets the DynamicEntityReceived callback.
     *
     * @param dynamicEntityReceivedEventCallbackListener Listener for event.
     */
    public void setDynamicEntityReceivedEventCallback(CoreDynamicEntityReceivedCallbackListener dynamicEntityReceivedEventCallbackListener) {
        // Registration hands the native side this wrapper, so entity-received events are routed
        // through onDynamicEntityReceivedEvent.
        disposeDynamicEntityReceivedEventCallback();
        if (dynamicEntityReceivedEventCallbackListener != null) {
            mDynamicEntityReceivedEventCallbackListener = new WeakReference<>(dynamicEntityReceivedEventCallbackListener);
            mDynamicEntityReceivedEventCallbackHandle = nativeSetDynamicEntityReceivedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets a connected data source info with an error to complete the load operation.
     *
     * @param dynamic_entity_data_source_info Connected data source info.
     * @param user_defined_error User defined error object.
     */
    public void setLoadInfoAndError(CoreDynamicEntityDataSourceInfo dynamic_entity_data_source_info, Object user_defined_error) {
        // A null info object is sent as handle 0, and the error object is passed through
        // unchanged.
        nativeSetLoadInfoAndError(getHandle(), dynamic_entity_data_source_info != null ? dynamic_entity_data_source_info.getHandle() : 0, user_defined_error);
    }

    /**
     * Sets the LoadRequested callback.
     *
     * @param loadRequestedEventCallbackListener Listener for event.
     */
    public void setLoadRequestedEventCallback(CoreLoadRequestedCallbackListener loadRequestedEventCallbackListener) {
        // The load-requested slot is replaced the same way as the others, so one wrapper has at
        // most one registration for it.
        disposeLoadRequestedEventCallback();
        if (loadRequestedEventCallbackListener != null) {
            mLoadRequestedEventCallbackListener = new WeakReference<>(loadRequestedEventCallbackListener);
            mLoadRequestedEventCallbackHandle = nativeSetLoadRequestedEventCallback(mHandle, this);
        }
    }

    /**
     * Sets the LoadStatusChanged callback.
     *
     * @param loadStatusChangedCallbackListener Listener for event.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        // Satisfies the loadable interface using the same weak-reference slot pattern.
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * Sets request required callback.
     *
     * @param requestRequiredCallbackListener Listener for callback.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        // Satisfies the remote-resource interface. Request wrappers that no listener takes are
        // disposed in onRequestRequired.
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    /**
     * internal only
     */
    @Override
    protected void finalize() throws Throwable {
        // Releases native resources if dispose was never called. After an explicit dispose, the
        // disposed flag makes this a no-op.
        try {
            disposeInner();
        }
        catch ( Exception e ) {
            // Exceptions are written to standard error and swallowed. The finally block runs
            // super.finalize either way.
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSource.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Internal only.
     *
     * @param handle Native handle.
     */
    protected void setHandle(long handle) {
        // This is a plain assignment and does not free any previous handle. That is why the
        // adopting factory destroys the constructor's handle before calling it.
        mHandle = handle;
    }

    /**
     * This method must be called to release native resources held by this object.
     */
    public void dispose() {
        // Can be called more than once, because later calls find the disposed flag already set and
        // do nothing.
        disposeInner();
    }

    /**
     * Called when this instance is being disposed to release native resources.
     */
    private void disposeInner() {
        // compareAndSet lets only the first caller run the release, whether that is dispose, the
        // finalizer, or one of two threads racing.
        if ( mDisposed.compareAndSet(false, true) ) {
            // Callbacks are unregistered before nativeDestroy because each unregister call passes
            // mHandle, which must still name the live native object. After setHandle(0), they
            // would receive 0.
            disposeCallbacks();
            // Skips the destroy when the handle is already 0, for example when nativeCreate
            // returned 0.
            if ( getHandle() != 0 ) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getHandle calls return 0 instead of the freed handle.
            setHandle(0);
        }
    }

    /**
     * Each dispose method checks its own id, so only slots that are registered make a native call.
     * For example, with only load-status and done-loading set, two unregister calls run.
     */
    private void disposeCallbacks() {
        disposeConnectionRequestedEventCallback();
        disposeConnectionStatusChangedEventCallback();
        disposeDisconnectionRequestedEventCallback();
        disposeDoneLoadingCallback();
        disposeDynamicEntityObservationPurgedEventCallback();
        disposeDynamicEntityObservationReceivedEventCallback();
        disposeDynamicEntityPurgedEventCallback();
        disposeDynamicEntityReceivedEventCallback();
        disposeLoadRequestedEventCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    /**
     * Disposes ConnectionRequested callback.
     */
    private void disposeConnectionRequestedEventCallback() {
        // An id of 0 means no registration. Clearing both the id and the reference afterwards
        // returns the slot to that state, so a second call does nothing.
        if (mConnectionRequestedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceConnectionRequestedEventCallback(mHandle, mConnectionRequestedEventCallbackHandle);
            mConnectionRequestedEventCallbackHandle = 0;
            mConnectionRequestedEventCallbackListener = null;
        }
    }

    /**
     * Disposes ConnectionStatusChanged callback.
     */
    private void disposeConnectionStatusChangedEventCallback() {
        // Called both when a new status listener replaces the old one and when the wrapper is
        // disposed.
        if (mConnectionStatusChangedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceConnectionStatusChangedEventCallback(mHandle, mConnectionStatusChangedEventCallbackHandle);
            mConnectionStatusChangedEventCallbackHandle = 0;
            mConnectionStatusChangedEventCallbackListener = null;
        }
    }

    /**
     * Disposes DisconnectionRequested callback.
     */
    private void disposeDisconnectionRequestedEventCallback() {
        // Uses the same id-guarded teardown as the other slots, with mHandle still live.
        if (mDisconnectionRequestedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceDisconnectionRequestedEventCallback(mHandle, mDisconnectionRequestedEventCallbackHandle);
            mDisconnectionRequestedEventCallbackHandle = 0;
            mDisconnectionRequestedEventCallbackListener = null;
        }
    }

    /**
     * Disposes DoneLoading callback.
     */
    private void disposeDoneLoadingCallback() {
        // Clearing the reference means onDoneLoading takes the dispose branch for any later error
        // it receives.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Disposes DynamicEntityObservationPurged callback.
     */
    private void disposeDynamicEntityObservationPurgedEventCallback() {
        // Unregisters the observation-purged slot only if it holds a nonzero id.
        if (mDynamicEntityObservationPurgedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceDynamicEntityObservationPurgedEventCallback(mHandle, mDynamicEntityObservationPurgedEventCallbackHandle);
            mDynamicEntityObservationPurgedEventCallbackHandle = 0;
            mDynamicEntityObservationPurgedEventCallbackListener = null;
        }
    }

    /**
     * Disposes DynamicEntityObservationReceived callback.
     */
    private void disposeDynamicEntityObservationReceivedEventCallback() {
        // After this runs, onDynamicEntityObservationReceivedEvent finds no listener and disposes
        // the wrappers it receives.
        if (mDynamicEntityObservationReceivedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceDynamicEntityObservationReceivedEventCallback(mHandle, mDynamicEntityObservationReceivedEventCallbackHandle);
            mDynamicEntityObservationReceivedEventCallbackHandle = 0;
            mDynamicEntityObservationReceivedEventCallbackListener = null;
        }
    }

    /**
     * Disposes DynamicEntityPurged callback.
     */
    private void disposeDynamicEntityPurgedEventCallback() {
        // Resets the entity-purged slot to its empty state of id 0 and a null reference.
        if (mDynamicEntityPurgedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceDynamicEntityPurgedEventCallback(mHandle, mDynamicEntityPurgedEventCallbackHandle);
            mDynamicEntityPurgedEventCallbackHandle = 0;
            mDynamicEntityPurgedEventCallbackListener = null;
        }
    }

    /**
     * Disposes DynamicEntityReceived callback.
     */
    private void disposeDynamicEntityReceivedEventCallback() {
        // Same teardown as the other slots, applied to entity-received registrations.
        if (mDynamicEntityReceivedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceDynamicEntityReceivedEventCallback(mHandle, mDynamicEntityReceivedEventCallbackHandle);
            mDynamicEntityReceivedEventCallbackHandle = 0;
            mDynamicEntityReceivedEventCallbackListener = null;
        }
    }

    /**
     * Disposes LoadRequested callback.
     */
    private void disposeLoadRequestedEventCallback() {
        // Only a registered load-requested slot triggers a native call.
        if (mLoadRequestedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceLoadRequestedEventCallback(mHandle, mLoadRequestedEventCallbackHandle);
            mLoadRequestedEventCallbackHandle = 0;
            mLoadRequestedEventCallbackListener = null;
        }
    }

    /**
     * Disposes LoadStatusChanged callback.
     */
    private void disposeLoadStatusChangedCallback() {
        // Resets the load-status slot so a later setLoadStatusChangedCallback starts from an empty
        // slot.
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Disposes RequestRequired callback.
     */
    private void disposeRequestRequiredCallback() {
        // After this runs, onRequestRequired disposes any request wrapper it is given.
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyDynamicEntityDataSourceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    // Disposed flag.
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Handle to the native peer.
    protected long mHandle;

    /**
     * Each event has an id and listener pair. The id is 0 and the reference null when
     * unregistered, and the set and dispose methods always change both together.
     */
    private long mConnectionRequestedEventCallbackHandle;
    /**
     * The weak references leave the listeners' lifetimes to the caller. Holding the wrapper does
     * not keep a listener alive.
     */
    private WeakReference<CoreConnectionRequestedCallbackListener> mConnectionRequestedEventCallbackListener;
    private long mConnectionStatusChangedEventCallbackHandle;
    private WeakReference<CoreConnectionStatusChangedCallbackListener> mConnectionStatusChangedEventCallbackListener;
    private long mDisconnectionRequestedEventCallbackHandle;
    private WeakReference<CoreDisconnectionRequestedCallbackListener> mDisconnectionRequestedEventCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDynamicEntityObservationPurgedEventCallbackHandle;
    private WeakReference<CoreDynamicEntityObservationPurgedCallbackListener> mDynamicEntityObservationPurgedEventCallbackListener;
    private long mDynamicEntityObservationReceivedEventCallbackHandle;
    private WeakReference<CoreDynamicEntityObservationReceivedCallbackListener> mDynamicEntityObservationReceivedEventCallbackListener;
    private long mDynamicEntityPurgedEventCallbackHandle;
    private WeakReference<CoreDynamicEntityPurgedCallbackListener> mDynamicEntityPurgedEventCallbackListener;
    private long mDynamicEntityReceivedEventCallbackHandle;
    private WeakReference<CoreDynamicEntityReceivedCallbackListener> mDynamicEntityReceivedEventCallbackListener;
    private long mLoadRequestedEventCallbackHandle;
    private WeakReference<CoreLoadRequestedCallbackListener> mLoadRequestedEventCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    // id of this instance
    private volatile Long mInstanceId;

    /*
     * Native method declarations
     */
    private static native long nativeGetConnectionError(long handle);

    /**
     * Native getters that return int give codes mapped with fromValue. Those that return long give
     * handles that the public methods wrap, except nativeGetInstanceId, whose value is used
     * directly as the id.
     */
    private static native int  nativeGetConnectionStatus(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int  nativeGetLoadStatus(long handle);

    private static native int  nativeGetMaximumReconnectionAttempts(long handle);

    private static native int  nativeGetObjectType(long handle);

    private static native long nativeGetPurgeOptions(long handle);

    private static native double nativeGetReconnectionInterval(long handle);

    private static native void nativeAddObservation(long handle, long geometry_handle, long attributes_handle);

    private static native void nativeCancelLoad(long handle);

    private static native long nativeConnectAsync(long handle);

    private static native long nativeDeleteEntityAsync(long handle, String entity_id);

    private static native long nativeDisconnectAsync(long handle);

    private static native void nativeLoad(long handle);

    private static native long nativePurgeAllAsync(long handle);

    private static native void nativeRetryLoad(long handle);

    /**
     * Each registration returns an id. Its paired destroy call takes that id back together with
     * the same data source handle.
     */
    private static native long nativeSetConnectionRequestedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceConnectionRequestedEventCallback(long handle, long callbackID);

    private static native void nativeSetConnectionStatusAndError(long handle, int status, int status_code, Object user_defined_error);

    private static native void nativeSetConnectionStatusAndErrorWithReconnect(long handle, int status, Object user_defined_error, boolean reconnect);

    private static native long nativeSetConnectionStatusChangedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceConnectionStatusChangedEventCallback(long handle, long callbackID);

    private static native long nativeSetDisconnectionRequestedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceDisconnectionRequestedEventCallback(long handle, long callbackID);

    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceDoneLoadingCallback(long handle, long callbackID);

    private static native long nativeSetDynamicEntityObservationPurgedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityObservationPurgedEventCallback(long handle, long callbackID);

    private static native long nativeSetDynamicEntityObservationReceivedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityObservationReceivedEventCallback(long handle, long callbackID);

    private static native long nativeSetDynamicEntityPurgedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityPurgedEventCallback(long handle, long callbackID);

    private static native long nativeSetDynamicEntityReceivedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceDynamicEntityReceivedEventCallback(long handle, long callbackID);

    private static native void nativeSetLoadInfoAndError(long handle, long dynamic_entity_data_source_info, Object user_defined_error);

    private static native long nativeSetLoadRequestedEventCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceLoadRequestedEventCallback(long handle, long callbackID);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceLoadStatusChangedCallback(long handle, long callbackID);

    private static native void nativeSetMaximumReconnectionAttempts(long handle, int maximum_reconnection_attempts);

    private static native void nativeSetReconnectionInterval(long handle, double reconnection_interval);

    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
    private static native void nativeDestroyDynamicEntityDataSourceRequestRequiredCallback(long handle, long callbackID);

    /**
     * Declared protected rather than private, so subclasses and classes in this package can free a
     * handle through it.
     */
    protected static native void nativeDestroy(long handle);

    /**
     * Called only by the constructor. It returns the handle of a newly created native object.
     */
    private static native long nativeCreate();
}
