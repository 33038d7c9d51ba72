package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreNetworkLocation;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents the network location.
 */
public final class NetworkLocation {

	/**
	 * Internal core network location.
	 */
	private final CoreNetworkLocation mCoreNetworkLocation;

	/**
	 * The network source object position.
	 */
	private SourceObjectPosition mSourceObjectPosition;

	/**
	 * Constructs a NetworkLocation.
	 */
	public NetworkLocation() {
		// Each public construction gets its own new core network location; it is not shared with
		// any other wrapper.
		this(new CoreNetworkLocation());
	}

	/**
	 * Converts an implementation-level network location into a network location.
	 *
	 * @param coreNetworkLocation Core network location
	 * @return NetworkLocation created from the core network location; {@code null} if {@code coreNetworkLocation} is
	 * {@code null}
	 */
	public static NetworkLocation createFromInternal(CoreNetworkLocation coreNetworkLocation) {
		// Null in gives null out. Facility and Incident rely on this, so a location that is not
		// set comes back to them as null.
		if (coreNetworkLocation != null) {
			return new NetworkLocation(coreNetworkLocation);
		} else {
			return null;
		}
	}

	/**
	 * Creates a NetworkLocation from a {@link CoreNetworkLocation core networkLocation}.
	 *
	 * @param coreNetworkLocation a core networkLocation
	 */
	private NetworkLocation(CoreNetworkLocation coreNetworkLocation) {
		mCoreNetworkLocation = coreNetworkLocation;
	}

	/**
	 * Gets the network source object position for this network location.
	 *
	 * @return a network source object position for this network location
	 */
	public SourceObjectPosition getSourceObjectPosition() {
		// The wrapper is built once and then reused. While the core object returns null, the core
		// object is asked again on each call.
		if (mSourceObjectPosition == null) {
			mSourceObjectPosition = SourceObjectPosition
					.createFromInternal(mCoreNetworkLocation.getSourceObjectPosition());
		}
		return mSourceObjectPosition;
	}

	/**
	 * Sets the network source object position for this network location.
	 *
	 * @param sourceObjectPosition a network source object position for this network location
	 * @throws IllegalArgumentException if sourceObjectPosition is {@code null}
	 */
	public void setSourceObjectPosition(SourceObjectPosition sourceObjectPosition) {
		// Null is not allowed here, unlike Facility and Incident setNetworkLocation, which accept
		// null to clear the location.
		Check.throwIfNull(sourceObjectPosition, "sourceObjectPosition");
		// The core object is set before the cache. If the core call throws, the cached wrapper
		// still matches the old value.
		mCoreNetworkLocation.setSourceObjectPosition(sourceObjectPosition.getInternal());
		mSourceObjectPosition = sourceObjectPosition;
	}

	/**
	 * Returns {@code true} if the network location is on the right side of its source.
	 *
	 * @return {@code true} if the network location is on the right side of its source; {@code
	 * false} if it is on the left side of its source.
	 * @see #setOnRightSideOfSource(boolean)
	 */
	public boolean isOnRightSideOfSource() {
		// The core getter is named getOnRightSideOfSource; it is exposed here under the boolean
		// "is" form.
		return mCoreNetworkLocation.getOnRightSideOfSource();
	}

	/**
	 * Sets whether the network location is on the right side of its source.
	 *
	 * @param onRightSideOfSource {@code true} if the network location is on the right side of its
	 * source; {@code false} if it is on the left side of its source.
	 * @see #isOnRightSideOfSource()
	 */
	public void setOnRightSideOfSource(boolean onRightSideOfSource) {
		mCoreNetworkLocation.setOnRightSideOfSource(onRightSideOfSource);
	}

	/**
	 * Gets the name of the network source feature the network location exists on.
	 *
	 * @return the name of the network source feature.
	 */
	public String getSourceName() {
		return mCoreNetworkLocation.getSourceName();
	}

	/**
	 * Sets the name of the network source feature the network location exists on.
	 * @param sourceName the name of the network source feature
	 */
	public void setSourceName(String sourceName) {
		mCoreNetworkLocation.setSourceName(sourceName);
	}

	/**
	 * Gets the underlying core network location.
	 *
	 * @return a core network location
	 */
	public CoreNetworkLocation getInternal() {
		return mCoreNetworkLocation;
	}
}
