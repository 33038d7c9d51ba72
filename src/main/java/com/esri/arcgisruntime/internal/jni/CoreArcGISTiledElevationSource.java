package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
* An elevation service provides access to terrain surface elevation data.
*/
public class CoreArcGISTiledElevationSource extends CoreElevationSource implements CoreRemoteResource {

 /**
 * Creates a CoreArcGISTiledElevationSource from a handle.
 * @param handle Handle to the native peer used in JNI calls.
 * @return A CoreArcGISTiledElevationSource or null if the handle is 0.
 */
 public static CoreArcGISTiledElevationSource createCoreArcGISTiledElevationSourceFromHandle(long handle) {
  CoreArcGISTiledElevationSource result = null;
  if (handle != 0) {
   result = new CoreArcGISTiledElevationSource();
   // A wrapper whose constructor made its own native object releases it here, before adopting the
   // given handle.
   if (result.mHandle != 0) {
    result.nativeDestroy(result.mHandle);
   }
   result.setHandle(handle);
  }
  return result;
 }

 /**
  * Private so a wrapper without a native object is only made by the factory, which sets the handle
  * right after.
  */
 private CoreArcGISTiledElevationSource() {
 }

 public CoreArcGISTiledElevationSource (CoreItem item) {
  super();
  // A null item is passed as handle 0. What native code then returns is stored as the handle
  // without a check.
  setHandle(nativeCreateWithItem((item != null) ? item.getHandle() : 0/*nullptr*/));
 }

 public CoreArcGISTiledElevationSource (CoreTileCache tile_cache) {
  super();
  setHandle(nativeCreateWithTileCache((tile_cache != null) ? tile_cache.getHandle() : 0/*nullptr*/));
 }

 public CoreArcGISTiledElevationSource (String URI) {
  super();
  // The URI goes to native code as a Java String. getURI returns it as UTF-8 bytes that are
  // decoded here.
  setHandle(nativeCreateWithURI(URI));
 }

 /**
 * @return The elevation service URI.
 */
 public String getURI() {
  String retVal = null;
  // A null byte array from native code yields a null URI.
  byte[] byteArray = nativeGetURI(getHandle());
  if (byteArray != null) {
   try {
    retVal = new String(byteArray, "UTF-8");
   } catch (UnsupportedEncodingException e) {
    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
   }
  }
  return retVal;
 }

 /**
 * @return The portal item wrapped by the elevation service.
 */
 public CoreItem getItem() {
  return CoreItem.createFromHandle(nativeGetItem(getHandle()));
 }

 /**
 * @return The tile cache wrapped by the elevation service.
 */
 public CoreTileCache getTileCache() {
  return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
 }

 private static native long nativeCreateWithItem(long item_handle);

 private static native long nativeCreateWithTileCache(long tile_cache_handle);

 private static native long nativeCreateWithURI(String uri);

 private static native long nativeGetItem(long handle);

 private static native long nativeGetTileCache(long handle);

 private static native byte[] nativeGetURI(long handle);

}
