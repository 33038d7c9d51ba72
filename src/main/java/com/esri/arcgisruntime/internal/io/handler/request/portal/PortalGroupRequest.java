/*
 * Fetches one group by ID without forcing POST and parses the reply into a PortalGroup, using a
 * Gson built from the caller-supplied group object instead of a plain one.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.google.gson.GsonBuilder;

import java.io.IOException;

//returns an updated group
public final class PortalGroupRequest extends PortalRequest<PortalGroup> {

  private static final String GROUP_ENDPOINT = "%s/sharing/rest/community/groups/%s";

  private final String mGroupId;

  public PortalGroupRequest(Portal portal, String groupId, PortalGroup objectToPopulate) {
    super(portal, PortalGroup.class);
    mGroupId = groupId;

    //use a gson set up for the given PortalGroup
    GsonBuilder builder = PortalUtil.createGsonBuilderForPortalGroup(objectToPopulate);
    // Set in the constructor so it is in place before any reply is parsed.
    setGson(builder.create());
  }

  @Override
  protected Request generateRequest() throws IOException {
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected String buildUrl() {
    // With group g1 the path ends in community/groups/g1.
    return String.format(GROUP_ENDPOINT, mBaseUrl, mGroupId);
  }
}
