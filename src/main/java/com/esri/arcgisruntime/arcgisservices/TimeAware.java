package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/**
 * Represents a service which contains temporal data
 */
public interface TimeAware {

  /**
   * Gets the TimeInterval of the service.
   *
   * @return the TimeInterval of the service
   */
  TimeValue getTimeInterval();

  /**
   * Gets the value to offset the displayed time range.
   *
   * @return the TimeOffset of the service
   */
  TimeValue getTimeOffset();

  /**
   * @param offset Sets the TimeOffset of the service
   */
  void setTimeOffset(TimeValue offset);

  /**
   * Gets a value indicating whether the time filter is applied to the service.
   *
   * @return true iff time filter is applied
   */
  boolean isTimeFilteringEnabled();

  /**
   * Enables or disables the time filter. Time filtering must be enabled in order to filter features by time.
   *
   * @param enabled whether to enable time filtering
   */
  void setIsTimeFilteringEnabled(boolean enabled);

  /**
   * Gets the full TimeExtent of the service.
   *
   * @return the full TimeExtent of the service
   */
  TimeExtent getFullTimeExtent();

  /**
   * Indicates whether time filtering is supported by the service.
   *
   * @return whether time filtering is supported
   */
  boolean isTimeFilteringSupported();

  /**
   * Adds a listener that is notified when the full time extent of the service changes.
   *
   * @param listener the listener
   */
  void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener);

  /**
   * Removes a FullTimeExtentChangedListener that was previously added to the service.
   *
   * @param listener the listener
   * @return whether the listener was successfully removed
   */
  boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener);
}
