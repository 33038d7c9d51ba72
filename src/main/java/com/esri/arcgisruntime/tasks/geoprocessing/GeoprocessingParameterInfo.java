package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Read-only wrapper. Every getter reads the core info each time, except the choice list and
 * default value, which are cached after the first call.
 */
public final class GeoprocessingParameterInfo {

	/**
	 * Geoprocessing parameter directions.
	 */
	public enum Direction {
		/**
		 * Parameter is an input.
		 */
		INPUT,

		/**
		 * Parameter is an output.
		 */
		OUTPUT
	}

	private final CoreGeoprocessingParameterInfo mCoreGeoprocessingParameterInfo;

	private GeoprocessingParameter mDefaultParameter;

	private List<String> mChoiceList;

	/**
	 * Private, so instances come only from createFromInternal.
	 */
	private GeoprocessingParameterInfo(CoreGeoprocessingParameterInfo coreGeoprocessingParameterInfo) {
		mCoreGeoprocessingParameterInfo = coreGeoprocessingParameterInfo;
	}

	/**
	 * Returns the category of the parameter.
	 *
	 * @return category
	 */
	public String getCategory() {
		return mCoreGeoprocessingParameterInfo.getCategory();
	}

	/**
	 * Returns the help string associated with the parameter.
	 *
	 * @return description
	 */
	public String getDescription() {
		return mCoreGeoprocessingParameterInfo.getDescription();
	}

	/**
	 * Returns the display name of the parameter.
	 *
	 * @return displayName
	 */
	public String getDisplayName() {
		return mCoreGeoprocessingParameterInfo.getDisplayName();
	}

	/**
	 * Returns the name of the parameter.
	 *
	 * @return name
	 */
	public String getName() {
		return mCoreGeoprocessingParameterInfo.getName();
	}

	/**
	 * Returns true if the parameter is required otherwise false.
	 *
	 * @return required
	 */
	public boolean isRequired() {
		return mCoreGeoprocessingParameterInfo.getIsRequired();
	}

	/**
	 * Returns the direction for this parameter. The valid directions are:
	 * <ul>
	 * <li>INPUT</li>
	 * <li>OUTPUT</li>
	 * </ul>
	 *
	 * @return direction
	 */
	public Direction getDirection() {
		// The core enum is mapped to the public one on every call, and nothing is cached.
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getDirection());
	}

	/**
	 * Returns the data type of this parameter.
	 *
	 * @return dataType
	 */
	public GeoprocessingParameter.Type getDataType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getDataType());
	}

	/**
	 * Returns the type of the parameter contained by GeoprocessingMultiValue if the
	 * GeoprocessingMultiValue is the data type of this parameter.
	 *
	 * @return multiValueDataType
	 */
	public GeoprocessingParameter.Type getMultiValueDataType() {
		// This goes through the same conversion as getDataType. It is the type of each element
		// when the data type is a multivalue.
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getMultiValueDataType());
	}

	/**
	 * Returns the choice list of the parameter. This is a list of values (strings)
	 * that the parameter is allowed to be.
	 *
	 * @return choiceList
	 */
	public List<String> getChoiceList() {
		if (mChoiceList == null) {
			// Built once and reused, so every call returns the same unmodifiable list instance.
			mChoiceList = UnmodifiableListImpl.createFromInternal(mCoreGeoprocessingParameterInfo.getChoiceList());
		}
		return mChoiceList;
	}

	/**
	 * Returns the default parameter value. A default value may not be available
	 * for output parameters.
	 *
	 * @return defaultValue
	 */
	public GeoprocessingParameter getDefaultValue() {
		// A null result is not remembered. A parameter without a default value is looked up in the
		// core again on every call.
		if (mDefaultParameter == null) {
			mDefaultParameter = CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameterInfo.getDefaultParameter());
		}
		return mDefaultParameter;
	}

	/**
	 * Returns true if this GEOPROCESSING_FEATURES parameter requires features
	 * to have geometry otherwise false.
	 *
	 * @return featuresRequireGeometry
	 */
	public boolean isFeaturesRequireGeometry() {
		return mCoreGeoprocessingParameterInfo.getFeaturesRequireGeometry();
	}

	/**
	 * Creates a public GeoprocessingParameterInfo from the internal GeoprocessingParameterInfo by wrapping it.
	 *
	 * @param coreGeoprocessingParameterInfo the internal GeoprocessingParameterInfo to be wrapped
	 * @return the public GeoprocessingParameterInfo, or null if the internal GeoprocessingParameterInfo is null
	 */
	public static GeoprocessingParameterInfo createFromInternal(
			CoreGeoprocessingParameterInfo coreGeoprocessingParameterInfo) {
		// A null core object gives null back, not a wrapper.
		return coreGeoprocessingParameterInfo != null ? new GeoprocessingParameterInfo(coreGeoprocessingParameterInfo)
				: null;
	}

	/**
	 * Returns the internal concrete GeoprocessingParameterInfo.
	 *
	 * @return the internal concrete GeoprocessingParameterInfo
	 */
	public CoreGeoprocessingParameterInfo getInternal() {
		return mCoreGeoprocessingParameterInfo;
	}
}
