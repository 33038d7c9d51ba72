package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.CalloutDefaultView;
import com.esri.arcgisruntime.internal.mapping.view.CalloutSkin;
import com.esri.arcgisruntime.internal.util.AnimationUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.Arrays;
import java.util.List;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.css.CssMetaData;
import javafx.css.SimpleStyleableBooleanProperty;
import javafx.css.SimpleStyleableIntegerProperty;
import javafx.css.SimpleStyleableObjectProperty;
import javafx.css.Styleable;
import javafx.css.StyleablePropertyFactory;
import javafx.css.StyleableStringProperty;
import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Point2D;
import javafx.scene.control.Control;
import javafx.scene.control.Skin;
import javafx.scene.image.Image;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.util.Duration;

/**
 * A class that describes content for and positions a marker along a location on a {@link GeoView}.
 */
public final class Callout extends Control {

  /**
   * LeaderPosition of the marker around a location on a {@link GeoView} i.e. top, right, bottom, left or any.
   */
  public enum LeaderPosition {
    TOP,
    RIGHT,
    BOTTOM,
    LEFT,
    ANY
  }

  /**
   * Each styleable property below is linked to an entry in Css. A stylesheet can override the
   * Default value it starts with until a setter or bind replaces it.
   */
  private final SimpleStyleableBooleanProperty mAutoAdjustWidth;
  private final SimpleStyleableObjectProperty<Paint> mBackgroundColor;
  private final SimpleStyleableObjectProperty<Color> mBorderColor;
  private final SimpleStyleableObjectProperty<Paint> mTitleColor;
  private final SimpleStyleableObjectProperty<Paint> mDetailColor;
  private final SimpleStyleableIntegerProperty mBorderWidth;
  private final SimpleStyleableIntegerProperty mMargin;
  private final SimpleStyleableIntegerProperty mCornerRadius;
  private final SimpleStyleableObjectProperty<LeaderPosition> mLeaderPosition;
  private final SimpleStyleableIntegerProperty mLeaderLength;
  private final SimpleStyleableIntegerProperty mLeaderWidth;

  private final ObjectProperty<Region> mCustomView;
  private final StringProperty mTitleProperty;
  private final StringProperty mDetailProperty;
  /**
   * Written by setImage and also by mImageUri whenever the CSS image-uri value changes. Whichever
   * runs last decides the image shown.
   */
  private ObjectProperty<Image> mImageProperty;

  // duration of the appear and disappear animations
  private Duration mAnimateDuration;

  // the location in map coordinates where the callout is shown
  private ReadOnlyObjectWrapper<Point> mLocationOnMap;

  /**
   * Written only by showCalloutAt and read by mLocationOnScreen. They are not binding
   * dependencies, so changing them does not invalidate the screen location by itself.
   */
  private double mScreenOffsetX;
  private double mScreenOffsetY;

  // hold a reference to the skin for invalidating
  private CalloutSkin mSkin;

  // the geo view this callout belongs to, its viewpoint changes move a visible callout
  private final GeoView mGeoView;
  /**
   * Re-lays out the visible callout whenever the view pans or zooms, so it keeps pointing at its
   * map location.
   */
  private ViewpointChangedListener mViewpointChangedListener = (visibleAreaChangedEvent) -> update();

  private final StyleableStringProperty mImageUri;
  /**
   * Set by dismiss() and cleared by the visibility listener. While it is set, the next visibility
   * change that does not add the listener removes the viewpoint listener.
   */
  private boolean mDismissed;

  /**
   * Created only by code in this package for one GeoView. That view also supplies the inherited
   * CSS and receives the viewpoint listener.
   */
  Callout(GeoView geoView) {

    // add the css style class
    getStyleClass().add("callout");

    // set references
    mGeoView = geoView;

    // initialize everything
    mAutoAdjustWidth = new SimpleStyleableBooleanProperty(Css.AUTO_ADJUST_WIDTH, Default.AUTO_ADJUST_WIDTH);
    mBackgroundColor = new SimpleStyleableObjectProperty<>(Css.BACKGROUND_COLOR, Default.BACKGROUND_COLOR);
    mBorderColor = new SimpleStyleableObjectProperty<>(Css.BORDER_COLOR, Default.BORDER_COLOR);
    mTitleColor = new SimpleStyleableObjectProperty<>(Css.TITLE_COLOR, Default.TITLE_COLOR);
    mDetailColor = new SimpleStyleableObjectProperty<>(Css.DETAIL_COLOR, Default.DETAIL_COLOR);
    mBorderWidth = new SimpleStyleableIntegerProperty(Css.BORDER_WIDTH, Default.BORDER_WIDTH);
    mMargin = new SimpleStyleableIntegerProperty(Css.MARGIN, Default.MARGIN_SIZE);
    mCornerRadius = new SimpleStyleableIntegerProperty(Css.CORNER_RADIUS, Default.CORNER_RADIUS);
    mLeaderLength = new SimpleStyleableIntegerProperty(Css.LEADER_LENGTH, Default.LEADER_LENGTH);
    mLeaderWidth = new SimpleStyleableIntegerProperty(Css.LEADER_WIDTH, Default.LEADER_WIDTH);
    mLeaderPosition = new SimpleStyleableObjectProperty<>(Css.LEADER_POSITION, Default.LEADER_POSITION);
    // Placeholder texts shown by the default view until the caller sets its own.
    mTitleProperty = new SimpleStringProperty("Title");
    mDetailProperty = new SimpleStringProperty("Detail");
    mImageProperty = new SimpleObjectProperty<>();
    mCustomView = new SimpleObjectProperty<>();
    // Zero means no animation until a showCalloutAt overload supplies a duration.
    mAnimateDuration = Duration.ZERO;
    mLocationOnMap = new ReadOnlyObjectWrapper<>();
    // Backs the image-uri CSS entry. A stylesheet value replaces whatever image was set in code.
    mImageUri = new StyleableStringProperty() {

      @Override
      protected void invalidated() {
        String imageUrl = get();

        // Null clears the image instead of reaching the Image constructor, which rejects a null
        // URL. A non-null value that is not a valid URL makes the constructor throw.
        setImage(imageUrl == null ? (Image)null : new Image(imageUrl));
      }

      @Override
      public CssMetaData<? extends Styleable, String> getCssMetaData() {
        return Css.IMAGE_URI;
      }

      @Override
      public Object getBean() {
        // The bean is the Callout, so the CSS engine ties this property to this control.
        return Callout.this;
      }

      @Override
      public String getName() {
        return "imageUri";
      }

    };
    // Recomputes only when the map location or leader position changes. Offsets and view
    // navigation are not tracked, so getLocationOnScreen invalidates it before every read.
    mLocationOnScreen = new ObjectBinding<Point2D>() {
      {
        super.bind(mLocationOnMap, mLeaderPosition);
      }

      @Override
      protected Point2D computeValue() {
        // if the location is null, return null
        if (mLocationOnMap.get() == null) {
          return null;
        }

        double offsetX = mScreenOffsetX;
        double offsetY = mScreenOffsetY;
        Point2D startLocation = null;

        // Any GeoView that is not a MapView is cast to SceneView.
        if (mGeoView instanceof MapView) {
          // convert from map space to screen and apply any offset specified
          double[] point = ((MapView) mGeoView).getImpl().locationToScreen(mLocationOnMap.get());
          // For example, a location mapped to (200, 150) with offset (10, -5) gives (210, 145).
          startLocation = new Point2D(point[0], point[1]).add(offsetX, offsetY);
        } else {
          // convert from scene space to screen and apply any offset specified
          LocationToScreenResult locationResult = ((SceneView) mGeoView).getImpl()
              .locationToScreen(mLocationOnMap.get());
          // Any other scene visibility leaves startLocation null, so callers get null instead of
          // an off-view point.
          if (locationResult.getVisibility() == LocationToScreenResult.SceneLocationVisibility.VISIBLE) {
            startLocation = locationResult.getScreenPoint().add(offsetX, offsetY);
          }
        }

        return startLocation;
      }
    };

    // by default the Callout will be hidden
    setVisible(false);

    // listen to changes to the geoView to update the callout bounds
    mGeoView.widthProperty().addListener(observable -> update());
    mGeoView.heightProperty().addListener(observable -> update());
    mGeoView.viewInsetsProperty().addListener(observable -> update());

    // add viewpoint listener when visible
    visibleProperty().addListener((ChangeListener<Boolean>)(observable, oldValue, newValue) -> {
      // Attaches the viewpoint listener at most once, on the first change to visible. A hide that
      // does not follow dismiss() keeps it attached.
      if (newValue && !mIsViewpointListenerAdded) {
        // setup, add viewpoint listener and display when visible
        mGeoView.addViewpointChangedListener(mViewpointChangedListener);
        // Prevents a second registration when the callout is shown again before being dismissed.
        mIsViewpointListenerAdded = true;
      } else if (mDismissed) {
        // dismiss, remove viewpoint listener when hiding for good
        mGeoView.removeViewpointChangedListener(mViewpointChangedListener);
        mIsViewpointListenerAdded = false;
        // Cleared here so a later plain hide does not detach the listener again.
        mDismissed = false;
      }
    });

    // set default views
    setCustomView(null);

    // The width stays within 75–300. Preferred width starts at the maximum, so the callout is 300
    // wide unless layout shrinks it.
    setMinWidth(Default.MIN_WIDTH);
    setMaxWidth(Default.MAX_WIDTH);
    setPrefWidth(Default.MAX_WIDTH);
  }

  /*
  * Flag to track whether the viewpoint listener was added to the GeoView.
  *
  * */
  private boolean mIsViewpointListenerAdded = false;

  /**
   * {@inheritDoc}
   */
  @Override
  public List<CssMetaData<? extends Styleable, ?>> getControlCssMetaData() {
    // Returns the shared list built once by Css.
    return Css.getControlCssMetaData();
  }

  /**
   * Whether this Callout should auto adjust it's width based on it's content. The Callout is capped by it's MaxWidth
   * property.
   *
   * @return an {@link BooleanProperty} indicating whether or not the width auto adjusts to the content
   */
  public BooleanProperty autoAdjustWidthProperty() {
    return mAutoAdjustWidth;
  }

  /**
   * @see #autoAdjustWidthProperty()
   * @return true if the width should auto adjust to it's content
   */
  public boolean getAutoAdjustWidth() {
    return mAutoAdjustWidth.get();
  }

  /**
   * @see #autoAdjustWidthProperty()
   * @param autoAdjustWidth true if the width should auto adjust to it's content
   */
  public void setAutoAdjustWidth(boolean autoAdjustWidth) {
    mAutoAdjustWidth.set(autoAdjustWidth);
  }

  /**
   * The title text.
   *
   * @return the title text
   */
  public StringProperty titleProperty() {
    return mTitleProperty;
  }

  /**
   * @see #titleProperty()
   *
   * @return the text displayed in the callout title
   */
  public String getTitle() {
    return mTitleProperty.get();
  }

  /**
   * @see #titleProperty()
   *
   * @param title the text to displayed in the callout title
   */
  public void setTitle(String title) {
    mTitleProperty.set(title);
  }

  /**
   * The detail text.
   * @return the detail text
   */
  public StringProperty detailProperty() {
    return mDetailProperty;
  }

  /**
   * @see #detailProperty()
   *
   * @return the text displayed in the callout detail
   */
  public String getDetail() {
    return mDetailProperty.get();
  }

  /**
   * @see #detailProperty()
   *
   * @param detail the text to displayed in the callout detail
   */
  public void setDetail(String detail) {
    mDetailProperty.set(detail);
  }

  /**
   * The Image to display in the Callout.
   *
   * @return the Image object to display in the Callout
   */
  public ObjectProperty<Image> imageProperty() {
    return mImageProperty;
  }

  /**
   * @see #imageProperty()
   *
   * @return the Image object to display in the Callout
   */
  public Image getImage() {
    return mImageProperty.get();
  }

  /**
   * @see #imageProperty()
   *
   * @param image the Image object to display in the Callout
   */
  public void setImage(Image image) {
    mImageProperty.set(image);
  }

  /**
   * The color of the Callout.
   *
   * @return the Paint object that describes the background color of the Callout
   */
  public ObjectProperty<Paint> backgroundColorProperty() {
    return mBackgroundColor;
  }

  /**
   * @see #backgroundColorProperty()
   *
   * @return the background color of the Callout
   */
  public Paint getBackgroundColor() {
    return mBackgroundColor.get();
  }

  /**
   * @see #backgroundColorProperty()
   *
   * @param backgroundColor the background color of the Callout
   */
  public void setBackgroundColor(Paint backgroundColor) {
    // Background and border colors reject null. The title and detail color setters accept it.
    Check.throwIfNull(backgroundColor, "backgroundColor");
    mBackgroundColor.set(backgroundColor);
  }

  /**
   * The border color of the Callout.
   *
   * @return the Color object that describes the border color of the Callout
   */
  public ObjectProperty<Color> borderColorProperty() {
    return mBorderColor;
  }

  /**
   * @see #borderColorProperty()
   *
   * @return the border color of the Callout
   */
  public Color getBorderColor() {
    return mBorderColor.get();
  }

  /**
   * @see #borderColorProperty()
   *
   * @param borderColor the border color of the Callout
   */
  public void setBorderColor(Color borderColor) {
    Check.throwIfNull(borderColor, "borderColor");
    mBorderColor.set(borderColor);
  }

  /**
   * The title text color.
   *
   * @return the paint object that describes the color of the title text
   */
  public ObjectProperty<Paint> titleColorProperty() {
    return mTitleColor;
  }

  /**
   * @see #titleColorProperty()
   *
   * @return the color of the title text
   */
  public Paint getTitleColor() {
    return mTitleColor.get();
  }

  /**
   * @see #titleColorProperty()
   *
   * @param color the color of the title text
   */
  public void setTitleColor(Paint color) {
    // No null check here, unlike the background and border colors.
    mTitleColor.set(color);
  }

  /**
   * The detail text color.
   *
   * @return the paint object that describes the color of the detail text
   */
  public ObjectProperty<Paint> detailColorProperty() {
    return mDetailColor;
  }

  /**
   * @see #detailColorProperty()
   *
   * @return the color of the detail text
   */
  public Paint getDetailColor() {
    return mDetailColor.get();
  }

  /**
   * @see #detailColorProperty()
   *
   * @param color the color of the detail text
   */
  public void setDetailColor(Paint color) {
    mDetailColor.set(color);
  }

  /**
   * The border width of the Callout.
   *
   * @return the width of the border
   */
  public IntegerProperty borderWidthProperty() {
    return mBorderWidth;
  }

  /**
   * @see #borderWidthProperty()
   *
   * @return the width of the border
   */
  public int getBorderWidth() {
    return mBorderWidth.get();
  }

  /**
   * @see #borderWidthProperty()
   *
   * @param borderWidth the width of the border
   */
  public void setBorderWidth(int borderWidth) {
    mBorderWidth.set(borderWidth);
  }

  /**
   * The margin around the callout's content.
   *
   * @return the width of the margin
   */
  public IntegerProperty marginProperty() {
    return mMargin;
  }

  /**
   * @see #marginProperty()
   *
   * @return the margin of the content
   */
  public int getMargin() {
    return mMargin.get();
  }

  /**
   * @see #marginProperty()
   *
   * @param margin the margin of the content
   */
  public void setMargin(int margin) {
    mMargin.set(margin);
  }

  /**
   * The corner radius of the Callout.
   *
   * @return the radius of the corner
   */
  public IntegerProperty cornerRadiusProperty() {
    return mCornerRadius;
  }

  /**
   * @see #cornerRadiusProperty()
   *
   * @return the radius of the corner
   */
  public int getCornerRadius() {
    return mCornerRadius.get();
  }

  /**
   * @see #cornerRadiusProperty()
   *
   * @param cornerRadius the radius of the corner
   */
  public void setCornerRadius(int cornerRadius) {
    mCornerRadius.set(cornerRadius);
  }

  /**
   * The {@link Callout}'s leader length.
   *
   * @return the length of the leader
   */
  public IntegerProperty leaderLengthProperty() {
    return mLeaderLength;
  }

  /**
   * @see #leaderLengthProperty()
   *
   * @return the length of the leader
   */
  public int getLeaderLength() {
    return mLeaderLength.get();
  }

  /**
   * @see #leaderLengthProperty()
   *
   * @param leaderLength the length of the leader
   */
  public void setLeaderLength(int leaderLength) {
    mLeaderLength.set(leaderLength);
  }

  /**
   * The {@link Callout}'s leader width the width of leader tip.
   *
   * @return the size of the leader
   */
  public IntegerProperty leaderWidthProperty() {
    return mLeaderWidth;
  }

  /**
   * @see #leaderWidthProperty()
   *
   * @return the size of the leader
   */
  public int getLeaderWidth() {
    return mLeaderWidth.get();
  }

  /**
   * @see #leaderWidthProperty()
   *
   * @param leaderWidth the size of the leader
   */
  public void setLeaderWidth(int leaderWidth) {
    mLeaderWidth.set(leaderWidth);
  }

  /**
   * The {@link Callout}'s leader position i.e. top, right, bottom, left or any.
   *
   * @return the position of the leader
   */
  public ObservableValue<LeaderPosition> leaderPositionProperty() {
    // Exposed as a read-only ObservableValue. Changes go through setLeaderPosition or CSS.
    return mLeaderPosition;
  }

  /**
   * @see #leaderPositionProperty()
   */
  public LeaderPosition getLeaderPosition() {
    return mLeaderPosition.get();
  }

  /**
   * @see #leaderPositionProperty()
   */
  public void setLeaderPosition(LeaderPosition leaderPosition) {
    // Also invalidates mLocationOnScreen, which depends on this property.
    mLeaderPosition.set(leaderPosition);
  }

  /**
   * The {@link Callout}'s custom view that overrides the default views included in {@link CalloutSkin}.
   *
   * @return the custom region to display in the callout
   */
  public ObjectProperty<Region> customViewProperty() {
    return mCustomView;
  }

  /**
   * @see #customViewProperty()
   *
   * @return the custom region to display in the callout
   */
  public Region getCustomView() {
    return mCustomView.get();
  }

  /**
   * @see #customViewProperty()
   *
   * @param customView the custom region to display in the callout
   */
  public void setCustomView(Region customView) {
    // Null restores a fresh default view, so this setter never stores null.
    if (customView == null) {
      mCustomView.set(new CalloutDefaultView(this));
    } else {
      mCustomView.set(customView);
    }
  }

  /**
   * The location in map coordinates where this {@link Callout} will be placed.
   *
   * @return the location of this Callout on the GeoView
   */
  public ReadOnlyObjectProperty<Point> locationProperty() {
    // Read-only view. Only showCalloutAt writes the location.
    return mLocationOnMap.getReadOnlyProperty();
  }

  /**
   * Returns the MapView associated with the Callout if it has been added to the MapView.
   *
   * @return the MapView associated with the Callout if it has been added to the MapView otherwise null
   */
  public MapView getMapView() {
    // Null when the callout belongs to a SceneView.
    return (mGeoView instanceof MapView) ? (MapView) mGeoView : null;
  }

  /**
   * Returns the GeoView associated with the Callout.
   *
   * @return the GeoView associated with the Callout
   */
  public GeoView getGeoView() {
    return mGeoView;
  }

  /**
   * The location in GeoView coordinates where this {@link Callout} will be placed.
   *
   * @return the location of this Callout on the GeoView
   */
  public Point getLocation() {
    return mLocationOnMap.get();
  }

  /**
   * Returns the location in Screen coordinates where this {@link Callout} will be placed.
   *
   * @return the location of this Callout on screen
   */
  public Point2D getLocationOnScreen() {
    // recompute the binding
    mLocationOnScreen.invalidate();
    // Forces recomputation because the offsets and the view's viewpoint are not binding
    // dependencies.
    return mLocationOnScreen.get();
  }

  /**
   * Gets the CSS metadata of this class.
   *
   * @return the CSS metadata for this class
   */
  public static List<CssMetaData<? extends Styleable, ?>> getClassCssMetaData() {
    return Css.FACTORY.getCssMetaData();
  }

  /**
   * Displays the callout with default DeviceCoordinate of the GeoView.
   *
   * @param location in GeoView coordinates where the callout leader will be located
   */
  public void showCalloutAt(Point location) {
    // Zero screen offset and no animation.
    showCalloutAt(location, new Point2D(0, 0), Duration.ZERO);
  }

  /**
   * Animates the callout with default DeviceCoordinate of the GeoView.
   *
   * @param location in GeoView coordinates where the callout leader will be located
   * @param animateDuration an animation length
   */
  public void showCalloutAt(Point location, Duration animateDuration) {
    showCalloutAt(location, new Point2D(0,0), animateDuration);
  }

  /**
   * Displays the callout with default DeviceCoordinate of the GeoView.
   *
   * @param geoElement the geo element in which the callout will be shown
   * @param interactionLocation where the mouse input was triggered
   */
  public void showCalloutAt(GeoElement geoElement, Point interactionLocation) {
    // just animate with duration zero
    showCalloutAt(geoElement, interactionLocation, Duration.ZERO);
  }

  /**
   * Displays the callout with default DeviceCoordinate of the GeoView.
   *
   * @param geoElement the geo element in which the callout will be shown
   * @param interactionLocation where the mouse input was triggered
   * @param animateDuration an animation length
   */
  public void showCalloutAt(GeoElement geoElement, Point interactionLocation, Duration animateDuration) {
    // The element must be non-null and have a geometry with a spatial reference. Otherwise this
    // throws before any location is computed.
    Check.throwIfNull(geoElement, "geoElement");

    Geometry geometry = geoElement.getGeometry();
    throwIfGeometryOrSpatialReferenceIsNull(geometry);

    // compute location with appropriate method depending on geo view
    Point locationOnMap = (mGeoView instanceof MapView) ? geoElement
        .computeCalloutLocation(interactionLocation, (MapView) mGeoView) : geoElement
        .computeCalloutLocation(interactionLocation, null);

    // No screen offset is applied to the computed location.
    showCalloutAt(locationOnMap, new Point2D(0,0), animateDuration);
  }

  /**
   * Displays the callout with the given screen offset, at a given location on the GeoView.
   *
   * @param locationOnMap in GeoView coordinates where the callout leader will be located
   *
   * @param screenOffset to apply to the location once it is transformed to screen coordinates
   * @param animateDuration an animation length
   */
  public void showCalloutAt(Point locationOnMap, Point2D screenOffset, Duration animateDuration) {
    // All three arguments must be non-null, and the location must carry a spatial reference.
    Check.throwIfNull(locationOnMap, "location");
    Check.throwIfNull(screenOffset, "screenOffset");
    Check.throwIfNull(animateDuration, "animateDuration");
    throwIfGeometryOrSpatialReferenceIsNull(locationOnMap);

    // set the location to display, then update to shift callout without displaying
    mLocationOnMap.set(locationOnMap);

    // Stored before update() so the layout triggered next uses the new offset.
    mScreenOffsetX = screenOffset.getX();
    mScreenOffsetY = screenOffset.getY();

    // Lays out at the new location before appearing. If no skin exists yet this does nothing, and
    // show() creates the skin.
    update();

    // set the duration used by the appear and disappear animations
    mAnimateDuration = animateDuration;

    // Uses the duration just stored, which dismiss() will reuse.
    show();
  }

  /**
   * Dismisses the callout if it is shown on the map.
   */
  public void dismiss() {
    // Set before the disappear animation so the visibility listener detaches the viewpoint
    // listener when the callout is next hidden.
    mDismissed = true;
    // A Control gets its skin when CSS is applied, so after these calls getSkin() is non-null and
    // its node has been laid out.
    if (getSkin() == null) {
      // apply css and layout if it doesn't have them yet
      applyCss();
      layout();
    }
    // Disappears with the duration from the last showCalloutAt.
    AnimationUtil.disappear(getSkin().getNode(), mAnimateDuration);
  }

  // the location of the callout on screen, recomputed from the map location and screen offset
  private ObjectBinding<Point2D> mLocationOnScreen;

  // show the callout with or without animation, depending on the duration
  private void show() {
    // Same skin creation as in dismiss(), needed on the first show.
    if (getSkin() == null) {
      // apply css and layout if it doesn't have them yet
      applyCss();
      layout();
    }
    AnimationUtil.appear(getSkin().getNode(), mAnimateDuration);
  }

  /* create the skin and keep a reference to it for invalidating */
  @Override
  protected Skin<?> createDefaultSkin() {
    // Kept so update() can invalidate it. Before this runs, update() does nothing.
    mSkin = new CalloutSkin(this);
    return mSkin;
  }

  /* return the GeoView as a style-able parent to have the callout get the default CSS from */
  @Override
  public Styleable getStyleableParent() {
    // CSS lookups cascade from the GeoView, so its stylesheets can style callouts.
    return mGeoView;
  }

  /**
   * Causes the Callout to be laid out again by invalidating its skin. Does nothing if the Callout has no skin yet.
   */
  public void update() {
    // No skin yet means nothing to lay out. Position is computed when the skin is created.
    if (mSkin == null) {
      return;
    }

    mSkin.invalidate();
  }

  /**
   * Gets the bounds of the geo view reduced by its padding and its view insets.
   *
   * @return the bounds for the geo view's insets
   */
  public Bounds getGeoViewBoundsWithInsets() {
    // For example, bounds 0,0 800x600 with padding 10 on every side and a view inset of 50 on the
    // left give x 60..790 and y 10..590, a box 730x580.
    Bounds geoViewBounds = mGeoView.getLayoutBounds();
    double minX = geoViewBounds.getMinX();
    double maxX = geoViewBounds.getMaxX();
    double minY = geoViewBounds.getMinY();
    double maxY = geoViewBounds.getMaxY();

    Insets padding = mGeoView.getInsets();
    if (!padding.equals(Insets.EMPTY)) {
      minX += padding.getLeft();
      maxX -= padding.getRight();
      minY += padding.getTop();
      maxY -= padding.getBottom();
    }

    Insets viewInsets = mGeoView.viewInsetsProperty().get();
    // View insets are subtracted only when the view reports them valid.
    if (mGeoView.isViewInsetsValid() && !viewInsets.equals(Insets.EMPTY)) {
      // get the insets for the callout inside of the view's bounds
      minX += viewInsets.getLeft();
      maxX -= viewInsets.getRight();
      minY += viewInsets.getTop();
      maxY -= viewInsets.getBottom();
    }

    // create the new bounds for the callout to lie in
    return new BoundingBox(minX, minY, maxX - minX, maxY - minY);
  }

  /**
   * Throws if a Geometry or a Spatial Reference is null.
   *
   * @param geometry the geometry to check
   */
  private void throwIfGeometryOrSpatialReferenceIsNull(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    // A geometry without a spatial reference cannot be placed on the view, so it is rejected with
    // IllegalArgumentException.
    if (geometry.getSpatialReference() == null) {
      throw new IllegalArgumentException("Geometry must have a spatial reference.");
    }
  }

  /**
   * All StyleableProperties for this control.
   */
  private static final class Css {

    /**
     * No parent metadata is passed, so the factory's list holds only the entries created below.
     */
    private static final StyleablePropertyFactory<Callout> FACTORY = new StyleablePropertyFactory<>(null);

    /**
     * The CSS property names are used as written, e.g. leader-length: 20 in a stylesheet.
     */
    private static final CssMetaData<Callout, Boolean> AUTO_ADJUST_WIDTH = FACTORY.createBooleanCssMetaData(
        "auto-adjust-width", s -> s.mAutoAdjustWidth);

    private static final CssMetaData<Callout, Paint> BACKGROUND_COLOR = FACTORY
        .createPaintCssMetaData("background-color", s -> s.mBackgroundColor);

    private static final CssMetaData<Callout, Color> BORDER_COLOR = FACTORY
        .createColorCssMetaData("border-color", s -> s.mBorderColor);

    /**
     * Size entries parse CSS lengths into the integer properties.
     */
    private static final CssMetaData<Callout, Number> BORDER_WIDTH = FACTORY
        .createSizeCssMetaData("border-width", s -> s.mBorderWidth);

    private static final CssMetaData<Callout, Number> CORNER_RADIUS = FACTORY
        .createSizeCssMetaData("corner-radius", s -> s.mCornerRadius);

    private static final CssMetaData<Callout, Paint> DETAIL_COLOR = FACTORY
        .createPaintCssMetaData("detail-color", s -> s.mDetailColor);

    private static final CssMetaData<Callout, String> IMAGE_URI = FACTORY
        .createStringCssMetaData("image-uri", s -> s.mImageUri);

    private static final CssMetaData<Callout, Number> LEADER_LENGTH = FACTORY
        .createSizeCssMetaData("leader-length", s -> s.mLeaderLength);

    /**
     * Parsed by enum constant name into LeaderPosition.
     */
    private static final CssMetaData<Callout, LeaderPosition> LEADER_POSITION = FACTORY
        .createEnumCssMetaData(LeaderPosition.class, "leader-position", s -> s.mLeaderPosition);

    private static final CssMetaData<Callout, Number> LEADER_WIDTH = FACTORY
        .createSizeCssMetaData("leader-width", s -> s.mLeaderWidth);

    private static final CssMetaData<Callout, Number> MARGIN = FACTORY
        .createSizeCssMetaData("margin", s -> s.mMargin);

    private static final CssMetaData<Callout, Paint> TITLE_COLOR = FACTORY
        .createPaintCssMetaData("title-color", s -> s.mTitleColor);

    // this control's (Callout's) CssMetaData, built on first use
    private static List<CssMetaData<? extends Styleable, ?>> cssMetaData;

    /**
     * Built on the first call and then reused. Arrays.asList gives a fixed-size list.
     */
    private static List<CssMetaData<? extends Styleable, ?>> getControlCssMetaData() {
      if (cssMetaData != null) {
        return cssMetaData;
      }

      cssMetaData = Arrays.asList(AUTO_ADJUST_WIDTH, BACKGROUND_COLOR, BORDER_COLOR, BORDER_WIDTH, CORNER_RADIUS,
          DETAIL_COLOR, IMAGE_URI, LEADER_LENGTH, LEADER_POSITION, LEADER_WIDTH, MARGIN, TITLE_COLOR);

      return cssMetaData;
    }
  }

  /**
   * Keeps all default values for this class out of the instance code.
   */
  private static final class Default {

    private static final Boolean AUTO_ADJUST_WIDTH = true;
    /**
     * White at 90% opacity.
     */
    private static final Color BACKGROUND_COLOR = new Color(1, 1, 1, 0.90);
    /**
     * Fully transparent, so the border is invisible by default even with a width set.
     */
    private static final Color BORDER_COLOR = new Color(1, 1, 1, 0.0);
    private static final Color TITLE_COLOR = new Color(0, 0, 0, 1.0);
    private static final Color DETAIL_COLOR = new Color(0, 0, 0, 1.0);
    private static final int BORDER_WIDTH = 0;
    private static final int MARGIN_SIZE = 5;
    private static final int CORNER_RADIUS = 10;
    private static final int LEADER_LENGTH = 15;
    /**
     * The leader's base is twice its length by default.
     */
    private static final int LEADER_WIDTH = 30;
    private static final Callout.LeaderPosition LEADER_POSITION = Callout.LeaderPosition.LEFT;
    private static final int MAX_WIDTH = 300;
    private static final int MIN_WIDTH = 75;
  }
}
