/*
 * Delivers credential change events to a listener on the thread that fits where the runner was
 * created. If it was built on the JavaFX application thread, events raised on other threads are
 * queued there with Platform.runLater; otherwise the listener is called at once on the calling
 * thread.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.Credential;

import javafx.application.Platform;

/**
 * Runs the CredentialChangedListener.
 */
public final class CredentialChangedListenerRunnerImpl extends CredentialChangedListenerRunner {

    /**
     * Captured once, when the runner is constructed.
     */
    private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

    /**
     * Constructor.
     * @param listener listener
     */
    public CredentialChangedListenerRunnerImpl(final Credential.CredentialChangedListener listener) {
        super(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run(final Credential.CredentialChangedEvent credentialChangedEvent) {
        if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
            Platform.runLater(() -> mListener.credentialChanged(credentialChangedEvent));
        } else {
            mListener.credentialChanged(credentialChangedEvent);
        }
    }
}
