/*
 * Picks the symbol to draw for each sketch role, such as vertex, mid-vertex, selected vertex,
 * feedback, line and fill. For each role it returns the style's single symbol when that is set,
 * and otherwise the multilayer symbol for the same role, which can itself be null. The style is
 * read again on every call rather than cached. SketchEditorImpl builds a new adapter each time its
 * style is replaced.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.symbology.Symbol;

final class SketchStyleSymbolAdapter {

  /**
   * Holds the style passed to the constructor; the adapter has no setter, so a new style needs a
   * new adapter.
   */
  private final SketchStyle mSketchStyle;

  /**
   * Constructs a SketchStyleSymbolAdapter that returns the single symbols of the style when set and falls back to the
   * multilayer symbols otherwise.
   *
   * @param sketchStyle the sketch style to adapt
   */
  SketchStyleSymbolAdapter(SketchStyle sketchStyle) {
    Check.throwIfNull(sketchStyle, "sketchStyle");
    mSketchStyle = sketchStyle;
  }

  /**
   * Example: a style with both a vertex symbol and a multilayer vertex symbol returns the plain
   * one. The multilayer one is used only when the plain one is null.
   */
  Symbol getVertexSymbol() {
    Symbol symbol = mSketchStyle.getVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerVertexSymbol();
    }
    return symbol;
  }

  Symbol getMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getMidVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerMidVertexSymbol();
    }
    return symbol;
  }

  Symbol getSelectedVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerSelectedVertexSymbol();
    }
    return symbol;
  }

  Symbol getSelectedMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedMidVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerSelectedMidVertexSymbol();
    }
    return symbol;
  }

  Symbol getFeedbackVertexSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackVertexSymbol();
    }
    return symbol;
  }

  /**
   * Same fallback as for vertices, applied to the line symbol used for the sketch's line.
   */
  Symbol getLineSymbol() {
    Symbol symbol = mSketchStyle.getLineSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerLineSymbol();
    }
    return symbol;
  }

  Symbol getFeedbackLineSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackLineSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackLineSymbol();
    }
    return symbol;
  }

  Symbol getFillSymbol() {
    Symbol symbol = mSketchStyle.getFillSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFillSymbol();
    }
    return symbol;
  }

  Symbol getFeedbackFillSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackFillSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackFillSymbol();
    }
    return symbol;
  }
}
