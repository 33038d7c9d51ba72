package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreImageOverlay;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * ImageOverlay shows an image at a specified location through an {@link ImageFrame} (image and bounding box).
 */
public final class ImageOverlay {

  /**
   * The parent core image overlay.
   */
  private final CoreImageOverlay mCoreImageOverlay;

  /**
   * Cached object for the imageFrame of the imageOverlay.
   */
  private ImageFrame mImageFrame;

  /**
   * Cached  object for the extent of the imageOverlay.
   */
  private Envelope mExtent;

  /**
   * Constructs an image overlay without an image frame.
   */
  public ImageOverlay() {
    // No frame is cached here; getImageFrame reads it from the core.
    mCoreImageOverlay = new CoreImageOverlay();
  }

  /**
   * Create an ImageOverlay from a CoreImageOverlay.
   * Used internally, this method is not part of the public api.
   */
  private ImageOverlay(CoreImageOverlay coreImageOverlay) {
    // Null is rejected, so createFromInternal throws on null rather than returning null.
    Check.throwIfNull(coreImageOverlay, "coreImageOverlay");
    mCoreImageOverlay = coreImageOverlay;
  }

  /**
   * Constructs an imageOverlay with the ImageFrame.
   *
   * @param imageFrame the image frame to set
   */
  public ImageOverlay(ImageFrame imageFrame) {
    Check.throwIfNull(imageFrame, "imageFrame");
    // The caller's frame is cached so that getImageFrame returns this same instance.
    mCoreImageOverlay = new CoreImageOverlay(imageFrame.getInternal());
    mImageFrame = imageFrame;
  }

  /**
   * Returns the imageFrame of the imageOverlay.
   *
   * @return the imageFrame of the imageOverlay.
   */
  public ImageFrame getImageFrame() {
    // When the core has no frame, the result is null and the core is asked again on the next call.
    if (mImageFrame == null) {
      mImageFrame = ImageFrame.createFromInternal(mCoreImageOverlay.getImageFrame());
    }
    return mImageFrame;
  }

  /**
   * Sets the imageFrame of the imageOverlay. If the overlay is displayed in a
   * {@link GeoView}, the imageFrame will be shown.
   *
   * @param imageFrame the imageFrame to set
   */
  public void setImageFrame(ImageFrame imageFrame) {
    // Passing null clears the frame in the core. The cache is updated only after the core call
    // returns, so if that call throws, the old cache is kept.
    mCoreImageOverlay.setImageFrame(imageFrame == null ? null : imageFrame.getInternal());
    mImageFrame = imageFrame;
    mExtent = null;
  }

  /**
   * Returns the extent of the imageOverlay.
   *
   * @return the extent of the Imageoverlay, or null if it has none.
   */
  public Envelope getExtent() {
    if (mExtent == null) {
      // The extent is cached after the first non-null read. A null extent is fetched again on the
      // next call.
      mExtent = Envelope.createFromInternal(mCoreImageOverlay.getExtent());
    }
    return mExtent;
  }

  /**
   * Returns the visibility of the image overlay.
   *
   * @return true when the image overlay is on, false otherwise.
   */
  public boolean isVisible() {
    return mCoreImageOverlay.getIsVisible();
  }

  /**
   * Sets whether the image overlay is visible on the GeoView or hidden.
   * A value of true turns the overlay on and false turns the overlay off.
   *
   * @param isVisible  true to make the image overlay visible, false to make it invisible.
   */
  public void setVisible(boolean isVisible) {
    mCoreImageOverlay.setIsVisible(isVisible);
  }

  /**
   * Returns the opacity of the image overlay.
   *
   * @return the opacity of the image overlay : a value ranging from 0.0 (completely transparent) to 1.0
   * (completely opaque).
   */
  public float getOpacity() {
    return mCoreImageOverlay.getOpacity();
  }

  /**
   * Sets the opacity of the image overlay.
   *
   * @param opacity the opacity of the image overlay.
   */
  public void setOpacity(float opacity) {
    mCoreImageOverlay.setOpacity(opacity);
  }

  /**
   * Returns an ImageOverlay as a public API object given the internal CoreImageOverlay implementation.
   *
   * @param coreImageOverlay the CoreImageOverlay to create the ImageOverlay from
   * @return The public object
   */
  public static ImageOverlay createFromInternal(CoreImageOverlay coreImageOverlay) {
      // There is no null check here; a null argument reaches the private constructor, which
      // throws.
      return new ImageOverlay(coreImageOverlay);
  }

  /**
   * Return the core object for reference when accessing through JNI.
   *
   * This method is for internal use only.  Customers should never need to call this.
   *
   * @return the core image overlay
   */
  public CoreImageOverlay getInternal() {
    return mCoreImageOverlay;
  }
}
