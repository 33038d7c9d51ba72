/*
 * Converts between coordinate notation strings and native point objects through static calls only,
 * with no instance state. Each from method passes the text, the spatial reference handle (0 when
 * null) and, for GARS, MGRS and UTM, the conversion mode's integer value to native code, then
 * wraps the returned handle with CorePoint.createCorePointFromHandle. Each to method passes the
 * point handle (0 when null) and its formatting options, then decodes the returned bytes as UTF-8.
 * The static initializer runs before any of these methods can be called.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreCoordinateFormatter {

  static {
    // Runs when the class is initialized, so the runtime environment is set up before the first
    // native call below.
    ArcGISRuntimeEnvironment.initialize();
  }


  /**
   * The conversion mode is read with getValue() without a null check, so a null mode throws
   * NullPointerException before native code runs. A null spatial reference is allowed and sent as
   * handle 0.
   */
  public static CorePoint fromGARS(final String coordinates, final CoreSpatialReference spatial_reference, final CoreGARSConversionMode GARS_conversion_mode) {
    return CorePoint.createCorePointFromHandle(CoreCoordinateFormatter.nativeFromGARS(coordinates, spatial_reference != null ? spatial_reference.getHandle() : 0, GARS_conversion_mode.getValue()));
  }


  public static CorePoint fromGeoRef(final String coordinates, final CoreSpatialReference spatial_reference) {
    return CorePoint.createCorePointFromHandle(CoreCoordinateFormatter.nativeFromGeoRef(coordinates, spatial_reference != null ? spatial_reference.getHandle() : 0));
  }


  public static CorePoint fromLatitudeLongitude(final String coordinates, final CoreSpatialReference spatial_reference) {
    return CorePoint.createCorePointFromHandle(CoreCoordinateFormatter.nativeFromLatitudeLongitude(coordinates, spatial_reference != null ? spatial_reference.getHandle() : 0));
  }


  /**
   * Same pattern as fromGARS: a null MGRS_conversion_mode throws NullPointerException, and a null
   * spatial reference becomes handle 0.
   */
  public static CorePoint fromMGRS(final String coordinates, final CoreSpatialReference spatial_reference, final CoreMGRSConversionMode MGRS_conversion_mode) {
    return CorePoint.createCorePointFromHandle(CoreCoordinateFormatter.nativeFromMGRS(coordinates, spatial_reference != null ? spatial_reference.getHandle() : 0, MGRS_conversion_mode.getValue()));
  }


  /**
   * USNG parsing takes no conversion mode, only the text and spatial reference.
   */
  public static CorePoint fromUSNG(final String coordinates, final CoreSpatialReference spatial_reference) {
    return CorePoint.createCorePointFromHandle(CoreCoordinateFormatter.nativeFromUSNG(coordinates, spatial_reference != null ? spatial_reference.getHandle() : 0));
  }


  public static CorePoint fromUTM(final String coordinates, final CoreSpatialReference spatial_reference, final CoreUTMConversionMode UTM_conversion_mode) {
    return CorePoint.createCorePointFromHandle(CoreCoordinateFormatter.nativeFromUTM(coordinates, spatial_reference != null ? spatial_reference.getHandle() : 0, UTM_conversion_mode.getValue()));
  }


  /**
   * GARS output takes no formatting options, so only the point handle is sent.
   */
  public static String toGARS(final CorePoint point) {
    String retVal = null;
    // A null point is not rejected here; handle 0 goes to native code, which decides the result.
    final byte[] byteArray = CoreCoordinateFormatter.nativeToGARS(point != null ? point.getHandle() : 0);
    // When native code returns no bytes, retVal stays null, so the caller gets null rather than an
    // empty string.
    if (byteArray != null) {
      try {
        // Java requires every platform to support UTF-8, so the catch exists only to satisfy the
        // checked exception. It wraps the exception in ArcGISRuntimeException with the
        // COMMONUSERDEFINEDFAILURE code and the ARCGIS_RUNTIME domain.
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }


  /**
   * precision is forwarded unchanged; no range check happens on the Java side.
   */
  public static String toGeoRef(final CorePoint point, final int precision) {
    String retVal = null;
    final byte[] byteArray = CoreCoordinateFormatter.nativeToGeoRef(point != null ? point.getHandle() : 0, precision);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }


  /**
   * format is turned into its integer with getValue(), so a null format throws
   * NullPointerException. decimal_places is forwarded unchanged.
   */
  public static String toLatitudeLongitude(final CorePoint point, final CoreLatitudeLongitudeFormat format, final int decimal_places) {
    String retVal = null;
    final byte[] byteArray = CoreCoordinateFormatter.nativeToLatitudeLongitude(point != null ? point.getHandle() : 0, format.getValue(), decimal_places);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }


  /**
   * The mode, precision and add_spaces flag are all forwarded; a null mode throws
   * NullPointerException at getValue().
   */
  public static String toMGRS(final CorePoint point, final CoreMGRSConversionMode MGRS_conversion_mode, final int precision, final boolean add_spaces) {
    String retVal = null;
    final byte[] byteArray = CoreCoordinateFormatter.nativeToMGRS(point != null ? point.getHandle() : 0, MGRS_conversion_mode.getValue(), precision, add_spaces);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }


  /**
   * Like toMGRS but with no conversion mode; only precision and add_spaces shape the text.
   */
  public static String toUSNG(final CorePoint point, final int precision, final boolean add_spaces) {
    String retVal = null;
    final byte[] byteArray = CoreCoordinateFormatter.nativeToUSNG(point != null ? point.getHandle() : 0, precision, add_spaces);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }


  /**
   * UTM output takes a mode and add_spaces but no precision argument.
   */
  public static String toUTM(final CorePoint point, final CoreUTMConversionMode UTM_conversion_mode, final boolean add_spaces) {
    String retVal = null;
    final byte[] byteArray = CoreCoordinateFormatter.nativeToUTM(point != null ? point.getHandle() : 0, UTM_conversion_mode.getValue(), add_spaces);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }


  /**
   * Native signatures carry enums as ints and objects as long handles. Parsers return a point
   * handle, and formatters return UTF-8 bytes that the Java methods decode.
   */
  private static native long nativeFromGARS(String coordinates, long spatial_reference_handle, int GARS_conversion_mode);

  private static native long nativeFromGeoRef(String coordinates, long spatial_reference_handle);

  private static native long nativeFromLatitudeLongitude(String coordinates, long spatial_reference_handle);

  private static native long nativeFromMGRS(String coordinates, long spatial_reference_handle, int MGRS_conversion_mode);

  private static native long nativeFromUSNG(String coordinates, long spatial_reference_handle);

  private static native long nativeFromUTM(String coordinates, long spatial_reference_handle, int UTM_conversion_mode);

  private static native byte[] nativeToGARS(long point_handle);

  private static native byte[] nativeToGeoRef(long point_handle, int precision);

  private static native byte[] nativeToLatitudeLongitude(long point_handle, int format, int decimal_places);

  private static native byte[] nativeToMGRS(long point_handle, int MGRS_conversion_mode, int precision, boolean add_spaces);

  private static native byte[] nativeToUSNG(long point_handle, int precision, boolean add_spaces);

  private static native byte[] nativeToUTM(long point_handle, int UTM_conversion_mode, boolean add_spaces);
}
