package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupMedia;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleLongProperty;

/**
 * The pop-up media represents content that shows in the media section of a pop-up window.
 *
 * @see FeatureLayer
 */
public final class PopupMedia {

  private final CorePopupMedia mCorePopupMedia;

  private PopupMediaValue mPopupMediaValue;
  /**
   * Created on the first call to imageRefreshIntervalProperty. From then on the property, not the
   * core, answers reads and writes, and its invalidation hook copies each change into the core.
   */
  private LongProperty mImageRefreshIntervalProperty;

  /**
   * Constructs an empty pop-up media.
   */
  public PopupMedia() {
    this(new CorePopupMedia());
  }

  private PopupMedia(CorePopupMedia corePopupMedia) {
    mCorePopupMedia = corePopupMedia;
  }

  /**
   * Gets the title text to be displayed for the media.
   *
   * @return the title text to be displayed for the media
   */
  public String getTitle() {
    return mCorePopupMedia.getTitle();
  }

  /**
   * Sets the title text to be displayed for the media.
   *
   * @param title the title to be displayed for the media
   */
  public void setTitle(String title) {
    mCorePopupMedia.setTitle(title);
  }

  /**
   * Gets the type of media that will be displayed in the pop-up.
   *
   * @return the type of media that will be displayed in the pop-up
   *
   * @see Type
   */
  public Type getType() {
    return CoreTypeConverterUtil.convertToPublic(mCorePopupMedia.getType());
  }

  /**
   * Sets the type of media that will be displayed in the pop-up.
   *
   * @param type the type of media to be displayed in the pop-up
   *
   * @throws NullPointerException if the parameter {@code type} is {@code null}
   *
   * @see Type
   */
  public void setType(Type type) {
    Check.throwIfNull(type, "type");
    mCorePopupMedia.setType(CoreTypeConverterUtil.convertToInternal(type));
  }

  /**
   * Gets the caption text to be displayed for the media.
   *
   * @return the caption text to be displayed for the media
   */
  public String getCaption() {
    return mCorePopupMedia.getCaption();
  }

  /**
   * Sets the caption text to be displayed for the media.
   *
   * @param caption the caption text to be displayed for the media
   */
  public void setCaption(String caption) {
    mCorePopupMedia.setCaption(caption);
  }

  /**
   * Gets or sets the image refresh interval defining how often to refresh the image. The value is expressed in
   * seconds. The default value is 0 indicating the image is not to be refresh (this is available only for image
   * sources defined as a URL). When the image comes from an attachment, the default refresh value is set to 60
   * seconds. The default is 0.
   *
   * @return the image refresh interval property
   */
  public LongProperty imageRefreshIntervalProperty() {
    if (mImageRefreshIntervalProperty == null) {
      // The initial value is read while the field is still null. getImageRefreshInterval therefore
      // reads the core instead of an unset property.
      mImageRefreshIntervalProperty = new SimpleLongProperty(getImageRefreshInterval()) {

        @Override
        protected void invalidated() {
          // Calling get() here also re-validates the property. The next change then fires this
          // hook again even if nobody else reads the value, and a bound value is copied into the
          // core each time it changes.
          super.invalidated();
          long value = get();
          mCorePopupMedia.setImageRefreshInterval(value);
        }
      };
    }
    return mImageRefreshIntervalProperty;
  }

  /**
   * Gets the image refresh interval defining how often to refresh the image. The value is expressed in
   * seconds. The default value is 0 indicating the image is not to be refresh (this is available only for image
   * sources defined as a URL). When the image comes from an attachment, the default refresh value is set to 60
   * seconds. The default is 0.
   *
   * @return the image refresh interval
   */
  public long getImageRefreshInterval() {
    // The core is the source until the property exists; after that the property is, and its writes
    // are mirrored to the core.
    if (mImageRefreshIntervalProperty == null) {
      return mCorePopupMedia.getImageRefreshInterval();
    } else {
      return mImageRefreshIntervalProperty.get();
    }
  }

  /**
   * Sets the image refresh interval defining how often to refresh the image. The value is expressed in
   * seconds. The default value is 0 indicating the image is not to be refresh (this is available only for image
   * sources defined as a URL). When the image comes from an attachment, the default refresh value is set to 60
   * seconds. The default is 0.
   *
   * @param imageRefreshInterval the image refresh interval
   */
  public void setImageRefreshInterval(long imageRefreshInterval) {
    // Once the property exists, writes go through set() so listeners fire and the hook updates the
    // core. Writing the core directly would leave the property stale. JavaFX's set() throws if the
    // property is bound.
    if (mImageRefreshIntervalProperty == null) {
      mCorePopupMedia.setImageRefreshInterval(imageRefreshInterval);
    } else {
      mImageRefreshIntervalProperty.set(imageRefreshInterval);
    }
  }

  /**
   * Gets the value for the media.
   *
   * <p>The {@link PopupMediaValue value} field will have the defined metadata relevant to the media type.
   *
   * @return the object containing the value information for the media
   */
  public PopupMediaValue getValue() {
    // A core with no value yields null and leaves the cache empty, so later calls ask the core
    // again.
    if (mPopupMediaValue == null) {
      mPopupMediaValue = PopupMediaValue.createFromInternal(mCorePopupMedia.getValue());
    }
    return mPopupMediaValue;
  }

  /**
   * Sets the value for the media.
   *
   * @param popupMediaValue the object containing the value information for the media
   *
   * @throws NullPointerException if the parameter {@code popupMediaValue} is {@code null}
   */
  public void setValue(PopupMediaValue popupMediaValue) {
    // The check runs before the core is touched. The core is updated first, then the cache, so
    // getValue returns this instance afterwards.
    Check.throwIfNull(popupMediaValue, "popupMediaValue");
    mCorePopupMedia.setValue(popupMediaValue.getInternal());
    mPopupMediaValue = popupMediaValue;
  }

  /**
   * Gets the internal core type.
   *
   * @return core type
   *
   * @exclude
   */
  public CorePopupMedia getInternal() {
    return mCorePopupMedia;
  }

  /**
   * Creates a {@link PopupMedia} object based on an existing internal representation.
   *
   * @param corePopupMedia a pre-existing internal core object
   *
   * @return the pop-up media
   *
   * @exclude
   */
  public static PopupMedia createFromInternal(CorePopupMedia corePopupMedia) {
    // Unlike PopupMediaValue.createFromInternal, a null core is not mapped to null here.
    return new PopupMedia(corePopupMedia);
  }

  /**
   * Provides how the media is to be represented.
   *
   * @see PopupMedia
   */
  public enum Type {

    /**
     * The pop-up media type is an image represented by a source url from a web site or through an image created from a
     * FeatureLayer that references an attachment.
     */
    IMAGE,

    /**
     * The pop-up media type is a two or three dimensional bar chart.
     */
    BAR_CHART,

    /**
     * The pop-up media type is a two or three dimensional column chart.
     */
    COLUMN_CHART,

    /**
     * The pop-up media type is a line chart.
     */
    LINE_CHART,

    /**
     * The pop-up media type is a pie chart.
     */
    PIE_CHART,

    /**
     * The pop-up media type is an unknown value.
     */
    UNKNOWN
  }
}
