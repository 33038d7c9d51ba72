package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single configuration of a dictionary symbol style, identified by its name.
 * The Value property sets and gets the content.
 */
@SuppressWarnings("unused")
public class CoreDictionarySymbolStyleConfiguration {

  static {
    // Loads the native library before any native method of this class can run.
    ArcGISRuntimeEnvironment.initialize();  // To enable native library loading
  }

  protected long mHandle;
  /**
   * Ensures the native object is destroyed at most once, even if dispose and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Return instance of CoreDictionarySymbolStyleConfiguration initialized from mHandle
   *
   * @param handle the handle's value
   * @return instance of CoreDictionarySymbolStyleConfiguration
   */
  public static CoreDictionarySymbolStyleConfiguration createCoreDictionarySymbolStyleConfigurationFromHandle(
      long handle) {
    CoreDictionarySymbolStyleConfiguration result = null;
    if (handle != 0) {
      result = new CoreDictionarySymbolStyleConfiguration();
      if (result.mHandle != 0) {
        result.nativeDestroy(result.mHandle);
      }
      // This instance now owns the handle. disposeInner destroys it.
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Do not call constructor from Java
   */
  protected CoreDictionarySymbolStyleConfiguration() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Gets the domain of this configuration.
   * Returns: An array holding the domain of this configuration.
   */
  public CoreArray getDomain() {
    return CoreArray.createFromHandle(nativeGetDomain(getHandle()));
  }

  /**
   * Gets detailed info about this setting.
   * Returns: A string providing additional info about this setting.
   */
  public String getInfo() {
    String retVal = null;
    byte[] byteArray = nativeGetInfo(getHandle());
    // A null byte array gives a null string, and the bytes are decoded as UTF-8.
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
   * Gets the name or key of this Configuration.
   * Returns: The name or key of this Configuration.
   */
  public String getName() {
    String retVal = null;
    byte[] byteArray = nativeGetName(getHandle());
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
   * An <tt>CoreElement</tt> instance which represent the configuration value.
   * Returns: a <tt>CoreElement</tt> containing the value.
   */
  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }

  /**
   * Sets the configuration value.
   * <tt> value</tt> a <tt>CoreElement</tt> instance holding the new value.
   */
  public void setValue(CoreElement value) {
    // A null value is passed as handle 0.
    nativeSetValue(getHandle(), value != null ? value.getHandle() : 0);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native object if dispose was never called. Exceptions are only logged so that
      // super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreDictionarySymbolStyleConfiguration.\n" + e.getMessage());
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

  private void disposeInner() {
    // Only the first caller wins. Later dispose or finalize calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Clears the handle so that calls after disposal pass 0 instead of a freed pointer.
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetDomain(long handle);

  private static native byte[] nativeGetInfo(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetValue(long handle);

  private static native void nativeSetValue(long handle, long value_handle);

}
