package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreUSNGGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines a US National Grid (USNG) Grid for use in Map or Scene View.
 */
public final class UsngGrid extends Grid {

  /**
   * The unit in which grid labels are shown.
   */
  public enum LabelUnit {
    KILOMETERS_METERS,

    METERS
  }

  private final CoreUSNGGrid mCoreUSNGGrid;

  /**
   * Constructs a new UsngGrid.
   */
  public UsngGrid() {
    this(new CoreUSNGGrid());
  }

  /**
   * Kept as CoreUSNGGrid so the label unit calls can reach it directly. Only the public
   * constructor and createFromInternal create instances.
   */
  private UsngGrid(CoreUSNGGrid coreMGRSGrid) {
    super(coreMGRSGrid);
    mCoreUSNGGrid = coreMGRSGrid;
  }

  /**
   * Sets the labelUnit.
   *
   * @param labelUnit the unit in which grid labels are shown
   * @throws NullPointerException if {@code labelUnit} is {@code null}
   */
  public void setLabelUnit(LabelUnit labelUnit) {
    // Null is rejected before the value reaches the converter or the core grid.
    Check.throwIfNull(labelUnit, "labelUnit");
    mCoreUSNGGrid.setLabelUnit(CoreTypeConverterUtil.convertToInternal(labelUnit));
  }

  /**
   * Gets the {@code labelUnit}.
   *
   * @return the unit in which grid labels are shown
   */
  public LabelUnit getLabelUnit() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUSNGGrid.getLabelUnit());
  }

  /**
   * Converts the given Internal: {@link CoreUSNGGrid} to an external: {@link UsngGrid}.
   */
  public static UsngGrid createFromInternal(CoreUSNGGrid coreUSNGGrid) {

    // A null core grid gives null rather than an exception.
    return (coreUSNGGrid != null) ? new UsngGrid(coreUSNGGrid) : null;
  }
}
