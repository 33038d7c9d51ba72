package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns a native result of local feature edits, which are read through
 * iterator().
 */
public class CoreLocalFeatureEditsResult {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Takes ownership of a nonzero handle. A handle of 0 yields null instead of a wrapper.
     */
    public static CoreLocalFeatureEditsResult createCoreLocalFeatureEditsResultFromHandle(long handle) {
        CoreLocalFeatureEditsResult result = null;
        if ( 0 != handle ) {
            result = new CoreLocalFeatureEditsResult();
            if ( 0 != result.mHandle ) {
                nativeDestroy( result.mHandle );
            }
            result.setHandle( handle );
        }

        return result;
    }

    protected CoreLocalFeatureEditsResult() {}

    public long getHandle() { return mHandle; }

    /**
     * Returns the CoreIterator over the CoreLocalFeatureEdits.
     */
    public CoreIterator iterator() {
        // Each call asks native code for an iterator and wraps it in a new Java object.
        return CoreIterator.createCoreIteratorFromHandle(nativeIterator( getHandle() ));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch ( Exception ex ) {
            System.err.println( "Error - exception thrown in finalizer of " + CoreLocalFeatureEditsResult.class.getSimpleName() + ".\n" + ex.getMessage() );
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
        // compareAndSet ensures the native handle is destroyed at most once, whether dispose() or
        // the finalizer gets here first.
        if ( mDisposed.compareAndSet( false, true ) ) {
            if( 0 != getHandle() )
                nativeDestroy( getHandle() );
            setHandle( 0 );
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean( false );

    protected static native void nativeDestroy(long handle);
    private static native long nativeIterator(long handle);
}
