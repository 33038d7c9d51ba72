package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents SchemaData entry from a KML file.
 */
public  class CoreKMLSchemaData
  {

    static {
        // Load the native runtime before any native method is called.
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Zero means no native object is attached, either because none was adopted or because the
     * object has been disposed.
     */
    protected long mHandle;

    /**
     * Ensures the native object is destroyed at most once, across dispose and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for a zero handle. Otherwise the new wrapper adopts the given handle.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLSchemaData createCoreKMLSchemaDataFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLSchemaData result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLSchemaData();
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    protected CoreKMLSchemaData() {
    }

    /**
     * Create new KML schema data with the desired values.
     * @param attributes The key-value pairs that make up the schema data.
     * @param schema The `CoreKmlSchema` that contains these schema data.
     */
    public CoreKMLSchemaData(com.esri.arcgisruntime.internal.jni.CoreDictionary attributes, com.esri.arcgisruntime.internal.jni.CoreKMLSchema schema) {
      // Either argument may be null, and each null is sent as handle 0.
      this.setHandle(nativeCreate (attributes != null ? attributes.getHandle() : 0, schema != null ? schema.getHandle() : 0));
    }

    public long getHandle() {
      return mHandle;
    }

    /**
     * Parsed KML key-value pairs (and their values) that make up the schema data.
     */
    public com.esri.arcgisruntime.internal.jni.CoreDictionary getAttributes() {
      // Each call returns a new wrapper around whatever handle native code returns. A zero handle
      // gives null.
      return com.esri.arcgisruntime.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(this.getHandle()));
    }

    /**
     * The `getSchema` that contains these schema data.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLSchema getSchema() {
      // Returns null when native code reports no schema, that is, handle 0.
      return com.esri.arcgisruntime.internal.jni.CoreKMLSchema.createCoreKMLSchemaFromHandle(nativeGetSchema(this.getHandle()));
    }

    /**
     * Sets a specific attribute to a given `CoreElement` value. `getAttributes` for the list of possible attributes for this feature.
     * @param attribute_name The `String` name of the attribute to be set.
     * @param attribute_value The `CoreElement` object containing the desired attribute value.
     */
    public void setAttributeValue(String attribute_name, com.esri.arcgisruntime.internal.jni.CoreElement attribute_value) {
      // A null value is sent as handle 0. The attribute name is passed to native code as given.
      nativeSetAttributeValue(this.getHandle(), attribute_name, attribute_value != null ? attribute_value.getHandle() : 0);
    }

    @Override
    protected void finalize() throws Throwable {
      try {
        disposeInner();
      } catch (Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreKMLSchemaData.\n" + e.getMessage());
        e.printStackTrace();
      } finally {
        super.finalize();
      }
    }

    protected void setHandle(long handle)
    {
        mHandle = handle;
    }

    public void dispose() {
      disposeInner();
    }

    private void disposeInner() {
      // Only the first caller destroys the native object. The handle is then set to 0.
      if (mDisposed.compareAndSet(false, true)) {
        if (this.getHandle() != 0) {
          nativeDestroy(this.getHandle());
        }
        this.setHandle(0);
      }
    }

    protected static native void nativeDestroy(long handle);


    private static native long nativeCreate(long attributes_handle, long schema_handle);

    private static native long nativeGetAttributes(long handle);

    private static native long nativeGetSchema(long handle);

    private static native void nativeSetAttributeValue(long handle, String attribute_name, long attribute_value_handle);
  }
