/*
 * Carries a sketch editor and its newly selected vertex, both fixed in final fields at
 * construction, so listeners all see the same immutable pair.
 */
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event fired when the selected vertex of a {@link SketchEditor} changes.
 *
 * @deprecated since 200.2.0, use the geometry editor instead
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SelectedVertexChangedEvent extends EventObject {
  private static final long serialVersionUID = 1;
  /**
   * A typed copy of the source, so getSource can return SketchEditor without a cast from
   * EventObject's Object field.
   */
  private final SketchEditor mSource;
  private final SketchVertex mSelectedVertex;

  /**
   * Creates an event for the given sketch editor and newly selected vertex.
   *
   * @param source the sketch editor whose selection changed
   * @param selectedVertex the selected vertex, or null if no vertex is selected
   */
  public SelectedVertexChangedEvent(SketchEditor source, SketchVertex selectedVertex) {
    // EventObject rejects a null source with IllegalArgumentException, so a null editor fails here
    // before any field is set.
    super(source);
    mSource = source;
    mSelectedVertex = selectedVertex;
  }

  /**
   * The SketchEditor that originated the event.
   *
   * @return the SketchEditor that originated the event
   */
  @Override
  public SketchEditor getSource() {
    return mSource;
  }

  /**
   * Gets the selected vertex.
   *
   * @return the selected vertex, or null if no vertex is selected
   */
  public SketchVertex getSelectedVertex() {
    return mSelectedVertex;
  }
}
