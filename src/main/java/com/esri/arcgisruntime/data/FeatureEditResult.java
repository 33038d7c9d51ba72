package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Holds the result of a feature edit, including the results of the edits to its attachments.
 */
public final class FeatureEditResult extends EditResult {

    private final CoreFeatureEditResult mCoreFeatureEditResult;
    private List<EditResult> mAttachmentResults;

    /**
     * Creates an instance of {@link FeatureEditResult} from an internal {@link CoreFeatureEditResult} object.
     *
     * @param coreFeatureEditResult internal featureEditResult object to create
     *                              the public {@link FeatureEditResult} from
     * @return a completely initialized public {@link FeatureEditResult} object
     */
    public static FeatureEditResult createFromInternal(CoreFeatureEditResult coreFeatureEditResult) {
        // A null core object gives null rather than an exception.
        return coreFeatureEditResult != null ? new FeatureEditResult(coreFeatureEditResult) : null;
    }

    private FeatureEditResult(CoreFeatureEditResult coreFeatureEditResult) {
        // The base class receives the same core object, so the EditResult values and the
        // attachment results are read from one source.
        super(coreFeatureEditResult);
        mCoreFeatureEditResult = coreFeatureEditResult;
    }

    @Override
    public CoreFeatureEditResult getInternal() {
        return mCoreFeatureEditResult;
    }

    /**
     * Gets the results of the edits to the feature's attachments.
     *
     * @return unmodifiable list with a result for each attachment edit
     */
    public List<EditResult> getAttachmentResults() {
        if (mAttachmentResults == null) {
            // The list is converted once from the core object and cached; repeated calls return
            // the same unmodifiable list.
            mAttachmentResults = UnmodifiableListImpl.createFromInternal(mCoreFeatureEditResult.getAttachmentResults());
        }

        return mAttachmentResults;
    }

}
