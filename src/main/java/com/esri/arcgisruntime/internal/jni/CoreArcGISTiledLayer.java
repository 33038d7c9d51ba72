package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
* A layer that displays tiles from an ArcGIS map service.
*/
public class CoreArcGISTiledLayer extends CoreImageTiledLayer implements CoreAPIKeyResource, CoreRefreshable, CoreRemoteResource {

 /**
 * Creates a CoreArcGISTiledLayer from a handle.
 * @param handle Handle to the native peer used in JNI calls.
 * @return A CoreArcGISTiledLayer or null if the handle is 0.
 */
 public static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromHandle(long handle) {
  CoreArcGISTiledLayer result = null;
  if (handle != 0) {
   result = new CoreArcGISTiledLayer();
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
  * Private so a handle-less wrapper only comes from the factory, which assigns the handle at once.
  */
 private CoreArcGISTiledLayer() {
 }

 public CoreArcGISTiledLayer (CoreItem item) {
  super();
  // A null item is passed as handle 0. The resulting native handle is stored unchecked.
  setHandle(nativeCreateWithItem((item != null) ? item.getHandle() : 0/*nullptr*/));
 }

 public CoreArcGISTiledLayer (CoreTileCache tile_cache) {
  super();
  // A null tile cache is passed as handle 0. The resulting native handle is stored unchecked.
  setHandle(nativeCreateWithTileCache((tile_cache != null) ? tile_cache.getHandle() : 0/*nullptr*/));
 }

 public CoreArcGISTiledLayer (String URI) {
  super();
  // The URI is handed to native code as a Java String, while getURI reads it back as UTF-8 bytes.
  setHandle(nativeCreateWithURI(URI));
 }

 /**
 * @return The API key used to access this service.
 */
 @Override
 public String getAPIKey() {
  String retVal = null;
  // A null array gives a null key rather than an empty string.
  byte[] byteArray = nativeGetAPIKey(getHandle());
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
 * Sets the API key used to access this service.
 * @param API_key The API key.
 */
 @Override
 public void setAPIKey(String API_key) {
  // The key goes to native code as a Java String, including null.
  nativeSetAPIKey(getHandle(), API_key);
 }

 /**
 * @return The URL to the ArcGIS map service.
 */
 public String getURI() {
  String retVal = null;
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
 * @return The ArcGIS map service information.
 */
 public CoreArcGISMapServiceInfo getMapServiceInfo() {
  return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
 }

 /**
 * @return The interval used to request layer updates from the server.
 */
 @Override
 public long getRefreshInterval() {
  return nativeGetRefreshInterval(getHandle());
 }

 /**
 * Sets the interval in which layer updates are requested from the server.
 * @param refresh_interval The refresh interval.
 */
 @Override
 public void setRefreshInterval(long refresh_interval) {
  nativeSetRefreshInterval(getHandle(), refresh_interval);
 }

 /**
 * @return The TileCache for the tiled map service layer.
 */
 public CoreTileCache getTileCache() {
  return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
 }

 /**
 * @return The TiledSublayers.
 */
 public CoreArrayObservable getTiledSublayers() {
  return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetTiledSublayers(getHandle()));
 }

 /**
 * Creates an ArcGIS tiled map service layer from a JSON representation of the object.
 * @param JSON JSON representation of the layer.
 * @return Returns the CoreArcGISTiledLayer from the incoming JSON, or null on error.
 */
public static CoreArcGISTiledLayer fromJSON(String JSON) {
  // Invalid JSON makes native code return handle 0, which the factory turns into null rather than
  // throwing.
  return createCoreArcGISTiledLayerFromHandle(nativeFromJSON(JSON));
 }

 private static native long nativeCreateWithItem(long item_handle);

 private static native long nativeCreateWithTileCache(long tile_cache_handle);

 private static native long nativeCreateWithURI(String uri);

 private static native long nativeFromJSON(String json);

 private static native byte[] nativeGetAPIKey(long handle);

 private static native long nativeGetMapServiceInfo(long handle);

 private static native long nativeGetRefreshInterval(long handle);

 private static native long nativeGetTileCache(long handle);

 private static native long nativeGetTiledSublayers(long handle);

 private static native byte[] nativeGetURI(long handle);

 private static native void nativeSetAPIKey(long handle, String api_key);

 private static native void nativeSetRefreshInterval(long handle, long refresh_interval);

}
