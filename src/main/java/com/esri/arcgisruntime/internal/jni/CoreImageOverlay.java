/*
 * Wraps a native image overlay by its handle: it holds an image frame, a visibility flag and an
 * opacity, and every getter and setter forwards to a native call with the stored handle. It
 * registers no callbacks, so disposal only destroys the native object. That happens at most once,
 * from dispose or from the finalizer, and then the handle is set to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageOverlay {

    /**
     * Returns null for handle 0. Otherwise it adopts the given handle, since the no-arg call has
     * already run nativeCreate. The non-zero check destroys that freshly created object so only
     * the adopted handle remains.
     */
    public static CoreImageOverlay createCoreImageOverlayFromHandle(long handle) {
        CoreImageOverlay result = null;
        if (handle != 0) {
            result = new CoreImageOverlay();
            if (result.mHandle != 0)
                nativeDestroy(result.mHandle);
            result.setHandle(handle);
        }
        return result;
    }

    public CoreImageOverlay() {
        setHandle(nativeCreate());
    }

    /**
     * A null frame is passed to native code as handle 0. The frame wrapper keeps its own handle
     * and its own disposal.
     */
    public CoreImageOverlay(CoreImageFrame image_frame) {
        setHandle(nativeCreateWithImageFrame((image_frame != null) ? image_frame.getHandle() : 0));
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    /**
     * Each call builds a new CoreImageFrame wrapper, which returns null when native code reports
     * handle 0. Each wrapper destroys its handle on its own disposal.
     */
    public CoreImageFrame getImageFrame() {
        return CoreImageFrame.createCoreImageFrameFromHandle(nativeGetImageFrame(getHandle()));
    }

    public void setImageFrame(CoreImageFrame image_frame) {
        nativeSetImageFrame(getHandle(), (image_frame != null) ? image_frame.getHandle() : 0);
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean is_visible) {
        nativeSetIsVisible(getHandle(), is_visible);
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    /**
     * The opacity goes to native code without any range check on the Java side.
     */
    public void setOpacity(float opacity) {
        nativeSetOpacity(getHandle(), opacity);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreImageOverlay.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    static {
        // This ensures the one-time initialization of the environment.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean();

    public void dispose() {
        disposeInner();
    }

    /**
     * The atomic flag lets only the first call destroy the native object. After that the handle is
     * 0.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {

            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithImageFrame(long image_frame);

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetExtent(long handle);

    private static native long nativeGetImageFrame(long handle);

    private static native boolean nativeGetIsVisible(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native void nativeSetImageFrame(long handle, long image_frame);

    private static native void nativeSetIsVisible(long handle, boolean is_visible);

    private static native void nativeSetOpacity(long handle, float opacity);

}
