/*
 * Holds a client-certificate credential in one of two forms: a keystore file path with its
 * password, or an alias with an in-memory private key and certificate chain. Gson writes the alias
 * and path under the given JSON names, along with the password and token. The key, the chain and
 * the keystore flag are transient and are skipped by default. The alias, username and token
 * setters call notifyCredentialChanged, but the key, chain and keystore-flag setters do not.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.google.gson.annotations.SerializedName;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Objects;

/**
 * A credential class for Certificate based token authentication.
 */
public final class CertificateCredentialImpl extends Credential implements TokenCredential {
  @SerializedName("certificate_alias")
  private String mCertificateAlias;
  
  @SerializedName("certificate_path")
  private String mCertificatePath;

  private String  mPassword;

  private Token mToken;

  /**
   * Marked transient, so a credential restored from JSON has no chain until setCertificateChain is
   * called.
   */
  private transient Certificate[] mCertificateChain;

  private transient PrivateKey mKey;

  /**
   * Records whether this credential has been installed in the client keystore. It starts false and
   * changes only through setCredentialSetOnClientKeyStore.
   */
  private transient boolean mIsCredentialSetOnClientKeyStore = false;

  //for serialization
  protected CertificateCredentialImpl() {

  }

  /**
   * This is the path-based form. The path is rejected through Check if it is null or empty, while
   * the password is stored as given and may be null.
   */
  public CertificateCredentialImpl(final String certificatePath, final String certificatePassword) {
    Check.throwIfNullOrEmpty(certificatePath, "certificatePath");
    mCertificatePath = certificatePath;
    mPassword = certificatePassword;
  }

  /**
   * This is the in-memory form, and nothing is checked here, so passing all nulls yields a
   * credential for which isEmpty returns true.
   */
  public CertificateCredentialImpl(final String certificateAlias, final PrivateKey key, Certificate [] certificateChain) {
    mCertificateAlias = certificateAlias;
    mKey = key;
    mCertificateChain = certificateChain;
  }

  /**
   * Looks only at the four identifying fields, so a credential that carries just a password or a
   * token still counts as empty.
   */
  public boolean isEmpty() {
    return mCertificateAlias == null && mCertificatePath == null && mCertificateChain == null && mKey == null;
  }

  public String getAlias() { return mCertificateAlias; }

  public void setAlias(final String certificateAlias) {
    mCertificateAlias = certificateAlias;
    notifyCredentialChanged();
  }

  public String getPath() { return mCertificatePath; }

  public String getPassword() { return mPassword; }

  public void setUsername(final String username) {
    mUsername = username;
    notifyCredentialChanged();
  }

  /** {@inheritDoc} */
  @Override
  public void setToken(final Token token) {
    mToken = token;
    notifyCredentialChanged();
  }

  /** {@inheritDoc} */
  @Override
  public Token getToken() { return mToken; }

  public PrivateKey getPrivateKey() { return mKey; }

  public Certificate [] getCertificateChain() { return mCertificateChain; }

  public void setPrivateKey(PrivateKey privateKey) { mKey = privateKey; }

  public void setCertificateChain(Certificate []  certificateChain) {
    mCertificateChain = certificateChain;
  }

  public boolean isCredentialSetOnClientKeyStore() {
    return mIsCredentialSetOnClientKeyStore;
  }

  public void setCredentialSetOnClientKeyStore(boolean credentialSetOnClientKeyStore) {
    mIsCredentialSetOnClientKeyStore = credentialSetOnClientKeyStore;
  }

  /** {@inheritDoc} */
  @Override
  public CertificateCredentialImpl copy() {
    // Copies field by field. The key and the chain array are the same objects as in this instance,
    // so changing an element of the chain array affects both.
    CertificateCredentialImpl certificateCredentialImpl = new CertificateCredentialImpl();
    certificateCredentialImpl.mCertificatePath = mCertificatePath;
    certificateCredentialImpl.mUsername = mUsername;
    certificateCredentialImpl.mPassword = mPassword;
    certificateCredentialImpl.mCertificateAlias = mCertificateAlias;
    certificateCredentialImpl.mKey = mKey;
    certificateCredentialImpl.mCertificateChain = mCertificateChain;
    certificateCredentialImpl.mIsCredentialSetOnClientKeyStore = mIsCredentialSetOnClientKeyStore;
    return certificateCredentialImpl;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    CertificateCredentialImpl that = (CertificateCredentialImpl) o;
    // Arrays.equals compares chain elements pairwise, so two credentials built from separate
    // arrays that hold equal certificates are equal.
    return mIsCredentialSetOnClientKeyStore == that.mIsCredentialSetOnClientKeyStore &&
        Objects.equals(mToken, that.mToken) && Objects.equals(mCertificatePath, that.mCertificatePath) &&
        Objects.equals(mUsername, that.mUsername) && Objects.equals(mPassword, that.mPassword) &&
        Objects.equals(mCertificateAlias, that.mCertificateAlias) && Arrays.equals(mCertificateChain, that.mCertificateChain) &&
        Objects.equals(mKey, that.mKey);
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    int result = Objects.hash(mToken, mCertificatePath, mUsername, mPassword, mCertificateAlias, mKey, mIsCredentialSetOnClientKeyStore);
    // Mixes in the chain's content hash, keeping hashCode consistent with the element-wise chain
    // comparison in equals.
    result = 31 * result + Arrays.hashCode(mCertificateChain);
    return result;
  }
}
