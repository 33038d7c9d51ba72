package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceFilter;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;
import java.util.Objects;

/**
 * A filter used with an ArcGIS stream service.
 */
public final class ArcGISStreamServiceFilter  {

    private final CoreArcGISStreamServiceFilter mCoreArcGISStreamServiceFilter;

    private Geometry mGeometry;
    private List<String> mOutFields;
    private SpatialReference mOutSpatialReference;

    /**
     * Only wraps the core filter. The public constructor and createFromInternal both come through
     * here.
     */
    private ArcGISStreamServiceFilter(CoreArcGISStreamServiceFilter coreArcGISStreamServiceFilter) {
        mCoreArcGISStreamServiceFilter = coreArcGISStreamServiceFilter;
    }
    /**
     * Constructs a filter instance to be used with an ArcGISStreamService.
     */
    public ArcGISStreamServiceFilter() {
        this(createCore());
    }

    private static CoreArcGISStreamServiceFilter createCore() {
        return new CoreArcGISStreamServiceFilter();
    }

    /**
     * Gets the geometry filter used by the stream service.
     *
     * @return the geometry
     */
    public Geometry getGeometry() {
        // Cached on first read. A null core geometry is not cached, so it is fetched again on
        // later calls.
        if (mGeometry == null) {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreArcGISStreamServiceFilter.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Sets the geometry filter used by the stream service.
     *
     * @param geometry the geometry
     */
    public void setGeometry(Geometry geometry) {
        // Updates the cache and the core together, so getGeometry returns what was set, including
        // null.
        mGeometry = geometry;
        mCoreArcGISStreamServiceFilter.setGeometry((geometry == null ? null : geometry.getInternal()));
    }

    /**
     * The list of fields to be returned by the stream service.
     *
     * @return the out fields
     */
    public List<String> getOutFields() {
        if(mOutFields == null){
            // Built once, so later calls return this same list object.
            mOutFields = new ListImpl<>(mCoreArcGISStreamServiceFilter.getOutFields());
        }
        return mOutFields;
    }

    /**
     * The spatial reference service filter to be applied to the stream.
     *
     * @return the out spatial reference
     */
    public SpatialReference getOutSpatialReference() {
        // Cached the same way as the geometry: a null from the core is looked up again next time.
        if (mOutSpatialReference == null) {
            mOutSpatialReference = SpatialReference.createFromInternal(mCoreArcGISStreamServiceFilter.getOutSpatialReference());
        }
        return mOutSpatialReference;
    }

    /**
     * Sets the spatial reference service filter to be applied to the stream.
     *
     * @param outSpatialReference the out spatial reference
     */
    public void setOutSpatialReference(SpatialReference outSpatialReference) {
        mOutSpatialReference = outSpatialReference;
        mCoreArcGISStreamServiceFilter.setOutSpatialReference((outSpatialReference == null ? null : outSpatialReference.getInternal()));
    }

    /**
     * The where clause defining the filter applied to the service.
     *
     * @return the where clause
     */
    public String getWhereClause() {
        // Not cached, so the value always comes straight from the core.
        return mCoreArcGISStreamServiceFilter.getWhereClause();
    }

    /**
     * Sets the where clause defining the filter applied to the service.
     *
     * @param whereClause the where clause
     * @throws NullPointerException if whereClause is null
     */
    public void setWhereClause(String whereClause) {
        // Null is rejected before the core is touched, so a failed call leaves the previous clause
        // in place.
        Objects.requireNonNull(whereClause, Check.nullMessage("whereClause"));
        mCoreArcGISStreamServiceFilter.setWhereClause(whereClause);
    }

    /**
     * Get the internal core object represented by this ArcGISStreamServiceFilter.
     *
     * @return the core object equivalent to this ArcGISStreamServiceFilter
     */
    public CoreArcGISStreamServiceFilter getInternal() {
        return mCoreArcGISStreamServiceFilter;
    }

    /**
     * Returns a ArcGISStreamServiceFilter corresponding to the internal core
     * representation.
     *
     * @param coreArcGISStreamServiceFilter the core object
     * @return a ArcGISStreamServiceFilter
     */
    public static ArcGISStreamServiceFilter createFromInternal(CoreArcGISStreamServiceFilter coreArcGISStreamServiceFilter) {
        // Makes a new wrapper on each call. Two calls over one core filter give distinct objects
        // whose cached geometry, fields and spatial reference are kept apart.
        return coreArcGISStreamServiceFilter == null ? null : new ArcGISStreamServiceFilter(coreArcGISStreamServiceFilter);
    }
}
