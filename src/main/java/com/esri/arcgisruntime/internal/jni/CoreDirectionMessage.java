package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Directions description
 */
@SuppressWarnings("unused")
public class CoreDirectionMessage {

  static {
    // Loads the native library before any native method of this class runs.
    ArcGISRuntimeEnvironment.initialize();  // To enable native library loading
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Return instance of CoreDirectionMessage initialized from mHandle
   *
   * @param handle the handle's value
   * @return instance of CoreDirectionMessage
   */
  public static CoreDirectionMessage createCoreDirectionMessageFromHandle(long handle) {
    CoreDirectionMessage result = null;
    // Handle 0 yields null, and any other handle is adopted by a new wrapper.
    if (handle != 0) {
      result = new CoreDirectionMessage();
      if (result.mHandle != 0) {
        // Destroys any native object from construction before the given handle replaces it.
        result.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Do not call constructor from Java
   */
  protected CoreDirectionMessage() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * String value of the message.
   * Returns: String value of the message.
   */
  public String getText() {
    String retVal = null;
    // The message text arrives as UTF-8 bytes. A null array gives null.
    byte[] byteArray = nativeGetText(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * The type of message.
   * Returns: The CoreDirectionMessageType of the message.
   */
  public CoreDirectionMessageType getType() {
    return CoreDirectionMessageType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native message if dispose was not called. Errors are only logged, and
      // super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionMessage.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected static native void nativeDestroy(long handle);

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag ensures the handle is destroyed once, after which it is set to 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native byte[] nativeGetText(long handle);

  private static native int nativeGetType(long handle);

}
