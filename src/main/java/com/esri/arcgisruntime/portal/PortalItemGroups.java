/*
 * Read-only holder of the groups a portal item is shared with, in three lists split by the user's
 * role in each group. The private constructor leaves all three empty, so they are filled by code
 * that reaches the fields directly. Each getter wraps its list in an unmodifiable view.
 */
package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The groups a portal item is shared with, as returned by the portal: the groups the user administers, the groups
 * the user is a member of, and the other groups.
 */
public final class PortalItemGroups {

  /**
   * Filled from the "admin", "member" and "other" keys of the response; a missing key leaves its list empty.
   */
  private final List<PortalGroup> mAdmin = new ArrayList<>();
  /**
   * Final and initialized like mAdmin, so getMembers returns an empty list rather than null when
   * nothing was filled in.
   */
  private final List<PortalGroup> mMember = new ArrayList<>();
  /**
   * Backs getOthers and, like the other two lists, is never null.
   */
  private final List<PortalGroup> mOther = new ArrayList<>();

  /**
   * Private, so instances come only from the parsed response.
   */
  private PortalItemGroups() {
  }

  /**
   * Gets the groups the item is shared with of which the user is an administrator.
   *
   * @return the groups, empty if none
   */
  public List<PortalGroup> getAdmins() {
    // A plural getter over the singular field mAdmin. The view shows later changes to the list but
    // rejects writes.
    return Collections.unmodifiableList(mAdmin);
  }

  /**
   * Gets the groups the item is shared with of which the user is a member.
   *
   * @return the groups, empty if none
   */
  public List<PortalGroup> getMembers() {
    // Same pattern for mMember: writes through the returned view throw
    // UnsupportedOperationException.
    return Collections.unmodifiableList(mMember);
  }

  /**
   * Gets the groups the item is shared with of which the user is neither a member nor an administrator.
   *
   * @return the groups, empty if none
   */
  public List<PortalGroup> getOthers() {
    // Same pattern for mOther: an unmodifiable view whose writes throw
    // UnsupportedOperationException.
    return Collections.unmodifiableList(mOther);
  }
}
