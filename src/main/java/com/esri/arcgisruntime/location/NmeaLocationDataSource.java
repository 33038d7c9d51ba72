package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreSatellitesChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@code LocationDataSource} that provides GPS information by parsing incoming National Marine Electronics
 * Association (NMEA) messages.
 * <p>
 * This data source is notified when data is received ({@link #pushData(byte[]) pushData}).
 * <p>
 * The GNSS/GPS receiver could be configured to use a different reference system. By setting {@code
 * outputSpatialReference} an automatic coordinate projection will be applied to any resulting location.
 *
 */
public final class NmeaLocationDataSource extends LocationDataSource {

    /**
     * Native source this class wraps. The same object is handed to the base class, so start and
     * stop act on it too.
     */
    private final CoreNMEALocationDataSource mCoreNmeaLocationDataSource;
    /**
     * Kept in a field so the callback registered with the native source stays reachable for as
     * long as this data source is.
     */
    private final CoreSatellitesChangedCallbackListener mCoreSatellitesChangedCallbackListener;
    /**
     * Copy-on-write, so a listener added or removed while notifySatellitesChangedListeners is
     * looping does not throw ConcurrentModificationException. The loop keeps its snapshot, so the
     * change only takes effect from the next event.
     */
    private final List<ListenerRunner<SatellitesChangedListener, SatellitesChangedEvent>>
            mSatellitesChangedRunners = new CopyOnWriteArrayList<>();
    /**
     * These three fields cache values already held by the native source. Null means "not cached
     * yet", and the getter then reads the value from the native side.
     */
    private SpatialReference mReceiverSpatialReference;
    private SpatialReference mOutputSpatialReference;
    private DatumTransformation mOutputDatumTransformation;

    /**
     * Constructs a default instance of NMEA location data source.
     */
    public NmeaLocationDataSource() {
        // No spatial references are cached here, so each getter reads from the native source on
        // first use.
        this(create());
    }

    /**
     * Constructs an instance of NMEA location data source, using the specified input and output spatial reference
     * system and transformation.
     *
     * @param receiverSpatialReference        the spatial reference system for incoming messages
     * @param outputSpatialReference          the spatial reference to project any incoming locations into. Set to {@code
     *                                        null} for no projection
     * @param outputDatumTransformation       used for datum transformation between outputSpatialReference and
     *                                        receiverSpatialReference
     */
    public NmeaLocationDataSource(SpatialReference receiverSpatialReference, SpatialReference outputSpatialReference,
            DatumTransformation outputDatumTransformation) {
        // Java requires the this(...) call to come first, so the caches can only be filled after
        // it. The getters then return the caller's own objects without converting anything. A null
        // output reference or transformation leaves that cache empty, so its getter falls back to
        // the native value.
        this(create(receiverSpatialReference, outputSpatialReference, outputDatumTransformation));
        mReceiverSpatialReference = receiverSpatialReference;
        mOutputSpatialReference = outputSpatialReference;
        mOutputDatumTransformation = outputDatumTransformation;
    }

    /**
     * Constructs an instance of NMEA location data source using the specified input and output spatial reference
     * system.
     *
     * @param receiverSpatialReference the spatial reference system for incoming messages
     * @param outputSpatialReference   the spatial reference to project any incoming locations into. Set to {@code null}
     *                                 for no projection
     */
    public NmeaLocationDataSource(SpatialReference receiverSpatialReference, SpatialReference outputSpatialReference) {
        this(create(receiverSpatialReference, outputSpatialReference));
        mReceiverSpatialReference = receiverSpatialReference;
        mOutputSpatialReference = outputSpatialReference;
    }

    /**
     * Constructs an instance of NMEA location data source using the specified spatial reference
     * system for input.
     *
     * @param receiverSpatialReference the spatial reference system for incoming messages
     */
    public NmeaLocationDataSource(SpatialReference receiverSpatialReference) {
        this(create(receiverSpatialReference));
        mReceiverSpatialReference = receiverSpatialReference;
    }

    /**
     * Returns transformation used for projection between output and input spatial references.
     *
     * @return datum transformation
     * @see #getOutputSpatialReference()
     */
    public DatumTransformation getOutputDatumTransformation() {
        // save a JNI trip, as the getter will always return the same object
        if (mOutputDatumTransformation == null) {
            // If the native getter returns null, the cache stays null and every later call goes
            // back to the native source.
            mOutputDatumTransformation = CoreTypeConverterUtil.convertToPublic(
                    mCoreNmeaLocationDataSource.getOutputDatumTransformation());
        }
        return mOutputDatumTransformation;
    }

    /**
     * Returns the spatial reference location messages are converted to.
     *
     * @return the spatial reference
     * @see #getReceiverSpatialReference()
     */
    public SpatialReference getOutputSpatialReference() {
        // save a JNI trip, as the getter will always return the same object
        if (mOutputSpatialReference == null) {
            mOutputSpatialReference = CoreTypeConverterUtil.convertToPublic(
                    mCoreNmeaLocationDataSource.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    /**
     * Returns the spatial reference of location messages being received.
     *
     * @return the spatial reference
     * @see #getOutputSpatialReference()
     */
    public SpatialReference getReceiverSpatialReference() {
        // save a JNI trip, as the getter will always return the same object
        if (mReceiverSpatialReference == null) {
            mReceiverSpatialReference = CoreTypeConverterUtil.convertToPublic(
                    mCoreNmeaLocationDataSource.getReceiverSpatialReference());
        }
        return mReceiverSpatialReference;
    }

    /**
     * Adds a SatellitesChangedListener to the location provider.
     *
     * @param listener the listener to add
     */
    public void addSatellitesChangedListener(SatellitesChangedListener listener) {
        // Rejected before wrapping, so no runner ever holds a null listener.
        Check.throwIfNull(listener, "listener");
        // Duplicates are not checked here. Adding the same listener twice creates two runners, and
        // it is called twice per event.
        mSatellitesChangedRunners.add(new ListenerRunner<SatellitesChangedListener, SatellitesChangedEvent>(listener) {
            @Override
            protected void onRun(SatellitesChangedEvent event) {
                listener.satellitesChanged(event);
            }
        });
    }

    /**
     * Removes the specified listener.
     *
     * @param listener the listener to remove
     * @return true if the SatellitesChangedListener was removed successfully
     * @see #addSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener)
     */
    public boolean removeSatellitesChangedListener(SatellitesChangedListener listener) {
        return ListenerRunner.removeListener(mSatellitesChangedRunners, listener);
    }

    /**
     * Pushes NMEA data into the location data source.
     *
     * @param data the data to push
     */
    public void pushData(byte[] data) {
        // The bytes go straight to the native parser, with no null or length check on this side.
        // Satellite changes found while parsing arrive through the callback set in the
        // constructor.
        mCoreNmeaLocationDataSource.pushData(data);
    }

    @Override
    protected void onStart() {
        // Pushed data is what drives this source, and there is nothing to open first, so start
        // reports completion at once.
        onStartCompleted(null);
    }

    /**
     * Nothing was opened in onStart, so there is nothing to release.
     */
    @Override
    protected void onStop() {
    }

    /**
     * Private constructor
     *
     * @param coreNmeaLocationDataSource location data source
     */
    private NmeaLocationDataSource(CoreNMEALocationDataSource coreNmeaLocationDataSource) {
        super(coreNmeaLocationDataSource);
        mCoreNmeaLocationDataSource = coreNmeaLocationDataSource;
        // mCoreNmeaLocationDataSource must be assigned before the callback is registered on the
        // next line. Each callback wraps the native list once in an unmodifiable public list.
        mCoreSatellitesChangedCallbackListener = satellites -> notifySatellitesChangedListeners(
                UnmodifiableListImpl.createFromInternal(satellites));
        // Registered once for the lifetime of this object. Listeners come and go only through
        // mSatellitesChangedRunners.
        mCoreNmeaLocationDataSource.setSatellitesChangedCallback(mCoreSatellitesChangedCallbackListener);

    }

    /**
     * Static factory method
     *
     * @param internal the internal NMEA location data source
     * @return an NMEA location data source
     */
    public static NmeaLocationDataSource createFromInternal(CoreNMEALocationDataSource internal) {
        // A null internal source gives a null result.
        return (internal != null) ? new NmeaLocationDataSource(internal) : null;
    }

    /**
     * Call SatellitesChangeListeners
     *
     * @param list satellite information
     */
    private void notifySatellitesChangedListeners(List<NmeaSatelliteInfo> list) {
        // run the listeners
        if (!mSatellitesChangedRunners.isEmpty()) {
            // One event object, holding one list, is shared by every runner in this pass.
            SatellitesChangedEvent event = new SatellitesChangedEvent(this, list);

            // run listeners
            for (ListenerRunner<SatellitesChangedListener, SatellitesChangedEvent> runner : mSatellitesChangedRunners) {
                runner.run(event);
            }
        }
    }

    /**
     * Construct new instance
     *
     * @param receiverSpatialReference the spatial reference system for incoming messages
     * @param outputSpatialReference   the spatial reference to project any incoming locations into. Set to {@code
     *                                 null} for no projection
     * @param outputDatumTransformation used for transforming between receiver and output spatial reference
     * @return a new location data source
     */
    private static CoreNMEALocationDataSource create(SpatialReference receiverSpatialReference,
            SpatialReference outputSpatialReference, DatumTransformation outputDatumTransformation) {
        // Only the receiver reference is required. A null output reference or transformation is
        // passed on as null, which means no projection.
        Check.throwIfNull(receiverSpatialReference, "receiverSpatialReference");
        return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
                outputSpatialReference != null ? outputSpatialReference.getInternal() : null,
                outputDatumTransformation != null ? outputDatumTransformation.getInternal() : null);
    }

    /**
     * Construct new instance
     *
     * @param receiverSpatialReference the spatial reference system for incoming messages
     * @param outputSpatialReference the spatial reference to project any incoming locations into. Set to {@code null}
     * for no projection
     * @return a new location data source
     */
    private static CoreNMEALocationDataSource create(SpatialReference receiverSpatialReference,
            SpatialReference outputSpatialReference) {
        // Same rule as the three-argument overload: only the receiver reference may not be null.
        Check.throwIfNull(receiverSpatialReference, "receiverSpatialReference");
        return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
                outputSpatialReference != null ? outputSpatialReference.getInternal() : null);
    }


    /**
     * Construct new instance
     *
     * @param receiverSpatialReference the spatial reference system for incoming messages
     * @return a new location data source
     */
    private static CoreNMEALocationDataSource create(SpatialReference receiverSpatialReference) {
        // Only the receiver reference may not be null.
        Check.throwIfNull(receiverSpatialReference, "receiverSpatialReference");
        return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal());
    }

    /**
     * Construct new instance
     *
     * @return a new location data source
     */
    private static CoreNMEALocationDataSource create() {
        return new CoreNMEALocationDataSource();
    }

    /**
     * Listener for {@code SatellitesChanged} events on the location provider.
     *
     * @see #addSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener)
     * @see #removeSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener)
     */
    public interface SatellitesChangedListener {

        /**
         * Method that is called when location provider {@code SatellitesChanged} occurs.
         *
         * @param event the event
         */
        void satellitesChanged(SatellitesChangedEvent event);
    }

    /**
     * Event information for use with the {@link SatellitesChangedListener}.
     *
     * @see #addSatellitesChangedListener(NmeaLocationDataSource.SatellitesChangedListener)
     */
    public static class SatellitesChangedEvent extends EventObject {

        private static final long serialVersionUID = 1L;

        /**
         * Typed copy of the source, so getSource can narrow the return type without a cast.
         */
        private final NmeaLocationDataSource mSource;
        private final List<NmeaSatelliteInfo> mSatelliteInfos;

        /**
         * Constructor
         *
         * @param source source of event
         * @param list satellite information
         */
        SatellitesChangedEvent(NmeaLocationDataSource source, List<NmeaSatelliteInfo> list) {
            super(source);
            mSource = source;
            // Stored as given, with no copy. Events built by notifySatellitesChangedListeners
            // always carry an unmodifiable list.
            mSatelliteInfos = list;
        }

        /**
         * Gets the source of the satellites changed event.
         *
         * @return the {@link NmeaLocationDataSource} that triggered this event
         */
        @Override
        public NmeaLocationDataSource getSource() {
            return mSource;
        }

        /**
         * Gets information on the satellites the provider is connecting to.
         *
         * @return the current list of NMEA satellite information
         */
        public List<NmeaSatelliteInfo> getSatelliteInfos() {
            return mSatelliteInfos;
        }
    }

    /**
     * NMEA specific location which contains additional information received in the data.
     *
     */
    public static final class NmeaLocation extends Location {

        private final CoreNMEALocation mCoreNmeaLocation;
        /**
         * Null until getSatellites first runs.
         */
        private List<NmeaSatelliteInfo> mSatellites;

        /**
         * Factory method for a {@code NmeaLocation} instance.
         *
         * @param internal an internal NMEA location
         * @return the NMEA location object.
         */
        public static NmeaLocation createFromInternal(CoreNMEALocation internal) {
            // A null internal location gives a null result rather than an exception.
            return (internal != null) ? new NmeaLocation(internal) : null;
        }

        /**
         * Returns the accuracy type of this location.
         *
         * @return NMEA accuracy type
         */
        public NmeaAccuracyType getAccuracyType() {
            // This and the getters below are not cached: each call reads from the native location
            // again.
            return CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocation.getAccuracyType());
        }

        /**
         * Returns the age since the last DGPS correction was received in the NMEA sentence.
         *
         * @return the DGPS age
         */
        public double getDgpsAge() {
            return mCoreNmeaLocation.getDGPSAge();
        }

        /**
         * Returns the data fix type of this location.
         *
         * @return the NMEA fix type
         */
        public NmeaFixType getFixType() {
            return CoreTypeConverterUtil.convertToPublic(mCoreNmeaLocation.getFixType());
        }

        /**
         * Return the geoidal separation.
         *
         * @return the geoidal separation
         */
        public double getGeoidalSeparation() {
            return mCoreNmeaLocation.getGeoidalSeparation();
        }

        /**
         * The relative horizontal dilution of precision of a GPS fix.
         *
         * @return the horizontal dilution of precision
         */
        public double getHdop() {
            return mCoreNmeaLocation.getHDOP();
        }

        /**
         * Returns the height above the geoid.
         *
         * @return the height above the geoid
         */
        public double getHeightAboveGeoid() {
            return mCoreNmeaLocation.getHeightAboveGeoid();
        }

        /**
         * Returns the positional dilution of precision of a GPS fix.
         *
         * @return the positional dilution of precision
         */
        public double getPdop() {
            return mCoreNmeaLocation.getPDOP();
        }

        /**
         * Returns the raw position received from the NMEA sentence, before any projection to the output spatial
         * reference (see {@link NmeaLocationDataSource#getOutputSpatialReference}).
         *
         * @return point which describes the position reported by the NMEA location
         */
        public Point getReceivedPosition() {
            // A new Point wrapper is created on every call.
            return Point.createFromInternal(mCoreNmeaLocation.getReceivedPosition());
        }

        /**
         * Returns the reference station ID used in the calculation of the DGPS correction provided in the NMEA sentence.
         *
         * @return the reference station ID
         */
        public int getReferenceStationId() {
            return mCoreNmeaLocation.getReferenceStationId();
        }

        /**
         * Additional location information from the GPS satellites being tracked.
         *
         * @return an unmodifiable list of NMEA satellite information
         */
        public List<NmeaSatelliteInfo> getSatellites() {
            if (mSatellites == null) {
                // Converted only once. Later calls return the same list object, even if the native
                // list changes.
                mSatellites = UnmodifiableListImpl.createFromInternal(mCoreNmeaLocation.getSatellites());
            }
            return mSatellites;
        }

        /**
         * Returns the vertical dilution of precision.
         *
         * @return the vertical dilution of precision
         */
        public double getVdop() {
            return mCoreNmeaLocation.getVDOP();
        }

        @Override
        public CoreNMEALocation getInternal() {
            return mCoreNmeaLocation;
        }

        private NmeaLocation(CoreNMEALocation internal) {
            super(internal);
            // Kept as the narrower native type, so the NMEA-only getters need no cast.
            mCoreNmeaLocation = internal;
        }
    }
}
