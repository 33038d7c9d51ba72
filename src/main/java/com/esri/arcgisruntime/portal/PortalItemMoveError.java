package com.esri.arcgisruntime.portal;

/**
 * Error returned when an item fails to move from one folder to another.
 */
public final class PortalItemMoveError {

  private int mCode;
  private String mMessage;
  /**
   * Being transient, the item ID is left out of serialization. It can only be assigned through
   * setItemId.
   */
  private transient String mItemId;

  /**
   * Creates a new instance of PortalItemMoveError.
   */
  public PortalItemMoveError() {
  }

  /**
   * Returns the error code.
   * 
   * @return The error code.
   */
  public int getCode() {
    return mCode;
  }

  /**
   * Returns the error message.
   * 
   * @return The error message.
   */
  public String getMessage() {
    return mMessage;
  }

  /**
   * Gets the item ID for which this move error occurred.
   * 
   * @return The item ID for which this move error occurred.
   */
  public String getItemId() {
    return mItemId;
  }

  /**
   * Sets the item ID for which this error occurred.
   * 
   * @param itemId The item ID for which this error occurred.
   */
  void setItemId(String itemId) {
    mItemId = itemId;
  }
}
