package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Draw Status Changed Event.
 * <p>
 * This Event contains the new {@link DrawStatus}.
 *
 * @deprecated since 200.0.0
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public final class DrawStatusChangedEvent extends EventObject {
  private static final long serialVersionUID = 1;
  private final GeoView mSource;
  private final DrawStatus mDrawStatus;

  /**
   * Creates a Draw Status Changed Event for the given GeoView and a given {@link DrawStatus}
   *
   * @param source
   *          source GeoView
   * @param drawStatus
   *          being changed
   */
  public DrawStatusChangedEvent(GeoView source, DrawStatus drawStatus) {
    // A null source throws IllegalArgumentException here. A null drawStatus is not checked and is
    // stored as given.
    super(source);
    // The typed copy lets getSource return GeoView without a cast.
    mSource = source;
    mDrawStatus = drawStatus;
  }

  /**
   * The GeoView that originated the event.
   *
   * @return The GeoView that originated the event
   * @see EventObject#getSource()
   */
  @Override
  public GeoView getSource() {
    return mSource;
  }

  /**
   * Current {@link DrawStatus} of the GeoView.
   *
   * @return status of the GeoView
   * @see DrawStatus
   */
  public DrawStatus getDrawStatus() {
    return mDrawStatus;
  }

}
