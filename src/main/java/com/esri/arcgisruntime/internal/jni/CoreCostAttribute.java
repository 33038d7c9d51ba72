package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains the attribute id, the unit, and the attribute parameter values needed to compute the cost of traversing network edges or junctions.
 *
 */
public class CoreCostAttribute {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @SuppressWarnings({ "unused", "WeakerAccess" })
  protected long mHandle;
  
  /**
   * The CoreCostAttribute dispose state flag.
   * <p>
   * Indicates the dispose state {@code true} if disposed, or {@code false} if not.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Adopts ownership of the native handle. Handle 0 gives null.
   */
  public static CoreCostAttribute createCoreCostAttributeFromHandle(final long handle) {
    CoreCostAttribute result = null;

    if (handle != 0) {
      result = new CoreCostAttribute();
      // The protected constructor leaves mHandle at 0, so this only matters if a constructor
      // allocated a handle first.
      if (result.mHandle != 0) {
        CoreCostAttribute.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  protected CoreCostAttribute() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Gets a map of either Event IDs with associated parameter values used by this cost attribute,
   * or Controller IDs with associated settings used by this cost attribute.
   *
   * @return the dictionary of event id or controller ID with associated parameter.
   */
  public CoreDictionary getParameterValues() {
    return CoreDictionary.createCoreDictionaryFromHandle(CoreCostAttribute.nativeGetParameterValues(getHandle()));
  }

  /**
   * Gets the measurement unit for this attribute.
   *
   * @return the measurement unit.
   */
  public CoreAttributeUnit getUnit() {
    return CoreAttributeUnit.fromValue(CoreCostAttribute.nativeGetUnit(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are logged, not rethrown, and super.finalize() still runs in the finally block.
      disposeInner();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCostAttribute.\n" + e.getMessage());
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
    // Only the first of dispose() and finalize() destroys the handle. The handle is 0 afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreCostAttribute.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetParameterValues(long handle);

  private static native int nativeGetUnit(long handle);
}
