package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.Token;

/**
 * A credential that contains a token.
 */
public interface TokenCredential {

  /**
   * Sets the token.
   *
   * @param token the new token to use
   */
  void setToken(Token token);

  /**
   * Gets the current token.
   *
   * @return the current token
   */
  Token getToken();
}
