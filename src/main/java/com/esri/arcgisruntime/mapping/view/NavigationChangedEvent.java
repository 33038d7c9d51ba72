package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * A {@code NavigationChangedEvent} represents starts or stops of a navigation operation. The event is sent
 * when panning/zooming starts, animates or stops.
 *
 * @deprecated This class will be removed in a future release.
 */
@Deprecated(since="200.0.0", forRemoval=true)
public final class NavigationChangedEvent extends EventObject {

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Typed copy of the source, so getSource returns GeoView without a cast.
   */
  private final GeoView mGeoView;
  /**
   * True while an operation starts or animates, false only once it has ended. The value is fixed
   * for the life of the event.
   */
  private final boolean mIsNavigating;

  /**
   * Creates a new instance.
   *
   * @param source the {@link GeoView} the event is coming from
   * @param isNavigating {@code true} if the navigation/zoom operation starts or is animating, {@code false} if the
   *          operation ends and the {@code GeoView} is interactive again
   */
  public NavigationChangedEvent(GeoView source, boolean isNavigating) {
    super(source);
    mGeoView = source;
    mIsNavigating = isNavigating;
  }

  @Override
  public GeoView getSource() {
    return mGeoView;
  }

  /**
   * Returns if this event represents the start or end of an operation.
   *
   * @return {@code true} means the operation started or is animating, {@code false} means the operation ended and the
   *         {@code GeoView} is interactive again
   */
  public boolean isNavigating() {
    return mIsNavigating;
  }
}
