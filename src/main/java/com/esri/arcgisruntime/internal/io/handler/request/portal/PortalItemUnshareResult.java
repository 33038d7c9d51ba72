/*
 * Carries an unshare reply: the item id and the ids of groups the item could not be removed from.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.ArrayList;
import java.util.List;

public final class PortalItemUnshareResult {

  private String mItemId;
  /**
   * This starts as an empty list, so the getter returns an empty list rather than null when
   * nothing replaces it.
   */
  private List<String> mNotUnsharedFrom = new ArrayList<>();

  public List<String> getGroupsNotUnsharedFrom() {
    return mNotUnsharedFrom;
  }

  public String getItemId() {
    return mItemId;
  }

}
