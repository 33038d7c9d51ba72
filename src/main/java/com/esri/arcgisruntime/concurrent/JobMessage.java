package com.esri.arcgisruntime.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreJobMessage;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Represents a log message that is part of a Job's execution.
 *
 * @deprecated use {@link Job.Message} instead
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public class JobMessage {

  /**
   * Unlike Job.Message, this class caches the converted timestamp. Everything else is read from
   * the core message on each call.
   */
  private final CoreJobMessage mCoreJobMessage;

  private Calendar mTimestamp;

  private JobMessage(CoreJobMessage coreJobMessage) {
    this.mCoreJobMessage = coreJobMessage;
  }

  /**
   * Gets the message string itself.
   *
   * @return message string
   */
  public String getMessage() {
    return mCoreJobMessage.getMessage();
  }

  /**
   * Gets the severity level of the log message
   *
   * @return message severity level
   * @see com.esri.arcgisruntime.concurrent.Job.MessageSeverity
   */
  public Job.MessageSeverity getSeverity() {
    // Not cached; converted from the core message every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getSeverity());
  }

  /**
   * Gets the source of the log message.
   *
   * @return message source
   * @see com.esri.arcgisruntime.concurrent.Job.MessageSource
   */
  public Job.MessageSource getSource() {
    return CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getSource());
  }

  /**
   * Gets the timestamp (date/time) of the message.
   *
   * @return message timestamp
   */
  public Calendar getTimestamp() {
    if (mTimestamp == null) {
      // Converted once. The same Calendar instance is returned afterwards, so changes a caller
      // makes to it are seen by later callers.
      mTimestamp = CoreTypeConverterUtil.convertToPublic(mCoreJobMessage.getTimestamp());
    }

    return mTimestamp;
  }

  /**
   * Gets the internal representation of this message.
   *
   * @return internal representation
   */
  public CoreJobMessage getInternal() {
    return mCoreJobMessage;
  }

  /**
   * Creates an instance of this object from an internal representation
   *
   * @param coreJobMessage the internal representation
   * @return an instance of this class
   */
  public static JobMessage createFromInternal(CoreJobMessage coreJobMessage) {
    // Null in gives null out, matching Job.Message.createFromInternal.
    return coreJobMessage == null ? null : new JobMessage(coreJobMessage);
  }

}
