package com.esri.arcgisruntime.arcgisservices;

import java.util.EventObject;

/**
 * Indicates a change to the full time extent of an {@link ArcGISFeatureTable} with a temporal data store. See
 * {@link TimeAware#getFullTimeExtent()} for more information.
 */
public final class FullTimeExtentChangedEvent extends EventObject {

  private final TimeAware mTimeAware;

  public FullTimeExtentChangedEvent(TimeAware timeAware) {
    // EventObject rejects a null source with IllegalArgumentException, so timeAware must not be
    // null.
    super(timeAware);
    mTimeAware = timeAware;
  }

  @Override
  public TimeAware getSource() {
    return mTimeAware;
  }
}
