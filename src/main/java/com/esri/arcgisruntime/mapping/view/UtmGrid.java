package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreUTMGrid;

/**
 * Defines a Universal Transverse Mercator (UTM) Grid for use in Map or Scene View.
 */
public final class UtmGrid extends Grid {

  /**
   * Has no field of its own; all state lives in the core grid held by the Grid base class.
   */
  private UtmGrid(CoreUTMGrid coreUTMGrid) {
    super(coreUTMGrid);
  }

  /**
   * Constructs a new instance of {@link UtmGrid}.
   */
  public UtmGrid() {
    this(new CoreUTMGrid());
  }

  /**
   * Converts the given Internal: {@link CoreUTMGrid} to an external: {@link UtmGrid}.
   */
  public static UtmGrid createFromInternal(CoreUTMGrid coreUTMGrid) {
    // A null core grid gives null rather than an exception.
    return (coreUTMGrid != null) ? new UtmGrid(coreUTMGrid) : null;
  }
}
