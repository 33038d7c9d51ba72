package com.esri.arcgisruntime.internal.jni;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents SimpleField entry from a KML file.
 */
public  class CoreKMLSimpleField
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
     * Returns null for a zero handle, so a missing field reaches callers as null. Otherwise the
     * new wrapper adopts the handle.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLSimpleField createCoreKMLSimpleFieldFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLSimpleField result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLSimpleField();
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    protected CoreKMLSimpleField() {
    }

    /**
     * Create a new simple field.
     * @param type Type of data represented by the simple field.
     * @param name Name of the simple field.
     * @param display_name Displayable name of the simple field.
     * @param is_array `true` if this field holds an array of values.
     */
    public CoreKMLSimpleField(com.esri.arcgisruntime.internal.jni.CoreKMLSimpleFieldType type, String name, String display_name, boolean is_array) {
      // The type must not be null, because type.getValue() is called here. Null names are passed
      // to native code as given.
      this.setHandle(nativeCreate (type.getValue(), name, display_name, is_array));
    }

    public long getHandle() {
      return mHandle;
    }

    /**
     * Displayable name of the simple field.
     */
    public String getDisplayName() {
      // Native code returns UTF-8 bytes. A null byte array gives null.
      String retVal = null;
      byte[] byteArray = nativeGetDisplayName(this.getHandle());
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
     * `true` if this simple field holds an array of data.
     */
    public boolean getIsArray() {
      return nativeGetIsArray(this.getHandle());
    }

    /**
     * Name of the `CoreKMLSimpleField`.
     */
    public String getName() {
      // Same decoding as getDisplayName: UTF-8 bytes, and null bytes give null.
      String retVal = null;
      byte[] byteArray = nativeGetName(this.getHandle());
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
     * Type of data represented by the simple field.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLSimpleFieldType getType() {
      // An integer with no CoreKMLSimpleFieldType constant makes fromValue throw
      // UnsupportedOperationException.
      return com.esri.arcgisruntime.internal.jni.CoreKMLSimpleFieldType.fromValue(nativeGetType(this.getHandle()));
    }

    /**
     * Compares one `CoreKMLSimpleField` to another for equality. Value comparison of key and value. `CoreKMLSimpleField`s.
     * @param handle_2 The `CoreKMLSimpleField` to compare the reciever with.
     */
    public boolean equals(com.esri.arcgisruntime.internal.jni.CoreKMLSimpleField handle_2) {
      // Overloads equals rather than overriding Object.equals(Object), so collections still
      // compare by identity. A null argument is compared as handle 0.
      return nativeEquals(this.getHandle(), handle_2 != null ? handle_2.getHandle() : 0);
    }

    /**
     * Creates a hash code for the `CoreKMLSimpleField`s.
     */
    public long hash() {
      // This is not hashCode, so Java collections do not use it.
      return nativeHash(this.getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
      try {
        disposeInner();
      } catch (Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreKMLSimpleField.\n" + e.getMessage());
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


    private static native long nativeCreate(int type_value, String name, String display_name, boolean is_array);

    private static native boolean nativeEquals(long handle, long handle_2);

    private static native byte[] nativeGetDisplayName(long handle);

    private static native boolean nativeGetIsArray(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetType(long handle);

    private static native long nativeHash(long handle);
  }
