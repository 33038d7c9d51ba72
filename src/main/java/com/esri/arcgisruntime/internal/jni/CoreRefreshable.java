/*
 * Getter and setter for a native object's refresh interval, held as a long.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object whose data is refreshed at an interval.
 */
public interface CoreRefreshable {
	long getRefreshInterval();
	void setRefreshInterval(long refreshInterval);
}
