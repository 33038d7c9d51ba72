/*
 * Fetches a user's content, either at the root or in one folder. The JSON is decoded into
 * PortalUserContent by a Gson whose PortalItem adapter is bound to this request's portal. The
 * folder choice is fixed at construction as a URL suffix.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalUserContent;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Request a user's content or content in a folder.
 *
 */
public final class PortalUserContentRequest extends PortalRequest<PortalUserContent> {

  private static final String USER_CONTENT_ENDPOINT = "%s/sharing/rest/content/users/%s%s";

  private final String mUsername;
  private final String mFolderId;

  public PortalUserContentRequest(Portal portal, String username, String folderId) {
    super(portal, PortalUserContent.class);
    mUsername = username;
    // A null folder id becomes an empty suffix. Folder "f1" becomes "/f1", so buildUrl ends in
    // .../content/users/<username>/f1.
    mFolderId = folderId != null ? "/" + folderId : "";
    createAndSetGson();
  }

  @Override
  protected Request generateRequest() throws IOException {
    return createRequest(createParamsWithFJson(), false);
  }

  @Override
  protected String buildUrl() {
    return String.format(USER_CONTENT_ENDPOINT, mBaseUrl, mUsername, mFolderId);
  }

  private void createAndSetGson() {
    // Replaces the default Gson set by PortalRequest. mPortal is already assigned by the
    // superclass constructor, so the adapter receives the real portal.
    Gson gson = PortalUtil.createGsonBuilder()
        .registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(mPortal))
        .create();
    setGson(gson);
  }
}
