package com.esri.arcgisruntime.internal.jni;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a schema from a KML file.
 */
public  class CoreKMLSchema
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
     * Ensures the native schema is destroyed at most once, across dispose and the finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for a zero handle. getField relies on this to return null when no field has the
     * given name.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLSchema createCoreKMLSchemaFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLSchema result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLSchema();
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    protected CoreKMLSchema() {
    }

    /**
     * Create a new KML schema with the desired values.
     * @param fields The vector of `CoreKmlSimpleField` instances describing the key-value pairs for this KML schema.
     * @param name Name of the `CoreKmlSchema`
     * @param schema_id The id of the `CoreKmlSchema`
     */
    public CoreKMLSchema(com.esri.arcgisruntime.internal.jni.CoreArray fields, String name, String schema_id) {
      // A null fields array is sent as handle 0. The name and id strings are passed to native code
      // as given.
      this.setHandle(nativeCreate (fields != null ? fields.getHandle() : 0, name, schema_id));
    }

    public long getHandle() {
      return mHandle;
    }

    /**
     * A vector of `CoreKMLSimpleField` instances describing the key-value pairs for this KML schema.
     */
    public com.esri.arcgisruntime.internal.jni.CoreArray getFields() {
      return com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(nativeGetFields(this.getHandle()));
    }

    /**
     * Name of the `CoreKMLSchema`.
     */
    public String getName() {
      // Native code returns the name as UTF-8 bytes. A null byte array gives a null name, not an
      // empty string.
      String retVal = null;
      byte[] byteArray = nativeGetName(this.getHandle());
      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
          // Java always supports UTF-8, so this wrapping into ArcGISRuntimeException is not
          // expected to run.
          throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
      }
      return retVal;
    }

    /**
     * The id of the `CoreKMLSchema`.
     */
    public String getSchemaId() {
      // Same decoding as getName: UTF-8 bytes, and null bytes give null.
      String retVal = null;
      byte[] byteArray = nativeGetSchemaId(this.getHandle());
      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
          throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
      }
      return retVal;
    }

    /**
     * Returns the simple field that is named by `name`.  Returns `null` if no field of this name exists.
     * @param name Name of the simple field to retrieve.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLSimpleField getField(String name) {
      // Returns null when no field has this name, because native code then returns handle 0.
      return com.esri.arcgisruntime.internal.jni.CoreKMLSimpleField.createCoreKMLSimpleFieldFromHandle(nativeGetField(this.getHandle(), name));
    }

    @Override
    protected void finalize() throws Throwable {
      try {
        disposeInner();
      } catch (Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreKMLSchema.\n" + e.getMessage());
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


    private static native long nativeCreate(long fields_handle, String name, String schema_id);

    private static native long nativeGetField(long handle, String name);

    private static native long nativeGetFields(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native byte[] nativeGetSchemaId(long handle);
  }
