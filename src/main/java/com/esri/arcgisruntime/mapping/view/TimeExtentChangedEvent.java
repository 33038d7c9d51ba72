package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.EventObject;

/**
 * An event that occurs when the time extent changes.
 * 
 * @deprecated since 200.1.0
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public final class TimeExtentChangedEvent extends EventObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Same object as the EventObject source, kept typed for getSource and getTimeExtent.
   */
  private final GeoView mGeoView;

  /**
   * Constructs an instance of the TimeExtentChangedEvent class.
   *
   * @param source Object on which the event initially occurred.
   */
  public TimeExtentChangedEvent(GeoView source)
  {
    super(source);
    mGeoView = source;
  }

  /**
   * Returns the time extent currently used by the GeoView.
   *
   * @return the time extent of the GeoView
   */
  public TimeExtent getTimeExtent()
  {
    // Reads the view's extent when this method is called, not when the event was created, so a
    // later change on the view shows up here.
    return mGeoView.getTimeExtent();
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
