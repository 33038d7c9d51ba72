/*
 * Wraps a native text popup element behind a long handle. An instance either builds a new native
 * object from a string or, through the static factory, adopts a handle the native layer already
 * returned; the text is then read and written by static native calls on that handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTextPopupElement extends CorePopupElement {

    /**
     * Returns null for a zero handle. Otherwise it builds an instance through the private
     * constructor, destroys any handle that constructor left set, and then adopts the given
     * handle.
     */
    static public CoreTextPopupElement createCoreTextPopupElementFromHandle(long handle) { 
      CoreTextPopupElement result = null;
      if (handle != 0) {
        result = new CoreTextPopupElement();
        if(result.mHandle != 0) {
            nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    private CoreTextPopupElement ( ) {
		super();
	}
    public CoreTextPopupElement ( String text ) {
    	setHandle( nativeCreateWithText(text) );
    }

    public String getText() {
        String retVal = null;
        byte[] byteArray = nativeGetText(getHandle());
        if( byteArray != null) {
            try {
                retVal = new String(byteArray,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                  ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                  null,
                                                  null,
                                                  e);
            }
        }
		return retVal;
	}

	public void setText(String text) {
    	nativeSetText(getHandle(), text);
	}

    private static native long nativeCreateWithText(String text);
    private static native byte[] nativeGetText(long handle);
    private static native void nativeSetText(long handle, String text);

}
