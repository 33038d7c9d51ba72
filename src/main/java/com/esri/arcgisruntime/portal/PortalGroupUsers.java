/*
 * Read-only holder for a portal group's owner, administrators and members, by user name. The
 * private constructor leaves every field at its default, so the values are filled by code that
 * reaches the fields directly. The getters expose the lists only as unmodifiable views.
 */
package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user names of the users of a portal group, by their role in the group, as returned by the portal.
 */
public final class PortalGroupUsers {

  /**
   * Filled from the "owner", "admins" and "users" keys of the response; a missing list stays empty.
   */
  private String mOwner;
  /**
   * Final and initialized here, so getAdmins and getUsers never return null even when nothing was
   * filled in.
   */
  private final List<String> mAdmins = new ArrayList<>();
  private final List<String> mUsers = new ArrayList<>();

  /**
   * Private, so instances come only from the parsed response.
   */
  private PortalGroupUsers() {
  }

  /**
   * Gets the user name of the owner of the group.
   *
   * @return the owner's user name
   */
  public String getOwner() {
    // Null when no owner was filled in, unlike the two lists, which default to empty.
    return mOwner;
  }

  /**
   * Gets the user names of the administrators of the group.
   *
   * @return the administrators' user names, empty if none
   */
  public List<String> getAdmins() {
    // An unmodifiable view, not a copy: writes through it throw UnsupportedOperationException, but
    // later changes to the backing list show through.
    return Collections.unmodifiableList(mAdmins);
  }

  /**
   * Gets the user names of the members of the group.
   *
   * @return the members' user names, empty if none
   */
  public List<String> getUsers() {
    return Collections.unmodifiableList(mUsers);
  }
}
