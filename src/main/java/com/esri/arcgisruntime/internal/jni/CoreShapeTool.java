/*
 * Wraps a native geometry editor tool that draws a fixed shape. create passes the shape type's
 * integer code to native code and wraps the resulting handle. The interaction configuration is
 * read and replaced through its handle, and getShapeType maps the native code back to a
 * CoreShapeToolType.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreShapeTool extends CoreGeometryEditorTool { 

  private CoreShapeTool() { } 

  public static CoreShapeTool createCoreShapeToolFromHandle(long handle) { 
    // Returns null for a zero handle. A handle already held by the new object is destroyed before
    // the given one is adopted.
    CoreShapeTool obj = null; 
    if (handle != 0){
      obj = new CoreShapeTool(); 
      if(obj.mHandle != 0)
        nativeDestroy(obj.mHandle); 
      obj.setHandle(handle); 
    }
    return obj; 
  } 

  public CoreInteractionConfiguration getConfiguration() {
    return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }

  public void setConfiguration(CoreInteractionConfiguration configuration) {
    // A null configuration is sent to native code as handle 0.
    nativeSetConfiguration(getHandle(),
      (configuration != null) ? configuration.getHandle() : 0
    );
  }

  public CoreShapeToolType getShapeType() {
    return CoreShapeToolType.fromValue(nativeGetShapeType(getHandle()));
  }

  public static CoreShapeTool create(CoreShapeToolType shape_type) {
    // shape_type must be non-null, because getValue is called on it. Returns null if native
    // creation yields handle 0.
    return createCoreShapeToolFromHandle(
      nativeCreate(shape_type.getValue())
    );
  }

  private static native long nativeCreate(
    int shapeType
  );

  private static native long nativeGetConfiguration(
    long handle
  );

  private static native int nativeGetShapeType(
    long handle
  );

  private static native void nativeSetConfiguration(
    long handle,
    long configuration
  );

}
