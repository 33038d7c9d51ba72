package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event signaling an AttributionText change.
 *
 * @deprecated Deprecated since 200.0.0 and marked for removal.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public final class AttributionTextChangedEvent extends EventObject {

	private final GeoView mGeoView;
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs a prototypical event with the specified GeoView as source.
	 *
	 * @param source
	 *            The GeoView on which the event occurred.
	 */
	public AttributionTextChangedEvent(GeoView source) {
		super(source);
		// Kept with the GeoView type so getSource can return it without a cast.
		mGeoView = source;
	}

	/**
	 * Returns the new attribution text.
	 *
	 * @return The current attribution text of the source GeoView.
	 */
	public String getAttributionText() {
		// The text is read from the view when this is called, not when the event is built. A later
		// change therefore shows the newer text.
		return mGeoView.getAttributionText();
	}

	/**
	 * Returns the source of the event.
	 *
	 * @return GeoView which fired this event (source of this event)
	 */
	@Override
	public GeoView getSource() {
		return mGeoView;
	}
}
