/*
 * Wraps a Callable in a FutureTask and hooks FutureTask's done() callback, which fires once after
 * a result, an exception or a cancellation is set, to run the listeners held in a
 * RunnableExecutionList; listeners added after that run at once.
 */
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A {@link FutureTask} that runs its done listeners when it completes, fails or is cancelled.
 *
 * @param <V> the result type
 */
public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {

  private final RunnableExecutionList mDoneRunners = new RunnableExecutionList();

  public ListenableFutureTask(Callable<V> callable) {
    super(callable);
  }

  @Override
  public void addDoneListener(Runnable listener) {
    mDoneRunners.add(listener);
  }

  @Override
  public boolean removeDoneListener(Runnable listener) {
    return mDoneRunners.remove(listener);
  }

  @Override
  protected void done() {
    mDoneRunners.execute();
  }
}
