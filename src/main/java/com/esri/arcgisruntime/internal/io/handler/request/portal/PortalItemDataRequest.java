/*
 * Downloads the raw data of one portal item as a stream. The constructor passes no result class
 * because execute skips typed parsing and returns the stream from fetchStreamResponseWithRetries
 * directly, while generateRequest targets the data endpoint that buildUrl formats from the item
 * id.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

public final class PortalItemDataRequest extends PortalRequest<InputStream> {

  private static final String ITEM_DATA_ENDPOINT = "%s/sharing/rest/content/items/%s/data";

  private final String mItemId;

  public PortalItemDataRequest(Portal portal, String itemId) {
    super(portal, null);
    mItemId = itemId;
  }

  @Override
  public InputStream execute() throws IOException {
    return fetchStreamResponseWithRetries(null);
  }

  @Override
  protected Request generateRequest() throws IOException {
    // perform a GET request
    List<NameValuePair> params = new ArrayList<>();
    // The parameter list starts empty here, unlike the sibling requests that start from
    // createParamsWithFJson, so no parameters are sent with the data request.
    return createRequest(params, false);
  }

  @Override
  protected String buildUrl() {
    return String.format(ITEM_DATA_ENDPOINT, mBaseUrl, mItemId);
  }
}
