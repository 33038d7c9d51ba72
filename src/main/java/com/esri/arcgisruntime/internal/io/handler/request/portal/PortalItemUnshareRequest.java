/*
 * Removes one item from a set of groups. generateRequest adds the group ids through
 * PortalUtil.createGroupsParameter and sends the request with the true flag. buildUrl picks the
 * root or folder unshare path from the item's owner and folder, and the reply is parsed into
 * PortalItemUnshareResult.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

public final class PortalItemUnshareRequest extends PortalRequest<PortalItemUnshareResult> {

  private static final String ITEM_UNSHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/unshare";
  private static final String ITEM_UNSHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/unshare";

  private final PortalItem mPortalItem;
  private final Iterable<String> mGroupIds;

  public PortalItemUnshareRequest(Portal portal, PortalItem portalItem, Iterable<String> groupIds) {
    super(portal, PortalItemUnshareResult.class);
    mPortalItem = portalItem;
    mGroupIds = groupIds;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    params.add(PortalUtil.createGroupsParameter(mGroupIds));
    return createRequest(params, true);
  }

  @Override
  protected String buildUrl() {
    String folderId = mPortalItem.getFolderId();
    // As in the share request, null and empty folder ids both lead to the root path; folder F
    // gives .../users/owner/F/items/id/unshare.
    if (StringUtil.isNullOrEmpty(folderId)) {
      return String.format(ITEM_UNSHARE_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String.format(ITEM_UNSHARE_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), folderId, mPortalItem.getItemId());
    }
  }
}
