/*
 * Base for delivering credential-cache change events. It keeps the listener given at construction
 * and returns it from getCredentialCacheChangedListener, while subclasses decide in run how the
 * event reaches that listener.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationManager;

/**
 * Abstract {@link AuthenticationManager.CredentialCache.CredentialCacheChangedListener} class.
 */
public abstract class CredentialCacheChangedListenerRunner {
  protected final AuthenticationManager.CredentialCache.CredentialCacheChangedListener mListener;

  public CredentialCacheChangedListenerRunner(
      AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
    mListener = listener;
  }

  /**
   * Subclasses choose the thread on which mListener receives the event.
   */
  public abstract void run(AuthenticationManager.CredentialCache.CredentialCacheChangedEvent credentialCacheEvent);

  public AuthenticationManager.CredentialCache.CredentialCacheChangedListener getCredentialCacheChangedListener() {
    return mListener;
  }
}
