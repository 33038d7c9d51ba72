package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This is an Object for OAuth information between your application and an ArcGIS OAuth authorization server.
 */
public final class OAuthConfiguration {

	private final String mPortalUrl;
	private final String mClientId;
	private final String mRedirectUri;
	private final int mExpiration;
	/**
	 * Defaults to the runtime's detected culture. It is the only field that can change after
	 * construction.
	 */
	private String mCulture = PortalUtil.determineDefaultCulture();

	/**
	 * Constructs a new OAuth configuration.
	 *
	 * @param portalUrl   the ArcGIS server (or ArcGIS Online) to authenticate against. This should be a well formed url.
	 * @param clientId    the client ID of the registered app on the portal
	 * @param redirectUri the redirect URI must match the registered app
	 * @throws MalformedURLException the portal URL is not a valid URL
	 */
	public OAuthConfiguration(String portalUrl, String clientId, String redirectUri) throws MalformedURLException {
		// An expiration of 0 asks for the default token lifetime.
		this(portalUrl, clientId, redirectUri, 0);
	}

	/**
	 * Creates a new OAuth configuration.
	 *
	 * @param portalUrl   the ArcGIS server (or ArcGIS Online) to authenticate against. This should be a well formed url.
	 * @param clientId    the client ID of the registered app on the portal
	 * @param redirectUri the redirect URI must match the registered app
	 * @param expiration  the expiration duration (in minutes) of the OAuth token. Specify 0 to use the default value.
	 * @throws MalformedURLException the portal URL is not a valid URL
	 */
	public OAuthConfiguration(String portalUrl, String clientId, String redirectUri, int expiration)
			throws MalformedURLException {
		super();
		// Only clientId is required. portalUrl and redirectUri may be null.
		Check.throwIfNull(clientId, "clientId");
		// The stored value is the server context derived from the URL, not the string as given,
		// and getPortalUrl returns that derived form. An unparsable URL throws
		// MalformedURLException from new URL.
		this.mPortalUrl = portalUrl == null ? null
				: RequestUtil.getServerContext(new URL(StringUtil.removeTrailingSlash(portalUrl)));
		this.mClientId = clientId;
		this.mRedirectUri = redirectUri;
		// Stored with no range check.
		this.mExpiration = expiration;
	}

	/**
	 * Gets the portal URL.
	 *
	 * @return the portal URL.
	 */
	public String getPortalUrl() {
		return mPortalUrl;
	}

	/**
	 * Gets the client ID of the registered application.
	 *
	 * @return the client ID
	 */
	public String getClientId() {
		return mClientId;
	}

	/**
	 * Gets the redirect URI of the application.
	 *
	 * @return the redirect URI
	 */
	public String getRedirectUri() {
		return mRedirectUri;
	}

	/**
	 * Gets the expiration duration of the token in minutes.
	 *
	 * @return the token expiration duration.
	 */
	public int getExpiration() {
		return mExpiration;
	}

	/**
	 * Sets the culture to use for the client.
	 *
	 * @param culture the culture
	 */
	public void setCulture(String culture) {
		this.mCulture = culture;
	}

	/**
	 * Gets the culture being used for the client.
	 *
	 * @return the culture
	 */
	public String getCulture() {
		return this.mCulture;
	}
}
