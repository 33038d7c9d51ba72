package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps one native route parameters object through mHandle. Each instance owns its handle: dispose
 * or the finalizer destroys it exactly once, and the handle is 0 afterwards.
 */
public class CoreRouteParameters {

    static {
        // Runs when the class is first initialized, so the runtime environment is set up before
        // any native method below can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
    * Creates a Java instance from an existing native pointer to the object.
    *
    * @param handle the native pointer to the object instance to be retrieved
    * @return a Java instance wrapping the native object on the native heap
    */
    public static CoreRouteParameters createCoreRouteParametersFromHandle(long handle)
    {
        // A zero handle yields null, not a wrapper around nothing.
        CoreRouteParameters result = null;
        if(handle!= 0){
            // The public constructor always calls nativeCreate, so this temporary object may
            // already own a fresh native instance.
            result = new CoreRouteParameters();
            if (result.mHandle != 0) {
                // That fresh instance is destroyed before the given handle is adopted. Otherwise
                // it would leak, because setHandle overwrites without releasing.
                result.nativeDestroy(result.mHandle);
            }
            // The wrapper now owns handle, so disposing or finalizing it destroys the native
            // object. Two wrappers given the same handle would both destroy it.
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Zero means there is no native object, either after dispose or in a wrapper made for a zero
     * handle. Methods do not check it and pass it to the native call as is.
     */
    protected long mHandle;

    /**
     * Allocates a new native object. To wrap an existing handle, use the static factory instead.
     */
    public CoreRouteParameters() {
        // Will set the mHandle member
        setHandle( nativeCreate() );
    }

    /**
     * Raw data for the pointer that wraps native instances of the CoreRouteParameters object
     *
     * @return the internal data of the receiver
     */
    public long getHandle()
    {
        return mHandle;
    }

    /**
    * Returns a list of attribute names to be included
    * on output.
    *
    * @see #setAccumulateAttributeNames(CoreVector)
    *
    * @return the attribute names
    */
    public CoreVector getAccumulateAttributeNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetAccumulateAttributeNames(this.getHandle()));
    }

    /**
    * Set the list of names of attributes to be included
    * on output.
    *
    * @see #getAccumulateAttributeNames()
    */
    public void setAccumulateAttributeNames(CoreVector accumulate_attribute_names) {
        // A null list is sent as handle 0 instead of throwing. Every object-valued setter below
        // maps null to 0 the same way.
        nativeSetAccumulateAttributeNames(this.getHandle(), accumulate_attribute_names != null ? accumulate_attribute_names.getHandle() : 0L);
    }

    /**
    * Distance units to use for driving directions.
    *
    * @see CoreUnitSystem
    *
    * @return the directions distance units
    */
    public CoreUnitSystem getDirectionsDistanceUnits() {
        return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(this.getHandle()));
    }

    /**
    * Set driving directions distance units to the specified
    * unit of measure.
    */
    public void setDirectionsDistanceUnits(CoreUnitSystem directions_distance_units) {
        // Unlike the object setters, this throws NullPointerException for a null unit, because
        // getValue is called on it directly.
        nativeSetDirectionsDistanceUnits(this.getHandle(), directions_distance_units.getValue());
    }

    /**
    * Returns the language used in the driving direction text.
    *
    * @return the directions language, or null
    */
    public String getDirectionsLanguage() {
        String retVal = null;
        // The native side returns the text as UTF-8 bytes. A null array gives a null result, not
        // an empty string.
        byte[] byteArray = nativeGetDirectionsLanguage(this.getHandle());
        if (byteArray != null) {
            try {
                // Every Java platform must support UTF-8, so the catch is not expected to run. It
                // only turns the checked exception into an unchecked ArcGISRuntimeException.
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                        	    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setDirectionsLanguage(String directions_language) {
        // The Java string, null included, goes to the native side unchanged. Unlike the getter,
        // nothing is encoded on this side.
        nativeSetDirectionsLanguage(this.getHandle(), directions_language);
    }

    /**
    * Get the style of text descriptions created for each
    * step.
    *
    * @see #setReturnDirections(boolean)
    *
    * @return the directions style
    */
    public CoreDirectionsStyle getDirectionsStyle() {
        return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(this.getHandle()));
    }

    /**
    * Set the style of text descriptions created for each
    * step.
    *
    * @see #setReturnDirections(boolean)
    */
    public void setDirectionsStyle(CoreDirectionsStyle directions_style) {
        // A null style throws NullPointerException, as with the distance units.
        nativeSetDirectionsStyle(this.getHandle(), directions_style.getValue());
    }

    /**
    * Get whether or not to reorder the input stops in order to
    * get the optimal route.
    *
    * @see #setFindBestSequence(boolean)
    *
    * @return true if stops are reordered
    */
    public boolean getFindBestSequence() {
        return nativeGetFindBestSequence(this.getHandle());
    }

    /**
    * Set whether or not to reorder the input stops in order to
    * get the optimal route.
    *
    * @see #setPreserveFirstStop(boolean)
    * @see #setPreserveLastStop(boolean)
    */
    public void setFindBestSequence(boolean find_best_sequence) {
        nativeSetFindBestSequence(this.getHandle(), find_best_sequence);
    }

    /**
    * Returns the output spatial reference.
    *
    * @see #setOutputSpatialReference(CoreSpatialReference)
    *
    * @return the output spatial reference
    */
    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(this.getHandle()));
    }

    /**
    * Sets the spatial reference of the output features.
    *
    * @see #getOutputSpatialReference()
    */
    public void setOutputSpatialReference(CoreSpatialReference output_spatial_reference) {
        nativeSetOutputSpatialReference(this.getHandle(), output_spatial_reference != null ? output_spatial_reference.getHandle() : 0L);
    }

    /**
    * Returns whether the first stop is preserved when
    * reordering stops.
    *
    * @see #setFindBestSequence(boolean)
    *
    * @return true if the first stop is preserved
    */
    public boolean getPreserveFirstStop() {
        return nativeGetPreserveFirstStop(this.getHandle());
    }

    /**
    * Sets whether the first stop is preserved when
    * reordering stops.
    *
    * @see #setFindBestSequence(boolean)
    */
    public void setPreserveFirstStop(boolean preserve_first_stop) {
        nativeSetPreserveFirstStop(this.getHandle(), preserve_first_stop);
    }

    /**
    * Returns whether the last stop is preserved when
    * reordering stops.
    *
    * @see #setFindBestSequence(boolean)
    *
    * @return true if the last stop is preserved
    */
    public boolean getPreserveLastStop() {
        return nativeGetPreserveLastStop(this.getHandle());
    }

    /**
    * Sets whether the last stop is preserved when
    * reordering stops.
    *
    * @see #setFindBestSequence(boolean)
    */
    public void setPreserveLastStop(boolean preserve_last_stop) {
        nativeSetPreserveLastStop(this.getHandle(), preserve_last_stop);
    }

    /**
    * Returns whether driving directions are returned.
    *
    * @see #getDirectionsDistanceUnits()
    * @see #getDirectionsStyle()
    * @see #getDirectionsLanguage()
    *
    * @return true if directions are returned
    */
    public boolean getReturnDirections() {
        return nativeGetReturnDirections(this.getHandle());
    }

    /**
    * Sets whether driving directions are returned.
    *
    * @see #getReturnDirections()
    */
    public void setReturnDirections(boolean return_directions) {
        nativeSetReturnDirections(this.getHandle(), return_directions);
    }

    /**
    * Returns whether to return the point barriers used in
    * the analysis.
    *
    * @see #setReturnPointBarriers(boolean)
    * @see CoreRouteResult#getPointBarriers()
    *
    * @return true if point barriers are returned
    */
    public boolean getReturnPointBarriers() {
        return nativeGetReturnPointBarriers(this.getHandle());
    }

    /**
    * Set \e true to return the point barriers used.
    *
    * @see #getReturnPointBarriers()
    * @see CoreRouteResult#getPointBarriers()
    */
    public void setReturnPointBarriers(boolean return_point_barriers) {
        nativeSetReturnPointBarriers(this.getHandle(), return_point_barriers);
    }

    /**
    * Get whether or not to return the polygon barriers used
    * in the analysis.
    *
    * @see #setReturnPolygonBarriers(boolean)
    * @see CoreRouteResult
    * @see CoreRouteResult#getPolygonBarriers()
    *
    * @return true if polygon barriers are returned
    */
    public boolean getReturnPolygonBarriers() {
        return nativeGetReturnPolygonBarriers(this.getHandle());
    }

    /**
    * Set \e true to return the polygon barriers used.
    *
    * @see #getReturnPolygonBarriers()
    * @see CoreRouteResult#getPolygonBarriers()
    */
    public void setReturnPolygonBarriers(boolean return_polygon_barriers) {
        nativeSetReturnPolygonBarriers(this.getHandle(), return_polygon_barriers);
    }

    /**
    * Get whether or not to return the polyline barriers used
    * in the analysis.
    *
    * @see #setReturnPolylineBarriers(boolean)
    * @see CoreRouteResult
    * @see CoreRouteResult#getPolylineBarriers()
    *
    * @return true if polyline barriers are returned
    */
    public boolean getReturnPolylineBarriers() {
        return nativeGetReturnPolylineBarriers(this.getHandle());
    }

    /**
    * Set \e true to return the polyline barriers used.
    *
    * @see #getReturnPolylineBarriers()
    * @see CoreRouteResult#getPolylineBarriers()
    */
    public void setReturnPolylineBarriers(boolean return_polyline_barriers) {
        nativeSetReturnPolylineBarriers(this.getHandle(), return_polyline_barriers);
    }

    /**
    * Returns whether to return the calculated routes.
    *
    * @see #setReturnRoutes(boolean)
    *
    * @return true if routes are returned
    */
    public boolean getReturnRoutes() {
        return nativeGetReturnRoutes(this.getHandle());
    }

    /**
    * Set \e true to return the calculated routes resulting
    * from the analysis.
    *
    * @see #getReturnRoutes()
    */
    public void setReturnRoutes(boolean return_routes) {
        nativeSetReturnRoutes(this.getHandle(), return_routes);
    }

    /**
    * Returns whether to return stops.
    *
    * @see CoreRouteResult
    * @see #setReturnStops(boolean)
    *
    * @return true if stops are returned
    */
    public boolean getReturnStops() {
        return nativeGetReturnStops(this.getHandle());
    }

    /**
    * Set \e true to return stops.
    *
    * @see CoreRouteResult
    * @see #getReturnStops()
    */
    public void setReturnStops(boolean return_stops) {
        nativeSetReturnStops(this.getHandle(), return_stops);
    }

    /**
    * Returns the type of geometry returned for routes:
    * none, straight lines connecting stops, or the true shape.
    *
    * @see CoreRouteShapeType
    *
    * @return the route shape type
    */
    public CoreRouteShapeType getRouteShapeType() {
        // fromValue throws UnsupportedOperationException if the native side reports an int other
        // than 0, 1 or 2.
        return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(this.getHandle()));
    }

    /**
    * Set the route shape type to none, a straight
    * line, or true shape with measures.
    *
    * @see CoreRouteShapeType
    */
    public void setRouteShapeType(CoreRouteShapeType route_shape_type) {
        // A null shape type throws NullPointerException. The int sent is the constant's mValue,
        // not its ordinal.
        nativeSetRouteShapeType(this.getHandle(), route_shape_type.getValue());
    }

    /**
    * Gets the start time for the analysis.
    *
    * @see #setStartTime(CoreDateTime)
    *
    * @return the start time
    */
    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(this.getHandle()));
    }

    /**
    * Sets the start time for the analysis.
    *
    * @see #getStartTime()
    */
    public void setStartTime(CoreDateTime start_time) {
        // A null start time is sent as handle 0.
        nativeSetStartTime(this.getHandle(), start_time != null ? start_time.getHandle() : 0L);
    }

    /**
    * Returns the \e CoreTravelMode to use when calculating
    * a route or a sequence.
    *
    * @see #setTravelMode(CoreTravelMode)
    * @see CoreTravelMode
    *
    * @return the travel mode
    */
    public CoreTravelMode getTravelMode() {
        return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(this.getHandle()));
    }

    /**
    * Sets the travel mode to use when calculating a route
    * or a sequence.
    *
    * @see #getTravelMode()
    */
    public void setTravelMode(CoreTravelMode travel_mode) {
        // A null travel mode is sent as handle 0.
        nativeSetTravelMode(this.getHandle(), travel_mode != null ? travel_mode.getHandle() : 0L);
    }

    /**
    * Clears the collection of point barriers.
    *
    * @see #setPointBarriers(CoreVector)
    */
    public void clearPointBarriers() {
        nativeClearPointBarriers(this.getHandle());
    }

    /**
    * Clears the collection of polygon barriers.
    *
    * @see #setPolygonBarriers(CoreVector)
    * @see #clearPolylineBarriers()
    * @see #clearPointBarriers()
    */
    public void clearPolygonBarriers() {
        nativeClearPolygonBarriers(this.getHandle());
    }

    /**
    * Clears the collection of polyline barriers.
    *
    * @see #setPolylineBarriers(CoreVector)
    */
    public void clearPolylineBarriers() {
        nativeClearPolylineBarriers(this.getHandle());
    }

    /**
    * Removes all stops from the stop sequence.
    *
    * @see #setStops(CoreVector)
    * @see #setStopsWithFeatureTable(CoreArcGISFeatureTable, CoreQueryParameters)
    */
    public void clearStops() {
        nativeClearStops(this.getHandle());
    }

    public CoreRouteParameters clone() {
        // Returns a new wrapper that owns the handle from nativeClone, or null when that handle is
        // 0. Object.clone is never called, so Cloneable is not needed, and the override can be
        // public with a narrowed return type and no checked exception.
        return createCoreRouteParametersFromHandle( nativeClone(this.getHandle()) );
    }

    /**
    * Get the where clause used to filter the given search
    * source.
    *
    * @see #setSearchWhereClause(String, String)
    *
    * @return the where clause, or null
    */
    public String getSearchWhereClause(String source_name) {
        String retVal = null;
        // Decoded the same way as the directions language: UTF-8 bytes, and a null array gives
        // null.
        byte[] byteArray = nativeGetSearchWhereClause(this.getHandle(), source_name);
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                        	    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setPointBarriers(CoreVector point_barriers) {
        nativeSetPointBarriers(this.getHandle(), point_barriers != null ? point_barriers.getHandle() : 0L);
    }

    public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
        // Table and query parameters are mapped to handle 0 independently, so either one may be
        // null on its own.
        nativeSetPointBarriersWithFeatureTable(this.getHandle(), feature_table != null ? feature_table.getHandle() : 0L, query_parameters != null ? query_parameters.getHandle() : 0L);
    }

    /**
    * Sets the polygon barriers to use in calculating the
    * route.
    */
    public void setPolygonBarriers(CoreVector polygon_barriers) {
        nativeSetPolygonBarriers(this.getHandle(), polygon_barriers != null ? polygon_barriers.getHandle() : 0L);
    }

    public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
        nativeSetPolygonBarriersWithFeatureTable(this.getHandle(), feature_table != null ? feature_table.getHandle() : 0L, query_parameters != null ? query_parameters.getHandle() : 0L);
    }

    /**
    * Set polyline barriers to use in calculating the route.
    */
    public void setPolylineBarriers(CoreVector line_barriers) {
        nativeSetPolylineBarriers(this.getHandle(), line_barriers != null ? line_barriers.getHandle() : 0L);
    }

    public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
        nativeSetPolylineBarriersWithFeatureTable(this.getHandle(), feature_table != null ? feature_table.getHandle() : 0L, query_parameters != null ? query_parameters.getHandle() : 0L);
    }

    /**
    * Set a SQL-like where clause to filter the given search
    * source.
    *
    * @see #getSearchWhereClause(String)
    */
    public void setSearchWhereClause(String source_name, String search_where_clause) {
        // Both strings, null included, go to the native side unchanged.
        nativeSetSearchWhereClause(this.getHandle(), source_name, search_where_clause);
    }

    /**
    * Sets the collection of stops that forms the sequence
    * of the route.
    *
    * @see #clearStops()
    */
    public void setStops(CoreVector stops) {
        nativeSetStops(this.getHandle(), stops != null ? stops.getHandle() : 0L);
    }

    /**
    * Sets the collection of stops that forms the route from
    * the features of a feature table.
    *
    * @see #clearStops()
    */
    public void setStopsWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
        nativeSetStopsWithFeatureTable(this.getHandle(), feature_table != null ? feature_table.getHandle() : 0L, query_parameters != null ? query_parameters.getHandle() : 0L);
    }

    @Override
    protected void finalize() throws Throwable {
        // Catches wrappers that were never disposed. If dispose already ran, disposeInner does
        // nothing here.
        try {
            disposeInner();
        } catch(Exception e) {
            // The exception is printed rather than rethrown, so it stays visible and
            // super.finalize in the finally block still runs.
            System.err.println("Error - exception thrown in finalizer of " + CoreRouteParameters.class.getSimpleName() + ".\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native long nativeCreate();

    private static native long nativeGetAccumulateAttributeNames(long handle);

    private static native void nativeSetAccumulateAttributeNames(long handle, long accumulate_attribute_names);

    private static native int nativeGetDirectionsDistanceUnits(long handle);

    private static native void nativeSetDirectionsDistanceUnits(long handle, int directions_distance_units);

    private static native byte[] nativeGetDirectionsLanguage(long handle);

    private static native void nativeSetDirectionsLanguage(long handle, String directions_language);

    private static native int nativeGetDirectionsStyle(long handle);

    private static native void nativeSetDirectionsStyle(long handle, int directions_style);

    private static native boolean nativeGetFindBestSequence(long handle);

    private static native void nativeSetFindBestSequence(long handle, boolean find_best_sequence);

    private static native long nativeGetOutputSpatialReference(long handle);

    private static native void nativeSetOutputSpatialReference(long handle, long output_spatial_reference);

    private static native boolean nativeGetPreserveFirstStop(long handle);

    private static native void nativeSetPreserveFirstStop(long handle, boolean preserve_first_stop);

    private static native boolean nativeGetPreserveLastStop(long handle);

    private static native void nativeSetPreserveLastStop(long handle, boolean preserve_last_stop);

    private static native boolean nativeGetReturnDirections(long handle);

    private static native void nativeSetReturnDirections(long handle, boolean return_directions);

    private static native boolean nativeGetReturnPointBarriers(long handle);

    private static native void nativeSetReturnPointBarriers(long handle, boolean return_point_barriers);

    private static native boolean nativeGetReturnPolygonBarriers(long handle);

    private static native void nativeSetReturnPolygonBarriers(long handle, boolean return_polygon_barriers);

    private static native boolean nativeGetReturnPolylineBarriers(long handle);

    private static native void nativeSetReturnPolylineBarriers(long handle, boolean return_polyline_barriers);

    private static native boolean nativeGetReturnRoutes(long handle);

    private static native void nativeSetReturnRoutes(long handle, boolean return_routes);

    private static native boolean nativeGetReturnStops(long handle);

    private static native void nativeSetReturnStops(long handle, boolean return_stops);

    private static native int nativeGetRouteShapeType(long handle);

    private static native void nativeSetRouteShapeType(long handle, int route_shape_type);

    private static native long nativeGetStartTime(long handle);

    private static native void nativeSetStartTime(long handle, long start_time);

    private static native long nativeGetTravelMode(long handle);

    private static native void nativeSetTravelMode(long handle, long travel_mode);

    private static native void nativeClearPointBarriers(long handle);

    private static native void nativeClearPolygonBarriers(long handle);

    private static native void nativeClearPolylineBarriers(long handle);

    private static native void nativeClearStops(long handle);

    private static native long nativeClone(long handle);

    private static native byte[] nativeGetSearchWhereClause(long handle, String source_name);

    private static native void nativeSetPointBarriers(long handle, long point_barriers);

    private static native void nativeSetPointBarriersWithFeatureTable(long handle, long feature_table, long query_parameters);

    private static native void nativeSetPolygonBarriers(long handle, long polygon_barriers);

    private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long feature_table, long query_parameters);

    private static native void nativeSetPolylineBarriers(long handle, long line_barriers);

    private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long feature_table, long query_parameters);

    private static native void nativeSetSearchWhereClause(long handle, String source_name, String search_where_clause);

    private static native void nativeSetStops(long handle, long stops);

    private static native void nativeSetStopsWithFeatureTable(long handle, long feature_table, long query_parameters);

    /**
     * Makes the destroy happen once. compareAndSet lets only one of dispose, a repeated dispose or
     * the finalizer reach nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Overwrites without releasing the old handle. A caller replacing a live handle must destroy
     * it first, as the factory does.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Afterwards getHandle returns 0, and later calls pass 0 to the native methods. A second call
     * does nothing.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Runs even when the handle was already 0, so a disposed object always ends with
            // handle 0.
            setHandle(0);
        }
    }

}
