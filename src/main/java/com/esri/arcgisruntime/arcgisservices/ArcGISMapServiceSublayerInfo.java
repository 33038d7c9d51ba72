package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The information of a sublayer of a map service.
 */
public final class ArcGISMapServiceSublayerInfo implements JsonSerializable {
    /**
     * Never null, because the constructor is private and createFromInternal refuses a null core.
     */
    private final CoreArcGISMapServiceSublayerInfo mCoreArcGISMapServiceSublayerInfo;
    /**
     * Lazy caches. Each stays null until its getter first runs, then holds the converted core
     * value. A null conversion result leaves it null, so the core is queried again on the next
     * call.
     */
    private MapServiceCapabilities mMapServiceCapabilities;
    private DrawingInfo mDrawingInfo;
    private Envelope mExtent;
    private List<FeatureType> mFeatureTypes;
    private List<Field> mFields;
    private OwnershipBasedAccessControlInfo mOwnershipBasedAccessControlInfo;
    private LayerTimeInfo mLayerTimeInfo;
    private IdInfo mParentLayerInfo;
    private List<IdInfo> mSublayerInfos;
    private List<RelationshipInfo> mRelationshipInfos;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;
    private List<FeatureSubtype> mFeatureSubtypes;

    public static ArcGISMapServiceSublayerInfo createFromInternal(
            CoreArcGISMapServiceSublayerInfo coreArcGISMapServiceSublayerInfo) {
        // A null core yields null, which fromJson passes on when the core parser returns null.
        return (coreArcGISMapServiceSublayerInfo != null) ?
                new ArcGISMapServiceSublayerInfo(coreArcGISMapServiceSublayerInfo) :
                null;
    }

    private ArcGISMapServiceSublayerInfo(CoreArcGISMapServiceSublayerInfo coreMapServiceInfo) {
        mCoreArcGISMapServiceSublayerInfo = coreMapServiceInfo;
    }

    /**
     * Creates the ArcGISMapServiceSublayerInfo from json.
     *
     * @param json json content
     * @return the ArcGISMapServiceSublayerInfo
     */
    public static ArcGISMapServiceSublayerInfo fromJson(String json) {
        // Null or empty text is rejected before it reaches the core parser.
        Check.throwIfNullOrEmpty(json, "json");

        return ArcGISMapServiceSublayerInfo
                .createFromInternal(CoreArcGISMapServiceSublayerInfo.fromJSON(json));
    }

    /**
     * Converts this ArcGISMapServiceSublayerInfo to a json text representation.
     *
     * @return json representation of ArcGISMapServiceSublayerInfo
     */
    @Override
    public String toJson() {
        // Always serialized from the core; the cached wrappers here take no part.
        return mCoreArcGISMapServiceSublayerInfo.toJSON();
    }

    /**
     * Gets JSON text properties that the SDK does not understand.
     * <p>
     * This returns a map containing properties that were accessed while creating this ArcGISMapServiceSublayerInfo
     * from JSON and its dependant objects that were not understood by the SDK.
     *
     * @return JSON text properties that the SDK does not understand
     */
    @Override
    public Map<String, Object> getUnknownJson() {
        if (mUnknownJson == null) {
            // A read-only view built once. Mutators on the returned map throw
            // UnsupportedOperationException, and later calls return the same map.
            mUnknownJson = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCoreArcGISMapServiceSublayerInfo.getUnknownJSON()));
        }
        return mUnknownJson;
    }

    /**
     * Gets JSON text properties which are part of the .json text specification but the SDK does not currently support
     * them.
     * <p>
     * This returns a map containing properties that were accessed while creating this ArcGISMapServiceSublayerInfo
     * from JSON and its dependant objects that are valid JSON, but the SDK does not currently support using.
     *
     * @return JSON text properties which are part of the .json text specification but the SDK does not currently
     * support them.
     */
    @Override
    public Map<String, Object> getUnsupportedJson() {
        if (mUnsupportedJson == null) {
            // Cached and wrapped in the same way as getUnknownJson.
            mUnsupportedJson = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCoreArcGISMapServiceSublayerInfo.getUnsupportedJSON()));
        }
        return mUnsupportedJson;
    }

    /**
     * Gets the attribution of the ArcGISMapServiceSublayerInfo.
     *
     * @return the attribution
     */
    public String getAttribution() {
        return mCoreArcGISMapServiceSublayerInfo.getAttribution();
    }

    /**
     * The object contains information on supported capabilities of the layer.
     *
     * @return object containing information on supported capabilities of the layer.
     */
    public MapServiceCapabilities getCapabilities() {
        if (mMapServiceCapabilities == null) {
            mMapServiceCapabilities = MapServiceCapabilities
                    .createFromInternal(mCoreArcGISMapServiceSublayerInfo.getCapabilities());
        }
        return mMapServiceCapabilities;
    }

    /**
     * Gets the definition Query expression associated with the sublayer.
     *
     * @return the definitionExpression
     */
    public String getDefinitionExpression() {
        return mCoreArcGISMapServiceSublayerInfo.getDefinitionExpression();
    }

    /**
     * Gets the sublayer description.
     *
     * @return the description
     */
    public String getDescription() {
        return mCoreArcGISMapServiceSublayerInfo.getDescription();
    }

    /**
     * Gets display field for the sublayer.
     *
     * @return the displayFieldName
     */
    public String getDisplayFieldName() {
        return mCoreArcGISMapServiceSublayerInfo.getDisplayFieldName();
    }

    /**
     * The drawingInfo for the sublayer.
     *
     * @return the drawinginfo
     */
    public DrawingInfo getDrawingInfo() {
        if (mDrawingInfo == null) {
            // DrawingInfo.createFromInternal maps a null core to null, so a sublayer without
            // drawing info leaves this field null and repeats the lookup on each call.
            mDrawingInfo = DrawingInfo
                    .createFromInternal(mCoreArcGISMapServiceSublayerInfo.getDrawingInfo());
        }
        return mDrawingInfo;
    }

    /**
     * Gets the effective max scale of the sublayer.
     *
     * @return the effectiveMaxScale
     */
    public double getEffectiveMaxScale() {
        // Read from the core on every call. Scalar, boolean and string getters in this class are
        // never cached.
        return mCoreArcGISMapServiceSublayerInfo.getEffectiveMaxScale();
    }

    /**
     * The effective min scale of the sublayer.
     *
     * @return the effectiveMinScale
     */
    public double getEffectiveMinScale() {
        return mCoreArcGISMapServiceSublayerInfo.getEffectiveMinScale();
    }

    /**
     * The extent of the sublayer.
     *
     * @return the extent
     */
    public Envelope getExtent() {
        if (mExtent == null) {
            mExtent = Envelope.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getExtent());
        }
        return mExtent;
    }

    /**
     * The list of feature types present in the sublayer.
     *
     * @return the featureTypes
     */
    public List<FeatureType> getFeatureTypes() {
        if (mFeatureTypes == null) {
            mFeatureTypes = UnmodifiableListImpl.createFromInternal(
                    mCoreArcGISMapServiceSublayerInfo.getFeatureTypes());
        }
        return mFeatureTypes;
    }

    /**
     * Gets a field given a field name or alias.
     *
     * @param fieldNameOrAlias the name or alias of the field to find
     * @return the field or null if not found
     */
    public com.esri.arcgisruntime.data.Field getField(String fieldNameOrAlias) {
        // Null or empty names fail fast here instead of reaching the core lookup.
        Check.throwIfNullOrEmpty(fieldNameOrAlias, "fieldNameOrAlias");
        // Not cached, because the result depends on the argument; each call converts the core
        // field afresh.
        return Field.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getField(fieldNameOrAlias));
    }

    /**
     * The fields of the sublayer.
     *
     * @return the list of fields
     */
    public List<com.esri.arcgisruntime.data.Field> getFields() {
        if (mFields == null) {
            mFields = UnmodifiableListImpl.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getFields());
        }
        return mFields;
    }

    /**
     * Gets the geometry type of the features in the sublayer.
     *
     * @return the geometryType
     */
    public com.esri.arcgisruntime.geometry.GeometryType getGeometryType() {
        // The enum conversion is repeated on each call rather than cached.
        return CoreTypeConverterUtil
                .convertToPublic(mCoreArcGISMapServiceSublayerInfo.getGeometryType());
    }

    /**
     * Gets the maximum number of records returned from the sublayer.
     *
     * @return the maxRecordCount
     */
    public long getMaxRecordCount() {
        // A long here, whereas ArcGISMapServiceInfo exposes its record limit as an int.
        return mCoreArcGISMapServiceSublayerInfo.getMaxRecordCount();
    }

    /**
     * Gets the maximum scale of the sublayer.
     *
     * @return the maxScale
     */
    public double getMaxScale() {
        return mCoreArcGISMapServiceSublayerInfo.getMaxScale();
    }

    /**
     * Gets the minimum scale of the sublayer.
     *
     * @return the minScale
     */
    public double getMinScale() {
        return mCoreArcGISMapServiceSublayerInfo.getMinScale();
    }

    /**
     * Gets properties defining ownership based access control.
     *
     * @return the OwnershipBasedAccessControlInfo
     */
    public OwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
        if (mOwnershipBasedAccessControlInfo == null) {
            mOwnershipBasedAccessControlInfo = OwnershipBasedAccessControlInfo
                    .createFromInternal(
                            mCoreArcGISMapServiceSublayerInfo.getOwnershipBasedAccessControl());
        }
        return mOwnershipBasedAccessControlInfo;
    }

    /**
     * Gets the parent layer information.
     *
     * @return the parent layer IdInfo
     */
    public IdInfo getParentLayerInfo() {
        if (mParentLayerInfo == null) {
            // Unlike the enum getters, this converted value is cached after the first call.
            mParentLayerInfo = CoreTypeConverterUtil
                    .convertToPublic(mCoreArcGISMapServiceSublayerInfo.getParentLayerInfo());
        }
        return mParentLayerInfo;
    }

    /**
     * Gets the Id of the sublayer within its parent map service.
     *
     * @return the serviceLayerId
     */
    public long getServiceLayerId() {
        return mCoreArcGISMapServiceSublayerInfo.getServiceLayerId();
    }

    /**
     * Gets the name of the sublayer.
     *
     * @return the serviceLayerName
     */
    public String getServiceLayerName() {
        return mCoreArcGISMapServiceSublayerInfo.getServiceLayerName();
    }

    /**
     * Gets the sublayer type.
     *
     * @return the sublayerType
     */
    public ServiceType getServiceType() {
        // Reads the core's sublayer type and converts it to this class's nested ServiceType enum,
        // which includes UNKNOWN.
        return CoreTypeConverterUtil
                .convertToPublic(mCoreArcGISMapServiceSublayerInfo.getSublayerType());
    }

    /**
     * If sublayer is a ServiceType.GROUP_LAYER, this is the list of its sublayers.
     *
     * @return the List of IdInfos corresponding to the child sublayers
     */
    public List<IdInfo> getSublayerInfos() {
        if (mSublayerInfos == null) {
            // Holds IdInfo entries for the child sublayers, not full ArcGISMapServiceSublayerInfo
            // objects.
            mSublayerInfos = UnmodifiableListImpl.createFromInternal(
                    mCoreArcGISMapServiceSublayerInfo.getSublayerInfos());
        }
        return mSublayerInfos;
    }

    /**
     * Gets the relationships supported by the Sublayer.
     *
     * @return the relationshipInfos
     */
    public List<RelationshipInfo> getRelationshipInfos() {
        if (mRelationshipInfos == null) {
            // Each list getter caches into its own field, so these lists are fetched from the core
            // independently of one another.
            mRelationshipInfos = UnmodifiableListImpl.createFromInternal(
                    mCoreArcGISMapServiceSublayerInfo.getRelationshipInfos());
        }
        return mRelationshipInfos;
    }

    /**
     * Gets time related information, or null if there is none.
     *
     * @return the layertimeinfo
     */
    public LayerTimeInfo getTimeInfo() {
        if (mLayerTimeInfo == null) {
            // When the sublayer has no time info, this stays null and the core is queried again on
            // each call.
            mLayerTimeInfo = LayerTimeInfo
                    .createFromInternal(mCoreArcGISMapServiceSublayerInfo.getTimeInfo());
        }
        return mLayerTimeInfo;
    }

    /**
     * Gets typeField for the sublayer.
     *
     * @return the typeIdField
     */
    public String getTypeIdFieldName() {
        return mCoreArcGISMapServiceSublayerInfo.getTypeIdFieldName();
    }

    /**
     * Gets url.
     *
     * @return the url
     */
    public String getUrl() {
        return mCoreArcGISMapServiceSublayerInfo.getURL();
    }

    /**
     * Gets version.
     *
     * @return the version
     */
    public String getVersion() {
        return mCoreArcGISMapServiceSublayerInfo.getVersion();
    }

    /**
     * Gets indication of whether the layer can be modified.
     *
     * @return the canModifyLayer
     */
    public boolean canModifyLayer() {
        return mCoreArcGISMapServiceSublayerInfo.getCanModifyLayer();
    }

    /**
     * Gets whether the sublayer can scale symbols.
     *
     * @return the canScaleSymbols
     */
    public boolean canScaleSymbols() {
        return mCoreArcGISMapServiceSublayerInfo.getCanScaleSymbols();
    }

    /**
     * Gets whether the sublayer has attachments.
     *
     * @return the hasAttachments
     */
    public boolean hasAttachments() {
        return mCoreArcGISMapServiceSublayerInfo.getHasAttachments();
    }

    /**
     * Gets whether the sublayer has default visibility.
     *
     * @return the hasDefaultVisibility
     */
    public boolean hasDefaultVisibility() {
        return mCoreArcGISMapServiceSublayerInfo.getDefaultVisibility();
    }

    /**
     * Gets whether the sublayer has labels.
     *
     * @return the hasLabels
     */
    public boolean hasLabels() {
        return mCoreArcGISMapServiceSublayerInfo.getHasLabels();
    }

    /**
     * Gets value indicating whether the sublayer geometry supports M-values.
     *
     * @return if M is present
     */
    public boolean hasM() {
        return mCoreArcGISMapServiceSublayerInfo.getHasM();
    }

    /**
     * Gets value indicating whether the sublayer geometry supports Z-values.
     *
     * @return if Z is present
     */
    public boolean hasZ() {
        return mCoreArcGISMapServiceSublayerInfo.getHasZ();
    }

    /**
     * Gets whether the sublayer is data versioned.
     *
     * @return the isDataVersioned
     */
    public boolean isDataVersioned() {
        return mCoreArcGISMapServiceSublayerInfo.getIsDataVersioned();
    }

    /**
     * Gets whether the sublayer supports advanced queries.
     *
     * @return the supportsAdvancedQueries
     */
    public boolean isSupportsAdvancedQueries() {
        return mCoreArcGISMapServiceSublayerInfo.getSupportsAdvancedQueries();
    }

    /**
     * Gets whether the sublayer supports statistics.
     *
     * @return the supportsStatistics
     */
    public boolean isSupportsStatistics() {
        return mCoreArcGISMapServiceSublayerInfo.getSupportsStatistics();
    }

    /**
     * Gets whether the sublayer uses standardized queries.
     *
     * @return the useStandardizedQueries
     */
    public boolean isUseStandardizedQueries() {
        return mCoreArcGISMapServiceSublayerInfo.getUseStandardizedQueries();
    }

    /**
     * Gets subtype field.
     *
     * @return the subtypeField
     */
    public String getSubtypeField() {
        return mCoreArcGISMapServiceSublayerInfo.getSubtypeField();
    }

    /**
     * The default subtype code.
     *
     * @return the default subtype code
     */
    public Object getDefaultSubtypeCode() {
        // Typed as Object, so callers must check the runtime type. It is converted on every call.
        return CoreCollectionTypeConverterUtil
                .convertToPublic(mCoreArcGISMapServiceSublayerInfo.getDefaultSubtypeCode());
    }

    /**
     * Gets featureSubtype.
     *
     * @return the featureSubtypes
     */
    public List<FeatureSubtype> getFeatureSubtypes() {
        if (mFeatureSubtypes == null) {
            mFeatureSubtypes = UnmodifiableListImpl
                    .createFromInternal(mCoreArcGISMapServiceSublayerInfo.getFeatureSubtypes());
        }
        return mFeatureSubtypes;
    }

    /**
     * Returns the held core object itself, not a copy.
     */
    public CoreArcGISMapServiceSublayerInfo getInternal() {
        return mCoreArcGISMapServiceSublayerInfo;
    }

    /**
     * The ServiceType enumeration.
     */
    public enum ServiceType {
        /**
         * Feature Layer.
         */
        FEATURE_LAYER, /**
         * Table.
         */
        TABLE, /**
         * Group Layer.
         */
        GROUP_LAYER, /**
         * Raster Layer.
         */
        RASTER_LAYER, /**
         * Network Analysis Layer.
         */
        NETWORK_ANALYSIS_LAYER, /**
         * Undetermined Sub Layer Type.
         */
        UNKNOWN
    }
}
