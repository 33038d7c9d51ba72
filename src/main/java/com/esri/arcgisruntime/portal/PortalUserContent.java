package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contents of a user's folder obtained from the Portal: the portal items and the subfolders of the current folder.
 */
public final class PortalUserContent {

  /**
   * Contents of one folder of a user: its items and its subfolders.
   */
  private String mUsername;
  private PortalFolder mCurrentFolder;
  private final List<PortalItem> mItems = new ArrayList<>();
  private final List<PortalFolder> mFolders = new ArrayList<>();

  /**
   * Private, so instances come only from code that fills the fields directly.
   */
  private PortalUserContent() {
  }

  /**
   * Gets the username of the PortalUser whose content this is.
   *
   * @return String username of the PortalUser whose content this is
   */
  public String getUsername() {
    return mUsername;
  }

  /**
   * Gets a PortalFolder representing the current folder.
   *
   * @return PortalFolder representing the current folder
   */
  public PortalFolder getCurrentFolder() {
    return mCurrentFolder;
  }

  /**
   * Gets a list of PortalItems in the folder.
   *
   * @return List of PortalItems in the folder
   */
  public List<PortalItem> getItems() {
    // Read-only view of the internal list, not a copy.
    return Collections.unmodifiableList(mItems);
  }

  /**
   * Gets a list of PortalFolders in the folder.
   *
   * @return List of PortalFolders in the folder
   */
  public List<PortalFolder> getFolders() {
    return Collections.unmodifiableList(mFolders);
  }
}
