package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Represents a Date geoprocessing parameter.
 */
public final class GeoprocessingDate extends GeoprocessingParameter {

    private final CoreGeoprocessingDate mCoreGeoprocessingDate;
    private Calendar mCalendar;

    /**
     * Constructs an empty GeoprocessingDate object.
     */
    public GeoprocessingDate() {
        this(new CoreGeoprocessingDate());
    }

    /**
     * A null value throws in create before any core object exists.
     */
    public GeoprocessingDate(Calendar value) {
        this(create(value));
        // Assigned after this(...) returns, so getValue hands back this same Calendar instance
        // without converting the core value.
        mCalendar = value;
    }

    private GeoprocessingDate(CoreGeoprocessingDate coreGeoprocessingDate) {
        super(coreGeoprocessingDate);
        mCoreGeoprocessingDate = coreGeoprocessingDate;
    }

    /**
     * Constructs a new CoreGeoprocessingDate object from the given Calendar.
     *
     * @param value The initial value for said core object
     * @return the new CoreGeoprocessingDate object
     */
    private static CoreGeoprocessingDate create(Calendar value) {
        Check.throwIfNull(value, "value");
        return new CoreGeoprocessingDate(CoreTypeConverterUtil.convertToInternal(value));
    }

    /**
     * Returns the value of the parameter as a Calendar object.
     *
     * @return the value of this GeoprocessingDate
     */
    public Calendar getValue() {
        // Reached only by the empty constructor or createFromInternal wrappers. The converted
        // Calendar is reused on later calls.
        if (mCalendar == null) {
            mCalendar = CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingDate.getValue());
        }
        return mCalendar;
    }

    /**
     * Sets the value of the parameter as a Calendar object.
     *
     * @param value new value for this GeoprocessingDate
     */
    public void setValue(Calendar value) {
        Check.throwIfNull(value, "value");
        mCoreGeoprocessingDate.setValue(CoreTypeConverterUtil.convertToInternal(value));
        // The caller's instance is cached as is. Later changes to it show in getValue but are not
        // passed to the core object.
        mCalendar = value;
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreQueryParameters core object
     * @return A new GeoprocessingDate object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingDate createFromInternal(CoreGeoprocessingDate coreQueryParameters) {
        return coreQueryParameters != null ? new GeoprocessingDate(coreQueryParameters) : null;
    }
}
