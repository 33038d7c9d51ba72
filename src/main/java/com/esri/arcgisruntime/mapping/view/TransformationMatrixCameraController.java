package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreOriginCameraChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
import com.esri.arcgisruntime.internal.jni.CoreTranslationFactorChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * TransformationMatrixCameraController provides a transformation matrix to determine the Scene camera.
 *
 * <p>The TransformationMatrixCameraController computes the camera that views the Scene by transforming an
 * origin camera using a transformation matrix.
 *
 * <p>The controller also holds a translation factor and a clipping distance, and notifies listeners when the origin
 * camera or the translation factor changes.
 */

public final class TransformationMatrixCameraController extends CameraController {

  /**
   * Runs the null check before any core object is built, since the constructor has to call
   * this(...) as its first statement.
   */
  private static CoreTransformationMatrixCameraController createCoreTransformationMatrixCameraController(
      Camera originCamera) {
    Check.throwIfNull(originCamera, "originCamera");
    return new CoreTransformationMatrixCameraController(originCamera.getInternal());
  }

  private CoreTransformationMatrixCameraController mCoreTransformationMatrixCameraController;
  /**
   * Copy-on-write lists let listeners be added or removed while a callback is iterating, without a
   * ConcurrentModificationException; each loop sees a snapshot.
   */
  private final List<ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent>> mOriginCameraChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent>> mTranslationFactorChangedRunners = new CopyOnWriteArrayList<>();
  /**
   * Kept in a field so one callback instance is registered with the core controller and stays
   * reachable as long as this controller does.
   */
  private final CoreOriginCameraChangedCallbackListener mCoreOriginCameraChangedCallbackListener =
    () -> {
      // No event is allocated when nobody listens; otherwise one event object is shared by all
      // listeners.
      if (!mOriginCameraChangedRunners.isEmpty()) {
        final OriginCameraChangedEvent event = new OriginCameraChangedEvent(TransformationMatrixCameraController.this);
        for (final ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent> runner : mOriginCameraChangedRunners) {
          runner.run(event);
        }
      }
    };
  private final CoreTranslationFactorChangedCallbackListener mCoreTranslationFactorChangedCallbackListener =
    () -> {
      if (!mTranslationFactorChangedRunners.isEmpty()) {
        final TranslationFactorChangedEvent event = new TranslationFactorChangedEvent(TransformationMatrixCameraController.this);
        for (final ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent> runner : mTranslationFactorChangedRunners) {
          runner.run(event);
        }
      }
    };

  /**
   * Creates a new TransformationMatrixCameraController with a default Camera.
   */
  public TransformationMatrixCameraController() {
    this(new CoreTransformationMatrixCameraController());
  }

  /**
   * Constructs a TransformationMatrixCameraController with the given Camera.
   *
   * @param originCamera the origin camera
   * @throws NullPointerException if {@code originCamera} is {@code null}
   */
  public TransformationMatrixCameraController(Camera originCamera) {
    this(createCoreTransformationMatrixCameraController(originCamera));
  }

  /**
   * Every wrapper registers its own callbacks on the core object it is given, including wrappers
   * made by createFromInternal.
   */
  private TransformationMatrixCameraController(
      CoreTransformationMatrixCameraController coreTransformationMatrixCameraController) {
    super(coreTransformationMatrixCameraController);
    // Assigned after super, which Java requires to run first, and before the callbacks are
    // registered on it.
    mCoreTransformationMatrixCameraController = coreTransformationMatrixCameraController;

    mCoreTransformationMatrixCameraController
        .setOriginCameraChangedCallback(mCoreOriginCameraChangedCallbackListener);

    mCoreTransformationMatrixCameraController
        .setTranslationFactorChangedCallback(mCoreTranslationFactorChangedCallbackListener);
  }

  /**
   * Gets the origin camera.
   *
   * @return the origin camera
   */
  public Camera getOriginCamera() {
    // Converts the core camera on each call.
    return CoreTypeConverterUtil.convertToPublic(mCoreTransformationMatrixCameraController.getOriginCamera());
  }

  /**
   * Sets the origin camera.
   *
   * @param originCamera the origin camera
   * @throws NullPointerException if {@code originCamera} is {@code null}
   */
  public void setOriginCamera(Camera originCamera) {
    Check.throwIfNull(originCamera, "originCamera");
    mCoreTransformationMatrixCameraController.setOriginCamera(originCamera.getInternal());
  }

  /**
   * Gets the TransformationMatrix.
   *
   * @return the TransformationMatrix applied to the origin camera
   */
  public TransformationMatrix getTransformationMatrix() {
    // Each call wraps the core matrix in a new TransformationMatrix.
    return TransformationMatrix.createFromInternal(mCoreTransformationMatrixCameraController
        .getTransformationMatrix());
  }

  /**
   * Sets the TransformationMatrix.
   *
   * @param transformationMatrix the TransformationMatrix applied to the origin camera
   * @throws NullPointerException if {@code transformationMatrix} is {@code null}
   */
  public void setTransformationMatrix(TransformationMatrix transformationMatrix) {
    Check.throwIfNull(transformationMatrix, "transformationMatrix");
    mCoreTransformationMatrixCameraController.setTransformationMatrix(transformationMatrix.getInternal());
  }

  /**
   * Gets the TranslationFactor, which describes how the translation component scales.
   *
   * @return the translational component's scaling factor
   * @see #setTranslationFactor(double)
   */
  public double getTranslationFactor() {
    return mCoreTransformationMatrixCameraController.getTranslationFactor();
  }

  /**
   * Sets the TranslationFactor.
   *
   * @param translationFactor the translational component's scaling factor
   */
  public void setTranslationFactor(double translationFactor) {
    // Listeners are not called here. They are reached only through the translation factor callback
    // registered in the constructor.
    mCoreTransformationMatrixCameraController.setTranslationFactor(translationFactor);
  }

  /**
   * Gets the ClippingDistance, the distance from the camera before clipping occurs.
   *
   * @return the clipping distance
   */
  public double getClippingDistance() {
    return mCoreTransformationMatrixCameraController.getClippingDistance();
  }

  /**
   * Sets the ClippingDistance.
   *
   * @param clippingDistance the distance from the camera before clipping occurs
   */
  public void setClippingDistance(double clippingDistance) {
    mCoreTransformationMatrixCameraController.setClippingDistance(clippingDistance);
  }

  /**
   * Adds a listener to be notified when the origin camera for this TransformationMatrixCameraController has changed.
   *
   * @param listener the listener to add
   * @throws NullPointerException if {@code listener} is {@code null}
   */
  public void addOriginCameraChangedListener(final OriginCameraChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // A new runner is appended on every call with no duplicate check, so adding the same listener
    // twice makes it run twice per event.
    mOriginCameraChangedRunners.add(new ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent>(listener) {

      @Override
      protected void onRun(OriginCameraChangedEvent event) {
        listener.originCameraChanged(event);
      }
    });
  }

  /**
   * Removes the specified OriginCameraChangedListener
   *
   * @param listener the listener to remove
   * @return {@code true} if the listener was removed
   */
  public boolean removeOriginCameraChangedListener(final OriginCameraChangedListener listener) {
    return ListenerRunner.removeListener(mOriginCameraChangedRunners, listener);
  }

  /**
   * Adds a listener to be notified when the translation factor for this TransformationMatrixCameraController has
   * changed.
   *
   * @param listener the listener to add
   * @throws NullPointerException if {@code listener} is {@code null}
   */
  public void addTranslationFactorChangedListener(final TranslationFactorChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mTranslationFactorChangedRunners
        .add(new ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent>(listener) {

          @Override
          protected void onRun(TranslationFactorChangedEvent event) {
            listener.translationFactorChanged(event);
          }
        });
  }

  /**
   * Removes the specified TranslationFactorChangedListener
   *
   * @param listener the listener to remove
   * @return {@code true} if the listener was removed
   */
  public boolean removeTranslationFactorChangedListener(final TranslationFactorChangedListener listener) {
    return ListenerRunner.removeListener(mTranslationFactorChangedRunners, listener);
  }

  @Override
  public CoreTransformationMatrixCameraController getInternal() {
    return mCoreTransformationMatrixCameraController;
  }

  /**
   * A null core object gives null rather than an exception.
   */
  public static TransformationMatrixCameraController createFromInternal(
      CoreTransformationMatrixCameraController coreTransformationMatrixCameraController) {
    return (coreTransformationMatrixCameraController != null)
        ? new TransformationMatrixCameraController(coreTransformationMatrixCameraController) : null;
  }
}
