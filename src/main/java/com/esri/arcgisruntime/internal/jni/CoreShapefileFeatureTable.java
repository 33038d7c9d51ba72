/*
 * Wraps a native feature table backed by a shapefile. It is created from a file path or adopted
 * from an existing handle. Getters expose the shapefile info, the path decoded from UTF-8 bytes,
 * and whether a spatial index is enabled. close forwards to native code with the table's handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreShapefileFeatureTable extends CoreFeatureTable { 

  private CoreShapefileFeatureTable() { } 

  public static CoreShapefileFeatureTable createCoreShapefileFeatureTableFromHandle(long handle) { 
    // Returns null for a zero handle. A handle already held by the new object is destroyed before
    // the given one is adopted.
    CoreShapefileFeatureTable obj = null; 
    if (handle != 0){
      obj = new CoreShapefileFeatureTable(); 
      if(obj.mHandle != 0)
        nativeDestroy(obj.mHandle); 
      obj.setHandle(handle); 
    }
    return obj; 
  } 

  public CoreShapefileFeatureTable(String shapefile_path) {
    // The path String goes to native code unchanged, and the returned handle is owned by this
    // table.
    setHandle(nativeCreateWithPath(shapefile_path));
  }

  public CoreShapefileInfo getInfo() {
    // Returns null when native code returns handle 0.
    return CoreShapefileInfo.createCoreShapefileInfoFromHandle(nativeGetInfo(getHandle()));
  }

  public String getPath() {
    String retVal = null;
    // A null byte array gives a null path, and other arrays are decoded as UTF-8.
    byte[] byteArray = nativeGetPath(getHandle());
    if (byteArray != null){
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // UTF-8 is always available on Java platforms, so this only rewraps the checked exception
        // as ArcGISRuntimeException with the user-defined-failure code.
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          e);
      }
    }
    return retVal;
  }

  public boolean getSpatialIndexEnabled() {
    return nativeGetSpatialIndexEnabled(getHandle());
  }

  public void close() {
    // Only forwards to native close with the current handle. It does not dispose this wrapper or
    // reset its handle.
    nativeClose(getHandle());
  }

  private static native void nativeClose(
    long handle
  );

  private static native long nativeCreateWithPath(
    String shapefilePath
  );

  private static native long nativeGetInfo(
    long handle
  );

  private static native byte[] nativeGetPath(
    long handle
  );

  private static native boolean nativeGetSpatialIndexEnabled(
    long handle
  );

}
