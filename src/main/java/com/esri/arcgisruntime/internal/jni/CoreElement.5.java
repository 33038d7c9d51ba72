package com.esri.arcgisruntime.internal.jni;

/**
 * Declares private static native methods that convert values into native element handles
 * and read values back out of them.
 */
public class CoreElement {

  /**
   * JNI binds each declaration to a native function by package, class and method name. Renaming a
   * method, moving or renaming the class, or changing its package breaks that binding, and the JVM
   * then throws UnsatisfiedLinkError when the method is called. Parameter and return types must
   * also stay in step with the native function, because the native side reads its arguments by
   * their declared JNI types. The order of the declarations has no effect on binding. Entries are
   * sorted by name in character-code order, with capitals before lower case, so ENCDataset comes
   * before EditResult and GUID comes before GenerateGeodatabaseParameters. This class has no
   * static initializer, so the native library must already be loaded before the first call.
   */
  private static native long nativeFromArray(long nativeHandle);

  private static native long nativeFromAttachment(long nativeHandle);

  private static native long nativeFromAttributeParameterValue(long nativeHandle);

  private static native long nativeFromBasemapStyleInfo(long nativeHandle);

  private static native long nativeFromBasemapStyleLanguageInfo(long nativeHandle);

  /**
   * Enumeration-like kinds cross as an int code rather than a handle. The same applies to
   * MapServiceImageFormat, RelationshipConstraintViolation, TileImageFormat and
   * UtilityTraceResultType. The codes must match what the native side expects, because nothing in
   * these declarations checks them.
   */
  private static native long nativeFromBasemapStyleLanguageStrategy(int basemapStyleLanguageStrategy);

  private static native long nativeFromBeaconInfo(long nativeHandle);

  private static native long nativeFromBookmark(long nativeHandle);

  private static native long nativeFromBool(boolean bool);

  /**
   * Bytes cross as a Java array instead of a handle. This is the only array parameter in the
   * class, and nativeGetValueAsBuffer is the matching reader that returns a byte[].
   */
  private static native long nativeFromBuffer(byte[] bytes);

  private static native long nativeFromClassBreak(long nativeHandle);

  /**
   * This takes an arbitrary Java object instead of a handle, and nativeGetValueAsClientReference
   * gives it back as Object. The static type is lost in the round trip, so callers cast the result
   * back to the type they stored.
   */
  private static native long nativeFromClientReference(Object object);

  private static native long nativeFromClosestFacilityParameters(long nativeHandle);

  private static native long nativeFromClosestFacilityResult(long nativeHandle);

  private static native long nativeFromClosestFacilityRoute(long nativeHandle);

  private static native long nativeFromCodedValue(long nativeHandle);

  private static native long nativeFromCodedValueDescription(long nativeHandle);

  private static native long nativeFromColor(long nativeHandle);

  private static native long nativeFromContingency(long nativeHandle);

  private static native long nativeFromContingencyConstraintViolation(long nativeHandle);

  private static native long nativeFromContingentValue(long nativeHandle);

  private static native long nativeFromCostAttribute(long nativeHandle);

  /**
   * DateOnly, DateTime, TimeOnly and TimestampOffset all take a handle, not a numeric time value.
   * An epoch count passed here would be read as a handle.
   */
  private static native long nativeFromDateOnly(long nativeHandle);

  private static native long nativeFromDateTime(long nativeHandle);

  private static native long nativeFromDatumTransformation(long nativeHandle);

  private static native long nativeFromDictionary(long nativeHandle);

  private static native long nativeFromDictionarySymbolStyleConfiguration(long nativeHandle);

  private static native long nativeFromDirectionEvent(long nativeHandle);

  private static native long nativeFromDirectionManeuver(long nativeHandle);

  private static native long nativeFromDirectionMessage(long nativeHandle);

  private static native long nativeFromDisplayFilter(long nativeHandle);

  private static native long nativeFromDistanceSymbolRange(long nativeHandle);

  private static native long nativeFromDomain(long nativeHandle);

  private static native long nativeFromDownloadPreplannedOfflineMapParameters(long nativeHandle);

  private static native long nativeFromDynamicEntity(long nativeHandle);

  private static native long nativeFromDynamicEntityObservation(long nativeHandle);

  private static native long nativeFromENCDataset(long nativeHandle);

  private static native long nativeFromENCFeature(long nativeHandle);

  private static native long nativeFromEditResult(long nativeHandle);

  private static native long nativeFromElevationSource(long nativeHandle);

  private static native long nativeFromError(long nativeHandle);

  private static native long nativeFromEstimateTileCacheSizeResult(long nativeHandle);

  /**
   * Both the tile cache and the vector tile parameters take handles; their formats are set on the
   * parameter objects, not passed here.
   */
  private static native long nativeFromExportTileCacheParameters(long nativeHandle);

  private static native long nativeFromExportVectorTilesParameters(long nativeHandle);

  private static native long nativeFromExtensionLicense(long nativeHandle);

  private static native long nativeFromFacility(long nativeHandle);

  private static native long nativeFromFeature(long nativeHandle);

  private static native long nativeFromFeatureCollectionTable(long nativeHandle);

  private static native long nativeFromFeatureEditResult(long nativeHandle);

  private static native long nativeFromFeatureQueryResult(long nativeHandle);

  private static native long nativeFromFeatureSubtype(long nativeHandle);

  private static native long nativeFromFeatureTable(long nativeHandle);

  private static native long nativeFromFeatureTemplate(long nativeHandle);

  private static native long nativeFromFeatureType(long nativeHandle);

  private static native long nativeFromField(long nativeHandle);

  private static native long nativeFromFieldDescription(long nativeHandle);

  private static native long nativeFromFieldGroup(long nativeHandle);

  /**
   * float32 crosses as float and float64 as double, with matching widths, so no rounding happens
   * in the call itself. A value that has already been widened to double belongs in
   * nativeFromFloat64.
   */
  private static native long nativeFromFloat32(float float32);

  private static native long nativeFromFloat64(double float64);

  private static native long nativeFromFloorFacility(long nativeHandle);

  private static native long nativeFromFloorLevel(long nativeHandle);

  private static native long nativeFromFloorSite(long nativeHandle);

  /**
   * A GUID crosses as a handle, not as a String or java.util.UUID.
   */
  private static native long nativeFromGUID(long nativeHandle);

  private static native long nativeFromGenerateGeodatabaseParameters(long nativeHandle);

  private static native long nativeFromGenerateLayerOption(long nativeHandle);

  private static native long nativeFromGenerateOfflineMapParameterOverrides(long nativeHandle);

  private static native long nativeFromGenerateOfflineMapParameters(long nativeHandle);

  private static native long nativeFromGeoPackageFeatureTable(long nativeHandle);

  private static native long nativeFromGeoPackageRaster(long nativeHandle);

  private static native long nativeFromGeocodeResult(long nativeHandle);

  private static native long nativeFromGeodatabase(long nativeHandle);

  private static native long nativeFromGeodatabaseDeltaInfo(long nativeHandle);

  private static native long nativeFromGeodatabaseFeatureTable(long nativeHandle);

  private static native long nativeFromGeographicTransformationStep(long nativeHandle);

  private static native long nativeFromGeometricEffect(long nativeHandle);

  private static native long nativeFromGeometry(long nativeHandle);

  private static native long nativeFromGeoprocessingFeatureSet(long nativeHandle);

  private static native long nativeFromGeoprocessingParameter(long nativeHandle);

  private static native long nativeFromGeoprocessingParameterInfo(long nativeHandle);

  private static native long nativeFromGeoprocessingParameters(long nativeHandle);

  private static native long nativeFromGeotrigger(long nativeHandle);

  private static native long nativeFromGraphic(long nativeHandle);

  private static native long nativeFromGraphicsOverlay(long nativeHandle);

  private static native long nativeFromHorizontalVerticalTransformationStep(long nativeHandle);

  private static native long nativeFromIdInfo(long nativeHandle);

  private static native long nativeFromIdentifyGraphicsOverlayResult(long nativeHandle);

  private static native long nativeFromIdentifyLayerResult(long nativeHandle);

  private static native long nativeFromImage(long nativeHandle);

  private static native long nativeFromImageFrame(long nativeHandle);

  private static native long nativeFromImageOverlay(long nativeHandle);

  private static native long nativeFromIncident(long nativeHandle);

  /**
   * Signed integer kinds cross in Java types of the same width: int8 as byte, int16 as short,
   * int32 as int and int64 as long. Every Java value of the parameter type is therefore in range,
   * and no widening or narrowing happens here.
   */
  private static native long nativeFromInt16(short int16);

  private static native long nativeFromInt32(int int32);

  /**
   * This takes a long, just like the many methods whose parameter is named nativeHandle, so the
   * compiler cannot tell a plain number from a handle. If a handle is passed here, its numeric
   * value is wrapped as an int64. If an int64 is passed to a handle-taking method, it is read as a
   * handle.
   */
  private static native long nativeFromInt64(long int64);

  private static native long nativeFromInt8(byte int8);

  private static native long nativeFromItemResourceCache(long nativeHandle);

  private static native long nativeFromJob(long nativeHandle);

  private static native long nativeFromJobMessage(long nativeHandle);

  private static native long nativeFromKMLGeometry(long nativeHandle);

  private static native long nativeFromKMLNode(long nativeHandle);

  private static native long nativeFromKMLSchema(long nativeHandle);

  private static native long nativeFromKMLSchemaData(long nativeHandle);

  private static native long nativeFromKMLSimpleField(long nativeHandle);

  private static native long nativeFromKMLTrack(long nativeHandle);

  private static native long nativeFromKMLTrackElement(long nativeHandle);

  private static native long nativeFromLabelDefinition(long nativeHandle);

  private static native long nativeFromLabelStackSeparator(long nativeHandle);

  private static native long nativeFromLabelingInfo(long nativeHandle);

  private static native long nativeFromLayer(long nativeHandle);

  private static native long nativeFromLegendInfo(long nativeHandle);

  private static native long nativeFromLevelOfDetail(long nativeHandle);

  private static native long nativeFromLicenseInfo(long nativeHandle);

  private static native long nativeFromLocalFeatureEdit(long nativeHandle);

  private static native long nativeFromLocation(long nativeHandle);

  private static native long nativeFromLocatorAttribute(long nativeHandle);

  private static native long nativeFromMap(long nativeHandle);

  private static native long nativeFromMapServiceImageFormat(int mapServiceImageFormat);

  private static native long nativeFromNMEASatelliteInfo(long nativeHandle);

  private static native long nativeFromOGCFeatureCollectionInfo(long nativeHandle);

  private static native long nativeFromOGCFeatureCollectionTable(long nativeHandle);

  private static native long nativeFromOfflineCapability(long nativeHandle);

  private static native long nativeFromOfflineMapCapabilities(long nativeHandle);

  private static native long nativeFromOfflineMapParametersKey(long nativeHandle);

  private static native long nativeFromOfflineMapSyncLayerResult(long nativeHandle);

  private static native long nativeFromOfflineMapSyncParameters(long nativeHandle);

  private static native long nativeFromOfflineMapUpdatesInfo(long nativeHandle);

  private static native long nativeFromOrderBy(long nativeHandle);

  private static native long nativeFromPointBarrier(long nativeHandle);

  private static native long nativeFromPolygonBarrier(long nativeHandle);

  private static native long nativeFromPolylineBarrier(long nativeHandle);

  private static native long nativeFromPopup(long nativeHandle);

  private static native long nativeFromPopupAttachment(long nativeHandle);

  private static native long nativeFromPopupElement(long nativeHandle);

  private static native long nativeFromPopupExpression(long nativeHandle);

  private static native long nativeFromPopupExpressionEvaluation(long nativeHandle);

  private static native long nativeFromPopupField(long nativeHandle);

  private static native long nativeFromPopupMedia(long nativeHandle);

  private static native long nativeFromPopupRelatedFeaturesSortOrder(long nativeHandle);

  private static native long nativeFromPortal(long nativeHandle);

  private static native long nativeFromPortalItem(long nativeHandle);

  private static native long nativeFromPreplannedMapArea(long nativeHandle);

  private static native long nativeFromQueryParameters(long nativeHandle);

  private static native long nativeFromRasterCell(long nativeHandle);

  private static native long nativeFromRelatedFeatureQueryResult(long nativeHandle);

  private static native long nativeFromRelationshipConstraintViolation(int relationshipConstraintViolation);

  private static native long nativeFromRelationshipInfo(long nativeHandle);

  private static native long nativeFromRenderingRuleInfo(long nativeHandle);

  private static native long nativeFromRequestAttachment(long nativeHandle);

  private static native long nativeFromRestrictionAttribute(long nativeHandle);

  private static native long nativeFromRoute(long nativeHandle);

  private static native long nativeFromRouteParameters(long nativeHandle);

  private static native long nativeFromRouteResult(long nativeHandle);

  private static native long nativeFromScaleRangeDisplayFilter(long nativeHandle);

  private static native long nativeFromScene(long nativeHandle);

  private static native long nativeFromServiceAreaFacility(long nativeHandle);

  private static native long nativeFromServiceAreaParameters(long nativeHandle);

  private static native long nativeFromServiceAreaPolygon(long nativeHandle);

  private static native long nativeFromServiceAreaPolyline(long nativeHandle);

  private static native long nativeFromServiceAreaResult(long nativeHandle);

  private static native long nativeFromServiceFeatureTable(long nativeHandle);

  private static native long nativeFromServiceGeodatabase(long nativeHandle);

  private static native long nativeFromSnapSourceSettings(long nativeHandle);

  private static native long nativeFromSpatialReference(long nativeHandle);

  private static native long nativeFromStatisticDefinition(long nativeHandle);

  private static native long nativeFromStatisticRecord(long nativeHandle);

  private static native long nativeFromStatisticsQueryParameters(long nativeHandle);

  private static native long nativeFromStatisticsQueryResult(long nativeHandle);

  private static native long nativeFromStop(long nativeHandle);

  /**
   * Text crosses as a Java String, not as a handle or a byte array. Any encoding conversion
   * happens on the native side of the call.
   */
  private static native long nativeFromString(String string);

  private static native long nativeFromSubtypeSublayer(long nativeHandle);

  private static native long nativeFromSuggestResult(long nativeHandle);

  private static native long nativeFromSymbol(long nativeHandle);

  private static native long nativeFromSymbolLayer(long nativeHandle);

  private static native long nativeFromSymbolStyle(long nativeHandle);

  private static native long nativeFromSymbolStyleSearchParameters(long nativeHandle);

  private static native long nativeFromSymbolStyleSearchResult(long nativeHandle);

  private static native long nativeFromSyncGeodatabaseParameters(long nativeHandle);

  private static native long nativeFromSyncLayerOption(long nativeHandle);

  private static native long nativeFromSyncLayerResult(long nativeHandle);

  private static native long nativeFromTileCache(long nativeHandle);

  /**
   * The tile image format crosses as an int code and has no reader in this class.
   */
  private static native long nativeFromTileImageFormat(int tileImageFormat);

  private static native long nativeFromTimeOnly(long nativeHandle);

  private static native long nativeFromTimestampOffset(long nativeHandle);

  private static native long nativeFromTrackingStatus(long nativeHandle);

  private static native long nativeFromTransportationNetworkDataset(long nativeHandle);

  private static native long nativeFromTravelMode(long nativeHandle);

  /**
   * A uint16 is carried in an int because short tops out at 32767, while 65535 fits in an int
   * unchanged. Only 0 to 65535 are uint16 values, even though the int accepts more.
   */
  private static native long nativeFromUInt16(int uInt16);

  /**
   * Java has no unsigned types, so a uint32 is carried in the wider long, where every value from 0
   * to 4294967295 stays positive. The signature still accepts negative or larger longs, so callers
   * have to keep to that range themselves.
   */
  private static native long nativeFromUInt32(long uInt32);

  /**
   * A uint64 needs all 64 bits of the long, so values above Long.MAX_VALUE (9223372036854775807)
   * look negative in Java. Under the usual two's-complement reading, 18446744073709551615 crosses
   * as -1. Long.toUnsignedString and Long.parseUnsignedLong convert between the two forms. Plain
   * signed comparison or division gives wrong answers for values above 2^63 - 1.
   */
  private static native long nativeFromUInt64(long uInt64);

  /**
   * A uint8 is carried in a short because byte tops out at 127. 255 fits in a short as itself but
   * would read as -1 in a byte. Only 0 to 255 are uint8 values, even though the short accepts
   * more.
   */
  private static native long nativeFromUInt8(short uInt8);

  private static native long nativeFromUniqueValue(long nativeHandle);

  private static native long nativeFromUtilityAssetType(long nativeHandle);

  private static native long nativeFromUtilityAssociation(long nativeHandle);

  private static native long nativeFromUtilityCategory(long nativeHandle);

  private static native long nativeFromUtilityElement(long nativeHandle);

  private static native long nativeFromUtilityNetwork(long nativeHandle);

  private static native long nativeFromUtilityPropagator(long nativeHandle);

  private static native long nativeFromUtilityTraceFunction(long nativeHandle);

  private static native long nativeFromUtilityTraceFunctionBarrier(long nativeHandle);

  private static native long nativeFromUtilityTraceResultType(int utilityTraceResultType);

  private static native long nativeFromVector(long nativeHandle);

  private static native long nativeFromVectorMarkerSymbolElement(long nativeHandle);

  private static native long nativeFromVectorTileCache(long nativeHandle);

  private static native long nativeFromWFSFeatureTable(long nativeHandle);

  private static native long nativeFromWFSLayerInfo(long nativeHandle);

  private static native long nativeFromWMSFeature(long nativeHandle);

  private static native long nativeFromWMSLayerInfo(long nativeHandle);

  private static native long nativeFromWMSSublayer(long nativeHandle);

  private static native long nativeFromWMTSLayerInfo(long nativeHandle);

  private static native long nativeFromWMTSTileMatrix(long nativeHandle);

  private static native long nativeFromWMTSTileMatrixSet(long nativeHandle);

  private static native long nativeFromWifiReading(long nativeHandle);

  private static native long nativeFromWorldview(long nativeHandle);

  /**
   * This returns an int rather than a handle. It is the only method here that is neither a
   * nativeFrom nor a nativeGetValueAs method.
   */
  private static native int nativeGetObjectType(long nativeHandle);

  /**
   * AggregateField has a reader here but no nativeFrom counterpart, and so do AggregateGeoElement,
   * AggregationFeatureReduction, Analysis, AnalysisOverlay, AnnotationSublayer, ArcGISFeature,
   * ArcGISFeatureTable, ArcGISSublayer and ArcadeEvaluationResult. Values of these kinds can be
   * read out of an element but cannot be wrapped into one through this class.
   */
  private static native long nativeGetValueAsAggregateField(long nativeHandle);

  private static native long nativeGetValueAsAggregateGeoElement(long nativeHandle);

  private static native long nativeGetValueAsAggregationFeatureReduction(long nativeHandle);

  private static native long nativeGetValueAsAnalysis(long nativeHandle);

  private static native long nativeGetValueAsAnalysisOverlay(long nativeHandle);

  private static native long nativeGetValueAsAnnotationSublayer(long nativeHandle);

  private static native long nativeGetValueAsArcGISFeature(long nativeHandle);

  private static native long nativeGetValueAsArcGISFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsArcGISSublayer(long nativeHandle);

  private static native long nativeGetValueAsArcadeEvaluationResult(long nativeHandle);

  private static native long nativeGetValueAsArray(long nativeHandle);

  private static native long nativeGetValueAsAttachment(long nativeHandle);

  private static native long nativeGetValueAsAttributeParameterValue(long nativeHandle);

  private static native long nativeGetValueAsBasemapStyleInfo(long nativeHandle);

  private static native long nativeGetValueAsBasemapStyleLanguageInfo(long nativeHandle);

  /**
   * This reader returns the int code for the strategy, mirroring the int taken by
   * nativeFromBasemapStyleLanguageStrategy.
   */
  private static native int nativeGetValueAsBasemapStyleLanguageStrategy(long nativeHandle);

  private static native long nativeGetValueAsBeaconInfo(long nativeHandle);

  private static native long nativeGetValueAsBookmark(long nativeHandle);

  /**
   * Readers for primitive kinds return the Java value itself rather than a handle. The primitive
   * types used are boolean, byte, short, int, long, float and double, along with byte[] for
   * buffers and Object for client references. All other readers return a long handle.
   */
  private static native boolean nativeGetValueAsBool(long nativeHandle);

  private static native byte[] nativeGetValueAsBuffer(long nativeHandle);

  private static native long nativeGetValueAsClassBreak(long nativeHandle);

  private static native Object nativeGetValueAsClientReference(long nativeHandle);

  private static native long nativeGetValueAsClosestFacilityParameters(long nativeHandle);

  private static native long nativeGetValueAsClosestFacilityResult(long nativeHandle);

  private static native long nativeGetValueAsClosestFacilityRoute(long nativeHandle);

  private static native long nativeGetValueAsCodedValue(long nativeHandle);

  private static native long nativeGetValueAsCodedValueDescription(long nativeHandle);

  private static native long nativeGetValueAsColor(long nativeHandle);

  private static native long nativeGetValueAsContingency(long nativeHandle);

  private static native long nativeGetValueAsContingencyConstraintViolation(long nativeHandle);

  private static native long nativeGetValueAsContingentValue(long nativeHandle);

  private static native long nativeGetValueAsCostAttribute(long nativeHandle);

  private static native long nativeGetValueAsDateOnly(long nativeHandle);

  private static native long nativeGetValueAsDateTime(long nativeHandle);

  private static native long nativeGetValueAsDatumTransformation(long nativeHandle);

  private static native long nativeGetValueAsDictionary(long nativeHandle);

  private static native long nativeGetValueAsDictionarySymbolStyleConfiguration(long nativeHandle);

  private static native long nativeGetValueAsDirectionEvent(long nativeHandle);

  private static native long nativeGetValueAsDirectionManeuver(long nativeHandle);

  private static native long nativeGetValueAsDirectionMessage(long nativeHandle);

  private static native long nativeGetValueAsDisplayFilter(long nativeHandle);

  private static native long nativeGetValueAsDistanceSymbolRange(long nativeHandle);

  private static native long nativeGetValueAsDomain(long nativeHandle);

  private static native long nativeGetValueAsDownloadPreplannedOfflineMapParameters(long nativeHandle);

  private static native long nativeGetValueAsDynamicEntity(long nativeHandle);

  private static native long nativeGetValueAsDynamicEntityObservation(long nativeHandle);

  private static native long nativeGetValueAsENCDataset(long nativeHandle);

  private static native long nativeGetValueAsENCFeature(long nativeHandle);

  private static native long nativeGetValueAsEditResult(long nativeHandle);

  private static native long nativeGetValueAsElevationSource(long nativeHandle);

  private static native long nativeGetValueAsError(long nativeHandle);

  private static native long nativeGetValueAsEstimateTileCacheSizeResult(long nativeHandle);

  private static native long nativeGetValueAsExportTileCacheParameters(long nativeHandle);

  private static native long nativeGetValueAsExportVectorTilesParameters(long nativeHandle);

  private static native long nativeGetValueAsExtensionLicense(long nativeHandle);

  private static native long nativeGetValueAsFacility(long nativeHandle);

  private static native long nativeGetValueAsFeature(long nativeHandle);

  private static native long nativeGetValueAsFeatureCollectionTable(long nativeHandle);

  private static native long nativeGetValueAsFeatureEditResult(long nativeHandle);

  private static native long nativeGetValueAsFeatureQueryResult(long nativeHandle);

  private static native long nativeGetValueAsFeatureSubtype(long nativeHandle);

  private static native long nativeGetValueAsFeatureTable(long nativeHandle);

  /**
   * FeatureTableEditResult has a reader but no nativeFrom counterpart in this class, so it can
   * only be read out of an element, not wrapped into one here.
   */
  private static native long nativeGetValueAsFeatureTableEditResult(long nativeHandle);

  private static native long nativeGetValueAsFeatureTemplate(long nativeHandle);

  private static native long nativeGetValueAsFeatureType(long nativeHandle);

  private static native long nativeGetValueAsField(long nativeHandle);

  private static native long nativeGetValueAsFieldDescription(long nativeHandle);

  private static native long nativeGetValueAsFieldGroup(long nativeHandle);

  private static native float nativeGetValueAsFloat32(long nativeHandle);

  private static native double nativeGetValueAsFloat64(long nativeHandle);

  private static native long nativeGetValueAsFloorFacility(long nativeHandle);

  private static native long nativeGetValueAsFloorLevel(long nativeHandle);

  private static native long nativeGetValueAsFloorSite(long nativeHandle);

  private static native long nativeGetValueAsGUID(long nativeHandle);

  private static native long nativeGetValueAsGenerateGeodatabaseParameters(long nativeHandle);

  private static native long nativeGetValueAsGenerateLayerOption(long nativeHandle);

  private static native long nativeGetValueAsGenerateOfflineMapParameterOverrides(long nativeHandle);

  private static native long nativeGetValueAsGenerateOfflineMapParameters(long nativeHandle);

  private static native long nativeGetValueAsGeoPackageFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsGeoPackageRaster(long nativeHandle);

  private static native long nativeGetValueAsGeocodeResult(long nativeHandle);

  private static native long nativeGetValueAsGeodatabase(long nativeHandle);

  private static native long nativeGetValueAsGeodatabaseDeltaInfo(long nativeHandle);

  private static native long nativeGetValueAsGeodatabaseFeatureTable(long nativeHandle);

  private static native long nativeGetValueAsGeographicTransformationStep(long nativeHandle);

  private static native long nativeGetValueAsGeometricEffect(long nativeHandle);

  private static native long nativeGetValueAsGeometry(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingFeatureSet(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingParameter(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingParameterInfo(long nativeHandle);

  private static native long nativeGetValueAsGeoprocessingParameters(long nativeHandle);

  private static native long nativeGetValueAsGeotrigger(long nativeHandle);

  private static native long nativeGetValueAsGraphic(long nativeHandle);

  private static native long nativeGetValueAsGraphicsOverlay(long nativeHandle);

  private static native long nativeGetValueAsHorizontalVerticalTransformationStep(long nativeHandle);

  private static native long nativeGetValueAsIdInfo(long nativeHandle);

  private static native long nativeGetValueAsIdentifyGraphicsOverlayResult(long nativeHandle);

  private static native long nativeGetValueAsIdentifyLayerResult(long nativeHandle);

  private static native long nativeGetValueAsImage(long nativeHandle);

  private static native long nativeGetValueAsImageFrame(long nativeHandle);

  private static native long nativeGetValueAsImageOverlay(long nativeHandle);

  private static native long nativeGetValueAsIncident(long nativeHandle);

  /**
   * An int16 comes back as a signed short, so values run from -32768 to 32767.
   */
  private static native short nativeGetValueAsInt16(long nativeHandle);

  /**
   * An int32 comes back as int and needs no range check on the Java side.
   */
  private static native int nativeGetValueAsInt32(long nativeHandle);

  /**
   * This returns the int64 as a plain long, which a caller could mistake for a handle. The value
   * must not be passed to a method that expects nativeHandle.
   */
  private static native long nativeGetValueAsInt64(long nativeHandle);

  /**
   * An int8 comes back as a signed byte, so values run from -128 to 127.
   */
  private static native byte nativeGetValueAsInt8(long nativeHandle);

  private static native long nativeGetValueAsItemResourceCache(long nativeHandle);

  private static native long nativeGetValueAsJob(long nativeHandle);

  private static native long nativeGetValueAsJobMessage(long nativeHandle);

  private static native long nativeGetValueAsKMLGeometry(long nativeHandle);

  private static native long nativeGetValueAsKMLNode(long nativeHandle);

  private static native long nativeGetValueAsKMLSchema(long nativeHandle);

  private static native long nativeGetValueAsKMLSchemaData(long nativeHandle);

  private static native long nativeGetValueAsKMLSimpleField(long nativeHandle);

  private static native long nativeGetValueAsKMLTrack(long nativeHandle);

  private static native long nativeGetValueAsKMLTrackElement(long nativeHandle);

  private static native long nativeGetValueAsLabelDefinition(long nativeHandle);

  private static native long nativeGetValueAsLabelStackSeparator(long nativeHandle);

  private static native long nativeGetValueAsLabelingInfo(long nativeHandle);

  private static native long nativeGetValueAsLayer(long nativeHandle);

  private static native long nativeGetValueAsLegendInfo(long nativeHandle);

  private static native long nativeGetValueAsLevelOfDetail(long nativeHandle);

  private static native long nativeGetValueAsLicenseInfo(long nativeHandle);

  /**
   * LicenseStatus comes back as an int code and has no nativeFrom counterpart, so it can only be
   * read out of an element through this class.
   */
  private static native int nativeGetValueAsLicenseStatus(long nativeHandle);

  private static native long nativeGetValueAsLocalFeatureEdit(long nativeHandle);

  /**
   * LocalFeatureEditsResult has a reader but no nativeFrom counterpart in this class, unlike
   * LocalFeatureEdit, which has both.
   */
  private static native long nativeGetValueAsLocalFeatureEditsResult(long nativeHandle);

  private static native long nativeGetValueAsLocation(long nativeHandle);

  private static native long nativeGetValueAsLocatorAttribute(long nativeHandle);

  private static native long nativeGetValueAsMap(long nativeHandle);

  /**
   * This returns the same kind of int code that nativeFromMapServiceImageFormat accepts, so a
   * value read here can be passed straight back.
   */
  private static native int nativeGetValueAsMapServiceImageFormat(long nativeHandle);

  private static native long nativeGetValueAsNMEASatelliteInfo(long nativeHandle);

  private static native long nativeGetValueAsOGCFeatureCollectionInfo(long nativeHandle);

  private static native long nativeGetValueAsOGCFeatureCollectionTable(long nativeHandle);

  private static native long nativeGetValueAsOfflineCapability(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapCapabilities(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapParametersKey(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapSyncLayerResult(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapSyncParameters(long nativeHandle);

  private static native long nativeGetValueAsOfflineMapUpdatesInfo(long nativeHandle);

  private static native long nativeGetValueAsOrderBy(long nativeHandle);

  private static native long nativeGetValueAsPointBarrier(long nativeHandle);

  private static native long nativeGetValueAsPolygonBarrier(long nativeHandle);

  private static native long nativeGetValueAsPolylineBarrier(long nativeHandle);

  private static native long nativeGetValueAsPopup(long nativeHandle);

  private static native long nativeGetValueAsPopupAttachment(long nativeHandle);

  private static native long nativeGetValueAsPopupElement(long nativeHandle);

  private static native long nativeGetValueAsPopupExpression(long nativeHandle);

  private static native long nativeGetValueAsPopupExpressionEvaluation(long nativeHandle);

  private static native long nativeGetValueAsPopupField(long nativeHandle);

  private static native long nativeGetValueAsPopupMedia(long nativeHandle);

  private static native long nativeGetValueAsPopupRelatedFeaturesSortOrder(long nativeHandle);

  private static native long nativeGetValueAsPortal(long nativeHandle);

  private static native long nativeGetValueAsPortalItem(long nativeHandle);

  private static native long nativeGetValueAsPreplannedMapArea(long nativeHandle);

  private static native long nativeGetValueAsQueryParameters(long nativeHandle);

  private static native long nativeGetValueAsRasterCell(long nativeHandle);

  private static native long nativeGetValueAsRelatedFeatureQueryResult(long nativeHandle);
}
