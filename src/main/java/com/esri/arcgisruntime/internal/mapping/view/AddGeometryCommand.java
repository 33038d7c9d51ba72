/*
 * Undoable sketch edit: the constructor captures the tool's applied geometry as the undo target,
 * and redo and undo each hand one of the two stored geometries to SketchTool.applyGeometry.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.CommandManager;

/**
 * Records an edit that left a sketch tool with the given geometry. Undo restores the geometry the tool held after
 * its previous recorded edit.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
final class AddGeometryCommand implements CommandManager.Command {

  private final SketchTool mSketchTool;
  private final Geometry mFromGeometry;
  private final Geometry mToGeometry;

  /**
   * Creates the command; it must be made before the geometry it undoes to is replaced.
   *
   * @param sketchTool the tool edited
   * @param geometry the geometry after the edit
   */
  AddGeometryCommand(SketchTool sketchTool, Geometry geometry) {
    mSketchTool = sketchTool;
    // Read here, so undo returns to whatever was applied when the command was built.
    mFromGeometry = sketchTool.getAppliedGeometry();
    mToGeometry = geometry;
  }

  @Override
  public void redo() {
    mSketchTool.applyGeometry(mToGeometry);
  }

  @Override
  public void undo() {
    mSketchTool.applyGeometry(mFromGeometry);
  }
}
