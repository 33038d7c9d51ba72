package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreTransportationNetworkDataset;

/**
 * A transportation network dataset in a geodatabase.
 */

public final class TransportationNetworkDataset implements GeodatabaseDataset {

    /**
     * Set once in the constructor and never replaced; every getter reads from this core object.
     */
    private final CoreTransportationNetworkDataset mCoreTransportationNetworkDataset;

    /**
     * Cache for the wrapping Geodatabase, filled on the first call to getGeodatabase.
     */
    private Geodatabase mGeodatabase = null;

    // wraps the given internal instance
    private TransportationNetworkDataset(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
        this.mCoreTransportationNetworkDataset = coreTransportationNetworkDataset;
    }

    /**
     * Creates an instance of this class from an internal instance.
     */
    public static TransportationNetworkDataset createFromInternal(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
        // A null core instance yields null rather than a wrapper.
        return (coreTransportationNetworkDataset != null) ? new TransportationNetworkDataset(coreTransportationNetworkDataset) : null;
    }

    /**
     * Returns the network's alias.
     *
     * @return alias in string format
     */
    public String getAlias() {
        return mCoreTransportationNetworkDataset.getAlias();
    }

    /**
     * Returns the Geodatabase that is the source of this TransportationNetworkDataset.
     *
     * @return the geodatabase
     */
    @Override
    public Geodatabase getGeodatabase() {
        // The wrapper is built once and then reused. If the core returns no geodatabase, the
        // conversion is retried on each call.
        if (mGeodatabase == null) {
            mGeodatabase = Geodatabase.createFromInternal(mCoreTransportationNetworkDataset.getGeodatabase());
        }
        return mGeodatabase;
    }

    /**
     * Returns TransportationNetworkDataset's name.
     *
     * @return name in string format
     */
    @Override
    public String getName() {
        return mCoreTransportationNetworkDataset.getName();
    }

    /**
     * Gets the internal CoreTransportationNetworkDataset that backs this TransportationNetworkDataset.
     */
    public CoreTransportationNetworkDataset getInternal() {
        // Returns the backing object itself, not a copy.
        return mCoreTransportationNetworkDataset;
    }
}
