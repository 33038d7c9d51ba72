/*
 * Holds a Credential.CredentialChangedListener for subclasses that decide how each
 * Credential.CredentialChangedEvent reaches it; the getter exposes the listener so a runner can be
 * matched to it.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.Credential;

/**
 * Runs the CredentialChangedListener.
 */
public abstract class CredentialChangedListenerRunner {

    /**
     * Set once in the constructor and invoked by subclasses from run.
     */
    protected final Credential.CredentialChangedListener mListener;

    public CredentialChangedListenerRunner(Credential.CredentialChangedListener listener) {
        mListener = listener;
    }

    /**
     * Runs the CredentialChangedListener.
     * @param credentialChangedEvent the event.
     */
    public abstract void run(Credential.CredentialChangedEvent credentialChangedEvent);

    public Credential.CredentialChangedListener getCredentialChangedListener() {
        return mListener;
    }
}
