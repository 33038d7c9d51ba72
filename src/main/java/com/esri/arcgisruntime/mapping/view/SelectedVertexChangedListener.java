package com.esri.arcgisruntime.mapping.view;

/**
 * Listener notified when the selected vertex of a {@link SketchEditor} changes.
 *
 * @deprecated since 200.2.0, use the geometry editor instead
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public interface SelectedVertexChangedListener {

  /**
   * Called when the selected vertex has changed.
   *
   * @param selectedVertexChangedEvent the event
   */
  void selectedVertexChanged(SelectedVertexChangedEvent selectedVertexChangedEvent);
}
