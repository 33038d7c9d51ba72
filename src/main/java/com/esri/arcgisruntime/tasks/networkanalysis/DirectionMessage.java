package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreDirectionMessage;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;

/**
 * A message that is part of a route's directions.
 */
public final class DirectionMessage {

  /**
   * This holds only the core message. Text and type are read through on every call, with nothing
   * cached.
   */
  private final CoreDirectionMessage mCoreDirectionMessage;

  /**
   * A null core message yields null.
   */
  public static DirectionMessage createFromInternal(CoreDirectionMessage coreDirectionMessage) {
    return coreDirectionMessage != null ? new DirectionMessage(coreDirectionMessage) : null;
  }

  private DirectionMessage(CoreDirectionMessage coreDirectionMessage) {
    mCoreDirectionMessage = coreDirectionMessage;
  }

  /**
   * Gets the message content.
   *
   * @return the message content
   */
  public String getText() {
    return mCoreDirectionMessage.getText();
  }

  /**
   * Gets the message type.
   *
   * @return the message type
   */
  public DirectionMessageType getType() {
    // The type is mapped to DirectionMessageType by the converter on every call.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreDirectionMessage.getType());
  }

  public CoreDirectionMessage getInternal() {
    return mCoreDirectionMessage;
  }
}
