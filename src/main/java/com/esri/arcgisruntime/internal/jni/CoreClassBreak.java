package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A class break: a symbol for values within a range. */
public class CoreClassBreak implements CoreInstanceId, CoreJSONSerializable {

    static {
        // Initializes the runtime when the class loads, so native methods are ready before any
        // use.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Protected static native methods.


    protected static native void nativeDestroy(long nativeHandle);

    // Private static native methods.

    private static native long nativeCreate();
    
    private static native long nativeCreateWith(String description, String label, double minValue, double maxValue, long symbol);
    
    private static native long nativeCreateWithAlternateSymbols(String description, String label, double minValue, double maxValue, long symbol, long alternateSymbols);
    
    private static native long nativeGetAlternateSymbols(long nativeHandle);
    
    private static native void nativeSetAlternateSymbols(long nativeHandle, long alternateSymbols);
    
    private static native byte[] nativeGetDescription(long nativeHandle);
    
    private static native void nativeSetDescription(long nativeHandle, String description);
    
    private static native byte[] nativeGetLabel(long nativeHandle);
    
    private static native void nativeSetLabel(long nativeHandle, String label);
    
    private static native double nativeGetMaxValue(long nativeHandle);
    
    private static native void nativeSetMaxValue(long nativeHandle, double maxValue);
    
    private static native double nativeGetMinValue(long nativeHandle);
    
    private static native void nativeSetMinValue(long nativeHandle, double minValue);
    
    private static native long nativeGetSymbol(long nativeHandle);
    
    private static native void nativeSetSymbol(long nativeHandle, long symbol);
    
    private static native long nativeClone(long nativeHandle);
    
    private static native boolean nativeEquals(long nativeHandle, long rightBrk);
    
    private static native long nativeFromJSON(String JSONText);
    
    private static native long nativeGetInstanceId(long nativeHandle);
    
    private static native long nativeGetUnknownJSON(long nativeHandle);
    
    private static native long nativeGetUnsupportedJSON(long nativeHandle);
    
    private static native long nativeGetHash(long nativeHandle);

    private static native byte[] nativeToJSON(long nativeHandle);

    // Public static methods.
    
    /**
     * Creates a new CoreClassBreak instance from an existing handle.
     * @param handle The handle to use.
     * @return The new CoreClassBreak instance, or null if the handle is zero.
     */
    public static CoreClassBreak createCoreClassBreakFromHandle(long handle) {
        CoreClassBreak retVal = null;
        if (handle != 0) {
            // The public no-argument constructor allocates a native class break. It is destroyed
            // here before the given handle is adopted.
            retVal = new CoreClassBreak();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }
        return retVal;
    }
    
    /** 
     * Create a class break from its JSON representation.
     * */
    public static CoreClassBreak fromJSON(String JSONText) {
        // If parsing yields a zero handle, this returns null.
        long handle = nativeFromJSON(JSONText);
        return createCoreClassBreakFromHandle(handle);
    }

    // Public constructors and overridden Object methods.
    
    /** Creates a class break without symbol or range. */
    public CoreClassBreak() {
        setHandle(nativeCreate());
    }

    /**
     * Create a class break from a symbol and a range
     * @param description optional description for this class break
     * @param label optional label for this class break
     * @param minValue minimum value
     * @param maxValue maximum value
     * @param symbol symbol
     * */
    public CoreClassBreak(String description, String label, double minValue, double maxValue, CoreSymbol symbol) {
        // A null symbol is passed to native code as handle 0.
        setHandle(nativeCreateWith(description, label, minValue, maxValue, ((symbol != null) ? symbol.getHandle() : 0)));
    }
    
    /**
     * Create a class break from a symbol and a range
     * @param description optional description for this class break
     * @param label optional label for this class break
     * @param minValue minimum value
     * @param maxValue maximum value
     * @param symbol optional symbol
     * @param alternateSymbols optional array of symbols
     * */
    public CoreClassBreak(String description, String label, double minValue, double maxValue, CoreSymbol symbol, CoreArray alternateSymbols) {
        // A null symbol and a null alternateSymbols are each passed as handle 0.
        setHandle(nativeCreateWithAlternateSymbols(description, label, minValue, maxValue, ((symbol != null) ? symbol.getHandle() : 0), ((alternateSymbols != null) ? alternateSymbols.getHandle() : 0)));
    }
    
    // Public instance methods.

    public long getHandle() {
        return mHandle;
    }
    
    /** Gets the alternate symbols */
    public CoreVector getAlternateSymbols() {
        return CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols(getHandle()));
    }
    
    /** Sets the alternate symbols */
    public void setAlternateSymbols(CoreVector alternateSymbols) {
        // Passing null sends handle 0 to native code.
        nativeSetAlternateSymbols(getHandle(), ((alternateSymbols != null) ? alternateSymbols.getHandle() : 0));
    }
    
    public String getDescription() {
        String retVal = null;
        byte[] byteArray = nativeGetDescription(getHandle());
        // A null array from native code yields null. Otherwise the bytes are decoded as UTF-8.
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, null, e);
            }
        }
        return retVal;
    }
    
    public void setDescription(String description) {
        nativeSetDescription(getHandle(), description);
    }
    
    public Long getInstanceId() {
        // The id is fetched from native code once and then cached. Once cached, later calls return
        // it even after dispose(). Two threads making the first call at the same time may both
        // query native code.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }
    
    public String getLabel() {
        String retVal = null;
        byte[] byteArray = nativeGetLabel(getHandle());
        // A null array from native code yields a null label.
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, null, e);
            }
        }
        return retVal;
    }
    
    public void setLabel(String label) {
        nativeSetLabel(getHandle(), label);
    }
    
    public double getMaxValue() {
        return nativeGetMaxValue(getHandle());
    }
    
    public void setMaxValue(double maxValue) {
        nativeSetMaxValue(getHandle(), maxValue);
    }
    
    public double getMinValue() {
        return nativeGetMinValue(getHandle());
    }
    
    public void setMinValue(double minValue) {
        nativeSetMinValue(getHandle(), minValue);
    }
    
    public CoreSymbol getSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }
    
    public void setSymbol(CoreSymbol symbol) {
        // A null symbol is sent as handle 0.
        nativeSetSymbol(getHandle(), ((symbol != null) ? symbol.getHandle() : 0));
    }
    
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }
    
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }
    
    public CoreClassBreak clone() {
        long handle = nativeClone(getHandle());
        // A zero handle from native cloning gives null.
        return createCoreClassBreakFromHandle(handle);
    }
    
    /**
     * Overloads rather than overrides Object.equals, so it applies only when the argument's static
     * type is CoreClassBreak. A null argument is compared as handle 0.
     */
    public boolean equals(CoreClassBreak rightBrk) {
        return nativeEquals(getHandle(), ((rightBrk != null) ? rightBrk.getHandle() : 0));
    }

    /**
     * The hash comes from native code and is separate from Object.hashCode, which this class does
     * not override.
     */
    public long getHash() {
        return nativeGetHash(getHandle());
    }

    /**
     * Convert this class break to a JSON representation
     * @return JSON text, or null if none is returned.
     * */
    public String toJSON() {
        String retVal = null;
        byte[] byteArray = nativeToJSON(getHandle());
        // Null bytes from native code give a null result, as the method's documentation says.
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, null, e);
            }
        }
        return retVal;
    }

    // Protected methods.

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreClassBreak.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    protected long mHandle;

    // Public methods.

    public void dispose() {
        disposeInner();
    }

    // Private methods.

    private void disposeInner() {
        // compareAndSet makes native destruction happen once, even if dispose() and the finalizer
        // race.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
    
    /**
     * Null until getInstanceId first runs. Being volatile makes the cached value visible to other
     * threads.
     */
    private volatile Long mInstanceId;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
