package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalFolderCreateDeleteResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalFolderCreateRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalFolderDeleteRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemAddRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemAddUpdateResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemDeleteRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveBatchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveBatchResults;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveDeleteResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserContentRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.UserThumbnailRequest;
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

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;

/**
 * PortalUser defines a user and their access rights. A PortalUser object can be used to access different items and
 * folders that belong to the user, including groups and private items.
 */
public final class PortalUser implements Loadable, JsonSerializable {
  /**
   * Message that an exception is thrown containing if PortalItems have no id.
   */
  private static final String EXCEPTION_MSG_ALL_PORTAL_ITEMS_MUST_HAVE_AN_ID = "All portalItems must have an ID";

  /**
   * Message that an exception is thrown containing if PortalItems have no title.
   */
  private static final String EXCEPTION_MSG_PORTAL_ITEM_TITLE_MUST_BE_SET = "portalItem insufficiently populated - must have a title";

  /**
   * Denotes whether the user is private, shared with the organization, or public.
   */
  public enum Access {
    @SerializedName("private") PRIVATE("private"),
    @SerializedName("org") ORGANIZATION("org"),
    @SerializedName("public") PUBLIC("public"),
    @SerializedName("unknown") UNKNOWN("unknown");

    private final String mStringValue;

    private Access(String stringValue) {
      mStringValue = stringValue;
    }

    @Override
    public String toString() {
      return mStringValue;
    }
  }

  /**
   * Denotes the user's role within an organization.
   */
  public enum Role {
    @SerializedName("org_admin") ADMIN("org_admin"),
    @SerializedName("org_publisher") PUBLISHER("org_publisher"),
    @SerializedName("org_user") USER("org_user"),
    @SerializedName("unknown") UNKNOWN("unknown");

    private String mStringValue;

    private Role(String stringValue) {
      mStringValue = stringValue;
    }

    @Override
    public String toString() {
      return mStringValue;
    }
  }

  private String mUsername;
  private String mFullName;
  private String mDescription;
  private String mEmail;
  private String mFavGroupId;
  private Access mAccess;
  /**
   * NaN until the credits are populated, so a value that was never set can be told apart from
   * zero.
   */
  private double mAvailableCredits = Double.NaN;
  private transient ReadOnlyDoubleWrapper mAvailableCreditsProperty;
  @SerializedName("id")
  private String mUserId;
  private transient ReadOnlyStringWrapper mUserIdProperty;
  private List<String> mCategories = Collections.emptyList();
  private String mOrgId;
  private Role mRole;
  private final List<PortalPrivilege> mPrivileges = new ArrayList<>();
  private UnitSystem mUnits;
  private final List<String> mTags = new ArrayList<>();
  private String mThumbnail;
  /**
   * Long.MIN_VALUE until populated. getCreated and getModified pass this value to PortalUtil as it
   * is.
   */
  private long mCreated = Long.MIN_VALUE;
  private long mModified = Long.MIN_VALUE;
  private final List<PortalGroup> mGroups = new ArrayList<>();

  /**
   * These fields are transient, so Gson neither writes nor reads them. After fromJson they stay
   * null until the getters replace them.
   */
  private transient Map<String, Object> mUnknownJson;
  private transient Map<String, Object> mUnsupportedJson;

  private transient Gson mGson;

  private transient Portal mPortal;

  private final transient LoadableImpl mLoadableInner;
  private final transient JavaCorePortalChild mJavaCorePortalChild;
  /**
   * Load requests still in flight. RequestableUtil tracks them through this list when a load is
   * started.
   */
  private final transient List<CoreRequest> mPendingRequests = new ArrayList<>();

  /**
   * Constructs an uninitialized PortalUser.
   *
   */
  public PortalUser() {
    // Both final fields must be set here. The other constructor chains to this one, and Gson uses
    // this no-arg constructor, so every instance gets a loader.
    mJavaCorePortalChild = new JavaCorePortalChild();
    // Loader run by LoadableImpl. If fetchPortalUserDataAsync throws before it returns a future,
    // no completion is registered for the request and the exception propagates.
    mLoadableInner = new LoadableImpl(this, mJavaCorePortalChild, request -> {
      ListenableFuture<?> future = null;
      try {
        future = fetchPortalUserDataAsync();
      } finally {
        if (future != null) {
          RequestableUtil.handleRequestCompletion(request, future, mPendingRequests);
        }
      }
    });
  }

  /**
   * Constructs a PortalUser from a Portal and a username.
   *
   * @param portal PortalUser's portal
   * @param username PortalUser's username
   * @throws IllegalArgumentException if the portal is null
   * @throws IllegalArgumentException if the username is null or empty
   */
  public PortalUser(Portal portal, String username) {
    // Runs the no-arg constructor first so mJavaCorePortalChild exists before setPortal uses it.
    this();

    // Both checks come before setPortal, which dereferences the portal.
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(username, "username");

    // mGroups is still empty here, so only the portal link is set. Groups added later by a load
    // get the portal in fetchPortalUserData.
    setPortal(portal);

    mUsername = username;
  }

  /**
   * For internal use only.
   *
   * @param username the user's username
   * @param fullName the user's full name
   * @param description the user's description
   * @param email the user's email
   * @param favoritesGroupId the user's favourites group ID
   * @param orgId the user's organisation ID
   * @param thumbnailFileName the user's thumbnail file name
   * @param access the user's access
   * @param role the user's role
   * @param units the user's units
   * @param privileges the user's privileges
   * @param tags the user's tags
   * @param created the user's created date
   * @param modified the user's modified date
   * @param groups the user's groups
   * @param availableCredits the user's available credits
   * @param categories the user's categories
   * @param userId the user's user ID
   * @param unsupportedJson the user's unsupportedJson
   * @param unknownJson the user's unknownJson
   * @exclude
   */
  public void populateProperties(String username, String fullName, String description, String email, String favoritesGroupId,
      String orgId, String thumbnailFileName, Access access, Role role, UnitSystem units, List<PortalPrivilege> privileges,
      List<String> tags, long created, long modified, List<PortalGroup> groups, double availableCredits,
      List<String> categories, String userId, Map<String, Object> unsupportedJson, Map<String, Object> unknownJson) {

    // Scalar fields are overwritten, but tags, groups and privileges are appended with addAll.
    // Calling this twice on one instance accumulates duplicates in those lists.
    mUsername = username;
    mFullName = fullName;
    mDescription = description;
    mEmail = email;
    mFavGroupId = favoritesGroupId;
    mOrgId = orgId;
    mThumbnail = thumbnailFileName;
    mAccess = access;
    mRole = role;
    mUnits = units;

    // A null list leaves the existing entries unchanged instead of clearing them.
    if (tags != null) {
      mTags.addAll(tags);
    }

    mCreated = created;
    mModified = modified;

    if (groups != null) {
      mGroups.addAll(groups);
    }

    if (privileges != null) {
      mPrivileges.addAll(privileges);
    }

    mAvailableCredits = availableCredits;
    mUserId = userId;
    // Collections.unmodifiableList wraps without copying, so later changes to the caller's list
    // show through. It throws NullPointerException on null, so categories, unsupportedJson and
    // unknownJson must be non-null.
    mCategories = Collections.unmodifiableList(categories);

    mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    mUnknownJson = Collections.unmodifiableMap(unknownJson);
  }

  /**
   * Creates a PortalUser from a portal and a JSON string.
   *
   * @param json the JSON string to load properties from
   * @param portal the PortalUser's Portal
   * @return a PortalUser created from the JSON string and Portal
   * @throws IllegalArgumentException if json is null or empty
   * @throws IllegalArgumentException if Portal is null
   * @see PortalUser#getUnknownJson()
   * @see PortalUser#getUnsupportedJson()
   */
  public static PortalUser fromJson(String json, Portal portal) {
    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");

    // Gson fills the fields by reflection and skips the transient ones. The portal and load state
    // are therefore applied afterwards.
    PortalUser portalUser = PortalUtil.createGsonBuilder().create().fromJson(json, PortalUser.class);
    // Marks the user as loaded so a later loadAsync does not fetch over the deserialized values.
    // It also pushes the portal to every deserialized group.
    portalUser.setPortalAndLoadStateLoaded(portal);

    return portalUser;
  }

  /**
   * Returns the PortalUser in JSON format.
   *
   * @return the PortalUser represented in JSON format
   */
  @Override
  public String toJson() {
    // The Gson instance is built on first use and reused. It is transient, so it is never
    // serialized with the user.
    if (mGson == null) {
      mGson = PortalUtil.createGsonBuilder().create();
    }
    return mGson.toJson(this);
  }

  /**
   * Gets the JSON properties of this object that are not {@link #getUnsupportedJson() unsupported properties}.
   *
   * @return gets the unknownJson
   * @see PortalUser#toJson()
   * @see PortalUser#fromJson(String, Portal)
   * @see PortalUser#getUnsupportedJson()
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // Replaces a null map, for example after fromJson, with an empty read-only map. Callers
    // therefore never receive null.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnknownJson;
  }

  /**
   * Gets the JSON objects that are known, but not yet supported by the API.
   *
   * @return gets the unsupportedJson
   * @see PortalUser#toJson()
   * @see PortalUser#fromJson(String, Portal)
   * @see PortalUser#getUnknownJson()
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }

  /**
   * Package-level entry for building an already-populated user, as fromJson does. It avoids a
   * network load.
   */
  void setPortalAndLoadStateLoaded(Portal portal) {
    setPortal(portal);
    mJavaCorePortalChild.setLoadStateLoaded();
  }

  /**
   * The portal must be non-null because getJavaCorePortal is called on it. mPortal is assigned
   * before the loop because the groups receive it.
   */
  private void setPortal(Portal portal) {
    mPortal = portal;
    mJavaCorePortalChild.setParentCorePortal(portal.getJavaCorePortal());

    // Each group gets this user's portal and is marked loaded, since its data came with the user.
    for (PortalGroup group : mGroups) {
      group.setPortalAndLoadStateLoaded(mPortal);
    }
  }

  /**
   * Gets the access value defining any sharing constraints that have been set against the user.
   * The possible values are defined by {@link Access}.
   *
   * @return access value defining any sharing constraints that have been set against the user
   */
  public Access getAccess() {
    return mAccess;
  }

  /**
   * Available credits property for this user. AvailableCredits represents number of credits available to the user.
   *
   * @return available credits property
   */
  public ReadOnlyDoubleProperty availableCreditsProperty() {
    // The wrapper is created on first request from the current value. From then on
    // getAvailableCredits reads the wrapper, not the field.
    if (mAvailableCreditsProperty == null) {
      mAvailableCreditsProperty = new ReadOnlyDoubleWrapper(getAvailableCredits());
    }
    return mAvailableCreditsProperty.getReadOnlyProperty();
  }

  /**
   * Gets the number of credits available to the user.
   *
   * @return number of credits available to the user
   */
  public double getAvailableCredits() {
    // Returns the field until availableCreditsProperty has been called, and the wrapper after
    // that.
    return mAvailableCreditsProperty == null ? mAvailableCredits : mAvailableCreditsProperty.get();
  }

  /**
   * Gets the list of categories associated with the user.
   *
   * @return list of categories associated with the user
   */
  public List<String> getCategories() {
    return mCategories;
  }

  /**
   * UserId property for this user.
   *
   * @return user Id property
   */
  public ReadOnlyStringProperty userIdProperty() {
    // Same lazy pattern as availableCreditsProperty. Once created, the wrapper is the value that
    // getUserId reads.
    if (mUserIdProperty == null) {
      mUserIdProperty = new ReadOnlyStringWrapper(getUserId());
    }
    return mUserIdProperty.getReadOnlyProperty();
  }

  /**
   * Gets the unique user id (read-only).
   *
   * @return the unique user id
   */
  public String getUserId() {
    return mUserIdProperty == null ? mUserId : mUserIdProperty.get();
  }

  /**
   * Gets a calendar containing the date when the user was created.
   *
   * @return calendar containing date when the user was created
   */
  public Calendar getCreated() {
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  /**
   * Gets the user's email address.
   *
   * @return user's email address
   */
  public String getEmail() {
    return mEmail;
  }

  /**
   * Gets the unique ID for this user's favorite group.
   *
   * @return the unique ID for this user's favorite group
   */
  public String getFavoritesGroupId() {
    return mFavGroupId;
  }

  /**
   * Gets the user's full name.
   *
   * @return user's full name
   */
  public String getFullName() {
    return mFullName;
  }

  /**
   * Gets the collection containing the groups the user belongs to.
   *
   * @return collection containing the groups the user belongs to
   */
  public List<PortalGroup> getGroups() {
    // Read-only view backed by mGroups, so groups added by a later load are visible through it.
    return Collections.unmodifiableList(mGroups);
  }

  /**
   * Gets a calendar containing the date when the user was last modified.
   *
   * @return calendar containing the date when the user was last modified
   */
  public Calendar getModified() {
    return PortalUtil.createCalendarFromDateField(mModified);
  }

  /**
   * Gets the unique ID associated with the user's organization.
   *
   * @return the unique ID associated with the user's organization
   */
  public String getOrganizationId() {
    return mOrgId;
  }

  /**
   * Gets the user's portal. This is the portal that was used to access the user information.
   *
   * @return user's portal
   */
  public Portal getPortal() {
    return mPortal;
  }

  /**
   * Gets the collection of privileges that have been granted to the user.
   *
   * @return collection of privileges that have been granted to the user
   */
  public List<PortalPrivilege> getPrivileges() {
    return Collections.unmodifiableList(mPrivileges);
  }

  /**
   * Gets a {@link Role} giving the user's role.
   *
   * @return a {@link Role} giving the user's role
   */
  public Role getRole() {
    return mRole;
  }

  /**
   * Gets the list of tags.
   *
   * @return list of tags
   */
  public List<String> getTags() {
    return Collections.unmodifiableList(mTags);
  }

  /**
   * Gets the name of the file that contains the user's thumbnail (read-only).
   *
   * @return name of the file that contains the user's thumbnail
   */
  public String getThumbnailFileName() {
    return mThumbnail;
  }

  /**
   * Gets the unit system for the user.
   *
   * @return unit system for the user
   */
  public UnitSystem getUnits() {
    return mUnits;
  }

  /**
   * Gets a read-only description for the user.
   *
   * @return read-only description for the user
   */
  public String getUserDescription() {
    return mDescription;
  }

  /**
   * Gets the user's username.
   *
   * @return user's username
   */
  public String getUsername() {
    return mUsername;
  }

  /**
   * Loads this user first so mThumbnail is populated before it is checked. This blocks the calling
   * thread.
   */
  private byte[] fetchThumbnail() throws IOException {
    PortalUtil.loadSynchronous(this);

    byte[] thumb = null;
    // Returns null when the user has no thumbnail file name, without making a request.
    if (StringUtil.isNotNullOrEmpty(mThumbnail)) {
      UserThumbnailRequest userThumbRequest = new UserThumbnailRequest(mPortal, mUsername, mThumbnail);
      thumb = userThumbRequest.execute();
    }
    return thumb;
  }

  /**
   * Fetch the thumbnail asynchronously. If an error occurred, the ListenableFuture will throw an ExecutionException.
   *
   * @return a listenable future containing a byte array for the user's thumbnail
   */
  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    // Runs fetchThumbnail on the API executor. Its IOException reaches the caller as the cause of
    // an ExecutionException.
    ListenableFutureTask<byte[]> task = new ListenableFutureTask<byte[]>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        return fetchThumbnail();
      }
    });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  private PortalUserContent fetchContent() throws IOException {
    // A null folder ID is passed here. fetchContentInFolderAsync rejects null, so that path always
    // sends a folder ID.
    return doFetchContent(null);
  }

  /**
   * Fetches this {@link PortalUser}'s {@link PortalUserContent content}. If this is unable to complete, the
   * ListenableFuture will throw an ExecutionException.
   *
   * @return a ListenableFuture containing this collection of the PortalUser's content
   */
  public ListenableFuture<PortalUserContent> fetchContentAsync() {
    ListenableFutureTask<PortalUserContent> task = new ListenableFutureTask<PortalUserContent>(
        new Callable<PortalUserContent>() {
          @Override
          public PortalUserContent call() throws IOException {
            return fetchContent();
          }
        });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  private List<PortalItem> fetchContentInFolder(String folderId) throws IOException {
    PortalUserContent userContent = doFetchContent(folderId);
    return Collections.unmodifiableList(userContent.getItems());
  }

  /**
   * Fetches a list of {@link PortalItem PortalItems} within the folder specified by {@code folderId} for this
   * {@code PortalUser}. If this is unable to complete, the ListenableFuture will throw an ExecutionException.
   *
   * @param folderId the ID of the folder containing the items to fetch
   * @return a ListenableFuture containing a list of {@link PortalItem PortalItems} within the given folder ID
   * @throws IllegalArgumentException if folderId is null
   */
  public ListenableFuture<List<PortalItem>> fetchContentInFolderAsync(String folderId) {
    // Checked on the calling thread, so a null ID throws at once instead of failing the future.
    Check.throwIfNull(folderId, "folderId");

    ListenableFutureTask<List<PortalItem>> task = new ListenableFutureTask<List<PortalItem>>(
        new Callable<List<PortalItem>>() {
          @Override
          public List<PortalItem> call() throws IOException {
            return fetchContentInFolder(folderId);
          }
        });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  /**
   * Adds a portal item to the given folder. If no folder is specified, the item is added to the root folder. The
   * {@link PortalItem} is updated with the new ID, the owner, the folder ID and private access.
   *
   * @param portalItem contains information about the portal item to be added
   * @param contentParameters the content to be added to the portal item
   * @param destinationFolder the folder to contain the item, can be {@code null} for root folder
   * @return the ID of the new portal item
   * @throws IOException if the request fails or the response reports no success
   */
  public String addPortalItem(PortalItem portalItem, PortalItemContentParameters contentParameters,
      PortalFolder destinationFolder) throws IOException {

    // mPortal must be set. An instance made with the no-arg constructor and never given a portal
    // has none. Loading here blocks the worker thread until the portal is loaded.
    PortalUtil.loadSynchronous(mPortal);

    String folderId = destinationFolder == null ? null : destinationFolder.getFolderId();
    PortalItemAddRequest request = new PortalItemAddRequest(mPortal, mUsername, folderId, portalItem,
        contentParameters);

    PortalItemAddUpdateResult result = request.execute();
    // Any unsuccessful result becomes an IOException, and the portalItem is then left unchanged.
    if (!result.isSuccess()) {
      throw new IOException("Bad response to portal item add request");
    }

    // The local PortalItem is updated only after success, from the request and result, with no
    // further call to the portal.
    String id = result.getId();

    // Best effort to update the PortalItem from which the request was constructed
    // based on the result of the request (without another round trip)
    portalItem.setId(id);
    portalItem.setOwner(mUsername);
    portalItem.setFolderId(folderId);
    // Private access is assumed here from the add operation, not read back from the portal.
    portalItem.setAccess(PortalItem.Access.PRIVATE);
    portalItem.setUploadedThumbnailFileName(request.getUploadedThumbnailFileName());

    return id;
  }

  /**
   * Adds a portal item to the given folder. If no folder is specified, the item is added to the root folder. The
   * {@link PortalItem} parameter must be populated with at least a {@code title}. If this is unable to complete, the
   * ListenableFuture will throw an ExecutionException.
   *
   * @param portalItem contains information about the portal item to be added
   * @param contentParameters the content to be added to the portal item
   * @param destinationFolder the folder to create the portal item, can be null for root folder
   * @return a ListenableFuture containing the id of the new portal item
   * @throws IllegalArgumentException when portalItem or contentParameters is null or the portalItem has no title
   */
  public ListenableFuture<String> addPortalItemAsync(final PortalItem portalItem,
      final PortalItemContentParameters contentParameters, final PortalFolder destinationFolder) {

    // Validation and the license check run on the calling thread and throw directly. Only the
    // request itself fails through the future.
    Check.throwIfNull(portalItem, "portalItem");
    Check.throwIfNull(contentParameters, "contentParameters");

    if (StringUtil.isNullOrEmpty(portalItem.getTitle())) {
      throw new IllegalArgumentException(EXCEPTION_MSG_PORTAL_ITEM_TITLE_MUST_BE_SET);
    }

    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<String> task = new ListenableFutureTask<String>(new Callable<String>() {
      @Override
      public String call() throws IOException {
        return addPortalItem(portalItem, contentParameters, destinationFolder);
      }
    });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  private void deletePortalItem(PortalItem portalItem) throws IOException {

    PortalUtil.loadSynchronous(mPortal);
    // Loads the item before building the delete request, so the item must be loadable or the
    // delete fails.
    PortalUtil.loadSynchronous(portalItem);

    PortalItemDeleteRequest request = new PortalItemDeleteRequest(mPortal, mUsername, portalItem);

    PortalItemMoveDeleteResult deleteResult = request.execute();
    if (!deleteResult.isSuccess()) {
      throw new IOException("Bad response to portal item delete request");
    }
  }

  /**
   * Delete the given {@link PortalItem} from this {@link PortalUser}. If this is unable to complete, the
   * ListenableFuture will throw an ExecutionException.
   *
   * @param portalItem the PortalItem that will be deleted
   * @throws IllegalArgumentException when portalItem is null
   * @return a ListenableFuture to monitor whether the PortalItem has been deleted or not.
   */
  public ListenableFuture<Void> deletePortalItemAsync(final PortalItem portalItem) {

    Check.throwIfNull(portalItem, "portalItem");
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> task = new ListenableFutureTask<Void>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        deletePortalItem(portalItem);
        return null;
      }
    });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  /**
   * Loads the portal, then creates the folder. An unsuccessful result is reported as an
   * IOException.
   */
  private PortalFolder createFolder(String title) throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    PortalFolderCreateRequest request = new PortalFolderCreateRequest(mPortal, mUsername, title);

    PortalFolderCreateDeleteResult result = request.execute();
    if (!result.isSuccess()) {
      throw new IOException("Bad response to portal folder create request");
    }

    return result.getPortalFolder();
  }

  /**
   * Creates a new folder with the specified folder title. If this is unable to complete, the ListenableFuture will
   * throw an ExecutionException.
   *
   * @param title title of the new folder
   * @return a ListenableFuture to monitor whether the PortalFolder has been created or not.
   * @throws IllegalArgumentException when title is null or empty
   */
  public ListenableFuture<PortalFolder> createFolderAsync(final String title) {

    Check.throwIfNullOrEmpty(title, "title");
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<PortalFolder> task = new ListenableFutureTask<PortalFolder>(new Callable<PortalFolder>() {
      @Override
      public PortalFolder call() throws IOException {
        return createFolder(title);
      }
    });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  /**
   * The folder ID is read from portalFolder when the worker runs, not when deleteFolderAsync is
   * called.
   */
  private void deleteFolder(PortalFolder portalFolder) throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    PortalFolderDeleteRequest request = new PortalFolderDeleteRequest(mPortal, mUsername, portalFolder.getFolderId());

    PortalFolderCreateDeleteResult result = request.execute();
    if (!result.isSuccess()) {
      throw new IOException("Bad response to portal folder delete request");
    }
  }

  /**
   * Deletes a folder. If this is unable to complete, the ListenableFuture will throw an ExecutionException.
   *
   * @param portalFolder Folder to delete
   * @return a ListenableFuture to monitor whether the PortalFolder has been deleted or not.
   * @throws IllegalArgumentException when portalFolder is null
   */
  public ListenableFuture<Void> deleteFolderAsync(final PortalFolder portalFolder) {

    Check.throwIfNull(portalFolder, "portalFolder");
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> task = new ListenableFutureTask<Void>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        deleteFolder(portalFolder);
        return null;
      }
    });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  private void movePortalItem(PortalItem portalItem, PortalFolder destinationFolder) throws IOException {

    // Both the portal and the item are loaded first. A null destination means the root folder.
    PortalUtil.loadSynchronous(mPortal);
    PortalUtil.loadSynchronous(portalItem);

    String folderId = destinationFolder == null ? null : destinationFolder.getFolderId();

    PortalItemMoveRequest request = new PortalItemMoveRequest(mPortal, mUsername, portalItem, folderId);

    PortalItemMoveDeleteResult result = request.execute();

    if (!result.isSuccess()) {
      throw new IOException("Bad response to portal item move request");
    }
  }

  /**
   * Moves a portal item to a given folder. If no {@code destinationFolder} is specified, the portal item is moved to
   * the root folder. If this is unable to complete, the ListenableFuture will throw an ExecutionException.
   *
   * @param portalItem represents the portal item to be moved
   * @param destinationFolder the destination folder for the portal item, can be {@code null} for the root folder
   * @return a ListenableFuture to monitor whether the PortalItem has been moved or not.
   * @throws IllegalArgumentException when portalItem is null
   */
  public ListenableFuture<Void> movePortalItemAsync(final PortalItem portalItem,
      final PortalFolder destinationFolder) {

    Check.throwIfNull(portalItem, "portalItem");
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> task = new ListenableFutureTask<Void>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        movePortalItem(portalItem, destinationFolder);
        return null;
      }
    });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  private List<PortalItemMoveError> movePortalItems(Iterable<PortalItem> portalItems, PortalFolder destinationFolder)
      throws IOException {
    PortalUtil.loadSynchronous(mPortal);

    String folderId = destinationFolder == null ? null : destinationFolder.getFolderId();

    PortalItemMoveBatchRequest request = new PortalItemMoveBatchRequest(mPortal, mUsername, portalItems, folderId);
    PortalItemMoveBatchResults results = request.execute();

    // A missing results list means the batch request as a whole failed. Per-item failures are
    // reported in the returned list, not thrown.
    if (results.getResults() == null) {
      throw new IOException("Bad response to portal items move request");
    }

    List<PortalItemMoveError> errors = new ArrayList<>();
    // Only failed entries are collected, each tagged with its item ID. An empty list means every
    // item moved. For example, moving three items where one fails yields one error.
    for (PortalItemMoveDeleteResult result : results.getResults()) {
      if (!result.isSuccess()) {
        PortalItemMoveError error = result.getError();
        error.setItemId(result.getItemId());
        errors.add(error);
      }
    }
    return Collections.unmodifiableList(errors);
  }

  /**
   * Moves a list of portal items to the specified folder. If no {@code destinationFolder} is specified, the portal
   * items are moved to the root folder. If this is unable to complete, the ListenableFuture will throw an
   * ExecutionException. A list of errors is returned, containing only the items whose move failed.
   *
   * @param portalItems represents the list of portal items to be moved
   * @param destinationFolder the destination folder for the portal item, can be {@code null} for the root folder
   * @return a ListenableFuture containing the list of errors for the items that could not be moved
   * @throws IllegalArgumentException if portalItems is null or empty
   * @throws IllegalArgumentException if portalItems contains a portalItem without an Id
   */
  public ListenableFuture<List<PortalItemMoveError>> movePortalItemsAsync(final Iterable<PortalItem> portalItems,
      final PortalFolder destinationFolder) {

    // portalItems is iterated here for validation and again by the batch request on the worker
    // thread. A one-shot Iterable would therefore arrive empty at the request. A null element
    // throws NullPointerException here.
    Check.throwIfNullOrEmpty(portalItems, "portalItems");

    for (PortalItem portalItem : portalItems) {
      if (StringUtil.isNullOrEmpty(portalItem.getItemId())) {
        throw new IllegalArgumentException(
            PortalUser.EXCEPTION_MSG_ALL_PORTAL_ITEMS_MUST_HAVE_AN_ID);
      }
    }

    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<List<PortalItemMoveError>> task = new ListenableFutureTask<List<PortalItemMoveError>>(new Callable<List<PortalItemMoveError>>() {
      @Override
      public List<PortalItemMoveError> call() throws IOException {
        return movePortalItems(portalItems, destinationFolder);
      }
    });
    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void fetchPortalUserData() throws IOException {

    // The request is given this instance and fills its fields directly.
    PortalUserRequest request = new PortalUserRequest(mPortal, mUsername, this);
    request.execute();

    // Pass the portal on to the groups that were just read into this user.
    for (PortalGroup group : mGroups) {
      group.setPortalAndLoadStateLoaded(mPortal);
    }
  }

  private ListenableFuture<Void> fetchPortalUserDataAsync() {

    final ListenableFutureTask<Void> task = new ListenableFutureTask<Void>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        fetchPortalUserData();
        return null;
      }
    });
    // Runs when the task completes for any reason, and converts the outcome into a load response
    // for the core portal child.
    task.addDoneListener(new Runnable() {
      @Override
      public void run() {
        Throwable error = null;
        try {
          // Called after completion, so get does not block. An ExecutionException is unwrapped to
          // its cause, and other exceptions are passed on as they are. On success, error stays
          // null.
          task.get();
        } catch (Exception e) {
          if (e instanceof ExecutionException) {
            error = e.getCause();
          } else {
            error = e;
          }
        }

        // A cancelled load reports nothing. Cancellation is left to LoadableImpl instead of being
        // recorded as a load error.
        if (!task.isCancelled()) {
          mJavaCorePortalChild.handleResponse(error);
        }
      }
    });

    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  /**
   * Blocks the worker thread until the portal is loaded, then returns the request's result
   * unchanged.
   */
  private PortalUserContent doFetchContent(String folderId) throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    PortalUserContentRequest request = new PortalUserContentRequest(mPortal, mUsername, folderId);
    return request.execute();
  }
}
