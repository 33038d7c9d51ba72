package com.esri.arcgisruntime.mapping.popup;

/**
 * How popup attachments are displayed.
 */
public enum PopupAttachmentsDisplayType {

  /**
   * As a list.
   */
  LIST,

  /**
   * As previews.
   */
  PREVIEW,

  /**
   * Chosen automatically.
   */
  AUTO

}
