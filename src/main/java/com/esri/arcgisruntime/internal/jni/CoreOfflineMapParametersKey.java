package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for a native parameters key built from a layer, a service feature table or a utility
 * network, and identified through CoreInstanceId.
 */
public class CoreOfflineMapParametersKey implements CoreInstanceId {

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Filled lazily by getInstanceId; volatile so a value stored by one thread is seen by others.
	 */
	private volatile Long mInstanceId;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Creates a CoreOfflineMapParametersKey from an int64_t handle.
     *
     * @param handle int64_t handle used to back C++ object
     */
    public static CoreOfflineMapParametersKey createCoreOfflineMapParametersKeyFromHandle(long handle) {
        CoreOfflineMapParametersKey result = null;

        if (handle != 0) {
            // The protected no-arg constructor creates no native object, so mHandle is still 0
            // here and the destroy below is skipped.
            result = new CoreOfflineMapParametersKey();

            // Free the default handle after grabbing a handle from a different instance
            if (result.mHandle != 0) {
                CoreOfflineMapParametersKey.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    // constructor
    protected CoreOfflineMapParametersKey() {
    }

    // constructor
    public CoreOfflineMapParametersKey(CoreLayer layer) {
        // In all three constructors a null argument is passed to native code as handle 0.
        setHandle(nativeCreateWithLayer(layer != null ? layer.getHandle() : 0));
    }

    // constructor
    public CoreOfflineMapParametersKey(CoreServiceFeatureTable table) {
        setHandle(nativeCreateWithTable(table != null ? table.getHandle() : 0));
    }

    // constructor
    public CoreOfflineMapParametersKey(CoreUtilityNetwork utility_network) {
        setHandle(nativeCreateWithUtilityNetwork(utility_network != null ? utility_network.getHandle() : 0));
    }

    // getHandle
    public long getHandle() {
        return mHandle;
    }

    // getInstanceId
    @Override
    public Long getInstanceId() {
        // The id is fetched from native code on the first call and served from the cache after
        // that, even if the handle changes later.
        if (mInstanceId == null)
        {
            mInstanceId = new Long(CoreOfflineMapParametersKey.nativeGetInstanceId(getHandle()));
        }

        return mInstanceId;
    }

    // getServiceURL
    public String getServiceURL() {
        String retVal = null;

        byte[] byteArray = CoreOfflineMapParametersKey.nativeGetServiceURL(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }

        return retVal;
    }

    // getType
    public CoreOfflineMapParametersType getType() {
        // An int with no matching constant makes fromValue throw UnsupportedOperationException.
        return CoreOfflineMapParametersType.fromValue(CoreOfflineMapParametersKey.nativeGetType(getHandle()));
    }

    // clone
    @Override
    public CoreOfflineMapParametersKey clone() {
        // Returns a new wrapper that owns its own native clone, or null if native code returns
        // handle 0.
        return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(CoreOfflineMapParametersKey.nativeClone(getHandle()));
    }

    // equals
    public boolean equals(CoreOfflineMapParametersKey parameters_key_2) {
        // This overloads Object.equals rather than overriding it, so it is chosen only when the
        // argument's static type is CoreOfflineMapParametersKey. A null key is compared as handle
        // 0.
        return CoreOfflineMapParametersKey.nativeEquals(getHandle(), parameters_key_2 != null ? parameters_key_2.getHandle() : 0);
    }

    // hash
    public long hash() {
        // This is not hashCode, so hash-based collections do not call it.
        return CoreOfflineMapParametersKey.nativeHash(getHandle());
    }

    // finalize
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            // Report any exception during disposal
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapParametersKey.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // dispose
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only let resources be disposed once no matter how many call attempts may be made
        if (mDisposed.compareAndSet(false, true)) {
            // Only dispose the native instance if the handle is non-zero
            if (getHandle() != 0) {
                // Call a static native method to destroy the instance
                nativeDestroy(getHandle());
            }

            // Zero the handle since it is no longer valid
            setHandle(0);
        }
    }

    // destroy
    protected static native void nativeDestroy(long handle);

    // native nativeCreateWithLayer
    private static native long nativeCreateWithLayer(long layer);

    // native nativeCreateWithTable
    private static native long nativeCreateWithTable(long table);

    // native nativeCreateWithUtilityNetwork
    private static native long nativeCreateWithUtilityNetwork(long utility_network);

    // native nativeGetInstanceId
    private static native long nativeGetInstanceId(long handle);

    // native nativeGetServiceURL
    private static native byte[] nativeGetServiceURL(long handle);

    // native nativeGetType
    private static native int nativeGetType(long handle);

    // native nativeClone
    private static native long nativeClone(long handle);

    // native nativeEquals
    private static native boolean nativeEquals(long handle, long parameters_key_2);

    // native nativeHash
    private static native long nativeHash(long handle);

}
