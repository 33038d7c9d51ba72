package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native element that is reached only through the handle in mHandle. All
 * construction funnels through the constructor or createCoreElementFromHandle, and every from*
 * factory passes its result through createCoreElementFromHandle.
 */
public class CoreElement {

  static {
      // The static block runs when the class is first initialized, so the runtime environment is
      // set up before any native call here can run.
      ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A value of 0 means there is no native element. The null-guarded factories pass 0 for a null
   * argument, and createCoreElementFromHandle treats 0 as no result.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Wraps a handle produced by a native call. A handle of 0 gives null instead of a wrapper, which
   * is why every from* factory below can return null when the native conversion yields 0. A
   * nonzero handle is taken over by the new wrapper, so the caller should not destroy it
   * separately.
   */
  public static CoreElement createCoreElementFromHandle(long handle) {
    CoreElement coreElementFromHandle = null;
    if (handle != 0) {
      // The no-argument constructor always calls nativeCreate, so a native element is allocated
      // here even though it is about to be replaced.
      coreElementFromHandle = new CoreElement();
      // drop the handle made by the constructor before taking over the given one
      if(coreElementFromHandle.mHandle != 0) {
        nativeDestroy(coreElementFromHandle.mHandle);
      }
      // This runs only after the constructor's element has been destroyed, so the wrapper ends up
      // owning exactly one native element, the one passed in.
      coreElementFromHandle.setHandle(handle);
    }

    return coreElementFromHandle;
  }

  /**
   * Every call allocates a fresh native element. Code that already has a handle should go through
   * createCoreElementFromHandle, which discards this element.
   */
  public CoreElement() {
    setHandle(nativeCreate());
  }

  /**
   * Returns the raw handle without changing ownership. The value is only meaningful while this
   * wrapper's native element exists.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * The type code comes from the native element and is mapped to the Java enum by
   * CoreElementType.fromValue. The result therefore depends on what the native side reports, not
   * on which factory built this wrapper.
   */
  public CoreElementType getObjectType() {
    return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Acts on the native element in place. The handle stays the same, so other wrappers that share
   * it through createCoreElementFromHandle see the change.
   */
  public void clear() {
    nativeClear(getHandle());
  }

  /**
   * This is an overload taking CoreElement, not an override of Object.equals(Object). Collections
   * and any caller holding the argument as Object use the inherited identity equals instead. A
   * null other is sent to native as handle 0 rather than throwing.
   */
  public boolean equals(CoreElement other) {
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  /**
   * Pattern shared by every object-typed factory below: a null argument is sent as handle 0
   * instead of throwing, and the returned handle is wrapped, or turned into null when it is 0. The
   * argument keeps its own handle; the result holds whatever handle the native conversion returns.
   */
  public static CoreElement fromAggregateField(CoreAggregateField value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAggregateField(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAggregateGeoElement(CoreAggregateGeoElement value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAggregateGeoElement(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAggregationFeatureReduction(CoreAggregationFeatureReduction value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAggregationFeatureReduction(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAnalysis(CoreAnalysis value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAnalysis(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAnalysisOverlay(CoreAnalysisOverlay value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAnalysisOverlay(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAnnotationSublayer(CoreAnnotationSublayer value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAnnotationSublayer(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromArcGISFeatureTable(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromArcGISSublayer(CoreArcGISSublayer value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromArcGISSublayer(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromArcadeEvaluationResult(CoreArcadeEvaluationResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromArcadeEvaluationResult(value != null ? value.getHandle() : 0));
  }

  /**
   * Wraps an array element. A null array is sent as handle 0 under the same rule as the other
   * object-typed factories.
   */
  public static CoreElement fromArray(CoreArray value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromArray(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAttachment(CoreAttachment value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAttachment(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAttributeParameterValue(CoreAttributeParameterValue value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAttributeParameterValue(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromBasemapStyleInfo(CoreBasemapStyleInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBasemapStyleInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromBasemapStyleLanguageInfo(CoreBasemapStyleLanguageInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBasemapStyleLanguageInfo(value != null ? value.getHandle() : 0));
  }

  /**
   * This argument is passed by its getValue() result, not by a handle. Unlike the object-typed
   * factories, there is no null guard, so a null argument throws NullPointerException before any
   * native call.
   */
  public static CoreElement fromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBasemapStyleLanguageStrategy(value.getValue()));
  }

  public static CoreElement fromBeaconInfo(CoreBeaconInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBeaconInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromBookmark(CoreBookmark value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBookmark(value != null ? value.getHandle() : 0));
  }

  /**
   * A primitive boolean cannot be null, so only the native result decides whether null is
   * returned.
   */
  public static CoreElement fromBool(boolean value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBool(value));
  }

  /**
   * The array reference goes straight to native, with no null check or length check on the Java
   * side.
   */
  public static CoreElement fromBuffer(byte[] value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBuffer(value));
  }

  public static CoreElement fromClassBreak(CoreClassBreak value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromClassBreak(value != null ? value.getHandle() : 0));
  }

  /**
   * The reference is passed to native as is, with no null check or type check, so any Java object
   * may be handed over.
   */
  public static CoreElement fromClientReference(Object value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromClientReference(value));
  }

  public static CoreElement fromClosestFacilityParameters(CoreClosestFacilityParameters value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromClosestFacilityParameters(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromClosestFacilityResult(CoreClosestFacilityResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromClosestFacilityResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromClosestFacilityRoute(CoreClosestFacilityRoute value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromClosestFacilityRoute(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromCodedValue(CoreCodedValue value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromCodedValue(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromCodedValueDescription(CoreCodedValueDescription value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromCodedValueDescription(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromColor(CoreColor value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromColor(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromContingency(CoreContingency value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromContingency(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromContingencyConstraintViolation(CoreContingencyConstraintViolation value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromContingencyConstraintViolation(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromContingentValue(CoreContingentValue value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromContingentValue(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromCostAttribute(CoreCostAttribute value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromCostAttribute(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDateOnly(CoreDateOnly value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDateOnly(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDateTime(CoreDateTime value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDateTime(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDatumTransformation(CoreDatumTransformation value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDatumTransformation(value != null ? value.getHandle() : 0));
  }

  /**
   * Wraps a dictionary element. A null dictionary is sent as handle 0, so the result can be null
   * when the native side returns 0.
   */
  public static CoreElement fromDictionary(CoreDictionary value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDictionary(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDictionarySymbolStyleConfiguration(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDirectionEvent(CoreDirectionEvent value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDirectionEvent(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDirectionManeuver(CoreDirectionManeuver value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDirectionManeuver(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDirectionMessage(CoreDirectionMessage value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDirectionMessage(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDisplayFilter(CoreDisplayFilter value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDisplayFilter(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDistanceSymbolRange(CoreDistanceSymbolRange value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDistanceSymbolRange(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDomain(CoreDomain value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDomain(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDownloadPreplannedOfflineMapParameters(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDynamicEntity(CoreDynamicEntity value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDynamicEntity(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDynamicEntityObservation(CoreDynamicEntityObservation value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDynamicEntityObservation(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromENCDataset(CoreENCDataset value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromENCDataset(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromENCFeature(CoreENCFeature value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromENCFeature(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromEditResult(CoreEditResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromEditResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromElevationSource(CoreElevationSource value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromElevationSource(value != null ? value.getHandle() : 0));
  }

  /**
   * The error object keeps its own handle. The returned element holds a separate handle from the
   * native conversion, and it is null when that conversion returns 0.
   */
  public static CoreElement fromError(CoreError value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromError(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromEstimateTileCacheSizeResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromExportTileCacheParameters(CoreExportTileCacheParameters value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromExportTileCacheParameters(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromExportVectorTilesParameters(CoreExportVectorTilesParameters value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromExportVectorTilesParameters(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromExtensionLicense(CoreExtensionLicense value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromExtensionLicense(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFacility(CoreFacility value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFacility(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeature(CoreFeature value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeature(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeatureCollectionTable(CoreFeatureCollectionTable value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeatureCollectionTable(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeatureEditResult(CoreFeatureEditResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeatureEditResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeatureQueryResult(CoreFeatureQueryResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeatureQueryResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeatureSubtype(CoreFeatureSubtype value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeatureSubtype(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeatureTable(CoreFeatureTable value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeatureTable(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeatureTemplate(CoreFeatureTemplate value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeatureTemplate(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFeatureType(CoreFeatureType value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFeatureType(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromField(CoreField value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromField(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFieldDescription(CoreFieldDescription value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFieldDescription(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFieldGroup(CoreFieldGroup value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFieldGroup(value != null ? value.getHandle() : 0));
  }

  /**
   * Keeps single precision. A double passed here must be narrowed by an explicit cast first, which
   * can lose digits. For example, 0.1 stored as a float reads back as about 0.10000000149.
   */
  public static CoreElement fromFloat32(float value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFloat32(value));
  }

  /**
   * Double precision. A float argument widens to double exactly, so no precision is lost on the
   * way in.
   */
  public static CoreElement fromFloat64(double value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFloat64(value));
  }

  public static CoreElement fromFloorFacility(CoreFloorFacility value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFloorFacility(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFloorLevel(CoreFloorLevel value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFloorLevel(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromFloorSite(CoreFloorSite value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFloorSite(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGUID(CoreGUID value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGUID(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGenerateGeodatabaseParameters(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGenerateLayerOption(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGenerateOfflineMapParameterOverrides(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGenerateOfflineMapParameters(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeoPackageFeatureTable(CoreGeoPackageFeatureTable value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeoPackageFeatureTable(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeoPackageRaster(CoreGeoPackageRaster value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeoPackageRaster(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeocodeResult(CoreGeocodeResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeocodeResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeodatabase(CoreGeodatabase value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeodatabase(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeodatabaseDeltaInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeodatabaseFeatureTable(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeographicTransformationStep(CoreGeographicTransformationStep value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeographicTransformationStep(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeometricEffect(CoreGeometricEffect value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeometricEffect(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeometry(CoreGeometry value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeometry(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeoprocessingFeatureSet(CoreGeoprocessingFeatureSet value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeoprocessingFeatureSet(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeoprocessingParameter(CoreGeoprocessingParameter value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeoprocessingParameter(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeoprocessingParameterInfo(CoreGeoprocessingParameterInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeoprocessingParameterInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeoprocessingParameters(CoreGeoprocessingParameters value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeoprocessingParameters(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGeotrigger(CoreGeotrigger value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGeotrigger(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGraphic(CoreGraphic value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGraphic(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromGraphicsOverlay(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromHorizontalVerticalTransformationStep(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIdInfo(CoreIdInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromIdInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromIdentifyGraphicsOverlayResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIdentifyLayerResult(CoreIdentifyLayerResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromIdentifyLayerResult(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromImage(CoreImage value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromImage(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromImageFrame(CoreImageFrame value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromImageFrame(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromImageOverlay(CoreImageOverlay value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromImageOverlay(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromIncident(CoreIncident value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromIncident(value != null ? value.getHandle() : 0));
  }

  /**
   * Java short is signed, so the range is -32768 to 32767. An int must be cast to short to reach
   * this overload, and the cast keeps only the low 16 bits, so 40000 becomes -25536.
   */
  public static CoreElement fromInt16(short value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt16(value));
  }

  /**
   * Signed 32-bit range. Passing a long requires a cast, which keeps only the low 32 bits.
   */
  public static CoreElement fromInt32(int value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt32(value));
  }

  /**
   * The argument is the numeric value to store, not a handle, even though handles are also long.
   * Passing a handle here stores the number, not the element it refers to.
   */
  public static CoreElement fromInt64(long value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt64(value));
  }

  /**
   * Java byte is signed, so the range is -128 to 127. Casting an int of 200 gives -56.
   */
  public static CoreElement fromInt8(byte value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt8(value));
  }

  public static CoreElement fromItemResourceCache(CoreItemResourceCache value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromItemResourceCache(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromJob(CoreJob value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromJob(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromJobMessage(CoreJobMessage value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromJobMessage(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromKMLGeometry(CoreKMLGeometry value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromKMLGeometry(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromKMLNode(CoreKMLNode value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromKMLNode(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromKMLSchema(CoreKMLSchema value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromKMLSchema(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromKMLSchemaData(CoreKMLSchemaData value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromKMLSchemaData(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromKMLSimpleField(CoreKMLSimpleField value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromKMLSimpleField(value != null ? value.getHandle() : 0));
  }

}
