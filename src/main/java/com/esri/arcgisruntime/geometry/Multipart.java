package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipart;

/**
 * Multipart is base class, representing a collection of parts, the Geometry
 * types that extend this class, such as Polygon and Polyline, are made up of
 * collections of Part objects. Each Part object is made up of a collection of
 * Segment objects.
 */
public abstract class Multipart extends Geometry {

    protected final CoreMultipart mCoreMultipart;
    private ImmutablePartCollection mParts;

    /**
     * Both fields hold one native object, so Geometry methods and the typed accessors work on the
     * same geometry.
     */
    protected Multipart(CoreMultipart coreMultipart) {
        mCoreGeometry = coreMultipart;
        mCoreMultipart = coreMultipart;
    }

    /**
     * Takes whatever geometry the builder produces now. A null builder, or a null result, leaves
     * mCoreMultipart null.
     */
    protected Multipart(MultipartBuilder builder) {

        if (builder != null) {
            Geometry geometry = builder.toGeometry();
            if (geometry != null) {
                mCoreGeometry = geometry.getInternal();
                mCoreMultipart = (CoreMultipart) mCoreGeometry;
            } else {
                mCoreMultipart = null;
            }
        } else {
            mCoreMultipart = null;
        }
    }

    /**
     * Gets the collection of Part objects that make up the geometry.
     *
     * @return a collection of parts.
     */
    public ImmutablePartCollection getParts() {

        // Created on the first call and then reused, so every call returns the same collection
        // object.
        if (mParts == null) {
            mParts = new ImmutablePartCollection(mCoreMultipart.getParts());
        }

        return mParts;
    }

    @Override
    public CoreMultipart getInternal() {
        return (CoreMultipart) super.getInternal();
    }
}
