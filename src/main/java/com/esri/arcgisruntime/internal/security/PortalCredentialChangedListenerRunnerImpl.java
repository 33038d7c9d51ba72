/*
 * Passes credential change events to a listener, on the JavaFX application thread when the runner
 * was created there. In that case, events raised on other threads are posted with
 * Platform.runLater and reach the listener later; in every other case the listener is called
 * directly and synchronously.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

import javafx.application.Platform;

/**
 * Runs the CredentialChangedListener.
 */
public final class PortalCredentialChangedListenerRunnerImpl extends PortalCredentialChangedListenerRunner {

    /**
     * Recorded once when the runner is created.
     */
    private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

    /**
     * Constructor.
     * @param listener listener
     */
    public PortalCredentialChangedListenerRunnerImpl(final CredentialChangedListener listener) {
        super(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run(final CredentialChangedEvent credentialChangedEvent) {
        if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
            Platform.runLater(() -> mListener.credentialChanged(credentialChangedEvent));
        } else {
            mListener.credentialChanged(credentialChangedEvent);
        }
    }
}
