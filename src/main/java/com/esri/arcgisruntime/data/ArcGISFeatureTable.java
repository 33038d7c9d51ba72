package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a single layer in a map service or feature service.
 */
public abstract class ArcGISFeatureTable extends FeatureTable {

  /**
   * The wrappers below are built from the core table on first request and then reused. No method
   * in this class clears them, so they keep what the core returned at that moment.
   */
  private List<Field> mEditableAttributeFields;

  private ContingentValuesDefinition mContingentValuesDefinition;
  private ArcGISFeatureLayerInfo mArcGISFeatureLayerInfo;
  private List<FeatureTemplate> mFeatureTemplates;
  private List<FeatureType> mFeatureTypes;
  private List<ContingencyConstraintViolation> mContingenciesConstrainsViolations;
  private List<FeatureSubtype> mFeatureSubtypes;

  /**
   * This is the same core object the superclass receives. It is kept here with its specific type
   * so calls need no cast.
   */
  private final CoreArcGISFeatureTable mCoreArcGISFeatureTable;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  protected ArcGISFeatureTable(CoreArcGISFeatureTable coreArcGISFeatureTable) {
    // The superclass and this field must wrap one core table, so both get the same reference.
    super(coreArcGISFeatureTable);
    mCoreArcGISFeatureTable = coreArcGISFeatureTable;
  }

  /**
   * Narrows the return type so callers reach the core table's specific API.
   */
  @Override
  public CoreArcGISFeatureTable getInternal() {
    return mCoreArcGISFeatureTable;
  }

  /**
   * Returns the ID of this table within the service.
   */
  public long getServiceLayerId() {
    return mCoreArcGISFeatureTable.getServiceLayerId();
  }

  /**
   * Returns a list of editable attribute fields belonging to the LayerInfo. These fields exclude any fields that are
   * not editable such as GlobalID, ObjectID fields etc. The returned field list is a subset of the Fields list.
   *
   * @return list of {@link Field}
   */
  public List<Field> getEditableAttributeFields() {
    // Built once and reused. If the conversion yields null, the check stays true and the core is
    // asked again on the next call.
    if (mEditableAttributeFields == null) {
      mEditableAttributeFields = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getEditableAttributeFields());
    }
    return mEditableAttributeFields;
  }

  /**
   * Returns the contingent values definition of the table.
   */
  public ContingentValuesDefinition getContingentValuesDefinition() {
    // Same lazy pattern: a null result is not cached, so each call repeats the core lookup until
    // one returns a value.
    if (mContingentValuesDefinition == null) {
      mContingentValuesDefinition = ContingentValuesDefinition.createFromInternal(mCoreArcGISFeatureTable.getContingentValuesDefinition());
    }
    return mContingentValuesDefinition;
  }

  /**
   * Returns the list of allowed contingent values for a selected feature, based on the contingent values set on the
   * selected field.
   *
   * @param feature to get allowed contingent values from.
   * @param field to get allowed contingent values from.
   */
  public ContingentValuesResult getContingentValues(ArcGISFeature feature, String field) {
    // Both checks run before feature.getInternal(), so a null argument fails in Check rather than
    // with a NullPointerException here.
    Check.throwIfNull(feature, "feature");
    Check.throwIfNull(field, "field");

    // Not cached: each call queries the core for the given feature and field name.
    return ContingentValuesResult.createFromInternal(mCoreArcGISFeatureTable.getContingentValues(feature.getInternal(), field));
  }

  /**
   * Returns the layer information of the feature table.
   */
  public ArcGISFeatureLayerInfo getLayerInfo() {
    if (mArcGISFeatureLayerInfo == null) {
      mArcGISFeatureLayerInfo = ArcGISFeatureLayerInfo.createFromInternal(mCoreArcGISFeatureTable.getLayerInfo());
    }
    return mArcGISFeatureLayerInfo;
  }

  /**
   * Returns a list of feature templates.
   */
  public List<FeatureTemplate> getFeatureTemplates() {
    if (mFeatureTemplates == null) {
      mFeatureTemplates = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getFeatureTemplates());
    }
    return mFeatureTemplates;
  }

  /**
   * @param typeName name of the feature type to get.
   * @return returns type when it has specified name
   */
  public FeatureType getFeatureType(String typeName) {
    // Empty names are rejected as well as null.
    Check.throwIfNullOrEmpty(typeName, "typeName");

    // Unlike getFeatureTypes, nothing is cached; each call asks the core by name.
    return FeatureType.createFromInternal(mCoreArcGISFeatureTable.getFeatureType(typeName));
  }

  /**
   * Returns a list of feature types.
   */
  public List<FeatureType> getFeatureTypes() {
    if (mFeatureTypes == null) {
      mFeatureTypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getFeatureTypes());
    }
    return mFeatureTypes;
  }

  /**
   * Returns the name of globalID field if table meta-data contains globalID.
   * <p>
   * Global IDs are globally unique identifiers assigned to a feature in a geodatabase.
   */
  public String getGlobalIdField() {
    return mCoreArcGISFeatureTable.getGlobalIdField();
  }

  /**
   * Returns name of object ID field.
   */
  public String getObjectIdField() {
    return mCoreArcGISFeatureTable.getObjectIdField();
  }

  /**
   * Returns name of field containing feature type.
   */
  public String getTypeIdField() {
    return mCoreArcGISFeatureTable.getTypeIdField();
  }

  /**
   * Validates the contingency constraints of the {@link ArcGISFeature feature} and returns the violations found.
   *
   * @param feature to check for contingency constraint violations
   */
  public List<ContingencyConstraintViolation> validateContingencyConstraints(ArcGISFeature feature) {
    // The violation list is built fresh on every call and never stored.
    Check.throwIfNull(feature, "feature");

    return UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.validateContingencyConstraints(feature.getInternal()));
  }

  /**
   * Returns boolean telling if given feature table has attachments enabled.
   */
  public boolean hasAttachments() {
    return mCoreArcGISFeatureTable.getHasAttachments();
  }

  /**
   * Creates feature instance and sets attribute values from template prototype attributes.
   *
   * @param template to use as prototype for attribute values of a new feature.
   * @return new feature instance with attribute values copied over from template prototype.
   */
  public ArcGISFeature createFeature(FeatureTemplate template) {
    // Checked before template.getInternal() is reached.
    Check.throwIfNull(template, "template");

    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithTemplate(template.getInternal()));
  }

  /**
   * Creates feature instance and sets attribute values from template prototype and geometry from the geometry
   * argument, which may be null.
   *
   * @param template to use as prototype for attribute values of a new feature.
   * @param geometry to use for co-ordinates of a new feature
   * @return new feature instance with attribute values copied over from template prototype.
   */
  public ArcGISFeature createFeature(FeatureTemplate template, Geometry geometry) {
    // Only template is required. Geometry may be null.
    if (template == null) throw new IllegalArgumentException(String.format("Parameter %s must not be null", "template"));

    // A null geometry is forwarded to the core as null instead of calling getInternal on it.
    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithTemplateAndGeometry(template.getInternal(),
        geometry == null ? null : geometry.getInternal()));
  }

  /**
   * Creates feature instance and sets attribute values from type prototype attributes.
   *
   * @param type prototype for attribute values of a new feature
   * @return new feature instance with attribute values copied over from type prototype.
   */
  public ArcGISFeature createFeature(FeatureType type) {
    Check.throwIfNull(type, "type");

    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithType(type.getInternal()));
  }

  /**
   * Creates feature instance and sets attribute values from type prototype attributes, and sets geometry from geometry
   * argument.
   *
   * @param type prototype for attribute values of a new feature
   * @param geometry to use for co-ordinates of a new feature
   * @return new feature instance with attribute values copied over from type prototype.
   */
  public ArcGISFeature createFeature(FeatureType type, Geometry geometry) {
    // Type is required. Geometry may be null and is handed to the core as null.
    if (type == null) throw new IllegalArgumentException(String.format("Parameter %s must not be null", "type"));

    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithTypeAndGeometry(type.getInternal(),
        geometry == null ? null : geometry.getInternal()));
  }

  /**
   * Creates feature instance from the given feature subtype.
   *
   * @param featureSubtype subtype of a new feature
   * @return new feature instance created from the feature subtype.
   */
  public ArcGISFeature createFeature(FeatureSubtype featureSubtype) {
    Check.throwIfNull(featureSubtype, "featureSubtype");

    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithSubtype(featureSubtype.getInternal()));
  }

  /**
   * Creates feature instance from the featureSubtype argument and sets geometry from the geometry argument.
   *
   * @param featureSubtype subtype of a new feature
   * @param geometry geometry of new feature
   * @return new feature instance created from the feature subtype, with the given geometry.
   */
  public ArcGISFeature createFeature(FeatureSubtype featureSubtype, Geometry geometry) {
    // Only the subtype is checked; a null geometry is forwarded as null.
    Check.throwIfNull(featureSubtype, "featureSubtype");

    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithSubtypeAndGeometry(featureSubtype.getInternal(),
        geometry == null ? null : geometry.getInternal()));
  }

  /**
   * @return future query result object that contains list of all added features.
   */
  public ListenableFuture<FeatureQueryResult> getAddedFeaturesAsync() {
    // The core task is started when this method runs. convertElement turns its finished element
    // into the public result when the future completes.
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getAddedFeatures()) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * @return count of all added features
   */
  public ListenableFuture<java.lang.Long> getAddedFeaturesCountAsync() {
    return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getAddedFeaturesCount()) {
      @Override
      protected Long convertElement(CoreElement element) {
        // The added, updated and deleted counts are all read as signed 64-bit values.
        return element.getValueAsInt64();
      }
    };
  }

  /**
   * @return map of JSON name-value pairs that are unknown.
   */
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Read-only view over the converted core dictionary, built once. Calling put or remove on it
      // throws UnsupportedOperationException.
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreArcGISFeatureTable.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * @return map of JSON name-value pairs that are unsupported.
   */
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Same single-build, read-only pattern as getUnknownJson.
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreArcGISFeatureTable.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * @return future query result object that contains list of all updated features.
   */
  public ListenableFuture<FeatureQueryResult> getUpdatedFeaturesAsync() {
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getUpdatedFeatures()) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Returns number of updated features in given table.
   */
  public ListenableFuture<java.lang.Long> getUpdatedFeaturesCountAsync() {
    return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getUpdatedFeaturesCount()) {
      @Override
      protected Long convertElement(CoreElement element) {
        return element.getValueAsInt64();
      }
    };
  }

  /**
   * @return future query result object that contains list of all deleted features.
   */
  public ListenableFuture<FeatureQueryResult> getDeletedFeaturesAsync() {
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getDeletedFeatures()) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Returns number of deleted features in given table.
   */
  public ListenableFuture<Long> getDeletedFeaturesCountAsync() {
    return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getDeletedFeaturesCount()) {
      @Override
      protected Long convertElement(CoreElement element) {
        return element.getValueAsInt64();
      }
    };
  }

  /**
   * @param templateName name of the feature template to get.
   * @return returns feature template when it has specified name
   */
  public FeatureTemplate getFeatureTemplate(String templateName) {
    Check.throwIfNullOrEmpty(templateName, "templateName");

    return FeatureTemplate.createFromInternal(mCoreArcGISFeatureTable.getFeatureTemplate(templateName));
  }

  /**
   * Returns the status of supporting advanced symbols by this FeatureLayer.
   */
  public boolean isUseAdvancedSymbology() {
    return mCoreArcGISFeatureTable.getUseAdvancedSymbology();
  }

  /**
   * Setting to true enables use advanced symbols on this FeatureLayer.
   *
   * @param value true to use advanced symbology
   */
  public void setUseAdvancedSymbology(boolean value) {
    // Forwarded straight to the core with nothing cached here, so isUseAdvancedSymbology reads the
    // new value back.
    mCoreArcGISFeatureTable.setUseAdvancedSymbology(value);
  }

  /**
   * Returns the user name associated with this FeatureTable.
   */
  public String getUsername() {
    return mCoreArcGISFeatureTable.getUsername();
  }

  /**
   * Retrieves the list of tables that are related to this featuretable.
   * @param relationshipInfo object that contains information about the relationship being queried.
   * @return the list of tables that are related to this featuretable.
   */
  public List<ArcGISFeatureTable> getRelatedTables(RelationshipInfo relationshipInfo) {
    Check.throwIfNull(relationshipInfo, "relationshipInfo");

    // Not cached: each call builds a new list from the core for the given relationship.
    return UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getRelatedTablesWithRelationshipInfo(relationshipInfo.getInternal()));
  }

  /**
   * Retrieves the list of tables that are related to this featuretable
   *
   * @return the list of tables that are related to this featuretable.
   */
  public List<ArcGISFeatureTable> getRelatedTables() {
    // Also rebuilt on every call, unlike the cached feature types and templates.
    return UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getRelatedTables());
  }

  /**
   * Queries for features that are related to this feature.
   *
   * @param feature for which to query related tables
   * @return list of results, one for each related table
   */
  public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature) {
    Check.throwIfNull(feature, "feature");

    return new CoreTaskListenableFuture<List<RelatedFeatureQueryResult>>(mCoreArcGISFeatureTable.queryRelatedFeatures(feature.getInternal())) {
      @Override
      protected List<RelatedFeatureQueryResult> convertElement(CoreElement element) {
        // The element holds an array with one result per related table, wrapped in
        // UnmodifiableListImpl.
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Queries for the count of features that are related to this feature.
   *
   * @param feature for which to query the related features count.
   */
  public ListenableFuture<java.lang.Long> queryRelatedFeatureCountAsync(ArcGISFeature feature) {
    Check.throwIfNull(feature, "feature");

    return new CoreTaskListenableFuture<java.lang.Long>(mCoreArcGISFeatureTable.queryRelatedFeatureCount(feature.getInternal())) {
      @Override
      protected Long convertElement(CoreElement element) {
        // Related counts are read as unsigned 64-bit values, while the edit counts use signed
        // reads. Both are returned as a Java Long.
        return element.getValueAsUInt64();
      }
    };
  }

  /**
   * Queries for features that are related to this feature.
   *
   * @param feature for which to query related tables
   * @param relatedQueryParameters parameters for the related query to apply
   * @return list of results, one for each related table
   */
  public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature,
      RelatedQueryParameters relatedQueryParameters) {
    Check.throwIfNull(feature, "feature");
    // Both arguments are required; no default parameters are substituted for a missing one.
    Check.throwIfNull(relatedQueryParameters, "relatedQueryParameters");

    return new CoreTaskListenableFuture<List<RelatedFeatureQueryResult>>(mCoreArcGISFeatureTable.queryRelatedFeaturesWithParameters(feature.getInternal(),
        relatedQueryParameters.getInternal())) {
      @Override
      protected List<RelatedFeatureQueryResult> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }

  /**
   * Queries for the count of features that are related to this feature.
   *
   * @param feature for which to query the related features count.
   * @param relatedQueryParameters parameters for the related query to apply
   */
  public ListenableFuture<java.lang.Long> queryRelatedFeatureCountAsync(ArcGISFeature feature,
      RelatedQueryParameters relatedQueryParameters) {
    Check.throwIfNull(feature, "feature");
    Check.throwIfNull(relatedQueryParameters, "relatedQueryParameters");

    return new CoreTaskListenableFuture<java.lang.Long>(mCoreArcGISFeatureTable.queryRelatedFeatureCountWithParameters(feature.getInternal(),
        relatedQueryParameters.getInternal())) {
      @Override
      protected Long convertElement(CoreElement element) {
        return element.getValueAsUInt64();
      }
    };
  }

  /**
   * Gets the feature subtypes of the table.
   *
   * @return list of all subtypes defined by the layer
   */
  public List<FeatureSubtype> getFeatureSubtypes() {
    // Same lazy pattern as the other lists: built on first call, and re-queried only while the
    // result is null.
    if (mFeatureSubtypes == null) {
      mFeatureSubtypes = UnmodifiableListImpl.createFromInternal(mCoreArcGISFeatureTable.getFeatureSubtypes());
    }
    return mFeatureSubtypes;
  }

  /**
   * Gets the default subtype code.
   *
   * @return default subtype code
   */
  public Object getDefaultSubtypeCode() {
    // The subtype code arrives as a core value and is converted to its Java type, hence the Object
    // return.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreArcGISFeatureTable.getDefaultSubtypeCode());
  }

  /**
   * Gets the table field used to define subtypes.
   *
   * @return subtype field name
   */
  public String getSubtypeField() {
    return mCoreArcGISFeatureTable.getSubtypeField();
  }

  /**
   * Detects relationship constraint violations on the given feature.
   *
   * @param feature for which to detect potential relationship constraints.
   */
  public ListenableFuture<RelationshipConstraintViolation> validateRelationshipConstraintsAsync(ArcGISFeature feature) {
    Check.throwIfNull(feature, "feature");

    return new CoreTaskListenableFuture<RelationshipConstraintViolation>(mCoreArcGISFeatureTable.validateRelationshipConstraintsAsync(feature.getInternal())) {
      @Override
      protected RelationshipConstraintViolation convertElement(CoreElement element) {
        // Uses the general CoreTypeConverterUtil rather than a createFromInternal factory.
        return CoreTypeConverterUtil.convertToPublic(element.getValueAsRelationshipConstraintViolation());
      }
    };
  }

  /**
   * Returns whether the table has local edits.
   */
  public boolean hasLocalEdits() {
    return mCoreArcGISFeatureTable.hasLocalEdits();
  }

  /**
   * Gets the list containing the features that have been edited in the local view of this table.
   */
  public ListenableFuture<LocalFeatureEditsResult> getLocalEditsAsync() {
    return new CoreTaskListenableFuture<LocalFeatureEditsResult>(mCoreArcGISFeatureTable.getLocalEdits()) {
      @Override
      protected LocalFeatureEditsResult convertElement(CoreElement element) {
        return LocalFeatureEditsResult.createFromInternal(element.getValueAsLocalFeatureEditsResult());
      }
    };
  }

  /**
   * Gets the count of the local edits for this table.
   */
  public ListenableFuture<Long> getLocalEditsCountAsync() {
    return new CoreTaskListenableFuture<Long>(mCoreArcGISFeatureTable.getLocalEditsCount()) {
      @Override
      protected Long convertElement(CoreElement element) {
        // Unlike the other counts, this goes through the general converter. The cast throws
        // ClassCastException if the converter returns anything but a Long.
        return (Long) CoreCollectionTypeConverterUtil.convertToPublic(element);
      }
    };
  }
}
