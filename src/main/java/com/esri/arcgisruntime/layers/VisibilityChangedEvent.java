package com.esri.arcgisruntime.layers;

import java.util.EventObject;

/**
 * Represents a change in visibility of a Layer.
 *
 */
public final class VisibilityChangedEvent extends EventObject {
	/**
	 * Creates a VisibilityChangedEvent.
	 *
	 * @param source the Layer whose visibility changed.
	 */
	/* package */ VisibilityChangedEvent(Layer source) {
		super(source);
	}

	/**
	 * Gets the Layer whose visibility changed.
	 *
	 * @return the Layer whose visibility changed.
	 */
	@Override
	public Layer getSource() {
		// The cast always succeeds because the only constructor accepts a Layer. That constructor
		// is package-private, so events come only from this package.
		return (Layer) super.getSource();
	}
}
