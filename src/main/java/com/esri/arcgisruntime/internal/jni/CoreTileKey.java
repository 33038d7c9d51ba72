/*
 * Wraps a native tile key made of level, column and row behind a long handle; getters, equality
 * and hashing all call static native functions with that handle. The public constructor creates a
 * native key and createCoreTileKeyFromHandle adopts an existing one. In both cases dispose or
 * finalization frees the handle once and then zeroes it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileKey {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  protected long mHandle;
  
  /**
   * Address 0 yields null; any other address is owned by the returned wrapper from then on.
   */
  public static CoreTileKey createCoreTileKeyFromHandle(long address) {
    CoreTileKey tileKey = null;
    if (address != 0) {
      tileKey = new CoreTileKey();
      if (tileKey.mHandle != 0) {
        CoreTileKey.nativeDestroy(tileKey.mHandle);
      }
      tileKey.setHandle(address);
    }
    return tileKey;
  }
  
  protected CoreTileKey() {
    
  }
  
  /**
   * Example: new CoreTileKey(3, 5, 7) asks native code for a key with level 3, column 5 and row 7.
   */
  public CoreTileKey(int level, int column, int row) {
    int level32 = level;
    int column32 = column;
    int row32 = row;
    long staticResult = CoreTileKey.nativeCreate(level32, column32, row32);
    setHandle(staticResult);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public int getColumn() {
    int nativeColumn = 0;
    long temp_handle = getHandle();
    nativeColumn = CoreTileKey.nativeGetColumn(temp_handle);
    return nativeColumn;
  }
  
  public int getLevel() {
    int nativeLevel = 0;
    long temp_handle = getHandle();
    nativeLevel = CoreTileKey.nativeGetLevel(temp_handle);
    return nativeLevel;
  }
  
  public int getRow() {
    int nativeRow = 0;
    long temp_handle = getHandle();
    nativeRow = CoreTileKey.nativeGetRow(temp_handle);
    return nativeRow;
  }
  
  /**
   * Compares by native value, not by wrapper identity, and a null argument is sent as handle 0.
   * This overloads rather than overrides Object.equals, so hash-based collections of these
   * wrappers still compare by identity.
   */
  public boolean equals(CoreTileKey other_tile_key) {
    boolean retVal;
    long temp_handle = getHandle();
    long temp_other_tile_key = 0;
    if (other_tile_key != null) {
      temp_other_tile_key = other_tile_key.getHandle();
    }
    retVal = CoreTileKey.nativeEquals(temp_handle, temp_other_tile_key);
    return retVal;
  }
  
  /**
   * Hash computed natively from the key. Object.hashCode is not overridden, so this value is used
   * only where code calls hash() directly.
   */
  public long hash() {
    long retVal;
    long temp_handle = getHandle();
    retVal = CoreTileKey.nativeHash(temp_handle);
    return retVal;
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTileKey.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
    
  }
  
  public void dispose() {
    disposeInner();
    
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Only the first of any dispose or finalizer calls passes compareAndSet, so nativeDestroy runs
   * once at most.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreTileKey.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  // JNI Layer functions
  private static native long nativeCreate(int level, int column, int row);
  
  protected static native void nativeDestroy(long coreTHandle);
  
  private static native int nativeGetColumn(long coreTHandle);
  
  private static native int nativeGetLevel(long coreTHandle);
  
  private static native int nativeGetRow(long coreTHandle);
  
  private static native boolean nativeEquals(long coreTHandle, long other_tile_key);
  
  private static native long nativeHash(long coreTHandle);
}
