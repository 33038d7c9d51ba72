/*
 * Asks the portal which groups one item is shared with. The parameters come from
 * createParamsWithFJson and are sent with the same false flag as the other lookups here, to the
 * item's groups endpoint; the base class parses the reply into PortalItemGroups.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItemGroups;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

public final class PortalItemGroupsRequest extends PortalRequest<PortalItemGroups> {

  private static final String ITEM_GROUPS_ENDPOINT = "%s/sharing/rest/content/items/%s/groups";

  private final String mItemId;

  public PortalItemGroupsRequest(Portal portal, String itemId) {
    super(portal, PortalItemGroups.class);
    mItemId = itemId;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    return createRequest(params, false);
  }

  @Override
  protected String buildUrl() {
    // Base B and item 7 give B/sharing/rest/content/items/7/groups.
    return String.format(ITEM_GROUPS_ENDPOINT, mBaseUrl, mItemId);
  }
}
