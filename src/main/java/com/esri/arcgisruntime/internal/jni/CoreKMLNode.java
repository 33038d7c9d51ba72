/*
 * Wraps a native KML node handle so Java code can read and change the node's properties. Each
 * accessor passes the handle to a matching static native method, then wraps the returned handle in
 * a Java object or decodes the returned UTF-8 bytes into a string. createFromHandle reads the
 * native node type and hands the handle to the matching subclass factory, so callers get a typed
 * node such as a folder or placemark. Icon-update and refresh-status listeners are held weakly,
 * and this object is registered with native code, which later calls onIconUpdate or
 * onRefreshStatusChangedEvent. dispose or the finalizer removes the callback registrations first
 * and then destroys the native handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Common base for every KML node kind. The factories called from createFromHandle return subtypes
 * of this class, and those subtypes share the handle, callback and lifetime logic defined here.
 */
public class CoreKMLNode implements CoreInstanceId {

    static {
        // Init Runtime Environment.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Flips from false to true only once, so when dispose and the finalizer both run, only the
     * first one tears down callbacks and destroys the native handle.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native node. A value of 0 means there is no native object, either because
     * none was assigned or because the wrapper has been disposed.
     */
    protected long mHandle;
    /**
     * Token returned by nativeSetIconUpdateCallback, which is needed to unregister the callback
     * later. A value of 0 means no icon callback is registered.
     */
    private long mIconUpdateCallbackHandle;
    /**
     * Lazily cached native instance id. It is volatile so that a value stored by one thread is
     * visible to other threads.
     */
    private volatile Long mInstanceId;
    /**
     * Token returned by nativeSetRefreshStatusChangedEventCallback, which is needed to unregister
     * the callback. A value of 0 means no registration is active.
     */
    private long mRefreshStatusChangedEventCallbackHandle;
    /**
     * Weak, so this node does not keep the listener alive. Once the listener is garbage-collected,
     * the matching callback does nothing.
     */
    private WeakReference<CoreIconUpdatedCallbackCallbackListener> mIconUpdateCallbackListener;
    private WeakReference<CoreRefreshStatusChangedCallbackCallbackListener> mRefreshStatusChangedEventCallbackListener;

    /**
     * Returns null for handle 0. Otherwise it asks native code for the type code, maps it through
     * CoreKMLNodeType.fromValue and builds the matching subclass. For example, code 3 maps to
     * KMLPLACEMARK and yields a CoreKMLPlacemark, while an unmapped code makes fromValue throw.
     */
    public static CoreKMLNode createFromHandle(long handle) {
        CoreKMLNode result = null;
        if (handle != 0) {
            CoreKMLNodeType type = CoreKMLNodeType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case KMLDOCUMENT:
                    result = CoreKMLDocument.createCoreKMLDocumentFromHandle(handle);
                    break;
                case KMLFOLDER:
                    result = CoreKMLFolder.createCoreKMLFolderFromHandle(handle);
                    break;
                case KMLGROUNDOVERLAY:
                    result = CoreKMLGroundOverlay.createCoreKMLGroundOverlayFromHandle(handle);
                    break;
                case KMLNETWORKLINK:
                    result = CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(handle);
                    break;
                case KMLPHOTOOVERLAY:
                    result = CoreKMLPhotoOverlay.createCoreKMLPhotoOverlayFromHandle(handle);
                    break;
                case KMLPLACEMARK:
                    result = CoreKMLPlacemark.createCoreKMLPlacemarkFromHandle(handle);
                    break;
                case KMLSCREENOVERLAY:
                    result = CoreKMLScreenOverlay.createCoreKMLScreenOverlayFromHandle(handle);
                    break;
                case KMLTOUR:
                    result = CoreKMLTour.createCoreKMLTourFromHandle(handle);
                    break;
                default:
                    // The eight concrete kinds have cases above, so only UNKNOWN (code -1) reaches
                    // this branch.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return result;
    }

    /**
     * Unlike createFromHandle, this does not look up the native type and always produces a plain
     * CoreKMLNode. It returns null when the handle is 0.
     */
    public static CoreKMLNode createCoreKMLNodeFromHandle(long handle) {
        CoreKMLNode result = null;
        if (handle != 0) {
            result = new CoreKMLNode();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // From here on, this wrapper's dispose or finalizer destroys the adopted handle.
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreKMLNode() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreImage getUXIcon() {
        return CoreImage.createCoreImageFromHandle(nativeGetUXIcon(getHandle()));
    }

    public CoreColor getUXIconColor() {
        return CoreColor.createFromHandle(nativeGetUXIconColor(getHandle()));
    }

    public int getUXIconId() {
        return nativeGetUXIconId(getHandle());
    }

    /**
     * Native code returns the address as UTF-8 bytes. A null array gives a null string, and a
     * decoding failure is rethrown as ArcGISRuntimeException with COMMONUSERDEFINEDFAILURE.
     */
    public String getAddress() {
        String retVal = null;
        {
            byte[] byteArray;
            byteArray = nativeGetAddress(getHandle());
            if (byteArray != null) {
                try {
                    retVal = new String(byteArray, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Java platforms are required to support UTF-8, so this branch exists only
                    // because the String constructor declares the checked exception.
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                }
            }
        }
        return retVal;
    }

    /**
     * The setter passes the Java String directly to native code, whereas the getter receives raw
     * bytes and decodes them.
     */
    public void setAddress(String address) {
        nativeSetAddress(getHandle(), address);
    }

    public CoreColor getBalloonBackgroundColor() {
        return CoreColor.createFromHandle(nativeGetBalloonBackgroundColor(getHandle()));
    }

    /**
     * Uses the same UTF-8 decoding as getAddress, and null bytes give null.
     */
    public String getBalloonContent() {
        String retVal = null;
        {
            byte[] byteArray;
            byteArray = nativeGetBalloonContent(getHandle());
            if (byteArray != null) {
                try {
                    retVal = new String(byteArray, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                }
            }
        }
        return retVal;
    }

    public String getDescription() {
        String retVal = null;
        {
            byte[] byteArray;
            byteArray = nativeGetDescription(getHandle());
            if (byteArray != null) {
                try {
                    retVal = new String(byteArray, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                }
            }
        }
        return retVal;
    }

    public void setDescription(String description) {
        nativeSetDescription(getHandle(), description);
    }

    /**
     * The wrapper factory returns null when native code reports handle 0.
     */
    public CoreKMLNonSchemaData getExtendedNonSchemaData() {
        return CoreKMLNonSchemaData.createCoreKMLNonSchemaDataFromHandle(nativeGetExtendedNonSchemaData(getHandle()));
    }

    public void setExtendedNonSchemaData(CoreKMLNonSchemaData extended_non_schema_data) {
        // A null argument is sent as handle 0. The other object-valued setters below follow the
        // same rule.
        nativeSetExtendedNonSchemaData(getHandle(), (extended_non_schema_data != null) ? extended_non_schema_data.getHandle() : 0);
    }

    public CoreVector getExtendedSchemaData() {
        return CoreVector.createCoreVectorFromHandle(nativeGetExtendedSchemaData(getHandle()));
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CoreKMLStyle getHighlightStyle() {
        return CoreKMLStyle.createCoreKMLStyleFromHandle(nativeGetHighlightStyle(getHandle()));
    }

    public void setHighlightStyle(CoreKMLStyle highlight_style) {
        nativeSetHighlightStyle(getHandle(), (highlight_style != null) ? highlight_style.getHandle() : 0);
    }

    /**
     * Decodes UTF-8 bytes the same way getAddress does.
     */
    public String getId() {
        String retVal = null;
        {
            byte[] byteArray;
            byteArray = nativeGetId(getHandle());
            if (byteArray != null) {
                try {
                    retVal = new String(byteArray, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                }
            }
        }
        return retVal;
    }

    public void setId(String id) {
        nativeSetId(getHandle(), id);
    }

    /**
     * Only the first call asks native code for the id. Later calls return the cached Long, so a
     * native value that changes afterwards is not seen here.
     */
    public Long getInstanceId() {
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public boolean getIsHighlighted() {
        return nativeGetIsHighlighted(getHandle());
    }

    public void setIsHighlighted(boolean is_highlighted) {
        nativeSetIsHighlighted(getHandle(), is_highlighted);
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean is_visible) {
        nativeSetIsVisible(getHandle(), is_visible);
    }

    /**
     * Decodes the name from UTF-8 bytes, and null bytes give null.
     */
    public String getName() {
        String retVal = null;
        {
            byte[] byteArray;
            byteArray = nativeGetName(getHandle());
            if (byteArray != null) {
                try {
                    retVal = new String(byteArray, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                }
            }
        }
        return retVal;
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    /**
     * Goes through fromValue, so a type code with no matching constant throws
     * UnsupportedOperationException.
     */
    public CoreKMLNodeType getObjectType() {
        return CoreKMLNodeType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Uses createFromHandle, so the parent comes back as its concrete subtype, or as null when
     * native code returns handle 0.
     */
    public CoreKMLNode getParentNode() {
        return CoreKMLNode.createFromHandle(nativeGetParentNode(getHandle()));
    }

    public CoreError getRefreshError() {
        return CoreError.createCoreErrorFromHandle(nativeGetRefreshError(getHandle()));
    }

    public CoreKMLRefreshStatus getRefreshStatus() {
        return CoreKMLRefreshStatus.fromValue(nativeGetRefreshStatus(getHandle()));
    }

    /**
     * Decodes the snippet from UTF-8 bytes, and null bytes give null.
     */
    public String getSnippet() {
        String retVal = null;
        {
            byte[] byteArray;
            byteArray = nativeGetSnippet(getHandle());
            if (byteArray != null) {
                try {
                    retVal = new String(byteArray, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
                }
            }
        }
        return retVal;
    }

    public void setSnippet(String snippet) {
        nativeSetSnippet(getHandle(), snippet);
    }

    public int getSnippetMaxLines() {
        return nativeGetSnippetMaxLines(getHandle());
    }

    public void setSnippetMaxLines(int snippet_max_lines) {
        nativeSetSnippetMaxLines(getHandle(), snippet_max_lines);
    }

    public CoreKMLStyle getStyle() {
        return CoreKMLStyle.createCoreKMLStyleFromHandle(nativeGetStyle(getHandle()));
    }

    public void setStyle(CoreKMLStyle style) {
        nativeSetStyle(getHandle(), (style != null) ? style.getHandle() : 0);
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    public void setTimeExtent(CoreTimeExtent time_extent) {
        nativeSetTimeExtent(getHandle(), (time_extent != null) ? time_extent.getHandle() : 0);
    }

    public CoreKMLViewpoint getViewpoint() {
        return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeGetViewpoint(getHandle()));
    }

    public void setViewpoint(CoreKMLViewpoint viewpoint) {
        nativeSetViewpoint(getHandle(), (viewpoint != null) ? viewpoint.getHandle() : 0);
    }

    // This should be called whenever Core calls back the listener.
    protected void onIconUpdate() {
        // Does nothing when no listener was set or when the weakly held listener has been
        // collected.
        CoreIconUpdatedCallbackCallbackListener listener = (mIconUpdateCallbackListener != null) ? mIconUpdateCallbackListener.get() : null;
        if (listener != null) {
            listener.iconUpdatedCallback();
        }
    }

    // This should be called whenever Core calls back the listener.
    protected void onRefreshStatusChangedEvent() {
        // Same weak lookup as onIconUpdate. A missing or collected listener makes this call a
        // no-op.
        CoreRefreshStatusChangedCallbackCallbackListener listener = (mRefreshStatusChangedEventCallbackListener != null) ? mRefreshStatusChangedEventCallbackListener.get() : null;
        if (listener != null) {
            listener.refreshStatusChangedCallback();
        }
    }

    /**
     * Starts a native save of this node to the given KMZ path and returns a task wrapper through
     * which its outcome is tracked.
     */
    public CoreTask saveAsAsync(String kmz_file) {
        return CoreTask.createCoreTaskFromHandle(nativeSaveAsAsync(getHandle(), kmz_file));
    }

    public void setIconUpdateCallback(CoreIconUpdatedCallbackCallbackListener iconUpdateCallbackListener) {
        // Removes any previous registration first, so that at most one native icon callback exists
        // per node. Passing null therefore only unregisters.
        disposeIconUpdateCallback();
        if (iconUpdateCallbackListener != null) {
            mIconUpdateCallbackListener = new WeakReference(iconUpdateCallbackListener);
            // Registers this node, not the listener. Native code calls back into onIconUpdate,
            // which forwards to the listener through the weak reference.
            mIconUpdateCallbackHandle = nativeSetIconUpdateCallback(mHandle, this);
        }
    }

    public void setRefreshStatusChangedEventCallback(CoreRefreshStatusChangedCallbackCallbackListener refreshStatusChangedEventCallbackListener) {
        // Clears the old registration before adding a new one. Passing null leaves no refresh
        // callback registered.
        disposeRefreshStatusChangedEventCallback();
        if (refreshStatusChangedEventCallbackListener != null) {
            mRefreshStatusChangedEventCallbackListener = new WeakReference(refreshStatusChangedEventCallbackListener);
            mRefreshStatusChangedEventCallbackHandle = nativeSetRefreshStatusChangedEventCallback(mHandle, this);
        }
    }

    /**
     * A fallback for wrappers that were never disposed. An Exception is printed rather than
     * propagated, and the finally block still runs Object.finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLNode.\n" + e.getMessage());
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

    /**
     * The callbacks are removed before nativeDestroy because their unregister calls pass mHandle,
     * which setHandle(0) clears afterwards.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After teardown, the handle is zeroed so that later accessor calls pass 0 instead of
            // a destroyed handle.
            setHandle(0);
        }
    }

    // callbacks, listeners & lifetime management

    private void disposeCallbacks() {
        disposeIconUpdateCallback();
        disposeRefreshStatusChangedEventCallback();
    }

    /**
     * Acts only while a registration exists, and clears both the token and the listener so that a
     * repeated call does nothing.
     */
    private void disposeIconUpdateCallback() {
        if (mIconUpdateCallbackHandle != 0) {
            nativeDestroyKMLNodeIconUpdateCallback(mHandle, mIconUpdateCallbackHandle);
            mIconUpdateCallbackHandle = 0;
            mIconUpdateCallbackListener = null;
        }
    }

    /**
     * Mirrors disposeIconUpdateCallback for the refresh-status registration.
     */
    private void disposeRefreshStatusChangedEventCallback() {
        if (mRefreshStatusChangedEventCallbackHandle != 0) {
            nativeDestroyKMLNodeRefreshStatusChangedEventCallback(mHandle, mRefreshStatusChangedEventCallbackHandle);
            mRefreshStatusChangedEventCallbackHandle = 0;
            mRefreshStatusChangedEventCallbackListener = null;
        }
    }


    // native methods

    protected static native void nativeDestroy(long handle);
    /**
     * Returns the address as UTF-8 encoded bytes, or null.
     */
    private static native byte[] nativeGetAddress(long handle);
    private static native long nativeGetBalloonBackgroundColor(long handle);
    private static native byte[] nativeGetBalloonContent(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetExtendedNonSchemaData(long handle);
    private static native long nativeGetExtendedSchemaData(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetHighlightStyle(long handle);
    private static native byte[] nativeGetId(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsHighlighted(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetParentNode(long handle);
    private static native long nativeGetRefreshError(long handle);
    private static native int nativeGetRefreshStatus(long handle);
    private static native byte[] nativeGetSnippet(long handle);
    private static native int nativeGetSnippetMaxLines(long handle);
    private static native long nativeGetStyle(long handle);
    private static native long nativeGetTimeExtent(long handle);
    private static native long nativeGetUXIcon(long handle);
    private static native long nativeGetUXIconColor(long handle);
    private static native int nativeGetUXIconId(long handle);
    private static native long nativeGetViewpoint(long handle);
    private static native long nativeSaveAsAsync(long handle, String kmz_file);
    private static native void nativeSetAddress(long handle, String address);
    private static native void nativeSetDescription(long handle, String description);
    private static native void nativeSetExtendedNonSchemaData(long handle, long extended_non_schema_data);
    private static native void nativeSetHighlightStyle(long handle, long highlight_style);
    /**
     * Returns the registration token that is stored in mIconUpdateCallbackHandle. The object
     * passed in is the one that native code calls back.
     */
    private static native long nativeSetIconUpdateCallback(long handle, Object objCallbackListener);
    private static native void nativeDestroyKMLNodeIconUpdateCallback(long handle, long callbackHandle);
    private static native void nativeSetId(long handle, String id);
    private static native void nativeSetIsHighlighted(long handle, boolean is_highlighted);
    private static native void nativeSetIsVisible(long handle, boolean is_visible);
    private static native void nativeSetName(long handle, String name);
    private static native long nativeSetRefreshStatusChangedEventCallback(long handle, Object objCallbackListener);
    private static native void nativeDestroyKMLNodeRefreshStatusChangedEventCallback(long handle, long callbackHandle);
    private static native void nativeSetSnippet(long handle, String snippet);
    private static native void nativeSetSnippetMaxLines(long handle, int snippet_max_lines);
    private static native void nativeSetStyle(long handle, long style);
    private static native void nativeSetTimeExtent(long handle, long time_extent);
    private static native void nativeSetViewpoint(long handle, long viewpoint);

}
