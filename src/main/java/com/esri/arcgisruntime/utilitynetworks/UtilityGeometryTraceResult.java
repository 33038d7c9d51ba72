package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;

/**
 * A trace result that stores the geometry outputs of a trace.
 */
public final class UtilityGeometryTraceResult extends UtilityTraceResult {

  /**
   * Typed copy of the same core object handed to the superclass, so getInternal can return the
   * narrower type without a cast.
   */
  private final CoreUtilityGeometryTraceResult mCoreUtilityGeometryTraceResult;

  private Multipoint mMultipoint;
  private Polygon mPolygon;
  private Polyline mPolyline;

  /**
   * A null core object gives null rather than an exception.
   */
  public static UtilityGeometryTraceResult createFromInternal(
      CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    if (coreUtilityGeometryTraceResult != null) {
      return new UtilityGeometryTraceResult(coreUtilityGeometryTraceResult);
    }
    return null;
  }

  private UtilityGeometryTraceResult(
      CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    super(coreUtilityGeometryTraceResult);
    mCoreUtilityGeometryTraceResult = coreUtilityGeometryTraceResult;
  }

  @Override
  public CoreUtilityGeometryTraceResult getInternal() {
    return mCoreUtilityGeometryTraceResult;
  }

  /**
   * The multipoint portion of the trace.
   *
   * @return the multipoint portion of the trace
   */
  public Multipoint getMultipoint() {
    // Built on first call and reused after. If the wrapper comes back null it is not kept, so the
    // core is asked again next time.
    if (mMultipoint == null) {
      mMultipoint = Multipoint.createFromInternal(mCoreUtilityGeometryTraceResult.getMultipoint());
    }
    return mMultipoint;
  }

  /**
   * The polygon portion of the trace.
   *
   * @return the polygon portion of the trace
   */
  public Polygon getPolygon() {
    if (mPolygon == null) {
      mPolygon = Polygon.createFromInternal(mCoreUtilityGeometryTraceResult.getPolygon());
    }
    return mPolygon;
  }

  /**
   * The polyline portion of the trace.
   *
   * @return the polyline portion of the trace
   */
  public Polyline getPolyline() {
    if (mPolyline == null) {
      mPolyline = Polyline.createFromInternal(mCoreUtilityGeometryTraceResult.getPolyline());
    }
    return mPolyline;
  }
}
