package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo;
import com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.UnitType;
import com.esri.arcgisruntime.internal.jni.CoreTextAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreTileImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreTimeRelation;
import com.esri.arcgisruntime.internal.jni.CoreTimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreUTMConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.internal.jni.CoreUnitSystem;
import com.esri.arcgisruntime.internal.jni.CoreUnitType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationRole;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole;

/**
 * Converts public API enums to their internal core counterparts and back again.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts textAntiAliasingMode from a public type to an internal core type.
   *
   * @param textAntiAliasingMode the value to convert to an internal core type
   * @return the converted internal core type value
   * @exception UnsupportedOperationException the value is not recognized
   */
  public static CoreTextAntialiasingMode convertToInternal(TextAntiAliasingMode textAntiAliasingMode) {
    // A null argument fails here with NullPointerException before any case is tried, because
    // switching on an enum reads its ordinal. The default branch is reached only by a
    // TextAntiAliasingMode constant that has no case below.
    switch (textAntiAliasingMode) {

    case NONE:
      return CoreTextAntialiasingMode.NONE;

    case NORMAL:
      return CoreTextAntialiasingMode.NORMAL;

    case FORCE:
      return CoreTextAntialiasingMode.FORCE;

    // Throwing here, rather than returning a fallback, keeps an unmapped mode from reaching core
    // silently. The message names both types so the unmatched pair can be found.
    default:
      throw new UnsupportedOperationException("Conversion from TextAntiAliasingMode " + textAntiAliasingMode
          + " to CoreTextAntialiasingMode not supported.");
    }
  }

  /**
   * Converts an internal tile image format value to a public type.
   *
   * @param coreTileImageFormat value in core format
   * @return the image format
   * @throws UnsupportedOperationException returned when value in coreTileImageFormat is not recognized
   */
  public static TileInfo.ImageFormat convertToPublic(CoreTileImageFormat coreTileImageFormat) {

    // Core and public constants share their names here, for example PNG8 to PNG8. Keep this case
    // list in step with convertToInternal(TileInfo.ImageFormat) so that every format converts
    // there and back to itself.
    switch (coreTileImageFormat) {

    case PNG:
      return TileInfo.ImageFormat.PNG;
    case PNG8:
      return TileInfo.ImageFormat.PNG8;
    case PNG24:
      return TileInfo.ImageFormat.PNG24;
    case PNG32:
      return TileInfo.ImageFormat.PNG32;
    case JPG:
      return TileInfo.ImageFormat.JPG;
    case MIXED:
      return TileInfo.ImageFormat.MIXED;
    case LERC:
      return TileInfo.ImageFormat.LERC;
    // UNKNOWN is mapped as an ordinary value, so a format that core reports as unknown arrives as
    // UNKNOWN instead of throwing. Only a constant with no case at all reaches default.
    case UNKNOWN:
      return TileInfo.ImageFormat.UNKNOWN;
    default:
      throw new UnsupportedOperationException("Conversion from CoreTileImageFormat " + coreTileImageFormat
          + " to TileInfo.ImageFormat not supported.");
    }
  }

  /**
   * Converts a value from a public type to core type.
   *
   * @param imageFormat the value in public type to set for image format
   * @return the image format
   * @throws UnsupportedOperationException returned when value for imageFormat is not recognized
   */
  public static CoreTileImageFormat convertToInternal(TileInfo.ImageFormat imageFormat) {

    // This is the inverse of convertToPublic(CoreTileImageFormat), including UNKNOWN. A format
    // added to only one of the two enums reaches default and throws.
    switch (imageFormat) {

    case PNG:
      return CoreTileImageFormat.PNG;
    case PNG8:
      return CoreTileImageFormat.PNG8;
    case PNG24:
      return CoreTileImageFormat.PNG24;
    case PNG32:
      return CoreTileImageFormat.PNG32;
    case JPG:
      return CoreTileImageFormat.JPG;
    case MIXED:
      return CoreTileImageFormat.MIXED;
    case LERC:
      return CoreTileImageFormat.LERC;
    case UNKNOWN:
      return CoreTileImageFormat.UNKNOWN;
    default:
      throw new UnsupportedOperationException("Conversion from TileInfo.ImageFormat " + imageFormat
          + " to CoreTileImageFormat not supported.");
    }
  }

  /**
   * Converts an internal timeRelation object to its public equivalent.
   *
   * @param coreTimeRelation internal time relation
   * @return public time relation
   * @throws UnsupportedOperationException returned when timeRelation is not recognized
   */
  public static ServiceTimeInfo.TimeRelation convertToPublic(CoreTimeRelation coreTimeRelation) {
    switch (coreTimeRelation) {
    case UNKNOWN:
      return ServiceTimeInfo.TimeRelation.UNKNOWN;
    case OVERLAPS:
      return ServiceTimeInfo.TimeRelation.OVERLAPS;
    // The core constants drop the underscores of the public names, so AFTERSTARTOVERLAPSEND pairs
    // with AFTER_START_OVERLAPS_END. Each pair is therefore written out, and the two enums cannot
    // be matched by name with valueOf.
    case AFTERSTARTOVERLAPSEND:
      return ServiceTimeInfo.TimeRelation.AFTER_START_OVERLAPS_END;
    case OVERLAPSSTARTWITHINEND:
      return ServiceTimeInfo.TimeRelation.OVERLAPS_START_WITHIN_END;
    default:
      throw new UnsupportedOperationException("Conversion from CoreTimeRelation " + coreTimeRelation
          + " to ServiceTimeInfo.TimeRelation not supported.");
    }
  }

  /**
   * Converts a public timeRelation object to its internal equivalent.
   *
   * @param timeRelation public time relation
   * @return internal time relation
   * @throws UnsupportedOperationException returned when timeRelation is not recognized
   */
  public static CoreTimeRelation convertToInternal(ServiceTimeInfo.TimeRelation timeRelation) {

    // This must stay the exact inverse of convertToPublic(CoreTimeRelation), so that a relation
    // converted to core and back returns the same constant.
    switch (timeRelation) {
    case UNKNOWN:
      return CoreTimeRelation.UNKNOWN;
    case OVERLAPS:
      return CoreTimeRelation.OVERLAPS;
    case AFTER_START_OVERLAPS_END:
      return CoreTimeRelation.AFTERSTARTOVERLAPSEND;
    case OVERLAPS_START_WITHIN_END:
      return CoreTimeRelation.OVERLAPSSTARTWITHINEND;
    default:
      throw new UnsupportedOperationException("Conversion from ServiceTimeInfo.TimeRelation " + timeRelation
          + " to CoreTimeRelation not supported.");
    }
  }

  /**
   * Converts an internal timeUnit object to its public equivalent.
   *
   * @param coreTimeUnit internal time unit
   * @return public time unit
   * @throws UnsupportedOperationException returned when timeUnit is not recognized
   */
  public static TimeUnit convertToPublic(CoreTimeUnit coreTimeUnit) {

    // Eleven units, UNKNOWN among them, are mapped one to one. A unit present in CoreTimeUnit but
    // missing here throws instead of degrading to UNKNOWN.
    switch (coreTimeUnit) {
    case UNKNOWN:
      return TimeUnit.UNKNOWN;
    case CENTURIES:
      return TimeUnit.CENTURIES;
    case DAYS:
      return TimeUnit.DAYS;
    case DECADES:
      return TimeUnit.DECADES;
    case HOURS:
      return TimeUnit.HOURS;
    case MILLISECONDS:
      return TimeUnit.MILLISECONDS;
    case MINUTES:
      return TimeUnit.MINUTES;
    case MONTHS:
      return TimeUnit.MONTHS;
    case SECONDS:
      return TimeUnit.SECONDS;
    case WEEKS:
      return TimeUnit.WEEKS;
    case YEARS:
      return TimeUnit.YEARS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreTimeUnit " + coreTimeUnit + " to TimeUnit not supported.");
    }
  }

  /**
   * Converts a public timeUnit object to its internal equivalent.
   *
   * @param timeUnit public time unit
   * @return internal time unit
   * @throws UnsupportedOperationException returned when timeUnit is not recognized
   */
  public static CoreTimeUnit convertToInternal(TimeUnit timeUnit) {

    // This must list the same eleven units as convertToPublic(CoreTimeUnit) so that round trips
    // hold in both directions.
    switch (timeUnit) {
    case UNKNOWN:
      return CoreTimeUnit.UNKNOWN;
    case CENTURIES:
      return CoreTimeUnit.CENTURIES;
    case DAYS:
      return CoreTimeUnit.DAYS;
    case DECADES:
      return CoreTimeUnit.DECADES;
    case HOURS:
      return CoreTimeUnit.HOURS;
    case MILLISECONDS:
      return CoreTimeUnit.MILLISECONDS;
    case MINUTES:
      return CoreTimeUnit.MINUTES;
    case MONTHS:
      return CoreTimeUnit.MONTHS;
    case SECONDS:
      return CoreTimeUnit.SECONDS;
    case WEEKS:
      return CoreTimeUnit.WEEKS;
    case YEARS:
      return CoreTimeUnit.YEARS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from TimeUnit " + timeUnit + " to CoreTimeUnit not supported.");
    }
  }

  /**
   * Converts an internal travel direction to its public equivalent.
   *
   * @param coreTravelDirection internal travel direction
   * @return public travel direction
   * @throws UnsupportedOperationException returned when coreTravelDirection is not recognized
   */
  public static TravelDirection convertToPublic(CoreTravelDirection coreTravelDirection) {

    // Only the two travel directions are mapped. A null argument throws NullPointerException at
    // the switch, not UnsupportedOperationException.
    switch (coreTravelDirection) {
    case FROMFACILITY:
      return TravelDirection.FROM_FACILITY;
    case TOFACILITY:
      return TravelDirection.TO_FACILITY;
    default:
      throw new UnsupportedOperationException("Conversion from CoreTravelDirection " + coreTravelDirection
          + " to TravelDirection not supported.");
    }
  }

  /**
   * Converts a public travel direction to its internal equivalent.
   *
   * @param travelDirection public travel direction
   * @return internal travel direction
   * @throws UnsupportedOperationException returned when travelDirection is not recognized
   */
  public static CoreTravelDirection convertToInternal(TravelDirection travelDirection) {

    // This is the inverse of convertToPublic(CoreTravelDirection). FROM_FACILITY and TO_FACILITY
    // lose their underscores on the core side.
    switch (travelDirection) {
    case FROM_FACILITY:
      return CoreTravelDirection.FROMFACILITY;
    case TO_FACILITY:
      return CoreTravelDirection.TOFACILITY;
    default:
      throw new UnsupportedOperationException("Conversion from TravelDirection " + travelDirection
          + " to CoreTravelDirection not supported.");
    }
  }

  /**
   * Converts an internal USNG grid label unit to its public equivalent
   *
   * @param coreUSNGGridLabelUnit internal USNG grid label unit
   * @return public USNG grid label unit
   * @throws UnsupportedOperationException returned when usngGridLabelUnit is not recognized
   */
  public static UsngGrid.LabelUnit convertToPublic(CoreUSNGGridLabelUnit coreUSNGGridLabelUnit) {
    // KILOMETERSMETERS is a single constant and pairs with KILOMETERS_METERS. It is not two
    // separate units.
    switch (coreUSNGGridLabelUnit) {
    case KILOMETERSMETERS:
      return UsngGrid.LabelUnit.KILOMETERS_METERS;
    case METERS:
      return UsngGrid.LabelUnit.METERS;
    default:
      throw new UnsupportedOperationException("Conversion from CoreUSNGGridLabelUnit " + coreUSNGGridLabelUnit
          + " to UsngGrid.LabelUnit not supported.");
    }
  }

  /**
   * Converts a public USNG grid label unit to its internal equivalent
   *
   * @param usngGridLabelUnit public USNG grid label unit
   * @return internal USNG grid label unit
   * @throws UnsupportedOperationException returned when usngGridLabelUnit is not recognized
   */
  public static CoreUSNGGridLabelUnit convertToInternal(UsngGrid.LabelUnit usngGridLabelUnit) {
    // This is the inverse of convertToPublic(CoreUSNGGridLabelUnit). Both label units must appear
    // in both methods.
    switch (usngGridLabelUnit) {
    case KILOMETERS_METERS:
      return CoreUSNGGridLabelUnit.KILOMETERSMETERS;
    case METERS:
      return CoreUSNGGridLabelUnit.METERS;
    default:
      throw new UnsupportedOperationException("Conversion from UsngGrid.LabelUnit " + usngGridLabelUnit
          + " to CoreUSNGGridLabelUnit not supported.");
    }
  }

  /**
   * Converts an internal UTM conversion mode to its public equivalent.
   *
   * @param coreUTMConversionMode internal UTM conversion mode
   * @return public conversionMode
   * @throws UnsupportedOperationException returned when conversionMode is not recognized
   */
  public static CoordinateFormatter.UtmConversionMode convertToPublic(CoreUTMConversionMode coreUTMConversionMode) {

    // Only these two modes are mapped. Any other core constant reaches default and throws
    // UnsupportedOperationException.
    switch (coreUTMConversionMode) {
    case LATITUDEBANDINDICATORS:
      return CoordinateFormatter.UtmConversionMode.LATITUDE_BAND_INDICATORS;
    case NORTHSOUTHINDICATORS:
      return CoordinateFormatter.UtmConversionMode.NORTH_SOUTH_INDICATORS;
    default:
      throw new UnsupportedOperationException("Conversion from CoreUTMConversionMode " + coreUTMConversionMode
          + " to CoordinateFormatter.UtmConversionMode not supported.");
    }
  }

  /**
   * Converts a public UTM conversion mode to its internal equivalent.
   *
   * @param utmConversionMode public UTM conversion mode
   * @return internal UTM conversion mode
   * @throws UnsupportedOperationException returned when UTM Conversion Mode is not recognized
   */
  public static CoreUTMConversionMode convertToInternal(CoordinateFormatter.UtmConversionMode utmConversionMode) {

    // This is the inverse of convertToPublic(CoreUTMConversionMode). The core names are the public
    // names without underscores.
    switch (utmConversionMode) {
    case LATITUDE_BAND_INDICATORS:
      return CoreUTMConversionMode.LATITUDEBANDINDICATORS;
    case NORTH_SOUTH_INDICATORS:
      return CoreUTMConversionMode.NORTHSOUTHINDICATORS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoordinateFormatter.UtmConversionMode " + utmConversionMode + " to CoreUTMConversionMode not supported.");
    }
  }

  /**
   * Converts an internal U-turn policy to its public equivalent.
   *
   * @param coreUTurnPolicy internal U-turn policy
   * @return public U-turn policy
   * @throws UnsupportedOperationException returned when coreUTurnPolicy is not recognized
   */
  public static UTurnPolicy convertToPublic(CoreUTurnPolicy coreUTurnPolicy) {

    // ALLOWEDATDEADENDSANDINTERSECTIONS is a constant of its own and not a combination of the two
    // before it. It needs its own case, or it would fall to default and throw.
    switch (coreUTurnPolicy) {
    case NOTALLOWED:
      return UTurnPolicy.NOT_ALLOWED;
    case ALLOWEDATDEADENDS:
      return UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
    case ALLOWEDATINTERSECTIONS:
      return UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
    case ALLOWEDATDEADENDSANDINTERSECTIONS:
      return UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUTurnPolicy " + coreUTurnPolicy + " to UTurnPolicy not supported.");
    }
  }

  /**
   * Converts a public U-turn policy to its internal equivalent.
   *
   * @param uTurnPolicy public U-turn policy
   * @return internal U-turn policy
   * @throws UnsupportedOperationException returned when uTurnPolicy is not recognized
   */
  public static CoreUTurnPolicy convertToInternal(UTurnPolicy uTurnPolicy) {

    // This is the inverse of convertToPublic(CoreUTurnPolicy). The public names add underscores,
    // so each of the four policies is paired explicitly.
    switch (uTurnPolicy) {
    case NOT_ALLOWED:
      return CoreUTurnPolicy.NOTALLOWED;
    case ALLOWED_AT_DEAD_ENDS:
      return CoreUTurnPolicy.ALLOWEDATDEADENDS;
    case ALLOWED_AT_INTERSECTIONS:
      return CoreUTurnPolicy.ALLOWEDATINTERSECTIONS;
    case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS:
      return CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UTurnPolicy " + uTurnPolicy + " to CoreUTurnPolicy not supported.");
    }
  }

  /**
   * Converts an internal unit system to its public equivalent.
   *
   * @param coreUnitSystem internal unit system
   * @return public unit system
   * @throws UnsupportedOperationException returned when unitSystem is not recognized
   */
  public static UnitSystem convertToPublic(CoreUnitSystem coreUnitSystem) {

    // Neither enum is given an UNKNOWN case here. A third unit system on the core side throws
    // instead of falling back to METRIC or IMPERIAL.
    switch (coreUnitSystem) {
    case IMPERIAL:
      return UnitSystem.IMPERIAL;
    case METRIC:
      return UnitSystem.METRIC;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUnitSystem " + coreUnitSystem + " to UnitSystem not supported.");
    }
  }

  /**
   * Converts a public unit system to its internal equivalent.
   *
   * @param unitSystem public unit system
   * @return internal unit system
   * @throws UnsupportedOperationException returned when unitSystem is not recognized
   */
  public static CoreUnitSystem convertToInternal(UnitSystem unitSystem) {

    // This is the inverse of convertToPublic(CoreUnitSystem). Both systems must stay listed in
    // both methods.
    switch (unitSystem) {
    case IMPERIAL:
      return CoreUnitSystem.IMPERIAL;
    case METRIC:
      return CoreUnitSystem.METRIC;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UnitSystem " + unitSystem + " to CoreUnitSystem not supported.");
    }
  }

  /**
   * Converts an internal unit type to its public equivalent.
   *
   * @param coreUnitType internal unit type
   * @return public unit type
   * @throws UnsupportedOperationException returned when core unit type is not recognized
   */
  public static UnitType convertToPublic(CoreUnitType coreUnitType) {
    // UNKNOWN is an ordinary mapped value, so a core unit of unknown kind converts without
    // throwing.
    switch (coreUnitType) {
    case LINEARUNIT:
      return UnitType.LINEAR_UNIT;
    case ANGULARUNIT:
      return UnitType.ANGULAR_UNIT;
    case AREAUNIT:
      return UnitType.AREA_UNIT;
    case UNKNOWN:
      return UnitType.UNKNOWN;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUnitType " + coreUnitType + " to UnitType not supported.");
    }
  }

  /**
   * Converts a public unit type to its internal equivalent.
   *
   * @param unitType public unit type
   * @return internal unit type
   * @throws UnsupportedOperationException returned when unit type is not recognized
   */
  public static CoreUnitType convertToInternal(UnitType unitType) {
    // This is the inverse of convertToPublic(CoreUnitType). LINEAR_UNIT, ANGULAR_UNIT and
    // AREA_UNIT lose their underscores on the core side.
    switch (unitType) {
    case LINEAR_UNIT:
      return CoreUnitType.LINEARUNIT;
    case ANGULAR_UNIT:
      return CoreUnitType.ANGULARUNIT;
    case AREA_UNIT:
      return CoreUnitType.AREAUNIT;
    case UNKNOWN:
      return CoreUnitType.UNKNOWN;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UnitType " + unitType + " to CoreUnitType not supported.");
    }
  }

  /**
   * Converts a public utility association deletion semantics object to its internal equivalent.
   *
   * @param utilityAssociationDeletionSemantics public utility association deletion semantics
   * @return internal utility association deletion semantics
   * @throws UnsupportedOperationException returned when value is not recognized
   */
  public static CoreUtilityAssociationDeletionSemantics convertToInternal(
      UtilityAssociationDeletionSemantics utilityAssociationDeletionSemantics) {

    // NONE is a real deletion semantic with its own mapping, so it converts to the core NONE and
    // does not reach default.
    switch (utilityAssociationDeletionSemantics) {
    case NONE:
      return CoreUtilityAssociationDeletionSemantics.NONE;
    case CASCADE:
      return CoreUtilityAssociationDeletionSemantics.CASCADE;
    case RESTRICTED:
      return CoreUtilityAssociationDeletionSemantics.RESTRICTED;
    default:
      throw new UnsupportedOperationException("Conversion from UtilityAssociationDeletionSemantics "
          + utilityAssociationDeletionSemantics + " to CoreUtilityAssociationDeletionSemantics not supported.");
    }
  }

  /**
   * Converts core utility association deletions semantics to its public equivalent.
   *
   * @param coreUtilityAssociationDeletionSemantics utility association deletion semantics
   * @return public utility association deletion semantics
   * @throws UnsupportedOperationException returned when core UtilityAssociationDeletionSemantics is not recognized
   */
  public static UtilityAssociationDeletionSemantics convertToPublic(
      CoreUtilityAssociationDeletionSemantics coreUtilityAssociationDeletionSemantics) {

    // This is the inverse of convertToInternal(UtilityAssociationDeletionSemantics). All three
    // constants keep the same names on both sides.
    switch (coreUtilityAssociationDeletionSemantics) {
    case NONE:
      return UtilityAssociationDeletionSemantics.NONE;
    case CASCADE:
      return UtilityAssociationDeletionSemantics.CASCADE;
    case RESTRICTED:
      return UtilityAssociationDeletionSemantics.RESTRICTED;
    default:
      throw new UnsupportedOperationException("Conversion from CoreUtilityAssociationDeletionSemantics "
          + coreUtilityAssociationDeletionSemantics + " to UtilityAssociationDeletionSemantics not supported.");
    }
  }

  /**
   * Converts a public utility association role object to its internal equivalent.
   *
   * @param utilityAssociationRole public utility association role
   * @return internal utility association role
   * @throws UnsupportedOperationException returned when value is not recognized
   */
  public static CoreUtilityAssociationRole convertToInternal(UtilityAssociationRole utilityAssociationRole) {

    // NONE is a real role and converts like CONTAINER and STRUCTURE. Only a role with no case here
    // throws.
    switch (utilityAssociationRole) {
    case NONE:
      return CoreUtilityAssociationRole.NONE;
    case CONTAINER:
      return CoreUtilityAssociationRole.CONTAINER;
    case STRUCTURE:
      return CoreUtilityAssociationRole.STRUCTURE;
    default:
      throw new UnsupportedOperationException(
          "Conversion from UtilityAssociationRole " + utilityAssociationRole + " to CoreUtilityAssociationRole not supported.");
    }
  }

  /**
   * Converts core utility association role to its public equivalent.
   *
   * @param coreUtilityAssociationRole core utility association role
   * @return public utility association Role
   * @throws UnsupportedOperationException returned when coreUtilityAssociationRole is not recognized
   */
  public static UtilityAssociationRole convertToPublic(CoreUtilityAssociationRole coreUtilityAssociationRole) {

    // This is the inverse of convertToInternal(UtilityAssociationRole). The three roles must stay
    // listed in both methods.
    switch (coreUtilityAssociationRole) {
    case NONE:
      return UtilityAssociationRole.NONE;
    case CONTAINER:
      return UtilityAssociationRole.CONTAINER;
    case STRUCTURE:
      return UtilityAssociationRole.STRUCTURE;
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreUtilityAssociationRole " + coreUtilityAssociationRole + " to UtilityAssociationRole not supported.");
    }
  }

}
