package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreSimulationParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Specifies the parameters used in creating simulated locations.
 *
 * @see SimulatedLocationDataSource#setLocations(com.esri.arcgisruntime.geometry.Polyline, SimulationParameters)
 */
public final class SimulationParameters {

    private final CoreSimulationParameters mCoreSimulationParameters;

    /**
     * Holds the caller's own Calendar object, which is not copied. Null means getStartTime
     * converts the native value on its next call.
     */
    private Calendar mStartTime;

    /**
     * Constructs a simulation parameters object with default values.
     */
    public SimulationParameters() {
        // mStartTime stays null here, so the first getStartTime reads the native default.
        mCoreSimulationParameters = new CoreSimulationParameters();
    }

    /**
     * Constructs a simulation parameters object with specified values for start time, velocity, horizontal
     * accuracy and vertical accuracy. A null start time is passed on as the Unix epoch.
     *
     * @param startTime          the start time of the simulated locations
     * @param velocity           the simulated velocity in meters per second
     * @param horizontalAccuracy the horizontal accuracy value in meters
     * @param verticalAccuracy   the vertical accuracy value in meters
     */
    public SimulationParameters(Calendar startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
        // Velocity must be strictly positive. Either accuracy may be 0 but not negative. All
        // checks run before the native object is built, so bad arguments create nothing.
        Check.throwIfZeroOrNegative(velocity, "velocity");
        Check.throwIfNegative(horizontalAccuracy, "horizontalAccuracy");
        Check.throwIfNegative(verticalAccuracy, "verticalAccuracy");
        // A null start time is cached as null, so getStartTime later returns the converted epoch
        // value rather than null.
        mStartTime = startTime;

        mCoreSimulationParameters = new CoreSimulationParameters(
                startTime == null ? CoreDateTime.fromUnixMilliseconds(0) :
                        CoreTypeConverterUtil.convertToInternal(startTime),
                velocity, horizontalAccuracy, verticalAccuracy);
    }

    /**
     * Returns the start time associated with this set of simulation parameters.
     *
     * @return the start time
     */
    public Calendar getStartTime() {
        if (mStartTime == null) {
            // Converted once. The same Calendar object is returned until setStartTime replaces it.
            mStartTime =
                    CoreTypeConverterUtil.convertToPublic(mCoreSimulationParameters.getStartTime());
        }

        return mStartTime;
    }

    /**
     * Sets the start time of the simulated locations.
     *
     * @param startTime the start time
     */
    public void setStartTime(Calendar startTime) {
        // Cached before the native update. Passing null clears the cache, so the getter then
        // returns the epoch value sent below.
        mStartTime = startTime;

        mCoreSimulationParameters.setStartTime(
                startTime == null ? CoreDateTime.fromUnixMilliseconds(0) :
                        CoreTypeConverterUtil.convertToInternal(startTime));
    }

    /**
     * Sets the simulated velocity in meters per second.
     *
     * @param velocity the velocity, must be larger than 0
     */
    public void setVelocity(double velocity) {
        // Same rule as the constructor: zero or a negative value throws, and the native value is
        // left unchanged.
        Check.throwIfZeroOrNegative(velocity, "velocity");
        mCoreSimulationParameters.setVelocity(velocity);
    }

    /**
     * Returns the simulated velocity in meters per second.
     *
     * @return the velocity
     */
    public double getVelocity() {
        return mCoreSimulationParameters.getVelocity();
    }

    /**
     * Set the horizontal accuracy value in meters.
     *
     * @param horizontalAccuracy the horizontal accuracy value in meters
     */
    public void setHorizontalAccuracy(double horizontalAccuracy) {
        // Zero is allowed; only a negative value throws.
        Check.throwIfNegative(horizontalAccuracy, "horizontalAccuracy");
        mCoreSimulationParameters.setHorizontalAccuracy(horizontalAccuracy);
    }

    /**
     * Returns the horizontal accuracy of the location.
     *
     * @return the horizontal accuracy in meters
     */
    public double getHorizontalAccuracy() {
        return mCoreSimulationParameters.getHorizontalAccuracy();
    }

    /**
     * Sets the vertical accuracy value in meters.
     *
     * @param verticalAccuracy the vertical accuracy value in meters
     */
    public void setVerticalAccuracy(double verticalAccuracy) {
        // Zero is allowed; only a negative value throws.
        Check.throwIfNegative(verticalAccuracy, "verticalAccuracy");
        mCoreSimulationParameters.setVerticalAccuracy(verticalAccuracy);
    }

    /**
     * Returns the vertical accuracy of the location.
     *
     * @return the vertical accuracy in meters
     */
    public double getVerticalAccuracy() {
        return mCoreSimulationParameters.getVerticalAccuracy();
    }

    /**
     * Returns internal type
     *
     * @return internal instance
     */
    public CoreSimulationParameters getInternal() {
        return mCoreSimulationParameters;
    }

    /**
     * Static factory method
     *
     * @param internal internal instance
     * @return public instance
     */
    public static SimulationParameters createFromInternal(CoreSimulationParameters internal) {
        // A null internal instance gives a null result.
        return (internal == null) ? null : new SimulationParameters(internal);
    }

    /**
     * Private constructor
     *
     * @param coreSimulationParameters internal instance
     */
    private SimulationParameters(CoreSimulationParameters coreSimulationParameters) {
        // Wraps an existing native object. mStartTime starts null, so the start time is read from
        // it on first use.
        mCoreSimulationParameters = coreSimulationParameters;
    }
}
