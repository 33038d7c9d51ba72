/*
 * Wraps a native set of symbol style search criteria held by a long handle. It has five criteria:
 * categories, keys, names, symbol classes and tags. Each has a CoreVector getter and setter and a
 * paired strictly-match boolean, and all of these read or write the native object directly, so
 * this class keeps no Java-side copy. An instance from the public constructor or from the factory
 * is released by dispose or the finalizer, and only the first of the two releases it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyleSearchParameters
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Adopts an existing native handle and returns null for zero. The no-argument constructor has
   * already created a native object, so it is destroyed before the handle is replaced, which keeps
   * it from leaking.
   */
  public static CoreSymbolStyleSearchParameters createCoreSymbolStyleSearchParametersFromHandle(long handle) {
    CoreSymbolStyleSearchParameters result = null;

    if (handle != 0) {
      result = new CoreSymbolStyleSearchParameters();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }
 
 public CoreSymbolStyleSearchParameters()
  {
    setHandle(nativeCreate());
  }
  public long getHandle()
  {
    return mHandle;
  }


  /**
   * Each call wraps the handle returned by the native side in a new CoreVector. The other vector
   * getters below follow the same pattern.
   */
  public CoreVector getCategories()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
  }

  /**
   * A null vector is sent as handle 0. The keys, names, symbol classes and tags setters apply the
   * same rule.
   */
  public void setCategories(CoreVector categories)
  {
    nativeSetCategories(getHandle(), categories == null ? 0 : categories.getHandle());
  }


  /**
   * Reads a boolean flag stored on the native object next to the categories list. Each of the
   * other four criteria has its own flag with a matching getter and setter.
   */
  public boolean getCategoriesStrictlyMatch()
  {
    return nativeGetCategoriesStrictlyMatch(getHandle());
  }

  public void setCategoriesStrictlyMatch(boolean categories_strictly_match)
  {
    nativeSetCategoriesStrictlyMatch(getHandle(), categories_strictly_match);
  }

  /**
   * Read-only, and answered entirely by the native object; no Java-side fields are checked.
   */
  public boolean getIsEmpty()
  {
    return nativeGetIsEmpty(getHandle());
  }

  public CoreVector getKeys()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetKeys(getHandle()));
  }

  public void setKeys(CoreVector keys)
  {
    nativeSetKeys(getHandle(), keys == null ? 0 : keys.getHandle());
  }


  public boolean getKeysStrictlyMatch()
  {
    return nativeGetKeysStrictlyMatch(getHandle());
  }

  public void setKeysStrictlyMatch(boolean keys_strictly_match)
  {
    nativeSetKeysStrictlyMatch(getHandle(), keys_strictly_match);
  }


  public CoreVector getNames()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetNames(getHandle()));
  }

  public void setNames(CoreVector names)
  {
    nativeSetNames(getHandle(), names == null ? 0 : names.getHandle());
  }


  public boolean getNamesStrictlyMatch()
  {
    return nativeGetNamesStrictlyMatch(getHandle());
  }

  public void setNamesStrictlyMatch(boolean names_strictly_match)
  {
    nativeSetNamesStrictlyMatch(getHandle(), names_strictly_match);
  }


  public CoreVector getSymbolClasses()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetSymbolClasses(getHandle()));
  }

  public void setSymbolClasses(CoreVector symbol_classes)
  {
    nativeSetSymbolClasses(getHandle(), symbol_classes == null ? 0 : symbol_classes.getHandle());
  }


  public boolean getSymbolClassesStrictlyMatch()
  {
    return nativeGetSymbolClassesStrictlyMatch(getHandle());
  }

  public void setSymbolClassesStrictlyMatch(boolean symbol_classes_strictly_match)
  {
    nativeSetSymbolClassesStrictlyMatch(getHandle(), symbol_classes_strictly_match);
  }


  public CoreVector getTags()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  public void setTags(CoreVector tags)
  {
    nativeSetTags(getHandle(), tags == null ? 0 : tags.getHandle());
  }


  public boolean getTagsStrictlyMatch()
  {
    return nativeGetTagsStrictlyMatch(getHandle());
  }

  public void setTagsStrictlyMatch(boolean tags_strictly_match)
  {
    nativeSetTagsStrictlyMatch(getHandle(), tags_strictly_match);
  }

  /**
   * Initializes the runtime environment before any static native method of this class can run.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Fallback for instances that are never disposed. An Exception from the release is printed to
   * standard error rather than thrown, and super.finalize runs in the finally block.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchParameters.\n" + e.getMessage());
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
    // The compare-and-set lets only the first caller destroy the native object and zero the
    // handle, so calling dispose after the finalizer, or twice, does nothing.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetCategories(long handle);
  private static native void nativeSetCategories(long handle, long categories_handle);
  private static native boolean nativeGetCategoriesStrictlyMatch(long handle);
  private static native void nativeSetCategoriesStrictlyMatch(long handle, boolean categories_strictly_match);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetKeys(long handle);
  private static native void nativeSetKeys(long handle, long keys_handle);
  private static native boolean nativeGetKeysStrictlyMatch(long handle);
  private static native void nativeSetKeysStrictlyMatch(long handle, boolean keys_strictly_match);
  private static native long nativeGetNames(long handle);
  private static native void nativeSetNames(long handle, long names_handle);
  private static native boolean nativeGetNamesStrictlyMatch(long handle);
  private static native void nativeSetNamesStrictlyMatch(long handle, boolean names_strictly_match);
  private static native long nativeGetSymbolClasses(long handle);
  private static native void nativeSetSymbolClasses(long handle, long symbol_classes_handle);
  private static native boolean nativeGetSymbolClassesStrictlyMatch(long handle);
  private static native void nativeSetSymbolClassesStrictlyMatch(long handle, boolean symbol_classes_strictly_match);
  private static native long nativeGetTags(long handle);
  private static native void nativeSetTags(long handle, long tags_handle);
  private static native boolean nativeGetTagsStrictlyMatch(long handle);
  private static native void nativeSetTagsStrictlyMatch(long handle, boolean tags_strictly_match);
}
