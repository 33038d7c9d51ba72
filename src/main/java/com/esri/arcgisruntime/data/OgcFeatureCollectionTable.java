package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * An OGC API Feature source of Feature data.
 */
public final class OgcFeatureCollectionTable extends FeatureTable implements RemoteResource {

	/**
	 * Builds a wrapper for a core table met through createFromInternal that has no live wrapper.
	 * It passes false so the constructor does not call addWrapper itself.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CALLBACK = coreOGCFeatureCollectionTable -> new OgcFeatureCollectionTable(
			coreOGCFeatureCollectionTable, false);

	/**
	 * Maps each core table to a single Java wrapper held by weak reference. While that wrapper is
	 * reachable, the same core object always yields the same Java object.
	 */
	private static final WeakRefWrapperCache<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(
			WRAPPER_CALLBACK);

	private final CoreOGCFeatureCollectionTable mCoreOGCFeatureCollectionTable;

	/**
	 * Each table owns its own handler. onRequestRequired passes this table to it as the resource
	 * for every core request.
	 */
	private final RequestHandler mRequestHandler = new RequestHandler();
	/**
	 * Both request settings are null until set. The getters return exactly what was last set, and
	 * null is accepted.
	 */
	private Credential mCredential = null;
	private RequestConfiguration mRequestConfiguration = null;

	/**
	 * Creates a new instance of an OGC Features collection table that can be
	 * viewed on a map and queried return records with extended Feature
	 * information.
	 *
	 * @param ogcFeatureCollectionInfo the OgcFeatureCollection that defines the
	 *                                        metadata for the Feature collection and the
	 *                                        service it is derived from
	 */
	public OgcFeatureCollectionTable(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
		// Public constructors pass true so the new wrapper is registered. A later
		// createFromInternal call for the same core table then returns this instance rather than a
		// second wrapper.
		this(createCore(ogcFeatureCollectionInfo), true);
	}

	/**
	 * Helper method returning an internal object used in constructor.
	 *
	 * @param ogcFeatureCollectionInfo the OgcFeatureCollection
	 * @return internal object used in constructor.
	 */
	private static CoreOGCFeatureCollectionTable createCore(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
		// The null check runs before getInternal is called. A null argument therefore fails with
		// IllegalArgumentException instead of NullPointerException.
		Check.throwIfNull(ogcFeatureCollectionInfo, "ogcFeatureCollectionInfo");

		return new CoreOGCFeatureCollectionTable(ogcFeatureCollectionInfo.getInternal());
	}

	/**
	 * Creates a new OGC API - Feature collection table which connects to a OGC API
	 * - Features collection.
	 *
	 * @param url          the base location of the OGC API - Features service
	 * @param collectionId the identifier of the collection from the service
	 */
	public OgcFeatureCollectionTable(String url, String collectionId) {
		this(createCore(url, collectionId), true);
	}

	/**
	 * Helper method returning an internal object used in constructor.
	 *
	 * @param url          the base location of the OGC API - Features service
	 * @param collectionId the identifier of the collection from the service
	 * @return internal object used in constructor.
	 */
	private static CoreOGCFeatureCollectionTable createCore(String url, String collectionId) {
		// Both values must be non-null and non-empty. They are checked before the core table is
		// built, so a bad argument never creates a core object.
		Check.throwIfNullOrEmpty(url, "url");
		Check.throwIfNullOrEmpty(collectionId, "collectionId");

		return new CoreOGCFeatureCollectionTable(url, collectionId);
	}

	/**
	 * Creates an instance of this class given a core counterpart.
	 *
	 * @param coreOGCFeatureCollectionTable a core OGC feature collection table
	 * @param addToCache                    if true, add this object to weak ref cache
	 */
	private OgcFeatureCollectionTable(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable, boolean addToCache) {
		// The base class and this class both keep the same core table. The field here keeps its
		// specific type, so getInternal needs no cast.
		super(coreOGCFeatureCollectionTable);
		mCoreOGCFeatureCollectionTable = coreOGCFeatureCollectionTable;

		// Only the public constructors register the wrapper here. Wrappers built through
		// WRAPPER_CALLBACK pass false and skip this call.
		if (addToCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreOGCFeatureCollectionTable);
		}
	}

	/**
	 * Sets whether the table will request features only as needed or request the
	 * entire table in the initial access.
	 *
	 * @param featureRequestMode the feature request mode
	 * @throws IllegalArgumentException if {@code featureRequestMode} is {@code null}
	 */
	public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
		// Null is rejected before conversion, because the converter is given no null to map.
		Check.throwIfNull(featureRequestMode, "featureRequestMode");
		mCoreOGCFeatureCollectionTable
				.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(featureRequestMode));
	}

	/**
	 * Returns the current value of the flag controlling if the service feature
	 * table is to request features or not.
	 *
	 * @return the current feature cache request mode
	 */
	public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
		return CoreTypeConverterUtil.convertToPublic(mCoreOGCFeatureCollectionTable.getFeatureRequestMode());
	}

	/**
	 * Populates the service feature table with features returned from a service
	 * query given the specified {@code QueryParameters} and optional serverside
	 * {@code outFields}. An empty {@code queryParameters} will return all of the
	 * data for a service.
	 * <p>
	 * Note: if {@code clearCache} is set to {@code true} then existing features
	 * retrieved from the corresponding service feature table will be removed prior
	 * to populating new results. Changes made at the client will be overridden by
	 * the server when features are populated. If {@code clearCache} is set to false
	 * then newly queried features will update any existing features retrieved from
	 * the table, then add any new features from the queried results.
	 *
	 * @param queryParameters query parameters to filter the table returned
	 * @param clearCache      {@code true} if features cached on the would be
	 *                        replaced and retrieved from server, {@code false} if
	 *                        features cached on the table would be updated and any
	 *                        new features added
	 * @param outFields       fields on the database to return on the features
	 * @return a {@code ListenableTask} that upon completion returns a
	 * {@code FeatureQueryResult} containing the features from querying
	 * the table. When the number of resulting features exceeds the
	 * table's MaxFeatures value, use the result iteratively as it is
	 * materialized lazily, for example for (Feature feature :
	 * queryResult) {...} or queryResult.iterator().hasNext()
	 * @throws IllegalArgumentException if {@code queryParameters} is {@code null}
	 */
	public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters queryParameters,
																		 boolean clearCache, List<String> outFields) {
		// Only queryParameters is checked. outFields goes straight to the converter, so a null or
		// empty list is handled by that conversion and the core.
		Check.throwIfNull(queryParameters, "queryParameters");

		final CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(outFields, String.class);

		// The core task starts here. The anonymous subclass turns the finished core element into
		// the public result type when the future completes.
		return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreOGCFeatureCollectionTable.populateFromService(
				queryParameters.getInternal(), clearCache, coreVector)) {

			@Override
			protected FeatureQueryResult convertElement(CoreElement element) {
				// The cast assumes the converted element is a FeatureQueryResult. Any other type
				// fails with ClassCastException when the result is read.
				return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(element);
			}
		};
	}

	@Override
	public CoreOGCFeatureCollectionTable getInternal() {
		return mCoreOGCFeatureCollectionTable;
	}

	public static OgcFeatureCollectionTable createFromInternal(
			CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable) {
		// A null core table gives null. Otherwise the wrapper comes from WRAPPER_CACHE, so
		// repeated calls with one core object share one wrapper.
		return coreOGCFeatureCollectionTable != null ? WRAPPER_CACHE.getWrapper(coreOGCFeatureCollectionTable) : null;
	}

	@Override
	protected void onRequestRequired(CoreRequest request) {

		// The request is handed off asynchronously, so this callback returns without waiting for
		// the response.
		mRequestHandler.executeRequestAsync(request, this);
	}

	/**
	 * Gets the {@link Credential} used to authenticate with the resource.
	 *
	 * @return used to authenticate with the resource
	 */
	@Override
	public Credential getCredential() {

		return mCredential;
	}

	/**
	 * Sets the {@link Credential} needed to authenticate with the resource.
	 *
	 * @param credential to authenticate with the resource
	 */
	@Override
	public void setCredential(Credential credential) {
		mCredential = credential;
	}

	/**
	 * Gets the {@link RequestConfiguration} object that manages the settings used
	 * for requests to the resource.
	 *
	 * @return current configuration for requests
	 */
	@Override
	public RequestConfiguration getRequestConfiguration() {

		return mRequestConfiguration;
	}

	/**
	 * Sets the {@link RequestConfiguration} object that manages the settings for
	 * requests to the resource.
	 *
	 * @param requestConfiguration to set
	 */
	@Override
	public void setRequestConfiguration(RequestConfiguration requestConfiguration) {

		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Gets the URI to the resource.
	 * <p>
	 * <b>Note: </b> This is a web URI for online, accessible resources. For
	 * resources that are offline or not accessible then it is a virtual URI to the
	 * resource.
	 *
	 * @return the URI to the resource
	 */
	@Override
	public String getUri() {
		// The URL is read from the core on every call and is not cached here.
		return mCoreOGCFeatureCollectionTable.getURL();
	}
}
