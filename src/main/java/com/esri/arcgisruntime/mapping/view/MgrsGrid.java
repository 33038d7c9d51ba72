package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents an MGRS or US National Grid to display on the GeoView. MGRS is represented in the map in the form of
 * easting and northing lines which create a consistent grid based on the projection. At large scales this converts to
 * the MGRS coordinate system and at small scales converts to the US National Grid system.
 */
public final class MgrsGrid extends Grid {

  /**
   * The same core object is also given to Grid. Keeping it typed here lets the label-unit calls
   * reach MGRS-specific methods without a cast.
   */
  private final CoreMGRSGrid mCoreMGRSGrid;

  /**
   * Create a new MgrsGrid instance.
   */
  public MgrsGrid() {
    // Builds a fresh core grid. createFromInternal wraps an existing one instead.
    this(new CoreMGRSGrid());
  }

  /**
   * The number of digits used in the numeric part of the MGRS reference.
   */
  public enum LabelUnit {
    /** Kilometer and meter labels. */
    KILOMETERS_METERS,
    /** Meter labels. */
    METERS,
  }

  /**
   * One core instance is shared by the superclass and this field, so base grid settings and label
   * unit act on the same native grid.
   */
  private MgrsGrid(CoreMGRSGrid coreMGRSGrid) {
    super(coreMGRSGrid);
    mCoreMGRSGrid = coreMGRSGrid;
  }

  /**
   * Sets the number of digits used in the numeric part of the MGRS reference.
   * If setting to {@link MgrsGrid.LabelUnit} is {@link MgrsGrid.LabelUnit#KILOMETERS_METERS KILOMETERS_METERS},
   * the number used in the MGRS reference numeric value will be 4 (i.e "X 123 456") otherwise, when
   * {@link MgrsGrid.LabelUnit} is {@link MgrsGrid.LabelUnit#METERS METERS}, the number used is 6 (i.e "X 123456 123456").
   * 
   * @param labelUnit the number of digits used in the numeric part of the MGRS reference.
   */
  public void setLabelUnit(LabelUnit labelUnit) {
    // Null is rejected before conversion, so the core never receives an unmapped value.
    Check.throwIfNull(labelUnit, "labelUnit");
    mCoreMGRSGrid.setLabelUnit(CoreTypeConverterUtil.convertToInternal(labelUnit));
  }

  /**
   * Returns the number of digits used in the numeric part of the MGRS reference.
   * If setting to {@link MgrsGrid.LabelUnit} is {@link MgrsGrid.LabelUnit#KILOMETERS_METERS KILOMETERS_METERS},
   * the number used in the MGRS reference numeric value will be 4 (i.e "X 123 456") otherwise, when
   * {@link MgrsGrid.LabelUnit} is {@link MgrsGrid.LabelUnit#METERS METERS}, the number used is 6 (i.e "X 123456 123456").
   * 
   * @return values that represent precision of the label in the {@link MgrsGrid}
   */
  public LabelUnit getLabelUnit() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMGRSGrid.getLabelUnit());
  }

  /**
   * Creates an instance from an internal instance.  This method may return null.
   * 
   * @param coreMGRSGrid {@link CoreMGRSGrid}
   */
  public static MgrsGrid createFromInternal(CoreMGRSGrid coreMGRSGrid) {
    // Null gives null. Otherwise a new wrapper is built on every call, even for the same core
    // grid.
    if (coreMGRSGrid != null) {
      return new MgrsGrid(coreMGRSGrid);
    }
    return null;
  }
}
