/*
 * Deletes a user's folder by posting to a path that names both the user and the folder ID, and
 * parses the reply into PortalFolderCreateDeleteResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

//returns PortalFolderCreateDeleteResult
public final class PortalFolderDeleteRequest extends PortalRequest<PortalFolderCreateDeleteResult> {

  /**
   * The folder ID follows the username, e.g. ann and f1 give users/ann/f1/delete.
   */
  private static final String DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/delete";

  private final String mUsername;
  private final String mFolderId;

  public PortalFolderDeleteRequest(Portal portal, String username, String folderId) {
    super(portal, PortalFolderCreateDeleteResult.class);
    mUsername = username;
    mFolderId = folderId;
  }

  @Override
  protected Request generateRequest() throws IOException {
    // Only the common parameters are sent, because the folder is named in the path.
    return createRequest(createParamsWithFJson(), true);
  }

  @Override
  protected String buildUrl() {
    return String.format(DELETE_FOLDER_ENDPOINT, mBaseUrl, mUsername, mFolderId);
  }
}
