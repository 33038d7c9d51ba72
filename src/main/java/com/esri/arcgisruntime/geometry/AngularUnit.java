package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a well known angular unit.
 */
public final  class AngularUnit extends Unit {
  /**
   * The same object as mCoreUnit in the base class, kept with its concrete type so calls need no
   * cast.
   */
  private final CoreAngularUnit mCoreAnglarUnit;

  /**
     * @param coreAngularUnit Coreapi CoreAnglarUnit object
     * @return corresponding AngularUnit object
     */
  public static AngularUnit createFromInternal(CoreAngularUnit coreAngularUnit) {
    // A null core gives null.
    return coreAngularUnit != null ? new AngularUnit(coreAngularUnit) : null;
  }

  /**
   * Creates either a well known angular unit.
   * @param unitId The well known unit identifier. Not AngularUnitId.OTHER.
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>if {@code unitId} is null</li>
   *           <li>if {@code unitId} is AngularUnitId.OTHER</li>
   *           </ol>
   */
  public AngularUnit(AngularUnitId unitId) {
    // checkAndCreate runs inside the super(...) argument, so an invalid id throws before the base
    // class receives a core object.
    super(checkAndCreate(unitId));
    // The cast holds because checkAndCreate always returns a CoreAngularUnit.
    mCoreAnglarUnit = (CoreAngularUnit) mCoreUnit;
  }

  private AngularUnit(CoreAngularUnit coreAnglarUnit) {
    super(coreAnglarUnit);
    mCoreAnglarUnit = coreAnglarUnit;
  }
  
  /**
   * Gets the identifier for this unit.
   */  
  public AngularUnitId getAngularUnitId() {
    return CoreTypeConverterUtil.convertToPublic(mCoreAnglarUnit.getAngularUnitId());
  }
  
  /**
   * Converts an angle from a specified unit of measure
   * to an angle using this unit of measure.
   * 
   * @param fromUnit From units of measure
   * @param fromAngle Angle in from units of measure
   * @return Angle converted to this units of measure
   * @throws IllegalArgumentException if {@code fromUnit} is null
   */
  public double convertFrom(AngularUnit fromUnit, double fromAngle) {
    if (fromUnit == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "fromUnit"));
    }
    
    // Reads the other unit's core directly. Both sides are CoreAngularUnit, so the core call needs
    // no further conversion.
    return mCoreAnglarUnit.convertFrom(fromUnit.mCoreAnglarUnit, fromAngle);
  }
  
  /**
   * Converts an angle using this unit
   * of measure to an angle using another unit.
   * @param toUnit To units of measure
   * @param fromAngle Angle in this units of measure to be 
   * converted to another unit
   * @return Angle converted to another unit
   * @throws IllegalArgumentException if {@code toUnit} is null
   */
  public double convertTo(AngularUnit toUnit, double fromAngle) {
    if (toUnit == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "toUnit"));
    }
    
    return mCoreAnglarUnit.convertTo(toUnit.mCoreAnglarUnit, fromAngle);
  }

  /**
   * Converts the value from radians to the current angular unit.
   * @param radianAngle Value in radians to be converted.
   * @return Value converted from radians.
   */
  public double fromRadians(double radianAngle) {
    return mCoreAnglarUnit.fromRadians(radianAngle);
  }
  
  /**
   * Converts the value from this units of measure to radians.
   * @param fromAngle Value in this units of measure.
   * @return Value converted to radians.
   */
  public double toRadians(double fromAngle) {
    return mCoreAnglarUnit.toRadians(fromAngle);
  }
  
  @Override
  public CoreAngularUnit getInternal() {
    return mCoreAnglarUnit;
  }

  private static CoreAngularUnit checkAndCreate(AngularUnitId unitId) {
    if (unitId == null) {
      throw new IllegalArgumentException(String.format(
          "Parameter %s must not be null", "unitId"));
    }

    // OTHER is refused, so only well-known ids build a unit through the public constructor.
    // createFromInternal applies no such check.
    if (unitId == AngularUnitId.OTHER) {
      throw new IllegalArgumentException(
          "unitId cannot be AngularUnitId.OTHER");
    }

    return new CoreAngularUnit(CoreTypeConverterUtil.convertToInternal(unitId));
  }
}
