package com.esri.arcgisruntime.internal.jni;

/**
 * Static JNI entry points that read and write the single value held by a native element, which is
 * addressed by a long handle. The class keeps no Java state, so every call crosses into native
 * code. The native library must be loaded before the first call, or the call throws
 * UnsatisfiedLinkError. JNI binds each method by a symbol built from the package, class and method
 * name. Renaming a method or moving the class therefore compiles cleanly but fails only at run
 * time. Declaration order has no effect on that binding.
 */
public class CoreElement {

  /**
   * Answers whether the element holds a value at all.
   */
  private static native boolean nativeIsEmpty(long handle);

  /**
   * UInt8 comes back as a short because Java's byte is signed (-128..127). A short holds 0..255
   * unchanged, so 200 reads as 200 rather than -56.
   */
  private static native short nativeGetValueAsUInt8(long handle);

  /**
   * UInt16 comes back as an int because a short tops out at 32767. As an int, 65535 reads as
   * 65535; squeezed into a short it would read as -1.
   */
  private static native int nativeGetValueAsUInt16(long handle);

  /**
   * UInt32 comes back as a long so the full 0..4294967295 range stays positive.
   */
  private static native long nativeGetValueAsUInt32(long handle);

  /**
   * UInt64 has no wider Java type, so the same 64 bits arrive in a signed long. Values of 2^63 and
   * above read as negative; for example, 2^64-1 reads as -1. Use Long.toUnsignedString,
   * Long.compareUnsigned and Long.divideUnsigned, not the signed operators.
   */
  private static native long nativeGetValueAsUInt64(long handle);

  /**
   * Returns raw bytes, not a String, so the caller decodes them. The matching setter takes a
   * String and leaves the conversion to JNI. The two directions therefore do not share one
   * conversion step, and a charset change on one side does not carry over to the other.
   */
  private static native byte[] nativeGetValueAsString(long handle);

  private static native void nativeSetValueFromString(long handle, String val);

  /**
   * Sets the value from a Java byte array passed as is.
   */
  private static native void nativeSetValueFromBuffer(long handle, byte[] val);

  /**
   * The date and time setters take a long handle to a native object. The long is not a Java epoch
   * count, so passing a millisecond timestamp here compiles but is not a valid handle.
   */
  private static native void nativeSetValueFromDateTime(long handle, long pointer);

  private static native void nativeSetValueFromDateOnly(long handle, long pointer);

  private static native void nativeSetValueFromTimeOnly(long handle, long pointer);

  /**
   * Returns a long handle to a native time object, not a time count.
   */
  private static native long nativeGetValueAsTimeOnly(long handle);

  /**
   * The only setter that takes a Java object instead of a handle or primitive. Any Object compiles
   * here.
   */
  private static native void nativeSetValueFromClientReference(long handle, Object val);

  /**
   * Takes a short so that 0..255 fits. Java does not stop a caller from passing a negative value
   * or one above 255, so callers keep the value in that range.
   */
  private static native void nativeSetValueFromUInt8(long handle, short val);

  /**
   * Int8 is signed, so a Java byte covers its whole range (-128..127) directly.
   */
  private static native void nativeSetValueFromInt8(long handle, byte val);

  private static native void nativeSetValueFromBool(long handle, boolean val);

  /**
   * Int16 maps one-to-one onto Java's signed short.
   */
  private static native void nativeSetValueFromInt16(long handle, short val);

  /**
   * UInt16 travels in an int. Callers keep it within 0..65535, because nothing on the Java side
   * enforces that.
   */
  private static native void nativeSetValueFromUInt16(long handle, int val);

  private static native void nativeSetValueFromFloat32(long handle, float val);

  /**
   * Geometry, GUID, array and dictionary setters take long handles of existing native objects, not
   * Java objects or collections. Java gives a long no type, so a handle of the wrong kind still
   * compiles.
   */
  private static native void nativeSetValueFromGeometry(long handle, long pointer);

  private static native void nativeSetValueFromGUID(long handle, long pointer);

  private static native void nativeSetValueFromArray(long handle, long javaArrayHandle);

  private static native void nativeSetValueFromDictionary(long handle, long javaDictionaryHandle);

  /**
   * Int32 maps one-to-one onto Java's int.
   */
  private static native void nativeSetValueFromInt32(long handle, int val);

  /**
   * UInt32 travels in a long. Callers keep it within 0..4294967295; Java allows any long here.
   */
  private static native void nativeSetValueFromUInt32(long handle, long val);

  /**
   * Int64 maps one-to-one onto Java's long.
   */
  private static native void nativeSetValueFromInt64(long handle, long val);

  /**
   * UInt64 is passed as its raw 64 bits. For example, 2^64-1 is passed as -1L, which is what
   * Long.parseUnsignedLong("18446744073709551615") yields.
   */
  private static native void nativeSetValueFromUInt64(long handle, long val);

  private static native void nativeSetValueFromFloat64(long handle, double val);

  /**
   * Returns an int where the object getters return a long. The result is not a handle and must not
   * be passed where one is expected.
   */
  private static native int nativeGetValueAsRelationshipConstraintViolation(long handle);

  /**
   * From here, each getter returns a long handle to a native object of the named type. Nothing in
   * Java checks that the element actually holds that type before the call.
   */
  private static native long nativeGetValueAsRelationshipInfo(long handle);

  private static native long nativeGetValueAsRenderingRuleInfo(long handle);

  private static native long nativeGetValueAsRequestAttachment(long handle);

  private static native long nativeGetValueAsRestrictionAttribute(long handle);

  private static native long nativeGetValueAsRoute(long handle);

  private static native long nativeGetValueAsRouteParameters(long handle);

  private static native long nativeGetValueAsRouteResult(long handle);

  private static native long nativeGetValueAsScaleRangeDisplayFilter(long handle);

  private static native long nativeGetValueAsScene(long handle);

  private static native long nativeGetValueAsServiceAreaFacility(long handle);

  private static native long nativeGetValueAsServiceAreaParameters(long handle);

  private static native long nativeGetValueAsServiceAreaPolygon(long handle);

  private static native long nativeGetValueAsServiceAreaPolyline(long handle);

  private static native long nativeGetValueAsServiceAreaResult(long handle);

  private static native long nativeGetValueAsServiceFeatureTable(long handle);

  private static native long nativeGetValueAsServiceVersionInfo(long handle);

  private static native long nativeGetValueAsSnapSourceSettings(long handle);

  private static native long nativeGetValueAsSpatialReference(long handle);

  private static native long nativeGetValueAsStatisticDefinition(long handle);

  private static native long nativeGetValueAsStatisticRecord(long handle);

  private static native long nativeGetValueAsStatisticsQueryParameters(long handle);

  private static native long nativeGetValueAsStatisticsQueryResult(long handle);

  private static native long nativeGetValueAsStop(long handle);

  private static native long nativeGetValueAsSubtypeSublayer(long handle);

  private static native long nativeGetValueAsSuggestResult(long handle);

  private static native long nativeGetValueAsSymbol(long handle);

  private static native long nativeGetValueAsSymbolLayer(long handle);

  private static native long nativeGetValueAsSymbolStyle(long handle);

  private static native long nativeGetValueAsSymbolStyleSearchParameters(long handle);

  private static native long nativeGetValueAsSymbolStyleSearchResult(long handle);

  private static native long nativeGetValueAsSyncGeodatabaseParameters(long handle);

  private static native long nativeGetValueAsSyncLayerOption(long handle);

  private static native long nativeGetValueAsSyncLayerResult(long handle);

  private static native long nativeGetValueAsTileCache(long handle);

  /**
   * Returns an int, not a handle. It pairs with the int taken by
   * nativeSetValueFromTileImageFormat.
   */
  private static native int nativeGetValueAsTileImageFormat(long handle);

  private static native long nativeGetValueAsTimestampOffset(long handle);

  private static native long nativeGetValueAsTrackingStatus(long handle);

  private static native long nativeGetValueAsTransportationNetworkDataset(long handle);

  private static native long nativeGetValueAsTravelMode(long handle);

  private static native long nativeGetValueAsUniqueValue(long handle);

  private static native long nativeGetValueAsUtilityAssetGroup(long handle);

  private static native long nativeGetValueAsUtilityAssetType(long handle);

  private static native long nativeGetValueAsUtilityAssociation(long handle);

  private static native long nativeGetValueAsUtilityCategory(long handle);

  private static native long nativeGetValueAsUtilityDomainNetwork(long handle);

  private static native long nativeGetValueAsUtilityElement(long handle);

  private static native long nativeGetValueAsUtilityFunctionTraceResult(long handle);

  private static native long nativeGetValueAsUtilityGeometryTraceResult(long handle);

  private static native long nativeGetValueAsUtilityNamedTraceConfiguration(long handle);

  private static native long nativeGetValueAsUtilityNetwork(long handle);

  private static native long nativeGetValueAsUtilityNetworkAttribute(long handle);

  private static native long nativeGetValueAsUtilityNetworkSource(long handle);

  private static native long nativeGetValueAsUtilityNetworkState(long handle);

  private static native long nativeGetValueAsUtilityPropagator(long handle);

  private static native long nativeGetValueAsUtilityRule(long handle);

  private static native long nativeGetValueAsUtilityTerminal(long handle);

  private static native long nativeGetValueAsUtilityTerminalConfiguration(long handle);

  private static native long nativeGetValueAsUtilityTerminalConfigurationPath(long handle);

  private static native long nativeGetValueAsUtilityTerminalPath(long handle);

  private static native long nativeGetValueAsUtilityTier(long handle);

  private static native long nativeGetValueAsUtilityTierGroup(long handle);

  private static native long nativeGetValueAsUtilityTraceFunction(long handle);

  private static native long nativeGetValueAsUtilityTraceFunctionBarrier(long handle);

  private static native long nativeGetValueAsUtilityTraceFunctionOutput(long handle);

  private static native long nativeGetValueAsUtilityTraceResult(long handle);

  /**
   * Returns an int, not a handle. It pairs with the int taken by
   * nativeSetValueFromUtilityTraceResultType.
   */
  private static native int nativeGetValueAsUtilityTraceResultType(long handle);

  private static native long nativeGetValueAsVector(long handle);

  private static native long nativeGetValueAsVectorMarkerSymbolElement(long handle);

  private static native long nativeGetValueAsVectorTileCache(long handle);

  private static native long nativeGetValueAsWFSFeatureTable(long handle);

  private static native long nativeGetValueAsWFSLayerInfo(long handle);

  private static native long nativeGetValueAsWMSFeature(long handle);

  private static native long nativeGetValueAsWMSLayerInfo(long handle);

  private static native long nativeGetValueAsWMSSublayer(long handle);

  private static native long nativeGetValueAsWMTSLayerInfo(long handle);

  private static native long nativeGetValueAsWMTSTileMatrix(long handle);

  private static native long nativeGetValueAsWMTSTileMatrixSet(long handle);

  private static native long nativeGetValueAsWifiReading(long handle);

  private static native long nativeGetValueAsWorldview(long handle);

  /**
   * From here, each setter takes a long handle to an existing native object of the named type.
   * Because every handle is a plain long, swapping two handles of different types still compiles.
   */
  private static native void nativeSetValueFromAnnotationSublayer(long handle, long pointer);

  private static native void nativeSetValueFromAnalysisOverlay(long handle, long pointer);

  private static native void nativeSetValueFromAggregateField(long handle, long pointer);

  private static native void nativeSetValueFromAttachment(long handle, long pointer);

  private static native void nativeSetValueFromArcGISFeatureTable(long handle, long pointer);

  private static native void nativeSetValueFromAggregateGeoElement(long handle, long pointer);

  private static native void nativeSetValueFromArcGISSublayer(long handle, long pointer);

  private static native void nativeSetValueFromArcadeEvaluationResult(long handle, long pointer);

  private static native void nativeSetValueFromAggregationFeatureReduction(long handle, long pointer);

  private static native void nativeSetValueFromAnalysis(long handle, long pointer);

  private static native void nativeSetValueFromBasemapStyleInfo(long handle, long pointer);

  private static native void nativeSetValueFromBasemapStyleLanguageInfo(long handle, long pointer);

  /**
   * Takes an int value instead of a handle, like the other int-valued setters in this class.
   */
  private static native void nativeSetValueFromBasemapStyleLanguageStrategy(long handle, int value);

  private static native void nativeSetValueFromBookmark(long handle, long pointer);

  private static native void nativeSetValueFromBeaconInfo(long handle, long pointer);

  private static native void nativeSetValueFromClassBreak(long handle, long pointer);

  private static native void nativeSetValueFromClosestFacilityParameters(long handle, long pointer);

  private static native void nativeSetValueFromCodedValueDescription(long handle, long pointer);

  private static native void nativeSetValueFromContingentValue(long handle, long pointer);

  private static native void nativeSetValueFromColor(long handle, long pointer);

  private static native void nativeSetValueFromContingency(long handle, long pointer);

  private static native void nativeSetValueFromContingencyConstraintViolation(long handle, long pointer);

  private static native void nativeSetValueFromCostAttribute(long handle, long pointer);

  private static native void nativeSetValueFromClosestFacilityResult(long handle, long pointer);

  private static native void nativeSetValueFromCodedValue(long handle, long pointer);

  private static native void nativeSetValueFromClosestFacilityRoute(long handle, long pointer);

  private static native void nativeSetValueFromAttributeParameterValue(long handle, long pointer);

  private static native void nativeSetValueFromDisplayFilter(long handle, long pointer);

  private static native void nativeSetValueFromDynamicEntity(long handle, long pointer);

  private static native void nativeSetValueFromDirectionManeuver(long handle, long pointer);

  private static native void nativeSetValueFromDictionarySymbolStyleConfiguration(long handle, long pointer);

  private static native void nativeSetValueFromDomain(long handle, long pointer);

  private static native void nativeSetValueFromDownloadPreplannedOfflineMapParameters(long handle, long pointer);

  private static native void nativeSetValueFromDynamicEntityObservation(long handle, long pointer);

  private static native void nativeSetValueFromDirectionMessage(long handle, long pointer);

  private static native void nativeSetValueFromDirectionEvent(long handle, long pointer);

  private static native void nativeSetValueFromDistanceSymbolRange(long handle, long pointer);

  private static native void nativeSetValueFromDatumTransformation(long handle, long pointer);

  private static native void nativeSetValueFromElevationSource(long handle, long pointer);

  private static native void nativeSetValueFromENCDataset(long handle, long pointer);

  private static native void nativeSetValueFromEditResult(long handle, long pointer);

  private static native void nativeSetValueFromENCFeature(long handle, long pointer);

  private static native void nativeSetValueFromExportVectorTilesParameters(long handle, long pointer);

  private static native void nativeSetValueFromExportTileCacheParameters(long handle, long pointer);

  private static native void nativeSetValueFromExtensionLicense(long handle, long pointer);

  private static native void nativeSetValueFromEstimateTileCacheSizeResult(long handle, long pointer);

  private static native void nativeSetValueFromError(long handle, long pointer);

  private static native void nativeSetValueFromFacility(long handle, long pointer);

  private static native void nativeSetValueFromFieldGroup(long handle, long pointer);

  private static native void nativeSetValueFromFeatureQueryResult(long handle, long pointer);

  private static native void nativeSetValueFromFeatureTable(long handle, long pointer);

  private static native void nativeSetValueFromFieldDescription(long handle, long pointer);

  private static native void nativeSetValueFromFeature(long handle, long pointer);

  private static native void nativeSetValueFromFeatureEditResult(long handle, long pointer);

  private static native void nativeSetValueFromFeatureSubtype(long handle, long pointer);

  private static native void nativeSetValueFromFeatureTemplate(long handle, long pointer);

  private static native void nativeSetValueFromFeatureCollectionTable(long handle, long pointer);

  private static native void nativeSetValueFromFeatureType(long handle, long pointer);

  private static native void nativeSetValueFromField(long handle, long pointer);

  private static native void nativeSetValueFromFloorFacility(long handle, long pointer);

  private static native void nativeSetValueFromFloorSite(long handle, long pointer);

  private static native void nativeSetValueFromGenerateOfflineMapParameterOverrides(long handle, long pointer);

  private static native void nativeSetValueFromGeocodeResult(long handle, long pointer);

  private static native void nativeSetValueFromFloorLevel(long handle, long pointer);

  private static native void nativeSetValueFromGeographicTransformationStep(long handle, long pointer);

  private static native void nativeSetValueFromGeoPackageRaster(long handle, long pointer);

  private static native void nativeSetValueFromGenerateGeodatabaseParameters(long handle, long pointer);

  private static native void nativeSetValueFromGenerateLayerOption(long handle, long pointer);

  private static native void nativeSetValueFromGenerateOfflineMapParameters(long handle, long pointer);

  private static native void nativeSetValueFromGeodatabase(long handle, long pointer);

  private static native void nativeSetValueFromGeodatabaseDeltaInfo(long handle, long pointer);

  private static native void nativeSetValueFromGeodatabaseFeatureTable(long handle, long pointer);

  private static native void nativeSetValueFromGeoPackageFeatureTable(long handle, long pointer);

  private static native void nativeSetValueFromGeoprocessingParameters(long handle, long pointer);

  private static native void nativeSetValueFromGeoprocessingFeatureSet(long handle, long pointer);

  private static native void nativeSetValueFromGeoprocessingParameterInfo(long handle, long pointer);

  private static native void nativeSetValueFromGeoprocessingParameter(long handle, long pointer);

  private static native void nativeSetValueFromGeometricEffect(long handle, long pointer);

  private static native void nativeSetValueFromIdInfo(long handle, long pointer);

  private static native void nativeSetValueFromImage(long handle, long pointer);

  private static native void nativeSetValueFromImageFrame(long handle, long pointer);

  private static native void nativeSetValueFromImageOverlay(long handle, long pointer);

  private static native void nativeSetValueFromIdentifyLayerResult(long handle, long pointer);

  private static native void nativeSetValueFromIncident(long handle, long pointer);

  private static native void nativeSetValueFromIdentifyGraphicsOverlayResult(long handle, long pointer);

  private static native void nativeSetValueFromGraphicsOverlay(long handle, long pointer);

  private static native void nativeSetValueFromGraphic(long handle, long pointer);

  private static native void nativeSetValueFromHorizontalVerticalTransformationStep(long handle, long pointer);

  private static native void nativeSetValueFromJob(long handle, long pointer);

  private static native void nativeSetValueFromItemResourceCache(long handle, long pointer);

  private static native void nativeSetValueFromKMLNode(long handle, long pointer);

  private static native void nativeSetValueFromJobMessage(long handle, long pointer);

  private static native void nativeSetValueFromKMLTrack(long handle, long pointer);

  private static native void nativeSetValueFromKMLSchemaData(long handle, long pointer);

  private static native void nativeSetValueFromKMLSchema(long handle, long pointer);

  private static native void nativeSetValueFromKMLGeometry(long handle, long pointer);

  private static native void nativeSetValueFromKMLTrackElement(long handle, long pointer);

  private static native void nativeSetValueFromLabelDefinition(long handle, long pointer);

  private static native void nativeSetValueFromKMLSimpleField(long handle, long pointer);

  private static native void nativeSetValueFromLabelingInfo(long handle, long pointer);

  private static native void nativeSetValueFromLabelStackSeparator(long handle, long pointer);

  private static native void nativeSetValueFromLevelOfDetail(long handle, long pointer);

  private static native void nativeSetValueFromLicenseInfo(long handle, long pointer);

  private static native void nativeSetValueFromLayer(long handle, long pointer);

  private static native void nativeSetValueFromLocatorAttribute(long handle, long pointer);

  private static native void nativeSetValueFromMap(long handle, long pointer);

  private static native void nativeSetValueFromLegendInfo(long handle, long pointer);

  /**
   * Takes an int value instead of a handle.
   */
  private static native void nativeSetValueFromMapServiceImageFormat(long handle, int value);

  private static native void nativeSetValueFromLocation(long handle, long pointer);

  private static native void nativeSetValueFromNMEASatelliteInfo(long handle, long pointer);

  private static native void nativeSetValueFromOGCFeatureCollectionInfo(long handle, long pointer);

  private static native void nativeSetValueFromOfflineMapCapabilities(long handle, long pointer);

  private static native void nativeSetValueFromOfflineCapability(long handle, long pointer);

  private static native void nativeSetValueFromOfflineMapSyncParameters(long handle, long pointer);

  private static native void nativeSetValueFromOGCFeatureCollectionTable(long handle, long pointer);

  private static native void nativeSetValueFromOfflineMapSyncLayerResult(long handle, long pointer);

  private static native void nativeSetValueFromOfflineMapParametersKey(long handle, long pointer);

  private static native void nativeSetValueFromOfflineMapUpdatesInfo(long handle, long pointer);

  private static native void nativeSetValueFromOrderBy(long handle, long pointer);

  private static native void nativeSetValueFromPolylineBarrier(long handle, long pointer);

  private static native void nativeSetValueFromPolygonBarrier(long handle, long pointer);

  private static native void nativeSetValueFromPointBarrier(long handle, long pointer);

  private static native void nativeSetValueFromPopup(long handle, long pointer);

  private static native void nativeSetValueFromPreplannedMapArea(long handle, long pointer);

  private static native void nativeSetValueFromPopupElement(long handle, long pointer);

  private static native void nativeSetValueFromPopupAttachment(long handle, long pointer);

  private static native void nativeSetValueFromPortal(long handle, long pointer);

  private static native void nativeSetValueFromPortalItem(long handle, long pointer);

  private static native void nativeSetValueFromPopupRelatedFeaturesSortOrder(long handle, long pointer);
  
  private static native void nativeSetValueFromPopupField(long handle, long pointer);

  private static native void nativeSetValueFromPopupExpressionEvaluation(long handle, long pointer);

  private static native void nativeSetValueFromPopupMedia(long handle, long pointer);

  private static native void nativeSetValueFromPopupExpression(long handle, long pointer);

  private static native void nativeSetValueFromQueryParameters(long handle, long pointer);

  private static native void nativeSetValueFromRasterCell(long handle, long pointer);

  private static native void nativeSetValueFromRequestAttachment(long handle, long pointer);

  private static native void nativeSetValueFromRelationshipInfo(long handle, long pointer);

  private static native void nativeSetValueFromRestrictionAttribute(long handle, long pointer);

  private static native void nativeSetValueFromRelatedFeatureQueryResult(long handle, long pointer);

  private static native void nativeSetValueFromRoute(long handle, long pointer);

  private static native void nativeSetValueFromRelationshipConstraintViolation(long handle, int pointer);

  private static native void nativeSetValueFromServiceAreaResult(long handle, long pointer);

  private static native void nativeSetValueFromRouteParameters(long handle, long pointer);

  private static native void nativeSetValueFromServiceAreaPolyline(long handle, long pointer);

  private static native void nativeSetValueFromRouteResult(long handle, long pointer);

  private static native void nativeSetValueFromServiceAreaParameters(long handle, long pointer);

  private static native void nativeSetValueFromServiceAreaPolygon(long handle, long pointer);

  private static native void nativeSetValueFromSnapSourceSettings(long handle, long pointer);

  private static native void nativeSetValueFromServiceAreaFacility(long handle, long pointer);

  private static native void nativeSetValueFromServiceFeatureTable(long handle, long pointer);

  private static native void nativeSetValueFromServiceGeodatabase(long handle, long pointer);

  private static native void nativeSetValueFromStatisticRecord(long handle, long pointer);

  private static native void nativeSetValueFromStatisticsQueryParameters(long handle, long pointer);

  private static native void nativeSetValueFromScaleRangeDisplayFilter(long handle, long pointer);

  private static native void nativeSetValueFromScene(long handle, long pointer);

  private static native void nativeSetValueFromSymbol(long handle, long pointer);

  private static native void nativeSetValueFromSymbolStyleSearchParameters(long handle, long pointer);

  private static native void nativeSetValueFromStatisticDefinition(long handle, long pointer);

  private static native void nativeSetValueFromSyncGeodatabaseParameters(long handle, long pointer);

  private static native void nativeSetValueFromSymbolLayer(long handle, long pointer);

  private static native void nativeSetValueFromSymbolStyle(long handle, long pointer);

  private static native void nativeSetValueFromTileCache(long handle, long pointer);

  private static native void nativeSetValueFromSyncLayerResult(long handle, long pointer);

  private static native void nativeSetValueFromTimestampOffset(long handle, long pointer);

  private static native void nativeSetValueFromStop(long handle, long pointer);

  private static native void nativeSetValueFromTrackingStatus(long handle, long pointer);

  private static native void nativeSetValueFromSuggestResult(long handle, long pointer);

  /**
   * Takes an int value, matching the int returned by nativeGetValueAsTileImageFormat.
   */
  private static native void nativeSetValueFromTileImageFormat(long handle, int value);

  private static native void nativeSetValueFromTravelMode(long handle, long pointer);

  private static native void nativeSetValueFromStatisticsQueryResult(long handle, long pointer);

  private static native void nativeSetValueFromSymbolStyleSearchResult(long handle, long pointer);

  private static native void nativeSetValueFromTransportationNetworkDataset(long handle, long pointer);

  private static native void nativeSetValueFromSyncLayerOption(long handle, long pointer);

  private static native void nativeSetValueFromSubtypeSublayer(long handle, long pointer);

  private static native void nativeSetValueFromUniqueValue(long handle, long pointer);

  private static native void nativeSetValueFromVector(long handle, long pointer);

  private static native void nativeSetValueFromVectorTileCache(long handle, long pointer);

  private static native void nativeSetValueFromUtilityPropagator(long handle, long pointer);

  private static native void nativeSetValueFromUtilityNetwork(long handle, long pointer);

  private static native void nativeSetValueFromUtilityCategory(long handle, long pointer);

  private static native void nativeSetValueFromUtilityElement(long handle, long pointer);

  private static native void nativeSetValueFromUtilityAssetType(long handle, long pointer);

  private static native void nativeSetValueFromUtilityTraceFunction(long handle, long pointer);

  private static native void nativeSetValueFromUtilityTraceFunctionBarrier(long handle, long pointer);

  /**
   * Takes an int value, matching the int returned by nativeGetValueAsUtilityTraceResultType.
   */
  private static native void nativeSetValueFromUtilityTraceResultType(long handle, int value);

  private static native void nativeSetValueFromVectorMarkerSymbolElement(long handle, long pointer);

  private static native void nativeSetValueFromWMSLayerInfo(long handle, long pointer);

  private static native void nativeSetValueFromWFSFeatureTable(long handle, long pointer);

  private static native void nativeSetValueFromWMSFeature(long handle, long pointer);

  private static native void nativeSetValueFromWMSSublayer(long handle, long pointer);

  private static native void nativeSetValueFromWorldview(long handle, long pointer);

  private static native void nativeSetValueFromWifiReading(long handle, long pointer);

  private static native void nativeSetValueFromWMTSTileMatrixSet(long handle, long pointer);

  private static native void nativeSetValueFromWMTSTileMatrix(long handle, long pointer);

  private static native void nativeSetValueFromWMTSLayerInfo(long handle, long pointer);

  private static native void nativeSetValueFromWFSLayerInfo(long handle, long pointer);

}
