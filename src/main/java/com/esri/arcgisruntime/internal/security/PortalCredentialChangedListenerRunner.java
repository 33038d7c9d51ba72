/*
 * Holds a CredentialChangedListener from the security package for subclasses that decide how each
 * CredentialChangedEvent reaches it; the getter exposes the listener so a runner can be matched to
 * it.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

/**
 * Runs the CredentialChangedListener.
 */
public abstract class PortalCredentialChangedListenerRunner {

    /**
     * Fixed at construction.
     */
    protected final CredentialChangedListener mListener;

    public PortalCredentialChangedListenerRunner(CredentialChangedListener listener) {
        mListener = listener;
    }

    /**
     * Runs the CredentialChangedListener.
     * @param credentialChangedEvent the event.
     */
    public abstract void run(CredentialChangedEvent credentialChangedEvent);

    public CredentialChangedListener getCredentialChangedListener() {
        return mListener;
    }
}
