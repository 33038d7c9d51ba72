/*
 * Wraps an existing native service request handle as a CoreRequest. Instances come only from the
 * factory, which returns null for a zero handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreServiceRequest extends CoreRequest { 

  private CoreServiceRequest() { } 

  public static CoreServiceRequest createCoreServiceRequestFromHandle(long handle) { 
    CoreServiceRequest obj = null; 
    if (handle != 0){
      obj = new CoreServiceRequest(); 
      if(obj.mHandle != 0)
        nativeDestroy(obj.mHandle); 
      obj.setHandle(handle); 
    }
    return obj; 
  } 

}
