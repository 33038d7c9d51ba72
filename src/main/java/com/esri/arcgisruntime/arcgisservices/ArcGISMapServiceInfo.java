package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The information of a map service.
 */
public final class ArcGISMapServiceInfo implements JsonSerializable {
    /**
     * Set once and never null, because createFromInternal is the only way to reach the private
     * constructor and it returns null for a null core.
     */
    private final CoreArcGISMapServiceInfo mCoreMapServiceInfo;
    /**
     * The remaining fields are lazy caches. Each starts null and is filled by its getter on the
     * first call. A getter whose conversion yields null queries the core again on the next call.
     */
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;
    private List<String> mSupportedImageFormats;
    private List<String> mTileServers;
    private Envelope mFullExtent;
    private Envelope mInitialExtent;
    private MapServiceCapabilities mMapServiceCapabilities;
    private TileInfo mTileInfo;
    private ServiceTimeInfo mServiceTimeInfo;
    private Unit mUnits;
    private SpatialReference mSpatialReference;
    private List<MapServiceLayerIdInfo> mSublayerIdInfos;
    private List<IdInfo> mTableIdInfos;

    public static ArcGISMapServiceInfo createFromInternal(CoreArcGISMapServiceInfo coreMapServiceInfo) {
        // Null in gives null out. fromJson passes this on when the core parser returns null, so
        // its result must be checked too.
        return (coreMapServiceInfo != null) ? new ArcGISMapServiceInfo(coreMapServiceInfo) : null;
    }

    private ArcGISMapServiceInfo(CoreArcGISMapServiceInfo coreMapServiceInfo) {

        this.mCoreMapServiceInfo = coreMapServiceInfo;
    }

    /**
     * Creates the ArcGISMapServiceInfo from json.
     *
     * @param json json content
     * @return the ArcGISMapServiceInfo
     */
    public static ArcGISMapServiceInfo fromJson(final String json) {
        // Null or empty text is rejected here, before the core parser sees it.
        Check.throwIfNullOrEmpty(json, "json");

        return ArcGISMapServiceInfo.createFromInternal(CoreArcGISMapServiceInfo.fromJSON(json));
    }

    /**
     * Converts this ArcGISMapServiceInfo to a .json text representation.
     *
     * @return json representation of ArcGISMapServiceInfo
     */
    @Override
    public String toJson() {
        // Serialized by the core on every call; the cached wrappers in this class are not
        // consulted.
        return mCoreMapServiceInfo.toJSON();
    }

    /**
     * Gets JSON text properties that the SDK does not understand.
     * <p>
     * This returns a map containing properties that were accessed while creating this ArcGISMapServiceInfo from JSON
     * and its dependant objects that were not understood by the SDK.
     *
     * @return JSON text properties that the SDK does not understand
     */
    @Override public Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // Wrapped with Collections.unmodifiableMap, so put or remove on the returned map
            // throws UnsupportedOperationException. The same map instance is returned on later
            // calls.
            mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreMapServiceInfo.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    /**
     * Gets JSON text properties which are part of the .json text specification but the SDK does not currently support
     * them.
     * <p>
     * This returns a map containing properties that were accessed while creating this ArcGISMapServiceInfo from JSON
     * and its dependant objects that are valid JSON, but the SDK does not currently support using.
     *
     * @return JSON text properties which are part of the .json text specification but the SDK does not currently
     * support them
     */
    @Override public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            // Cached and wrapped read-only in the same way as getUnknownJson.
            mUnsupportedJson = Collections
                    .unmodifiableMap(new DictionaryImpl<>(mCoreMapServiceInfo.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }

    /**
     * Gets the url of the map service.
     *
     * @return the url used to create this ArcGISMapServiceInfo
     */
    public String getUrl() {
        // Read straight from the core on each call. Plain values and strings are never cached in
        // this class.
        return mCoreMapServiceInfo.getURL();
    }

    /**
     * Gets attribution text for this service.
     *
     * @return the attribution text
     */
    public String getAttribution() {
        return mCoreMapServiceInfo.getAttribution();
    }

    /**
     * Gets an object containing information on supported capabilities of the map service. This field could be null.
     *
     * @return the capabilities
     */
    public MapServiceCapabilities getCapabilities() {
        // The Javadoc allows null capabilities. In that case the field stays null and the core is
        // asked again on each call.
        if (mMapServiceCapabilities == null) {
            mMapServiceCapabilities = MapServiceCapabilities
                    .createFromInternal(mCoreMapServiceInfo.getCapabilities());
        }
        return mMapServiceCapabilities;
    }

    /**
     * Gets current ArcGIS version.
     *
     * @return the current version
     */
    public String getCurrentVersion() {
        return mCoreMapServiceInfo.getCurrentVersion();
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public String getDescription() {
        return mCoreMapServiceInfo.getDescription();
    }

    /**
     * Gets a documentInfo object containing additional metadata for the map service.
     *
     * @return the documentinfo
     */
    public ServiceDocumentInfo getDocumentInfo() {
        // Not cached, unlike the other object-valued getters. The conversion runs on every call,
        // so repeated calls need not return the same instance.
        return ServiceDocumentInfo.createFromInternal(mCoreMapServiceInfo.getDocumentInfo());
    }

    /**
     * Gets a boolean value indicating whether CompactV2 exportTileCache is allowed for the MapService.
     *
     * @return the boolean (true means yes, false means no)
     */
    public boolean isExportTileCacheCompactV2Allowed() {
        return mCoreMapServiceInfo.getExportTileCacheCompactV2Allowed();
    }

    /**
     * Gets a boolean value indicating whether exportTiles is allowed for the MapService.
     *
     * @return the boolean (true means yes, false means no)
     */
    public boolean canExportTiles() {
        // This reads the core's export-tiles flag. isExportTileCacheCompactV2Allowed reads a
        // separate CompactV2 flag.
        return mCoreMapServiceInfo.getExportTilesAllowed();
    }

    /**
     * Gets the maximum extent that the map service supports.
     *
     * @return the full extent
     */
    public Envelope getFullExtent() {
        if (mFullExtent == null) {
            mFullExtent = Envelope.createFromInternal(mCoreMapServiceInfo.getFullExtent());
        }
        return mFullExtent;
    }

    /**
     * Gets initial extent.
     *
     * @return the initial extent
     */
    public Envelope getInitialExtent() {
        if (mInitialExtent == null) {
            // Kept in its own cache, apart from the full extent; the two envelopes are fetched
            // from the core independently.
            mInitialExtent = Envelope.createFromInternal(mCoreMapServiceInfo.getInitialExtent());
        }
        return mInitialExtent;
    }

    /**
     * Gets list of LayerInformation for the map.
     *
     * @return the layers
     */
    public List<MapServiceLayerIdInfo> getLayerInfos() {
        if (mSublayerIdInfos == null) {
            // The field is named for sublayers, but it holds the layer infos returned by the core.
            mSublayerIdInfos = UnmodifiableListImpl
                    .createFromInternal(mCoreMapServiceInfo.getLayerInfos());
        }
        return mSublayerIdInfos;
    }

    /**
     * Gets map name.
     *
     * @return the map name
     */
    public String getMapName() {
        return mCoreMapServiceInfo.getMapName();
    }

    /**
     * Gets maximum tile count that could be exported by the exportTiles operation for the map service.
     *
     * @return the max export tile count
     */
    public int getMaxExportTilesCount() {
        return mCoreMapServiceInfo.getMaxExportTilesCount();
    }

    /**
     * Gets maximum height of the image exported by the map service.
     *
     * @return the max height
     */
    public int getMaxImageHeight() {
        return mCoreMapServiceInfo.getMaxImageHeight();
    }

    /**
     * Gets maximum width of the image exported by the map service.
     *
     * @return the max width
     */
    public int getMaxImageWidth() {
        return mCoreMapServiceInfo.getMaxImageWidth();
    }

    /**
     * Gets maximum number of records returned in a query by the service.
     *
     * @return the max records
     */
    public int getMaxRecordCount() {
        // Returned as an int here, while ArcGISMapServiceSublayerInfo exposes its record count as
        // a long.
        return mCoreMapServiceInfo.getMaxRecordCount();
    }

    /**
     * Gets maximum scale constraint.
     *
     * @return the max scale
     */
    public double getMaxScale() {
        return mCoreMapServiceInfo.getMaxScale();
    }

    /**
     * Gets minimum scale constraint.
     *
     * @return the min scale
     */
    public double getMinScale() {
        return mCoreMapServiceInfo.getMinScale();
    }

    /**
     * Gets a description of the service.
     *
     * @return the service description
     */
    public String getServiceDescription() {
        return mCoreMapServiceInfo.getServiceDescription();
    }

    /**
     * Gets the authoring {@link ServiceSourceType} for this {@link ArcGISMapServiceInfo}.
     * <p>
     * The type of authoring used to create this {@link ArcGISMapServiceInfo}.
     *
     * @return a {@link ServiceSourceType}
     */
    public ServiceSourceType getServiceSourceType() {
        // The enum conversion runs on every call and is not cached.
        return CoreTypeConverterUtil
                .convertToPublic(mCoreMapServiceInfo.getServiceSourceType());
    }

    /**
     * Indicates whether this cached map service's tiled cache was created using a single fused LOD pyramid or using a
     * collection of individually seeded LOD scales.
     *
     * @return returns true if the cached map service uses a single fused cache; false otherwise
     */
    public boolean hasSingleFusedMapCache() {
        return mCoreMapServiceInfo.getSingleFusedMapCache();
    }

    /**
     * Gets spatial reference for the map service.
     *
     * @return the spatial reference
     */
    public SpatialReference getSpatialReference() {
        if (mSpatialReference == null) {
            mSpatialReference = SpatialReference
                    .createFromInternal(mCoreMapServiceInfo.getSpatialReference());
        }
        return mSpatialReference;
    }

    /**
     * Gets Image formats supported by the map.
     *
     * @return the supported image format types
     */
    public List<String> getSupportedImageFormatTypes() {
        if (mSupportedImageFormats == null) {
            mSupportedImageFormats = UnmodifiableListImpl
                    .createFromInternal(mCoreMapServiceInfo.getSupportedImageFormatTypes());
        }
        return mSupportedImageFormats;
    }

    /**
     * Gets boolean value indicating whether map supports dynamic layers.
     *
     * @return the boolean (true means yes, false means no)
     */
    public boolean isSupportsDynamicLayers() {
        return mCoreMapServiceInfo.getSupportsDynamicLayers();
    }

    /**
     * Gets list of TableInformation for the map.
     *
     * @return the tables
     */
    public List<IdInfo> getTableInfos() {
        if (mTableIdInfos == null) {
            mTableIdInfos = UnmodifiableListImpl
                    .createFromInternal(mCoreMapServiceInfo.getTableInfos());
        }
        return mTableIdInfos;
    }

    /**
     * Gets tile server urls of the map.
     *
     * @return the tile servers
     */
    public List<String> getTileServers() {
        if (mTileServers == null) {
            mTileServers = UnmodifiableListImpl.createFromInternal(mCoreMapServiceInfo.getTileServers());
        }
        return mTileServers;
    }

    /**
     * Gets tiling information of the map.
     *
     * @return the tileInfo
     */
    public TileInfo getTileInfo() {
        if (mTileInfo == null) {
            mTileInfo = TileInfo.createFromInternal(mCoreMapServiceInfo.getTileInfo());
        }
        return mTileInfo;
    }

    /**
     * Gets information related to time.
     *
     * @return the timeinfo
     */
    public ServiceTimeInfo getTimeInfo() {
        if (mServiceTimeInfo == null) {
            mServiceTimeInfo = ServiceTimeInfo.createFromInternal(mCoreMapServiceInfo.getTimeInfo());
        }
        return mServiceTimeInfo;
    }

    /**
     * Gets map units like meters, kilometers, etc.
     *
     * @return the unit
     */
    public com.esri.arcgisruntime.geometry.Unit getUnit() {
        // Unlike the enum getters, the converted unit is cached after the first call.
        if (mUnits == null) {
            mUnits = CoreTypeConverterUtil
                    .convertToPublic(mCoreMapServiceInfo.getUnit());
        }
        return mUnits;
    }

    /**
     * Get the internal CoreArcGISMapServiceInfo instance.
     *
     * @return CoreArcGISMapServiceInfo
     */
    public CoreArcGISMapServiceInfo getInternal() {
        // Returns the held core object, not a copy; the cached wrappers above were built from it.
        return mCoreMapServiceInfo;
    }
}
