/*
 * Wraps a native local-edits result so callers can loop over LocalFeatureEdit values with
 * for-each. Each iterator call builds a new wrapper over a fresh native iterator and replaces the
 * one stored before it.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEditsResult;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;

import java.util.Iterator;

/**
 * Represents the result of a query for a feature's local edits
 * 
 */
public final class LocalFeatureEditsResult implements Iterable<LocalFeatureEdit> {
    private final CoreLocalFeatureEditsResult mCoreLocalFeatureEditsResult;
    private IteratorWrapper<LocalFeatureEdit> mLocalEditIterator;

    private LocalFeatureEditsResult(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
        mCoreLocalFeatureEditsResult = coreLocalFeatureEditsResult;
    }

    @Override
    public Iterator<LocalFeatureEdit> iterator() {
        // Only the latest wrapper is kept; the earlier one gets setInvalid before being replaced,
        // so an old iterator should not be reused once a new loop starts.
        if (mLocalEditIterator != null) {
            mLocalEditIterator.setInvalid();
        }
        mLocalEditIterator = new IteratorWrapper<LocalFeatureEdit>(mCoreLocalFeatureEditsResult.iterator());
        return mLocalEditIterator;
    }

    /**
     * Null input gives null; otherwise a new wrapper is built on every call, with no caching.
     */
    public static LocalFeatureEditsResult createFromInternal(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
        return coreLocalFeatureEditsResult != null ? new LocalFeatureEditsResult(coreLocalFeatureEditsResult) : null;
    }
}
