package com.esri.arcgisruntime.security;

/**
 * Listener notified when the credential of a portal changes.
 */
public interface CredentialChangedListener {

  /**
   * Called when the credential changes.
   *
   * @param credentialChangedEvent the event holding the portal and its new credential
   */
  void credentialChanged(CredentialChangedEvent credentialChangedEvent);
}
