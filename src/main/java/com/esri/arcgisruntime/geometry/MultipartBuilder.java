package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipartBuilder;
import com.esri.arcgisruntime.internal.jni.CoreMutablePart;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;

import java.util.Iterator;

/**
 * MultipartBuilder is base class for building and creating Multipart
 * Geometry types. Builders are used to create and manipulate a Geometry
 * object. Once created or modified, the built geometry
 * can be retrieved from builder using the
 * {@link MultipartBuilder#toGeometry} method.
 */
public abstract class MultipartBuilder extends GeometryBuilder {

    private final CoreMultipartBuilder mCoreMultipartBuilder;
    /**
     * Wraps the builder's native parts once. replaceGeometry clears its cache instead of creating
     * a new wrapper.
     */
    private final PartCollection mPartCollection;

    /**
     * Every other constructor chains here, so the part collection exists before any parts or
     * points are added.
     */
    protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder) {
        super(coreMultipartBuilder);
        mCoreMultipartBuilder = coreMultipartBuilder;
        mPartCollection = new PartCollection(mCoreMultipartBuilder.getParts());
    }

    protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, PointCollection points) {
        this(coreMultipartBuilder);
        // Points are added through the builder-level addPoints, so they land in the last part, as
        // with addPoint.
        addPoints(points);
    }

    protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, Part part) {
        this(coreMultipartBuilder);
        addPart(part);
    }

    protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, PartCollection parts) {
        this(coreMultipartBuilder);
        addParts(parts);
    }

    /**
     * Returns the collection of parts that make up the this geometry
     *
     * @return a collection of parts.
     */
    public PartCollection getParts() {
        return mPartCollection;
    }

    /**
     * Adds a new empty part to the builder.
     */
    public void addPart() {
        setDirty();
        SpatialReference spatialReference = getSpatialReference();
        // The new empty part takes the builder's spatial reference, or none if it is unset. It
        // goes straight into the native parts rather than through mPartCollection.
        mCoreMultipartBuilder.getParts().addPart(new CoreMutablePart(spatialReference != null ? spatialReference.getInternal() : null));
    }

    /**
     * Adds a new part to the builder.
     *
     * @param part the part to be added.
     * @throws NullPointerException if part is null.
     */
    public void addPart(Part part) {

        if (part == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
        }
        setDirty();
        getParts().add(part);
    }

    /**
     * Adds a new part to the builder.
     *
     * @param points the part to be added.
     * @throws NullPointerException if points is null.
     */
    public void addPart(PointCollection points) {

        if (points == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
        }

        addPart(new Part(points));
    }

    /**
     * Adds a new collection of parts to the builder.
     *
     * @param parts the collection of parts to be added.
     * @throws NullPointerException if parts is null.
     */
    public void addParts(PartCollection parts) {

        if (parts == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "parts"));
        }
        setDirty();
        PartCollection partCollection = getParts();
        partCollection.addAll(parts);
    }

    /**
     * Adds a new point to the end of the last part in the current geometry from its x
     * and y values.
     *
     * @param x the x value of the new point.
     * @param y the y value of the new point.
     */
    public void addPoint(double x, double y) {
        setDirty();
        mCoreMultipartBuilder.addPointXY(x, y);
    }

    /**
     * Adds a new point to the end of the last part in the current geometry from its x, y
     * and z values.
     *
     * @param x the x value of the new point.
     * @param y the y value of the new point.
     * @param z the z value of the new point.
     */
    public void addPoint(double x, double y, double z) {
        setDirty();
        mCoreMultipartBuilder.addPointXYZ(x, y, z);
    }

    /**
     * Adds a new point to the end of the last part in the current Geometry from an
     * existing Point.
     *
     * @param point the Point from which to get the values.
     */
    public void addPoint(Point point) {

        if (point == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
        }
        setDirty();
        mCoreMultipartBuilder.addPoint(point.getInternal());
    }

    /**
     * Adds a point to the given part of the geometry.
     * <p>
     * The point is added at the end of the given part.
     *
     * @param partIndex the index of the part to add the point to.
     * @param point     the point to be added.
     */
    public void addPointToPart(int partIndex, Point point) {
        setDirty();
        // partIndex goes straight to getParts().get, with no range check here.
        getParts().get(partIndex).addPoint(point);
    }

    /**
     * Adds a collection of points to the builder.
     *
     * @param points the collection of points to add.
     */
    public void addPoints(Iterable<Point> points) {

        if (points == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
        }
        setDirty();
        // A null element throws NullPointerException at getInternal(). Any points before it stay
        // added.
        for (Point curPoint : points) {
            mCoreMultipartBuilder.addPoint(curPoint.getInternal());
        }
    }

    /**
     * Adds a collection of vertices to the part associated with the builder.
     * <p>
     * The vertices are added at the end of the given part.
     *
     * @param partIndex    the index of the part to add the vertices to.
     * @param points the collection of points to be added.
     */
    public void addPointsToPart(int partIndex, Iterable<Point> points) {

        if (points == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
        }

        // The part is looked up before setDirty, so if the lookup throws, the builder is not
        // marked dirty.
        Part part = getParts().get(partIndex);
        setDirty();

        for (Point point : points) {
            part.addPoint(point);
        }
    }

    @Override
    public void replaceGeometry(Geometry geometry) {

        super.replaceGeometry(geometry);
        // Part wrappers cached for the old geometry are dropped, so later reads are rebuilt from
        // the new one.
        mPartCollection.resetPartCache();
    }

    /**
     * Only the first part is consulted. With null or empty parts this returns spatialReference, or
     * null if it is not set.
     */
    protected static CoreSpatialReference getNonNullSpatialRefFromParts(PartCollection parts, SpatialReference spatialReference) {

        CoreSpatialReference retVal = spatialReference != null ? spatialReference.getInternal() : null;
        if (parts != null && parts.size() > 0) {
            retVal = getNonNullSpatialRefFromSegments(parts.get(0), spatialReference);
        }
        return retVal;
    }

    /**
     * An explicit spatialReference wins. Otherwise the first segment's reference is used, and null
     * if there are no segments.
     */
    protected static CoreSpatialReference getNonNullSpatialRefFromSegments(Iterable<Segment> segments, SpatialReference spatialReference) {

        SpatialReference spReferenceToReturn = spatialReference;
        CoreSpatialReference retVal = null;
        if (spReferenceToReturn == null && segments != null) {
            Iterator<Segment> iterator = segments.iterator();
            if (iterator.hasNext()) {
                Segment curSegment = iterator.next();
                spReferenceToReturn = curSegment.getSpatialReference();
            }
        }

        if (spReferenceToReturn != null) {
            retVal = spReferenceToReturn.getInternal();
        }

        return retVal;
    }

    /**
     * An explicit spatialReference wins. Otherwise the first point's reference is used. Later
     * points are never examined.
     */
    protected static CoreSpatialReference getNonNullSpatialRefFromPoints(Iterable<Point> points, SpatialReference spatialReference) {

        SpatialReference spReferenceToReturn = spatialReference;
        CoreSpatialReference retVal = null;
        if (spReferenceToReturn == null && points != null) {
            Iterator<Point> iterator = points.iterator();
            if (iterator.hasNext()) {
                Point curPoint = iterator.next();
                spReferenceToReturn = curPoint.getSpatialReference();
            }
        }

        if (spReferenceToReturn != null) {
            retVal = spReferenceToReturn.getInternal();
        }

        return retVal;
    }
}
