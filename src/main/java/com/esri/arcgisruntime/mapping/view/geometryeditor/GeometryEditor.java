package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCanRedoChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreCanUndoChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditor;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorElement;
import com.esri.arcgisruntime.internal.jni.CoreIsStartedChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreSelectedElementChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;

import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Provides a set of functionalities for an interactive map based editor that supports creating and editing
 * geometries.
 *
 * @note Once started using GeometryEditor#start, you can access the geometry being edited using
 * GeometryEditor#getGeometry. When stopped using GeometryEditor#stop, you get a geometry in return.
 */
public final class GeometryEditor {

  // the internal object for this type
  private final CoreGeometryEditor mCoreGeometryEditor;

  // the nullable, cached public types corresponding to internal properties
  private Geometry mGeometry;
  private GeometryEditorElement mSelectedElement;
  private SnapSettings mSnapSettings;
  private GeometryEditorTool mTool;

  // PropertyThatCoreCanChange which encapsulates the internal property, when
  // it is accessed/bound public properties
  private BooleanPropertyThatCoreCanChangeImpl mCanRedoPropertyImpl;
  private BooleanPropertyThatCoreCanChangeImpl mCanUndoPropertyImpl;
  private ObjectPropertyThatCoreCanChangeImpl<Geometry> mGeometryPropertyImpl;
  private BooleanPropertyThatCoreCanChangeImpl mIsStartedPropertyImpl;
  private ObjectPropertyThatCoreCanChangeImpl<GeometryEditorElement> mSelectedElementPropertyImpl;

  // the public properties
  private BooleanProperty mIsVisibleProperty;
  private ObjectProperty<SnapSettings> mSnapSettingsProperty;
  private ObjectProperty<GeometryEditorTool> mToolProperty;

  // property callbacks
  private final CoreCanRedoChangedCallbackListener mGeometryEditorCanRedoChanged = this::onGeometryEditorCanRedoChanged;
  private final CoreCanUndoChangedCallbackListener mGeometryEditorCanUndoChanged = this::onGeometryEditorCanUndoChanged;
  private final CoreGeometryChangedCallbackListener mGeometryEditorGeometryChanged = this::onGeometryEditorGeometryChanged;
  private final CoreIsStartedChangedCallbackListener mGeometryEditorIsStartedChanged = this::onGeometryEditorIsStartedChanged;
  private final CoreSelectedElementChangedCallbackListener mGeometryEditorSelectedElementChanged = this::onGeometryEditorSelectedElementChanged;

  /**
   * Creates a new Geometry Editor
   */
  public GeometryEditor() {
    this(createCore());
  }

  /**
   * Constructs an instance with an existing Core Object.
   *
   * @param coreGeometryEditor the existing Core Object to use
   */
  private GeometryEditor(CoreGeometryEditor coreGeometryEditor) {

    // Registration happens here, so every instance, whether created new or wrapped with
    // createFromInternal, receives core change callbacks.
    mCoreGeometryEditor = coreGeometryEditor;

    // set callbacks for the features of the object which may change on the Core side
    mCoreGeometryEditor.setCanRedoChangedCallback(mGeometryEditorCanRedoChanged);
    mCoreGeometryEditor.setCanUndoChangedCallback(mGeometryEditorCanUndoChanged);
    mCoreGeometryEditor.setGeometryChangedCallback(mGeometryEditorGeometryChanged);
    mCoreGeometryEditor.setIsStartedChangedCallback(mGeometryEditorIsStartedChanged);
    mCoreGeometryEditor.setSelectedElementChangedCallback(mGeometryEditorSelectedElementChanged);
  }

  private static CoreGeometryEditor createCore() {
    return new CoreGeometryEditor();
  }

  /**
   * Read-only property indicating whether the redo operation is available.
   *
   * @return the read only canRedo property
   */
  public ReadOnlyBooleanProperty canRedoProperty() {
    if (mCanRedoPropertyImpl == null) {
      mCanRedoPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCoreGeometryEditor::getCanRedo);
    }
    return mCanRedoPropertyImpl.getReadOnlyProperty();
  }

  public boolean getCanRedo() {
    // Before canRedoProperty has been requested, the core is read on every call. Afterwards the
    // value comes through the property, which the core callback invalidates.
    if (mCanRedoPropertyImpl == null) {
      return mCoreGeometryEditor.getCanRedo();
    } else {
      return mCanRedoPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * Read-only property indicating whether the undo operation is available.
   *
   * @return the read only canUndo property
   */
  public ReadOnlyBooleanProperty canUndoProperty() {
    if (mCanUndoPropertyImpl == null) {
      mCanUndoPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCoreGeometryEditor::getCanUndo);
    }
    return mCanUndoPropertyImpl.getReadOnlyProperty();
  }

  public boolean getCanUndo() {
    // Same rule as getCanRedo: the core is read until canUndoProperty is requested, and the
    // property value is used afterwards.
    if (mCanUndoPropertyImpl == null) {
      return mCoreGeometryEditor.getCanUndo();
    } else {
      return mCanUndoPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * Read-only property containing the current geometry being edited in this Geometry Editor.
   *
   * @return the read only geometry property
   */
  public ReadOnlyObjectProperty<Geometry> geometryProperty() {
    if (mGeometryPropertyImpl == null) {
      // The supplier is how the impl reads the core geometry. onGeometryEditorGeometryChanged
      // invalidates the impl rather than handing it the new value.
      mGeometryPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(() -> CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getGeometry()));
    }
    return mGeometryPropertyImpl.getReadOnlyProperty();
  }

  public Geometry getGeometry() {
    if (mGeometryPropertyImpl == null) {
      // mGeometry keeps the converted wrapper, so repeated calls return the same object until
      // onGeometryEditorGeometryChanged clears it. A null core geometry leaves the cache empty, so
      // the core is asked again on the next call.
      if (mGeometry == null) {
        mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getGeometry());
      }
      return mGeometry;
    } else {
      return mGeometryPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * Read-only property indicating whether the Geometry Editor is currently active.
   *
   * @note Use of the start and stop methods will make this property true and false accordingly.
   *
   * @return the read only started property
   */
  public ReadOnlyBooleanProperty startedProperty() {
    if (mIsStartedPropertyImpl == null) {
      mIsStartedPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCoreGeometryEditor::getIsStarted);
    }
    return mIsStartedPropertyImpl.getReadOnlyProperty();
  }

  public boolean isStarted() {
    // The core is read while no started property exists. The isStarted callback only invalidates
    // an impl that already exists.
    if (mIsStartedPropertyImpl == null) {
      return mCoreGeometryEditor.getIsStarted();
    } else {
      return mIsStartedPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * A boolean property indicating whether the Geometry Editor is visible.
   *
   * @return the isVisible property
   */
  public BooleanProperty visibleProperty() {
    if (mIsVisibleProperty == null) {
      // The initial value comes from isVisible, which still reads the core here because the field
      // is not assigned until this expression completes.
      mIsVisibleProperty = new SimpleBooleanProperty(isVisible()) {
        @Override
        protected void invalidated() {
          // invalidated runs only when the value actually changes or a bound source invalidates
          // it. Setting the same value again never reaches the core.
          super.invalidated();
          boolean value = get();
          mCoreGeometryEditor.setIsVisible(value);
        }
      };
    }
    return mIsVisibleProperty;
  }

  public boolean isVisible() {
    if (mIsVisibleProperty == null) {
      return mCoreGeometryEditor.getIsVisible();
    } else {
      return mIsVisibleProperty.get();
    }
  }

  public void setVisible(boolean isVisible) {
    // Without the property, the value goes straight to the core. With it, the core write happens
    // in the property's invalidated override, so listeners and bindings see the change too.
    if (mIsVisibleProperty == null) {
      mCoreGeometryEditor.setIsVisible(isVisible);
    } else {
      mIsVisibleProperty.set(isVisible);
    }
  }

  /**
   * Read-only property containing the currently selected element in the geometry editor.
   *
   * @return the read only selectedElement property
   */
  public ReadOnlyObjectProperty<GeometryEditorElement> selectedElementProperty() {
    if (mSelectedElementPropertyImpl == null) {
      mSelectedElementPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(() -> CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getSelectedElement()));
    }
    return mSelectedElementPropertyImpl.getReadOnlyProperty();
  }

  public GeometryEditorElement getSelectedElement() {
    if (mSelectedElementPropertyImpl == null) {
      // Same caching as getGeometry: the wrapper is kept until
      // onGeometryEditorSelectedElementChanged clears it, and a null selection is re-queried on
      // each call.
      if (mSelectedElement == null) {
        mSelectedElement = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getSelectedElement());
      }
      return mSelectedElement;
    } else {
      return mSelectedElementPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * The snap settings associated with the Geometry Editor.
   *
   * @note {@code null} is not allowed for setSnapSettings.
   *
   * @return the snapSettings property
   * @see SnapSettings
   */
  public ObjectProperty<SnapSettings> snapSettingsProperty() {
    if (mSnapSettingsProperty == null) {
      // Seeded from getSnapSettings, so settings set earlier through setSnapSettings, or the
      // core's own settings, carry over. The lambda forwards each later value to the core.
      mSnapSettingsProperty = new NonNullableObjectProperty<>(getSnapSettings(), "snapSettings",
          s -> mCoreGeometryEditor.setSnapSettings(s.getInternal()));
    }
    return mSnapSettingsProperty;
  }

  public SnapSettings getSnapSettings() {
    if (mSnapSettingsProperty == null) {
      if (mSnapSettings == null) {
        // The converted settings are kept, so later calls and the property seed return this same
        // instance instead of converting again.
        mSnapSettings = SnapSettings.createFromInternal(mCoreGeometryEditor.getSnapSettings());
      }
      return mSnapSettings;
    } else {
      return mSnapSettingsProperty.get();
    }
  }

  public void setSnapSettings(SnapSettings snapSettings) {
    // Checked before any state changes, so a null leaves both the cache and the core untouched.
    Objects.requireNonNull(snapSettings, Check.nullMessage("snapSettings"));

    if (mSnapSettingsProperty == null) {
      // Cache first, then core. Once the property exists it is the only source, and this field is
      // no longer read.
      mSnapSettings = snapSettings;
      mCoreGeometryEditor.setSnapSettings(snapSettings.getInternal());
    } else {
      mSnapSettingsProperty.set(snapSettings);
    }
  }

  /**
   * The tool associated with the Geometry Editor. Can be thought of as the input mode or editing tool
   * for the geometry editor.
   *
   * @note {@code null} is not allowed for setTool.
   *
   * @return the tool property
   */
  public ObjectProperty<GeometryEditorTool> toolProperty() {
    if (mToolProperty == null) {
      // Seeded from getTool, as in snapSettingsProperty. The lambda forwards each new tool to the
      // core.
      mToolProperty = new NonNullableObjectProperty<>(getTool(), "tool",
          t -> mCoreGeometryEditor.setTool(t.getInternal()));
    }
    return mToolProperty;
  }

  public GeometryEditorTool getTool() {
    if (mToolProperty == null) {
      if (mTool == null) {
        // Converted once and cached. No core callback clears mTool, so it changes only through
        // setTool.
        mTool = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getTool());
      }
      return mTool;
    } else {
      return mToolProperty.get();
    }
  }

  public void setTool(GeometryEditorTool tool) {
    // Checked before getInternal, so a null fails with a message naming the argument rather than
    // an unlabelled NullPointerException.
    Objects.requireNonNull(tool, Check.nullMessage("tool"));

    if (mToolProperty == null) {
      mTool = tool;
      mCoreGeometryEditor.setTool(tool.getInternal());
    } else {
      mToolProperty.set(tool);
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // Getter for Core object.
  ///////////////////////////////////////////////////////////////////////////////////////////////

  public CoreGeometryEditor getInternal() {
    return mCoreGeometryEditor;
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // SYNCHRONOUS METHODS FOLLOW
  ///////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Clears out the Geometry Editor's geometry.
   *
   * @see Geometry
   */
  public void clearGeometry() {
    mCoreGeometryEditor.clearGeometry();
  }


  /**
   * Clears any selected element of the geometry being edited.
   *
   * @see Geometry
   */
  public void clearSelection() {
    mCoreGeometryEditor.clearSelection();
  }

  /**
   * Removes the currently selected element from the geometry if there is one.
   */
  public void deleteSelectedElement() {
    mCoreGeometryEditor.deleteSelectedElement();
  }

  /**
   * Inserts a vertex at a particular point of the geometry being edited.
   *
   * @param point the point at which to insert the vertex
   */
  public void insertVertex(Point point) {
    // The check gives a named message; without it, point.getInternal would throw an unlabelled
    // NullPointerException.
    Objects.requireNonNull(point, Check.nullMessage("point"));
    mCoreGeometryEditor.insertVertex(point.getInternal());
  }

  /**
   * Moves the selected element by a delta distance along the x-axis and y-axis.
   *
   * @param deltaX distance to move along the x-axis
   * @param deltaY distance to move along the y-axis
   */
  public void moveSelectedElement(double deltaX, double deltaY) {
    mCoreGeometryEditor.moveSelectedElementWithDelta(deltaX, deltaY);
  }

  /**
   * Moves the selected element to a new point.
   *
   * @param newPoint the point to move the selected element to
   */
  public void moveSelectedElement(Point newPoint) {
    Objects.requireNonNull(newPoint, Check.nullMessage("newPoint"));
    mCoreGeometryEditor.moveSelectedElement(newPoint.getInternal());
  }

  /**
   * Redoes the changes on the geometry being edited that were reverted by a previous undo.
   * GeometryEditor#getCanRedo can be checked first to see whether a redo is available.
   *
   * @see GeometryEditor#getCanRedo
   */
  public void redo() {
    mCoreGeometryEditor.redo();
  }

  /**
   * Replaces the current geometry while editing.
   *
   * @param geometry A geometry to modify and edit in the Geometry Editor
   */
  public void replaceGeometry(Geometry geometry) {
    Objects.requireNonNull(geometry, Check.nullMessage("geometry"));
    mCoreGeometryEditor.replaceGeometry(geometry.getInternal());
  }

  /**
   * Rotates the selected element.
   *
   * @param angle The amount of rotation.
   * @param origin Optional point the rotation will pivot on; may be null.
   */
  public void rotateSelectedElement(double angle, Point origin) {
    // A null origin is passed to the core as null; only a non-null point is converted.
    mCoreGeometryEditor.rotateSelectedElement(angle,
        origin == null ? null : origin.getInternal());
  }

  /**
   * Scales (resizes) the selected element.
   *
   * @param scaleX Scale factor on the x-axis.
   * @param scaleY Scale factor on the y-axis.
   * @param origin Optional point the scaling will pivot on; may be null.
   */
  public void scaleSelectedElement(double scaleX, double scaleY, Point origin) {
    // Origin is handled the same way as in rotateSelectedElement: null passes through as null.
    mCoreGeometryEditor.scaleSelectedElement(scaleX, scaleY,
        origin == null ? null : origin.getInternal());
  }

  /**
   * Selects the geometry being edited.
   *
   * @see Geometry
   */
  public void selectGeometry() {
    mCoreGeometryEditor.selectGeometry();
  }

  /**
   * Selects the mid-vertex at the specified partIndex and segment index.
   *
   * @param partIndex Index of part containing the mid-vertex.
   * @param segmentIndex Index of segment containing the mid-vertex.
   */
  public void selectMidVertex(long partIndex, long segmentIndex) {
    mCoreGeometryEditor.selectMidVertex(partIndex, segmentIndex);
  }

  /**
   * Selects a part of the multipart geometry at the specified index.
   *
   * @param partIndex Index of part found in the multipart geometry being edited.
   */
  public void selectPart(long partIndex) {
    mCoreGeometryEditor.selectPart(partIndex);
  }

  /**
   * Selects a vertex of the geometry at the specified partIndex and vertexIndex.
   *
   * @param partIndex Index of part containing the vertex to select.
   * @param vertexIndex Index of the vertex to select.
   */
  public void selectVertex(long partIndex, long vertexIndex) {
    mCoreGeometryEditor.selectVertex(partIndex, vertexIndex);
  }

  /**
   * Starts an edit session with the geometry passed in.
   *
   * @param initialGeometry The geometry to start editing with; must not be null.
   */
  public void start(Geometry initialGeometry) {
    Objects.requireNonNull(initialGeometry, Check.nullMessage("initialGeometry"));
    mCoreGeometryEditor.startWithGeometry(initialGeometry.getInternal());
  }

  /**
   * Starts an edit session with an empty geometry of the desired geometry type.
   *
   * @param geometryType The geometry type for the resulting geometry
   *
   * @see GeometryEditor#start(Geometry)
   */
  public void start(GeometryType geometryType) {
    Objects.requireNonNull(geometryType, Check.nullMessage("geometryType"));
    mCoreGeometryEditor.startWithGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Ends the current editing session and returns the edited geometry.
   *
   * @return the edited geometry
   */
  public Geometry stop() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.stop());
  }

  /**
   * Undoes the last change done on the geometry being edited.
   * GeometryEditor#getCanUndo can be checked first to see whether an undo is available.
   *
   * @see GeometryEditor#getCanUndo
   */
  public void undo() {
    mCoreGeometryEditor.undo();
  }

  /**
   * creates and returns a public GeometryEditor from an internal CoreGeometryEditor. Returns null if the CoreGeometryEditor is null.
   *
   * @return the public GeometryEditor
   */
  public static GeometryEditor createFromInternal(CoreGeometryEditor coreGeometryEditor) {
    // A null core object yields null. Any other object goes through the constructor, which
    // registers this instance's callbacks on it.
    return (coreGeometryEditor == null) ? null : new GeometryEditor(coreGeometryEditor);
  }

  /**
   * The callback called by Core when the object's canRedo property value changes
   *
   * @param canRedo The new value of the property
   */
  private void onGeometryEditorCanRedoChanged(boolean canRedo) {
    // The passed value is ignored; the impl re-reads the core through its supplier. With no impl
    // yet there is nothing to update, because getCanRedo reads the core directly.
    if (mCanRedoPropertyImpl != null) {
      mCanRedoPropertyImpl.invalidate();
    }
  }

  /**
   * The callback called by Core when the object's canUndo property value changes
   *
   * @param canUndo The new value of the property
   */
  private void onGeometryEditorCanUndoChanged(boolean canUndo) {
    if (mCanUndoPropertyImpl != null) {
      mCanUndoPropertyImpl.invalidate();
    }
  }

  /**
   * The callback called by Core when the object's geometry property value changes
   *
   * @param geometry The new value of the property
   */
  private void onGeometryEditorGeometryChanged(CoreGeometry geometry) {
    // Cleared even when a property impl exists, so getGeometry converts the core geometry again on
    // its next call if no impl has been created yet.
    mGeometry = null;
    if (mGeometryPropertyImpl != null) {
      mGeometryPropertyImpl.invalidate();
    }
  }

  /**
   * The callback called by Core when the object's isStarted property value changes
   *
   * @param isStarted The new value of the property
   */
  private void onGeometryEditorIsStartedChanged(boolean isStarted) {
    if (mIsStartedPropertyImpl != null) {
      mIsStartedPropertyImpl.invalidate();
    }
  }

  /**
   * The callback called by Core when the object's selectedElement property value changes
   *
   * @param selectedElement The new value of the property
   */
  private void onGeometryEditorSelectedElementChanged(CoreGeometryEditorElement selectedElement) {
    // Cleared for the same reason as mGeometry in onGeometryEditorGeometryChanged, so
    // getSelectedElement converts the new selection on its next call.
    mSelectedElement = null;
    if (mSelectedElementPropertyImpl != null) {
      mSelectedElementPropertyImpl.invalidate();
    }
  }
}
