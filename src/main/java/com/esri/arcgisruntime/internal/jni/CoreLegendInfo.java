/*
 * Wraps a native legend entry, exposing its name and symbol. Equality and the hash value are
 * computed by native code from the two handles. Instances are obtained only through
 * createCoreLegendInfoFromHandle, and the native object is released at most once, by dispose or by
 * the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLegendInfo {
	
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
 
    
	/**
	 * Returns null for handle 0; otherwise the wrapper takes ownership of the handle.
	 */
	public static CoreLegendInfo createCoreLegendInfoFromHandle(long handle) {
		CoreLegendInfo ret = null;
		if (handle != 0) {
			ret = new CoreLegendInfo();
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
    protected CoreLegendInfo() {}
    
    public long getHandle()
    {
        return mHandle;
    }
    
    public String getName()
    {
        String retVal = null;
        // Null bytes give a null name; otherwise the bytes are decoded as UTF-8.
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    
    public CoreSymbol getSymbol()
    {
        // Each call wraps the returned symbol handle in a new object through
        // CoreSymbol.createFromHandle.
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }
    
    /**
     * This overloads equals and does not override Object.equals, so HashMap and other collections
     * still compare by identity.
     */
    public boolean equals(CoreLegendInfo info_2)
    {
        // A null argument is sent as handle 0, and the comparison itself runs in native code.
        return nativeEquals(getHandle(), info_2!=null? info_2.getHandle():0L);
    }
    public long getHash()
    {
        // This is the native hash, separate from hashCode, which this class does not override.
        return nativeGetHash(getHandle());
    }
    
    protected void finalize() throws Throwable {
        try
        {
            disposeInner();
        }
        catch(Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLegendInfo.\n"+e.getMessage());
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
        // compareAndSet makes the release happen once; the handle is then zeroed so stale calls
        // pass 0.
        if (mDisposed.compareAndSet(false, true))
        {
            if(getHandle()!=0)
            {
                nativeDestroy( getHandle());
            }
            setHandle( 0 );
        }

    }

    protected native static void nativeDestroy(long handler);
    
    private native static boolean nativeEquals(long handle, long info_2);
    
    private native static long nativeGetHash(long handle);
    
    private native static byte[] nativeGetName(long handle);
    
    private native static long nativeGetSymbol(long handle);
}
