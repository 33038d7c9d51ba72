package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Provides information to a subscriber when the balloon visibility of a KML node changes.
 */
public final class KmlNodeBalloonVisibilityChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  private final KmlDataset mKmlDataset;
  private final KmlNode mKmlNode;
  private final boolean mBalloonVisibility;

  /**
   * Package-private, so only code in this package fires this event.
   */
  KmlNodeBalloonVisibilityChangedEvent(KmlDataset source, KmlNode kmlNode, boolean balloonVisibility) {
    super(source);
    // Typed copy of the source, so getSource can return KmlDataset without a cast.
    this.mKmlDataset = source;
    this.mKmlNode = kmlNode;
    // Captured when the event is created, so it reflects the visibility at fire time, not any
    // later state.
    this.mBalloonVisibility = balloonVisibility;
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
   * Gets the new value for balloonVisibility of node that's notifying a listener.
   *
   * @return true if balloon is visible, false if not.
   */
  public boolean isBalloonVisible() {
    return mBalloonVisibility;
  }
}
