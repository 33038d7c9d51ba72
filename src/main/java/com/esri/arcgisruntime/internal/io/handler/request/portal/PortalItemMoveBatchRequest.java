/*
 * Moves several items of one user into a single folder with one request. The constructor maps a
 * null target folder to "/". generateRequest joins the items' ids with commas into the items
 * parameter, adds the folder, and sends the request with the true flag to the user's moveItems
 * endpoint. The reply becomes PortalItemMoveBatchResults.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class PortalItemMoveBatchRequest extends PortalRequest<PortalItemMoveBatchResults> {

  private static final String ITEM_MOVE_BATCH_ENDPOINT = "%s/sharing/rest/content/users/%s/moveItems";

  private final String mUsername;
  private final Iterable<PortalItem> mPortalItems;
  private final String mFolderId;

  public PortalItemMoveBatchRequest(Portal portal, String username, Iterable<PortalItem> portalItems, String folderId) {
    super(portal, PortalItemMoveBatchResults.class);
    mUsername = username;
    mPortalItems = portalItems;
    // A null target folder is stored as "/", so the folder parameter sent below is never null.
    if (folderId == null) {
      mFolderId = "/";
    } else {
      mFolderId = folderId;
    }
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    Iterator<PortalItem> itemsIterator = mPortalItems.iterator();
    // The first id seeds the builder so that commas fall only between ids, and ids a, b and c give
    // "a,b,c". next() is called before any hasNext check, so the iterable must hold at least one
    // item or the iterator throws NoSuchElementException.
    StringBuilder itemIds = new StringBuilder(itemsIterator.next().getItemId());
    while (itemsIterator.hasNext()) {
      itemIds.append(',').append(itemsIterator.next().getItemId());
    }
    params.add(new BasicNameValuePair("items", itemIds.toString()));
    params.add(new BasicNameValuePair("folder", mFolderId));
    return createRequest(params, true);
  }

  @Override
  protected String buildUrl() {
    return String.format(ITEM_MOVE_BATCH_ENDPOINT, mBaseUrl, mUsername);
  }
}
