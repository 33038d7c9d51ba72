/*
 * Wraps native fence parameters bound to a feature table. The table is given at construction,
 * optionally with a buffer distance, and the area of interest and where clause can then be read or
 * changed. Each accessor forwards the handle to native code, and the where clause is returned as
 * UTF-8 bytes that are decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFeatureFenceParameters extends CoreFenceParameters {

  /**
   * Returns null for handle 0. Any handle created by the private constructor is destroyed before
   * the given one is adopted.
   */
  public static CoreFeatureFenceParameters
      createCoreFeatureFenceParametersFromHandle(long handle) {
    CoreFeatureFenceParameters result = null;
    if (handle != 0) {
      result = new CoreFeatureFenceParameters();
      if (result.mHandle != 0) {
        CoreFeatureFenceParameters.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreFeatureFenceParameters() {
  }

  /**
   * A null table is sent as handle 0.
   */
  public CoreFeatureFenceParameters(CoreFeatureTable feature_table) {
    setHandle(CoreFeatureFenceParameters.nativeCreateWithFeatureTable(
        feature_table != null ? feature_table.getHandle() : 0l));
  }

  /**
   * The buffer distance is passed through unchanged, with no range check in Java.
   */
  public CoreFeatureFenceParameters(CoreFeatureTable feature_table,
      double buffer_distance) {
    setHandle(
        CoreFeatureFenceParameters.nativeCreateWithFeatureTableAndBufferDistance(
            feature_table != null ? feature_table.getHandle() : 0l,
            buffer_distance));
  }

  /**
   * Wraps whatever geometry handle native code returns in a new CoreGeometry.
   */
  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(
        CoreFeatureFenceParameters.nativeGetAreaOfInterest(getHandle()));
  }

  public void setAreaOfInterest(CoreGeometry area_of_interest) {
    CoreFeatureFenceParameters.nativeSetAreaOfInterest(getHandle(),
        area_of_interest != null ? area_of_interest.getHandle() : 0l);
  }

  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.createFromHandle(
        CoreFeatureFenceParameters.nativeGetFeatureTable(getHandle()));
  }

  /**
   * A null byte array gives null. Otherwise the bytes are decoded as UTF-8, and a decoding failure
   * is rethrown as ArcGISRuntimeException.
   */
  public String getWhereClause() {
    String retVal = null;
    byte[] byteArray = CoreFeatureFenceParameters.nativeGetWhereClause(getHandle());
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

  /**
   * The Java string goes to native code unchanged, while reading it back goes through UTF-8 bytes
   * in getWhereClause.
   */
  public void setWhereClause(String where_clause) {
    CoreFeatureFenceParameters.nativeSetWhereClause(getHandle(), where_clause);
  }

  private static native long nativeCreateWithFeatureTable(long feature_table_handle);

  private static native long nativeCreateWithFeatureTableAndBufferDistance(long feature_table_handle,
    double buffer_distance);

  private static native long nativeGetAreaOfInterest(long handle);

  private static native long nativeGetFeatureTable(long handle);

  private static native byte[] nativeGetWhereClause(long handle);

  private static native void nativeSetAreaOfInterest(long handle, long area_of_interest_handle);

  private static native void nativeSetWhereClause(long handle, String where_clause);
}
