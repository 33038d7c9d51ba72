/*
 * Adapts a native task to ListenableFuture. Completion arrives through the task's callback or the
 * check in the constructor, and it marks the future done once, releases the latch used by timed
 * waits, runs the optional internal listener and then the public done listeners. get() blocks
 * through the task, and getResult reads the outcome once under the lock and caches it, so repeated
 * or concurrent calls see the same value, error or cancellation. Subclasses supply only
 * convertElement.
 */
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreCompletedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreTaskStatus;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future over a native task. Subclasses turn the task's result element into the public result.
 *
 * @param <V> the result type
 */
public abstract class CoreTaskListenableFuture<V> implements ListenableFuture<V> {

  /**
   * Longest single latch wait in the timed get; the task's own done state is rechecked between
   * waits.
   */
  private static final long POLL_NANOS = TimeUnit.MILLISECONDS.toNanos(50);

  private final CoreTask mCoreTask;
  private final RunnableExecutionList mDoneRunners = new RunnableExecutionList();
  private final CountDownLatch mDoneLatch = new CountDownLatch(1);
  private Runnable mDoneListenerInternal;
  /**
   * Volatile so isDone can read it without the lock; it is written only inside onCompleted's
   * synchronized block.
   */
  private volatile boolean mDone;

  // The result is read from the task once and kept, so every get() sees the same outcome.
  private boolean mResultRead;
  private V mResult;
  private ArcGISRuntimeException mError;
  private boolean mCanceled;

  /**
   * The task holds its completion callback only weakly, so this field keeps it alive for as long
   * as the future is.
   */
  private final CoreCompletedCallbackListener mCompletedCallbackListener = this::onCompleted;

  public CoreTaskListenableFuture(CoreTask coreTask) {
    mCoreTask = coreTask;
    mCoreTask.setTaskCompletedCallback(mCompletedCallbackListener);
    // A task that finished before the callback was set may never call it.
    if (mCoreTask.isDone()) {
      // Running this here and again from the callback does no harm, because onCompleted returns
      // early once mDone is set.
      onCompleted();
    }
  }

  /**
   * Converts the result element of the completed task to the public result.
   *
   * @param coreElement the result element
   * @return the result
   */
  protected abstract V convertElement(CoreElement coreElement);

  /**
   * Sets a listener that runs on completion before the public done listeners. If the task is
   * already done, it runs at once.
   *
   * @param listener the internal listener
   */
  public void setDoneListenerInternal(Runnable listener) {
    boolean done;
    synchronized (this) {
      mDoneListenerInternal = listener;
      done = mDone;
    }
    // Runs outside the lock. If completion races with this call, exactly one of onCompleted and
    // this method sees the listener after mDone is true, so the listener runs once.
    if (done && listener != null) {
      listener.run();
    }
  }

  private void onCompleted() {
    Runnable internalListener;
    synchronized (this) {
      if (mDone) {
        return;
      }
      mDone = true;
      internalListener = mDoneListenerInternal;
    }
    // The latch is released before any listener runs, so a timed get waiting on it does not wait
    // for the listeners.
    mDoneLatch.countDown();
    if (internalListener != null) {
      internalListener.run();
    }
    mDoneRunners.execute();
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
  public boolean cancel(boolean mayInterruptIfRunning) {
    return mCoreTask.cancel();
  }

  @Override
  public boolean isCancelled() {
    return mCoreTask.isCanceled();
  }

  @Override
  public boolean isDone() {
    // Also asks the task directly, which covers the time before the completion callback has set
    // mDone.
    return mDone || mCoreTask.isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    CoreTaskStatus status = mCoreTask.waitNative();
    return getResult(status == CoreTaskStatus.CANCELED);
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    // The completion callback releases the latch; the task is also polled in case it never comes.
    while (!isDone()) {
      long remaining = deadline - System.nanoTime();
      if (remaining <= 0) {
        throw new TimeoutException();
      }
      // Example: a 120 ms timeout waits 50, 50, then 20 ms. A latch release ends the loop early,
      // and get() then reads the result.
      if (mDoneLatch.await(Math.min(remaining, POLL_NANOS), TimeUnit.NANOSECONDS)) {
        break;
      }
    }
    return get();
  }

  private synchronized V getResult(boolean canceled) throws ExecutionException {
    if (!mResultRead) {
      if (canceled || mCoreTask.isCanceled()) {
        mCanceled = true;
      } else {
        CoreError coreError = mCoreTask.getError();
        if (coreError != null) {
          mError = ArcGISRuntimeException.createFromInternal(coreError);
        } else {
          // If convertElement throws, mResultRead stays false and the next call reads the task
          // again.
          mResult = convertElement(mCoreTask.get());
        }
      }
      mResultRead = true;
    }
    // Cancellation takes precedence over an error, and an error over a result.
    if (mCanceled) {
      throw new CancellationException();
    }
    if (mError != null) {
      throw new ExecutionException(mError);
    }
    return mResult;
  }
}
