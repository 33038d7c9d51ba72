package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeSublayer extends CoreArcGISSublayer
{
    /**
     * Returns null for handle 0. Otherwise the new wrapper takes over the given native handle,
     * after any handle the private constructor set is destroyed.
     */
    public static CoreSubtypeSublayer createCoreSubtypeSublayerFromHandle(long handle) {
        CoreSubtypeSublayer result = null;

        if (handle != 0) {
            result = new CoreSubtypeSublayer();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Private, so instances come only from createCoreSubtypeSublayerFromHandle, which supplies the
     * handle.
     */
    private CoreSubtypeSublayer(){}

    /**
     * Whether features in this sublayer may be edited.
     */
    public boolean getAllowsEditing() {
        return nativeGetAllowsEditing(getHandle());
    }

    public void setAllowsEditing(boolean allows_editing) {
        nativeSetAllowsEditing(getHandle(),allows_editing);
    }

    /**
     * The list of feature templates that the user can use to create
     * new features.
     */
    public CoreArray getFeatureTemplates() {
        return CoreArray.createFromHandle(nativeGetFeatureTemplates(getHandle()));
    }

    /**
     * A collection of objects that define the labels in this sublayer.
     */
    public CoreVector getLabelDefinitions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
    }

    public void setLabelDefinitions(CoreVector label_definitions) {
        // A null list is sent to native code as handle 0.
        nativeSetLabelDefinitions(getHandle(),(label_definitions != null)?label_definitions.getHandle():0);
    }

    /**
     * Specifies whether labels are enabled in this sublayer.
     */
    @Override
    public boolean getLabelsEnabled() {
        // Overrides the inherited getter by reading this sublayer's own native value through this
        // wrapper's handle.
        return nativeGetLabelsEnabled(getHandle());
    }

    public void setLabelsEnabled(boolean labels_enabled) {
        nativeSetLabelsEnabled(getHandle(),labels_enabled);
    }

    /**
     * The maximum scale at which this layer or sublayer will be visible.
     */
    @Override
    public double getMaxScale() {
        // Min and max scale are set by separate calls, so no ordering between them is enforced on
        // the Java side.
        return nativeGetMaxScale(getHandle());
    }

    public void setMaxScale(double max_scale) {
        nativeSetMaxScale(getHandle(),max_scale);
    }

    /**
     * The minimum scale at which this layer or sublayer will be visible.
     */
    @Override
    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double min_scale) {
        nativeSetMinScale(getHandle(),min_scale);
    }

    /**
     * The opacity for this sublayer.
     */
    @Override
    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float opacity) {
        // Opacity is forwarded as given, with no clamping in Java.
        nativeSetOpacity(getHandle(),opacity);
    }

    /**
     * The renderer applied to this sublayer.
     * Call {@link #setRenderer(CoreRenderer) setRenderer} to assign a new renderer to the
     * sublayer.
     */
    @Override
    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRenderer renderer) {
        // A null renderer is sent to native code as handle 0.
        nativeSetRenderer(getHandle(),(renderer != null)?renderer.getHandle():0);
    }

    /**
     * The code and name for the feature subtype managed by this subtype sublayer.
     */
    public CoreFeatureSubtype getSubtype() {
        // Returns null when native code reports no subtype, because handle 0 maps to null.
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle()));
    }

    /**
     * Any unknown/custom key-values for this object.
     */
    public CoreDictionary getUnknownJSON() {
        // Returns null when native code has no dictionary to return; the same holds for
        // getUnsupportedJSON.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    /**
     * Any unsupported JSON ("key" : object) for this object.
     */
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    private static native boolean nativeGetAllowsEditing(long handle);

    private static native long nativeGetFeatureTemplates(long handle);

    private static native long nativeGetLabelDefinitions(long handle);

    private static native boolean nativeGetLabelsEnabled(long handle);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native long nativeGetRenderer(long handle);

    private static native long nativeGetSubtype(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native void nativeSetAllowsEditing(long handle,
            boolean allows_editing);

    private static native void nativeSetLabelDefinitions(long handle,
            long label_definitions);

    private static native void nativeSetLabelsEnabled(long handle,
            boolean labels_enabled);

    private static native void nativeSetMaxScale(long handle,
            double max_scale);

    private static native void nativeSetMinScale(long handle,
            double min_scale);

    private static native void nativeSetOpacity(long handle,
            float opacity);

    private static native void nativeSetRenderer(long handle,
            long renderer);
}
