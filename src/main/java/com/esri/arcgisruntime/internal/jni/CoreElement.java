/*
 * Wraps one native element value behind a Java object that owns its handle in mHandle. Values
 * enter through the static from* factories or through the setValueFrom* methods. A factory passes
 * a primitive, a string, a byte array, an enum code or another wrapper's handle to native code and
 * adopts the handle that comes back. A setter writes into an element that already exists. Values
 * leave through the getValueAs* methods, which turn the native result into a primitive, a decoded
 * string, an enum constant or a new wrapper. dispose and the finalizer both go through
 * disposeInner, which destroys the native element at most once and then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance owns one native element handle at a time. The handle comes either from
 * nativeCreate in the public constructor or from adoption in createCoreElementFromHandle. It is
 * given up through dispose or the finalizer, and both of these go through disposeInner. Handles of
 * other wrapper types are only passed along to the from* and setValueFrom* calls; this class never
 * calls nativeDestroy on them.
 */
public class CoreElement {

  static {
      // The JVM runs this block once, when the class is initialized. That happens before the first
      // constructor call or static method call on CoreElement, so whatever
      // ArcGISRuntimeEnvironment.initialize sets up is already in place before any native method
      // of this class can run.
      ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * The native element handle that this wrapper owns. Zero means there is no native object:
   * createCoreElementFromHandle will not wrap 0, disposeInner does not destroy 0, and the field is
   * reset to 0 after disposal. It is a plain field, and within this class it changes only through
   * setHandle.
   */
  protected long mHandle;

  /**
   * Set to true by the first disposeInner call and never set back in this class. It is kept apart
   * from mHandle so that the once-only check is atomic across threads, including the finalizer
   * thread; mHandle is an ordinary long and gives no such guarantee.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Adopts a handle that native code has already produced; every from* factory uses it to turn its
   * native result into an object. A zero handle gives null, so callers must expect null from any
   * factory built on this. For a non-zero handle h, the wrapper is first built normally, which
   * creates a native element of its own. That element is destroyed and h put in its place. The
   * returned object then owns h alone and destroys h, not the discarded element, when disposed or
   * finalized.
   */
  public static CoreElement createCoreElementFromHandle(long handle) {
    CoreElement coreElementFromHandle = null;
    // The check comes before construction, so a zero input creates no native element at all
    // instead of creating one and then throwing it away.
    if (handle != 0) {
      // This class has a single constructor, and it calls nativeCreate unconditionally. The new
      // object therefore arrives already holding a handle that is about to be replaced.
      coreElementFromHandle = new CoreElement();
      // drop the handle made by the constructor before taking over the given one
      if(coreElementFromHandle.mHandle != 0) {
        nativeDestroy(coreElementFromHandle.mHandle);
      }
      // This must come after the destroy above. setHandle only overwrites the field, so otherwise
      // the constructor's handle would be left with no owner. From here on the wrapper owns the
      // adopted handle, and the code that supplied it must not destroy it too, or the same native
      // element would be destroyed a second time.
      coreElementFromHandle.setHandle(handle);
    }

    // Null when the handle was 0; otherwise the wrapper, whose getHandle now returns the handle
    // that was passed in.
    return coreElementFromHandle;
  }

  /**
   * Creates a new native element and takes ownership of its handle. createCoreElementFromHandle
   * also goes through here and then replaces the handle that this constructor made.
   */
  public CoreElement() {
    // The value nativeCreate returns is stored without any check, including 0. disposeInner later
    // skips destroying a zero handle.
    setHandle(nativeCreate());
  }

  /**
   * Every native call in this class reads the handle through this getter. After dispose or
   * finalization it returns 0, so those calls then get 0 instead of the handle of a destroyed
   * element. The handle still belongs to this object: code that reads it, as the factories here do
   * with other wrappers' handles, must not destroy it.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Gets an int type code for the held value from native code and maps it with
   * CoreElementType.fromValue. Which codes exist, and what happens to an unknown code, is decided
   * in that enum type.
   */
  public CoreElementType getObjectType() {
    return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Passes the handle to nativeClear and keeps both the handle and ownership of it. dispose, by
   * contrast, destroys the native element and zeroes mHandle.
   */
  public void clear() {
    nativeClear(getHandle());
  }

  /**
   * Equality is decided by native code from the two handles, not by Java identity. The parameter
   * type is CoreElement, so this overloads Object.equals instead of overriding it. A call through
   * an Object-typed reference, such as the calls collections make, still uses the identity test
   * inherited from Object.
   */
  public boolean equals(CoreElement other) {
    // A null other is sent as handle 0, so equals(null) still goes to native code instead of
    // returning false in Java.
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  /**
   * All the handle-based factories work the same way. The argument's handle, or 0 for null, goes
   * to the matching native call, and createCoreElementFromHandle adopts the handle that comes
   * back. The argument keeps its own handle and ownership; the result owns only the new handle. If
   * native code returns 0, the method returns null, whatever the argument was.
   */
  public static CoreElement fromAggregateField(CoreAggregateField value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAggregateField(value != null ? value.getHandle() : 0));
  }

  /**
   * Only the long handle is passed to native code. The returned wrapper keeps no reference to the
   * Java argument object.
   */
  public static CoreElement fromAggregateGeoElement(CoreAggregateGeoElement value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAggregateGeoElement(value != null ? value.getHandle() : 0));
  }

  /**
   * fromAggregationFeatureReduction(null) sends 0 to native code. If that produces handle 0, the
   * caller gets null, not an element.
   */
  public static CoreElement fromAggregationFeatureReduction(CoreAggregationFeatureReduction value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAggregationFeatureReduction(value != null ? value.getHandle() : 0));
  }

  /**
   * Same handle-in, handle-out path as the other wrapper factories. The CoreAnalysis passed in is
   * not changed on the Java side.
   */
  public static CoreElement fromAnalysis(CoreAnalysis value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAnalysis(value != null ? value.getHandle() : 0));
  }

  /**
   * The result is a new Java wrapper, separate from the overlay object passed in, and it is
   * responsible for disposing the handle native code returned.
   */
  public static CoreElement fromAnalysisOverlay(CoreAnalysisOverlay value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAnalysisOverlay(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromAnnotationSublayer(CoreAnnotationSublayer value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromAnnotationSublayer(value != null ? value.getHandle() : 0));
  }

  /**
   * Takes the table's handle. The reading direction, getValueAsArcGISFeatureTable, wraps its
   * result with CoreArcGISFeatureTable's own factory instead of this class's.
   */
  public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromArcGISFeatureTable(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromArcGISSublayer(CoreArcGISSublayer value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromArcGISSublayer(value != null ? value.getHandle() : 0));
  }

  /**
   * Built like the other factories: a null input becomes 0 and a 0 result becomes null.
   */
  public static CoreElement fromArcadeEvaluationResult(CoreArcadeEvaluationResult value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromArcadeEvaluationResult(value != null ? value.getHandle() : 0));
  }

  /**
   * Takes the handle of a CoreArray wrapper, not a Java array. fromBuffer is the variant that
   * takes raw Java bytes.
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

  /**
   * The style info's handle, or 0 for null, goes to nativeFromBasemapStyleInfo; a 0 result comes
   * back as null.
   */
  public static CoreElement fromBasemapStyleInfo(CoreBasemapStyleInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBasemapStyleInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromBasemapStyleLanguageInfo(CoreBasemapStyleLanguageInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBasemapStyleLanguageInfo(value != null ? value.getHandle() : 0));
  }

  /**
   * CoreBasemapStyleLanguageStrategy is sent as its int code from getValue(), not as a handle.
   * There is no null guard like the one in the handle factories, so the argument must not be null.
   * The int is what nativeFromBasemapStyleLanguageStrategy receives.
   */
  public static CoreElement fromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBasemapStyleLanguageStrategy(value.getValue()));
  }

  /**
   * A null beacon info becomes 0 on the way in, and a 0 handle on the way out becomes null.
   */
  public static CoreElement fromBeaconInfo(CoreBeaconInfo value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBeaconInfo(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromBookmark(CoreBookmark value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBookmark(value != null ? value.getHandle() : 0));
  }

  /**
   * Primitive factory: the boolean goes straight to native code, so there is no null case for the
   * input. A 0 handle from native code still gives null.
   */
  public static CoreElement fromBool(boolean value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromBool(value));
  }

  /**
   * The Java byte array is passed unchanged, with no null check or copy on the Java side, so any
   * handling of a null or empty array happens in native code. getValueAsBuffer is the matching
   * reader.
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
   * Takes any Java object and passes it to native code unchanged, with no Java-side null check.
   * Unlike the other object factories, it does not extract a handle from the argument.
   */
  public static CoreElement fromClientReference(Object value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromClientReference(value));
  }

  /**
   * Parameter objects are passed by handle like results are; nothing in the Java code tells the
   * two apart.
   */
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

  /**
   * Colors arrive as handles of CoreColor wrappers, not as packed integers.
   */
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

  /**
   * The date-only value is a wrapper with its own handle, and only that handle is sent.
   */
  public static CoreElement fromDateOnly(CoreDateOnly value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDateOnly(value != null ? value.getHandle() : 0));
  }

  /**
   * Date-time values work the same way: the argument's handle or 0 is sent, never a Java date or a
   * millisecond count.
   */
  public static CoreElement fromDateTime(CoreDateTime value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDateTime(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromDatumTransformation(CoreDatumTransformation value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromDatumTransformation(value != null ? value.getHandle() : 0));
  }

  /**
   * Takes a dictionary wrapper's handle. setValueFromDictionary does the same job in place on an
   * existing element.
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

  /**
   * CoreDomain handles pass through unchanged; which kind of domain it is only matters when it is
   * read back through CoreDomain.createFromHandle.
   */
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
   * Error objects become element values through their handle like any other wrapper; a null error
   * sends 0.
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

  /**
   * Takes the base feature type. getValueAsFeature reads it back through
   * CoreFeature.createFromHandle.
   */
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

  /**
   * Field definitions are passed by handle; the resulting element is independent of the CoreField
   * Java object.
   */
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
   * A Java float is IEEE 754 single precision, which matches the Float32 name. The value is passed
   * unchanged, so NaN and the infinities reach native code as they are.
   */
  public static CoreElement fromFloat32(float value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromFloat32(value));
  }

  /**
   * The double-precision counterpart of fromFloat32. For example, 0.1 is passed as the nearest
   * double and is not rounded to float.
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

  /**
   * GUID values come in as CoreGUID handles, not as strings.
   */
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

  /**
   * GeoPackage feature tables go through the same handle factory path as every other table type
   * here.
   */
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

  /**
   * Only the geometry's handle is sent, whatever the subtype of the CoreGeometry object.
   */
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

  /**
   * A null graphic sends 0, and a 0 result gives null, as with every other handle factory.
   */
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

  /**
   * Images are passed by wrapper handle, not as pixel bytes; fromBuffer is the byte-based path.
   */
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
   * A Java short covers -32768 to 32767, the full signed 16-bit range, so the value is passed
   * unchanged.
   */
  public static CoreElement fromInt16(short value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt16(value));
  }

  /**
   * A Java int is exactly a signed 32-bit value; for example, Integer.MIN_VALUE, -2147483648, is a
   * valid input.
   */
  public static CoreElement fromInt32(int value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt32(value));
  }

  /**
   * A signed 64-bit value. This long is data, not a handle, even though the handle factories also
   * take long arguments on the native side.
   */
  public static CoreElement fromInt64(long value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt64(value));
  }

  /**
   * A Java byte is signed, from -128 to 127. An unsigned byte such as 200 arrives here as (byte)
   * 200, which is -56; fromUInt8 takes the unsigned range.
   */
  public static CoreElement fromInt8(byte value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromInt8(value));
  }

  public static CoreElement fromItemResourceCache(CoreItemResourceCache value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromItemResourceCache(value != null ? value.getHandle() : 0));
  }

  /**
   * Jobs are passed by handle, and the returned element does not hold the CoreJob Java object.
   */
  public static CoreElement fromJob(CoreJob value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromJob(value != null ? value.getHandle() : 0));
  }

  public static CoreElement fromJobMessage(CoreJobMessage value) {
    return CoreElement.createCoreElementFromHandle(
      nativeFromJobMessage(value != null ? value.getHandle() : 0));
  }

  /**
   * KML geometry handles follow the same rule as the others: 0 for null in, null for 0 out.
   */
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



    /**
     * From here on the factories call createCoreElementFromHandle without the class prefix. Inside
     * this class that is the same static method, so the behavior does not change.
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

    /**
     * Layers of any kind are accepted through the base CoreLayer type, and only the handle is
     * sent.
     */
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

    /**
     * A local feature edit is passed by handle; the returned wrapper owns only the new element
     * handle.
     */
    public static CoreElement fromLocalFeatureEdit(CoreLocalFeatureEdit value) {
        return createCoreElementFromHandle(nativeFromLocalFeatureEdit(value != null ? value.getHandle() : 0));
    }

    /**
     * Location wrappers go through the same null-to-0 conversion before the native call.
     */
    public static CoreElement fromLocation(CoreLocation value) {
        return createCoreElementFromHandle(nativeFromLocation(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromLocatorAttribute(CoreLocatorAttribute value) {
        return createCoreElementFromHandle(nativeFromLocatorAttribute(value != null ? value.getHandle() : 0));
    }

    /**
     * A map object becomes an element value through its handle; the CoreMap wrapper stays the
     * caller's to dispose.
     */
    public static CoreElement fromMap(CoreMap value) {
        return createCoreElementFromHandle(nativeFromMap(value != null ? value.getHandle() : 0));
    }

    /**
     * An enum value, like fromBasemapStyleLanguageStrategy: the int from getValue() is sent, and
     * the argument is used without a null check, so it must not be null.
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

    /**
     * Order-by clauses are passed as wrapper handles, with 0 for null.
     */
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

    /**
     * Popups are passed by handle; the many popup-related factories below all follow this same
     * pattern.
     */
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

    /**
     * A portal object is passed by handle only, so nothing about the portal's Java state goes with
     * it.
     */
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
     * Despite the method name, the argument is a CoreRelationshipConstraintViolationType, an
     * enum-like type, and its int code from getValue() is what goes to native code. A null
     * argument is not guarded here.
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

    /**
     * Routes are passed by handle. The result is a new element, and the CoreRoute argument is left
     * as it was on the Java side.
     */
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

    /**
     * A scene is passed by handle with 0 for null, the same as fromMap.
     */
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

    /**
     * Spatial references arrive as handles of CoreSpatialReference wrappers, not as numeric
     * identifiers.
     */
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
     * The Java String is passed to native code as is, with no encoding done on the Java side. The
     * reader, getValueAsString, gets bytes back and decodes them as UTF-8 itself.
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

    /**
     * Symbols of any subtype go in through the base CoreSymbol handle.
     */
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

    /**
     * A tile cache handle or 0 is sent; a 0 result becomes null.
     */
    public static CoreElement fromTileCache(CoreTileCache value) {
        return createCoreElementFromHandle(nativeFromTileCache(value != null ? value.getHandle() : 0));
    }

    /**
     * Tile image formats are enum codes: getValue() supplies the int, and the parameter must not
     * be null.
     */
    public static CoreElement fromTileImageFormat(CoreTileImageFormat value) {
        return createCoreElementFromHandle(nativeFromTileImageFormat(value.getValue()));
    }

    public static CoreElement fromTimeOnly(CoreTimeOnly value) {
        return createCoreElementFromHandle(nativeFromTimeOnly(value != null ? value.getHandle() : 0));
    }

    /**
     * Timestamp offsets are wrapper objects passed by handle, not numbers.
     */
    public static CoreElement fromTimestampOffset(CoreTimestampOffset value) {
        return createCoreElementFromHandle(nativeFromTimestampOffset(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTrackingStatus(CoreTrackingStatus value) {
        return createCoreElementFromHandle(nativeFromTrackingStatus(value != null ? value.getHandle() : 0));
    }

    public static CoreElement fromTransportationNetworkDataset(CoreTransportationNetworkDataset value) {
        return createCoreElementFromHandle(nativeFromTransportationNetworkDataset(value != null ? value.getHandle() : 0));
    }

    /**
     * Travel modes are passed by handle, so the element holds whatever native code builds from
     * that handle.
     */
    public static CoreElement fromTravelMode(CoreTravelMode value) {
        return createCoreElementFromHandle(nativeFromTravelMode(value != null ? value.getHandle() : 0));
    }

    /**
     * Unsigned 16-bit values run from 0 to 65535, and a Java short cannot hold anything above
     * 32767, so an int carries them; for example, 40000 arrives intact. The Java code does not
     * check the range, so ints outside 0 to 65535 reach native code as given.
     */
    public static CoreElement fromUInt16(int value) {
        return createCoreElementFromHandle(nativeFromUInt16(value));
    }

    /**
     * Unsigned 32-bit values go up to 4294967295, which is beyond Integer.MAX_VALUE, so a long is
     * used. Nothing on the Java side rejects negative values or values above the 32-bit range.
     */
    public static CoreElement fromUInt32(long value) {
        return createCoreElementFromHandle(nativeFromUInt32(value));
    }

    /**
     * Java has no unsigned 64-bit type, so a long carries the bit pattern. Values of 2^63 and
     * above read as negative in Java; for example, 2^64 - 1 is -1L.
     */
    public static CoreElement fromUInt64(long value) {
        return createCoreElementFromHandle(nativeFromUInt64(value));
    }

    /**
     * Unsigned 8-bit values from 0 to 255 do not fit a signed Java byte, so a short carries them;
     * 255 is passed as 255, not -1.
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

    /**
     * Utility elements go in by handle, with 0 standing in for a null argument.
     */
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

    /**
     * Another enum factory: the int code from getValue() is sent, and the argument must not be
     * null.
     */
    public static CoreElement fromUtilityTraceResultType(CoreUtilityTraceResultType value) {
        return createCoreElementFromHandle(nativeFromUtilityTraceResultType(value.getValue()));
    }

    /**
     * Takes a CoreVector wrapper's handle, not a Java collection.
     */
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

    /**
     * WMS layer info is passed by handle; a 0 result gives null.
     */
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

    /**
     * The last of the factories. As with all the others, a 0 handle from native code gives null.
     */
    public static CoreElement fromWorldview(CoreWorldview value) {
        return createCoreElementFromHandle(nativeFromWorldview(value != null ? value.getHandle() : 0));
    }

    /**
     * All the readers work the same way. This element's handle goes to the native getter, and the
     * handle it returns is wrapped by the target type's own factory, so how a 0 result is treated
     * depends on that factory. The returned object is a separate Java wrapper; this element keeps
     * its own handle and value.
     */
    public CoreAggregateField getValueAsAggregateField() {
        return CoreAggregateField.createCoreAggregateFieldFromHandle(nativeGetValueAsAggregateField(getHandle()));
    }

    public CoreAggregateGeoElement getValueAsAggregateGeoElement() {
        return CoreAggregateGeoElement.createCoreAggregateGeoElementFromHandle(nativeGetValueAsAggregateGeoElement(getHandle()));
    }

    /**
     * The explicit cast narrows the result of CoreAggregationFeatureReduction.createFromHandle to
     * the declared return type.
     */
    public CoreAggregationFeatureReduction getValueAsAggregationFeatureReduction() {
        return (CoreAggregationFeatureReduction) CoreAggregationFeatureReduction.createFromHandle(nativeGetValueAsAggregationFeatureReduction(getHandle()));
    }

    /**
     * Uses CoreAnalysis.createFromHandle instead of a factory named after the type; the concrete
     * class that comes back is decided there.
     */
    public CoreAnalysis getValueAsAnalysis() {
        return CoreAnalysis.createFromHandle(nativeGetValueAsAnalysis(getHandle()));
    }

    public CoreAnalysisOverlay getValueAsAnalysisOverlay() {
        return CoreAnalysisOverlay.createCoreAnalysisOverlayFromHandle(nativeGetValueAsAnalysisOverlay(getHandle()));
    }

    public CoreAnnotationSublayer getValueAsAnnotationSublayer() {
        return CoreAnnotationSublayer.createCoreAnnotationSublayerFromHandle(nativeGetValueAsAnnotationSublayer(getHandle()));
    }

    /**
     * Wraps the native result with CoreArcGISFeature's factory. getValueAsFeature is the reader
     * that returns the base CoreFeature type.
     */
    public CoreArcGISFeature getValueAsArcGISFeature() {
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetValueAsArcGISFeature(getHandle()));
    }

    public CoreArcGISFeatureTable getValueAsArcGISFeatureTable() {
        return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetValueAsArcGISFeatureTable(getHandle()));
    }

    public CoreArcGISSublayer getValueAsArcGISSublayer() {
        return CoreArcGISSublayer.createFromHandle(nativeGetValueAsArcGISSublayer(getHandle()));
    }

    public CoreArcadeEvaluationResult getValueAsArcadeEvaluationResult() {
        return CoreArcadeEvaluationResult.createCoreArcadeEvaluationResultFromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
    }

    /**
     * Returns a CoreArray wrapper around the native handle, not a Java array; getValueAsBuffer is
     * the reader that gives Java bytes.
     */
    public CoreArray getValueAsArray() {
        return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
    }

    public CoreAttachment getValueAsAttachment() {
        return CoreAttachment.createCoreAttachmentFromHandle(nativeGetValueAsAttachment(getHandle()));
    }

    public CoreAttributeParameterValue getValueAsAttributeParameterValue() {
        return CoreAttributeParameterValue.createCoreAttributeParameterValueFromHandle(nativeGetValueAsAttributeParameterValue(getHandle()));
    }

    public CoreBookmark getValueAsBookmark() {
        return CoreBookmark.createCoreBookmarkFromHandle(nativeGetValueAsBookmark(getHandle()));
    }

    /**
     * Primitive reader: the boolean comes straight from native code, with no wrapper or handle
     * involved.
     */
    public boolean getValueAsBool() {
        return nativeGetValueAsBool(getHandle());
    }

    /**
     * The byte array is returned exactly as the native call produced it, with no decoding, unlike
     * getValueAsString.
     */
    public byte[] getValueAsBuffer() {
        return nativeGetValueAsBuffer(getHandle());
    }

    public CoreClassBreak getValueAsClassBreak() {
        return CoreClassBreak.createCoreClassBreakFromHandle(nativeGetValueAsClassBreak(getHandle()));
    }

    public CoreClosestFacilityParameters getValueAsClosestFacilityParameters() {
        return CoreClosestFacilityParameters.createCoreClosestFacilityParametersFromHandle(nativeGetValueAsClosestFacilityParameters(getHandle()));
    }

    public CoreClosestFacilityResult getValueAsClosestFacilityResult() {
        return CoreClosestFacilityResult.createCoreClosestFacilityResultFromHandle(nativeGetValueAsClosestFacilityResult(getHandle()));
    }

    public CoreClosestFacilityRoute getValueAsClosestFacilityRoute() {
        return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(nativeGetValueAsClosestFacilityRoute(getHandle()));
    }

    public CoreCodedValue getValueAsCodedValue() {
        return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetValueAsCodedValue(getHandle()));
    }

    public CoreCodedValueDescription getValueAsCodedValueDescription() {
        return CoreCodedValueDescription.createCoreCodedValueDescriptionFromHandle(nativeGetValueAsCodedValueDescription(getHandle()));
    }

    public CoreContingency getValueAsContingency() {
        return CoreContingency.createCoreContingencyFromHandle(nativeGetValueAsContingency(getHandle()));
    }

    public CoreContingencyConstraintViolation getValueAsContingencyConstraintViolation() {
        return CoreContingencyConstraintViolation.createCoreContingencyConstraintViolationFromHandle(nativeGetValueAsContingencyConstraintViolation(getHandle()));
    }

    public CoreContingentValue getValueAsContingentValue() {
        return CoreContingentValue.createFromHandle(nativeGetValueAsContingentValue(getHandle()));
    }

    public CoreCostAttribute getValueAsCostAttribute() {
        return CoreCostAttribute.createCoreCostAttributeFromHandle(nativeGetValueAsCostAttribute(getHandle()));
    }

    public CoreDateOnly getValueAsDateOnly() {
        return CoreDateOnly.createCoreDateOnlyFromHandle(nativeGetValueAsDateOnly(getHandle()));
    }

    /**
     * The date-time comes back as a new CoreDateTime wrapper built from the returned handle, not
     * as a Java time type.
     */
    public CoreDateTime getValueAsDateTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
    }

    public CoreDatumTransformation getValueAsDatumTransformation() {
        return CoreDatumTransformation.createFromHandle(nativeGetValueAsDatumTransformation(getHandle()));
    }

    /**
     * A dictionary value is returned as a CoreDictionary wrapper; the element keeps its own
     * handle.
     */
    public CoreDictionary getValueAsDictionary() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValueAsDictionary(getHandle()));
    }

    public CoreDictionarySymbolStyleConfiguration getValueAsDictionarySymbolStyleConfiguration() {
        return CoreDictionarySymbolStyleConfiguration.createCoreDictionarySymbolStyleConfigurationFromHandle(nativeGetValueAsDictionarySymbolStyleConfiguration(getHandle()));
    }

    public CoreDirectionEvent getValueAsDirectionEvent() {
        return CoreDirectionEvent.createCoreDirectionEventFromHandle(nativeGetValueAsDirectionEvent(getHandle()));
    }

    public CoreDirectionManeuver getValueAsDirectionManeuver() {
        return CoreDirectionManeuver.createCoreDirectionManeuverFromHandle(nativeGetValueAsDirectionManeuver(getHandle()));
    }

    public CoreDirectionMessage getValueAsDirectionMessage() {
        return CoreDirectionMessage.createCoreDirectionMessageFromHandle(nativeGetValueAsDirectionMessage(getHandle()));
    }

    public CoreDisplayFilter getValueAsDisplayFilter() {
        return CoreDisplayFilter.createFromHandle(nativeGetValueAsDisplayFilter(getHandle()));
    }

    public CoreDistanceSymbolRange getValueAsDistanceSymbolRange() {
        return CoreDistanceSymbolRange.createCoreDistanceSymbolRangeFromHandle(nativeGetValueAsDistanceSymbolRange(getHandle()));
    }

    /**
     * CoreDomain.createFromHandle chooses the wrapper for the domain handle that native code
     * returns.
     */
    public CoreDomain getValueAsDomain() {
        return CoreDomain.createFromHandle(nativeGetValueAsDomain(getHandle()));
    }

    public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
        return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
    }

    public CoreDynamicEntity getValueAsDynamicEntity() {
        return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetValueAsDynamicEntity(getHandle()));
    }

    public CoreDynamicEntityObservation getValueAsDynamicEntityObservation() {
        return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetValueAsDynamicEntityObservation(getHandle()));
    }

    public CoreENCDataset getValueAsENCDataset() {
        return CoreENCDataset.createCoreENCDatasetFromHandle(nativeGetValueAsENCDataset(getHandle()));
    }

    public CoreENCFeature getValueAsENCFeature() {
        return CoreENCFeature.createCoreENCFeatureFromHandle(nativeGetValueAsENCFeature(getHandle()));
    }

    public CoreEditResult getValueAsEditResult() {
        return CoreEditResult.createFromHandle(nativeGetValueAsEditResult(getHandle()));
    }

    public CoreElevationSource getValueAsElevationSource() {
        return CoreElevationSource.createFromHandle(nativeGetValueAsElevationSource(getHandle()));
    }

    /**
     * Error values are read back as CoreError wrappers; reading one does not throw anything.
     */
    public CoreError getValueAsError() {
        return CoreError.createCoreErrorFromHandle(nativeGetValueAsError(getHandle()));
    }

    public CoreEstimateTileCacheSizeResult getValueAsEstimateTileCacheSizeResult() {
        return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetValueAsEstimateTileCacheSizeResult(getHandle()));
    }

    public CoreExportTileCacheParameters getValueAsExportTileCacheParameters() {
        return CoreExportTileCacheParameters.createCoreExportTileCacheParametersFromHandle(nativeGetValueAsExportTileCacheParameters(getHandle()));
    }

    public CoreExportVectorTilesParameters getValueAsExportVectorTilesParameters() {
        return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetValueAsExportVectorTilesParameters(getHandle()));
    }

    public CoreExtensionLicense getValueAsExtensionLicense() {
        return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
    }

    public CoreFacility getValueAsFacility() {
        return CoreFacility.createCoreFacilityFromHandle(nativeGetValueAsFacility(getHandle()));
    }

    /**
     * Uses CoreFeature.createFromHandle, so any choice of feature subclass is made in CoreFeature.
     */
    public CoreFeature getValueAsFeature() {
        return CoreFeature.createFromHandle(nativeGetValueAsFeature(getHandle()));
    }

    public CoreFeatureCollectionTable getValueAsFeatureCollectionTable() {
        return CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(nativeGetValueAsFeatureCollectionTable(getHandle()));
    }

    public CoreFeatureEditResult getValueAsFeatureEditResult() {
        return CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(nativeGetValueAsFeatureEditResult(getHandle()));
    }

    public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
        return CoreFeatureQueryResult.createCoreFeatureQueryResultFromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
    }

    public CoreFeatureSubtype getValueAsFeatureSubtype() {
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetValueAsFeatureSubtype(getHandle()));
    }

    /**
     * Feature tables are read through CoreFeatureTable.createFromHandle, the same family-level
     * factory used for features.
     */
    public CoreFeatureTable getValueAsFeatureTable() {
        return CoreFeatureTable.createFromHandle(nativeGetValueAsFeatureTable(getHandle()));
    }

    /**
     * Reads through CoreFeatureTableEditResult's own factory, using the handle from
     * nativeGetValueAsFeatureTableEditResult.
     */
    public CoreFeatureTableEditResult getValueAsFeatureTableEditResult() {
        return CoreFeatureTableEditResult.createCoreFeatureTableEditResultFromHandle(nativeGetValueAsFeatureTableEditResult(getHandle()));
    }

    public CoreFeatureTemplate getValueAsFeatureTemplate() {
        return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetValueAsFeatureTemplate(getHandle()));
    }

    public CoreFeatureType getValueAsFeatureType() {
        return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetValueAsFeatureType(getHandle()));
    }

    public CoreField getValueAsField() {
        return CoreField.createCoreFieldFromHandle(nativeGetValueAsField(getHandle()));
    }

    public CoreFieldDescription getValueAsFieldDescription() {
        return CoreFieldDescription.createCoreFieldDescriptionFromHandle(nativeGetValueAsFieldDescription(getHandle()));
    }

    public CoreFieldGroup getValueAsFieldGroup() {
        return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetValueAsFieldGroup(getHandle()));
    }

    /**
     * Returns the float exactly as native code gives it, with no widening to double.
     */
    public float getValueAsFloat32() {
        return nativeGetValueAsFloat32(getHandle());
    }

    /**
     * A double-precision reader; the value is returned without conversion.
     */
    public double getValueAsFloat64() {
        return nativeGetValueAsFloat64(getHandle());
    }

    public CoreFloorFacility getValueAsFloorFacility() {
        return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetValueAsFloorFacility(getHandle()));
    }

    public CoreFloorLevel getValueAsFloorLevel() {
        return CoreFloorLevel.createCoreFloorLevelFromHandle(nativeGetValueAsFloorLevel(getHandle()));
    }

    public CoreFloorSite getValueAsFloorSite() {
        return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetValueAsFloorSite(getHandle()));
    }

    public CoreGUID getValueAsGUID() {
        return CoreGUID.createCoreGUIDFromHandle(nativeGetValueAsGUID(getHandle()));
    }

    public CoreGenerateGeodatabaseParameters getValueAsGenerateGeodatabaseParameters() {
        return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle()));
    }

    public CoreGenerateLayerOption getValueAsGenerateLayerOption() {
        return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeGetValueAsGenerateLayerOption(getHandle()));
    }

    public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
        return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle()));
    }

    public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
        return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
    }

    public CoreGeoPackageFeatureTable getValueAsGeoPackageFeatureTable() {
        return CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(nativeGetValueAsGeoPackageFeatureTable(getHandle()));
    }

    public CoreGeoPackageRaster getValueAsGeoPackageRaster() {
        return CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(nativeGetValueAsGeoPackageRaster(getHandle()));
    }

    public CoreGeocodeResult getValueAsGeocodeResult() {
        return CoreGeocodeResult.createCoreGeocodeResultFromHandle(nativeGetValueAsGeocodeResult(getHandle()));
    }

    public CoreGeodatabase getValueAsGeodatabase() {
        return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetValueAsGeodatabase(getHandle()));
    }

    public CoreGeodatabaseDeltaInfo getValueAsGeodatabaseDeltaInfo() {
        return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetValueAsGeodatabaseDeltaInfo(getHandle()));
    }

    public CoreGeodatabaseFeatureTable getValueAsGeodatabaseFeatureTable() {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetValueAsGeodatabaseFeatureTable(getHandle()));
    }

    public CoreGeographicTransformationStep getValueAsGeographicTransformationStep() {
        return CoreGeographicTransformationStep.createCoreGeographicTransformationStepFromHandle(nativeGetValueAsGeographicTransformationStep(getHandle()));
    }

    public CoreGeometricEffect getValueAsGeometricEffect() {
        return CoreGeometricEffect.createFromHandle(nativeGetValueAsGeometricEffect(getHandle()));
    }

    /**
     * Geometry handles are turned into objects by CoreGeometry.createFromHandle, which decides the
     * subtype.
     */
    public CoreGeometry getValueAsGeometry() {
        return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
    }

    public CoreGeoprocessingFeatureSet getValueAsGeoprocessingFeatureSet() {
        return CoreGeoprocessingFeatureSet.createCoreGeoprocessingFeatureSetFromHandle(nativeGetValueAsGeoprocessingFeatureSet(getHandle()));
    }

    public CoreGeoprocessingParameter getValueAsGeoprocessingParameter() {
        return CoreGeoprocessingParameter.createFromHandle(nativeGetValueAsGeoprocessingParameter(getHandle()));
    }

    public CoreGeoprocessingParameterInfo getValueAsGeoprocessingParameterInfo() {
        return CoreGeoprocessingParameterInfo.createCoreGeoprocessingParameterInfoFromHandle(nativeGetValueAsGeoprocessingParameterInfo(getHandle()));
    }

    public CoreGeoprocessingParameters getValueAsGeoprocessingParameters() {
        return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(nativeGetValueAsGeoprocessingParameters(getHandle()));
    }

    public CoreGeotrigger getValueAsGeotrigger() {
        return CoreGeotrigger.createFromHandle(nativeGetValueAsGeotrigger(getHandle()));
    }

    /**
     * Graphics are read back as new CoreGraphic wrappers created from the returned handle.
     */
    public CoreGraphic getValueAsGraphic() {
        return CoreGraphic.createCoreGraphicFromHandle(nativeGetValueAsGraphic(getHandle()));
    }

    public CoreGraphicsOverlay getValueAsGraphicsOverlay() {
        return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetValueAsGraphicsOverlay(getHandle()));
    }

    public CoreHorizontalVerticalTransformationStep getValueAsHorizontalVerticalTransformationStep() {
        return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetValueAsHorizontalVerticalTransformationStep(getHandle()));
    }

    public CoreIdInfo getValueAsIdInfo() {
        return CoreIdInfo.createFromHandle(nativeGetValueAsIdInfo(getHandle()));
    }

    public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
        return CoreIdentifyGraphicsOverlayResult.createCoreIdentifyGraphicsOverlayResultFromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
    }

    public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
        return CoreIdentifyLayerResult.createCoreIdentifyLayerResultFromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
    }

    public CoreImage getValueAsImage() {
        return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
    }

    public CoreImageFrame getValueAsImageFrame() {
        return CoreImageFrame.createCoreImageFrameFromHandle(nativeGetValueAsImageFrame(getHandle()));
    }

    public CoreImageOverlay getValueAsImageOverlay() {
        return CoreImageOverlay.createCoreImageOverlayFromHandle(nativeGetValueAsImageOverlay(getHandle()));
    }

    public CoreIncident getValueAsIncident() {
        return CoreIncident.createCoreIncidentFromHandle(nativeGetValueAsIncident(getHandle()));
    }

    /**
     * A signed 16-bit read. Compare getValueAsUInt16, which returns an int so that it can hold
     * values above 32767.
     */
    public short getValueAsInt16() {
        return nativeGetValueAsInt16(getHandle());
    }

    /**
     * A signed 32-bit read returned as an int with no conversion.
     */
    public int getValueAsInt32() {
        return nativeGetValueAsInt32(getHandle());
    }

    /**
     * A signed 64-bit read; this long is the value itself, not a handle.
     */
    public long getValueAsInt64() {
        return nativeGetValueAsInt64(getHandle());
    }

    /**
     * A signed byte from -128 to 127; getValueAsUInt8 is the unsigned counterpart.
     */
    public byte getValueAsInt8() {
        return nativeGetValueAsInt8(getHandle());
    }

    public CoreItemResourceCache getValueAsItemResourceCache() {
        return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetValueAsItemResourceCache(getHandle()));
    }

    /**
     * Jobs come back through CoreJob.createFromHandle, the family-level factory.
     */
    public CoreJob getValueAsJob() {
        return CoreJob.createFromHandle(nativeGetValueAsJob(getHandle()));
    }

    public CoreJobMessage getValueAsJobMessage() {
        return CoreJobMessage.createCoreJobMessageFromHandle(nativeGetValueAsJobMessage(getHandle()));
    }

    public CoreKMLGeometry getValueAsKMLGeometry() {
        return CoreKMLGeometry.createFromHandle(nativeGetValueAsKMLGeometry(getHandle()));
    }

    public CoreKMLNode getValueAsKMLNode() {
        return CoreKMLNode.createFromHandle(nativeGetValueAsKMLNode(getHandle()));
    }

    public CoreLabelDefinition getValueAsLabelDefinition() {
        return CoreLabelDefinition.createCoreLabelDefinitionFromHandle(nativeGetValueAsLabelDefinition(getHandle()));
    }

    public CoreLabelStackSeparator getValueAsLabelStackSeparator() {
        return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeGetValueAsLabelStackSeparator(getHandle()));
    }

    public CoreLabelingInfo getValueAsLabelingInfo() {
        return CoreLabelingInfo.createCoreLabelingInfoFromHandle(nativeGetValueAsLabelingInfo(getHandle()));
    }

    /**
     * Layers of any subtype are read back through CoreLayer.createFromHandle.
     */
    public CoreLayer getValueAsLayer() {
        return CoreLayer.createFromHandle(nativeGetValueAsLayer(getHandle()));
    }

    public CoreLegendInfo getValueAsLegendInfo() {
        return CoreLegendInfo.createCoreLegendInfoFromHandle(nativeGetValueAsLegendInfo(getHandle()));
    }

    public CoreLevelOfDetail getValueAsLevelOfDetail() {
        return CoreLevelOfDetail.createCoreLevelOfDetailFromHandle(nativeGetValueAsLevelOfDetail(getHandle()));
    }

    public CoreLicenseInfo getValueAsLicenseInfo() {
        return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
    }

    /**
     * The license status comes back as an int code, and CoreLicenseStatus.fromValue maps it to a
     * constant.
     */
    public CoreLicenseStatus getValueAsLicenseStatus() {
        return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
    }

    public CoreLocalFeatureEdit getValueAsLocalFeatureEdit() {
        return CoreLocalFeatureEdit.createCoreLocalFeatureEditFromHandle(nativeGetValueAsLocalFeatureEdit(getHandle()));
    }

    /**
     * Reads a local feature edits result through that type's own factory.
     */
    public CoreLocalFeatureEditsResult getValueAsLocalFeatureEditsResult() {
        return CoreLocalFeatureEditsResult.createCoreLocalFeatureEditsResultFromHandle(nativeGetValueAsLocalFeatureEditsResult(getHandle()));
    }

    public CoreLocation getValueAsLocation() {
        return CoreLocation.createFromHandle(nativeGetValueAsLocation(getHandle()));
    }

    public CoreLocatorAttribute getValueAsLocatorAttribute() {
        return CoreLocatorAttribute.createCoreLocatorAttributeFromHandle(nativeGetValueAsLocatorAttribute(getHandle()));
    }

    /**
     * A map value is returned as a fresh CoreMap wrapper built from the returned handle.
     */
    public CoreMap getValueAsMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetValueAsMap(getHandle()));
    }

    /**
     * The reader for the enum written by fromMapServiceImageFormat and
     * setValueFromMapServiceImageFormat: the int code goes through
     * CoreMapServiceImageFormat.fromValue.
     */
    public CoreMapServiceImageFormat getValueAsMapServiceImageFormat() {
        return CoreMapServiceImageFormat.fromValue(nativeGetValueAsMapServiceImageFormat(getHandle()));
    }

    public CoreNMEASatelliteInfo getValueAsNMEASatelliteInfo() {
        return CoreNMEASatelliteInfo.createCoreNMEASatelliteInfoFromHandle(nativeGetValueAsNMEASatelliteInfo(getHandle()));
    }

    public CoreOGCFeatureCollectionInfo getValueAsOGCFeatureCollectionInfo() {
        return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetValueAsOGCFeatureCollectionInfo(getHandle()));
    }

    public CoreOGCFeatureCollectionTable getValueAsOGCFeatureCollectionTable() {
        return CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(nativeGetValueAsOGCFeatureCollectionTable(getHandle()));
    }

    public CoreOfflineCapability getValueAsOfflineCapability() {
        return CoreOfflineCapability.createCoreOfflineCapabilityFromHandle(nativeGetValueAsOfflineCapability(getHandle()));
    }

    public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
        return CoreOfflineMapCapabilities.createCoreOfflineMapCapabilitiesFromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle()));
    }

    public CoreOfflineMapParametersKey getValueAsOfflineMapParametersKey() {
        return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeGetValueAsOfflineMapParametersKey(getHandle()));
    }

    public CoreOfflineMapSyncLayerResult getValueAsOfflineMapSyncLayerResult() {
        return CoreOfflineMapSyncLayerResult.createCoreOfflineMapSyncLayerResultFromHandle(nativeGetValueAsOfflineMapSyncLayerResult(getHandle()));
    }

    public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
        return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle()));
    }

    public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
        return CoreOfflineMapUpdatesInfo.createCoreOfflineMapUpdatesInfoFromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
    }

    public CoreOrderBy getValueAsOrderBy() {
        return CoreOrderBy.createCoreOrderByFromHandle(nativeGetValueAsOrderBy(getHandle()));
    }

    public CorePointBarrier getValueAsPointBarrier() {
        return CorePointBarrier.createCorePointBarrierFromHandle(nativeGetValueAsPointBarrier(getHandle()));
    }

    public CorePolygonBarrier getValueAsPolygonBarrier() {
        return CorePolygonBarrier.createCorePolygonBarrierFromHandle(nativeGetValueAsPolygonBarrier(getHandle()));
    }

    public CorePolylineBarrier getValueAsPolylineBarrier() {
        return CorePolylineBarrier.createCorePolylineBarrierFromHandle(nativeGetValueAsPolylineBarrier(getHandle()));
    }

    public CorePopup getValueAsPopup() {
        return CorePopup.createCorePopupFromHandle(nativeGetValueAsPopup(getHandle()));
    }

    public CorePopupAttachment getValueAsPopupAttachment() {
        return CorePopupAttachment.createCorePopupAttachmentFromHandle(nativeGetValueAsPopupAttachment(getHandle()));
    }

    /**
     * Popup elements come back through CorePopupElement.createFromHandle, which chooses the
     * concrete class.
     */
    public CorePopupElement getValueAsPopupElement() {
        return CorePopupElement.createFromHandle(nativeGetValueAsPopupElement(getHandle()));
    }

    public CorePopupExpression getValueAsPopupExpression() {
        return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetValueAsPopupExpression(getHandle()));
    }

    public CorePopupExpressionEvaluation getValueAsPopupExpressionEvaluation() {
        return CorePopupExpressionEvaluation.createCorePopupExpressionEvaluationFromHandle(nativeGetValueAsPopupExpressionEvaluation(getHandle()));
    }

    public CorePopupField getValueAsPopupField() {
        return CorePopupField.createCorePopupFieldFromHandle(nativeGetValueAsPopupField(getHandle()));
    }

    public CorePopupMedia getValueAsPopupMedia() {
        return CorePopupMedia.createCorePopupMediaFromHandle(nativeGetValueAsPopupMedia(getHandle()));
    }

    public CorePopupRelatedFeaturesSortOrder getValueAsPopupRelatedFeaturesSortOrder() {
        return CorePopupRelatedFeaturesSortOrder.createCorePopupRelatedFeaturesSortOrderFromHandle(nativeGetValueAsPopupRelatedFeaturesSortOrder(getHandle()));
    }

    public CorePortal getValueAsPortal() {
        return CorePortal.createCorePortalFromHandle(nativeGetValueAsPortal(getHandle()));
    }

    public CorePortalItem getValueAsPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetValueAsPortalItem(getHandle()));
    }

    public CorePreplannedMapArea getValueAsPreplannedMapArea() {
        return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetValueAsPreplannedMapArea(getHandle()));
    }

    public CoreQueryParameters getValueAsQueryParameters() {
        return CoreQueryParameters.createCoreQueryParametersFromHandle(nativeGetValueAsQueryParameters(getHandle()));
    }

    public CoreRasterCell getValueAsRasterCell() {
        return CoreRasterCell.createCoreRasterCellFromHandle(nativeGetValueAsRasterCell(getHandle()));
    }

    public CoreRelatedFeatureQueryResult getValueAsRelatedFeatureQueryResult() {
        return CoreRelatedFeatureQueryResult.createCoreRelatedFeatureQueryResultFromHandle(nativeGetValueAsRelatedFeatureQueryResult(getHandle()));
    }

    /**
     * Returns the Type enum by mapping the native int with
     * CoreRelationshipConstraintViolationType.fromValue. This is the same type the matching
     * factory and setter accept.
     */
    public CoreRelationshipConstraintViolationType getValueAsRelationshipConstraintViolation() {
        return CoreRelationshipConstraintViolationType.fromValue(nativeGetValueAsRelationshipConstraintViolation(getHandle()));
    }

    public CoreRelationshipInfo getValueAsRelationshipInfo() {
        return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetValueAsRelationshipInfo(getHandle()));
    }

    public CoreRenderingRuleInfo getValueAsRenderingRuleInfo() {
        return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetValueAsRenderingRuleInfo(getHandle()));
    }

    public CoreRequestAttachment getValueAsRequestAttachment() {
        return CoreRequestAttachment.createCoreRequestAttachmentFromHandle(nativeGetValueAsRequestAttachment(getHandle()));
    }

    public CoreRestrictionAttribute getValueAsRestrictionAttribute() {
        return CoreRestrictionAttribute.createCoreRestrictionAttributeFromHandle(nativeGetValueAsRestrictionAttribute(getHandle()));
    }

    /**
     * Routes are read as CoreRoute wrappers, separate from any CoreRoute that was used to set the
     * value.
     */
    public CoreRoute getValueAsRoute() {
        return CoreRoute.createCoreRouteFromHandle(nativeGetValueAsRoute(getHandle()));
    }

    public CoreRouteParameters getValueAsRouteParameters() {
        return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetValueAsRouteParameters(getHandle()));
    }

    public CoreRouteResult getValueAsRouteResult() {
        return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetValueAsRouteResult(getHandle()));
    }

    public CoreScaleRangeDisplayFilter getValueAsScaleRangeDisplayFilter() {
        return CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(nativeGetValueAsScaleRangeDisplayFilter(getHandle()));
    }

    public CoreScene getValueAsScene() {
        return CoreScene.createCoreSceneFromHandle(nativeGetValueAsScene(getHandle()));
    }

    public CoreServiceAreaFacility getValueAsServiceAreaFacility() {
        return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(nativeGetValueAsServiceAreaFacility(getHandle()));
    }

    public CoreServiceAreaParameters getValueAsServiceAreaParameters() {
        return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(nativeGetValueAsServiceAreaParameters(getHandle()));
    }

    public CoreServiceAreaPolygon getValueAsServiceAreaPolygon() {
        return CoreServiceAreaPolygon.createCoreServiceAreaPolygonFromHandle(nativeGetValueAsServiceAreaPolygon(getHandle()));
    }

    public CoreServiceAreaPolyline getValueAsServiceAreaPolyline() {
        return CoreServiceAreaPolyline.createCoreServiceAreaPolylineFromHandle(nativeGetValueAsServiceAreaPolyline(getHandle()));
    }

    public CoreServiceAreaResult getValueAsServiceAreaResult() {
        return CoreServiceAreaResult.createCoreServiceAreaResultFromHandle(nativeGetValueAsServiceAreaResult(getHandle()));
    }

    public CoreServiceFeatureTable getValueAsServiceFeatureTable() {
        return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetValueAsServiceFeatureTable(getHandle()));
    }

    /**
     * Reads service version info through that type's own factory.
     */
    public CoreServiceVersionInfo getValueAsServiceVersionInfo() {
        return CoreServiceVersionInfo.createCoreServiceVersionInfoFromHandle(nativeGetValueAsServiceVersionInfo(getHandle()));
    }

    public CoreSnapSourceSettings getValueAsSnapSourceSettings() {
        return CoreSnapSourceSettings.createCoreSnapSourceSettingsFromHandle(nativeGetValueAsSnapSourceSettings(getHandle()));
    }

    /**
     * A spatial reference is returned as a CoreSpatialReference wrapper, not as a numeric
     * identifier.
     */
    public CoreSpatialReference getValueAsSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetValueAsSpatialReference(getHandle()));
    }

    public CoreStatisticDefinition getValueAsStatisticDefinition() {
        return CoreStatisticDefinition.createCoreStatisticDefinitionFromHandle(nativeGetValueAsStatisticDefinition(getHandle()));
    }

    public CoreStatisticRecord getValueAsStatisticRecord() {
        return CoreStatisticRecord.createCoreStatisticRecordFromHandle(nativeGetValueAsStatisticRecord(getHandle()));
    }

    public CoreStatisticsQueryParameters getValueAsStatisticsQueryParameters() {
        return CoreStatisticsQueryParameters.createCoreStatisticsQueryParametersFromHandle(nativeGetValueAsStatisticsQueryParameters(getHandle()));
    }

    public CoreStatisticsQueryResult getValueAsStatisticsQueryResult() {
        return CoreStatisticsQueryResult.createCoreStatisticsQueryResultFromHandle(nativeGetValueAsStatisticsQueryResult(getHandle()));
    }

    public CoreStop getValueAsStop() {
        return CoreStop.createCoreStopFromHandle(nativeGetValueAsStop(getHandle()));
    }

    /**
     * Decodes the UTF-8 bytes from native code; no value gives null.
     */
    public String getValueAsString() {
        String retVal = null;
        // The text arrives as a byte array instead of a String, so it is decoded here in Java.
        byte[] byteArray = nativeGetValueAsString(getHandle());
        // A null array is the only case left unconverted; an empty array decodes to the empty
        // string.
        if (byteArray != null) {
            try {
                // The charset is named explicitly so the result does not depend on the platform
                // default. For example, the two bytes 0xC3 0xA9 decode to the single character é,
                // where a single-byte default charset would give two characters.
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                // If it does, the checked exception is rethrown as an unchecked
                // ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code and the original
                // exception as its cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreSubtypeSublayer getValueAsSubtypeSublayer() {
        return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetValueAsSubtypeSublayer(getHandle()));
    }

    public CoreSuggestResult getValueAsSuggestResult() {
        return CoreSuggestResult.createCoreSuggestResultFromHandle(nativeGetValueAsSuggestResult(getHandle()));
    }

    /**
     * Symbols are read back through CoreSymbol.createFromHandle, which chooses the subtype.
     */
    public CoreSymbol getValueAsSymbol() {
        return CoreSymbol.createFromHandle(nativeGetValueAsSymbol(getHandle()));
    }

    public CoreSymbolLayer getValueAsSymbolLayer() {
        return CoreSymbolLayer.createFromHandle(nativeGetValueAsSymbolLayer(getHandle()));
    }

    public CoreSymbolStyle getValueAsSymbolStyle() {
        return CoreSymbolStyle.createFromHandle(nativeGetValueAsSymbolStyle(getHandle()));
    }

    public CoreSymbolStyleSearchParameters getValueAsSymbolStyleSearchParameters() {
        return CoreSymbolStyleSearchParameters.createCoreSymbolStyleSearchParametersFromHandle(nativeGetValueAsSymbolStyleSearchParameters(getHandle()));
    }

    public CoreSymbolStyleSearchResult getValueAsSymbolStyleSearchResult() {
        return CoreSymbolStyleSearchResult.createCoreSymbolStyleSearchResultFromHandle(nativeGetValueAsSymbolStyleSearchResult(getHandle()));
    }

    public CoreSyncGeodatabaseParameters getValueAsSyncGeodatabaseParameters() {
        return CoreSyncGeodatabaseParameters.createCoreSyncGeodatabaseParametersFromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle()));
    }

    public CoreSyncLayerOption getValueAsSyncLayerOption() {
        return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(nativeGetValueAsSyncLayerOption(getHandle()));
    }

    public CoreSyncLayerResult getValueAsSyncLayerResult() {
        return CoreSyncLayerResult.createCoreSyncLayerResultFromHandle(nativeGetValueAsSyncLayerResult(getHandle()));
    }

    public CoreTileCache getValueAsTileCache() {
        return CoreTileCache.createCoreTileCacheFromHandle(nativeGetValueAsTileCache(getHandle()));
    }

    /**
     * The tile image format comes back as an int code and is mapped with
     * CoreTileImageFormat.fromValue.
     */
    public CoreTileImageFormat getValueAsTileImageFormat() {
        return CoreTileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle()));
    }

    public CoreTimeOnly getValueAsTimeOnly() {
        return CoreTimeOnly.createCoreTimeOnlyFromHandle(nativeGetValueAsTimeOnly(getHandle()));
    }

    public CoreTimestampOffset getValueAsTimestampOffset() {
        return CoreTimestampOffset.createCoreTimestampOffsetFromHandle(nativeGetValueAsTimestampOffset(getHandle()));
    }

    public CoreTransportationNetworkDataset getValueAsTransportationNetworkDataset() {
        return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetValueAsTransportationNetworkDataset(getHandle()));
    }

    public CoreTravelMode getValueAsTravelMode() {
        return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetValueAsTravelMode(getHandle()));
    }

    /**
     * Unsigned 16-bit values from 0 to 65535 come back in an int, because a Java short stops at
     * 32767.
     */
    public int getValueAsUInt16() {
        return nativeGetValueAsUInt16(getHandle());
    }

    /**
     * An unsigned 32-bit value in a long. For example, 3000000000 is returned as that positive
     * number, where an int would read it as negative.
     */
    public long getValueAsUInt32() {
        return nativeGetValueAsUInt32(getHandle());
    }

    /**
     * A long is the widest Java primitive, so values of 2^63 and above come back with the sign bit
     * set. Long.toUnsignedString gives the unsigned reading; for example, -1L prints as
     * 18446744073709551615.
     */
    public long getValueAsUInt64() {
        return nativeGetValueAsUInt64(getHandle());
    }

    /**
     * Unsigned byte values from 0 to 255 are returned in a short, so 255 stays 255 instead of
     * wrapping to -1 as a byte would.
     */
    public short getValueAsUInt8() {
        return nativeGetValueAsUInt8(getHandle());
    }

    public CoreUniqueValue getValueAsUniqueValue() {
        return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeGetValueAsUniqueValue(getHandle()));
    }

    /**
     * Utility asset groups are read through their own factory from the returned handle.
     */
    public CoreUtilityAssetGroup getValueAsUtilityAssetGroup() {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetValueAsUtilityAssetGroup(getHandle()));
    }

    public CoreUtilityAssetType getValueAsUtilityAssetType() {
        return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetValueAsUtilityAssetType(getHandle()));
    }

    public CoreUtilityAssociation getValueAsUtilityAssociation() {
        return CoreUtilityAssociation.createCoreUtilityAssociationFromHandle(nativeGetValueAsUtilityAssociation(getHandle()));
    }

    public CoreUtilityCategory getValueAsUtilityCategory() {
        return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetValueAsUtilityCategory(getHandle()));
    }

    public CoreUtilityDomainNetwork getValueAsUtilityDomainNetwork() {
        return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetValueAsUtilityDomainNetwork(getHandle()));
    }

    public CoreUtilityElement getValueAsUtilityElement() {
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetValueAsUtilityElement(getHandle()));
    }

    public CoreUtilityFunctionTraceResult getValueAsUtilityFunctionTraceResult() {
        return CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(nativeGetValueAsUtilityFunctionTraceResult(getHandle()));
    }

    public CoreUtilityGeometryTraceResult getValueAsUtilityGeometryTraceResult() {
        return CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(nativeGetValueAsUtilityGeometryTraceResult(getHandle()));
    }

    public CoreUtilityNamedTraceConfiguration getValueAsUtilityNamedTraceConfiguration() {
        return CoreUtilityNamedTraceConfiguration.createCoreUtilityNamedTraceConfigurationFromHandle(nativeGetValueAsUtilityNamedTraceConfiguration(getHandle()));
    }

    /**
     * A utility network value is returned as a new CoreUtilityNetwork wrapper.
     */
    public CoreUtilityNetwork getValueAsUtilityNetwork() {
        return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetValueAsUtilityNetwork(getHandle()));
    }

    public CoreUtilityNetworkAttribute getValueAsUtilityNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetValueAsUtilityNetworkAttribute(getHandle()));
    }

    public CoreUtilityNetworkSource getValueAsUtilityNetworkSource() {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetValueAsUtilityNetworkSource(getHandle()));
    }

    public CoreUtilityNetworkState getValueAsUtilityNetworkState() {
        return CoreUtilityNetworkState.createCoreUtilityNetworkStateFromHandle(nativeGetValueAsUtilityNetworkState(getHandle()));
    }

    public CoreUtilityPropagator getValueAsUtilityPropagator() {
        return CoreUtilityPropagator.createCoreUtilityPropagatorFromHandle(nativeGetValueAsUtilityPropagator(getHandle()));
    }

    public CoreUtilityRule getValueAsUtilityRule() {
        return CoreUtilityRule.createCoreUtilityRuleFromHandle(nativeGetValueAsUtilityRule(getHandle()));
    }

    public CoreUtilityTerminal getValueAsUtilityTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetValueAsUtilityTerminal(getHandle()));
    }

    public CoreUtilityTerminalConfiguration getValueAsUtilityTerminalConfiguration() {
        return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(nativeGetValueAsUtilityTerminalConfiguration(getHandle()));
    }

    public CoreUtilityTerminalConfigurationPath getValueAsUtilityTerminalConfigurationPath() {
        return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetValueAsUtilityTerminalConfigurationPath(getHandle()));
    }

    public CoreUtilityTerminalPath getValueAsUtilityTerminalPath() {
        return CoreUtilityTerminalPath.createCoreUtilityTerminalPathFromHandle(nativeGetValueAsUtilityTerminalPath(getHandle()));
    }



    public CoreUtilityTier getValueAsUtilityTier() {
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetValueAsUtilityTier(getHandle()));
    }

    public CoreUtilityTierGroup getValueAsUtilityTierGroup() {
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

    /**
     * Trace results come back through CoreUtilityTraceResult.createFromHandle, which decides the
     * concrete class.
     */
    public CoreUtilityTraceResult getValueAsUtilityTraceResult() {
        return CoreUtilityTraceResult.createFromHandle(nativeGetValueAsUtilityTraceResult(getHandle()));
    }

    /**
     * An enum reader: the int from native code is mapped with
     * CoreUtilityTraceResultType.fromValue.
     */
    public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
        return CoreUtilityTraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle()));
    }

    /**
     * Returns a CoreVector wrapper, not a Java list.
     */
    public CoreVector getValueAsVector() {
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

    /**
     * The last of the typed readers. All of them pass this element's current handle, which is 0
     * after disposal.
     */
    public CoreWorldview getValueAsWorldview() {
        return CoreWorldview.createCoreWorldviewFromHandle(nativeGetValueAsWorldview(getHandle()));
    }

    /**
     * A native yes/no check on this element. Compare getObjectType, which reports a type code
     * instead.
     */
    public boolean isEmpty() {
        return nativeIsEmpty(getHandle());
    }

    /**
     * The setters overwrite the value of this existing element instead of building a new one. This
     * element's handle and the argument's handle, or 0 for null, go to the native setter. The
     * wrapper keeps its handle and ownership, and the argument keeps its own.
     */
    public void setValueFromAggregateField(CoreAggregateField value) {
        nativeSetValueFromAggregateField(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * A null argument becomes handle 0 before the native setter is called.
     */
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
     * Sets the value from a CoreArray wrapper's handle, not from a Java array.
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
     * An enum setter: getValue() supplies an int code. A null argument cannot be sent, because
     * getValue() is called on it directly, unlike the handle setters, which turn null into 0.
     */
    public void setValueFromBasemapStyleLanguageStrategy(CoreBasemapStyleLanguageStrategy value) {
        nativeSetValueFromBasemapStyleLanguageStrategy(getHandle(), value.getValue());
    }

    public void setValueFromBeaconInfo(CoreBeaconInfo value) {
        nativeSetValueFromBeaconInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromBookmark(CoreBookmark value) {
        nativeSetValueFromBookmark(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * A primitive setter: the boolean goes straight to native code along with this element's
     * handle.
     */
    public void setValueFromBool(boolean value) {
        nativeSetValueFromBool(getHandle(), value);
    }

    /**
     * The array declarator after the name is Java's older syntax for byte[] value. The array is
     * passed straight to native code, with no null check or copy on the Java side.
     */
    public void setValueFromBuffer(byte value[]) {
        nativeSetValueFromBuffer(getHandle(), value);
    }

    public void setValueFromClassBreak(CoreClassBreak value) {
        nativeSetValueFromClassBreak(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Any Java object is passed unchanged, with no handle extracted and no null check.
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

    public void setValueFromDateOnly(CoreDateOnly value) {
        nativeSetValueFromDateOnly(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDateTime(CoreDateTime value) {
        nativeSetValueFromDateTime(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void setValueFromDatumTransformation(CoreDatumTransformation value) {
        nativeSetValueFromDatumTransformation(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * The in-place counterpart of fromDictionary: the dictionary handle or 0 is written into this
     * element.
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

    /**
     * Takes the base feature type, so any CoreFeature subclass can be passed, and only its handle
     * is used.
     */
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
     * The float is passed unchanged, including NaN and the infinities.
     */
    public void setValueFromFloat32(float value) {
        nativeSetValueFromFloat32(getHandle(), value);
    }

    /**
     * The double is passed unchanged to the native setter.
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

    /**
     * Only the geometry's handle is sent; its Java subtype plays no part here.
     */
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



  /**
   * A signed 16-bit value; the whole short range is valid input.
   */
  public void setValueFromInt16(short value) {
    nativeSetValueFromInt16(getHandle(), value);
  }

  /**
   * A signed 32-bit value, passed unchanged.
   */
  public void setValueFromInt32(int value) {
    nativeSetValueFromInt32(getHandle(), value);
  }

  /**
   * A signed 64-bit value; like the int setters, this is data and not a handle.
   */
  public void setValueFromInt64(long value) {
    nativeSetValueFromInt64(getHandle(), value);
  }

  /**
   * A signed byte; for unsigned bytes above 127, setValueFromUInt8 takes a short.
   */
  public void setValueFromInt8(byte value) {
    nativeSetValueFromInt8(getHandle(), value);
  }

  public void setValueFromItemResourceCache(CoreItemResourceCache value) {
    nativeSetValueFromItemResourceCache(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * A job handle or 0 is written into this element.
   */
  public void setValueFromJob(CoreJob value) {
    nativeSetValueFromJob(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromJobMessage(CoreJobMessage value) {
    nativeSetValueFromJobMessage(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromKMLGeometry(CoreKMLGeometry value) {
    nativeSetValueFromKMLGeometry(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromKMLNode(CoreKMLNode value) {
    nativeSetValueFromKMLNode(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromKMLSchema(CoreKMLSchema value) {
    nativeSetValueFromKMLSchema(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromKMLSchemaData(CoreKMLSchemaData value) {
    nativeSetValueFromKMLSchemaData(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromKMLSimpleField(CoreKMLSimpleField value) {
    nativeSetValueFromKMLSimpleField(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromKMLTrack(CoreKMLTrack value) {
    nativeSetValueFromKMLTrack(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromKMLTrackElement(CoreKMLTrackElement value) {
    nativeSetValueFromKMLTrackElement(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLabelDefinition(CoreLabelDefinition value) {
    nativeSetValueFromLabelDefinition(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLabelStackSeparator(CoreLabelStackSeparator value) {
    nativeSetValueFromLabelStackSeparator(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLabelingInfo(CoreLabelingInfo value) {
    nativeSetValueFromLabelingInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * Layers of any subtype are accepted, and only the handle is used.
   */
  public void setValueFromLayer(CoreLayer value) {
    nativeSetValueFromLayer(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLegendInfo(CoreLegendInfo value) {
    nativeSetValueFromLegendInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLevelOfDetail(CoreLevelOfDetail value) {
    nativeSetValueFromLevelOfDetail(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLicenseInfo(CoreLicenseInfo value) {
    nativeSetValueFromLicenseInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLocation(CoreLocation value) {
    nativeSetValueFromLocation(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromLocatorAttribute(CoreLocatorAttribute value) {
    nativeSetValueFromLocatorAttribute(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * Writes the map's handle, or 0 for null, into this element.
   */
  public void setValueFromMap(CoreMap value) {
    nativeSetValueFromMap(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * An enum setter with no null guard: value.getValue() is called directly.
   */
  public void setValueFromMapServiceImageFormat(CoreMapServiceImageFormat value) {
    nativeSetValueFromMapServiceImageFormat(getHandle(), value.getValue());
  }

  public void setValueFromNMEASatelliteInfo(CoreNMEASatelliteInfo value) {
    nativeSetValueFromNMEASatelliteInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOGCFeatureCollectionInfo(CoreOGCFeatureCollectionInfo value) {
    nativeSetValueFromOGCFeatureCollectionInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOGCFeatureCollectionTable(CoreOGCFeatureCollectionTable value) {
    nativeSetValueFromOGCFeatureCollectionTable(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOfflineCapability(CoreOfflineCapability value) {
    nativeSetValueFromOfflineCapability(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOfflineMapCapabilities(CoreOfflineMapCapabilities value) {
    nativeSetValueFromOfflineMapCapabilities(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOfflineMapParametersKey(CoreOfflineMapParametersKey value) {
    nativeSetValueFromOfflineMapParametersKey(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult value) {
    nativeSetValueFromOfflineMapSyncLayerResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOfflineMapSyncParameters(CoreOfflineMapSyncParameters value) {
    nativeSetValueFromOfflineMapSyncParameters(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo value) {
    nativeSetValueFromOfflineMapUpdatesInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromOrderBy(CoreOrderBy value) {
    nativeSetValueFromOrderBy(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPointBarrier(CorePointBarrier value) {
    nativeSetValueFromPointBarrier(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPolygonBarrier(CorePolygonBarrier value) {
    nativeSetValueFromPolygonBarrier(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPolylineBarrier(CorePolylineBarrier value) {
    nativeSetValueFromPolylineBarrier(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopup(CorePopup value) {
    nativeSetValueFromPopup(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopupAttachment(CorePopupAttachment value) {
    nativeSetValueFromPopupAttachment(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopupElement(CorePopupElement value) {
    nativeSetValueFromPopupElement(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopupExpression(CorePopupExpression value) {
    nativeSetValueFromPopupExpression(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopupExpressionEvaluation(CorePopupExpressionEvaluation value) {
    nativeSetValueFromPopupExpressionEvaluation(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopupField(CorePopupField value) {
    nativeSetValueFromPopupField(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopupMedia(CorePopupMedia value) {
    nativeSetValueFromPopupMedia(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder value) {
    nativeSetValueFromPopupRelatedFeaturesSortOrder(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * A portal's handle or 0 is sent along with this element's handle.
   */
  public void setValueFromPortal(CorePortal value) {
    nativeSetValueFromPortal(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPortalItem(CorePortalItem value) {
    nativeSetValueFromPortalItem(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromPreplannedMapArea(CorePreplannedMapArea value) {
    nativeSetValueFromPreplannedMapArea(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromQueryParameters(CoreQueryParameters value) {
    nativeSetValueFromQueryParameters(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromRasterCell(CoreRasterCell value) {
    nativeSetValueFromRasterCell(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult value) {
    nativeSetValueFromRelatedFeatureQueryResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * Takes the Type enum and sends its int code; a null argument is not guarded.
   */
  public void setValueFromRelationshipConstraintViolation(CoreRelationshipConstraintViolationType value) {
    nativeSetValueFromRelationshipConstraintViolation(getHandle(), value.getValue());
  }

  public void setValueFromRelationshipInfo(CoreRelationshipInfo value) {
    nativeSetValueFromRelationshipInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromRequestAttachment(CoreRequestAttachment value) {
    nativeSetValueFromRequestAttachment(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromRestrictionAttribute(CoreRestrictionAttribute value) {
    nativeSetValueFromRestrictionAttribute(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromRoute(CoreRoute value) {
    nativeSetValueFromRoute(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromRouteParameters(CoreRouteParameters value) {
    nativeSetValueFromRouteParameters(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromRouteResult(CoreRouteResult value) {
    nativeSetValueFromRouteResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter value) {
    nativeSetValueFromScaleRangeDisplayFilter(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromScene(CoreScene value) {
    nativeSetValueFromScene(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromServiceAreaFacility(CoreServiceAreaFacility value) {
    nativeSetValueFromServiceAreaFacility(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromServiceAreaParameters(CoreServiceAreaParameters value) {
    nativeSetValueFromServiceAreaParameters(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromServiceAreaPolygon(CoreServiceAreaPolygon value) {
    nativeSetValueFromServiceAreaPolygon(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromServiceAreaPolyline(CoreServiceAreaPolyline value) {
    nativeSetValueFromServiceAreaPolyline(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromServiceAreaResult(CoreServiceAreaResult value) {
    nativeSetValueFromServiceAreaResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromServiceFeatureTable(CoreServiceFeatureTable value) {
    nativeSetValueFromServiceFeatureTable(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromServiceGeodatabase(CoreServiceGeodatabase value) {
    nativeSetValueFromServiceGeodatabase(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSnapSourceSettings(CoreSnapSourceSettings value) {
    nativeSetValueFromSnapSourceSettings(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromStatisticDefinition(CoreStatisticDefinition value) {
    nativeSetValueFromStatisticDefinition(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromStatisticRecord(CoreStatisticRecord value) {
    nativeSetValueFromStatisticRecord(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromStatisticsQueryParameters(CoreStatisticsQueryParameters value) {
    nativeSetValueFromStatisticsQueryParameters(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromStatisticsQueryResult(CoreStatisticsQueryResult value) {
    nativeSetValueFromStatisticsQueryResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromStop(CoreStop value) {
    nativeSetValueFromStop(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * The String goes directly to native code, while getValueAsString decodes bytes on the way back.
   */
  public void setValueFromString(String value) {
    nativeSetValueFromString(getHandle(), value);
  }

  public void setValueFromSubtypeSublayer(CoreSubtypeSublayer value) {
    nativeSetValueFromSubtypeSublayer(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSuggestResult(CoreSuggestResult value) {
    nativeSetValueFromSuggestResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSymbol(CoreSymbol value) {
    nativeSetValueFromSymbol(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSymbolLayer(CoreSymbolLayer value) {
    nativeSetValueFromSymbolLayer(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSymbolStyle(CoreSymbolStyle value) {
    nativeSetValueFromSymbolStyle(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters value) {
    nativeSetValueFromSymbolStyleSearchParameters(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSymbolStyleSearchResult(CoreSymbolStyleSearchResult value) {
    nativeSetValueFromSymbolStyleSearchResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters value) {
    nativeSetValueFromSyncGeodatabaseParameters(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSyncLayerOption(CoreSyncLayerOption value) {
    nativeSetValueFromSyncLayerOption(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromSyncLayerResult(CoreSyncLayerResult value) {
    nativeSetValueFromSyncLayerResult(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromTileCache(CoreTileCache value) {
    nativeSetValueFromTileCache(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * Sends the tile image format's int code; the argument must not be null.
   */
  public void setValueFromTileImageFormat(CoreTileImageFormat value) {
    nativeSetValueFromTileImageFormat(getHandle(), value.getValue());
  }

  public void setValueFromTimeOnly(CoreTimeOnly value) {
    nativeSetValueFromTimeOnly(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromTimestampOffset(CoreTimestampOffset value) {
    nativeSetValueFromTimestampOffset(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromTrackingStatus(CoreTrackingStatus value) {
    nativeSetValueFromTrackingStatus(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromTransportationNetworkDataset(CoreTransportationNetworkDataset value) {
    nativeSetValueFromTransportationNetworkDataset(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * A travel mode handle or 0 is written into this element.
   */
  public void setValueFromTravelMode(CoreTravelMode value) {
    nativeSetValueFromTravelMode(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * Unsigned 16-bit values go in an int, so 40000 is passed intact; the range is not checked in
   * Java.
   */
  public void setValueFromUInt16(int value) {
    nativeSetValueFromUInt16(getHandle(), value);
  }

  /**
   * Unsigned 32-bit values go in a long; values outside 0 to 4294967295 are not rejected in Java.
   */
  public void setValueFromUInt32(long value) {
    nativeSetValueFromUInt32(getHandle(), value);
  }

  /**
   * A long carries the unsigned 64-bit bit pattern, so, for example, -1L stands for 2^64 - 1.
   */
  public void setValueFromUInt64(long value) {
    nativeSetValueFromUInt64(getHandle(), value);
  }

  /**
   * Unsigned 8-bit values go in a short, so 255 is passed as 255.
   */
  public void setValueFromUInt8(short value) {
    nativeSetValueFromUInt8(getHandle(), value);
  }

  public void setValueFromUniqueValue(CoreUniqueValue value) {
    nativeSetValueFromUniqueValue(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromUtilityAssetType(CoreUtilityAssetType value) {
    nativeSetValueFromUtilityAssetType(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromUtilityCategory(CoreUtilityCategory value) {
    nativeSetValueFromUtilityCategory(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromUtilityElement(CoreUtilityElement value) {
    nativeSetValueFromUtilityElement(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromUtilityNetwork(CoreUtilityNetwork value) {
    nativeSetValueFromUtilityNetwork(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromUtilityPropagator(CoreUtilityPropagator value) {
    nativeSetValueFromUtilityPropagator(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromUtilityTraceFunction(CoreUtilityTraceFunction value) {
    nativeSetValueFromUtilityTraceFunction(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier value) {
    nativeSetValueFromUtilityTraceFunctionBarrier(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * Sends the trace result type's int code, with no null guard.
   */
  public void setValueFromUtilityTraceResultType(CoreUtilityTraceResultType value) {
    nativeSetValueFromUtilityTraceResultType(getHandle(), value.getValue());
  }

  public void setValueFromVector(CoreVector value) {
    nativeSetValueFromVector(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromVectorMarkerSymbolElement(CoreVectorMarkerSymbolElement value) {
    nativeSetValueFromVectorMarkerSymbolElement(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromVectorTileCache(CoreVectorTileCache value) {
    nativeSetValueFromVectorTileCache(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWFSFeatureTable(CoreWFSFeatureTable value) {
    nativeSetValueFromWFSFeatureTable(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWFSLayerInfo(CoreWFSLayerInfo value) {
    nativeSetValueFromWFSLayerInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWMSFeature(CoreWMSFeature value) {
    nativeSetValueFromWMSFeature(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWMSLayerInfo(CoreWMSLayerInfo value) {
    nativeSetValueFromWMSLayerInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWMSSublayer(CoreWMSSublayer value) {
    nativeSetValueFromWMSSublayer(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWMTSLayerInfo(CoreWMTSLayerInfo value) {
    nativeSetValueFromWMTSLayerInfo(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWMTSTileMatrix(CoreWMTSTileMatrix value) {
    nativeSetValueFromWMTSTileMatrix(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWMTSTileMatrixSet(CoreWMTSTileMatrixSet value) {
    nativeSetValueFromWMTSTileMatrixSet(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromWifiReading(CoreWifiReading value) {
    nativeSetValueFromWifiReading(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * The last setter. After dispose it passes handle 0 as the target, like every other method here.
   */
  public void setValueFromWorldview(CoreWorldview value) {
    nativeSetValueFromWorldview(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * A safety net for elements that are never disposed explicitly. It delegates to disposeInner, so
   * it shares the once-only guard with dispose.
   */
  @Override
  protected void finalize() throws Throwable {
    // disposeInner acts only on its first call through mDisposed. If dispose already ran, this
    // does nothing more; if it never ran, this is where the native element is destroyed.
    try {
      disposeInner();
    } catch (Exception ex) {
      // Only Exception is caught, so an Error still propagates after the finally block. The
      // message is printed because the JVM otherwise ignores an exception thrown from a finalizer.
      System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + ex.getMessage());
      // The stack trace also goes to standard error, since nothing else records a failure during
      // finalization.
      ex.printStackTrace();
    } finally {
      // Runs whether or not disposal failed, so the superclass finalization step is always
      // reached.
      super.finalize();
    }
  }

  /**
   * Only assigns the field: the previous handle is not destroyed and mDisposed is not checked.
   * Code that replaces a live handle must destroy the old one first, as
   * createCoreElementFromHandle does.
   */
  protected void setHandle(long handle) {
    // After disposal this is called with 0, and that is what every later getHandle returns.
    mHandle = handle;
  }

  /**
   * Releases the native element now instead of waiting for garbage collection. Calling it again,
   * or the finalizer running later, has no further effect, because disposeInner acts only on its
   * first call; afterwards the element holds handle 0.
   */
  public void dispose() {
    disposeInner();
  }

  // Destroys the native object at most once, then clears the handle.
  private void disposeInner() {
    // compareAndSet changes the flag from false to true for exactly one caller. When dispose on
    // one thread races the finalizer or another dispose, only that caller reaches nativeDestroy,
    // and the others return at once.
    if (mDisposed.compareAndSet(false, true)) {
      // If nativeCreate had returned 0, there is nothing to destroy, so the native call is
      // skipped.
      if (getHandle() != 0) {
        // Only the first disposeInner call can reach this line, so each handle is destroyed once.
        nativeDestroy(getHandle());
      }
      // Zeroing the field makes getHandle return 0 from now on, so later calls on this wrapper
      // pass 0 instead of the destroyed handle.
      setHandle(0);
    }
  }

  /**
   * Takes the element handle; its only caller is clear.
   */
  private static native void nativeClear(long handle);

  /**
   * Returns the handle of a new native element. Its only caller is the public constructor,
   * including the construction that createCoreElementFromHandle does.
   */
  private static native long nativeCreate();

  /**
   * The only protected native here; all the others are private, so subclasses and same-package
   * code can reach this one. In this class it is called from disposeInner and
   * createCoreElementFromHandle.
   */
  protected static native void nativeDestroy(long handle);

  /**
   * Receives the two handles to compare. equals passes 0 as the second handle when its argument is
   * null.
   */
  private static native boolean nativeEquals(long handle, long handle1);

  /**
   * A handle-in, handle-out factory: the argument is another wrapper's handle or 0, and the return
   * value is a new element handle that createCoreElementFromHandle adopts. Its only caller is
   * fromAggregateField.
   */
  private static native long nativeFromAggregateField(long value);

  private static native long nativeFromAggregateGeoElement(long value);

  private static native long nativeFromAggregationFeatureReduction(long value);

  private static native long nativeFromAnalysis(long value);

  private static native long nativeFromAnalysisOverlay(long value);

  private static native long nativeFromAnnotationSublayer(long value);

  private static native long nativeFromArcGISFeatureTable(long value);

  private static native long nativeFromArcGISSublayer(long value);

  private static native long nativeFromArcadeEvaluationResult(long value);



  /**
   * Its only caller is fromArray, which passes a CoreArray handle, not a Java array.
   */
  private static native long nativeFromArray(long nativeHandle);

  private static native long nativeFromAttachment(long nativeHandle);

  private static native long nativeFromAttributeParameterValue(long nativeHandle);

  private static native long nativeFromBasemapStyleInfo(long nativeHandle);

  private static native long nativeFromBasemapStyleLanguageInfo(long nativeHandle);

  /**
   * Takes the enum's int code from getValue(), not a handle; its only caller is
   * fromBasemapStyleLanguageStrategy.
   */
  private static native long nativeFromBasemapStyleLanguageStrategy(int basemapStyleLanguageStrategy);

  private static native long nativeFromBeaconInfo(long nativeHandle);

  private static native long nativeFromBookmark(long nativeHandle);

  /**
   * Takes the Java boolean directly; its only caller is fromBool.
   */
  private static native long nativeFromBool(boolean bool);

  /**
   * Takes the Java byte array as fromBuffer received it, null included.
   */
  private static native long nativeFromBuffer(byte[] bytes);

  private static native long nativeFromClassBreak(long nativeHandle);

  /**
   * Takes an arbitrary Java object, as fromClientReference passes it.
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
   * Takes the float value itself; its only caller is fromFloat32.
   */
  private static native long nativeFromFloat32(float float32);

  /**
   * Takes the double value itself; its only caller is fromFloat64.
   */
  private static native long nativeFromFloat64(double float64);

  private static native long nativeFromFloorFacility(long nativeHandle);

  private static native long nativeFromFloorLevel(long nativeHandle);

  private static native long nativeFromFloorSite(long nativeHandle);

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
   * Takes the signed 16-bit value as a short.
   */
  private static native long nativeFromInt16(short int16);

  private static native long nativeFromInt32(int int32);

  /**
   * Here the long is a value, not a handle; its only caller is fromInt64.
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

  /**
   * Takes the image format's int code; its only caller is fromMapServiceImageFormat.
   */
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

  /**
   * The int is the code from CoreRelationshipConstraintViolationType.getValue(), passed by
   * fromRelationshipConstraintViolation.
   */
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
   * Takes the Java String unchanged; its only caller is fromString.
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
   * Takes the tile image format's int code, as fromTileImageFormat passes it.
   */
  private static native long nativeFromTileImageFormat(int tileImageFormat);

  private static native long nativeFromTimeOnly(long nativeHandle);

  private static native long nativeFromTimestampOffset(long nativeHandle);

  private static native long nativeFromTrackingStatus(long nativeHandle);

  private static native long nativeFromTransportationNetworkDataset(long nativeHandle);

  private static native long nativeFromTravelMode(long nativeHandle);

  /**
   * Unsigned 16-bit input carried in an int, as fromUInt16 passes it.
   */
  private static native long nativeFromUInt16(int uInt16);

  /**
   * Unsigned 32-bit input carried in a long; not a handle despite the type.
   */
  private static native long nativeFromUInt32(long uInt32);

  /**
   * Unsigned 64-bit input as a long bit pattern, so negative Java values stand for values of 2^63
   * and above.
   */
  private static native long nativeFromUInt64(long uInt64);

  /**
   * Unsigned 8-bit input carried in a short.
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

  /**
   * Takes the trace result type's int code, as fromUtilityTraceResultType passes it.
   */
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
   * Returns the int type code that getObjectType maps with CoreElementType.fromValue.
   */
  private static native int nativeGetObjectType(long nativeHandle);

  /**
   * The getter natives take this element's handle and return a primitive, a byte array, an int
   * enum code, or a handle for the matching wrapper factory; the Java return type shows which.
   * This one's only caller is getValueAsAggregateField.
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

  private static native int nativeGetValueAsBasemapStyleLanguageStrategy(long nativeHandle);

  private static native long nativeGetValueAsBeaconInfo(long nativeHandle);

  private static native long nativeGetValueAsBookmark(long nativeHandle);

  /**
   * Returns the boolean directly to getValueAsBool.
   */
  private static native boolean nativeGetValueAsBool(long nativeHandle);

  /**
   * Returns the byte array that getValueAsBuffer passes on unchanged.
   */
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

  private static native long nativeGetValueAsFeatureTableEditResult(long nativeHandle);

  private static native long nativeGetValueAsFeatureTemplate(long nativeHandle);

  private static native long nativeGetValueAsFeatureType(long nativeHandle);

  private static native long nativeGetValueAsField(long nativeHandle);

  private static native long nativeGetValueAsFieldDescription(long nativeHandle);

  private static native long nativeGetValueAsFieldGroup(long nativeHandle);

  /**
   * Returns a Java float that getValueAsFloat32 passes on without widening.
   */
  private static native float nativeGetValueAsFloat32(long nativeHandle);

  /**
   * Returns the double that getValueAsFloat64 passes on.
   */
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
   * Returns the signed 16-bit value as a short.
   */
  private static native short nativeGetValueAsInt16(long nativeHandle);

  private static native int nativeGetValueAsInt32(long nativeHandle);

  private static native long nativeGetValueAsInt64(long nativeHandle);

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
   * Returns an int code that getValueAsLicenseStatus maps with CoreLicenseStatus.fromValue.
   */
  private static native int nativeGetValueAsLicenseStatus(long nativeHandle);

  private static native long nativeGetValueAsLocalFeatureEdit(long nativeHandle);

  private static native long nativeGetValueAsLocalFeatureEditsResult(long nativeHandle);

  private static native long nativeGetValueAsLocation(long nativeHandle);

  private static native long nativeGetValueAsLocatorAttribute(long nativeHandle);

  private static native long nativeGetValueAsMap(long nativeHandle);

  /**
   * Returns an int code that getValueAsMapServiceImageFormat maps to an enum constant.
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

  /**
   * Its only caller is getValueAsRelatedFeatureQueryResult, which wraps the returned handle.
   */
  private static native long nativeGetValueAsRelatedFeatureQueryResult(long nativeHandle);



  /**
   * Backs isEmpty; it receives this element's current handle, 0 after disposal.
   */
  private static native boolean nativeIsEmpty(long handle);

  /**
   * Returns unsigned 8-bit values in a short, so 0 to 255 fit.
   */
  private static native short nativeGetValueAsUInt8(long handle);

  /**
   * Returns unsigned 16-bit values in an int, so 0 to 65535 fit.
   */
  private static native int nativeGetValueAsUInt16(long handle);

  /**
   * Returns unsigned 32-bit values in a long, so 0 to 4294967295 fit.
   */
  private static native long nativeGetValueAsUInt32(long handle);

  /**
   * Returns the unsigned 64-bit bit pattern as a long.
   */
  private static native long nativeGetValueAsUInt64(long handle);

  /**
   * Returns raw bytes, not a String; getValueAsString decodes them as UTF-8 and maps null to null.
   */
  private static native byte[] nativeGetValueAsString(long handle);

  /**
   * Takes a Java String directly, so the write path does no encoding in Java, unlike the
   * byte-based read path.
   */
  private static native void nativeSetValueFromString(long handle, String val);

  /**
   * Receives the byte array from setValueFromBuffer without a null check or copy on the Java side.
   */
  private static native void nativeSetValueFromBuffer(long handle, byte[] val);

  /**
   * Its only caller is setValueFromDateTime, which passes the CoreDateTime handle or 0.
   */
  private static native void nativeSetValueFromDateTime(long handle, long pointer);

  private static native void nativeSetValueFromDateOnly(long handle, long pointer);

  private static native void nativeSetValueFromTimeOnly(long handle, long pointer);

  private static native long nativeGetValueAsTimeOnly(long handle);

  /**
   * Receives any Java object from setValueFromClientReference unchanged.
   */
  private static native void nativeSetValueFromClientReference(long handle, Object val);

  /**
   * Unsigned 8-bit input carried in a short.
   */
  private static native void nativeSetValueFromUInt8(long handle, short val);

  /**
   * Signed byte input, from -128 to 127.
   */
  private static native void nativeSetValueFromInt8(long handle, byte val);

  /**
   * Takes the boolean as given by setValueFromBool.
   */
  private static native void nativeSetValueFromBool(long handle, boolean val);

  private static native void nativeSetValueFromInt16(long handle, short val);

  /**
   * Unsigned 16-bit input carried in an int.
   */
  private static native void nativeSetValueFromUInt16(long handle, int val);

  private static native void nativeSetValueFromFloat32(long handle, float val);

  private static native void nativeSetValueFromGeometry(long handle, long pointer);

  private static native void nativeSetValueFromGUID(long handle, long pointer);

  /**
   * Despite the parameter name, setValueFromArray passes the handle of a CoreArray wrapper, or 0,
   * not a Java array.
   */
  private static native void nativeSetValueFromArray(long handle, long javaArrayHandle);

  /**
   * Despite the parameter name, setValueFromDictionary passes a CoreDictionary wrapper's handle or
   * 0.
   */
  private static native void nativeSetValueFromDictionary(long handle, long javaDictionaryHandle);

  private static native void nativeSetValueFromInt32(long handle, int val);

  /**
   * Unsigned 32-bit input in a long; the second argument is a value, not a handle.
   */
  private static native void nativeSetValueFromUInt32(long handle, long val);

  private static native void nativeSetValueFromInt64(long handle, long val);

  /**
   * Unsigned 64-bit input as a long bit pattern.
   */
  private static native void nativeSetValueFromUInt64(long handle, long val);

  private static native void nativeSetValueFromFloat64(long handle, double val);

  /**
   * Returns the int code that getValueAsRelationshipConstraintViolation maps to the Type enum.
   */
  private static native int nativeGetValueAsRelationshipConstraintViolation(long handle);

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
   * Returns the int code for getValueAsTileImageFormat to map.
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
   * Returns the int code that getValueAsUtilityTraceResultType maps with fromValue.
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

  /**
   * The last getter native; its only caller is getValueAsWorldview.
   */
  private static native long nativeGetValueAsWorldview(long handle);

  /**
   * The setter natives take the target element's handle first and the value second. For wrapper
   * values, the second argument is the other object's handle or 0, as passed by the matching
   * setValueFrom method. These declarations are not in the same order as the Java setters, so look
   * them up by name, not by position.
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
   * Takes the enum's int code as its second argument, not a handle.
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
   * The second argument is the int code from CoreMapServiceImageFormat.getValue().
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

  /**
   * The int parameter named pointer receives the enum code from getValue() in
   * setValueFromRelationshipConstraintViolation, not a handle.
   */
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
   * Takes the tile image format's int code from setValueFromTileImageFormat.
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
   * Takes the trace result type's int code from setValueFromUtilityTraceResultType.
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

  /**
   * Its only caller is setValueFromWFSLayerInfo, which passes the layer info handle or 0.
   */
  private static native void nativeSetValueFromWFSLayerInfo(long handle, long pointer);
}
