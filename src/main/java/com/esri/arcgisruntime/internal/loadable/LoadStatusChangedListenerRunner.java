/*
 * Pairs a LoadStatusChangedListener with a rule for delivering events to it. Subclasses choose the
 * thread inside run, and getLoadStatusChangedListener lets an owner find a runner by the listener
 * it wraps, which removal relies on.
 */
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

public abstract class LoadStatusChangedListenerRunner{

    protected final LoadStatusChangedListener mListener;

    public LoadStatusChangedListenerRunner(LoadStatusChangedListener listener) {
        mListener = listener;
    }

    abstract void run(LoadStatusChangedEvent loadStatusChangedEvent);

    public LoadStatusChangedListener getLoadStatusChangedListener() {
        return mListener;
    }
}
