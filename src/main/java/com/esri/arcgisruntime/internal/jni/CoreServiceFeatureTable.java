/*
 * Wraps a native service feature table held as a long handle; each public method passes that
 * handle and its arguments to a static native function and converts the result back. Argument
 * wrappers are unwrapped with getHandle(), and a null wrapper is sent as 0L. String results arrive
 * as UTF-8 byte arrays and are decoded here, enums cross as ints through getValue() and
 * fromValue(), and returned handles are rewrapped by the matching factory.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreServiceFeatureTable extends CoreArcGISFeatureTable implements CoreAPIKeyResource, CoreRemoteResource
{
  /**
   * Adopts a handle that already exists on the native side instead of creating a new table. A 0L
   * handle yields null rather than a wrapper around nothing.
   */
  public static CoreServiceFeatureTable createCoreServiceFeatureTableFromHandle(long handle)
  {
    CoreServiceFeatureTable result = null;
    if (handle != 0L) {
      result = new CoreServiceFeatureTable();

      // If construction already left a handle here, it goes to nativeDestroy before the adopted
      // one replaces it, so the wrapper ends up holding only the given handle.
      if (result.mHandle != 0L)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Used only by the factory above, which sets the handle itself.
   */
  private CoreServiceFeatureTable() {}

  /**
   * Builds a table from an existing table and relationship info. Either null argument is sent as
   * handle 0L.
   */
  public CoreServiceFeatureTable(CoreServiceFeatureTable table, CoreRelationshipInfo relationship_info) {
    setHandle(nativeCreateFromTable((table != null ? table.getHandle() : 0L), (relationship_info != null ? relationship_info.getHandle() : 0L)));
  }

  public CoreServiceFeatureTable(String URI) {
    setHandle(nativeCreateFromURI(URI));
  }

  public CoreServiceFeatureTable(CoreItem item) {
    setHandle(nativeCreateWithFeatureLayerItem((item != null ? item.getHandle() : 0L)));
  }

  public CoreServiceFeatureTable(CoreItem item, long layer_id) {
    setHandle(nativeCreateWithItem((item != null ? item.getHandle() : 0L), layer_id));
  }

  /**
   * The native side returns UTF-8 bytes, and a null array is returned as null. Every Java platform
   * must support UTF-8, so the branch that turns UnsupportedEncodingException into an
   * ArcGISRuntimeException is only a guard.
   */
  public String getAPIKey()
  {
    String retVal = null;
    byte[] byteArray = nativeGetAPIKey(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                null, e);
      }
    }
    return retVal;
  }

  public void setAPIKey(String API_key)
  {
    nativeSetAPIKey(getHandle(), API_key);
  }

  /**
   * Same decoding and null handling as getAPIKey.
   */
  public String getURI()
  {
    String retVal = null;
    byte[] byteArray = nativeGetURI(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                null, e);
      }
    }
    return retVal;
  }

  public double getBufferFactor()
  {
    return nativeGetBufferFactor(getHandle());
  }

  public void setBufferFactor(double buffer_factor)
  {
    nativeSetBufferFactor(getHandle(), buffer_factor);
  }

  /**
   * Same decoding and null handling as getAPIKey.
   */
  public String getDefinitionExpression()
  {
    String retVal = null;
    byte[] byteArray = nativeGetDefinitionExpression(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                null, e);
      }
    }
    return retVal;
  }

  public void setDefinitionExpression(String definition_expression)
  {
    nativeSetDefinitionExpression(getHandle(), definition_expression);
  }

  /**
   * The native int is mapped back to the enum with fromValue.
   */
  public CoreFeatureRequestMode getFeatureRequestMode()
  {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  /**
   * The argument is dereferenced for getValue(), so null throws NullPointerException before any
   * native call.
   */
  public void setFeatureRequestMode(CoreFeatureRequestMode feature_request_mode)
  {
    nativeSetFeatureRequestMode(getHandle(), feature_request_mode.getValue());
  }

  public String getGeodatabaseVersion()
  {
    String retVal = null;
    byte[] byteArray = nativeGetGeodatabaseVersion(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                null, e);
      }
    }
    return retVal;
  }

  public void setGeodatabaseVersion(String geodatabase_version)
  {
    nativeSetGeodatabaseVersion(getHandle(), geodatabase_version);
  }

  /**
   * The returned handle is rewrapped by CoreItem.createFromHandle, so the result for a 0L handle
   * depends on that factory.
   */
  public CoreItem getItem()
  {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public CoreServiceGeodatabase getServiceGeodatabase()
  {
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }

  /**
   * Only a task handle comes back, and it is wrapped by CoreTask.createCoreTaskFromHandle, as in
   * the other task-returning methods here.
   */
  public CoreTask applyEdits()
  {
    return CoreTask.createCoreTaskFromHandle(nativeApplyEdits(getHandle()));
  }

  public void clearCache(boolean keep_local_edits)
  {
    nativeClearCache(getHandle(), keep_local_edits);
  }

  public CoreTask loadOrRefreshFeatures(CoreVector features)
  {
    return CoreTask.createCoreTaskFromHandle(nativeLoadOrRefreshFeatures(getHandle(), (features != null ? features.getHandle() : 0L)));
  }

  /**
   * parameters and out_fields are each sent as 0L when null, while clear_cache passes through
   * unchanged.
   */
  public CoreTask populateFromService(CoreQueryParameters parameters, boolean clear_cache, CoreVector out_fields)
  {
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (parameters != null ? parameters.getHandle() : 0L), clear_cache, (out_fields != null ? out_fields.getHandle() : 0L)));
  }

  /**
   * parameters may be null and is then sent as 0L, but query_feature_fields is dereferenced and
   * must not be null.
   */
  public CoreTask queryFeaturesWithFieldOptions(CoreQueryParameters parameters, CoreQueryFeatureFields query_feature_fields)
  {
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeaturesWithFieldOptions(getHandle(), (parameters != null ? parameters.getHandle() : 0L), query_feature_fields.getValue()));
  }

  /**
   * feature and parameters fall back to 0L when null, while query_feature_fields must be non-null.
   */
  public CoreTask queryRelatedFeaturesWithFieldOptions(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters, CoreQueryFeatureFields query_feature_fields)
  {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithFieldOptions(getHandle(), (feature != null ? feature.getHandle() : 0L), (parameters != null ? parameters.getHandle() : 0L), query_feature_fields.getValue()));
  }

  /**
   * This class declares no matching getter, so the username is only written.
   */
  public void setUsername(String username)
  {
    nativeSetUsername(getHandle(), username);
  }

  public CoreTask undoLocalEdits()
  {
    return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEdits(getHandle()));
  }







  // native declarations

  private static native long nativeApplyEdits(long handle);
  /**
   * Each native function is static and takes the table handle explicitly. The create functions
   * return a new handle, and the byte[] getters return text that the Java side decodes as UTF-8.
   */
  private static native void nativeClearCache(long handle, boolean keep_local_edits);
  private static native long nativeCreateFromTable(long table_handle, long relationship_info_handle);
  private static native long nativeCreateFromURI(String URI);
  private static native long nativeCreateWithFeatureLayerItem(long item_handle);
  private static native long nativeCreateWithItem(long item_handle, long layer_id);
  private static native byte[] nativeGetAPIKey(long handle);
  private static native double nativeGetBufferFactor(long handle);
  private static native byte[] nativeGetDefinitionExpression(long handle);
  private static native int nativeGetFeatureRequestMode(long handle);
  private static native byte[] nativeGetGeodatabaseVersion(long handle);
  private static native long nativeGetItem(long handle);
  private static native long nativeGetServiceGeodatabase(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native long nativeLoadOrRefreshFeatures(long handle, long features_handle);
  private static native long nativePopulateFromService(long handle, long parameters_handle, boolean clear_cache, long out_fields_handle);
  private static native long nativeQueryFeaturesWithFieldOptions(long handle, long parameters_handle, int query_feature_fields);
  private static native long nativeQueryRelatedFeaturesWithFieldOptions(long handle, long feature_handle, long parameters_handle, int query_feature_fields);
  private static native void nativeSetAPIKey(long handle, String API_key);
  private static native void nativeSetBufferFactor(long handle, double buffer_factor);
  private static native void nativeSetDefinitionExpression(long handle, String definition_expression);
  private static native void nativeSetFeatureRequestMode(long handle, int feature_request_mode);
  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabase_version);
  private static native void nativeSetUsername(long handle, String username);
  private static native long nativeUndoLocalEdits(long handle);
}
