/*
 * Fetches the portal's self description without forcing POST and parses it into PortalInfo. One
 * constructor takes a Portal, an optional culture and token settings; the other targets an
 * explicit base URL for a remote resource and sets no culture.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

//returns PortalInfo
public final class PortalInfoRequest extends PortalRequest<PortalInfo> {

  private static final String INFO_ENDPOINT = "%s/sharing/rest/portals/self";

  private final String mCulture;

  public PortalInfoRequest(Portal portal, String culture, boolean useToken, String oAuthAccessToken) {
    super(portal, PortalInfo.class);
    mCulture = culture;
    setOAuthAccessTokenForFetchingAppInfo(oAuthAccessToken);
    setUseToken(useToken);
  }

  public PortalInfoRequest(RemoteResource remoteResource, String baseUrl) {
    super(remoteResource, baseUrl, false, PortalInfo.class, false);
    mCulture = null;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    // Culture is sent only when given, so requests from the second constructor never send it.
    if (mCulture != null) {
      params.add(new BasicNameValuePair("culture", mCulture));
    }

    return createRequest(params, false);
  }

  @Override
  protected String buildUrl() {
    return String.format(INFO_ENDPOINT, mBaseUrl);
  }
}
