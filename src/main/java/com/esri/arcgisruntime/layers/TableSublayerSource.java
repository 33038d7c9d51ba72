package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents a source for a map server sublayer that is a table.
 */
public final class TableSublayerSource extends SublayerSource {

	private final CoreTableSublayerSource mCoreTableSublayerSource;

	/**
	 * Creates a table source.
	 *
	 * @param workspaceId The ID of the workspace. Must not be null or empty.
	 * @param dataSourceName The data source name. Must not be null or empty.
	 */
	public TableSublayerSource(String workspaceId, String dataSourceName) {
		// Validation runs in the static helper because this(...) must be the first statement, so a
		// null or empty argument throws before any core object is built.
		this(create(workspaceId, dataSourceName));
	}

	/**
	 * Gets the workspace id.
	 *
	 * @return The ID of the workspace.
	 */
	public String getWorkspaceId() {
		return mCoreTableSublayerSource.getWorkspaceId();
	}

	/**
	 * Gets the data source name in the workspace.
	 *
	 * @return The data source name.
	 */
	public String getDataSourceName() {
		return mCoreTableSublayerSource.getDataSourceName();
	}

	/**
	 * Sets the geodatabase version.
	 *
	 * @param geodatabaseVersion The geodatabase version.
	 */
	public void setGeodatabaseVersion(String geodatabaseVersion) {
		mCoreTableSublayerSource.setGeodatabaseVersion(geodatabaseVersion);
	}

	/**
	 * Gets the geodatabase version.
	 *
	 * @return The geodatabase version.
	 */
	public String getGeodatabaseVersion() {
		return mCoreTableSublayerSource.getGeodatabaseVersion();
	}

	private TableSublayerSource(CoreTableSublayerSource coreTableSublayerSource) {
		super(coreTableSublayerSource);
		// Keeps a typed reference to the same core object passed to the superclass, so the
		// table-specific getters and setters need no cast.
		mCoreTableSublayerSource = coreTableSublayerSource;
	}

	private static CoreTableSublayerSource create(String workspaceId, String dataSourceName) {
		Check.throwIfNullOrEmpty(workspaceId, "workspaceId");
		Check.throwIfNullOrEmpty(dataSourceName, "dataSourceName");
		return new CoreTableSublayerSource(workspaceId, dataSourceName);
	}

	/**
	 * Returns a table source object wrapping the corresponding core table sublayer source.
	 *
	 * @param coreTableWorkspaceSource core table sublayer source to wrap
	 * @return table source that wraps the core table sublayer source, or null if it is null
	 */
	public static TableSublayerSource createFromInternal(CoreTableSublayerSource coreTableWorkspaceSource) {
		// A null core source gives null. Otherwise a new wrapper is made on every call, because
		// there is no cache.
		return coreTableWorkspaceSource != null ? new TableSublayerSource(coreTableWorkspaceSource) : null;
	}

}
