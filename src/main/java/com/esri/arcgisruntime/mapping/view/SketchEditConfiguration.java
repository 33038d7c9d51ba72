/*
 * Holds two mutable flags that a sketch editor reads when it is started with a configuration:
 * whether parts may be selected, and whether a drag needs a selection first. Each getter returns
 * its field and each setter overwrites it, with no validation and no change notification.
 */
package com.esri.arcgisruntime.mapping.view;

/**
 * Specifies what the user may do while editing a sketch interactively with a {@link SketchEditor}.
 *
 * @deprecated since 200.2.0, use the geometry editor instead
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchEditConfiguration {

  /**
   * Starts true, which is the documented default; the empty constructor relies on these
   * initializers and sets nothing itself.
   */
  private boolean mAllowPartSelection = true;
  /**
   * Starts false, so by default a vertex or part can be dragged at once without a separate
   * selection step.
   */
  private boolean mRequireSelectionBeforeDrag = false;

  /**
   * Creates a configuration that allows part selection, and lets a vertex or part be dragged
   * without selecting it first.
   */
  public SketchEditConfiguration() {
  }

  /**
   * Returns true if parts of the sketch can be selected and dragged. Default true.
   *
   * @return true if part selection is allowed
   */
  public boolean isAllowPartSelection() {
    return mAllowPartSelection;
  }

  /**
   * Sets whether parts of the sketch can be selected and dragged.
   *
   * @param allowPartSelection true to allow part selection
   */
  public void setAllowPartSelection(boolean allowPartSelection) {
    mAllowPartSelection = allowPartSelection;
  }

  /**
   * Returns true if a vertex or part must be selected before it can be dragged. Default false.
   *
   * @return true if selection is required before a drag
   */
  public boolean isRequireSelectionBeforeDrag() {
    return mRequireSelectionBeforeDrag;
  }

  /**
   * Sets whether a vertex or part must be selected before it can be dragged.
   *
   * @param requireSelectionBeforeDrag true to require selection before a drag
   */
  public void setRequireSelectionBeforeDrag(boolean requireSelectionBeforeDrag) {
    mRequireSelectionBeforeDrag = requireSelectionBeforeDrag;
  }
}
