package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public class CoreWebTiledLayer extends CoreServiceImageTiledLayer {

    /**
     * Creates no native object; the factory method sets the handle afterwards.
     */
    protected CoreWebTiledLayer() {
    }

    /**
     *  Constructor which allows to define the webTiledLayer template string
     *  and subdomains.
     *  @param[in] template_URI The URI template string.
     *  @param[in] sub_domains Values that replace the template tokens in the template strings.
     */
    public CoreWebTiledLayer(String template_URI, CoreVector sub_domains) {
        // A null sub_domains is sent to native code as handle 0.
        setHandle(nativeCreateWithSubDomains(template_URI, (sub_domains != null) ? sub_domains.getHandle() : 0));
    }

    /**
     *  Constructor which allows to define the webTiledLayer template string
     *  and tileinfo and fullextent.
     *  @param[in] template_URI The URI template string.
     *  @param[in] tile_info The tile information.
     *  @param[in] full_extent The full extent.
     */
    public CoreWebTiledLayer(String template_URI, CoreTileInfo tile_info, CoreEnvelope full_extent) {
        // Each null argument independently becomes handle 0, so tile info and extent can be
        // omitted separately.
        setHandle(nativeCreateWithTileInfo(template_URI, (tile_info != null) ? tile_info.getHandle() : 0, (full_extent != null) ? full_extent.getHandle() : 0));
    }

    /**
     *  Constructor which allows to define the webTiledLayer template string, subdomains
     *  and tileinfo and fullextent.
     *  @param[in] template_URI The URI template string.
     *  @param[in] sub_domains Values that replace the template tokens in the template strings.
     *  @param[in] tile_info The tile information.
     *  @param[in] full_extent The full extent.
     */
    public CoreWebTiledLayer(String template_URI, CoreVector sub_domains, CoreTileInfo tile_info, CoreEnvelope full_extent) {
        // Null sub-domains, tile info or extent each map to handle 0 on their own.
        setHandle(nativeCreateWithTileInfoAndSubDomains(template_URI, (sub_domains != null) ? sub_domains.getHandle() : 0, (tile_info != null) ? tile_info.getHandle() : 0, (full_extent != null) ? full_extent.getHandle() : 0));
    }

    /**
     *  Constructor which allows to define the template URI (template string).
     *  @param[in] template_URI The URI template string.
     */
    public CoreWebTiledLayer(String template_URI) {
        setHandle(nativeCreateWithURI(template_URI));
    }

    /**
     *  A set of strings representing the tokens for sub-domain placeholders
     *  in the template URI.
     */
    public CoreArray getSubDomains() {
        return CoreArray.createFromHandle(nativeGetSubDomains(getHandle()));
    }

    /**
     *  The template URI of this WebTiledLayer.
     */
    public String getTemplateURI() {
        String retVal = null;
        // A null array from native code yields null, not an empty string.
        byte[] byteArray = nativeGetTemplateURI(getHandle());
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
     * Adopts an existing native handle and returns null for 0. If the constructor chain already
     * set a handle, that handle is destroyed before being replaced. Only the supplied handle is
     * kept.
     */
    public static CoreWebTiledLayer createCoreWebTiledLayerFromHandle(long handle) {
    	CoreWebTiledLayer result = null;
    	if (handle != 0) {
	        result = new CoreWebTiledLayer();
	        if (result.mHandle != 0) {
	            nativeDestroy(result.mHandle);
	        }
	        result.setHandle(handle);
    	}
        return result;
    }
    private static native long nativeCreateWithSubDomains(String templateURI, long subDomainsHandle);
    private static native long nativeCreateWithTileInfo(String templateURI, long tileInfoHandle, long fullExtentHandle);
    private static native long nativeCreateWithTileInfoAndSubDomains(String templateURI, long subDomainsHandle, long tileInfoHandle, long fullExtentHandle);
    private static native long nativeCreateWithURI(String templateURI);
    private static native long nativeGetSubDomains(long handle);
    private static native byte[] nativeGetTemplateURI(long handle);
}
