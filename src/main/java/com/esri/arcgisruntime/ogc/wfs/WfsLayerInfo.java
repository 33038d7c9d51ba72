package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreWFSLayerInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents the layer info for a {@link WfsService}.
 */
public final class WfsLayerInfo {

    private final CoreWFSLayerInfo mCoreWfsLayerInfo;
    private List<String> mKeywords;
    private List<SpatialReference> mSpatialReferences;
    private Envelope mExtent;

    /**
     * This constructor is private, so the only way to get an instance is createFromInternal, which
     * gives null for a null core object.
     */
    private WfsLayerInfo(CoreWFSLayerInfo coreWfsLayerInfo) {
        mCoreWfsLayerInfo = coreWfsLayerInfo;
    }

    /**
     * Returns a WfsLayerInfo object for the specified {@code coreWFSLayerInfo}.
     *
     * @param coreWFSLayerInfo core WFS layer info
     * @return a new WfsLayerInfo instance, or {@code null} if {@code coreWFSLayerInfo} is {@code null}
     */
    public static WfsLayerInfo createFromInternal(CoreWFSLayerInfo coreWFSLayerInfo) {
        // There is no wrapper cache, so each call returns a new instance, even for the same core
        // layer info.
        return coreWFSLayerInfo != null ? new WfsLayerInfo(coreWFSLayerInfo) : null;
    }

    /**
     * Gets the description of the WfsLayerInfo.
     *
     * @return the description of the WfsLayerInfo
     */
    public String getDescription() {
        return mCoreWfsLayerInfo.getDescription();
    }

    /**
     * Gets the extent of the WfsLayerInfo.
     *
     * @return the extent of the WfsLayerInfo
     */
    public Envelope getExtent() {
        // The envelope is wrapped once and then reused. A null from the core is not kept, and the
        // core is asked again on the next call.
        if (mExtent == null) {
            mExtent = Envelope.createFromInternal(mCoreWfsLayerInfo.getExtent());
        }
        return mExtent;
    }

    /**
     * Gets the keywords of the layer.
     *
     * @return the keywords of the layer
     */
    public List<String> getKeywords() {
        if (mKeywords == null) {
            // The list is built on first use, and later calls return the same list object.
            mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWfsLayerInfo.getKeywords());
        }
        return mKeywords;
    }

    /**
     * Gets the name of the layer.
     *
     * @return the name of the layer
     */
    public String getName() {
        return mCoreWfsLayerInfo.getName();
    }

    /**
     * Gets the spatial references supported by the  layer.
     *
     * @return spatial references supported by the layer
     */
    public List<SpatialReference> getSpatialReferences() {
        if (mSpatialReferences == null) {
            mSpatialReferences = UnmodifiableListImpl.createFromInternal(mCoreWfsLayerInfo.getSpatialReferences());
        }
        return mSpatialReferences;
    }

    /**
     * Gets the title of the WfsLayerInfo.
     *
     * @return the title of the WfsLayerInfo
     */
    public String getTitle() {
        return mCoreWfsLayerInfo.getTitle();
    }

    /**
     * Gets the CoreWFSLayerInfo backing this WfsLayerInfo.
     *
     * @return CoreWFSLayerInfo backing this WfsLayerInfo
     */
    public CoreWFSLayerInfo getInternal() {
        // WfsFeatureTable uses this to build its core table from a layer info.
        return mCoreWfsLayerInfo;
    }
}
