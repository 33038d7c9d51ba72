/*
 * Wraps a native service-area task, identified by a long handle, and forwards each getter, load
 * control and solve request to static native methods that take that handle. Three constructors
 * create the native object from a network dataset, from a geodatabase path and network name, or
 * from a URL. The factory instead adopts a handle that already exists. Native callbacks for load
 * status, done loading and required requests are registered with this object as the target, while
 * the Java listeners are held only through weak references. dispose or the finalizer removes the
 * callbacks first and then destroys the native object, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaTask implements com.esri.arcgisruntime.internal.jni.CoreAPIKeyResource,
        com.esri.arcgisruntime.internal.jni.CoreLoadable, com.esri.arcgisruntime.internal.jni.CoreRemoteResource,
        com.esri.arcgisruntime.internal.jni.CoreResourceable {

    static {
        // Initializes the runtime environment when the class is loaded, before any constructor or
        // native method here can run.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Disposed boolean
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Constructors
    public CoreServiceAreaTask(CoreTransportationNetworkDataset dataset) {

        // A null dataset is passed to native code as handle 0 instead of causing a
        // NullPointerException on getHandle.
        long datasetHandle = 0;

        if (dataset != null) {
            datasetHandle = dataset.getHandle();
        }

        // Native code creates the task and returns its handle, which this wrapper then owns and
        // later releases through nativeDestroy in disposeInner.
        setHandle(nativeCreateWithDataset(datasetHandle));
    }

    public CoreServiceAreaTask(String database_path, String network_name) {

        // The path and network name are handed to native code unchanged, with no null check on the
        // Java side.
        setHandle(nativeCreateWithGeodatabase(database_path, network_name));
    }

    public CoreServiceAreaTask(String URL) {

        // The URL string is passed through unchanged; it can be read back later with getURL.
        setHandle(nativeCreateWithURL(URL));
    }

    // Handle
    protected long mHandle;

    /**
     * Returns 0 once the object has been disposed, because disposeInner resets the handle after
     * destroying the native object.
     */
    public long getHandle() {
        return this.mHandle;
    }

    // Factory

    public static CoreServiceAreaTask createCoreServiceAreaTaskFromHandle(long handle) {

        // A handle of 0 yields null instead of a wrapper, so getters that use such factories can
        // return null.
        CoreServiceAreaTask result = null;

        if (handle != 0) {
            // The protected constructor creates no native object, and the given handle is then
            // adopted, so this wrapper owns it and dispose or finalize will destroy it.
            result = new CoreServiceAreaTask();

            if (result.mHandle != 0) {
                CoreServiceAreaTask.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;

    }

    // Protected constructors

    protected CoreServiceAreaTask() {}

    // Public Instance Methods

    @Override
    public String getAPIKey() {

        String retVal = null;
        // Native code returns the key as UTF-8 bytes, and a null array gives a null string instead
        // of an empty one.
        byte[] byteArray = CoreServiceAreaTask.nativeGetAPIKey(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 must be supported by every Java platform, so this only turns the checked
                // exception into the runtime's unchecked exception type.
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    @Override
    public void setAPIKey(String API_key) {

        // The key is passed to native code as given, including null.
        CoreServiceAreaTask.nativeSetAPIKey(this.getHandle(), API_key);
    }

    public String getURL() {

        String retVal = null;
        // Decoded the same way as getAPIKey: UTF-8 bytes become a string, and null bytes give
        // null.
        byte[] byteArray = CoreServiceAreaTask.nativeGetURL(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    @Override
    public CoreError getLoadError() {

        CoreError retVal = null;
        long errorHandle = CoreServiceAreaTask.nativeGetLoadError(this.getHandle());
        // If native code returns handle 0, the CoreError factory gives null, so a null result
        // means no error object was reported.
        retVal = CoreError.createCoreErrorFromHandle(errorHandle);
        return retVal;
    }

    @Override
    public CoreLoadStatus getLoadStatus() {

        CoreLoadStatus retVal = null;
        int loadStatusValue = CoreServiceAreaTask.nativeGetLoadStatus(this.getHandle());
        retVal = CoreLoadStatus.fromValue(loadStatusValue);
        return retVal;
    }

    public CoreServiceAreaTaskInfo getServiceAreaTaskInfo() {

        CoreServiceAreaTaskInfo retVal = null;
        // The returned handle is wrapped in a new CoreServiceAreaTaskInfo on each call, and a 0
        // handle gives null.
        long serviceAreaTaskInfo = CoreServiceAreaTask.nativeGetServiceAreaTaskInfo(this.getHandle());
        retVal = CoreServiceAreaTaskInfo.createCoreServiceAreaTaskInfoFromHandle(serviceAreaTaskInfo);
        return retVal;
    }

    public CoreTransportationNetworkDataset getTransportationNetworkDataset() {

        CoreTransportationNetworkDataset retVal = null;
        long datasetHandle = CoreServiceAreaTask.nativeGetTransportationNetworkDataset(this.getHandle());
        retVal = CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(datasetHandle);
        return retVal;
    }

    @Override
    public void cancelLoad() {

        CoreServiceAreaTask.nativeCancelLoad(this.getHandle());
    }

    public CoreTask createDefaultParametersAsync() {

        CoreTask retVal = null;
        // The native call starts the work and returns a task handle, which is wrapped as a
        // CoreTask instead of returning the parameters directly.
        long handle = CoreServiceAreaTask.nativeCreateDefaultParametersAsync(this.getHandle());
        retVal = CoreTask.createCoreTaskFromHandle(handle);
        return retVal;
    }

    @Override
    public void load() {

        CoreServiceAreaTask.nativeLoad(this.getHandle());
    }

    /**
     * Held weakly, so registering a listener does not keep it reachable; once it is collected,
     * status events are dropped.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Registration token returned by nativeSetLoadStatusChangedCallback; 0 means nothing is
     * registered, which the dispose method tests before unregistering.
     */
    private long mLoadStatusChangedCallbackHandle;
    /**
     * Target of the native registration, which receives this object; it converts the integer
     * status and forwards it only if the weakly held listener is still alive.
     */
    protected  void onLoadStatusChanged(int loadStatus) {

        CoreLoadStatusChangedCallbackListener listener = null;

        if (mLoadStatusChangedCallbackListener != null) {
            listener = mLoadStatusChangedCallbackListener.get();
        }

        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
        }
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener
                                                     loadStatusChangedCallbackListener) {

        // Clears any earlier registration first, so at most one native callback of this kind
        // exists and its token is never overwritten and lost.
        disposeLoadStatusChangedCallback();

        // Passing null only removes the current callback and registers nothing.
        if (loadStatusChangedCallbackListener != null) {

            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle =
                    nativeSetLoadStatusChangedCallback(this.getHandle(), this);
        }
    }

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    protected  void onRequestRequired(long request) {

        // The request is wrapped before the listener lookup so it can still be released when no
        // listener is alive; a live listener takes over the wrapper.
        CoreRequest requestWrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = null;

        if (mRequestRequiredCallbackListener != null) {
            listener = mRequestRequiredCallbackListener.get();
        }

        if (listener != null) {
            listener.requestRequired(requestWrapper);
        } else if (requestWrapper != null) {
            // Nobody takes ownership of the request, so release it here
            requestWrapper.dispose();
        }
    }

    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener
                                                   requestRequiredCallbackListener) {

        // Same replace-then-register order as setLoadStatusChangedCallback, for the same reason.
        disposeRequestRequiredCallback();

        if (requestRequiredCallbackListener != null) {

            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle =
                    nativeSetRequestRequiredCallback(this.getHandle(), this);
        }
    }

    @Override
    public void retryLoad() {

        CoreServiceAreaTask.nativeRetryLoad(this.getHandle());
    }

    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    protected void onDoneLoading(long loadError) {

        // A 0 error handle gives a null wrapper, which is passed to the listener as is; with no
        // listener, any non-null error is disposed here.
        CoreError loadErrorWrapper = CoreError.createCoreErrorFromHandle(loadError);
        CoreDoneLoadingCallbackListener listener = null;

        if (mDoneLoadingCallbackListener != null) {
            listener = mDoneLoadingCallbackListener.get();
        }

        if (listener != null) {
            listener.doneLoading(loadErrorWrapper);
        } else if (loadErrorWrapper != null) {
            // Nobody takes ownership of the error, so release it here
            loadErrorWrapper.dispose();
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener
                                               doneLoadingCallbackListener) {

        disposeDoneLoadingCallback();

        if (doneLoadingCallbackListener != null) {

            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            mDoneLoadingCallbackHandle =
                    nativeSetDoneLoadingCallback(this.getHandle(), this);
        }
    }

    @Override
    public void setResourceProvider(CoreResourceProvider resourceProvider) {

        // A null provider is sent to native code as handle 0.
        long _cResourceProviderHandle = 0;

        if (resourceProvider != null) {
            _cResourceProviderHandle = resourceProvider.getHandle();
        }

        CoreServiceAreaTask.nativeSetResourceProvider(this.getHandle(), _cResourceProviderHandle);
    }

    /**
     * A null parameters object is sent as handle 0, and the returned task handle is wrapped,
     * giving null if it is 0.
     */
    public CoreTask solveServiceAreaAsync(CoreServiceAreaParameters serviceAreaParameters) {

        CoreTask retVal = null;
        long _cServiceAreaParametersHandle = 0;

        if (serviceAreaParameters != null) {
            _cServiceAreaParametersHandle = serviceAreaParameters.getHandle();
        }

        long handle = CoreServiceAreaTask.nativeSolveServiceAreaAsync(this.getHandle(),
                        _cServiceAreaParametersHandle);
        retVal = CoreTask.createCoreTaskFromHandle(handle);
        return retVal;
    }

    // Protected instance methods

    @Override
    protected void finalize() throws Throwable {
        // Releases native resources if dispose was never called; exceptions are printed instead of
        // thrown so that super.finalize still runs.
        try {

             disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of " +
                    "CoreServiceAreaTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Only replaces the field and does not destroy a handle already held, so an existing native
     * object must be released first.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // Public Instance Methods
    public void dispose() {
        disposeInner();
    }

    // Private instance methods
    private void disposeInner() {
        // compareAndSet lets only the first call from dispose or finalize, even from different
        // threads, run the teardown.
        if (mDisposed.compareAndSet(false, true)) {

            // Callbacks are removed while the handle is still valid, because their native destroy
            // calls take mHandle, which is 0 after this block.
            disposeCallbacks();

            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0);
        }
    }

    /**
     * Each disposer skips its kind when no token is set, so this does nothing on a task that never
     * registered callbacks.
     */
    private void disposeCallbacks()
    {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback()
    {
        // Clears both the native token and the listener, so a later onDoneLoading finds no
        // listener and releases the error itself.
        if (mDoneLoadingCallbackHandle != 0) {

            nativeDestroyServiceAreaTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback()
    {
        if (mLoadStatusChangedCallbackHandle != 0) {

            nativeDestroyServiceAreaTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback()
    {
        if (mRequestRequiredCallbackHandle != 0) {

            nativeDestroyServiceAreaTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    // Native Methods
    protected static native void nativeDestroy(long handle);

    /**
    * Creates a instance of CoreServiceAreaTask.
     */
    private static native long nativeCreateWithDataset(
        long dataset_handle);
    /**
    * Creates a instance of CoreServiceAreaTask.
     */
    private static native long nativeCreateWithGeodatabase(
        String path_to_database,
        String network_name);
    /**
    * Creates a instance of CoreServiceAreaTask.
     */
    private static native long nativeCreateWithURL(
        String URL);

    /**
    * mAPIKey
     */
    private static native byte[]  nativeGetAPIKey(long handle);

    /**
    * mAPIKey
     */
    private static native void nativeSetAPIKey(long handle, String API_key);

    /**
    * URL
     */
    private static native byte[]  nativeGetURL(long handle);

    /**
    * mLoadError
     */
    private static native long nativeGetLoadError(long handle);

    /**
    * mLoadStatus
     */
    private static native int nativeGetLoadStatus(long handle);

    /**
    * mServiceAreaTaskInfo
     */
    private static native long nativeGetServiceAreaTaskInfo(long handle);

    /**
    * mTransportationNetworkDataset
     */
    private static native long nativeGetTransportationNetworkDataset(long handle);

    /**
    * CancelLoad
     */
    private static native void nativeCancelLoad(long handle);

    /**
    * CreateDefaultParametersAsync
     */
    private static native long nativeCreateDefaultParametersAsync(long handle);

    /**
    * Load
     */
    private static native void nativeLoad(long handle);

    /**
    * DoneLoading
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
    /**
     * Takes both the task handle and the token that nativeSetDoneLoadingCallback returned for this
     * registration.
     */
    private static native void nativeDestroyServiceAreaTaskDoneLoadingCallback(long handle, long doneLoadingCallbackHandle);

    /**
    * LoadStatusChanged
     */
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
    /**
     * Takes the task handle and the token from nativeSetLoadStatusChangedCallback.
     */
    private static native void nativeDestroyServiceAreaTaskLoadStatusChangedCallback(long handle, long loadStatusChangedCallbackHandle);

    /**
    * RequestRequired
     */
    private static native long nativeSetRequestRequiredCallback(long handle, Object callback);
    /**
     * Takes the task handle and the token from nativeSetRequestRequiredCallback.
     */
    private static native void nativeDestroyServiceAreaTaskRequestRequiredCallback(long handle, long requestRequiredCallbackHandle);

    /**
    * RetryLoad
     */
    private static native void nativeRetryLoad(long handle);

    /**
    * ResourceProvider
     */
    private static native void nativeSetResourceProvider(long handle, long resourceProvider_handle);

    /**
    * SolveServiceAreaAsync
     */
    private static native long nativeSolveServiceAreaAsync(long handle, long serviceAreaParameters_handle);
}
