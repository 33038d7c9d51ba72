/*
 * Moves one item of a user into a target folder. buildUrl locates the item by its current folder
 * and uses the root path when that folder id is null. generateRequest names the target in the
 * folder parameter and sends the request with the true flag, and the reply is parsed into
 * PortalItemMoveDeleteResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class PortalItemMoveRequest extends PortalRequest<PortalItemMoveDeleteResult> {

  private static final String ITEM_MOVE_FROM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/move";
  private static final String ITEM_MOVE_FROM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/move";

  private final String mUsername;
  private final PortalItem mPortalItem;
  private final String mFolderId;

  public PortalItemMoveRequest(Portal portal, String username, PortalItem portalItem, String folderId) {
    super(portal, PortalItemMoveDeleteResult.class);
    mUsername = username;
    mPortalItem = portalItem;
    // A null target is sent as "/", the same mapping the batch move uses.
    if (folderId == null) {
      mFolderId = "/";
    } else {
      mFolderId = folderId;
    }
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    params.add(new BasicNameValuePair("folder", mFolderId));
    return createRequest(params, true);
  }

  @Override
  protected String buildUrl() {
    // The URL uses the item's current folder, not the target. An item in folder F moving to G goes
    // to .../users/u/F/items/id/move with folder=G, and an item at the root goes to
    // .../users/u/items/id/move.
    if (mPortalItem.getFolderId() == null) {
      return String.format(ITEM_MOVE_FROM_ROOT_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getItemId());
    }
    return String.format(ITEM_MOVE_FROM_FOLDER_ENDPOINT, mBaseUrl, mUsername, mPortalItem.getFolderId(), mPortalItem.getItemId());
  }
}
