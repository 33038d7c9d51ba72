/*
 * Fetches a portal's thumbnail bytes through ThumbnailRequest and changes only the URL, appending
 * the thumbnail file name under sharing/rest/info of the base URL.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Request to get the data for a {@link Portal} thumbnail.
 *
 */
public final class PortalThumbnailRequest extends ThumbnailRequest {

  private static final String PORTAL_THUMBNAIL_ENDPOINT = "%s/sharing/rest/info/%s";

  public PortalThumbnailRequest(Portal portal, String thumbnailFileName) {
    super(portal, thumbnailFileName);
  }

  @Override
  protected String buildUrl() {
    return String.format(PORTAL_THUMBNAIL_ENDPOINT, mBaseUrl, mThumbnailFileName);
  }
}
