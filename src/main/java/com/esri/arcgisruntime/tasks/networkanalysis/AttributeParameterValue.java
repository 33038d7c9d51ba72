package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAttributeParameterValue;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * The name and value of a parameter used in an
 * {@link com.esri.arcgisruntime.geometry.Geometry} that contains cost
 * information. An attribute parameter value is typically applied to a
 * {@link PointBarrier}, {@link PolylineBarrier}, or {@link PolygonBarrier} in a
 * {@link ClosestFacilityTask} to modify the attribute values for its associated
 * {@link CostAttribute}.
 * <p>
 * They are applied to a {@link ClosestFacilityParameters} instance when
 * constructing a request to a {@link ClosestFacilityTask}. Barriers represent
 * curbs, blocked roads, associated impedances, and so on.
 */
public final class AttributeParameterValue {
	/**
	 * Every property except the parameter value is read from and written to this core object
	 * directly, so it is the single store for the name fields.
	 */
	private final CoreAttributeParameterValue mCoreAttributeParameterValue;

	/**
	 * The value of the parameter. The value object must be of type
	 * {@link Double}, {@link String}, {@link Boolean}, or
	 * {@link java.util.Calendar}.
	 */
	private Object mParameterValue;

	// getInternal method
	public CoreAttributeParameterValue getInternal() {
		return mCoreAttributeParameterValue;
	}

	// createFromInternal method
	public static AttributeParameterValue createFromInternal(CoreAttributeParameterValue coreAttributeParameterValue) {
		// A null core object yields null rather than an empty wrapper, so optional core results
		// can be passed through without a check.
		return (coreAttributeParameterValue != null) ? new AttributeParameterValue(coreAttributeParameterValue) : null;
	}

	/**
	 * Constructor.
	 */
	public AttributeParameterValue() {
		// A new wrapper owns a fresh core object, and all its values start at that object's
		// defaults.
		mCoreAttributeParameterValue = new CoreAttributeParameterValue();
	}

	// private constructor
	private AttributeParameterValue(CoreAttributeParameterValue coreAttributeParameterValue) {
		// The wrapper keeps the given core reference itself, so every change made here is seen by
		// anyone else holding that core object.
		mCoreAttributeParameterValue = coreAttributeParameterValue;
	}

	/**
	 * Gets the name of the attribute. This should match the name of a
	 * {@link CostAttribute} of the {@link NetworkDescription} returned by
	 * {@link RouteTask#getNetworkDescription()}.
	 */
	public String getAttributeName() {
		return mCoreAttributeParameterValue.getAttributeName();
	}

	/**
	 * Sets the name of the attribute. This should match the name of a
	 * {@link CostAttribute} of the {@link NetworkDescription} returned by
	 * {@link RouteTask#getNetworkDescription()}.
	 * 
	 * @see #getAttributeName()
	 * @throws NullPointerException if {@code attributeName} is {@code null}
	 * @throws IllegalArgumentException if {@code attributeName} is empty
	 */
	public void setAttributeName(String attributeName) {
		// Null and empty names are rejected before the core is touched, so a failed call leaves
		// the previous name in place.
		Check.throwIfNullOrEmpty(attributeName, "attributeName");

		mCoreAttributeParameterValue.setAttributeName(attributeName);
	}

	/**
	 * Gets the name of the parameter associated with the network attribute, as
	 * defined in the attribute definition. Recall that every network attribute
	 * consists of a set of attribute rules and parameters. This parameter name
	 * should match the name of the parameter actually used by the attribute
	 * being referenced.
	 */
	public String getParameterName() {
		return mCoreAttributeParameterValue.getParameterName();
	}

	/**
	 * Sets the name of the parameter associated with the network attribute, as
	 * defined in the attribute definition. Recall that every network attribute
	 * consists of a set of attribute rules and parameters. This parameter name
	 * should match the name of the parameter actually used by the attribute
	 * being referenced. For example, the vehicle mode attribute, "Vehicle",
	 * has a height parameter named "Height (feet)". The parameter name would be
	 * "Height (feet)".
	 * 
	 * @see #getParameterName()
	 * @throws NullPointerException if {@code parameterName} is {@code null}
	 * @throws IllegalArgumentException if {@code parameterName} is empty
	 */
	public void setParameterName(String parameterName) {
		// Same rule as the attribute name: a rejected name never reaches the core.
		Check.throwIfNullOrEmpty(parameterName, "parameterName");

		mCoreAttributeParameterValue.setParameterName(parameterName);
	}

	/**
	 * Gets the parameter value. The value object must be of type {@link Double},
	 * {@link String}, {@link Boolean}, or {@link java.util.Calendar}.
	 */
	public Object getParameterValue() {
		// The core value is converted only on first read and cached after that. A change made
		// straight on the core object is not seen here. If the conversion gives null, the core is
		// asked again on the next call.
		if (mParameterValue == null) {
			mParameterValue = CoreCollectionTypeConverterUtil
					.convertToPublic(mCoreAttributeParameterValue.getParameterValue());
		}

		return mParameterValue;
	}

	/**
	 * Sets the parameter value. The value object must be of type {@link Double},
	 * {@link String}, {@link Boolean}, or {@link java.util.Calendar}.
	 * 
	 * @see #getParameterValue()
	 * @throws NullPointerException if {@code parameterValue} is {@code null}
	 * @throws IllegalArgumentException if {@code parameterValue} is of
	 *             incompatible type
	 */
	public void setParameterValue(Object parameterValue) {
		// Null is rejected here, before conversion is attempted.
		Check.throwIfNull(parameterValue, "parameterValue");

		// The core is updated before the cache. If the conversion rejects an unsupported type,
		// both the core and the cached value keep their old state and stay in step.
		mCoreAttributeParameterValue.setParameterValue(CoreCollectionTypeConverterUtil.convertToInternal(parameterValue));
		mParameterValue = parameterValue;
	}
}
