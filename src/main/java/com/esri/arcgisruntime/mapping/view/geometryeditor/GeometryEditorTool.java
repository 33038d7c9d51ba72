/*
 * Wraps a core geometry editor tool and keeps its style in step with the core in two modes. Before
 * styleProperty is called, setStyle caches the style and writes it to the core directly.
 * Afterwards the property is the only store, and the callback passed to it writes each new style's
 * internal object to the core.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorTool;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;

public class GeometryEditorTool {

    private final CoreGeometryEditorTool mCoreGeometryEditorTool;
    private GeometryEditorStyle mStyle;
    private ObjectProperty<GeometryEditorStyle> mStyleProperty;

    /**
     * Protected, so only subclasses and this package construct it directly; other callers use
     * createFromInternal, which returns null for a null core tool.
     */
    protected GeometryEditorTool(CoreGeometryEditorTool coreGeometryEditorTool) {
        mCoreGeometryEditorTool = coreGeometryEditorTool;
    }

    public ObjectProperty<GeometryEditorStyle> styleProperty() {
        if (mStyleProperty == null) {
            mStyleProperty = new NonNullableObjectProperty<>(getStyle(), "style", newValue -> mCoreGeometryEditorTool.setStyle(newValue.getInternal()));
        }
        return mStyleProperty;
    }

    public GeometryEditorStyle getStyle() {
        if (mStyleProperty == null) {
            if (mStyle == null) {
                mStyle = GeometryEditorStyle.createFromInternal(mCoreGeometryEditorTool.getStyle());
            }
            return mStyle;
        } else {
            return mStyleProperty.get();
        }
    }

    public void setStyle(GeometryEditorStyle style) {
        // Null is rejected before either branch, so this method never passes null to the cache,
        // the property or the core.
        Objects.requireNonNull(style, Check.nullMessage("style"));
        if (mStyleProperty == null) {
            mStyle = style;
            mCoreGeometryEditorTool.setStyle(style.getInternal());
        } else {
            mStyleProperty.set(style);
        }
    }

    public CoreGeometryEditorTool getInternal() {
        return mCoreGeometryEditorTool;
    }

    public static GeometryEditorTool createFromInternal(CoreGeometryEditorTool coreGeometryEditorTool) {
        return coreGeometryEditorTool == null ? null : new GeometryEditorTool(coreGeometryEditorTool);
    }
}
