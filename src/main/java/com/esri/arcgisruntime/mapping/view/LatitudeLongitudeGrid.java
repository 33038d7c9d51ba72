package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The latitude/longitude grid is a {@link Grid} in a {@link GeoView} with graduated coordinate values based on
 * latitude and longitude values.
 *
 */
public final class LatitudeLongitudeGrid extends Grid {

  /**
   * This is the same core object that is passed to super. It is kept under its own type so the
   * label-format calls need no cast.
   */
  private final CoreLatitudeLongitudeGrid mCoreLatitudeLongitudeGrid;

  /**
   * Create a latitude-longitude grid with default units and default line symbol.
   */
  public LatitudeLongitudeGrid() {
    // A fresh core grid supplies the default units and line symbol.
    this(new CoreLatitudeLongitudeGrid());
  }

  /**
   * Label format of the units of the grid.
   *
   */
  public enum LabelFormat {
    /**
     * Decimal Degrees.
     */
    DECIMAL_DEGREES,
    /**
     * Degrees, minutes, and seconds.
     */
    DEGREES_MINUTES_SECONDS
  }

  /**
   * Constructs a latitude-longitude grid with the given parameters.
   *
   * @param coreLatLonGrid A core latitude longitude grid
   */
  private LatitudeLongitudeGrid(CoreLatitudeLongitudeGrid coreLatLonGrid) {
    // Grid and this class share one core object, so settings from either go to the same core grid.
    super(coreLatLonGrid);
    mCoreLatitudeLongitudeGrid = coreLatLonGrid;
  }

  /**
   * Set the label format of the grid.
   * <p>
   * The available formats are: decimal degrees, and degrees,
   * minutes, and seconds.
   * <p>
   * For more definition on coordinate format definitions,
   * see the documentation for {@link LabelFormat}.
  *
  * @param labelFormat the format used to display labels on the grid.
  */
  public void setLabelFormat(LabelFormat labelFormat) {
    // Null is rejected before conversion, so there is no way to clear the label format.
    Check.throwIfNull(labelFormat, "labelFormat");
    mCoreLatitudeLongitudeGrid.setLabelFormat(CoreTypeConverterUtil.convertToInternal(labelFormat));
  }

  /**
   * Returns the label format used to display labels on the grid.  This can be set to {@link LabelFormat#DECIMAL_DEGREES}
   * or {@link LabelFormat#DEGREES_MINUTES_SECONDS} thru {@link #setLabelFormat(LabelFormat) }.
   *
   * @return a {@link LabelFormat} indicating the label format to display text with.
   */
  public LabelFormat getLabelFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLatitudeLongitudeGrid.getLabelFormat());
  }

  /**
   * Returns an instance of LatitudeLongitudeGrid from a core LatitudeLongitudeGrid.
   *
   * @param coreLatitudeLongitudeGrid core LatitudeLongitudeGrid from which a LatitudeLongitudeGrid is to be created
   * @return LatitudeLongitudeGrid object created from a core LatitudeLongitudeGrid
   *
   */
  public static LatitudeLongitudeGrid createFromInternal(CoreLatitudeLongitudeGrid coreLatitudeLongitudeGrid) {
    // Null in gives null out.
    return  coreLatitudeLongitudeGrid != null ? new LatitudeLongitudeGrid(coreLatitudeLongitudeGrid) : null;
  }

}
