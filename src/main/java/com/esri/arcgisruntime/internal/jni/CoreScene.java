/*
 * Wraps a native scene behind a long handle. Each public constructor gets a handle from a native
 * create function and stores it with setHandle. Each accessor passes getHandle() to a native call
 * and turns the returned handle or int back into a wrapper or enum. Object arguments that are null
 * are sent as handle 0, while enum arguments are dereferenced and so must not be null. Handles
 * made natively, as by fromJSON, are adopted through createCoreSceneFromHandle, which maps handle
 * 0 to null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreScene extends CoreGeoModel {
    private static native long nativeCreate();

    private static native long nativeCreateWithBasemap(long basemap);

    private static native long nativeCreateWithBasemapStyle(int basemapStyle);

    private static native long nativeCreateWithItem(long item);

    private static native long nativeCreateWithTilingScheme(int tilingScheme);

    private static native long nativeCreateWithURI(String URI);

    private static native long nativeFromJSON(String JSON);

    private static native long nativeGetBaseSurface(long handle);

    private static native void nativeSetBaseSurface(long handle, long baseSurface);

    private static native int nativeGetSceneViewTilingScheme(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    /**
     * Adopts an existing native handle, and handle 0 yields null. A fresh CoreScene built by the
     * no-argument constructor holds a handle from nativeCreate. When that handle is nonzero it is
     * destroyed before the passed handle is stored, so the wrapper owns only the adopted one.
     */
    public static CoreScene createCoreSceneFromHandle(long handle) {
        CoreScene result = null;
        if (handle != 0) {
            result = new CoreScene();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);

        }
        return result;
    }

    public CoreScene() {
        super();
        setHandle(nativeCreate());
    }

    public CoreScene(CoreBasemap basemap) {
        super();
        setHandle(nativeCreateWithBasemap(basemap != null ? basemap.getHandle() : 0));
    }

    public CoreScene(CoreBasemapStyle basemap_style) {
        super();
        // basemap_style.getValue() is read directly, so a null style throws NullPointerException
        // before any native call is made.
        setHandle(nativeCreateWithBasemapStyle(basemap_style.getValue()));
    }

    public CoreScene(CoreItem item) {
        super();
        setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
    }

    public CoreScene(CoreSceneViewTilingScheme tiling_scheme) {
        super();
        setHandle(nativeCreateWithTilingScheme(tiling_scheme.getValue()));
    }

    public CoreScene(String URI) {
        super();
        setHandle(nativeCreateWithURI(URI));
    }

    public CoreSurface getBaseSurface() {
        return CoreSurface.createCoreSurfaceFromHandle(nativeGetBaseSurface(getHandle()));
    }

    public void setBaseSurface(CoreSurface base_surface) {
        nativeSetBaseSurface(getHandle(), base_surface != null ? base_surface.getHandle() : 0);
    }

    public CoreSceneViewTilingScheme getSceneViewTilingScheme() {
        return CoreSceneViewTilingScheme
                .fromValue(nativeGetSceneViewTilingScheme(getHandle()));
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary
                .createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * The JSON is parsed by native code, and a zero handle from nativeFromJSON comes back as null
     * through createCoreSceneFromHandle.
     */
    public static CoreScene fromJSON(String JSON) {
        return createCoreSceneFromHandle(nativeFromJSON(JSON));
    }

}
