package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreDrawRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.GeoView;

import java.nio.ByteBuffer;

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.geometry.VPos;
import javafx.scene.control.SkinBase;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelBuffer;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Rectangle;
import javafx.stage.Screen;
import javafx.util.Callback;

public final class GeoViewSkin extends SkinBase<GeoView> {

  /**
   * Read once when the class loads, from the primary screen only. Logical content size is
   * multiplied by these to get buffer pixels: 800 x 600 at scale 1.5 gives 1200 x 900.
   */
  private static final float OUTPUT_SCALE_X = (float) Screen.getPrimary().getOutputScaleX();
  private static final float OUTPUT_SCALE_Y = (float) Screen.getPrimary().getOutputScaleY();

  private final GeoViewImpl mViewImpl;
  private final RenderingContext mContext;
  private Callout mCallout;

  private final PixelFormat<ByteBuffer> mPixelFormat = PixelFormat.getByteBgraPreInstance();
  private PixelBuffer<ByteBuffer> mPixelBuffer;
  /**
   * Room for exactly one 4-byte BGRA pixel, for the 1x1 background-only draw used while there is
   * no usable content size.
   */
  private final ByteBuffer mPlaceholderByteBuffer = ByteBuffer.allocateDirect(4);
  private SimpleDoubleProperty mAttributionTopProperty;

  /**
   * Starts true so the first layout pass always computes sizes and creates the pixel buffer.
   */
  private boolean mInvalidated = true;
  private WritableImage mImage;
  private final ImageView mImageView = new ImageView();
  private final StackPane mStackPane = new StackPane();

  private int mScreenScaledContentWidth = 0;
  private int mScreenScaledContentHeight = 0;

  private final AttributionControl mAttributionControl = new AttributionControl();

  private final Callback<PixelBuffer<ByteBuffer>, Rectangle2D> mUpdateBufferCallback;

  private final CoreDrawRequestedCallbackListener mDrawRequestListener = new CoreDrawRequestedCallbackListener() {
    @Override public void drawRequested() {
      // mPixelBuffer is only created by layout once both sizes are positive, so this guard keeps
      // it from being used before then. If the size later drops to zero, the placeholder is drawn
      // and the old buffer is left as it is.
      if (mScreenScaledContentWidth > 0 && mScreenScaledContentHeight > 0) {
        mPixelBuffer.updateBuffer(mUpdateBufferCallback);
      } else {
        // 1x1 rect for background only
        mContext.drawMap(1, 1, mPlaceholderByteBuffer);
      }
    }
  };

  public GeoViewSkin(GeoView geoView, CoreGeoView coreView, GeoViewImpl geoViewImpl, RenderingContext renderingContext) {
    super(geoView);

    mImageView.setId("geoview.imageview");

    mViewImpl = geoViewImpl;
    // The native view gets a single scale, the larger of the two axes.
    mViewImpl.setScreenScale(Math.max(OUTPUT_SCALE_X, OUTPUT_SCALE_Y));

    mContext = renderingContext;
    // Returning null marks the whole PixelBuffer as dirty, so every draw refreshes the full image.
    mUpdateBufferCallback = param -> {
      mContext.drawMap(mScreenScaledContentWidth, mScreenScaledContentHeight, param.getBuffer());
      return null;
    };

    mStackPane.setMinSize(0, 0);
    // add the image view to the stackpane so that the fit width/height property doesn't constrain preferred size
    mStackPane.getChildren().add(mImageView);

    // bind the image view width property to the stack pane so that it grows
    mImageView.fitWidthProperty().bind(mStackPane.widthProperty());
    mImageView.fitHeightProperty().bind(mStackPane.heightProperty());

    getChildren().add(mStackPane);

    mViewImpl.setDrawRequestCallback(mDrawRequestListener);

    mCallout = geoView.getCallout();
    mCallout.setId("callout");
    // Skins can't mutate the position or size of immediate children, but the Callout.managed property
    // defaults to true.  Setting the property to false tells the Callout to notify its parent (us) when
    // its position or size changes.  This way, we can respond accordingly (see the layoutChildren method).
    mCallout.setManaged(false);
    getChildren().add(mCallout);

    StackPane.setAlignment(mAttributionControl, Pos.BOTTOM_LEFT);
    mStackPane.getChildren().add(mAttributionControl);
    mAttributionControl.setId("attribution");
    mAttributionControl.visibleProperty().bind(geoView.attributionTextVisibleProperty());
    geoView.addAttributionTextChangedListener(event -> {
      mAttributionControl.attributionTextProperty().set(event.getAttributionText());
    });
    mAttributionControl.visibleProperty().addListener(o -> {
      updateAttributionTopProperty();
    });
    mAttributionControl.effectiveHeightProperty().addListener(o -> {
      updateAttributionTopProperty();
    });

    // Any size or inset change only sets the flag; buffer and attribution work is deferred to the
    // next layoutChildren.
    getSkinnable().widthProperty().addListener(observable -> mInvalidated = true);
    getSkinnable().heightProperty().addListener(observable -> mInvalidated = true);
    getSkinnable().insetsProperty().addListener(observable -> mInvalidated = true);
    getSkinnable().viewInsetsProperty().addListener(observable -> mInvalidated = true);

    mContext.beginPulsing();
  }

  /**
   * Here, if the content area has been invalidated, updates the clipping rectangle and requests
   * an update of the map's rendering buffer.  A clipping rectangle (using the content width and
   * height passed to this method) ensures the map isn't rendered outside of the content area.
   */
  @Override
  protected void layoutChildren(double contentX, double contentY, double contentWidth, double contentHeight) {
    if (mInvalidated) {
      // The casts truncate: a width of 100.7 at scale 1.25 is 125.875, which becomes 125 pixels.
      mScreenScaledContentWidth = (int) (contentWidth * OUTPUT_SCALE_X);
      mScreenScaledContentHeight = (int) (contentHeight * OUTPUT_SCALE_Y);

      // A new buffer is allocated only when the pixel size actually changed and is non-zero. At
      // 1200 x 900 it is 1200*900*4 = 4,320,000 bytes.
      if (mScreenScaledContentWidth > 0 && mScreenScaledContentHeight > 0 && (mImage == null ||
          mImage.getWidth() != mScreenScaledContentWidth || mImage.getHeight() != mScreenScaledContentHeight)) {
        // create buffer with appropriate size and assign to image
        ByteBuffer mBuffer = ByteBuffer
            .allocateDirect(mScreenScaledContentWidth * mScreenScaledContentHeight * 4);
        mPixelBuffer = new PixelBuffer<>(mScreenScaledContentWidth, mScreenScaledContentHeight, mBuffer, mPixelFormat);
        mImage = new WritableImage(mPixelBuffer);
        // Fill the new buffer once before the image is shown, so the view never displays an
        // undrawn image.
        mPixelBuffer.updateBuffer(mUpdateBufferCallback);
        mImageView.setImage(mImage);
        mViewImpl.resize(mScreenScaledContentWidth, mScreenScaledContentHeight);
        mViewImpl.hasValidSize();
        mContext.resume();
      }

      if (getSkinnable().isViewInsetsValid()) {
        Insets viewInsets = getSkinnable().viewInsetsProperty().get();
        mAttributionControl.setMaxWidth(contentWidth - viewInsets.getLeft() - viewInsets.getRight());
        mAttributionControl.setTranslateX(viewInsets.getLeft());
        // The control is aligned bottom-left, so a negative translation lifts it above the bottom
        // view inset.
        mAttributionControl.setTranslateY(-viewInsets.getBottom());
      } else {
        // -1 is Region.USE_COMPUTED_SIZE, which undoes the inset-based width limit.
        mAttributionControl.setMaxWidth(-1);
        mAttributionControl.setTranslateX(0);
        mAttributionControl.setTranslateY(0);
      }
      updateAttributionTopProperty();

      mInvalidated = false;
    }

    layoutInArea(mStackPane, contentX, contentY, contentWidth, contentHeight, 0, HPos.LEFT, VPos.TOP);

    // The callout is unmanaged, so it is placed by translation at the content origin on every
    // layout, not only when invalidated.
    mCallout.setTranslateX(contentX);
    mCallout.setTranslateY(contentY);

    // clip the geoview to the inner area of the widget (i.e. exclude the border and insets)
    getNode().setClip(new Rectangle(contentX, contentY, contentWidth, contentHeight));
  }

  /**
   * Created lazily. Until this is first called, updateAttributionTopProperty does nothing.
   */
  public ReadOnlyDoubleProperty attributionTopProperty() {
    if (mAttributionTopProperty == null) {
      mAttributionTopProperty = new SimpleDoubleProperty();
      updateAttributionTopProperty();
    }
    return mAttributionTopProperty;
  }

  private void updateAttributionTopProperty() {
    if (mAttributionTopProperty != null) {
      GeoView geoView = getSkinnable();
      if (mAttributionControl.isVisible()) {
        // Top edge of the visible attribution: for height 600, bottom inset 0, bottom view inset
        // 20 and attribution height 30, this is 600 - 0 - 20 - 30 = 550.
        double top = geoView.getHeight() - geoView.getInsets().getBottom() -
            geoView.viewInsetsProperty().get().getBottom();
        mAttributionTopProperty.set(top - mAttributionControl.effectiveHeightProperty().get());
      } else {
        // When the attribution is hidden, the value is the bottom of the content area, ignoring
        // view insets.
        mAttributionTopProperty.set(geoView.getHeight() - geoView.getInsets().getBottom());
      }
    }
  }
}
