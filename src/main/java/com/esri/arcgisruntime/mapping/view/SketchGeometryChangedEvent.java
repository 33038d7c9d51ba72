/*
 * Carries the sketch editor whose geometry changed to SketchGeometryChangedListener callbacks. The
 * editor is kept in a typed field so getSource returns a SketchEditor without a cast.
 */
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event fired when the geometry of a {@link SketchEditor} changes.
 *
 * @deprecated since 200.2.0, use the geometry editor instead
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchGeometryChangedEvent extends EventObject {
  private static final long serialVersionUID = 1;
  /**
   * Duplicates the base class source with its concrete type, so the getSource override narrows the
   * return type without casting.
   */
  private final SketchEditor mSource;

  /**
   * Creates an event for the given sketch editor.
   *
   * @param source the sketch editor whose geometry changed
   */
  public SketchGeometryChangedEvent(SketchEditor source) {
    // EventObject rejects a null source with IllegalArgumentException, so mSource is never null
    // once construction succeeds.
    super(source);
    mSource = source;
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
}
