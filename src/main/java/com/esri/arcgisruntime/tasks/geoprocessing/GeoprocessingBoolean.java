package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;

/**
 * Represents a Boolean geoprocessing parameter.
 */
public final class GeoprocessingBoolean extends GeoprocessingParameter {

    private final CoreGeoprocessingBoolean mCoreGeoprocessingBoolean;

    /**
     * Constructs an empty GeoprocessingBoolean object.
     */
    public GeoprocessingBoolean() {
        // Starts with whatever value the core object has by default.
        this(new CoreGeoprocessingBoolean());
    }

    /**
     * Constructs an GeoprocessingBoolean object with a value as specified by the parameter.
     *
     * @param value initial value of this GeoprocessingBoolean instance
     */
    public GeoprocessingBoolean(boolean value) {
        this(create(value));
    }

    /**
     * Every public constructor and createFromInternal end here. The superclass and this field
     * share one core object, so the value lives only in the core and is never cached on the Java
     * side.
     */
    private GeoprocessingBoolean(CoreGeoprocessingBoolean coreGeoprocessingBoolean) {
        super(coreGeoprocessingBoolean);
        mCoreGeoprocessingBoolean = coreGeoprocessingBoolean;
    }

    /**
     * Constructs a new CoreGeoprocessingBoolean object with the given value.
     *
     * @param value The initial value for said core object
     * @return the new CoreGeoprocessingBoolean object
     */
    private static CoreGeoprocessingBoolean create(boolean value) {
        return new CoreGeoprocessingBoolean(value);
    }

    /**
     * Returns the Boolean value of the parameter.
     *
     * @return the value of this GeoprocessingBoolean
     */
    public boolean getValue() {
        return mCoreGeoprocessingBoolean.getValue();
    }

    /**
     * Sets the Boolean value of the parameter.
     *
     * @param value new value for this GeoprocessingBoolean
     */
    public void setValue(boolean value) {
        mCoreGeoprocessingBoolean.setValue(value);
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreQueryParameters core object
     * @return A new GeoprocessingBoolean object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingBoolean createFromInternal(CoreGeoprocessingBoolean coreQueryParameters) {
        // A null core object yields null, not an empty parameter.
        return coreQueryParameters != null ? new GeoprocessingBoolean(coreQueryParameters) : null;
    }
}
