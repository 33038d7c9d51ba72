package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorGeometry;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Geometry element of a Geometry Editor representing the current geometry being edited.
 * This is returned from GeometryEditor#getSelectedElement when the geometry is selected.
 */
public final class GeometryEditorGeometry extends GeometryEditorElement {

  // the internal object for this type
  private final CoreGeometryEditorGeometry mCoreGeometryEditorGeometry;

  // the nullable, cached public types corresponding to internal properties
  private Geometry mGeometry;

  // the property impls
  private ReadOnlyObjectWrapper<Geometry> mGeometryProperty;

  /**
   * Constructs an instance with an existing Core Object.
   *
   * @param coreGeometryEditorGeometry the existing Core Object to use
   */
  private GeometryEditorGeometry(CoreGeometryEditorGeometry coreGeometryEditorGeometry) {
    super(coreGeometryEditorGeometry);
    // The core object is kept here with its own type as well as in the base class, so getInternal
    // can return CoreGeometryEditorGeometry without a cast.
    mCoreGeometryEditorGeometry = coreGeometryEditorGeometry;
  }


  /**
   * Read-only property representing the geometry part of a Geometry Editor.
   *
   * @return the read only geometry property
   */
  public ReadOnlyObjectProperty<Geometry> geometryProperty() {
    if (mGeometryProperty == null) {
      // Seeded through getGeometry and never set again, so the property holds the geometry present
      // on its first request.
      mGeometryProperty = new ReadOnlyObjectWrapper<>(getGeometry());
    }
    return mGeometryProperty.getReadOnlyProperty();
  }

  public Geometry getGeometry() {
    if (mGeometryProperty == null) {
      // Converted once and cached. A null core geometry is converted again on the next call.
      if (mGeometry == null) {
        mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorGeometry.getGeometry());
      }
      return mGeometry;
    } else {
      return mGeometryProperty.get();
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // Getter for Core object.
  ///////////////////////////////////////////////////////////////////////////////////////////////

  @Override
  public CoreGeometryEditorGeometry getInternal() {
    return mCoreGeometryEditorGeometry;
  }

  /**
   * Creates and returns a public {@link GeometryEditorGeometry} from an internal {@link
   * CoreGeometryEditorGeometry}. Returns {@code null} if the {@link CoreGeometryEditorGeometry} is {@code null}.
   *
   * @param coreGeometryEditorGeometry internal Core object to be converted to public object
   *
   * @return the public GeometryEditorGeometry object
   * @see GeometryEditorGeometry
   */
  public static GeometryEditorGeometry createFromInternal(CoreGeometryEditorGeometry coreGeometryEditorGeometry) {
    // A null core object yields null; otherwise each call builds a new wrapper.
    return (coreGeometryEditorGeometry == null) ? null : new GeometryEditorGeometry(coreGeometryEditorGeometry);
  }
}
