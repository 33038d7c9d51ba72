package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreRelationshipInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines a relationship implemented by a {@link GeoDatabaseInfo geodatabase}.
 */
public final class RelationshipInfo {

  /**
   * All getters delegate to this core object. Ids, names and key fields are read fresh on each
   * call, not stored here.
   */
  private final CoreRelationshipInfo mCoreRelationshipInfo;

  /**
   * A null core object produces null rather than a wrapper. The private constructor is only
   * reached with a non-null argument.
   */
  static public RelationshipInfo createFromInternal(CoreRelationshipInfo coreRelationshipInfo) {
    return coreRelationshipInfo != null ? new RelationshipInfo(coreRelationshipInfo) : null;
  }

  private RelationshipInfo(CoreRelationshipInfo coreRelationshipInfo) {
    mCoreRelationshipInfo = coreRelationshipInfo;
  }

  /**
   * Returns the id.
   *
   * @return the id
   */
  public long getId() {
    return mCoreRelationshipInfo.getId();
  }

  /**
   * Returns the name.
   *
   * @return the name
   */
  public String getName() {
    return mCoreRelationshipInfo.getName();
  }

  /**
   * Returns the related table id.
   *
   * @return the related table id
   */
  public long getRelatedTableId() {
    return mCoreRelationshipInfo.getRelatedTableId();
  }

  /**
   * Returns the relationship table id.
   *
   * @return the relationship table id
   */
  public long getRelationshipTableId() {
    return mCoreRelationshipInfo.getRelationshipTableId();
  }

  /**
   * Returns the cardinality.
   *
   * @return the cardinality
   */
  public RelationshipCardinality getCardinality() {
    // Cardinality is converted from the core enum to the public enum on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreRelationshipInfo.getCardinality());
  }

  /**
   * Returns the role specifying whether this table is the origin or the destination table.
   *
   * @return the role
   */
  public RelationshipRole getRole() {
    // The role says whether this table is the origin or the destination. It is converted from the
    // core enum on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreRelationshipInfo.getRole());
  }

  /**
   * Returns the key field.
   *
   * @return the key field
   */
  public String getKeyField() {
    return mCoreRelationshipInfo.getKeyField();
  }

  /**
   * Returns the key field in the relationship table.
   *
   * @return the key field in the relationship table
   */
  public String getKeyFieldInRelationshipTable() {
    return mCoreRelationshipInfo.getKeyFieldInRelationshipTable();
  }

  /**
   * Returns true if the relationship is a composite relationship.
   *
   * @return a boolean indicating if this relationship is composite
   */
  public boolean isComposite() {
    // The public name isComposite maps to the core getter getIsComposite.
    return mCoreRelationshipInfo.getIsComposite();
  }

  // Internal - for converting between public and internal type instances
  public CoreRelationshipInfo getInternal() { return mCoreRelationshipInfo; }
}
