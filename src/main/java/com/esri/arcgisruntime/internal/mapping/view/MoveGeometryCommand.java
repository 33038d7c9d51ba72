/*
 * Undoable move of a sketch geometry; unlike the add command, the caller supplies both geometries,
 * so nothing is read from the tool when it is created.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Records a move that took a sketch tool's geometry from one geometry to another.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
final class MoveGeometryCommand implements CommandManager.Command {

  private final SketchTool mSketchTool;
  private final Geometry mFromGeometry;
  private final Geometry mToGeometry;

  /**
   * Creates the command.
   *
   * @param sketchTool the tool edited
   * @param fromGeometry the geometry before the move
   * @param toGeometry the geometry after the move
   */
  MoveGeometryCommand(SketchTool sketchTool, Geometry fromGeometry, Geometry toGeometry) {
    mSketchTool = sketchTool;
    mFromGeometry = fromGeometry;
    mToGeometry = toGeometry;
  }

  @Override
  public void redo() {
    // Both directions only reapply a stored geometry, so redo and undo can run any number of times
    // in any order.
    mSketchTool.applyGeometry(mToGeometry);
  }

  @Override
  public void undo() {
    mSketchTool.applyGeometry(mFromGeometry);
  }
}
