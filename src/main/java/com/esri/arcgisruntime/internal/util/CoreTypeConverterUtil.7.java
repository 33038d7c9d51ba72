package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.ExtendOptions;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryBuilderType;
import com.esri.arcgisruntime.geometry.GeometryDimension;
import com.esri.arcgisruntime.geometry.GeometryOffsetType;
import com.esri.arcgisruntime.internal.jni.CoreFieldType;
import com.esri.arcgisruntime.internal.jni.CoreFontDecoration;
import com.esri.arcgisruntime.internal.jni.CoreFontStyle;
import com.esri.arcgisruntime.internal.jni.CoreFontWeight;
import com.esri.arcgisruntime.internal.jni.CoreGARSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerQueryOption;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticCurveType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilderType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryDimension;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorScaleMode;
import com.esri.arcgisruntime.internal.jni.CoreGeometryOffsetType;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorScaleMode;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode;
import java.util.EnumSet;

/**
 * Static methods that convert between public API enum and flag types and their
 * internal core counterparts, in both directions.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts a Field.Type enum value to a CoreFieldType enum value.
   *
   * @param fieldType The field type in enum form.
   * @return The equivalent field type as a CoreFieldType enum instance. Exceptions will be thrown if the public type
   * cannot be converted down to a CoreFieldType.
   */
  public static CoreFieldType convertToInternal(final Field.Type fieldType) {

    // On the core side the names carry the width, so SHORT maps to INT16, INTEGER to INT32, LONG
    // to INT64, FLOAT to FLOAT32 and DOUBLE to FLOAT64. A Field.Type constant without a case here
    // falls to the default and throws.
    CoreFieldType result;
    // Switching on a null enum reference throws NullPointerException before any case is tested, so
    // a null argument never reaches the default branch. The same holds for every enum switch in
    // this class.
    switch (fieldType) {
      case UNKNOWN:
        result = CoreFieldType.UNKNOWN;
        break;

      case SHORT:
        result = CoreFieldType.INT16;
        break;

      case INTEGER:
        result = CoreFieldType.INT32;
        break;

      case LONG:
        result = CoreFieldType.INT64;
        break;

      case GUID:
        result = CoreFieldType.GUID;
        break;

      case FLOAT:
        result = CoreFieldType.FLOAT32;
        break;

      case DOUBLE:
        result = CoreFieldType.FLOAT64;
        break;

      case DATE:
        result = CoreFieldType.DATE;
        break;

      case TEXT:
        result = CoreFieldType.TEXT;
        break;

      case OID:
        result = CoreFieldType.OID;
        break;

      case GLOBALID:
        result = CoreFieldType.GLOBALID;
        break;

      case BLOB:
        result = CoreFieldType.BLOB;
        break;

      case GEOMETRY:
        result = CoreFieldType.GEOMETRY;
        break;

      case RASTER:
        result = CoreFieldType.RASTER;
        break;

      case XML:
        result = CoreFieldType.XML;
        break;

      case DATE_ONLY:
        result = CoreFieldType.DATEONLY;
        break;

      case TIME_ONLY:
        result = CoreFieldType.TIMEONLY;
        break;

      case TIMESTAMP_OFFSET:
        result = CoreFieldType.TIMESTAMPOFFSET;
        break;

      // Reached only by a non-null Field.Type constant with no case above.
      // UnsupportedOperationException is unchecked, so callers are not forced to handle it.
      default:
        throw new UnsupportedOperationException(
            "Conversion from Field.Type " + fieldType + " to CoreFieldType not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreFontDecoration enum value to a TextSymbol.FontDecoration enum value.
   *
   * @param decoration The font decoration in enum form.
   * @return The equivalent font decoration as a TextSymbol.FontDecoration enum instance. Exceptions will be thrown if
   * the core type cannot be converted to a TextSymbol.FontDecoration.
   */
  public static TextSymbol.FontDecoration convertToPublic(final CoreFontDecoration decoration) {

    TextSymbol.FontDecoration result;
    // Core and public constant names differ in their underscores (LINETHROUGH against
    // LINE_THROUGH). Looking up a constant with Enum.valueOf and the other type's name would throw
    // IllegalArgumentException, so each pair is listed explicitly.
    switch (decoration) {
      case LINETHROUGH:
        result = TextSymbol.FontDecoration.LINE_THROUGH;
        break;
      case NONE:
        result = TextSymbol.FontDecoration.NONE;
        break;
      case UNDERLINE:
        result = TextSymbol.FontDecoration.UNDERLINE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontDecoration " + decoration
            + " to TextSymbol.FontDecoration not supported.");
    }
    return result;
  }

  /**
   * Converts a TextSymbol.FontDecoration enum value to a CoreFontDecoration enum value.
   *
   * @param decoration The font decoration in enum form.
   * @return The equivalent font decoration as a CoreFontDecoration enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreFontDecoration.
   */
  public static CoreFontDecoration convertToInternal(final TextSymbol.FontDecoration decoration) {

    CoreFontDecoration result;
    // This must stay the inverse of convertToPublic(CoreFontDecoration), so converting a value one
    // way and back returns the constant it started as. A constant added to either enum needs a
    // case in both methods.
    switch (decoration) {
      case LINE_THROUGH:
        result = CoreFontDecoration.LINETHROUGH;
        break;
      case NONE:
        result = CoreFontDecoration.NONE;
        break;
      case UNDERLINE:
        result = CoreFontDecoration.UNDERLINE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontDecoration " + decoration
            + " to CoreFontDecoration not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreFontStyle enum value to a TextSymbol.FontStyle enum value.
   *
   * @param style The font style in enum form.
   * @return The equivalent font style as a TextSymbol.FontStyle enum instance. Exceptions will be thrown if the core
   * type cannot be converted to a TextSymbol.FontStyle.
   */
  public static TextSymbol.FontStyle convertToPublic(final CoreFontStyle style) {

    TextSymbol.FontStyle result;
    switch (style) {
      case ITALIC:
        result = TextSymbol.FontStyle.ITALIC;
        break;
      case NORMAL:
        result = TextSymbol.FontStyle.NORMAL;
        break;
      case OBLIQUE:
        result = TextSymbol.FontStyle.OBLIQUE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreFontStyle " + style + " to TextSymbol.FontStyle not supported.");
    }
    return result;
  }

  /**
   * Converts a TextSymbol.FontStyle enum value to a CoreFontStyle enum value.
   *
   * @param style The font style in enum form.
   * @return The equivalent font style as a CoreFontStyle enum instance. Exceptions will be thrown if the public type
   * cannot be converted down to a CoreFontStyle.
   */
  public static CoreFontStyle convertToInternal(final TextSymbol.FontStyle style) {

    CoreFontStyle result;
    switch (style) {
      case ITALIC:
        result = CoreFontStyle.ITALIC;
        break;
      case NORMAL:
        result = CoreFontStyle.NORMAL;
        break;
      case OBLIQUE:
        result = CoreFontStyle.OBLIQUE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from TextSymbol.FontStyle " + style + " to CoreFontStyle not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreFontWeight enum value to a TextSymbol.FontWeight enum value.
   *
   * @param weight The font weight in enum form.
   * @return The equivalent font weight as a TextSymbol.FontWeight enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a TextSymbol.FontWeight.
   */
  public static TextSymbol.FontWeight convertToPublic(final CoreFontWeight weight) {

    TextSymbol.FontWeight result;
    // Only BOLD and NORMAL are mapped. Any other core weight falls to the default and throws.
    switch (weight) {
      case BOLD:
        result = TextSymbol.FontWeight.BOLD;
        break;
      case NORMAL:
        result = TextSymbol.FontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreFontWeight " + weight + " to TextSymbol.FontWeight not supported.");
    }
    return result;
  }

  /**
   * Converts a TextSymbol.FontWeight enum value to a CoreFontWeight enum value.
   *
   * @param weight The font weight in enum form.
   * @return The equivalent font weight as a CoreFontWeight enum instance. Exceptions will be thrown if the public type
   * cannot be converted down to a CoreFontWeight.
   */
  public static CoreFontWeight convertToInternal(final TextSymbol.FontWeight weight) {

    CoreFontWeight result;
    switch (weight) {
      case BOLD:
        result = CoreFontWeight.BOLD;
        break;
      case NORMAL:
        result = CoreFontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from TextSymbol.FontWeight " + weight + " to CoreFontWeight not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGARSConversionMode enum value to a CoordinateFormatter.GarsConversionMode enum value.
   *
   * @param mode The conversion mode in enum form.
   * @return The equivalent conversion mode as a CoordinateFormatter.GarsConversionMode enum instance. Exceptions will
   * be thrown if the core type cannot be converted to a CoordinateFormatter.GarsConversionMode.
   */
  public static CoordinateFormatter.GarsConversionMode convertToPublic(final CoreGARSConversionMode mode) {

    CoordinateFormatter.GarsConversionMode result;
    // LOWERLEFT becomes LOWER_LEFT, while CENTER keeps its name. Any other core mode throws.
    switch (mode) {
      case CENTER:
        result = CoordinateFormatter.GarsConversionMode.CENTER;
        break;
      case LOWERLEFT:
        result = CoordinateFormatter.GarsConversionMode.LOWER_LEFT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGARSConversionMode " + mode
            + " to CoordinateFormatter.GarsConversionMode not supported.");
    }
    return result;
  }

  /**
   * Converts a CoordinateFormatter.GarsConversionMode enum value to a CoreGARSConversionMode enum value.
   *
   * @param mode The conversion mode in enum form.
   * @return The equivalent conversion mode as a CoreGARSConversionMode enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreGARSConversionMode.
   */
  public static CoreGARSConversionMode convertToInternal(final CoordinateFormatter.GarsConversionMode mode) {

    CoreGARSConversionMode result;
    switch (mode) {
      case CENTER:
        result = CoreGARSConversionMode.CENTER;
        break;
      case LOWER_LEFT:
        result = CoreGARSConversionMode.LOWERLEFT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoordinateFormatter.GarsConversionMode " + mode
            + " to CoreGARSConversionMode not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGenerateLayerQueryOption enum value to a GenerateLayerOption.QueryOption enum value.
   *
   * @param queryOption The query option to be converted in enum form.
   * @return The equivalent query option as a GenerateLayerOption.QueryOption enum instance. Exceptions will be thrown
   * if the core type cannot be converted to a GenerateLayerOption.QueryOption.
   */
  public static GenerateLayerOption.QueryOption convertToPublic(final CoreGenerateLayerQueryOption queryOption) {

    GenerateLayerOption.QueryOption result;
    switch (queryOption) {
      case ALL:
        result = GenerateLayerOption.QueryOption.ALL;
        break;
      case NONE:
        result = GenerateLayerOption.QueryOption.NONE;
        break;
      // USEFILTER maps to USE_FILTER, while ALL and NONE keep their names on both sides.
      case USEFILTER:
        result = GenerateLayerOption.QueryOption.USE_FILTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateLayerQueryOption " + queryOption
            + " to GenerateLayerOption.QueryOption not supported.");
    }
    return result;
  }

  /**
   * Converts a GenerateLayerOption.QueryOption enum value to a CoreGenerateLayerQueryOption enum value.
   *
   * @param queryOption The query option to be converted in enum form.
   * @return The equivalent query option as a CoreGenerateLayerQueryOption enum instance. Exceptions will be thrown if
   * the public type cannot be converted down to a CoreGenerateLayerQueryOption.
   */
  public static CoreGenerateLayerQueryOption convertToInternal(final GenerateLayerOption.QueryOption queryOption) {

    CoreGenerateLayerQueryOption result;
    switch (queryOption) {
      case ALL:
        result = CoreGenerateLayerQueryOption.ALL;
        break;
      case NONE:
        result = CoreGenerateLayerQueryOption.NONE;
        break;
      case USE_FILTER:
        result = CoreGenerateLayerQueryOption.USEFILTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateLayerOption.QueryOption " + queryOption
            + " to CoreGenerateLayerQueryOption not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGenerateOfflineMapUpdateMode enum value to a GenerateOfflineMapUpdateMode enum value.
   *
   * @param updateMode The update mode in enum form.
   * @return The equivalent update mode as a GenerateOfflineMapUpdateMode enum instance. Exceptions will be thrown if
   * the core type cannot be converted to a GenerateOfflineMapUpdateMode.
   */
  public static GenerateOfflineMapUpdateMode convertToPublic(final CoreGenerateOfflineMapUpdateMode updateMode) {

    GenerateOfflineMapUpdateMode result;
    switch (updateMode) {
      // The core names run words together (SYNCWITHFEATURESERVICES), and the public names separate
      // them with underscores.
      case NOUPDATES:
        result = GenerateOfflineMapUpdateMode.NO_UPDATES;
        break;
      case SYNCWITHFEATURESERVICES:
        result = GenerateOfflineMapUpdateMode.SYNC_WITH_FEATURE_SERVICES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateOfflineMapUpdateMode " + updateMode
            + " to GenerateOfflineMapUpdateMode not supported.");
    }
    return result;
  }

  /**
   * Converts a GenerateOfflineMapUpdateMode enum value to a CoreGenerateOfflineMapUpdateMode enum value.
   *
   * @param updateMode The update mode in enum form.
   * @return The equivalent update mode as a CoreGenerateOfflineMapUpdateMode enum instance. Exceptions will be thrown
   * if the public type cannot be converted down to a CoreGenerateOfflineMapUpdateMode.
   */
  public static CoreGenerateOfflineMapUpdateMode convertToInternal(final GenerateOfflineMapUpdateMode updateMode) {

    CoreGenerateOfflineMapUpdateMode result;
    switch (updateMode) {
      case NO_UPDATES:
        result = CoreGenerateOfflineMapUpdateMode.NOUPDATES;
        break;
      case SYNC_WITH_FEATURE_SERVICES:
        result = CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapUpdateMode " + updateMode
            + " to CoreGenerateOfflineMapUpdateMode not supported.");
    }
    return result;
  }

  /**
   * Converts a CoreGeodeticCurveType enum value to a GeodeticCurveType enum value.
   *
   * @param curveType The geodetic curve type in enum form.
   * @return The equivalent geodetic curve type as a GeodeticCurveType enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a GeodeticCurveType.
   */
  public static GeodeticCurveType convertToPublic(final CoreGeodeticCurveType curveType) {

    GeodeticCurveType result;
    switch (curveType) {
      // The five curve types map one to one. Both methods for this enum must list the same five so
      // that a round trip returns the original constant.
      case GEODESIC:
        result = GeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        result = GeodeticCurveType.LOXODROME;
        break;
      case GREATELLIPTIC:
        result = GeodeticCurveType.GREAT_ELLIPTIC;
        break;
      case NORMALSECTION:
        result = GeodeticCurveType.NORMAL_SECTION;
        break;
      case SHAPEPRESERVING:
        result = GeodeticCurveType.SHAPE_PRESERVING;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeodeticCurveType " + curveType + " to GeodeticCurveType not supported.");
    }

    return result;
  }

  /**
   * Converts a GeodeticCurveType enum value to a CoreGeodeticCurveType enum value.
   *
   * @param curveType The geodetic curve type in enum form.
   * @return The equivalent geodetic curve type as a CoreGeodeticCurveType enum instance. Exceptions will be thrown if
   * the public type cannot be converted down to a CoreGeodeticCurveType.
   */
  public static CoreGeodeticCurveType convertToInternal(final GeodeticCurveType curveType) {

    CoreGeodeticCurveType result;
    switch (curveType) {
      case GEODESIC:
        result = CoreGeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        result = CoreGeodeticCurveType.LOXODROME;
        break;
      case GREAT_ELLIPTIC:
        result = CoreGeodeticCurveType.GREATELLIPTIC;
        break;
      case NORMAL_SECTION:
        result = CoreGeodeticCurveType.NORMALSECTION;
        break;
      case SHAPE_PRESERVING:
        result = CoreGeodeticCurveType.SHAPEPRESERVING;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeodeticCurveType " + curveType + " to CoreGeodeticCurveType not supported.");
    }

    return result;
  }

  /**
   * Converts a CoreGeometryBuilderType enum value to a GeometryBuilderType enum value.
   *
   * @param builderType The builder type in enum form.
   * @return The equivalent builder type as a GeometryBuilderType enum instance. Exceptions will be thrown if the core
   * type cannot be converted to a GeometryBuilderType.
   */
  public static GeometryBuilderType convertToPublic(final CoreGeometryBuilderType builderType) {

    GeometryBuilderType result;
    switch (builderType) {
      // Each public builder name adds an underscore before BUILDER, for example MULTIPOINTBUILDER
      // becomes MULTIPOINT_BUILDER.
      case POINTBUILDER:
        result = GeometryBuilderType.POINT_BUILDER;
        break;
      case ENVELOPEBUILDER:
        result = GeometryBuilderType.ENVELOPE_BUILDER;
        break;
      case POLYLINEBUILDER:
        result = GeometryBuilderType.POLYLINE_BUILDER;
        break;
      case POLYGONBUILDER:
        result = GeometryBuilderType.POLYGON_BUILDER;
        break;
      case MULTIPOINTBUILDER:
        result = GeometryBuilderType.MULTIPOINT_BUILDER;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryBuilderType " + builderType + " to GeometryBuilderType not supported.");
    }

    return result;
  }

  /**
   * Converts a GeometryBuilderType enum value to a CoreGeometryBuilderType enum value.
   *
   * @param builderType The builder type in enum form.
   * @return The equivalent builder type as a CoreGeometryBuilderType enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreGeometryBuilderType.
   */
  public static CoreGeometryBuilderType convertToInternal(final GeometryBuilderType builderType) {

    CoreGeometryBuilderType result;
    switch (builderType) {
      case POINT_BUILDER:
        result = CoreGeometryBuilderType.POINTBUILDER;
        break;
      case ENVELOPE_BUILDER:
        result = CoreGeometryBuilderType.ENVELOPEBUILDER;
        break;
      case POLYLINE_BUILDER:
        result = CoreGeometryBuilderType.POLYLINEBUILDER;
        break;
      case POLYGON_BUILDER:
        result = CoreGeometryBuilderType.POLYGONBUILDER;
        break;
      case MULTIPOINT_BUILDER:
        result = CoreGeometryBuilderType.MULTIPOINTBUILDER;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryBuilderType " + builderType + " to CoreGeometryBuilderType not supported.");
    }

    return result;
  }

  /**
   * Converts a CoreGeometryDimension enum value to a GeometryDimension enum value.
   *
   * @param dimension The geometry dimension in enum form.
   * @return The equivalent geometry dimension as a GeometryDimension enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a GeometryDimension.
   */
  public static GeometryDimension convertToPublic(final CoreGeometryDimension dimension) {

    GeometryDimension result;
    switch (dimension) {
      // UNKNOWN is an ordinary constant on both sides and is carried across rather than rejected.
      // Only constants missing from this list throw.
      case POINT:
        result = GeometryDimension.POINT;
        break;
      case CURVE:
        result = GeometryDimension.CURVE;
        break;
      case AREA:
        result = GeometryDimension.AREA;
        break;
      case VOLUME:
        result = GeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        result = GeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryDimension " + dimension + " to GeometryDimension not supported.");
    }

    return result;
  }

  /**
   * Converts a GeometryDimension enum value to a CoreGeometryDimension enum value.
   *
   * @param dimension The geometry dimension in enum form.
   * @return The equivalent geometry dimension as a CoreGeometryDimension enum instance. Exceptions will be thrown if
   * the public type cannot be converted down to a CoreGeometryDimension.
   */
  public static CoreGeometryDimension convertToInternal(final GeometryDimension dimension) {

    CoreGeometryDimension result;
    switch (dimension) {
      case POINT:
        result = CoreGeometryDimension.POINT;
        break;
      case CURVE:
        result = CoreGeometryDimension.CURVE;
        break;
      case AREA:
        result = CoreGeometryDimension.AREA;
        break;
      case VOLUME:
        result = CoreGeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        result = CoreGeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GeometryDimension " + dimension + " to CoreGeometryDimension not supported.");
    }

    return result;
  }

  /**
   * Converts a CoreGeometryEditorScaleMode enum value to a GeometryEditorScaleMode enum value.
   *
   * @param scaleMode The scale mode in enum form.
   * @return The equivalent scale mode as a GeometryEditorScaleMode enum instance. Exceptions will be thrown if the
   * core type cannot be converted to a GeometryEditorScaleMode.
   */
  public static GeometryEditorScaleMode convertToPublic(final CoreGeometryEditorScaleMode scaleMode) {

    GeometryEditorScaleMode result;
    switch (scaleMode) {
      // STRETCH and UNIFORM have identical names on both sides. Any other core mode throws.
      case STRETCH:
        result = GeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        result = GeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryEditorScaleMode " + scaleMode
                + " to GeometryEditorScaleMode not supported."
        );
    }

    return result;
  }

  /**
   * Converts a GeometryEditorScaleMode enum value to a CoreGeometryEditorScaleMode enum value.
   *
   * @param scaleMode The scale mode in enum form.
   * @return The equivalent scale mode as a CoreGeometryEditorScaleMode enum instance. Exceptions will be thrown if the
   * public type cannot be converted down to a CoreGeometryEditorScaleMode.
   */
  public static CoreGeometryEditorScaleMode convertToInternal(final GeometryEditorScaleMode scaleMode) {

    CoreGeometryEditorScaleMode result;
    switch (scaleMode) {
      case STRETCH:
        result = CoreGeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        result = CoreGeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryEditorScaleMode " + scaleMode
            + " to CoreGeometryEditorScaleMode not supported.");
    }
    return result;
  }

  /**
   * Converts a EnumSet&lt;ExtendOptions&gt; enum of values to a combinatorial representation
   * of those values as a simple integer.
   *
   * @param extendOptionsSet the EnumSet of ExtendOptions enum values to be combined into a single integer.
   * @return the combinatorial integer value of the given ExtendOptions.
   */
  public static int convertToInternal(final EnumSet<ExtendOptions> extendOptionsSet) {

    // Starts at 0, which is also the value of DEFAULT. A null set, an empty set and a set holding
    // only DEFAULT therefore all produce 0 and cannot be told apart.
    int result = 0;
    // Null is accepted here and treated as no options. The single-enum converters in this class
    // instead throw NullPointerException on null.
    if (extendOptionsSet == null) {
      return result;
    }

    // An EnumSet holds each constant at most once, so no bit is counted twice. Because OR is
    // order-independent, the iteration order does not affect the result.
    for (ExtendOptions extendOption : extendOptionsSet) {
      // Each option contributes its own bit. For example, {RELOCATE_ENDS,
      // DO_NOT_EXTEND_FROM_END_POINT} gives 1 | 16 = 17. No combination is rejected, so
      // KEEP_END_ATTRIBUTES together with NO_END_ATTRIBUTES gives 2 | 4 = 6.
      result |= convertExtendOptionsToInternal(extendOption);
    }

    return result;
  }

  /**
   * Converts a ExtendOptions enum value to a equivalent integer value.
   *
   * @param option the ExtendOptions enum value to convert to integer.
   * @return equivalent enum value as an integer.
   */
  public static int convertExtendOptionsToInternal(final ExtendOptions option) {

    int result = 0;
    // A null option yields 0, the same as DEFAULT, so the result alone cannot show which one was
    // passed.
    if (option == null) {
      return result;
    }

    // bit flags of the core geometry extend options
    switch (option) {
      // DEFAULT sets no bit, so OR-ing it into a combined value leaves that value unchanged.
      case DEFAULT:
        result = 0;
        break;
      // Every option except DEFAULT is a distinct power of two (1, 2, 4, 8, 16), so any OR-ed
      // combination can be split back into its options. A new option needs a bit no other option
      // uses; the next one is 32.
      case RELOCATE_ENDS:
        result = 1;
        break;
      case KEEP_END_ATTRIBUTES:
        result = 2;
        break;
      case NO_END_ATTRIBUTES:
        result = 4;
        break;
      case DO_NOT_EXTEND_FROM_START_POINT:
        result = 8;
        break;
      case DO_NOT_EXTEND_FROM_END_POINT:
        result = 16;
        break;
      // A non-null constant with no case here throws. It does not return 0 the way the null check
      // above does.
      default:
        throw new UnsupportedOperationException(
            "Conversion from ExtendOptions " + option + " to CoreGeometryExtendOptions not supported.");
    }
    return result;
  }

  /**
   * Converts a core geometry value to a public API GeometryOffsetType value.
   *
   * @param offsetType the core geometry offset type as an enum.
   */
  public static GeometryOffsetType convertToPublic(final CoreGeometryOffsetType offsetType) {
    // result is final and assigned once per case. Since the default branch always throws, the
    // compiler rejects any case that reaches the return without assigning it.
    final GeometryOffsetType result;
    // MITERED, BEVELLED, ROUNDED and SQUARED have identical names on both sides. A null offsetType
    // throws NullPointerException at this switch.
    switch (offsetType) {
      case MITERED:
        result = GeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        result = GeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        result = GeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        result = GeometryOffsetType.SQUARED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreGeometryOffsetType " + offsetType + " to GeometryOffsetType not supported.");
    }

    return result;
  }
}
