/*
 * Job subclass whose instances come only from the static factory, because the constructor is
 * private. getResult asks native code for the result handle and wraps it as a CoreGeodatabase.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGenerateGeodatabaseJob extends CoreJob  {
  public static CoreGenerateGeodatabaseJob createCoreGenerateGeodatabaseJobFromHandle(long handle) {
    CoreGenerateGeodatabaseJob result = null;
    if (handle != 0) {
      result = new CoreGenerateGeodatabaseJob();
      if (result.mHandle != 0) { CoreJob.nativeDestroy(result.mHandle); }
      result.setHandle(handle);
    }
    return result;
  }
  
  
  private  CoreGenerateGeodatabaseJob() {
    super();
  }
  
  
  public CoreGeodatabase getResult() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetResult(getHandle()));
  }
  
  private static native long nativeGetResult(long handle);
}
