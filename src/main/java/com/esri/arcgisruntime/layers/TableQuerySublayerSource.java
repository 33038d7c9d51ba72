package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Table query sublayer source. The referenced resource is a dynamic layer created from an SQL query statement. These are
 * created dynamically map services published from an ArcGIS Server Map Service.
 */
public final class TableQuerySublayerSource extends SublayerSource {

	private final CoreTableQuerySublayerSource mCoreTableQuerySublayerSource;

	/**
	 * Filled on the first call to getObjectIdFieldNames and reused afterwards.
	 */
	private List<String> mOidFields;

	/**
	 * Constructs an instance of the table query source.
	 *
	 * @param workspaceId workspace.id property of a dynamic layer source
	 * @param query query SQL of a dynamic layer source
	 * @param oidFieldNames a list of object ID field names
	 */
	public TableQuerySublayerSource(String workspaceId, String query,
			Iterable<String> oidFieldNames) {
		// create() validates the arguments before the core source is built.
		this(create(workspaceId, query, oidFieldNames));
	}

	/**
	 * Get the geometry type of the layer source.
	 *
	 * @return the geometry type of the layer source.
	 */
	public GeometryType getGeometryType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreTableQuerySublayerSource.getGeometryType());
	}

	/**
	 * Set the geometry type of the layer source.
	 *
	 * @param geometryType the geometry type of the layer source.
	 */
	public void setGeometryType(GeometryType geometryType) {
		// A null geometry type throws, while a null spatial reference is accepted by
		// setSpatialReference.
		Check.throwIfNull(geometryType, "geometryType");
		mCoreTableQuerySublayerSource.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
	}

	/**
	 * Get list of object ID field names that will uniquely identify returned rows.
	 *
	 * @return list of object ID field names that will uniquely identify returned rows
	 */
	public List<String> getObjectIdFieldNames() {
		if (mOidFields == null) {
			// Read-only, and fetched once. Later calls return the same list.
			mOidFields = UnmodifiableListImpl.createFromInternal(mCoreTableQuerySublayerSource.getObjectIdFieldNames());
		}
		return mOidFields;
	}

	/**
	 * Get the SQL query of the layer source.
	 *
	 * @return the SQL query of the layer source.
	 */
	public String getSqlQuery() {
		return mCoreTableQuerySublayerSource.getSQLQuery();
	}

	/**
	 * Get the workspace id of the layer source.
	 *
	 * @return the workspace id of the layer source.
	 */
	public String getWorkspaceId() {
		return mCoreTableQuerySublayerSource.getWorkspaceId();
	}

	/**
	 * Get the SpatialReference of the layer.
	 *
	 * @return the SpatialReference of the layer.
	 */
	public SpatialReference getSpatialReference() {
		return SpatialReference.createFromInternal(mCoreTableQuerySublayerSource.getSpatialReference());
	}

	/**
	 * Set the SpatialReference of the layer.
	 *
	 * @param spatialReference the SpatialReference of the layer.
	 */
	public void setSpatialReference(SpatialReference spatialReference) {
		// Null is passed through to the core source instead of being rejected.
		mCoreTableQuerySublayerSource.setSpatialReference(spatialReference != null ? spatialReference.getInternal() : null);
	}

	private TableQuerySublayerSource(CoreTableQuerySublayerSource coreTableQuerySublayerSource) {
		super(coreTableQuerySublayerSource);
		mCoreTableQuerySublayerSource = coreTableQuerySublayerSource;
	}

	private static CoreTableQuerySublayerSource create(String workspaceId, String query,
			Iterable<String> oidFieldNames) {
		Check.throwIfNullOrEmpty(workspaceId, "workspaceId");
		Check.throwIfNullOrEmpty(query, "query");
		// At least one object ID field name is required. A null or empty iterable throws.
		Check.throwIfNullOrEmpty(oidFieldNames, "oidFieldNames");

		// The field names are copied into a String array for the core constructor.
		return new CoreTableQuerySublayerSource(workspaceId, query, CoreCollectionTypeConverterUtil.convertToInternalArray(oidFieldNames, String.class));
	}

	public static TableQuerySublayerSource createFromInternal(CoreTableQuerySublayerSource coreTableQuerySublayerSource) {
		// Each call builds a new wrapper. No cache is kept for this type.
		return coreTableQuerySublayerSource != null ? new TableQuerySublayerSource(coreTableQuerySublayerSource) : null;
	}
}
