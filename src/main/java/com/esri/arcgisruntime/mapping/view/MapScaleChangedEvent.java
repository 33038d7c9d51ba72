package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Represents a {@code MapView} scale change event.
 *
 * @deprecated This class will be removed in a future release.
 */
@Deprecated(since="200.0.0", forRemoval=true)
public final class MapScaleChangedEvent extends EventObject {

  /**
   * Serial version uid for use with java serialization.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Typed copy of the source, so getSource can return MapView without callers casting from Object.
   */
  private final MapView mMapView;

  /**
   * Creates an instance.
   *
   * @param source object containing the event.
   */
  public MapScaleChangedEvent(MapView source) {
    super(source);
    mMapView = source;
  }

  @Override
  public MapView getSource() {
    return mMapView;
  }
}
