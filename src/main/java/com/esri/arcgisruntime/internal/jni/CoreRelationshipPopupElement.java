/*
 * Wraps a native popup element that describes one relationship, using the handle and disposal
 * members it inherits from CorePopupElement. A wrapper is made either by adopting an existing
 * native pointer through the factory or by creating a new native element for a relationship id in
 * the public constructor. Accessors then forward getHandle() to static native methods. Strings
 * come back as UTF-8 bytes that are decoded here, while the setters pass Java Strings directly to
 * native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreRelationshipPopupElement extends CorePopupElement {
  
  /** Create new Java-side object wrapper around native-side object by passing pointer. */
  public static CoreRelationshipPopupElement createCoreRelationshipPopupElementFromHandle(long handle) {
    CoreRelationshipPopupElement result = null;
    
    // A zero handle yields null rather than a wrapper.
    if(handle != 0) {
      result = new CoreRelationshipPopupElement();
      
      // Releases any native object left from the no-argument construction before adopting the
      // passed pointer, so the wrapper owns only that pointer.
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
        
      result.setHandle(handle);
    }
    
    return result;
  }
  
  
  /** Used to create JNI w/o actually allocating native memory. */
  private CoreRelationshipPopupElement() {
  }

  /**
   * Allocates a new native element tied to relationship_id and stores the returned pointer as this
   * wrapper's handle.
   */
  public CoreRelationshipPopupElement(long relationship_id) {
    setHandle(nativeCreateWithRelationshipId(relationship_id));
  }

  public String getDescription() {
    String retVal = null;

    // A null array gives a null description. Any other array is decoded as UTF-8.
    byte[] byteArray = nativeGetDescription(getHandle());

    if(byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
      }
    }

    return retVal;
  }
  
  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }
  
  public int getDisplayCount() {
    return nativeGetDisplayCount(getHandle());
  }
  
  public void setDisplayCount(int display_count) {
    nativeSetDisplayCount(getHandle(), display_count);
  }
  
  /**
   * Each call wraps the native vector handle returned for this element in a CoreVector through its
   * factory.
   */
  public CoreVector getOrderByFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
  }
  
  public long getRelationshipId() {
    return nativeGetRelationshipId(getHandle());
  }
  
  public String getTitle() {
    String retVal = null;

    // Decoded the same way as the description, so a null array gives a null title.
    byte[] byteArray = nativeGetTitle(getHandle());

    if(byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
      }
    }

    return retVal;
  }
  
  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeCreateWithRelationshipId(long relationship_id);
  private static native byte[] nativeGetDescription(long handle);
  private static native int nativeGetDisplayCount(long handle);
  private static native long nativeGetOrderByFields(long handle);
  private static native long nativeGetRelationshipId(long handle);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native void nativeSetDisplayCount(long handle, int display_count);
  private static native void nativeSetTitle(long handle, String title);
}
