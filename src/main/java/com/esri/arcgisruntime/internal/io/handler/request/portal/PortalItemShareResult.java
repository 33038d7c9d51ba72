/*
 * Carries a share reply: the item id and the ids of groups the item was not shared with.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.ArrayList;
import java.util.List;

public final class PortalItemShareResult {

  private String mItemId;
  /**
   * This starts as an empty list, so the getter returns an empty list rather than null when
   * nothing replaces it.
   */
  private List<String> mNotSharedWith = new ArrayList<>();

  public List<String> getGroupsNotSharedWith() {
    return mNotSharedWith;
  }

  public String getItemId() {
    return mItemId;
  }

}
