package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.HeadersAndBytesRequest;
import com.esri.arcgisruntime.internal.io.handler.request.HeadersAndBytesResponse;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreHTTPOperation;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a feature table in a service. Corresponds to a single layer in an ArcGIS feature service.
 *
 * <h3>Sending Edits</h3>
 * <p>When you make edits to the feature table, the edits are stored locally until you call
 * {@link #applyEditsAsync()}, which sends the local edits to the service.</p>
 */
public final class ServiceFeatureTable extends ArcGISFeatureTable implements RemoteResource, ApiKeyResource {

	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreServiceFeatureTable, ServiceFeatureTable> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreServiceFeatureTable, ServiceFeatureTable>() {
		@Override
		public ServiceFeatureTable wrap(CoreServiceFeatureTable coreObject) {
			// Passes false so this constructor skips WRAPPER_CACHE.addWrapper. The public
			// constructors pass true and register the new wrapper themselves.
			return new ServiceFeatureTable(coreObject, null, false);
		}
	};

	/**
	 * Keyed by the core table, so createFromInternal can return the wrapper a public constructor
	 * registered for that core table.
	 */
	private static final WeakRefWrapperCache<CoreServiceFeatureTable, ServiceFeatureTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(
			WRAPPER_CALLBACK);

	private final ApiKeyResourceImpl mApiKeyResourceImpl;

	private final RequestHandler mRequestHandler = new RequestHandler(); // mRequestHandler is the default request
																			// handler for the object to handle requests

	// the mPendingRequests list keeps track of pending requests
	private final List<CoreRequest> mPendingRequests = new ArrayList<>();

	/**
	 * Read and written through get/setFeatureRequestMode, which convert to and from the core mode.
	 * populateFromServiceAsync requires MANUAL_CACHE.
	 */
	public static enum FeatureRequestMode {

		/**
		 * The request mode is not defined.
		 */
		UNDEFINED,

		/**
		 * Features are only requested from the service when {@link ServiceFeatureTable#populateFromServiceAsync} is
		 * called.
		 */
		MANUAL_CACHE,

		/**
		 * Features are requested as the view is interacted with and are cached locally.
		 */
		ON_INTERACTION_CACHE,

		/**
		 * Features are requested as the view is interacted with and are not cached locally.
		 */
		ON_INTERACTION_NO_CACHE
	}

	/**
	 * Chosen per call in queryFeaturesAsync and queryRelatedFeaturesAsync and converted to the
	 * core option there.
	 */
	public static enum QueryFeatureFields {

		/** return only server object IDs */
		IDS_ONLY,

		/** return the server object IDs and a minimal number of fields required by the service */
		MINIMUM,

		/** return all fields */
		LOAD_ALL
	}

	private final CoreServiceFeatureTable mCoreServiceFeatureTable;
	private Envelope mExtent;
	private Credential mCredential;
	private Item mItem;
	private ServiceGeodatabase mServiceGeodatabase;
	private RequestConfiguration mRequestConfiguration;

	/**
	 * Creates a ServiceFeatureTable from an existing core ServiceFeatureTable instance. This method will return null
	 * if the supplied parameter is null.
	 *
	 * @param coreServiceFeatureTable a CoreServiceFeatureTable instance
	 * @return a ServiceFeatureTable instance
	 */
	public static ServiceFeatureTable createFromInternal(CoreServiceFeatureTable coreServiceFeatureTable) {
		// A null core table gives null rather than an exception. Otherwise the cache decides which
		// wrapper is returned for that core table.
		return coreServiceFeatureTable != null ? WRAPPER_CACHE.getWrapper(coreServiceFeatureTable) : null;
	}

	/**
	 * Creates a feature table for the feature service specified by the URI.
	 *
	 * @param uri service URI
	 * @throws IllegalArgumentException if uri is null or empty
	 */
	public ServiceFeatureTable(String uri) {
		// Validation sits in a static helper because this(...) must be the first statement. The
		// URI is checked before any core table is built.
		this(validateAndCreateCoreTable(uri), null, true);
	}

	/**
	 * Creates a ServiceFeatureTable from a related ServiceFeatureTable and relationship information.
	 *
	 * @param table ServiceFeatureTable this table is related to
	 * @param relationshipInfo the relationship information
	 * @throws IllegalArgumentException if table or relationshipInfo is null
	 */
	public ServiceFeatureTable(ServiceFeatureTable table, RelationshipInfo relationshipInfo) {
		// Both arguments are checked inside the helper, before their getInternal() is called.
		this(validateAndCreateCoreTable(table, relationshipInfo), null, true);
	}

	/**
	 * Creates a feature table from a portal item and a specific layer ID.
	 *
	 * @param portalItem the portal item
	 * @param layerId the layer ID
	 * @throws IllegalArgumentException if portalItem is null
	 */
	public ServiceFeatureTable(PortalItem portalItem, long layerId) {
		this(validateAndCreateCoreTable(portalItem, layerId), portalItem, true);
	}

	/**
	 * Retrieves the URI of the feature service layer.
	 *
	 * @return URI of the service
	 */
	@Override
	public String getUri() {
		return mCoreServiceFeatureTable.getURI();
	}

	@Override
	public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		// Only held on this wrapper. This setter does not forward it to the core table.
		this.mRequestConfiguration = requestConfiguration;
	}

	@Override
	public RequestConfiguration getRequestConfiguration() {
		return this.mRequestConfiguration;
	}

	/**
	 * Sets the credential used to access a secured resource. The credential is also passed on to the service
	 * geodatabase, if there is one.
	 *
	 * @param credential the credential to set
	 */
	@Override
	public void setCredential(Credential credential) {
		// The credential, including null, is also pushed to a geodatabase that already exists. If
		// none exists yet, getServiceGeodatabase copies a non-null credential when it first
		// creates one.
		this.mCredential = credential;
		if (mServiceGeodatabase != null) {
			mServiceGeodatabase.setCredential(credential);
		}
	}

	/**
	 * Returns the credential used to reference a secured resource.
	 *
	 * @return the credential, or null if the credential is not set
	 */
	@Override
	public Credential getCredential() {
		return this.mCredential;
	}

	/**
	 * Checks the {@code url} is not null and not empty then creates a core service feature table from it.
	 *
	 * @param url the URL of the service
	 * @return the core service feature table
	 */
	private static CoreServiceFeatureTable validateAndCreateCoreTable(String url) {
		// Rejects both null and the empty string with IllegalArgumentException.
		Check.throwIfNullOrEmpty(url, "uri");
		return new CoreServiceFeatureTable(url);
	}

	/**
	 * Checks the {@code serviceFeatureTable} and the {@code relationshipInfo} are not null then creates a core
	 * service feature table from the two.
	 *
	 * @param serviceFeatureTable the ServiceFeatureTable that the derived table will have a relationship with
	 * @param relationshipInfo the relationship information
	 * @return the core service feature table
	 */
	private static CoreServiceFeatureTable validateAndCreateCoreTable(ServiceFeatureTable serviceFeatureTable,
			RelationshipInfo relationshipInfo) {
		Check.throwIfNull(serviceFeatureTable, "table");
		Check.throwIfNull(relationshipInfo, "relationshipInfo");
		return new CoreServiceFeatureTable(serviceFeatureTable.getInternal(), relationshipInfo.getInternal());
	}

	/**
	 * Checks the {@code portalItem} is not null then creates a core service feature table from it.
	 *
	 * @param portalItem portal item to take the ServiceFeatureTable from
	 * @param layerID ID of the particular service layer to take the ServiceFeatureTable from
	 * @return the core service feature table
	 */
	private static CoreServiceFeatureTable validateAndCreateCoreTable(PortalItem portalItem, long layerID) {
		Check.throwIfNull(portalItem, "portalItem");
		// Only the portal item is checked; any long is passed through as the layer ID.
		return new CoreServiceFeatureTable(portalItem.getInternal(), layerID);
	}

	// internal construction method of a ServiceFeatureTable. Called by the constructors.
	private ServiceFeatureTable(CoreServiceFeatureTable coreServiceFeatureTable, PortalItem portalItem,
			boolean cacheCoreInstance) {
		// The core table is handed to the superclass before any field here is set. The steps that
		// follow read mCoreServiceFeatureTable, so the assignment on the next line must stay ahead
		// of them.
		super(coreServiceFeatureTable);
		mCoreServiceFeatureTable = coreServiceFeatureTable;

		// When the caller supplied a portal item, that same instance is kept as the item.
		// Otherwise the item is converted from the core table, which may give null.
		if (portalItem == null) {
			mItem = CoreTypeConverterUtil.convertToPublic(mCoreServiceFeatureTable.getItem());
		} else {
			mItem = portalItem;
		}

		if (cacheCoreInstance) {
			WRAPPER_CACHE.addWrapper(this, mCoreServiceFeatureTable);
		}

		// Wraps the same core table, so the API key get and set below go straight through to it.
		mApiKeyResourceImpl = new ApiKeyResourceImpl(coreServiceFeatureTable);

		// get service geodatabase
		getServiceGeodatabase();
	}

	/**
	 * Creates a ServiceFeatureTable from a {@code portalItem}.
	 *
	 * @param portalItem the feature service item
	 * @throws IllegalArgumentException if portalItem is null
	 */
	public ServiceFeatureTable(PortalItem portalItem) {
		this(validateAndCreateCoreTable(portalItem), portalItem, true);
	}

	/**
	 * Checks the {@code portalItem} is not null then creates a core service feature table from it.
	 *
	 * @param portalItem portal item
	 * @return core service feature table
	 */
	private static CoreServiceFeatureTable validateAndCreateCoreTable(PortalItem portalItem) {
		Check.throwIfNull(portalItem, "portalItem");
		return new CoreServiceFeatureTable(portalItem.getInternal());
	}

	/**
	 * Returns the {@link CoreServiceFeatureTable} to which this ServiceFeatureTable is delegating.
	 *
	 * @return the core ServiceFeatureTable
	 */
	@Override
	public CoreServiceFeatureTable getInternal() {
		return mCoreServiceFeatureTable;
	}

	/**
	 * Gets the buffer factor of the ServiceFeatureTable.
	 *
	 * @return the buffer factor
	 */
	public double getBufferFactor() {
		return mCoreServiceFeatureTable.getBufferFactor();
	}

	/**
	 * Sets the buffer factor of the ServiceFeatureTable.
	 *
	 * @param bufferFactor the buffer factor to set.
	 */
	public void setBufferFactor(double bufferFactor) {
		// The value is passed to the core unchecked; no range is enforced here.
		mCoreServiceFeatureTable.setBufferFactor(bufferFactor);
	}

	/**
	 * Returns the extent of all the features in the feature table.
	 *
	 * @return the extent object if it exists; returns {@code null} if it doesn't
	 */
	@Override
	public Envelope getExtent() {
		// Cached after the first non-null result, so later changes in the core extent are not
		// seen. A null result is not cached, and the core is asked again on the next call.
		if (mExtent == null) {
			mExtent = Envelope.createFromInternal(mCoreServiceFeatureTable.getExtent());
		}
		return mExtent;
	}

	/**
	 * Gets the {@link FeatureRequestMode} which controls the way feature data is requested from the server and cached
	 * locally.
	 *
	 * @return the current feature request mode
	 */
	public FeatureRequestMode getFeatureRequestMode() {
		return CoreTypeConverterUtil
				.convertToPublic(mCoreServiceFeatureTable.getFeatureRequestMode());
	}

	/**
	 * Sets the {@link FeatureRequestMode} which controls the way feature data is requested from the server and cached
	 * locally.
	 *
	 * @param featureRequestMode the feature request mode to set
	 * @throws IllegalArgumentException if featureRequestMode is null
	 */
	public void setFeatureRequestMode(final FeatureRequestMode featureRequestMode) {
		// Checked here so that null is rejected before the conversion to the core enum.
		if (featureRequestMode == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "featureRequestMode"));
		}
		mCoreServiceFeatureTable
				.setFeatureRequestMode(CoreTypeConverterUtil.convertToInternal(featureRequestMode));
	}

	/**
	 * Applies the local edits to the service. Returns a {@link ListenableFuture} which resolves to a list of
	 * {@link FeatureEditResult FeatureEditResults}.
	 *
	 * @return a {@link ListenableFuture} which resolves to a list of {@link FeatureEditResult FeatureEditResults}
	 */
	public ListenableFuture<List<FeatureEditResult>> applyEditsAsync() {
		return new CoreTaskListenableFuture<List<FeatureEditResult>>(mCoreServiceFeatureTable.applyEdits()) {
			@Override
			protected List<FeatureEditResult> convertElement(CoreElement element) {
				// The edit results come back as an unmodifiable list.
				return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
			}
		};
	}

	/**
	 * Clears all cached data from a ServiceFeatureTable.
	 *
	 * @param keepLocalEdits whether local edits are kept
	 */
	public void clearCache(boolean keepLocalEdits) {
		mCoreServiceFeatureTable.clearCache(keepLocalEdits);
	}

	/**
	 * Fills the ServiceFeatureTable with feature data from the service for the specified query parameters.
	 *
	 * Must only be used when using {@link FeatureRequestMode#MANUAL_CACHE}.
	 * <p>
	 * See {@link #queryFeaturesAsync(QueryParameters)} to query features without adding them to the
	 * ServiceFeatureTable.
	 *
	 * @param query query parameters
	 * @param clearCache set to {@code true} to clear the existing cache in the ServiceFeatureTable
	 * @param outFields the names of the fields to be cached
	 * @return a ListenableFuture which resolves to a {@link FeatureQueryResult} object containing all results for the
	 *         query
	 * @throws IllegalArgumentException if query is null
	 * @throws IllegalStateException if the feature request mode is not {@link FeatureRequestMode#MANUAL_CACHE}
	 * @see #getFeatureRequestMode
	 */
	public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(final QueryParameters query,
			boolean clearCache, Iterable<String> outFields) {
		// throw exception if query is null
		if (query == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "query"));
		}

		// throw exception if featureRequestMode is not MANUAL_CACHE
		if (getFeatureRequestMode() != FeatureRequestMode.MANUAL_CACHE) {
			// Checked after the null query, so a null query reports IllegalArgumentException even
			// when the mode is also wrong. Both checks run before outFields is converted or any
			// core work starts.
			throw new IllegalStateException("populateFromServiceAsync should be called only in MANUAL_CACHE mode.");
		}

		// convert to a core vector
		CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(outFields, String.class);

		return new CoreTaskListenableFuture<FeatureQueryResult>(
				mCoreServiceFeatureTable.populateFromService(query.getInternal(), clearCache, coreVector)) {
			@Override
			protected FeatureQueryResult convertElement(CoreElement element) {
				return FeatureQueryResult
						.createFromInternal(element.getValueAsFeatureQueryResult());
			}
		};
	}

	/**
	 * Queries {@link Feature Features} as a {@link FeatureQueryResult}.
	 *
	 * @param query the query parameters
	 * @return a ListenableFuture which resolves to a FeatureQueryResult object containing all results for the query
	 */
	@Override
	public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters query) {
		// Overridden only to document the result type; it forwards unchanged to
		// ArcGISFeatureTable.
		return super.queryFeaturesAsync(query);
	}

	/**
	 * Queries features with the addition of a {@link QueryFeatureFields queryFields} parameter, which specifies how
	 * many fields are returned for each feature.
	 *
	 * @param queryParameters the query parameters for this query
	 * @param queryFields the fields to return for this query (IDS_ONLY, MINIMUM, or LOAD_ALL)
	 * @return a {@link ListenableFuture} which resolves to a {@link com.esri.arcgisruntime.data.FeatureQueryResult
	 *         FeatureQueryResult} object containing all results for the query
	 * @throws IllegalArgumentException if queryParameters or queryFields is null
	 */
	public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters queryParameters,
			QueryFeatureFields queryFields) {

		// Both arguments are checked before any core call, so a null never reaches the conversion
		// or the core query.
		Check.throwIfNull(queryParameters, "queryParameters");
		Check.throwIfNull(queryFields, "queryFields");

		return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreServiceFeatureTable.queryFeaturesWithFieldOptions(
				queryParameters.getInternal(),
				CoreTypeConverterUtil.convertToInternal(queryFields))) {
			@Override
			protected FeatureQueryResult convertElement(CoreElement element) {
				return FeatureQueryResult
						.createFromInternal(element.getValueAsFeatureQueryResult());
			}
		};
	}

	/**
	 * Queries related features using RelatedQueryParameters and QueryFeatureFields. Return fields depend on the
	 * queryFields provided.
	 *
	 * @param feature the feature for this query
	 * @param relatedQueryParameters query parameters for the query of related features
	 * @param queryFields the fields to be returned
	 * @return a ListenableFuture which resolves to a list of RelatedFeatureQueryResult
	 * @throws IllegalArgumentException if feature, relatedQueryParameters or queryFields is null
	 */
	public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(final ArcGISFeature feature,
			final RelatedQueryParameters relatedQueryParameters, final QueryFeatureFields queryFields) {

		// All three are checked before the core query is started.
		Check.throwIfNull(feature, "feature");
		Check.throwIfNull(relatedQueryParameters, "relatedQueryParameters");
		Check.throwIfNull(queryFields, "queryFields");

		return new CoreTaskListenableFuture<List<RelatedFeatureQueryResult>>(
				mCoreServiceFeatureTable.queryRelatedFeaturesWithFieldOptions(feature.getInternal(),
						relatedQueryParameters.getInternal(),
						CoreTypeConverterUtil.convertToInternal(queryFields))) {
			@Override
			protected List<RelatedFeatureQueryResult> convertElement(CoreElement element) {
				// The related results are likewise returned as an unmodifiable list.
				return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
			}
		};
	}

	/**
	 * Sets the definition expression of the ServiceFeatureTable, which is used to filter the features.
	 *
	 * @param definitionExpression the definition expression to set
	 */
	public void setDefinitionExpression(String definitionExpression) {
		mCoreServiceFeatureTable.setDefinitionExpression(definitionExpression);
	}

	/**
	 * Gets the definition expression of the ServiceFeatureTable. The definition expression is used to filter
	 * records.
	 *
	 * @return the definition expression
	 */
	public String getDefinitionExpression() {
		return mCoreServiceFeatureTable.getDefinitionExpression();
	}

	/**
	 * Property to retrieve the geodatabase version this ServiceFeatureTable is connected to.
	 *
	 * @return geodatabase version of this ServiceFeatureTable
	 */
	public String getGeodatabaseVersion() {
		return mCoreServiceFeatureTable.getGeodatabaseVersion();
	}

	/**
	 * Property to set the geodatabase version this ServiceFeatureTable is connected to.
	 *
	 * @param version geodatabase version to set for this ServiceFeatureTable
	 */
	public void setGeodatabaseVersion(String version) {
		mCoreServiceFeatureTable.setGeodatabaseVersion(version);
	}

	/**
	 * Returns the item of the feature table.
	 *
	 * @return the corresponding item or null
	 */
	public Item getItem() {
		// Same caching as getExtent. A null item is looked up again on each call, while a non-null
		// one is kept for good.
		if (mItem == null) {
			mItem = CoreTypeConverterUtil.convertToPublic(mCoreServiceFeatureTable.getItem());
		}
		return mItem;
	}

	/**
	 * Undoes the local edits of the ServiceFeatureTable.
	 *
	 * @return a ListenableFuture that completes when the local edits have been undone
	 */
	public ListenableFuture<Void> undoLocalEditsAsync() {
		return new CoreTaskListenableFuture<Void>(mCoreServiceFeatureTable.undoLocalEdits()) {
			@Override
			protected Void convertElement(CoreElement element) {
				// The future carries no value; it always resolves to null on success.
				return null;
			}
		};
	}

	/**
	 * Loads or refreshes the given features. Each feature is refreshed once the operation is done.
	 *
	 * @param features the features to be refreshed or loaded
	 * @return a ListenableFuture that completes when the features are ready
	 * @throws IllegalArgumentException if features is null
	 */
	public ListenableFuture<Void> loadOrRefreshFeaturesAsync(final Iterable<Feature> features) {
		Check.throwIfNull(features, "features");
		// The features are converted once, before the core call. The refresh loop below iterates
		// the original Iterable again.
		CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class);
		CoreTaskListenableFuture<Void> listenableFuture = new CoreTaskListenableFuture<Void>(
				this.mCoreServiceFeatureTable.loadOrRefreshFeatures(coreVector)) {
			@Override
			protected Void convertElement(CoreElement element) {
				// Completion alone matters here; the value is always null.
				return null;
			}
		};
		// Runs when the future is done. It walks the features Iterable a second time, so the
		// argument must be iterable more than once. A single-use iterable would leave the features
		// without a refresh.
		listenableFuture.setDoneListenerInternal(new Runnable() {
			@Override
			public void run() {
				for (Feature feature : features) {
					feature.refresh();
				}
			}
		});
		return listenableFuture;
	}

	/**
	 * Gets the service geodatabase. The credential of this table, if set, is passed on to it.
	 *
	 * @return a ServiceGeodatabase object
	 */
	public ServiceGeodatabase getServiceGeodatabase() {
		// Built lazily and then kept. If the core returns no geodatabase, the field stays null and
		// the lookup is retried on every call.
		if (mServiceGeodatabase == null) {
			mServiceGeodatabase = ServiceGeodatabase
					.createFromInternal(mCoreServiceFeatureTable.getServiceGeodatabase());
			// Only a non-null credential is copied. A null here leaves the geodatabase's own
			// credential untouched.
			if (mServiceGeodatabase != null && this.mCredential != null) {
				mServiceGeodatabase.setCredential(this.mCredential);
			}
		}
		return mServiceGeodatabase;
	}

	/**
	 * Returns the API key.
	 *
	 * @return the API key, or null if the API key is not set
	 */
	@Override
	public String getApiKey() {
		return mApiKeyResourceImpl.getApiKey();
	}

	/**
	 * Sets the API key.
	 *
	 * @param apiKey the API key
	 */
	@Override
	public void setApiKey(String apiKey) {
		mApiKeyResourceImpl.setApiKey(apiKey);
	}

	/**
	 * Called when a request is initiated.
	 *
	 * @param coreRequest the request to handle
	 */
	@Override
	protected void onRequestRequired(CoreRequest coreRequest) {
		// Plain GET and POST requests are sent here through HeadersAndBytesRequest. Multipart
		// posts, raw posts and file requests are routed to mRequestHandler instead.
		final CoreHTTPOperation httpOperationType = coreRequest.getHTTPOperation();

		// Use the correct request handler for the given request
		if (httpOperationType != CoreHTTPOperation.MULTIPARTPOST && httpOperationType != CoreHTTPOperation.RAWPOST
				&& coreRequest.getObjectType() != CoreRequestType.FILEREQUEST) {
			ListenableFuture<?> responseFuture = null;
			// create our request and execute it
			try {
				// The last argument is true only for CoreHTTPOperation.POST. Any other operation
				// reaching this branch is sent as a non-POST request.
				HeadersAndBytesRequest request = new HeadersAndBytesRequest(coreRequest, this,
						coreRequest.getURI(),
						CoreCollectionTypeConverterUtil.convertToPublic(coreRequest.getParameters()),
						coreRequest.getHTTPOperation() == CoreHTTPOperation.POST);
				// include the token even when the resource is unsecured
				request.setUseAuthTypeTokenWhenUnsecured(true);
				ListenableFuture<HeadersAndBytesResponse> headersAndBytesResponseFuture = request.executeAsync();
				// call the completion function in the request at the end of our callback
				HeadersAndBytesRequest.addResponseHandler(headersAndBytesResponseFuture, coreRequest);
				responseFuture = headersAndBytesResponseFuture;

			} catch (Exception e) {
				// call the completion function in the request, notifying of the error
				coreRequest.handleResponseWithResponse(null, "", "", -1, e, null);
			} finally {
				// handle request
				if (responseFuture != null) {
					// Only runs once a response future exists. It ties the core request's
					// completion to mPendingRequests.
					RequestableUtil.handleRequestCompletion(coreRequest, responseFuture, mPendingRequests);
				}
			}
		} else {
			// This handler also includes the token when the resource is unsecured, matching the
			// other branch.
			mRequestHandler.executeRequestAsyncIncludeTokenWhenUnsecured(coreRequest, this);
		}
	}
}
