/*
 * Wraps a native freehand tool, extending CoreGeometryEditorTool, and lets callers read or replace
 * its interaction configuration. The public constructor creates the native tool, while the factory
 * adopts an existing handle instead.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFreehandTool extends CoreGeometryEditorTool
{
 
  /***************************************
  *** Static interface
  ***************************************/
 
  public static CoreFreehandTool createCoreFreehandToolFromHandle(long handle)
  {
    CoreFreehandTool result = null;
    if (handle != 0)
    {
      result = new CoreFreehandTool();
      // Destroys the native tool just made by the public constructor before adopting the given
      // handle, so only one native object is owned.
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
 
  /***************************************
  *** Implementation
  ***************************************/
 
  public CoreFreehandTool()
  {
    super();
    setHandle(nativeCreate());
  }
  
  public CoreInteractionConfiguration getConfiguration()
  {
    return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }
  
  public void setConfiguration(CoreInteractionConfiguration configuration)
  {
    // A null configuration is sent to native code as handle 0.
    nativeSetConfiguration(getHandle(), (configuration != null) ? configuration.getHandle() : 0);
  }

  /***************************************
  *** JNI Functions
  ***************************************/
  
  private static native long nativeCreate();
  
  private static native long nativeGetConfiguration(long handle);
  
  private static native void nativeSetConfiguration(long handle, long configuration);
 
}
