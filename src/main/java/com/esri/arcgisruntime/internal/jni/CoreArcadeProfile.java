/*
 * Maps each Arcade profile to the integer code used by native code. fromValue and getValue convert
 * between codes and constants.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcadeProfile {
  /**
   * Codes run from 0 to 26 in declaration order, so each code currently equals the constant's
   * ordinal(). That holds only while new constants are appended with the next code.
   */
  RESTRICTED(0),
  UNRESTRICTED(1),
  ALIAS(2),
  ATTRIBUTERULECALCULATION(3),
  ATTRIBUTERULECONSTRAINT(4),
  ATTRIBUTERULEVALIDATION(5),
  CONSTRAINT(6),
  DASHBOARDFORMATTING(7),
  DASHBOARDDATA(8),
  DICTIONARYRENDERER(9),
  FEATUREZ(10),
  FIELDCALCULATION(11),
  FIELDMAPPING(12),
  GEOANALYTICS(13),
  LABELING(14),
  LAYOUT(15),
  MEASUREVISUALIZATION(16),
  POPUP(17),
  VELOCITY(18),
  VISUALIZATION(19),
  GEOTRIGGERNOTIFICATION(20),
  FORMCALCULATION(21),
  TASK(22),
  POPUPELEMENT(23),
  LOCATIONUPDATECONSTRAINT(24),
  QUICKCAPTURE(25),
  MODELBUILDER(26);

  private final int mValue;

  private CoreArcadeProfile(int value) {
    mValue = value;
  }

  /**
   * Searches values() rather than indexing by code. Any code outside 0 to 26 throws
   * UnsupportedOperationException.
   */
  public static CoreArcadeProfile fromValue(int value) {
    CoreArcadeProfile result = null;
    for (CoreArcadeProfile enumeration : CoreArcadeProfile.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeProfile.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
