/*
 * Carries the outcome of one item move or delete: the item id, any error, and a success flag kept
 * as text.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItemMoveError;

public final class PortalItemMoveDeleteResult {

  private final static String SUCCESS = "true";

  private PortalItemMoveError mError;
  private String mItemId;
  private String mSuccess;

  public PortalItemMoveError getError() {
    return mError;
  }

  public String getItemId() {
    return mItemId;
  }

  /**
   * True only when the text equals "true" exactly; null, "false" or "TRUE" all give false.
   */
  public boolean isSuccess() {
    return SUCCESS.equals(mSuccess);
  }
}
