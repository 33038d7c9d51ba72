package com.esri.arcgisruntime.localserver;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A local feature service. It extends {@link LocalMapService} and additionally exposes a Feature Service endpoint,
 * with optional default Z values for edits.
 * <p>
 * {@link LocalServer LocalServer}
 * {@link LocalMapService LocalMapService}
 * </p>
 */
public final class LocalFeatureService extends LocalMapService
{
	/**
	 * These defaults are sent only after setZDefaultEnabled(true). Setting a value on its own adds
	 * nothing to the parameters.
	 */
	private boolean mZDefaultEnabled = false;
	private double mZDefaultValue = 0.0;

	/**
	 * Create an instance of the Local Feature Service using a path to the package.
	 *
	 * @param packagePath	the path to the service package file
	 */
	public LocalFeatureService(final String packagePath)
	{
		super(packagePath);
	}

	/**
	 * Returns the URL to the Feature Service REST endpoint.
	 *
	 * @return the URL to the Feature Service REST endpoint.
	 */
	@Override
	public String getUrl()
	{
		// This returns null when the endpoint map has no "FeatureServer" entry.
		return mEndpoints.get("FeatureServer");
	}

	/**
	 * Returns the URL which provides access to the Map Service REST API.
	 *
	 * @return the URL which provides access to the Map Service REST API.
	 */
	public String getUrlMapService()
	{
		// getUrl is overridden above, so this call reaches LocalMapService.getUrl and returns the
		// "MapServer" endpoint.
		return super.getUrl();
	}

	/**
	 * Enables or disables the Feature Service to use the default Z value when it is not provided when
	 * adding or updating the geometry of a feature. Can only be set while the service is stopped.
	 *
	 * @param enable	true to use the default Z value
	 */
	public void setZDefaultEnabled(final boolean enable)
	{
		checkServiceStopped("enable/disable default Z values");
		mZDefaultEnabled = enable;
	}

	/**
	 * Returns true if the Feature Service is defaulting missing z values to the default z value. Otherwise, returns false.
	 *
	 * @return true if the Feature Service is defaulting missing z values to the default z value. Otherwise, returns false.
	 */
	public boolean isZDefaultEnabled()
	{
		return mZDefaultEnabled;
	}

	/**
	 * Modifies the default z value of the Feature Service. Can only be set while the service is stopped.
	 *
	 * @param value	the default Z value
	 */
	public void setZDefaultValue(final double value)
	{
		checkServiceStopped("set default Z value");
		mZDefaultValue = value;
	}

	/**
	 * Returns the default Z value of the service.
	 *
	 * @return the default Z value of the service
	 */
	public double getZDefaultValue()
	{
		return mZDefaultValue;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	protected Map<String, String> getParameters() throws UnsupportedEncodingException
	{
		// The map-service parameters come first, so a feature service also carries type,
		// maxRecords, enableDynamicLayers and any workspaces.
		final Map<String, String> parameters = super.getParameters();

		// Add LocalFeatureService-specific query parameters
		parameters.put("editable", "");
		if (isZDefaultEnabled())
		{
			// Both keys are added together or not at all, so zDefaultValue is never sent without
			// the enableZDefaults flag.
			parameters.put("enableZDefaults", null);
			// Double.toString gives "0.0" for the default and switches to exponent form for large
			// values, for example 1.0E7.
			parameters.put("zDefaultValue", Double.toString(mZDefaultValue));
		}

		return parameters;
	}
}
