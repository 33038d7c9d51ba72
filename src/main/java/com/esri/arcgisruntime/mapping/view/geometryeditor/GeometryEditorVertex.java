/*
 * Wraps a core geometry editor vertex, exposing its part index, point and vertex index as plain
 * getters and as lazily created read-only JavaFX properties. Until its property is requested, each
 * getter reads the core; the point is converted once and then cached. When a property is
 * requested, it is seeded with the getter's current value, and the getter returns the property's
 * value from then on.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorVertex;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class GeometryEditorVertex extends GeometryEditorElement {

    private final CoreGeometryEditorVertex mCoreGeometryEditorVertex;
    private ReadOnlyLongWrapper mPartIndexProperty;
    private ReadOnlyObjectWrapper<Point> mPointProperty;
    /**
     * Holds the point converted by the first getPoint call made before pointProperty exists; once
     * the property exists, this field is no longer read.
     */
    private Point mPoint;
    private ReadOnlyLongWrapper mVertexIndexProperty;

    private GeometryEditorVertex(CoreGeometryEditorVertex coreGeometryEditorVertex) {
        super(coreGeometryEditorVertex);
        mCoreGeometryEditorVertex = coreGeometryEditorVertex;
    }

    public ReadOnlyLongProperty partIndexProperty() {
        if (mPartIndexProperty == null) {
            mPartIndexProperty = new ReadOnlyLongWrapper(getPartIndex());
        }
        return mPartIndexProperty.getReadOnlyProperty();
    }

    public long getPartIndex() {
        // Without a property, the index is read from the core on every call; with one, this
        // returns the value captured when partIndexProperty was first called.
        if (mPartIndexProperty == null) {
            return mCoreGeometryEditorVertex.getPartIndex();
        } else {
            return mPartIndexProperty.get();
        }
    }

    public ReadOnlyObjectProperty<Point> pointProperty() {
        if (mPointProperty == null) {
            mPointProperty = new ReadOnlyObjectWrapper<>(getPoint());
        }
        return mPointProperty.getReadOnlyProperty();
    }

    public Point getPoint() {
        if (mPointProperty == null) {
            if (mPoint == null) {
                mPoint = Point.createFromInternal(mCoreGeometryEditorVertex.getPoint());
            }
            return mPoint;
        } else {
            return mPointProperty.get();
        }
    }

    public ReadOnlyLongProperty vertexIndexProperty() {
        if (mVertexIndexProperty == null) {
            mVertexIndexProperty = new ReadOnlyLongWrapper(getVertexIndex());
        }
        return mVertexIndexProperty.getReadOnlyProperty();
    }

    public long getVertexIndex() {
        // Follows the same two paths as the part index. For example, if the core reports 3 when
        // vertexIndexProperty is first called, the wrapper holds 3 and this returns the wrapper's
        // value instead of asking the core again.
        if (mVertexIndexProperty == null) {
            return mCoreGeometryEditorVertex.getVertexIndex();
        } else {
            return mVertexIndexProperty.get();
        }
    }

    @Override
    public CoreGeometryEditorVertex getInternal() {
        return mCoreGeometryEditorVertex;
    }

    public static GeometryEditorVertex createFromInternal(CoreGeometryEditorVertex coreGeometryEditorVertex) {
        return coreGeometryEditorVertex == null ? null : new GeometryEditorVertex(coreGeometryEditorVertex);
    }
}
