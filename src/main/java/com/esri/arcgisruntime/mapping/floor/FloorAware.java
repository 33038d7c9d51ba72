package com.esri.arcgisruntime.mapping.floor;

/**
 * A layer whose features can be filtered by floor.
 */
public interface FloorAware {

  /**
   * Gets the floor definition of the layer.
   *
   * @return the floor definition, or null if none
   */
  LayerFloorDefinition getFloorDefinition();

  /**
   * Sets the floor definition of the layer.
   *
   * @param floorDefinition the floor definition
   */
  void setFloorDefinition(LayerFloorDefinition floorDefinition);
}
