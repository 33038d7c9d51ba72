package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native local feature edit handle. Each getter wraps whatever native
 * code returns in a new Java object on every call.
 */
public class CoreLocalFeatureEdit {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Ownership of a nonzero handle passes to the new wrapper, and a handle of 0 yields null.
     */
    public static CoreLocalFeatureEdit createCoreLocalFeatureEditFromHandle(long handle) {
        CoreLocalFeatureEdit result = null;
        if ( 0 != handle ) {
            result = new CoreLocalFeatureEdit();
            if ( 0 != result.mHandle ) {
                nativeDestroy( result.mHandle );
            }
            result.setHandle( handle );
        }

        return result;
    }

    protected CoreLocalFeatureEdit() {}

    public long getHandle() { return mHandle; }

    /**
     * Returns the date and time of this edit.
     */
    public CoreDateTime getEditDateTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEditDateTime( getHandle() ));
    }

    /**
     * Returns the feature associated with the edit.
     */
    public CoreFeature getFeature() {
        return CoreFeature.createFromHandle(nativeGetFeature( getHandle() ));
    }

    /**
     * Returns the type of edit that was performed
     */
    public CoreEditOperation getOperation() {
        return CoreEditOperation.fromValue(nativeGetOperation( getHandle() ));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch ( Exception ex ) {
            System.err.println( "Error - exception thrown in finalizer of " + CoreLocalFeatureEdit.class.getSimpleName() + ".\n" + ex.getMessage() );
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) { mHandle = handle; }

    /**
     * Disposes the native memory associated with this wrapper. The JVM internal Garbage Collector will normally handle the
     * destruction of wrapper objects, or the finalize method will be invoked in this base class, but this method is
     * provided so the caller can dispose of any native memory deterministically.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets dispose() and the finalizer both reach this point while the native
        // handle is destroyed only once.
        if ( mDisposed.compareAndSet( false, true ) ) {
            if( 0 != getHandle() )
                nativeDestroy( getHandle() );
            // Zeroing the handle makes getHandle() return 0 after disposal.
            setHandle( 0 );
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean( false );

    protected static native void nativeDestroy(long handle);
    private static native long nativeGetEditDateTime(long handle);
    private static native long nativeGetFeature(long handle);
    private static native int nativeGetOperation(long handle);
}
