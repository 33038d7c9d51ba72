/*
 * Wraps a native portal item behind a long handle, forwarding each getter and setter to a static
 * native method that takes that handle. Text values cross the boundary as UTF-8 byte arrays that
 * are decoded here. Native object results cross as handles that the matching wrapper factories
 * turn into Java objects. Loading is driven by load, retryLoad and cancelLoad. Its progress
 * reaches Java through three optional callbacks, each registered natively against this wrapper
 * while the listener is held only weakly. dispose and finalize share a once-only guard that
 * unregisters those callbacks before the superclass cleanup runs.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortalItem extends CoreItem implements CoreJSONSerializable, CoreLoadable {

  /**
   * Wraps an existing native handle, and a zero handle yields null instead of an object, so
   * callers such as fromJSON must check for null. The private constructor still runs the
   * superclass constructor. If that left a nonzero mHandle, it is passed to nativeDestroy before
   * being overwritten, so the returned wrapper holds only the given handle.
   */
  public static CorePortalItem createCorePortalItemFromHandle(long handle) {
    CorePortalItem result = null;
    if (handle != 0) {
      result = new CorePortalItem();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Flipped once by disposeInner. compareAndSet lets callback teardown run at most once, even when
   * dispose and finalize both run or race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Used only by createCorePortalItemFromHandle, which installs the handle itself.
   */
  private CorePortalItem() {

  }

  /**
   * Each public constructor passes 0L to native code when portal is null instead of dereferencing
   * it, then stores the returned native handle through setHandle.
   */
  public CorePortalItem(String JSON, CorePortal portal) {
    super();
    setHandle(nativeCreateWithJSON(JSON, (portal != null) ? portal.getHandle() : 0L));
  }

  public CorePortalItem(CorePortal portal) {
    super();
    setHandle(nativeCreateWithPortal((portal != null) ? portal.getHandle() : 0L));
  }

  public CorePortalItem(CorePortal portal, String item_id) {
    super();
    setHandle(nativeCreateWithPortalAndItemId((portal != null) ? portal.getHandle() : 0L, item_id));
  }

  /**
   * type must not be null: type.getValue() is evaluated before the native call and would throw
   * NullPointerException.
   */
  public CorePortalItem(CorePortal portal, CorePortalItemType type) {
    super();
    setHandle(nativeCreateWithPortalAndType((portal != null) ? portal.getHandle() : 0L, type.getValue()));
  }

  public CorePortalItem(String URL) {
    super();
    setHandle(nativeCreateWithURL(URL));
  }

  /**
   * The native side returns UTF-8 bytes or null, and null passes through as a null String.
   * Decoding by charset name declares UnsupportedEncodingException, but every Java platform must
   * support UTF-8, so the wrapping ArcGISRuntimeException is not expected in practice. The other
   * String getters below follow this same pattern.
   */
  public String getGUID() {
    String retVal = null;
    byte[] byteArray = nativeGetGUID(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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

  public String getURL() {
    String retVal = null;
    byte[] byteArray = nativeGetURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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

  public CorePortalAccess getAccess() {
    // The native int is mapped back to the enum by CorePortalAccess.fromValue. setAccess does the
    // reverse with getValue, so a null access throws before reaching native code.
    return CorePortalAccess.fromValue(nativeGetAccess(getHandle()));
  }
  public void setAccess(CorePortalAccess access) {
    nativeSetAccess(getHandle(), access.getValue());
  }

  public String getAccessAndUseConstraintsHTML() {
    String retVal = null;
    byte[] byteArray = nativeGetAccessAndUseConstraintsHTML(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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
  public void setAccessAndUseConstraintsHTML(String access_and_use_constraints_HTML) {
    nativeSetAccessAndUseConstraintsHTML(getHandle(), access_and_use_constraints_HTML);
  }

  public float getAverageRating() {
    return nativeGetAverageRating(getHandle());
  }
  /**
   * Setters pass the caller's value straight through, with no range check on the Java side, for
   * example a negative rating or count.
   */
  public void setAverageRating(float average_rating) {
    nativeSetAverageRating(getHandle(), average_rating);
  }

  public int getCommentCount() {
    return nativeGetCommentCount(getHandle());
  }
  public void setCommentCount(int comment_count) {
    nativeSetCommentCount(getHandle(), comment_count);
  }

  public boolean getCommentsEnabled() {
    return nativeGetCommentsEnabled(getHandle());
  }

  public String getCulture() {
    String retVal = null;
    byte[] byteArray = nativeGetCulture(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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

  public String getFolderId() {
    String retVal = null;
    byte[] byteArray = nativeGetFolderId(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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
  public void setFolderId(String folder_id) {
    nativeSetFolderId(getHandle(), folder_id);
  }

  /**
   * The raw handle from native code is wrapped through CoreError.createCoreErrorFromHandle, as
   * getPortal and the two dictionary getters do with their own factories. No wrapper is cached in
   * this class.
   */
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public String getOwner() {
    String retVal = null;
    byte[] byteArray = nativeGetOwner(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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
  public void setOwner(String owner) {
    nativeSetOwner(getHandle(), owner);
  }

  public CorePortal getPortal() {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }

  public int getRatingCount() {
    return nativeGetRatingCount(getHandle());
  }
  public void setRatingCount(int rating_count) {
    nativeSetRatingCount(getHandle(), rating_count);
  }

  public String getServiceURL() {
    String retVal = null;
    byte[] byteArray = nativeGetServiceURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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

  /**
   * Size is carried as a long, so it is not limited to the int range used by the count getters.
   */
  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CorePortalItemType getType() {
    return CorePortalItemType.fromValue(nativeGetType(getHandle()));
  }
  public void setType(CorePortalItemType type) {
    nativeSetType(getHandle(), type.getValue());
  }

  public String getTypeName() {
    String retVal = null;
    byte[] byteArray = nativeGetTypeName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public int getViewCount() {
    return nativeGetViewCount(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Unlike the JSON constructor, no portal handle is given. A zero handle from native code becomes
   * null through the factory.
   */
  public static CorePortalItem fromJSON(String JSON) {
    return createCorePortalItemFromHandle(nativeFromJSON(JSON));
  }

  /**
   * load, retryLoad and cancelLoad only forward to native code. Outcomes are observed through the
   * registered callbacks or by polling getLoadStatus and getLoadError.
   */
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Converts the raw error handle to a CoreError and hands it to the listener if the weak
   * reference still resolves. If no listener is set or it has been garbage collected, the wrapper
   * is disposed here because nothing else receives it. A null wrapper is skipped.
   */
  protected void onDoneLoading(long load_error) {
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    CoreDoneLoadingCallbackListener listener =
      (mDoneLoadingCallbackListener != null) ?
      mDoneLoadingCallbackListener.get() :
      null;
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else if (load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }

  /**
   * The status is a plain int mapped to the enum, so there is nothing to dispose, and the event is
   * simply dropped when no listener is reachable.
   */
  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener =
      (mLoadStatusChangedCallbackListener != null) ?
      mLoadStatusChangedCallbackListener.get() :
      null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: the listener receives the CoreRequest wrapper. Otherwise
   * the wrapper is disposed here so it is not left unreleased.
   */
  protected void onRequestRequired(long request) {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener =
      (mRequestRequiredCallbackListener != null) ?
      mRequestRequiredCallbackListener.get() :
      null;
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    } else if (request_wrapper != null) {
      request_wrapper.dispose();
    }
  }

  /**
   * Static conversions between the enum and its native string form. They need no item handle.
   */
  public static CorePortalAccess portalAccessFromString(String access) {
    return CorePortalAccess.fromValue(nativePortalAccessFromString(access));
  }

  public static String portalAccessToString(CorePortalAccess access) {
    String retVal = null;
    byte[] byteArray = nativePortalAccessToString(access.getValue());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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

  public static CorePortalItemType portalItemTypeFromString(String type) {
    return CorePortalItemType.fromValue(nativePortalItemTypeFromString(type));
  }

  /**
   * A null type throws NullPointerException at getValue(). A null byte array from native code
   * gives a null String.
   */
  public static String portalItemTypeToString(CorePortalItemType type) {
    String retVal = null;
    byte[] byteArray = nativePortalItemTypeToString(type.getValue());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Zero means no done-loading callback is registered. Otherwise it holds the native registration
   * handle that is later passed back to nativeDestroyPortalItemDoneLoadingCallback.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so registering does not keep the listener alive. Callers must keep their own
   * strong reference, or events stop reaching the listener once it is collected.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Clears any previous registration first, so at most one done-loading callback exists, and
   * passing null only unregisters. The native call receives this wrapper rather than the listener,
   * and uses mHandle directly instead of getHandle().
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    disposeDoneLoadingCallback();
    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  /**
   * Same replace-then-register pattern as setDoneLoadingCallback, with its own handle and weak
   * listener fields.
   */
  public void setLoadStatusChangedCallback(
      CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();
    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener =
        new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  /**
   * Same replace-then-register pattern as setDoneLoadingCallback, with its own handle and weak
   * listener fields.
   */
  public void setRequestRequiredCallback(
      CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener =
        new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Serializes through native code and decodes the UTF-8 result, so a null byte array gives a null
   * String.
   */
  public String toJSON() {
    String retVal = null;
    byte[] byteArray = nativeToJSON(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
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
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePortalItem.\n" +
                         e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  @Override
  public void dispose() {
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    // Only the first caller to change false to true unregisters callbacks. Later dispose or
    // finalize calls skip this step.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  /**
   * The three callback kinds are independent, and each teardown is skipped when its own handle is
   * zero.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // The zero check makes this a no-op when nothing is registered. Resetting the handle and
    // listener after the native destroy lets the setter call this unconditionally and makes
    // repeated calls harmless.
    if (mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyPortalItemDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Same guard and reset as disposeDoneLoadingCallback, for the load-status registration.
   */
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyPortalItemLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  /**
   * Same guard and reset as disposeDoneLoadingCallback, for the request-required registration.
   */
  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyPortalItemRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * Every native method is static and takes the item handle or raw values explicitly. Strings come
   * back as byte arrays decoded by the Java getters, and objects come back as long handles wrapped
   * by the createXFromHandle factories.
   */
  private static native long nativeCreateWithJSON(String JSON, long portal_handle);

  private static native long nativeCreateWithPortal(long portal_handle);

  private static native long nativeCreateWithPortalAndItemId(long portal_handle, String item_id);

  private static native long nativeCreateWithPortalAndType(long portal_handle, int type);

  private static native long nativeCreateWithURL(String URL);

  private static native byte[] nativeGetGUID(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native int nativeGetAccess(long handle);

  private static native void nativeSetAccess(long handle, int access);

  private static native byte[] nativeGetAccessAndUseConstraintsHTML(long handle);

  private static native void nativeSetAccessAndUseConstraintsHTML(long handle, String access_and_use_constraints_HTML);

  private static native float nativeGetAverageRating(long handle);

  private static native void nativeSetAverageRating(long handle, float average_rating);

  private static native int nativeGetCommentCount(long handle);

  private static native void nativeSetCommentCount(long handle, int comment_count);

  private static native boolean nativeGetCommentsEnabled(long handle);

  private static native byte[] nativeGetCulture(long handle);

  private static native byte[] nativeGetFolderId(long handle);

  private static native void nativeSetFolderId(long handle, String folder_id);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native byte[] nativeGetOwner(long handle);

  private static native void nativeSetOwner(long handle, String owner);

  private static native long nativeGetPortal(long handle);

  private static native int nativeGetRatingCount(long handle);

  private static native void nativeSetRatingCount(long handle, int rating_count);

  private static native byte[] nativeGetServiceURL(long handle);

  private static native long nativeGetSize(long handle);

  private static native int nativeGetType(long handle);

  private static native void nativeSetType(long handle, int type);

  private static native byte[] nativeGetTypeName(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native int nativeGetViewCount(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeFromJSON(String JSON);

  private static native void nativeLoad(long handle);

  private static native int nativePortalAccessFromString(String access);

  private static native byte[] nativePortalAccessToString(int access);

  private static native int nativePortalItemTypeFromString(String type);

  private static native byte[] nativePortalItemTypeToString(int type);

  private static native void nativeRetryLoad(long handle);

  /**
   * Returns the registration handle kept in mDoneLoadingCallbackHandle. Destroying it later needs
   * both the item handle and this value.
   */
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyPortalItemDoneLoadingCallback(long handle,
                                                                        long callback_handle);

  /**
   * Returns the registration handle kept in mLoadStatusChangedCallbackHandle, which
   * disposeLoadStatusChangedCallback later passes back.
   */
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyPortalItemLoadStatusChangedCallback(long handle,
                                                                              long callback_handle);

  /**
   * Returns the registration handle kept in mRequestRequiredCallbackHandle, which
   * disposeRequestRequiredCallback later passes back.
   */
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyPortalItemRequestRequiredCallback(long handle,
                                                                             long callback_handle);

  private static native byte[] nativeToJSON(long handle);

}
