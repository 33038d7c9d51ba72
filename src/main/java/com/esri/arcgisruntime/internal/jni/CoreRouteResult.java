package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps one native route result. There is no public constructor: instances come only from
 * createCoreRouteResultFromHandle, which takes ownership of the handle.
 */
public class CoreRouteResult {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
    * Creates a Java instance from an existing native pointer to the object.
    *
    * @param handle the native pointer to the object instance to be retrieved
    * @return a Java instance wrapping the native object on the native heap
    */
    public static CoreRouteResult createCoreRouteResultFromHandle(long handle)
    {
        CoreRouteResult result = null;
        // A zero handle yields null.
        if(handle!= 0){
            // The protected constructor allocates nothing, so mHandle is still 0 here and no
            // native object is destroyed before the handle is adopted.
            result = new CoreRouteResult();
            if (result.mHandle != 0) {
                result.nativeDestroy(result.mHandle);
            }
            // From here the wrapper owns handle, and dispose or the finalizer destroys it once.
            result.setHandle(handle);
        }
        return result;
    }

    protected long mHandle;

    // CoreRouteResult instances cannot be created from Java
    // They can only be returned as return values from native calls
    protected CoreRouteResult() {
    }

    /**
     * Raw data for the pointer that wraps native instances of the CoreRouteResult object
     *
     * @return the internal data of the receiver
     */
    public long getHandle()
    {
        return mHandle;
    }

    /**
    * Returns the language of the driving directions.
    *
    * @see CoreRouteParameters#setDirectionsLanguage(String)
    *
    * @return the directions language, or null
    */
    public String getDirectionsLanguage() {
        String retVal = null;
        byte[] byteArray = nativeGetDirectionsLanguage(this.getHandle());
        if (byteArray != null) {
            try {
                // The text arrives as UTF-8 bytes, and a null array gives null. Java always
                // supports UTF-8, so the catch only converts the checked exception.
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                        	    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
    * Returns an array of messages, if any, resulting from
    * the solve.
    *
    * @return the messages
    */
    public CoreArray getMessages() {
        // Each call asks the native side again and wraps the returned handle. Nothing is cached in
        // this object.
        CoreArray retVal = CoreArray.createFromHandle(nativeGetMessages(this.getHandle()));
        return retVal;
    }

    /**
    * Returns the set of point barriers used in the analysis.
    *
    * @see CoreRouteParameters#getReturnPointBarriers()
    * @see CoreRouteParameters#setReturnPointBarriers(boolean)
    *
    * @return the point barriers
    */
    public CoreArray getPointBarriers() {
        CoreArray retVal = CoreArray.createFromHandle(nativeGetPointBarriers(this.getHandle()));
        return retVal;
    }

    /**
    * Returns the array of polygon barriers used in the
    * analysis.
    *
    * @see CoreRouteParameters#getReturnPolygonBarriers()
    * @see CoreRouteParameters#setReturnPolygonBarriers(boolean)
    *
    * @return the polygon barriers
    */
    public CoreArray getPolygonBarriers() {
        CoreArray retVal = CoreArray.createFromHandle(nativeGetPolygonBarriers(this.getHandle()));
        return retVal;
    }

    /**
    * Returns the array of polyline barriers used in the
    * analysis.
    *
    * @see CoreRouteParameters#getReturnPolylineBarriers()
    * @see CoreRouteParameters#setReturnPolylineBarriers(boolean)
    *
    * @return the polyline barriers
    */
    public CoreArray getPolylineBarriers() {
        CoreArray retVal = CoreArray.createFromHandle(nativeGetPolylineBarriers(this.getHandle()));
        return retVal;
    }

    /**
    * The collection of routes returned by the solve operation.
    *
    * @return the routes
    */
    public CoreArray getRoutes() {
        CoreArray retVal = CoreArray.createFromHandle(nativeGetRoutes(this.getHandle()));
        return retVal;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            // The exception is printed rather than rethrown, so super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of " + CoreRouteResult.class.getSimpleName() + ".\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native byte[] nativeGetDirectionsLanguage(long handle);

    private static native long nativeGetMessages(long handle);

    private static native long nativeGetPointBarriers(long handle);

    private static native long nativeGetPolygonBarriers(long handle);

    private static native long nativeGetPolylineBarriers(long handle);

    private static native long nativeGetRoutes(long handle);

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet makes nativeDestroy run at most once across dispose and finalize. The
        // handle is 0 afterwards.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
