/*
 * Keeps pending listeners under this object's lock. execute() sets a one-way flag, takes a
 * snapshot and clears the list before running the snapshot, so each listener added before
 * execution runs exactly once. add, remove and execute share that lock, and reset reopens the list
 * for a later round.
 */
package com.esri.arcgisruntime.internal.concurrent;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of listeners that run once when {@link #execute()} is called. Each listener runs through
 * a {@link RunnableRunnerImpl}, so one added on the JavaFX application thread runs there. A listener
 * added after execute() runs at once on the adding thread, until {@link #reset()} is called.
 */
public final class RunnableExecutionList {

  private final List<RunnableRunner> mRunners = new ArrayList<>();

  private boolean mExecuted;

  /**
   * Adds a listener, or runs it at once if the list has already been executed.
   *
   * @param runnable the listener
   */
  public void add(Runnable runnable) {
    synchronized (this) {
      if (!mExecuted) {
        mRunners.add(new RunnableRunnerImpl(runnable));
        return;
      }
    }
    // Runs outside the lock, so a listener that adds or removes others cannot block on this list.
    runnable.run();
  }

  /**
   * Removes the first pending runner of the given listener, matched by identity.
   *
   * @param runnable the listener
   * @return true if a pending listener was removed
   */
  public synchronized boolean remove(Runnable runnable) {
    for (int i = 0; i < mRunners.size(); i++) {
      if (mRunners.get(i).getListener() == runnable) {
        mRunners.remove(i);
        return true;
      }
    }
    return false;
  }

  /**
   * Runs the pending listeners in the order they were added. Only the first call after
   * construction or {@link #reset()} runs them; each listener runs once.
   */
  public void execute() {
    List<RunnableRunner> runners;
    synchronized (this) {
      if (mExecuted) {
        return;
      }
      mExecuted = true;
      runners = new ArrayList<>(mRunners);
      mRunners.clear();
    }
    // Run outside the lock; a listener added meanwhile sees mExecuted set and runs at once in add.
    for (RunnableRunner runner : runners) {
      runner.run();
    }
  }

  /**
   * Makes listeners added from now on wait for the next {@link #execute()}.
   */
  public synchronized void reset() {
    // Listeners that already ran are not kept, so none of them runs twice.
    mExecuted = false;
  }
}
