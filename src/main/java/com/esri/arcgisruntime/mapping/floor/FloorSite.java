package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A site is a way to group several facilities together.
 */
public class FloorSite {

    /**
     * Identity data is read from the core on every call. Only the geometry is cached.
     */
    private final CoreFloorSite mCoreFloorSite;

    private Geometry mGeometry;

    /**
     * Passes false so the constructor does not register the wrapper with the cache itself.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorSite, FloorSite> WRAPPER_CALLBACK =
            coreFloorSite -> new FloorSite(coreFloorSite, false);

    private static final WeakRefWrapperCache<CoreFloorSite, FloorSite> WRAPPER_CACHE =
            new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * With addToCache true, this instance registers itself with the shared cache. The callback
     * always passes false.
     */
    private FloorSite(CoreFloorSite coreFloorSite, boolean addToCache) {
        this.mCoreFloorSite = coreFloorSite;
        if (addToCache) {
            WRAPPER_CACHE.addWrapper(this, coreFloorSite);
        }
    }

    /**
     * Returns the facilities within a site.
     *
     * @return the facilities within a site
     */
    public List<FloorFacility> getFacilities() {
        // A new list is built from the core on every call.
        return UnmodifiableListImpl.createFromInternal(mCoreFloorSite.getFacilities());
    }

    /**
     * Returns the geometry of the site.
     *
     * @return the geometry
     */
    public Geometry getGeometry() {
        // Converted on first call and reused afterwards. A null result is retried on the next
        // call.
        if (mGeometry == null) {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFloorSite.getGeometry());
        }

        return mGeometry;
    }

    /**
     * Returns the site ID.
     *
     * @return the site ID
     */
    public String getSiteId() {
        return mCoreFloorSite.getSiteId();
    }

    /**
     * Returns the name of the site.
     *
     * @return the site name
     */
    public String getName() {
        return mCoreFloorSite.getName();
    }

    /**
     * Returns this wrapper's internal counterpart.
     *
     * @return the internal counterpart
     */
    public CoreFloorSite getInternal() {
        return mCoreFloorSite;
    }

    /**
     * Creates a wrapper for the given internal counterpart.
     *
     * @param coreFloorSite the value of the internal counterpart
     * @return a wrapper whose internal counterpart has the given value, or null if the given value is null
     */
    public static FloorSite createFromInternal(CoreFloorSite coreFloorSite) {
        // Wrappers come from the static cache, which builds missing ones through WRAPPER_CALLBACK.
        return coreFloorSite == null ? null : WRAPPER_CACHE.getWrapper(coreFloorSite);
    }
}
