package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Generic request to access resources using the portal API. Unless overridden, underlying JSON response is
 * translated to POJO using GSON.
 *
 */
public abstract class PortalRequest<T> extends BaseRequest<T> {

  protected static final String PARAM_CULTURE = "culture";

  protected final Portal mPortal;
  protected final Class<T> mJsonClass;

  private final boolean mSupportsOauth;
  private final String mPortalVersion;
  private final boolean mIsPKCESupported;

  /**
   * Default parser for JSON responses. Subclasses swap it through setGson in their constructors,
   * before execute can run.
   */
  private Gson mGson = PortalUtil.createGsonBuilder().create();

  public PortalRequest(Portal portal, Class<T> jsonClass) {
    this(portal, null, jsonClass);
  }

  public PortalRequest(Portal portal, String baseUrl, Class<T> jsonClass) {
    // We rely on the portal info to know if oauth is supported
    super(null, portal, baseUrl);
    mPortal = portal;
    mJsonClass = jsonClass;
    // Captured once at construction, so later changes on the portal do not affect this request.
    mIsPKCESupported = portal.isPKCESupported();

    // Without portal info the request reports no OAuth support and a null version.
    PortalInfo portalInfo = portal.getPortalInfo();
    if (portalInfo == null) {
      // Default to no OAuth
      mSupportsOauth = false;
      mPortalVersion = null;
    }
    else {
      mSupportsOauth = portalInfo.isSupportsOAuth();
      // currentVersion is read from the untyped JSON map and turned into text with toString, so
      // its form depends on how the value was parsed.
      if (portalInfo.getUnknownJson().containsKey("currentVersion")) {
        mPortalVersion = portalInfo.getUnknownJson().get("currentVersion").toString();
      }
      else {
        mPortalVersion = null;
      }
    }
  }

  /**
   * Used for resources that are not a Portal. mPortal and mPortalVersion stay null here, so
   * subclasses that need mPortal must use the other constructors.
   */
  public PortalRequest(RemoteResource remoteResource, String baseUrl, boolean supportsOAuth,
      Class<T> jsonClass, boolean isPKCESupported) {

    super(null, remoteResource, baseUrl);
    mPortal = null;
    mPortalVersion = null;
    mJsonClass = jsonClass;
    mSupportsOauth = supportsOAuth;
    mIsPKCESupported = isPKCESupported;
  }

  protected void setGson(Gson gson) {
    mGson = gson;
  }

  @Override
  public T execute() throws IOException {
    // A null jsonClass is only valid when a subclass overrides execute, as ThumbnailRequest does.
    if (mJsonClass == null) {
      throw new IllegalStateException(
          "You must either pass a jsonClass to the PortalRequest constructor or override PortalRequest.execute()");
    }

    String json = fetchStringResponseWithRetries();
    return mGson.fromJson(json, mJsonClass);
  }

  /**
   * Adds key-value pairs to the provided param list if the key is not empty and the value is non-null.
   * 
   * @param searchParams search parameters, if null,no search parameters will be added
   * @param params the params list to which to add the search params
   */
  protected void addSearchParams(List<Map.Entry<String, String>> searchParams, List<NameValuePair> params) {
    if (searchParams != null) {
      for (Map.Entry<String, String> param : searchParams) {
        String key = param.getKey();
        String value = param.getValue();
        // Entries with a null or empty key, or a null value, are skipped. An empty value is kept.
        // params must be non-null once searchParams has entries.
        if (StringUtil.isNotNullOrEmpty(key) && value != null) {
          params.add(new BasicNameValuePair(key, value));
        }
      }
    }
  }

  @Override
  protected String buildUrl() {
    // The base URL is used as is. Subclasses override this to append their endpoint path.
    return mBaseUrl;
  }

  @Override
  protected boolean isPKCESupported() {
    return mIsPKCESupported;
  }

  /**
   * Gets whether the portal supports the use of oAuth to authenticate users.
   *
   * @see PortalInfo#isSupportsOAuth()
   *
   * @return true if oAuth is supported, otherwise false.
   */
  public boolean isSupportsOauth() {
    return mSupportsOauth;
  }

  /**
   * Gets the version of the portal as contained in the currentVersion field of the portal info.
   *
   * @see PortalInfo#getUnknownJson()
   *
   * @return the portal version.
   */
  public String getPortalVersion() {
    return mPortalVersion;
  }
}
