/*
 * Shares one item either with everyone and the organization or with a list of groups. Each
 * constructor fixes the mode: the boolean form leaves mGroupIds null, and the groups form sets
 * both flags to false. generateRequest sends either the group ids or the two flags, never both,
 * with the true flag. buildUrl addresses the item through its own owner and folder, and the reply
 * is parsed into PortalItemShareResult.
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
import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class PortalItemShareRequest extends PortalRequest<PortalItemShareResult> {

  private static final String ITEM_SHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/share";
  private static final String ITEM_SHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/share";

  private final PortalItem mPortalItem;
  private final boolean mEveryone;
  private final boolean mOrganization;
  /**
   * A null value selects the everyone/org mode, and a non-null value selects the groups mode.
   */
  private final Iterable<String> mGroupIds;

  public PortalItemShareRequest(Portal portal, PortalItem portalItem, boolean everyone, boolean organization) {
    super(portal, PortalItemShareResult.class);
    mPortalItem = portalItem;
    mEveryone = everyone;
    mOrganization = organization;
    mGroupIds = null;
  }

  public PortalItemShareRequest(Portal portal, PortalItem portalItem, Iterable<String> groupIds) {
    super(portal, PortalItemShareResult.class);
    mPortalItem = portalItem;
    // Both flags are false here. If groupIds is null, the request falls back to sending
    // everyone=false and org=false.
    mEveryone = false;
    mOrganization = false;
    mGroupIds = groupIds;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    // either provide a groups param or everyone and organization params, not both
    if (mGroupIds != null) {
      params.add(PortalUtil.createGroupsParameter(mGroupIds));
    } else {
      // The flags go out as text, so everyone true and organization false give everyone=true and
      // org=false.
      params.add(new BasicNameValuePair("everyone", String.valueOf(mEveryone)));
      params.add(new BasicNameValuePair("org", String.valueOf(mOrganization)));
    }
    return createRequest(params, true);
  }

  @Override
  protected String buildUrl() {
    String folderId = mPortalItem.getFolderId();
    // Null and empty folder ids both select the root path. The owner is read from the item rather
    // than passed in as a username, so owner o with item 7 at the root gives
    // .../users/o/items/7/share.
    if (StringUtil.isNullOrEmpty(folderId)) {
      return String.format(ITEM_SHARE_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String.format(ITEM_SHARE_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), folderId, mPortalItem.getItemId());
    }
  }
}
