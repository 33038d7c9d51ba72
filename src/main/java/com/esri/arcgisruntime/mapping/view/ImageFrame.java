package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.mapping.view.ImageFrameImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.image.Image;

/**
 * ImageFrame represents an image and a bounding box stating where the image is in world space. ImageFrame is used in
 * {@link ImageOverlay}.
 * <p>
 * ImageFrame can be used with a <code>quadrilateral</code> to transform and geo-reference an image at the specific
 * location using arbitrary angles. Images placed using imageFrame with a quadrilateral maintains the same angles and
 * have the same pixel size per world space on screen for both vertical and horizontal axes.
 * </p>
 */
public final class ImageFrame implements Loadable, RemoteResource {

  /**
   * The java wrapper that does all the actual functionality for this interface.
   */
  private final ImageFrameImpl mImageFrameImpl;

  /**
   * Cached object for image.
   */
  private Image mImage;

  /**
   * Null in gives null out, so a missing core frame can be passed straight through.
   */
  public static ImageFrame createFromInternal(CoreImageFrame coreImageFrame) {
    return coreImageFrame != null
        ? new ImageFrame(coreImageFrame)
        : null;

  }

  /**
   * The field is final, so every constructor sets the impl exactly once, either through this(...)
   * or by direct assignment.
   */
  private ImageFrame(ImageFrameImpl imageFrameImpl) {
    mImageFrameImpl = imageFrameImpl;
  }
  /**
   * Constructs an ImageFrame from a core image frame.
   * @param coreImageFrame the core image frame to be used to create this image frame
   */
  private ImageFrame(CoreImageFrame coreImageFrame) {
    // mImage stays null here, so getImage converts the core image on its first call.
    this(new ImageFrameImpl(coreImageFrame));
  }

  /**
   * Helper (static) to check arguments to a constructor and throw an appropriate exception if the arguments are not
   * valid.  This method then creates an Impl, which is passed to the ImageFrame (or ImageOverlay) constructor.
   *
   * @param image  The image used by this image frame. The image must have a non-<code>null</code> <code>size</code>,
   *               and non-zero <code>width</code> and <code>height</code> in order to be valid. The <code>size</code>
   *               of the image is used to update the <code>quadrilateral</code> angles and <code>extent</code>,
   *               depending on which constructor was used to set the image's original location.
   * @param extent The extent of the image frame in terms of {@link MapGeometry#getSpatialReference()}. The image frame
   *               is created with the provided
   * @return an ImageFrameImpl for the provided arguments.
   */
  private static ImageFrameImpl checkAndCreate(Image image, Envelope extent) {
    // Both arguments are checked before any core object is created, so a null argument leaves
    // nothing behind to dispose.
    Check.throwIfNull(image, "image");
    Check.throwIfNull(extent, "extent");
    // The converted image is needed only until the core frame is built. It may be null, which the
    // finally block allows for.
    final CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
    final CoreImageFrame coreImageFrame =
        new CoreImageFrame(coreImage, extent.getInternal());

    // The finally block disposes the temporary core image whether or not building the impl throws.
    // The core frame itself is handed to the impl and is not disposed here.
    try {
      return new ImageFrameImpl(coreImageFrame);
    } finally {
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Creates an ImageFrame with an {@link javafx.scene.image.Image} and {@link Envelope}.
   *
   * @param image  The image of the image frame. The image must have a non-<code>null</code> <code>size</code>,
   *               and non-zero <code>width</code> and <code>height</code> in order to be valid. The <code>size</code>
   *               of the image is used to update the <code>quadrilateral</code> and extent depending on which
   *               constructor was used to set the image's original location. Hence the properties that were set in the
   *               original constructor of the image frame remain unchanged.
   * @param extent The extent of the image frame in terms of {@link MapGeometry#getSpatialReference()}
   */
  public ImageFrame(Image image, Envelope extent) {
    // The checks live in a static helper because this(...) must be the first statement of a
    // constructor. Nothing can run before it.
    this(checkAndCreate(image, extent));
    // The caller's image is cached so that getImage returns this same instance instead of
    // converting back from the core.
    mImage = image;
  }

  /**
   * Helper (static) to check arguments to a constructor and throw an appropriate exception if the arguments are not
   * valid.  This method then creates an Impl, which is passed to the ImageFrame (or ImageOverlay) constructor.
   *
   * @param image  The image used by this image frame. The image must have a non-<code>null</code> <code>size</code>,
   *               and non-zero <code>width</code> and <code>height</code> in order to be valid. The <code>size</code>
   *               of the image is used to update the <code>quadrilateral</code> angles and <code>extent</code>,
   *               depending on which constructor was used to set the image's original location.
   * @param quadrilateral Corners assigned to the image in the order: Top left, Bottom left, Bottom right and Top right.
   *                      in the world space. The image frame is created with the provided quadrilateral as
   *                      <code>quadrilateral</code>.
   * @return an ImageFrameImpl for the provided arguments.
   */
  private static ImageFrameImpl checkAndCreate(Image image, Polygon quadrilateral) {
    // Same rules as the extent overload: null checks first, and the temporary core image is always
    // disposed.
    Check.throwIfNull(image, "image");
    Check.throwIfNull(quadrilateral, "quadrilateral");
    final CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
    final CoreImageFrame coreImageFrame =
        new CoreImageFrame(coreImage, quadrilateral.getInternal());

    try {
      return new ImageFrameImpl(coreImageFrame);
    } finally {
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Creates an image frame with an {@link javafx.scene.image.Image} and a {@link Polygon}.
   * The angles will be stored as the quadrilateral corners.
   * Extent will be calculated from the angles.
   * <p>
   * When Quadrilateral used with an {@link ImageOverlay}, angles can be set
   * manually to rotate or skew the image.
   *
   * @param image  The image used by this image frame. The image must have a non-<code>null</code> <code>size</code>,
   *               and positive <code>width</code> and <code>height</code> in order to be valid. The <code>size</code>
   *               of the image is used to update the <code>quadrilateral</code> angles and <code>extent</code>,
   *               depending on which constructor was used to set the image's original location.
   * @param quadrilateral Corners assigned to the image in the order: Top left, Bottom left, Bottom right and Top right.
   *                      in the world space.
   */
  public ImageFrame(Image image, Polygon quadrilateral) {
    // As with the extent constructor, the caller's image is cached for getImage.
    this(checkAndCreate(image, quadrilateral));
    mImage = image;
  }

  /**
   * Creates an image frame with a URI string.
   *
   * @param uri The uri of the image frame whose image to be shown at a specific location.
   *            uri can be a web address, a file path, or data uri ({@link java.net.URI#create(String)}).
   *            The URI must represent a single image. For ArcGIS MapServer, the REST endpoint of the export operation
   *            satisfies this requirement. Worldfiles (for .jpg) and world files along with projection files (for .tif),
   *            if present, are used for the <code>extent</code> and <code>quadrilateral</code>.
   */
  public ImageFrame(String uri) {
    // Null and empty URIs are rejected before a core frame is created. No image is cached, so
    // getImage converts from the core when it is first asked.
    Check.throwIfNullOrEmpty(uri, "uri");
    final CoreImageFrame coreImageFrame = new CoreImageFrame(uri);
    // The impl is assigned directly because there is no caller image to cache.
    mImageFrameImpl = new ImageFrameImpl(coreImageFrame);
  }

  /**
   * Creates an imageFrame with a URI string and an {@link Envelope}.
   *
   * @param uri    The URI of the image frame that represents a single image.
   *               uri can be a web address, a file path, or data uri ({@link java.net.URI#create(String)}).
   *               The URI must represent a single image. For ArcGIS MapServer, the REST endpoint of the export operation
   *               satisfies this requirement.
   * @param extent The extent of the image frame in terms of {@link MapGeometry#getSpatialReference()}.
   */
  public ImageFrame(String uri, Envelope extent) {
    Check.throwIfNullOrEmpty(uri, "uri");
    Check.throwIfNull(extent, "extent");
    // The URI and the extent are both checked before the core frame is built.
    final CoreImageFrame coreImageFrame = new CoreImageFrame(uri, extent.getInternal());
    mImageFrameImpl = new ImageFrameImpl(coreImageFrame);
  }

  /**
   * Creates an imageFrame with a URI string and a quadrilateral {@link Polygon}.
   * <p>
   * The angles will be stored as the quadrilateral corners.
   * Extent will be calculated from the angles.
   * When quadrilateral used with an {@link ImageOverlay}, angles can be set
   * manually to rotate or skew the image.
   *
   * @param uri The uri of the image frame whose image to be shown at a specific location.
   * @param quadrilateral  The quadrilateral of the imageFrame represented in world space.
   */
  public ImageFrame(String uri, Polygon quadrilateral) {
    Check.throwIfNullOrEmpty(uri, "uri");
    Check.throwIfNull(quadrilateral, "quadrilateral");
    // The URI and the quadrilateral are both checked before the core frame is built.
    final CoreImageFrame coreImageFrame = new CoreImageFrame(uri, quadrilateral.getInternal());
    mImageFrameImpl = new ImageFrameImpl(coreImageFrame);
  }

  /**
   * Returns the <code>extent</code> of the image. The <code>extent</code> is used as an axis-aligned bounding
   * rectangle of the <code>quadrilateral</code>.
   * <p>
   * When the ImageFrame is updated with a new image or an extent using
   * {@link ImageFrame#ImageFrame(Image, Envelope) ImageFrame(image, extent)}, the <code>quadrilateral</code> corners
   * are updated to correspond to the bottom left,bottom right, top right and top left corners of the <code>extent</code>. An
   * ImageFrame created with a (<code>javafx.scene.image.Image</code>, <code>Envelope</code>) pair will
   * always have zero rotation and skew and a pixel size that will be same in both vertical and horizontal
   */
  public Envelope getExtent() {
    // This is not cached; the impl is asked on every call.
    return mImageFrameImpl.getExtent();
  }

  /**
   * Returns the image of the imageFrame.
   *
   * @return the image of the ImageFrame.
   */
  public Image getImage() {
    // If the conversion returns null, the cache stays empty and the next call converts again.
    if (mImage == null) {
      mImage = CoreTypeConverterUtil.convertToPublic(mImageFrameImpl.getCoreImage());
    }
    return mImage;
  }

  /**
   * Returns the URI used for the source of the image.
   * <p>
   * Returns <code>null</code> if the image from a <code>javafx.scene.image.Image</code> was not specified as a URI.
   *
   * @return the URI of the ImageFrame.
   */
  @Override
  public String getUri() {
    return mImageFrameImpl.getUri();
  }

  /**
   * Returns an ordered 5 corner {@link Polygon} (duplicate corner of top-left corner as the last 5th corner)
   * after transforming the image with rotation and skew (in world space).
   *
   * @return the ordered 5 corner quadrilateral of the ImageFrame.
   */
  public Polygon getQuadrilateral() {
    return mImageFrameImpl.getQuadrilateral();
  }

  /**
   * Returns the core object for reference when accessing through JNI.
   *
   * This method is for internal use only.  Customers should never need to call this.
   */
  public CoreImageFrame getInternal() {
    return mImageFrameImpl.getInternal();
  }

  /**
   * The Loadable and RemoteResource members below delegate to the impl with no added logic.
   */
  @Override  public LoadStatus getLoadStatus() { return mImageFrameImpl.getLoadStatus();}

  @Override  public ArcGISRuntimeException getLoadError() { return mImageFrameImpl.getLoadError();}

  @Override  public void cancelLoad() {mImageFrameImpl.cancelLoad();}

  @Override  public void loadAsync() {mImageFrameImpl.loadAsync();}

  @Override  public void retryLoadAsync() {mImageFrameImpl.retryLoadAsync();}

  @Override  public void addDoneLoadingListener(Runnable listener) {mImageFrameImpl.addDoneLoadingListener(listener);}

  @Override  public boolean removeDoneLoadingListener(Runnable listener) {
    return mImageFrameImpl.removeDoneLoadingListener(listener);}

  @Override  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mImageFrameImpl.addLoadStatusChangedListener(listener);}

  @Override  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mImageFrameImpl.removeLoadStatusChangedListener(listener);}

  @Override  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() { return mImageFrameImpl.loadStatusProperty();}

  @Override  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mImageFrameImpl.loadErrorProperty();}

  @Override
  public Credential getCredential() {
    return mImageFrameImpl.getCredential();
  }

  @Override
  public void setCredential(Credential credential) {
    mImageFrameImpl.setCredential(credential);
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mImageFrameImpl.getRequestConfiguration();
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mImageFrameImpl.setRequestConfiguration(requestConfiguration);
  }
}
