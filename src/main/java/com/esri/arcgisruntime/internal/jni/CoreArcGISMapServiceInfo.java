/*
 * Wraps a native map service description held through a long handle and exposes its properties as
 * Java values. Each getter passes the handle to a static native method and converts what comes
 * back: byte arrays are decoded as UTF-8 strings, child handles are wrapped by the matching
 * class's factory, and ints are mapped to enum values. Instances come from
 * createCoreArcGISMapServiceInfoFromHandle or fromJSON, and toJSON serializes back. The handle is
 * the shared state: dispose or finalization releases it once, guarded by an atomic flag, and then
 * sets it to 0, so any later getter passes 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISMapServiceInfo implements CoreJSONSerializable {
  /**
   * Runs when the class is initialized, so the runtime environment is set up before any of the
   * static native methods below can be invoked.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for a 0 handle instead of a wrapper. Otherwise the new wrapper takes ownership of
   * the handle, which nativeDestroy releases on dispose or finalization, so the caller must not
   * destroy it separately.
   */
  public static CoreArcGISMapServiceInfo createCoreArcGISMapServiceInfoFromHandle(long handle) {
    CoreArcGISMapServiceInfo result = null;
    if (handle != 0) {
      result = new CoreArcGISMapServiceInfo();
      // The protected constructor sets no handle, so mHandle is 0 here. The check releases any
      // handle already held before setHandle overwrites it, so that handle does not leak.
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }    
    return result;
  }
  
  protected CoreArcGISMapServiceInfo() {
  }
  
  /**
   * Native object pointer used by every getter; 0 means no object or an already released one.
   */
  protected long mHandle;
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * Returns null when the native side returns no bytes; otherwise it decodes the bytes as UTF-8.
   */
  public String getURL() {
    String retVal = null;
    byte[] byteArray = nativeGetURL(getHandle());    
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // UTF-8 support is guaranteed on every Java platform, so this branch is effectively
        // unreachable; it still surfaces as the runtime's own exception type instead of a checked
        // one.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                            null, null, e);
      }
    }
    
    return retVal;
  }
  
  private static native byte[] nativeGetURL(long nativeHandle);
  
  /**
   * Uses the same null check and UTF-8 decoding as getURL; the other string getters below repeat
   * this pattern.
   */
  public String getAttribution() {
    String retVal = null;
    byte[] byteArray = nativeGetAttribution(getHandle());    
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                            null, null, e);
      }
    }
    
    return retVal;
  }
  
  private static native byte[] nativeGetAttribution(long nativeHandle);
  
  /**
   * The native call returns a separate handle for the capabilities object, which the capabilities
   * class's factory wraps.
   */
  public CoreMapServiceCapabilities getCapabilities() {
    return CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
  }
  
  private static native long nativeGetCapabilities(long nativeHandle);
  
  public String getCurrentVersion() {
    String retVal = null;
    byte[] byteArray = nativeGetCurrentVersion(getHandle());    
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                            null, null, e);
      }
    }
    
    return retVal;
  }
  
  private static native byte[] nativeGetCurrentVersion(long nativeHandle);
  
  public String getDescription() {
    String retVal = null;
    byte[] byteArray = nativeGetDescription(getHandle());    
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                            null, null, e);
      }
    }
    
    return retVal;
  }
  
  private static native byte[] nativeGetDescription(long nativeHandle);
  
  public CoreServiceDocumentInfo getDocumentInfo() {
    return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(nativeGetDocumentInfo(getHandle()));
  }
  
  private static native long nativeGetDocumentInfo(long nativeHandle);
  
  /**
   * The boolean, int and double getters below return the native value unchanged, with no
   * conversion or caching.
   */
  public boolean getExportTileCacheCompactV2Allowed() {
    return nativeGetExportTileCacheCompactV2Allowed(getHandle());
  }
  
  private static native boolean nativeGetExportTileCacheCompactV2Allowed(long nativeHandle);
  
  public boolean getExportTilesAllowed() {
    return nativeGetExportTilesAllowed(getHandle());
  }
  
  private static native boolean nativeGetExportTilesAllowed(long nativeHandle);
  
  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }
  
  private static native long nativeGetFullExtent(long nativeHandle);
  
  public CoreEnvelope getInitialExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
  }
  
  private static native long nativeGetInitialExtent(long nativeHandle);
  
  /**
   * Wraps the native array handle in a CoreArray; each call asks native code again and builds a
   * new wrapper.
   */
  public CoreArray getLayerInfos() {
    return CoreArray.createFromHandle(nativeGetLayerInfos(getHandle()));
  }
  
  private static native long nativeGetLayerInfos(long nativeHandle);
  
  public String getMapName() {
    String retVal = null;
    byte[] byteArray = nativeGetMapName(getHandle());    
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                            null, null, e);
      }
    }
    
    return retVal;
  }
  
  private static native byte[] nativeGetMapName(long nativeHandle);
  
  public int getMaxExportTilesCount() {
    return nativeGetMaxExportTilesCount(getHandle());
  }
  
  private static native int nativeGetMaxExportTilesCount(long nativeHandle);
  
  public int getMaxImageHeight() {
    return nativeGetMaxImageHeight(getHandle());
  }
  
  private static native int nativeGetMaxImageHeight(long nativeHandle);
  
  public int getMaxImageWidth() {
    return nativeGetMaxImageWidth(getHandle());
  }
  
  private static native int nativeGetMaxImageWidth(long nativeHandle);
  
  public int getMaxRecordCount() {
    return nativeGetMaxRecordCount(getHandle());
  }
  
  private static native int nativeGetMaxRecordCount(long nativeHandle);
  
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }
  
  private static native double nativeGetMaxScale(long nativeHandle);
  
  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  
  private static native double nativeGetMinScale(long nativeHandle);
  
  public String getServiceDescription() {
    String retVal = null;
    byte[] byteArray = nativeGetServiceDescription(getHandle());    
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                            null, null, e);
      }
    }
    
    return retVal;
  }
  
  private static native byte[] nativeGetServiceDescription(long nativeHandle);
  
  /**
   * The native side reports the source type as an int, which CoreServiceType.fromValue maps to its
   * enum constant.
   */
  public CoreServiceType getServiceSourceType() {
    return CoreServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
  }
  
  private static native int nativeGetServiceSourceType(long nativeHandle);
  
  public boolean getSingleFusedMapCache() {
    return nativeGetSingleFusedMapCache(getHandle());
  }
  
  private static native boolean nativeGetSingleFusedMapCache(long nativeHandle);
  
  /**
   * Like the other object getters, this wraps a fresh native handle through the target class's own
   * factory.
   */
  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  
  private static native long nativeGetSpatialReference(long nativeHandle);
  
  public CoreArray getSupportedImageFormatTypes() {
    return CoreArray.createFromHandle(nativeGetSupportedImageFormatTypes(getHandle()));
  }
  
  private static native long nativeGetSupportedImageFormatTypes(long nativeHandle);
  
  public boolean getSupportsDynamicLayers() {
    return nativeGetSupportsDynamicLayers(getHandle());
  }
  
  private static native boolean nativeGetSupportsDynamicLayers(long nativeHandle);
  
  public CoreArray getTableInfos() {
    return CoreArray.createFromHandle(nativeGetTableInfos(getHandle()));
  }
  
  private static native long nativeGetTableInfos(long nativeHandle);
  
  public CoreTileInfo getTileInfo() {
    return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
  }
  
  private static native long nativeGetTileInfo(long nativeHandle);
  
  public CoreArray getTileServers() {
    return CoreArray.createFromHandle(nativeGetTileServers(getHandle()));
  }
  
  private static native long nativeGetTileServers(long nativeHandle);
  
  public CoreServiceTimeInfo getTimeInfo() {
    return CoreServiceTimeInfo.createCoreServiceTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
  }
  
  private static native long nativeGetTimeInfo(long nativeHandle);
  
  public CoreUnit getUnit() {
    return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
  }
  
  private static native long nativeGetUnit(long nativeHandle);
  
  /**
   * Implements the CoreJSONSerializable contract by wrapping the native dictionary handle in a
   * CoreDictionary.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  
  private static native long nativeGetUnknownJSON(long nativeHandle);
  
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  
  private static native long nativeGetUnsupportedJSON(long nativeHandle);
  
  /**
   * Parses in native code and wraps the result through the handle factory; if the native call
   * returns 0, the caller gets null rather than a wrapper.
   */
  public static CoreArcGISMapServiceInfo fromJSON(String JSON) {
    return createCoreArcGISMapServiceInfoFromHandle(nativeFromJSON(JSON));
  }
  
  private static native long nativeFromJSON(java.lang.String JSON);
  
  /**
   * Serializes the native object; returns null when the native side yields no bytes, otherwise the
   * UTF-8 decoded text.
   */
  @Override
  public String toJSON() {
    String retVal = null;
    byte[] byteArray = nativeToJSON(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                            null, null, e);
      }
    }
    return retVal;
  }
  
  private static native byte[] nativeToJSON(long NativeHandle);
  
  /**
   * Releases the native object if dispose was never called. Exceptions are printed instead of
   * propagated, and super.finalize runs in every case through the finally block.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  
  protected static native void nativeDestroy(long nativeHandle);
  
  /**
   * Only stores the value and does not release a handle already held; the factory destroys any
   * existing handle before calling this.
   */
  protected void setHandle(long handle) {
    mHandle = handle; 
  }
  
  /**
   * Explicit release. Repeated calls, or a later finalize, do nothing more because disposeInner
   * checks mDisposed.
   */
  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet lets only the first caller through. For example, if dispose runs and finalize
    // follows, dispose flips the flag from false to true and destroys the handle, and finalize
    // then sees true and skips the release, so nativeDestroy is never called twice on one handle.
    if (mDisposed.compareAndSet(false, true)) {
      // A wrapper whose handle is still 0 has nothing to release, so nativeDestroy is skipped.
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      
      // Zeroing the handle means later getters pass 0 instead of a pointer to a destroyed native
      // object.
      setHandle(0);
    }
  }
  
  /**
   * Set to true once and never reset, so disposal happens at most once per instance.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
