package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Provides information to subscribers of a {@link KmlNetworkLinkMessageReceivedListener}. This event is fired when a
 * new message is received from a KML network link.
 */
public final class KmlNetworkLinkMessageReceivedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  private final KmlDataset mKmlDataset;
  private final KmlNetworkLink mKmlNetworkLink;
  private final String mMessage;

  /**
   * Package-private, so only code in this package creates and fires this event.
   */
  KmlNetworkLinkMessageReceivedEvent(KmlDataset source, KmlNetworkLink kmlNetworkLink, String message) {
    super(source);
    // Kept in its own typed field so getSource can return KmlDataset without a cast on the
    // inherited source.
    this.mKmlDataset = source;
    this.mKmlNetworkLink = kmlNetworkLink;
    this.mMessage = message;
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
   * Gets the KML network link from which this message was received.
   *
   * @return the kml network link
   */
  public KmlNetworkLink getNetworkLink() {
    return mKmlNetworkLink;
  }

  /**
   * Gets the message received from the network link.
   *
   * @return the message
   */
  public String getMessage() {
    return mMessage;
  }
}
