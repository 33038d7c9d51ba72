package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper over a native aggregation feature reduction. Each accessor passes the handle from
 * getHandle() to a static native method, and no property value is cached on the Java side.
 */
public class CoreAggregationFeatureReduction extends CoreFeatureReduction implements CorePopupSource {

    /**
     * Adopt Core {@code CoreAggregationFeatureReduction} object from the given {@code handle} using
     * the <em>copy constructor</em> memory management model. If {@code handle} is NULL, return NULL.
     *
     * <p> <b> NOTE: This method is needed for framework use only. Applications should not call this
     * method.  </b>
     *
     * @param handle Native handle to {@code CoreAggregationFeatureReduction} native object
     * @return New {@code CoreAggregationFeatureReduction} object with internal handle set, or NULL if
     *         {@code handle == NULL}.
     */

    public static CoreAggregationFeatureReduction createCoreAggregationFeatureReductionFromHandle(long handle) {

        // Handle 0 yields null, so callers must check the result. Any other handle is taken over
        // by the new wrapper.
        CoreAggregationFeatureReduction obj = null;

        if(handle != 0) {
            obj = new CoreAggregationFeatureReduction();

            // if handle already set, delete it before adopting a new one via copy construction
            if (obj.mHandle != 0) {
                // Releases a handle only if construction already bound one, so the wrapper ends up
                // holding just the adopted handle.
                nativeDestroy(obj.mHandle);
            }

            obj.setHandle(handle);
        }

        return obj;
    }

    // ==================================================== NATIVE METHOD DECLARATIONS
    private static native long nativeGetAggregateFields(long handle);
    /**
     * All natives are static and take the handle explicitly, so this class keeps no per-object
     * state of its own.
     */
    private static native boolean nativeGetIsPopupEnabled(long handle);
    private static native long nativeGetLabelDefinitions(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native boolean nativeGetShowLabels(long handle);
    private static native void nativeSetAggregateFields(long handle, long aggregateFields);
    private static native void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);
    private static native void nativeSetLabelDefinitions(long handle, long labelDefinitions);
    private static native void nativeSetMaxScale(long handle, double maxScale);
    private static native void nativeSetPopupDefinition(long handle, long popupDefinition);
    private static native void nativeSetRenderer(long handle, long renderer);
    private static native void nativeSetShowLabels(long handle, boolean showLabels);

    // ==================================================== CONSTRUCTOR
    // Default protected constructor
    protected CoreAggregationFeatureReduction() {}

    /**
     * Returns the aggregate fields of this aggregation feature reduction.
     *
     * @return aggregate fields
     */
    public CoreVector getAggregateFields() {
        // Every call goes back to native code; the vector is never cached, so changes made
        // natively show up on the next call.
        return CoreVector.createCoreVectorFromHandle(
                nativeGetAggregateFields(getHandle())
        );
    }

    /**
     * Sets the aggregate fields for this aggregation feature reduction.
     *
     * @param aggregateFields the new aggregate fields value
     */
    public void setAggregateFields(CoreVector aggregateFields) {
        // A null vector is sent as handle 0 rather than raising an exception here.
        nativeSetAggregateFields(getHandle(),
                (aggregateFields != null) ? aggregateFields.getHandle() : 0
        );
    }

    /**
     * Returns whether popups are enabled.
     *
     * @return true if popup is enabled
     */
    @Override
    public boolean getIsPopupEnabled() {
        // Part of the CorePopupSource contract; the flag lives in the native object.
        return nativeGetIsPopupEnabled(getHandle());
    }

    /**
     * Sets whether popups are enabled.
     *
     * @param isPopupEnabled if true, popups will be enabled
     */
    @Override
    public void setIsPopupEnabled(boolean isPopupEnabled) {
        nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
    }

    /**
     * Returns the labeling properties for labeling aggregates in the feature layer.
     *
     * @return CoreVector<LabelDefinition*> labeling properties
     */
    public CoreVector getLabelDefinitions() {
        return CoreVector.createCoreVectorFromHandle(
                nativeGetLabelDefinitions(getHandle())
        );
    }

    /**
     * Set the labeling properties for this aggregation feature reduction.
     *
     * @param labelDefinitions the new labeling properties value
     */
    public void setLabelDefinitions(CoreVector labelDefinitions) {
        // A null vector is sent as handle 0, the same as in setAggregateFields.
        nativeSetLabelDefinitions(getHandle(),
                (labelDefinitions != null) ? labelDefinitions.getHandle() : 0
        );
    }

    /**
     * Returns the max scale of this aggregation feature reduction.
     *
     * @return max scale
     */
    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    /**
     * Sets the max scale for this aggregation feature reduction.
     *
     * @param maxScale the new max scale value
     */
    public void setMaxScale(double maxScale) {
        // No range, sign or NaN check is done in Java; the value goes straight to native code.
        nativeSetMaxScale(getHandle(), maxScale);
    }

    /**
     * Returns the popup definition for this aggregation feature reduction.
     *
     * @return popup definition
     */
    @Override
    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(
                nativeGetPopupDefinition(getHandle())
        );
    }

    /**
     * Sets the popup definition for this aggregation feature reduction.
     *
     * @param popupDefinition the new popup definition, may be null
     */
    @Override
    public void setPopupDefinition(CorePopupDefinition popupDefinition) {
        // A null definition is allowed and is sent as handle 0.
        nativeSetPopupDefinition(getHandle(),
                (popupDefinition != null) ? popupDefinition.getHandle() : 0
        );
    }

    /**
     * The renderer for the aggregation feature layer.
     *
     * @return renderer
     */
    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(
                nativeGetRenderer(getHandle())
        );
    }

    /**
     * Set the renderer for this aggregation feature reduction.
     *
     * @param renderer the new renderer value
     */
    public void setRenderer(CoreRenderer renderer) {
        // A null renderer is sent as handle 0.
        nativeSetRenderer(getHandle(),
                (renderer != null) ? renderer.getHandle() : 0
        );
    }

    /**
     * Returns true when labels are visible for this aggregation feature reduction.
     *
     * @return true if labels are visible, false otherwise
     */
    public boolean getShowLabels() {
        return nativeGetShowLabels(getHandle());
    }

    /**
     * Sets the show labels for this aggregation feature reduction.
     *
     * @param showLabels the new label visible value
     */
    public void setShowLabels(boolean showLabels) {
        nativeSetShowLabels(getHandle(), showLabels);
    }

}
