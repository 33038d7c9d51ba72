package com.esri.arcgisruntime.internal.jni;

/**
 * Static fromX factories hand a native handle or a primitive value to a matching native
 * constructor and wrap the handle it returns. Instance getValueAsX methods go the other way and
 * read this element's value back as a typed wrapper. No wrapping or unwrapping logic lives in
 * Java; each method is a direct pass-through.
 */
public class CoreElement {

    /**
     * Like every handle-based factory in this class, a null argument is not rejected in Java. It
     * becomes handle 0 and still reaches the native call, so the native side decides what a null
     * input produces. Only the argument's handle crosses over, and the result is built from the
     * returned handle alone, so it keeps no reference to the Java argument.
     */
    public static CoreElement fromKMLTrack(CoreKMLTrack value) {
        return createCoreElementFromHandle(nativeFromKMLTrack(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromKMLTrackElement(CoreKMLTrackElement value) {
        return createCoreElementFromHandle(nativeFromKMLTrackElement(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLabelDefinition(CoreLabelDefinition value) {
        return createCoreElementFromHandle(nativeFromLabelDefinition(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator value) {
        return createCoreElementFromHandle(nativeFromLabelStackSeparator(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLabelingInfo(CoreLabelingInfo value) {
        return createCoreElementFromHandle(nativeFromLabelingInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLayer(CoreLayer value) {
        return createCoreElementFromHandle(nativeFromLayer(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLegendInfo(CoreLegendInfo value) {
        return createCoreElementFromHandle(nativeFromLegendInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLevelOfDetail(CoreLevelOfDetail value) {
        return createCoreElementFromHandle(nativeFromLevelOfDetail(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLicenseInfo(CoreLicenseInfo value) {
        return createCoreElementFromHandle(nativeFromLicenseInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLocalFeatureEdit(CoreLocalFeatureEdit value) {
        return createCoreElementFromHandle(nativeFromLocalFeatureEdit(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLocation(CoreLocation value) {
        return createCoreElementFromHandle(nativeFromLocation(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLocatorAttribute(CoreLocatorAttribute value) {
        return createCoreElementFromHandle(nativeFromLocatorAttribute(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromMap(CoreMap value) {
        return createCoreElementFromHandle(nativeFromMap(value != null ? value.getHandle() : 0));
    }

    /**
     * Unlike the handle-based factories, this one takes an enum-like value and passes getValue()
     * rather than a handle. There is no null guard, so a null argument throws NullPointerException
     * before any native call is made.
     */
    public static CoreElement fromMapServiceImageFormat(CoreMapServiceImageFormat value) {
        return createCoreElementFromHandle(nativeFromMapServiceImageFormat(value.getValue()));
    }

    public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo value) {
        return createCoreElementFromHandle(nativeFromNMEASatelliteInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo value) {
        return createCoreElementFromHandle(nativeFromOGCFeatureCollectionInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable value) {
        return createCoreElementFromHandle(nativeFromOGCFeatureCollectionTable(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOfflineCapability(CoreOfflineCapability value) {
        return createCoreElementFromHandle(nativeFromOfflineCapability(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOfflineMapCapabilities(CoreOfflineMapCapabilities value) {
        return createCoreElementFromHandle(nativeFromOfflineMapCapabilities(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOfflineMapParametersKey(CoreOfflineMapParametersKey value) {
        return createCoreElementFromHandle(nativeFromOfflineMapParametersKey(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult value) {
        return createCoreElementFromHandle(nativeFromOfflineMapSyncLayerResult(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters value) {
        return createCoreElementFromHandle(nativeFromOfflineMapSyncParameters(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo value) {
        return createCoreElementFromHandle(nativeFromOfflineMapUpdatesInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromOrderBy(CoreOrderBy value) {
        return createCoreElementFromHandle(nativeFromOrderBy(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPointBarrier(CorePointBarrier value) {
        return createCoreElementFromHandle(nativeFromPointBarrier(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPolygonBarrier(CorePolygonBarrier value) {
        return createCoreElementFromHandle(nativeFromPolygonBarrier(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPolylineBarrier(CorePolylineBarrier value) {
        return createCoreElementFromHandle(nativeFromPolylineBarrier(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopup(CorePopup value) {
        return createCoreElementFromHandle(nativeFromPopup(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopupAttachment(CorePopupAttachment value) {
        return createCoreElementFromHandle(nativeFromPopupAttachment(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopupElement(CorePopupElement value) {
        return createCoreElementFromHandle(nativeFromPopupElement(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopupExpression(CorePopupExpression value) {
        return createCoreElementFromHandle(nativeFromPopupExpression(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopupExpressionEvaluation(CorePopupExpressionEvaluation value) {
        return createCoreElementFromHandle(nativeFromPopupExpressionEvaluation(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopupField(CorePopupField value) {
        return createCoreElementFromHandle(nativeFromPopupField(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopupMedia(CorePopupMedia value) {
        return createCoreElementFromHandle(nativeFromPopupMedia(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder value) {
        return createCoreElementFromHandle(nativeFromPopupRelatedFeaturesSortOrder(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPortal(CorePortal value) {
        return createCoreElementFromHandle(nativeFromPortal(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPortalItem(CorePortalItem value) {
        return createCoreElementFromHandle(nativeFromPortalItem(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromPreplannedMapArea(CorePreplannedMapArea value) {
        return createCoreElementFromHandle(nativeFromPreplannedMapArea(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromQueryParameters(CoreQueryParameters value) {
        return createCoreElementFromHandle(nativeFromQueryParameters(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRasterCell(CoreRasterCell value) {
        return createCoreElementFromHandle(nativeFromRasterCell(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult value) {
        return createCoreElementFromHandle(nativeFromRelatedFeatureQueryResult(value != null ? value.getHandle() : 0));
    }

    /**
     * The parameter is the violation type, and its getValue() is what is passed, not a handle. As
     * with the other getValue() factories, a null argument throws NullPointerException in Java
     * instead of being mapped to 0.
     */
    public static CoreElement fromRelationshipConstraintViolation(CoreRelationshipConstraintViolationType value) {
        return createCoreElementFromHandle(nativeFromRelationshipConstraintViolation(value.getValue()));
    }

    public static CoreElement fromRelationshipInfo(CoreRelationshipInfo value) {
        return createCoreElementFromHandle(nativeFromRelationshipInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRenderingRuleInfo(CoreRenderingRuleInfo value) {
        return createCoreElementFromHandle(nativeFromRenderingRuleInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRequestAttachment(CoreRequestAttachment value) {
        return createCoreElementFromHandle(nativeFromRequestAttachment(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRestrictionAttribute(CoreRestrictionAttribute value) {
        return createCoreElementFromHandle(nativeFromRestrictionAttribute(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRoute(CoreRoute value) {
        return createCoreElementFromHandle(nativeFromRoute(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRouteParameters(CoreRouteParameters value) {
        return createCoreElementFromHandle(nativeFromRouteParameters(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromRouteResult(CoreRouteResult value) {
        return createCoreElementFromHandle(nativeFromRouteResult(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter value) {
        return createCoreElementFromHandle(nativeFromScaleRangeDisplayFilter(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromScene(CoreScene value) {
        return createCoreElementFromHandle(nativeFromScene(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromServiceAreaFacility(CoreServiceAreaFacility value) {
        return createCoreElementFromHandle(nativeFromServiceAreaFacility(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromServiceAreaParameters(CoreServiceAreaParameters value) {
        return createCoreElementFromHandle(nativeFromServiceAreaParameters(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromServiceAreaPolygon(CoreServiceAreaPolygon value) {
        return createCoreElementFromHandle(nativeFromServiceAreaPolygon(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromServiceAreaPolyline(CoreServiceAreaPolyline value) {
        return createCoreElementFromHandle(nativeFromServiceAreaPolyline(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromServiceAreaResult(CoreServiceAreaResult value) {
        return createCoreElementFromHandle(nativeFromServiceAreaResult(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromServiceFeatureTable(CoreServiceFeatureTable value) {
        return createCoreElementFromHandle(nativeFromServiceFeatureTable(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromServiceGeodatabase(CoreServiceGeodatabase value) {
        return createCoreElementFromHandle(nativeFromServiceGeodatabase(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSnapSourceSettings(CoreSnapSourceSettings value) {
        return createCoreElementFromHandle(nativeFromSnapSourceSettings(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSpatialReference(CoreSpatialReference value) {
        return createCoreElementFromHandle(nativeFromSpatialReference(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromStatisticDefinition(CoreStatisticDefinition value) {
        return createCoreElementFromHandle(nativeFromStatisticDefinition(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromStatisticRecord(CoreStatisticRecord value) {
        return createCoreElementFromHandle(nativeFromStatisticRecord(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromStatisticsQueryParameters(CoreStatisticsQueryParameters value) {
        return createCoreElementFromHandle(nativeFromStatisticsQueryParameters(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromStatisticsQueryResult(CoreStatisticsQueryResult value) {
        return createCoreElementFromHandle(nativeFromStatisticsQueryResult(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromStop(CoreStop value) {
        return createCoreElementFromHandle(nativeFromStop(value != null ? value.getHandle() : 0));
    }

    /**
     * The String goes straight to the native call with no Java null check or conversion, so empty
     * and null strings are handled entirely on the native side.
     */
    public static CoreElement fromString(String value) {
        return createCoreElementFromHandle(nativeFromString(value));
    }

    public static CoreElement fromSubtypeSublayer(CoreSubtypeSublayer value) {
        return createCoreElementFromHandle(nativeFromSubtypeSublayer(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSuggestResult(CoreSuggestResult value) {
        return createCoreElementFromHandle(nativeFromSuggestResult(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSymbol(CoreSymbol value) {
        return createCoreElementFromHandle(nativeFromSymbol(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSymbolLayer(CoreSymbolLayer value) {
        return createCoreElementFromHandle(nativeFromSymbolLayer(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSymbolStyle(CoreSymbolStyle value) {
        return createCoreElementFromHandle(nativeFromSymbolStyle(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters value) {
        return createCoreElementFromHandle(nativeFromSymbolStyleSearchParameters(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSymbolStyleSearchResult(CoreSymbolStyleSearchResult value) {
        return createCoreElementFromHandle(nativeFromSymbolStyleSearchResult(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters value) {
        return createCoreElementFromHandle(nativeFromSyncGeodatabaseParameters(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSyncLayerOption(CoreSyncLayerOption value) {
        return createCoreElementFromHandle(nativeFromSyncLayerOption(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromSyncLayerResult(CoreSyncLayerResult value) {
        return createCoreElementFromHandle(nativeFromSyncLayerResult(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTileCache(CoreTileCache value) {
        return createCoreElementFromHandle(nativeFromTileCache(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTileImageFormat(CoreTileImageFormat value) {
        // Passes getValue() rather than a handle. A null argument throws NullPointerException here
        // and is not turned into 0.
        return createCoreElementFromHandle(nativeFromTileImageFormat(value.getValue()));
    }

    public static CoreElement fromTimeOnly(CoreTimeOnly value) {
        return createCoreElementFromHandle(nativeFromTimeOnly(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTimestampOffset(CoreTimestampOffset value) {
        return createCoreElementFromHandle(nativeFromTimestampOffset(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTrackingStatus(CoreTrackingStatus value) {
        return createCoreElementFromHandle(nativeFromTrackingStatus(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTransportationNetworkDataset(CoreTransportationNetworkDataset value) {
        return createCoreElementFromHandle(nativeFromTransportationNetworkDataset(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTravelMode(CoreTravelMode value) {
        return createCoreElementFromHandle(nativeFromTravelMode(value != null ? value.getHandle() : 0));
    }

    /**
     * The unsigned 16-bit range 0..65535 does not fit in a Java short, so an int is used. Nothing
     * in Java checks the range, so an out-of-range value such as 70000 or -1 reaches the native
     * call unchanged.
     */
    public static CoreElement fromUInt16(int value) {
        return createCoreElementFromHandle(nativeFromUInt16(value));
    }

    /**
     * The unsigned 32-bit range 0..4294967295 exceeds int, so a long carries it. Values outside
     * that range, such as 4294967296 or -1, are not checked here and are passed through as given.
     */
    public static CoreElement fromUInt32(long value) {
        return createCoreElementFromHandle(nativeFromUInt32(value));
    }

    /**
     * Java has no unsigned 64-bit type, and a positive long stops at Long.MAX_VALUE
     * (9223372036854775807). Any larger unsigned value can only be supplied as a negative long,
     * and no conversion or check happens in Java.
     */
    public static CoreElement fromUInt64(long value) {
        return createCoreElementFromHandle(nativeFromUInt64(value));
    }

    /**
     * The unsigned 8-bit range 0..255 does not fit in a Java byte, whose maximum is 127, so a
     * short is used, and 255 is passed as the short 255. Values outside 0..255 are not checked
     * before the native call.
     */
    public static CoreElement fromUInt8(short value) {
        return createCoreElementFromHandle(nativeFromUInt8(value));
    }

    public static CoreElement fromUniqueValue(CoreUniqueValue value) {
        return createCoreElementFromHandle(nativeFromUniqueValue(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityAssetType(CoreUtilityAssetType value) {
        return createCoreElementFromHandle(nativeFromUtilityAssetType(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityAssociation(CoreUtilityAssociation value) {
        return createCoreElementFromHandle(nativeFromUtilityAssociation(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityCategory(CoreUtilityCategory value) {
        return createCoreElementFromHandle(nativeFromUtilityCategory(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityElement(CoreUtilityElement value) {
        return createCoreElementFromHandle(nativeFromUtilityElement(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityNetwork(CoreUtilityNetwork value) {
        return createCoreElementFromHandle(nativeFromUtilityNetwork(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityPropagator(CoreUtilityPropagator value) {
        return createCoreElementFromHandle(nativeFromUtilityPropagator(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityTraceFunction(CoreUtilityTraceFunction value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceFunction(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceFunctionBarrier(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromUtilityTraceResultType(CoreUtilityTraceResultType value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceResultType(value.getValue()));
    }

    public static CoreElement fromVector(CoreVector value) {
        return createCoreElementFromHandle(nativeFromVector(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement value) {
        return createCoreElementFromHandle(nativeFromVectorMarkerSymbolElement(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromVectorTileCache(CoreVectorTileCache value) {
        return createCoreElementFromHandle(nativeFromVectorTileCache(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWFSFeatureTable(CoreWFSFeatureTable value) {
        return createCoreElementFromHandle(nativeFromWFSFeatureTable(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWFSLayerInfo(CoreWFSLayerInfo value) {
        return createCoreElementFromHandle(nativeFromWFSLayerInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWMSFeature(CoreWMSFeature value) {
        return createCoreElementFromHandle(nativeFromWMSFeature(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWMSLayerInfo(CoreWMSLayerInfo value) {
        return createCoreElementFromHandle(nativeFromWMSLayerInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWMSSublayer(CoreWMSSublayer value) {
        return createCoreElementFromHandle(nativeFromWMSSublayer(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWMTSLayerInfo(CoreWMTSLayerInfo value) {
        return createCoreElementFromHandle(nativeFromWMTSLayerInfo(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWMTSTileMatrix(CoreWMTSTileMatrix value) {
        return createCoreElementFromHandle(nativeFromWMTSTileMatrix(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWMTSTileMatrixSet(CoreWMTSTileMatrixSet value) {
        return createCoreElementFromHandle(nativeFromWMTSTileMatrixSet(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWifiReading(CoreWifiReading value) {
        return createCoreElementFromHandle(nativeFromWifiReading(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromWorldview(CoreWorldview value) {
        return createCoreElementFromHandle(nativeFromWorldview(value != null ? value.getHandle() : 0));
    }

    /**
     * The getValueAs methods all read from this element's own handle, so they need a live element.
     * Whether the stored value actually matches the requested type is decided on the native side;
     * Java does no type check before the call.
     */
    public CoreAggregateField getValueAsAggregateField() {
        return CoreAggregateField.createCoreAggregateFieldFromHandle(nativeGetValueAsAggregateField(getHandle()));
    }

    public CoreAggregateGeoElement getValueAsAggregateGeoElement() {
        return CoreAggregateGeoElement.createCoreAggregateGeoElementFromHandle(nativeGetValueAsAggregateGeoElement(getHandle()));
    }

    public CoreAggregationFeatureReduction getValueAsAggregationFeatureReduction() {
        // createFromHandle is cast down to CoreAggregationFeatureReduction. If the object it
        // builds is a different subtype, this throws ClassCastException instead of returning a
        // wrong type.
        return (CoreAggregationFeatureReduction) CoreAggregationFeatureReduction.createFromHandle(nativeGetValueAsAggregationFeatureReduction(getHandle()));
    }

    public CoreAnalysis getValueAsAnalysis() {
        // Uses the generic createFromHandle, whose result is returned as CoreAnalysis without a
        // cast. Callers that need a specific analysis subtype must check and cast it themselves.
        return CoreAnalysis.createFromHandle(nativeGetValueAsAnalysis(getHandle()));
    }

    public CoreAnalysisOverlay getValueAsAnalysisOverlay() {
        return CoreAnalysisOverlay.createCoreAnalysisOverlayFromHandle(nativeGetValueAsAnalysisOverlay(getHandle()));
    }
}
