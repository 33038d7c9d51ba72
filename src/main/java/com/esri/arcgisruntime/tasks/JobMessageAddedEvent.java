package com.esri.arcgisruntime.tasks;

import com.esri.arcgisruntime.concurrent.Job;

import java.util.EventObject;

/**
 * An event that is emitted to a listener when a message is
 * added to a Job object.
 */
public final class JobMessageAddedEvent extends EventObject {

  private static final long serialVersionUID = 2L;

  /**
   * A typed copy of the source lets `getSource()` return `Job` without a cast.
   */
  private final Job mSource;
  private final Job.Message mMessage;

  /**
   * Creates an event notifying listeners that a message was added to a job.
   *
   * @param source job object that posted the event.
   * @param message the message posted by the event.
   */
  public JobMessageAddedEvent(Job source, Job.Message message) {
    // `EventObject` throws `IllegalArgumentException` for a null source, so an event cannot be
    // created without a job.
    super(source);
    mSource = source;
    mMessage = message;
  }

  /**
   * Returns the object on which the event occurred.
   *
   * @return the object on which the event occurred
   */
  @Override
  public Job getSource() {
    return mSource;
  }

  /**
   * Returns the message added to the job object
   *
   * @return the message object
   */
  public Job.Message getMessage() {
    return mMessage;
  }

}
