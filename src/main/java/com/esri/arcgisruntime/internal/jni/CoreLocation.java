package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native location handle. NMEA locations are also returned as this
 * type, through the CoreNMEALocation subclass.
 */
public class CoreLocation {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Chooses the Java class from the native object type, so an NMEA location comes back as
     * CoreNMEALocation rather than a plain CoreLocation. A handle of 0 yields null.
     */
    public static CoreLocation createFromHandle(long handle) {
        CoreLocation result = null;
        if (0 != handle) {
            final CoreLocationType type = CoreLocationType.fromValue(nativeGetObjectType( handle ));
            switch( type ) {

                case NMEALOCATION:
                    result = CoreNMEALocation.createCoreNMEALocationFromHandle(handle);
                    break;
                case LOCATION:
                    result = CoreLocation.createCoreLocationFromHandle(handle);
                    break;
                default:
                    // Any other native object type throws here instead of falling back to a plain
                    // CoreLocation.
                    throw new UnsupportedOperationException(
                        "Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return result;
    }

    /**
     * Always builds a plain CoreLocation, whatever the native type is, so use createFromHandle
     * when the subclass matters. Takes ownership of a nonzero handle, and a handle of 0 yields
     * null.
     */
    public static CoreLocation createCoreLocationFromHandle(long handle) {
        CoreLocation result = null;
        if (0 != handle) {
            result = new CoreLocation();
            if (0 != result.mHandle) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreLocation() {
    }

    /**
     * @param point_handle The position of the location.
     * @param horizontal_accuracy The horizontal accuracy of the location's coordinate.
     * @param velocity The velocity of the location.
     * @param course The course of the location.
     * @param last_known Whether the location is from the last known location.
     */
    public CoreLocation(CorePoint point_handle, double horizontal_accuracy, double velocity, double course, boolean last_known) {
        // A null point is passed as a 0 handle. The doubles and the flag go to native code
        // unchanged, with no range check here.
        setHandle(nativeCreate( null != point_handle ? point_handle.getHandle() : 0 , horizontal_accuracy, velocity, course, last_known));
    }

    /**
     * @param timestamp The timestamp of the location.
     * @param point_handle The position of the location.
     * @param horizontal_accuracy The horizontal accuracy of the location's coordinate.
     * @param vertical_accuracy The vertical accuracy of the location's altitude.
     * @param velocity The velocity of the location.
     * @param course The course of the location.
     * @param last_known Whether the location is from the last known location.
     * @param additional_source_properties The additional source properties of the location.
     */
    public CoreLocation(CoreDateTime timestamp, CorePoint point_handle, double horizontal_accuracy, double vertical_accuracy, double velocity, double course, boolean last_known, CoreDictionary additional_source_properties) {
        // Each null object argument becomes a 0 handle on its own, so timestamp, point and
        // properties are checked independently.
        setHandle(nativeCreateWithAdditionalSourceProperties( null != timestamp ? timestamp.getHandle() : 0 , null != point_handle ? point_handle.getHandle() : 0 , horizontal_accuracy, vertical_accuracy, velocity, course, last_known, null != additional_source_properties ? additional_source_properties.getHandle() : 0 ));
    }

    /**
     * @param timestamp The timestamp of the location.
     * @param point_handle The position of the location.
     * @param horizontal_accuracy The horizontal accuracy of the location's coordinate.
     * @param vertical_accuracy The vertical accuracy of the location's altitude.
     * @param velocity The velocity of the location.
     * @param course The course of the location.
     * @param last_known Whether the location is from the last known location.
     */
    public CoreLocation(CoreDateTime timestamp, CorePoint point_handle, double horizontal_accuracy, double vertical_accuracy, double velocity, double course, boolean last_known) {
        // Same as the constructor above but without additional source properties. A null timestamp
        // or point becomes a 0 handle.
        setHandle(nativeCreateWithTimestamp( null != timestamp ? timestamp.getHandle() : 0 , null != point_handle ? point_handle.getHandle() : 0 , horizontal_accuracy, vertical_accuracy, velocity, course, last_known));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Returns the additional source properties of the location.
     */
    public CoreDictionary getAdditionalSourceProperties() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalSourceProperties( getHandle() ));
    }

    /**
     * Returns the course of the location.
     */
    public double getCourse() {
        return nativeGetCourse( getHandle() );
    }

    /**
     * Returns the horizontal accuracy of the location's coordinate.
     */
    public double getHorizontalAccuracy() {
        return nativeGetHorizontalAccuracy( getHandle() );
    }

    /**
     * Returns a value indicating whether the location is the last known.
     */
    public boolean getLastKnown() {
        return nativeGetLastKnown( getHandle() );
    }

    /**
     * An enumeration value indicating the type of the object.
     */
    public CoreLocationType getObjectType() {
        return CoreLocationType.fromValue(nativeGetObjectType( getHandle() ));
    }

    /**
     * Returns the position of the location.
     */
    public CorePoint getPosition() {
        return CorePoint.createCorePointFromHandle(nativeGetPosition( getHandle() ));
    }

    /**
     * Returns the timestamp of the location.
     */
    public CoreDateTime getTimestamp() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp( getHandle() ));
    }

    /**
     * Returns the velocity of the location.
     */
    public double getVelocity() {
        return nativeGetVelocity( getHandle() );
    }

    /**
     * Returns the vertical accuracy of the location's altitude.
     */
    public double getVerticalAccuracy() {
        return nativeGetVerticalAccuracy( getHandle() );
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are caught so they do not escape finalization, and super.finalize() runs
            // in every case.
            disposeInner();
        } catch ( Exception ex ) {
            System.err.println( "Error - exception thrown in finalizer of " + CoreLocation.class.getSimpleName() + ".\n" + ex.getMessage() );
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) { mHandle = handle; }

    /**
     * Disposes the native memory associated with this wrapper. The JVM internal Garbage Collector will normally handle the
     * destruction of wrapper objects, or the finalize method will be invoked in this base class, but this method is
     * provided so the caller can dispose of any native memory deterministically.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets both dispose() and the finalizer reach this point while the native
        // handle is destroyed only once.
        if ( mDisposed.compareAndSet( false, true ) ) {
            if( 0 != getHandle() )
                nativeDestroy( getHandle() );
            // Once the handle is zeroed, getHandle() returns 0 and every getter passes 0 to native
            // code.
            setHandle( 0 );
        }
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean( false );

    private static native long nativeCreate(long point_handle, double horizontal_accuracy, double velocity, double course, boolean last_known);

    private static native long nativeCreateWithAdditionalSourceProperties(long timestamp_handle, long point_handle, double horizontal_accuracy, double vertical_accuracy, double velocity, double course, boolean last_known, long additional_source_properties_handle);

    private static native long nativeCreateWithTimestamp(long timestamp_handle, long point_handle, double horizontal_accuracy, double vertical_accuracy, double velocity, double course, boolean last_known);

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetAdditionalSourceProperties(long handle);

    private static native double nativeGetCourse(long handle);

    private static native double nativeGetHorizontalAccuracy(long handle);

    private static native boolean nativeGetLastKnown(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetPosition(long handle);

    private static native long nativeGetTimestamp(long handle);

    private static native double nativeGetVelocity(long handle);

    private static native double nativeGetVerticalAccuracy(long handle);
}
