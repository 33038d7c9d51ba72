package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;

/**
 * A username and password credential class that is sent through requests.
 * The user credential can be created either with the username and password or the token created for the user.
 */
public final class UserCredential extends Credential implements TokenCredential {
  private String mPassword;
  private String mReferer;
  private Token mToken;

  private UserCredential() {
  }

  /**
   * Defines a username and password that will be used for requests from this
   * class.
   *
   * @param username the user name
   * @param password the password
   */
  public UserCredential(String username, String password) {
    this(username, password, null);
  }

  /**
   * Defines a username and password that will be used for requests from this
   * class.
   *
   * @param username the user name
   * @param password the password
   * @param referer  the http referer
   */
  public UserCredential(String username, String password, String referer) {
    // The username may be empty but not null. The password must be non-null and non-empty.
    if (username == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "username"));
    }
    Check.throwIfNullOrEmpty(password, "password");

    mUsername = username;
    mPassword = password;
    mReferer = referer;
  }

  /**
   * A token-based credential has no username or password.
   */
  private UserCredential(Token token, String referer) {
    mToken = token;
    mReferer = referer;
  }

  /**
   * Creates a user credential with the given token.
   * @param token the token to be used for authentication
   * @param referer the referer of the request
   * @return a user credential with an indefinitely valid token
   */
  public static UserCredential createFromToken(String token, String referer) {
    Check.throwIfNullOrEmpty(token, "token");
    Check.throwIfNullOrEmpty(referer, "referer");

    // A Long.MAX_VALUE expiry means getToken never treats this token as expired.
    return new UserCredential(new Token(token, Long.MAX_VALUE, false), referer);
  }

  /**
   * Change the user name associated with the credential.
   *
   * @param username the new user name
   */
  public void setUsername(String username) {
    Check.throwIfNull(username, "username");
    this.mUsername = username;

    notifyCredentialChanged();
  }

  /**
   * Gets the password.
   *
   * @return the password associated with the credential
   */
  public String getPassword() {
    return mPassword;
  }

  /**
   * Change the password associated with the credential.
   *
   * @param password the new password
   */
  public void setPassword(String password) {
    // An empty password is rejected as well as a null one.
    if (StringUtil.isNullOrEmpty(password)) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "password"));
    }
    this.mPassword = password;

    notifyCredentialChanged();
  }

  /**
   * Returns the http referral request header.
   *
   * @return the http referral request header.
   */
  public String getReferer() {
    return mReferer;
  }

  /**
   * Changes the http referral request header.
   * <p>
   *   An example usage would be identifying the source web application's URL.
   * </p>
   * @param referer the new referral request header
   */
  public void setReferer(String referer) {
    this.mReferer = referer;

    notifyCredentialChanged();
  }

  @Override
  public void setToken(Token token) {
    mToken = token;

    notifyCredentialChanged();
  }

  @Override
  public Token getToken() {
    if (mToken != null) {
      // An expired token is dropped directly, without notifying listeners, unlike setToken.
      if (mToken.getExpires().getTimeInMillis() <= System.currentTimeMillis()) {
        mToken = null;
      }
    }
    return mToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    UserCredential that = (UserCredential) o;

    // Only the password, referer and username take part in equality. The token does not.
    if (mPassword != null ? !mPassword.equals(that.mPassword) : that.mPassword != null) return false;
    if (mReferer != null ? !mReferer.equals(that.mReferer) : that.mReferer != null) return false;
    if (mUsername != null ? !mUsername.equals(that.mUsername) : that.mUsername != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = mUsername != null ? mUsername.hashCode() : 0;
    result = 31 * result + (mPassword != null ? mPassword.hashCode() : 0);
    result = 31 * result + (mReferer != null ? mReferer.hashCode() : 0);
    return result;
  }

  @Override
  public UserCredential copy() {
    final UserCredential userCredential;
    // A credential that has a token but no password is rebuilt from the token string and referer,
    // which resets its expiry to Long.MAX_VALUE. Any other credential is rebuilt from username,
    // password and referer, and the constructor checks run again.
    if (mPassword == null && mToken != null) {
      userCredential = UserCredential.createFromToken(this.mToken.getToken(), this.mReferer);
      userCredential.setUsername(this.mUsername);
    } else {
      userCredential = new UserCredential(mUsername, mPassword, mReferer);
    }
    return userCredential;
  }

}
