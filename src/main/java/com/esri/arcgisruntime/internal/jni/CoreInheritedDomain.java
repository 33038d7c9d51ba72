/*
 * Wraps a native domain handle as a CoreInheritedDomain; the factory returns null for handle 0 and
 * otherwise adopts the handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreInheritedDomain extends CoreDomain
{
  public static CoreInheritedDomain createCoreInheritedDomainFromHandle(long handle)
  {
    CoreInheritedDomain ret = null;
    if (handle != 0)
    {
      ret = new CoreInheritedDomain();

      if (ret.mHandle != 0)
        nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }

    return ret;
  }

  private CoreInheritedDomain()
  {
  }
}
