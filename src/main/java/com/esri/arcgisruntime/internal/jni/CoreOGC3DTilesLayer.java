/*
 * Wraps a native 3D tiles layer built from a portal item or a URI. It exposes the layer's URI,
 * altitude offset, custom request parameters and surface-occlusion flag through native getters and
 * setters on the handle. createCoreOGC3DTilesLayerFromHandle adopts an existing native layer
 * through the private no-arg constructor. getURI decodes the UTF-8 bytes returned by native code,
 * and the custom parameters come back wrapped by CoreDictionary.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreOGC3DTilesLayer extends CoreLayer implements CoreRemoteResource {
    /**
     * Returns null for handle 0. The private constructor allocates nothing itself, so the destroy
     * branch runs only if mHandle is already nonzero; the given handle is then adopted.
     */
    public static CoreOGC3DTilesLayer createCoreOGC3DTilesLayerFromHandle(long handle) {
        CoreOGC3DTilesLayer result = null;
        if (handle != 0) {
            result = new CoreOGC3DTilesLayer();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreOGC3DTilesLayer() {
    }

    public CoreOGC3DTilesLayer(CorePortalItem item) {
        // A null item is passed as handle 0.
        setHandle(nativeCreateWithPortalItem(item != null ? item.getHandle() : 0));
    }

    public CoreOGC3DTilesLayer(String URI) {
        // The URI goes to native code as a Java String, while getURI reads it back as UTF-8 bytes.
        setHandle(nativeCreateWithURI(URI));
    }

    /**
     * Gets the URL for the resource.
     */
    public String getURI() {
        String retVal = null;
        // A null byte array gives a null URI. No Java platform lacks UTF-8, so the
        // UnsupportedEncodingException branch exists only for the checked exception.
        byte[] byteArray = nativeGetURI(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Gets translation along the z-axis.
     */
    public double getAltitudeOffset() {
        return nativeGetAltitudeOffset(getHandle());
    }

    /**
     * Sets translation along the z-axis.
     */
    public void setAltitudeOffset(double altitude_offset) {
        nativeSetAltitudeOffset(getHandle(), altitude_offset);
    }

    /**
     * Gets the custom parameters to use when requesting data from the server.
     */
    public CoreDictionary getCustomParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
    }

    /**
     * Sets the custom parameters to use when requesting data from the server.
     */
    public void setCustomParameters(CoreDictionary custom_parameters) {
        // A null dictionary is sent as handle 0.
        nativeSetCustomParameters(getHandle(), custom_parameters != null ? custom_parameters.getHandle() : 0);
    }

    /**
     * Gets whether the layer occludes the base surface.
     */
    public boolean getOccludeSurface() {
        return nativeGetOccludeSurface(getHandle());
    }

    /**
     * Sets whether the layer occludes the base surface.
     */
    public void setOccludeSurface(boolean occlude_surface) {
        nativeSetOccludeSurface(getHandle(), occlude_surface);
    }

    private static native long nativeCreateWithPortalItem(long item_handle);

    private static native long nativeCreateWithURI(String uri);

    private static native byte[] nativeGetURI(long handle);

    private static native double nativeGetAltitudeOffset(long handle);

    private static native void nativeSetAltitudeOffset(long handle, double altitude_offset);

    private static native long nativeGetCustomParameters(long handle);

    private static native void nativeSetCustomParameters(long handle, long custom_parameters_handle);

    private static native boolean nativeGetOccludeSurface(long handle);

    private static native void nativeSetOccludeSurface(long handle, boolean occlude_surface);
}
