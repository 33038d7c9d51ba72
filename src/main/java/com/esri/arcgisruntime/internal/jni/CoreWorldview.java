/*
 * Wraps a native worldview object, held as a long handle, that identifies a country by code and
 * has a display name. Instances come from the country-code constructor or from the static country
 * methods, which pass a handle from native code through createCoreWorldviewFromHandle. The getters
 * fetch UTF-8 bytes from native code and decode them into Strings. The native object is freed at
 * most once, by dispose or otherwise by the finalizer, after which the handle reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWorldview {

    protected CoreWorldview() {
    }
    
    public long getHandle() {
        return mHandle;
    }

    /**
     * Adopts the handle so that this wrapper owns it and frees it on dispose or finalization; a
     * zero handle yields null instead of a wrapper around nothing.
     */
    public static CoreWorldview createCoreWorldviewFromHandle(long handle) {
    	CoreWorldview result = null;
    	if (handle != 0) {
	        result = new CoreWorldview();
	        if (result.mHandle != 0) {
	            nativeDestroy(result.mHandle);
	        }
	        result.setHandle(handle);
    	}
        return result;
    }

    /**
     *  Creates a CoreWorldview using the given country code.
     *  @param[in] code The country code.
     */
    public CoreWorldview(String code) {
        setHandle(nativeCreateWithCode(code));
    }

    /**
     *  The country code of this worldview.
     */
    public  String getCode() {
        // A null byte array from native code becomes a null String, not an empty one.
        String retVal = null;
        byte[] byteArray = nativeGetCode(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this wrapping of the checked
                // exception is not expected to run.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     *  The human readable name of this worldview.
     */
    public  String getDisplayName() {
        // Decoded the same way as getCode, so null bytes from native code also give null here.
        String retVal = null;
        byte[] byteArray = nativeGetDisplayName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     *  The worldview of China.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview china() {
        // Each call builds a new wrapper around the handle that nativeChina returns, and gives
        // null if that handle is 0; the other country methods below follow the same pattern.
        return createCoreWorldviewFromHandle(nativeChina());
    }

    /**
     *  The worldview of India.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview india() {
        return createCoreWorldviewFromHandle(nativeIndia());
    }

    /**
     *  The worldview of Israel.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview israel() {
        return createCoreWorldviewFromHandle(nativeIsrael());
    }

    /**
     *  The worldview of Japan.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview japan() {
        return createCoreWorldviewFromHandle(nativeJapan());
    }

    /**
     *  The worldview of Morocco.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview morocco() {
        return createCoreWorldviewFromHandle(nativeMorocco());
    }

    /**
     *  The worldview of Pakistan.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview pakistan() {
        return createCoreWorldviewFromHandle(nativePakistan());
    }

    /**
     *  The worldview of South Korea.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview southKorea() {
        return createCoreWorldviewFromHandle(nativeSouthKorea());
    }

    /**
     *  The worldview of the United Arab Emirates.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview unitedArabEmirates() {
        return createCoreWorldviewFromHandle(nativeUnitedArabEmirates());
    }

    /**
     *  The worldview of Vietnam.
     *  @see CoreWorldview#getCode()
     */
    public static CoreWorldview vietnam() {
        return createCoreWorldviewFromHandle(nativeVietnam());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // disposeInner does nothing on an object that is already disposed; an exception is
            // printed instead of thrown so that super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreWorldview.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller, whether dispose or finalize and even on
        // different threads, free the handle, so this wrapper never destroys it twice.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After disposal, getters pass 0 to native code instead of the freed handle.
            setHandle(0);
        }
    }

    static {
        // Runs when the class is initialized, before any constructor or static method can reach a
        // native method.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * 0 means no native object is held; protected so the factory can set it on a fresh instance.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeChina();
    private static native long nativeCreateWithCode(String code);
    protected static native void nativeDestroy(long handle);
    private static native byte[] nativeGetCode(long handle);
    private static native byte[] nativeGetDisplayName(long handle);
    private static native long nativeIndia();
    private static native long nativeIsrael();
    private static native long nativeJapan();
    private static native long nativeMorocco();
    private static native long nativePakistan();
    private static native long nativeSouthKorea();
    private static native long nativeUnitedArabEmirates();
    private static native long nativeVietnam();
}
