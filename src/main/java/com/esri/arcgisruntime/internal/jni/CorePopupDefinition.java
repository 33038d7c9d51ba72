/*
 * Wraps a native popup definition handle and forwards each property to a static native method
 * keyed by that handle. Unlike a wrapper built from a handle, the public constructor creates its
 * own native object. Strings are read back as UTF-8 bytes but written as Java strings. Collection
 * and nested properties travel as handles, with a null argument sent as 0. The native object is
 * released once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupDefinition implements CoreInstanceId {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Goes through the public constructor, which has already allocated a native object. That
	 * object is destroyed before the given handle is adopted, so the wrapper holds only one native
	 * object. A handle of 0 returns null.
	 */
	public static CorePopupDefinition createCorePopupDefinitionFromHandle(long handle) {
		CorePopupDefinition result = null;
		if (handle != 0) {
			result = new CorePopupDefinition();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * 0 means no native object, which is also its value after dispose.
	 */
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Allocates a new native definition, which this wrapper destroys on dispose or finalization.
	 */
	public CorePopupDefinition() {
		setHandle(nativeCreate());
	}

	public long getHandle() {
		return mHandle;
	}

	public boolean getAllowDelete() {
		return nativeGetAllowDelete(getHandle());
	}

	public void setAllowDelete(boolean allow_delete) {
		nativeSetAllowDelete(getHandle(), allow_delete);
	}

	public boolean getAllowEdit() {
		return nativeGetAllowEdit(getHandle());
	}

	public void setAllowEdit(boolean allow_edit) {
		nativeSetAllowEdit(getHandle(), allow_edit);
	}

	public boolean getAllowEditGeometry() {
		return nativeGetAllowEditGeometry(getHandle());
	}

	public void setAllowEditGeometry(boolean allow_edit_geometry) {
		nativeSetAllowEditGeometry(getHandle(), allow_edit_geometry);
	}

	/**
	 * A null byte array from native code yields null. UTF-8 decoding is available on every Java
	 * platform, so the catch only converts the checked exception.
	 */
	public String getDescription() {
		String retVal = null;
		byte[] byteArray = nativeGetDescription(getHandle());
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
	 * The string goes to native code unchanged, unlike the getter, which decodes bytes.
	 */
	public void setDescription(String description) {
		nativeSetDescription(getHandle(), description);
	}

	/**
	 * Each call wraps the handle that native code returns in a new CoreVector.
	 */
	public CoreVector getElements() {
		return CoreVector.createCoreVectorFromHandle(nativeGetElements(getHandle()));
	}

	public void setElements(CoreVector elements) {
		// A null vector is sent as handle 0.
		nativeSetElements(getHandle(), elements != null ? elements.getHandle() : 0);
	}

	public CoreVector getExpressions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetExpressions(getHandle()));
	}

	public void setExpressions(CoreVector expressions) {
		// Null is sent as handle 0, as in setElements.
		nativeSetExpressions(getHandle(), expressions != null ? expressions.getHandle() : 0);
	}

	public CoreVector getFields() {
		return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
	}

	public void setFields(CoreVector fields) {
		// Null is sent as handle 0, as in setElements.
		nativeSetFields(getHandle(), fields != null ? fields.getHandle() : 0);
	}

	/**
	 * Filled lazily by getInstanceId and kept after dispose.
	 */
	private volatile Long mInstanceId;

	@Override
	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public CoreVector getMedia() {
		return CoreVector.createCoreVectorFromHandle(nativeGetMedia(getHandle()));
	}

	public void setMedia(CoreVector media) {
		// Null is sent as handle 0, as in setElements.
		nativeSetMedia(getHandle(), media != null ? media.getHandle() : 0);
	}

	public CorePopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
		return CorePopupRelatedFeaturesDefinition.createCorePopupRelatedFeaturesDefinitionFromHandle(nativeGetRelatedFeaturesDefinition(getHandle()));
	}

	public void setRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition related_features_definition) {
		// Null is sent as handle 0, as in setElements.
		nativeSetRelatedFeaturesDefinition(getHandle(), related_features_definition != null ? related_features_definition.getHandle() : 0);
	}

	public boolean getShowAttachments() {
		return nativeGetShowAttachments(getHandle());
	}

	public void setShowAttachments(boolean show_attachments) {
		nativeSetShowAttachments(getHandle(), show_attachments);
	}

	public boolean getShowEditSummary() {
		return nativeGetShowEditSummary(getHandle());
	}

	public void setShowEditSummary(boolean show_edit_summary) {
		nativeSetShowEditSummary(getHandle(), show_edit_summary);
	}

	public String getTitle() {
		String retVal = null;
		byte[] byteArray = nativeGetTitle(getHandle());
		if (byteArray != null) {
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

	/**
	 * A null element is sent as 0, and a 0 result from native code makes this return null, so
	 * callers must check for null.
	 */
	public static CorePopupDefinition fromGeoElement(CoreElement geo_element) {
		return createCorePopupDefinitionFromHandle(nativeFromGeoElement(geo_element != null ? geo_element.getHandle() : 0));
	}

	/**
	 * Same null handling as fromGeoElement, using the handle of the popup source.
	 */
	public static CorePopupDefinition fromPopupSource(CoreElement popup_source) {
		return createCorePopupDefinitionFromHandle(nativeFromPopupSource(popup_source != null ? popup_source.getHandle() : 0));
	}

/**
* Exception safe finalizer attempts to dispose this object when Java garbage
* collector determines that it is no longer reachable. It is recommended to
* call dispose() directly for deterministic resource management rather than
* rely on the finalizer to call dispose() indirectly.
*/
@Override
protected void finalize() throws Throwable {
	try {
		disposeInner();
	} catch(java.lang.Exception e) {
		System.err.println("Error - exception thrown in finalizer of CorePopupDefinition.\n" + e.getMessage());
		e.printStackTrace();
	} finally {
		super.finalize();
	}
}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Repeat calls do nothing.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first of dispose or the finalizer destroy the native object.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Later calls then pass 0 to native code rather than a destroyed handle.
			setHandle(0);
		}
	}

	private static native long nativeCreate();
	protected static native void nativeDestroy(long handle);
	private static native long nativeFromGeoElement(long geoElement);
	private static native long nativeFromPopupSource(long popupSource);
	private static native boolean nativeGetAllowDelete(long handle);
	private static native boolean nativeGetAllowEdit(long handle);
	private static native boolean nativeGetAllowEditGeometry(long handle);
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetElements(long handle);
	private static native long nativeGetExpressions(long handle);
	private static native long nativeGetFields(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native long nativeGetMedia(long handle);
	private static native long nativeGetRelatedFeaturesDefinition(long handle);
	private static native boolean nativeGetShowAttachments(long handle);
	private static native boolean nativeGetShowEditSummary(long handle);
	private static native byte[] nativeGetTitle(long handle);
	private static native void nativeSetAllowDelete(long handle, boolean allowDelete);
	private static native void nativeSetAllowEdit(long handle, boolean allowEdit);
	private static native void nativeSetAllowEditGeometry(long handle, boolean allowEditGeometry);
	private static native void nativeSetDescription(long handle, String description);
	private static native void nativeSetElements(long handle, long elements);
	private static native void nativeSetExpressions(long handle, long expressions);
	private static native void nativeSetFields(long handle, long fields);
	private static native void nativeSetMedia(long handle, long media);
	private static native void nativeSetRelatedFeaturesDefinition(long handle, long relatedFeaturesDefinition);
	private static native void nativeSetShowAttachments(long handle, boolean showAttachments);
	private static native void nativeSetShowEditSummary(long handle, boolean showEditSummary);
	private static native void nativeSetTitle(long handle, String title);
}
