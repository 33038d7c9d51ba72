/*
 * Wraps a native class-breaks renderer behind a long handle kept by the parent class, and exposes
 * its properties as Java getters and setters that each pass that handle to a static native method.
 * Object values cross the boundary as handles, with 0 standing for null. Enum values cross as ints
 * through fromValue and getValue. Strings go in as Java strings but come back as UTF-8 byte arrays
 * that are decoded here. Instances come either from the constructors, which create a new native
 * object, or from createCoreClassBreaksRendererFromHandle, which wraps an existing one.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreClassBreaksRenderer extends CoreRenderer {

  /**
   * Returns null for handle 0. Otherwise it builds an instance through the public no-argument
   * constructor, which has already created a fresh native renderer. That temporary object is
   * destroyed with the inherited nativeDestroy before the given handle is stored, so it is not
   * leaked when the wrapper adopts the existing handle.
   */
  public static CoreClassBreaksRenderer createCoreClassBreaksRendererFromHandle(long handle) {
    CoreClassBreaksRenderer result = null;
    if (handle != 0) {
      result = new CoreClassBreaksRenderer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  public CoreClassBreaksRenderer() {
    setHandle(nativeCreate());
  }

  /**
   * A null class_breaks is sent as handle 0, the same convention every object-taking setter below
   * follows.
   */
  public CoreClassBreaksRenderer(String field_name, CoreVector class_breaks) {
    setHandle(nativeCreateWith(field_name, (class_breaks != null) ? class_breaks.getHandle() : 0));
  }

  public CoreSymbol getBackgroundFillSymbol() {
    return CoreSymbol.createFromHandle(nativeGetBackgroundFillSymbol(getHandle()));
  }

  public void setBackgroundFillSymbol(CoreSymbol background_fill_symbol) {
    nativeSetBackgroundFillSymbol(getHandle(), (background_fill_symbol != null) ? background_fill_symbol.getHandle() : 0);
  }

  public CoreVector getClassBreaks() {
    return CoreVector.createCoreVectorFromHandle(nativeGetClassBreaks(getHandle()));
  }

  public void setClassBreaks(CoreVector class_breaks) {
    nativeSetClassBreaks(getHandle(), (class_breaks != null) ? class_breaks.getHandle() : 0);
  }

  /**
   * The classification method has a getter only; this wrapper offers no setter for it.
   */
  public CoreRendererClassificationMethod getClassificationMethod() {
    return CoreRendererClassificationMethod.fromValue(nativeGetClassificationMethod(getHandle()));
  }

  /**
   * A null byte array from native is returned as null, not as an empty string. The catch cannot be
   * reached in practice, because every Java platform must support UTF-8. It still turns the
   * checked exception into an ArcGISRuntimeException carrying the user-defined-failure error code.
   */
  public String getDefaultLabel() {
    String retVal = null;
    byte[] byteArray = nativeGetDefaultLabel(getHandle());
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
   * The label goes to native as a Java string, while the getter receives bytes, so the two
   * directions use different encodings at the boundary.
   */
  public void setDefaultLabel(String default_label) {
    nativeSetDefaultLabel(getHandle(), default_label);
  }

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public void setDefaultSymbol(CoreSymbol default_symbol) {
    nativeSetDefaultSymbol(getHandle(), (default_symbol != null) ? default_symbol.getHandle() : 0);
  }

  /**
   * Decodes the same way as getDefaultLabel: null stays null, and anything else is read as UTF-8.
   */
  public String getFieldName() {
    String retVal = null;
    byte[] byteArray = nativeGetFieldName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setFieldName(String field_name) {
    nativeSetFieldName(getHandle(), field_name);
  }

  public double getMinValue() {
    return nativeGetMinValue(getHandle());
  }

  public void setMinValue(double min_value) {
    nativeSetMinValue(getHandle(), min_value);
  }

  public String getNormalizationField() {
    String retVal = null;
    byte[] byteArray = nativeGetNormalizationField(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setNormalizationField(String normalization_field) {
    nativeSetNormalizationField(getHandle(), normalization_field);
  }

  public double getNormalizationTotal() {
    return nativeGetNormalizationTotal(getHandle());
  }

  public void setNormalizationTotal(double normalization_total) {
    nativeSetNormalizationTotal(getHandle(), normalization_total);
  }

  public CoreRendererNormalizationType getNormalizationType() {
    return CoreRendererNormalizationType.fromValue(nativeGetNormalizationType(getHandle()));
  }

  /**
   * normalization_type must not be null, since getValue() is called on it before the native call,
   * which would throw NullPointerException.
   */
  public void setNormalizationType(CoreRendererNormalizationType normalization_type) {
    nativeSetNormalizationType(getHandle(), normalization_type.getValue());
  }

  /**
   * Native entry points are all static. Every getter and setter takes the renderer handle first,
   * and the two creators return a new handle instead.
   */
  private static native long nativeCreate();

  private static native long nativeCreateWith(String field_name, long class_breaks);

  private static native long nativeGetBackgroundFillSymbol(long handle);

  private static native void nativeSetBackgroundFillSymbol(long handle, long background_fill_symbol);

  private static native long nativeGetClassBreaks(long handle);

  private static native void nativeSetClassBreaks(long handle, long class_breaks);

  private static native int nativeGetClassificationMethod(long handle);

  private static native byte[] nativeGetDefaultLabel(long handle);

  private static native void nativeSetDefaultLabel(long handle, String default_label);

  private static native long nativeGetDefaultSymbol(long handle);

  private static native void nativeSetDefaultSymbol(long handle, long default_symbol);

  private static native byte[] nativeGetFieldName(long handle);

  private static native void nativeSetFieldName(long handle, String field_name);

  private static native double nativeGetMinValue(long handle);

  private static native void nativeSetMinValue(long handle, double min_value);

  private static native byte[] nativeGetNormalizationField(long handle);

  private static native void nativeSetNormalizationField(long handle, String normalization_field);

  private static native double nativeGetNormalizationTotal(long handle);

  private static native void nativeSetNormalizationTotal(long handle, double normalization_total);

  private static native int nativeGetNormalizationType(long handle);

  private static native void nativeSetNormalizationType(long handle, int normalization_type);
}
