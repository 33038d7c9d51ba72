package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A sublayer source defined by referencing a sublayer of an existing map.
 */
public final class MapSublayerSource extends SublayerSource {

    private CoreMapSublayerSource mCoreMapSublayerSource;

    /**
     * Creates a Map sublayer source instance.
     *
     * @param id the ID of a sublayer in the Map
     */
    public MapSublayerSource(int id) {
        // Validation happens in create because it must finish before the superclass constructor
        // runs.
        this(create(id));
    }

    /**
     * Gets the ID of the sublayer contained in the Map.
     *
     * @return the ID of the sublayer contained in the Map.
     */
    public long getMapSublayerId() {
        return mCoreMapSublayerSource.getMapSublayerId();
    }

    /**
     * Gets the GeodatabaseVersion of the sublayer.
     *
     * @return the GeodatabaseVersion of the sublayer.
     */
    public String getGeodatabaseVersion() {
        return mCoreMapSublayerSource.getGeodatabaseVersion();
    }

    /**
     * Sets the geodatabase version of the sublayer.
     *
     * @param geodatabaseVersion geodatabase version of the sublayer
     */
    public void setGeodatabaseVersion(String geodatabaseVersion) {
        mCoreMapSublayerSource.setGeodatabaseVersion(geodatabaseVersion);
    }

    /**
     * The same core object is passed to the superclass and kept here.
     */
    private MapSublayerSource(CoreMapSublayerSource coreMapSublayerSource) {
        super(coreMapSublayerSource);
        mCoreMapSublayerSource = coreMapSublayerSource;
    }

    /**
     * Checks the given arguments and if acceptable creates a new CoreMapSublayerSource with the values.
     *
     * @param id the ID of a sublayer in the Map
     * @return a new CoreMapSublayerSource
     */
    private static CoreMapSublayerSource create(int id) {
        // Negative IDs throw; zero is accepted.
        Check.throwIfNegative(id, "id");
        return new CoreMapSublayerSource(id);
    }

    public static MapSublayerSource createFromInternal(CoreMapSublayerSource coreMapSublayerSource) {
        // A null core gives null; otherwise each call wraps the core in a new instance.
        return coreMapSublayerSource != null ? new MapSublayerSource(coreMapSublayerSource) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreMapSublayerSource getInternal() {
        return mCoreMapSublayerSource;
    }
}
