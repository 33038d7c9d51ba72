package com.esri.arcgisruntime.mapping.view;

/**
 * Listener notified when the geometry of a {@link SketchEditor} changes.
 *
 * @deprecated since 200.2.0, use the geometry editor instead
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public interface SketchGeometryChangedListener {

  /**
   * Called when the sketch geometry has changed.
   *
   * @param sketchGeometryChangedEvent the event
   */
  void geometryChanged(SketchGeometryChangedEvent sketchGeometryChangedEvent);
}
