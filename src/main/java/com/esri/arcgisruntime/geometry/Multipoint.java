package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;

/**
 * A Multipoint Geometry consists of a collection of x,y coordinates. It is
 * associated with a {@link SpatialReference} that defines the coordinate space
 * and therefore, the coordinates as well.
 */
public final class Multipoint extends Geometry {

    private final CoreMultipoint mCoreMultipoint;
    private ImmutablePointCollection mPointCollection;

    /**
     * A null native geometry gives null, not an exception.
     */
    public static Multipoint createFromInternal(CoreMultipoint coreGeometry) {
        return coreGeometry != null ? new Multipoint(coreGeometry) : null;
    }

    /**
     * Creates a MultiPoint Geometry from an Iterable object. The Geometry will be empty if the collection is empty.
     *
     * @param points the Iterable object which contains the defining points for this Geometry.
     * @throws NullPointerException if points is null.
     */
    public Multipoint(Iterable<Point> points) {
        // Both public constructors go through createFromPoints. A null points argument throws
        // before any native object is built.
        this(createFromPoints(points, null));
    }

    /**
     * Creates a MultiPoint Geometry from an Iterable object. The Geometry will be empty if the collection is empty.
     *
     * @param points           the Iterable object which contains the defining points for this Geometry.
     * @param spatialReference the spatial reference to assign to this geometry.
     * @throws NullPointerException if points is null.
     */
    public Multipoint(Iterable<Point> points, SpatialReference spatialReference) {
        this(createFromPoints(points, spatialReference));
    }

    private Multipoint(CoreMultipoint coreMultipoint) {
        // Both fields hold one native object, so Geometry methods and getPoints see the same
        // multipoint.
        mCoreGeometry = coreMultipoint;
        mCoreMultipoint = coreMultipoint;
    }

    /**
     * Returns the collection of Point objects referenced by the Geometry.
     *
     * @return the collection of points that make up the MultiPoint.
     */
    public ImmutablePointCollection getPoints() {

        // Created on the first call and then reused for every later call.
        if (mPointCollection == null) {
            mPointCollection = new ImmutablePointCollection(mCoreMultipoint.getPoints());
        }

        return mPointCollection;
    }

    @Override
    public CoreMultipoint getInternal() {
        return (CoreMultipoint) super.getInternal();
    }

    private static CoreMultipoint createFromPoints(Iterable<Point> points, SpatialReference spatialReference) {

        CoreMultipoint retVal = null;
        Multipoint multipoint;
        if (points == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
        } else if (spatialReference == null) {
            multipoint = new MultipointBuilder(points).toGeometry();
        } else {
            multipoint = new MultipointBuilder(points, spatialReference).toGeometry();
        }

        // If the builder produces no geometry, retVal stays null and this Multipoint wraps
        // nothing.
        if (multipoint != null) {

            retVal = multipoint.getInternal();
        }

        return retVal;
    }
}
