/*
 * Wraps a native popup element that shows a set of fields, extending CorePopupElement for handle
 * storage and release. Title and description are plain string properties; the fields come back as
 * a CoreVector, and the labels and formatted values as CoreArray wrappers read from the native
 * object. Instances are created either from a CoreArray of popup fields or by adopting an existing
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFieldsPopupElement extends CorePopupElement  {

    /**
     * A zero handle gives null; otherwise the wrapper adopts the handle. nativeDestroy and mHandle
     * are not declared here, so they resolve to members inherited through the superclass chain.
     */
    public static CoreFieldsPopupElement createCoreFieldsPopupElementFromHandle(long handle) {
        CoreFieldsPopupElement result = null;
        if (handle != 0) {
            result = new CoreFieldsPopupElement();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Private, so outside code can create instances only through the public constructor or the
     * factory.
     */
    private CoreFieldsPopupElement() {
    }

    public CoreFieldsPopupElement(CoreArray fields) {

        // A null fields array is passed as handle 0 instead of throwing.
        this.setHandle(nativeCreateWithPopupFields((fields != null) ? fields.getHandle() : 0));
    }

    //---------------------------------------------------------------------------
    // Fields Popup Element properties.
    //---------------------------------------------------------------------------

    public String getDescription() {

        byte[] byteArray = null;
        String retVal = null;
        // A null result gives a null description; otherwise the bytes are decoded as UTF-8.
        byteArray = nativeGetDescription(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setDescription(String description) {

        nativeSetDescription(this.getHandle(), description);
    }

    public CoreVector getFields() {

        // The fields are returned as a CoreVector, unlike the CoreArray the constructor accepts.
        return CoreVector.createCoreVectorFromHandle(nativeGetFields(this.getHandle()));
    }

    public CoreArray getFormattedValues() {

        // Each call reads the values from the native object again; nothing is cached here.
        return CoreArray.createFromHandle(nativeGetFormattedValues(this.getHandle()));
    }

    public CoreArray getLabels() {

        return CoreArray.createFromHandle(nativeGetLabels(this.getHandle()));
    }

    public String getTitle() {

        byte[] byteArray = null;
        String retVal = null;
        // Same null-or-UTF-8 decoding as getDescription.
        byteArray = nativeGetTitle(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setTitle(String title) {

        nativeSetTitle(this.getHandle(), title);
    }

    //native methods
    private static native long nativeCreateWithPopupFields( long fields);

    private static native byte[] nativeGetDescription( long handle);

    private static native long nativeGetFields( long handle);

    private static native long nativeGetFormattedValues( long handle);

    private static native long nativeGetLabels( long handle);

    private static native byte[] nativeGetTitle( long handle);

    private static native void nativeSetDescription( long handle, String description);

    private static native void nativeSetTitle( long handle, String title);

}
