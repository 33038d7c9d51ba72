package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a set of attributes that is contingently valid, based on one or more
 * attributes having specific values.
 *
 */
public class CoreContingentValuesResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @SuppressWarnings({ "unused", "WeakerAccess" })
  protected long mHandle;
  
  /**
   * The CoreContingentValuesResult dispose state flag.
   * <p>
   * Indicates the dispose state {@code true} if disposed, or {@code false} if not.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Adopts the native handle and owns it from here on. A zero handle gives null, not an empty
   * wrapper.
   */
  public static CoreContingentValuesResult createCoreContingentValuesResultFromHandle(final long handle) {
    CoreContingentValuesResult result = null;

    if (handle != 0) {
      result = new CoreContingentValuesResult();
      // The protected constructor leaves mHandle at 0, so this only releases a handle that a
      // constructor allocated before the given one replaces it.
      if (result.mHandle != 0) {
        CoreContingentValuesResult.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreContingentValuesResult() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns a collection of contingent field value groups.
   *
   * @return an array of {@link CoreContingentValuesGroup} objects.
   */
  public CoreArray getContingentValuesAllGroups() {
    return CoreArray.createFromHandle(CoreContingentValuesResult.nativeGetContingentValuesAllGroups(getHandle()));
  }


  /**
   * Gets a mapping of field ID and field contingent values value groups.
   *
   * @return a dictionary of field IDs mapped to
   * {@link CoreArray<CoreContingentValuesGroup>},
   * each item representing a collection of valid value groups for each field ID.
   */
  public CoreDictionary getContingentValuesByFieldGroup() {
    return CoreDictionary.createCoreDictionaryFromHandle(
            CoreContingentValuesResult.nativeGetContingentValuesByFieldGroup(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreContingentValuesResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(final long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of dispose() and finalize() release the handle, so later
    // calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreContingentValuesResult.nativeDestroy(getHandle());
      }
      // After this, getHandle() returns 0, and that is what later getters pass to native code.
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetContingentValuesAllGroups(long handle);

  private static native long nativeGetContingentValuesByFieldGroup(long handle);
}
