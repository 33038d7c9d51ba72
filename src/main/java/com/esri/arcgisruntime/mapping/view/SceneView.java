package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CorePulseThread;
import com.esri.arcgisruntime.internal.jni.CoreSceneView;
import com.esri.arcgisruntime.internal.mapping.view.SceneViewImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.symbology.ColorUtil;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javafx.animation.AnimationTimer;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.geometry.Point2D;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.RotateEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.input.ZoomEvent;
import javafx.scene.paint.Color;

/**
 * A view for displaying and interacting with a 3D scene.
 */
public final class SceneView extends GeoView implements SceneViewNavigation {
  /**
   * SceneViewImpl is built with this view, so it cannot exist before super() returns. Every lazily
   * created property below falls back to this object until that property exists.
   */
  private final SceneViewImpl mSceneViewImpl;

  private ObjectProperty<Color> mAmbientLightColorProperty;
  private ObjectProperty<AtmosphereEffect> mAtmosphereEffectProperty;
  private ObjectProperty<Calendar> mSunTimeProperty;
  private ObjectProperty<LightingMode> mSunLightingProperty;
  private ObjectProperty<SpaceEffect> mSpaceEffectProperty;
  private ObjectProperty<ArcGISScene> mSceneProperty;
  private ReadOnlyDoubleWrapper mFieldOfViewProperty;
  private ReadOnlyDoubleWrapper mFieldOfViewDistortionRatioProperty;

  /**
   * Creates a new instance of the SceneView class.
   */
  public SceneView() {
    // The core view is created in a static helper because an argument expression for this(...)
    // cannot refer to the instance being built.
    this(create());
  }

  /**
   * Creates a new instance of the core SceneView to give to the constructor.
   *
   * @return a new instance of the core SceneView
   */
  private static CoreSceneView create() {
    return new CoreSceneView(0, 0, 1.0f, CorePulseThread.USERDEFINED);
  }

  /**
   * Creates a new instance of the SceneView class given a core SceneView which has already been created.
   *
   * @param coreSceneView the already created core sceneview
   */
  private SceneView(CoreSceneView coreSceneView) {
    // The same core view is handed to both the base class and SceneViewImpl, so they share one
    // native view.
    super(coreSceneView);
    mSceneViewImpl = new SceneViewImpl(this, coreSceneView);
    // The base class is given the SceneView-specific impl, and shared members such as the spatial
    // reference property are read through it.
    mGeoViewImpl = mSceneViewImpl;
    mCallout = new Callout(this);
    // JavaFX delivers key events only to the focused node, so without this keyboard navigation in
    // DefaultInteractionListener would never fire.
    setFocusTraversable(true);

    // Touch rotation is switched on for every new SceneView.
    enableTouchRotateProperty().set(true);

    setInteractionListener(new DefaultInteractionListener(this));
  }

  /**
   * Property holding the scene displayed by this view.
   */
  public ObjectProperty<ArcGISScene> arcGISSceneProperty() {
    if (mSceneProperty == null) {
      // The property is seeded from the impl's current scene. Each later change is pushed to the
      // impl in invalidated().
      mSceneProperty = new SimpleObjectProperty<ArcGISScene>(mSceneViewImpl.getScene()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          mSceneViewImpl.setScene(get());
        }
      };
    }
    return mSceneProperty;
  }

  /**
   * Sets the scene displayed by this view.
   *
   * @param scene the scene
   */
  public void setArcGISScene(ArcGISScene scene) {
    // Once the property exists, writes go through it so its listeners fire and invalidated()
    // forwards the value. Writing to the impl directly would leave the property holding the old
    // scene.
    if (mSceneProperty == null) {
      mSceneViewImpl.setScene(scene);
    } else {
      mSceneProperty.set(scene);
    }
  }

  /**
   * Returns the scene displayed by this view.
   *
   * @return the scene
   */
  public ArcGISScene getArcGISScene() {
    // Reads follow the same rule as writes: once the property exists, the property is the source
    // of the value.
    return mSceneProperty == null ? mSceneViewImpl.getScene() : mSceneProperty.get();
  }

  /**
   * Returns the divergence of the SceneView's view frustum.
   */
  public ReadOnlyDoubleProperty fieldOfViewProperty() {
    if (mFieldOfViewProperty == null) {
      // The wrapper takes the impl's value once, at creation. After that getFieldOfView reads the
      // wrapper, not the impl.
      mFieldOfViewProperty = new ReadOnlyDoubleWrapper(mSceneViewImpl.getFieldOfView());
    }
    return mFieldOfViewProperty.getReadOnlyProperty();
  }

  /**
   * Returns the divergence of the SceneView's view frustum.
   *
   * @return The divergence of the view frustum in units of degrees.
   */
  public double getFieldOfView() {
    return mFieldOfViewProperty == null ? mSceneViewImpl.getFieldOfView() : mFieldOfViewProperty.get();
  }

  /**
   * Returns the distortion ratio of the view frustum.
   */
  public ReadOnlyDoubleProperty fieldOfViewDistortionRatioProperty() {
    if (mFieldOfViewDistortionRatioProperty == null) {
      mFieldOfViewDistortionRatioProperty = new ReadOnlyDoubleWrapper(mSceneViewImpl.getFieldOfViewDistortionRatio());
    }
    return mFieldOfViewDistortionRatioProperty.getReadOnlyProperty();
  }

  /**
   * Returns the distortion ratio of the view frustum.
   */
  public double getFieldOfViewDistortionRatio() {
    return mFieldOfViewDistortionRatioProperty == null
        ? mSceneViewImpl.getFieldOfViewDistortionRatio() : mFieldOfViewDistortionRatioProperty.get();
  }

  /**
   * Sets the camera's location and rotation.
   * 
   * @param camera the camera
   */
  @Override
  public void setViewpointCamera(Camera camera) {
    mSceneViewImpl.setViewpointCamera(camera);
  }

  /**
   * Asynchronously sets the camera's location and rotation.
   * 
   * @param camera the camera
   * @return a future with a boolean result
   */
  public ListenableFuture<Boolean> setViewpointCameraAsync(Camera camera) {
    return mSceneViewImpl.setViewpointCameraAsync(camera);
  }

  /**
   * Asynchronously sets the camera's location and rotation.
   * 
   * @param camera the camera
   * @param duration the duration of the operation in seconds
   * @return a future with a boolean result
   */
  public ListenableFuture<Boolean> setViewpointCameraAsync(Camera camera, float duration) {
    return mSceneViewImpl.setViewpointCameraAsync(camera, duration);
  }

  /**
   * Returns the Camera describing the current viewpoint of the SceneView.
   *
   * @return A Camera
   */
  @Override
  public Camera getCurrentViewpointCamera() {
    return mSceneViewImpl.getCurrentViewpointCamera();
  }

  /**
   * Returns the spatial reference for this scene. 
   *
   * @return a spatial reference
   */
  @Override
  public SpatialReference getSpatialReference() {
    // This prefers the base class's spatial reference property once it has been created.
    return mGeoViewImpl.mSpatialReferencePropertyImpl == null ? mSceneViewImpl.getSpatialReference() :
        mGeoViewImpl.mSpatialReferencePropertyImpl.getReadOnlyProperty().get();
  }

  /**
   * Property holding the global ambient light color of the scene.
   */
  public ObjectProperty<Color> ambientLightColorProperty() {
    if (mAmbientLightColorProperty == null) {
      // The property is given the impl setter, so setting it reaches the native view. Until it is
      // created, the plain setter calls the impl directly.
      mAmbientLightColorProperty = new NonNullableObjectProperty<>(
          mSceneViewImpl.getAmbientLightColor(), "ambientLightColor", mSceneViewImpl::setAmbientLightColor);
    }
    return mAmbientLightColorProperty;
  }

  /**
   * Returns the global ambient light color of the scene.
   */
  public Color getAmbientLightColor() {
    return mAmbientLightColorProperty == null ? mSceneViewImpl.getAmbientLightColor() :
        mAmbientLightColorProperty.get();
  }

  /**
   * Sets the global ambient light color of the scene.
   *
   * @param color a new color
   */
  public void setAmbientLightColor(Color color) {
    if (mAmbientLightColorProperty == null) {
      mSceneViewImpl.setAmbientLightColor(color);
    } else {
      mAmbientLightColorProperty.set(color);
    }
  }

  /**
   * Sets the global ambient light color of the scene from an ARGB integer.
   *
   * @param lightColor the ambient light color
   *
   * @deprecated 200.0.0 Use {@link #setAmbientLightColor(Color)}
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setAmbientLightColor(int lightColor) {
    // The int is read as ARGB, alpha in the top byte, then converted to a JavaFX Color.
    setAmbientLightColor(ColorUtil.argbToColor(lightColor));
  }

  /**
   * Property holding the overall atmosphere effect for the scene.
   *
   * @return the atmosphere effect property
   */
  public ObjectProperty<AtmosphereEffect> atmosphereEffectProperty() {
    if (mAtmosphereEffectProperty == null) {
      mAtmosphereEffectProperty = new NonNullableObjectProperty<>(
        mSceneViewImpl.getAtmosphereEffect(), "atmosphereEffect", mSceneViewImpl::setAtmosphereEffect);
    }
    return mAtmosphereEffectProperty;
  }

  /**
   * Sets the overall atmosphere effect for the scene.
   *
   * @param atmosphereEffect the new atmosphere effect
   */
  public void setAtmosphereEffect(AtmosphereEffect atmosphereEffect) {
    if (mAtmosphereEffectProperty == null) {
      mSceneViewImpl.setAtmosphereEffect(atmosphereEffect);
    } else {
      mAtmosphereEffectProperty.set(atmosphereEffect);
    }
  }

  /**
   * Gets the overall atmosphere effect for the scene.
   *
   * @return the atmosphere effect
   */
  public AtmosphereEffect getAtmosphereEffect() {
    return mAtmosphereEffectProperty == null
        ? mSceneViewImpl.getAtmosphereEffect()
        : mAtmosphereEffectProperty.get();
  }

  /**
   * The date and time of the view to determine sun position.
   */
  public ObjectProperty<Calendar> sunTimeProperty() {
    if (mSunTimeProperty == null) {
      mSunTimeProperty = new NonNullableObjectProperty<>(
          mSceneViewImpl.getSunTime(), "sunTime", mSceneViewImpl::setSunTime);
    }
    return mSunTimeProperty;
  }

  /**
   * Sets the date and time of the view to determine sun position.
   *
   * @param sunTime a Calendar time
   */
  public void setSunTime(Calendar sunTime) {
    if (mSunTimeProperty == null) {
      mSceneViewImpl.setSunTime(sunTime);
    } else {
      mSunTimeProperty.set(sunTime);
    }
  }

  /**
   * Returns the date and time of the view to determine sun position.
   */
  public Calendar getSunTime() {
    return mSunTimeProperty == null ? mSceneViewImpl.getSunTime() : mSunTimeProperty.get();
  }

  /**
   * Controls sun lighting mode.
   */
  public ObjectProperty<LightingMode> sunLightingProperty() {
    if (mSunLightingProperty == null) {
      mSunLightingProperty = new NonNullableObjectProperty<>(mSceneViewImpl.getSunLighting(),
          "sunLighting", mSceneViewImpl::setSunLighting);
    }
    return mSunLightingProperty;
  }

  /**
   * Sets the sun lighting mode.
   *
   * @param lightingMode the mode
   * @see #getSunLighting()
   */
  public void setSunLighting(LightingMode lightingMode) {
    if (mSunLightingProperty == null) {
      mSceneViewImpl.setSunLighting(lightingMode);
    } else {
      mSunLightingProperty.set(lightingMode);
    }
  }

  /**
   * Returns the sun lighting mode.
   */
  public LightingMode getSunLighting() {
    return mSunLightingProperty == null ? mSceneViewImpl.getSunLighting() : mSunLightingProperty.get();
  }

  @Override
  public LocationToScreenResult locationToScreen(Point location) {
    // The local X and Y of this node are supplied to the result as method references rather than
    // as values.
    return LocationToScreenResult.createFromInternal(
        mSceneViewImpl.coreLocationToScreen(location), this::getLocalX, this::getLocalY);
  }

  @Override
  public Point screenToBaseSurface(Point2D screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    // The null check runs before getAdjustedScreenPoint, so a null point fails here instead of
    // inside the adjustment.
    return mSceneViewImpl.screenToBaseSurface(getAdjustedScreenPoint(screenPoint));
  }

  /**
   * Asynchronously converts a point in screen coordinates to a location in the scene.
   * The input point is provided in the local space of the view.
   *
   * @param screenPoint A Point2D in Screen Coordinates. 
   * @return A future with the location in the scene.
   */
  public ListenableFuture<Point> screenToLocationAsync(Point2D screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mSceneViewImpl.screenToLocationAsync(getAdjustedScreenPoint(screenPoint));
  }

  /**
   * Sets the camera controller of this view.
   *
   * @param cameraController the camera controller
   */
  public void setCameraController(CameraController cameraController) {
    mSceneViewImpl.setCameraController(cameraController);
  }

  /**
   * Returns the camera controller of this view.
   *
   * @return the camera controller
   */
  public CameraController getCameraController() {
    return mSceneViewImpl.getCameraController();
  }

  /**
   * Get analysis overlays.
   *
   * @return a listenable list of analysis overlays
   */
  public ListenableList<AnalysisOverlay> getAnalysisOverlays() {
    return mSceneViewImpl.getAnalysisOverlays();
  }

  /**
   * Property holding overall space effect for the scene.
   */
  public ObjectProperty<SpaceEffect> spaceEffectProperty() {
    if (mSpaceEffectProperty == null) {
      mSpaceEffectProperty = new NonNullableObjectProperty<>(
          mSceneViewImpl.getSpaceEffect(), "spaceEffect", mSceneViewImpl::setSpaceEffect);
    }
    return mSpaceEffectProperty;
  }

  /**
   * Sets overall space effect for the scene.
   *
   * @param spaceEffect the new space effect mode
   */
  public void setSpaceEffect(SpaceEffect spaceEffect) {
    if (mSpaceEffectProperty == null) {
      mSceneViewImpl.setSpaceEffect(spaceEffect);
    } else {
      mSpaceEffectProperty.set(spaceEffect);
    }
  }

  /**
   * Gets overall space effect for the scene.
   *
   * @return the space effect mode
   */
  public SpaceEffect getSpaceEffect() {
    return mSpaceEffectProperty == null ? mSceneViewImpl.getSpaceEffect() : mSpaceEffectProperty.get();
  }

  /**
   * Returns the image overlays of this view.
   *
   * @return list of image overlay objects
   */
  public List<ImageOverlay> getImageOverlays() {
    return mSceneViewImpl.getImageOverlays();
  }

  public SceneViewImpl getImpl() {
    return mSceneViewImpl;
  }

  /**
   * @hidden
   * The default interaction handler for the SceneView.
   * This provides a default implementation for many navigation gestures.
   */
  public static class DefaultInteractionListener implements InteractionListener {
    /**
     * Interaction state here is per listener instance. Only one navigation key is tracked at a
     * time, in mCurrentKey.
     */
    private final SceneView mSceneView;

    protected double[] mLastDragPoint = null;
    protected boolean mPanning = false;
    private static final float ANIMATION_DURATION = 0.25f;
    private final AtomicReference<KeyCode> mCurrentKey = new AtomicReference<>();
    private final ChangeListener<Boolean> mFocusListener;
    boolean mStartedGesture = false;

    /**
     * Only these keys are handled. Any other key passes through untouched.
     */
    private static final List<KeyCode> VALID_KEY_CODES = List.of(KeyCode.LEFT, KeyCode.RIGHT, KeyCode.UP, KeyCode.DOWN,
         KeyCode.A, KeyCode.D,
         KeyCode.EQUALS, KeyCode.ADD,
         KeyCode.MINUS, KeyCode.SUBTRACT,
         KeyCode.N, KeyCode.P,
         KeyCode.W, KeyCode.S, KeyCode.U, KeyCode.J
    );

    /**
     * Applies a continuous navigation change on each frame while a navigation key is held down.
     */
    AnimationTimer mContinuousKeyAnimator = new AnimationTimer() {
      // how far to pan with each frame
      private static final int PAN_DISTANCE = 20;
      // how many degrees to rotate with each frame
      private static final double DEGREES_CHANGE = 1.0;
      // the factor by which to move up / down with each frame
      private static final double ELEVATION_FACTOR = 1.1;

      @Override
      public void handle(long now) {
        // The key can be cleared from a listener between frames, so a null key simply skips the
        // frame.
        if (mCurrentKey.get() == null) {
          return;
        }
        switch(mCurrentKey.get()) {
          case LEFT:
            // This runs once per animation frame while the key is held, so a longer hold gives a
            // larger move. LEFT and UP pass positive offsets, RIGHT and DOWN negative ones.
            mSceneView.getImpl().interactionUpdatePanOrigin(PAN_DISTANCE, 0);
            break;
          case RIGHT:
            mSceneView.getImpl().interactionUpdatePanOrigin(-PAN_DISTANCE, 0);
            break;
          case UP:
            mSceneView.getImpl().interactionUpdatePanOrigin(0, PAN_DISTANCE);
            break;
          case DOWN:
            mSceneView.getImpl().interactionUpdatePanOrigin(0, -PAN_DISTANCE);
            break;
          case A:
            handleKeyboardRotate(-DEGREES_CHANGE);
            break;
          case D:
            handleKeyboardRotate(DEGREES_CHANGE);
            break;
          case W:
            handleKeyboardPitch(DEGREES_CHANGE);
            break;
          case S:
            handleKeyboardPitch(-DEGREES_CHANGE);
            break;
          case U:
            // U multiplies the camera z by 1.1 and J divides it by 1.1 on every frame. For
            // example, z 1000 becomes 1100 after one U frame or about 909.1 after one J frame. A z
            // of 0 never changes.
            handleKeyboardElevate(ELEVATION_FACTOR);
            break;
          case J:
            handleKeyboardElevate(1 / ELEVATION_FACTOR);
            break;
          default:
            // Keys that are not continuous never start the timer, so this only stops a timer that
            // is running for a non-continuous key.
            stop();
            break;
        }
      }
    };

    protected DefaultInteractionListener(SceneView sceneView) {
      mSceneView = sceneView;

      // Toggling keyboard navigation drops the held key and stops the timer, so a key held across
      // the toggle does not keep moving the camera.
      sceneView.enableKeyboardNavigationProperty().addListener((observable, oldValue, newValue) -> {
        mCurrentKey.set(null);
        mContinuousKeyAnimator.stop();
      });

      // When focus is lost, the key release goes to another node and onKeyReleased never runs.
      // This listener ends the interaction so the timer does not run forever.
      mFocusListener = (observable, oldValue, newValue) -> {
        if (!newValue) {
          mSceneView.getImpl().setInteracting(false);
          mCurrentKey.set(null);
          mContinuousKeyAnimator.stop();
        }
      };

      // The listener is kept in a field so onRemoved can remove this exact instance.
      mSceneView.focusedProperty().addListener(mFocusListener);

      mSceneView.enableKeyboardNavigationProperty().addListener((observable, oldValue, newValue) -> {
            mCurrentKey.set(null);
            mContinuousKeyAnimator.stop();
      });

    }

    @Override
    public void onRemoved() {
      mSceneView.focusedProperty().removeListener(mFocusListener);
    }

    @Override
    public void onMousePressed(MouseEvent e) {
      InteractionListener.super.onMousePressed(e);
      mSceneView.getImpl().setInteracting(true);
      // The interaction origin is stored in adjusted view coordinates, the same space used by the
      // drag and zoom handlers.
      mSceneView.getImpl().setInteractionOrigin(new double[]{
        mSceneView.getAdjustedX(e.getX()),
        mSceneView.getAdjustedY(e.getY())
      });
      e.consume();
    }

    @Override
    public void onMouseReleased(MouseEvent e) {
      mSceneView.getImpl().setInteracting(false);
      // Clearing the last point makes the next drag start fresh instead of jumping from where the
      // previous drag ended. Clearing the gesture flag lets the next pinch or rotate capture a new
      // origin.
      mLastDragPoint = null;
      mStartedGesture = false;
      e.consume();
    }

    @Override
    public void onMouseDragged(MouseEvent e) {
      // Synthesized mouse events come from touch, so touch drags are gated by the touch pan
      // setting and real mouse drags by the mouse pan setting.
      if ((mSceneView.isEnableTouchPan() && e.isSynthesized()) || (mSceneView.isEnableMousePan() && !e.isSynthesized())) {
        mPanning = true;
        final double[] point = new double[]{ mSceneView.getAdjustedX(e.getX()), mSceneView.getAdjustedY(e.getY()) };

        // The first drag event only records a point. Movement starts with the second event.
        if (mLastDragPoint == null) {
          mLastDragPoint = point;
        } else {
          final double deltaX = point[0] - mLastDragPoint[0];
          final double deltaY = point[1] - mLastDragPoint[1];
          mLastDragPoint = new double[] { point[0], point[1] };

          if (e.isPrimaryButtonDown()) {
            mSceneView.getImpl().interactionUpdatePanOrigin(deltaX, deltaY);
          } else if (e.isSecondaryButtonDown()) {
            // A drag across the full width or height equals 360 degrees. For example, a 100 px
            // rightward drag in an 800 px wide view gives -45 degrees.
            mSceneView.getImpl().interactionUpdateRotateAroundOrigin(
                    -deltaX * (360d / mSceneView.getWidth()),
                    -deltaY * (360d / mSceneView.getHeight()));
          }
        }
      }
      e.consume();
    }

    @Override
    public void onScroll(ScrollEvent e) {
      // Direct scrolls come from touch screens. They return without being consumed.
      if (e.isDirect()) {
        return;
      }
      if (mSceneView.isEnableMouseZoom()) {
        final double deltaY = e.getDeltaY();
        final double x = mSceneView.getAdjustedX(e.getX());
        final double y = mSceneView.getAdjustedY(e.getY());

        // Each scroll event with a nonzero delta triggers one animated zoom step, whatever its
        // size. A delta of 0 does nothing.
        if (deltaY > 0) {
          mSceneView.getImpl().interactionZoomInAnimated(new double[] {
                  x, y
          });
        }
        if (deltaY < 0) {
          mSceneView.getImpl().interactionZoomOutAnimated(new double[] {
                  x, y
          });
        }

      }
      e.consume();
    }

    @Override
    public void onKeyPressed(KeyEvent e) {
      // consumeKeyEvent runs before the held-key check, so a valid key is still handled by it
      // while another key is held. The held-key check stops a second key from taking over.
      if(mSceneView.isEnableKeyboardNavigation() && consumeKeyEvent(e, VALID_KEY_CODES) && mCurrentKey.get() == null) {
        // Keyboard navigation is centered on the view's midpoint, converted to adjusted
        // coordinates.
        final double[] adjustedScreenPoint = new double[]{
          mSceneView.getAdjustedX(mSceneView.getWidth() / 2.0),
          mSceneView.getAdjustedY(mSceneView.getHeight() / 2.0)
        };

        // Zoom, N and P keys also occupy mCurrentKey until they are released. They act once per
        // press and block other keys while held.
        mCurrentKey.set(e.getCode());

        mSceneView.getImpl().setInteracting(true);
        mSceneView.getImpl().setInteractionOrigin(adjustedScreenPoint);
        switch (e.getCode()) {
          case LEFT:
          case RIGHT:
          case UP:
          case DOWN:
          case A:
          case D:
          case W:
          case S:
          case U:
          case J:
            mContinuousKeyAnimator.start();
            break;
          case EQUALS:
          case ADD:
            mSceneView.getImpl().interactionZoomInAnimated(adjustedScreenPoint);
            break;
          case MINUS:
          case SUBTRACT:
            mSceneView.getImpl().interactionZoomOutAnimated(adjustedScreenPoint);
            break;
          case N: {
            Camera camera = mSceneView.getImpl().getCurrentViewpointCamera();
            // N keeps the location, pitch and roll and sets the heading to 0, animated over
            // ANIMATION_DURATION seconds.
            camera = new Camera(camera.getLocation(), 0, camera.getPitch(), camera.getRoll());
            mSceneView.setViewpointAsync(new Viewpoint(camera.getLocation(), 1, camera), ANIMATION_DURATION);
            break;
          }
          case P: {
            Camera camera = mSceneView.getImpl().getCurrentViewpointCamera();
            // P keeps the location, heading and roll and sets the pitch to 0.
            camera = new Camera(camera.getLocation(), camera.getHeading(), 0, camera.getRoll());
            mSceneView.setViewpointAsync(new Viewpoint(camera.getLocation(), 1, camera), ANIMATION_DURATION);
            break;
          }
          default:
            break;
        }
      }
    }

    @Override
    public void onKeyReleased(KeyEvent e) {
      // Only releasing the key that started the interaction ends it. Releasing any other key is
      // ignored.
      if (mSceneView.isEnableKeyboardNavigation() && consumeKeyEvent(e, VALID_KEY_CODES) && e.getCode() == mCurrentKey.get()) {
          mSceneView.getImpl().setInteracting(false);
          mCurrentKey.set(null);
          mContinuousKeyAnimator.stop();
      }
    }

    @Override
    public void onZoom(ZoomEvent e) {
      if (mSceneView.isEnableTouchZoom()) {
        // The origin is captured only on the first pinch event. It stays fixed until a mouse
        // release clears mStartedGesture.
        if (!mStartedGesture) {
          mSceneView.getImpl().setInteractionOrigin(new double[]{
            mSceneView.getAdjustedX(e.getX()),
            mSceneView.getAdjustedY(e.getY())
          });
          mStartedGesture = true;
        }

        // JavaFX zoom factors are relative to the previous event, so each event applies only its
        // own increment.
        mSceneView.getImpl().interactionUpdateZoomToOrigin(e.getZoomFactor());
      }
      e.consume();
    }

    @Override
    public void onRotate(RotateEvent e) {
      if (mSceneView.isEnableTouchRotate()) {
        if (!mStartedGesture) {
          mSceneView.getImpl().setInteractionOrigin(new double[]{
            mSceneView.getAdjustedX(e.getX()),
            mSceneView.getAdjustedY(e.getY())
          });
          mStartedGesture = true;
        }

        // The per-event angle changes only the first rotation axis. The second axis is always 0.
        mSceneView.getImpl().interactionUpdateRotateAroundOrigin(e.getAngle(),0d);
      }
    }

    @Override
    public void onRotationStarted(RotateEvent event) {
      mSceneView.getImpl().setInteracting(true);
    }

    @Override
    public void onRotationFinished(RotateEvent event) {
      mSceneView.getImpl().setInteracting(false);
    }

    @Override
    public void onScrollStarted(ScrollEvent event) {
      mSceneView.getImpl().setInteracting(true);
    }

    @Override
    public void onScrollFinished(ScrollEvent event) {
      mSceneView.getImpl().setInteracting(false);
    }

    @Override
    public void onZoomStarted(ZoomEvent event) {
      mSceneView.getImpl().setInteracting(true);
    }

    @Override
    public void onZoomFinished(ZoomEvent event) {
      mSceneView.getImpl().setInteracting(false);
    }

    private void handleKeyboardRotate(double degreesChange) {
      Camera camera = mSceneView.getCurrentViewpointCamera();
      // The heading is passed as heading plus the change, with no wrapping applied here.
      camera = new Camera(camera.getLocation(), camera.getHeading() + degreesChange,  camera.getPitch(), camera.getRoll());
      mSceneView.setViewpointCamera(camera);
    }

    private void handleKeyboardPitch(double degreesChange) {
      Camera camera = mSceneView.getCurrentViewpointCamera();
      final double newPitch = camera.getPitch() + degreesChange;
      // A step that would leave the 0 to 180 range is skipped, not clamped. For example, at pitch
      // 0.5, S would give -0.5, so the pitch stays at 0.5.
      if (newPitch >= 0 && newPitch <= 180) {
        camera = new Camera(camera.getLocation(), camera.getHeading(),  newPitch, camera.getRoll());
        mSceneView.setViewpointCamera(camera);
      }
    }

    private void handleKeyboardElevate(double factor) {
      // multiply the elevation by the given factor
      Camera camera = mSceneView.getCurrentViewpointCamera();
      final Point location = camera.getLocation();
      // Only z changes. X, y and the spatial reference are kept from the current location.
      camera = camera.moveTo(new Point(location.getX(), location.getY(), location.getZ() * factor, location.getSpatialReference()));
      mSceneView.setViewpointCamera(camera);
    }

  }

}
