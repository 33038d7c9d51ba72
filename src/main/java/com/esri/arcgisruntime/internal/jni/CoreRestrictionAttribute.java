/*
 * Wraps a native restriction attribute, exposing its parameter values as a dictionary wrapper and
 * its restriction usage parameter name as a UTF-8 string, or null when native code returns no
 * bytes. Instances adopt an existing handle through createCoreRestrictionAttributeFromHandle and
 * release it once through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

  public class CoreRestrictionAttribute {

    
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static
    {
      ArcGISRuntimeEnvironment.initialize();
    }

  public long getHandle() {
    return mHandle;
  }

  public CoreDictionary getParameterValues() {
    // Each call wraps whatever handle native code returns; nothing is cached in this class.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameterValues(getHandle()));
  }

  public String getRestrictionUsageParameterName() {
    byte[] byteArray = nativeGetRestrictionUsageParameterName(getHandle());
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

  public static CoreRestrictionAttribute createCoreRestrictionAttributeFromHandle(long handle) {
      CoreRestrictionAttribute result = null;
      // A 0 handle gives null; otherwise the new wrapper owns the handle, since disposeInner later
      // destroys it.
      if (handle != 0)
      {
        result = new CoreRestrictionAttribute();
        if (result.getHandle() != 0)
        {
          CoreRestrictionAttribute.nativeDestroy(result.getHandle());
        }
        result.setHandle(handle);
      }
      return result;
    }

  @Override
  protected void finalize() throws Throwable {
    try {
      // A failure during release is printed and swallowed so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRestrictionAttribute.\n" + e.getMessage());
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
      // Zeroing after the destroy means later calls pass 0 rather than the released address.
      setHandle(0);
    }
  }
  
  protected CoreRestrictionAttribute(){}
    protected static native void nativeDestroy(long handle);




  private static native long nativeGetParameterValues(long handle);










  private static native byte[] nativeGetRestrictionUsageParameterName(long handle);
}
