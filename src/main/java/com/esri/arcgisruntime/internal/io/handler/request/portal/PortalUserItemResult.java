package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Result returned when a request obtaining information about an item's sharing properties is made.
 *
 */
public final class PortalUserItemResult {

  /**
   * Sharing information containing the groups the item is shared with and the item access.
   */
  private Sharing mSharing;

  /**
   * Filled only by deserialization, since there are no setters. Null when the response carries no
   * sharing element.
   */
  public Sharing getSharing() {
    return mSharing;
  }

  /**
   * Represents the sharing info element of the {@link PortalUserItemResult}.
   */
  public final class Sharing {

    /**
     * Access level of the item.
     */
    private PortalItem.Access mAccess;

    /**
     * Groups this item is shared with.
     */
    private final List<String> mGroups = new ArrayList<>();

    public PortalItem.Access getAccess() {
      return mAccess;
    }

    /**
     * Returns the live list, not a copy. It starts empty, so no groups yields an empty list.
     */
    public List<String> getGroupIds() {
      return mGroups;
    }
  }
}
