package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Collections;
import java.util.List;

/**
 * A {@code SimulatedLocationDataSource} provides an ideal or custom location path for an application to consume.
 * Use a simulated data source if you are interested in testing location based or dependent components of your
 * application without requiring physical travel.
 * <p>
 * The simulation supports two main scenarios: providing a collection of {@code Location} objects, or setting a
 * route as a {@code Polyline} for the data source to follow, optionally configured through a
 * {@code SimulationParameters} instance.
 */
public final class SimulatedLocationDataSource extends LocationDataSource {

    private final CoreSimulatedLocationDataSource mCoreSimulatedLocationDataSource;

    /**
     * Cached read-only view of the native locations. Null means getLocations must read them again.
     * Every successful setLocations overload resets it.
     */
    private List<Location> mLocationList;

    /**
     * Constructs a simulated location data source.
     */
    public SimulatedLocationDataSource() {
        this(new CoreSimulatedLocationDataSource());
    }

    @Override
    protected void onStart() {
        onStartCompleted(null);
    }

    @Override
    protected void onStop() {
    }

    /**
     * Sets the locations for the simulated data source.
     *
     * @param locations a collection of locations to be displayed
     */
    public void setLocations(Iterable<Location> locations) {
        // Checked before the cache is cleared, so a null or empty argument throws and leaves the
        // previous locations and cache untouched.
        Check.throwIfNullOrEmpty(locations, "locations");
        // Cleared before the native update, so the next getLocations reads the new locations
        // instead of the old view.
        mLocationList = null; // clear the previous list

        mCoreSimulatedLocationDataSource.setLocations(
                CoreCollectionTypeConverterUtil.convertToInternal(locations, Location.class));
    }

    /**
     * Returns a locations path associated with this data source.
     *
     * @return List of locations from this data source
     */
    public List<Location> getLocations() {

        // save a JNI trip to the native code by caching the locations
        if (mLocationList == null) {
            // Built from the native list only on a cache miss. Repeated calls return the same view
            // until locations are set again.
            ListImpl<Location> list = new ListImpl<>(mCoreSimulatedLocationDataSource.getLocations());
            // Wrapped as read-only, so callers cannot add or remove elements through the returned
            // list.
            mLocationList = Collections.unmodifiableList(list);
        }

        return mLocationList;
    }

    /**
     * Returns the index of the current location within the list of locations.
     *
     * @return the index of the current location of this data source.
     */
    public int getCurrentLocationIndex() {
        return mCoreSimulatedLocationDataSource.getCurrentLocationIndex();
    }

    /**
     * Sets the index of the current location within the list of locations.
     *
     * @param currentLocationIndex the index of the current location within the list of locations
     */
    public void setCurrentLocationIndex(int currentLocationIndex) {
        // Only negative indexes are rejected here. An index past the end of the list is passed on
        // unchecked.
        Check.throwIfNegative(currentLocationIndex, "index");
        mCoreSimulatedLocationDataSource.setCurrentLocationIndex(currentLocationIndex);
    }

    /**
     * The iteration rate in locations per second.
     */
    public double getIterationRate() {
        return mCoreSimulatedLocationDataSource.getIterationRate();
    }

    /**
     * Sets the rate of iteration along the list of locations.
     *
     * @param iterationRate the rate in locations per second
     */
    public void setIterationRate(double iterationRate) {
        // Must be greater than 0. For example, 2.0 steps through two locations per second, and 0.5
        // steps through one every two seconds.
        Check.throwIfZeroOrNegative(iterationRate, "iterationRate");
        mCoreSimulatedLocationDataSource.setIterationRate(iterationRate);
    }

    /**
     * Submits a route for the simulator to follow using the default parameters.
     *
     * @param route the path for the simulated locations
     */
    public void setLocations(Polyline route) {
        // A null parameter set selects the native call that uses default parameters.
        setLocations(route, null);
    }

    /**
     * Submits a route for the simulator to follow, using the provided {@code SimulationParameters}. If {@code
     * simulationParameters} is null, uses the default parameter set.
     *
     * @param route                the path for the simulated locations
     * @param simulationParameters the parameters used in location simulation
     */
    public void setLocations(Polyline route, SimulationParameters simulationParameters) {
        // A null or empty route throws before the cache is cleared, so the earlier locations stay
        // cached.
        Check.throwIfNullOrEmpty(route, "polyline");
        mLocationList = null;

        // The parameterless native call is used rather than passing a null parameters object.
        if (simulationParameters == null) {
            mCoreSimulatedLocationDataSource.setLocationsWithPolyline(route.getInternal());
        } else {
            mCoreSimulatedLocationDataSource.setLocationsWithPolylineAndParameters(route.getInternal(),
                    simulationParameters.getInternal());
        }
    }

    /**
     * Private constructor
     *
     * @param coreDataSource internal data source
     */
    private SimulatedLocationDataSource(CoreSimulatedLocationDataSource coreDataSource) {
        super(coreDataSource);
        mCoreSimulatedLocationDataSource = coreDataSource;
    }

    /**
     * Static factory method
     *
     * @param internal the internal simulated location data source
     * @return a simulated location data source
     */
    public static SimulatedLocationDataSource createFromInternal(CoreSimulatedLocationDataSource internal) {
        // A null internal source gives a null result.
        return (internal != null) ? new SimulatedLocationDataSource(internal) : null;
    }
}
