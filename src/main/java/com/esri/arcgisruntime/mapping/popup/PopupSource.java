package com.esri.arcgisruntime.mapping.popup;

/**
 * A source of popups, such as a layer, a table or a graphics overlay, holding the popup definition used for its
 * elements.
 */
public interface PopupSource {

  /**
   * Gets the popup definition.
   *
   * @return the popup definition
   */
  PopupDefinition getPopupDefinition();

  /**
   * Sets the popup definition.
   *
   * @param popupDefinition the popup definition
   */
  void setPopupDefinition(PopupDefinition popupDefinition);

  /**
   * Returns whether popups are enabled.
   *
   * @return true if popups are enabled
   */
  boolean isPopupEnabled();

  /**
   * Sets whether popups are enabled.
   *
   * @param popupEnabled true to enable popups
   */
  void setPopupEnabled(boolean popupEnabled);
}
