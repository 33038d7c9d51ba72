/*
 * Wraps a native image-service raster built from a URL, using the mHandle and setHandle it
 * inherits from CoreRaster. The getters decode the URL from UTF-8 bytes and wrap the handles
 * returned for the mosaic rule, rendering rule and service info. The setters pass a rule's handle,
 * or 0 when the rule is null.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreImageServiceRaster extends CoreRaster implements CoreRemoteResource {

    /**
     * Returns null for handle 0. The private constructor sets no handle, so the wrapper adopts
     * only the handle passed in.
     */
    public static CoreImageServiceRaster createCoreImageServiceRasterFromHandle(long handle) {
        CoreImageServiceRaster result = null;
        if (handle != 0) {
            result = new CoreImageServiceRaster();
            if (result.mHandle != 0)
                nativeDestroy(result.mHandle);
            result.setHandle(handle);
        }
        return result;
    }

    private CoreImageServiceRaster() {
    }

    /**
     * The URL string goes to native code unchanged.
     */
    public CoreImageServiceRaster(String URL) {
        setHandle(nativeCreateWithURL(URL));
    }

    /**
     * A null byte array gives null. UTF-8 is a charset every JVM supports, so the catch branch is
     * not expected to run.
     */
    public String getURL() {
        String retVal = null;
        byte[] byteArray = nativeGetURL(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreMosaicRule getMosaicRule() {
        return CoreMosaicRule.createCoreMosaicRuleFromHandle(nativeGetMosaicRule(getHandle()));
    }

    /**
     * A null rule is sent to native code as handle 0.
     */
    public void setMosaicRule(CoreMosaicRule mosaic_rule) {
        nativeSetMosaicRule(getHandle(), (mosaic_rule != null) ? mosaic_rule.getHandle() : 0);
    }

    public CoreRenderingRule getRenderingRule() {
        return CoreRenderingRule.createCoreRenderingRuleFromHandle(nativeGetRenderingRule(getHandle()));
    }

    /**
     * A null rule is sent to native code as handle 0.
     */
    public void setRenderingRule(CoreRenderingRule rendering_rule) {
        nativeSetRenderingRule(getHandle(), (rendering_rule != null) ? rendering_rule.getHandle() : 0);
    }

    /**
     * Each call returns a new wrapper around the handle from native code.
     */
    public CoreArcGISImageServiceInfo getServiceInfo() {
        return CoreArcGISImageServiceInfo.createCoreArcGISImageServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
    }

    private static native long nativeCreateWithURL(String URL);

    private static native long nativeGetMosaicRule(long handle);

    private static native long nativeGetRenderingRule(long handle);

    private static native long nativeGetServiceInfo(long handle);

    private static native byte[] nativeGetURL(long handle);

    private static native void nativeSetMosaicRule(long handle, long mosaic_rule);

    private static native void nativeSetRenderingRule(long handle, long rendering_rule);

}
