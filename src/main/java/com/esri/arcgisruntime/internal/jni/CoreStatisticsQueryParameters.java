package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** 
 * The query parameters for requesting grouped statistics
 * information from a feature table (or any {@link Core} object
 * implementing {@link CoreQueryTable}.  To exclude geometry and 
 * attribute information from query results, use
 * {@link CoreQueryParameters#getReturnGeometry()} 
 * ( for {@link CoreServiceFeatureTable} there is also 
 * CoreServiceFeatureTable::searchReturnFields() ) to limit results to
 * only the properties desired.
 * Use these statistics parameters with a FeatureTable.QueryAsync to
 * query for and return grouped feature table statistics to a
 * CoreStatisticsQueryResult instance. Accessing the feature
 * contents of a table will be available via the index operator
 * of the CoreStatisticsQueryResult return value.
 */
public class CoreStatisticsQueryParameters {

	static {
        // Initializes the runtime environment before any static native method of this class can
        // run.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /* Construct the CoreStatisticsQueryParameters from the C++ peer
     * @return The newly constructed C++ CoreStatisticsQueryParameters
     */
    public static CoreStatisticsQueryParameters createCoreStatisticsQueryParametersFromHandle(long handle){
        // Handle 0 yields null. Otherwise the wrapper takes the handle and destroys it on dispose
        // or finalization, so the same handle must not be wrapped by two objects.
        CoreStatisticsQueryParameters result = null;
        if(handle != 0){
            result = new CoreStatisticsQueryParameters();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Leaves mHandle at 0; a handle is assigned afterwards through setHandle.
     */
    protected CoreStatisticsQueryParameters() {
    }
    
    /**
     * Gets the instance of the C++ CoreStatisticsQueryParameters.
     * @return The instance of the C++ CoreStatisticsQueryParameters.
     */
    public long getHandle() {
        return mHandle;
    }
    
    protected long mHandle;    
    /**
     * Makes disposal happen at most once, even when dispose and finalize race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    /**
     * Constructs query parameters with the set of CoreFields to
     * include in the query results. Essential for creating
     * CoreStatisticsQueryParameters
     *
     * @param statistic_definitions the statistic definitions that
     *                              are the core of the query results.
     */
    public CoreStatisticsQueryParameters(CoreVector statistic_definitions) {
        // Only the vector's native handle is passed; a null vector is sent as handle 0, and the
        // Java vector is not kept by this object.
        setHandle(nativeCreateWith(statistic_definitions != null ? statistic_definitions.getHandle() : 0));
    }
    
    // --- Properties
    
    /**
     * Gets the geometry object used to query a feature table. Only
     * features intersecting this geometry are returned from the
     * queried feature table. The querying geometry (extent or
     * other polygon) defined by this property will be used to
     * filter the query results with the filtering relationship
     * provided by CoreSpatialRelationship.
     * 
     * @return the geometry
     */
    public CoreGeometry getGeometry() {
    	// Read from native code on each call; this object caches nothing.
    	return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }
    

    /**
     * Sets the geometry object used to query a feature table. Only
     * features intersecting this geometry are returned from the
     * queried feature table. The querying geometry (extent or
     * other polygon) defined by this property will be used to
     * filter the query results with the filtering relationship
     * provided by CoreSpatialRelationship.
     * 
     * @param geometry the geometry to set
     */
    public void setGeometry(CoreGeometry geometry) {
    	// A null geometry is sent as handle 0; only the handle crosses, not the Java object.
    	nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    
    /**
     * Gets a collection of attribute names by which the query
     * results should be grouped in ascending order. In each
     * returned CoreStatisticsQueryResult, only one CoreStatisticRecord
     * will exist per unique combination of values for the group
     * by attributes for the selected features. If no group by is
     * specified, one CoreStatisticRecord is returned in each
     * result with the specified statistics calculated for all
     * selected records. Accumulation of this data includes all
     * features still within the client side cache when the query
     * operation occurs. Grouping can also be used to calculate
     * distinct values for a polyline, polygon or text attribute.
     * 
     * @return the groupByFieldNames
     */
    public CoreVector getGroupByFieldNames() {
    	// The vector is fetched from native code on each call.
    	return CoreVector.createCoreVectorFromHandle(nativeGetGroupByFieldNames(getHandle()));    	
    }
    
    /**
     * Sets a collection of attribute names by which the query
     * results should be grouped in ascending order. In each
     * returned CoreStatisticsQueryResult, only one CoreStatisticRecord
     * will exist per unique combination of values for the group
     * by attributes for the selected features. If no group by is
     * specified, one CoreStatisticRecord is returned in each
     * result with the specified statistics calculated for all
     * selected records. Accumulation of this data includes all
     * features still within the client side cache when the query
     * operation occurs. Grouping can also be used to calculate
     * distinct values for a polyline, polygon or text attribute.
     * 
     * @param group_by_field_names the groupByFieldNames to set
     */
    public void setGroupByFieldNames(CoreVector group_by_field_names) {
    	 // A null list is sent as handle 0, the same convention every object-valued setter here
    	 // uses.
    	 nativeSetGroupByFieldNames(getHandle(), group_by_field_names != null ? group_by_field_names.getHandle() : 0);
    }
    
    
    /**
     * Gets a collection of CoreOrderByField instances specifying the
     * order in which results are returned. The list of fields are
     * applied in order. Each CoreOrderByField instance's sorting
     * denotes ascending or descending order. Individual statistic
     * values or group-by fields can be used for sorting.
     * 
     * @return the orderByFields
     */
    public CoreVector getOrderByFields() {
    	// Fetched from native code on each call, so the vector reflects the native state at that
    	// moment.
    	return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));    	
    }
    
    /**
     * Sets a collection of CoreOrderByField instances specifying the
     * order in which results are returned. The list of fields are
     * applied in order. Each CoreOrderByField instance's sorting
     * denotes ascending or descending order. Individual statistic
     * values or group-by fields can be used for sorting.
     * 
     * @param order_by_fields the orderByFields to set
     */
    public void setOrderByFields(CoreVector order_by_fields) {
    	// As with the other setters, null becomes handle 0.
    	nativeSetOrderByFields(getHandle(), order_by_fields != null ? order_by_fields.getHandle() : 0);
    }
    
    /**
     * Gets the spatial relationship used in combination with the
     * querying geometry (extent or other polygon; see
     * getGeometry()) to filter records for the statistics query
     * results. Valid spatial relationships for queries are
     * Contains, Crosses, EnvelopeIntersects, Intersects, Overlaps,
     * Touches, Within, and Relation. Default is Intersects.
     * Available relationships can be limited by the type of
     * querying geometry or feature table used.
     * 
     * @return the spatialRelationship
     */
    public CoreSpatialRelationship getSpatialRelationship() {
    	return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
    }
    
    /**
     * Sets the spatial relationship used in combination with the
     * querying geometry (extent or other polygon; see
     * getGeometry()) to filter records for the statistics query
     * results. Valid spatial relationships for queries are
     * Contains, Crosses, EnvelopeIntersects, Intersects, Overlaps,
     * Touches, Within, and Relation. Default is Intersects.
     * Available relationships can be limited by the type of
     * querying geometry or feature table used.
     * 
     * @param spatial_relationship the spatialRelationship to set
     */
    public void setSpatialRelationship(CoreSpatialRelationship spatial_relationship) {
    	// Unlike the object-valued setters, there is no null mapping here: a null
    	// spatial_relationship throws NullPointerException before reaching native code.
    	nativeSetSpatialRelationship(getHandle(), spatial_relationship.getValue());
    }
    
    /**
     * Gets a collection of CoreStatisticDefinition instances specifying
     * the statistic calculations to include in the query results
     * for each unique set of group by attribute values. Defining
     * these statistics is essential for creating
     * CoreStatisticsQueryParameters.
     * 
     * @return the statisticDefinitions
     */
    public CoreVector getStatisticDefinitions() {
    	// Fetched from native code on each call; the vector given to the constructor is not held
    	// by this object.
    	return CoreVector.createCoreVectorFromHandle(nativeGetStatisticDefinitions(getHandle()));    	 
    }
    
    /**
     * Sets a collection of CoreStatisticDefinition instances specifying
     * the statistic calculations to include in the query results
     * for each unique set of group by attribute values. Defining
     * these statistics is essential for creating
     * CoreStatisticsQueryParameters.
     * 
     * @param statistic_definitions the statisticDefinitions to set
     */
    public void setStatisticDefinitions(CoreVector statistic_definitions) {
    	// Replacing the definitions passes only the vector's handle; null is sent as 0.
    	nativeSetStatisticDefinitions(getHandle(), statistic_definitions != null ? statistic_definitions.getHandle() : 0);
    }
    
    /**
     * Gets the temporal element by which to filter data. Only
     * features from the feature table whose time extent intersects
     * with the provided {@link CoreTimeExtent} are included.
     * 
     * @return the timeExtent
     */
    public CoreTimeExtent getTimeExtent() {
    	// Read from native code on every call; no Java-side copy of the time extent is held.
    	return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));    	 
    }
    
    /**
     * Sets the temporal element by which to filter data. Only
     * features from the feature table whose time extent intersects
     * with the provided {@link CoreTimeExtent} are included.
     * 
     * @param time_extent the timeExtent to set
     */
    public void setTimeExtent(CoreTimeExtent time_extent) {
    	// A null time extent is sent as handle 0.
    	nativeSetTimeExtent(getHandle(), time_extent != null ? time_extent.getHandle() : 0);
    }
    
    /**
     * Gets the selection criterion by which to filter data. The
     * where clause should be of syntax field_name=value for
     * numeric or string fields. String matching in where clauses
     * can be case sensitive or insensitive, depending on the table's
     * datasource. For queryable attributes of type CoreDate, the
     * where clause should be of syntax field_name = date 'yyyy-MM-dd
     * hh:mm:ss', for example date '1995-10-22 15:15:15' or date
     * '1995-10-22 3:15:15 PM'. Note--SQL keywords in syntax are
     * case insensitive. If no where clause is to be provided, pass
     * "1=1" to select all records.
     * 
     * @return the whereClause
     */
    public String getWhereClause() {
        String retVal = null;
        // The clause comes back as UTF-8 bytes; a null array gives a null clause rather than an
        // empty string.
        byte[] byteArray = nativeGetWhereClause(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this exception is not expected in
                // practice.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;    	
    }
    
    
    /**
     * Sets the selection criterion by which to filter data. The
     * where clause should be of syntax field_name=value for
     * numeric or string fields. String matching in where clauses
     * can be case sensitive or insensitive, depending on the table's
     * datasource. For queryable attributes of type CoreDate, the
     * where clause should be of syntax field_name = date 'yyyy-MM-dd
     * hh:mm:ss', for example date '1995-10-22 15:15:15' or date
     * '1995-10-22 3:15:15 PM'. Note--SQL keywords in syntax are
     * case insensitive. If no where clause is to be provided, pass
     * "1=1" to select all records.
     * 
     * @param where_clause the whereClause to set
     */
    public void setWhereClause(String where_clause) {
    	// The String is handed to native code unchanged; no encoding is done on this side.
    	nativeSetWhereClause(getHandle(), where_clause);
    }
        
    // --- Finalize and dispose
    
    protected void finalize() throws Throwable {
        try {
            // Shares the once-only guard with dispose, so finalizing an already disposed object
            // does nothing native; exceptions are printed so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
    
    protected void setHandle(long handle) {
        // Overwrites without destroying the previous handle, so a caller must release or hand over
        // any earlier handle first.
        this.mHandle = handle;
    }
    
    public void dispose() {
        disposeInner();
    }
    
    private void disposeInner() {
        // compareAndSet lets exactly one caller, on any thread, destroy the handle. Afterwards
        // mHandle is 0 and every getter and setter passes 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
    
    /**
     * Static so it can be called from the static factory as well as from disposeInner.
     */
    protected static native void nativeDestroy(long handle);

    private static native long nativeCreateWith(long statisticDefinitions);

    private static native long nativeGetGeometry(long handle);

    private static native void nativeSetGeometry(long handle, long geometry);

    private static native long nativeGetGroupByFieldNames(long handle);

    private static native void nativeSetGroupByFieldNames(long handle, long groupByFieldNames);

    private static native long nativeGetOrderByFields(long handle);

    private static native void nativeSetOrderByFields(long handle, long orderByFields);

    private static native int nativeGetSpatialRelationship(long handle);

    private static native void nativeSetSpatialRelationship(long handle, int spatialRelationship);

    private static native long nativeGetStatisticDefinitions(long handle);

    private static native void nativeSetStatisticDefinitions(long handle, long statisticDefinitions);

    private static native long nativeGetTimeExtent(long handle);

    private static native void nativeSetTimeExtent(long handle, long timeExtent);

    private static native byte[] nativeGetWhereClause(long handle);

    private static native void nativeSetWhereClause(long handle, String whereClause);

}
