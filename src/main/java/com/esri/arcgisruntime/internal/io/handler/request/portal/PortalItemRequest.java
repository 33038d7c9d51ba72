/*
 * Fetches one item's description from the item endpoint and returns the reply body as raw bytes.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

public final class PortalItemRequest extends PortalRequest<byte[]> {

  private static final String ITEM_ENDPOINT = "%s/sharing/rest/content/items/%s";

  private final String mItemId;

  public PortalItemRequest(Portal portal, String itemId) {
    super(portal, byte[].class);
    mItemId = itemId;
  }

  @Override
  protected Request generateRequest() throws IOException {
    // perform a GET request
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected String buildUrl() {
    return String.format(ITEM_ENDPOINT, mBaseUrl, mItemId);
  }

  @Override
  public byte[] execute() throws IOException {
    // This skips the typed parsing that the byte[] result class would imply and returns the body
    // from fetchByteResponseWithRetries unchanged, so the caller decodes the bytes itself.
    return fetchByteResponseWithRetries();
  }
}
