package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native capabilities object through its handle. A handle of 0 means there is no native
 * object, or it has already been released.
 */
public class CoreFeatureServiceCapabilities {
    
    protected long mHandle;
    /**
     * Guards disposal so the native object is destroyed at most once, even when dispose and the
     * finalizer race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Make sure the runtime environment has been initialized
        ArcGISRuntimeEnvironment.initialize();
    }

    /** Creates a new CoreFeatureServiceCapabilities on the heap given a 
    valid (nonzero) JNI handle.
    The caller is responsible for managing the lifetime of the object 
    returned.  If the handle supplied is zero, null is returned.    
    @param handle Native C++ object to be used as the basis of the new class.
    @returns CoreFeatureServiceCapabilities
    */    
    public static CoreFeatureServiceCapabilities createCoreFeatureServiceCapabilitiesFromHandle(long handle) {
        CoreFeatureServiceCapabilities result = null;
        // A zero handle gives null rather than a wrapper around nothing.
        if (handle != 0) {
            result = new CoreFeatureServiceCapabilities();
            // The default constructor leaves mHandle at 0, so this only fires if a constructor has
            // already set a handle. That handle is released before the new one is adopted.
            if (result.mHandle != 0) {
                CoreFeatureServiceCapabilities.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }
    
    // Default constructor is only used within this class
    protected CoreFeatureServiceCapabilities() {}
    
    /** Returns the value of the native object's handle.
    @returns long result
    */
    public long getHandle() { return this.mHandle; }
    
    private static native boolean nativeGetSupportsCreate(long handle);
    /** Gets the SupportsCreate property applied to the ::CoreFeatureServiceCapabilities object.
    @returns boolean result
    */
    public boolean getSupportsCreate() {
        // The handle is passed as is. After dispose it is 0.
        return CoreFeatureServiceCapabilities.nativeGetSupportsCreate(getHandle());
    }    

    private static native boolean nativeGetSupportsDelete(long handle);
    /** Gets the SupportsDelete property applied to the ::CoreFeatureServiceCapabilities object.
    @returns boolean result
    */
    public boolean getSupportsDelete() {
        return CoreFeatureServiceCapabilities.nativeGetSupportsDelete(getHandle());
    }    

    private static native boolean nativeGetSupportsEditing(long handle);
    /** Gets the SupportsEditing property applied to the ::CoreFeatureServiceCapabilities object.
    @returns boolean result
    */
    public boolean getSupportsEditing() {
        return CoreFeatureServiceCapabilities.nativeGetSupportsEditing(getHandle());
    }    

    private static native boolean nativeGetSupportsQuery(long handle);
    /** Gets the SupportsQuery property applied to the ::CoreFeatureServiceCapabilities object.
    @returns boolean result
    */
    public boolean getSupportsQuery() {
        return CoreFeatureServiceCapabilities.nativeGetSupportsQuery(getHandle());
    }    

    private static native boolean nativeGetSupportsSync(long handle);
    /** Gets the SupportsSync property applied to the ::CoreFeatureServiceCapabilities object.
    @returns boolean result
    */
    public boolean getSupportsSync() {
        return CoreFeatureServiceCapabilities.nativeGetSupportsSync(getHandle());
    }    

    private static native boolean nativeGetSupportsUpdate(long handle);
    /** Gets the SupportsUpdate property applied to the ::CoreFeatureServiceCapabilities object.
    @returns boolean result
    */
    public boolean getSupportsUpdate() {
        return CoreFeatureServiceCapabilities.nativeGetSupportsUpdate(getHandle());
    }    

    protected  static native void nativeDestroy(long handle);
    
    /**
     * disposeInner is private, so an override of the public dispose in a subclass cannot change
     * what the finalizer does.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            // NEVER change the implementation to call dispose()
            disposeInner();
        } catch (Exception e) {
            // never re-throw an exception from the finalizer
            System.err.println("Error - exception thrown in finalizer of CoreFeatureServiceCapabilities.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs even when disposal threw, so the superclass finalizer is never skipped.
            super.finalize();
        }
    } 
    
    /** Sets the value of the native object's handle.
    @param handle long input parameter
    */
    protected void setHandle(long handle) {
        this.mHandle = handle;
    }
    
    /** Dispose and free memory allocated for the CoreFeatureServiceCapabilities.
    This method must be called prior to losing reference to a 
    CoreFeatureServiceCapabilities otherwise the object will leak in native 
    memory.
    */
    public void dispose() {
        // make sure Java dispose calls do not block and don't double dispose
        disposeInner();
    }

    /** Private dispose method.  Will be called by finalize. */
    private void disposeInner() {
        // Only the first caller flips the flag and destroys the handle. Every later call does
        // nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                CoreFeatureServiceCapabilities.nativeDestroy(this.getHandle());
            }
            // Reset to 0 even when the handle was already 0, so getHandle reports that no native
            // object remains.
            this.setHandle(0);
        }
    }
}
