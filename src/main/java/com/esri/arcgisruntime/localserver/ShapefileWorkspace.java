package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;

/**
 * A dynamic workspace based on the contents of a directory on disk.
 */
public final class ShapefileWorkspace extends com.esri.arcgisruntime.localserver.DynamicWorkspace {

  /**
   * Transient, so serialization skips the folder path; the workspace is described by the
   * connection string instead.
   */
  private final transient String mFolderPath;
  private final String mWorkspaceConnection;

  /**
   * Constructor for the ShapefileWorkspace.
   * 
   * @param id the id of the workspace
   * @param folderPath the directory of the workspace. Must not be null or empty
   */
  public ShapefileWorkspace(String id, String folderPath) {
    super(id, Type.SHAPEFILE_DIRECTORY);
    Check.throwIfNullOrEmpty(folderPath, "folderPath");
    mFolderPath = LocalServer.makeAbsolutePath(folderPath);
    // Uses the absolute path; for example, folder "/data/shapes" gives "DATABASE=/data/shapes".
    mWorkspaceConnection = "DATABASE=" + mFolderPath;
  }

  /**
   * Returns the path of the folder on disk to reference.
   * 
   * @return folder path
   */
  public String getFolderPath() {
    return mFolderPath;
  }

}
