package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  An object that represents a single Wi-Fi access point reading.
 *  This class represents a single WiFi access point reading: a
 *  unique identifier for a given WiFi network access point and its
 *  associated signal strength.
 */
public class CoreWifiReading
{
    protected CoreWifiReading() {
    }
    
    /**
     * The BSSID travels as a long and the RSSI as an int; both are stored natively.
     */
    public CoreWifiReading(long BSSID, int RSSI) {
        setHandle(nativeCreateWithParameters(BSSID, RSSI));
    }

    

    /**
     * Adopts an existing native handle; a zero handle gives null. The protected constructor
     * allocates nothing, so only the supplied handle is owned.
     */
    public static CoreWifiReading createCoreWifiReadingFromHandle(long handle) {
    	CoreWifiReading result = null;
    	if (handle != 0) {
	        result = new CoreWifiReading();
	        if (result.mHandle != 0) {
	            nativeDestroy(result.mHandle);
	        }
	        result.setHandle(handle);
    	}
        return result;
    }

    /**
     *  The native handle to this object.
     */
    public long getHandle() {
        return mHandle;
    }
    /**
     *  The unique basic service set identifier of the access point to
     *  which this reading belongs.
     */
    public long getBSSID() {
        // Read from native code on every call; nothing is cached on the Java side.
        return nativeGetBSSID(getHandle());
    }
    /**
     *  The associated signal strength.
     */
    public int getRSSI() {
        return nativeGetRSSI(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreWifiReading.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Ensures the native object is destroyed at most once across dispose and finalize.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Afterwards getters pass handle 0 rather than a freed handle.
            setHandle(0);
        }
    }

    static {
        // Initializes the runtime environment before any native call in this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithParameters(long BSSID, int RSSI);
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetBSSID(long handle);
    private static native int nativeGetRSSI(long handle);
}
