package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Object containing the details of the viewpoint changed events.
 */
public final class ViewpointChangedEvent extends EventObject {

  /**
   * Fixed version id for serialization of the EventObject subclass.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Typed copy of the source, so getSource returns a GeoView without a cast.
   */
  private final GeoView mGeoView;

  /**
   * ViewpointChangedEvent constructor
   *
   * @param source The GeoView whose viewpoint changed
   */
  public ViewpointChangedEvent(GeoView source) {
    super(source);
    mGeoView = source;
  }

  @Override
  public GeoView getSource() {
    return mGeoView;
  }
}
