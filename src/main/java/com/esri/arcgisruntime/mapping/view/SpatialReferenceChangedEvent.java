package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * An event that occurs when the spatial reference changes.
 *
 * @deprecated since 200.0.0
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public final class SpatialReferenceChangedEvent extends EventObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Kept as a GeoView so getSource can return it without a cast. EventObject stores the same
   * object as a plain Object.
   */
  private final GeoView mGeoView;

  /**
   * Constructs an instance of the SpatialReferenceChangedEvent class.
   *
   * @param source Object on which the event initially occurred.
   */
  public SpatialReferenceChangedEvent(GeoView source)
  {
    super(source);
    mGeoView = source;
  }

  /**
   * Returns the source (GeoView) from where the event originated.
   *
   * @return GeoView from where the event originated
   */
  @Override
  public GeoView getSource()
  {
    return mGeoView;
  }
}
