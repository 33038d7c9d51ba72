/*
 * Wraps a native local item handle and reads or writes its original portal item id, file path,
 * portal URL and type through static native calls keyed by that handle. String getters get UTF-8
 * bytes from native code and decode them, returning null when no bytes come back; setters pass
 * Java strings or enum integer values through unchanged. Instances come only from the static
 * factory, since the constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreLocalItem extends CoreItem {

    /**
     * A 0 handle yields null rather than a wrapper, so callers can read zero as "no item".
     */
    public static CoreLocalItem createCoreLocalItemFromHandle(long handle) {
        CoreLocalItem result = null;
        if ( 0 != handle ) {
            result = new CoreLocalItem();
            // A freshly built wrapper holds a handle only if construction gave it one; destroying
            // it first keeps that handle from leaking when the given handle is stored.
            if ( 0 != result.mHandle ) {
                nativeDestroy( result.mHandle );
            }
            result.setHandle( handle );
        }

        return result;
    }

    private CoreLocalItem() {}

    /**
     * Returns the original portal item id.
     */
    public String getOriginalPortalItemId() {
        String retVal = null;

        byte[] byteArray = nativeGetOriginalPortalItemId( getHandle() );
        if ( null != byteArray ) {
            try {
                // The JVM must support UTF-8, so the catch below is not reached in practice.
                retVal = new String( byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Set the item id.
     * @param original_portal_item_id The item id.
     */
    public void setOriginalPortalItemId(String original_portal_item_id) {
         nativeSetOriginalPortalItemId( getHandle(), original_portal_item_id);
    }

    /**
     * Returns the file path.
     */
    public String getPath() {
        String retVal = null;

        byte[] byteArray = nativeGetPath( getHandle() );
        if ( null != byteArray ) {
            try {
                retVal = new String( byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Sets the file path.
     * @param path The file path.
     */
    public void setPath(String path) {
         nativeSetPath( getHandle(), path);
    }

    /**
     * Returns the portal url.
     */
    public String getPortalURL() {
        String retVal = null;

        byte[] byteArray = nativeGetPortalURL( getHandle() );
        if ( null != byteArray ) {
            try {
                retVal = new String( byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Returns the type.
     */
    public CoreLocalItemType getType() {
        // fromValue throws UnsupportedOperationException for any integer with no matching
        // constant, for example 7; -1 maps to UNKNOWN.
        return CoreLocalItemType.fromValue(nativeGetType( getHandle() ));
    }

    /**
     * Sets the type.
     * @param type The type.
     */
    public void setType(CoreLocalItemType type) {
         // A null type throws NullPointerException at getValue before native code runs; MOBILEMAP
         // is sent as 0.
         nativeSetType( getHandle(), type.getValue());
    }

    private static native byte[] nativeGetOriginalPortalItemId(long handle);
    private static native byte[] nativeGetPath(long handle);
    private static native byte[] nativeGetPortalURL(long handle);
    private static native int nativeGetType(long handle);
    private static native void nativeSetOriginalPortalItemId(long handle, String original_portal_item_id);
    private static native void nativeSetPath(long handle, String path);
    private static native void nativeSetType(long handle, int type_value);
}
