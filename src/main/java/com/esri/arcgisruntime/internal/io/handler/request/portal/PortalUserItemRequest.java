/*
 * Fetches an item's sharing information from its owner's user content endpoint and decodes it into
 * PortalUserItemResult with PortalRequest's default Gson. The URL is built from the item's owner,
 * item id and folder id each time buildUrl runs, so those values are read from the item at request
 * time, not at construction.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

/**
 * Request to obtain a {@link PortalUserItemResult} for a given {@link PortalItem}. This request contains sharing
 * information for the provided {@link PortalItem}.
 *
 */
public final class PortalUserItemRequest extends PortalRequest<PortalUserItemResult> {

  private static final String USER_ITEM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s";
  private static final String USER_ITEM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s";

  private final PortalItem mPortalItem;

  public PortalUserItemRequest(Portal portal, PortalItem portalItem) {
    super(portal, PortalUserItemResult.class);
    mPortalItem = portalItem;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    return createRequest(params, false);
  }

  @Override
  protected String buildUrl() {
    String folderId = mPortalItem.getFolderId();
    // A null or empty folder id selects the owner's root path. Owner "u1" and item "i1" give
    // .../users/u1/items/i1, and with folder "f1" they give .../users/u1/f1/items/i1.
    if (StringUtil.isNullOrEmpty(folderId)) {
      return String
          .format(USER_ITEM_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    }
    else {
      return String.format(USER_ITEM_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), folderId,
          mPortalItem.getItemId());
    }
  }
}
