package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the attribution text in a GeoView.
 *
 * @deprecated Deprecated since 200.0.0 and marked for removal.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface AttributionTextChangedListener {

	/**
	 * Called when a change to the attribution text occurs.
	 */
	void attributionTextChanged(AttributionTextChangedEvent e);

}
