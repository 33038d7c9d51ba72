/*
 * Wraps a native request attachment behind a long handle and exposes its content type, file name,
 * parameter name, encoded data and raw data through static native getters. Each string getter
 * fetches bytes from native code and decodes them as UTF-8. The protected constructor sets no
 * handle, so a usable instance gets one from createCoreRequestAttachmentFromHandle. The native
 * object is released once, by dispose or by the finalizer, and after that the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

  public class CoreRequestAttachment {

    
    /**
     * Address of the native object; 0 means none or already released, and every getter passes it
     * to native code unchanged.
     */
    protected long mHandle;
    /**
     * Flipped once in disposeInner, so the native destroy runs at most once even if dispose and
     * the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static
    {
      ArcGISRuntimeEnvironment.initialize();
    }

  public long getHandle() {
    return mHandle;
  }

  public String getContentType() {
    byte[] byteArray = nativeGetContentType(getHandle());
    // Stays null when native code returns no bytes, so callers see null rather than an empty
    // string.
    String retVal = null;
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreByteArray getData() {
    return CoreByteArray.createCoreByteArrayFromHandle(nativeGetData(getHandle()));
  }

  public String getFileName() {
    byte[] byteArray = nativeGetFileName(getHandle());
    String retVal = null;
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getParameterName() {
    byte[] byteArray = nativeGetParameterName(getHandle());
    String retVal = null;
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getEncodedData() {
    byte[] byteArray = nativeGetEncodedData(getHandle());
    String retVal = null;
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public static CoreRequestAttachment createCoreRequestAttachmentFromHandle(long handle) {
      CoreRequestAttachment result = null;
      // A 0 handle yields null instead of a wrapper around nothing.
      if (handle != 0)
      {
        result = new CoreRequestAttachment();
        // The protected constructor leaves the handle at 0, so this branch is skipped here and the
        // wrapper just adopts the given handle, which it then destroys on dispose.
        if (result.getHandle() != 0)
        {
          CoreRequestAttachment.nativeDestroy(result.getHandle());
        }
        result.setHandle(handle);
      }
      return result;
    }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed rather than rethrown, so super.finalize still runs in the finally
      // block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRequestAttachment.\n" + e.getMessage());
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
    // Call native dispose only once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 to native code instead of the released
      // address.
      setHandle(0);
    }
  }
  
  protected CoreRequestAttachment(){}
    protected static native void nativeDestroy(long handle);


  private static native byte[] nativeGetContentType(long handle);






  private static native long nativeGetData(long handle);


  private static native byte[] nativeGetFileName(long handle);




  private static native byte[] nativeGetParameterName(long handle);

  private static native byte[] nativeGetEncodedData(long handle);
}
