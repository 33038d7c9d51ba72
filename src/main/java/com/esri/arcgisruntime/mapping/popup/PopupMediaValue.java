package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupMediaValue;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The metadata of values relevant to the media type. Depending on the value of the media type, different metadata
 * properties will have values.
 *
 * @see PopupMedia
 */
public final class PopupMediaValue {

  /**
   * Creates a new {@link PopupMediaValue} from the {@link CorePopupMediaValue}.
   *
   * @param corePopupMediaValue The internal core object.
   * @return A new instance of {@link PopupMediaValue} with the given internal
   *
   * @exclude
   * @hide
   */
  public static PopupMediaValue createFromInternal(CorePopupMediaValue corePopupMediaValue) {
    // A missing core value maps to null. PopupMedia.getValue uses this to leave its cache empty.
    return (corePopupMediaValue != null) ? new PopupMediaValue(corePopupMediaValue) : null;
  }

  private final CorePopupMediaValue mCorePopupMediaValue;

  /**
   * Filled once by getFieldNames and returned unchanged on every later call.
   */
  private List<String> mFields;

  /**
   * Constructs an empty pop-up media value.
   */
  public PopupMediaValue() {
    // Starts from a fresh core value. This class adds no fields, labels or data of its own.
    this(new CorePopupMediaValue());
  }

  private PopupMediaValue(CorePopupMediaValue corePopupMediaValue) {
    mCorePopupMediaValue = corePopupMediaValue;
  }

  /**
   * Gets the image source URL. This value may be a URL to an image from a web site, or be represented by an image
   * source value given an attachmentId, such as: image:/gallery/1.jpg. The image source values will be relative to the
   * feature layer url.
   *
   * @return the image source URL
   */
  public String getSourceUrl() {
    return mCorePopupMediaValue.getSourceURL();
  }

  /**
   * Sets the image source URL. This value may be a URL to an image from a web site, or be represented by an image
   * source value given an attachmentId, such as: image:/gallery/1.jpg. The image source values will be relative to the
   * feature layer url.
   *
   * @param sourceUrl the image source URL
   */
  public void setSourceUrl(String sourceUrl) {
    mCorePopupMediaValue.setSourceURL(sourceUrl);
  }

  /**
   * Gets the target URL to open if the image is clicked on. If this is not set and a the sourceUrl is set and is a web
   * source, then the image is clickable and will open the sourceUrl. If the sourceUrl is set, and is an image
   * attachment, and the value is not defined, then it will default to open the default web browser using the pattern:
   * featurelayer.url/{attachmentid}
   *
   * @return the target URL to open if the image is clicked on
   */
  public String getLinkUrl() {
    return mCorePopupMediaValue.getLinkURL();
  }

  /**
   * Sets the target URL to open if the image is clicked on. If this is not set and a the sourceUrl is set and is a web
   * source, then the image is clickable and will open the sourceUrl. If the sourceUrl is set, and is an image
   * attachment, and the value is not defined, then it will default to open the default web browser using the pattern:
   * featurelayer.url/{attachmentid}
   *
   * @param linkUrl the target URL to open if the image is clicked on
   */
  public void setLinkUrl(String linkUrl) {
    mCorePopupMediaValue.setLinkURL(linkUrl);
  }

  /**
   * Gets the field name to use with the normalized value for charts. This will be the field name that would be used as
   * the numerator divided by the normalize field name which is a denominator.
   *
   * @return the field name to use with the normalized value for charts
   */
  public String getNormalizeFieldName() {
    return mCorePopupMediaValue.getNormalizeFieldName();
  }

  /**
   * Sets the field name to use with the normalized value for charts. This will be the field name that would be used as
   * the numerator divided by the normalize field name which is a denominator.
   *
   * @param normalizeFieldName the field name to use with the normalized value for charts
   */
  public void setNormalizeFieldName(String normalizeFieldName) {
    mCorePopupMediaValue.setNormalizeFieldName(normalizeFieldName);
  }

  /**
   * Gets the field name to use for the tooltip for charts. This would be a specific value from a pie chart. By default,
   * if the tooltip field is not specified, then the UI will use the AttributeField.DEFAULT.
   *
   * @return the field name to use for the tooltip for charts
   */
  public String getTooltipFieldName() {
    return mCorePopupMediaValue.getTooltipFieldName();
  }

  /**
   * Sets the field name to use for the tooltip for charts. This would be a specific value from a pie chart. By
   * default, if the tooltip field is not specified, then the UI will use the AttributeField.DEFAULT.
   *
   * @param tooltipFieldName the field name to use for the tooltip for charts
   */
  public void setTooltipFieldName(String tooltipFieldName) {
    mCorePopupMediaValue.setTooltipFieldName(tooltipFieldName);
  }

  /**
   * Gets the specific value or set of values used in the chart. Each series should be in an object of format:
   * {@code {"fieldName":40000,"label":"Value 1","color":[0,115,76,255]}}, where:
   * <ul>
   * <li>fieldName: field value from the graphic's attribute</li>
   * <li>label: value to be displayed on the X axis</li>
   * <li>color: color to be displayed for the series</li>
   * </ul>
   *
   * <p>The fieldName and label are mandatory for each series. If no color is provided, it will default to either
   * black or a random color using sky blue as the base color with each additional series.
   *
   * @return the specific value or set of values used in the chart
   */
  public List<Object> getData() {
    // Each call wraps the core data anew in an UnmodifiableListImpl. This class has no setter for
    // data, so series cannot be changed through it.
    return UnmodifiableListImpl.createFromInternal(mCorePopupMediaValue.getData());
  }

  /**
   * Gets the set of values used in the chart.
   *
   * @return the set of values used in the chart
   */
  public List<String> getFieldNames() {
    // Unlike data and labels, field names are wrapped in ListImpl rather than
    // UnmodifiableListImpl. The wrapper is cached, so every call returns the same list object.
    if (mFields == null) {
      mFields = new ListImpl<>(mCorePopupMediaValue.getFieldNames());
    }
    return mFields;
  }

  /**
   * Gets the display labels for each field. If no labels are provided, the fields will be used.
   *
   * @return the display labels for each field
   */
  public List<String> getLabels() {
    // Wrapped anew on each call, in the same unmodifiable form as getData.
    return UnmodifiableListImpl.createFromInternal(mCorePopupMediaValue.getLabels());
  }

  /**
   * Gets the internal core type.
   *
   * @return core type
   *
   * @exclude
   */
  public CorePopupMediaValue getInternal() {
    return mCorePopupMediaValue;
  }
}
