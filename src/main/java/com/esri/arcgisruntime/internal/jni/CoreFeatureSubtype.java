package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native subtype object through its handle. A handle of 0 means none, or already released.
 */
public class CoreFeatureSubtype {
    
    protected long mHandle;
    /**
     * Makes release one-time across dispose and the finalizer, whichever runs first and on
     * whatever thread.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Make sure the runtime environment has been initialized
        ArcGISRuntimeEnvironment.initialize();
    }

    /** Creates a new CoreFeatureSubtype on the heap given a 
    valid (nonzero) JNI handle.
    The caller is responsible for managing the lifetime of the object 
    returned.  If the handle supplied is zero, null is returned.    
    @param handle Native C++ object to be used as the basis of the new class.
    @returns CoreFeatureSubtype
    */    
    public static CoreFeatureSubtype createCoreFeatureSubtypeFromHandle(long handle) {
        CoreFeatureSubtype result = null;
        // A zero handle returns null, so callers must check before use.
        if (handle != 0) {
            result = new CoreFeatureSubtype();
            // A freshly constructed instance has mHandle 0. Any handle already present is freed
            // before the given one replaces it.
            if (result.mHandle != 0) {
                CoreFeatureSubtype.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }
    
    // Default constructor is only used within this class
    protected CoreFeatureSubtype() {}
    
    /** Returns the value of the native object's handle.
    @returns long result
    */
    public long getHandle() { return this.mHandle; }
    
    private static native long nativeGetCode(long handle);
    /** Gets the Code property applied to the ::CoreFeatureSubtype object.
    @returns CoreElement result
    */
    public CoreElement getCode() {
        // Each call builds a new wrapper from the native result. Nothing is cached on this object.
        return CoreElement.createCoreElementFromHandle(CoreFeatureSubtype.nativeGetCode(getHandle()));
    }

    private static native long nativeGetDomains(long handle);
    /** Gets the Domains property applied to the ::CoreFeatureSubtype object.
    @returns CoreDictionary result
    */
    public CoreDictionary getDomains() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreFeatureSubtype.nativeGetDomains(getHandle()));
    }

    private static native long nativeGetFieldOverrides(long handle);
    /** Gets the FieldOverrides property applied to the ::CoreFeatureSubtype object.
    @returns CoreArray result
    */
    public CoreArray getFieldOverrides() {
        return CoreArray.createFromHandle(CoreFeatureSubtype.nativeGetFieldOverrides(getHandle()));
    }

    private static native byte[] nativeGetName(long handle);
    /** Gets the Name property applied to the ::CoreFeatureSubtype object.
    @returns String result
    */
    public String getName() {
        // Stays null when the native side returns no bytes, so a missing name is null, not an
        // empty string.
        String retVal = null;
        byte[] byteArray = CoreFeatureSubtype.nativeGetName(getHandle());
        if (byteArray != null) {
            try {
                // The native name arrives as UTF-8 bytes. Every Java platform must support UTF-8,
                // so the catch below is not expected to run.
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Wrapped in an unchecked runtime exception so getName declares no checked
                // exception.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native long nativeGetPrototypeAttributes(long handle);
    /** Gets the PrototypeAttributes property applied to the ::CoreFeatureSubtype object.
    @returns CoreDictionary result
    */
    public CoreDictionary getPrototypeAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreFeatureSubtype.nativeGetPrototypeAttributes(getHandle()));
    }

    protected  static native void nativeDestroy(long handle);
    
    @Override
    protected void finalize() throws Throwable {
        // Disposal goes through the private method, which subclasses cannot override.
        try {
            // NEVER change the implementation to call dispose()
            disposeInner();
        } catch (Exception e) {
            // never re-throw an exception from the finalizer
            System.err.println("Error - exception thrown in finalizer of CoreFeatureSubtype.\n" + e.getMessage());
            // Logged only. An exception escaping a finalizer would just be ignored by the JVM.
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    } 
    
    /** Sets the value of the native object's handle.
    @param handle long input parameter
    */
    protected void setHandle(long handle) {
        this.mHandle = handle;
    }
    
    /** Dispose and free memory allocated for the CoreFeatureSubtype.
    This method must be called prior to losing reference to a 
    CoreFeatureSubtype otherwise the object will leak in native 
    memory.
    */
    public void dispose() {
        // make sure Java dispose calls do not block and don't double dispose
        disposeInner();
    }

    /** Private dispose method.  Will be called by finalize. */
    private void disposeInner() {
        // The atomic flag lets exactly one caller destroy the native object. Repeated or
        // concurrent calls return without effect.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                CoreFeatureSubtype.nativeDestroy(this.getHandle());
            }
            // Cleared afterwards so later getters pass 0 instead of a freed handle.
            this.setHandle(0);
        }
    }
}
