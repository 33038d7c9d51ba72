package com.esri.arcgisruntime.portal;

import java.util.List;

/**
 * An object to hold the results returned from a search query on a portal group's content.
 */
public final class PortalGroupContentSearchResultSet {

    /**
     * Created only within this package. Every argument is stored as given with no null checks or
     * copying.
     */
    private final PortalGroupContentSearchParameters mNextSearchParameters;
    private final List<PortalItem> mResults;
    private final PortalGroupContentSearchParameters mSearchParameters;
    private final int mTotalResults;

    // Constructs a search result set from search parameters, search info, and results.
    PortalGroupContentSearchResultSet(PortalGroupContentSearchParameters searchParameters,
        PortalGroupContentSearchParameters nextSearchParameters, int totalResults, List<PortalItem> results) {
        mSearchParameters = searchParameters;
        // May be null. It is returned unchanged by getNextSearchParameters.
        mNextSearchParameters = nextSearchParameters;
        mTotalResults = totalResults;
        // The results list is kept by reference. getResults returns this same list object.
        mResults = results;
    }

    /**
     * Gets search parameters for next group find call.
     *
     * @return Search parameters for next group find call.
     * @see Portal#findGroupContentAsync(PortalGroupContentSearchParameters)
     */
    public PortalGroupContentSearchParameters getNextSearchParameters() {
        return mNextSearchParameters;
    }

    /**
     * Gets results returned for this group content search.
     *
     * @return Results returned for this group content search.
     * @see #getTotalResults()
     */
    public List<PortalItem> getResults() {
        return mResults;
    }

    /**
     * Gets search parameters used for this group content search.
     *
     * @return Search parameters used for this group content search.
     */
    public PortalGroupContentSearchParameters getSearchParameters() {
        return mSearchParameters;
    }

    /**
     * Gets total number of possible results for this group content search.
     *
     * @return Total number of results for this group content search.
     * @see #getResults()
     */
    public int getTotalResults() {
        return mTotalResults;
    }
}
