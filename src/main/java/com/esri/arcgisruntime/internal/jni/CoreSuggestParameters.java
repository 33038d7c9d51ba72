/*
 * Wraps a native set of suggestion parameters (categories, country code, maximum result count,
 * preferred location and search area) behind a handle that each getter and setter forwards to
 * native code. An object either creates its own native object or adopts one through the factory.
 * Dispose or the finalizer destroys it at most once, after which the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class wraps a native SuggestParameters object.
 */

public class CoreSuggestParameters
{
    /**
     * Native handle, where 0 means no native object: either none was set or it has already been
     * destroyed.
     */
    protected long mHandle;

    /**
     * Returns null for handle 0. Because the public constructor creates a native object, the
     * factory first destroys that fresh object and then adopts the given handle, so only one
     * native object is owned.
     */
    public static CoreSuggestParameters createCoreSuggestParametersFromHandle(long handle) {
        CoreSuggestParameters result = null;

        if (handle != 0) {
            result = new CoreSuggestParameters();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    static {
        // Runs when the class initializes, before any constructor or native method of this class
        // can be used.
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreSuggestParameters(){ setHandle(nativeCreate());}

    public long getHandle(){ return mHandle; }

    public CoreVector getCategories() {
        return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
    }

    public void setCategories(CoreVector categories) {
        nativeSetCategories(getHandle(),(categories != null)?categories.getHandle():0);
    }

    public String getCountryCode() {
        String retVal = null;
        // Native code returns the code as UTF-8 bytes, and a null array yields null rather than an
        // empty string. UTF-8 is a charset every Java platform must support, and the catch wraps
        // the checked exception in an ArcGISRuntimeException.
        byte[] byteArray = nativeGetCountryCode(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setCountryCode(String country_code) {
        nativeSetCountryCode(getHandle(),country_code);
    }

    public int getMaxResults() {
        return nativeGetMaxResults(getHandle());
    }

    public void setMaxResults(int max_results) {
        nativeSetMaxResults(getHandle(),max_results);
    }

    public CorePoint getPreferredSearchLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetPreferredSearchLocation(getHandle()));
    }

    public void setPreferredSearchLocation(CorePoint preferred_search_location) {
        nativeSetPreferredSearchLocation(getHandle(),(preferred_search_location != null)?preferred_search_location.getHandle():0);
    }

    public CoreGeometry getSearchArea() {
        return CoreGeometry.createFromHandle(nativeGetSearchArea(getHandle()));
    }

    public void setSearchArea(CoreGeometry search_area) {
        nativeSetSearchArea(getHandle(),(search_area != null)?search_area.getHandle():0);
    }

    /**
     * Reclaims the native object if dispose was never called. Any exception is printed to standard
     * error rather than thrown, and super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable { try { disposeInner(); } catch (Exception e) { System.err.println("Error - exception thrown in finalizer of CoreSuggestParameters.\n" + e.getMessage()); e.printStackTrace(); } finally { super.finalize(); } }

    protected void setHandle(long handle){ mHandle = handle; };

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public void dispose() { disposeInner(); }

    private void disposeInner() {
        // compareAndSet lets only the first of dispose and finalize destroy the native object, so
        // later calls do nothing and a handle is never destroyed twice.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) { nativeDestroy(getHandle()); }
            setHandle(0);
        }
    }

    private static native long nativeCreate();
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetCategories(long handle);
    private static native byte[] nativeGetCountryCode(long handle);
    private static native int nativeGetMaxResults(long handle);
    private static native long nativeGetPreferredSearchLocation(long handle);
    private static native long nativeGetSearchArea(long handle);
    private static native void nativeSetCategories(long handle, long categories);
    private static native void nativeSetCountryCode(long handle, String country_code);
    private static native void nativeSetMaxResults(long handle, int max_results);
    private static native void nativeSetPreferredSearchLocation(long handle, long preferred_search_location);
    private static native void nativeSetSearchArea(long handle, long search_area);
}
