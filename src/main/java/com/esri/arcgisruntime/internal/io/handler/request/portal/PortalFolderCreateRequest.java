/*
 * Creates a folder in a user's content by posting the title to that user's createFolder endpoint.
 * The reply is parsed into PortalFolderCreateDeleteResult, whose class is given to the super
 * constructor.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

//returns PortalFolderCreateDeleteResult
public final class PortalFolderCreateRequest extends PortalRequest<PortalFolderCreateDeleteResult> {

  /**
   * The username fills the only slot after the base URL, e.g. user ann gives
   * content/users/ann/createFolder.
   */
  private static final String CREATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/createFolder";

  private final String mUsername;
  private final String mTitle;

  public PortalFolderCreateRequest(Portal portal, String username, String title) {
    super(portal, PortalFolderCreateDeleteResult.class);
    mUsername = username;
    mTitle = title;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    // The title is the only parameter added to the common ones.
    params.add(new BasicNameValuePair("title", mTitle));

    // Always sent as a forced POST.
    return createRequest(params, true);
  }

  @Override
  protected String buildUrl() {
    return String.format(CREATE_FOLDER_ENDPOINT, mBaseUrl, mUsername);
  }
}
