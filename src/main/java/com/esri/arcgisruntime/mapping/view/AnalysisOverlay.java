package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.internal.jni.CoreAnalysisOverlay;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Represents a container for Analysis objects.
 */
public final class AnalysisOverlay {

    private final CoreAnalysisOverlay mCoreAnalysisOverlay;
    private List<Analysis> mAnalyses;

    /**
     * Creates a new core overlay; the private constructor wraps an existing one.
     */
    public AnalysisOverlay() {
        this(new CoreAnalysisOverlay());
    }

    private AnalysisOverlay(CoreAnalysisOverlay coreAnalysisOverlay) {
        this.mCoreAnalysisOverlay = coreAnalysisOverlay;
    }

    /**
     * Gets the analyses associated with the AnalysisOverlay.
     * @return the analyses associated with the AnalysisOverlay.
     */
    public List<Analysis> getAnalyses() {
        // The wrapper list is built on first call and kept, so every call returns the same List
        // instance over the core overlay's analyses.
        if(this.mAnalyses == null) {
            this.mAnalyses = new ListImpl<>(this.mCoreAnalysisOverlay.getAnalyses());
        }
        return this.mAnalyses;
    }

    /**
     * Gets whether this AnalysisOverlay is visible
     * @return a boolean indicating whether the AnalysisOverlay is visible
     */
    public boolean isVisible() {
        // Visibility is not cached; each call reads the core overlay.
        return this.mCoreAnalysisOverlay.getIsVisible();
    }

    /**
     * Sets whether this AnalysisOverlay is visible.
     * @param visible true to make the AnalysisOverlay visible, false otherwise
     */
    public void setVisible(boolean visible) {
        this.mCoreAnalysisOverlay.setIsVisible(visible);
    }

    /**
     * Returns the internal implementation of this class. Intended for internal use only.
     *
     * @return internal implementation
     */
    public CoreAnalysisOverlay getInternal() {
        return this.mCoreAnalysisOverlay;
    }

    public static AnalysisOverlay createFromInternal(CoreAnalysisOverlay coreAnalysisOverlay) {
        // A null core object gives null, not a wrapper.
        return (coreAnalysisOverlay != null) ? new AnalysisOverlay(coreAnalysisOverlay) : null;
    }

}
