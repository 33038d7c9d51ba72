/*
 * Wraps a native feature collection table. Its four constructors build it from fields, geometry
 * type and spatial reference (optionally with z and m flags), from a feature set, or from geo
 * elements plus fields. The remaining methods forward the handle to native code for layer info,
 * the renderer, the title, per-feature symbol overrides and iteration, wrapping any returned
 * handle in a new wrapper. Titles come back as UTF-8 bytes and are decoded in Java.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFeatureCollectionTable extends CoreFeatureTable implements
    CoreFeatureSet {

  /**
   * Returns null for handle 0, and otherwise adopts the handle after destroying any handle the
   * private constructor left behind.
   */
  public static CoreFeatureCollectionTable createCoreFeatureCollectionTableFromHandle(
      long handle) {
    CoreFeatureCollectionTable result = null;
    if (handle != 0) {
      result = new CoreFeatureCollectionTable();
      if (result.mHandle != 0) {
        CoreFeatureCollectionTable.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreFeatureCollectionTable() {
  }

  /**
   * Null fields or spatial_ref become handle 0, but geometry_type is dereferenced through
   * getValue, so a null value throws NullPointerException before native code runs.
   */
  public CoreFeatureCollectionTable(CoreVector fields,
      CoreGeometryType geometry_type, CoreSpatialReference spatial_ref) {
    setHandle(CoreFeatureCollectionTable.nativeCreateWith(
        fields != null ? fields.getHandle() : 0l,
        geometry_type.getValue(),
        spatial_ref != null ? spatial_ref.getHandle() : 0l));
  }

  /**
   * The feature set is accepted as a CoreElement, and null is passed as handle 0.
   */
  public CoreFeatureCollectionTable(CoreElement feature_set) {
    setHandle(
        CoreFeatureCollectionTable.nativeCreateWithFeatureSet(
            feature_set != null ? feature_set.getHandle() : 0l));
  }

  public CoreFeatureCollectionTable(CoreVector geo_elements,
      CoreVector fields) {
    setHandle(CoreFeatureCollectionTable.nativeCreateWithGeoElements(
        geo_elements != null ? geo_elements.getHandle() : 0l,
        fields != null ? fields.getHandle() : 0l));
  }

  /**
   * Works like the three-argument constructor, and also passes the has_z and has_m flags straight
   * to native code.
   */
  public CoreFeatureCollectionTable(CoreVector fields,
      CoreGeometryType geometry_type, CoreSpatialReference spatial_ref,
      boolean has_z, boolean has_m) {
    setHandle(CoreFeatureCollectionTable.nativeCreateWithZM(
        fields != null ? fields.getHandle() : 0l,
        geometry_type.getValue(),
        spatial_ref != null ? spatial_ref.getHandle() : 0l, has_z, has_m));
  }

  public CoreArcGISFeatureLayerInfo getLayerInfo() {
    return CoreArcGISFeatureLayerInfo
        .createCoreArcGISFeatureLayerInfoFromHandle(
            CoreFeatureCollectionTable.nativeGetLayerInfo(getHandle()));
  }

  public CoreRenderer getRenderer() {
    return CoreRenderer.createFromHandle(
        CoreFeatureCollectionTable.nativeGetRenderer(getHandle()));
  }

  public void setRenderer(CoreRenderer renderer) {
    CoreFeatureCollectionTable.nativeSetRenderer(getHandle(),
        renderer != null ? renderer.getHandle() : 0l);

  }

  /**
   * Decodes the native UTF-8 bytes. A null result stays null, and a decoding failure becomes
   * ArcGISRuntimeException.
   */
  public String getTitle() {
    String retVal = null;
    byte[] byteArray = CoreFeatureCollectionTable.nativeGetTitle(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return retVal;
  }

  public void setTitle(String title) {
    CoreFeatureCollectionTable.nativeSetTitle(getHandle(), title);
  }

  /**
   * Looks up the symbol override for one feature. A null feature is sent as handle 0.
   */
  public CoreSymbol getSymbolOverride(CoreFeature feature) {
    return CoreSymbol
        .createFromHandle(CoreFeatureCollectionTable.nativeGetSymbolOverride(
            getHandle(), feature != null ? feature.getHandle() : 0l));
  }

  /**
   * Implements CoreFeatureSet by wrapping a native iterator handle.
   */
  @Override
  public CoreIterator iterator() {
    return CoreIterator.createCoreIteratorFromHandle(
        CoreFeatureCollectionTable.nativeIterator(getHandle()));
  }

  /**
   * Either argument may be null, and each null is passed as handle 0.
   */
  public void setSymbolOverride(CoreFeature feature, CoreSymbol symbol) {
    CoreFeatureCollectionTable.nativeSetSymbolOverride(getHandle(),
        feature != null ? feature.getHandle() : 0l,
        symbol != null ? symbol.getHandle() : 0l);
  }

  private static native long nativeCreateWith(long fields_handle, int geometry_type,
    long spatial_ref_handle);

  private static native long nativeCreateWithFeatureSet(long feature_set_handle);

  private static native long nativeCreateWithGeoElements(long geo_elements_handle,
    long fields_handle);

  private static native long nativeCreateWithZM(long fields_handle, int geometry_type,
    long spatial_ref_handle, boolean has_z, boolean has_m);

  private static native long nativeGetLayerInfo(long handle);

  private static native long nativeGetRenderer(long handle);

  private static native long nativeGetSymbolOverride(long handle, long feature_handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native long nativeIterator(long handle);

  private static native void nativeSetRenderer(long handle, long renderer_handle);

  private static native void nativeSetSymbolOverride(long handle, long feature_handle,
    long symbol_handle);

  private static native void nativeSetTitle(long handle, String title);
}
