package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Layer information for a feature layer, such as the feature layer's identifier, the feature layer's geometry type, and more.
 */
public final class ArcGISFeatureLayerInfo {

  /**
   * The type of a service layer.
   */
  public enum ServiceType {
    LAYER, ANNOTATION_LAYER, DIMENSION_LAYER, TABLE, GROUP_LAYER, UNKNOWN
  }


  /**
   * All values come from this core object. Scalars and strings are read from the core on every
   * call. Objects and lists are converted once and cached in the fields below.
   */
  private final CoreArcGISFeatureLayerInfo mCoreArcGISFeatureLayerInfo;

  /**
   * Each cache field stays null until its getter first runs. If the conversion yields null, the
   * field stays null and the next call asks the core again. The fill is not synchronized, so
   * concurrent first calls may each convert, and either result may be kept.
   */
  private EditFieldsInfo mEditFieldsInfo;
  private Envelope mExtent;
  private FeatureServiceCapabilities mFeatureServiceCapabilities;
  private DrawingInfo mDrawingInfo;
  private GeometryType mGeometryType;
  private LayerTimeInfo mLayerTimeInfo;
  private OwnershipBasedAccessControlInfo mOwnershipBasedAccessControlInfo;

  /**
   * A list cache holds the list converted on the first call, and later calls return that same
   * instance.
   */
  private List<FeatureTemplate> mFeatureTemplates;
  private List<Field> mFields;
  private List<FeatureType> mFeatureTypes;
  private List<RelationshipInfo> mRelationshipInfos;

  // Sub-types info
  private List<FeatureSubtype> mFeatureSubtypes;

  /**
   * A null core gives null rather than a wrapper around null.
   */
  public static ArcGISFeatureLayerInfo createFromInternal(CoreArcGISFeatureLayerInfo coreArcGISFeatureLayerInfo) {
    return coreArcGISFeatureLayerInfo != null ? new ArcGISFeatureLayerInfo(coreArcGISFeatureLayerInfo) : null;
  }

  /**
   * Only reachable through createFromInternal, which has already ruled out null.
   */
  private ArcGISFeatureLayerInfo(CoreArcGISFeatureLayerInfo coreArcGISFeatureLayerInfo) {
    mCoreArcGISFeatureLayerInfo = coreArcGISFeatureLayerInfo;
  }

  /**
   * Gets the service source type of the service layer info.
   *
   * @return The service source type of the service layer info.
   */
  public ServiceSourceType getServiceSourceType() {
    // Not cached; each call converts the current core value.
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureLayerInfo.getServiceSourceType());
  }

  /**
   * Gets the attribution of the service layer info.
   *
   * @return The attribution of the service layer info.
   */
  public String getAttribution() {
    return mCoreArcGISFeatureLayerInfo.getAttribution();
  }

  /**
   * Gets the description of the service layer info.
   *
   * @return The description of the service layer info.
   */
  public String getDescription() {
    return mCoreArcGISFeatureLayerInfo.getDescription();
  }

  /**
   * The display field name.
   *
   * @return The display field name.
   */
  public String getDisplayFieldName() {
    return mCoreArcGISFeatureLayerInfo.getDisplayFieldName();
  }

  /**
   * Gets the drawing information.
   *
   * @return The drawing information.
   * @see DrawingInfo
   */
  public DrawingInfo getDrawingInfo() {
    if (mDrawingInfo == null) {
      mDrawingInfo = DrawingInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getDrawingInfo());
    }
    return mDrawingInfo;
  }

  /**
   * Returns the effective max scale.
   *
   * @return The effective max scale.
   */
  public double getEffectiveMaxScale() {
    return mCoreArcGISFeatureLayerInfo.getEffectiveMaxScale();
  }

  /**
   * Returns the effective min scale.
   *
   * @return The effective min scale.
   */
  public double getEffectiveMinScale() {
    return mCoreArcGISFeatureLayerInfo.getEffectiveMinScale();
  }

  /**
   * Gets the extent of the service layer info.
   *
   * @return The extent of the service layer info.
   */
  public Envelope getExtent() {
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreArcGISFeatureLayerInfo.getExtent());
    }
    return mExtent;
  }

  /**
   * Gets the templates collection of the service layer info.
   *
   * @return The templates collection of the service layer info.
   */
  public List<FeatureTemplate> getFeatureTemplates() {
    if (mFeatureTemplates == null) {
      mFeatureTemplates = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureTemplates());
    }
    return mFeatureTemplates;
  }

  /**
   * Gets the feature type with the specified name.
   *
   * @return The feature type with the specified name.
   * @throws IllegalArgumentException if the {@code name} is {@code null|empty}.
   * @see FeatureType
   */
  public FeatureType getFeatureType(String name) {
    // A null or empty name is rejected before the core lookup. The result is not cached, so each
    // call asks the core again.
    Check.throwIfNullOrEmpty(name, "name");
    return FeatureType.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureType(name));
  }

  /**
   * Gets the types collection.
   *
   * @return The types collection.
   * @see FeatureType
   */
  public List<FeatureType> getFeatureTypes() {
    if (mFeatureTypes == null) {
      mFeatureTypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureTypes());
    }
    return mFeatureTypes;
  }

  /**
   * Gets the geometry type.
   *
   * @return The geometry type.
   */
  public GeometryType getGeometryType() {
    // Cached, unlike getServiceType and getServiceSourceType, which convert the core value again
    // on every call.
    if (mGeometryType == null) {
      mGeometryType = CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureLayerInfo.getGeometryType());
    }
    return mGeometryType;
  }

  /**
   * Gets the service type.
   *
   * @return The service type.
   * @see ServiceType
   */
  public ServiceType getServiceType() {
    // Not cached; each call converts the current core value.
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISFeatureLayerInfo.getServiceType());
  }

  /**
   * Returns the max record count.
   *
   * @return The max record count.
   */
  public long getMaxRecordCount() {
    return mCoreArcGISFeatureLayerInfo.getMaxRecordCount();
  }

  /**
   * Returns the max scale.
   *
   * @return The max scale.
   */
  public double getMaxScale() {
    return mCoreArcGISFeatureLayerInfo.getMaxScale();
  }

  /**
   * Returns the min scale.
   *
   * @return The min scale.
   */
  public double getMinScale() {
    return mCoreArcGISFeatureLayerInfo.getMinScale();
  }

  /**
   * Gets the object representing the ownership based access control properties.
   *
   * @return The object representing the ownership based access control properties.
   */
  public OwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
    if (mOwnershipBasedAccessControlInfo == null) {
      mOwnershipBasedAccessControlInfo = OwnershipBasedAccessControlInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getOwnershipBasedAccessControl());
    }
    return mOwnershipBasedAccessControlInfo;
  }

  /**
   * Gets the relationship information collection.
   *
   * @return The relationship information collection.
   * @see RelationshipInfo
   */
  public List<RelationshipInfo> getRelationshipInfos() {
    if (mRelationshipInfos == null) {
      mRelationshipInfos = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getRelationshipInfos());
    }
    return mRelationshipInfos;
  }

  /**
   * Gets the service layer id.
   *
   * @return The service layer id.
   */
  public long getServiceLayerId() {
    return mCoreArcGISFeatureLayerInfo.getServiceLayerId();
  }

  /**
   * Gets the service layer name of an ArcGISFeatureLayer.
   *
   * @return The service layer name of the ArcGIS feature layer.
   */
  public String getServiceLayerName() {
    return mCoreArcGISFeatureLayerInfo.getServiceLayerName();
  }

  /**
   * Gets the time information.
   *
   * @return The time information.
   * @see LayerTimeInfo
   */
  public LayerTimeInfo getTimeInfo() {
    if (mLayerTimeInfo == null) {
      mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getTimeInfo());
    }
    return mLayerTimeInfo;
  }

  /**
   * Gets the name of the type ID field.
   *
   * @return The name of the type ID field.
   */
  public String getTypeIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getTypeIdFieldName();
  }

  /**
   * Returns the version.
   *
   * @return The version.
   */
  public String getVersion() {
    return mCoreArcGISFeatureLayerInfo.getVersion();
  }

  /**
   * Returns whether the ArcGIS layer type includes M values.
   *
   * @return {@code true} if the ArcGIS service info type includes M values, else {@code false}.
   */
  public boolean hasM() {
    return mCoreArcGISFeatureLayerInfo.getHasM();
  }

  /**
   * Returns whether the ArcGIS service info type includes Z values.
   *
   * @return {@code true} if the ArcGIS service info type includes Z values, else {@code false}.
   */
  public boolean hasZ() {
    return mCoreArcGISFeatureLayerInfo.getHasZ();
  }

  /**
   * Indicates whether the layer's data is versioned.
   *
   * @return {@code true} if the data is versioned.
   */
  public boolean isDataVersioned() {
    return mCoreArcGISFeatureLayerInfo.getDataVersioned();
  }

  /**
   * Gets the default visibility of the layer.
   *
   * @return the default visibility of the layer.
   */
  public boolean hasDefaultVisibility() {
    return mCoreArcGISFeatureLayerInfo.getDefaultVisibility();
  }

  /**
   * Indicates whether the service layer supports adding attachments.
   *
   * @return Boolean value that indicates support for attachments.
   */
  public boolean hasAttachments() {
    return mCoreArcGISFeatureLayerInfo.getHasAttachments();
  }

  /**
   * Boolean value that indicates whether the layer supports advanced queries.
   *
   * @return Boolean value that indicates whether the layer supports advanced queries.
   */
  public boolean isSupportsAdvancedQueries() {
    return mCoreArcGISFeatureLayerInfo.getSupportsAdvancedQueries();
  }

  /**
   * Indicates whether the ArcGISFeatureTable supports rollbackOnFailure on ApplyEdits requests.
   *
   * @return Indicates whether the ArcGISFeatureTable supports rollbackOnFailure on ApplyEdits requests.
   */
  public boolean isSupportsRollbackOnFailureParameter() {
    return mCoreArcGISFeatureLayerInfo.getSupportsRollbackOnFailureParameter();
  }

  /**
   * Boolean value that indicates if the layer supports querying statistics.
   *
   * @return Boolean value that indicates if the layer supports querying statistics.
   */
  public boolean isSupportsStatistics() {
    return mCoreArcGISFeatureLayerInfo.getSupportsStatistics();
  }

  /**
   * Service layer query and editing capabilities.
   *
   * @return The capabilities of the service.
   * @see FeatureServiceCapabilities
   */
  public FeatureServiceCapabilities getCapabilities() {
    if (mFeatureServiceCapabilities == null) {
      mFeatureServiceCapabilities = FeatureServiceCapabilities.createFromInternal(mCoreArcGISFeatureLayerInfo.getCapabilities());
    }
    return mFeatureServiceCapabilities;
  }

  /**
   * Describes edit fields information for ArcGIS feature table.
   *
   * @return Information on what fields are editable, eg: editor tracking(created_user, edited_user, created_date, edited_date)
   */
  public EditFieldsInfo getEditFieldsInfo() {
    if (mEditFieldsInfo == null) {
      mEditFieldsInfo = EditFieldsInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getEditFieldsInfo());
    }
    return mEditFieldsInfo;
  }

  /**
   * Default Z value to be used in case the visible geometry has a Z component,
   * and the feature does not have a defined Z value.
   *
   * @return Default Z Value
   */
  public double getZDefault() {
    // Returned as read from the core, whether or not isZDefaultsEnabled is true.
    return mCoreArcGISFeatureLayerInfo.getZDefault();
  }

  /**
   * Boolean value that indicates if layer has ZDefaults enabled.
   *
   * @return Boolean value that indicates if layer has ZDefaults enabled.
   */
  public boolean isZDefaultsEnabled() {
    return mCoreArcGISFeatureLayerInfo.getZDefaultsEnabled();
  }

  /**
   * Name of the field containing the unique global identifier.
   *
   * @return Name of the global ID Field.
   */
  public String getGlobalIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getGlobalIdFieldName();
  }

  /**
   * Name of the field containing the unique object identifier.
   *
   * @return Name of the object ID Field.
   */
  public String getObjectIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getObjectIdFieldName();
  }

  /**
   * Geometry updates for ArcGISFeatureTable.
   *
   * @return Whether or not Geometry updates are allowed.
   */
  public boolean isAllowGeometryUpdates() {
    return mCoreArcGISFeatureLayerInfo.getAllowGeometryUpdates();
  }

  /**
   * Returns the {@code Field} from the ArcGIS service information.
   *
   * @return Field the {@code Field} requested in the ArcGIS service information.
   * @throws IllegalArgumentException if the {@code fieldNameOrAlias} is {@code null|empty}.
   */
  public Field getField(String fieldNameOrAlias) {
    // Null or empty input fails before the core lookup. The string may be either a field name or
    // an alias. The result is not cached.
    Check.throwIfNullOrEmpty(fieldNameOrAlias, "fieldNameOrAlias");
    return Field.createFromInternal(mCoreArcGISFeatureLayerInfo.getField(fieldNameOrAlias));
  }

  /**
   * Gets the fields collection from the ArcGIS service information.
   *
   * @return unmodifiable Field list containing the fields collection requested in the ArcGIS service information.
   */
  public List<Field> getFields() {
    if (mFields == null) {
      mFields = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFields());
    }
    return mFields;
  }

  /**
   * Gets the url to the ArcGIS service.
   *
   * @return The url to the ArcGIS service.
   */
  public String getUrl() {
    return mCoreArcGISFeatureLayerInfo.getURL();
  }

  /**
   * Indicates whether the service layer supports querying extent.
   *
   * @return Boolean value that indicates if the service layer supports querying extent.
   */
  public boolean isSupportsQueryExtent() {
    return mCoreArcGISFeatureLayerInfo.getSupportsQueryExtent();
  }

  /**
   * Boolean value indicating  whether the layer supports pagination.
   *
   * @return true if the layer supports pagination, otherwise false.
   */
  public boolean isSupportsPagination() {
    return mCoreArcGISFeatureLayerInfo.getSupportsPagination();
  }

  /**
   * Boolean value that indicates if the layer supports ownership based access control for anonymous users.
   *
   * @return Boolean value that indicates if the layer supports ownership based access control for anonymous users.
   */
  public boolean isSupportsObacForAnonymousUsers() {
    return mCoreArcGISFeatureLayerInfo.getSupportsOBACForAnonymousUsers();
  }

  /**
   * The feature subtype information of the service table.
   *
   * @return The feature subtype information.
   * @see FeatureSubtype
   */
  public List<FeatureSubtype> getFeatureSubtypes() {
    if (mFeatureSubtypes == null) {
      mFeatureSubtypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureSubtypes());
    }
    return mFeatureSubtypes;
  }

  /**
   * The subtype field information of the service table.
   *
   * @return The subtype field information.
   * @see FeatureSubtype
   */
  public String getSubtypeField() {
    return mCoreArcGISFeatureLayerInfo.getSubtypeField();
  }

  /**
   * Gets the subtypes' default code.
   *
   * @return The subtypes' default code.
   */
  public Object getDefaultSubtypeCode() {
    // Converted through the collection converter, which returns a plain Object, so callers must
    // check its runtime type. Not cached; each call converts again.
    return CoreCollectionTypeConverterUtil.convertToPublic((mCoreArcGISFeatureLayerInfo.getDefaultSubtypeCode()));
  }

  /**
   * Gets the internal object of this class.
   *
   * @return The internal object of this class.
   */
  public CoreArcGISFeatureLayerInfo getInternal() {
    // Gives direct access to the core. Values already cached in this wrapper are not re-read if
    // the core later changes.
    return mCoreArcGISFeatureLayerInfo;
  }
}
