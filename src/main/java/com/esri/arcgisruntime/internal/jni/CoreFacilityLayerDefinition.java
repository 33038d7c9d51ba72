/*
 * Holds a native facility layer definition behind a handle, naming a layer id and the fields for
 * facility id, name and site id. It is built either from those four strings or from JSON text.
 * Every getter forwards mHandle to a native method, decoding returned byte arrays as UTF-8 and
 * wrapping returned handles in CoreDictionary. toJSON and the unknown and unsupported JSON
 * dictionaries fulfil the CoreJSONSerializable interface. Disposal hands the handle to
 * nativeDestroy once and then sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Facility layer definitions define the layer and fields that describe the facilities of a layer.
 */
public class CoreFacilityLayerDefinition implements CoreJSONSerializable
{
  /**
   * Handle 0 gives null. Otherwise the handle is attached to a fresh instance made by the
   * protected constructor.
   */
  public static CoreFacilityLayerDefinition createCoreFacilityLayerDefinitionFromHandle(long handle) {
    CoreFacilityLayerDefinition result = null;

    if (handle != 0) {
      result = new CoreFacilityLayerDefinition();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  protected CoreFacilityLayerDefinition() {
  }

  /**
   * Parameterized constructor using a layer id, facility id field, name field, and site id field.
   */
  public CoreFacilityLayerDefinition(String layer_id, String facility_id_field, String name_field, String site_id_field) {
    // The four strings go to native code as given, including any nulls.
    setHandle(nativeCreateWithProperties(layer_id, facility_id_field, name_field, site_id_field));
  }

  static {
    // Runs when the class is first initialized, ahead of any native call made through it.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Ensures at most one nativeDestroy call across dispose and finalization.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public long getHandle() {
    return mHandle;
  }

  public String getFacilityIdField() {
    String retVal = null;

    // All string getters here follow one pattern: null bytes give null, and anything else is
    // decoded as UTF-8 text.
    byte[] byteArray = nativeGetFacilityIdField(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch(UnsupportedEncodingException e) {
        // The checked UnsupportedEncodingException becomes an unchecked ArcGISRuntimeException
        // carrying COMMONUSERDEFINEDFAILURE, with the original as cause.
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

  public String getLayerId() {
    String retVal = null;

    byte[] byteArray = nativeGetLayerId(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch(UnsupportedEncodingException e) {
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

  public String getNameField() {
    String retVal = null;

    byte[] byteArray = nativeGetNameField(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch(UnsupportedEncodingException e) {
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

  public String getSiteIdField() {
    String retVal = null;

    byte[] byteArray = nativeGetSiteIdField(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch(UnsupportedEncodingException e) {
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

  @Override
  public CoreDictionary getUnknownJSON() {
    // Wraps the native dictionary handle through CoreDictionary's factory, creating a new wrapper
    // on each call.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreFacilityLayerDefinition fromJSON(String JSON) {
    // If nativeFromJSON returns 0, the factory returns null instead of a wrapper.
    return createCoreFacilityLayerDefinitionFromHandle(nativeFromJSON(JSON));
  }

  @Override
  public String toJSON() {
    String retVal = null;

    // Serialized text comes back as UTF-8 bytes, and a null array makes the result null.
    byte[] byteArray = nativeToJSON(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch(UnsupportedEncodingException e) {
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

  @Override
  protected void finalize() throws Throwable {
    // Log and discard exceptions thrown from disposeInner()
    try {
      // Exceptions are logged to standard error and dropped, and super.finalize runs regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreFacilityLayerDefinition.\n" +
          e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller flips the flag, so repeated dispose calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle makes later accessors pass 0 to native code.
      setHandle(0);
    }
  }

  private static native long nativeCreateWithProperties(String layerId, String facilityIdField, String nameField,
      String siteIdField);

  protected static native void nativeDestroy(long handle);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeGetFacilityIdField(long handle);

  private static native byte[] nativeGetLayerId(long handle);

  private static native byte[] nativeGetNameField(long handle);

  private static native byte[] nativeGetSiteIdField(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);

}
