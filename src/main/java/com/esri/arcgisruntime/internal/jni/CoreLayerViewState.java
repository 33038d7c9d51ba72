/*
 * Gives read-only access to a native layer view state, which holds an error and a status.
 * Instances come only from createCoreLayerViewStateFromHandle, because the constructor is
 * protected. getStatus returns the raw native int without mapping it to an enum. The native object
 * is freed at most once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayerViewState {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A 0 handle gives null; otherwise the new wrapper owns the handle and destroys it on dispose.
     */
    public static CoreLayerViewState createCoreLayerViewStateFromHandle(long handle) {
		CoreLayerViewState ret = null;
		if (handle != 0) {
			ret = new CoreLayerViewState();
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
    protected CoreLayerViewState() {}

    public long getHandle()
    {
        return mHandle;
    }

    public CoreError getError()
    {
        // Each call wraps the returned handle in a new CoreError object.
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }
    public int getStatus()
    {
        // The raw native status code is passed through unchanged.
        return nativeGetStatus(getHandle());
    }



    protected void finalize() throws Throwable {
        try
        {
            disposeInner();
        }
        catch(Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLayerViewState.\n"+e.getMessage());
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
        // Only the first of dispose or finalize frees the handle; afterwards it is set to 0, so
        // later calls pass 0 to native code.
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

    private static native long nativeGetError(long handle);

    private static native int nativeGetStatus(long handle);
}
