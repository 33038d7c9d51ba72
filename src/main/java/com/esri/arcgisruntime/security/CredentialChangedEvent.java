package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.portal.Portal;

import java.util.EventObject;

/**
 * Credential changed event raised to any subscribers in the event
 * of a change to the Portal's credential.
 */
public final class CredentialChangedEvent extends EventObject {

    private final Portal mSource;
    private final Credential mCredential;

    public CredentialChangedEvent(Portal source, Credential credential) {

        // EventObject rejects a null source, so the portal must be non-null. The credential may be
        // null.
        super(source); mSource = source;
        mCredential = credential;
    }

    @Override
    public Portal getSource() { return mSource; }

    public Credential getCredential() { return mCredential; }
}
