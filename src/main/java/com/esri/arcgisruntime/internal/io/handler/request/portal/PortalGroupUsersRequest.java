/*
 * Fetches the members of a group by ID from its users endpoint, without forcing POST, and parses
 * the reply into PortalGroupUsers.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroupUsers;

import java.io.IOException;

//returns a PortalGroupUsers instance
public final class PortalGroupUsersRequest extends PortalRequest<PortalGroupUsers> {

  private static final String GROUP_USERS_ENDPOINT = "%s/sharing/rest/community/groups/%s/users";

  private final String mGroupId;

  public PortalGroupUsersRequest(Portal portal, String groupId) {
    super(portal, PortalGroupUsers.class);
    mGroupId = groupId;
  }

  @Override
  protected Request generateRequest() throws IOException {
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected String buildUrl() {
    // With group g1 the path ends in community/groups/g1/users.
    return String.format(GROUP_USERS_ENDPOINT, mBaseUrl, mGroupId);
  }
}
