package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorElement;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Geometry Editor element represents a part of a geometry in Geometry Editor participating during geometry
 * edit operations. It can be thought of as the elements making up a geometry in terms of what can be selected
 * and what can be edited.
 * A selected element can be a vertex, a mid-vertex, a part of a multipart geometry, or a
 * geometry itself. Their editing capabilities differ depending on the specific element.
 */
public class GeometryEditorElement {

  // the internal object for this type
  private final CoreGeometryEditorElement mCoreGeometryEditorElement;

  // the property Impls
  private ReadOnlyBooleanWrapper mCanDeleteProperty;
  private ReadOnlyBooleanWrapper mCanMoveProperty;
  private ReadOnlyBooleanWrapper mCanRotateProperty;
  private ReadOnlyBooleanWrapper mCanScaleProperty;
  private ReadOnlyObjectWrapper<Envelope> mExtentProperty;

  // the nullable, cached public types corresponding to internal properties
  private Envelope mExtent;

  /**
   * Constructs an instance with an existing Core Object.
   *
   * @param coreGeometryEditorElement the existing Core Object to use
   */
  protected GeometryEditorElement(CoreGeometryEditorElement coreGeometryEditorElement) {
    // Subclasses pass their own core object here, so the base getters and the subclass getters
    // read the same core instance.
    mCoreGeometryEditorElement = coreGeometryEditorElement;
  }

  /**
   * Read-only property indicating whether the current geometry element can be deleted using
   * {@link GeometryEditor#deleteSelectedElement}.
   *
   * @return the read only canDelete property
   */
  public ReadOnlyBooleanProperty canDeleteProperty() {
    if (mCanDeleteProperty == null) {
      // The wrapper takes the core value once, and nothing in this class sets it again. The
      // property keeps the value read on its first request.
      mCanDeleteProperty = new ReadOnlyBooleanWrapper(mCoreGeometryEditorElement.getCanDelete());
    }
    return mCanDeleteProperty.getReadOnlyProperty();
  }

  public boolean getCanDelete() {
    // Before canDeleteProperty is requested, each call asks the core; afterwards the wrapper's
    // stored value is returned.
    if (mCanDeleteProperty == null) {
      return mCoreGeometryEditorElement.getCanDelete();
    } else {
      return mCanDeleteProperty.get();
    }
  }

  /**
   * Read-only property indicating whether the current geometry element can be moved.
   *
   * @return the read only canMove property
   */
  public ReadOnlyBooleanProperty canMoveProperty() {
    if (mCanMoveProperty == null) {
      mCanMoveProperty = new ReadOnlyBooleanWrapper(mCoreGeometryEditorElement.getCanMove());
    }
    return mCanMoveProperty.getReadOnlyProperty();
  }

  public boolean getCanMove() {
    if (mCanMoveProperty == null) {
      return mCoreGeometryEditorElement.getCanMove();
    } else {
      return mCanMoveProperty.get();
    }
  }

  /**
   * Read-only property indicating whether the current geometry element can be rotated.
   *
   * @return the read only canRotate property
   */
  public ReadOnlyBooleanProperty canRotateProperty() {
    if (mCanRotateProperty == null) {
      // Seeded through getCanRotate, which still reads the core here because the wrapper field
      // stays null until this assignment completes.
      mCanRotateProperty = new ReadOnlyBooleanWrapper(getCanRotate());
    }
    return mCanRotateProperty.getReadOnlyProperty();
  }

  public boolean getCanRotate() {
    if (mCanRotateProperty == null) {
      return mCoreGeometryEditorElement.getCanRotate();
    } else {
      return mCanRotateProperty.get();
    }
  }

  /**
   * Read-only property indicating whether the current geometry element can be scaled.
   *
   * @return the read only canScale property
   */
  public ReadOnlyBooleanProperty canScaleProperty() {
    if (mCanScaleProperty == null) {
      mCanScaleProperty = new ReadOnlyBooleanWrapper(getCanScale());
    }
    return mCanScaleProperty.getReadOnlyProperty();
  }

  public boolean getCanScale() {
    if (mCanScaleProperty == null) {
      return mCoreGeometryEditorElement.getCanScale();
    } else {
      return mCanScaleProperty.get();
    }
  }

  /**
   * Read-only property containing the current selection element's extent.
   *
   * @return the read only extent property
   */
  public ReadOnlyObjectProperty<Envelope> extentProperty() {
    if (mExtentProperty == null) {
      // Seeded through getExtent, so an envelope already cached by getExtent becomes the
      // property's value.
      mExtentProperty = new ReadOnlyObjectWrapper<>(getExtent());
    }
    return mExtentProperty.getReadOnlyProperty();
  }

  public Envelope getExtent() {
    if (mExtentProperty == null) {
      // The converted Envelope is kept, so repeated calls return one instance. A null core extent
      // is re-queried on each call.
      if (mExtent == null) {
        mExtent = Envelope.createFromInternal(mCoreGeometryEditorElement.getExtent());
      }
      return mExtent;
    } else {
      return mExtentProperty.get();
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // Getter for Core object.
  ///////////////////////////////////////////////////////////////////////////////////////////////

  public CoreGeometryEditorElement getInternal() {
    return mCoreGeometryEditorElement;
  }

  /**
   * Creates and returns a public {@link GeometryEditorElement} from an internal {@link
   * CoreGeometryEditorElement}. Returns {@code null} if the {@link CoreGeometryEditorElement} is {@code null}.
   *
   * @param coreGeometryEditorElement internal Core object to be converted to public object
   *
   * @return the public GeometryEditorElement object
   * @see CoreGeometryEditorElement
   */
  public static GeometryEditorElement createFromInternal(CoreGeometryEditorElement coreGeometryEditorElement) {
    // This always builds the base GeometryEditorElement; each subclass has its own
    // createFromInternal for its core type.
    return (coreGeometryEditorElement == null) ? null : new GeometryEditorElement(coreGeometryEditorElement);
  }
}
