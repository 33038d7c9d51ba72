/*
 * Wraps a native stream service data source, held as a handle managed by
 * CoreDynamicEntityDataSource. Every call is forwarded to a static native method together with
 * that handle. Instances come from a portal item, a URL, or an existing handle adopted by
 * createCoreArcGISStreamServiceFromHandle. The filter, portal item and service info are returned
 * as fresh wrappers over native handles, and URLs are decoded from UTF-8 bytes. pushData and
 * pushString send raw bytes or text into the service.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

//@@EXCLUDE
public class CoreArcGISStreamService extends CoreDynamicEntityDataSource {

    /**
     * A zero handle gives null. Otherwise the private constructor builds a wrapper that takes over
     * the handle, after freeing any handle that construction already set.
     */
    public static CoreArcGISStreamService createCoreArcGISStreamServiceFromHandle(long handle) {

        CoreArcGISStreamService result = null;

        if (handle != 0) {

            result = new CoreArcGISStreamService();

            // destroy any existing object as we are replacing it
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    private CoreArcGISStreamService() {
    }

    public CoreArcGISStreamService(CorePortalItem item) {

        // A null portal item is sent to native as handle 0.
        setHandle(nativeCreateWithPortalItem((item != null) ? item.getHandle() : 0));
    }

    public CoreArcGISStreamService(String URL) {

        setHandle(nativeCreateWithURL(URL));
    }

    public String getURL() {

        String retVal = null;

        // Null bytes from native stay null. Anything else is decoded as UTF-8, and decoding
        // failures are rethrown as ArcGISRuntimeException.
        byte[] byteArray = nativeGetURL(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public CoreArcGISStreamServiceFilter getFilter() {

        return CoreArcGISStreamServiceFilter.createCoreArcGISStreamServiceFilterFromHandle(nativeGetFilter(getHandle()));
    }

    public void setFilter(CoreArcGISStreamServiceFilter filter) {

        // Only the filter's handle is passed; this class keeps no Java reference to the filter, so
        // getFilter returns a new wrapper.
        nativeSetFilter(getHandle(), (filter != null) ? filter.getHandle() : 0);
    }

    public CorePortalItem getPortalItem() {

        return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
    }

    public CoreArcGISStreamServiceInfo getServiceInfo() {

        return CoreArcGISStreamServiceInfo.createCoreArcGISStreamServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
    }

    public String getWebSocketSubscribeURL() {

        String retVal = null;

        byte[] byteArray = nativeGetWebSocketSubscribeURL(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public void pushData(byte[] data) {

        // Bytes and text reach native through separate entry points, and the array is passed as
        // is.
        nativePushData(getHandle(), data);
    }

    public void pushString(String data) {

        nativePushString(getHandle(), data);
    }

    private static native long nativeCreateWithPortalItem(long item);

    private static native long nativeCreateWithURL(String URL);

    private static native long nativeGetFilter(long handle);

    private static native long nativeGetPortalItem(long handle);

    private static native long nativeGetServiceInfo(long handle);

    private static native byte[] nativeGetURL(long handle);

    private static native byte[] nativeGetWebSocketSubscribeURL(long handle);

    private static native void nativePushData(long handle, byte[] data);

    private static native void nativePushString(long handle, String data);

    private static native void nativeSetFilter(long handle, long filter);

}
