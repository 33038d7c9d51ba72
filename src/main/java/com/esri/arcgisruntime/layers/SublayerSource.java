package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreSublayerSource;

/**
 * A sub layer source provides access to the source resource of the referenced sublayer.
 */
public abstract class SublayerSource {

	/**
	 * Set once by the subclass constructor. getInternal always returns this same object.
	 */
	private final CoreSublayerSource mCoreSublayerSource;

	/**
	 * Constructor for sub classes
	 *
	 * @param coreSublayerSource the internal core object
	 */
	protected SublayerSource(CoreSublayerSource coreSublayerSource) {
		mCoreSublayerSource = coreSublayerSource;
	}

	/**
	 * Returns the internal core object.

	 * @return the internal core object.
	 */
	public CoreSublayerSource getInternal() {
		return mCoreSublayerSource;
	}
}
