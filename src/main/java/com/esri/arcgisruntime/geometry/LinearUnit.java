package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * LinearUnit represents one of the standard linear units, supported by ArcGIS.
 */
public final class LinearUnit extends Unit {

    /**
     * The same object as mCoreUnit, kept with its linear type so calls need no cast.
     */
    private final CoreLinearUnit mCoreLinearUnit;

    /**
     * A null native unit gives null rather than an exception, so native results can be passed
     * through without a separate check.
     */
    public static LinearUnit createFromInternal(CoreLinearUnit coreLinearUnit) {
        return coreLinearUnit != null ? new LinearUnit(coreLinearUnit) : null;
    }

    /**
     * Creates a new linear unit.
     *
     * @param unitId identifies a linear unit.
     * @throws IllegalArgumentException if unitId is null.
     * @throws IllegalArgumentException if unitId is LinearUnitId.OTHER.
     */
    public LinearUnit(LinearUnitId unitId) {
        // Validation sits in a static helper because it has to run inside the super call, before
        // any other statement of this constructor.
        super(checkAndCreate(unitId));
        // This cast holds because checkAndCreate(LinearUnitId) only ever returns a CoreLinearUnit.
        mCoreLinearUnit = (CoreLinearUnit) mCoreUnit;
    }

    /**
     * Creates a new linear unit from an area unit.
     *
     * @param areaUnit identifies an area unit
     * @throws IllegalArgumentException if areaUnit is null.
     */
    public LinearUnit(AreaUnit areaUnit) {
        super(checkAndCreate(areaUnit));
        mCoreLinearUnit = (CoreLinearUnit) mCoreUnit;
    }

    /**
     * Wraps an existing native unit with no id check. Of the code shown, only createFromInternal
     * calls it, and only with a non-null unit.
     */
    private LinearUnit(CoreLinearUnit coreLinearUnit) {
        super(coreLinearUnit);
        mCoreLinearUnit = coreLinearUnit;
    }

    /**
     * Returns the unique id of the linear unit.
     *
     * @return a LinearUnitId that identifies the linear unit.
     */
    public LinearUnitId getLinearUnitId() {
        return CoreTypeConverterUtil.convertToPublic(mCoreLinearUnit.getLinearUnitId());
    }

    /**
     * Converts from another LinearUnit.
     *
     * @param fromUnit the unit to convert from.
     * @param value the value to convert.
     * @return The converted value.
     * @throws IllegalArgumentException if fromUnit is null.
     */
    public double convertFrom(LinearUnit fromUnit, double value) {
        if (fromUnit == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "fromUnit"));
        }
        return mCoreLinearUnit.convertFrom(fromUnit.mCoreLinearUnit, value);
    }

    /**
     * Converts to another LinearUnit.
     *
     * @param toUnit the unit to convert to.
     * @param value the value to convert.
     * @return The converted value.
     * @throws IllegalArgumentException if toUnit is null.
     */
    public double convertTo(LinearUnit toUnit, double value) {
        if (toUnit == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "toUnit"));
        }
        return mCoreLinearUnit.convertTo(toUnit.mCoreLinearUnit, value);
    }

    /**
     * Converts a value from meters
     *
     * @param value the value in meters.
     * @return The converted value.
     */
    public double fromMeters(double value) {
        return mCoreLinearUnit.fromMeters(value);
    }

    /**
     * Converts a value to meters.
     *
     * @param value the value to convert.
     * @return The value in meters.
     */
    public double toMeters(double value) {
        return mCoreLinearUnit.toMeters(value);
    }

    @Override
    public CoreLinearUnit getInternal() {
        return mCoreLinearUnit;
    }

    /**
     * OTHER is rejected, so the public constructor can only produce one of the listed ids. A unit
     * that reports OTHER can only come from createFromInternal.
     */
    private static CoreLinearUnit checkAndCreate(LinearUnitId unitId) {

        if (unitId == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "unitId"));
        } else if (unitId == LinearUnitId.OTHER) {
            throw new IllegalArgumentException("unitId cannot be LinearUnitId.OTHER");
        } else {
            return new CoreLinearUnit(CoreTypeConverterUtil.convertToInternal(unitId));
        }
    }

    private static CoreLinearUnit checkAndCreate(AreaUnit areaUnit) {

        if (areaUnit == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "areaUnit"));
        } else {
            // This reads the area unit's native object directly. The cast requires that object to
            // be a CoreAreaUnit.
            return new CoreLinearUnit((CoreAreaUnit) areaUnit.mCoreUnit);
        }
    }
}
