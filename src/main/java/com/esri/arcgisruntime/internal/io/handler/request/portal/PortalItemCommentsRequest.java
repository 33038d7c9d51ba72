/*
 * Fetches the comments of one portal item: the item id and the portal base URL are formatted into
 * the comments endpoint, and the base request turns the reply into PortalItemComments.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

public final class PortalItemCommentsRequest extends PortalRequest<PortalItemComments> {

  private static final String COMMENTS_ENDPOINT = "%s/sharing/rest/content/items/%s/comments";

  private final String mItemId;

  public PortalItemCommentsRequest(Portal portal, String itemId) {
    super(portal, PortalItemComments.class);
    mItemId = itemId;
  }

  @Override
  protected Request generateRequest() throws IOException {
    // perform a GET request
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected String buildUrl() {
    // mBaseUrl fills the first slot and the item id the second, so base B and id 42 give
    // B/sharing/rest/content/items/42/comments.
    return String.format(COMMENTS_ENDPOINT, mBaseUrl, mItemId);
  }
}
