/*
 * Wraps a native reticle vertex tool as a CoreGeometryEditorTool subclass whose interaction
 * configuration and reticle can be read and replaced; handle storage and nativeDestroy come from
 * the base class.
 */
package com.esri.arcgisruntime.internal.jni;

  public class CoreReticleVertexTool extends CoreGeometryEditorTool {

    
    /**
     * Allocates a native tool at construction, which is why createCoreReticleVertexToolFromHandle
     * destroys that handle before adopting another.
     */
    public CoreReticleVertexTool(){ setHandle(nativeCreate()); }

  public CoreReticleInteractionConfiguration getConfiguration() {
    return CoreReticleInteractionConfiguration.createCoreReticleInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }

  public void setConfiguration(CoreReticleInteractionConfiguration configuration) {
    // A null configuration, like a null reticle in setReticle, is sent as handle 0.
    nativeSetConfiguration(getHandle(), configuration != null ? configuration.getHandle() : 0);
  }

  public CoreGeometryEditorReticle getReticle() {
    return CoreGeometryEditorReticle.createCoreGeometryEditorReticleFromHandle(nativeGetReticle(getHandle()));
  }

  public void setReticle(CoreGeometryEditorReticle reticle) {
    nativeSetReticle(getHandle(), reticle != null ? reticle.getHandle() : 0);
  }

  private static native long nativeGetConfiguration(long handle);

  private static native void nativeSetConfiguration(long handle, long configuration_handle);



  private static native void nativeSetReticle(long handle, long reticle_handle);

    private static native long nativeCreate();
  public static CoreReticleVertexTool createCoreReticleVertexToolFromHandle(long handle) {
      CoreReticleVertexTool result = null;
      // A 0 handle yields null instead of a wrapper.
      if (handle != 0)
      {
        result = new CoreReticleVertexTool();
        if (result.getHandle() != 0)
        {
          CoreReticleVertexTool.nativeDestroy(result.getHandle());
        }
        result.setHandle(handle);
      }
      return result;
    }

private static native long nativeGetReticle(long handle);}
