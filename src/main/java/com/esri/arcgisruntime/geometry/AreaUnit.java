package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a well known area unit. 
 */
public final class AreaUnit extends Unit {
  /**
   * The same object as mCoreUnit in the base class, kept with its concrete type so calls need no
   * cast.
   */
  private final CoreAreaUnit mCoreAreaUnit;

  /**
   * @param coreAreaUnit Coreapi CoreAreaUnit object
   * @return corresponding AreaUnit object
   */
  public static AreaUnit createFromInternal(CoreAreaUnit coreAreaUnit) {
    // A null core gives null.
    return coreAreaUnit != null ? new AreaUnit(coreAreaUnit) : null;
  }

  /**
   * Creates either a well known area unit.
   *
   * @param unitId The well known unit identifier. Not AreaUnitId.OTHER.
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>if {@code unitId} is null</li>
   *           <li>if {@code unitId} is AreaUnitId.OTHER</li>
   *           </ol>
   */
  public AreaUnit(AreaUnitId unitId) {
    // Validation runs in the super(...) argument, so a null id or OTHER throws before the base
    // class receives a core object.
    super(checkAndCreate(unitId));
    mCoreAreaUnit = (CoreAreaUnit) mCoreUnit;
  }

  /**
   * Creates an area unit associated with a linear unit. For
   * example, if the linear unit was Meter, the area unit would be SquareMeter.
   *
   * @param linearUnit The associated linear unit.
   * @throws IllegalArgumentException  if {@code linearUnit} is null.
   */
  public AreaUnit(LinearUnit linearUnit) {
    // Derives the area unit from a linear unit, for example meters to square meters.
    super(checkAndCreate(linearUnit));
    // The cast holds because both checkAndCreate overloads return a CoreAreaUnit.
    mCoreAreaUnit = (CoreAreaUnit) mCoreUnit;
  }

  private AreaUnit(CoreAreaUnit coreAreaUnit) {
    super(coreAreaUnit);
    mCoreAreaUnit = coreAreaUnit;
  }

  /**
   * Gets the identifier for this unit.
   */
  public AreaUnitId getAreaUnitId() {
    return CoreTypeConverterUtil.convertToPublic(mCoreAreaUnit.getAreaUnitId());
  }

  /**
   * Converts an area from a specified unit of measure to an area using 
   * this unit of measure.
   *
   * @param fromUnit From units of measure.
   * @param fromArea Area in from units of measure.
   * @return Area converted to this units of measure
   * @throws IllegalArgumentException if {@code fromUnit} is null
   */
  public double convertFrom(AreaUnit fromUnit, double fromArea) {
    if (fromUnit == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "fromUnit"));
    }

    return mCoreAreaUnit.convertFrom(fromUnit.mCoreAreaUnit, fromArea);
  }

  /**
   * Converts an area using this unit
   * of measure to an area using another unit.
   * 
   * @param toUnit To units of measure
   * @param fromArea Area in this units of measure to be 
   * converted to another unit
   * @return Area converted to another unit
   * @throws IllegalArgumentException if {@code toUnit} is null
   */
  public double convertTo(AreaUnit toUnit, double fromArea) {
    if (toUnit == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "toUnit"));
    }

    return mCoreAreaUnit.convertTo(toUnit.mCoreAreaUnit, fromArea);
  }

  /**
   * Converts the value from square meters to the current area unit.
   * @param squaredMeterArea Value in square meters to be converted.
   * @return Value converted from square meters.
   */
  public double fromSquareMeters(double squaredMeterArea) {
    return mCoreAreaUnit.fromSquareMeters(squaredMeterArea);
  }

  /**
   * Converts the value from this units of measure to square meters.
   * @param fromArea Value in this units of measure.
   * @return Value converted to square meters.
   */
  public double toSquareMeters(double fromArea) {
    return mCoreAreaUnit.toSquareMeters(fromArea);
  }

  @Override
  public CoreAreaUnit getInternal() {
    return mCoreAreaUnit;
  }

  private static CoreAreaUnit checkAndCreate(AreaUnitId unitId) {
    if (unitId == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "unitId"));
    }

    // OTHER is refused here. createFromInternal applies no such check.
    if (unitId == AreaUnitId.OTHER) {
      throw new IllegalArgumentException(
          "unitId cannot be AreaUnitId.OTHER");
    }

    return new CoreAreaUnit(CoreTypeConverterUtil.convertToInternal(unitId));
  }

  private static CoreAreaUnit checkAndCreate(LinearUnit linearUnit) {
    if (linearUnit == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "linearUnit"));
    }

    // Takes the base-class core of the LinearUnit and casts it. This relies on a LinearUnit always
    // holding a CoreLinearUnit.
    return new CoreAreaUnit((CoreLinearUnit) linearUnit.mCoreUnit);
  }
}
