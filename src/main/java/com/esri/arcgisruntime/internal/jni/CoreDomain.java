/*
 * Wraps a native domain, held as a long handle, and exposes its name, field type, JSON form and
 * equality. createFromHandle and fromJSON read the native object type to build a coded-value,
 * inherited or range wrapper; a base wrapper comes only from createCoreDomainFromHandle. Strings
 * come back from native code as UTF-8 bytes. The handle is released once, by dispose or the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDomain implements CoreJSONSerializable {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0. Coded-value, inherited and range types map to those subclasses,
     * and any other type reaches the default branch and throws.
     */
    public static CoreDomain createFromHandle(long handle) {
        CoreDomain result = null;
        if (handle != 0) {
            CoreDomainType type = CoreDomainType.fromValue(nativeGetObjectType(handle));
            switch (type) {
            case CODEDVALUEDOMAIN:
                result = CoreCodedValueDomain.createCoreCodedValueDomainFromHandle(handle);
                break;
            case INHERITEDDOMAIN:
                result = CoreInheritedDomain.createCoreInheritedDomainFromHandle(handle);
                break;
            case RANGEDOMAIN:
                result = CoreRangeDomain.createCoreRangeDomainFromHandle(handle);
                break;
            default:
                throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }

    /**
     * Wraps the handle as a plain CoreDomain without checking its native type. The wrapper then
     * owns the handle.
     */
    public static CoreDomain createCoreDomainFromHandle(long handle) {
        CoreDomain result = null;
        if (handle != 0) {
            result = new CoreDomain();
            if (result.mHandle != 0) {
                CoreDomain.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDomain() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreFieldType getFieldType() {
        return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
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

    public CoreDomainType getObjectType() {
        return CoreDomainType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Returns a new dictionary wrapper for the handle that native code gives back.
     * getUnsupportedJSON below follows the same pattern.
     */
    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * Compares the native objects, with null sent as handle 0. This overloads rather than
     * overrides Object.equals, so equals(Object), HashMap and HashSet still compare by identity.
     */
    public boolean equals(CoreDomain other) {
        return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    /**
     * Parses the text natively and wraps it through createFromHandle, so the result is the
     * subclass for the parsed type. A 0 handle from native code yields null.
     */
    public static CoreDomain fromJSON(String JSON) {
        return createFromHandle(nativeFromJSON(JSON));
    }

    /**
     * Native hash of the domain. It is not hashCode, so it pairs with equals(CoreDomain) only when
     * called directly.
     */
    public long hash() {
        return nativeHash(getHandle());
    }

    @Override
    public String toJSON() {
        String retVal = null;
        // A null byte array gives a null string. UTF-8 is required on every Java platform, so the
        // catch wraps an exception not expected in practice.
        byte[] byteArray = nativeToJSON(getHandle());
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
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDomain.\n" + e.getMessage());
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
                CoreDomain.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }



    protected static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long other);

    private static native long nativeFromJSON(String JSON);

    private static native int nativeGetFieldType(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native byte[] nativeToJSON(long handle);

    private static native long nativeHash(long handle);
}
