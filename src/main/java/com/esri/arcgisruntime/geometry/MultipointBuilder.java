package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;

import java.util.Iterator;

/**
 * MultipointBuilder is used to create or modify a Multipoint geometric
 * shape. Once created or modified, the Geometry can be retrieved using the
 * {@link MultipointBuilder#toGeometry} method.
 */
public final class MultipointBuilder extends GeometryBuilder {

    private final CoreMultipointBuilder mCoreMultipointBuilder;
    /**
     * Created by getPoints on first use, then reused.
     */
    private PointCollection mPoints;

    public static MultipointBuilder createFromInternal(CoreMultipointBuilder coreBuilder) {
        return coreBuilder != null ? new MultipointBuilder(coreBuilder) : null;
    }

    @Override
    protected CoreMultipointBuilder getInternal() {
        return mCoreMultipointBuilder;
    }

    private MultipointBuilder(CoreMultipointBuilder coreMultipointBuilder) {
        super(coreMultipointBuilder);
        mCoreMultipointBuilder = coreMultipointBuilder;
    }

    /**
     * Creates a MultipointBuilder from a SpatialReference. The points collection will be empty.
     *
     * @param spatialReference the SpatialReference that defines the coordinate space.
     */
    public MultipointBuilder(SpatialReference spatialReference) {
        this(new CoreMultipointBuilder(spatialReference != null ? spatialReference.getInternal() : null));
        // The chained this(...) call has to come first, so mSpatialReference can only be assigned
        // afterwards. The Multipoint constructor does not assign it here.
        mSpatialReference = spatialReference;
    }

    /**
     * Creates a MultipointBuilder from an existing Multipoint. The points and
     * spatial reference values will be assigned to this builder.
     *
     * @param multipoint the Multipoint used to define this builder.
     */
    public MultipointBuilder(Multipoint multipoint) {
        // A null multipoint passes null on to the native builder.
        this(new CoreMultipointBuilder(multipoint != null ? multipoint.getInternal() : null));
    }

    /**
     * Creates a MultipointBuilder from an Iterable of points.
     * The spatial reference will be retrieved from the first point in the Iterable.
     *
     * @param points the points used to define this builder.
     */
    public MultipointBuilder(Iterable<Point> points) {
        this(points, null);
    }

    /**
     * Creates a MultipointBuilder from an Iterable of points with a spatial reference.
     * If both spatialReference and Iterable of points are null, the Geometry will be considered empty.
     *
     * @param points           the points used to define this builder.
     * @param spatialReference to assign to this Geometry (can be null).
     */
    public MultipointBuilder(Iterable<Point> points, SpatialReference spatialReference) {
        // The spatial reference is resolved before the builder exists: the explicit one if given,
        // else the first point's, else null.
        this(getNonNullSpatialRef(points, spatialReference));

        if (points != null) {
            PointCollection pointCollection;
            // A PointCollection is handed over unchanged. Any other Iterable is copied into a new
            // collection that uses the resolved spatial reference.
            if (points instanceof PointCollection) {
                pointCollection = (PointCollection) points;
            } else {
                pointCollection = new PointCollection(points, mSpatialReference);
            }
            mCoreMultipointBuilder.setPoints(pointCollection.getInternal());
        }
    }

    public PointCollection getPoints() {

        // Wraps the builder's native points on the first call and returns the same wrapper
        // afterwards.
        if (mPoints == null) {
            mPoints = PointCollection.createFromInternal(mCoreMultipointBuilder.getPoints());
        }

        return mPoints;
    }

    @Override
    public Multipoint toGeometry() {
        // createFromInternal turns a null native result into a null Multipoint.
        return Multipoint.createFromInternal((CoreMultipoint) mCoreMultipointBuilder.toGeometry());
    }

    @Override
    @Deprecated(since = "200.1.0", forRemoval = true)
    public GeometryBuilderType getBuilderType() {
        return GeometryBuilderType.MULTIPOINT_BUILDER;
    }

    @Override
    public boolean hasZ() {
        return mCoreMultipointBuilder.getHasZ();
    }

    @Override
    public boolean hasM() {
        return mCoreMultipointBuilder.getHasM();
    }

    /**
     * An explicit reference wins. Otherwise only the first point is read. Null or empty points
     * with no reference give null.
     */
    private static SpatialReference getNonNullSpatialRef(Iterable<Point> points, SpatialReference spatialReference) {

        SpatialReference retVal = spatialReference;
        if (retVal == null && points != null) {
            Iterator<Point> iterator = points.iterator();
            if (iterator.hasNext()) {
                Point curPoint = iterator.next();
                retVal = curPoint.getSpatialReference();
            }
        }

        return retVal;
    }
}
