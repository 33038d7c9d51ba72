package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;

/**
 * Configuration settings for loading an ArcGISMap.
 *
 * The purpose of this settings class is to hold configuration values that can be used by the system to offer better
 * performance.
 *
 * Note that the recommended values are just recommendations, and the ArcGIS Runtime may use other preferred modes if
 * it deems that more suitable.
 *
 */
public final class LoadSettings {

    /**
     * Every getter and setter goes through this core object and no value is kept in the wrapper,
     * so reads always show the current core state.
     */
    private final CoreLoadSettings mCoreLoadSettings;

    /**
     * Initializes an empty load settings instance.
     */
    public LoadSettings() {
        // The new core object supplies whatever starting values the core defines; this class sets
        // none itself.
        this(new CoreLoadSettings());
    }

    /**
     * This constructor is private, so outside code wraps an existing core object only through
     * createFromInternal.
     */
    private LoadSettings(CoreLoadSettings coreLoadSettings) {
        mCoreLoadSettings = coreLoadSettings;
    }

    /**
     * Sets the preferred feature rendering mode for point geometries.
     *
     * @param renderingMode the preferred rendering mode to be set for drawing of point geometries
     * @throws IllegalArgumentException if `renderingMode` is null
     */
    public void setPreferredPointFeatureRenderingMode(FeatureLayer.RenderingMode renderingMode) {
        // Null is rejected before conversion, so the converter never receives null and the stored
        // mode stays as it was.
        Check.throwIfNull(renderingMode, "renderingMode");
        mCoreLoadSettings.setPreferredPointFeatureRenderingMode(CoreTypeConverterUtil.convertToInternal(renderingMode));
    }

    /**
     * Returns the preferred feature rendering mode for point geometries.
     *
     * @return the preferred rendering mode for point geometries
     */
    public FeatureLayer.RenderingMode getPreferredPointFeatureRenderingMode() {
        // The core value is converted on every call; the public enum value is not cached here.
        return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getPreferredPointFeatureRenderingMode());
    }

    /**
     * Sets the preferred feature rendering mode for polyline geometries.
     *
     * @param renderingMode the preferred rendering mode to be set for polylines
     * @throws IllegalArgumentException if `renderingMode` is null
     */
    public void setPreferredPolylineFeatureRenderingMode(FeatureLayer.RenderingMode renderingMode) {
        Check.throwIfNull(renderingMode, "renderingMode");
        mCoreLoadSettings.setPreferredPolylineFeatureRenderingMode(CoreTypeConverterUtil.convertToInternal(renderingMode));
    }

    /**
     * Returns the preferred feature rendering mode for polyline geometries.
     *
     * @return the preferred rendering mode for polyline geometries
     */
    public FeatureLayer.RenderingMode getPreferredPolylineFeatureRenderingMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getPreferredPolylineFeatureRenderingMode());
    }

    /**
     * Sets the preferred feature rendering mode for polygon geometries.
     *
     * @param renderingMode the preferred rendering mode to be set for polygons
     * @throws IllegalArgumentException if `renderingMode` is null
     */
    public void setPreferredPolygonFeatureRenderingMode(FeatureLayer.RenderingMode renderingMode) {
        Check.throwIfNull(renderingMode, "renderingMode");
        mCoreLoadSettings.setPreferredPolygonFeatureRenderingMode(CoreTypeConverterUtil.convertToInternal(renderingMode));
    }

    /**
     * Returns the preferred feature rendering mode for polygon geometries.
     *
     * @return the preferred rendering mode for polygon geometries
     */
    public FeatureLayer.RenderingMode getPreferredPolygonFeatureRenderingMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getPreferredPolygonFeatureRenderingMode());
    }

    /**
     * Returns whether the advanced symbology property is enabled.
     *
     * @return whether the advanced symbology property is enabled
     */
    public boolean isUseAdvancedSymbology() {
        return mCoreLoadSettings.getUseAdvancedSymbology();
    }

    /**
     * Configures the use of advanced symbology for features.
     *
     * @param enable whether to use advanced symbology
     */
    public void setUseAdvancedSymbology(boolean enable) {
        // The primitive boolean is passed straight through, so this setter needs no null check.
        mCoreLoadSettings.setUseAdvancedSymbology(enable);
    }

    /**
     * Gets the preferred feature request mode for all FeatureTables.
     * This preference will only be applied to FeatureTables that can support this mode to load features.
     *
     * @return the preferred feature request mode
     */
    public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getFeatureRequestMode());
    }

    /**
     * Sets the preferred feature request mode for all FeatureTables.
     * This preference will only be applied to FeatureTables that can support this mode to load features.
     *
     * @param featureRequestMode the feature request mode preferred
     * @throws IllegalArgumentException if `featureRequestMode` is null
     */
    public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
        // As with the rendering modes, null is rejected before the value reaches the converter or
        // the core.
        Check.throwIfNull(featureRequestMode, "featureRequestMode");
        mCoreLoadSettings.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(featureRequestMode));
    }

    /**
     * Returns the feature service session type.
     *
     * @return the feature service session type
     */
    public FeatureServiceSessionType getFeatureServiceSessionType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getFeatureServiceSessionType());
    }

    /**
     * Sets the feature service session type.
     *
     * @param featureServiceSessionType the new session type
     * @throws IllegalArgumentException if featureServiceSessionType is null
     */
    public void setFeatureServiceSessionType(FeatureServiceSessionType featureServiceSessionType) {
        Check.throwIfNull(featureServiceSessionType, "featureServiceSessionType");
        mCoreLoadSettings.setFeatureServiceSessionType(CoreTypeConverterUtil.convertToInternal(featureServiceSessionType));
    }

    /**
     * Gets the preferred feature tiling mode.
     *
     * @return the preferred feature tiling mode
     */
    public FeatureTilingMode getFeatureTilingMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLoadSettings.getFeatureTilingMode());
    }

    /**
     * Sets the preferred feature tiling mode.
     *
     * @param featureTilingMode The feature tiling mode preferred
     * @throws IllegalArgumentException if featureTilingMode is null
     */
    public void setFeatureTilingMode(FeatureTilingMode featureTilingMode) {
        Check.throwIfNull(featureTilingMode, "featureTilingMode");
        mCoreLoadSettings.setFeatureTilingMode(CoreTypeConverterUtil.convertToInternal(featureTilingMode));
    }

    /**
     * A null core object gives null rather than an exception, so callers must check the result. A
     * non-null one is wrapped by reference, so changes made through either side are visible to
     * both.
     */
    public static LoadSettings createFromInternal(CoreLoadSettings coreLoadSettings) {
        return coreLoadSettings != null ? new LoadSettings(coreLoadSettings) : null;
    }

    /**
     * This returns the same core object the wrapper uses; setting values on it changes what this
     * wrapper's getters report.
     */
    public CoreLoadSettings getInternal() {
        return mCoreLoadSettings;
    }
}
