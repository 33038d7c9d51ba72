/*
 * Builds the URL for a portal group's thumbnail, putting the group ID between the community groups
 * path and the file name.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

public class GroupThumbnailRequest extends ThumbnailRequest {

  private static final String GROUP_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/groups/%s/info/%s";
  private final String mGroupId;

  public GroupThumbnailRequest(Portal portal, String groupId, String thumbnailFileName) {
    super(portal, thumbnailFileName);
    mGroupId = groupId;
  }

  @Override
  protected String buildUrl() {

    // With group g1 and file t.png the path ends in community/groups/g1/info/t.png.
    return String.format(GROUP_THUMBNAIL_ENDPOINT, mBaseUrl, mGroupId, mThumbnailFileName);
  }
}
