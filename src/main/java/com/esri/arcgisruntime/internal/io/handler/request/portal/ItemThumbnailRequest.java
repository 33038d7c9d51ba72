/*
 * Builds the URL for a portal item's thumbnail, putting the item ID between the content items path
 * and the file name.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class ItemThumbnailRequest extends ThumbnailRequest {

  private static final String ITEM_THUMBNAIL_ENDPOINT = "%s/sharing/rest/content/items/%s/info/%s";

  private final String mItemId;

  public ItemThumbnailRequest(Portal portal, String itemId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mItemId = itemId;
  }

  @Override
  protected String buildUrl() {
    // With item i1 and file t.png the path ends in content/items/i1/info/t.png.
    return String.format(ITEM_THUMBNAIL_ENDPOINT, mBaseUrl, mItemId, mThumbnailFileName);
  }
}
