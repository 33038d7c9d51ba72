package com.esri.arcgisruntime.internal.jni;

// Typed value getters (getValueAs...) and setters (setValueFrom...), along with isEmpty(). Each
// method forwards to a native call that works on this element's handle.
public class CoreElement {

    /**
     * Each getValueAs... getter reads getHandle() on every call and wraps the returned handle with
     * the target type's factory. The getter does no type check of its own, so the element is
     * expected to hold a value of the requested type.
     */
    public CoreUtilityTier getValueAsUtilityTier() {
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetValueAsUtilityTier(getHandle()));
    }

    public CoreUtilityTierGroup getValueAsUtilityTierGroup() {
        // Same pattern as the other getters. The group wrapper is built from whatever handle the
        // native call returns.
        return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetValueAsUtilityTierGroup(getHandle()));
    }

    public CoreUtilityTraceFunction getValueAsUtilityTraceFunction() {
        return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetValueAsUtilityTraceFunction(getHandle()));
    }

    public CoreUtilityTraceFunctionBarrier getValueAsUtilityTraceFunctionBarrier() {
        return CoreUtilityTraceFunctionBarrier.createCoreUtilityTraceFunctionBarrierFromHandle(nativeGetValueAsUtilityTraceFunctionBarrier(getHandle()));
    }

    public CoreUtilityTraceFunctionOutput getValueAsUtilityTraceFunctionOutput() {
        return CoreUtilityTraceFunctionOutput.createCoreUtilityTraceFunctionOutputFromHandle(nativeGetValueAsUtilityTraceFunctionOutput(getHandle()));
    }

    public CoreUtilityTraceResult getValueAsUtilityTraceResult() {
        // This getter uses createFromHandle, while the other getters here call a
        // createCore<Type>FromHandle factory. Renaming either factory means updating this call on
        // its own.
        return CoreUtilityTraceResult.createFromHandle(nativeGetValueAsUtilityTraceResult(getHandle()));
    }

    public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
        // The native call returns the enum's int code rather than a handle, so the result goes
        // through fromValue and no native object is wrapped. A code with no matching constant is
        // handled by fromValue, not by this getter.
        return CoreUtilityTraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle()));
    }

    public CoreVector getValueAsVector() {
        // The vector wrapper comes from the native handle. This getter does no element-type check
        // of its own.
        return CoreVector.createCoreVectorFromHandle(nativeGetValueAsVector(getHandle()));
    }

    public CoreVectorMarkerSymbolElement getValueAsVectorMarkerSymbolElement() {
        return CoreVectorMarkerSymbolElement.createCoreVectorMarkerSymbolElementFromHandle(nativeGetValueAsVectorMarkerSymbolElement(getHandle()));
    }

    public CoreVectorTileCache getValueAsVectorTileCache() {
        return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetValueAsVectorTileCache(getHandle()));
    }

    public CoreWFSFeatureTable getValueAsWFSFeatureTable() {
        return CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(nativeGetValueAsWFSFeatureTable(getHandle()));
    }

    public CoreWFSLayerInfo getValueAsWFSLayerInfo() {
        return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetValueAsWFSLayerInfo(getHandle()));
    }

    public CoreWMSFeature getValueAsWMSFeature() {
        return CoreWMSFeature.createCoreWMSFeatureFromHandle(nativeGetValueAsWMSFeature(getHandle()));
    }

    public CoreWMSLayerInfo getValueAsWMSLayerInfo() {
        return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetValueAsWMSLayerInfo(getHandle()));
    }

    public CoreWMSSublayer getValueAsWMSSublayer() {
        return CoreWMSSublayer.createCoreWMSSublayerFromHandle(nativeGetValueAsWMSSublayer(getHandle()));
    }

    public CoreWMTSLayerInfo getValueAsWMTSLayerInfo() {
        return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetValueAsWMTSLayerInfo(getHandle()));
    }

    public CoreWMTSTileMatrix getValueAsWMTSTileMatrix() {
        return CoreWMTSTileMatrix.createCoreWMTSTileMatrixFromHandle(nativeGetValueAsWMTSTileMatrix(getHandle()));
    }

    public CoreWMTSTileMatrixSet getValueAsWMTSTileMatrixSet() {
        return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetValueAsWMTSTileMatrixSet(getHandle()));
    }

    public CoreWifiReading getValueAsWifiReading() {
        return CoreWifiReading.createCoreWifiReadingFromHandle(nativeGetValueAsWifiReading(getHandle()));
    }

    public CoreWorldview getValueAsWorldview() {
        return CoreWorldview.createCoreWorldviewFromHandle(nativeGetValueAsWorldview(getHandle()));
    }

    /**
     * Asks the native layer on every call. Nothing is cached in Java, so repeated calls each cross
     * the native boundary.
     */
    public boolean isEmpty() {
        return nativeIsEmpty(getHandle());
    }

    public void setValueFromAggregateField(CoreAggregateField value) {
        // A null value reaches native code as handle 0. Every handle-based setter in this class
        // follows the same rule, so passing null never raises a Java-side exception in these
        // methods. How 0 is treated is decided by the native layer.
        nativeSetValueFromAggregateField(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromAggregateGeoElement(CoreAggregateGeoElement value) {
        nativeSetValueFromAggregateGeoElement(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromAggregationFeatureReduction(CoreAggregationFeatureReduction value) {
        nativeSetValueFromAggregationFeatureReduction(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromAnalysis(CoreAnalysis value) {
        nativeSetValueFromAnalysis(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromAnalysisOverlay(CoreAnalysisOverlay value) {
        nativeSetValueFromAnalysisOverlay(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromAnnotationSublayer(CoreAnnotationSublayer value) {
        nativeSetValueFromAnnotationSublayer(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromArcGISFeatureTable(CoreArcGISFeatureTable value) {
        nativeSetValueFromArcGISFeatureTable(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromArcGISSublayer(CoreArcGISSublayer value) {
        nativeSetValueFromArcGISSublayer(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromArcadeEvaluationResult(CoreArcadeEvaluationResult value) {
        nativeSetValueFromArcadeEvaluationResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Stores the CoreArray's handle. A null array object becomes handle 0, as with the other
     * handle setters.
     */
    public void setValueFromArray(CoreArray value) {
        nativeSetValueFromArray(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromAttachment(CoreAttachment value) {
        nativeSetValueFromAttachment(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromAttributeParameterValue(CoreAttributeParameterValue value) {
        nativeSetValueFromAttributeParameterValue(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromBasemapStyleInfo(CoreBasemapStyleInfo value) {
        nativeSetValueFromBasemapStyleInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromBasemapStyleLanguageInfo(CoreBasemapStyleLanguageInfo value) {
        nativeSetValueFromBasemapStyleLanguageInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Takes an enum rather than a handle-backed object, so the null-to-0 rule of the neighbouring
     * setters does not apply here.
     */
    public void setValueFromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy value) {
        // No null guard here, unlike the handle-based setters. value.getValue() runs before the
        // native call, so a null strategy throws NullPointerException and the native setter is
        // never reached. The native side gets the strategy's int code rather than a handle.
        nativeSetValueFromBasemapStyleLanguageStrategy(getHandle(), value.getValue());
    }

    public void setValueFromBeaconInfo(CoreBeaconInfo value) {
        nativeSetValueFromBeaconInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromBookmark(CoreBookmark value) {
        nativeSetValueFromBookmark(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Primitive boolean, so there is no null case to map to 0.
     */
    public void setValueFromBool(boolean value) {
        nativeSetValueFromBool(getHandle(), value);
    }

    /**
     * The array reference goes to native code as is, with no null check or copy in Java. A null
     * array reaches native code as null, not as 0 or as an empty array.
     */
    public void setValueFromBuffer(byte value[]) {
        nativeSetValueFromBuffer(getHandle(), value);
    }

    public void setValueFromClassBreak(CoreClassBreak value) {
        nativeSetValueFromClassBreak(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Any Java object may be passed. It reaches native code as a Java object reference rather than
     * a handle, and null is passed through unchanged.
     */
    public void setValueFromClientReference(Object value) {
        nativeSetValueFromClientReference(getHandle(), value);
    }

    public void setValueFromClosestFacilityParameters(CoreClosestFacilityParameters value) {
        nativeSetValueFromClosestFacilityParameters(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromClosestFacilityResult(CoreClosestFacilityResult value) {
        nativeSetValueFromClosestFacilityResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromClosestFacilityRoute(CoreClosestFacilityRoute value) {
        nativeSetValueFromClosestFacilityRoute(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromCodedValue(CoreCodedValue value) {
        nativeSetValueFromCodedValue(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromCodedValueDescription(CoreCodedValueDescription value) {
        nativeSetValueFromCodedValueDescription(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromColor(CoreColor value) {
        nativeSetValueFromColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromContingency(CoreContingency value) {
        nativeSetValueFromContingency(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromContingencyConstraintViolation(CoreContingencyConstraintViolation value) {
        nativeSetValueFromContingencyConstraintViolation(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromContingentValue(CoreContingentValue value) {
        nativeSetValueFromContingentValue(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromCostAttribute(CoreCostAttribute value) {
        nativeSetValueFromCostAttribute(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Date-only counterpart of setValueFromDateTime, with the same null-to-0 rule.
     */
    public void setValueFromDateOnly(CoreDateOnly value) {
        nativeSetValueFromDateOnly(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * A null date-time is sent as handle 0. Nothing is substituted in Java, such as the current
     * time.
     */
    public void setValueFromDateTime(CoreDateTime value) {
        nativeSetValueFromDateTime(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDatumTransformation(CoreDatumTransformation value) {
        nativeSetValueFromDatumTransformation(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Stores the CoreDictionary's handle. A null dictionary becomes handle 0, not an empty
     * dictionary created on the Java side.
     */
    public void setValueFromDictionary(CoreDictionary value) {
        nativeSetValueFromDictionary(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration value) {
        nativeSetValueFromDictionarySymbolStyleConfiguration(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDirectionEvent(CoreDirectionEvent value) {
        nativeSetValueFromDirectionEvent(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDirectionManeuver(CoreDirectionManeuver value) {
        nativeSetValueFromDirectionManeuver(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDirectionMessage(CoreDirectionMessage value) {
        nativeSetValueFromDirectionMessage(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDisplayFilter(CoreDisplayFilter value) {
        nativeSetValueFromDisplayFilter(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDistanceSymbolRange(CoreDistanceSymbolRange value) {
        nativeSetValueFromDistanceSymbolRange(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDomain(CoreDomain value) {
        nativeSetValueFromDomain(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters value) {
        nativeSetValueFromDownloadPreplannedOfflineMapParameters(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDynamicEntity(CoreDynamicEntity value) {
        nativeSetValueFromDynamicEntity(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDynamicEntityObservation(CoreDynamicEntityObservation value) {
        nativeSetValueFromDynamicEntityObservation(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromENCDataset(CoreENCDataset value) {
        nativeSetValueFromENCDataset(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromENCFeature(CoreENCFeature value) {
        nativeSetValueFromENCFeature(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromEditResult(CoreEditResult value) {
        nativeSetValueFromEditResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromElevationSource(CoreElevationSource value) {
        nativeSetValueFromElevationSource(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * A null error is sent as handle 0. No CoreError is built in Java to stand in for it.
     */
    public void setValueFromError(CoreError value) {
        nativeSetValueFromError(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult value) {
        nativeSetValueFromEstimateTileCacheSizeResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromExportTileCacheParameters(CoreExportTileCacheParameters value) {
        nativeSetValueFromExportTileCacheParameters(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromExportVectorTilesParameters(CoreExportVectorTilesParameters value) {
        nativeSetValueFromExportVectorTilesParameters(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromExtensionLicense(CoreExtensionLicense value) {
        nativeSetValueFromExtensionLicense(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFacility(CoreFacility value) {
        nativeSetValueFromFacility(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeature(CoreFeature value) {
        nativeSetValueFromFeature(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeatureCollectionTable(CoreFeatureCollectionTable value) {
        nativeSetValueFromFeatureCollectionTable(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeatureEditResult(CoreFeatureEditResult value) {
        nativeSetValueFromFeatureEditResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeatureQueryResult(CoreFeatureQueryResult value) {
        nativeSetValueFromFeatureQueryResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeatureSubtype(CoreFeatureSubtype value) {
        nativeSetValueFromFeatureSubtype(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeatureTable(CoreFeatureTable value) {
        nativeSetValueFromFeatureTable(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeatureTemplate(CoreFeatureTemplate value) {
        nativeSetValueFromFeatureTemplate(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFeatureType(CoreFeatureType value) {
        nativeSetValueFromFeatureType(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromField(CoreField value) {
        nativeSetValueFromField(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFieldDescription(CoreFieldDescription value) {
        nativeSetValueFromFieldDescription(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFieldGroup(CoreFieldGroup value) {
        nativeSetValueFromFieldGroup(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Takes a Java float, which is 32-bit IEEE 754. Passing a double needs an explicit cast, and
     * that cast may round, so use setValueFromFloat64 to keep full double precision.
     */
    public void setValueFromFloat32(float value) {
        nativeSetValueFromFloat32(getHandle(), value);
    }

    /**
     * 64-bit counterpart of setValueFromFloat32. A float argument widens to double here without
     * any loss.
     */
    public void setValueFromFloat64(double value) {
        nativeSetValueFromFloat64(getHandle(), value);
    }

    public void setValueFromFloorFacility(CoreFloorFacility value) {
        nativeSetValueFromFloorFacility(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFloorLevel(CoreFloorLevel value) {
        nativeSetValueFromFloorLevel(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromFloorSite(CoreFloorSite value) {
        nativeSetValueFromFloorSite(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGUID(CoreGUID value) {
        nativeSetValueFromGUID(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters value) {
        nativeSetValueFromGenerateGeodatabaseParameters(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGenerateLayerOption(CoreGenerateLayerOption value) {
        nativeSetValueFromGenerateLayerOption(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides value) {
        nativeSetValueFromGenerateOfflineMapParameterOverrides(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters value) {
        nativeSetValueFromGenerateOfflineMapParameters(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeoPackageFeatureTable(CoreGeoPackageFeatureTable value) {
        nativeSetValueFromGeoPackageFeatureTable(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeoPackageRaster(CoreGeoPackageRaster value) {
        nativeSetValueFromGeoPackageRaster(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeocodeResult(CoreGeocodeResult value) {
        nativeSetValueFromGeocodeResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeodatabase(CoreGeodatabase value) {
        nativeSetValueFromGeodatabase(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo value) {
        nativeSetValueFromGeodatabaseDeltaInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable value) {
        nativeSetValueFromGeodatabaseFeatureTable(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeographicTransformationStep(CoreGeographicTransformationStep value) {
        nativeSetValueFromGeographicTransformationStep(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeometricEffect(CoreGeometricEffect value) {
        nativeSetValueFromGeometricEffect(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeometry(CoreGeometry value) {
        nativeSetValueFromGeometry(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeoprocessingFeatureSet(CoreGeoprocessingFeatureSet value) {
        nativeSetValueFromGeoprocessingFeatureSet(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeoprocessingParameter(CoreGeoprocessingParameter value) {
        nativeSetValueFromGeoprocessingParameter(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeoprocessingParameterInfo(CoreGeoprocessingParameterInfo value) {
        nativeSetValueFromGeoprocessingParameterInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGeoprocessingParameters(CoreGeoprocessingParameters value) {
        nativeSetValueFromGeoprocessingParameters(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGraphic(CoreGraphic value) {
        nativeSetValueFromGraphic(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromGraphicsOverlay(CoreGraphicsOverlay value) {
        nativeSetValueFromGraphicsOverlay(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep value) {
        nativeSetValueFromHorizontalVerticalTransformationStep(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromIdInfo(CoreIdInfo value) {
        nativeSetValueFromIdInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromIdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult value) {
        nativeSetValueFromIdentifyGraphicsOverlayResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromIdentifyLayerResult(CoreIdentifyLayerResult value) {
        nativeSetValueFromIdentifyLayerResult(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromImage(CoreImage value) {
        nativeSetValueFromImage(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromImageFrame(CoreImageFrame value) {
        nativeSetValueFromImageFrame(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromImageOverlay(CoreImageOverlay value) {
        nativeSetValueFromImageOverlay(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromIncident(CoreIncident value) {
        nativeSetValueFromIncident(getHandle(), value != null ? value.getHandle() : 0);
    }
}
