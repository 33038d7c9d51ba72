package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Contains data and notification type when a fence is triggered. Fence notifications are triggered when a location enters or exits the fence.
 */
public class CoreFenceGeotriggerNotificationInfo extends CoreGeotriggerNotificationInfo {

	/**
	 * Owns the given handle once wrapped. A zero handle yields null.
	 */
	public static CoreFenceGeotriggerNotificationInfo createCoreFenceGeotriggerNotificationInfoFromHandle(long handle) {

		CoreFenceGeotriggerNotificationInfo result = null;

		if (handle != 0L) {
			result = new CoreFenceGeotriggerNotificationInfo();

			if (result.mHandle != 0L)
				result.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Private, so instances exist only through the factory, which sets a nonzero handle.
	 */
	private CoreFenceGeotriggerNotificationInfo() { }

	/**
	 The Element associated with the fence.
	 */
	public CoreElement getFenceGeoElement() {
		return CoreElement.createCoreElementFromHandle(nativeGetFenceGeoElement(getHandle()));
	}

	/**
	 The geometry that was used to create the fence.
	 */
	public CoreGeometry getFenceGeometry() {
		return CoreGeometry.createFromHandle(nativeGetFenceGeometry(getHandle()));
	}

	/**
	 Gets the unique identifier for the fence that triggered the notification.
	 */
	public String getFenceId() {
		String retVal = null;

		// Native code returns the id as UTF-8 bytes. Null bytes give a null id, and a decoding
		// failure is rethrown as ArcGISRuntimeException.
		byte[] byteArray = nativeGetFenceId(getHandle());
		if (null != byteArray) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	/**
	 The type of notification observed.
	 */
	public CoreFenceNotificationType getFenceNotificationType() {
		// A notification code other than 0 or 1 throws UnsupportedOperationException.
		return CoreFenceNotificationType.fromValue(nativeGetFenceNotificationType(getHandle()));
	}

	private static native long nativeGetFenceGeoElement(long handle);
	private static native long nativeGetFenceGeometry(long handle);
	private static native byte[] nativeGetFenceId(long handle);
	private static native int nativeGetFenceNotificationType(long handle);

} // end of CoreFenceGeotriggerNotificationInfo
