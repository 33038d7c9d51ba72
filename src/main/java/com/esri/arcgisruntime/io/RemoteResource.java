package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.security.Credential;

/**
 * A resource reached over the network. It holds the credential and the request configuration that the requests made
 * for it use.
 */
public interface RemoteResource {

  /**
   * Gets the URI of the resource.
   *
   * @return the URI
   */
  String getUri();

  /**
   * Gets the credential used to access the resource.
   *
   * @return the credential, or null if none is set
   */
  Credential getCredential();

  /**
   * Sets the credential used to access the resource.
   *
   * @param credential the credential
   */
  void setCredential(Credential credential);

  /**
   * Gets the configuration used for the network requests of the resource.
   *
   * @return the request configuration, or null if none is set
   */
  RequestConfiguration getRequestConfiguration();

  /**
   * Sets the configuration used for the network requests of the resource.
   *
   * @param requestConfiguration the request configuration
   */
  void setRequestConfiguration(RequestConfiguration requestConfiguration);
}
