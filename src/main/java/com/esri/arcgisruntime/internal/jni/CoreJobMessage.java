/*
 * Wraps a native job message handle and reads its text, severity, source and timestamp through
 * static native calls. Instances come from createCoreJobMessageFromHandle, for example when a
 * job's message callback fires. Dispose, or the finalizer as a fallback, destroys the native
 * message at most once, guarded by the atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreJobMessage
{
  // A flag to indicate if this Java wrapper has had dispose called on it.
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle. Otherwise the new wrapper takes over the handle and destroys
   * it when disposed or finalized.
   */
  public static CoreJobMessage createCoreJobMessageFromHandle(long handle)
  {
    CoreJobMessage result = null;
    if (handle!=0)
    {
      result = new CoreJobMessage();
      if (result.mHandle!=0)
      {
        CoreJobMessage.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreJobMessage()
  {
    
  }

  public long getHandle()
  {
    return mHandle;
  }

  /**
   * The text arrives as UTF-8 bytes, and null bytes give null. The encoding exception cannot occur
   * for UTF-8 but is checked, so it is wrapped and rethrown.
   */
  public String getMessage()
  {
    String retVal= null;
    byte[] byteArray = CoreJobMessage.nativeGetMessage(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreJobMessageSeverity getSeverity()
  {
    // fromValue throws UnsupportedOperationException for a native code outside -1 to 2.
    return CoreJobMessageSeverity.fromValue(CoreJobMessage.nativeGetSeverity(getHandle()));
  }

  public CoreJobMessageSource getSource()
  {
    // fromValue throws for any native code other than 0 or 1.
    return CoreJobMessageSource.fromValue(CoreJobMessage.nativeGetSource(getHandle()));
  }

  public CoreDateTime getTimestamp()
  {
    return CoreDateTime.createCoreDateTimeFromHandle(CoreJobMessage.nativeGetTimestamp(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      // ignore errors at this point, as this process is just garbage collecting.
      System.err.println("Error - exception thrown in finalizer of CoreJobMessage.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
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
    // Only the first caller gets past this check, so a second dispose, or the finalizer after
    // dispose, does nothing.
    if (mDisposed.compareAndSet(false, true))
    {
      
      if (this.getHandle()!=0)
      {
        CoreJobMessage.nativeDestroy(this.getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetMessage(long handle);

  private static native int nativeGetSeverity(long handle);

  private static native int nativeGetSource(long handle);

  private static native long nativeGetTimestamp(long handle);
}
