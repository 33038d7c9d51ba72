package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns a native peer holding the date and number formatting of a popup field.
 */
public class CorePopupFieldFormat {

    static {
        // Runs on first class load so the runtime is set up before any native call of this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected static native void nativeDestroy(long handle);


    /**
     * Returns null for handle 0. Otherwise the wrapper takes the handle and destroys it on
     * dispose() or finalization.
     */
    public static CorePopupFieldFormat createCorePopupFieldFormatFromHandle(long handle) {
        CorePopupFieldFormat result = null;
        if (handle != 0) {
            result = new CorePopupFieldFormat();

            // The public constructor has already created a peer with nativeCreate, so that peer is
            // released before the handle is replaced.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }



    //Java to native
	private static native long nativeCreate();

    //Java to native
    public CorePopupFieldFormat() {
        setHandle(nativeCreate());
    }

    //Method to get internal handle of this Objects Peer
    public long getHandle() {
        return mHandle;
    }


    /**
     * The date format for the field.
     */
	private static native int nativeGetDateFormat(long handle);

    /**
     * The date format for the field.
     */
	public CorePopupDateFormat getDateFormat() {
		// fromValue throws for a native code with no CorePopupDateFormat constant.
		return CorePopupDateFormat.fromValue(nativeGetDateFormat(getHandle()));
	}


    /**
     * The date format for the field.
     */
	private static native void nativeSetDateFormat(long handle, int date_format);

    /**
     * The date format for the field.
     */
	public void setDateFormat(CorePopupDateFormat date_format) {
		// A null date_format throws NullPointerException at getValue() before anything reaches
		// native.
		nativeSetDateFormat(getHandle(), date_format.getValue());
	}


    /**
     * The number of decimal places to show.
     */
	private static native long nativeGetDecimalPlaces(long handle);

    /**
     * The number of decimal places to show.
     */
    public long getDecimalPlaces() {
        return nativeGetDecimalPlaces(getHandle());
    }


    /**
     * The number of decimal places to show.
     */
	private static native void nativeSetDecimalPlaces(long handle, long decimal_places);

    /**
     * The number of decimal places to show.
     */
    public void setDecimalPlaces(long decimal_places) {
        // There is no range check in Java, so any long, including a negative one, is passed to
        // native unchanged.
        nativeSetDecimalPlaces(getHandle(), decimal_places);
    }


    /**
     * If true, a thousands separator will be added to numbers.
     */
	private static native boolean nativeGetUseThousandsSeparator(long handle);

    /**
     * If true, a thousands separator will be added to numbers.
     */
    public boolean getUseThousandsSeparator() {
        return nativeGetUseThousandsSeparator(getHandle());
    }


    /**
     * If true, a thousands separator will be added to numbers.
     */
	private static native void nativeSetUseThousandsSeparator(long handle, boolean use_thousands_separator);

    /**
     * If true, a thousands separator will be added to numbers.
     */
    public void setUseThousandsSeparator(boolean use_thousands_separator) {
        nativeSetUseThousandsSeparator(getHandle(), use_thousands_separator);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // call our cleanup destroy JNI method
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupFieldFormat.\n"+e.getMessage());
            e.printStackTrace();

        } finally {
            // call the finalize of the parent object
            super.finalize();
        }
    }

    //Method for boxing objects to set handle
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /***
    * Releases the native handle of this object.
    */
    public void dispose() {
        disposeInner();
    }

    /**
     * Only the first caller releases the peer, and the handle then reads 0.
     */
    private void disposeInner() {
        if(mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
