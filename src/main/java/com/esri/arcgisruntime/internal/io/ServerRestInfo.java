/*
 * Holds the values of a server's /rest/info response, with a nested AuthInfo for its
 * authentication settings; the class exposes its fields only through getters and isFederated.
 */
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.Optional;

/**
 * Server information from a given /rest/info request response.
 */
public final class ServerRestInfo {

  private String mCurrentVersion;
  private String mFullVersion;
  private String mSoapUrl;
  private String mSecureSoapUrl;
  private String mOwningSystemUrl;
  private AuthInfo mAuthInfo;

  public String getCurrentVersion() {
    return mCurrentVersion;
  }

  public String getFullVersion() {
    return mFullVersion;
  }

  public String getSoapUrl() {
    return mSoapUrl;
  }

  public String getSecureSoapUrl() {
    return mSecureSoapUrl;
  }

  public String getOwningSystemUrl() {
    return mOwningSystemUrl;
  }

  /**
   * False for every portal request; otherwise the result rests on whether an owning system URL is
   * present, as judged by StringUtil.isNotNullOrEmpty.
   */
  public boolean isFederated(boolean isPortalRequest) {
    return !isPortalRequest && StringUtil.isNotNullOrEmpty(mOwningSystemUrl);
  }

  public AuthInfo getAuthInfo() {
    return mAuthInfo;
  }

  public static final class AuthInfo {
    private boolean mIsTokenBasedSecurity;
    private String mTokenServicesUrl;
    private int mShortLivedTokenValidity;
    /**
     * Kept as a nullable Boolean so that null stays distinct from false; the getter maps null to
     * an empty Optional.
     */
    private Boolean mSupportsAuthorizationTokenHeader = null;

    public boolean isTokenBasedSecurity() {
      return mIsTokenBasedSecurity;
    }

    public String getTokenServicesUrl() {
      return mTokenServicesUrl;
    }

    public int getShortLivedTokenValidity() {
      return mShortLivedTokenValidity;
    }

    public Optional<Boolean> getSupportsAuthorizationTokenHeader() {
      return Optional.ofNullable(mSupportsAuthorizationTokenHeader);
    }
  }
}
