/*
 * Wraps a core geometry editor part and exposes its geometry and part index two ways: as plain
 * getters and as lazily created read-only JavaFX properties. Until a property is requested, its
 * getter answers from the core object. After that, the property is seeded from the getter and the
 * getter answers from the property. Instances come only from createFromInternal, because the
 * constructor is private.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorPart;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class GeometryEditorPart extends GeometryEditorElement {

    private final CoreGeometryEditorPart mCoreGeometryEditorPart;
    /**
     * Holds the converted part, filled by the first getPart call made before partProperty exists,
     * so on that path the core part is converted at most once.
     */
    private ImmutablePart mPart;
    private ReadOnlyObjectWrapper<ImmutablePart> mPartProperty;
    private ReadOnlyLongWrapper mPartIndexProperty;

    private GeometryEditorPart(CoreGeometryEditorPart coreGeometryEditorPart) {
        super(coreGeometryEditorPart);
        mCoreGeometryEditorPart = coreGeometryEditorPart;
    }

    public ReadOnlyObjectProperty<ImmutablePart> partProperty() {
        if (mPartProperty == null) {
            mPartProperty = new ReadOnlyObjectWrapper<>(getPart());
        }
        return mPartProperty.getReadOnlyProperty();
    }

    public ImmutablePart getPart() {
        if (mPartProperty == null) {
            if (mPart == null) {
                mPart = ImmutablePart.createFromInternal(mCoreGeometryEditorPart.getPart());
            }
            return mPart;
        } else {
            return mPartProperty.get();
        }
    }

    public ReadOnlyLongProperty partIndexProperty() {
        if (mPartIndexProperty == null) {
            mPartIndexProperty = new ReadOnlyLongWrapper(getPartIndex());
        }
        return mPartIndexProperty.getReadOnlyProperty();
    }

    public long getPartIndex() {
        if (mPartIndexProperty == null) {
            // With no property yet, the index is read from the core on every call.
            return mCoreGeometryEditorPart.getPartIndex();
        } else {
            return mPartIndexProperty.get();
        }
    }

    @Override
    public CoreGeometryEditorPart getInternal() {
        return mCoreGeometryEditorPart;
    }

    public static GeometryEditorPart createFromInternal(CoreGeometryEditorPart coreGeometryEditorPart) {
        // A null core part yields null rather than a wrapper.
        return coreGeometryEditorPart == null ? null : new GeometryEditorPart(coreGeometryEditorPart);
    }
}
