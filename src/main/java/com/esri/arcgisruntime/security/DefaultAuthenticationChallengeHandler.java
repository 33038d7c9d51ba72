package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.DefaultAuthenticationChallengeHandlerImpl;

/**
 * This is the default implementation for an Authentication challenge handler.
 */
public final class DefaultAuthenticationChallengeHandler implements AuthenticationChallengeHandler {

  /**
   * Instantiates new default implementation.
   */
  public DefaultAuthenticationChallengeHandler() {

  }

  /**
   * Each handler has its own impl, created before the constructor body runs.
   */
  private DefaultAuthenticationChallengeHandlerImpl mImpl = new DefaultAuthenticationChallengeHandlerImpl();

  /**
   * Gets the authentication challenge response.
   *
   * @param challenge the authentication challenge
   * @return the authentication challenge response
   */
  @Override
  public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge challenge) {

    // Forwards the challenge unchanged and returns the impl's response as is.
    return mImpl.handleChallenge(challenge);
  }

}
