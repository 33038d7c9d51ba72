/*
 * Wraps a native field description, addressed by the long handle in mHandle, and exposes its name,
 * alias, domain name, type, length, editable and nullable flags through getters and setters that
 * each forward the handle to a static native method. An instance gets its handle either from the
 * public constructor, which asks the native side to create one from a name and a type, or from
 * createCoreFieldDescriptionFromHandle, which adopts an existing handle. Strings come back as
 * UTF-8 byte arrays and are decoded here. The handle is released once, by dispose or by the
 * finalizer, and is zero afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A wrapper around an Field Description JNI bridge.
 */
public class CoreFieldDescription {
    static {
        // Runs when the class is first loaded, so the runtime environment is initialized before
        // any native method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle rather than a wrapper around nothing; otherwise the returned
     * wrapper takes over the given handle and destroys it on dispose or finalization.
     */
    public static CoreFieldDescription createCoreFieldDescriptionFromHandle(long handle) {
        CoreFieldDescription result = null;
        if (handle != 0) {
            result = new CoreFieldDescription();
            // Any handle the freshly built wrapper already holds is destroyed before the given one
            // replaces it, so no native object is left without an owner.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreFieldDescription() {
    }

    //private variables
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // protected variables
    protected long mHandle;

    /**
     * field_type must not be null, since its int value is read before the native call; the native
     * handle returned is owned by this instance.
     */
    public CoreFieldDescription(String name, CoreFieldType field_type) {

        this.setHandle(nativeCreateWithNameAndType(name, field_type.getValue()));
    }

    public long getHandle() {
        return this.mHandle;
    }

    //---------------------------------------------------------------------------
    // Field Description properties.
    //---------------------------------------------------------------------------

    public String getAlias() {

        byte[] byteArray = null;
        String retVal = null;
        // A null array from the native side yields a null alias; otherwise the bytes are decoded
        // as UTF-8, and the checked encoding exception is rethrown as an ArcGISRuntimeException
        // carrying the cause, though every Java platform must support UTF-8.
        byteArray = nativeGetAlias(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setAlias(String alias) {

        nativeSetAlias(this.getHandle(), alias);
    }

    public String getDomainName() {

        byte[] byteArray = null;
        String retVal = null;
        // Same decoding as getAlias: null stays null, and bytes are read as UTF-8.
        byteArray = nativeGetDomainName(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setDomainName(String domain_name) {

        nativeSetDomainName(this.getHandle(), domain_name);
    }

    public boolean getEditable() {

        return nativeGetEditable(this.getHandle());
    }

    public void setEditable(boolean editable) {

        nativeSetEditable(this.getHandle(), editable);
    }

    public CoreFieldType getFieldType() {

        // The native int is mapped back through CoreFieldType.fromValue, which throws
        // UnsupportedOperationException for a value with no matching constant.
        return CoreFieldType.fromValue(nativeGetFieldType(this.getHandle()));
    }

    public void setFieldType(CoreFieldType field_type) {

        // A null field_type throws NullPointerException here, before anything reaches the native
        // side.
        nativeSetFieldType(this.getHandle(), field_type.getValue());
    }

    public int getLength() {

        return nativeGetLength(this.getHandle());
    }

    public void setLength(int length) {

        nativeSetLength(this.getHandle(), length);
    }

    public String getName() {

        byte[] byteArray = null;
        String retVal = null;
        // Same null-or-UTF-8 decoding as the other string getters.
        byteArray = nativeGetName(this.getHandle());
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

        nativeSetName(this.getHandle(), name);
    }

    public boolean getNullable() {

        return nativeGetNullable(this.getHandle());
    }

    public void setNullable(boolean nullable) {

        nativeSetNullable(this.getHandle(), nullable);
    }

    /**
     * Frees the native object if dispose was never called; exceptions are printed rather than
     * thrown, so the finalizer still reaches super.finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        try {

            this.disposeInner();
        } catch (Exception e) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreFieldDescription.\n"
                            + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    /**
     * Can be called repeatedly; only the first call, or the finalizer if it comes first, has any
     * effect.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets exactly one caller, dispose or the finalizer, pass, so nativeDestroy
        // runs at most once per instance even if both race.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            // Zeroing the handle means later getters pass 0 to the native side instead of a freed
            // handle.
            this.setHandle(0);
        }
    }

    //native methods
    private static native long nativeCreateWithNameAndType( String name, int field_type);

    /**
     * Protected, so the factory and subclasses can release handles as well.
     */
    protected static native void nativeDestroy(long handle);

    private static native byte[] nativeGetAlias( long handle);

    private static native byte[] nativeGetDomainName( long handle);

    private static native boolean nativeGetEditable( long handle);

    private static native int nativeGetFieldType( long handle);

    private static native int nativeGetLength( long handle);

    private static native byte[] nativeGetName( long handle);

    private static native boolean nativeGetNullable( long handle);

    private static native void nativeSetAlias( long handle, String alias);

    private static native void nativeSetDomainName( long handle, String domain_name);

    private static native void nativeSetEditable( long handle, boolean editable);

    private static native void nativeSetFieldType( long handle, int field_type);

    private static native void nativeSetLength( long handle, int length);

    private static native void nativeSetName( long handle, String name);

    private static native void nativeSetNullable( long handle, boolean nullable);

}
