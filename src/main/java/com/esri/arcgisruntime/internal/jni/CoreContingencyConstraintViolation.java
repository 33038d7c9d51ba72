/*
 * Wraps a native contingency constraint violation handle and exposes its field group and its
 * warning-or-error type by passing the stored handle to static native functions. Instances come
 * from the factory, and the native object is released at most once, either through dispose or from
 * the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contingency Constraint Violation.
 *
 * Contingency validation violation with information about the fields affected
 * by the violation.
 */
public class CoreContingencyConstraintViolation {

    /**
     * Returns null for a zero handle; otherwise a new wrapper takes the given handle and becomes
     * responsible for destroying it.
     */
    public static CoreContingencyConstraintViolation createCoreContingencyConstraintViolationFromHandle(long n_handle) {
        CoreContingencyConstraintViolation wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingencyConstraintViolation();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    protected CoreContingencyConstraintViolation() { }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    public long getHandle() { return mHandle; }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * The group of fields involved in the contingency constraint violation.
     *
     * @return the field group
     */
    public CoreFieldGroup getFieldGroup() {
        return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetFieldGroup(getHandle()));
    }

    public CoreContingencyConstraintViolationType getType() {
        // The native int goes through fromValue, which throws UnsupportedOperationException for
        // anything other than 0 (warning) or 1 (error).
        return CoreContingencyConstraintViolationType.fromValue(nativeGetType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreContingencyConstraintViolation.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long n_handle) {
        mHandle = n_handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller, whether dispose or the finalizer, destroy the
        // handle, and the handle is then reset to zero; later calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long n_handle);

    private static native long nativeGetFieldGroup(long n_handle);

    private static native int nativeGetType(long n_handle);

}
