/*
 * Wraps a native feature-layer-info object reached through the long handle in mHandle. Each getter
 * passes the handle to a static native method and converts the result: byte arrays are decoded as
 * UTF-8 strings, int codes become enum constants through fromValue, and long handles are wrapped
 * by the factory of the matching Core type. Instances come from
 * createCoreArcGISFeatureLayerInfoFromHandle, which stores a handle supplied by native code. The
 * native object is released once, by dispose or by the finalizer; an atomic flag guards the
 * release, and mHandle is 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISFeatureLayerInfo {
  static {
    // Runs once when the class is initialized, so the runtime environment is set up before any
    // native method of this class is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Becomes true on the first disposeInner call; compareAndSet on it lets nativeDestroy run at
   * most once, even when dispose and the finalizer run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Address of the native object; 0 means no object or already disposed. Getters pass this value
   * to native code without checking it for 0.
   */
  protected long mHandle;

  /**
   * Returns null for a 0 handle instead of wrapping an empty pointer. For a non-zero handle the
   * new wrapper becomes responsible for it: dispose or finalization later calls nativeDestroy on
   * that handle.
   */
  public static CoreArcGISFeatureLayerInfo createCoreArcGISFeatureLayerInfoFromHandle(
      long native_handle) {
    CoreArcGISFeatureLayerInfo ret = null;
    if (0 != native_handle) {
      ret = new CoreArcGISFeatureLayerInfo();
      // The protected constructor sets nothing, so mHandle is 0 here and this destroy step is
      // skipped; it would release a handle the new instance already held before setHandle replaces
      // it.
      if (0 != ret.mHandle) {
        CoreArcGISFeatureLayerInfo.nativeDestroy(ret.mHandle);
      }
      ret.setHandle(native_handle);
    }
    return ret;
  }

  /**
   * Creates no native object and leaves mHandle at 0; the factory or a subclass must set the
   * handle before any getter is used.
   */
  protected CoreArcGISFeatureLayerInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * String getters share one pattern: native code returns UTF-8 bytes, a null array yields null,
   * and an empty array yields an empty string.
   */
  public String getCIMVersion() {
    String retVal = null;
    byte[] byteArray = nativeGetCIMVersion(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so standard runtimes do not reach this branch;
        // if it is reached, the exception is wrapped with the common user-defined failure code and
        // kept as the cause.
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getURL() {
    String retVal = null;
    // Uses the same decoding as getCIMVersion; a null byte array from native code gives a null
    // URL.
    byte[] byteArray = nativeGetURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public boolean getAllowGeometryUpdates() {
    // Boolean, double and long getters return the native value directly, with no conversion or
    // caching, so each call goes back to native code.
    return nativeGetAllowGeometryUpdates(getHandle());
  }

  public String getAttribution() {
    String retVal = null;
    byte[] byteArray = nativeGetAttribution(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreFeatureServiceCapabilities getCapabilities() {
    // The native call returns a handle, and the capabilities factory wraps it; this class does not
    // keep the returned wrapper, so each call asks native code again.
    return CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
  }

  public boolean getDataVersioned() {
    return nativeGetDataVersioned(getHandle());
  }

  public CoreElement getDefaultSubtypeCode() {
    // The default subtype code comes back as a handle to a native element, not as a Java number,
    // and CoreElement's factory wraps it.
    return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
  }

  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }

  public String getDescription() {
    String retVal = null;
    byte[] byteArray = nativeGetDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getDisplayFieldName() {
    String retVal = null;
    byte[] byteArray = nativeGetDisplayFieldName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreDrawingInfo getDrawingInfo() {
    return CoreDrawingInfo.createCoreDrawingInfoFromHandle(nativeGetDrawingInfo(getHandle()));
  }

  public CoreEditFieldsInfo getEditFieldsInfo() {
    return CoreEditFieldsInfo.createCoreEditFieldsInfoFromHandle(nativeGetEditFieldsInfo(getHandle()));
  }

  /**
   * Effective scales are read separately from getMinScale and getMaxScale; how they are derived is
   * decided entirely in native code.
   */
  public double getEffectiveMaxScale() {
    return nativeGetEffectiveMaxScale(getHandle());
  }

  public double getEffectiveMinScale() {
    return nativeGetEffectiveMinScale(getHandle());
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  /**
   * Collection-valued properties (subtypes, templates, types, fields, relationship infos) all come
   * back as one native array handle wrapped by CoreArray.createFromHandle.
   */
  public CoreArray getFeatureSubtypes() {
    return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
  }

  public CoreArray getFeatureTemplates() {
    return CoreArray.createFromHandle(nativeGetFeatureTemplates(getHandle()));
  }

  public CoreArray getFeatureTypes() {
    return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    // Converts the native int code to an enum constant; an unknown code is handled by
    // CoreGeometryType.fromValue.
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public String getGlobalIdFieldName() {
    String retVal = null;
    byte[] byteArray = nativeGetGlobalIdFieldName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(getHandle());
  }

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }

  /**
   * The count arrives from native code as a Java long.
   */
  public long getMaxRecordCount() {
    return nativeGetMaxRecordCount(getHandle());
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public String getObjectIdFieldName() {
    String retVal = null;
    byte[] byteArray = nativeGetObjectIdFieldName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
    return CoreOwnershipBasedAccessControlInfo.createCoreOwnershipBasedAccessControlInfoFromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
  }

  public CoreArray getRelationshipInfos() {
    return CoreArray.createFromHandle(nativeGetRelationshipInfos(getHandle()));
  }

  /**
   * The service layer id is a Java long taken straight from native code.
   */
  public long getServiceLayerId() {
    return nativeGetServiceLayerId(getHandle());
  }

  public String getServiceLayerName() {
    String retVal = null;
    byte[] byteArray = nativeGetServiceLayerName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreServiceType getServiceSourceType() {
    return CoreServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
  }

  public CoreArcGISFeatureLayerInfoServiceType getServiceType() {
    // Goes through CoreArcGISFeatureLayerInfoServiceType.fromValue, which throws
    // UnsupportedOperationException for a code with no constant, so an unexpected native code
    // shows up here as an exception rather than null.
    return CoreArcGISFeatureLayerInfoServiceType.fromValue(nativeGetServiceType(getHandle()));
  }

  public String getSubtypeField() {
    String retVal = null;
    byte[] byteArray = nativeGetSubtypeField(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public boolean getSupportsAdvancedQueries() {
    return nativeGetSupportsAdvancedQueries(getHandle());
  }

  public boolean getSupportsOBACForAnonymousUsers() {
    return nativeGetSupportsOBACForAnonymousUsers(getHandle());
  }

  public boolean getSupportsPagination() {
    return nativeGetSupportsPagination(getHandle());
  }

  public boolean getSupportsQueryExtent() {
    return nativeGetSupportsQueryExtent(getHandle());
  }

  public boolean getSupportsRollbackOnFailureParameter() {
    return nativeGetSupportsRollbackOnFailureParameter(getHandle());
  }

  public boolean getSupportsStatistics() {
    return nativeGetSupportsStatistics(getHandle());
  }

  public CoreLayerTimeInfo getTimeInfo() {
    return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
  }

  public String getTypeIdFieldName() {
    String retVal = null;
    byte[] byteArray = nativeGetTypeIdFieldName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getVersion() {
    String retVal = null;
    byte[] byteArray = nativeGetVersion(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Z default value and its enabled flag are separate native reads; this class does not tie one to
   * the other.
   */
  public double getZDefault() {
    return nativeGetZDefault(getHandle());
  }

  public boolean getZDefaultsEnabled() {
    return nativeGetZDefaultsEnabled(getHandle());
  }

  public CoreFeatureType getFeatureType(String name) {
    // The name goes to native code as a Java String, not as encoded bytes; the result handle is
    // wrapped by CoreFeatureType's factory, and what a name with no match returns is decided there
    // and in native code.
    return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetFeatureType(getHandle(), name));
  }

  public CoreField getField(String field_name) {
    // Looks up one field by name in the same way getFeatureType looks up a feature type.
    return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), field_name));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err
          .println("Error - exception thrown in finalizer of CoreArcGISFeatureLayerInfo.\n"
              + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Only stores the value; it does not destroy a handle that was set before.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Safe to call more than once: only the first call releases the native object, and afterwards
   * getHandle returns 0.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Atomically moves the flag from false to true, so only the first caller enters this block.
    if (mDisposed.compareAndSet(false, true)) {
      // A handle of 0 is never passed to nativeDestroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared even when the handle was already 0, so the disposed state shows in getHandle.
      setHandle(0);
    }
  }

  /**
   * Protected and static so the factory and disposeInner can release a handle without going
   * through an instance getter.
   */
  protected static native void nativeDestroy(long handle);

  /**
   * Native accessors each take the handle; strings return as byte arrays, enums as int codes, and
   * nested objects as long handles that the public getters wrap.
   */
  private static native boolean nativeGetAllowGeometryUpdates(long handle);

  private static native byte[] nativeGetAttribution(long handle);

  private static native byte[] nativeGetCIMVersion(long handle);

  private static native long nativeGetCapabilities(long handle);

  private static native boolean nativeGetDataVersioned(long handle);

  private static native long nativeGetDefaultSubtypeCode(long handle);

  private static native boolean nativeGetDefaultVisibility(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native byte[] nativeGetDisplayFieldName(long handle);

  private static native long nativeGetDrawingInfo(long handle);

  private static native long nativeGetEditFieldsInfo(long handle);

  private static native double nativeGetEffectiveMaxScale(long handle);

  private static native double nativeGetEffectiveMinScale(long handle);

  private static native long nativeGetExtent(long handle);

  private static native long nativeGetFeatureSubtypes(long handle);

  private static native long nativeGetFeatureTemplates(long handle);

  /**
   * One of two native lookups that also take a Java String key besides the handle.
   */
  private static native long nativeGetFeatureType(long handle, String name);

  private static native long nativeGetFeatureTypes(long handle);

  private static native long nativeGetField(long handle, String field_name);

  private static native long nativeGetFields(long handle);

  private static native int nativeGetGeometryType(long handle);

  private static native byte[] nativeGetGlobalIdFieldName(long handle);

  private static native boolean nativeGetHasAttachments(long handle);

  private static native boolean nativeGetHasM(long handle);

  private static native boolean nativeGetHasZ(long handle);

  private static native long nativeGetMaxRecordCount(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native byte[] nativeGetObjectIdFieldName(long handle);

  private static native long nativeGetOwnershipBasedAccessControl(long handle);

  private static native long nativeGetRelationshipInfos(long handle);

  private static native long nativeGetServiceLayerId(long handle);

  private static native byte[] nativeGetServiceLayerName(long handle);

  private static native int nativeGetServiceSourceType(long handle);

  private static native int nativeGetServiceType(long handle);

  private static native byte[] nativeGetSubtypeField(long handle);

  private static native boolean nativeGetSupportsAdvancedQueries(long handle);

  private static native boolean nativeGetSupportsOBACForAnonymousUsers(long handle);

  private static native boolean nativeGetSupportsPagination(long handle);

  private static native boolean nativeGetSupportsQueryExtent(long handle);

  private static native boolean nativeGetSupportsRollbackOnFailureParameter(long handle);

  private static native boolean nativeGetSupportsStatistics(long handle);

  private static native long nativeGetTimeInfo(long handle);

  private static native byte[] nativeGetTypeIdFieldName(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native byte[] nativeGetVersion(long handle);

  private static native double nativeGetZDefault(long handle);

  private static native boolean nativeGetZDefaultsEnabled(long handle);
}
