package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Describes a table: its name, fields and, optionally, its geometry.
 */
public final class TableDescription {

  private final CoreTableDescription mCoreTableDescription;

  /**
   * Built once from the core on first access, then returned as the same list on every later call.
   */
  private List<FieldDescription> mFieldDescriptions;
  /**
   * Filled by the three-argument constructor, by the setter, or lazily from the core by the
   * getter.
   */
  private SpatialReference mSpatialReference;

  /**
   * Creates a TableDescription using an internal CoreTableDescription instance.
   */
  public static TableDescription createFromInternal(CoreTableDescription coreTableDescription) {
    // A null core instance yields null rather than a wrapper.
    return (coreTableDescription == null) ? null : new TableDescription(coreTableDescription);
  }

  private TableDescription(CoreTableDescription coreTableDescription) {
    mCoreTableDescription = coreTableDescription;
  }

  /**
   * Creates a table description with a defined name and no geometry column.
   * <p>
   * {@code tableDescriptionNoGeometry = new TableDescription("tableNoGeometryExample");}
   *
   * @param tableName the name of the table
   */
  public TableDescription(String tableName) {
    // The null check runs in a static helper because the call to this(...) must come first in the
    // constructor.
    this(createCore(tableName));
  }

  private static CoreTableDescription createCore(String tableName) {
    // A null name fails before the core object is created. The reported argument name is "name".
    Check.throwIfNull(tableName, "name");
    return new CoreTableDescription(tableName);
  }

  /**
   * Creates a table description with a defined name and a geometry column.
   * <p>
   * {@code tableDescriptionWithGeometry = new
   * TableDescription("tableWithGeometryExample", SpatialReferences.getWgs84(), GeometryType.UNKNOWN);}
   *
   * @param tableName the name of the table
   * @param spatialReference the spatial reference for the table
   * @param geometryType the geometry type for the table
   */
  public TableDescription(String tableName, SpatialReference spatialReference, GeometryType geometryType) {
    // Validation happens in the static helper before any core object exists, so a bad argument
    // leaves nothing half-built.
    this(createCore(tableName, spatialReference, geometryType));
    // Caches the caller's instance, so getSpatialReference returns that same object without
    // converting from the core.
    mSpatialReference = spatialReference;
  }

  private static CoreTableDescription createCore(String tableName, SpatialReference spatialReference,
      GeometryType geometryType) {
    Check.throwIfNull(tableName, "name");
    // All three arguments must be non-null here. To drop the spatial reference afterwards, use
    // setSpatialReference(null).
    Check.throwIfNull(spatialReference, "spatialReference");
    Check.throwIfNull(geometryType, "geometryType");

    return new CoreTableDescription(tableName, spatialReference.getInternal(),
        CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Gets the list of field descriptions of the table.
   * <p>
   * {@code List<FieldDescription> tableDescriptionFields = tableDescription.getFieldDescriptions();}
   *
   * @return the list of field descriptions
   */
  public List<FieldDescription> getFieldDescriptions() {
    if (mFieldDescriptions == null) {
      mFieldDescriptions = new ListImpl<>(mCoreTableDescription.getFieldDescriptions());
    }
    return mFieldDescriptions;
  }

  /**
   * Gets the geometry type of the schema.
   *
   * @return the geometry type
   */
  public GeometryType getGeometryType() {
    // Not cached: converted from the core on every call, so it always reflects setGeometryType.
    return CoreTypeConverterUtil.convertToPublic(mCoreTableDescription.getGeometryType());
  }

  /**
   * Sets the geometry type of the schema.
   * <p>
   * {@code tableDescription.setGeometryType(GeometryType.POINT);}
   *
   * @param geometryType the geometry type
   */
  public void setGeometryType(GeometryType geometryType) {
    Check.throwIfNull(geometryType, "geometryType");
    mCoreTableDescription.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Returns true if the schema has attachments, returns false otherwise.
   */
  public boolean hasAttachments() {
    return mCoreTableDescription.getHasAttachments();
  }

  /**
   * Sets whether the schema has attachments.
   * <p>
   * {@code tableDescription.setHasAttachments(true);}
   */
  public void setHasAttachments(boolean hasAttachments) {
    mCoreTableDescription.setHasAttachments(hasAttachments);
  }

  /**
   * Returns true if the schema has M values, returns false otherwise.
   */
  public boolean hasM() {
    return mCoreTableDescription.getHasM();
  }

  /**
   * Sets whether the schema has M values.
   * <p>
   * {@code tableDescription.setHasM(false);}
   */
  public void setHasM(boolean hasM) {
    mCoreTableDescription.setHasM(hasM);
  }

  /**
   * Returns true if the schema has Z values, returns false otherwise.
   */
  public boolean hasZ() {
    return mCoreTableDescription.getHasZ();
  }

  /**
   * Sets whether the schema has Z values.
   * <p>
   * {@code tableDescription.setHasZ(true);}
   */
  public void setHasZ(boolean hasZ) {
    mCoreTableDescription.setHasZ(hasZ);
  }

  /**
   * Gets the spatial reference for the table description.
   * <p>
   * {@code SpatialReference spatialReference = tableDescription.getSpatialReference();}
   *
   * @return the spatial reference
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      // If the core holds no spatial reference, this runs again on each call and returns null.
      mSpatialReference = SpatialReference.createFromInternal(mCoreTableDescription.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Sets the spatial reference for the table description.
   * <p>
   * {@code tableDescription.setSpatialReference(SpatialReferences.getWgs84());}
   *
   * @param spatialReference a new spatial reference, may be null
   */
  public void setSpatialReference(SpatialReference spatialReference) {
    // Null is accepted and clears the reference in both the cache and the core.
    mSpatialReference = spatialReference;
    mCoreTableDescription.setSpatialReference((spatialReference == null) ? null : spatialReference.getInternal());
  }

  /**
   * Gets the name of the table.
   * <p>
   * {@code String name = table.getTableName();}
   *
   * @return the name of the table
   */
  public String getTableName() {
    return mCoreTableDescription.getTableName();
  }

  /**
   * Sets the name of the table.
   * <p>
   * {@code table.setTableName("newName");}
   *
   * @param tableName the new name of the table
   */
  public void setTableName(String tableName) {
    // Only null is rejected; an empty name is passed to the core unchanged.
    Check.throwIfNull(tableName, "tableName");
    mCoreTableDescription.setTableName(tableName);
  }

  /**
   * Gets the internal CoreTableDescription instance that backs this TableDescription.
   */
  public CoreTableDescription getInternal() {
    // Returns the backing object itself. Direct changes to it do not update the cached field
    // descriptions or spatial reference.
    return mCoreTableDescription;
  }
}
