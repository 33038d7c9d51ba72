package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native item handle. The wrapper owns the handle once it is set and
 * releases it exactly once, on dispose or on finalization. A handle of zero means no native
 * object, either because none was set yet or because it was already released.
 */
public class CoreItem implements CoreInstanceId {

  static {
    // Runs before any native method of this class can be called, so the runtime environment is
    // initialized first.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * For internal use only.
   */
  public static CoreItem createFromHandle(long handle) {
    // Picks the wrapper subclass from the native object type, so callers get a CoreLocalItem or
    // CorePortalItem rather than a plain CoreItem. A zero handle returns null.
    CoreItem result = null;
    if (handle != 0) {
      // fromValue throws UnsupportedOperationException for a type code that is not in
      // CoreItemType, before the switch is reached.
      CoreItemType type = CoreItemType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case LOCALITEM:
          result = CoreLocalItem.createCoreLocalItemFromHandle(handle);
          break;
        case PORTALITEM:
          result = CorePortalItem.createCorePortalItemFromHandle(handle);
          break;
        default:
          // UNKNOWN reaches this branch, so a handle whose type is neither local nor portal is
          // rejected rather than wrapped.
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  /**
   * For internal use only.
   */
  public static CoreItem createCoreItemFromHandle(long handle) {
    CoreItem result = null;
    if (handle != 0) {
      result = new CoreItem();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      // From here the wrapper owns the handle and destroys it in disposeInner.
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Constructs a CoreItem subclass object with a native handle of zero.
   */
  protected CoreItem() {
  }

  /**
   * For internal use only.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * The information about who can access this item.
   */
  public String getAccessInformation() {
    // A null array from the native call gives a null result, not an empty string.
    String retVal = null;
    byte[] byteArray = nativeGetAccessInformation(getHandle());
    if (byteArray != null) {
      try {
        // UTF-8 must be supported by every Java platform, so the catch below is not expected to
        // run.
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * The information about who can access this item.
   *
   * @param access_information the access_information to set
   */
  public void setAccessInformation(String access_information) {
    // The same pattern holds for every string setter: the Java string is passed as is, and there
    // is no null check on this side.
    nativeSetAccessInformation(getHandle(), access_information);
  }

  /**
   * The date and time the item was created.
   */
  public CoreDateTime getCreated() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCreated(getHandle()));
  }

  /**
   * The item's description.
   */
  public String getDescription() {
    String retVal = null;
    byte[] byteArray = nativeGetDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * The item's description.
   *
   * @param description the description to set
   */
  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  /**
   * The portal extent of this item.
   */
  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  /**
   * The portal extent of this item.
   *
   * @param extent the extent to set
   */
  public void setExtent(CoreEnvelope extent) {
    // A null extent is sent to native code as handle 0. The same pattern holds for tags, type
    // keywords and the thumbnail image.
    nativeSetExtent(getHandle(), extent != null ? extent.getHandle() : 0);
  }

  @Override
  public Long getInstanceId() {
    // Fetched lazily and then cached. Two threads that race here may each call the native getter,
    // and the last write wins.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  /**
   * Volatile so that a value cached by one thread is visible to the others.
   */
  private volatile Long mInstanceId;

  /**
   * The unique identifier for the item.
   */
  public String getItemId() {
    String retVal = null;
    byte[] byteArray = nativeGetItemId(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * The unique identifier for the item.
   *
   * @param item_id the item_id to set
   */
  public void setItemId(String item_id) {
    nativeSetItemId(getHandle(), item_id);
  }

  /**
   * The date and time the item was last modified.
   */
  public CoreDateTime getModified() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModified(getHandle()));
  }

  /**
   * The item name.
   */
  public String getName() {
    String retVal = null;
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * The item name.
   *
   * @param name the name to set
   */
  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  /**
   * The object type of the item.
   */
  public CoreItemType getObjectType() {
    // Throws UnsupportedOperationException if the native code returns a value that is not in
    // CoreItemType.
    return CoreItemType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * A snippet that briefly describes the item.
   */
  public String getSnippet() {
    String retVal = null;
    byte[] byteArray = nativeGetSnippet(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * A snippet that briefly describes the item.
   *
   * @param snippet the snippet to set
   */
  public void setSnippet(String snippet) {
    nativeSetSnippet(getHandle(), snippet);
  }

  /**
   * The name of the spatial reference associated with the item.
   */
  public String getSpatialReferenceName() {
    String retVal = null;
    byte[] byteArray = nativeGetSpatialReferenceName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * Words that indicate what the item is about.
   */
  public CoreVector getTags() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  /**
   * Words that indicate what the item is about.
   *
   * @param tags the tags to set
   */
  public void setTags(CoreVector tags) {
    nativeSetTags(getHandle(), tags != null ? tags.getHandle() : 0);
  }

  /**
   * The terms of use for the item.
   */
  public String getTermsOfUse() {
    String retVal = null;
    byte[] byteArray = nativeGetTermsOfUse(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * The terms of use for the item.
   *
   * @param terms_of_use the terms_of_use to set
   */
  public void setTermsOfUse(String terms_of_use) {
    nativeSetTermsOfUse(getHandle(), terms_of_use);
  }

  /**
   * The thumbnail image associated with the item, if any.
   */
  public CoreLoadableImage getThumbnail() {
    return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  /**
   * A title for the item.
   */
  public String getTitle() {
    String retVal = null;
    byte[] byteArray = nativeGetTitle(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * A title for the item.
   *
   * @param title the title to set
   */
  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  /**
   * Type keywords describing the item.
   */
  public CoreVector getTypeKeywords() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTypeKeywords(getHandle()));
  }

  /**
   * Type keywords describing the item.
   *
   * @param type_keywords the type_keywords to set
   */
  public void setTypeKeywords(CoreVector type_keywords) {
    nativeSetTypeKeywords(getHandle(), type_keywords != null ? type_keywords.getHandle() : 0);
  }

  /**
   * Fetches the data of this item and returns a CoreTask for the operation.
   */
  public CoreTask fetchData() {
    // Returns straight away with a task wrapper; the data arrives through that task.
    return CoreTask.createCoreTaskFromHandle(nativeFetchData(getHandle()));
  }

  /**
   * Sets a CoreImage object as a thumbnail for this item.
   *
   * @param image the image to set
   */
  public void setThumbnailWithImage(CoreImage image) {
    nativeSetThumbnailWithImage(getHandle(), image != null ? image.getHandle() : 0);
  }

  /**
   * Updates the item properties.
   */
  public CoreTask updateItemPropertiesAsync() {
    // Runs asynchronously; the progress and the result are observed through the returned task.
    return CoreTask.createCoreTaskFromHandle(nativeUpdateItemPropertiesAsync(getHandle()));
  }

  /**
   * Finalize override.  Ensures that the native code representation of this object is deleted.
   *
   * @throws Throwable if an error occurred during finalization
   */
  @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposal are logged and swallowed, so super.finalize always runs and
    // finalization is not aborted.
    try {
      disposeInner();
    } catch (Exception cause) {
      System.err.println("Error - exception thrown in finalizer of CoreItem.\n" + cause.getMessage());
      cause.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected long mHandle;

  /**
   * @param handle the handle to set
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The compareAndSet lets only the first caller destroy the native object, even if dispose and
    // finalize race or dispose is called twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      // Zeroed after destruction, so later calls pass handle 0 rather than a freed handle.
      setHandle(0L);
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native byte[] nativeGetAccessInformation(long handle);

  private static native void nativeSetAccessInformation(long handle, String access_information);

  private static native long nativeGetCreated(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native void nativeSetDescription(long handle, String description);

  private static native long nativeGetExtent(long handle);

  private static native void nativeSetExtent(long handle, long extent);

  private static native long nativeGetInstanceId(long handle);

  private static native byte[] nativeGetItemId(long handle);

  private static native void nativeSetItemId(long handle, String item_id);

  private static native long nativeGetModified(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native void nativeSetName(long handle, String name);

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native byte[] nativeGetSnippet(long handle);

  private static native void nativeSetSnippet(long handle, String snippet);

  private static native byte[] nativeGetSpatialReferenceName(long handle);

  private static native long nativeGetTags(long handle);

  private static native void nativeSetTags(long handle, long tags);

  private static native byte[] nativeGetTermsOfUse(long handle);

  private static native void nativeSetTermsOfUse(long handle, String terms_of_use);

  private static native long nativeGetThumbnail(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native void nativeSetTitle(long handle, String title);

  private static native long nativeGetTypeKeywords(long handle);

  private static native void nativeSetTypeKeywords(long handle, long type_keywords);

  private static native long nativeFetchData(long handle);

  private static native void nativeSetThumbnailWithImage(long handle, long image);

  private static native long nativeUpdateItemPropertiesAsync(long handle);
}
