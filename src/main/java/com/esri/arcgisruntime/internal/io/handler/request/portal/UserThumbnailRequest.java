/*
 * Fetches a user's thumbnail bytes through ThumbnailRequest, overriding only the URL, which places
 * the file name under the user's info path.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Request to get the data for a {@link PortalUser} thumbnail.
 */
public class UserThumbnailRequest extends ThumbnailRequest {

  private static final String USER_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/users/%s/info/%s";

  private final String mUserId;

  public UserThumbnailRequest(Portal portal, String userId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mUserId = userId;
  }

  @Override
  protected String buildUrl() {
    // User id "u1" and file "t.png" give .../community/users/u1/info/t.png.
    return String.format(USER_THUMBNAIL_ENDPOINT, mBaseUrl, mUserId, mThumbnailFileName);
  }
}
