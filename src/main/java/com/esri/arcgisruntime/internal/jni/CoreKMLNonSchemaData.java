/*
 * Wraps a native handle for KML extended data that is not tied to a schema. It exposes the data's
 * attributes and fields, and lets callers add typed or untyped fields, remove a field by name and
 * set attribute values. Instances come from createCoreKMLNonSchemaDataFromHandle or from the two
 * static factories, and dispose or the finalizer releases the native handle at most once. Wrapper
 * arguments are sent to native code as their handles, with null sent as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLNonSchemaData {

    static {
        // Init Runtime Environment.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Set by the first call to dispose or finalize, so the native handle is destroyed at most
     * once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    /**
     * Returns null for handle 0. Otherwise the new wrapper takes the handle and releases it when
     * disposed or finalized.
     */
    public static CoreKMLNonSchemaData createCoreKMLNonSchemaDataFromHandle(long handle) {
        CoreKMLNonSchemaData result = null;
        if (handle != 0) {
            result = new CoreKMLNonSchemaData();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreKMLNonSchemaData() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    /**
     * A typed field takes a CoreKMLSimpleField and a CoreElement value, both passed by handle,
     * whereas addUntypedField takes a plain name string and value string.
     */
    public void addTypedField(CoreKMLSimpleField field, CoreElement attribute_value) {
        nativeAddTypedField(getHandle(), (field != null) ? field.getHandle() : 0, (attribute_value != null) ? attribute_value.getHandle() : 0);
    }

    public void addUntypedField(String name, String attribute_value) {
        nativeAddUntypedField(getHandle(), name, attribute_value);
    }

    /**
     * Builds the native object from a dictionary and wraps it. A null dictionary is sent as handle
     * 0, and a result of 0 gives null.
     */
    public static CoreKMLNonSchemaData createWithTypedAttributes(CoreDictionary typed_attributes) {
        return CoreKMLNonSchemaData.createCoreKMLNonSchemaDataFromHandle(nativeCreateWithTypedAttributes((typed_attributes != null) ? typed_attributes.getHandle() : 0));
    }

    public static CoreKMLNonSchemaData createWithUntypedAttributes(CoreDictionary untyped_attributes) {
        return CoreKMLNonSchemaData.createCoreKMLNonSchemaDataFromHandle(nativeCreateWithUntypedAttributes((untyped_attributes != null) ? untyped_attributes.getHandle() : 0));
    }

    public CoreKMLSimpleField getField(String name) {
        return CoreKMLSimpleField.createCoreKMLSimpleFieldFromHandle(nativeGetField(getHandle(), name));
    }

    public void removeField(String name) {
        nativeRemoveField(getHandle(), name);
    }

    /**
     * The value travels as a CoreElement handle, and a null value is sent as 0.
     */
    public void setAttributeValue(String attribute_name, CoreElement attribute_value) {
        nativeSetAttributeValue(getHandle(), attribute_name, (attribute_value != null) ? attribute_value.getHandle() : 0);
    }

    /**
     * A fallback for wrappers that were never disposed. Errors are printed instead of thrown, and
     * Object.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLNonSchemaData.\n" + e.getMessage());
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
     * After destruction, the handle is zeroed so that later calls pass 0 instead of the destroyed
     * handle.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    // native methods

    private static native void nativeAddTypedField(long handle, long field, long attribute_value);
    private static native void nativeAddUntypedField(long handle, String name, String attribute_value);
    private static native long nativeCreateWithTypedAttributes(long typed_attributes);
    private static native long nativeCreateWithUntypedAttributes(long untyped_attributes);
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetAttributes(long handle);
    private static native long nativeGetField(long handle, String name);
    private static native long nativeGetFields(long handle);
    private static native void nativeRemoveField(long handle, String name);
    private static native void nativeSetAttributeValue(long handle, String attribute_name, long attribute_value);

}
