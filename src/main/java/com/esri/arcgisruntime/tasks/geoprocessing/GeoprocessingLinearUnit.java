package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a linear unit type geoprocessing parameter.
 */
public final class GeoprocessingLinearUnit extends GeoprocessingParameter {

    private final CoreGeoprocessingLinearUnit mCoreGeoprocessingLinearUnit;
    /**
     * Caches the converted LinearUnit on the first getLinearUnit call. Distance and the Unit enum
     * are always read from the core object.
     */
    private LinearUnit mLinearUnit;

    /**
     * Types of LinearUnit.
     */
    public enum Unit {
        /**
         * Constants are converted to and from the core unit type by CoreTypeConverterUtil, in
         * getUnit and setUnit.
         */
        CENTIMETER,

        DECIMETER,

        KILOMETER,

        METER,

        MILLIMETER,

        POINT,

        US_NAUTICAL_MILE,

        US_SURVEY_FOOT,

        US_SURVEY_INCH,

        US_SURVEY_MILE,

        US_SURVEY_YARD,
    }

    /**
     * Constructs an empty GeoprocessingLinearUnit object.
     */
    public GeoprocessingLinearUnit() {
        this(new CoreGeoprocessingLinearUnit());
    }

    /**
     * Constructs a new GeoprocessingLinearUnit using the distance only. The LinearUnit will not be set.
     *
     * @param distance The distance to initialize with this GeoprocessingLinearUnit
     */
    public GeoprocessingLinearUnit(double distance) {
        // Only the distance is set; the unit is left at the core object's default.
        this(new CoreGeoprocessingLinearUnit(distance));
    }

    /**
     * Constructs a new GeoprocessingLinearUnit using the linear unit only. The distance will be 0.0.
     *
     * @param linearUnit The Unit of Measure to initialize the GeoprocessingLinearUnit with
     */
    public GeoprocessingLinearUnit(LinearUnit linearUnit) {
        // Distance is fixed at 0.0; use setDistance to change it. A null linearUnit throws in
        // create.
        this(0.0, linearUnit);
    }

    /**
     * Constructs a new GeoprocessingLinearUnit using the linear unit only. The distance will be 0.0.
     *
     * @param linearUnitId The LinearUnitId of the required linear unit
     */
    public GeoprocessingLinearUnit(LinearUnitId linearUnitId) {
        this(0.0, linearUnitId);
    }

    /**
     * Constructs a GeoprocessingLinearUnit with a distance and a linear unit.
     *
     * @param distance The distance in the measurement units
     * @param unit     The ArcGIS linear unit for the distance
     */
    public GeoprocessingLinearUnit(double distance, Unit unit) {
        // The distance is stored in the given unit without conversion. For example, (5.0,
        // Unit.KILOMETER) gives getDistance() of 5.0, not 5000.
        this(create(distance, unit));
    }

    /**
     * Constructs a GeoprocessingLinearUnit with a distance and a linear unit.
     *
     * @param distance   The distance in the measurement units
     * @param linearUnit The ArcGIS linear unit for the distance
     */
    public GeoprocessingLinearUnit(double distance, LinearUnit linearUnit) {
        this(create(distance, linearUnit));
    }

    /**
     * Constructs a GeoprocessingLinearUnit using a distance and a Unit of Measure ID.
     *
     * @param distance     The distance
     * @param linearUnitId The LinearUnitId of the required Unit of Measure
     */
    public GeoprocessingLinearUnit(double distance, LinearUnitId linearUnitId) {
        this(create(distance, linearUnitId));
    }

    /**
     * All public constructors end here; the superclass and this field share the one core object.
     */
    private GeoprocessingLinearUnit(CoreGeoprocessingLinearUnit coreGeoprocessingLinearUnit) {
        super(coreGeoprocessingLinearUnit);
        mCoreGeoprocessingLinearUnit = coreGeoprocessingLinearUnit;
    }

    /**
     * Constructs a new CoreGeoprocessingLinearUnit object from a distance and a LinearUnit.
     *
     * @param distance   The initial value for said core object
     * @param linearUnit The linear unit to initialize with
     * @return the new CoreGeoprocessingLinearUnit object
     */
    private static CoreGeoprocessingLinearUnit create(double distance, LinearUnit linearUnit) {
        // Each create overload rejects a null unit argument before building a core object, so a
        // rejected argument never creates one.
        Check.throwIfNull(linearUnit, "linearUnit");
        return new CoreGeoprocessingLinearUnit(distance, linearUnit.getInternal());
    }

    /**
     * Constructs a new CoreGeoprocessingLinearUnit object from a distance and a LinearUnitId.
     *
     * @param distance     The initial value for said core object
     * @param linearUnitId The linear unit id to initialize with
     * @return the new CoreGeoprocessingLinearUnit object
     */
    private static CoreGeoprocessingLinearUnit create(double distance, LinearUnitId linearUnitId) {
        Check.throwIfNull(linearUnitId, "linearUnitId");
        return new CoreGeoprocessingLinearUnit(distance, CoreTypeConverterUtil.convertToInternal(linearUnitId));
    }

    /**
     * Constructs a new CoreGeoprocessingLinearUnit object from a distance and a Unit.
     *
     * @param distance The initial value for said core object
     * @param unit     The enum value of the required unit of measure
     * @return the new CoreGeoprocessingLinearUnit object
     */
    private static CoreGeoprocessingLinearUnit create(double distance, Unit unit) {
        Check.throwIfNull(unit, "unit");
        return new CoreGeoprocessingLinearUnit(distance, CoreTypeConverterUtil.convertToInternal(unit));
    }

    /**
     * Gets the LinearUnit Unit as an Enum.
     *
     * @return The Enum representation of the LinearUnit's unit of measure
     */
    public Unit getUnit() {
        // Read from the core object on each call, so it reflects setUnit at once.
        return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingLinearUnit.getUnit());
    }

    /**
     * Gets the ArcGIS LinearUnit for this GeoprocessingLinearUnit.
     *
     * @return The LinearUnit for this GeoprocessingLinearUnit
     */
    public LinearUnit getLinearUnit() {
        // Converted once and reused until setUnit changes the unit.
        if (mLinearUnit == null) {
            mLinearUnit = CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingLinearUnit.getLinearUnit());
        }
        return mLinearUnit;
    }

    /**
     * Set the unit for this GeoprocessingLinearUnit to the enum specified by the parameter.
     *
     * @param unit The ArcGIS linear unit for the distance
     */
    public void setUnit(Unit unit) {
        Check.throwIfNull(unit, "unit");
        // Null is rejected before the core object changes.
        mCoreGeoprocessingLinearUnit.setUnit(CoreTypeConverterUtil.convertToInternal(unit));
        mLinearUnit = null;
    }

    /**
     * Gets the distance as a double.
     *
     * @return The distance for this GeoprocessingLinearUnit
     */
    public double getDistance() {
        return mCoreGeoprocessingLinearUnit.getDistance();
    }

    /**
     * Sets the distance for this GeoprocessingLinearUnit.
     *
     * @param distance The distance in the measurement units
     */
    public void setDistance(double distance) {
        // No sign or range check in this class; any double is passed on.
        mCoreGeoprocessingLinearUnit.setDistance(distance);
    }

    /**
     * Instantiates a Java peer object from a core object.
     *
     * @param coreQueryParameters core object
     * @return A new GeoprocessingLinearUnit object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingLinearUnit createFromInternal(CoreGeoprocessingLinearUnit coreQueryParameters) {
        return coreQueryParameters != null ? new GeoprocessingLinearUnit(coreQueryParameters) : null;
    }
}
