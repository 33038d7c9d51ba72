package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * Base class describing a grid.
 */
public abstract class Grid {
  
  /**
   * Native peer supplied by the subclass. Every property below is read from and written to it
   * directly.
   */
  private final CoreGrid mCoreGrid;
  
  /**
   * Protected constructor.
   * 
   * @param coreGrid the core grid
   */
  protected Grid(CoreGrid coreGrid) {
    // The peer is stored as given, without a null check.
    mCoreGrid = coreGrid;
  }
  
  /**
   * Dictates where the label text from the grid is display on the grid lines.
   */
  public enum LabelPosition {
    /**
     * Positions the labels at the intersection of the grid lines and the extent of the {@link SpatialReference#getWgs84
     * WGS84} spatial reference.
     */
    GEOGRAPHIC,
    /**
     * Positions the labels at the bottom and left of the grid.
     */
    BOTTOM_LEFT,
    /**
     * Positions the labels at the top and left of the grid.
     */
    TOP_LEFT,
    /**
     * Positions the labels at the bottom and right of the grid.
     */
    BOTTOM_RIGHT,
    /**
     * Positions the labels at the top and right of the grid.
     */
    TOP_RIGHT,
    /**
     * Positions the labels to the center of each grid line.
     */
    CENTER,
    /**
     * Positions the labels to the center of each grid line and to the edge of the dataframe.
     */
    ALL_SIDES
  }
  
  /**
   * Gets whether the grid labels are visible.
   */
  public boolean isLabelVisible() {
    return mCoreGrid.getLabelVisibility();
  }
  
  /**
   * Sets whether the grid labels are visible.
   * 
   * @param visible {@code True} if labels are to be displayed
   */
  public void setLabelVisible(boolean visible) {
    mCoreGrid.setLabelVisibility(visible);
  }
  
  /**
   * Gets whether the grid is visible or not.
   */
  public boolean isVisible() {
    return mCoreGrid.getIsVisible();
  }
  
  /**
   * Sets whether the grid is visible or not.
   */
  public void setVisible(boolean visible) {
    mCoreGrid.setIsVisible(visible);
  }
  
  /**
   * Gets the number of detail levels in the grid.
   *
   * @return The number of descriptors in the grid
   */
  public int getLevelCount() {
    // The explicit cast narrows the peer's value to int.
    return (int) mCoreGrid.getLevelCount();
  }
  
  /**
   * Sets the grid label position.
   * 
   * @param labelPosition The label position
   */
  public void setLabelPosition(LabelPosition labelPosition) {
    Check.throwIfNull(labelPosition, "labelPosition");
    // Null is rejected before conversion to the peer's enum.
    mCoreGrid.setLabelPosition(CoreTypeConverterUtil.convertToInternal(labelPosition));
  }
  
  /**
   * Gets the grid label position.
   */
  public LabelPosition getLabelPosition() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGrid.getLabelPosition());
  }
  
  /**
   * Sets the distance between the label and its grid lines in points.
   * 
   * @param labelOffset The label offset
   */
  public void setLabelOffset(double labelOffset) {
    // In points. The value goes to the peer with no range check.
    mCoreGrid.setLabelOffset(labelOffset);
  }
  
  /**
   * Gets the distance between the label and its grid lines in points.
   */
  public double getLabelOffset() {
    return mCoreGrid.getLabelOffset();
  }
  
  /**
   * Returns the symbol for the grid line.
   * 
   * @param gridLevel The index for which the symbol is to be returned
   * @return The grid line symbol
   */
  public Symbol getLineSymbol(int gridLevel) {
    // gridLevel is passed to the peer unchecked. Any range error comes from the peer.
    return CoreTypeConverterUtil.convertToPublic(mCoreGrid.getLineSymbol(gridLevel));
  }
  
  /**
   * Sets the symbol for the grid line.
   * 
   * @param gridLevel The index at which the symbol is to be set
   * @param symbol The symbol
   */
  public void setLineSymbol(int gridLevel, Symbol symbol) {
    // Null is rejected because getInternal is called on the symbol, so this setter cannot clear a
    // level's symbol.
    Check.throwIfNull(symbol, "symbol");
    mCoreGrid.setLineSymbol(gridLevel, symbol.getInternal());
  }
  
  /**
   * Returns the symbol for the text.
   * 
   * @param gridLevel The index for which the symbol is to be returned
   * @return The text symbol
   */
  public Symbol getTextSymbol(int gridLevel) {
    return CoreTypeConverterUtil.convertToPublic(mCoreGrid.getTextSymbol(gridLevel));
  }
  
  /**
   * Sets the symbol for the text.
   * 
   * @param gridLevel The index at which the symbol is to be set
   * @param symbol The symbol
   */
  public void setTextSymbol(int gridLevel, Symbol symbol) {
    // Same rule as setLineSymbol: a null symbol throws, and gridLevel is not checked here.
    Check.throwIfNull(symbol, "symbol");
    mCoreGrid.setTextSymbol(gridLevel, symbol.getInternal());
  }
  
  /**
   * Returns the core grid.
   */
  public CoreGrid getInternal() {
    return mCoreGrid;
  }
}
