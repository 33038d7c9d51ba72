package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorStyle;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.FloatProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleFloatProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * Represents a set of symbols that is used to build a style to represent common geometry editor graphics in the map.
 */
public final class GeometryEditorStyle {

  /**
   * Each symbol has two storage modes. Until its property accessor is first called, the matching
   * m...Symbol field caches the public wrapper, and setters write both the cache and the core
   * object. Once the property exists it is the only source of truth. The cache field is then never
   * read or written again, and changes reach the core only through invalidated().
   */
  private Symbol mBoundingBoxHandleSymbol;
  private Symbol mBoundingBoxSymbol;
  private Symbol mFeedbackLineSymbol;
  private Symbol mFeedbackVertexSymbol;
  private Symbol mFillSymbol;
  private Symbol mLineSymbol;
  private Symbol mMidVertexSymbol;
  private Symbol mMultipleSnapCandidatesSymbol;
  private Symbol mRotateHandleSymbol;
  private Symbol mSelectedMidVertexSymbol;
  private Symbol mSelectedVertexSymbol;
  private Symbol mSnappedToLineSymbol;
  private Symbol mSnappedToVertexSymbol;
  private Symbol mVertexSymbol;
  private Symbol mVertexTextSymbol;


  /**
   * Every setter and every property's invalidated() writes into this one object. It is also handed
   * out by getInternal(), so changes made on it directly are not seen by a symbol whose cache or
   * property already holds a value.
   */
  private final CoreGeometryEditorStyle mCoreGeometryEditorStyle;

  /**
   * Created lazily, so a style whose property accessors are never called holds no JavaFX property
   * objects. Once assigned, a property field stays non-null for the life of the instance, which
   * permanently switches that symbol to property mode.
   */
  private ObjectProperty<Symbol> mBoundingBoxHandleSymbolProperty;
  private ObjectProperty<Symbol> mBoundingBoxSymbolProperty;
  private ObjectProperty<Symbol> mFeedbackLineSymbolProperty;
  private ObjectProperty<Symbol> mFeedbackVertexSymbolProperty;
  private ObjectProperty<Symbol> mFillSymbolProperty;
  private ObjectProperty<Symbol> mLineSymbolProperty;
  private ObjectProperty<Symbol> mMidVertexSymbolProperty;
  private ObjectProperty<Symbol> mMultipleSnapCandidatesSymbolProperty;
  private FloatProperty mOpacityProperty;
  private ObjectProperty<Symbol> mRotateHandleSymbolProperty;
  private ObjectProperty<Symbol> mSelectedMidVertexSymbolProperty;
  private ObjectProperty<Symbol> mSelectedVertexSymbolProperty;
  private ObjectProperty<Symbol> mSnappedToLineSymbolProperty;
  private ObjectProperty<Symbol> mSnappedToVertexSymbolProperty;
  private ObjectProperty<Symbol> mVertexSymbolProperty;
  private ObjectProperty<Symbol> mVertexTextSymbolProperty;


  /**
   * Wraps the given core object without building a new one. Every accessor dereferences it, so it
   * must not be null.
   */
  private GeometryEditorStyle(CoreGeometryEditorStyle coreGeometryEditorStyle) {
    mCoreGeometryEditorStyle = coreGeometryEditorStyle;
  }

  /**
   * Creates a default instance.
   */
  public GeometryEditorStyle() {
    // Each default instance gets its own new core object, so two default styles never share state.
    this(createCore());
  }

  private static CoreGeometryEditorStyle createCore() {
    return new CoreGeometryEditorStyle();
  }

  /**
   * Returns the object property of Symbol used to draw the control points for dragging, resizing, moving, and
   * rotating of the bounding box.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> boundingBoxHandleSymbolProperty() {
    if (mBoundingBoxHandleSymbolProperty == null) {
      // The seed value comes from getBoundingBoxHandleSymbol() while the property field is still
      // null, so the getter takes the cache path. Passing an initial value to the constructor does
      // not call invalidated(), so the core is not written again here.
      mBoundingBoxHandleSymbolProperty = new SimpleObjectProperty<Symbol>(getBoundingBoxHandleSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          // Reading the value also revalidates the property. Without this read, a property bound
          // to another observable would stay invalid, later changes would not call invalidated()
          // again, and the core would stop following the bound source.
          Symbol symbol = this.get();
          // A null symbol is passed to the core as null rather than dereferenced.
          mCoreGeometryEditorStyle.setBoundingBoxHandleSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mBoundingBoxHandleSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw the control points for dragging, resizing, moving, and rotating of the bounding box.
   *
   * @return the Symbol of bounding box handle
   */
  public Symbol getBoundingBoxHandleSymbol() {
    if (mBoundingBoxHandleSymbolProperty == null) {
      // A null cache means either nothing has been loaded yet or the last load produced null. In
      // the second case the conversion repeats on every call. After
      // setBoundingBoxHandleSymbol(null), this also reloads from the core.
      if (mBoundingBoxHandleSymbol == null) {
        mBoundingBoxHandleSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getBoundingBoxHandleSymbol());
      }
      return mBoundingBoxHandleSymbol;
    } else {
      // The cache field may now be stale, so only the property's value is returned.
      return mBoundingBoxHandleSymbolProperty.get();
    }

  }

  /**
   * Sets the Symbol used to draw the control points for dragging, resizing, moving, and rotating of the bounding box.
   *
   * @param boundingBoxHandleSymbol
   *          Symbol to set to bounding box handle
   */
  public void setBoundingBoxHandleSymbol(Symbol boundingBoxHandleSymbol) {
    // Cache and core are updated together, so a later getter returns this exact instance instead
    // of a new conversion.
    if (mBoundingBoxHandleSymbolProperty == null) {
      mBoundingBoxHandleSymbol = boundingBoxHandleSymbol;
      mCoreGeometryEditorStyle.setBoundingBoxHandleSymbol(boundingBoxHandleSymbol == null ? null : boundingBoxHandleSymbol.getInternal());
    } else {
      // Goes through the property so that invalidated() updates the core. Setting the same
      // reference again does not call invalidated(). If the property is bound, JavaFX throws
      // instead of setting it.
      mBoundingBoxHandleSymbolProperty.set(boundingBoxHandleSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw the bounding box around the geometry.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> boundingBoxSymbolProperty() {
    if (mBoundingBoxSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mBoundingBoxSymbolProperty = new SimpleObjectProperty<Symbol>(getBoundingBoxSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setBoundingBoxSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mBoundingBoxSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw the bounding box around the geometry.
   *
   * @return the Symbol of bounding box
   */
  public Symbol getBoundingBoxSymbol() {
    if (mBoundingBoxSymbolProperty == null) {
      if (mBoundingBoxSymbol == null) {
        mBoundingBoxSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getBoundingBoxSymbol());
      }
      return mBoundingBoxSymbol;
    } else {
      return mBoundingBoxSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw the bounding box around the geometry.
   *
   * @param boundingBoxSymbol
   *          Symbol to set to bounding box
   */
  public void setBoundingBoxSymbol(Symbol boundingBoxSymbol) {
    if (mBoundingBoxSymbolProperty == null) {
      mBoundingBoxSymbol = boundingBoxSymbol;
      mCoreGeometryEditorStyle.setBoundingBoxSymbol(boundingBoxSymbol == null ? null : boundingBoxSymbol.getInternal());
    } else {
      mBoundingBoxSymbolProperty.set(boundingBoxSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw the active geometry outline from the last added vertex to the
   * cursor position. The geometry outline rubberbands as you move the cursor.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> feedbackLineSymbolProperty() {
    if (mFeedbackLineSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mFeedbackLineSymbolProperty = new SimpleObjectProperty<Symbol>(getFeedbackLineSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setFeedbackLineSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mFeedbackLineSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw the active geometry outline from the last added vertex to the cursor position. The
   * geometry outline rubberbands as you move the cursor.
   *
   * @return the Symbol of feedback line
   */
  public Symbol getFeedbackLineSymbol() {
    if (mFeedbackLineSymbolProperty == null) {
      if (mFeedbackLineSymbol == null) {
        mFeedbackLineSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getFeedbackLineSymbol());
      }
      return mFeedbackLineSymbol;
    } else {
      return mFeedbackLineSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw the active geometry outline from the last added vertex to the cursor position. The
   * geometry outline rubberbands as you move the cursor.
   *
   * @param feedbackLineSymbol
   *          Symbol to set to feedback line
   */
  public void setFeedbackLineSymbol(Symbol feedbackLineSymbol) {
    if (mFeedbackLineSymbolProperty == null) {
      mFeedbackLineSymbol = feedbackLineSymbol;
      mCoreGeometryEditorStyle.setFeedbackLineSymbol(feedbackLineSymbol == null ? null : feedbackLineSymbol.getInternal());
    } else {
      mFeedbackLineSymbolProperty.set(feedbackLineSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw a vertex at the cursor position.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> feedbackVertexSymbolProperty() {
    if (mFeedbackVertexSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mFeedbackVertexSymbolProperty = new SimpleObjectProperty<Symbol>(getFeedbackVertexSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setFeedbackVertexSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mFeedbackVertexSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw a vertex at the cursor position.
   *
   * @return the Symbol of a vertex at the cursor position
   */
  public Symbol getFeedbackVertexSymbol() {
    if (mFeedbackVertexSymbolProperty == null) {
      if (mFeedbackVertexSymbol == null) {
        mFeedbackVertexSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getFeedbackVertexSymbol());
      }
      return mFeedbackVertexSymbol;
    } else {
      return mFeedbackVertexSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw a vertex at the cursor position.
   *
   * @param feedbackVertexSymbol
   *          Symbol to set to feedback vertex
   */
  public void setFeedbackVertexSymbol(Symbol feedbackVertexSymbol) {
    if (mFeedbackVertexSymbolProperty == null) {
      mFeedbackVertexSymbol = feedbackVertexSymbol;
      mCoreGeometryEditorStyle.setFeedbackVertexSymbol(feedbackVertexSymbol == null ? null : feedbackVertexSymbol.getInternal());
    } else {
      mFeedbackVertexSymbolProperty.set(feedbackVertexSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw the fill for polygon and multipoint geometries.
   * 
   * @return the object property of Symbol
   */
  public ObjectProperty<Symbol> fillSymbolProperty() {
    if (mFillSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mFillSymbolProperty = new SimpleObjectProperty<Symbol>(getFillSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setFillSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mFillSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw the fill for polygon and multipoint geometries.
   *
   * @return the fill symbol
   */
  public Symbol getFillSymbol() {
    if (mFillSymbolProperty == null) {
      if (mFillSymbol == null) {
        mFillSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getFillSymbol());
      }
      return mFillSymbol;
    } else {
      return mFillSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw the fill for polygon and multipoint geometries.
   *
   * @param fillSymbol
   *          Symbol to set to fill
   */
  public void setFillSymbol(Symbol fillSymbol) {
    if (mFillSymbolProperty == null) {
      mFillSymbol = fillSymbol;
      mCoreGeometryEditorStyle.setFillSymbol(fillSymbol == null ? null : fillSymbol.getInternal());
    } else {
      mFillSymbolProperty.set(fillSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw lines and polygon boundaries.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> lineSymbolProperty() {
    if (mLineSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mLineSymbolProperty = new SimpleObjectProperty<Symbol>(getLineSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setLineSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mLineSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw lines and polygon boundaries.
   *
   * @return Symbol used to draw lines and polygon boundaries
   */
  public Symbol getLineSymbol() {
    if (mLineSymbolProperty == null) {
      if (mLineSymbol == null) {
        mLineSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getLineSymbol());
      }
      return mLineSymbol;
    } else {
      return mLineSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw lines and polygon boundaries.
   *
   * @param lineSymbol
   *          Symbol to set to line
   */
  public void setLineSymbol(Symbol lineSymbol) {
    if (mLineSymbolProperty == null) {
      mLineSymbol = lineSymbol;
      mCoreGeometryEditorStyle.setLineSymbol(lineSymbol == null ? null : lineSymbol.getInternal());
    } else {
      mLineSymbolProperty.set(lineSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw an unselected midvertex.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> midVertexSymbolProperty() {
    if (mMidVertexSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mMidVertexSymbolProperty = new SimpleObjectProperty<Symbol>(getMidVertexSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setMidVertexSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mMidVertexSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw an unselected midvertex.
   *
   * @return the Symbol for unselected midvertex
   */
  public Symbol getMidVertexSymbol() {
    if (mMidVertexSymbolProperty == null) {
      if (mMidVertexSymbol == null) {
        mMidVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getMidVertexSymbol());
      }
      return mMidVertexSymbol;
    } else {
      return mMidVertexSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw an unselected midvertex.
   *
   * @param midVertexSymbol
   *          Symbol to set to midvertex
   */
  public void setMidVertexSymbol(Symbol midVertexSymbol) {
    if (mMidVertexSymbolProperty == null) {
      mMidVertexSymbol = midVertexSymbol;
      mCoreGeometryEditorStyle.setMidVertexSymbol(midVertexSymbol == null ? null : midVertexSymbol.getInternal());
    } else {
      mMidVertexSymbolProperty.set(midVertexSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw snapped positions, when the cursor is close to multiple
   * overlapping snapping geometries.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> multipleSnapCandidatesSymbolProperty() {
    if (mMultipleSnapCandidatesSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mMultipleSnapCandidatesSymbolProperty = new SimpleObjectProperty<Symbol>(getMultipleSnapCandidatesSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setMultipleSnapCandidatesSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mMultipleSnapCandidatesSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw snapped positions, when the cursor is close to multiple overlapping snapping
   * geometries.
   *
   * @return the Symbol of multiple snap candidates
   */
  public Symbol getMultipleSnapCandidatesSymbol() {
    if (mMultipleSnapCandidatesSymbolProperty == null) {
      if (mMultipleSnapCandidatesSymbol == null) {
        mMultipleSnapCandidatesSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getMultipleSnapCandidatesSymbol());
      }
      return mMultipleSnapCandidatesSymbol;
    } else {
      return mMultipleSnapCandidatesSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw snapped positions, when the cursor is close to multiple overlapping snapping
   * geometries.
   *
   * @param multipleSnapCandidatesSymbol
   *          Symbol to set to multiple snap candidates
   */
  public void setMultipleSnapCandidatesSymbol(Symbol multipleSnapCandidatesSymbol) {
    if (mMultipleSnapCandidatesSymbolProperty == null) {
      mMultipleSnapCandidatesSymbol = multipleSnapCandidatesSymbol;
      mCoreGeometryEditorStyle.setMultipleSnapCandidatesSymbol(multipleSnapCandidatesSymbol == null ? null : multipleSnapCandidatesSymbol.getInternal());
    } else {
      mMultipleSnapCandidatesSymbolProperty.set(multipleSnapCandidatesSymbol);
    }
  }

  /**
   * Returns the float property of opacity to use to draw geometries.
   * <p>
   * Opacity ranges from transparent (0) to opaque (1).
   * 
   * @return float property of opacity
   */
  public FloatProperty opacityProperty() {
    if (mOpacityProperty == null) {
      // Opacity has no cache field, so the seed is read straight from the core object.
      mOpacityProperty = new SimpleFloatProperty(getOpacity()){
        @Override
        protected void invalidated() {
          super.invalidated();
          float opacity = this.get();
          // The value is passed to the core unchanged. Nothing here limits it to the 0 to 1 range.
          mCoreGeometryEditorStyle.setOpacity(opacity);
        }
      };
    }
    return mOpacityProperty;
  }

  /**
   * Returns the opacity to use to draw geometries.
   * <p>
   * An opacity value ranging from transparent (0) to opaque (1).
   * 
   * @return opacity of geometries
   */
  public float getOpacity() {
    if (mOpacityProperty == null) {
      // Without a property, the core is read on every call because opacity has no cache.
      return mCoreGeometryEditorStyle.getOpacity();
    } else {
      return mOpacityProperty.get();
    }

  }

  /**
   * Sets the opacity to use to draw geometries.
   * <p>
   * An opacity value ranging from transparent (0) to opaque (1).
   * 
   * @param opacity
   *          value to set opacity of geometries
   */
  public void setOpacity(float opacity) {
    if (mOpacityProperty == null) {
      // Without a property, the value goes straight to the core. Nothing here limits it to the 0
      // to 1 range.
      mCoreGeometryEditorStyle.setOpacity(opacity);
    } else {
      // A bound opacity property makes JavaFX throw here, and setting an equal value does not call
      // invalidated().
      mOpacityProperty.set(opacity);
    }
  }

  /**
   * Returns the object property of Symbol used to draw the control point for rotating about a pivot point for the
   * bounding box.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> rotateHandleSymbolProperty() {
    if (mRotateHandleSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mRotateHandleSymbolProperty = new SimpleObjectProperty<Symbol>(getRotateHandleSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setRotateHandleSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mRotateHandleSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw the control point for rotating about a pivot point for the bounding box.
   *
   * @return the Symbol of rotate handle
   */
  public Symbol getRotateHandleSymbol() {
    if (mRotateHandleSymbolProperty == null) {
      if (mRotateHandleSymbol == null) {
        mRotateHandleSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getRotateHandleSymbol());
      }
      return mRotateHandleSymbol;
    } else {
      return mRotateHandleSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw the control point for rotating about a pivot point for the bounding box.
   *
   * @param rotateHandleSymbol
   *          Symbol to set to rotate handle
   */
  public void setRotateHandleSymbol(Symbol rotateHandleSymbol) {
    if (mRotateHandleSymbolProperty == null) {
      mRotateHandleSymbol = rotateHandleSymbol;
      mCoreGeometryEditorStyle.setRotateHandleSymbol(rotateHandleSymbol == null ? null : rotateHandleSymbol.getInternal());
    } else {
      mRotateHandleSymbolProperty.set(rotateHandleSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw a selected midvertex.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> selectedMidVertexSymbolProperty() {
    if (mSelectedMidVertexSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mSelectedMidVertexSymbolProperty = new SimpleObjectProperty<Symbol>(getSelectedMidVertexSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setSelectedMidVertexSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mSelectedMidVertexSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw a selected midvertex.
   *
   * @return the Symbol for selected midvertex
   */
  public Symbol getSelectedMidVertexSymbol() {
    if (mSelectedMidVertexSymbolProperty == null) {
      if (mSelectedMidVertexSymbol == null) {
        mSelectedMidVertexSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSelectedMidVertexSymbol());
      }
      return mSelectedMidVertexSymbol;
    } else {
      return mSelectedMidVertexSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw a selected midvertex.
   *
   * @param selectedMidVertexSymbol
   *          Symbol to set to selected midvertex
   */
  public void setSelectedMidVertexSymbol(Symbol selectedMidVertexSymbol) {
    if (mSelectedMidVertexSymbolProperty == null) {
      mSelectedMidVertexSymbol = selectedMidVertexSymbol;
      mCoreGeometryEditorStyle.setSelectedMidVertexSymbol(selectedMidVertexSymbol == null ? null : selectedMidVertexSymbol.getInternal());
    } else {
      mSelectedMidVertexSymbolProperty.set(selectedMidVertexSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw a selected vertex.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> selectedVertexSymbolProperty() {
    if (mSelectedVertexSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mSelectedVertexSymbolProperty = new SimpleObjectProperty<Symbol>(getSelectedVertexSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setSelectedVertexSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mSelectedVertexSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw a selected vertex.
   *
   * @return the Symbol for selected vertex
   */
  public Symbol getSelectedVertexSymbol() {
    if (mSelectedVertexSymbolProperty == null) {
      if (mSelectedVertexSymbol == null) {
        mSelectedVertexSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSelectedVertexSymbol());
      }
      return mSelectedVertexSymbol;
    } else {
      return mSelectedVertexSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw a selected vertex.
   *
   * @param selectedVertexSymbol
   *          Symbol to set to selected vertex
   */
  public void setSelectedVertexSymbol(Symbol selectedVertexSymbol) {
    if (mSelectedVertexSymbolProperty == null) {
      mSelectedVertexSymbol = selectedVertexSymbol;
      mCoreGeometryEditorStyle.setSelectedVertexSymbol(selectedVertexSymbol == null ? null : selectedVertexSymbol.getInternal());
    } else {
      mSelectedVertexSymbolProperty.set(selectedVertexSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw a position snapped to a line.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> snappedToLineSymbolProperty() {
    if (mSnappedToLineSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mSnappedToLineSymbolProperty = new SimpleObjectProperty<Symbol>(getSnappedToLineSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setSnappedToLineSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mSnappedToLineSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw a position snapped to a line.
   *
   * @return the Symbol of vertex snaps to line
   */
  public Symbol getSnappedToLineSymbol() {
    if (mSnappedToLineSymbolProperty == null) {
      if (mSnappedToLineSymbol == null) {
        mSnappedToLineSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSnappedToLineSymbol());
      }
      return mSnappedToLineSymbol;
    } else {
      return mSnappedToLineSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw a position snapped to a line.
   *
   * @param snappedToLineSymbol
   *          Symbol to set to snapped to line
   */
  public void setSnappedToLineSymbol(Symbol snappedToLineSymbol) {
    if (mSnappedToLineSymbolProperty == null) {
      mSnappedToLineSymbol = snappedToLineSymbol;
      mCoreGeometryEditorStyle.setSnappedToLineSymbol(snappedToLineSymbol == null ? null : snappedToLineSymbol.getInternal());
    } else {
      mSnappedToLineSymbolProperty.set(snappedToLineSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw a position snapped to a vertex.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> snappedToVertexSymbolProperty() {
    if (mSnappedToVertexSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mSnappedToVertexSymbolProperty = new SimpleObjectProperty<Symbol>(getSnappedToVertexSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setSnappedToVertexSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mSnappedToVertexSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw a position snapped to a vertex.
   *
   * @return the Symbol of vertex snaps to vertex
   */
  public Symbol getSnappedToVertexSymbol() {
    if (mSnappedToVertexSymbolProperty == null) {
      if (mSnappedToVertexSymbol == null) {
        mSnappedToVertexSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getSnappedToVertexSymbol());
      }
      return mSnappedToVertexSymbol;
    } else {
      return mSnappedToVertexSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw a position snapped to a vertex.
   *
   * @param snappedToVertexSymbol
   *          Symbol to set to snapped to vertex
   */
  public void setSnappedToVertexSymbol(Symbol snappedToVertexSymbol) {
    if (mSnappedToVertexSymbolProperty == null) {
      mSnappedToVertexSymbol = snappedToVertexSymbol;
      mCoreGeometryEditorStyle.setSnappedToVertexSymbol(snappedToVertexSymbol == null ? null : snappedToVertexSymbol.getInternal());
    } else {
      mSnappedToVertexSymbolProperty.set(snappedToVertexSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw an unselected vertex.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> vertexSymbolProperty() {
    if (mVertexSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mVertexSymbolProperty = new SimpleObjectProperty<Symbol>(getVertexSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setVertexSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mVertexSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw an unselected vertex.
   *
   * @return the Symbol of vertex
   */
  public Symbol getVertexSymbol() {
    if (mVertexSymbolProperty == null) {
      if (mVertexSymbol == null) {
        mVertexSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getVertexSymbol());
      }
      return mVertexSymbol;
    } else {
      return mVertexSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw an unselected vertex.
   *
   * @param vertexSymbol
   *          Symbol to set to vertex
   */
  public void setVertexSymbol(Symbol vertexSymbol) {
    if (mVertexSymbolProperty == null) {
      mVertexSymbol = vertexSymbol;
      mCoreGeometryEditorStyle.setVertexSymbol(vertexSymbol == null ? null : vertexSymbol.getInternal());
    } else {
      mVertexSymbolProperty.set(vertexSymbol);
    }
  }

  /**
   * Returns the object property of Symbol used to draw vertex IDs.
   * 
   * @return object property of Symbol
   */
  public ObjectProperty<Symbol> vertexTextSymbolProperty() {
    if (mVertexTextSymbolProperty == null) {
      // Seeded before the field is assigned, with the same cache-versus-property rules as the
      // bounding box handle symbol.
      mVertexTextSymbolProperty = new SimpleObjectProperty<Symbol>(getVertexTextSymbol()){
        @Override
        protected void invalidated() {
          super.invalidated();
          Symbol symbol = this.get();
          mCoreGeometryEditorStyle.setVertexTextSymbol(symbol == null? null : symbol.getInternal());
        }
      };
    }
    return mVertexTextSymbolProperty;
  }

  /**
   * Gets the Symbol used to draw vertex IDs.
   *
   * @return the Symbol of vertex text
   */
  public Symbol getVertexTextSymbol() {
    if (mVertexTextSymbolProperty == null) {
      if (mVertexTextSymbol == null) {
        mVertexTextSymbol =
            CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditorStyle.getVertexTextSymbol());
      }
      return mVertexTextSymbol;
    } else {
      return mVertexTextSymbolProperty.get();
    }
  }

  /**
   * Sets the Symbol used to draw vertex IDs.
   *
   * @param vertexTextSymbol
   *          Symbol to set to vertex text
   */
  public void setVertexTextSymbol(Symbol vertexTextSymbol) {
    if (mVertexTextSymbolProperty == null) {
      mVertexTextSymbol = vertexTextSymbol;
      mCoreGeometryEditorStyle.setVertexTextSymbol(vertexTextSymbol == null ? null : vertexTextSymbol.getInternal());
    } else {
      mVertexTextSymbolProperty.set(vertexTextSymbol);
    }
  }

  /**
   * Obtains the corresponding internal core object of the GeometryEditorStyle.
   *
   * @return an object of type CoreGeometryEditorStyle
   */
  public CoreGeometryEditorStyle getInternal() {
    // Returns the live core object held by this wrapper. Symbols set on it directly bypass this
    // wrapper's caches and properties, so getters that already hold a value keep returning it.
    return mCoreGeometryEditorStyle;
  }

  /**
   * A null core object yields null instead of a wrapper. A non-null one is wrapped with empty
   * caches and no properties, so each symbol is converted from the given core object on first
   * access.
   */
  public static GeometryEditorStyle createFromInternal(CoreGeometryEditorStyle coreGeometryEditorStyle) {
    return (coreGeometryEditorStyle == null) ? null :
        new GeometryEditorStyle(coreGeometryEditorStyle);
  }

}
