package com.esri.arcgisruntime.internal.jni;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java-side owner of one native object, referred to by the raw handle in mHandle; a handle of 0
 * means there is no native object to act on.
 */
public class CoreElement {

  /**
   * Holds the native handle; disposeInner sets it to 0 once the object is released.
   */
  protected long mHandle;

  /**
   * Guards release so nativeDestroy runs at most once, even when dispose() and the finalizer run
   * on different threads. The flag is never reset, so the release body runs once for the whole
   * life of this object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public void setValueFromInt16(short value) {
    nativeSetValueFromInt16(getHandle(), value);
  }

  public void setValueFromInt32(int value) {
    nativeSetValueFromInt32(getHandle(), value);
  }

  public void setValueFromInt64(long value) {
    nativeSetValueFromInt64(getHandle(), value);
  }

  /**
   * byte is Java's signed 8-bit type, so the value range is -128 to 127.
   */
  public void setValueFromInt8(byte value) {
    nativeSetValueFromInt8(getHandle(), value);
  }

  public void setValueFromItemResourceCache(CoreItemResourceCache value) {
    // A null argument is sent to native code as handle 0, the same value that marks "no object".
    // All the setters that take a wrapper object follow this pattern.
    nativeSetValueFromItemResourceCache(getHandle(), (value != null) ? value.getHandle() : 0);
  }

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

  public void setValueFromMap(CoreMap value) {
    nativeSetValueFromMap(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public void setValueFromMapServiceImageFormat(CoreMapServiceImageFormat value) {
    // Unlike the object setters, there is no null check here. A null value throws
    // NullPointerException before the native call, so callers must pass an enum constant. Only its
    // integer value from getValue() crosses to native code.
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

  public void setValueFromRelationshipConstraintViolation(CoreRelationshipConstraintViolationType value) {
    // The argument must not be null, as with the other enum setters; getValue() supplies the
    // integer passed to native code.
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

  public void setValueFromTileImageFormat(CoreTileImageFormat value) {
    // The argument must not be null; getValue() on null throws before
    // nativeSetValueFromTileImageFormat is reached.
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

  public void setValueFromTravelMode(CoreTravelMode value) {
    nativeSetValueFromTravelMode(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  /**
   * An int holds the whole unsigned 16-bit range 0 to 65535. For example, 40000 does not fit in a
   * short.
   */
  public void setValueFromUInt16(int value) {
    nativeSetValueFromUInt16(getHandle(), value);
  }

  /**
   * A long holds the whole unsigned 32-bit range 0 to 4294967295. For example, 3000000000 would
   * overflow an int.
   */
  public void setValueFromUInt32(long value) {
    nativeSetValueFromUInt32(getHandle(), value);
  }

  /**
   * long has the same 64 bits as the unsigned target, so values above Long.MAX_VALUE can only be
   * passed as negative longs with the same bit pattern. For example, 2^64 - 1 is passed as -1L.
   */
  public void setValueFromUInt64(long value) {
    nativeSetValueFromUInt64(getHandle(), value);
  }

  /**
   * A short is used so unsigned values 128 to 255 stay positive. For example, 200 passed as a byte
   * would become -56.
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

  public void setValueFromUtilityTraceResultType(CoreUtilityTraceResultType value) {
    // The argument must not be null; only the enum's integer value is passed on.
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

  public void setValueFromWorldview(CoreWorldview value) {
    nativeSetValueFromWorldview(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  @Override
  protected void finalize() throws Throwable {
    // Exceptions thrown out of finalize are discarded by the JVM, so this catch and the print
    // below are the only trace left of a failed release.
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      // In finally so the superclass finalizer still runs when disposeInner throws. Only Exception
      // is caught; an Error still propagates after this block.
      super.finalize();
    }
  }

  /**
   * Stores the handle as given. It does not release a handle that was stored before.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Releases the native object now instead of waiting for finalization. Calling it more than once,
   * or before the finalizer runs, is harmless because of the mDisposed guard.
   */
  public void dispose() {
    disposeInner();
  }

  // Destroys the native object at most once, then clears the handle.
  private void disposeInner() {
    // compareAndSet lets exactly one caller win. A second dispose(), or a finalizer running after
    // an explicit dispose(), finds the flag already true and does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // A handle of 0 has no native object behind it, so nativeDestroy is skipped rather than
      // given 0.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Runs even when the handle was already 0, so after release the stored handle is always 0.
      setHandle(0);
    }
  }

  private static native void nativeClear(long handle);

  private static native long nativeCreate();

  /**
   * Static and handle-based, so it can be called with only a raw handle and no live wrapper
   * instance.
   */
  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long handle1);

  private static native long nativeFromAggregateField(long value);

  private static native long nativeFromAggregateGeoElement(long value);

  private static native long nativeFromAggregationFeatureReduction(long value);

  private static native long nativeFromAnalysis(long value);

  private static native long nativeFromAnalysisOverlay(long value);

  private static native long nativeFromAnnotationSublayer(long value);

  private static native long nativeFromArcGISFeatureTable(long value);

  private static native long nativeFromArcGISSublayer(long value);

  private static native long nativeFromArcadeEvaluationResult(long value);
}
