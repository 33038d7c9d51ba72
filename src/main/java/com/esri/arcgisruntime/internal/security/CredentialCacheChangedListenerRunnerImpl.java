/*
 * Delivers credential-cache change events to a listener. Delivery happens on the JavaFX
 * application thread if the runner was created on that thread, and on the calling thread
 * otherwise.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationManager;

import javafx.application.Platform;

/**
 * Sends the {@link AuthenticationManager.CredentialCache.CredentialCacheChangedEvent credential event}
 * to a listener.
 */
public final class CredentialCacheChangedListenerRunnerImpl extends CredentialCacheChangedListenerRunner {
  private final boolean mInvokeOnJavaFxApplicationThread;

  public CredentialCacheChangedListenerRunnerImpl(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
    super(listener);
    // Sampled once here, so the thread that creates this runner decides where all later events are
    // delivered.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  @Override
  public void run(AuthenticationManager.CredentialCache.CredentialCacheChangedEvent credentialCacheEvent) {
    // Hops threads only when needed; a call already on the FX thread, or from a runner created off
    // it, invokes the listener directly and synchronously.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.credentialCacheChanged(credentialCacheEvent));
    } else {
      mListener.credentialCacheChanged(credentialCacheEvent);
    }
  }
}
