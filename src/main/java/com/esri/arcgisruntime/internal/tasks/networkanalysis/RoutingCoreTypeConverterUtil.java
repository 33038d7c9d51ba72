/*
 * Translates values between the public network-analysis enums and their Core counterparts in the
 * jni package. It also wraps public stop, facility, incident and barrier objects as CoreElement
 * instances. Each enum conversion is a static overload named convertToInternal (public to Core) or
 * convertToPublic (Core to public), built on a switch that maps each constant by name. The Core
 * spelling drops the underscores, so ON_CLOSEST pairs with ONCLOSEST. The methods share no state
 * and can be called in any order. The earlier pairs reject null through Check.throwIfNull and
 * throw UnsupportedOperationException themselves, while the later pairs hand unlisted constants to
 * Exceptions helpers.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.internal.jni.CoreBarrierType;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuverType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionMessageType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonDetail;
import com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage;
import com.esri.arcgisruntime.internal.jni.CoreStopType;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.Exceptions;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;
import com.esri.arcgisruntime.tasks.networkanalysis.BarrierType;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.networkanalysis.Facility;
import com.esri.arcgisruntime.tasks.networkanalysis.Incident;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;

/**
 * Utility methods for converting core network analysis types to public network analysis types, and vice-versa.
 */
public final class RoutingCoreTypeConverterUtil {

  /**
   * Maps each of the three route shape constants to the Core constant with the same meaning, for
   * example STRAIGHT_LINE to STRAIGHTLINE. Null goes to Check.throwIfNull, labelled with the
   * parameter name, before the switch is reached. A switch on a null enum reference would
   * otherwise raise NullPointerException by itself.
   */
  public static CoreRouteShapeType convertToInternal(RouteShapeType routeShapeType) {
    Check.throwIfNull(routeShapeType, "routeShapeType");
    CoreRouteShapeType result = null;
    // Cases match by constant, not by declaration order, so reordering the constants in either
    // enum does not change the mapping.
    switch (routeShapeType) {
      case NONE: {
        result = CoreRouteShapeType.NONE;
        break;
      }
      case STRAIGHT_LINE: {
        result = CoreRouteShapeType.STRAIGHTLINE;
        break;
      }
      case TRUE_SHAPE_WITH_MEASURES: {
        result = CoreRouteShapeType.TRUESHAPEWITHMEASURES;
        break;
      }
      // Reached only by a RouteShapeType constant that has no case above. The message embeds the
      // value, so the unmapped constant shows up in the stack trace.
      default: {
        throw new UnsupportedOperationException(
            "Conversion from RouteShapeType" + routeShapeType + " to CoreRouteShapeType is not supported.");
      }
    }
    return result;
  }

  /**
   * Inverse of the conversion above: each of the three Core constants maps back to the public
   * constant it came from. Converting TRUE_SHAPE_WITH_MEASURES to Core and back therefore returns
   * TRUE_SHAPE_WITH_MEASURES. Null is passed to Check.throwIfNull first.
   */
  public static RouteShapeType convertToPublic(CoreRouteShapeType coreRouteShapeType) {
    Check.throwIfNull(coreRouteShapeType, "coreRouteShapeType");
    RouteShapeType result = null;
    switch (coreRouteShapeType) {
      case NONE: {
        result = RouteShapeType.NONE;
        break;
      }
      case STRAIGHTLINE: {
        result = RouteShapeType.STRAIGHT_LINE;
        break;
      }
      case TRUESHAPEWITHMEASURES: {
        result = RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreRouteShapeType" + coreRouteShapeType + " to RouteShapeType is not supported.");
      }
    }
    return result;
  }

  /**
   * Maps the four location statuses, for example ON_CLOSEST_NOT_RESTRICTED to
   * ONCLOSESTNOTRESTRICTED. The result is assigned inside the matching case and returned after the
   * switch. No case falls through, because each one ends in break.
   */
  public static CoreLocationStatus convertToInternal(LocationStatus locationStatus) {
    Check.throwIfNull(locationStatus, "locationStatus");
    CoreLocationStatus result = null;
    switch (locationStatus) {
      case NOT_LOCATED: {
        result = CoreLocationStatus.NOTLOCATED;
        break;
      }
      case ON_CLOSEST: {
        result = CoreLocationStatus.ONCLOSEST;
        break;
      }
      case ON_CLOSEST_NOT_RESTRICTED: {
        result = CoreLocationStatus.ONCLOSESTNOTRESTRICTED;
        break;
      }
      case NOT_REACHED: {
        result = CoreLocationStatus.NOTREACHED;
        break;
      }
      // Any LocationStatus constant not named in the four cases ends here. Adding a constant to
      // the public enum therefore needs a matching case here, or every conversion of that constant
      // fails at run time.
      default: {
        throw new UnsupportedOperationException(
            "Conversion from LocationStatus" + locationStatus + " to CoreLocationStatus is not supported.");
      }
    }
    return result;
  }

  /**
   * Reverse mapping for location status. Paired with the method above, each of the four statuses
   * survives a round trip unchanged.
   */
  public static LocationStatus convertToPublic(CoreLocationStatus coreLocationStatus) {
    Check.throwIfNull(coreLocationStatus, "coreLocationStatus");
    LocationStatus result = null;
    switch (coreLocationStatus) {
      case NOTLOCATED: {
        result = LocationStatus.NOT_LOCATED;
        break;
      }
      case ONCLOSEST: {
        result = LocationStatus.ON_CLOSEST;
        break;
      }
      case ONCLOSESTNOTRESTRICTED: {
        result = LocationStatus.ON_CLOSEST_NOT_RESTRICTED;
        break;
      }
      case NOTREACHED: {
        result = LocationStatus.NOT_REACHED;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreLocationStatus" + coreLocationStatus + " to LocationStatus is not supported.");
      }
    }
    return result;
  }

  /**
   * Three of the six constants change spelling, as CROSS_STREET becomes CROSSSTREET. BRANCH,
   * TOWARD and EXIT keep the same name on both sides.
   */
  public static CoreDirectionMessageType convertToInternal(DirectionMessageType directionStringType) {
    Check.throwIfNull(directionStringType, "directionStringType");
    CoreDirectionMessageType result = null;
    switch (directionStringType) {
      case STREET_NAME: {
        result = CoreDirectionMessageType.STREETNAME;
        break;
      }
      case ALTERNATIVE_NAME: {
        result = CoreDirectionMessageType.ALTERNATIVENAME;
        break;
      }
      case BRANCH: {
        result = CoreDirectionMessageType.BRANCH;
        break;
      }
      case TOWARD: {
        result = CoreDirectionMessageType.TOWARD;
        break;
      }
      case CROSS_STREET: {
        result = CoreDirectionMessageType.CROSSSTREET;
        break;
      }
      case EXIT: {
        result = CoreDirectionMessageType.EXIT;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from DirectionStringType" + directionStringType + " to CoreDirectionMessageType is not supported.");
      }
    }
    return result;
  }

  /**
   * Reverse of the message type mapping. Check.throwIfNull receives the label
   * "CoreDirectionMessageType", so a null argument is reported under that name and not under the
   * parameter name.
   */
  public static DirectionMessageType convertToPublic(CoreDirectionMessageType coreDirectionMessageType) {
    Check.throwIfNull(coreDirectionMessageType, "CoreDirectionMessageType");
    DirectionMessageType result = null;
    switch (coreDirectionMessageType) {
      case STREETNAME: {
        result = DirectionMessageType.STREET_NAME;
        break;
      }
      case ALTERNATIVENAME: {
        result = DirectionMessageType.ALTERNATIVE_NAME;
        break;
      }
      case BRANCH: {
        result = DirectionMessageType.BRANCH;
        break;
      }
      case TOWARD: {
        result = DirectionMessageType.TOWARD;
        break;
      }
      case CROSSSTREET: {
        result = DirectionMessageType.CROSS_STREET;
        break;
      }
      case EXIT: {
        result = DirectionMessageType.EXIT;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreDirectionMessageType" + coreDirectionMessageType + " to DirectionStringType is not supported.");
      }
    }
    return result;
  }

  /**
   * Barrier type has two constants: RESTRICTION keeps its name and COST_ADJUSTMENT becomes
   * COSTADJUSTMENT. Any other value reaches the default and throws UnsupportedOperationException.
   */
  public static CoreBarrierType convertToInternal(BarrierType barrierType) {
    Check.throwIfNull(barrierType, "barrierType");
    CoreBarrierType result = null;
    switch (barrierType) {
      case RESTRICTION: {
        result = CoreBarrierType.RESTRICTION;
        break;
      }
      case COST_ADJUSTMENT: {
        result = CoreBarrierType.COSTADJUSTMENT;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from BarrierType" + barrierType + " to CoreBarrierType is not supported.");
      }
    }
    return result;
  }

  /**
   * Reverse of the barrier mapping, so a barrier type read back from Core comes out as the public
   * constant that was sent in.
   */
  public static BarrierType convertToPublic(CoreBarrierType coreBarrierType) {
    Check.throwIfNull(coreBarrierType, "coreBarrierType");
    BarrierType result = null;
    switch (coreBarrierType) {
      case RESTRICTION: {
        result = BarrierType.RESTRICTION;
        break;
      }
      case COSTADJUSTMENT: {
        result = BarrierType.COST_ADJUSTMENT;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreBarrierType" + coreBarrierType + " to BarrierType is not supported.");
      }
    }
    return result;
  }

  /**
   * Maps the four U-turn policies; the longest, ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS, becomes
   * ALLOWEDATDEADENDSANDINTERSECTIONS. The combined policy is its own constant on both sides, not
   * a mix of the dead-end and intersection cases.
   */
  public static CoreUTurnPolicy convertToInternal(UTurnPolicy uturnPolicy) {
    Check.throwIfNull(uturnPolicy, "uturnPolicy");
    CoreUTurnPolicy result = null;
    switch (uturnPolicy) {
      case NOT_ALLOWED: {
        result = CoreUTurnPolicy.NOTALLOWED;
        break;
      }
      case ALLOWED_AT_DEAD_ENDS: {
        result = CoreUTurnPolicy.ALLOWEDATDEADENDS;
        break;
      }
      case ALLOWED_AT_INTERSECTIONS: {
        result = CoreUTurnPolicy.ALLOWEDATINTERSECTIONS;
        break;
      }
      case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS: {
        result = CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from UturnPolicy" + uturnPolicy + " to CoreUTurnPolicy is not supported.");
      }
    }
    return result;
  }

  /**
   * Reverse of the U-turn mapping. The null label given to Check.throwIfNull is the type name
   * CoreUTurnPolicy, not the parameter name.
   */
  public static UTurnPolicy convertToPublic(CoreUTurnPolicy coreUTurnPolicy) {
    Check.throwIfNull(coreUTurnPolicy, "CoreUTurnPolicy");
    UTurnPolicy result = null;
    switch (coreUTurnPolicy) {
      case NOTALLOWED: {
        result = UTurnPolicy.NOT_ALLOWED;
        break;
      }
      case ALLOWEDATDEADENDS: {
        result = UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
        break;
      }
      case ALLOWEDATINTERSECTIONS: {
        result = UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
        break;
      }
      case ALLOWEDATDEADENDSANDINTERSECTIONS: {
        result = UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreUTurnPolicy" + coreUTurnPolicy + " to UturnPolicy is not supported.");
      }
    }
    return result;
  }

  /**
   * All three style constants, DESKTOP, NAVIGATION and CAMPUS, have the same name in both enums,
   * so only the enum type changes.
   */
  public static CoreDirectionsStyle convertToInternal(DirectionsStyle directionsStyle) {
    Check.throwIfNull(directionsStyle, "directionsStyle");
    CoreDirectionsStyle result = null;
    switch (directionsStyle) {
      case DESKTOP: {
        result = CoreDirectionsStyle.DESKTOP;
        break;
      }
      case NAVIGATION: {
        result = CoreDirectionsStyle.NAVIGATION;
        break;
      }
      case CAMPUS: {
        result = CoreDirectionsStyle.CAMPUS;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from DirectionsStyle" + directionsStyle + " to CoreDirectionsStyle is not supported.");
      }
    }
    return result;
  }

  /**
   * Reverse of the directions style mapping, with the same three names on each side.
   */
  public static DirectionsStyle convertToPublic(CoreDirectionsStyle coreDirectionsStyle) {
    Check.throwIfNull(coreDirectionsStyle, "coreDirectionsStyle");
    DirectionsStyle result = null;
    switch (coreDirectionsStyle) {
      case DESKTOP: {
        result = DirectionsStyle.DESKTOP;
        break;
      }
      case NAVIGATION: {
        result = DirectionsStyle.NAVIGATION;
        break;
      }
      case CAMPUS: {
        result = DirectionsStyle.CAMPUS;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreDirectionsStyle" + coreDirectionsStyle + " to DirectionsStyle is not supported.");
      }
    }
    return result;
  }

  /**
   * Maps the five curb approaches. UNKNOWN is a real constant on both sides and converts like any
   * other rather than being treated as an error. Only a constant without a case throws.
   */
  public static CoreCurbApproach convertToInternal(CurbApproach curbApproach) {
    Check.throwIfNull(curbApproach, "curbApproach");
    CoreCurbApproach result = null;
    switch (curbApproach) {
      case EITHER_SIDE: {
        result = CoreCurbApproach.EITHERSIDE;
        break;
      }
      case LEFT_SIDE: {
        result = CoreCurbApproach.LEFTSIDE;
        break;
      }
      case RIGHT_SIDE: {
        result = CoreCurbApproach.RIGHTSIDE;
        break;
      }
      case NO_UTURN: {
        result = CoreCurbApproach.NOUTURN;
        break;
      }
      case UNKNOWN: {
        result = CoreCurbApproach.UNKNOWN;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CurbApproach" + curbApproach + " to CoreCurbApproach is not supported.");
      }
    }
    return result;
  }

  /**
   * Reverse of the curb approach mapping, including UNKNOWN, so a Core result carrying UNKNOWN
   * reaches callers as CurbApproach.UNKNOWN.
   */
  public static CurbApproach convertToPublic(CoreCurbApproach coreCurbApproach) {
    Check.throwIfNull(coreCurbApproach, "coreCurbApproach");
    CurbApproach result = null;
    switch (coreCurbApproach) {
      case EITHERSIDE: {
        result = CurbApproach.EITHER_SIDE;
        break;
      }
      case LEFTSIDE: {
        result = CurbApproach.LEFT_SIDE;
        break;
      }
      case RIGHTSIDE: {
        result = CurbApproach.RIGHT_SIDE;
        break;
      }
      case NOUTURN: {
        result = CurbApproach.NO_UTURN;
        break;
      }
      case UNKNOWN: {
        result = CurbApproach.UNKNOWN;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreCurbApproach" + coreCurbApproach + " to CurbApproach is not supported.");
      }
    }
    return result;
  }

  /**
   * Maps sixteen attribute units covering length, angle and time. Only NAUTICAL_MILES and
   * DECIMAL_DEGREES change spelling; the other fourteen keep their names. UNKNOWN converts
   * normally and does not reach the default.
   */
  public static CoreAttributeUnit convertToInternal(AttributeUnit attributeUnit) {
    Check.throwIfNull(attributeUnit, "attributeUnit");

    CoreAttributeUnit coreAttributeUnit = null;

    switch (attributeUnit) {
      case UNKNOWN: {
        coreAttributeUnit = CoreAttributeUnit.UNKNOWN;
        break;
      }
      case INCHES: {
        coreAttributeUnit = CoreAttributeUnit.INCHES;
        break;
      }
      case FEET: {
        coreAttributeUnit = CoreAttributeUnit.FEET;
        break;
      }
      case YARDS: {
        coreAttributeUnit = CoreAttributeUnit.YARDS;
        break;
      }
      case MILES: {
        coreAttributeUnit = CoreAttributeUnit.MILES;
        break;
      }
      case MILLIMETERS: {
        coreAttributeUnit = CoreAttributeUnit.MILLIMETERS;
        break;
      }
      case CENTIMETERS: {
        coreAttributeUnit = CoreAttributeUnit.CENTIMETERS;
        break;
      }
      case DECIMETERS: {
        coreAttributeUnit = CoreAttributeUnit.DECIMETERS;
        break;
      }
      case METERS: {
        coreAttributeUnit = CoreAttributeUnit.METERS;
        break;
      }
      case KILOMETERS: {
        coreAttributeUnit = CoreAttributeUnit.KILOMETERS;
        break;
      }
      case NAUTICAL_MILES: {
        coreAttributeUnit = CoreAttributeUnit.NAUTICALMILES;
        break;
      }
      case DECIMAL_DEGREES: {
        coreAttributeUnit = CoreAttributeUnit.DECIMALDEGREES;
        break;
      }
      case SECONDS: {
        coreAttributeUnit = CoreAttributeUnit.SECONDS;
        break;
      }
      case MINUTES: {
        coreAttributeUnit = CoreAttributeUnit.MINUTES;
        break;
      }
      case HOURS: {
        coreAttributeUnit = CoreAttributeUnit.HOURS;
        break;
      }
      case DAYS: {
        coreAttributeUnit = CoreAttributeUnit.DAYS;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from AttributeUnit " + attributeUnit + " to CoreAttributeUnit is not supported.");
      }
    }

    return coreAttributeUnit;
  }

  /**
   * Reverse of the attribute unit mapping over the same sixteen constants. NAUTICALMILES and
   * DECIMALDEGREES get their underscores back.
   */
  public static AttributeUnit convertToPublic(CoreAttributeUnit coreAttributeUnit) {
    Check.throwIfNull(coreAttributeUnit, "coreAttributeUnit");

    AttributeUnit attributeUnit = null;

    switch (coreAttributeUnit) {
      case UNKNOWN: {
        attributeUnit = AttributeUnit.UNKNOWN;
        break;
      }
      case INCHES: {
        attributeUnit = AttributeUnit.INCHES;
        break;
      }
      case FEET: {
        attributeUnit = AttributeUnit.FEET;
        break;
      }
      case YARDS: {
        attributeUnit = AttributeUnit.YARDS;
        break;
      }
      case MILES: {
        attributeUnit = AttributeUnit.MILES;
        break;
      }
      case MILLIMETERS: {
        attributeUnit = AttributeUnit.MILLIMETERS;
        break;
      }
      case CENTIMETERS: {
        attributeUnit = AttributeUnit.CENTIMETERS;
        break;
      }
      case DECIMETERS: {
        attributeUnit = AttributeUnit.DECIMETERS;
        break;
      }
      case METERS: {
        attributeUnit = AttributeUnit.METERS;
        break;
      }
      case KILOMETERS: {
        attributeUnit = AttributeUnit.KILOMETERS;
        break;
      }
      case NAUTICALMILES: {
        attributeUnit = AttributeUnit.NAUTICAL_MILES;
        break;
      }
      case DECIMALDEGREES: {
        attributeUnit = AttributeUnit.DECIMAL_DEGREES;
        break;
      }
      case SECONDS: {
        attributeUnit = AttributeUnit.SECONDS;
        break;
      }
      case MINUTES: {
        attributeUnit = AttributeUnit.MINUTES;
        break;
      }
      case HOURS: {
        attributeUnit = AttributeUnit.HOURS;
        break;
      }
      case DAYS: {
        attributeUnit = AttributeUnit.DAYS;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreAttributeUnit " + coreAttributeUnit + " to AttributeUnit is not supported.");
      }
    }

    return attributeUnit;
  }

  /**
   * Maps thirty-two maneuver types, the largest table here. Each public name drops its underscores
   * on the Core side, as U_TURN to UTURN and END_OF_FERRY to ENDOFFERRY. A constant added to
   * either enum needs a case here and in the reverse method below, or the new value throws in that
   * direction.
   */
  public static CoreDirectionManeuverType convertToInternal(DirectionManeuverType directionManeuverType) {
    Check.throwIfNull(directionManeuverType, "directionManeuverType");
    CoreDirectionManeuverType result = null;
    switch (directionManeuverType) {
      case STOP: {
        result = CoreDirectionManeuverType.STOP;
        break;
      }
      case STRAIGHT: {
        result = CoreDirectionManeuverType.STRAIGHT;
        break;
      }
      case BEAR_LEFT: {
        result = CoreDirectionManeuverType.BEARLEFT;
        break;
      }
      case BEAR_RIGHT: {
        result = CoreDirectionManeuverType.BEARRIGHT;
        break;
      }
      case TURN_LEFT: {
        result = CoreDirectionManeuverType.TURNLEFT;
        break;
      }
      case TURN_RIGHT: {
        result = CoreDirectionManeuverType.TURNRIGHT;
        break;
      }
      case SHARP_LEFT: {
        result = CoreDirectionManeuverType.SHARPLEFT;
        break;
      }
      case SHARP_RIGHT: {
        result = CoreDirectionManeuverType.SHARPRIGHT;
        break;
      }
      case U_TURN: {
        result = CoreDirectionManeuverType.UTURN;
        break;
      }
      case FERRY: {
        result = CoreDirectionManeuverType.FERRY;
        break;
      }
      case ROUNDABOUT: {
        result = CoreDirectionManeuverType.ROUNDABOUT;
        break;
      }
      case HIGHWAY_MERGE: {
        result = CoreDirectionManeuverType.HIGHWAYMERGE;
        break;
      }
      case HIGHWAY_EXIT: {
        result = CoreDirectionManeuverType.HIGHWAYEXIT;
        break;
      }
      case HIGHWAY_CHANGE: {
        result = CoreDirectionManeuverType.HIGHWAYCHANGE;
        break;
      }
      case FORK_CENTER: {
        result = CoreDirectionManeuverType.FORKCENTER;
        break;
      }
      case FORK_LEFT: {
        result = CoreDirectionManeuverType.FORKLEFT;
        break;
      }
      case FORK_RIGHT: {
        result = CoreDirectionManeuverType.FORKRIGHT;
        break;
      }
      case DEPART: {
        result = CoreDirectionManeuverType.DEPART;
        break;
      }
      case TRIP_ITEM: {
        result = CoreDirectionManeuverType.TRIPITEM;
        break;
      }
      case END_OF_FERRY: {
        result = CoreDirectionManeuverType.ENDOFFERRY;
        break;
      }
      case RAMP_RIGHT: {
        result = CoreDirectionManeuverType.RAMPRIGHT;
        break;
      }
      case RAMP_LEFT: {
        result = CoreDirectionManeuverType.RAMPLEFT;
        break;
      }
      // The four two-step turns keep their left/right order when the underscores are dropped, so
      // TURN_LEFT_RIGHT maps to TURNLEFTRIGHT and not to TURNRIGHTLEFT. Swapping these cases would
      // silently exchange two valid maneuvers instead of throwing.
      case TURN_LEFT_RIGHT: {
        result = CoreDirectionManeuverType.TURNLEFTRIGHT;
        break;
      }
      case TURN_RIGHT_LEFT: {
        result = CoreDirectionManeuverType.TURNRIGHTLEFT;
        break;
      }
      case TURN_RIGHT_RIGHT: {
        result = CoreDirectionManeuverType.TURNRIGHTRIGHT;
        break;
      }
      case TURN_LEFT_LEFT: {
        result = CoreDirectionManeuverType.TURNLEFTLEFT;
        break;
      }
      case PEDESTRIAN_RAMP: {
        result = CoreDirectionManeuverType.PEDESTRIANRAMP;
        break;
      }
      case ELEVATOR: {
        result = CoreDirectionManeuverType.ELEVATOR;
        break;
      }
      case ESCALATOR: {
        result = CoreDirectionManeuverType.ESCALATOR;
        break;
      }
      case STAIRS: {
        result = CoreDirectionManeuverType.STAIRS;
        break;
      }
      case DOOR_PASSAGE: {
        result = CoreDirectionManeuverType.DOORPASSAGE;
        break;
      }
      case UNKNOWN: {
        result = CoreDirectionManeuverType.UNKNOWN;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from DirectionManeuverType" + directionManeuverType + " to CoreDirectionManeuverType is not supported.");
      }
    }
    return result;
  }

  /**
   * Reverse of the maneuver mapping over the same thirty-two constants. Each maneuver reported by
   * Core comes back as the public constant with the matching name.
   */
  public static DirectionManeuverType convertToPublic(CoreDirectionManeuverType coreDirectionManeuverType) {
    Check.throwIfNull(coreDirectionManeuverType, "coreDirectionManeuverType");
    DirectionManeuverType result = null;
    switch (coreDirectionManeuverType) {
      case STOP: {
        result = DirectionManeuverType.STOP;
        break;
      }
      case STRAIGHT: {
        result = DirectionManeuverType.STRAIGHT;
        break;
      }
      case BEARLEFT: {
        result = DirectionManeuverType.BEAR_LEFT;
        break;
      }
      case BEARRIGHT: {
        result = DirectionManeuverType.BEAR_RIGHT;
        break;
      }
      case TURNLEFT: {
        result = DirectionManeuverType.TURN_LEFT;
        break;
      }
      case TURNRIGHT: {
        result = DirectionManeuverType.TURN_RIGHT;
        break;
      }
      case SHARPLEFT: {
        result = DirectionManeuverType.SHARP_LEFT;
        break;
      }
      case SHARPRIGHT: {
        result = DirectionManeuverType.SHARP_RIGHT;
        break;
      }
      case UTURN: {
        result = DirectionManeuverType.U_TURN;
        break;
      }
      case FERRY: {
        result = DirectionManeuverType.FERRY;
        break;
      }
      case ROUNDABOUT: {
        result = DirectionManeuverType.ROUNDABOUT;
        break;
      }
      case HIGHWAYMERGE: {
        result = DirectionManeuverType.HIGHWAY_MERGE;
        break;
      }
      case HIGHWAYEXIT: {
        result = DirectionManeuverType.HIGHWAY_EXIT;
        break;
      }
      case HIGHWAYCHANGE: {
        result = DirectionManeuverType.HIGHWAY_CHANGE;
        break;
      }
      case FORKCENTER: {
        result = DirectionManeuverType.FORK_CENTER;
        break;
      }
      case FORKLEFT: {
        result = DirectionManeuverType.FORK_LEFT;
        break;
      }
      case FORKRIGHT: {
        result = DirectionManeuverType.FORK_RIGHT;
        break;
      }
      case DEPART: {
        result = DirectionManeuverType.DEPART;
        break;
      }
      case TRIPITEM: {
        result = DirectionManeuverType.TRIP_ITEM;
        break;
      }
      case ENDOFFERRY: {
        result = DirectionManeuverType.END_OF_FERRY;
        break;
      }
      case RAMPRIGHT: {
        result = DirectionManeuverType.RAMP_RIGHT;
        break;
      }
      case RAMPLEFT: {
        result = DirectionManeuverType.RAMP_LEFT;
        break;
      }
      case TURNLEFTRIGHT: {
        result = DirectionManeuverType.TURN_LEFT_RIGHT;
        break;
      }
      case TURNRIGHTLEFT: {
        result = DirectionManeuverType.TURN_RIGHT_LEFT;
        break;
      }
      case TURNRIGHTRIGHT: {
        result = DirectionManeuverType.TURN_RIGHT_RIGHT;
        break;
      }
      case TURNLEFTLEFT: {
        result = DirectionManeuverType.TURN_LEFT_LEFT;
        break;
      }
      case PEDESTRIANRAMP: {
        result = DirectionManeuverType.PEDESTRIAN_RAMP;
        break;
      }
      case ELEVATOR: {
        result = DirectionManeuverType.ELEVATOR;
        break;
      }
      case ESCALATOR: {
        result = DirectionManeuverType.ESCALATOR;
        break;
      }
      case STAIRS: {
        result = DirectionManeuverType.STAIRS;
        break;
      }
      case DOORPASSAGE: {
        result = DirectionManeuverType.DOOR_PASSAGE;
        break;
      }
      case UNKNOWN: {
        result = DirectionManeuverType.UNKNOWN;
        break;
      }
      default: {
        throw new UnsupportedOperationException(
            "Conversion from CoreDirectionManeuverType" + coreDirectionManeuverType + " to DirectionManeuverType is not supported.");
      }
    }
    return result;
  }

  /**
   * Unlike the methods above, this one has no Check.throwIfNull call, so a null argument raises
   * NullPointerException from the switch itself. Each case returns directly: DEPARTURE_TIME maps
   * to DEPARTURETIME and ARRIVAL_TIME to ARRIVALTIME.
   */
  public static CoreStartTimeUsage convertToInternal(StartTimeUsage startTimeUsage) {

    switch (startTimeUsage) {
      case DEPARTURE_TIME:
        return CoreStartTimeUsage.DEPARTURETIME;

      case ARRIVAL_TIME:
        return CoreStartTimeUsage.ARRIVALTIME;

      // Unmapped constants go to Exceptions.throwUnsupportedConversionToInternal, together with
      // the public enum class and the value that failed.
      default:
        Exceptions.throwUnsupportedConversionToInternal(StartTimeUsage.class, startTimeUsage);
    }
    // Java cannot tell that the helper call above ends the method, so a return statement is
    // required here. It runs only if that helper returns normally, and then the caller gets null.
    return null;
  }

  /**
   * Reverse of the start time usage mapping, also without a null check. The default passes
   * StartTimeUsage.class, the public type, even though the value being converted is the Core one.
   */
  public static StartTimeUsage convertToPublic(CoreStartTimeUsage coreStartTimeUsage) {

    switch (coreStartTimeUsage) {
      case DEPARTURETIME:
        return StartTimeUsage.DEPARTURE_TIME;

      case ARRIVALTIME:
        return StartTimeUsage.ARRIVAL_TIME;

      default:
        Exceptions.throwUnsupportedConversionToPublic(StartTimeUsage.class, coreStartTimeUsage);
    }
    // The compiler requires this return for the same reason as in the conversion above. Null comes
    // back only if the helper returns.
    return null;
  }

  /**
   * The two travel directions, FROM_FACILITY and TO_FACILITY, map to FROMFACILITY and TOFACILITY.
   * Null is not checked and fails in the switch.
   */
  public static CoreTravelDirection convertToInternal(TravelDirection travelDirection) {

    switch (travelDirection) {
      case FROM_FACILITY:
        return CoreTravelDirection.FROMFACILITY;

      case TO_FACILITY:
        return CoreTravelDirection.TOFACILITY;

      default:
        Exceptions.throwUnsupportedConversionToInternal(TravelDirection.class, travelDirection);
    }
    return null;
  }

  /**
   * Reverse of the travel direction mapping. Both conversion directions report errors against
   * TravelDirection.class.
   */
  public static TravelDirection convertToPublic(CoreTravelDirection coreTravelDirection) {

    switch (coreTravelDirection) {
      case FROMFACILITY:
        return TravelDirection.FROM_FACILITY;

      case TOFACILITY:
        return TravelDirection.TO_FACILITY;

      default:
        Exceptions.throwUnsupportedConversionToPublic(TravelDirection.class, coreTravelDirection);
    }
    return null;
  }

  /**
   * Converts the nested Stop.Type enum: REST_BREAK becomes RESTBREAK, while STOP and WAYPOINT keep
   * their names. This overload is chosen by the declared Stop.Type parameter. It is separate from
   * convertToInternal(Stop) further down, which wraps a whole stop.
   */
  public static CoreStopType convertToInternal(Stop.Type type) {

    switch (type) {
      case STOP:
        return CoreStopType.STOP;

      case WAYPOINT:
        return CoreStopType.WAYPOINT;

      case REST_BREAK:
        return CoreStopType.RESTBREAK;

      default:
        Exceptions.throwUnsupportedConversionToInternal(Stop.Type.class, type);
    }
    return null;
  }

  /**
   * Reverse of the stop type mapping, returning the nested Stop.Type constant. Unmapped values are
   * reported against Stop.Type.class.
   */
  public static Stop.Type convertToPublic(CoreStopType coreStopType) {

    switch (coreStopType) {
      case STOP:
        return Stop.Type.STOP;

      case WAYPOINT:
        return Stop.Type.WAYPOINT;

      case RESTBREAK:
        return Stop.Type.REST_BREAK;

      default:
        Exceptions.throwUnsupportedConversionToPublic(Stop.Type.class, coreStopType);
    }
    return null;
  }

  /**
   * From here on, each convertToPublic method comes before its convertToInternal partner. Polygon
   * detail has three constants with the same names on both sides: GENERALIZED, STANDARD and HIGH.
   */
  public static ServiceAreaPolygonDetail convertToPublic(CoreServiceAreaPolygonDetail corePolygonDetail) {

    switch (corePolygonDetail) {
      case GENERALIZED:
        return ServiceAreaPolygonDetail.GENERALIZED;

      case STANDARD:
        return ServiceAreaPolygonDetail.STANDARD;

      case HIGH:
        return ServiceAreaPolygonDetail.HIGH;

      default:
        Exceptions.throwUnsupportedConversionToPublic(ServiceAreaPolygonDetail.class, corePolygonDetail);
    }
    return null;
  }

  /**
   * Inverse of the method above for the same three detail levels. As with the other later pairs, a
   * null argument fails at the switch and not in an explicit check.
   */
  public static CoreServiceAreaPolygonDetail convertToInternal(ServiceAreaPolygonDetail polygonDetail) {

    switch (polygonDetail) {
      case GENERALIZED:
        return CoreServiceAreaPolygonDetail.GENERALIZED;

      case STANDARD:
        return CoreServiceAreaPolygonDetail.STANDARD;

      case HIGH:
        return CoreServiceAreaPolygonDetail.HIGH;

      default:
        Exceptions.throwUnsupportedConversionToInternal(ServiceAreaPolygonDetail.class, polygonDetail);
    }
    return null;
  }

  /**
   * Overlap geometry maps OVERLAP, DISSOLVE and SPLIT by identical names.
   */
  public static ServiceAreaOverlapGeometry convertToPublic(CoreServiceAreaOverlapGeometry coreOverlapGeometry) {

    switch (coreOverlapGeometry) {
      case OVERLAP:
        return ServiceAreaOverlapGeometry.OVERLAP;

      case DISSOLVE:
        return ServiceAreaOverlapGeometry.DISSOLVE;

      case SPLIT:
        return ServiceAreaOverlapGeometry.SPLIT;

      default:
        Exceptions.throwUnsupportedConversionToPublic(ServiceAreaOverlapGeometry.class, coreOverlapGeometry);
    }
    return null;
  }

  /**
   * Public to Core overlap geometry. Together with the method above, it round-trips all three
   * constants.
   */
  public static CoreServiceAreaOverlapGeometry convertToInternal(ServiceAreaOverlapGeometry overlapGeometry) {

    switch (overlapGeometry) {
      case OVERLAP:
        return CoreServiceAreaOverlapGeometry.OVERLAP;

      case DISSOLVE:
        return CoreServiceAreaOverlapGeometry.DISSOLVE;

      case SPLIT:
        return CoreServiceAreaOverlapGeometry.SPLIT;

      default:
        Exceptions.throwUnsupportedConversionToInternal(ServiceAreaOverlapGeometry.class, overlapGeometry);
    }
    return null;
  }

  /**
   * Cutoff geometry has two constants, RINGS and DISKS, with the same names on both sides.
   */
  public static ServiceAreaPolygonCutoffGeometry convertToPublic(CoreServiceAreaPolygonCutoffGeometry corePolygonCutoffGeometry) {

    switch (corePolygonCutoffGeometry) {
      case RINGS:
        return ServiceAreaPolygonCutoffGeometry.RINGS;

      case DISKS:
        return ServiceAreaPolygonCutoffGeometry.DISKS;

      default:
        Exceptions.throwUnsupportedConversionToPublic(ServiceAreaPolygonCutoffGeometry.class, corePolygonCutoffGeometry);
    }
    return null;
  }

  /**
   * Public to Core cutoff geometry. Errors are reported against the public
   * ServiceAreaPolygonCutoffGeometry class, as in the reverse method.
   */
  public static CoreServiceAreaPolygonCutoffGeometry convertToInternal(ServiceAreaPolygonCutoffGeometry polygonCutoffGeometry) {

    switch (polygonCutoffGeometry) {
      case RINGS:
        return CoreServiceAreaPolygonCutoffGeometry.RINGS;

      case DISKS:
        return CoreServiceAreaPolygonCutoffGeometry.DISKS;

      default:
        Exceptions.throwUnsupportedConversionToInternal(ServiceAreaPolygonCutoffGeometry.class, polygonCutoffGeometry);
    }
    return null;
  }

  /**
   * Unlike the enum conversions, this accepts null and returns null instead of raising an error. A
   * non-null stop is unwrapped with getInternal and passed to the CoreElement.fromStop factory.
   * Calling convertToInternal with a bare null literal does not compile, because several overloads
   * accept a reference; cast the null to the intended type.
   */
  public static CoreElement convertToInternal(Stop value) {
    return value != null ? CoreElement.fromStop(value.getInternal()) : null;
  }

  /**
   * Same null pass-through as for stops. A facility's core object goes to
   * CoreElement.fromFacility.
   */
  public static CoreElement convertToInternal(Facility value) {
    return value != null ? CoreElement.fromFacility(value.getInternal()) : null;
  }

  /**
   * Incident variant: null yields null; otherwise the core incident is wrapped by
   * CoreElement.fromIncident.
   */
  public static CoreElement convertToInternal(Incident value) {
    return value != null ? CoreElement.fromIncident(value.getInternal()) : null;
  }

  /**
   * ServiceAreaFacility has its own overload and factory, fromServiceAreaFacility, separate from
   * the plain Facility overload. Java picks between them at compile time by the argument's
   * declared type.
   */
  public static CoreElement convertToInternal(ServiceAreaFacility value) {
    return value != null ? CoreElement.fromServiceAreaFacility(value.getInternal()) : null;
  }

  /**
   * Point barriers are wrapped through fromPointBarrier. The polyline and polygon overloads below
   * follow the same null-in, null-out pattern with their own factories.
   */
  public static CoreElement convertToInternal(PointBarrier value) {
    return value != null ? CoreElement.fromPointBarrier(value.getInternal()) : null;
  }

  /**
   * A polyline barrier's core object goes to CoreElement.fromPolylineBarrier; null returns null.
   */
  public static CoreElement convertToInternal(PolylineBarrier value) {
    return value != null ? CoreElement.fromPolylineBarrier(value.getInternal()) : null;
  }

  /**
   * A polygon barrier's core object goes to CoreElement.fromPolygonBarrier; null returns null, as
   * in the other element overloads.
   */
  public static CoreElement convertToInternal(PolygonBarrier value) {
    return value != null ? CoreElement.fromPolygonBarrier(value.getInternal()) : null;
  }
}
