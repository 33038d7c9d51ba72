package com.esri.arcgisruntime.internal.jni;

//Internally used only.  //AE A tiled layer that renders base maps from OpenStreetMap ( http://www.openstreetmap.org/ ).
public class CoreOpenStreetMapLayer extends CoreWebTiledLayer
{

  //AE Creates and returns an CoreOpenStreetMapLayer from a handle. This is a utility method for internal use only.
  public static CoreOpenStreetMapLayer createCoreOpenStreetMapLayerFromHandle(long nativeHandle)
  {
    CoreOpenStreetMapLayer retVal = null;
    if (nativeHandle != 0)
    {
      retVal = new CoreOpenStreetMapLayer();
      // new CoreOpenStreetMapLayer() already created a native layer through nativeCreate. It is
      // destroyed here before the given handle is adopted, so it does not leak.
      if (retVal.mHandle != 0)
      {
        nativeDestroy(retVal.mHandle);
      }
      retVal.setHandle(nativeHandle);
    }
    return retVal;
  }

  //AE Create a new instance of a CoreOpenStreetMapLayer
  public CoreOpenStreetMapLayer()
  {
    // Every call of this public constructor allocates a fresh native layer.
    this.setHandle(nativeCreate());
  }

  //AE Calls into the JNI/C++ layer to construct an instance of this class and its C++ counterpart. Returns the handle of the new instance of the C++ class.
  private static native long nativeCreate();

}
