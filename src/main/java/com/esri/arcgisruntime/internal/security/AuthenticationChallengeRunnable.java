package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;

import java.util.concurrent.CountDownLatch;

/**
 * Abstract class to track {@link com.esri.arcgisruntime.security.AuthenticationChallenge}
 * instances and their {@link com.esri.arcgisruntime.security.AuthenticationChallengeResponse}.
 */
public abstract class AuthenticationChallengeRunnable implements Runnable {

  /**
   * The challenge being answered; subclasses read it in run().
   */
  final protected AuthenticationChallenge mChallenge;
  final protected CountDownLatch mLatch;
  /**
   * Left null until a subclass assigns it, so getResponse() returns null before that.
   */
  protected AuthenticationChallengeResponse mResponse;

  /**
   * Package-private, so only classes in this package can extend this type.
   */
  AuthenticationChallengeRunnable(AuthenticationChallenge challenge, CountDownLatch latch) {
    mChallenge = challenge;
    mLatch = latch;
  }

  /**
   * Gets the response for the tracked {@link com.esri.arcgisruntime.security.AuthenticationChallenge} instance.
   * @return the {@link AuthenticationChallengeResponse}
   */
  public AuthenticationChallengeResponse getResponse() {
    return mResponse;
  }
}
