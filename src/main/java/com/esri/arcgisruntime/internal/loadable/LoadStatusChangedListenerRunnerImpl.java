/*
 * Delivers load-status events on the JavaFX application thread if the listener was registered from
 * that thread, and otherwise on whatever thread raises the event.
 */
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import javafx.application.Platform;

public class LoadStatusChangedListenerRunnerImpl extends LoadStatusChangedListenerRunner{

    private final boolean mInvokeOnJavaFxApplicationThread;

    public LoadStatusChangedListenerRunnerImpl(LoadStatusChangedListener listener) {
        super(listener);
        // Captured once at construction, so the registering thread decides the delivery rule, not
        // the thread that later fires the event.
        mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
    }

    @Override
    void run(LoadStatusChangedEvent loadStatusChangedEvent) {
        if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
            // The event is queued rather than run inline, so the listener runs after run returns.
            Platform.runLater(()->mListener.loadStatusChanged(loadStatusChangedEvent));
        }
        else{
            mListener.loadStatusChanged(loadStatusChangedEvent);
        }
    }
}
