package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;

import java.util.Calendar;

/**
 * Portal item comment.
 */
public final class PortalItemComment {

  private String mId;
  private String mOwner;
  /**
   * Long.MIN_VALUE marks a created time that was never set. It is passed unchanged to
   * PortalUtil.createCalendarFromDateField.
   */
  private long mCreated = Long.MIN_VALUE;
  private String mComment;

  /**
   * Default private constructor.
   */
  private PortalItemComment() {
  }

  /**
   * Gets the comment.
   * 
   * @return The comment.
   */
  public String getComment() {
    return mComment;
  }

  /**
   * Gets the created date.
   * 
   * @return The created date.
   */
  public Calendar getCreated() {
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  /**
   * Gets the unique ID that identifies the item comment.
   * 
   * @return The unique ID that identifies the item comment.
   */
  public String getCommentId() {
    return mId;
  }

  /**
   * Gets the owner's username.
   * 
   * @return The owner's username.
   */
  public String getOwner() {
    return mOwner;
  }
}
