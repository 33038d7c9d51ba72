/*
 * Plain RemoteResource that only stores what it is given: the URL is fixed at construction, while
 * the credential and request configuration can be replaced through their setters; nothing is
 * validated, so any of them may be null.
 */
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

public class UnknownRemoteResource implements RemoteResource {

  private final String mUrl;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  public UnknownRemoteResource(String url, Credential credential,
      RequestConfiguration requestConfiguration) {
    mUrl = url;
    mCredential = credential;
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    // Returns the string exactly as passed, with no parsing.
    return mUrl;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
