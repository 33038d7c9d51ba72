/*
 * Implements Loadable by delegating to a CoreLoadable and relaying its callbacks to Java listeners
 * and JavaFX properties. The constructor registers three callbacks on the core. The status
 * callback invalidates the status property and hands an event to every registered runner. The
 * done-loading callback runs the internal listener, invalidates both properties, then executes the
 * public done-loading runners. The properties are created lazily, so the getters read the core
 * directly until a property exists and read the property afterwards; retryLoadAsync clears cached
 * error state only after a failed load.
 */
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.RunnableExecutionList;
import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadable;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class LoadableImpl implements Loadable {

  private final Loadable mLoadable;
  private final CoreLoadable mCoreLoadable;
  private final RunnableExecutionList mDoneLoadingRunners = new RunnableExecutionList();
  /**
   * Volatile so that a value set by setDoneLoadingListenerInternal is seen by the done-loading
   * callback, whatever thread runs it.
   */
  private volatile Runnable mDoneLoadingListenerInternal;
  /**
   * Copy-on-write, so the status callback can iterate while listeners are added or removed without
   * a ConcurrentModificationException.
   */
  private final List<LoadStatusChangedListenerRunner> mLoadStatusChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * Cached error, used only while no error property exists; retryLoadAsync clears it after a
   * failure.
   */
  private ArcGISRuntimeException mLoadError;
  private ObjectPropertyThatCoreCanChangeImpl<LoadStatus> mLoadStatusPropertyImpl;
  private ObjectPropertyThatCoreCanChangeImpl<ArcGISRuntimeException> mLoadErrorPropertyImpl;

  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener;

  private final CoreLoadStatusChangedCallbackListener mCoreLoadStatusChangedCallbackListener =
      new CoreLoadStatusChangedCallbackListener() {
        @Override
        public void loadStatusChanged(CoreLoadStatus load_status) {
          // Invalidated only if a property was ever requested; the event itself is built from the
          // status passed in, not by reading the core again.
          if (mLoadStatusPropertyImpl != null) {
            mLoadStatusPropertyImpl.invalidate();
          }
          LoadStatus newLoadStatus = CoreTypeConverterUtil.convertToPublic(load_status);

          LoadStatusChangedEvent event = new LoadStatusChangedEvent(mLoadable, newLoadStatus);
          for (LoadStatusChangedListenerRunner runner : mLoadStatusChangedRunners) {
            runner.run(event);
          }
        }
      };

  private final CoreDoneLoadingCallbackListener mCoreDoneLoadingCallbackListener =
      new CoreDoneLoadingCallbackListener() {
        @Override
        public void doneLoading(CoreError load_error) {
          try {
            // The order is internal listener, then property invalidation, then public listeners,
            // so public listeners see any state the internal listener changed.
            if (mDoneLoadingListenerInternal != null) {
              mDoneLoadingListenerInternal.run();
            }
            if (mLoadStatusPropertyImpl != null) {
              mLoadStatusPropertyImpl.invalidate();
            }
            if (mLoadErrorPropertyImpl != null) {
              mLoadErrorPropertyImpl.invalidate();
            }
            mDoneLoadingRunners.execute();
          } finally {
            // The core error is released in finally even if a listener throws; error values are
            // read from the core through getLoadError, not from this argument.
            if (load_error != null) {
              load_error.dispose();
            }
          }
        }
      };

  public LoadableImpl(Loadable loadable, CoreLoadable coreLoadable, CoreRequestRequiredCallbackListener coreRequestRequiredCallbackListener) {
    if (coreLoadable == null) {
      throw new IllegalArgumentException("coreLoadable argument must not be null");
    }

    mLoadable = loadable;
    mCoreLoadable = coreLoadable;

    mCoreRequestRequiredCallbackListener = coreRequestRequiredCallbackListener;
    // The callbacks are registered before any listener can be added, so a status change fired
    // early reaches only the runners present at that moment.
    mCoreLoadable.setRequestRequiredCallback(mCoreRequestRequiredCallbackListener);
    mCoreLoadable.setLoadStatusChangedCallback(mCoreLoadStatusChangedCallbackListener);
    mCoreLoadable.setDoneLoadingCallback(mCoreDoneLoadingCallbackListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    // Created on the first request; from then on both core callbacks invalidate it.
    if (mLoadStatusPropertyImpl == null) {
      mLoadStatusPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<LoadStatus>(
          () -> CoreTypeConverterUtil.convertToPublic(mCoreLoadable.getLoadStatus()));
    }
    return mLoadStatusPropertyImpl.getReadOnlyProperty();
  }

  @Override
  public LoadStatus getLoadStatus() {
    // With no property yet, the core is read and converted on each call.
    if (mLoadStatusPropertyImpl == null) {
      return CoreTypeConverterUtil.convertToPublic(mCoreLoadable.getLoadStatus());
    } else {
      return mLoadStatusPropertyImpl.getReadOnlyProperty().get();
    }
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    if (mLoadErrorPropertyImpl == null) {
      mLoadErrorPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<ArcGISRuntimeException>(
          () -> ArcGISRuntimeException.createFromInternal(mCoreLoadable.getLoadError()));
    }
    return mLoadErrorPropertyImpl.getReadOnlyProperty();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    if (mLoadErrorPropertyImpl == null) {
      // The converted error is cached after the first read, but a null result is not cached, so
      // the core is asked again on the next call.
      if (mLoadError == null) {
        mLoadError = ArcGISRuntimeException.createFromInternal(mCoreLoadable.getLoadError());
      }
      return mLoadError;
    } else {
      return mLoadErrorPropertyImpl.getReadOnlyProperty().get();
    }
  }

  @Override
  public void loadAsync() {
    mCoreLoadable.load();
  }

  @Override
  public void retryLoadAsync() {
    // Any other status leaves the cached error and the runners untouched and only forwards the
    // retry to the core.
    if (mCoreLoadable.getLoadStatus() == CoreLoadStatus.FAILEDTOLOAD) {
      // Reset the load error and done loading runners so that they can be updated after retry
      mLoadError = null;
      mDoneLoadingRunners.reset();
    }

    mCoreLoadable.retryLoad();
  }

  @Override
  public void cancelLoad() {
    mCoreLoadable.cancelLoad();
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mDoneLoadingRunners.add(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mDoneLoadingRunners.remove(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    // A null listener is rejected here because its runner would otherwise call loadStatusChanged
    // on null when an event fires.
    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    mLoadStatusChangedRunners.add(new LoadStatusChangedListenerRunnerImpl(listener));
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    // Listeners are matched by identity, and only the first runner wrapping this listener is
    // removed, so a listener added twice needs two removals.
    if (listener == null) {
      return false;
    }

    boolean modified = false;
    for (LoadStatusChangedListenerRunner runner : mLoadStatusChangedRunners) {
      if (runner.getLoadStatusChangedListener() == listener) {
        modified = mLoadStatusChangedRunners.remove(runner);
        break;
      }
    }
    return modified;
  }

  public void setDoneLoadingListenerInternal(Runnable listener) {
    // Only one internal listener may be set at a time; passing null clears it, after which a new
    // one can be set.
    if (listener != null && mDoneLoadingListenerInternal != null) {
      throw new IllegalStateException("Internal done loading listener has already " + "been set");
    }

    mDoneLoadingListenerInternal = listener;
  }
}
