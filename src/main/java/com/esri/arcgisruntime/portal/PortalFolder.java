package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;

import java.util.Calendar;

/**
 * Folder associated with a Portal item that has been created by a user.
 */
public final class PortalFolder {
  private String mId;
  private String mTitle;
  private String mUsername;
  /**
   * Long.MIN_VALUE is the default when no creation time is supplied, so an absent date is not
   * confused with a real timestamp such as 0.
   */
  private long mCreated = Long.MIN_VALUE;

  /**
   * Because this constructor exists, Gson runs it, so field initializers like mCreated's apply to
   * parsed folders.
   */
  @SuppressWarnings("unused")
  private PortalFolder() {
    // gson requires a no-arg constructor
  }

  PortalFolder(String id, String title, String username, long created) {
    mId = id;
    mTitle = title;
    mUsername = username;
    mCreated = created;
  }

  /**
   * Gets the folder identifier.
   * 
   * @return the folder id
   */
  public String getFolderId() {
    return mId;
  }

  /**
   * Gets the folder title.
   * 
   * @return the folder title
   */
  public String getTitle() {
    return mTitle;
  }

  /**
   * Gets the user name.
   * 
   * @return the user name
   */
  public String getUsername() {
    return mUsername;
  }

  /**
   * Gets the date the folder was created.
   * 
   * @return the folder creation date
   */
  public Calendar getCreated() {
    // The stored long is converted on each call, including when it is still Long.MIN_VALUE.
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

}
