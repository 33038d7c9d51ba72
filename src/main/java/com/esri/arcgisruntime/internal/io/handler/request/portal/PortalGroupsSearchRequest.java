/*
 * Runs a group search against the community groups endpoint, adding the caller's search parameters
 * to the common ones, and parses one page of results into PortalGroupsSearchResults.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

//returns search results wrapped in PortalGroupsSearchResults, not List<PortalGroup>
public final class PortalGroupsSearchRequest extends PortalRequest<PortalGroupsSearchResults> {

  private static final String GROUPS_ENDPOINT = "%s/sharing/rest/community/groups";
  /**
   * A list of entries, not a map, so the pairs keep their order and a key may appear more than
   * once.
   */
  private final List<Map.Entry<String, String>> mSearchParams;

  public PortalGroupsSearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams) {
    super(portal, PortalGroupsSearchResults.class);
    mSearchParams = searchParams;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    // Search parameters go after the common ones.
    addSearchParams(mSearchParams, params);

    return createRequest(params, false);
  }

  @Override
  protected String buildUrl() {
    return String.format(GROUPS_ENDPOINT, mBaseUrl);
  }
}
