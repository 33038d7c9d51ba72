package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines a popup field.
*/
public class CorePopupField {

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
    public static CorePopupField createCorePopupFieldFromHandle(long handle) {
        CorePopupField result = null;
        if (handle != 0) {
            result = new CorePopupField();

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
    public CorePopupField() {
        // Each instance built this way owns a newly created native peer.
        setHandle(nativeCreate());
    }

    //Method to get internal handle of this Objects Peer
    public long getHandle() {
        return mHandle;
    }


    /**
     * The name of the field in the popup.
     */
	private static native byte[] nativeGetFieldName(long handle);

    /**
     * The name of the field in the popup.
     */
    public String getFieldName() {
        // A null byte array from native gives null. Otherwise the bytes are decoded as UTF-8.
        // getLabel and getTooltip follow the same rule.
        String retVal = null;
        byte[] byteArray = nativeGetFieldName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }


    /**
     * The name of the field in the popup.
     */
	private static native void nativeSetFieldName(long handle, String field_name);

    /**
     * The name of the field in the popup.
     */
    public void setFieldName(String field_name) {
        nativeSetFieldName(getHandle(), field_name);
    }


    /**
     * The format for this popup field.
     */
	private static native long nativeGetFormat(long handle);

    /**
     * The format for this popup field.
     */
	public CorePopupFieldFormat getFormat() {
		// Each call returns a new wrapper owning the returned handle, or null when the handle is
		// 0. Disposing one wrapper does not affect others.
		return CorePopupFieldFormat.createCorePopupFieldFormatFromHandle(nativeGetFormat(getHandle()));
	}


    /**
     * The format for this popup field.
     */
	private static native void nativeSetFormat(long handle, long format);

    /**
     * The format for this popup field.
     */
    public void setFormat(CorePopupFieldFormat format) {
        // A null format is sent as handle 0. The passed wrapper keeps its own handle and its own
        // disposal.
        nativeSetFormat(getHandle(), format != null ? format.getHandle() : 0);
    }


    /**
     * If true the field can be edited by the user.
     */
	private static native boolean nativeGetIsEditable(long handle);

    /**
     * If true the field can be edited by the user.
     */
    public boolean getIsEditable() {
        return nativeGetIsEditable(getHandle());
    }


    /**
     * If true the field can be edited by the user.
     */
	private static native void nativeSetIsEditable(long handle, boolean is_editable);

    /**
     * If true the field can be edited by the user.
     */
    public void setIsEditable(boolean is_editable) {
        nativeSetIsEditable(getHandle(), is_editable);
    }


    /**
     * If true the field is set to visible.
     */
	private static native boolean nativeGetIsVisible(long handle);

    /**
     * If true the field is set to visible.
     */
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }


    /**
     * If true the field is set to visible.
     */
	private static native void nativeSetIsVisible(long handle, boolean is_visible);

    /**
     * If true the field is set to visible.
     */
    public void setIsVisible(boolean is_visible) {
        nativeSetIsVisible(getHandle(), is_visible);
    }


    /**
     * The label for this field.
     */
	private static native byte[] nativeGetLabel(long handle);

    /**
     * The label for this field.
     */
    public String getLabel() {
        String retVal = null;
        byte[] byteArray = nativeGetLabel(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }


    /**
     * The label for this field.
     */
	private static native void nativeSetLabel(long handle, String label);

    /**
     * The label for this field.
     */
    public void setLabel(String label) {
        nativeSetLabel(getHandle(), label);
    }


    /**
     * The display type for strings.
     */
	private static native int nativeGetStringFieldOption(long handle);

    /**
     * The display type for strings.
     */
	public CorePopupStringFieldOption getStringFieldOption() {
		// fromValue throws for a native code with no CorePopupStringFieldOption constant.
		return CorePopupStringFieldOption.fromValue(nativeGetStringFieldOption(getHandle()));
	}


    /**
     * The display type for strings.
     */
	private static native void nativeSetStringFieldOption(long handle, int string_field_option);

    /**
     * The display type for strings.
     */
	public void setStringFieldOption(CorePopupStringFieldOption string_field_option) {
		// A null option throws NullPointerException at getValue() before anything reaches native.
		nativeSetStringFieldOption(getHandle(), string_field_option.getValue());
	}


    /**
     * A tooltip for this field.
     */
	private static native byte[] nativeGetTooltip(long handle);

    /**
     * A tooltip for this field.
     */
    public String getTooltip() {
        String retVal = null;
        byte[] byteArray = nativeGetTooltip(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }


    /**
     * A tooltip for this field.
     */
	private static native void nativeSetTooltip(long handle, String tooltip);

    /**
     * A tooltip for this field.
     */
    public void setTooltip(String tooltip) {
        nativeSetTooltip(getHandle(), tooltip);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // call our cleanup destroy JNI method
            disposeInner();
        } catch (Exception e) {
            // Errors during disposal are logged and never rethrown, and super.finalize() always
            // runs.
            System.err.println("Error - exception thrown in finalizer of CorePopupField.\n"+e.getMessage());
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
     * Only the first caller releases the peer. Afterwards the handle reads 0, so later native
     * calls get 0 instead of a freed handle.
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
