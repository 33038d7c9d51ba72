package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native dictionary whose key and value element types are fixed at creation. Every
 * operation passes CoreElement handles, and a null element is sent as handle 0.
 */
public class CoreDictionary{

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Factory function.
   * <p>
   * Ordinarily not used by user code. Instead, Java wrapper objects are normally obtained from Controllers and/or Model objects.
   */
  public static CoreDictionary createCoreDictionaryFromHandle(long handle) {
    CoreDictionary result = null;
    if (handle != 0L) {
      result = new CoreDictionary();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Constructor is hidden; instances should be obtained using the factory methods.
   */
  protected CoreDictionary() {

  }

  /**
   * Constructs a new empty dictionary with the given element key and value types.
   */
  public CoreDictionary(CoreElementType key_type, CoreElementType value_type) {
    // Unlike the factory, this allocates a new native dictionary that the wrapper owns and must
    // dispose. A null type argument throws NullPointerException before the native call.
    setHandle(nativeCreate(key_type.getValue(), value_type.getValue()));
  }

  /**
   * Returns the native object. The lifetime of the native object is often managed automatically by the Java
   * object that wraps it.
   */
  public long getHandle() { return mHandle; }

  /**
   * Gets the dictionary's key type.
   *
   * @return Dictionary key type.
   */
  public CoreElementType getKeyType() { return CoreElementType.fromValue(nativeGetKeyType(getHandle())); }

  /**
   * Returns a CoreArray containing the set of unique keys in this dictionary.
   */
  public CoreArray getKeys() { return CoreArray.createFromHandle(nativeGetKeys(getHandle())); }

  /**
   * Returns the number of elements in the dictionary.
   */
  public long getSize() { return nativeGetSize(getHandle()); }

  /**
   * Returns the element type of the values stored in the dictionary.
   */
  public CoreElementType getValueType() { return CoreElementType.fromValue(nativeGetValueType(getHandle())); }

  /**
   * Returns the value associated with the specified key.
   */
  public CoreElement at(CoreElement key) { 
    // A null key is sent as handle 0. Any handling of that case happens on the native side.
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), key != null ? key.getHandle() : 0)); 
  }

  /**
   * Returns whether the specified key exists in the dictionary.
   */
  public boolean contains(CoreElement key) { 
    return nativeContains(getHandle(), key != null ? key.getHandle() : 0); 
  }

  /**
   * Returns whether this dictionary is equivalent to the given dictionary.
   */
  public boolean equals(CoreDictionary dictionary_2) { 
    // This overloads equals rather than overriding Object.equals, so collections and == still
    // compare wrapper identity. A null argument is compared as handle 0.
    return nativeEquals(getHandle(), dictionary_2 != null ? dictionary_2.getHandle() : 0); 
  }

  /**
   * Returns the element type of the value associated with the given key.
   */
  public CoreElementType getTypeForKey(CoreElement key) { 
    return CoreElementType.fromValue(nativeGetTypeForKey(getHandle(), key != null ? key.getHandle() : 0)); 
  }

  /**
   * Associates the given value with the given key.
   */
  public void insert(CoreElement key, CoreElement value) { 
    // insert and replace both take key and value handles. A null key or value is passed as 0
    // rather than rejected here.
    nativeInsert(getHandle(), key != null ? key.getHandle() : 0, value != null ? value.getHandle() : 0); 
  }

  /**
   * Returns true if this dictionary is empty.
   */
  public boolean isEmpty() { return nativeIsEmpty(getHandle()); }

  /**
   * Removes the specified key from the dictionary.
   */
  public void remove(CoreElement key) { 
    nativeRemove(getHandle(), key != null ? key.getHandle() : 0); 
  }

  /**
   * Removes all key-value pairs from the dictionary.
   */
  public void removeAll() { 
    nativeRemoveAll(getHandle()); 
  }

  /**
   * Replaces the value associated with the given key.
   */
  public void replace(CoreElement key, CoreElement new_value) { 
    nativeReplace(getHandle(), key != null ? key.getHandle() : 0, new_value != null ? new_value.getHandle() : 0); 
  }

  /**
   * Frees the native dictionary if the caller never disposed it. Errors are printed, and
   * super.finalize() still runs.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDictionary.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Assigns a previously created object to this instance.
   * Care must be taken to ensure that the object has already been destroyed. This is usually
   * the case when borrowing objects from Controllers or Model objects.
   */
  protected void setHandle(long handle) { mHandle = handle; }

  /**
   * Always call dispose() when done with the native object. This ensures that any resources being held by the native object are released in a timely manner.
   * Failure to do so may result in excessive resource utilization, including Memory.
   * After calling dispose(), the Java object should no longer be referenced.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The compare-and-set keeps nativeDestroy to a single call, even if dispose() and finalization
    // overlap.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later calls on this wrapper pass 0 to native code instead of a
      // freed handle.
      setHandle(0L);
    }
  }

  private static native long nativeAt(long self, long key_handle);

  private static native boolean nativeContains(long self, long key_handle);

  private static native long nativeCreate(int key_type, int value_type);

  protected static native void nativeDestroy(long self);

  private static native boolean nativeEquals(long self, long dictionary_2_handle);

  private static native int nativeGetKeyType(long self);

  private static native long nativeGetKeys(long self);

  /**
   * The size is returned as a long, so a count is not truncated to int range on the Java side.
   */
  private static native long nativeGetSize(long self);

  private static native int nativeGetTypeForKey(long self, long key_handle);

  private static native int nativeGetValueType(long self);

  private static native void nativeInsert(long self, long key_handle, long value_handle);

  private static native boolean nativeIsEmpty(long self);

  private static native void nativeRemove(long self, long key_handle);

  private static native void nativeRemoveAll(long self);

  private static native void nativeReplace(long self, long key_handle, long new_value_handle);

}
