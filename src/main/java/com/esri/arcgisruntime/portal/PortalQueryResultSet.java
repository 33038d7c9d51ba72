package com.esri.arcgisruntime.portal;

import java.util.List;

/**
 * Data structure containing results of a portal query. If the query contains
 * more results than can be displayed, the nextQueryParameters
 * can be used for the next page of results.
 * 
 * @param <T> The result type. For example, it could be {@link PortalItem},
 *            {@link PortalGroup} or some other object type.
 * 
 */
public final class PortalQueryResultSet<T> {
	/**
	 * The parameters that produced this page of results.
	 */
	private final PortalQueryParameters mQueryParameters;
	/**
	 * Null when there is no further page. Otherwise its start index points at the next page.
	 */
	private final PortalQueryParameters mNextQueryParameters;
	/**
	 * The count across all pages, which can exceed mResults.size(). For example, a total of 25
	 * with a limit of 10 means this list holds at most 10 of the 25 results.
	 */
	private final int mTotalResults;
	private final List<T> mResults;

	/**
	 * Creates a new PortalQueryResultSet object.
	 * @param queryParameters     PortalQueryParameters instance used to create
	 *                            this portal query result set
	 * @param nextQueryParameters The PortalQueryParameters to
	 *                            get the next batch of results
	 * @param totalResults        Total number of results taken from the query
	 *                            request
	 * @param results             The results taken from the query request
	 */
	PortalQueryResultSet(PortalQueryParameters queryParameters, PortalQueryParameters nextQueryParameters,
			int totalResults, List<T> results) {
		// The constructor is package-private, so result sets are created only inside this package.
		mQueryParameters = queryParameters;
		mNextQueryParameters = nextQueryParameters;
		mTotalResults = totalResults;
		// The list reference is stored as given, so changes made through it after construction
		// show up in getResults.
		mResults = results;
	}

	/**
	 * Gets the query parameters that created this result set.
	 * 
	 * @return The query parameters that created this result set.
	 */
	public PortalQueryParameters getQueryParameters() {
		return mQueryParameters;
	}

	/**
	 * Gets the query parameters to get the next batch of results. This value
	 * can be null if there are no more results for the current query.
	 * 
	 * @return The query parameters to get the next batch of results.
	 */
	public PortalQueryParameters getNextQueryParameters() {
		return mNextQueryParameters;
	}

	/**
	 * Gets the total number of results. If greater than the number of results
	 * in this instance, more results are available.
	 * 
	 * @return The total number of results
	 */
	public int getTotalResults() {
		return mTotalResults;
	}

	/**
	 * Gets the results of the query. If more results are available, their
	 * pagination is controlled by getQueryParameters().getStartIndex() and
	 * getQueryParameters().getLimit().
	 * 
	 * @return The results of the query.
	 */
	public List<T> getResults() {
		return mResults;
	}
}
