/*
 * Answers an authentication challenge by showing a JavaFX dialog and blocking the calling thread
 * until the dialog finishes. The challenge type selects a user credential or OAuth runnable. The
 * runnable is queued on the JavaFX thread while a one-count latch holds this thread until the
 * runnable counts it down, and then the runnable's response is returned. Other challenge types,
 * and an interrupted wait, return null.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;

import java.util.concurrent.CountDownLatch;

import javafx.application.Platform;

/**
 * Default implementation of an AuthenticationChallengeHandler. It handles user credential and OAuth
 * AuthenticationChallenges by showing a dialog for the end user to input credentials.
 */
public class DefaultAuthenticationChallengeHandlerImpl implements AuthenticationChallengeHandler {

  @Override
  public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge authenticationChallenge) {

    CountDownLatch latch = new CountDownLatch(1);
    AuthenticationChallengeRunnable authenticationChallengeRunnable = null;

    switch (authenticationChallenge.getType()) {
      case USER_CREDENTIAL_CHALLENGE:
        authenticationChallengeRunnable = new UserCredentialsChallengeRunnable(authenticationChallenge, latch);
        break;
      case OAUTH_CREDENTIAL_CHALLENGE:
        authenticationChallengeRunnable = new OAuthChallengeRunnable(authenticationChallenge, latch);
        break;
      default:
        // not implemented
        break;
    }

    if (authenticationChallengeRunnable != null) {
      try {
        Platform.runLater(authenticationChallengeRunnable);
        // If this is called on the JavaFX thread, it waits on a dialog that the same thread can
        // never run.
        latch.await();
        return authenticationChallengeRunnable.getResponse();
      } catch (InterruptedException e) {
        // no response when interrupted
      }
    }
    return null;
  }
}
