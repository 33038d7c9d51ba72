/*
 * Wraps a native display filter definition held as a long handle. createFromHandle reads the
 * native object type and builds the matching subclass wrapper. The base class exposes only that
 * type, and the handle is released once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDisplayFilterDefinition {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0. Only the manual (0) and scale (1) types have a case, so UNKNOWN
     * (-1) throws, and no plain base wrapper is built here.
     */
    public static CoreDisplayFilterDefinition createFromHandle(long handle) {
        CoreDisplayFilterDefinition result = null;
        if (handle != 0) {
            CoreDisplayFilterDefinitionType type = CoreDisplayFilterDefinitionType.fromValue(nativeGetObjectType(handle));
            switch (type) {
            case MANUALDISPLAYFILTERDEFINITION:
                result = CoreManualDisplayFilterDefinition.createCoreManualDisplayFilterDefinitionFromHandle(handle);
                break;
            case SCALEDISPLAYFILTERDEFINITION:
                result = CoreScaleDisplayFilterDefinition.createCoreScaleDisplayFilterDefinitionFromHandle(handle);
                break;
            default:
                throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }

    /**
     * Adopts the handle as a base-class wrapper with no type check, and takes over its release.
     */
    public static CoreDisplayFilterDefinition createCoreDisplayFilterDefinitionFromHandle(long handle) {
        CoreDisplayFilterDefinition result = null;
        if (handle != 0) {
            result = new CoreDisplayFilterDefinition();
            if (result.mHandle != 0) {
                CoreDisplayFilterDefinition.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Protected, so instances come only from the factories or subclasses.
     */
    protected CoreDisplayFilterDefinition() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDisplayFilterDefinitionType getObjectType() {
        return CoreDisplayFilterDefinitionType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDisplayFilterDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * compareAndSet lets exactly one caller, dispose or the finalizer, reach nativeDestroy. The
     * handle is zeroed afterwards, so later calls see 0.
     */
    private void disposeInner() {
        // This will only cause the native destructor to be invoked once
        if(mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0)
            {
                CoreDisplayFilterDefinition.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }



    protected static native void nativeDestroy(long handle);

    private static native int nativeGetObjectType(long handle);

}
