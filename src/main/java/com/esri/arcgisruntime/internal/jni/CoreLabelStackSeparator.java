package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native stack separator through a long handle. The wrapper owns that handle and frees it
 * once, through dispose or the finalizer.
 */
public class CoreLabelStackSeparator implements CoreJSONSerializable
{
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native int nativeGetBreakPosition(long handle);
  private static native boolean nativeGetForced(long handle);
  private static native byte[] nativeGetSeparator(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native boolean nativeGetVisible(long handle);
  private static native void nativeSetBreakPosition(long handle, int break_position);
  private static native void nativeSetForced(long handle, boolean forced);
  private static native void nativeSetSeparator(long handle, String separator);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native long nativeFromJSON(String json);
  private static native byte[] nativeToJSON(long handle);

  /**
   * The runtime environment is initialized before any native method of this class can run.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Handle 0 yields null. The no-arg constructor has already created a native object, so that
   * object is destroyed before the given handle is adopted; otherwise it would leak.
   */
  public static CoreLabelStackSeparator createCoreLabelStackSeparatorFromHandle(long handle)
  {
    com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator tmpResult = null;
    if (handle != 0) {
      tmpResult = new com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator();
      if (tmpResult.mHandle != 0) {
        com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator.nativeDestroy(tmpResult.mHandle);
      }
      tmpResult.setHandle(handle);
    }

    return tmpResult;
  }
  public CoreLabelStackSeparator()
  {
    setHandle(nativeCreate());
  }
 // Returns the java interface handle
  public long getHandle()
  {
    return mHandle;
  }
 // The character location for the stack break.
  public CoreLabelStackSeparatorBreakPosition getBreakPosition()
  {
    // An integer outside 0 to 2 from native code throws UnsupportedOperationException.
    return CoreLabelStackSeparatorBreakPosition.fromValue(nativeGetBreakPosition(getHandle()));
  }
 // The character location for the stack break.
  public void setBreakPosition(CoreLabelStackSeparatorBreakPosition break_position)
  {
    // A null break_position throws NullPointerException before native code is reached.
    nativeSetBreakPosition(getHandle(), break_position.getValue());
  }
 // Specifies if the break should occur when the character is found in the label string or only if necessary.
  public boolean getForced()
  {
    return nativeGetForced(getHandle());
  }
 // Specifies if the break should occur when the character is found in the label string or only if necessary.
  public void setForced(boolean forced)
  {
    nativeSetForced(getHandle(), forced);
  }
 // A string character to act as a separator.
  public String getSeparator()
  {
    // A null byte array from native code gives a null string. Otherwise the bytes are decoded as
    // UTF-8, which every Java platform must support.
    String tmpResult = null;    byte[] byteArray;
    byteArray = com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator.nativeGetSeparator(getHandle());
    if (byteArray != null) {
      try {
        tmpResult = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return tmpResult;
  }
 // A string character to act as a separator.
  public void setSeparator(String separator)
  {
    com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator.nativeSetSeparator(getHandle(), separator);
  }
 // Returns an unknown JSON dictionary. This property is only returned for JSON that contains attributes that are not known by
 // the API.
  @Override
  public CoreDictionary getUnknownJSON()
  {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
 // Returns an unsupported JSON dictionary. This property is only returned for JSON that contains unsupported geometry types
 // and unsupported fields.
  @Override
  public CoreDictionary getUnsupportedJSON()
  {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
 // Specifies if the Separator is visible on the label.
  public boolean getVisible()
  {
    return nativeGetVisible(getHandle());
  }
 // Specifies if the Separator is visible on the label.
  public void setVisible(boolean visible)
  {
    nativeSetVisible(getHandle(), visible);
  }
 /*  Parses text in JavaScript Object Notation (JSON) and returns a CoreLabelStackSeparator created from the JSON.
 */
public static CoreLabelStackSeparator fromJSON(String JSON)
  {
    // If native parsing yields handle 0, this returns null.
    return com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator.nativeFromJSON(JSON));
  }
 // Serializes the CoreLabelStackSeparator to a JavaScript Object Notation (JSON) string.
  @Override
  public String toJSON()
  {
    String tmpResult = null;    byte[] byteArray;
    byteArray = com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator.nativeToJSON(getHandle());
    if (byteArray != null) {
      try {
        tmpResult = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return tmpResult;
  }

  @Override
  protected void finalize() throws Throwable
  {
    // Exceptions are printed, not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelStackSeparator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // compareAndSet lets only the first of dispose and finalize destroy the native object, so a
    // repeat call or a race never frees it twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator.nativeDestroy(getHandle());
      }
      // After disposal the handle reads 0, and later getters pass 0 to native code.
      setHandle(0);
    }
  }

}
