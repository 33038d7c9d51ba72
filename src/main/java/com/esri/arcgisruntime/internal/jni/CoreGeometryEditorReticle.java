package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a reticle symbol.
 * 
 */
public class CoreGeometryEditorReticle {

    static {
        // The runtime environment must be initialized before any native method of this class can
        // be called.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Wraps a handle from native code. A handle of 0 gives null rather than a wrapper around
     * nothing.
     */
    public static CoreGeometryEditorReticle createCoreGeometryEditorReticleFromHandle(
        long handle) {
        CoreGeometryEditorReticle inst =  null;
        if (handle != 0) {
            inst = new CoreGeometryEditorReticle();
            // The default constructor has already allocated its own native peer. It is destroyed
            // here so that it does not leak when the given handle replaces it.
            if (inst.mHandle != 0) {
                nativeDestroy(inst.mHandle);
            }
            // From here on this wrapper owns the handle and destroys it on dispose or
            // finalization.
            inst.setHandle(handle);
        }
        return inst;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

    /**
     * Default construct method. Creates an object with the default
     * values.
     * 
     */
    public CoreGeometryEditorReticle()
    {
        setHandle(nativeCreate());
    }

    /**
     * Native handle.
     * 
     */
    public long getHandle()
    {
        return mHandle;
    }

    /**
     * The height (in device independent pixels) of the image that is
     * displayed as the reticle.
     * 
     */
    public float getHeight()
    {
        return nativeGetHeight(getHandle());
    }

    /**
     * The image used as the reticle.
     * 
     */
    public CoreImage getImage()
    {
        return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
    }

    /**
     * The width (in device independent pixels) of the image that is
     * displayed as the reticle.
     * 
     */
    public float getWidth()
    {
        return nativeGetWidth(getHandle());
    }

    /**
     * Sets the image that should be used as the reticle.
     * 
     */
    public void setImage(CoreImage image)
    {
        // A null image is sent to native code as handle 0.
        nativeSetImage(getHandle(),  image==null ? 0 : image.getHandle());
    }

    /**
     * Sets the image (and width and height) that should be used as the reticle.
     * 
     */
    public void setImageWithSize(CoreImage image, float width, float height)
    {
        // Width and height are passed through unchanged, with no range check on this side.
        nativeSetImageWithSize(getHandle(), image==null ? 0 : image.getHandle(), width, height);
    }

    /**
     * This is a fallback for wrappers that were never disposed. Exceptions are only logged, so
     * that super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
           try {
                disposeInner();
            } catch (Exception e) {
                 System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorReticle.\n" + e.getMessage());
                 e.printStackTrace();
            } finally {
                 super.finalize();
            }
    }

    protected void setHandle(long handle) {
            mHandle = handle;
    }

    /**
     * Releases the native peer of this object.
     * 
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
            // compareAndSet makes native destruction happen at most once, even if dispose is
            // called twice or races with the finalizer.
            if (mDisposed.compareAndSet(false, true)) {
                if (getHandle() != 0) {
                    nativeDestroy(getHandle());
                }
                // The handle is cleared so that later calls pass 0 instead of a freed pointer.
                setHandle(0);
            }
    }

    private static native long nativeCreate();

    protected static native void nativeDestroy(long handle);

    private static native float nativeGetHeight(long handle);

    private static native long nativeGetImage(long handle);

    private static native float nativeGetWidth(long handle);

    private static native void nativeSetImage(long handle, long image_interop_var);

    private static native void nativeSetImageWithSize(long handle, long image_interop_var, float width_interop_var, float height_interop_var);
}
