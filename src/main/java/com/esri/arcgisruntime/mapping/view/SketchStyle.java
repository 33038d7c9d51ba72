package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.LineSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.TextSymbol;

import javafx.scene.paint.Color;

/**
 * SketchStyle class provides the necessary properties to represent the various styles of the vertices and the geometry being
 * edited.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchStyle
{

  /**
   * Defaults used only by the constructor; no setter reads them. The selected colors equal the
   * unselected ones, so by default a selected vertex or mid-vertex looks the same as an unselected
   * one.
   */
  private static final Color DEFAULT_VERTEX_COLOR = Color.RED;
  private static final Color DEFAULT_VERTEX_OUTLINE_COLOR = Color.WHITE;
  private static final Color DEFAULT_MID_VERTEX_COLOR = Color.WHITE;
  private static final Color DEFAULT_MID_VERTEX_OUTLINE_COLOR = Color.web("0xFFA3A3");
  private static final Color DEFAULT_SELECTED_VERTEX_COLOR = Color.RED;
  private static final Color DEFAULT_SELECTED_MID_VERTEX_COLOR = Color.WHITE;
  private static final Color DEFAULT_SELECTED_VERTEX_OUTLINE_COLOR = Color.WHITE;
  private static final Color DEFAULT_SELECTED_MID_VERTEX_OUTLINE_COLOR = Color.web("0xFFA3A3");
  /**
   * The second argument is the opacity, 0.2509804 here, so the default fills stay mostly
   * transparent over what lies beneath.
   */
  private static final Color DEFAULT_FILL_COLOR = Color.web("0xFFA3A3", 0.2509804);
  private static final Color DEFAULT_LINE_COLOR = Color.RED;

  /**
   * Starts false and is changed only by its setter.
   */
  private boolean mShowNumbersForVertices = false;
  /**
   * Each sketch element has a plain field and a Multilayer field. Every setter stores its argument
   * and clears the partner, so at most one field of a pair is non-null. The constructor fills only
   * the plain fields and leaves every Multilayer field null. Readers must check both getters of a
   * pair, since either may return null.
   */
  private MarkerSymbol mVertexSymbol;
  private MarkerSymbol mSelectedVertexSymbol;
  private MultilayerPointSymbol mMultilayerVertexSymbol;
  private MultilayerPointSymbol mMultilayerSelectedVertexSymbol;
  private LineSymbol mLineSymbol;
  private FillSymbol mFillSymbol;
  private MultilayerPolylineSymbol mMultilayerLineSymbol;
  private MultilayerPolygonSymbol mMultilayerFillSymbol;
  private MarkerSymbol mFeedbackVertexSymbol;
  private LineSymbol mFeedbackLineSymbol;
  private FillSymbol mFeedbackFillSymbol;
  private MultilayerPointSymbol mMultilayerFeedbackVertexSymbol;
  private MultilayerPolylineSymbol mMultilayerFeedbackLineSymbol;
  private MultilayerPolygonSymbol mMultilayerFeedbackFillSymbol;
  private MarkerSymbol mMidVertexSymbol;
  private MarkerSymbol mSelectedMidVertexSymbol;
  private MultilayerPointSymbol mMultilayerMidVertexSymbol;
  private MultilayerPointSymbol mMultilayerSelectedMidVertexSymbol;
  /**
   * Has no Multilayer partner, so its setter clears nothing.
   */
  private TextSymbol mVertexTextSymbol;

  /**
   * Initialized to Simple Marker and Line style.
   *
   * @see SimpleMarkerSymbol
   * @see SimpleLineSymbol
   */
  public SketchStyle()
  {
    // This one instance becomes the outline of the default fill, feedback vertex and feedback fill
    // symbols, so all three hold the same object.
    SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, DEFAULT_LINE_COLOR, 1.0f);

    // Squares of size 14 for standard and selected vertices, against 10 for mid-vertices and 28
    // for the feedback vertex. The cast holds only because the object was just created as a
    // SimpleMarkerSymbol.
    mVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, DEFAULT_VERTEX_COLOR, 14);
    ((SimpleMarkerSymbol) mVertexSymbol)
        .setOutline(new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, DEFAULT_VERTEX_OUTLINE_COLOR, 1.0f));

    mSelectedVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, DEFAULT_SELECTED_VERTEX_COLOR, 14);
    ((SimpleMarkerSymbol) mSelectedVertexSymbol).setOutline(
        new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, DEFAULT_SELECTED_VERTEX_OUTLINE_COLOR, 1.0f));

    // Takes the vertex color, not DEFAULT_LINE_COLOR. Both are red, so they match now, but
    // changing only DEFAULT_LINE_COLOR leaves this line unchanged.
    mLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, DEFAULT_VERTEX_COLOR, 1.0f);
    mFillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, DEFAULT_FILL_COLOR, simpleLineSymbol);

    // A circle twice the vertex size, 28 against 14, outlined with the shared line symbol.
    mFeedbackVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, DEFAULT_VERTEX_COLOR, 28);
    ((SimpleMarkerSymbol) mFeedbackVertexSymbol).setOutline(simpleLineSymbol);

    // Dashed where the default line is solid, so feedback and committed lines differ by default.
    mFeedbackLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, DEFAULT_LINE_COLOR, 1.0f);
    mFeedbackFillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, DEFAULT_FILL_COLOR, simpleLineSymbol);

    // Mid-vertices are white circles of size 10, smaller than the square vertices.
    mMidVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, DEFAULT_MID_VERTEX_COLOR, 10);
    ((SimpleMarkerSymbol) mMidVertexSymbol)
        .setOutline(new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, DEFAULT_MID_VERTEX_OUTLINE_COLOR, 1.0f));

    mSelectedMidVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE,
        DEFAULT_SELECTED_MID_VERTEX_COLOR, 10);
    ((SimpleMarkerSymbol) mSelectedMidVertexSymbol).setOutline(
        new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, DEFAULT_SELECTED_MID_VERTEX_OUTLINE_COLOR, 1.0f));

    // Starts with the content "0", size 10, in the vertex outline color, centered both
    // horizontally and vertically.
    mVertexTextSymbol = new TextSymbol(10, "0", DEFAULT_VERTEX_OUTLINE_COLOR, TextSymbol.HorizontalAlignment.CENTER,
        TextSymbol.VerticalAlignment.MIDDLE);
  }

  /**
   * Show a label with the index under each vertex while editing a feature.
   * 
   * @return true if showing a label with index under each vertex, otherwise false.
   */
  public boolean isShowNumbersForVertices()
  {
    return mShowNumbersForVertices;
  }

  /**
   * Determines whether or not to show a label with the index under each vertex while editing a feature. Default is
   * false. Input true to show a label with index under each vertex while editing a feature. Input false will not show a
   * label with index under each vertex while editing a feature.
   *
   * @param showNumbersForVertices true if vertex labels are to be visible, otherwise false
   */
  public void setShowNumbersForVertices(boolean showNumbersForVertices)
  {
    // The comparison only skips a redundant write. No listener is notified, so the new value takes
    // effect only where the flag is read again.
    if (showNumbersForVertices != mShowNumbersForVertices)
    {
      mShowNumbersForVertices = showNumbersForVertices;
    }
  }

  /**
   * Gets the FillSymbol representing FillSymbol to display the geometry while editing.
   * 
   * @return FillSymbol representing FillSymbol.
   */
  public FillSymbol getFillSymbol()
  {
    return mFillSymbol;
  }
  
  /**
   * Gets the MultilayerFillSymbol representing FillSymbol to display the geometry while editing.
   * 
   * @return MultilayerPolygonSymbol representing FillSymbol.
   */
  public MultilayerPolygonSymbol getMultilayerFillSymbol()
  {
    return mMultilayerFillSymbol;
  }

  /**
   * Sets the fill symbol representing the FillSymbol to display the geometry while editing.
   *
   * @param fillSymbol set as the FillSymbol
   */
  public void setFillSymbol(FillSymbol fillSymbol)
  {
    // The null check comes before either field is touched, so a rejected argument leaves the pair
    // as it was.
    Check.throwIfNull(fillSymbol, "fillSymbol");
    
    // Clearing the partner keeps at most one fill symbol active; getMultilayerFillSymbol returns
    // null after this call.
    mMultilayerFillSymbol = null;
    mFillSymbol = fillSymbol;
  }

  /**
   * Sets the MultilayerFillSymbol representing the FillSymbol to display the geometry while editing.
   *
   * @param fillSymbol set as the FillSymbol
   */
  public void setMultilayerFillSymbol(MultilayerPolygonSymbol fillSymbol)
  {
    Check.throwIfNull(fillSymbol, "fillSymbol");

    // After this call getFillSymbol returns null, and the constructor's default fill is no longer
    // held anywhere.
    mFillSymbol = null;
    mMultilayerFillSymbol = fillSymbol;
  }

  /**
   * Gets the LineSymbol representing LineSymbol to display the geometry while editing.
   * 
   * @return LineSymbol representing LineSymbol.
   */
  public LineSymbol getLineSymbol()
  {
    return mLineSymbol;
  }

  /**
   * Gets the MultilayerPolylineSymbol representing LineSymbol to display the geometry while editing.
   * 
   * @return MultilayerPolylineSymbol representing LineSymbol.
   */
  public MultilayerPolylineSymbol getMultilayerLineSymbol()
  {
    return mMultilayerLineSymbol;
  }

  /**
   * Sets the LineSymbol representing the LineSymbol to display the geometry while editing.
   *
   * @param lineSymbol set as the LineSymbol
   */
  public void setLineSymbol(LineSymbol lineSymbol)
  {
    Check.throwIfNull(lineSymbol, "lineSymbol");
    
    // getMultilayerLineSymbol returns null after this call.
    mMultilayerLineSymbol = null;
    mLineSymbol = lineSymbol;
  }
  
  /**
   * Sets the MultilayerPolylineSymbol representing the LineSymbol to display the geometry while editing.
   *
   * @param lineSymbol set as the LineSymbol
   */
  public void setMultilayerLineSymbol(MultilayerPolylineSymbol lineSymbol)
  {
    Check.throwIfNull(lineSymbol, "lineSymbol");
    
    // Drops the default solid line; getLineSymbol returns null until setLineSymbol is called
    // again.
    mLineSymbol = null;
    mMultilayerLineSymbol = lineSymbol;
  }

  /**
   * Gets the MarkerSymbol representing the Symbol to display a standard Vertex.
   * 
   * @return MarkerSymbol representing the Symbol.
   * @see SimpleMarkerSymbol
   */
  public MarkerSymbol getVertexSymbol()
  {
    return mVertexSymbol;
  }

  /**
   * Gets the MultilayerPointSymbol representing the Symbol to display a standard Vertex.
   * 
   * @return MultilayerPointSymbol representing the Symbol.
   */
  public MultilayerPointSymbol getMultilayerVertexSymbol()
  {
    return mMultilayerVertexSymbol;
  }

  /**
   * Sets the MarkerSymbol representing the SimpleMarkerSymbol displaying a standard Vertex.
   *
   * @param vertexSymbol set as the Symbol
   * @see SimpleMarkerSymbol
   */
  public void setVertexSymbol(MarkerSymbol vertexSymbol)
  {
    Check.throwIfNull(vertexSymbol, "vertexSymbol");
    
    // getMultilayerVertexSymbol returns null after this call.
    mMultilayerVertexSymbol = null;
    mVertexSymbol = vertexSymbol;
  }
  
  /**
   * Sets the MultilayerPointSymbol representing the SimpleMarkerSymbol displaying a standard Vertex.
   *
   * @param vertexSymbol set as the MultilayerPointSymbol
   */
  public void setMultilayerVertexSymbol(MultilayerPointSymbol vertexSymbol)
  {
    Check.throwIfNull(vertexSymbol, "vertexSymbol");
    
    // Drops the default square vertex; only the Multilayer symbol remains.
    mVertexSymbol = null;
    mMultilayerVertexSymbol = vertexSymbol;
  }
  
  /**
   * Gets the FillSymbol representing the feedback fill Symbol to display the geometry while editing.
   * 
   * @return FillSymbol representing the feedback fill Symbol.
   */
  public FillSymbol getFeedbackFillSymbol()
  {
    return mFeedbackFillSymbol;
  }
   
  /**
   * Gets the MultilayerPolygonSymbol representing the feedback fill Symbol to display the geometry while editing.
   * 
   * @return MultilayerPolygonSymbol representing the feedback fill Symbol.
   */
  public MultilayerPolygonSymbol getMultilayerFeedbackFillSymbol()
  {
    return mMultilayerFeedbackFillSymbol;
  }

  /**
   * Sets the FillSymbol representing the feedback fill while editing. In this case, while the
   * user is moving the cursor in the view, while the draw is still active.
   *
   * @param feedbackFillSymbol set as the FillSymbol
   */
  public void setFeedbackFillSymbol(FillSymbol feedbackFillSymbol)
  {
    Check.throwIfNull(feedbackFillSymbol, "feedbackFillSymbol");
    
    mMultilayerFeedbackFillSymbol = null;
    mFeedbackFillSymbol = feedbackFillSymbol;
  }
  
  /**
   * Sets the MultilayerPolygonSymbol representing the FillSymbol while editing. In this case, while the
   * user is moving the cursor in the view, while the draw is still active.
   *
   * @param feedbackFillSymbol set as the FillSymbol
   */
  public void setMultilayerFeedbackFillSymbol(MultilayerPolygonSymbol feedbackFillSymbol)
  {
    Check.throwIfNull(feedbackFillSymbol, "feedbackFillSymbol");
    
    // Drops the default feedback fill, whose outline was the shared line symbol.
    mFeedbackFillSymbol = null;
    mMultilayerFeedbackFillSymbol = feedbackFillSymbol;
  }
    
  /**
   * Gets the LineSymbol representing the feedback line to display the geometry while editing.
   * 
   * @return LineSymbol representing the feedback line.
   */
  public LineSymbol getFeedbackLineSymbol()
  {
    return mFeedbackLineSymbol;
  }
  
  /**
   * Gets the MultilayerPolylineSymbol representing LineSymbol to display the geometry while editing.
   * 
   * @return MultilayerPolylineSymbol representing LineSymbol.
   */
  public MultilayerPolylineSymbol getMultilayerFeedbackLineSymbol()
  {
    return mMultilayerFeedbackLineSymbol;
  }

  /**
   * Sets the LineSymbol representing the feedback line while editing.
   *
   * @param feedbackLineSymbol set as the LineSymbol
   */
  public void setFeedbackLineSymbol(LineSymbol feedbackLineSymbol)
  {
    Check.throwIfNull(feedbackLineSymbol, "feedbackLineSymbol");
    
    mMultilayerFeedbackLineSymbol = null;
    mFeedbackLineSymbol = feedbackLineSymbol;
  }
  
  /**
   * Sets the MultilayerPolylineSymbol representing the LineSymbol while editing.
   *
   * @param feedbackLineSymbol set as the LineSymbol
   */
  public void setMultilayerFeedbackLineSymbol(MultilayerPolylineSymbol feedbackLineSymbol)
  {
    Check.throwIfNull(feedbackLineSymbol, "feedbackLineSymbol");
    
    // Drops the default dashed feedback line.
    mFeedbackLineSymbol = null;
    mMultilayerFeedbackLineSymbol = feedbackLineSymbol;
  }

  /**
   * Gets the MarkerSymbol representing SimpleMarkerSymbol for feedback while editing, where the user is
   * moving the cursor when the draw is in progress.
   *
   * @return MarkerSymbol for feedback.
   * @see SimpleMarkerSymbol
   */
  public MarkerSymbol getFeedbackVertexSymbol()
  {
    return mFeedbackVertexSymbol;
  }
  
  /**
   * Gets the MultilayerPointSymbol representing SimpleMarkerSymbol for feedback while editing, where the user is
   * moving the cursor when the draw is in progress.
   *
   * @return MultilayerPointSymbol for feedback.
   */
  public MultilayerPointSymbol getMultilayerFeedbackVertexSymbol()
  {
    return mMultilayerFeedbackVertexSymbol;
  }

  /**
   * Sets the MarkerSymbol representing the SimpleMarkerSymbol for feedback while editing. In this case, while
   * the user is moving the cursor in the view, while the draw is still active
   *
   * @param feedbackVertexSymbol set as the MarkerSymbol for feedback
   * @see SimpleMarkerSymbol
   */
  public void setFeedbackVertexSymbol(MarkerSymbol feedbackVertexSymbol)
  {
    Check.throwIfNull(feedbackVertexSymbol, "feedbackVertexSymbol");
    
    mMultilayerFeedbackVertexSymbol = null;
    mFeedbackVertexSymbol = feedbackVertexSymbol;
  }

  /**
   * Sets the MultilayerPointSymbol representing the SimpleMarkerSymbol for feedback while editing. In this case, while
   * the user is moving the cursor in the view, while the draw is still active
   *
   * @param feedbackVertexSymbol set as the MultilayerPointSymbol for feedback
   * @see SimpleMarkerSymbol
   */
  public void setMultilayerFeedbackVertexSymbol(MultilayerPointSymbol feedbackVertexSymbol)
  {
    Check.throwIfNull(feedbackVertexSymbol, "feedbackVertexSymbol");
    
    // Drops the default 28-size circle; getFeedbackVertexSymbol returns null afterwards.
    mFeedbackVertexSymbol = null;
    mMultilayerFeedbackVertexSymbol = feedbackVertexSymbol;
  }

  /**
   * Gets the SimpleMarkerSymbol representing the MarkerSymbol to display the Midvertex.
   *
   * @return MarkerSymbol representing the MarkerSymbol.
   * @see SimpleMarkerSymbol
   */
  public MarkerSymbol getMidVertexSymbol()
  {
    return mMidVertexSymbol;
  }
  
  /**
   * Gets the MultilayerPointSymbol representing the MarkerSymbol to display the Midvertex.
   *
   * @return MultilayerPointSymbol representing the MarkerSymbol.
   */
  public MultilayerPointSymbol getMultilayerMidVertexSymbol()
  {
    return mMultilayerMidVertexSymbol;
  }

  /**
   * Sets the SimpleMarkerSymbol representing the MarkerSymbol to display the Midvertex.
   *
   * @param midVertexSymbol set as the MarkerSymbol in the SketchEditor.
   * @see SimpleMarkerSymbol
   */
  public void setMidVertexSymbol(MarkerSymbol midVertexSymbol)
  {
    Check.throwIfNull(midVertexSymbol, "midVertexSymbol");
    
    mMultilayerMidVertexSymbol = null;
    mMidVertexSymbol = midVertexSymbol;
  }
  
  /**
   * Sets the MultilayerPointSymbol representing the MarkerSymbol to display the Midvertex.
   *
   * @param midVertexSymbol set as the MultilayerPointSymbol in the SketchEditor.
   * @see SimpleMarkerSymbol
   */
  public void setMultilayerMidVertexSymbol(MultilayerPointSymbol midVertexSymbol)
  {
    Check.throwIfNull(midVertexSymbol, "midVertexSymbol");
    
    // Drops the default size-10 circle; getMidVertexSymbol returns null afterwards.
    mMidVertexSymbol = null;
    mMultilayerMidVertexSymbol = midVertexSymbol;
  }
  
  /**
   * Gets the SimpleMarkerSymbol representing the MarkerSymbol to display selected MidVertex.
   *
   * @return MarkerSymbol representing the MarkerSymbol.
   * @see SimpleMarkerSymbol
   */
  public MarkerSymbol getSelectedMidVertexSymbol()
  {
    return mSelectedMidVertexSymbol;
  }
  
  /**
   * Gets the MultilayerPointSymbol representing the MarkerSymbol to display selected MidVertex.
   *
   * @return MultilayerPointSymbol representing the MarkerSymbol.
   */
  public MultilayerPointSymbol getMultilayerSelectedMidVertexSymbol()
  {
    return mMultilayerSelectedMidVertexSymbol;
  }

  /**
   * Sets the SimpleMarkerSymbol representing the MarkerSymbol to display selected MidVertex.
   *
   * @param selectedMidVertexSymbol set as the SimpleMarkerSymbol.
   * @see SimpleMarkerSymbol
   */
  public void setSelectedMidVertexSymbol(MarkerSymbol selectedMidVertexSymbol)
  {
    Check.throwIfNull(selectedMidVertexSymbol, "selectedMidVertexSymbol");
    
    mMultilayerSelectedMidVertexSymbol = null;
    mSelectedMidVertexSymbol = selectedMidVertexSymbol;
  }
  
  /**
   * Sets the MultilayerPointSymbol representing the MarkerSymbol to display selected MidVertex.
   *
   * @param selectedMidVertexSymbol set as the MultilayerPointSymbol.
   * @see SimpleMarkerSymbol
   */
  public void setMultilayerSelectedMidVertexSymbol(MultilayerPointSymbol selectedMidVertexSymbol)
  {
    Check.throwIfNull(selectedMidVertexSymbol, "selectedMidVertexSymbol");
    
    mSelectedMidVertexSymbol = null;
    mMultilayerSelectedMidVertexSymbol = selectedMidVertexSymbol;
  }
  
  /**
   * Gets the SimpleMarkerSymbol representing the MarkerSymbol to display selected vertices.
   *
   * @return MarkerSymbol used for the selected vertices.
   * @see SimpleMarkerSymbol
   */
  public MarkerSymbol getSelectedVertexSymbol()
  {
    return mSelectedVertexSymbol;
  }
  
  /**
   * Gets the MultilayerPointSymbol representing the MarkerSymbol to display selected vertices.
   *
   * @return MultilayerPointSymbol used for the selected vertices.
   */
  public MultilayerPointSymbol getMultilayerSelectedVertexSymbol()
  {
    return mMultilayerSelectedVertexSymbol;
  }

  /**
   * Sets the SimpleMarkerSymbol representing the MarkerSymbol to display the selected vertices.
   *
   * @param selectedVertexSymbol set as the MarkerSymbol displayed for the selected vertices.
   * @see SimpleMarkerSymbol
   */
  public void setSelectedVertexSymbol(MarkerSymbol selectedVertexSymbol)
  {
    Check.throwIfNull(selectedVertexSymbol, "selectedVertexSymbol");

    mMultilayerSelectedVertexSymbol = null;
    mSelectedVertexSymbol = selectedVertexSymbol;
  }

  /**
   * Sets the MultilayerPointSymbol representing the MarkerSymbol to display the selected vertices.
   *
   * @param selectedVertexSymbol set as the MultilayerPointSymbol displayed for the selected vertices.
   * @see SimpleMarkerSymbol
   */
  public void setMultilayerSelectedVertexSymbol(MultilayerPointSymbol selectedVertexSymbol)
  {
    Check.throwIfNull(selectedVertexSymbol, "selectedVertexSymbol");

    // getSelectedVertexSymbol returns null after this call.
    mSelectedVertexSymbol = null;
    mMultilayerSelectedVertexSymbol = selectedVertexSymbol;
  }
  
  /**
   * Gets the Symbol representing the vertex labels.
   *
   * @return TextSymbol representing the vertex labels.
   */
  public TextSymbol getVertexTextSymbol()
  {
    return mVertexTextSymbol;
  }

  /**
   * Sets the vertex label symbol. The default symbol is initialized with the content "0".
   *
   * @param vertexTextSymbol set as TextSymbol
   */
  public void setVertexTextSymbol(TextSymbol vertexTextSymbol)
  {
    Check.throwIfNull(vertexTextSymbol, "vertexTextSymbol");

    // Only replaces the symbol; there is no partner field to clear.
    mVertexTextSymbol = vertexTextSymbol;
  }
}
