/*
 * Maps each maneuver type to the integer code that crosses the native boundary;
 * CoreDirectionManeuver.getManeuverType passes a native code through fromValue to get the
 * constant, and getValue gives the code back.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Enumeration of possible maneuver types
 */
public enum CoreDirectionManeuverType {

  UNKNOWN(0),
  STOP(1),
  STRAIGHT(2),
  BEARLEFT(3),
  BEARRIGHT(4),
  TURNLEFT(5),
  TURNRIGHT(6),
  SHARPLEFT(7),
  SHARPRIGHT(8),
  UTURN(9),
  FERRY(10),
  ROUNDABOUT(11),
  HIGHWAYMERGE(12),
  HIGHWAYEXIT(13),
  HIGHWAYCHANGE(14),
  FORKCENTER(15),
  FORKLEFT(16),
  FORKRIGHT(17),
  DEPART(18),
  TRIPITEM(19),
  ENDOFFERRY(20),
  RAMPRIGHT(21),
  RAMPLEFT(22),
  TURNLEFTRIGHT(23),
  TURNRIGHTLEFT(24),
  TURNRIGHTRIGHT(25),
  TURNLEFTLEFT(26),
  PEDESTRIANRAMP(27),
  ELEVATOR(28),
  ESCALATOR(29),
  STAIRS(30),
  DOORPASSAGE(31);

  /**
   * Codes are unique and run 0 to 31, so a lookup can match at most one constant.
   */
  private final int mValue;

  CoreDirectionManeuverType(int value) {
    mValue = value;
  }

  /**
   * Get enum value by int value
   *
   * @param value int value of enum object
   * @return enum object
   */
  public static CoreDirectionManeuverType fromValue(int value) {
    // Linear scan over all constants; for example, 13 matches HIGHWAYEXIT on the fourteenth check.
    CoreDirectionManeuverType result = null;
    for (CoreDirectionManeuverType enumeration : CoreDirectionManeuverType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    // An unknown code such as 32 throws instead of returning null.
    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreDirectionManeuverType.values()");
    }
    return result;
  }

  /**
   * int value of enum
   */
  public int getValue() {
    return mValue;
  }
}
