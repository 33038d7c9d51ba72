package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorMidVertex;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * A mid-vertex of a Geometry Editor corresponding to the mid-point of a segment of a Geometry. This
 * is returned from GeometryEditor#getSelectedElement when a mid-vertex is selected.
 */
public final class GeometryEditorMidVertex extends GeometryEditorElement {

  // the internal object for this type
  private final CoreGeometryEditorMidVertex mCoreGeometryEditorMidVertex;

  // the nullable, cached public types corresponding to internal properties
  private Point mPoint;

  // the property impls
  private ReadOnlyLongWrapper mPartIndexProperty;
  private ReadOnlyObjectWrapper<Point> mPointProperty;
  private ReadOnlyLongWrapper mSegmentIndexProperty;


  /**
   * Constructs an instance with an existing Core Object.
   *
   * @param coreGeometryEditorMidVertex the existing Core Object to use
   */
  private GeometryEditorMidVertex(CoreGeometryEditorMidVertex coreGeometryEditorMidVertex) {
    super(coreGeometryEditorMidVertex);
    // Keeping the typed core reference lets getInternal return CoreGeometryEditorMidVertex without
    // a cast, as in GeometryEditorGeometry.
    mCoreGeometryEditorMidVertex = coreGeometryEditorMidVertex;
  }


  /**
   * Read-only property of the part index of the geometry corresponding to the mid-vertex.
   *
   * @return the read only partIndex property
   */
  public ReadOnlyLongProperty partIndexProperty() {
    if (mPartIndexProperty == null) {
      // Seeded through getPartIndex, which still reads the core here. The wrapper is never set
      // again, so partIndexProperty keeps that first value.
      mPartIndexProperty = new ReadOnlyLongWrapper(getPartIndex());
    }
    return mPartIndexProperty.getReadOnlyProperty();
  }

  public long getPartIndex() {
    // The core is read on every call until partIndexProperty is requested; after that the stored
    // value is returned.
    if (mPartIndexProperty == null) {
      return mCoreGeometryEditorMidVertex.getPartIndex();
    } else {
      return mPartIndexProperty.get();
    }
  }

  /**
   * Read-only property of the coordinate point representing the mid-vertex.
   *
   * @return the read only point property
   */
  public ReadOnlyObjectProperty<Point> pointProperty() {
    if (mPointProperty == null) {
      // As with partIndexProperty, the point read on first request is kept for the life of the
      // property.
      mPointProperty = new ReadOnlyObjectWrapper<>(getPoint());
    }
    return mPointProperty.getReadOnlyProperty();
  }

  public Point getPoint() {
    if (mPointProperty == null) {
      // The converted Point is cached on the first call. A null core point is fetched again on the
      // next call.
      if (mPoint == null) {
        mPoint = Point.createFromInternal(mCoreGeometryEditorMidVertex.getPoint());
      }
      return mPoint;
    } else {
      return mPointProperty.get();
    }
  }

  /**
   * Read-only property of the segment index of the geometry corresponding to the mid-vertex.
   *
   * @return the read only segmentIndex property
   */
  public ReadOnlyLongProperty segmentIndexProperty() {
    if (mSegmentIndexProperty == null) {
      // Like partIndexProperty, this is fixed at the segment index read on first request.
      mSegmentIndexProperty = new ReadOnlyLongWrapper(getSegmentIndex());
    }
    return mSegmentIndexProperty.getReadOnlyProperty();
  }

  public long getSegmentIndex() {
    if (mSegmentIndexProperty == null) {
      return mCoreGeometryEditorMidVertex.getSegmentIndex();
    } else {
      return mSegmentIndexProperty.get();
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // Getter for Core object.
  ///////////////////////////////////////////////////////////////////////////////////////////////

  @Override
  public CoreGeometryEditorMidVertex getInternal() {
    return mCoreGeometryEditorMidVertex;
  }

  /**
   * Creates and returns a public {@link GeometryEditorMidVertex} from an internal {@link
   * CoreGeometryEditorMidVertex}. Returns {@code null} if the {@link CoreGeometryEditorMidVertex} is {@code null}.
   *
   * @param coreGeometryEditorMidVertex internal Core object to be converted to public object
   *
   * @return the public GeometryEditorMidVertex object
   * @see GeometryEditorMidVertex
   */
  public static GeometryEditorMidVertex createFromInternal(CoreGeometryEditorMidVertex coreGeometryEditorMidVertex) {
    // A null core object yields null; otherwise each call builds a new wrapper around the given
    // core object.
    return (coreGeometryEditorMidVertex == null) ? null : new GeometryEditorMidVertex(coreGeometryEditorMidVertex);
  }
}
