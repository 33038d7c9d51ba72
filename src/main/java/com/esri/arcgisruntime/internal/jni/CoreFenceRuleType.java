package com.esri.arcgisruntime.internal.jni;

/**
 * The rule used to determine if a fence should trigger a notification when the FenceGeotrigger is registered.
 * \sa GeotriggerService.monitorFenceGeotrigger()
 */
public enum CoreFenceRuleType {
	/** Raises a FenceGeotriggerNotificationInfo of type ENTERED when the fence is being monitored. */
	ENTER(0),
	/** Raises a FenceGeotriggerNotificationInfo of type EXITED when the fence is being monitored. */
	EXIT(1),
	/** Raises FenceGeotriggerNotificationInfo of ENTERED or EXITED when the fence is being monitored. */
	ENTEROREXIT(2);

	/**
	 * Code sent by setRuleType and by the geotrigger constructors.
	 */
	private final int mValue;
	
	CoreFenceRuleType(int value) {
		mValue = value;
	}
	
	/**
	 * Converts the native rule code. Anything but 0, 1 or 2 throws UnsupportedOperationException,
	 * so getRuleType never returns null.
	 */
	public static CoreFenceRuleType fromValue(int value) {
		CoreFenceRuleType result = null;
		for (CoreFenceRuleType enumeration : CoreFenceRuleType.values()) {
			if (value == enumeration.mValue) {
			result = enumeration;
			break;
			}
		}
	
		if (result == null) 
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRuleType.values()");
	
		return result;
	}
	
	public int getValue() {
		return mValue;
	}
	
} // end of CoreFenceRuleType
