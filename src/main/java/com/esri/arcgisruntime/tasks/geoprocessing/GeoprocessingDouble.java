package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;

/**
 * Represents a Double geoprocessing parameter.
 */
public final class GeoprocessingDouble extends GeoprocessingParameter {

    private final CoreGeoprocessingDouble mCoreGeoprocessingDouble;

    /**
     * Constructs an empty GeoprocessingDouble object.
     */
    public GeoprocessingDouble() {
        // Starts from the core object's default value.
        this(new CoreGeoprocessingDouble());
    }

    /**
     * Constructs an GeoprocessingDouble object with a value as specified by the parameter.
     *
     * @param value initial value of this GeoprocessingDouble instance
     */
    public GeoprocessingDouble(double value) {
        this(create(value));
    }

    /**
     * Both public constructors and createFromInternal end here. The value is held only in the core
     * object and read from it on every call.
     */
    private GeoprocessingDouble(CoreGeoprocessingDouble coreQueryParameters) {
        super(coreQueryParameters);
        mCoreGeoprocessingDouble = coreQueryParameters;
    }

    /**
     * Constructs a new CoreGeoprocessingDouble object with the given value.
     *
     * @param value The initial value for said core object
     * @return the new CoreGeoprocessingDouble object
     */
    private static CoreGeoprocessingDouble create(double value) {
        return new CoreGeoprocessingDouble(value);
    }

    /**
     * Returns the Double value of the parameter.
     *
     * @return the value of this GeoprocessingDouble
     */
    public double getValue() {
        return mCoreGeoprocessingDouble.getValue();
    }

    /**
     * Sets the Double value of the parameter.
     *
     * @param value new value for this GeoprocessingDouble
     */
    public void setValue(double value) {
        // No range check here; any double, including NaN, goes to the core object as is.
        mCoreGeoprocessingDouble.setValue(value);
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreQueryParameters core object
     * @return A new GeoprocessingDouble object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingDouble createFromInternal(CoreGeoprocessingDouble coreQueryParameters) {
        // A null core object yields null, not an empty parameter.
        return coreQueryParameters != null ? new GeoprocessingDouble(coreQueryParameters) : null;
    }
}
