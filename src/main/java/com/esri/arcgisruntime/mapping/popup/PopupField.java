package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupField;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A pop-up field providing a mapping between database fields and values, and their representation within a pop-up.
 *
 * @see FeatureLayer
 */
public final class PopupField {

  /**
   * Every getter and setter goes straight to this core object; only the format wrapper is cached
   * in this class.
   */
  private final CorePopupField mCorePopupField;

  /**
   * Cached format wrapper. It is filled lazily by getFormat or directly by setPopupFieldFormat,
   * and stays null until one of them runs.
   */
  private PopupFieldFormat mPopupFieldFormat;

  /**
   * Creates an empty pop-up field.
   */
  public PopupField() {
    this(new CorePopupField());
  }

  private PopupField(CorePopupField corePopupField) {
    mCorePopupField = corePopupField;
  }

  /**
   * Gets the name of the field in the table.
   *
   * @return the name of the field in the table
   */
  public String getFieldName() {
    return mCorePopupField.getFieldName();
  }

  /**
   * Sets the name of the field in the table. Setting is required.
   *
   * @param fieldName the name of the field in the table
   */
  public void setFieldName(String fieldName) {
    mCorePopupField.setFieldName(fieldName);
  }

  /**
   * Gets the short description text.
   *
   * @return the short description text
   */
  public String getLabel() {
    return mCorePopupField.getLabel();
  }

  /**
   * Sets the short description text.
   *
   * @param label the short description text
   */
  public void setLabel(String label) {
    mCorePopupField.setLabel(label);
  }

  /**
   * Indicates if the field value is editable.
   *
   * @return {@code true} if the field value is editable, otherwise {@code false}
   */
  public boolean isEditable() {
    return mCorePopupField.getIsEditable();
  }

  /**
   * Sets if the field value is editable.
   *
   * @param editable if the field value is editable
   */
  public void setEditable(boolean editable) {
    mCorePopupField.setIsEditable(editable);
  }

  /**
   * Indicates if the field is visible.
   *
   * @return {@code true} if the field is visible, otherwise {@code false}
   */
  public boolean isVisible() {
    return mCorePopupField.getIsVisible();
  }

  /**
   * Sets if the field is visible.
   *
   * @param visible if the field is visible
   */
  public void setVisible(boolean visible) {
    mCorePopupField.setIsVisible(visible);
  }

  /**
   * Gets the tooltip for the field when in an editing form. The recommendation is to limit the tooltip to 100
   * characters or less. Centralize all hyperlinks to external resources in a dedicated hint area.
   *
   * @return the tooltip for the field when in an editing form
   */
  public String getTooltip() {
    return mCorePopupField.getTooltip();
  }

  /**
   * Sets the tooltip for the field when in an editing form. The recommendation is to limit the tooltip to 100
   * characters or less. Centralize all hyperlinks to external resources in a dedicated hint area.
   *
   * @param tooltip the tooltip for the field when in an editing form
   */
  public void setTooltip(String tooltip) {
    mCorePopupField.setTooltip(tooltip);
  }

  /**
   * Gets how the string field is to be represented.
   *
   * @return how the string field is to be represented
   *
   * @see StringFieldOption
   */
  public StringFieldOption getStringFieldOption() {
    return CoreTypeConverterUtil.convertToPublic(mCorePopupField.getStringFieldOption());
  }

  /**
   * Sets how the string field is to be represented.
   *
   * @param stringFieldOption how the string field is to be represented
   *
   * @throws NullPointerException if the parameter {@code stringFieldOption} is {@code null}
   *
   * @see StringFieldOption
   */
  public void setStringFieldOption(StringFieldOption stringFieldOption) {
    // Null is rejected before any conversion or core call, so a failed call leaves the field
    // unchanged.
    Check.throwIfNull(stringFieldOption, "stringFieldOption");
    mCorePopupField.setStringFieldOption(CoreTypeConverterUtil.convertToInternal(stringFieldOption));
  }

  /**
   * Gets the format defining how the numeric values are displayed in the field.
   *
   * @return the format defining how the numeric values are displayed in the field
   */
  public PopupFieldFormat getFormat() {
    // A core with no format makes createFromInternal return null. The cache then stays empty and
    // the next call asks the core again. Once a wrapper exists, the same instance is returned on
    // every later call.
    if (mPopupFieldFormat == null) {
      mPopupFieldFormat = PopupFieldFormat.createFromInternal(mCorePopupField.getFormat());
    }
    return mPopupFieldFormat;
  }

  /**
   * Sets the format defining how the numeric values are displayed in the field.
   *
   * @param popupFieldFormat the format defining how the numeric values are displayed in the field
   *
   * @throws NullPointerException if the parameter {@code popupFieldFormat} is {@code null}
   */
  public void setPopupFieldFormat(PopupFieldFormat popupFieldFormat) {
    // The check runs first so that a null argument changes neither the core nor the cache. The
    // core is updated before the cache, so getFormat afterwards returns this exact instance rather
    // than a new wrapper.
    Check.throwIfNull(popupFieldFormat, "popupFieldFormat");
    mCorePopupField.setFormat(popupFieldFormat.getInternal());
    mPopupFieldFormat = popupFieldFormat;
  }

  /**
   * Gets the internal core type.
   *
   * @return core type
   *
   * @exclude
   */
  public CorePopupField getInternal() {
    return mCorePopupField;
  }

  /**
   * Creates a {@link PopupField} object based on an existing internal representation.
   *
   * @param corePopupField a pre-existing internal core object
   *
   * @return the pop-up field
   *
   * @exclude
   */
  public static PopupField createFromInternal(CorePopupField corePopupField) {
    // Unlike the other createFromInternal factories in this package, this one has no null check,
    // so a null core still yields a wrapper.
    return new PopupField(corePopupField);
  }

  /**
   * Provides how the string field is to be represented.
   *
   * @see PopupField
   */
  public enum StringFieldOption {
    /**
     * The string field is to be represented as a single line text box.
     */
    SINGLE_LINE,
    /**
     * The string field is to be represented as a multiple line text box.
     */
    MULTI_LINE,
    /**
     * The string field is to be represented as rich text.
     */
    RICH_TEXT,
    /**
     * The string field's representation to be shown is not known.
     */
    UNKNOWN
  }
}
