/*
 * Common time-filtering surface for native layers: full extent, interval, offset, an on/off filter
 * switch, and a callback for full-extent changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native layer whose content can be filtered by time.
 */
public interface CoreTimeAware {
	CoreTimeExtent getFullTimeExtent();
	CoreTimeValue getTimeInterval();
	CoreTimeValue getTimeOffset();
	void setTimeOffset(CoreTimeValue timeOffset);
	boolean getIsTimeFilteringEnabled();
	void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled);
	boolean getSupportsTimeFiltering();
	void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener fullTimeExtentChangedCallbackListener);
}
