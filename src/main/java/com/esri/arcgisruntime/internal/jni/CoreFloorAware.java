/*
 * Getter and setter pair for the floor definition that filters a native layer's content.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native layer whose content can be filtered by floor.
 */
public interface CoreFloorAware {
	CoreLayerFloorDefinition getFloorDefinition();
	void setFloorDefinition(CoreLayerFloorDefinition floorDefinition);
}
