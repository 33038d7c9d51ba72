package com.esri.arcgisruntime.arcade;

/**
 * Listener notified when an evaluated expression writes a message to the console.
 *
 * @see com.esri.arcgisruntime.ArcGISRuntimeEnvironment#addArcadeConsoleMessageListener(ArcadeConsoleMessageListener)
 */
public interface ArcadeConsoleMessageListener {

  /**
   * Called when an evaluated expression writes a console message.
   *
   * @param arcadeConsoleMessageEvent the event holding the message and its context
   */
  void onArcadeConsoleMessage(ArcadeConsoleMessageEvent arcadeConsoleMessageEvent);
}
