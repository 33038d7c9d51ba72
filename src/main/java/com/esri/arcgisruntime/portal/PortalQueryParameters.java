package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Specifies values for a portal content query on {@link PortalItem} or {@link
 * PortalGroup}.
 *
 * <p>
 * Consider the following example: find web maps matching the words
 * <b><i>Salt Lake</i></b>:
 * 
    * <pre>{@code 
 * PortalQueryParameters queryParams = new PortalQueryParameters();
 *     queryParams.setQuery(PortalItem.Type.WEB_MAP, null, "Salt Lake");
 * }</pre>
 * 
 * </p>
 *
 * <p>
 * You can exclude all items from public (non-organization) searches. An example
 * requirement is to find all web maps available in your organization that have
 * "USA" in the title:
 * 
    * <pre>{@code 
 * PortalQueryParameters queryParams = new PortalQueryParameters();
 *     queryParams.setQuery(PortalItem.Type.WEB_MAP, "", "USA");
 *     queryParams.setCanSearchPublic(false);
 * }</pre>
 * 
 * </p>
 *
 * <p>
 * Another use case is to find all public service items that have "World" in the
 * title:
 * 
 
    * 
 * <pre>{@code 
 * PortalQueryParameters queryParams = new PortalQueryParameters();
 *     queryParams.setQuery(PortalItem.Type.SERVICE, "", "World");
 *     queryParams.setCanSearchPublic(true);
 * }</pre>
 * 
 * 
 * </p>
 *
 * <p>
 * The following example creates a query parameter set to search within an
 * envelope:
 * 
    * <pre>{@code 
 * Envelope boundingBox = new Envelope(...);
 *     PortalQueryParameters queryParams = new PortalQueryParameters();
 *     queryParams.setBoundingBox(boundingBox);
 * }</pre>
 * 
 * </p>
 */
public final class PortalQueryParameters {
	/**
	 * Each prefix opens a quoted field term, and callers must close it with QUERY_QUOTE. For
	 * example, owner "u1" becomes owner:"u1".
	 */
	static final String QUERY_TITLE = "title:\"";
	static final String QUERY_ID = "id:\"";
	static final String QUERY_OWNER = "owner:\"";
	static final String QUERY_QUOTE = "\"";
	/**
	 * The spaces on both sides are part of the separator, so callers append it directly between
	 * two terms.
	 */
	static final String QUERY_AND = " AND ";
	private static final String QUERY_GROUP = "group:\"";
	/**
	 * Used when no limit is given: the server is asked for up to ten results per page.
	 */
	private static final int DEFAULT_RESULTS_LIMIT = 10;

	/**
	 * Specifies the order in which to sort portal queries.
	 */
	public static enum SortOrder {
		/**
		 * Sort in ascending order. Starts at zero or the letter "a".
		 */
		@SerializedName("asc")
		ASCENDING("asc"),

		/**
		 * Sort in descending order. Starts at the highest number or the letter
		 * "z".
		 */
		@SerializedName("desc")
		DESCENDING("desc");

		private final String mStringValue;

		SortOrder(String value) {
			mStringValue = value;
		}

		/**
		 * Returns the sort order as a string.
		 * 
		 * @return The sort order as a string.
		 */
		@Override
		public String toString() {
			return mStringValue;
		}
	}

	private String mQuery;
	/**
	 * This list is final and returned live by getCategories. Callers add categories by changing
	 * it, and withNextStart copies its contents.
	 */
	private final List<String> mCategories = new ArrayList<>();
	private String mSortField;
	private SortOrder mSortOrder;
	/**
	 * Paging is one-based, so the first page starts at 1 rather than 0.
	 */
	private int mStartIndex = 1;
	private int mLimit = DEFAULT_RESULTS_LIMIT;
	private Envelope mBoundingBox;
	private boolean mCanSearchPublic = true;

	/**
	 * Creates a new PortalQueryParameters with an empty query. The
	 * SortOrder is initialized to {@link SortOrder#ASCENDING ASCENDING}.
	 */
	public PortalQueryParameters() {
		// Every constructor runs this, so the sort order starts non-null.
		// generateRequestParameters calls mSortOrder.toString(), which means setSortOrder(null)
		// makes that call throw.
		mSortOrder = SortOrder.ASCENDING;
	}

	/**
	 * Creates a new PortalQueryParameters with a
	 * valid query.
	 * @param query Query term for the new PortalQueryParameters
	 */
	public PortalQueryParameters(String query) {
		this();
		setQuery(query);
	}

	/**
	 * Creates a new PortalQueryParameters that
	 * search within an extent.
	 * @param boundingBox The bounding Envelope for the new PortalQueryParameters
	 */
	public PortalQueryParameters(Envelope boundingBox) {
		this();
		setBoundingBox(boundingBox);
	}

	/**
	 * Creates a new PortalQueryParameters with a
	 * valid query and a bounding box.
	 * @param query       Query term for the new PortalQueryParameters
	 * @param boundingBox The bounding Envelope for the new PortalQueryParameters
	 */
	public PortalQueryParameters(String query, Envelope boundingBox) {
		this();
		setQuery(query);
		setBoundingBox(boundingBox);
	}

	/**
	 * Creates a new PortalQueryParameters with a
	 * valid query and a limit the number of results returned by the query.
	 * @param query Query term for the new PortalQueryParameters
	 * @param limit Limit of results returned by the query
	 */
	public PortalQueryParameters(String query, int limit) {
		this(query);
		// The limit is stored directly with no range check, so zero or negative values reach the
		// "num" parameter unchanged.
		mLimit = limit;
	}

	/**
	 * Creates a new PortalQueryParameters object, identical to this one,
	 * with the start set to the specified value. This method is useful to
	 * facilitate fetching of paginated results in conjunction with {@link
	 * PortalQueryResultSet#getNextQueryParameters()} when a query returns more
	 * results than its {@link #setLimit(int) limit}.
	 * 
	 * @param nextStart The value to set the new start governing the results
	 *                  returned by this query to
	 *                 
	 * @return A new PortalQueryParameters object,
	 *         identical to this one, but with a start that corresponds to the
	 *         specified value, or null if nextStart is negative
	 */
	public PortalQueryParameters withNextStart(int nextStart) {
		// A negative start returns null instead of a query, while zero is accepted as given.
		if (nextStart < 0) {
			return null;
		}
		// The no-argument constructor sets ASCENDING, which the copy below then overwrites with
		// this instance's sort order.
		PortalQueryParameters newQuery = new PortalQueryParameters();
		newQuery.mQuery = mQuery;
		newQuery.mLimit = mLimit;
		newQuery.mSortField = mSortField;
		newQuery.mSortOrder = mSortOrder;
		newQuery.mStartIndex = nextStart;
		newQuery.mCanSearchPublic = mCanSearchPublic;
		// The Envelope reference is shared with this instance, not copied.
		newQuery.mBoundingBox = mBoundingBox;
		// Categories are copied into the new object's own list, so adding to one list later does
		// not change the other.
		newQuery.mCategories.addAll(mCategories);
		return newQuery;
	}

	/**
	 * Specifies the query for portal items in the
	 * specified {@code groupId}.
	 * @param groupId ID of group for the new PortalQueryParameters
	 * @return A PortalQueryParameters with query for
	 *         portal items in the specified group
	 */
	public PortalQueryParameters setQueryForItemsInGroup(String groupId) {
		Check.throwIfNullOrEmpty(groupId, "groupId");
		// Delegates with no type and no search text, so the query becomes only group:"<groupId>".
		return setQuery(null, groupId, null);
	}

	/**
	 * Specifies the query for portal items with a
	 * specific owner. If an empty-string query is specified, all items of the
	 * specified type with the specified owner are returned. If the type is
	 * null, the query matches on any type.
	 * 
	 * @param owner       Query for the new PortalQueryParameters
	 * @param type        Query for the new PortalQueryParameters
	 * @param searchQuery Query for the new PortalQueryParameters
	 * @return A PortalQueryParameters with query for
	 *         portal items with a specific owner.
	 */
	public PortalQueryParameters setQueryForItemsWithOwner(String owner, PortalItem.Type type, String searchQuery) {
		Check.throwIfNullOrEmpty(owner, "owner");

		// The owner term comes first, and the type is joined to it by " AND ".
		// Search text is appended only when it is non-empty.
		StringBuilder queryBuilder = new StringBuilder();
		// Query is composed as: owner, then type, then search terms.
		queryBuilder.append(QUERY_OWNER).append(owner).append(QUERY_QUOTE);
		if (type != null) {
			queryBuilder.append(QUERY_AND);
			PortalUtil.addTypeToQueryBuilder(type, queryBuilder);
		}

		if (StringUtil.isNotNullOrEmpty(searchQuery)) {
			PortalUtil.addSearchQueryToQueryBuilder(searchQuery, queryBuilder);
		}

		mQuery = queryBuilder.toString();
		return this;
	}

	/**
	 * Specifies the query for portal groups. To find groups
	 * owned by a given username, you can follow an example query:
	 * 
	     * 
	 * <pre>{@code 
	 * PortalQueryParameters queryParams= new PortalQueryParameters();
	 		 *   queryParams.setQueryForGroups("some_user", null);
	 * }</pre>
	 * 
	 * To find groups with a specific title, you can follow a query like the
	 * following:
	 * 
	         * 
	 * <pre>{@code 
	 * PortalQueryParameters query = new PortalQueryParameters();
	 		 *   query.setQueryForGroups(null, "my group");
	 * }</pre>
	 * 
	 * You can query using both owner as well as by group title. You can follow
	 * an example query:
	 * 
	         * 
	 * <pre>{@code 
	 * PortalQueryParameters query = new PortalQueryParameters();
	 		 *   query.setQueryForGroups("some_user", "foo group");
	 * }</pre>
	 * 
	 * @param owner Set to non-empty string if querying by groups owned by a
	 *              given username
	 * @param title Group title for the new PortalQueryParameters
	 * @return A PortalQueryParameters with query for
	 *         portal groups
	 */
	public PortalQueryParameters setQueryForGroups(String owner, String title) {
		// At least one of owner and title must be non-empty. With owner "u1" and title "maps", the
		// query becomes owner:"u1" AND title:"maps".
		if (StringUtil.isNullOrEmpty(owner) && StringUtil.isNullOrEmpty(title)) {
			throw new IllegalArgumentException("owner and title must not both be null or empty");
		}

		StringBuilder queryBuilder = new StringBuilder();
		if (StringUtil.isNotNullOrEmpty(owner)) {
			queryBuilder.append(QUERY_OWNER).append(owner).append(QUERY_QUOTE);
		}

		if (StringUtil.isNotNullOrEmpty(title)) {
			// " AND " is inserted only when the owner term already precedes the title, so a
			// title-only query has no leading separator.
			if (queryBuilder.length() > 0) {
				queryBuilder.append(QUERY_AND);
			}
			queryBuilder.append(QUERY_TITLE).append(title).append(QUERY_QUOTE);
		}

		mQuery = queryBuilder.toString();
		return this;
	}

	/**
	 * Specifies the query for portal items. Queries
	 * are case-insensitive.
	 * 
	 * <p>
	 * Consider the following example: find all web maps in a group with
	 * 'Demographic analysis in the title'.
	 * 
	    * <pre>{@code 
	 * PortalQueryParameters queryParams = new PortalQueryParameters();
	 *     queryParams.setQuery(PortalItem.Type.WEB_MAP, "id_for_target_group", "Demographic analysis");
	 * }</pre>
	 * 
	 * </p>
	 * 
	 * @param type        The item type defining the query for the new
	 *                    PortalQueryParameters
	 * @param groupId     The groupID defining the query for the new PortalQueryParameters
	 * @param searchQuery The search text defining the query for the new PortalQueryParameters
	 * @return PortalQueryParameters object
	 */
	public PortalQueryParameters setQuery(PortalItem.Type type, String groupId, String searchQuery) {
		// If type, group ID and search text are all null or empty, mQuery becomes "".
		// generateRequestParameters then treats it as no query and substitutes a time-range match.
		StringBuilder queryBuilder = new StringBuilder();

		if (type != null) {
			PortalUtil.addTypeToQueryBuilder(type, queryBuilder);
		}
		if (StringUtil.isNotNullOrEmpty(groupId)) {
			// " AND " is added only when a type term already precedes the group term.
			if (queryBuilder.length() > 0) {
				queryBuilder.append(QUERY_AND);
			}
			queryBuilder.append(QUERY_GROUP).append(groupId).append(QUERY_QUOTE);
		}

		if (StringUtil.isNotNullOrEmpty(searchQuery)) {
			PortalUtil.addSearchQueryToQueryBuilder(searchQuery, queryBuilder);
		}

		mQuery = queryBuilder.toString();
		return this;
	}

	/**
	 * Set the query when you want to find multiple item types.
	 * @param types       Iterable collection of {@link PortalItem.Type}
	 * @param owner       Owner name when updating the query
	 * @param groupId     Group ID when updating the query
	 * @param searchQuery Query when updating the query
	 * @return A single PortalQueryParameters instance
	 */
	public PortalQueryParameters setQuery(Iterable<PortalItem.Type> types, String owner, String groupId,
			String searchQuery) {
		// Types must be non-null and non-empty. The owner and group terms below always start with
		// " AND ", which relies on the types part coming first.
		Check.throwIfNullOrEmpty(types, "types");

		StringBuilder queryBuilder = new StringBuilder();
		PortalUtil.addTypesToQueryBuilder(types, queryBuilder);

		if (StringUtil.isNotNullOrEmpty(owner)) {
			queryBuilder.append(QUERY_AND).append(QUERY_OWNER).append(owner).append(QUERY_QUOTE);
		}
		if (StringUtil.isNotNullOrEmpty(groupId)) {
			queryBuilder.append(QUERY_AND).append(QUERY_GROUP).append(groupId).append(QUERY_QUOTE);
		}

		if (StringUtil.isNotNullOrEmpty(searchQuery)) {
			PortalUtil.addSearchQueryToQueryBuilder(searchQuery, queryBuilder);
		}

		mQuery = queryBuilder.toString();
		return this;
	}

	/**
	 * Specifies the query for the portal item with the
	 * specified {@code itemId}.
	 * @param itemId ID for the updated query
	 * @return A PortalQueryParameters with the updated
	 *         itemID in the query
	 */
	public PortalQueryParameters setQueryForItemWithId(String itemId) {
		Check.throwIfNullOrEmpty(itemId, "itemId");
		StringBuilder queryBuilder = new StringBuilder();
		// For example, itemId "abc" gives the query id:"abc".
		queryBuilder.append(QUERY_ID).append(itemId).append(QUERY_QUOTE);
		mQuery = queryBuilder.toString();
		return this;
	}

	public String getQuery() {
		return mQuery;
	}

	/**
	 * The whole string is treated as search text with no type or group. A null or empty string
	 * therefore leaves mQuery as "".
	 */
	public PortalQueryParameters setQuery(String query) {
		return setQuery(null, null, query);
	}

	public Envelope getBoundingBox() {
		return mBoundingBox;
	}

	public PortalQueryParameters setBoundingBox(Envelope boundingBox) {
		// A null box clears the spatial filter, but a non-null box must carry a SpatialReference
		// or it is rejected.
		if (boundingBox != null && boundingBox.getSpatialReference() == null) {
			throw new IllegalArgumentException("boundingBox must have a SpatialReference");
		}
		mBoundingBox = boundingBox;
		return this;
	}

	public List<String> getCategories() {
		return mCategories;
	}

	public String getSortField() {
		return mSortField;
	}

	public PortalQueryParameters setSortField(String sortField) {
		mSortField = sortField;
		return this;
	}

	public SortOrder getSortOrder() {
		return mSortOrder;
	}

	public PortalQueryParameters setSortOrder(SortOrder sortOrder) {
		mSortOrder = sortOrder;
		return this;
	}

	public int getStartIndex() {
		return mStartIndex;
	}

	/**
	 * Stored without a range check. Paging is one-based, with the default at 1.
	 */
	public PortalQueryParameters setStartIndex(int startIndex) {
		mStartIndex = startIndex;
		return this;
	}

	public int getLimit() {
		return mLimit;
	}

	/**
	 * Stored without a range check, so zero or negative values are sent as given.
	 */
	public PortalQueryParameters setLimit(int limit) {
		mLimit = limit;
		return this;
	}

	/**
	 * Retrieves if items with access set to "public" should be included in the
	 * search.
	 * @return Returns true if items with access set to "public" should be
	 *         included in the search, else false
	 */
	public boolean isCanSearchPublic() {
		return mCanSearchPublic;
	}

	/**
	 * Sets if items with access set to "public" should be included in the
	 * search.
	 * @param canSearchPublic If true, items with access set to "public" should
	 *                        be included in the search, else false
	 */
	public void setCanSearchPublic(boolean canSearchPublic) {
		mCanSearchPublic = canSearchPublic;
	}

	/**
	 * Builds the request parameters in this order: q, categories, sortOrder, num, start, then bbox
	 * and sortField only when they are set. itemQuery chooses which date field the fallback query
	 * matches.
	 */
	List<Map.Entry<String, String>> generateRequestParameters(boolean itemQuery, String portalUserOrgId) {

    List<Map.Entry<String, String>> queryParamList = new ArrayList<>();

		String query;

		// If no query is specified, match everything up to the current time
		if (StringUtil.isNotNullOrEmpty(mQuery)) {
			query = mQuery;
		} else if (itemQuery) {
			long time = System.currentTimeMillis();
			query = "uploaded: [0000000000000000000 TO 000000" + time + "]";
		} else {
			long time = System.currentTimeMillis();
			query = "created: [0000000000000000000 TO 000000" + time + "]";
		}

		// The org ID is appended unquoted after " AND ", and it is added even when the query is
		// the time-range fallback.
		if (StringUtil.isNotNullOrEmpty(portalUserOrgId)) {
			queryParamList.add(new AbstractMap.SimpleEntry<>("q", query + " AND orgid:" + portalUserOrgId));
		} else {
			queryParamList.add(new AbstractMap.SimpleEntry<>("q", query));
		}

		// Each category becomes its own "categories" entry. Duplicates are kept and sent twice.
		for (String category : mCategories) {
			queryParamList.add(new AbstractMap.SimpleEntry<>("categories", category));
		}

		queryParamList.add(new AbstractMap.SimpleEntry<>("sortOrder", mSortOrder.toString()));
		queryParamList.add(new AbstractMap.SimpleEntry<>("num", String.valueOf(mLimit)));
		queryParamList.add(new AbstractMap.SimpleEntry<>("start", String.valueOf(mStartIndex)));

		if (mBoundingBox != null) {
            String envelopeJsonString = PortalUtil.createBboxString(mBoundingBox);
            queryParamList.add(new AbstractMap.SimpleEntry<>("bbox", envelopeJsonString));
		}

		// Only a null sort field is omitted. An empty string is still sent as sortField.
		if (mSortField != null) {
			queryParamList.add(new AbstractMap.SimpleEntry<>("sortField", mSortField));
		}

		return queryParamList;
	}
}
