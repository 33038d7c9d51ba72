/*
 * Wraps a CoreInsets so view code can hold map view insets without touching the internal type. The
 * public constructor builds a new CoreInsets from four doubles, createFromInternal wraps an
 * existing one, and getInternal hands back the same wrapped object.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreInsets;

/**
 * For internal use only. The insets of a map view, over their internal counterpart.
 */
public final class ViewInsets {

  private final CoreInsets mCoreInsets;

  /**
   * Constructs view insets.
   *
   * @param left the left inset
   * @param right the right inset
   * @param top the top inset
   * @param bottom the bottom inset
   */
  public ViewInsets(double left, double right, double top, double bottom) {
    // The four values reach CoreInsets in the same left, right, top, bottom order as the
    // parameters, so callers must keep that order.
    this(new CoreInsets(left, right, top, bottom));
  }

  private ViewInsets(CoreInsets coreInsets) {
    mCoreInsets = coreInsets;
  }

  /**
   * Creates view insets from internal insets.
   *
   * @param coreInsets the internal insets
   * @return the view insets, or null if coreInsets is null
   */
  public static ViewInsets createFromInternal(CoreInsets coreInsets) {
    // A null internal value gives null rather than a wrapper around null, so callers can test the
    // result directly.
    return (coreInsets != null) ? new ViewInsets(coreInsets) : null;
  }

  /**
   * Returns the internal insets.
   *
   * @return the internal insets
   */
  public CoreInsets getInternal() {
    return mCoreInsets;
  }
}
