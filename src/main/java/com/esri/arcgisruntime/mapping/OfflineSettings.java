package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineSettings;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

import java.util.List;

/**
 * Represents the settings for offline usage.
 *
 */
public final class OfflineSettings {

    /**
     * This class has no setters, so every value comes from the core object given to
     * createFromInternal.
     */
    private final CoreOfflineSettings mCoreOfflineSettings;

    private List<Layer> mOnlineLayerList;
    private List<FeatureTable> mOnlineTableList;

    /**
     * This constructor is private, so instances come only from createFromInternal.
     */
    private OfflineSettings(CoreOfflineSettings coreOfflineSettings) {
        mCoreOfflineSettings = coreOfflineSettings;
    }

    /**
     * Returns the filename of the basemap used to provide context around offline work areas. Generate Offline Map only.
     *
     * @return the filename of the basemap used to provide context around offline work areas. Generate Offline Map only.
     */
    public String getReferenceBasemapFilename() {
        return mCoreOfflineSettings.getReferenceBasemapFilename();
    }

    /**
     * Returns the direction of attachment synchronization.
     *
     * @return the direction of attachment synchronization.
     */
    public GenerateGeodatabaseParameters.AttachmentSyncDirection getAttachmentSyncDirection() {
        return CoreTypeConverterUtil.convertToPublic(mCoreOfflineSettings.getAttachmentSyncDirection());
    }

    /**
     * Returns the return layer and table attachment option.
     *
     * @return the return layer and table attachment option.
     */
    public GenerateOfflineMapParameters.ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
        return CoreTypeConverterUtil.convertToPublic(mCoreOfflineSettings.getReturnLayerAttachmentOption());
    }

    /**
     * Returns whether tables and layers that do not support editing are requested as a schema only.
     * Generate Geodatabase only.
     *
     * @return whether tables and layers that do not support editing are requested as a schema only.
     * Generate Geodatabase only.
     */
    public boolean getReturnSchemaOnlyForEditableLayers() {
        return mCoreOfflineSettings.getReturnSchemaOnlyForEditableLayers();
    }

    /**
     * Returns layers requested as online resources.
     *
     * @return layers requested as online resources.
     */
    public List<Layer> getOnlineLayers() {
        // lazy load the online layer objects
        if (mOnlineLayerList == null) {
            // The wrapped list is built on the first call and reused afterwards, so callers get
            // the same unmodifiable instance each time.
            mOnlineLayerList = UnmodifiableListImpl.createFromInternal(mCoreOfflineSettings.getOnlineLayers());
        }
        return mOnlineLayerList;
    }

    /**
     * Returns tables requested as online resources.
     *
     * @return tables requested as online resources.
     */
    public List<FeatureTable> getOnlineTables() {
        // lazy load the online table objects
        if (mOnlineTableList == null) {
            // The tables list is cached in the same way as the layers list.
            mOnlineTableList = UnmodifiableListImpl.createFromInternal(mCoreOfflineSettings.getOnlineTables());
        }
        return mOnlineTableList;
    }

    /**
     * A null core object gives null rather than an exception, so callers must check the result.
     */
    public static OfflineSettings createFromInternal(CoreOfflineSettings coreOfflineSettings) {
        return coreOfflineSettings != null ? new OfflineSettings(coreOfflineSettings) : null;
    }
}
