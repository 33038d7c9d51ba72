package com.esri.arcgisruntime.tasks;

/**
 * Listener notified when a message is added to a job.
 *
 * @see com.esri.arcgisruntime.concurrent.Job#addJobMessageAddedListener(JobMessageAddedListener)
 */
public interface JobMessageAddedListener {

  /**
   * Called when a message is added to a job.
   *
   * @param jobMessageAddedEvent the event holding the job and the message
   */
  void onJobMessageAdded(JobMessageAddedEvent jobMessageAddedEvent);
}
