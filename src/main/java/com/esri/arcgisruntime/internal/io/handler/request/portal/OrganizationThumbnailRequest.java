/*
 * Builds the URL for the organization's own thumbnail, which needs no ID, only the file name under
 * portals/self/resources.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class OrganizationThumbnailRequest extends ThumbnailRequest {

  private static final String ORG_THUMBNAIL_ENDPOINT = "%s/sharing/rest/portals/self/resources/%s";

  public OrganizationThumbnailRequest(Portal portal, String thumbnailFileName) {
    super(portal, thumbnailFileName);
  }

  @Override
  protected String buildUrl() {
    return String.format(ORG_THUMBNAIL_ENDPOINT, mBaseUrl, mThumbnailFileName);
  }
}
