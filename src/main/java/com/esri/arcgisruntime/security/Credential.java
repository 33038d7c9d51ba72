package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.CredentialChangedListenerRunner;
import com.esri.arcgisruntime.internal.security.CredentialChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The abstract base class for all credential types.
 */
public abstract class Credential {

  /**
   * Marked transient to keep listeners out of Java serialization and of JSON serializers that
   * honor the modifier. CopyOnWriteArrayList lets notification iterate while listeners are being
   * added or removed.
   */
  private transient final List<CredentialChangedListenerRunner> mCredentialChangedListeners = new CopyOnWriteArrayList<>();

  /**
   * Defaults to empty rather than null.
   */
  protected String mUsername = "";

  /**
   * Gets the user name.
   *
   * @return the user name
   */
  public String getUsername() {
    return mUsername;
  }


  /**
   * Returns a JSON-formatted representation of this credential.
   *
   * @return  the JSON-formatted string representing this credential
   */
  public String toJson(){
    return JsonUtil.toJson(this);
  }

  /**
   * Instantiates the Credential object from a valid JSON-formatted string. Use this method to obtain a Credential object
   * which was persisted as JSON.
   *
   * @param json JSON-formatted string containing the persisted credential object
   * @return the credential instance of Credential, or null if the JSON matches no known credential type
   */
  public static Credential fromJson(String json) {

    Credential ret = null;

    // An empty string is rejected as well, although the message says null.
    if (StringUtil.isNullOrEmpty(json)){
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "credential json"));
    }

    // These are plain substring tests, checked in this order, so the first key found anywhere
    // decides the type. For example, JSON containing both refresh_token and password becomes an
    // OAuthTokenCredential.
    if (json.contains("refresh_token")) {
      ret = JsonUtil.fromJson(json, OAuthTokenCredential.class);
    } else if (json.contains("certificate_alias") || json.contains("certificate_path")) {
      ret = CertificateCredential.fromJsonInternal(json);
    } else if (json.contains("password")){
      ret = JsonUtil.fromJson(json, UserCredential.class);
    }

    // Null when none of the keys appear.
    return ret;
  }

  public abstract Credential copy();

  /**
   * Credential changed event raised to any subscribers in the event
   * of a change to the Credential.
   */
  public static final class CredentialChangedEvent extends EventObject {

    private final Credential mSource;

    public CredentialChangedEvent(Credential source) {
      // A typed copy is kept so that getSource can return a Credential without a cast.
      super(source);
      mSource = source;
    }

    @Override
    public Credential getSource() {
      return mSource;
    }
  }

  /**
   * Listener to detect updates to the Credential.
   */
  public interface CredentialChangedListener {

    /**
     * Event raised when the Credential changes.
     *
     * @param credentialChangedEvent the credential changed event.
     */
    void credentialChanged(CredentialChangedEvent credentialChangedEvent);
  }

  /**
   * Adds a Credential change listener.
   *
   * @param listener the credential changed listener
   */
  public void addCredentialChangedListener(CredentialChangedListener listener) {
    Check.throwIfNull(listener, "listener");

    mCredentialChangedListeners.add(new CredentialChangedListenerRunnerImpl(listener));
  }

  /**
   * Removes a previously added {@link CredentialChangedListener}.
   *
   * @param listener the credential changed listener to be removed
   * @return whether the listener was removed
   */
  public boolean removeCredentialChangedListener(CredentialChangedListener listener) {
    Check.throwIfNull(listener, "listener");

    // Matches by identity and removes only the first wrapper found. A listener added twice stays
    // registered once.
    for (CredentialChangedListenerRunner listenerRunner : mCredentialChangedListeners) {
      if (listenerRunner.getCredentialChangedListener() == listener) {
        return mCredentialChangedListeners.remove(listenerRunner);
      }
    }
    return false;
  }

  protected final void notifyCredentialChanged() {
    // No event is allocated when nobody listens. Each runner calls its listener in the order added,
    // on the JavaFX thread if the listener was added there, and an exception from one skips the rest.
    if (!mCredentialChangedListeners.isEmpty()) {
      CredentialChangedEvent credentialChangedEvent = new CredentialChangedEvent(this);
      for (CredentialChangedListenerRunner listenerRunner : mCredentialChangedListeners) {
        listenerRunner.run(credentialChangedEvent);
      }
    }
  }
}
