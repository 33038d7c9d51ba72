/*
 * Holds a native handle to a set of service area solve settings and exposes each setting as a Java
 * getter or setter. Each getter or setter passes that handle to a static native method. Object
 * values cross the boundary as handles: setters unwrap them with getHandle, sending 0 for null,
 * and getters rewrap them with the matching factory. Enum values cross as ints through getValue
 * and fromValue. The wrapper owns its handle: dispose, or the finalizer as a fallback, passes it
 * to nativeDestroy once and then sets it to 0, after which every call forwards handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaParameters {

	static {
		// Runs once when the class is initialized, before any factory call, constructor or native
		// method of this class can run, so the runtime environment is set up first.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wraps a handle returned by native code, and a handle of 0 yields null rather than a wrapper.
	 * The returned object takes ownership: disposing it destroys the native object, so the same
	 * handle must not be wrapped by two objects.
	 */
	public static CoreServiceAreaParameters createCoreServiceAreaParametersFromHandle(long coreServiceAreaParametersHandle) {
		CoreServiceAreaParameters returnObject = null;
		if (coreServiceAreaParametersHandle != 0) {
			returnObject = new CoreServiceAreaParameters();
			if (returnObject.mHandle != 0) {
				nativeDestroy(returnObject.mHandle);
			}
			// The handle is stored directly and mDisposed is still false, so the first dispose or
			// finalize call will pass it to nativeDestroy.
			returnObject.setHandle(coreServiceAreaParametersHandle);
		}
		return returnObject;
	}

	/**
	 * Native object handle; 0 means no native object is held, either because none was set or
	 * because disposeInner cleared it.
	 */
	protected long mHandle;

	/**
	 * Guards disposeInner so nativeDestroy runs at most once per wrapper, even when dispose is
	 * called repeatedly, from several threads, or again from the finalizer.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Not public, so code outside this package and its subclasses gets instances from the static
	 * factory or from clone; a new object starts with handle 0 until setHandle is called.
	 */
	protected CoreServiceAreaParameters() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreVector getAccumulateAttributeNames() {
		return CoreVector.createCoreVectorFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
	}

	/**
	 * A null vector is sent to native code as handle 0, the convention that every object-typed
	 * setter in this class follows.
	 */
	public void setAccumulateAttributeNames(CoreVector accumulate_attribute_names) {
		nativeSetAccumulateAttributeNames(getHandle(), (accumulate_attribute_names != null) ? accumulate_attribute_names.getHandle() : 0);
	}

	public CoreVector getDefaultImpedanceCutoffs() {
		return CoreVector.createCoreVectorFromHandle(nativeGetDefaultImpedanceCutoffs(getHandle()));
	}

	public void setDefaultImpedanceCutoffs(CoreVector default_impedance_cutoffs) {
		nativeSetDefaultImpedanceCutoffs(getHandle(), (default_impedance_cutoffs != null) ? default_impedance_cutoffs.getHandle() : 0);
	}

	/**
	 * The native int is mapped back through fromValue, which throws UnsupportedOperationException
	 * if it matches no constant; for example 1 maps to DISKS and 5 throws.
	 */
	public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
		return CoreServiceAreaPolygonCutoffGeometry.fromValue(nativeGetGeometryAtCutoff(getHandle()));
	}

	public void setGeometryAtCutoff(CoreServiceAreaPolygonCutoffGeometry geometry_at_cutoff) {
		// Unlike the object setters, enum setters have no null check: a null argument throws
		// NullPointerException at getValue before native code is reached.
		nativeSetGeometryAtCutoff(getHandle(), geometry_at_cutoff.getValue());
	}

	public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {
		// As with the cutoff geometry, the int from native code becomes a constant through
		// CoreServiceAreaOverlapGeometry.fromValue.
		return CoreServiceAreaOverlapGeometry.fromValue(nativeGetGeometryAtOverlap(getHandle()));
	}

	public void setGeometryAtOverlap(CoreServiceAreaOverlapGeometry geometry_at_overlap) {
		nativeSetGeometryAtOverlap(getHandle(), geometry_at_overlap.getValue());
	}

	public CoreSpatialReference getOutputSpatialReference() {
		// The native result goes to createCoreSpatialReferenceFromHandle unchanged, and this class
		// adds no check of its own.
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
	}

	public void setOutputSpatialReference(CoreSpatialReference output_spatial_reference) {
		nativeSetOutputSpatialReference(getHandle(), (output_spatial_reference != null) ? output_spatial_reference.getHandle() : 0);
	}

	public double getPolygonBufferDistance() {
		// The distance is returned and stored as a raw double, with no range check or unit
		// conversion on the Java side.
		return nativeGetPolygonBufferDistance(getHandle());
	}

	public void setPolygonBufferDistance(double polygon_buffer_distance) {
		nativeSetPolygonBufferDistance(getHandle(), polygon_buffer_distance);
	}

	public CoreServiceAreaPolygonDetail getPolygonDetail() {
		// CoreServiceAreaPolygonDetail.fromValue maps 0, 1 and 2 to GENERALIZED, STANDARD and HIGH
		// and throws UnsupportedOperationException for any other int.
		return CoreServiceAreaPolygonDetail.fromValue(nativeGetPolygonDetail(getHandle()));
	}

	public void setPolygonDetail(CoreServiceAreaPolygonDetail polygon_detail) {
		// A null detail throws NullPointerException at getValue, as in the other enum setters.
		nativeSetPolygonDetail(getHandle(), polygon_detail.getValue());
	}

	/**
	 * The five return flags that follow cover point, polygon and polyline barriers, polygons and
	 * polylines. Each is a plain boolean passed straight to and from native code.
	 */
	public boolean getReturnPointBarriers() {
		return nativeGetReturnPointBarriers(getHandle());
	}

	public void setReturnPointBarriers(boolean return_point_barriers) {
		nativeSetReturnPointBarriers(getHandle(), return_point_barriers);
	}

	public boolean getReturnPolygonBarriers() {
		return nativeGetReturnPolygonBarriers(getHandle());
	}

	public void setReturnPolygonBarriers(boolean return_polygon_barriers) {
		nativeSetReturnPolygonBarriers(getHandle(), return_polygon_barriers);
	}

	public boolean getReturnPolygons() {
		return nativeGetReturnPolygons(getHandle());
	}

	public void setReturnPolygons(boolean return_polygons) {
		nativeSetReturnPolygons(getHandle(), return_polygons);
	}

	public boolean getReturnPolylineBarriers() {
		return nativeGetReturnPolylineBarriers(getHandle());
	}

	public void setReturnPolylineBarriers(boolean return_polyline_barriers) {
		nativeSetReturnPolylineBarriers(getHandle(), return_polyline_barriers);
	}

	public boolean getReturnPolylines() {
		return nativeGetReturnPolylines(getHandle());
	}

	public void setReturnPolylines(boolean return_polylines) {
		nativeSetReturnPolylines(getHandle(), return_polylines);
	}

	/**
	 * The start time crosses the boundary as a CoreDateTime handle, not as a Java date value.
	 */
	public CoreDateTime getStartTime() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
	}

	public void setStartTime(CoreDateTime start_time) {
		nativeSetStartTime(getHandle(), (start_time != null) ? start_time.getHandle() : 0);
	}

	public CoreTravelDirection getTravelDirection() {
		return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
	}

	public void setTravelDirection(CoreTravelDirection travel_direction) {
		// A null direction throws NullPointerException at getValue before the native call.
		nativeSetTravelDirection(getHandle(), travel_direction.getValue());
	}

	public CoreTravelMode getTravelMode() {
		return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(getHandle()));
	}

	public void setTravelMode(CoreTravelMode travel_mode) {
		nativeSetTravelMode(getHandle(), (travel_mode != null) ? travel_mode.getHandle() : 0);
	}

	/**
	 * The four clear methods act on the native collections that the matching set methods further
	 * down fill; they touch no Java-side state.
	 */
	public void clearFacilities() {
		nativeClearFacilities(getHandle());
	}

	public void clearPointBarriers() {
		nativeClearPointBarriers(getHandle());
	}

	public void clearPolygonBarriers() {
		nativeClearPolygonBarriers(getHandle());
	}

	public void clearPolylineBarriers() {
		nativeClearPolylineBarriers(getHandle());
	}

	/**
	 * Overrides Object.clone without calling super.clone. The copy is made natively and wrapped by
	 * the factory, so it owns a separate handle that must be disposed on its own. It is null if
	 * nativeClone returns 0.
	 */
	public CoreServiceAreaParameters clone() {
		return createCoreServiceAreaParametersFromHandle(nativeClone(getHandle()));
	}

	/**
	 * source_name selects which source's where clause is read. Native code returns the text as
	 * bytes, and a null array comes back to the caller as null.
	 */
	public String getSearchWhereClause(String source_name) {
		String retVal = null;
		byte[] retValS = nativeGetSearchWhereClause(getHandle(), source_name);
		try { 
			if (retValS != null) {
				// Decodes by charset name rather than with a Charset object, which is why the
				// checked UnsupportedEncodingException has to be caught.
				retVal = new String(retValS, "UTF-8"); 
			}
		} catch (UnsupportedEncodingException e) { 
			// Wraps the encoding failure as an ArcGISRuntimeException with the
			// COMMONUSERDEFINEDFAILURE code in the ARCGIS_RUNTIME domain, keeping the original
			// exception as the cause.
			throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
		}
		return retVal;
	}

	/**
	 * Facilities, and each barrier type below, can be set either from a CoreVector or from a
	 * feature table plus query parameters; both forms pass null arguments as handle 0.
	 */
	public void setFacilities(CoreVector facilities) {
		nativeSetFacilities(getHandle(), (facilities != null) ? facilities.getHandle() : 0);
	}

	/**
	 * Both handles are unwrapped independently, so either the table or the query parameters may be
	 * null without affecting the other.
	 */
	public void setFacilitiesWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
		nativeSetFacilitiesWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
	}

	public void setPointBarriers(CoreVector point_barriers) {
		nativeSetPointBarriers(getHandle(), (point_barriers != null) ? point_barriers.getHandle() : 0);
	}

	public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
		nativeSetPointBarriersWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
	}

	public void setPolygonBarriers(CoreVector polygon_barriers) {
		nativeSetPolygonBarriers(getHandle(), (polygon_barriers != null) ? polygon_barriers.getHandle() : 0);
	}

	public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
		nativeSetPolygonBarriersWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
	}

	public void setPolylineBarriers(CoreVector line_barriers) {
		nativeSetPolylineBarriers(getHandle(), (line_barriers != null) ? line_barriers.getHandle() : 0);
	}

	public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
		nativeSetPolylineBarriersWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
	}

	/**
	 * Unlike getSearchWhereClause, both strings go to native code as Java strings rather than as
	 * encoded bytes.
	 */
	public void setSearchWhereClause(String source_name, String search_where_clause) {
		nativeSetSearchWhereClause(getHandle(), source_name, search_where_clause);
	}

	/**
	 * Fallback cleanup when the wrapper is garbage collected without dispose. An exception from
	 * disposeInner is printed to standard error instead of propagating, and super.finalize runs
	 * regardless.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceAreaParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Replaces the handle without destroying the previous one, so any handle held before must
	 * already be released or owned elsewhere.
	 */
	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	/**
	 * Calls after the first do nothing, because disposeInner checks mDisposed. The object should
	 * not be used afterwards, since its handle becomes 0.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet flips the flag atomically, so of two racing callers only one goes on to
		// destroy the handle.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			// Setting the handle to 0 makes later getHandle calls return 0 instead of the
			// destroyed handle.
			this.setHandle(0);
		}
	}

	/**
	 * Every native entry point is static and takes the raw handle first, so the Java object itself
	 * is never passed to native code.
	 */
	private static native long nativeClone(long handle);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetAccumulateAttributeNames(long handle);

	private static native long nativeGetDefaultImpedanceCutoffs(long handle);

	private static native int nativeGetGeometryAtCutoff(long handle);

	private static native int nativeGetGeometryAtOverlap(long handle);

	private static native long nativeGetOutputSpatialReference(long handle);

	private static native double nativeGetPolygonBufferDistance(long handle);

	private static native int nativeGetPolygonDetail(long handle);

	private static native boolean nativeGetReturnPointBarriers(long handle);

	private static native boolean nativeGetReturnPolygonBarriers(long handle);

	private static native boolean nativeGetReturnPolygons(long handle);

	private static native boolean nativeGetReturnPolylineBarriers(long handle);

	private static native boolean nativeGetReturnPolylines(long handle);

	/**
	 * Returns the clause as raw bytes, which getSearchWhereClause decodes as UTF-8.
	 */
	private static native byte[] nativeGetSearchWhereClause(long handle, String source_name);

	private static native long nativeGetStartTime(long handle);

	private static native int nativeGetTravelDirection(long handle);

	private static native long nativeGetTravelMode(long handle);

	private static native void nativeSetAccumulateAttributeNames(long handle, long accumulate_attribute_names);

	private static native void nativeSetDefaultImpedanceCutoffs(long handle, long default_impedance_cutoffs);

	private static native void nativeSetGeometryAtCutoff(long handle, int geometry_at_cutoff);

	private static native void nativeSetGeometryAtOverlap(long handle, int geometry_at_overlap);

	private static native void nativeSetOutputSpatialReference(long handle, long output_spatial_reference);

	private static native void nativeSetPolygonBufferDistance(long handle, double polygon_buffer_distance);

	private static native void nativeSetPolygonDetail(long handle, int polygon_detail);

	private static native void nativeSetReturnPointBarriers(long handle, boolean return_point_barriers);

	private static native void nativeSetReturnPolygonBarriers(long handle, boolean return_polygon_barriers);

	private static native void nativeSetReturnPolygons(long handle, boolean return_polygons);

	private static native void nativeSetReturnPolylineBarriers(long handle, boolean return_polyline_barriers);

	private static native void nativeSetReturnPolylines(long handle, boolean return_polylines);

	private static native void nativeSetStartTime(long handle, long start_time);

	private static native void nativeSetTravelDirection(long handle, int travel_direction);

	private static native void nativeSetTravelMode(long handle, long travel_mode);

	private static native void nativeClearFacilities(long handle);

	private static native void nativeClearPointBarriers(long handle);

	private static native void nativeClearPolygonBarriers(long handle);

	private static native void nativeClearPolylineBarriers(long handle);

	private static native void nativeSetFacilities(long handle, long facilities);

	private static native void nativeSetFacilitiesWithFeatureTable(long handle, long feature_table, long query_parameters);

	private static native void nativeSetPointBarriers(long handle, long point_barriers);

	private static native void nativeSetPointBarriersWithFeatureTable(long handle, long feature_table, long query_parameters);

	private static native void nativeSetPolygonBarriers(long handle, long polygon_barriers);

	private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long feature_table, long query_parameters);

	private static native void nativeSetPolylineBarriers(long handle, long line_barriers);

	private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long feature_table, long query_parameters);

	private static native void nativeSetSearchWhereClause(long handle, String source_name, String search_where_clause);
}
