/*
 * Pairs a sketch vertex with the graphic that draws it. Both references are stored as given,
 * without checks or copies, so each getter returns exactly what the constructor received, null
 * included.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

/**
 * A sketch vertex paired with the graphic that draws it in the sketch overlay.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class Vertex {

  private final SketchVertex mSketchVertex;
  private final Graphic mGraphic;

  /**
   * Creates a Vertex.
   *
   * @param sketchVertex the sketch vertex
   * @param graphic the graphic drawing it, or null if it is not drawn
   */
  public Vertex(SketchVertex sketchVertex, Graphic graphic) {
    mSketchVertex = sketchVertex;
    mGraphic = graphic;
  }

  public SketchVertex getSketchVertex() {
    return mSketchVertex;
  }

  public Graphic getGraphic() {
    return mGraphic;
  }
}
