package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Notifies you when the refresh status of a KmlNode has changed.
 */
public final class RefreshStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * The KmlNode object on which this event occurred.
   */
  private final KmlNode mKmlNode;

  /**
   * Package-private; EventObject rejects a null node with IllegalArgumentException.
   */
  RefreshStatusChangedEvent(final KmlNode kmlNode) {
    super(kmlNode);
    mKmlNode = kmlNode;
  }

  /**
   * Gets the node on which this event occurred.
   *
   * @return the KmlNode element whose refresh status has changed
   */
  @Override
  public KmlNode getSource() {
    return mKmlNode;
  }
}
