/*
 * A base wrapper around a native contingent value handle. createFromHandle reads the native object
 * type and hands the handle to the matching subclass factory, while
 * createCoreContingentValueFromHandle wraps it as the plain base type. Each wrapper caches its
 * instance ID and releases the native object once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for contingent values.
 */
public class CoreContingentValue implements CoreInstanceId {

    /**
     * Use this instead of the plain factory when the subtype matters; for example, a handle whose
     * native type code is 3 becomes a CoreContingentAnyValue. A zero handle yields null.
     */
    public static CoreContingentValue createFromHandle(long n_handle) {
        CoreContingentValue wrapper = null;
        if (n_handle != 0) {
            // Get the type of the object and check if we can decode it
            CoreContingentValueType objectType = CoreContingentValueType.fromValue(nativeGetObjectType(n_handle));

            // Based on the object type we have to decide which object constructor makes sense
            switch (objectType) {
                case CONTINGENTANYVALUE:
                    wrapper = CoreContingentAnyValue.createCoreContingentAnyValueFromHandle(n_handle);
                    break;
                case CONTINGENTCODEDVALUE:
                    wrapper = CoreContingentCodedValue.createCoreContingentCodedValueFromHandle(n_handle);
                    break;
                case CONTINGENTNULLVALUE:
                    wrapper = CoreContingentNullValue.createCoreContingentNullValueFromHandle(n_handle);
                    break;
                case CONTINGENTRANGEVALUE:
                    wrapper = CoreContingentRangeValue.createCoreContingentRangeValueFromHandle(n_handle);
                    break;
                // Any type without a case above throws rather than falling back to a base wrapper.
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }
        return wrapper;
    }

    public static CoreContingentValue createCoreContingentValueFromHandle(long n_handle) {
        CoreContingentValue wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingentValue();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    protected CoreContingentValue() { }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    public long getHandle() { return mHandle; }

    private volatile Long mInstanceId;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public Long getInstanceId() {
        // The ID is fetched from native code on the first call and reused afterwards; the volatile
        // field makes the cached value visible to other threads.
        if(mInstanceId==null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     * Type of the contingent object, used to tell the different contingent
     * value types apart.
     *
     * @return the contingent value type
     */
    public CoreContingentValueType getObjectType() {
        return CoreContingentValueType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreContingentValue.\n" + e.getMessage());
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
        // The flag flips only once, so a later dispose or finalizer run skips the native destroy;
        // the handle is zeroed so that getHandle returns 0 afterwards.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long n_handle);

    private static native long nativeGetInstanceId(long n_handle);

    private static native int nativeGetObjectType(long n_handle);

}
