/*
 * Wraps a native display filter, held as a long handle, that carries a name and a where clause.
 * The public constructor creates a new native object, while the static factories adopt an existing
 * handle; createFromHandle asks the native side for the object type and builds the matching Java
 * class. Getters and setters pass the handle to native methods, and string results arrive as UTF-8
 * bytes. The handle is released once, by dispose or the finalizer, after which it reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDisplayFilter implements CoreInstanceId {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native object pointer, where 0 means none or already released. Subclasses read it directly
     * and change it through setHandle.
     */
    protected long mHandle;

    /**
     * Guards disposeInner so the native destructor runs at most once, even if dispose and the
     * finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Cache for getInstanceId. It is volatile so a value written by one thread is seen by others.
     */
    private volatile Long mInstanceId;

    /**
     * Returns null for handle 0. Otherwise it dispatches on the native object type: code 0 yields
     * a plain CoreDisplayFilter, code 1 a CoreScaleRangeDisplayFilter, and UNKNOWN (-1) falls to
     * the default branch and throws.
     */
    public static CoreDisplayFilter createFromHandle(long handle) {
        CoreDisplayFilter result = null;
        if (handle != 0) {
            CoreDisplayFilterType type = CoreDisplayFilterType.fromValue(nativeGetObjectType(handle));
            switch (type) {
            case DISPLAYFILTER:
                result = createCoreDisplayFilterFromHandle(handle);
                break;
            case SCALERANGEDISPLAYFILTER:
                result = CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(handle);
                break;
            default:
                throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }

    /**
     * Wraps the handle without checking its type, so the caller must know it is a plain display
     * filter. The wrapper then owns the handle and destroys it on dispose.
     */
    public static CoreDisplayFilter createCoreDisplayFilterFromHandle(long handle) {
        CoreDisplayFilter result = null;
        if (handle != 0) {
            result = new CoreDisplayFilter();
            if (result.mHandle != 0) {
                CoreDisplayFilter.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDisplayFilter() {
    }

    public CoreDisplayFilter(String name, String where_clause) {
        setHandle(nativeCreateWithWhereClause(name, where_clause));
    }

    public long getHandle() {
        return mHandle;
    }

    public String getFilterId() {
        String retVal = null;
        // A null byte array maps to a null result rather than an empty string.
        byte[] byteArray = nativeGetFilterId(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    @Override
    public Long getInstanceId() {
        // Filled on first use. Two threads calling at once may each query native code, and the
        // last write is kept.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public String getName() {
        String retVal = null;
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

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    public CoreDisplayFilterType getObjectType() {
        return CoreDisplayFilterType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getWhereClause() {
        String retVal = null;
        byte[] byteArray = nativeGetWhereClause(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setWhereClause(String where_clause) {
        nativeSetWhereClause(getHandle(), where_clause);
    }

    /**
     * Acts as a fallback for callers that never call dispose. Exceptions are printed rather than
     * rethrown, and super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDisplayFilter.\n" + e.getMessage());
            e.printStackTrace();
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
        // This will only cause the native destructor to be invoked once
        if(mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0)
            {
                CoreDisplayFilter.nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getHandle calls return 0 instead of a released
            // pointer.
            setHandle(0);
        }
    }



    private static native long nativeCreateWithWhereClause(String name, String where_clause);

    protected static native void nativeDestroy(long handle);

    private static native byte[] nativeGetFilterId(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native byte[] nativeGetWhereClause(long handle);

    private static native void nativeSetName(long handle, String name);

    private static native void nativeSetWhereClause(long handle, String where_clause);

}
