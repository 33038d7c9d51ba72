package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native IPS info message handle. The handle is freed once, by
 * dispose() or the finalizer, and reads 0 after that.
 */
public class CoreIPSInfoMessage {
  
  static {
    // Runs before any native method of this class can be called, so the runtime is set up first.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public static CoreIPSInfoMessage createCoreIPSInfoMessageFromHandle(long nativeHandle) {
    CoreIPSInfoMessage javaObject = null;
    // A zero handle gives null instead of a wrapper around nothing.
    if (0 != nativeHandle)
    {
      javaObject = new CoreIPSInfoMessage();
      
      // Release whatever handle is currently set.
      if (0 != javaObject.mHandle)
      {
        CoreIPSInfoMessage.nativeDestroy(javaObject.mHandle);
      }
      
      // Set the new handle.
      javaObject.setHandle(nativeHandle);
    }
    return javaObject;
  }

  // Protected constructor.
  protected CoreIPSInfoMessage()
  {
  }
  
  // Returns the handle for this object.
  public long getHandle()
  {
    return mHandle;
  }

  // Public java method
  public String getMessage() {
    // convert the result into Java String
    String retVal = null;
    // Native code returns UTF-8 bytes. Null bytes give a null message, not an empty string.
    byte[] byteArray = nativeGetMessage(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  public CoreDateTime getTimestamp() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
  }


  @Override
  protected void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreIPSInfoMessage.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Sets the handle for this object.
  protected void setHandle(long nativeHandle) {
    mHandle = nativeHandle;
  }

  // Public dispose method which calls private dispose method
  public void dispose()
  {
    disposeInner();
  }

  // Private dispose method to free memory allocated by this object, called from finalizer and external dispose
  private void disposeInner()
  {
    // compareAndSet lets only the first of dispose() and finalize() free the handle, even across
    // threads, so nativeDestroy never runs twice.
    if(mDisposed.compareAndSet(false, true))
    {
      // Release the handle.
      if (0 != this.getHandle())
      {
        nativeDestroy(this.getHandle());
      }
      
      // Any getter called after this passes 0 to native code.
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long nativeHandle);

  private static native byte[] nativeGetMessage(long nativeHandle);

  private static native long nativeGetTimestamp(long nativeHandle);
}
