package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreCoordinateFormatter;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Provides a set of methods for working with coordinate formats.
 */
public final class CoordinateFormatter {
  /**
   * Conversion mode affects how GARS ID string translates back to a point, as each method has different translation.
   */
  public enum GarsConversionMode {
    /**
     * Convert GARS to lower left position.
     */
    LOWER_LEFT,
    /**
     * Convert GARS to centered position.
     */
    CENTER
  }
    /**
     * Conversion mode affects how MGRS/NGA string translates back to a point, as each mode has different translation.
     */
      public enum MgrsConversionMode {
          /**
           * AUTOMATIC picks the representation based on the CharSets:
           * If  GridZone contains A and B and Hundred Die < D -> OLD_180_IN_ZONE_60
           * Else if GridZone contains A or B -> OLD_180_IN_ZONE_01
           * Else if Hundred Die < D -> NEW_180_IN_ZONE_60
           */
          AUTOMATIC,
          /**
           * Shift 180 degrees into zone 1 using the new MGRS gridzone notation.
           */
          NEW_180_IN_ZONE_01,
          /**
           * Shift 180 degrees into zone 60 using the new MGRS gridzone notation.
           */
          NEW_180_IN_ZONE_60,
          /**
           * Shift 180 degrees into zone 1 using the old MGRS gridzone notation.
           */
          OLD_180_IN_ZONE_01,
          /**
           * Shift 180 degrees into zone 60 using the old MGRS gridzone notation.
           */
          OLD_180_IN_ZONE_60
      }

  /**
   * Conversion mode affects how UTM format deals with latitude band.
   * <p>
   * NORTH_SOUTH_INDICATORS : "12 N"<p>
   * LATITUDE_BAND_INDICATORS : "12 U"
   * <p>
   * For more info, see World Coordinate Systems Convention - Universal Transverse Mercator.
   */
  public enum UtmConversionMode {
    /**
     * Latitude band indicators format.
     */
    LATITUDE_BAND_INDICATORS,
    /**
     * North-south indicators format.
     */
    NORTH_SOUTH_INDICATORS
  }

  /**
   * Latitude-Longitude output formats.
   */
  public enum LatitudeLongitudeFormat {
    /**
     * Output to decimal degrees.
     */
    DECIMAL_DEGREES,
    /**
     * Output to degrees decimal minutes.
     */
    DEGREES_DECIMAL_MINUTES,
    /**
     * Output to degrees minutes seconds.
     */
    DEGREES_MINUTES_SECONDS
  }

  /**
   * Converts GARS string to a point in the given spatial reference.
   *
   * @param gars coordinates in GARS formatted string
   * @param spatialReference spatial reference of the conversion result
   * @param conversionMode whether to use the lower-left or center of GARS location
   * @return populated point according to GARS coordinate and conversion mode
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code gars} is null.</li>
   *           <li>If {@code conversionMode} is null.</li>
   *           </ol>
   */
  public static Point fromGars(String gars, SpatialReference spatialReference, GarsConversionMode conversionMode) {
    // Every method here is static. Each one rejects null required arguments before calling the
    // core. spatialReference is optional in all the from methods. The error names the parameter
    // "coordinates", as in the other from methods.
    Check.throwIfNull(gars, "coordinates");
    Check.throwIfNull(conversionMode, "conversionMode");

    // A null spatialReference is forwarded as null rather than rejected.
    return Point.createFromInternal(CoreCoordinateFormatter.fromGARS(
      gars,
      spatialReference != null ? spatialReference.getInternal() : null,
      CoreTypeConverterUtil.convertToInternal(conversionMode)));
  }

  /**
   * Converts GeoRef formatted string to a point in the given spatial reference.
   *
   * @param geoRef GeoRef coordinate string to convert to Point
   * @param spatialReference spatial reference of the conversion result
   * @return populated point according to GeoRef coordinate
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code geoRef} is null.</li>
   *           </ol>
   */
  public static Point fromGeoRef(String geoRef, SpatialReference spatialReference) {
    // GeoRef takes no conversion mode, so only the string is checked.
    Check.throwIfNull(geoRef, "coordinates");

    return Point.createFromInternal(CoreCoordinateFormatter
      .fromGeoRef(geoRef, spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Converts latitude longitude formatted string to a point in the given spatial reference.
   *
   * @param latLong latitude longitude string representing a Point
   * @param spatialReference spatial reference of the conversion result
   * @return populated point according to latLong coordinate
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code latLong} is null.</li>
   *           </ol>
   */
  public static Point fromLatitudeLongitude(String latLong, SpatialReference spatialReference) {
    Check.throwIfNull(latLong, "coordinates");

    return Point.createFromInternal(CoreCoordinateFormatter
      .fromLatitudeLongitude(latLong, spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Converts MGRS string to a point in the given spatial reference.
   *
   * @param mgrs coordinates in MGRS formatted string
   * @param spatialReference spatial reference of the conversion result
   * @param conversionMode whether to use new or old MGRS format (new MGRS has
   *     two latitude bands for polar regions, old MGRS uses zone 1 and zone 60)
   * @return populated point according to MGRS coordinate and conversion mode
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code mgrs} is null.</li>
   *           <li>If {@code conversionMode} is null.</li>
   *           </ol>
   */
  public static Point fromMgrs(String mgrs, SpatialReference spatialReference, MgrsConversionMode conversionMode) {
      // Both the string and the mode are required. AUTOMATIC picks the old or new notation from
      // the letters in the string, as the enum documentation describes.
      Check.throwIfNull(mgrs, "coordinates");
      Check.throwIfNull(conversionMode, "conversionMode");

      return Point.createFromInternal(CoreCoordinateFormatter.fromMGRS(mgrs,
              spatialReference != null ? spatialReference.getInternal() : null,
              CoreTypeConverterUtil.convertToInternal(conversionMode)));
  }

  /**
   * Converts USNG string to a point in the given spatial reference.
   *
   * @param usng coordinate string in USNG form
   * @param spatialReference spatial reference of the conversion result
   * @return populated point according to USNG formatted string
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code usng} is null.</li>
   *           </ol>
   */
  public static Point fromUsng(String usng, SpatialReference spatialReference) {
    // USNG, like GeoRef, takes no mode, so only the string is checked.
    Check.throwIfNull(usng, "coordinates");

    return Point.createFromInternal(CoreCoordinateFormatter
      .fromUSNG(usng, spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Converts UTM formatted string to a point in the given spatial reference.
   *
   * @param utm coordinates in UTM form
   * @param spatialReference spatial reference of the conversion result
   * @param conversionMode whether to use latitude band indicators or north/south hemisphere indicators
   * @return populated point according to UTM formatted string and conversion mode
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code utm} is null.</li>
   *           <li>If {@code conversionMode} is null.</li>
   *           </ol>
   */
  public static Point fromUtm(String utm, SpatialReference spatialReference, UtmConversionMode conversionMode) {
      // The mode chooses a latitude band suffix, as in "12 U", or a hemisphere suffix, as in "12
      // N".
      Check.throwIfNull(utm, "coordinates");
      Check.throwIfNull(conversionMode, "conversionMode");

      return Point.createFromInternal(CoreCoordinateFormatter.fromUTM(utm,
              spatialReference != null ? spatialReference.getInternal() : null,
              CoreTypeConverterUtil.convertToInternal(conversionMode)));
  }

  /**
   * Converts a point to a GARS formatted string.
   *
   * @param point input point
   * @return GARS formatted string from input point
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code point} is null.</li>
   *           </ol>
   */
  public static String toGars(Point point) {
    // GARS output takes no precision or mode, so only the point is checked.
    Check.throwIfNull(point, "point");

    return CoreCoordinateFormatter.toGARS(point.getInternal());
  }

  /**
   * Converts a point to a GeoRef formatted string with input precision.
   * <table border="1" cellpadding="3" cellspacing="0" width="66%">
   * <tr><th><p>Precision: </th><th><p>Description:</th></tr>
   * <tr><td><p>0 </td><td><p>15 ّ x 15 ّ </td></tr>
   * <tr><td><p>1 </td><td><p>1 ّ  x 1 ّ </td></tr>
   * <tr><td><p>2 </td><td><p>6 ' x 6 '</td></tr>
   * <tr><td><p>3 </td><td><p>36 " x 36 "</td></tr>
   * <tr><td><p>4 </td><td><p> 0.1 " x 0.1 "</td></tr>
   * <tr><td><p>5 </td><td><p>meter x meter</td></tr>
   * <tr><td><p>6 </td><td><p>dec 10 m x 10 m</td></tr>
   * <tr><td><p>7 </td><td><p>dec 100 m x 100 m</td></tr>
   * <tr><td><p>8 </td><td><p>dec 1,000 m x 1,000 m</td></tr>
   * <tr><td><p>9 </td><td><p>dec 10,000 m x 10,000 m</td></tr>
   * </table>
   *
   * <p><p>Geographic Reference System (GEOREF) - Point Format
   *
   * @param point the poing to convert.
   * @param precision must be between 0 and 9
   * @return GeoRef formatted string from input point
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code point} is null.</li>
   *           <li>If {@code precision} is greater than 9 or less than 0.</li>
   *           </ol>
   */
  public static String toGeoRef(Point point, int precision) {
    Check.throwIfNull(point, "point");
    // Inclusive range 0 to 9; the int is widened to long for the check. Using the table above,
    // precision 2 gives a 6' x 6' cell and 3 gives 36" x 36".
    Check.throwIfNotInRange(precision, "precision", 0L, 9L);

    return CoreCoordinateFormatter.toGeoRef(point.getInternal(), precision);
  }

  /**
   * Converts a point to latitude-longitude formatted string
   * decimalPlaces requires different ranges based on the latitude-longitude format.
   * <table border="1" cellpadding="3" cellspacing="0" width="66%">
   *
   * <tr><th><p>Coordinate Format:</th><th><p>Min:</th><th><p>Max:</th></tr>
   * <tr><td><p> Decimal Degrees</td><td><p> 0</td><td><p> 16</td></tr>
   * <tr><td><p> Degrees Decimal Minutes </td><td><p> 0 </td><td><p> 15
                 </td></tr>
   * <tr><td><p> Degrees Minutes Seconds</td><td><p> 0</td><td><p> 15
                 </td></tr>
   * </table>
   *
   * @param point input point to convert
   * @param latitudeLongitudeFormat the format of the output string
   * @param decimalPlaces number of decimal places after the string output
   * @return latitude-longitude formatted string from input point, latitudeLongitudeFormat, and decimalPlaces
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code point} is null.</li>
   *           <li>If {@code latitudeLongitudeFormat} is null.</li>
   *           <li>If {@code decimalPlaces} < 0
   *             when {@code latitudeLongitudeFormat} is
   *             {@link CoordinateFormatter.LatitudeLongitudeFormat#DECIMAL_DEGREES},
   *             {@link CoordinateFormatter.LatitudeLongitudeFormat#DEGREES_DECIMAL_MINUTES},
   *             or {@link CoordinateFormatter.LatitudeLongitudeFormat#DEGREES_MINUTES_SECONDS}</li>
   *           <li>If {@code decimalPlaces} > 16 when {@code latitudeLongitudeFormat} is
   *             {@link CoordinateFormatter.LatitudeLongitudeFormat#DECIMAL_DEGREES}</li>
   *           <li>If {@code decimalPlaces} > 15 when {@code latitudeLongitudeFormat} is
   *             {@link CoordinateFormatter.LatitudeLongitudeFormat#DEGREES_DECIMAL_MINUTES} or
   *             {@link CoordinateFormatter.LatitudeLongitudeFormat#DEGREES_MINUTES_SECONDS}</li>
   *           </ol>
   */
  public static String toLatitudeLongitude(Point point, LatitudeLongitudeFormat latitudeLongitudeFormat,
                                           int decimalPlaces) {
    Check.throwIfNull(point, "point");
    Check.throwIfNull(latitudeLongitudeFormat, "latitudeLongitudeFormat");
    // The same inclusive range, 0 to 16, is checked for every format.
    Check.throwIfNotInRange(decimalPlaces, "decimalPlaces", 0L, 16L);

    return CoreCoordinateFormatter.toLatitudeLongitude(point.getInternal(),
      CoreTypeConverterUtil.convertToInternal(latitudeLongitudeFormat), decimalPlaces);
  }

  /**
   * Converts a point to MGRS formatted string.
   *
   * @param point input point to convert
   * @param conversionMode output string format controller
   * @param precision the precision of the string. Valid values are between 0 and 8: <table border="1"
   * cellpadding="1" cellspacing="0" width="75%"> <tr>
   * <th>precision:</th> <th>number of digits after zone grid reference: </th> <th>MGRS specification support
   * Status:</th></tr> <tr><td><p>0 </td><td><p>0 </td><td><p>Full Support in 100 kilometer grid square
   * identifier</td></tr> <tr><td><p>1 </td><td><p>2 </td><td><p>Full Support in 10 km grid when precision < 5</td></tr>
   * <tr><td><p>2 </td><td><p>4 </td><td><p>Full Support in 1 km grid when precision < 4</td></tr>
   * <tr><td><p>3 </td><td><p>6 </td><td><p>Full Support in 100 meter grid when precision < 3</td></tr> <tr><td><p>4
   * </td><td><p>8 </td><td><p>Displays 1 meter grid regardless of precision specified</td></tr> <tr><td><p>5 </td><td><p>10
   * </td><td><p>Displays 1 meter grid regardless of precision specified</td></tr> <tr><td><p>6 </td><td><p>12 </td><td><p>Displays 1
   * meter grid regardless of precision specified</td></tr> <tr><td><p>7 </td><td><p>14 </td><td><p>Displays 1 meter grid
   * regardless of precision specified</td></tr> <tr><td><p>8 </td><td><p>16 </td><td><p>Displays 1 meter grid
   * regardless of precision specified</td></tr> </table>
   * @param addSpace true or false
   * @return MGRS formatted string from input point, precision, and conversionMode.
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code point} is null.</li>
   *           <li>If {@code conversionMode} is null.</li>
   *           <li>If {@code precision} < 0 or > 8.</li>
   *           </ol>
   */
  public static String toMgrs(Point point, MgrsConversionMode conversionMode, int precision, boolean addSpace)
  {
      Check.throwIfNull(point, "point");
      Check.throwIfNull(conversionMode, "conversionMode");
      // Inclusive range 0 to 8. Each step adds two digits after the grid reference, so precision 3
      // gives 6 digits and 8 gives 16.
      Check.throwIfNotInRange(precision, "precision", 0L, 8L);

      return CoreCoordinateFormatter.toMGRS(point.getInternal(),
              CoreTypeConverterUtil.convertToInternal(conversionMode), precision, addSpace);
  }

  /**
   * Converts a point to USNG formatted string with input precision.
   * <table border="1" cellpadding="3" cellspacing="0" width="66%">
   * <tr><th><p>Precision: </th><th><p>Description:</th></tr>
   * <tr><td><p>0 </td><td><p> 100km x 100km</td></tr>
   * <tr><td><p>1 </td><td><p>10km x 10km</td></tr>
   * <tr><td><p>2 </td><td><p>1km x 1km</td></tr>
   * <tr><td><p>3 </td><td><p> 100m x 100m</td></tr>
   * <tr><td><p>4 </td><td><p> 10m x 10m</td></tr>
   * <tr><td><p>5 </td><td><p>1m x 1m</td></tr>
   * <tr><td><p>6 </td><td><p> 0.1m x 0.1m (x 10cm)</td></tr>
   * <tr><td><p>7 </td><td><p>0.01m x 0.01m (x 1cm)</td></tr>
   * <tr><td><p>8 </td><td><p> 0.001m x 0.001m (x 1mm)</td></tr>
   * </table>
   *
   * <p>United States National Grid - Point Format
   *
   * @param point the input point to convert
   * @param precision the precision of the string, valid precision is between 0 and 8
   * @param addSpace true or false
   * @return USNG formatted string with input precision
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code point} is null.</li>
   *           <li>If {@code precision} is greater than 8 or less than 0.</li>
   *           </ol>
   */
  public static String toUsng(Point point, int precision, boolean addSpace) {
    Check.throwIfNull(point, "point");
    // Inclusive range 0 to 8. Each step shrinks the cell tenfold: 100 km at 0, 1 m at 5, 1 mm at
    // 8.
    Check.throwIfNotInRange(precision, "precision", 0L, 8L);

    return CoreCoordinateFormatter.toUSNG(point.getInternal(), precision, addSpace);
  }

  /**
   * Converts a point to UTM formatted string with input conversion mode.
   *
   * @param point input point to convert
   * @param conversionMode format controller for latitude band indicators or north/south direction indicators
   * @param addSpaces if true, a space is inserted between zone number, latitude band, easting and northing values
   * @return UTM formatted string from input point and conversion mode
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>If {@code point} is null.</li>
   *           <li>If {@code conversionMode} is null.</li>
   *           </ol>
   */
  public static String toUtm(Point point, UtmConversionMode conversionMode, boolean addSpaces) {
    // UTM output has no precision argument, so only nulls are checked.
    Check.throwIfNull(point, "point");
    Check.throwIfNull(conversionMode, "conversionMode");

    return CoreCoordinateFormatter
      .toUTM(point.getInternal(), CoreTypeConverterUtil.convertToInternal(conversionMode), addSpaces);
  }
}
