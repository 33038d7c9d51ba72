/*
 * Wraps a native attachments form input object held by a long handle, and turns raw handles into
 * Java wrappers. createFromHandle asks the native side for the object's type and hands off to the
 * matching subclass factory. createCoreAttachmentsFormInputFromHandle wraps the handle in this
 * base class directly. dispose and the finalizer both go through disposeInner, whose atomic flag
 * lets the native destroy run at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAttachmentsFormInput {

  static {
    // Runs once when the class is initialized, before any of its native methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreAttachmentsFormInput createFromHandle(long handle) {
    CoreAttachmentsFormInput result = null;
    if (handle != 0) {
      // A handle of 0 skips this and yields null, and an integer with no matching enum constant
      // makes fromValue throw before the switch is reached.
      CoreAttachmentsFormInputType type = CoreAttachmentsFormInputType.fromValue(CoreAttachmentsFormInput.nativeGetObjectType(handle));
      switch (type) {
        case DEFAULTATTACHMENTSFORMINPUT:
          result = com.esri.arcgisruntime.internal.jni.CoreDefaultAttachmentsFormInput.createCoreDefaultAttachmentsFormInputFromHandle(handle);
          break;
      default:
          throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  public static CoreAttachmentsFormInput createCoreAttachmentsFormInputFromHandle(long handle) {
    CoreAttachmentsFormInput result = null;
    if (handle != 0) {
      result = new CoreAttachmentsFormInput();
      // The protected constructor sets no handle, so this check finds 0 and nothing is destroyed
      // before the given handle is adopted.
      if (result.mHandle != 0L) {
        CoreAttachmentsFormInput.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreAttachmentsFormInput() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreAttachmentsFormInputType getObjectType() {
    return CoreAttachmentsFormInputType.fromValue(CoreAttachmentsFormInput.nativeGetObjectType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreAttachmentsFormInput.\n" + e.getMessage());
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
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        CoreAttachmentsFormInput.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private native static int nativeGetObjectType(long handle);

  protected native static void nativeDestroy(long handle);

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
