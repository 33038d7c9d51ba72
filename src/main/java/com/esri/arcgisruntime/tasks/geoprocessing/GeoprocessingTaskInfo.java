package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTaskInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Read-only wrapper. Every getter reads the core info each time, except the parameter infos, which
 * are cached.
 */
public final class GeoprocessingTaskInfo {

	private final CoreGeoprocessingTaskInfo mCoreGeoprocessingTaskInfo;

	private List<GeoprocessingParameterInfo> mParameterInfos;

	/**
	 * Private, so instances come only from createFromInternal.
	 */
	private GeoprocessingTaskInfo(CoreGeoprocessingTaskInfo coreGeoprocessingTaskInfo) {
		mCoreGeoprocessingTaskInfo = coreGeoprocessingTaskInfo;
	}

	/**
	 * Returns the GP task category.
	 *
	 * @return category
	 */
	public String getCategory() {
		return mCoreGeoprocessingTaskInfo.getCategory();
	}

	/**
	 * Returns the description for the GP task.
	 *
	 * @return description
	 */
	public String getDescription() {
		return mCoreGeoprocessingTaskInfo.getDescription();
	}

	/**
	 * Returns the display name for the GP task.
	 *
	 * @return displayName
	 */
	public String getDisplayName() {
		return mCoreGeoprocessingTaskInfo.getDisplayName();
	}

	/**
	 * Returns the execution type of the GP task. The valid types are:
	 * <ul>
	 * <li>ASYNCHRONOUS_SUBMIT</li>
	 * <li>SYNCHRONOUS_EXECUTE</li>
	 * </ul>
	 *
	 * @return executionType
	 */
	public GeoprocessingParameters.ExecutionType getExecutionType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingTaskInfo.getExecutionType());
	}

	/**
	 * Returns the help url for the GP task.
	 *
	 * @return helpUrl
	 */
	public String getHelpUrl() {
		return mCoreGeoprocessingTaskInfo.getHelpURL();
	}

	/**
	 * Returns the name of the GP task.
	 *
	 * @return name
	 */
	public String getName() {
		return mCoreGeoprocessingTaskInfo.getName();
	}

	/**
	 * Returns an immutable list of information about the parameters for the GP task.
	 *
	 * @return parameterInfos
	 */
	public List<GeoprocessingParameterInfo> getParameterInfos() {
		if (mParameterInfos == null) {
			// Built once and reused, so every call returns the same list instance.
			mParameterInfos = UnmodifiableListImpl.createFromInternal(mCoreGeoprocessingTaskInfo.getParameterInfos());
		}
		return mParameterInfos;
	}

	/**
	 * Returns the URL of the GP task.
	 *
	 * @return URL
	 */
	public String getUrl() {
		return mCoreGeoprocessingTaskInfo.getURL();
	}

	/**
	 * Creates a public GeoprocessingTaskInfo from the internal GeoprocessingTaskInfo by wrapping it.
	 *
	 * @param coreGeoprocessingTaskInfo the internal GeoprocessingTaskInfo to be wrapped
	 * @return the public GeoprocessingTaskInfo, or null if the internal GeoprocessingTaskInfo is null
	 */
	public static GeoprocessingTaskInfo createFromInternal(CoreGeoprocessingTaskInfo coreGeoprocessingTaskInfo) {
		// A null core object gives null back, not a wrapper.
		return coreGeoprocessingTaskInfo != null ? new GeoprocessingTaskInfo(coreGeoprocessingTaskInfo) : null;
	}
}
