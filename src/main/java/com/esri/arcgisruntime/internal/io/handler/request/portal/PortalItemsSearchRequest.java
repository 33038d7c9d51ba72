/*
 * Searches portal items either across the whole portal or within one group's content. The
 * constructor installs a Gson whose PortalItem adapter is bound to this portal, so the parsed
 * PortalItemsSearchResults hold items tied to it. generateRequest appends the caller's search
 * entries to the base parameters and sends them with the false flag, and buildUrl chooses the
 * endpoint by whether a group id was given.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;

public final class PortalItemsSearchRequest extends PortalRequest<PortalItemsSearchResults> {

  private static final String ITEM_SEARCH_ENDPOINT = "%s/sharing/rest/search";
  private static final String GROUP_CONTENT_SEARCH_ENDPOINT = "%s/sharing/rest/content/groups/%s/search";

  private final List<Map.Entry<String, String>> mSearchParams;
  private final String mGroupId;

  public PortalItemsSearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams, String groupId) {
    super(portal, PortalItemsSearchResults.class);
    // Java requires super to run first, so the superclass receives the portal before this null
    // check can reject it.
    Check.throwIfNull(portal, "portal");
    mSearchParams = searchParams;
    mGroupId = groupId;
    // This runs in the constructor so the custom Gson is in place before any execute parses a
    // reply.
    createAndSetGson();
  }

  @Override
  protected Request generateRequest() throws IOException {
    // perform a GET request
    List<NameValuePair> params = createParamsWithFJson();
    // The caller's entries are added after the base parameters in the same list.
    addSearchParams(mSearchParams, params);
    return createRequest(params, false);
  }

  @Override
  protected String buildUrl() {
    // A null group id searches the whole portal, while group g gives .../content/groups/g/search.
    if (mGroupId == null) {
      return String.format(ITEM_SEARCH_ENDPOINT, mBaseUrl);
    }
    return String.format(GROUP_CONTENT_SEARCH_ENDPOINT, mBaseUrl, mGroupId);
  }

  private void createAndSetGson() {
    Gson gson = PortalUtil.createGsonBuilder()
        .registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(mPortal))
        .create();
    setGson(gson);
  }
}
