package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
  Information related to using an ArcGIS feature service as an operational layer. To be used in
  conjunction with {@link com.esri.arcgisruntime.layers.FeatureLayer FeatureLayer}.
 */
public class CoreArcGISFeatureServiceInfo  {

  /**
   * Set by the first dispose or finalize call. It lets the native destroy run at most once for
   * this wrapper, even if an explicit dispose and the finalizer run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Address of the native object. 0 means this wrapper holds no native object, either because none
   * was attached or because it has been released.
   */
  protected long mHandle;

  static {
    // Runs once, when the class is initialized. That happens before the factory or any static
    // native method of this class can be used, so the runtime environment is set up before the
    // first native call made from here.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Wraps a native handle, and the result takes ownership of it: dispose or finalization destroys
   * that handle. A handle of 0 yields null rather than an empty wrapper, so callers must
   * null-check. Wrap each handle only once, because every wrapper destroys its own handle and two
   * wrappers over one handle would destroy it twice.
   */
  public static CoreArcGISFeatureServiceInfo createCoreArcGISFeatureServiceInfoFromHandle(long handle) {
    CoreArcGISFeatureServiceInfo result = null;
    if (handle !=0) {
      result = new CoreArcGISFeatureServiceInfo();

      if (result.mHandle != 0) {
            nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }


  /**
   * Protected so that instances come from the factory, which attaches a handle. An instance built
   * here alone has handle 0.
   */
  protected CoreArcGISFeatureServiceInfo () {

  }

  public long getHandle() {
    return mHandle;
  }

  /**
    URL of the feature server that generated this feature layer.
   */
  public String getURL() {

    String retVal = null;
    // The native side returns text as UTF-8 bytes. A null array becomes a null String, not an
    // empty one, so callers must handle null.
    byte[] byteArray = CoreArcGISFeatureServiceInfo.nativeGetURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // Every Java platform is required to support UTF-8, so this branch is not expected to run.
        // If it does, the error surfaces as an ArcGISRuntimeException whose cause is the encoding
        // exception.
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    If true, the layer allows updating features' geometry. This only applies when the feature layer service
    capabilities include editing. This flag can be used to disable the geometry update functionality
    to retain it as read only.
   */
  public boolean getAllowGeometryUpdates() {

    return CoreArcGISFeatureServiceInfo.nativeGetAllowGeometryUpdates(getHandle());
  }





  /**
    Property indicating if true curves can be updated or not. Not having True Curve editing support on the
    client side will result in true curve segments being erased.
   */
  public boolean getAllowTrueCurvesUpdates() {

    return CoreArcGISFeatureServiceInfo.nativeGetAllowTrueCurvesUpdates(getHandle());
  }





  /**
    Attribution text for display when referenced by a map.
   */
  public String getAttribution() {

    String retVal = null;
    byte[] byteArray = CoreArcGISFeatureServiceInfo.nativeGetAttribution(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    Property indicating is this service can use ServiceGeodatabase ApplyEdits endpoint.
   */
  public boolean getCanUseServiceGeodatabaseApplyEdits() {

    return CoreArcGISFeatureServiceInfo.nativeGetCanUseServiceGeodatabaseApplyEdits(getHandle());
  }





  /**
    General description of the dataset.
   */
  public String getDescription() {

    String retVal = null;
    byte[] byteArray = CoreArcGISFeatureServiceInfo.nativeGetDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    Information about the service's document class such as name, title, and last modified date.
   */
  public CoreServiceDocumentInfo getDocumentInfo() {

    return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(CoreArcGISFeatureServiceInfo.nativeGetDocumentInfo(getHandle()));
  }





  /**
    Information about the service's editor tracking class, including field names and type of editor
    tracking enabled in the geodatabase (if any).
   */
  public CoreEditorTrackingInfo getEditorTrackingInfo() {

    return CoreEditorTrackingInfo.createCoreEditorTrackingInfoFromHandle(CoreArcGISFeatureServiceInfo.nativeGetEditorTrackingInfo(getHandle()));
  }





  /**
    Holds information describing the service's feature service capabilities, such as supported editing features and
    advanced query capabilities. Not all services support advanced editing capabilities.
   */
  public CoreFeatureServiceCapabilities getFeatureServiceCapabilities() {

    return CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(CoreArcGISFeatureServiceInfo.nativeGetFeatureServiceCapabilities(getHandle()));
  }





  /**
    The full extent of the service.
   */
  public CoreEnvelope getFullExtent() {

    return CoreEnvelope.createCoreEnvelopeFromHandle(CoreArcGISFeatureServiceInfo.nativeGetFullExtent(getHandle()));
  }





  /**
    Property indicates if the data in this service is static.
   */
  public boolean getHasStaticData() {

    return CoreArcGISFeatureServiceInfo.nativeGetHasStaticData(getHandle());
  }





  /**
    Property indicates if the data in this service is versioned.
   */
  public boolean getHasVersionedData() {

    return CoreArcGISFeatureServiceInfo.nativeGetHasVersionedData(getHandle());
  }





  /**
    The initial extent of the service.
   */
  public CoreEnvelope getInitialExtent() {

    return CoreEnvelope.createCoreEnvelopeFromHandle(CoreArcGISFeatureServiceInfo.nativeGetInitialExtent(getHandle()));
  }





  /**
    Array of layer information. Each element is a CoreArcGISFeatureLayerInfo object, which includes
    information about each feature layer contained in the service.
   */
  public CoreArray getLayerInfos() {

    return CoreArray.createFromHandle(CoreArcGISFeatureServiceInfo.nativeGetLayerInfos(getHandle()));
  }





  /**
    Count of records the server is configured to return.
   */
  public long getMaxRecordCount() {

    // The count comes back as a 64-bit long, so narrowing it to int needs a range check.
    return CoreArcGISFeatureServiceInfo.nativeGetMaxRecordCount(getHandle());
  }





  /**
    Property indicating if only true curve updates should be server on client that support true curves.
   */
  public boolean getOnlyAllowTrueCurveUpdatesByTrueCurveClients() {

    return CoreArcGISFeatureServiceInfo.nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(getHandle());
  }





  /**
    Brief description for the feature service.
   */
  public String getServiceDescription() {

    String retVal = null;
    byte[] byteArray = CoreArcGISFeatureServiceInfo.nativeGetServiceDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    The spatial reference of the service.
   */
  public CoreSpatialReference getSpatialReference() {

    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreArcGISFeatureServiceInfo.nativeGetSpatialReference(getHandle()));
  }





  /**
    Property indicating if this service supports disconnected editing.
   */
  public boolean getSupportsDisconnectedEditing() {

    return CoreArcGISFeatureServiceInfo.nativeGetSupportsDisconnectedEditing(getHandle());
  }





  /**
    Property indicating if this service supports True Curves.
   */
  public boolean getSupportsTrueCurve() {

    return CoreArcGISFeatureServiceInfo.nativeGetSupportsTrueCurve(getHandle());
  }





  /**
    Holds information describing the service's sync capabilities, such as the various types
    of sync exchange available. Not all services support sync capabilities.
   */
  public CoreSyncCapabilities getSyncCapabilities() {

    return CoreSyncCapabilities.createCoreSyncCapabilitiesFromHandle(CoreArcGISFeatureServiceInfo.nativeGetSyncCapabilities(getHandle()));
  }





  /**
    Property indicating if synchronization is enabled for this feature service.
   */
  public boolean getSyncEnabled() {

    return CoreArcGISFeatureServiceInfo.nativeGetSyncEnabled(getHandle());
  }





  /**
    Array of table information. Each element is a CoreArcGISFeatureTableInfo object, which includes
    information about each table contained in the service.
   */
  public CoreArray getTableInfos() {

    return CoreArray.createFromHandle(CoreArcGISFeatureServiceInfo.nativeGetTableInfos(getHandle()));
  }





  /**
    The unit of measurement used by the server.
   */
  public CoreUnit getUnit() {

    return CoreUnit.createFromHandle(CoreArcGISFeatureServiceInfo.nativeGetUnit(getHandle()));
  }





  /**
    Version of the feature server.
   */
  public String getVersion() {

    String retVal = null;
    byte[] byteArray = CoreArcGISFeatureServiceInfo.nativeGetVersion(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
                CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                null,
                null,
                e);
      }
    }


    return retVal;
  }


  /**
    Default Z value (if any).
   */
  public double getZDefault() {

    // A double is always returned, so there is no separate value for "no default".
    // getZDefaultsEnabled reports whether Z defaults are enabled.
    return CoreArcGISFeatureServiceInfo.nativeGetZDefault(getHandle());
  }





  /**
    Property indicating if the Z value defaults are enabled for this feature service.
   */
  public boolean getZDefaultsEnabled() {

    return CoreArcGISFeatureServiceInfo.nativeGetZDefaultsEnabled(getHandle());
  }





  /**
    Destructor.
   */
    @Override
    protected void finalize() throws Throwable {

    // Any exception from disposeInner is caught and logged so that super.finalize still runs in
    // the finally block. The JVM ignores exceptions thrown out of a finalizer, so without this
    // logging the failure would not be seen.
    try {
        disposeInner();
    } catch (Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureServiceInfo.\n" + e.getMessage());
        e.printStackTrace();
    } finally {
        super.finalize();
    }
      }

  /**
   * Setter for mHandle
   *
   * @param handle handle of this object
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
    Release the native object
   */
  public void dispose() {
    // Repeat calls are harmless: a second call, or the finalizer running after this one, finds
    // mDisposed already set and does nothing.
    disposeInner();
  }
  private void disposeInner() {
    // compareAndSet lets only the first caller through. Later calls, including the finalizer after
    // an explicit dispose, skip the destroy and the reset.
    if(mDisposed.compareAndSet(false, true)) {
      // A wrapper holding handle 0 owns nothing, so the destroy is skipped, but the wrapper is
      // still marked disposed.
      if (getHandle() != 0) {
        CoreArcGISFeatureServiceInfo.nativeDestroy(getHandle());
      }
      // Zeroing the handle means getters called after dispose pass 0 to native code instead of the
      // address of a released object.
      setHandle(0);
    }
  }


  /**
  * Native destroy function
  *
  * @param handle handle
  */
  protected static native void nativeDestroy(long handle);

  /**
   * Text getters return UTF-8 bytes, and object getters return a native handle as a long. The
   * public methods above decode or wrap these values.
   */
  private static native boolean nativeGetAllowGeometryUpdates(long handle);
  private static native boolean nativeGetAllowTrueCurvesUpdates(long handle);
  private static native byte[] nativeGetAttribution(long handle);
  private static native boolean nativeGetCanUseServiceGeodatabaseApplyEdits(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native long nativeGetDocumentInfo(long handle);
  private static native long nativeGetEditorTrackingInfo(long handle);
  private static native long nativeGetFeatureServiceCapabilities(long handle);
  private static native long nativeGetFullExtent(long handle);
  private static native boolean nativeGetHasStaticData(long handle);
  private static native boolean nativeGetHasVersionedData(long handle);
  private static native long nativeGetInitialExtent(long handle);
  private static native long nativeGetLayerInfos(long handle);
  private static native long nativeGetMaxRecordCount(long handle);
  private static native boolean nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(long handle);
  private static native byte[] nativeGetServiceDescription(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native boolean nativeGetSupportsDisconnectedEditing(long handle);
  private static native boolean nativeGetSupportsTrueCurve(long handle);
  private static native long nativeGetSyncCapabilities(long handle);
  private static native boolean nativeGetSyncEnabled(long handle);
  private static native long nativeGetTableInfos(long handle);
  private static native byte[] nativeGetURL(long handle);
  private static native long nativeGetUnit(long handle);
  private static native byte[] nativeGetVersion(long handle);
  private static native double nativeGetZDefault(long handle);
  private static native boolean nativeGetZDefaultsEnabled(long handle);
}
