/*
 * Gives read-only access to a native layer time-info object through its handle. There are no
 * setters and no public constructor, so an instance comes from createCoreLayerTimeInfoFromHandle,
 * which adopts a handle produced by native code. Three field-name getters decode UTF-8 bytes into
 * strings. The interval, time extent and time reference come back as new wrapper objects, the time
 * unit as an enum, and the live-data flag and time interval as plain values. The native object is
 * released at most once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayerTimeInfo {


    /**
     * Handle of the native object; 0 after disposeInner or when never set.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);


	/**
	 * Returns null for handle 0. Otherwise this instance owns the handle and frees it on dispose.
	 */
	public static CoreLayerTimeInfo createCoreLayerTimeInfoFromHandle(long handle) {
		CoreLayerTimeInfo ret = null;
		if (handle != 0) {
			ret = new CoreLayerTimeInfo();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Leaves the handle at 0; the factory then installs the real one through setHandle.
     */
    protected CoreLayerTimeInfo() {}

    public long getHandle()
    {
        return mHandle;
    }

    public String getEndTimeField()
    {
        String retVal = null;
        // Null bytes from native code give null, not an empty string; otherwise the bytes are
        // decoded as UTF-8.
        byte[] byteArray = nativeGetEndTimeField(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required of every JVM, so this only wraps the checked exception
                // in the runtime's exception type.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    public boolean getHasLiveData()
    {
        return nativeGetHasLiveData(getHandle());
    }
    public CoreTimeValue getInterval()
    {
        // Each call creates a fresh CoreTimeValue wrapper around the returned handle.
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetInterval(getHandle()));
    }
    public String getStartTimeField()
    {
        String retVal = null;
        // Decoded the same way as getEndTimeField.
        byte[] byteArray = nativeGetStartTimeField(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    public CoreTimeExtent getTimeExtent()
    {
        // Each call creates a fresh CoreTimeExtent wrapper around the returned handle.
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }
    public long getTimeInterval()
    {
        // Returned as the raw long from native code, with no wrapper or unit applied.
        return nativeGetTimeInterval(getHandle());
    }
    public CoreTimeReference getTimeReference()
    {
        return CoreTimeReference.createCoreTimeReferenceFromHandle(nativeGetTimeReference(getHandle()));
    }
    public CoreTimeUnit getTimeUnit()
    {
        // The native int is mapped to the enum through CoreTimeUnit.fromValue.
        return CoreTimeUnit.fromValue(nativeGetTimeUnit(getHandle()));
    }
    public String getTrackIdField()
    {
        String retVal = null;
        // Decoded the same way as getEndTimeField: null bytes give null.
        byte[] byteArray = nativeGetTrackIdField(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    protected void finalize() throws Throwable {
        try
        {
            // Releases the native object for wrappers that were never disposed; errors are printed
            // so super.finalize still runs.
            disposeInner();
        }
        catch(Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLayerTimeInfo.\n"+e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }

    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }
    public void dispose() {
        disposeInner();
    }

    private void disposeInner()
    {
        // compareAndSet lets only the first caller release the handle; repeat calls do nothing.
        if (mDisposed.compareAndSet(false, true))
        {
            if(getHandle()!=0)
            {
                nativeDestroy( getHandle());
            }
            // Later getters then pass 0 to native code instead of a freed address.
            setHandle( 0 );
        }

    }
    protected native static void nativeDestroy(long handler);
    private native static byte[] nativeGetEndTimeField(long handle);
    private native static boolean nativeGetHasLiveData(long handle);
    private native static long nativeGetInterval(long handle);
    private native static byte[] nativeGetStartTimeField(long handle);
    private native static long nativeGetTimeExtent(long handle);
    private native static long nativeGetTimeInterval(long handle);
    private native static long nativeGetTimeReference(long handle);
    private native static int nativeGetTimeUnit(long handle);
    private native static byte[] nativeGetTrackIdField(long handle);
}
