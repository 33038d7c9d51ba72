package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRestrictionAttribute;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * A restriction attribute that can be used when routing.
 */
public final class RestrictionAttribute {

	private final CoreRestrictionAttribute mCoreRestrictionAttribute;

	/**
	 * This map is built on first call to getParameterValues and then reused.
	 */
	private Map<String, Object> mParameterValues;

	/*
	 * Factory method to create an instance of this class.
	 *
	 * @param coreRestrictionAttribute the core object being proxied
	 *
	 * @return a RestrictionAttribute instance with the given core object
	 */
	public static RestrictionAttribute createFromInternal(CoreRestrictionAttribute coreRestrictionAttribute) {
		// Null in gives null out, so callers can pass a core value that may be absent without
		// checking it first.
		if (coreRestrictionAttribute != null) {
			return new RestrictionAttribute(coreRestrictionAttribute);
		}
		return null;
	}

	/**
	 * Creates restriction attribute from a {@link CoreRestrictionAttribute}.
	 *
	 * @param coreRestrictionAttribute a core restriction attribute instance
	 */
	private RestrictionAttribute(CoreRestrictionAttribute coreRestrictionAttribute) {
		mCoreRestrictionAttribute = coreRestrictionAttribute;
	}

	/**
	 * Gets the name of the restriction usage parameter.
	 *
	 * @return the name of the restriction usage parameter.
	 */
	public String getRestrictionUsageParameterName() {
		return mCoreRestrictionAttribute.getRestrictionUsageParameterName();
	}

	/**
	 * Gets the values of the parameters used by the specified restriction.
	 *
	 * @return an unmodifiable map of parameter name-value pairs
	 */
	public Map<String, Object> getParameterValues() {
		if(mParameterValues == null){
			// The core values are wrapped in a DictionaryImpl and then made unmodifiable, so
			// callers cannot change the map through this class. One wrapper is built per instance.
			mParameterValues = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreRestrictionAttribute.getParameterValues()));
		}
		return mParameterValues;
	}

	/**
	 * Gets an underlying backed core restriction attribute.
	 *
	 * @return a core restriction attribute
	 */
	public CoreRestrictionAttribute getInternal(){
		return mCoreRestrictionAttribute;
	}
}
