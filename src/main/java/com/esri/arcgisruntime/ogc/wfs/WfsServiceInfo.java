package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.internal.jni.CoreWFSServiceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents the service info for the {@link WfsService}.
 */
public final class WfsServiceInfo {

    private final CoreWFSServiceInfo mCoreWfsServiceInfo;
    private List<String> mKeywords;
    private List<WfsLayerInfo> mWfsLayerInfos;

    /**
     * Returns a WfsServiceInfo object for the specified {@code coreWFSServiceInfo}.
     *
     * @param coreWFSServiceInfo core WFS service info
     * @return a new WfsServiceInfo instance, or {@code null} if {@code coreWFSServiceInfo} is {@code null}
     */
    public static WfsServiceInfo createFromInternal(CoreWFSServiceInfo coreWFSServiceInfo) {
        // There is no caching of wrappers, so each call returns a new WfsServiceInfo, even for the
        // same core service info.
        return coreWFSServiceInfo != null ? new WfsServiceInfo(coreWFSServiceInfo) : null;
    }

    private WfsServiceInfo(CoreWFSServiceInfo coreWFSServiceInfo) {
        mCoreWfsServiceInfo = coreWFSServiceInfo;
    }

    /**
     * Gets the description of the WfsServiceInfo.
     *
     * @return the description of the WfsServiceInfo
     */
    public String getDescription() {
        return mCoreWfsServiceInfo.getDescription();
    }

    /**
     * Gets the keywords for the WfsServiceInfo.
     *
     * @return the keywords for the WfsServiceInfo
     */
    public List<String> getKeywords() {
        if (mKeywords == null) {
            // The keyword list is built on first use and then reused.
            mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWfsServiceInfo.getKeywords());
        }
        return mKeywords;
    }

    /**
     * Gets the WfsLayerInfo objects for the WfsServiceInfo.
     *
     * @return the WfsLayerInfo objects for the WfsServiceInfo
     */
    public List<WfsLayerInfo> getLayerInfos() {
        if (mWfsLayerInfos == null) {
            // The layer info list is created once, so repeated calls return the same list object
            // rather than rebuilding it from the core.
            mWfsLayerInfos = UnmodifiableListImpl.createFromInternal(mCoreWfsServiceInfo.getLayerInfos());
        }
        return mWfsLayerInfos;
    }

    /**
     * Gets the title for the WfsServiceInfo.
     *
     * @return the title for the WfsServiceInfo
     */
    public String getTitle() {
        return mCoreWfsServiceInfo.getTitle();
    }
}
