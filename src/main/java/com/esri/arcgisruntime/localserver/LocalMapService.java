package com.esri.arcgisruntime.localserver;

import com.esri.arcgisruntime.internal.util.Check;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * A local map service, exposed as a MapServer endpoint with dynamic layers enabled.
 * </p><p>
 * {@link DynamicWorkspace DynamicWorkspace}s can be set to give dynamic layers access to additional data.
 * </p>
 */
public class LocalMapService extends LocalService
{
	/**
	 * The service owns this list. Callers' iterables are copied in, so later changes to them have
	 * no effect here.
	 */
	private final ArrayList<DynamicWorkspace> mDynamicWorkspaces = new ArrayList<>();

	/**
	 * Created on first request and then reused. It is a live view, so it reflects later calls to
	 * setDynamicWorkspaces.
	 */
	private List<DynamicWorkspace> mUnmodifiableDynamicWorkspaces;

	private int mMaxRecords = 10000;

	/**
	 * Creates a LocalMapService using a path to the package.
	 *
	 * @param packagePath	the path to the map service package file
	 */
	public LocalMapService(final String packagePath)
	{
		super(packagePath);
	}

	/**
	 * Returns an integer representing a maximum number of records that query operations on the MapService can return.
	 * The default is 10000.
	 *
	 * @return the maximum number of records that can be returned by service operations
	 */
	public int getMaxRecords()
	{
		return mMaxRecords;
	}

	/**
	 * Sets the maximum number of records that requests on the MapService can return. Can only be set while the
	 * service is stopped.
	 *
	 * @param maxRecords    the maximum number of records that can be returned from an operation; must be positive
	 */
	public void setMaxRecords(final int maxRecords)
	{
		checkServiceStopped("set max records");
		Check.throwIfZeroOrNegative(maxRecords, "maxRecords");
		mMaxRecords = maxRecords;
	}

	/**
	 * Sets the {@link DynamicWorkspace DynamicWorkspace}s for this map. Overrides any previous value set; null clears them.
	 * Can only be set while the service is stopped.
	 *
	 * @param dynamicWorkspaces the workspaces for the map's dynamic layers
	 */
	public void setDynamicWorkspaces(Iterable<DynamicWorkspace> dynamicWorkspaces)
	{
		checkServiceStopped("set dynamic workspaces");
		// Clearing first makes each call a replacement rather than an append. A null argument
		// leaves the list empty.
		mDynamicWorkspaces.clear();

		// Elements are copied as given, so null entries are not filtered out and reach the JSON.
		if (dynamicWorkspaces != null) dynamicWorkspaces.forEach(d -> mDynamicWorkspaces.add(d));
	}

	/**
	 * Returns an unmodifiable view of the {@link DynamicWorkspace DynamicWorkspace}s set for this map.
	 *
	 * @return dynamic workspaces
	 */
	public List<DynamicWorkspace> getDynamicWorkspaces()
	{
		if (mUnmodifiableDynamicWorkspaces == null)
		{
			mUnmodifiableDynamicWorkspaces = Collections.unmodifiableList(mDynamicWorkspaces);
		}
		return mUnmodifiableDynamicWorkspaces;
	}

	@Override
	public String getUrl()
	{
		return mEndpoints.get("MapServer");
	}

	@Override
	protected Map<String, String> getParameters() throws UnsupportedEncodingException
	{
		final Map<String, String> parameters = super.getParameters();

		// Add LocalMapService-specific query parameters
		parameters.put("type", "MapServer");
		parameters.put("maxRecords", Integer.toString(getMaxRecords()));
		// Dynamic layers are always enabled, whether or not any workspaces are set.
		parameters.put("enableDynamicLayers", null);
		// An empty list sends no dynamicDataWorkspaces key at all, rather than an empty JSON
		// array.
		if (!mDynamicWorkspaces.isEmpty())
		{
			// Gson writes each element with the fields of its own class, in field order. Null and
			// transient fields are left out.
			parameters.put("dynamicDataWorkspaces",
				URLEncoder.encode(DynamicWorkspace.getGson().toJson(mDynamicWorkspaces), StandardCharsets.UTF_8));
		}

		return parameters;
	}
}
