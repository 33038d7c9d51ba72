package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contains parameters for a search within a group's content.
 */
public final class PortalGroupContentSearchParameters {

    // Static parts of the query.
    static final String QUERY_ID = "id:\"";
    /**
     * Each field prefix opens a double-quoted value that QUERY_QUOTE must close. PortalInfo reuses
     * these constants for its featured group queries, so changing them changes those queries too.
     */
    static final String QUERY_OWNER = "owner:\"";
    static final String QUERY_QUOTE = "\"";
    static final String QUERY_AND = " AND ";

    /**
     * Must stay inside the 1 to 100 range that setLimit enforces. Field initializers bypass that
     * check.
     */
    private static final int DEFAULT_RESULTS_LIMIT = 10;

    /**
     * Final and handed out directly by getCategories, so callers edit this list in place. Each
     * entry becomes its own "categories" request parameter.
     */
    private final List<String> mCategories = new ArrayList<>();
    /**
     * Null or empty is allowed. generateRequestParameters replaces it with a match-any upload-time
     * query.
     */
    private final String mQuery;

    private Envelope mBoundingBox;
    private int mLimit = DEFAULT_RESULTS_LIMIT;
    private boolean mIsSearchPublic = true; // default to true
    private String mSortField;
    private PortalGroup.SortOrder mSortOrder = PortalGroup.SortOrder.ASCENDING;
    /**
     * Start indexes are 1-based: the first result is at index 1.
     */
    private int mStartIndex = 1;

    /**
     * Initializes a new instance of this class to search a portal group's content for any item with the given
     * bounding box.
     *
     * @param boundingBox Any item with this bounding box
     */
    public PortalGroupContentSearchParameters(Envelope boundingBox) {

        // With no query, only the bounding box narrows the match-any query built at request time.
        mQuery = null;
        // A null envelope is accepted and simply leaves out the "bbox" parameter.
        setBoundingBox(boundingBox);
    }

    /**
     * Initializes a new instance of this class to search a portal group's content for any item with the given search
     * string.
     *
     * @param query Any item whose search text is matched by this string
     */
    public PortalGroupContentSearchParameters(String query) {
        // Not validated. A null or empty query is kept as is and handled when parameters are
        // generated.
        mQuery = query;
    }

    /**
     * Initializes a new instance of this class to search a portal group's content for any item with the given search
     * string and bounding box.
     *
     * @param query       Any item whose search text is matched by this string
     * @param boundingBox Any item with this bounding box
     */
    public PortalGroupContentSearchParameters(String query, Envelope boundingBox) {
        // Delegates so the final mQuery is assigned in one place only.
        this(query);
        setBoundingBox(boundingBox);
    }

    /**
     * Initializes a new instance of this class to search a portal group's content for any item with the given search
     * string and result limit.
     *
     * @param query Any item whose search text is matched by this string
     * @param limit Maximum number of results to fetch in a single query.
     */
    public PortalGroupContentSearchParameters(String query, int limit) {
        this(query);
        // Throws for limits outside 1 to 100, so this constructor throws too.
        setLimit(limit);
    }

    /**
     * Creates an instance of PortalGroupContentSearchParameters for finding Portal items of the specified types, an
     * owner and with the specified search string.
     *
     * @param types        PortalItem.Type enum values to search for.
     * @param owner        The owner of the portal items.
     * @param searchString A simple search string term.
     * @return A PortalGroupContentSearchParameters object.
     */
    public static PortalGroupContentSearchParameters createForItemsWithTypes(
            Iterable<PortalItem.Type> types, String owner, String searchString) {
        // Rejects a null or empty types iterable before any query text is built.
        Check.throwIfNullOrEmpty(types, "types");

        StringBuilder queryBuilder = new StringBuilder();
        // The type clause always comes first, so the owner clause below can start with AND
        // unconditionally.
        PortalUtil.addTypesToQueryBuilder(types, queryBuilder);

        if (StringUtil.isNotNullOrEmpty(owner)) {
            // The owner is inserted as given between quotes. For example, owner abc adds ` AND
            // owner:"abc"`.
            queryBuilder.append(QUERY_AND).append(QUERY_OWNER).append(owner).append(QUERY_QUOTE);
        }

        if (StringUtil.isNotNullOrEmpty(searchString)) {
            // Skipped for null or empty, so no empty search term is added.
            PortalUtil.addSearchQueryToQueryBuilder(searchString, queryBuilder);
        }

        return new PortalGroupContentSearchParameters(queryBuilder.toString());
    }

    /**
     * Creates an instance of PortalGroupContentSearchParameters for finding Portal items of the specified type, owner
     * and with the specified search string.
     *
     * @param type         The PortalItem.Type to search for.
     * @param owner        The owner of the portal items.
     * @param searchString A simple search string term.
     * @return A PortalGroupContentSearchParameters object.
     */
    public static PortalGroupContentSearchParameters createForItemsWithTypeAndOwnerAndSearchString(
            PortalItem.Type type, String owner, String searchString) {
        // A null type throws. The owner and search string are optional and dropped when null or
        // empty.
        Check.throwIfNull(type, "type");

        StringBuilder queryBuilder = new StringBuilder();
        PortalUtil.addTypeToQueryBuilder(type, queryBuilder);

        if (StringUtil.isNotNullOrEmpty(owner)) {
            queryBuilder.append(QUERY_AND).append(QUERY_OWNER).append(owner).append(QUERY_QUOTE);
        }

        if (StringUtil.isNotNullOrEmpty(searchString)) {
            PortalUtil.addSearchQueryToQueryBuilder(searchString, queryBuilder);
        }

        return new PortalGroupContentSearchParameters(queryBuilder.toString());
    }

    /**
     * Creates an instance of PortalGroupContentSearchParameters for finding Portal items of the specified type and with
     * the specified search string.
     *
     * @param type         The PortalItem.Type to search for.
     * @param searchString A simple search string term.
     * @return A PortalGroupContentSearchParameters object.
     */
    public static PortalGroupContentSearchParameters createForItemsWithTypeAndSearchString(
            PortalItem.Type type, String searchString) {
        // A null type throws. The search string is optional.
        Check.throwIfNull(type, "type");

        StringBuilder queryBuilder = new StringBuilder();
        PortalUtil.addTypeToQueryBuilder(type, queryBuilder);

        if (StringUtil.isNotNullOrEmpty(searchString)) {
            PortalUtil.addSearchQueryToQueryBuilder(searchString, queryBuilder);
        }
        return new PortalGroupContentSearchParameters(queryBuilder.toString());
    }

    /**
     * Creates an instance of PortalGroupContentSearchParameters for finding Portal items with the specified owner.
     *
     * @param owner The owner of the portal items.
     * @return A PortalGroupContentSearchParameters object.
     */
    public static PortalGroupContentSearchParameters createForItemsWithOwner(String owner) {
        // The owner is the only clause here, so there is no leading AND. For example, abc gives
        // `owner:"abc"`.
        Check.throwIfNullOrEmpty(owner, "owner");

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(QUERY_OWNER).append(owner).append(QUERY_QUOTE);

        return new PortalGroupContentSearchParameters(queryBuilder.toString());
    }

    /**
     * Creates an instance of PortalGroupContentSearchParameters for finding Portal items with the specified id.
     *
     * @param itemId The id of the portal item.
     * @return A PortalGroupContentSearchParameters object.
     */
    public static PortalGroupContentSearchParameters createForItemWithId(String itemId) {
        // For example, item id 42 gives `id:"42"`.
        Check.throwIfNullOrEmpty(itemId, "itemId");

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(QUERY_ID).append(itemId).append(QUERY_QUOTE);

        return new PortalGroupContentSearchParameters(queryBuilder.toString());
    }

    /**
     * Copies every setting but the start index, for fetching a later page. A negative nextStart
     * returns null instead of a copy. Fields are assigned directly, so setter range checks do not
     * apply.
     */
    PortalGroupContentSearchParameters createCopyWithNextStart(int nextStart) {
        if (nextStart < 0) {
            return null;
        }

        // The query goes through the String constructor. The bounding box below is the same
        // Envelope object, not a copy.
        PortalGroupContentSearchParameters newParams = new PortalGroupContentSearchParameters(mQuery);
        newParams.mBoundingBox = mBoundingBox;
        // Categories are copied into the new instance's own list, so later edits to either list do
        // not affect the other.
        newParams.mCategories.addAll(mCategories);
        newParams.mLimit = mLimit;
        newParams.mIsSearchPublic = mIsSearchPublic;
        newParams.mSortField = mSortField;
        newParams.mSortOrder = mSortOrder;
        newParams.mStartIndex = nextStart;

        return newParams;
    }

    /**
     * Gets bounding box used when finding items in searches.
     *
     * @return Bounding box.
     */
    public Envelope getBoundingBox() {
        return mBoundingBox;
    }

    /**
     * Sets bounding box for find search.
     *
     * @param boundingBox Bounding box.
     */
    public void setBoundingBox(Envelope boundingBox) {
        mBoundingBox = boundingBox;
    }

    /**
     * Gets a mutable list of categories used when searching.
     *
     * @return List of categories.
     */
    public List<String> getCategories() {
        // The returned list is the live field. Edits change the next request's categories.
        return mCategories;
    }

    /**
     * Gets limit on the number of results returned per call to {@link Portal#findGroupContentAsync(
     * PortalGroupContentSearchParameters)}.
     *
     * @return Result limit.
     * @see #setLimit(int)
     */
    public int getLimit() {
        return mLimit;
    }

    /**
     * Sets maximum number of results returned per call to {@link Portal#findGroupContentAsync(
     * PortalGroupContentSearchParameters)}.
     *
     * <p>
     * The value must be 1 to 100. The default value is 10.
     * </p>
     *
     * @param limit Result limit.
     * @see #getLimit()
     */
    public void setLimit(int limit) {
        // Both bounds are inclusive: 1 and 100 are accepted, 0 and 101 throw.
        Check.throwIfNotInRange(limit, "limit", 1L, 100L);

        mLimit = limit;
    }

    /**
     * Gets the query used when finding group content.
     *
     * @return Query.
     * @see #PortalGroupContentSearchParameters(String)
     */
    public String getQuery() {
        return mQuery;
    }

    /**
     * Indicates whether to search public content.
     *
     * @return {@code true} to include public content; {@code false} otherwise
     * @see #setSearchPublic(boolean)
     */
    public boolean isSearchPublic() {
        return mIsSearchPublic;
    }

    /**
     * Sets whether to search public content.
     * <p>
     * The default value is {@code true}.
     *
     * @param searchPublic {@code true} to include public content; {@code false} otherwise
     * @see #isSearchPublic()
     */
    public void setSearchPublic(boolean searchPublic) {
        mIsSearchPublic = searchPublic;
    }

    /**
     * Gets field names used when sorting search results.
     *
     * @return Sort field names.
     * @see #setSortField(String)
     * @see #getSortOrder()
     */
    public String getSortField() {
        return mSortField;
    }

    /**
     * Sets the name of the field used to sort search results.
     *
     * The default value is null.
     *
     * @param sortFieldNames a comma separated list of field names.
     * @see #getSortField()
     * @see #setSortOrder(PortalGroup.SortOrder)
     */
    public void setSortField(String sortFieldNames) {
        mSortField = sortFieldNames;
    }

    /**
     * Gets order used when sorting search results.
     *
     * @return Sort order.
     * @see #getSortField()
     * @see #setSortOrder(PortalGroup.SortOrder)
     */
    public PortalGroup.SortOrder getSortOrder() {
        return mSortOrder;
    }

    /**
     * Sets order used when sorting search results.
     *
     * <p>
     * The default is {@link PortalGroup.SortOrder#ASCENDING}.
     * </p>
     *
     * @param sortOrder Sort order.
     * @see #setSortField(String)
     * @see #getSortOrder()
     * @see PortalGroup.SortOrder
     */
    public void setSortOrder(PortalGroup.SortOrder sortOrder) {
        // Rejecting null lets generateRequestParameters call toString on the sort order without a
        // check.
        Check.throwIfNull(sortOrder, "sortOrder");

        mSortOrder = sortOrder;
    }

    /**
     * Gets index of the first result returned per call to {@link Portal#findGroupContentAsync(
     * PortalGroupContentSearchParameters)}.
     *
     * <p>
     * For the first search or to return the first results, the start is 1.
     * </p>
     *
     * @return Start index.
     * @see #setStartIndex(int)
     */
    public int getStartIndex() {
        return mStartIndex;
    }

    /**
     * Sets index of the first result returned per call to {@link Portal#findGroupContentAsync(
     * PortalGroupContentSearchParameters)}.
     *
     * <p>
     * For the first search or to return the first results, the start should be 1.
     * </p>
     *
     * @param startIndex Start index.
     * @see #getStartIndex()
     */
    public void setStartIndex(int startIndex) {
        // Zero and negative values throw, because the first result is index 1.
        Check.throwIfZeroOrNegative(startIndex, "startIndex");
        mStartIndex = startIndex;
    }

    // Generates the request parameters from the current search settings.
    List<Map.Entry<String, String>> generateRequestParameters(String portalId) {
        // A list of entries is used instead of a map because "categories" can appear more than
        // once.
        List<Map.Entry<String, String>> parameters = new ArrayList<>();

        // set the query to either the provided one, or create "match any" query if null/empty
        String query;
        // The fallback upper bound pads the current millisecond clock with six zeros. A 13-digit
        // clock value then becomes 19 digits, the same width as the lower bound.
        if (StringUtil.isNotNullOrEmpty(mQuery)) {
            query = mQuery;
        } else {
            // match any item uploaded between the earliest time and now
            query = "uploaded: [0000000000000000000 TO 000000" + System.currentTimeMillis() + "]";
        }

        // The org filter is appended only for a non-empty portalId, unquoted. For example, id xyz
        // adds " AND orgid:xyz". "q" is always the first parameter.
        if (StringUtil.isNotNullOrEmpty(portalId)) {
            query += " AND orgid:" + portalId;
            parameters.add(new AbstractMap.SimpleEntry<>("q", query));
        } else {
            parameters.add(new AbstractMap.SimpleEntry<>("q", query));
        }

        // One entry per category, in list order. An empty list adds none.
        for (String category : mCategories) {
            parameters.add(new AbstractMap.SimpleEntry<>("categories", category));
        }

        // add the sort order
        parameters.add(new AbstractMap.SimpleEntry<>("sortOrder", mSortOrder.toString()));

        // add result limit
        parameters.add(new AbstractMap.SimpleEntry<>("num", String.valueOf(mLimit)));

        // add starting point
        parameters.add(new AbstractMap.SimpleEntry<>("start", String.valueOf(mStartIndex)));

        // Optional parameters are left out entirely when unset, not sent as empty values.
        if (mBoundingBox != null) {
            parameters.add(new AbstractMap.SimpleEntry<>("bbox", PortalUtil.createBboxString(mBoundingBox)));
        }

        if (mSortField != null) {
            parameters.add(new AbstractMap.SimpleEntry<>("sortField", mSortField));
        }

        return parameters;
    }
}
