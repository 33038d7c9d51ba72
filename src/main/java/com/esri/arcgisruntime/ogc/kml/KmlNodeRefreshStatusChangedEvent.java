package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Provides information to a subscriber when the refresh status of a KML node is changed.
 */
public final class KmlNodeRefreshStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  private final KmlDataset mKmlDataset;
  private final KmlNode mKmlNode;
  private final KmlNode.RefreshStatus mKmlRefreshStatus;

  /**
   * Package-private, so only code in this package creates and fires this event.
   */
  KmlNodeRefreshStatusChangedEvent(
      KmlDataset source, KmlNode kmlNode, KmlNode.RefreshStatus refreshStatus) {
    super(source);
    this.mKmlDataset = source;
    this.mKmlNode = kmlNode;
    // Captured at construction, so it is the status when the event was fired. The node's current
    // status may differ by the time a listener reads it.
    this.mKmlRefreshStatus = refreshStatus;
  }

  /**
   * Gets the KML dataset that is the hosting source of this event.
   *
   * @return the event source
   */
  @Override
  public KmlDataset getSource() {
    return mKmlDataset;
  }

  /**
   * Gets the {@link KmlNode} that fired this event.
   *
   * @return {@link KmlNode} that generated this event.
   */
  public KmlNode getNode() {
    return mKmlNode;
  }

  /**
   * Gets the value for {@link com.esri.arcgisruntime.ogc.kml.KmlNode.RefreshStatus} of the node
   * that is notifying a listener.
   *
   * @return Refresh status
   */
  public KmlNode.RefreshStatus getRefreshStatus() {
    return mKmlRefreshStatus;
  }
}
