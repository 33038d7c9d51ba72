package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.portal.GroupThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupUsersRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchResults;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.portal.JavaCorePortalChild;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents a group in the portal. Groups are communities of
 * people, items, and their discussions.
 */
public final class PortalGroup implements Loadable, JsonSerializable {
  /**
   * Non-transient fields are the JSON shape that Gson reads and writes. The transient fields below
   * hold runtime state that Gson skips by default.
   */
  private String mId;
  private String mTitle;
  private boolean mIsInvitationOnly = false;
  private String mOwner;
  private String mDescription;
  private String mSnippet;
  /**
   * This list is final and is never cleared. populateProperties appends to it, so repeated calls
   * accumulate tags.
   */
  private final List<String> mTags = new ArrayList<>();
  private String mPhone;
  private String mThumbnail;
  /**
   * Long.MIN_VALUE marks a date that was never set, as distinct from a real timestamp.
   */
  private long mCreated = Long.MIN_VALUE;
  private long mModified = Long.MIN_VALUE;
  private Access mAccess;
  private SortField mSortField;
  private SortOrder mSortOrder;
  private boolean mIsViewOnly = false;

  /**
   * When these maps are still null, their getters replace them with empty read-only maps. This
   * happens for a group built by Gson or by a constructor.
   */
  private transient Map<String, Object> mUnknownJson;
  private transient Map<String, Object> mUnsupportedJson;
  private transient Gson mGson;

  /**
   * Only setPortal assigns this. A group made with the no-arg constructor has a null portal until
   * setPortalAndLoadStateLoaded is called.
   */
  private transient Portal mPortal;

  /**
   * Every Loadable method delegates to this object. Its load callback, set in the constructor,
   * runs fetchMetadataAsync.
   */
  private final transient LoadableImpl mLoadableInner;
  // Holds the Java Core component's state
  private final transient JavaCorePortalChild mJavaCorePortalChild;
  // used to manage requests awaiting load state
  private final transient List<CoreRequest> mPendingRequests = new ArrayList<>();

  /**
   * Creates an empty PortalGroup. You must load the item before using it.
   */
  public PortalGroup() {
    // Create a child to track state in the Java Core SDK
    mJavaCorePortalChild = new JavaCorePortalChild();

    // The load callback starts the metadata fetch and ties the request's completion to that
    // future.
    mLoadableInner = new LoadableImpl(this, mJavaCorePortalChild, request -> {
      ListenableFuture<?> future = null;

      // If fetchMetadataAsync throws, future stays null. The finally block then skips completion
      // handling and the exception propagates.
      try {
        future = fetchMetadataAsync();
      } finally {

        // complete the request with the future
        if (future != null) {
          RequestableUtil.handleRequestCompletion(request, future, mPendingRequests);
        }
      }
    });
  }

  /**
   * Constructs a portal group from the portal and group ID. Use the
   * <code>loadAsync()</code> method before using the
   * <code>PortalGroup</code> object. An example of using a group id is as
   * follows:
   * 
   * <pre>
   * Content:
   * <section class="description"><p> How to obtain the group id:</p>
   * <ol>
   *   <li> Open a web browser</li>
   *   <li> Navigate to your organization and sign in to the organization with your credentials</li>
   *   <li> Navigate to "Content" and choose "Groups"</li>    
   *   <li> Search or browse to the group you wish to obtain the id for</li> 
   *   <li> In the URL of the group, copy the id that appears after<b>?id=</b></li>
   * </ol></section>
   * </pre>
   *
   * @param portal the portal the group belongs to
   * @param groupId id for group to load
   * @throws java.lang.IllegalArgumentException if portal is null
   * @throws java.lang.IllegalArgumentException if groupId is null or empty
   */
  public PortalGroup(Portal portal, String groupId) {
    // The no-arg constructor must run first so that mJavaCorePortalChild exists before setPortal
    // uses it.
    this();

    // Both checks happen before setPortal, which dereferences portal.
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(groupId, "groupId");

    setPortal(portal);
    // Only the id is known at this point. Other properties stay unset until loadAsync fetches the
    // metadata.
    mId = groupId;
  }

  /**
   * Populates the group with the given properties.
   *
   * @param id the group identifier
   * @param title the group title
   * @param owner the group owner's username
   * @param description the group's description
   * @param phone the group owner's phone number
   * @param snippet a short description of the group
   * @param thumbnailFileName name of group thumbnail image file
   * @param sortField the group's sort field.
   * @param sortOrder the group's sort order
   * @param tags the group descriptive tags
   * @param created the group creation date
   * @param modified the group last modified date
   * @param access the group access control
   * @param isInvitationOnly true if user invitation is needed to join the
   *          group
   * @param isViewOnly true if the group is not interactive
   * @param unsupportedJson the unsupported JSON properties of the group
   * @param unknownJson the unknown JSON properties of the group
   */
  public void populateProperties(String id, String title, String owner, String description, String phone, String snippet,
      String thumbnailFileName, SortField sortField, SortOrder sortOrder, List<String> tags,
      long created, long modified, Access access, boolean isInvitationOnly, boolean isViewOnly,
      Map<String, Object> unsupportedJson, Map<String, Object> unknownJson) {
    // Every field is overwritten except mTags, which is appended to. A null tags argument leaves
    // the list unchanged.
    mId = id;
    mTitle = title;
    mOwner = owner;
    mDescription = description;
    mPhone = phone;
    mSnippet = snippet;
    mThumbnail = thumbnailFileName;
    mSortField = sortField;
    mSortOrder = sortOrder;

    if (null != tags) {
      mTags.addAll(tags);
    }

    mCreated = created;
    mModified = modified;
    mAccess = access;
    mIsInvitationOnly = isInvitationOnly;
    mIsViewOnly = isViewOnly;
    // These maps must not be null, because Collections.unmodifiableMap throws NullPointerException
    // on null.
    mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    mUnknownJson = Collections.unmodifiableMap(unknownJson);
  }

  /**
   * Reads a PortalGroup from JSON. The JSON structure must match
   * that returned from the portal.
   *
   * @param json JSON representing {@code PortalGroup}
   * @param portal the portal the group belongs to
   * @return a {@code PortalGroup} instance
   */
  public static PortalGroup fromJson(String json, Portal portal) {
    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");
    
    // Gson uses the no-arg constructor, so the loadable machinery and mTags are created. Transient
    // fields stay untouched.
    PortalGroup portalGroup = PortalUtil.createGsonBuilder()
        .create()
        .fromJson(json, PortalGroup.class);

    // The JSON already holds the metadata, so the group is marked loaded directly instead of being
    // fetched.
    portalGroup.setPortalAndLoadStateLoaded(portal);
    return portalGroup;
  }

  /**
   * Writes the {@code PortalGroup} as JSON. The structure matches the JSON
   * returned from the portal.
   *
   * @return the PortalGroup serialized as JSON
   */
  @Override
  public String toJson() {
    // Created lazily and cached. There is no locking, so concurrent first calls may each build
    // one.
    if (null == mGson) {
      mGson = PortalUtil.createGsonBuilder()
          .create();
    }

    return mGson.toJson(this);
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    // Replaced on first access when no map was supplied, so callers never receive null.
    if (null == mUnknownJson) {
      mUnknownJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
    }

    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (null == mUnsupportedJson) {
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
    }

    return mUnsupportedJson;
  }

  /**
   * Gets the load status. If the status is
   * {@link com.esri.arcgisruntime.loadable.LoadStatus#FAILED_TO_LOAD}, call
   * retryLoadAsync() to try again.
   *
   * @return the load status of the loadable object
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the ArcGISRuntimeException describing the error that prevented the
   * object from loading. The method returns null if the object is loaded
   * successfully.
   *
   * @return the exception or null if no exception
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancels all pending client initiated requests (if any) and sets
   * {@link #getLoadStatus()} to
   * {@link com.esri.arcgisruntime.loadable.LoadStatus#FAILED_TO_LOAD}.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Starts an asynchronous load operation. The object asynchronously loads
   * only if the load status is
   * {@link com.esri.arcgisruntime.loadable.LoadStatus#NOT_LOADED} or
   * {@link com.esri.arcgisruntime.loadable.LoadStatus#FAILED_TO_LOAD}. Only
   * the resources necessary to load this object are loaded and access to the
   * object and its sub resources is asynchronously supported through public
   * APIs offered by the object.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Attempts to repeat the load operation (must be performed asynchronously).
   * This operation is only valid when the LoadStatus is
   * FailedToLoad.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a Runnable that is invoked when the group is done loading. The
   * Runnable will be invoked regardless of whether loading succeeded or
   * failed.
   *
   * @param listener the Runnable to invoke when complete
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }
  
  /**
   * Removes the specified Runnable added to the group using
   * addDoneLoadingListener().
   *
   * @param listener the Runnable to be removed
   * @return true if the given Runnable was successfully removed from 
   *              the listener list; false otherwise
   */
  @Override public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Adds a LoadStatusChangedListener that is invoked when the load status of
   * the group changes. To determine if the group is done loading, consider
   * adding a {@link #addDoneLoadingListener(Runnable callback)}.
   *
   * @param listener the LoadStatusChangedListener to invoke when complete
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }


  /**
   * Removes the specified LoadStatusChangedListener added to the group using
   * addLoadStatusChangedListener().
   *
   * @param listener the LoadStatusChangedListener to be removed
   * @return true if the given LoadStatusChangedListener was successfully
   *         removed from the listener list; false otherwise.
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Gets a {@code ReadOnlyObjectProperty<LoadStatus>} for the PortalGroup
   * indicating whether it has been loaded.
   *
   * @return a read-only load status property
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * Gets a {@code ReadOnlyObjectProperty<ArcGISRuntimeException>} for the
   * PortalGroup. This exception is the reason why a PortalGroup might be in
   * the {@code FAILED_TO_LOAD} state.
   *
   * @return a read-only load error property
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * For internal use
   *
   * Sets the parent portal and marks the group as loaded.
   *
   * @param portal to set parent as.
   */
  void setPortalAndLoadStateLoaded(Portal portal) {
    // The parent portal is attached before the state is set to loaded.
    setPortal(portal);
    mJavaCorePortalChild.setLoadStateLoaded();
  }

  /**
   * Sets parent portal for this group
   * @param portal to set parent as.
   */
  private void setPortal(Portal portal) {
    mPortal = portal;
    // This dereferences portal, so callers must pass a non-null value.
    mJavaCorePortalChild.setParentCorePortal(portal.getJavaCorePortal());
  }

  /**
   * Gets the group's access level.<br>
   * See {@link Access} for possible access values.
   *
   * @return the access level
   */
  public Access getAccess() {
    return mAccess;
  }

  /**
   * Gets the creation date of the group.
   * 
   * @return the creation date of the group
   */
  public Calendar getCreated() {
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  /**
   * Gets the descriptive text of the group.
   * 
   * @return the descriptive text of the group
   */
  public String getGroupDescription() {
    return mDescription;

  }

  /**
   * Gets the Id of the group.
   * 
   * @return the Id of the group
   */
  public String getGroupId() {
    return mId;
  }

  /**
   * Gets the modified date of the group.
   * 
   * @return the last modified date of the group
   */
  public Calendar getModified() {
    return PortalUtil.createCalendarFromDateField(mModified);
  }

  /**
   * Gets the username of the group's owner.
   * 
   * @return the username of the group's owner
   */
  public String getOwner() {
    return mOwner;
  }

  /**
   * Gets the phone number of the group's owner.
   * 
   * @return the phone number of the group's owner
   */
  public String getPhone() {
    return mPhone;
  }

  /**
   * Gets the {@link Portal} object associated with the group.
   * 
   * @return the portal object
   */
  public Portal getPortal() {
    return mPortal;
  }

  /**
   * Gets the brief descriptive text of the group.
   * 
   * @return the brief descriptive text of the group
   */
  public String getSnippet() {
    return mSnippet;
  }

  /**
   * Gets the value that indicates how to sort the content for the group.<br>
   * See the {@link SortField} constant fields for the possible values.
   * 
   * @return the field to sort on
   */
  public SortField getSortField() {
    return mSortField;
  }

  /**
   * Gets the sort order for the group's items. See {@link SortOrder} for
   * valid values.
   *
   * @return the sort order for the group's items
   */
  public SortOrder getSortOrder() {
    return mSortOrder;
  }

  /**
   * Gets the tags associated with the group.
   * 
   * @return the tags associated with the group
   */
  public List<String> getTags() {
    // Returns a read-only view of the live list, so later populateProperties calls show through.
    return Collections.unmodifiableList(mTags);
  }

  /**
   * Gets the file name for the thumbnail image of the group.
   * 
   * @return the file name for the thumbnail image of the group
   */
  public String getThumbnailFileName() {
    return mThumbnail;
  }

  /**
   * Gets the display title of the group.
   * 
   * @return the display title of the group
   */
  public String getTitle() {
    return mTitle;
  }

  /**
   * Gets whether user invitation is needed for users to join the group.
   * 
   * @return true if user invitation is needed for users to join the group
   *         otherwise false
   */
  public boolean isInvitationOnly() {
    return mIsInvitationOnly;
  }

  /**
   * Gets whether the group is view only.
   * 
   * If true, the group does not have any interactive features such as Chat
   * or Discussions. 
   * 
   * @return true if the group is view only otherwise false.
   */
  public boolean isViewOnly() {
    return mIsViewOnly;
  }

  /**
   * Called by fetchThumbnailAsync() method to create the thumbnail image
   * byte array.
   */
  private byte[] fetchThumbnail() throws IOException {
    // Load the portal.
    PortalUtil.loadSynchronous(mPortal);

    // Load the group.
    PortalUtil.loadSynchronous(this);

    // Portal and group are loaded synchronously on the executor thread first, so mThumbnail is
    // filled before it is checked. A missing thumbnail yields null, not an empty array.
    byte[] thumbnailBytes = null;
    if(StringUtil.isNotNullOrEmpty(mThumbnail)) {
      GroupThumbnailRequest request = new GroupThumbnailRequest(mPortal, mId, mThumbnail);
      thumbnailBytes = request.execute();
    }
    return thumbnailBytes;
  }

  /**
   * Fetches the group thumbnail as byte[] asynchronously. Check to see if the
   * item has a thumbnail set before calling this method. The thumbnail
   * filename is available with {@link #getThumbnailFileName()}.
   *
   * @return a listenable future with bytes for the group thumbnail
   */
  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    // Runs on the shared API executor. Any IOException from fetchThumbnail is reported through the
    // returned future, not thrown here.
    ListenableFutureTask<byte[]> listenableFutureTask =
        new ListenableFutureTask<>(new Callable<byte[]>() {
          @Override
          public byte[] call() throws IOException {
            return fetchThumbnail();
          }
        });
    ThreadPools.getApiExecutorService().execute(listenableFutureTask);
    return listenableFutureTask;
  }

  /**
   * Obtains the user IDs of users associated with this group, broken into different
   * lists depending on their role in the group. This includes details for
   * members, administrators and the group's owner. If there are pending
   * invitations to join the group, details are also included here.
   *
   * @return a {@code Future} that returns a {@code PortalGroupUsers} object containing
   * the user IDs associated with this group when completed
   */
  public ListenableFuture<PortalGroupUsers> fetchGroupUsersAsync() {
    ListenableFutureTask<PortalGroupUsers> listenableFutureTask =
        new ListenableFutureTask<>(new Callable<PortalGroupUsers>() {
          @Override
          public PortalGroupUsers call() throws IOException {
            return fetchGroupUsers();
          }
        });
    ThreadPools.getApiExecutorService().execute(listenableFutureTask);
    return listenableFutureTask;
  }

  /**
   * Called internally by fetchGroupUsersAsync method.
   */
  private PortalGroupUsers fetchGroupUsers() throws IOException {
    // load the portal
    PortalUtil.loadSynchronous(mPortal);

    // Unlike fetchThumbnail, this does not load the group itself, because the request needs only
    // mPortal and mId.
    PortalGroupUsersRequest request = new PortalGroupUsersRequest(mPortal, mId);
    return request.execute();
  }

  /**
   * Search content that belongs to the group returned as a {@code PortalGroupContentSearchResultSet}.
   * 
   * @param searchParams the search parameters for the search operation
   * 
   * @return the ListenableFuture PortalGroupContentSearchResultSet
   */
  public ListenableFuture<PortalGroupContentSearchResultSet> findItemsAsync(final PortalGroupContentSearchParameters searchParams) {

    // Checked before queuing, so a null argument throws on the caller's thread instead of inside
    // the future.
    Check.throwIfNull(searchParams, "searchParams");

    ListenableFutureTask<PortalGroupContentSearchResultSet> listenableFutureTask =
        new ListenableFutureTask<>(() -> findItems(searchParams));

    ThreadPools.getApiExecutorService().execute(listenableFutureTask);
    return listenableFutureTask;
  }

  /**
   * Executes the search request and parses the result.
   */
  private PortalGroupContentSearchResultSet findItems(PortalGroupContentSearchParameters searchParams) throws IOException {

    // load the portal
    PortalUtil.loadSynchronous(mPortal);

    // build request
    List<Map.Entry<String, String>> requestParameters = buildGroupContentSearchRequestParameters(searchParams);

    // execute request and parse request
    PortalItemsSearchRequest request = new PortalItemsSearchRequest(mPortal, requestParameters, mId);
    PortalItemsSearchResults searchResults = request.execute();

    // A null response becomes an empty set with no next-page parameters and a total of 0.
    if (searchResults == null) {
      return new PortalGroupContentSearchResultSet(searchParams, null, 0, new ArrayList<>());
    }

    // create next set search parameters based on results
    PortalGroupContentSearchParameters nextSearchParams = searchParams.createCopyWithNextStart(searchResults.getNextStart());

    // The next parameters are a copy of the current ones with start moved to the server's
    // nextStart. Callers page by searching again with them.
    return new PortalGroupContentSearchResultSet(searchParams, nextSearchParams, searchResults.getTotalResults(), searchResults.getResults());
  }

  /**
   * Builds search parameter.
   */
  private List<Map.Entry<String, String>> buildGroupContentSearchRequestParameters(PortalGroupContentSearchParameters searchParams) {

    // Get the portal info
    PortalInfo portalInfo = mPortal.getPortalInfo();
    // orgId is null when the portal has no portal info yet.
    String orgId = portalInfo == null ? null : portalInfo.getOrganizationId();

    // if search public then set orgId to null
    if (searchParams.isSearchPublic()) {
      // A public search passes null so the results are not limited to the organization.
      orgId = null;
    }

    return searchParams.generateRequestParameters(orgId);
  }

  /**
   * Calls load request to refresh metadata of this group.
   */
  private ListenableFuture<Void> fetchMetadataAsync() {
    // The request receives this group as well as its id. The result of execute is discarded, so
    // any fetched metadata reaches the group only through that reference.
    ListenableFutureTask<Void> listenableFutureTask = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        PortalGroupRequest request = new PortalGroupRequest(mPortal, mId, PortalGroup.this);
        request.execute();
        return null;
      }
    });
    // report the outcome of the metadata request
    listenableFutureTask.addDoneListener(() -> {
      // get() is called only to surface the task's outcome. ExecutionException is unwrapped so
      // that the core child receives the original cause.
      Throwable errorOrNull = null;
      try {
        // in order to get exception if any
        listenableFutureTask.get();
      } catch (Exception e) {
        if (e instanceof ExecutionException) {
          errorOrNull = e.getCause();
        } else {
          errorOrNull = e;
        }
      }
      // When the task was cancelled, handleResponse is not called. The core child is then told
      // neither of success nor of failure.
      if (!listenableFutureTask.isCancelled()) {
        // signal that group was loaded
        mJavaCorePortalChild.handleResponse(errorOrNull);
      }
    });
    // run the future
    ThreadPools.getApiExecutorService().execute(listenableFutureTask);
    return listenableFutureTask;
  }

  /**
   * Indicates the level of access to the group.
   */
  public enum Access {
    /**
     * Indicates that the group's access level is private.
     */
    @SerializedName("private") PRIVATE("private"),

    /**
     * Indicates that the group's access level is organization.
     */
    @SerializedName("org") ORGANIZATION("org"),

    /**
     * Indicates that the group's access level is public.
     */
    @SerializedName("public") PUBLIC("public"),

    /**
     * Indicates that the group's access level is unknown. This may be a newly
     * added group access level.
     */
    @SerializedName("unknown") UNKNOWN("unknown");

    private final String mStringValue;

    Access(String stringValue) {
      mStringValue = stringValue;
    }

    /**
     * Returns the string value of the access level.
     */
    public String toString() { return mStringValue; }
  }

  /** Indicates the portal item field to sort the group content by. */
  public enum SortField {
    /** Indicates that the content is sorted by title. */
    @SerializedName("title")
    TITLE("title"),
    /** Indicates that the content is sorted by owner. */
    @SerializedName("owner")
    OWNER("owner"),
    /** Indicates that the content is sorted by the date the content was created. */
    @SerializedName("created")
    CREATED("created"),
    /** Indicates that the content is sorted by the date the content was last modified. */
    @SerializedName("modified")
    MODIFIED("modified"),
    /** Indicates that the content is sorted by the average rating of the content. */
    @SerializedName("avgRating")
    AVERAGE_RATING("avgRating"),
    /** Indicates that the content is sorted by the number of times the content was viewed. */
    @SerializedName("numViews")
    VIEW_COUNT("numViews"),
    /** Indicates that the sort field is unknown. This may be a new sort field. */
    @SerializedName(value = "unknown")
    UNKNOWN("unknown");

    private final String mStringValue;

    SortField(String stringValue) {
      mStringValue = stringValue;
    }

    /** Returns the string representation of the sort field. */
    public String toString() {
      return mStringValue;
    }
  }

  /** Indicates the order the content is sorted */
  public enum SortOrder {
    /**
     * Indicates group items are sorted in ascending order.
     */
    @SerializedName("asc") ASCENDING("asc"),
    /**
     * Indicates group items are sorted in descending order.
     */
    @SerializedName("desc") DESCENDING("desc");

    /**
     * There are only two values here. Unlike Access and SortField, this enum has no UNKNOWN
     * constant.
     */
    private final String mStringValue;

    SortOrder(String stringValue) {
      mStringValue = stringValue;
    }

    /** Returns a string representation of {@code SortOrder} */
    public String toString() {
      return mStringValue;
    }
  }
}
