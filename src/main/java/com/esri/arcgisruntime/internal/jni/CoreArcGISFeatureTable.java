package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
  An ArcGISFeatureTable is a CoreFeatureTable that references a single table, or layer, from an ArcGIS Server REST
  service. ArcGISFeatureTables must be created using a URL to a service endpoint that ends in a layer ID.
 */
public class CoreArcGISFeatureTable extends CoreFeatureTable  {



  /**
   * Wraps a native feature table handle. A handle of 0 yields null instead of an instance, so
   * callers must null-check the result. Wrap each native handle in only one object.
   */
  public static CoreArcGISFeatureTable createCoreArcGISFeatureTableFromHandle(long handle) {
    CoreArcGISFeatureTable result = null;
    if (handle !=0) {
      result = new CoreArcGISFeatureTable();

      if (result.mHandle != 0) {
            nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }



  /**
   * Protected so that instances are created through the factory, which sets the handle after
   * construction.
   */
  protected CoreArcGISFeatureTable () {

  }
  public CoreContingentValuesDefinition getContingentValuesDefinition() {

    return CoreContingentValuesDefinition.createCoreContingentValuesDefinitionFromHandle(CoreArcGISFeatureTable.nativeGetContingentValuesDefinition(getHandle()));
  }





  /**
    The default subtype for the table. If no default subtype has been assigned, or the default subtype being assigned
    is not found in the table, then this will be nil.
   */
  public CoreElement getDefaultSubtypeCode() {

    return CoreElement.createCoreElementFromHandle(CoreArcGISFeatureTable.nativeGetDefaultSubtypeCode(getHandle()));
  }





  /**
    Fields that should be edited. Can be a subset of fields for a feature table. These are any field that has
    domains, isEditable, Fields with SQL types that can be represented by String, Long, Short, Double, Date
    types with length and precision meta data.
   */
  public CoreArray getEditableAttributeFields() {

    return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetEditableAttributeFields(getHandle()));
  }





  /**
    An array of feature subtypes. Feature subtypes only apply to feature layers. Each element is a CoreFeatureSubtype object.
   */
  public CoreArray getFeatureSubtypes() {

    return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetFeatureSubtypes(getHandle()));
  }





  /**
    A list of templates available for authoring Features for this table. Further templates can be created
    if the table supports it.
   */
  public CoreArray getFeatureTemplates() {

    return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetFeatureTemplates(getHandle()));
  }





  /**
    A list of feature types supported by this service if this table has feature types.
   */
  public CoreArray getFeatureTypes() {

    return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetFeatureTypes(getHandle()));
  }





  /**
    Fetches the global ID feature field name.
   */
  public String getGlobalIdField() {

    String retVal = null;
    // Native code returns the field name as UTF-8 bytes. A null array gives a null String, not an
    // empty one, so callers must treat null as a possible result.
    byte[] byteArray = CoreArcGISFeatureTable.nativeGetGlobalIdField(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // Every Java platform is required to support UTF-8, so this branch is not expected to run.
        // Any failure is rethrown as an ArcGISRuntimeException with the encoding exception as its
        // cause.
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    True if the feature service has attachments, otherwise False.
   */
  public boolean getHasAttachments() {

    return CoreArcGISFeatureTable.nativeGetHasAttachments(getHandle());
  }





  /**
    Layer info describing this feature table. Only present if the feature table was constructed with
    a layer info instead of a full service info object.
   */
  public CoreArcGISFeatureLayerInfo getLayerInfo() {

    return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(CoreArcGISFeatureTable.nativeGetLayerInfo(getHandle()));
  }





  /**
    Fetches the OBJECTID feature field name.
   */
  public String getObjectIdField() {

    String retVal = null;
    // Same UTF-8 decoding and null handling as getGlobalIdField.
    byte[] byteArray = CoreArcGISFeatureTable.nativeGetObjectIdField(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    Returns the layer ID number from the service.
   */
  public long getServiceLayerId() {

    // The layer ID comes back as a 64-bit long, so narrowing it to int needs a range check.
    return CoreArcGISFeatureTable.nativeGetServiceLayerId(getHandle());
  }





  /**
    Fetches the SUBTYPE feature field name.
   */
  public String getSubtypeField() {

    String retVal = null;
    // Same UTF-8 decoding and null handling as getGlobalIdField.
    byte[] byteArray = CoreArcGISFeatureTable.nativeGetSubtypeField(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    Fetches the TYPEID feature field name.
   */
  public String getTypeIdField() {

    String retVal = null;
    // Same UTF-8 decoding and null handling as getGlobalIdField.
    byte[] byteArray = CoreArcGISFeatureTable.nativeGetTypeIdField(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    A dictionary representing the field names of the service that are unknown to the Runtime.
   */
  public CoreDictionary getUnknownJSON() {

    return CoreDictionary.createCoreDictionaryFromHandle(CoreArcGISFeatureTable.nativeGetUnknownJSON(getHandle()));
  }





  /**
    A dictionary representing the field names of the service that are unsupported by the Runtime.
   */
  public CoreDictionary getUnsupportedJSON() {

    return CoreDictionary.createCoreDictionaryFromHandle(CoreArcGISFeatureTable.nativeGetUnsupportedJSON(getHandle()));
  }





  /**
    Specifies whether to use advanced symbology capabilities.
   */
  public boolean getUseAdvancedSymbology() {

    return CoreArcGISFeatureTable.nativeGetUseAdvancedSymbology(getHandle());
  }




  /**
   * Pairs with getUseAdvancedSymbology. The flag is stored on the native table, not in this
   * wrapper, so every wrapper over the same handle sees the change.
   */
  public void setUseAdvancedSymbology( boolean use_advanced_symbology){
    CoreArcGISFeatureTable.nativeSetUseAdvancedSymbology(getHandle(), use_advanced_symbology);
  }



  /**
    Returns the username used to login to the service, if applicable.
    Available only if the feature table was created with a URL and credential.
   */
  public String getUsername() {

    String retVal = null;
    // Same UTF-8 decoding as getGlobalIdField. A null byte array comes back as a null String.
    byte[] byteArray = CoreArcGISFeatureTable.nativeGetUsername(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    Create a feature which is loaded with default values and is associated with a specific feature subtype. Default
    values are populated from field overrides, then from attribute rules and finally from the global defaults. The
    feature that is returned is dynamically linked to this feature layer's feature table. The geometry of the feature
    will be null since the feature has not been added to the database yet.
   */
  public CoreArcGISFeature createFeatureWithSubtype(CoreFeatureSubtype feature_subtype) {

    // A null subtype is not rejected here. It reaches native code as handle 0, and the returned
    // handle is wrapped by the CoreArcGISFeature factory.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithSubtype(getHandle(), feature_subtype != null ? feature_subtype.getHandle() : 0));
  }




  /**
    Create a feature which is loaded with default values and is associated with a specific feature subtype. Default
    values are populated from field overrides, then from attribute rules and finally from the global defaults. The
    feature that is returned is dynamically linked to this feature layer's feature table. The geometry of the feature
    can be optionally provided.
   */
  public CoreArcGISFeature createFeatureWithSubtypeAndGeometry(CoreFeatureSubtype feature_subtype, CoreGeometry geometry) {

    // Each argument is converted on its own, so a null subtype or a null geometry becomes handle 0
    // independently of the other. A call with a subtype but no geometry still reaches native code.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithSubtypeAndGeometry(getHandle(), feature_subtype != null ? feature_subtype.getHandle() : 0, geometry != null ? geometry.getHandle() : 0));
  }




  /**
    Create a feature which is loaded with default values and is associated with a specific feature template. Default
    values are populated from field overrides, then from attribute rules and finally from the global defaults. The
    feature that is returned is dynamically linked to this feature layer's feature table. The geometry of the feature
    will be null since the feature has not been added to the database yet.
   */
  public CoreArcGISFeature createFeatureWithTemplate(CoreFeatureTemplate feature_template) {

    // A null template reaches native code as handle 0. No check is made in Java.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithTemplate(getHandle(), feature_template != null ? feature_template.getHandle() : 0));
  }




  /**
    Create a feature which is loaded with default values and is associated with a specific feature template. Default
    values are populated from field overrides, then from attribute rules and finally from the global defaults. The
    feature that is returned is dynamically linked to this feature layer's feature table. The geometry of the feature
    can be optionally provided.
   */
  public CoreArcGISFeature createFeatureWithTemplateAndGeometry(CoreFeatureTemplate feature_template, CoreGeometry geometry) {

    // A null template or geometry each becomes handle 0 independently before the native call.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithTemplateAndGeometry(getHandle(), feature_template != null ? feature_template.getHandle() : 0, geometry != null ? geometry.getHandle() : 0));
  }




  /**
    Create a feature which is loaded with default values and is associated with a specific feature type. Default
    values are populated from field overrides, then from attribute rules and finally from the global defaults. The
    feature that is returned is dynamically linked to this feature layer's feature table. The geometry of the feature
    will be null since the feature has not been added to the database yet.
   */
  public CoreArcGISFeature createFeatureWithType(CoreFeatureType feature_type) {

    // A null feature type reaches native code as handle 0.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithType(getHandle(), feature_type != null ? feature_type.getHandle() : 0));
  }




  /**
    Create a feature which is loaded with default values and is associated with a specific feature type. Default
    values are populated from field overrides, then from attribute rules and finally from the global defaults. The
    feature that is returned is dynamically linked to this feature layer's feature table. The geometry of the feature
    can be optionally provided.
   */
  public CoreArcGISFeature createFeatureWithTypeAndGeometry(CoreFeatureType feature_type, CoreGeometry geometry) {

    // A null type or geometry each becomes handle 0 independently before the native call.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(CoreArcGISFeatureTable.nativeCreateFeatureWithTypeAndGeometry(getHandle(), feature_type != null ? feature_type.getHandle() : 0, geometry != null ? geometry.getHandle() : 0));
  }




  /**
   * The features are not returned directly. This returns a CoreTask built from the native handle,
   * and the features are read from that task.
   */
  public CoreTask getAddedFeatures() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetAddedFeatures(getHandle()));
  }





  /**
   * The count is delivered through a CoreTask rather than as a number.
   */
  public CoreTask getAddedFeaturesCount() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetAddedFeaturesCount(getHandle()));
  }




  /**
    Get a list of which fields have contingent values for a given feature and the resulting contingent values. If no
    contingencies are found the list will be empty.
   */
  public CoreContingentValuesResult getContingentValues(CoreArcGISFeature feature, String field) {

    // The field name is passed as a Java String, while string results from this class come back as
    // UTF-8 bytes. A null feature becomes handle 0.
    return CoreContingentValuesResult.createCoreContingentValuesResultFromHandle(CoreArcGISFeatureTable.nativeGetContingentValues(getHandle(), feature != null ? feature.getHandle() : 0, field));
  }




  /**
   * Returns a CoreTask, like getAddedFeatures, rather than the deleted features themselves.
   */
  public CoreTask getDeletedFeatures() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetDeletedFeatures(getHandle()));
  }





  public CoreTask getDeletedFeaturesCount() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetDeletedFeaturesCount(getHandle()));
  }




  /**
    Get a feature template by template name.
   */
  public CoreFeatureTemplate getFeatureTemplate(String name) {

    // The name is passed as a Java String straight to native code. The lookup result is wrapped by
    // the CoreFeatureTemplate factory.
    return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(CoreArcGISFeatureTable.nativeGetFeatureTemplate(getHandle(), name));
  }




  /**
    Get a feature type by type name.
   */
  public CoreFeatureType getFeatureType(String name) {

    // The name is passed as a Java String straight to native code. The lookup result is wrapped by
    // the CoreFeatureType factory.
    return CoreFeatureType.createCoreFeatureTypeFromHandle(CoreArcGISFeatureTable.nativeGetFeatureType(getHandle(), name));
  }




  /**
   * Returns a CoreTask. hasLocalEdits gives a direct boolean when only presence matters.
   */
  public CoreTask getLocalEdits() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetLocalEdits(getHandle()));
  }





  public CoreTask getLocalEditsCount() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetLocalEditsCount(getHandle()));
  }





  /**
    Get a list of CoreArcGISFeatureTable that will be considered for relationships when using queryRelatedFeatures.
    The only tables considered in a query of related features are feature tables from the same feature service as
    identified by its serviceURL() or its feature layer collection. Feature layer collections are tables/feature
    layers hosted by the same service URL.
   */
  public CoreArray getRelatedTables() {

    return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetRelatedTables(getHandle()));
  }





  /**
    Get a list of CoreArcGISFeatureTable that will be considered for relationships using the relationshipInfo when
    using queryRelatedFeatures. The only tables considered in a query of related features are feature tables from
    the same feature service as identified by its serviceURL() or its feature layer collection. Feature layer
    collections are tables/feature layers hosted by the same service URL.
   */
  public CoreArray getRelatedTablesWithRelationshipInfo(CoreRelationshipInfo relationship_info) {

    // A null relationship info becomes handle 0 before the native call.
    return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeGetRelatedTablesWithRelationshipInfo(getHandle(), relationship_info != null ? relationship_info.getHandle() : 0));
  }




  /**
   * Returns a CoreTask, like the added and deleted variants.
   */
  public CoreTask getUpdatedFeatures() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetUpdatedFeatures(getHandle()));
  }





  public CoreTask getUpdatedFeaturesCount() {

    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeGetUpdatedFeaturesCount(getHandle()));
  }





  /**
    Indicates if the table contains edits that have not been applied. This method does not check or query the server.
   */
  public boolean hasLocalEdits() {

    // Answers directly with a boolean, unlike getLocalEdits and getLocalEditsCount, which return
    // tasks.
    return CoreArcGISFeatureTable.nativeHasLocalEdits(getHandle());
  }





  /**
    Performs a server query to get a count of all features that satisfy relationship of the provided feature.
   */
  public CoreTask queryRelatedFeatureCount(CoreArcGISFeature feature) {

    // A null feature becomes handle 0. The result is a CoreTask, not a number.
    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeatureCount(getHandle(), feature != null ? feature.getHandle() : 0));
  }




  /**
    Performs a server query to get a count of all features that satisfy relationship of the provided feature using the supplied query parameters.
   */
  public CoreTask queryRelatedFeatureCountWithParameters(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters) {

    // Either argument may be null, and each becomes handle 0. Otherwise this matches
    // queryRelatedFeatureCount with explicit parameters.
    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeatureCountWithParameters(getHandle(), feature != null ? feature.getHandle() : 0, parameters != null ? parameters.getHandle() : 0));
  }




  /**
    Performs a server query to get an array of all feature that satisfy relationship of the provided feature.
   */
  public CoreTask queryRelatedFeatures(CoreArcGISFeature feature) {

    // A null feature becomes handle 0. The related features come back through a CoreTask.
    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeatures(getHandle(), feature != null ? feature.getHandle() : 0));
  }




  /**
    Performs a server query to get an array of all feature that satisfy relationship of the provided feature using the supplied query parameters.
   */
  public CoreTask queryRelatedFeaturesWithParameters(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters) {

    // A null feature or null parameters each becomes handle 0 independently.
    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeQueryRelatedFeaturesWithParameters(getHandle(), feature != null ? feature.getHandle() : 0, parameters != null ? parameters.getHandle() : 0));
  }




  /**
    Checks if the provided feature has any violations of any contingency constraints. Returns an empty list if no
    contingency violations are found.
   */
  public CoreArray validateContingencyConstraints(CoreArcGISFeature feature) {

    // Returns a CoreArray directly rather than a task, unlike
    // validateRelationshipConstraintsAsync. A null feature becomes handle 0.
    return CoreArray.createFromHandle(CoreArcGISFeatureTable.nativeValidateContingencyConstraints(getHandle(), feature != null ? feature.getHandle() : 0));
  }




  /**
    Check if the feature contains relationship conflicts, or conflicts that result from the inability to remove existing relationships of non-nullable composite relationships.
   */
  public CoreTask validateRelationshipConstraintsAsync(CoreArcGISFeature feature) {

    // Returns a CoreTask, unlike validateContingencyConstraints, which answers with an array. A
    // null feature becomes handle 0.
    return CoreTask.createCoreTaskFromHandle(CoreArcGISFeatureTable.nativeValidateRelationshipConstraintsAsync(getHandle(), feature != null ? feature.getHandle() : 0));
  }




  /**
   * Object arguments travel as native handles, with 0 standing for null, and strings travel as
   * Java Strings. Object results come back as handles for the public methods above to wrap, and
   * text results come back as UTF-8 bytes.
   */
  private static native long nativeCreateFeatureWithSubtype(long handle, long featureSubtypeHandle);
  private static native long nativeCreateFeatureWithSubtypeAndGeometry(long handle, long featureSubtypeHandle, long geometryHandle);
  private static native long nativeCreateFeatureWithTemplate(long handle, long featureTemplateHandle);
  private static native long nativeCreateFeatureWithTemplateAndGeometry(long handle, long featureTemplateHandle, long geometryHandle);
  private static native long nativeCreateFeatureWithType(long handle, long featureTypeHandle);
  private static native long nativeCreateFeatureWithTypeAndGeometry(long handle, long featureTypeHandle, long geometryHandle);
  private static native long nativeGetAddedFeatures(long handle);
  private static native long nativeGetAddedFeaturesCount(long handle);
  private static native long nativeGetContingentValues(long handle, long featureHandle, String field);
  private static native long nativeGetContingentValuesDefinition(long handle);
  private static native long nativeGetDefaultSubtypeCode(long handle);
  private static native long nativeGetDeletedFeatures(long handle);
  private static native long nativeGetDeletedFeaturesCount(long handle);
  private static native long nativeGetEditableAttributeFields(long handle);
  private static native long nativeGetFeatureSubtypes(long handle);
  private static native long nativeGetFeatureTemplate(long handle, String name);
  private static native long nativeGetFeatureTemplates(long handle);
  private static native long nativeGetFeatureType(long handle, String name);
  private static native long nativeGetFeatureTypes(long handle);
  private static native byte[] nativeGetGlobalIdField(long handle);
  private static native boolean nativeGetHasAttachments(long handle);
  private static native long nativeGetLayerInfo(long handle);
  private static native long nativeGetLocalEdits(long handle);
  private static native long nativeGetLocalEditsCount(long handle);
  private static native byte[] nativeGetObjectIdField(long handle);
  private static native long nativeGetRelatedTables(long handle);
  private static native long nativeGetRelatedTablesWithRelationshipInfo(long handle, long relationshipInfoHandle);
  private static native long nativeGetServiceLayerId(long handle);
  private static native byte[] nativeGetSubtypeField(long handle);
  private static native byte[] nativeGetTypeIdField(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeGetUpdatedFeatures(long handle);
  private static native long nativeGetUpdatedFeaturesCount(long handle);
  private static native boolean nativeGetUseAdvancedSymbology(long handle);
  private static native byte[] nativeGetUsername(long handle);
  private static native boolean nativeHasLocalEdits(long handle);
  private static native long nativeQueryRelatedFeatureCount(long handle, long featureHandle);
  private static native long nativeQueryRelatedFeatureCountWithParameters(long handle, long featureHandle, long parametersHandle);
  private static native long nativeQueryRelatedFeatures(long handle, long featureHandle);
  private static native long nativeQueryRelatedFeaturesWithParameters(long handle, long featureHandle, long parametersHandle);
  private static native void nativeSetUseAdvancedSymbology(long handle, boolean use_advanced_symbology);
  private static native long nativeValidateContingencyConstraints(long handle, long featureHandle);
  private static native long nativeValidateRelationshipConstraintsAsync(long handle, long featureHandle);
}
