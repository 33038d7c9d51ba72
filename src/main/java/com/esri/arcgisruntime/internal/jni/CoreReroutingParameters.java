/*
 * Wraps native rerouting parameters: a route task, route parameters, a rerouting strategy, a flag
 * for visiting the first stop on start and a feature table of network edge geometries. Nothing is
 * cached in Java; each getter asks native code and wraps the returned handle or code in a new
 * object, and each setter writes straight through. The public constructor builds the native object
 * from a task and parameters, while createCoreReroutingParametersFromHandle adopts an existing
 * handle; either way dispose or the finalizer releases it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

  public class CoreReroutingParameters {

    
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static
    {
      ArcGISRuntimeEnvironment.initialize();
    }

  public long getHandle() {
    return mHandle;
  }

  public CoreArcGISFeatureTable getNetworkEdgeGeometries() {
    // The result of createFromHandle is cast, so a wrapper of another type would raise
    // ClassCastException.
    return (CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(nativeGetNetworkEdgeGeometries(getHandle()));
  }

  public void setNetworkEdgeGeometries(CoreArcGISFeatureTable network_edge_geometries) {
    // A null table is sent to native code as handle 0.
    nativeSetNetworkEdgeGeometries(getHandle(), network_edge_geometries != null ? network_edge_geometries.getHandle() : 0);
  }

  public CoreRouteParameters getRouteParameters() {
    return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetRouteParameters(getHandle()));
  }

  public CoreRouteTask getRouteTask() {
    return CoreRouteTask.createCoreRouteTaskFromHandle(nativeGetRouteTask(getHandle()));
  }

  public CoreReroutingStrategy getStrategy() {
    // An integer with no matching constant makes fromValue throw UnsupportedOperationException.
    return CoreReroutingStrategy.fromValue(nativeGetStrategy(getHandle()));
  }

  public void setStrategy(CoreReroutingStrategy strategy) {
    // A null strategy throws NullPointerException here before any native call.
    nativeSetStrategy(getHandle(), strategy.getValue());
  }

  public boolean getVisitFirstStopOnStart() {
    return nativeGetVisitFirstStopOnStart(getHandle());
  }

  public void setVisitFirstStopOnStart(boolean visit_first_stop_on_start) {
    nativeSetVisitFirstStopOnStart(getHandle(), visit_first_stop_on_start);
  }

  public static CoreReroutingParameters createCoreReroutingParametersFromHandle(long handle) {
      CoreReroutingParameters result = null;
      if (handle != 0)
      {
        result = new CoreReroutingParameters();
        if (result.getHandle() != 0)
        {
          // Not reached here, because the protected constructor leaves the handle at 0.
          CoreReroutingParameters.nativeDestroy(result.getHandle());
        }
        result.setHandle(handle);
      }
      return result;
    }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Errors during release are printed, not thrown, and super.finalize always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreReroutingParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

   protected void setHandle(long handle)
   {
     mHandle = handle;
   }

   public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // Call native dispose only once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  protected CoreReroutingParameters(){}
    protected static native void nativeDestroy(long handle);



  private static native long nativeGetNetworkEdgeGeometries(long handle);



  private static native void nativeSetNetworkEdgeGeometries(long handle, long network_edge_geometries_handle);



  private static native long nativeGetRouteParameters(long handle);


  private static native long nativeGetRouteTask(long handle);




  private static native int nativeGetStrategy(long handle);



  private static native void nativeSetStrategy(long handle, int strategy);



  private static native boolean nativeGetVisitFirstStopOnStart(long handle);


  private static native void nativeSetVisitFirstStopOnStart(long handle, boolean visit_first_stop_on_start);

    private static native long nativeCreateWithTask(long route_task_handle, long route_parameters_handle);
  /**
   * A null task or null parameters are passed as handle 0; the native object created here belongs
   * to this wrapper and is released by dispose.
   */
  public CoreReroutingParameters(CoreRouteTask route_task, CoreRouteParameters route_parameters) {setHandle(nativeCreateWithTask(route_task != null ? route_task.getHandle() : 0, route_parameters != null ? route_parameters.getHandle() : 0));}}
