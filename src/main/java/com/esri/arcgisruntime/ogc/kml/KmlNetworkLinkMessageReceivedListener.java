package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for the messages a {@link KmlNetworkLink} of a {@link KmlDataset} receives.
 */
public interface KmlNetworkLinkMessageReceivedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void onKmlNetworkLinkMessageReceived(KmlNetworkLinkMessageReceivedEvent event);
}
