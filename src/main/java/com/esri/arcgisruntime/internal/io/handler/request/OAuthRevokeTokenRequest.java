/*
 * Revokes an OAuth token by POSTing the client id, the token and a type hint to the revokeToken
 * endpoint built from the base URL. It returns true once the fetch completes, so any failure
 * surfaces only as an exception.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public class OAuthRevokeTokenRequest extends BaseRequest<Boolean> {

  private static final String OAUTH_REVOKE_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/revokeToken?f=json";

  private final String mClientId;
  private final String mToken;
  private final TokenType mTokenType;
  private final String mCodeVerifier;

  public OAuthRevokeTokenRequest(RemoteResource remoteResource,
      String clientId, String token, TokenType tokenType, String codeVerifier) {
    super(null, remoteResource, null);
    mClientId = clientId;
    mToken = token;
    mTokenType = tokenType;
    mCodeVerifier = codeVerifier;
  }

  @Override
  public Boolean execute() throws IOException {
    // The response body is not used; completing without an exception means success.
    fetchStringResponseWithRetries();
    return true;
  }

  @Override
  protected Request generateRequest() throws IOException {
    final List<NameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("client_id", mClientId));
    params.add(new BasicNameValuePair("auth_token", mToken));
    // Only REFRESH_TOKEN builds parameters; any other type throws UnsupportedOperationException
    // before a request is made.
    switch (mTokenType) {
    case REFRESH_TOKEN:
      params.add(new BasicNameValuePair("token_type_hint", "refresh_token"));
      // The code verifier is sent only when it is non-null and non-empty.
      if (StringUtil.isNotNullOrEmpty(mCodeVerifier)) {
        params.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
      }
      break;
    case ACCESS_TOKEN:
    default:
      throw new UnsupportedOperationException("Not implemented");
    }
    // Passing true forces a POST for the revoke call.
    return createRequest(params, true);
  }

  @Override
  protected String buildUrl() {
    // The base URL loses any trailing slash and goes through RequestUtil.https before being placed
    // ahead of "/sharing/rest/oauth2/revokeToken?f=json", so a base ending in "/" does not yield a
    // double slash.
    return String.format(OAUTH_REVOKE_TOKEN_ENDPOINT, RequestUtil.https(
        StringUtil.removeTrailingSlash(mBaseUrl)));
  }

  public enum TokenType {
    ACCESS_TOKEN,
    REFRESH_TOKEN
  }

}
