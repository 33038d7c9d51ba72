/*
 * Wraps another credential together with the URL of the server used for federation; JSON output
 * and copies are produced from the wrapped credential.
 */
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.security.Credential;

/**
 * Internal federated credential implementation class.
 */
public final class FederatedCredential extends Credential {

  private final String mFederatingUrl;
  private Credential mFederatingCredential;

  /**
   * Creates an instance of FederatedCredential.
   */
  public FederatedCredential(String federatingUrl, Credential federatingCredential) {
    Check.throwIfNullOrEmpty(federatingUrl, "federatingUrl");
    Check.throwIfNull(federatingCredential, "federatingCredential");

    mFederatingUrl = federatingUrl;
    mFederatingCredential = federatingCredential;
    // The username is taken once from the wrapped credential here; setFederatingCredential later
    // replaces the credential but leaves this username unchanged.
    mUsername = federatingCredential.getUsername();
  }

  /**
   * Returns the URL of the server that will be used in federating credentials.
   */
  public String getFederatingUrl() {
    return mFederatingUrl;
  }

  /**
   * Returns the Credential to be used for federating credentials.
   */
  public Credential getFederatingCredential() {
    return mFederatingCredential;
  }

  /**
   * Sets the Credential to be used for federating credentials.
   */
  public void setFederatingCredential(Credential federatingCredential) {
    Check.throwIfNull(federatingCredential, "federatingCredential");
    mFederatingCredential = federatingCredential;
  }

  @Override
  public String toJson() {
    // Serialises only the wrapped credential, so the federating URL is not part of the JSON.
    return mFederatingCredential.toJson();
  }

  @Override
  public FederatedCredential copy() {
    // Builds a new instance around mFederatingCredential.copy(), so the copy goes through the same
    // constructor checks and username capture.
    return new FederatedCredential(mFederatingUrl, mFederatingCredential.copy());
  }
}
