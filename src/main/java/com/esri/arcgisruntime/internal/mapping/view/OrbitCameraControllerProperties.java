/*
 * Bridges native orbit camera callbacks to Java listeners. The getters hand out three core
 * callbacks; when native code invokes one, it builds a single event naming the camera controller
 * and runs it through every ListenerRunner of that kind. The add and remove pairs wrap and unwrap
 * listeners per kind, and the three lists are independent, so a distance listener never hears
 * heading or pitch changes.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreCameraControllerHeadingChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDistanceChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CorePitchChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.CameraDistanceChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraDistanceChangedListener;
import com.esri.arcgisruntime.mapping.view.CameraHeadingOffsetChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraHeadingOffsetChangedListener;
import com.esri.arcgisruntime.mapping.view.CameraPitchOffsetChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraPitchOffsetChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * For internal use only. Holds the camera distance, heading offset and pitch offset listeners of an orbit camera
 * controller, and the core callbacks that notify them.
 *
 * @param <T> the type of the camera controller
 */
public final class OrbitCameraControllerProperties<T extends CameraController> {

  /**
   * Source object placed in every event this class creates.
   */
  private final T mCameraController;

  /**
   * Copy-on-write lists let a listener add or remove listeners during dispatch: the loop iterates
   * a snapshot, so the change applies from the next event and no ConcurrentModificationException
   * occurs.
   */
  private final List<ListenerRunner<CameraDistanceChangedListener<T>, CameraDistanceChangedEvent<T>>>
      mDistanceChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<CameraHeadingOffsetChangedListener<T>, CameraHeadingOffsetChangedEvent<T>>>
      mHeadingOffsetChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<CameraPitchOffsetChangedListener<T>, CameraPitchOffsetChangedEvent<T>>>
      mPitchOffsetChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * The core controller holds its callbacks only weakly, so they are kept here, strongly, for as long as the camera
   * controller holds this object.
   */
  private final CoreDistanceChangedCallbackListener mCoreDistanceChangedCallback = this::distanceChanged;
  /**
   * Method references built once at construction, so each getter returns the same instance on
   * every call.
   */
  private final CoreCameraControllerHeadingChangedCallbackListener mCoreHeadingOffsetChangedCallback =
      this::headingChanged;
  private final CorePitchChangedCallbackListener mCorePitchOffsetChangedCallback = this::pitchChanged;

  /**
   * Constructs the properties of the given camera controller.
   *
   * @param cameraController the camera controller that is the source of the events
   */
  public OrbitCameraControllerProperties(T cameraController) {
    mCameraController = cameraController;
  }

  /**
   * Calls on the returned object arrive in distanceChanged.
   */
  public CoreDistanceChangedCallbackListener getCoreDistanceChangedCallback() {
    return mCoreDistanceChangedCallback;
  }

  /**
   * Calls on the returned object arrive in headingChanged.
   */
  public CoreCameraControllerHeadingChangedCallbackListener getCoreHeadingOffsetChangedCallback() {
    return mCoreHeadingOffsetChangedCallback;
  }

  /**
   * Calls on the returned object arrive in pitchChanged.
   */
  public CorePitchChangedCallbackListener getCorePitchOffsetChangedCallback() {
    return mCorePitchOffsetChangedCallback;
  }

  public void addCameraDistanceChangedListener(CameraDistanceChangedListener<T> listener) {
    // The null check runs before a runner is created and added.
    Check.throwIfNull(listener, "listener");
    // Duplicates are not filtered: adding the same listener twice adds two runners, and it is then
    // called twice per event.
    mDistanceChangedRunners.add(
        new ListenerRunner<CameraDistanceChangedListener<T>, CameraDistanceChangedEvent<T>>(listener) {
          @Override
          protected void onRun(CameraDistanceChangedEvent<T> event) {
            // onRun forwards the event unchanged; whatever run does around this belongs to
            // ListenerRunner.
            listener.cameraDistanceChanged(event);
          }
        });
  }

  public boolean removeCameraDistanceChangedListener(CameraDistanceChangedListener<T> listener) {
    // Delegates to ListenerRunner.removeListener with this list; the boolean is whatever that
    // helper reports.
    return ListenerRunner.removeListener(mDistanceChangedRunners, listener);
  }

  public void addCameraHeadingOffsetChangedListener(CameraHeadingOffsetChangedListener<T> listener) {
    Check.throwIfNull(listener, "listener");
    mHeadingOffsetChangedRunners.add(
        new ListenerRunner<CameraHeadingOffsetChangedListener<T>, CameraHeadingOffsetChangedEvent<T>>(listener) {
          @Override
          protected void onRun(CameraHeadingOffsetChangedEvent<T> event) {
            listener.cameraHeadingOffsetChanged(event);
          }
        });
  }

  public boolean removeCameraHeadingOffsetChangedListener(CameraHeadingOffsetChangedListener<T> listener) {
    // Only the heading offset list is searched, so registrations of other kinds are untouched.
    return ListenerRunner.removeListener(mHeadingOffsetChangedRunners, listener);
  }

  public void addCameraPitchOffsetChangedListener(CameraPitchOffsetChangedListener<T> listener) {
    Check.throwIfNull(listener, "listener");
    mPitchOffsetChangedRunners.add(
        new ListenerRunner<CameraPitchOffsetChangedListener<T>, CameraPitchOffsetChangedEvent<T>>(listener) {
          @Override
          protected void onRun(CameraPitchOffsetChangedEvent<T> event) {
            listener.cameraPitchOffsetChanged(event);
          }
        });
  }

  public boolean removeCameraPitchOffsetChangedListener(CameraPitchOffsetChangedListener<T> listener) {
    return ListenerRunner.removeListener(mPitchOffsetChangedRunners, listener);
  }

  /**
   * Called by the core when the camera distance changed.
   */
  private void distanceChanged() {
    // The emptiness check skips creating an event when nobody listens.
    if (!mDistanceChangedRunners.isEmpty()) {
      // One event is built per callback and passed to every runner in turn.
      CameraDistanceChangedEvent<T> event = new CameraDistanceChangedEvent<>(mCameraController);
      for (ListenerRunner<CameraDistanceChangedListener<T>, CameraDistanceChangedEvent<T>> runner :
          mDistanceChangedRunners) {
        // Runners are called in the order their listeners were added.
        runner.run(event);
      }
    }
  }

  /**
   * Called by the core when the camera heading offset changed.
   */
  private void headingChanged() {
    if (!mHeadingOffsetChangedRunners.isEmpty()) {
      // Same pattern as distanceChanged: one event, runners in registration order.
      CameraHeadingOffsetChangedEvent<T> event = new CameraHeadingOffsetChangedEvent<>(mCameraController);
      for (ListenerRunner<CameraHeadingOffsetChangedListener<T>, CameraHeadingOffsetChangedEvent<T>> runner :
          mHeadingOffsetChangedRunners) {
        runner.run(event);
      }
    }
  }

  /**
   * Called by the core when the camera pitch offset changed.
   */
  private void pitchChanged() {
    if (!mPitchOffsetChangedRunners.isEmpty()) {
      CameraPitchOffsetChangedEvent<T> event = new CameraPitchOffsetChangedEvent<>(mCameraController);
      for (ListenerRunner<CameraPitchOffsetChangedListener<T>, CameraPitchOffsetChangedEvent<T>> runner :
          mPitchOffsetChangedRunners) {
        runner.run(event);
      }
    }
  }
}
