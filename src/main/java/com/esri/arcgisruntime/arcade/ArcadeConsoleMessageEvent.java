package com.esri.arcgisruntime.arcade;

/**
 * Contains information relating to the Arcade console message events.
 */
public final class ArcadeConsoleMessageEvent {

  private static final long serialVersionUID = 1;

  private ArcadeConsoleMessageContext mContext;
  private String mMessage;

  /**
   *
   * @param context the context
   * @param message the console message
   */
  public ArcadeConsoleMessageEvent(ArcadeConsoleMessageContext context, String message) {
    // References are stored as given. Null context or message is accepted and returned unchanged
    // by the getters.
    mContext = context;
    mMessage = message;
  }

  /**
   * Gets the context of the console message.
   *
   * @return the context
   */
  public ArcadeConsoleMessageContext getContext() {
    return mContext;
  }

  /**
   * Gets the console message.
   *
   * @return the message
   */
  public String getMessage() {
    return mMessage;
  }
}
