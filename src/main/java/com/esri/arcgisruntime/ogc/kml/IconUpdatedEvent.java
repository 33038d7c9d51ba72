package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * An event that occurs when the icon of a KmlNode updates.
 */
public final class IconUpdatedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Kept with its concrete type so getSource can return KmlNode without a cast.
   */
  private final KmlNode mKmlNode;

  IconUpdatedEvent(KmlNode sourceKmlNode) {
    super(sourceKmlNode);
    mKmlNode = sourceKmlNode;
  }

  /**
   * Returns the source KmlNode that triggered the event.
   * @return the source KmlNode
   */
  @Override
  public KmlNode getSource() {
    // Narrows EventObject's Object return type to KmlNode.
    return mKmlNode;
  }

}
