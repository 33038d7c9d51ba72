package com.esri.arcgisruntime.mapping.popup;

/**
 * The type of a popup attachment.
 */
public enum PopupAttachmentType {

  /**
   * An image.
   */
  IMAGE,

  /**
   * A video.
   */
  VIDEO,

  /**
   * A document.
   */
  DOCUMENT,

  /**
   * Any other type.
   */
  OTHER

}
