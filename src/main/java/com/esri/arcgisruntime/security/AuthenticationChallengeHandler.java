package com.esri.arcgisruntime.security;

/**
 * Handles the authentication challenges raised while accessing secured resources.
 *
 * @see AuthenticationManager#setAuthenticationChallengeHandler(AuthenticationChallengeHandler)
 */
public interface AuthenticationChallengeHandler {

  /**
   * Called when an authentication challenge is raised. The calling request waits for the response.
   *
   * @param authenticationChallenge the authentication challenge
   * @return the response to the challenge; null gives no response
   */
  AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge authenticationChallenge);
}
