package com.esri.arcgisruntime.internal.jni;

/**
 * Denotes whether a fence notification is created by a location entering or leaving the fence.
 * \sa GeotriggerService.monitorFenceGeotrigger()
 */
public enum CoreFenceNotificationType {
	/** The notification is fired when a location provided from the feed enters the fence. */
	ENTERED(0),
	/** The notification is fired when a location provided from the feed exits the fence. */
	EXITED(1);

	/**
	 * Code shared with native code, independent of declaration order.
	 */
	private final int mValue;
	
	CoreFenceNotificationType(int value) {
		mValue = value;
	}
	
	/**
	 * Converts a native notification code. Values other than 0 (ENTERED) and 1 (EXITED) throw
	 * UnsupportedOperationException.
	 */
	public static CoreFenceNotificationType fromValue(int value) {
		CoreFenceNotificationType result = null;
		for (CoreFenceNotificationType enumeration : CoreFenceNotificationType.values()) {
			if (value == enumeration.mValue) {
			result = enumeration;
			break;
			}
		}
	
		if (result == null) 
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceNotificationType.values()");
	
		return result;
	}
	
	public int getValue() {
		return mValue;
	}
	
} // end of CoreFenceNotificationType
