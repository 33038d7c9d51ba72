package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalCustomRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupsSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupsSearchResults;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalInfoRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchResults;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserRequest;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreInfoCallbackListener;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalInfo;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.portal.JavaCorePortal;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.security.PortalCredentialChangedListenerRunner;
import com.esri.arcgisruntime.internal.security.PortalCredentialChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.UserCredential;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A Portal is a geo-information content management system. It is where users
 * store, organize, and share web maps, web scenes, feature layers, tile layers,
 * other layers, map packages, layer packages, other files, applications, and
 * other items.
 * 
 * <p>
 * From the Portal object you can:
 * <ul>
 * <li>Fetch basemaps (e.g. {@link #fetchBasemapsAsync()}).</li>
 * <li>Fetch featured groups (e.g. {@link #fetchFeaturedGroupsAsync()}).
 * <li>Fetch administrative information by referencing
 * {@link Portal#getPortalInfo()}.
 * <li>Find groups (e.g. {@link #findGroupsAsync(PortalQueryParameters)}).
 * <li>Find items (e.g. {@link #findItemsAsync(PortalQueryParameters)}).
 * <li>Access the logged in user (if there is one) through {@link #getUser()}.
 * </ul>
 * 
 * <p>
 * A Portal has a {@link #isLoginRequired()} Boolean property. If false (the
 * default), the Portal and its content will be available to anonymous users (to
 * the extent that its content is not private). If true, then a
 * credential must be provided before the Portal can be loaded.
 * 
 * <p>The {@link PortalItem} and {@link PortalGroup} properties
 * must be fetched asynchronously. It is important to attach a callback
 * handler to track when {@link #loadAsync()} completes.
 */
public final class Portal implements Loadable, RemoteResource {

	/**
	 * The SerializedName values are what Gson reads and writes, and toString returns the same
	 * string, so both paths use one spelling.
	 */
	public enum Mode {
		@SerializedName("singletenant")
		SINGLE_TENANT("singletenant"),
		@SerializedName("multitenant")
		MULTI_TENANT("multitenant");

		private final String mMode;

		Mode(String modeString) {
			mMode = modeString;
		}

		@Override
		public String toString() {
			return mMode;
		}
	}

	public enum LoginType {
		CLIENT_CERTIFICATE, OAUTH, USERNAME_PASSWORD, UNKNOWN
	}

	/**
	 * Removed from the URL during normalization and appended again to build mSharingUrl.
	 */
	static final String URL_SHARING_REST = "/sharing/rest";
	/**
	 * Caps basemaps, featured groups and group items fetched by the fetch methods at 25 each.
	 */
	private final static int FETCH_METHOD_RESULTS_LIMIT = 25;

	// The portal url is normalized and set in ctor
	private final String mPortalUrl;
	// The portal url with the sharing rest suffix attached.
	private final String mSharingUrl;

	private String mCulture;
	private Credential mCredential;
	private PortalInfo mPortalInfo;
	private PortalUser mPortalUser;
	private final RequestHandler mRequestHandler = new RequestHandler();
	private final List<CoreRequest> mPendingRequests = new ArrayList<CoreRequest>();
	private RequestConfiguration mRequestConfiguration;
	private final LoadableImpl mLoadableInner;
	private boolean mLoginRequired;
	private boolean mForceOAuth;

	private final JavaCorePortal mJavaCorePortal;
    private final CorePortal mCorePortal;

	private final List<PortalCredentialChangedListenerRunner> mCredentialChangedRunners = new CopyOnWriteArrayList<PortalCredentialChangedListenerRunner>();

	/**
	 * The load callback starts initialization and ties the load request to the resulting future.
	 * If initializeAsync throws before returning, requestFuture stays null and completion handling
	 * is skipped.
	 */
	private Portal(String url, boolean loginRequired, CorePortal internal, boolean addToCache) {
		Check.throwIfNullOrEmpty(url, "portalUrl");

		mCulture = PortalUtil.determineDefaultCulture();
		mPortalUrl = normalizePortalUrl(url);
		mLoginRequired = loginRequired;
		mSharingUrl = new StringBuilder(mPortalUrl).append(Portal.URL_SHARING_REST).toString();

		mJavaCorePortal = new JavaCorePortal();
		mLoadableInner = new LoadableImpl(this, mJavaCorePortal, request -> {
			ListenableFuture<?> requestFuture = null;
			try {
				requestFuture = initializeAsync();
			} finally {
				if (requestFuture != null) {
					RequestableUtil.handleRequestCompletion(request, requestFuture, mPendingRequests);
				}
			}
		});

        if (internal == null) {
            mCorePortal = new CorePortal(mPortalUrl);
        } else {
            mCorePortal = internal;
        }

        // The two listener fields are set by instance initializers, which run before this
        // constructor body, so they are already non-null when registered here.
        mCorePortal.setRequestRequiredCallback(mCorePortalRequestRequiredCallbackListener);
		mCorePortal.setPortalInfoRequestCallback(mCorePortalInfoCallbackListener);
        // Only the public constructors add to WRAPPER_CACHE. The cache's own wrap callback passes
        // false, so it does not register the same CorePortal a second time while creating its
        // wrapper.
        if (addToCache){
            WRAPPER_CACHE.addWrapper(this, mCorePortal);
        }
	}

	/**
	 * Instantiates a new Portal with the specified portal URL, where ArcGIS
	 * items and groups are located. The URL must not be null or empty.
	 * 
	 * @param url
	 *            the url
	 */
	public Portal(String url) {
		this(url, false);
	}

	/**
	 * Instantiates a new Portal with the specified portal URL, for an ArcGIS
	 * portal. The URL must not be null or empty.
	 * 
	 * @param url
	 *            the url
	 * @param loginRequired
	 *            should the user be prompted for credentials before portal is
	 *            loaded.
	 */
	public Portal(String url, boolean loginRequired) {
		this(url, loginRequired, null, true);
	}

	/**
	 * The CreateFromInternal method creates the managed object associated with the provided internal CorePortal object.
	 * If the managed object that wraps a specific CorePortal instance already exists, the same instance is
	 * returned. Otherwise, a new instance is created
	 *
	 * @param corePortal The Internal CorePortal object
	 * @return Portal. The managed object
	 */
    public static Portal createFromInternal(CorePortal corePortal) {
        // A null CorePortal gives null. Otherwise the cache returns the existing Portal for that
        // CorePortal, or builds one through WRAPPER_CALLBACK.
        return corePortal != null ? WRAPPER_CACHE.getWrapper(corePortal) : null;
    }

    public boolean isLoginRequired() {
		return mLoginRequired;
	}

	public void setForceOAuth(boolean forceOAuth) {
		mForceOAuth = forceOAuth;
	}

	/**
	 * Returns a normalized portal URL, without a trailing slash and without
	 * the portal suffix (/sharing/rest).
	 *
	 * @param url
	 *            the portal url to normalize
	 * @return the normalized portal url
	 */
	private String normalizePortalUrl(String url) {
		// Remove any trailing slash
		url = StringUtil.removeTrailingSlash(url);

		// Remove portal suffix if already included
		if (url.endsWith(Portal.URL_SHARING_REST))
			url = url.replace(Portal.URL_SHARING_REST, "");

		return url;
	}

	/** {@inheritDoc} */
	@Override
	public void setCredential(Credential credential) {
		Check.throwIfNull(credential, "credential");

		// Computed before mCredential is replaced, so it compares against the old credential. An
		// equal credential still gets stored, but listeners are not notified.
		final boolean changed = mCredential == null || !mCredential.equals(credential);

		// Runs before the assignment, so a rejected credential leaves mCredential unchanged and no
		// event is sent.
		throwIfCredentialCannotBeChanged(credential);

		mCredential = credential;

		// broadcast the fact that the credentials have been changed
		if (changed && !mCredentialChangedRunners.isEmpty()) {
			CredentialChangedEvent credentialChangedEvent = new CredentialChangedEvent(this, mCredential);

			// mCredentialChangedRunners is copy-on-write, so listeners may be added or removed
			// while this loop runs without breaking the iteration.
			for (PortalCredentialChangedListenerRunner cclr : mCredentialChangedRunners) {
				cclr.run(credentialChangedEvent);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public Credential getCredential() {
		return mCredential;
	}

	/**
	 * Returns the Portal Information (i.e. administrative information about the
	 * Portal). Please note that retrieving this property requires that the
	 * Portal is loaded.
	 *
	 * @return the portal information
	 */
	public PortalInfo getPortalInfo() {
		return mPortalInfo;
	}

	/**
	 * If a Credential has been provided since Portal has been loaded, this
	 * method returns the relevant PortalUser. Please note that retrieving this
	 * property requires that the Portal is loaded.
	 *
	 * @return the user
	 */
	public PortalUser getUser() {
		return mPortalUser;
	}

	/**
	 * Return the sharing REST URL of this {@link Portal}.
	 * 
	 * @return the sharing URL of the portal instance
	 */
	public String getSharingUrl() {
		return changeToHttpsIfAllSsl(mSharingUrl);
	}

	/**
	 * Sets the culture with which to initialize the Portal.
	 * 
	 * @param culture
	 *            the culture to set
	 */
	public void setCulture(String culture) {
		mCulture = culture;
	}

	/**
	 * Returns the culture with which to initialize the Portal. The default is
	 * automatically determined.
	 * 
	 * @return the culture
	 */
	public String getCulture() {
		return mCulture;
	}

	/** {@inheritDoc} */
	@Override
	public String getUri() {
		return changeToHttpsIfAllSsl(mPortalUrl);
	}

	/** {@inheritDoc} */
	@Override
	public void setRequestConfiguration(RequestConfiguration config) {
		mRequestConfiguration = config;
	}

	/** {@inheritDoc} */
	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Adds the provided listener to be notified whenever the credential used by the Portal changes.
	 *
	 * @param credentialChangedListener The listener for credential changed events
	 */
	public void addCredentialChangedListener(CredentialChangedListener credentialChangedListener) {
		Check.throwIfNull(credentialChangedListener, "credentialChangedListener");

		mCredentialChangedRunners.add(new PortalCredentialChangedListenerRunnerImpl(credentialChangedListener));
	}

	/**
	 * Removes the supplied listener.
	 *
	 * @param credentialChangedListener The listener to remove
	 * @return True if the listener was previously added and has been removed; False if it had not been added
	 */
	public boolean removeCredentialChangedListener(CredentialChangedListener credentialChangedListener) {
		Check.throwIfNull(credentialChangedListener, "credentialChangedListener");

		// Matches by identity, not equals. Only the first runner wrapping this listener is
		// removed, so a listener added twice needs two calls.
		for (PortalCredentialChangedListenerRunner cclr : mCredentialChangedRunners) {
			if (cclr.getCredentialChangedListener() == credentialChangedListener) {
				return mCredentialChangedRunners.remove(cclr);
			}
		}
		return false;
	}

	/**
	 * Method used internally to fetch a Portal LoginType, which tells Runtime applications
	 * what type of credential to fetch (if at all).
	 *
	 * The fetchLoginTypeForUrl is a synchronous call.
	 *
	 * @param url
	 *            the url that is being checked
	 * @see #fetchLoginTypeForUrlAsync(String)
	 */
	private static LoginType fetchLoginTypeForUrl(String url) throws IOException {
		AuthenticationType authenticationType = RequestUtil.getServiceAuthenticationType(url, false);

		// CERTIFICATE and HTTP map directly to a login type. For NONE and TOKEN, the answer
		// depends on whether the portal info, fetched without authentication, reports OAuth
		// support.
		switch (authenticationType) {
			case CERTIFICATE:
				return LoginType.CLIENT_CERTIFICATE;
			case HTTP:
				return LoginType.USERNAME_PASSWORD;
			case NONE:
			case TOKEN:
				// Check if the portal supports oauth2 by getting the portal information
				// unauthenticated.
				PortalInfoRequest infoRequest = new PortalInfoRequest(new Portal(url), null, true, null);

				PortalInfo portalInfo = infoRequest.execute();
				if (portalInfo.isSupportsOAuth()) {
					return LoginType.OAUTH;
				} else {
					return LoginType.USERNAME_PASSWORD;
				}

			default:
				return LoginType.UNKNOWN;
		}

	}

	/**
	 * Method used internally to fetch a Portal LoginType, which tells Runtime applications
	 * what type of credential to fetch (if at all).
	 *
	 * @param url
	 *            the url that is being checked
	 * @return a ListenableFuture that executes on a Runtime thread pool. The LoginType
	 *            is return in ListenableFuture.get().
	 *
	 * @throws IllegalArgumentException
	 *            if the given url is null or empty.
	 */
	public static ListenableFuture<LoginType> fetchLoginTypeForUrlAsync(final String url) {
		Check.throwIfNullOrEmpty(url, "url");

		final ListenableFutureTask<LoginType> loginTypeFuture = new ListenableFutureTask<LoginType>(
				new Callable<LoginType>() {

					@Override
					public LoginType call() throws IOException {
						return fetchLoginTypeForUrl(url);
					}
				});
		ThreadPools.getApiExecutorService().execute(loginTypeFuture);
		return loginTypeFuture;
	}

	// Fetch Basemaps from PortalGroup
	private List<Basemap> fetchBasemaps(String groupQuery) throws IOException {
		// build the list of basemaps to return
		List<Basemap> basemaps = new ArrayList<Basemap>(Portal.FETCH_METHOD_RESULTS_LIMIT);

		// A null group query gives an empty list. Only the first matching group is used, and at
		// most 25 web maps are read from it.
		if (groupQuery != null) {
			// Get Portal Groups from Portal
			PortalQueryParameters termQuery = new PortalQueryParameters(groupQuery);
			PortalQueryResultSet<PortalGroup> groupResults = findGroups(termQuery);

			List<PortalGroup> groups = groupResults.getResults();
			if (groups.size() > 0) {
				// query for the basemaps that are in the first group.
				PortalQueryParameters basemapsQuery = new PortalQueryParameters();
				basemapsQuery.setQuery(PortalItem.Type.WEBMAP, groups.get(0).getGroupId(), null);
				basemapsQuery.setLimit(Portal.FETCH_METHOD_RESULTS_LIMIT);

				PortalQueryResultSet<PortalItem> basemapsResults = findItems(basemapsQuery);
				List<PortalItem> basemapItems = basemapsResults.getResults();

				// create the Basemap instances
				for (PortalItem basemapPortalItem : basemapItems) {
					Basemap basemap = new Basemap(basemapPortalItem);
					basemaps.add(basemap);
				}
			}
		}

		// return the immutable view
		return Collections.unmodifiableList(basemaps);
	}

	/**
	 * Fetches and parses information from the basemap group defined by the
	 * Portal.
	 *
	 * @return the basemaps
	 */
	public ListenableFuture<List<Basemap>> fetchBasemapsAsync() {
		// returns an unmodifiable view of the list

		final ListenableFutureTask<List<Basemap>> worker = new ListenableFutureTask<List<Basemap>>(() -> {
			// The portal is loaded on the worker thread before mPortalInfo is read, because
			// mPortalInfo stays null until initialize sets it.
			PortalUtil.loadSynchronous(Portal.this);
            return fetchBasemaps(mPortalInfo.getBasemapGalleryGroupQuery());
		});

		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	/**
	 * Fetches developer basemaps from a PortalGroup on the Portal.
	 *
	 * @return the developer basemaps
	 */
	public ListenableFuture<List<Basemap>> fetchDeveloperBasemapsAsync() {
		// returns an unmodifiable view of the list

		final ListenableFutureTask<List<Basemap>> worker = new ListenableFutureTask<List<Basemap>>(() -> {
			PortalUtil.loadSynchronous(Portal.this);
            return fetchBasemaps(mPortalInfo.getDeveloperBasemapGalleryGroupQuery());
		});

		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	// Fetch all featured Groups from a Portal
	private List<PortalGroup> fetchFeaturedGroups() throws IOException {
		// build the list of featured groups to return
		List<PortalGroup> groups = new ArrayList<PortalGroup>(Portal.FETCH_METHOD_RESULTS_LIMIT);
		PortalUtil.loadSynchronous(this);
		// Example: if the first query returns 20 groups, the next query asks for only 5. If there
		// are no featured group queries, the result is an empty list.
		for (String groupQuery : mPortalInfo.getFeaturedGroupsQueries()) {
			// fetch only as many as required to fill quota.
			final int resultLimit = Portal.FETCH_METHOD_RESULTS_LIMIT - groups.size();
			PortalQueryParameters queryParams = new PortalQueryParameters(groupQuery, resultLimit);
			PortalQueryResultSet<PortalGroup> queryResults = findGroups(queryParams);

			// if there are results, use them
			final List<PortalGroup> results = queryResults.getResults();
			groups.addAll(results);

			// stop looping once the quota is filled
			if (groups.size() >= Portal.FETCH_METHOD_RESULTS_LIMIT) {
				break;
			}
		}
		return Collections.unmodifiableList(groups);
	}

	/**
	 * Fetches Groups featured on the Portal.
	 *
	 * @return the featured PortalGroups
	 */
	public ListenableFuture<List<PortalGroup>> fetchFeaturedGroupsAsync() {
		final ListenableFutureTask<List<PortalGroup>> worker = new ListenableFutureTask<List<PortalGroup>>(
				new Callable<List<PortalGroup>>() {

					@Override
					public List<PortalGroup> call() throws IOException {
						return fetchFeaturedGroups();
					}
				});

		ThreadPools.getApiExecutorService().execute(worker);
		return worker;
	}

	/**
	 * Fetches the items of the featured items group of the Portal.
	 *
	 * @return the featured PortalItems
	 */
	public ListenableFuture<List<PortalItem>> fetchFeaturedItemsAsync() {
		ListenableFutureTask<List<PortalItem>> worker = new ListenableFutureTask<>(() -> {
            PortalUtil.loadSynchronous(this);
            return findGroupAndFetchItems(mPortalInfo.getFeaturedItemsGroupQuery());
        });
		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	/**
	 * Fetches items featured on the Portal home page.
	 * <p>
	 * <b>Note</b>: This API is deprecated.
	 *
	 * @return a List of PortalItems on the home page of the Portal
	 */
	@Deprecated(since = "200.4.0", forRemoval = true)
	public ListenableFuture<List<PortalItem>> fetchHomePageFeaturedContentAsync() {
		ListenableFutureTask<List<PortalItem>> worker = new ListenableFutureTask<>(() -> {
            PortalUtil.loadSynchronous(this);
            return findGroupAndFetchItems(mPortalInfo.getHomePageFeaturedContentGroupQuery());
        });
		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	/**
	 * Fetches vector basemaps from a PortalGroup on the Portal.
	 *
	 * @return the vector basemaps
	 */
	public ListenableFuture<List<Basemap>> fetchVectorBasemapsAsync() {
		final ListenableFutureTask<List<Basemap>> worker = new ListenableFutureTask<List<Basemap>>(() -> {
			PortalUtil.loadSynchronous(Portal.this);
            return fetchBasemaps(mPortalInfo.getVectorBasemapGalleryGroupQuery());
		});

		ThreadPools.getApiExecutorService().execute(worker);
		return worker;
	}

	/**
	 * Fetches information on the license for this Portal.
	 *
	 * @return the LicenseInfo
	 */
	public ListenableFuture<LicenseInfo> fetchLicenseInfoAsync() {

		return new CoreTaskListenableFuture<LicenseInfo>(mCorePortal.fetchLicenseInfoAsync()) {
			@Override
			protected LicenseInfo convertElement(CoreElement element) {
				return LicenseInfo.createFromInternal(element.getValueAsLicenseInfo());
			}
		};
	}

	/**
	 * Fetches the items of the styles group of the Portal.
	 *
	 * @return the style PortalItems
	 */
	public ListenableFuture<List<PortalItem>> fetchStylesAsync() {
		ListenableFutureTask<List<PortalItem>> worker = new ListenableFutureTask<>(() -> {
            PortalUtil.loadSynchronous(this);
            return findGroupAndFetchItems(mPortalInfo.getStylesGroupQuery());
        });
		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	/**
	 * Fetches the items of the symbol sets group of the Portal.
	 *
	 * @return the symbol set PortalItems
	 */
	public ListenableFuture<List<PortalItem>> fetchSymbolSetsAsync() {
		ListenableFutureTask<List<PortalItem>> worker = new ListenableFutureTask<>(() -> {
            PortalUtil.loadSynchronous(this);
            return findGroupAndFetchItems(mPortalInfo.getSymbolSetsGroupQuery());
        });
		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	private PortalQueryResultSet<PortalItem> findItems(PortalQueryParameters queryParameters)
			throws IOException {
		PortalUtil.loadSynchronous(this);

		// build the parameters
		List<Map.Entry<String, String>> searchParameters = buildSearchParameters(queryParameters, true);

		// communicate with the portal and retrieve results
		PortalItemsSearchRequest request = new PortalItemsSearchRequest(this, searchParameters, null);
		PortalItemsSearchResults results = request.execute();

		// A null response is reported as an empty result set with no next-page parameters, so
		// paging stops.
		if (results == null) {
			// return an empty results set
			return new PortalQueryResultSet<PortalItem>(queryParameters, null, 0, new ArrayList<PortalItem>(0));
		} else {
			PortalQueryParameters nextQueryParameters = queryParameters.withNextStart(results.getNextStart());
			// return results
			return new PortalQueryResultSet<PortalItem>(queryParameters, nextQueryParameters,
					results.getTotalResults(), results.getResults());
		}
	}


	/**
	 * Finds PortalItems on the Portal matching the query parameters.
	 * 
	 * Specify the parameters of your search in the PortalQueryParameters
	 * object. You can also specify the maximum number of items returned.
	 *
	 * @param queryParameters
	 *            the parameters to search by
	 *
	 * @throws IllegalArgumentException
	 *             if the queryParameters is null
	 * @return the query result set containing the PortalItems (if any)
	 */
	public ListenableFuture<PortalQueryResultSet<PortalItem>> findItemsAsync(
			final PortalQueryParameters queryParameters) {
		Check.throwIfNull(queryParameters, "queryParameters");

		final ListenableFutureTask<PortalQueryResultSet<PortalItem>> worker;

		worker = new ListenableFutureTask<PortalQueryResultSet<PortalItem>>(
				new Callable<PortalQueryResultSet<PortalItem>>() {

					@Override
					public PortalQueryResultSet<PortalItem> call() throws IOException {
						return findItems(queryParameters);
					}
				});
		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	// Find PortalGroups from a Portal which match the query parameters
	private PortalQueryResultSet<PortalGroup> findGroups(PortalQueryParameters queryParameters)
			throws IOException {
		PortalUtil.loadSynchronous(this);

		// build the parameters
		List<Map.Entry<String, String>> searchParameters = buildSearchParameters(queryParameters, false);

		// communicate with the portal and retrieve results
		PortalGroupsSearchRequest request = new PortalGroupsSearchRequest(this, searchParameters);
		PortalGroupsSearchResults results = request.execute();

		if (results == null) {
			// return an empty results set
			return new PortalQueryResultSet<PortalGroup>(queryParameters, null, 0, new ArrayList<PortalGroup>(0));
		} else {

			// return results
			PortalQueryParameters nextQueryParameters = queryParameters.withNextStart(results.getNextStart());
			PortalQueryResultSet<PortalGroup> resultSet = new PortalQueryResultSet<PortalGroup>(queryParameters,
					nextQueryParameters, results.getTotalResults(), results.getResults());

			// Groups from the search are marked as loaded and bound to this portal, so callers do
			// not load each one again.
			for (PortalGroup group : resultSet.getResults()) {
				group.setPortalAndLoadStateLoaded(this);
			}

			return resultSet;
		}
	}

	/**
	 * Finds PortalGroups from the Portal matching the PortalQueryParameter
	 * object. You can also specify the maximum number of groups returned.
	 *
	 * @param queryParameters
	 *            the parameters to search by
	 * @throws IllegalArgumentException
	 *             if the queryParameters is null
	 * @return the query result set containing the PortalGroups (if any)
	 */
	public ListenableFuture<PortalQueryResultSet<PortalGroup>> findGroupsAsync(
			final PortalQueryParameters queryParameters) {
		Check.throwIfNull(queryParameters, "queryParameters");

		final ListenableFutureTask<PortalQueryResultSet<PortalGroup>> worker;

		worker = new ListenableFutureTask<PortalQueryResultSet<PortalGroup>>(
				new Callable<PortalQueryResultSet<PortalGroup>>() {

					@Override
					public PortalQueryResultSet<PortalGroup> call() throws IOException {
						return findGroups(queryParameters);
					}
				});
		ThreadPools.getApiExecutorService().execute(worker);

		return worker;
	}

	// Send a POST request to the specified url
	private String postRequest(String url) throws IOException {
		PortalUtil.loadSynchronous(this);

		PortalCustomRequest request = new PortalCustomRequest(this, url, true);
		return request.execute();
	}

	/**
	 * Send a POST request to the specified url.
	 * 
	 * @param url
	 *            the url to send the request to
	 * @return the String response from the request
	 */
	public ListenableFuture<String> postRequestAsync(final String url) {
		final ListenableFutureTask<String> worker = new ListenableFutureTask<String>(new Callable<String>() {

			@Override
			public String call() throws IOException {
				return postRequest(url);
			}
		});
		ThreadPools.getApiExecutorService().execute(worker);
		return worker;
	}

	// Send a GET request to the specified url
	private String sendRequest(String url) throws IOException {
		PortalUtil.loadSynchronous(this);

		PortalCustomRequest request = new PortalCustomRequest(this, url, false);
		return request.execute();
	}

	/**
	 * Send a HTTP GET request to the specified url and return the raw string
	 * response from the server.
	 * 
	 * @param url
	 *            the url to send the request to
	 * @return the raw String response from the request
	 */
	public ListenableFuture<String> sendRequestAsync(final String url) {
		final ListenableFutureTask<String> worker = new ListenableFutureTask<String>(new Callable<String>() {
			@Override
			public String call() throws IOException {
				return sendRequest(url);
			}
		});
		ThreadPools.getApiExecutorService().execute(worker);
		return worker;
	}

	/** {@inheritDoc} */
	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/** {@inheritDoc} */
	@Override
	public ArcGISRuntimeException getLoadError() {
		return ArcGISRuntimeException.createFromInternal(mJavaCorePortal.getLoadError());
	}

	/** {@inheritDoc} */
	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/** {@inheritDoc} */
	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	/** {@inheritDoc} */
	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	/** {@inheritDoc} */
	@Override
	public void addDoneLoadingListener(Runnable doneLoadingListener) {
		mLoadableInner.addDoneLoadingListener(doneLoadingListener);
	}

	/** {@inheritDoc} */
	@Override
	public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
		return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
	}

	/** {@inheritDoc} */
	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	/** {@inheritDoc} */
	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	/** {@inheritDoc} */
	@Override
	public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mLoadableInner.loadStatusProperty();
	}

	/** {@inheritDoc} */
	@Override
	public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mLoadableInner.loadErrorProperty();
	}

	/**
	 * For internal use only.
	 * @return the internal JavaCorePortal.
	 */
	JavaCorePortal getJavaCorePortal() {
		return mJavaCorePortal;
	}

	/**
	 * The GetInternal method is used to access the corresponding internal CorePortal implementation.
	 * Note that this is only meant for internal use and should not be called by application code.
	 *
	 * @return CorePortal. The internal CorePortal implementation
	 */
	public CorePortal getInternal() { return mCorePortal; }

	/**
	 * Order matters here. The authentication type is found first, then a credential is obtained if
	 * one is needed, then portal info is fetched. For TOKEN portals, portal info is fetched a
	 * second time with the credential, and only after that is the user fetched.
	 */
	private void initialize() throws IOException {
		// get the current server context
		String serverContext = getServerContextFromUrlString(mPortalUrl);
		AuthenticationType portalAuthentication;
		OAuthConfiguration oAuthConfiguration;

		try {

			// get the kind of authentication the portal supports
			AuthenticationType cachedPortalAuthentication = RequestUtil.getAuthCacheEntry(getUri());
			portalAuthentication = RequestUtil.getServiceAuthenticationType(getUri(), true);

			// HTTP authentication won't need a token but WILL need credentials
			if (portalAuthentication == AuthenticationType.HTTP && mCredential == null) {
				// see if the user registered credentials with Runtime
				checkAndSetCredentialFromCache();

				// if we still don't have credentials at this point, ask for them!
				if (mCredential == null) {
					issueAndHandleChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE,
							new HttpResponseException(401, "Unauthorized access"));
				}
			} else if (portalAuthentication == AuthenticationType.CERTIFICATE && cachedPortalAuthentication == null) {

				if (mCredential == null) {
					checkAndSetCredentialFromCache();
					if (mCredential == null) {
						issueAndHandleChallenge(AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE,
								new HttpResponseException(403, "Forbidden"));
					}
				}
			}

			// try getting portal info from the server
			mPortalInfo = fetchPortalInfo(false, null);

			ConcurrentUtil.checkIfThreadInterrupted(); // interrupts can be missed, so check

			oAuthConfiguration = null;
		} catch (IOException exception) {
			// if there was a problem establishing a connection:
			// remove this possible bad credential from cache and re-throw the exception.
			if (mCredential != null && serverContext != null) {
				CredentialCacheImpl.getInstance().removeCredential(serverContext, mCredential);
			}
			throw exception;
		}

		// A malformed URL leaves oAuthConfiguration null. That only means an OAuth challenge is
		// never chosen below; initialization continues.
		try {
			oAuthConfiguration = AuthenticationManager.getOAuthConfiguration(mPortalUrl);
		} catch (MalformedURLException exception) {
		}

		// Ok, now look for AGOL/Portal info
		if (portalAuthentication == AuthenticationType.TOKEN) {

			if (mCredential == null) {
				// Anonymous access is allowed for public portals unless login is required, so no
				// challenge is raised there. Without a credential, the authenticated fetch below
				// then carries no user.
				if (mPortalInfo.getAccess() == PortalInfo.Access.PRIVATE || mLoginRequired) {
					// see if the user registered credentials with Runtime
					checkAndSetCredentialFromCache();

					// if we still don't have credentials at this point, ask for them!
					if (mCredential == null) {
						AuthenticationChallenge.Type challengeType = AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE;
						if (mPortalInfo.isSupportsOAuth() && oAuthConfiguration != null) {
							challengeType = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
						}
						issueAndHandleChallenge(challengeType, RequestUtil.getJsonTokenException());
					}
				}
			}

			// use the acquired token to get the portalInfo again (should be more
			// information returned this time)
			mPortalInfo = fetchPortalInfo(true, null);

			// The refresh-token exchange flag is set only after the second fetch, because the
			// version check reads mPortalInfo.
			if (mCredential instanceof OAuthTokenCredential && isExchangingRefreshTokenSupported()) {
				((OAuthTokenCredential) mCredential).setCanExchangeRefreshToken(true);
			}

			ConcurrentUtil.checkIfThreadInterrupted(); // interrupts can be missed, so check
		}

		// Do any OnPremise Processing
		if (portalAuthentication == AuthenticationType.HTTP || portalAuthentication == AuthenticationType.CERTIFICATE) {
			// Forced OAuth on HTTP or certificate portals needs app-info support, meaning version
			// 3.5 or later, plus OAuth support and a registered OAuth configuration. The token
			// obtained is used only for this info fetch and is not stored as mCredential.
			if (mForceOAuth && isAppInfoSupported()) {
				if (mPortalInfo.isSupportsOAuth() && oAuthConfiguration != null) {
					String accessToken = issueOAuthApproveChallengeAndGetAccessToken();
					if (StringUtil.isNotNullOrEmpty(accessToken)) {
						mPortalInfo = fetchPortalInfo(true, accessToken);
						ConcurrentUtil.checkIfThreadInterrupted(); // interrupts can be missed, so check
					}
				}
			}
		}

		// grab the user information
		if (mCredential != null) {
			mPortalUser = fetchPortalUser();
			// if the username is null, set it to the name of the logged-in user
			if (StringUtil.isNullOrEmpty(mCredential.getUsername())) {
				if (mCredential instanceof UserCredential) {
					((UserCredential) mCredential).setUsername(mPortalUser.getUsername());
				} else if (mCredential instanceof CertificateCredential) {
					((CertificateCredential) mCredential).getInternal().setUsername(mPortalUser.getUsername());
				}
			}
		}
	}

	private ListenableFuture<Void> initializeAsync() {
		ListenableFutureTask<Void> initTask = new ListenableFutureTask<>(new Callable<Void>() {
			@Override
			public Void call() throws IOException {
				initialize();
				return null;
			}
		});
		initTask.addDoneListener(new Runnable() {
			@Override
			public void run() {
				// Takes the cause out of an ExecutionException, so the core layer receives the
				// error initialize actually threw.
				Throwable error = null;
				try {
					initTask.get();
				} catch (Exception e) {
					if (e instanceof ExecutionException) {
						error = e.getCause();
					} else {
						error = e;
					}
				}

				// A cancelled initialization reports neither info nor an error to CorePortal or
				// JavaCorePortal.
				if (!initTask.isCancelled()) {
					if (error == null) {
						// Info is pushed to CorePortal before handleResponse, so the core side has
						// the portal info by the time the load result is reported.
						mCorePortal.setPortalInfoOrError(new CorePortalInfo(mPortalInfo.toJson()), null);
					} else {
						mCorePortal.setPortalInfoOrError(null, error);
					}

					mJavaCorePortal.handleResponse(error);
				}
			}
		});

		ThreadPools.getApiExecutorService().execute(initTask);

		return initTask;
	}

	/**
	 * Several threads can look up the same cache entry at once. The first thread to see an
	 * undetermined entry that nobody is validating claims it and takes its credential. The other
	 * threads wait on the entry until validation ends.
	 */
	private void checkAndSetCredentialFromCache() throws IOException {
		URL url = new URL(mPortalUrl);
		String serverContext = RequestUtil.getServerContext(url);
		Credential cachedCredential = null;
		CredentialCacheImpl.CredentialCacheValue credCacheValue = CredentialCacheImpl.getInstance().getCredentialCacheValue(serverContext);
		// Test to see if there is a cached credential from the CredentialCache
		if (credCacheValue != null) {

			// Function to get credentials.
			// Verifies credentials if needed.
			// Waits for other threads if they are verifying credentials.
			synchronized (credCacheValue) {
				// If the entry is unknown/unverified and it is not currently being checked
				if (credCacheValue.getValidity() == CredentialCacheImpl.CredentialCacheValidity.UNDETERMINED
						&& !credCacheValue.isValidating()) {
					// Set that it is being checked.
					credCacheValue.setIsValidating(true);
					cachedCredential = credCacheValue.getCredential();
				} else {
					// Wait for the entry to be validated.
					while (credCacheValue.getValidity() == CredentialCacheImpl.CredentialCacheValidity.UNDETERMINED
							&& credCacheValue.isValidating()) {
						// An interrupt is ignored here and the wait is repeated until the entry is
						// no longer being validated or its validity is known.
						try {
							credCacheValue.wait();
						} catch (InterruptedException e) {
						}
					}

					CredentialCacheImpl.CredentialCacheValidity validity = credCacheValue.getValidity();

					if (validity == CredentialCacheImpl.CredentialCacheValidity.VALID) {
						cachedCredential = credCacheValue.getCredential();
					} else if (validity == CredentialCacheImpl.CredentialCacheValidity.INVALID) {
						// An INVALID entry leads to removal of mCredential for this server
						// context. cachedCredential stays null, so no credential is set.
						CredentialCacheImpl.getInstance().removeCredential(serverContext, mCredential);
					}
				}
			}
		}

		// setCredential runs outside the synchronized block, so credential-changed listeners are
		// never called while the cache entry's lock is held.
		if (cachedCredential != null) {
			setCredential(cachedCredential);
		}
	}


	// Fetch information about a Portal (e.g. its capabilities and access type)
	private PortalInfo fetchPortalInfo(boolean authenticated, String oAuthAccessToken) throws IOException {
		PortalInfoRequest request = new PortalInfoRequest(this, mCulture, authenticated, oAuthAccessToken);
		PortalInfo info = request.execute();
		// Portal info keeps a reference back to this portal.
		info.setPortal(this);

		return info;
	}

	// Fetch information about the current Portal's user
	private PortalUser fetchPortalUser() throws IOException {
		PortalUserRequest request = new PortalUserRequest(this, null, null);
		PortalUser portalUser = request.execute();
		portalUser.setPortalAndLoadStateLoaded(this);

		return portalUser;
	}

	// Return the url in https if PortalInfo says use Https
	private String changeToHttpsIfAllSsl(String url) {
		boolean isAllSSL = false;

		// Before load, mPortalInfo is null and the URL is returned unchanged. After load, getUri
		// and getSharingUrl may switch to https when the portal is all-SSL.
		if (mPortalInfo != null) {
			isAllSSL = mPortalInfo.isAllSsl();
		}

		if (isAllSSL) {
			return RequestUtil.https(url);
		} else {
			return url;
		}
	}

	// Fetch the items of the first PortalGroup matching a query string (at most 25)
	private List<PortalItem> findGroupAndFetchItems(String groupQuery) throws IOException {
		// build the list of items to return
		List<PortalItem> items;

		// invalid query
		if (groupQuery == null) {
			items = new ArrayList<PortalItem>(0);
		} else {

			// query for the group
			PortalQueryParameters termQuery = new PortalQueryParameters(groupQuery);
			PortalQueryResultSet<PortalGroup> groupResults = findGroups(termQuery);
			List<PortalGroup> groups = groupResults.getResults();
			if (groups.size() == 0) {
				// no valid group to return
				return new ArrayList<PortalItem>(0);
			}

			// query for the items within the group.
			PortalQueryParameters query = new PortalQueryParameters();
			query.setQueryForItemsInGroup(groups.get(0).getGroupId());
			query.setLimit(Portal.FETCH_METHOD_RESULTS_LIMIT);

			items = findItems(query).getResults();
		}
		return Collections.unmodifiableList(items);
	}

	// Build a list of key-value pairs to use for API parameters in find methods
	private List<Map.Entry<String, String>> buildSearchParameters(PortalQueryParameters queryParameters, boolean isFindItems) {
		// Before load, mPortalInfo is null and the search is not scoped to an organization. Public
		// searches are never scoped to one.
		String orgId = mPortalInfo == null ? null : mPortalInfo.getOrganizationId();
		// public searches are not restricted to the organization
		if (queryParameters.isCanSearchPublic()) {
			orgId = null;
		}

		return queryParameters.generateRequestParameters(isFindItems, orgId);
	}

	private void throwIfCredentialCannotBeChanged(Credential newCredential) {
		// Only checked once loaded and a credential already exists. A credential with the same
		// username, such as a renewed one, is allowed. A different username is rejected, and so is
		// a null username replacing a non-null one.
		if (mCredential != null && getLoadStatus() == LoadStatus.LOADED) {
			String userNameSet = newCredential.getUsername();
			String userNameExisting = mCredential.getUsername();
			if ((userNameSet == null && userNameExisting != null) ||
					(userNameSet != null && !userNameSet.equals(userNameExisting))) {
				throw new IllegalStateException("Cannot change Credential after Portal is loaded");
			}
		}
	}

	/**
	 * Returns null for a malformed URL, which makes initialize skip removing the credential from
	 * the cache.
	 */
	private String getServerContextFromUrlString(String url) {
		try {
			URL urlObject = new URL(url);

			return RequestUtil.getServerContext(urlObject);
		} catch (MalformedURLException me) {
			return null;
		}
	}

	private void issueAndHandleChallenge(AuthenticationChallenge.Type challengeType, IOException exception)
			throws IOException {

		// A per-portal configuration overrides the global one. When challenges are disabled, the
		// original exception is thrown without asking anyone.
		RequestConfiguration requestConfiguration = mRequestConfiguration != null ?
				mRequestConfiguration : RequestConfiguration.getGlobalRequestConfiguration();

		if (!requestConfiguration.isIssueAuthenticationChallenge()) {
			throw exception;
		} else {
			// If a authentication handler hasn't been set, log and throw the exception.
			if (AuthenticationManagerImpl.getAuthenticationChallengeHandler() == null) {
				Logger.getLogger("ArcGISRuntime")
						.info(String.format(
								"A network authentication error occurred when accessing '%s'. A credential may be required. For more information see 'https://developers.arcgis.com/java/security-and-authentication'.",
								mPortalUrl));
				throw exception;
			} else {
				AuthenticationChallenge authenticationChallenge = new AuthenticationChallenge(challengeType, exception, this, 0);
				authenticationChallenge.setPKCESupported(isPKCESupported());
				AuthenticationChallengeResponse authenticationChallengeResponse = AuthenticationManagerImpl
						.issue(authenticationChallenge);

				if (authenticationChallengeResponse != null) {
					if (authenticationChallengeResponse
							.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL) {
						// Set the credential and try again
						mCredential = (Credential) authenticationChallengeResponse.getParam();
						return;
					} else if (authenticationChallengeResponse.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT) {
						// If client certificate has been chosen and updated, assign the credential
						mCredential = (Credential) authenticationChallengeResponse.getParam();
						return;
					} else {
						// An IOException carried by the response is rethrown as it is. A null
						// response, or an error of another type, falls through to cancellation.
						Throwable execption = authenticationChallengeResponse.getAuthenticationError();
						if (execption instanceof IOException) {
							throw (IOException) execption;
						}
					}
				}
				// Cancel the task, the user cancelled authentication
				CancellationException cancellationException = new CancellationException(
						"User cancelled authentication challenge");

				// The original authentication failure is kept as the cause of the cancellation.
				cancellationException.initCause(exception);

				throw cancellationException;
			}
		}
	}

	private boolean isAppInfoSupported() {
		boolean support = false;
		String currentVersion = getCurrentVersion();
		// Version strings are compared by StringUtil.compareVersions, not as text. An unknown
		// version, as before load, gives false.
		if (StringUtil.isNotNullOrEmpty(currentVersion) && StringUtil.compareVersions(currentVersion, "3.5") >= 0) {
			support = true;
		}

		return support;
	}

	/**
	 * Returns whether the subscription supports PKCE.
	 *
	 * @return true if the sibscription supports PCKE
	 */
	public boolean isPKCESupported() {
		boolean isPKCESupported = false;
		if (mPortalInfo != null) {
			isPKCESupported = mPortalInfo.isPKCESupported();
		}
		return isPKCESupported;
	}

	private boolean isExchangingRefreshTokenSupported() {
		// ArcGIS Online always supports the exchange. Any other portal needs version 5.3 or later.
		if (RequestUtil.isOnArcGISDotCom(RequestUtil.getNormalizedHostname(mPortalUrl))) {
			return true;
		}

		String currentVersion = getCurrentVersion();
		if (StringUtil.isNotNullOrEmpty(currentVersion) && StringUtil.compareVersions(currentVersion, "5.3") >= 0) {
			return true;
		}

		return false;
	}

	private String getCurrentVersion() {
		String currentVersion = null;
		if (mPortalInfo != null) {
			currentVersion = mPortalInfo.getCurrentVersion();
		}
		return currentVersion;
	}

  /*
   * This function should get called after the portalInfo has been loaded.
   */

	private String issueOAuthApproveChallengeAndGetAccessToken() {
		// Built as an OAuth challenge, with the extra flags passed to the constructor's longer
		// form.
		AuthenticationChallenge authenticationChallenge = new AuthenticationChallenge(
				AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE, RequestUtil.getJsonTokenException(), this, 0, null, false,
				true);
		authenticationChallenge.setPKCESupported(isPKCESupported());

		AuthenticationChallengeResponse authenticationChallengeResponse = AuthenticationManagerImpl.issue(authenticationChallenge);
		// Any action other than continue-with-credential gives null, and the caller then skips the
		// refetch with an access token.
		if (authenticationChallengeResponse != null) {
			if (authenticationChallengeResponse
					.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL) {

				// return the access token of the new credential
				OAuthTokenCredential oAuthTokenCredential = (OAuthTokenCredential) authenticationChallengeResponse.getParam();
				return oAuthTokenCredential.getAccessToken();
			}
		}
		return null;
	}

	private void onRequestRequired(CoreRequest request) {
		// a portals/self request on an unloaded portal is sent once loading is done
		String requestUri = request.getURI();
		// A portals/self request on a portal that has never started loading is held until loading
		// finishes, then sent. The match ignores case. Requests in any other state, including
		// while loading, are sent immediately.
		if (requestUri.toLowerCase(Locale.ROOT).contains("/sharing/rest/portals/self") && (getLoadStatus() == LoadStatus.NOT_LOADED)) {
			mLoadableInner.setDoneLoadingListenerInternal(() -> sendCoreRequest(request));

			loadAsync();
		} else {
			sendCoreRequest(request);
		}
	}

	private void sendCoreRequest(CoreRequest request) {
		mRequestHandler.executeRequestAsync(request, this);
	}

	/**
	 * Declared before WRAPPER_CACHE, so the callback is already set when the static initializer
	 * builds the cache.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CorePortal, Portal> WRAPPER_CALLBACK =
			new WeakRefWrapperCache.CreateWrapperCallback<CorePortal, Portal>() {

				@Override
				public Portal wrap(CorePortal portal) {
					return new Portal(portal.getURL(), false,  portal, false);
				}
			};

	private static final WeakRefWrapperCache<CorePortal, Portal> WRAPPER_CACHE;
	static {
		WRAPPER_CACHE = new WeakRefWrapperCache<CorePortal, Portal>(WRAPPER_CALLBACK);
	}
	private final CoreRequestRequiredCallbackListener mCorePortalRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
        @Override
        public void requestRequired(CoreRequest coreRequest) {
            onRequestRequired(coreRequest);
        }
    };

	private final CoreInfoCallbackListener mCorePortalInfoCallbackListener = new CoreInfoCallbackListener() {

		@Override
		public void info() {
			// When loaded, the cached info is pushed right away. Otherwise loading is started, and
			// initializeAsync's done listener pushes the info or the error once loading ends.
			if (getLoadStatus() == LoadStatus.LOADED) {
				mCorePortal.setPortalInfoOrError(new CorePortalInfo(mPortalInfo.toJson()), null);
			} else {
				// kick off load.
				loadAsync();
			}

		}
	};

	/**
	 * Sets whether or not a login is required before the portal is loaded.
	 *
	 * @param loginRequired
	 *            (true/false): true - if a login is required, false - if a
	 *            login is not required
	 */
    public void setLoginRequired(boolean loginRequired) {
		mLoginRequired = loginRequired;
	}
}
