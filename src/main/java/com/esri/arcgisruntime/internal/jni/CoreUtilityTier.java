/*
 * Wraps a native tier behind a long handle and reads its instance id, name, rank, topology type
 * and default trace configuration. The instance id is fetched from native code on first use and
 * cached, and the name is decoded from UTF-8 bytes. The topology type int goes through
 * CoreUtilityTierTopologyType.fromValue, and the trace configuration handle is passed to that
 * type's FromHandle factory. The factory adopts the handle, and the first of dispose or finalize
 * destroys it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTier implements CoreInstanceId {
    /**
     * A zero handle yields null instead of an instance.
     */
    public static CoreUtilityTier createCoreUtilityTierFromHandle(long handle) {
        CoreUtilityTier result = null;
        if (handle != 0) {
            result = new CoreUtilityTier();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityTier() {
    }

    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Holds the instance id after the first getInstanceId call; volatile so other threads see the
     * stored Long.
     */
    private volatile Long mInstanceId;

    /**
     * Gets InstanceId.
     */
    @Override
    public Long getInstanceId() {
        // Calls native code only while the cache is null; after that the same Long is returned
        // without reading the handle, even after dispose has zeroed it.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long handle);

    /**
     * Gets Name.
     */
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        // No bytes from native code means a null name; otherwise the bytes are decoded as UTF-8,
        // and an encoding failure is rewrapped as an ArcGISRuntimeException.
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetName(long handle);

    /**
     * Gets Rank.
     */
    public int getRank() {
        return nativeGetRank(getHandle());
    }

    private static native int nativeGetRank(long handle);

    /**
     * Gets TopologyType.
     */
    public CoreUtilityTierTopologyType getTopologyType() {
        return CoreUtilityTierTopologyType.fromValue(nativeGetTopologyType(getHandle()));
    }

    private static native int nativeGetTopologyType(long handle);

    /**
     * Gets DefaultTraceConfiguration.
     */
    public CoreUtilityTraceConfiguration getDefaultTraceConfiguration() {
        return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetDefaultTraceConfiguration(getHandle()));
    }

    private static native long nativeGetDefaultTraceConfiguration(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions from disposing are printed rather than propagated, and super.finalize
            // still runs from the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTier.\n" + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // If this is the first time disposing, tell native code to release the handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    static {
        // Runs at class initialization, before any native method of this class is reached.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);
}
