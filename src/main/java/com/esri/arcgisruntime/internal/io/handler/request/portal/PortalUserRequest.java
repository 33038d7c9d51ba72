/*
 * Fetches a portal user's profile and decodes it with a Gson that PortalUtil builds for the given
 * PortalUser object. A null username selects the community/self endpoint instead of a named user's
 * endpoint.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.GsonBuilder;

import java.io.IOException;

/**
 * Request for a {@link PortalUser}.
 *
 */
public final class PortalUserRequest extends PortalRequest<PortalUser> {

  private static final String USER_ENDPOINT = "%s/sharing/rest/community/users/%s";
  private static final String SELF_ENDPOINT = "%s/sharing/rest/community/self";

  private final String mUsername;

  public PortalUserRequest(Portal portal, String username, PortalUser objectToPopulate) {
    super(portal, PortalUser.class);
    mUsername = username;
    // Replaces the default Gson from PortalRequest, so execute decodes with this builder's
    // configuration.
    GsonBuilder builder = PortalUtil.createGsonBuilderForPortalUser(objectToPopulate);
    setGson(builder.create());
  }

  @Override
  protected Request generateRequest() throws IOException {
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected String buildUrl() {
    // Username "u1" gives .../sharing/rest/community/users/u1.
    return mUsername == null
        ? String.format(SELF_ENDPOINT, mBaseUrl)
        : String.format(USER_ENDPOINT, mBaseUrl, mUsername);
  }
}
