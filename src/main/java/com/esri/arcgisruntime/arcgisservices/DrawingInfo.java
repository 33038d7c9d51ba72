package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreDrawingInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * A rendering information of the sublayer.
 */
public final class DrawingInfo {
    /**
     * Never null, because the private constructor is reached only through createFromInternal,
     * which returns null for a null core.
     */
    private final CoreDrawingInfo mCoreDrawingInfo;
    /**
     * Lazy caches filled on the first getter call. A null conversion leaves a field null, and the
     * core is asked again next time.
     */
    private List<LabelingInfo> mLabelingInfo;
    private Renderer mRenderer;

    public static DrawingInfo createFromInternal(
            CoreDrawingInfo coreDrawingInfo) {
        return (coreDrawingInfo != null) ?
                new DrawingInfo(coreDrawingInfo) :
                null;
    }

    private DrawingInfo(CoreDrawingInfo coreDrawingInfo) {
        mCoreDrawingInfo = coreDrawingInfo;
    }

    /**
     * Gets labeling info for the sublayer.
     *
     * @return the labelingInfo
     */
    public List<LabelingInfo> getLabelingInfo() {
        if (mLabelingInfo == null) {
            mLabelingInfo = UnmodifiableListImpl.createFromInternal(mCoreDrawingInfo.getLabelingInfo());
        }
        return mLabelingInfo;
    }

    /**
     * Gets the renderer for the sublayer.
     *
     * @return the renderer
     */
    public Renderer getRenderer() {
        if (mRenderer == null) {
            // Converted once; the same renderer instance is returned afterwards.
            mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreDrawingInfo.getRenderer());
        }
        return mRenderer;
    }

    /**
     * Gets whether the sublayer scales symbols.
     *
     * @return the scaleSymbols
     */
    public boolean isScaleSymbols() {
        return mCoreDrawingInfo.getScaleSymbols();
    }

    /**
     * Gets whether labels should be shown.
     *
     * @return the showLabels
     */
    public boolean isShowLabels() {
        return mCoreDrawingInfo.getShowLabels();
    }

    /**
     * Gets transparency of the sublayer.
     *
     * @return the transparency
     */
    public double getTransparency() {
        // Read from the core on each call, like the booleans above.
        return mCoreDrawingInfo.getTransparency();
    }

    public CoreDrawingInfo getInternal() {
        return mCoreDrawingInfo;
    }
}
