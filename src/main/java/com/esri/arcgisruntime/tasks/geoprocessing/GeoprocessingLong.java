package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;

/**
 * Represents an Integer geoprocessing parameter.
 */
public class GeoprocessingLong extends GeoprocessingParameter {

    private final CoreGeoprocessingLong mCoreGeoprocessingLong;

    /**
     * Constructs an empty GeoprocessingLong object.
     */
    public GeoprocessingLong() {
        // Starts from the core object's default value.
        this(new CoreGeoprocessingLong());
    }

    /**
     * Constructs an GeoprocessingLong object with a value as specified by the parameter.
     *
     * @param value initial value of this GeoprocessingLong instance
     */
    public GeoprocessingLong(int value) {
        // The value is a Java int, so the accepted range is -2147483648 to 2147483647.
        this(create(value));
    }

    /**
     * Both public constructors and createFromInternal end here. The value lives only in the core
     * object.
     */
    private GeoprocessingLong(CoreGeoprocessingLong coreQueryParameters) {
        super(coreQueryParameters);
        mCoreGeoprocessingLong = coreQueryParameters;
    }

    /**
     * Constructs a new CoreGeoprocessingLong object with the given value.
     *
     * @param value The initial value for said core object
     * @return the new CoreGeoprocessingLong object
     */
    private static CoreGeoprocessingLong create(int value) {
        return new CoreGeoprocessingLong(value);
    }

    /**
     * Returns the Long value of the parameter.
     *
     * @return the value of this GeoprocessingLong
     */
    public int getValue() {
        return mCoreGeoprocessingLong.getValue();
    }

    /**
     * Sets the Long value of the parameter.
     *
     * @param value new value for this GeoprocessingLong
     */
    public void setValue(int value) {
        mCoreGeoprocessingLong.setValue(value);
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreQueryParameters core object
     * @return A new GeoprocessingLong object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingLong createFromInternal(CoreGeoprocessingLong coreQueryParameters) {
        // A null core object yields null, not an empty parameter.
        return coreQueryParameters != null ? new GeoprocessingLong(coreQueryParameters) : null;
    }
}
