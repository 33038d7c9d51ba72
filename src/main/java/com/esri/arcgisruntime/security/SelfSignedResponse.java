package com.esri.arcgisruntime.security;

/**
 * A trust response which informs the SDK whether a server should be trusted or not.
 */
public final class SelfSignedResponse {
  /**
   * Immutable: both answers are fixed at construction.
   */
  private final boolean mTrusted;
  private final boolean mIsCacheEnabled;

  /**
   * Controls the result of a server-trust question.
   *
   * @param trusted     whether a server should be trusted not
   * @param enableCache whether the response should be cached or not
   */
  public SelfSignedResponse(boolean trusted, boolean enableCache) {
    // The two flags are independent. For example, an untrusted response may still ask to be
    // cached.
    mTrusted = trusted;
    mIsCacheEnabled = enableCache;
  }

  /**
   * Gets whether the server is trusted or not.
   *
   * @return true if the server is trusted otherwise false
   */
  public boolean isTrusted() {
    return mTrusted;
  }

  /**
   * Gets whether the certificate should be cached or not.
   *
   * @return true if the certificate should be cached otherwise false
   */
  public boolean isCacheEnabled() {
    return mIsCacheEnabled;
  }
}
