/*
 * Wraps a native popup built from a geo element and a popup definition, passing its handle to
 * static native methods for every query. Object results come back as native handles, which each
 * result type's factory wraps. Text results such as the title, formatted values and substituted
 * templates come back as UTF-8 bytes, which are decoded here, and a null array gives null.
 * evaluateExpressionsAsync returns its work as a CoreTask. An atomic flag lets dispose or the
 * finalizer destroy the native popup once and then zero the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopup {
  /**
   * Zero when no native popup is held; set through setHandle.
   */
  protected long mHandle;
  /**
   * Ensures nativeDestroy runs for only one of dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Initializes the runtime when the class loads, before any native call here.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Gives null for handle 0; otherwise the new wrapper owns the handle and destroys it on dispose.
   */
  public static CorePopup createCorePopupFromHandle(long handle) {
    CorePopup result = null;
    if (handle != 0) { // protect against creating managed objects with null unmanaged pointers
      result = new CorePopup();
      // Drop the default handle to prevent a memory leak
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CorePopup() {
  }

  public CorePopup(CoreElement geo_element, CorePopupDefinition popup_definition) {
    // Each null argument is sent as handle 0, independently of the other.
    setHandle(nativeCreateWithGeoElement((geo_element != null ? geo_element.getHandle() : 0), (popup_definition != null ? popup_definition.getHandle() : 0)));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getEvaluatedElements() {
    return CoreArray.createFromHandle(nativeGetEvaluatedElements(getHandle()));
  }

  public CoreElement getGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetGeoElement(getHandle()));
  }

  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  public CoreArrayObservable getRequestables() {
    // The native handle is wrapped as a CoreArrayObservable, not the plain CoreArray used for
    // evaluated elements.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetRequestables(getHandle()));
  }

  public CoreSymbol getSymbol() {
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public String getTitle() {
    String retVal = null;
    // A null byte array leaves the title null; other bytes are decoded as UTF-8.
    byte[] byteArray = nativeGetTitle(getHandle());
    if (null != byteArray) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform supports UTF-8, so this only satisfies the checked exception; the
        // same wrapping is used for the other decoded strings below.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreTask evaluateExpressionsAsync() {
    // The native call's handle is wrapped by CoreTask's factory.
    return CoreTask.createCoreTaskFromHandle(nativeEvaluateExpressionsAsync(getHandle()));
  }

  public static CorePopup fromGeoElement(CoreElement geo_element) {
    // Static factory: a null element is sent as 0, and a zero native result becomes null through
    // createCorePopupFromHandle.
    return createCorePopupFromHandle(nativeFromGeoElement((geo_element != null ? geo_element.getHandle() : 0)));
  }

  public CoreElement getFieldValue(CorePopupField popup_field) {
    // A null field is sent as handle 0.
    return CoreElement.createCoreElementFromHandle(nativeGetFieldValue(getHandle(), (popup_field != null ? popup_field.getHandle() : 0)));
  }

  public CoreElement getFieldValueFromStringAndPopupElement(String field_name, CorePopupElement popup_element) {
    // The field is named by a Java String here, and a null popup element is sent as handle 0.
    return CoreElement.createCoreElementFromHandle(nativeGetFieldValueFromStringAndPopupElement(getHandle(), field_name, (popup_element != null ? popup_element.getHandle() : 0)));
  }

  public String getFormattedValue(CorePopupField popup_field) {
    String retVal = null;
    // A null field is sent as handle 0; the result is decoded as UTF-8, and a null array gives
    // null.
    byte[] byteArray = nativeGetFormattedValue(getHandle(), (popup_field != null ? popup_field.getHandle() : 0));
    if (null != byteArray) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String substitute(String templated_string) {
    String retVal = null;
    // The template goes in as a Java String, and the substituted text comes back as UTF-8 bytes,
    // with null bytes giving null.
    byte[] byteArray = nativeSubstitute(getHandle(), templated_string);
    if (null != byteArray) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public static CoreDateTimeFormat toDateTimeFormat(CorePopupDateFormat popup_date_format) {
    // A null format throws NullPointerException; otherwise its int value is mapped by native code
    // and then by CoreDateTimeFormat.fromValue.
    return CoreDateTimeFormat.fromValue(nativeToDateTimeFormat(popup_date_format.getValue()));
  }

  @Override
  protected void finalize()
      throws Throwable {
    try {
      // Frees the native popup if dispose was never called; otherwise it does nothing.
      disposeInner();
    } catch (Exception e) {
      // Printed rather than rethrown, so super.finalize still runs in the finally block.
      System.err.println("Error - exception thrown in finalizer of CorePopup.\n" + e.getMessage());
      e.printStackTrace();
    } finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  protected static native void nativeDestroy(long handle);

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller gets true, so a repeat dispose or a later finalizer skips the destroy.
    final boolean shouldDisposeBaseClass = mDisposed.compareAndSet(false, true);
    if (shouldDisposeBaseClass) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
            // After this, accessors pass 0 instead of the destroyed handle.
            setHandle(0);
    }
  }

  private static native long nativeCreateWithGeoElement(long geo_element_handle, long popup_definition_handle);

  private static native long nativeEvaluateExpressionsAsync(long handle);

  private static native long nativeFromGeoElement(long geo_element_handle);

  private static native long nativeGetEvaluatedElements(long handle);

  private static native long nativeGetFieldValue(long handle, long popup_field_handle);

  private static native long nativeGetFieldValueFromStringAndPopupElement(long handle, String field_name, long popup_element_handle);

  private static native byte[] nativeGetFormattedValue(long handle, long popup_field_handle);

  private static native long nativeGetGeoElement(long handle);

  private static native long nativeGetPopupDefinition(long handle);

  private static native long nativeGetRequestables(long handle);

  private static native long nativeGetSymbol(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native byte[] nativeSubstitute(long handle, String templated_string);

  private static native int nativeToDateTimeFormat(int popup_date_format);
}
