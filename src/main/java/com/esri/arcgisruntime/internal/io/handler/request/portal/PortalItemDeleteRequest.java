/*
 * Deletes one portal item owned by the given user. buildUrl picks the endpoint from the item's
 * folder: a null folder id selects the user's root path, and any other value is placed between the
 * user and the items segment. The reply is parsed into a PortalItemMoveDeleteResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;

public final class PortalItemDeleteRequest extends PortalRequest<PortalItemMoveDeleteResult> {

  private static final String ITEM_DELETE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/delete";
  private static final String ITEM_DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/delete";

  private final String mUsername;
  private final PortalItem mPortalItem;

  public PortalItemDeleteRequest(Portal portal, String username, PortalItem portalItem) {
    super(portal, PortalItemMoveDeleteResult.class);
    mUsername = username;
    mPortalItem = portalItem;
  }

  @Override
  protected Request generateRequest() throws IOException {
    return createRequest(createParamsWithFJson(), true); // must be an HTTP POST request
  }

  @Override
  protected String buildUrl() {
    // Only null selects the root path; an empty folder id still takes the folder branch, whereas
    // the share and unshare requests also treat empty as root.
    if (mPortalItem.getFolderId() == null) {
      return String.format(ITEM_DELETE_ROOT_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getItemId());
    }
    // User u, folder F and item 7 give .../content/users/u/F/items/7/delete.
    return String.format(ITEM_DELETE_FOLDER_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getFolderId(), mPortalItem.getItemId());
  }
}
