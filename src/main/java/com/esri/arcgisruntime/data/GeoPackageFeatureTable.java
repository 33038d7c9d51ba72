/*
 * Wraps a native GeoPackage feature table as a public FeatureTable, keeping one wrapper per native
 * object through a weak-reference cache. Callers get instances from createFromInternal, which asks
 * the cache and, when no wrapper exists, builds one through WRAPPER_CALLBACK. Native requests
 * raised by the table are sent to this instance's own RequestHandler.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;

/**
 * Contains a GeoPackage feature table.
 * 
 * @see GeoPackage
 */
public final class GeoPackageFeatureTable extends FeatureTable {

	private final CoreGeoPackageFeatureTable mCoreGeoPackageFeatureTable;

	private final RequestHandler mRequestHandler = new RequestHandler();

	private GeoPackageFeatureTable(CoreGeoPackageFeatureTable coreGeoPackageFeatureTable, boolean addToCache) {

		super(coreGeoPackageFeatureTable);

		mCoreGeoPackageFeatureTable = coreGeoPackageFeatureTable;
		// The cache callback passes false, so wrappers the cache builds skip this registration.
		if (addToCache)
			WRAPPER_CACHE.addWrapper(this, coreGeoPackageFeatureTable);
	}

	/**
	 * Description of the GeoPackageFeatureTable.
	 * 
	 * @return the description
	 */
	public String getDescription() {
		return mCoreGeoPackageFeatureTable.getDescription();

	}

	/**
	 * The GeoPackage this table belongs to.
	 * 
	 * @return the geoPackage
	 */
	public GeoPackage getGeoPackage() {
		// Going through GeoPackage.createFromInternal reuses that class's cached wrapper for the
		// same native GeoPackage, and a null native GeoPackage gives null.
		return GeoPackage.createFromInternal(mCoreGeoPackageFeatureTable.getGeoPackage());
	}

	@Override
	public CoreGeoPackageFeatureTable getInternal() {
		return mCoreGeoPackageFeatureTable;
	}

	@Override
	protected void onRequestRequired(CoreRequest request) {

		// The request's URI is wrapped as an UnknownRemoteResource, with its other two arguments
		// null, and run asynchronously.
		mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
	}

	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackageFeatureTable, GeoPackageFeatureTable> WRAPPER_CALLBACK =
			new WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackageFeatureTable, GeoPackageFeatureTable>() {

				@Override
				public GeoPackageFeatureTable wrap(CoreGeoPackageFeatureTable input) {
					return new GeoPackageFeatureTable(input, false);
				}
			};

	private static final WeakRefWrapperCache<CoreGeoPackageFeatureTable, GeoPackageFeatureTable> WRAPPER_CACHE =
			new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	public static GeoPackageFeatureTable createFromInternal(CoreGeoPackageFeatureTable coreGeoPackageFeatureTable) {
		// A null native table returns null and never reaches the cache.
		return coreGeoPackageFeatureTable != null ? WRAPPER_CACHE.getWrapper(coreGeoPackageFeatureTable) : null;
	}
}
