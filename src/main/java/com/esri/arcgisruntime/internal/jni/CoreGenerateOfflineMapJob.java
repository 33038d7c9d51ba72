/*
 * Job subclass that exposes read-only views of an offline map generation: the download directory,
 * the child jobs, the online map, the parameters and overrides, the result and the owning task.
 * Every getter asks native code for a handle through the inherited CoreJob handle and wraps it
 * with the matching type's factory. The only state kept in Java is the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreGenerateOfflineMapJob extends CoreJob  {
  /**
   * Returns null for a zero handle. If the base constructor left a nonzero handle, it is destroyed
   * before the adopted one is stored.
   */
  public static CoreGenerateOfflineMapJob createCoreGenerateOfflineMapJobFromHandle(long handle) {
    CoreGenerateOfflineMapJob result = null;
    if (handle != 0) {
      result = new CoreGenerateOfflineMapJob();
      if (result.mHandle != 0) { CoreJob.nativeDestroy(result.mHandle); }
      result.setHandle(handle);
    }
    return result;
  }
  
  
  /**
   * Private, so the factory is the only way to obtain an instance.
   */
  private  CoreGenerateOfflineMapJob() {
    super();
  }
  
  
  public String getDownloadDirectoryPath() {
    String retVal = null;
    // The path arrives as UTF-8 bytes and is decoded here. A null array from native code produces
    // a null path.
    byte[] byteArray = nativeGetDownloadDirectoryPath(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  public CoreArrayObservable getJobs() {
    // The child jobs come back as an observable array handle, which is wrapped fresh on each call.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetJobs(getHandle()));  }
  
  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));  }
  
  public CoreGenerateOfflineMapParameterOverrides getParameterOverrides() {
    // The overrides object is obtained from the job's native state on each call. A zero handle
    // yields null, as the overrides factory shows.
    return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetParameterOverrides(getHandle()));  }
  
  public CoreGenerateOfflineMapParameters getParameters() {
    return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));  }
  
  public CoreGenerateOfflineMapResult getResult() {
    return CoreGenerateOfflineMapResult.createCoreGenerateOfflineMapResultFromHandle(nativeGetResult(getHandle()));  }
  
  public CoreOfflineMapTask getTask() {
    return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));  }
  
  private static native byte[] nativeGetDownloadDirectoryPath(long handle);
  private static native long nativeGetJobs(long handle);
  private static native long nativeGetOnlineMap(long handle);
  private static native long nativeGetParameterOverrides(long handle);
  private static native long nativeGetParameters(long handle);
  private static native long nativeGetResult(long handle);
  private static native long nativeGetTask(long handle);
}
