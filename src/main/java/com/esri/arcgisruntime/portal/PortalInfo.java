package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OrganizationThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalThumbnailRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Represents the server information when querying a portal's REST resource.
 *
 * <p>PortalInfo is the reference object for all information pertaining to the portal.
 */
public final class PortalInfo implements JsonSerializable {

  // The SerializedName values map the JSON keys to the enum constants.
  public enum Access {
    /**
     * toString returns the lowercase JSON spelling, not the constant name.
     */
    @SerializedName("private") PRIVATE("private"),
    @SerializedName("public") PUBLIC("public"),
    @SerializedName("unknown") UNKNOWN("unknown");

    private final String mStringValue;

    Access(String stringValue) {
      mStringValue = stringValue;
    }

    @Override public String toString() {
      return mStringValue;
    }
  }

  /**
   * Every field except mAccess, mPortal and mLicenseInfo is final and set once.
   */
  private final boolean mAllSSL;
  private final String mBasemapGalleryGroupQuery;
  private final String mBingKey;
  private final boolean mCanSearchPublic;
  private final boolean mCanShareBingPublic;
  private final boolean mCanSharePublic;
  private final boolean mCommentsEnabled;
  private final long mCreated;
  private final String mCulture;
  private final String mCustomBaseUrl;
  private final Basemap mDefaultBasemap;
  private final Geometry mDefaultExtent;
  private final String mDescription;
  private final String mDeveloperBasemapGalleryGroupQuery;

  /**
   * Filled from the constructor argument, so later changes to the caller's list do not reach this
   * one.
   */
  private final List<PortalGroup> mFeaturedGroups = new ArrayList<>();

  private final String mFeaturedItemsGroupQuery;
  private final HelperServices mHelperServices;
  private final String mHomePageFeaturedContent;
  private final int mHomePageFeaturedContentCount;
  private final String mId;
  private final String mIpCntryCode;
  private final boolean mEueiEnabled;
  private final boolean mIsPortal;
  private final String mLivingAtlasGroupQuery;
  private final long mModified;
  private final String mName;
  private final String mPortalHostname;
  private final Portal.Mode mPortalMode;
  private final String mPortalName;
  private final String mPortalThumbnail;
  private final boolean mShowHomePageDescription;
  private final String mStylesGroupQuery;
  private final boolean mSupportsOAuth;
  private final String mSymbolSetsGroupQuery;
  private final String mThumbnail;
  private final String mUrlKey;
  private final Basemap mDefaultVectorBasemap;
  private final boolean mUseVectorBasemaps;
  private final String mVectorBasemapGalleryGroupQuery;
  private final boolean mIsReadOnly;
  private final String mReadOnlyMessage;
  private final SubscriptionInfo mSubscriptionInfo;

  /**
   * Gson's default reflection skips transient fields, so these are not filled as ordinary JSON
   * properties.
   */
  private final transient Map<String, Object> mUnknownJson;
  private final transient Map<String, Object> mUnsupportedJson;
  private transient LicenseInfo mLicenseInfo;

  /**
   * Not final, because getAccess replaces null with PUBLIC on first read.
   */
  private Access mAccess;
  /**
   * Set after construction through setPortal. getUrl and both thumbnail fetches read it.
   */
  private transient Portal mPortal;
  private final transient String mJson;

  /**
   * Initializes a new instance of this class.
   */
  public PortalInfo(Access access, boolean allSSL, String basemapGalleryGroupQuery, String bingKey,
      boolean canSearchPublic, boolean canShareBingPublic, boolean canSharePublic, boolean commentsEnabled,
      long created, String culture, String customBaseUrl, Basemap defaultBasemap, Geometry defaultExtent,
      String description, String developerBasemapGalleryGroupQuery, List<PortalGroup> featuredGroups,
      String featuredItemsGroupQuery, HelperServices helperServices, String homePageFeaturedContent,
      int homePageFeaturedContentCount, String id, String ipCntryCode, boolean isPortal, boolean isReadOnly,
      String livingAtlasGroupQuery, long modified, String name, Portal.Mode portalMode, String portalName,
      String portalThumbnail, String readOnlyMessage, boolean showHomePageDescription, String stylesGroupQuery,
      SubscriptionInfo subscriptionInfo, boolean supportsOAuth, String symbolSetsGroupQuery, String thumbnail,
      String urlKey, Basemap defaultVectorBasemap, boolean useVectorBasemaps, String vectorBasemapGalleryGroupQuery,
      boolean eueiEnabled, String portalHostname, Map<String, Object> unsupportedJson, Map<String, Object> unknownJson,
      String json) {

    mAccess = access;
    mAllSSL = allSSL;
    mBasemapGalleryGroupQuery = basemapGalleryGroupQuery;
    mBingKey = bingKey;
    mCanSearchPublic = canSearchPublic;
    mCanShareBingPublic = canShareBingPublic;
    mCanSharePublic = canSharePublic;
    mCommentsEnabled = commentsEnabled;
    mCreated = created;
    mCulture = culture;
    mCustomBaseUrl = customBaseUrl;
    mDefaultBasemap = defaultBasemap;
    mDefaultExtent = defaultExtent;
    mDescription = description;
    mDeveloperBasemapGalleryGroupQuery = developerBasemapGalleryGroupQuery;
    // A null list leaves the featured groups empty.
    if (featuredGroups != null) {
      mFeaturedGroups.addAll(featuredGroups);
    }
    mFeaturedItemsGroupQuery = featuredItemsGroupQuery;
    mHelperServices = helperServices;
    mHomePageFeaturedContent = homePageFeaturedContent;
    mHomePageFeaturedContentCount = homePageFeaturedContentCount;
    mId = id;
    mIpCntryCode = ipCntryCode;
    mIsPortal = isPortal;
    mIsReadOnly = isReadOnly;
    mLivingAtlasGroupQuery = livingAtlasGroupQuery;
    mModified = modified;
    mName = name;
    mPortalHostname = portalHostname;
    mPortalMode = portalMode;
    mPortalName = portalName;
    mPortalThumbnail = portalThumbnail;
    mReadOnlyMessage = readOnlyMessage;
    mShowHomePageDescription = showHomePageDescription;
    mStylesGroupQuery = stylesGroupQuery;
    mSubscriptionInfo = subscriptionInfo;
    mSupportsOAuth = supportsOAuth;
    mSymbolSetsGroupQuery = symbolSetsGroupQuery;
    mThumbnail = thumbnail;
    mUrlKey = urlKey;
    mDefaultVectorBasemap = defaultVectorBasemap;
    mUseVectorBasemaps = useVectorBasemaps;
    mVectorBasemapGalleryGroupQuery = vectorBasemapGalleryGroupQuery;
    mEueiEnabled = eueiEnabled;
    // Collections.unmodifiableMap throws NullPointerException on null, so both maps must be
    // supplied. These are read-only views, not copies: the caller's later changes still show
    // through.
    mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    mUnknownJson = Collections.unmodifiableMap(unknownJson);
    mJson = json;
  }

  // Constructs a portal info from given JSON.
  public static PortalInfo fromJson(String json, Portal portal) {
    // Both checks run before parsing, so bad arguments fail without touching Gson.
    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");

    Gson gson = PortalUtil.createGsonBuilder().create();
    PortalInfo portalInfo = gson.fromJson(json, PortalInfo.class);
    // Must follow parsing, because mPortal is transient and never comes from the JSON.
    portalInfo.setPortal(portal);
    return portalInfo;
  }

  /**
   * Returns the JSON kept at construction, not a re-serialization. A defaulted access value is not
   * reflected in it.
   */
  @Override public String toJson() {
    return mJson;
  }

  /**
   * Gets the unknown JSON referenced by the current portal.
   *
   * @return When the property is not set, an empty dictionary is returned.
   */
  @Override public Map<String, Object> getUnknownJson() {
    return mUnknownJson;
  }

  /**
   * Gets the unsupported JSON referenced by the current portal.
   *
   * @return When the property is not set, an empty dictionary is returned.
   */
  @Override public Map<String, Object> getUnsupportedJson() {
    return mUnsupportedJson;
  }

  /**
   * Gets access to the site.
   *
   * @return The access to the site; {@link Access#PUBLIC} if not set.
   */
  public Access getAccess() {
    // The first read writes the default into the field, and later reads return the same value.
    if (mAccess == null) {
      mAccess = Access.PUBLIC;
    }
    return mAccess;
  }

  /**
   * Gets a query for searching groups that contain basemaps which can be displayed in the
   * Organization's basemap gallery.
   *
   * @return Basemap gallery group query.
   */
  public String getBasemapGalleryGroupQuery() {
    return mBasemapGalleryGroupQuery;
  }

  /**
   * Gets the Bing Maps key used to get Bing Maps basemap.
   *
   * @return Bing key.
   */
  public String getBingKey() {
    return mBingKey;
  }

  /**
   * Gets the date when the portal content was created.
   *
   * @return Date that portal content was created.
   */
  public Calendar getCreated() {
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  /**
   * Gets the language bundle.
   *
   * @return Language bundle.
   */
  public String getCulture() {
    return mCulture;
  }

  /**
   * Gets the organization DNS alias name.
   *
   * @return An alias for a custom or organization site URL.
   */
  public String getCustomBaseUrl() {
    return mCustomBaseUrl;
  }

  /**
   * Gets the basemap that should be displayed by default when a search of basemaps is performed.
   *
   * @return The organization's default basemap.
   */
  public Basemap getDefaultBasemap() {
    return mDefaultBasemap;
  }

  /**
   * Gets the initial extent of the basemap.
   *
   * @return Initial extent of the basemap, or {@code null} if it is not an envelope.
   */
  public Envelope getDefaultExtent() {
    // A non-envelope geometry returns null rather than its envelope.
    return mDefaultExtent instanceof Envelope ? (Envelope)mDefaultExtent : null;
  }

  /**
   * Gets a string used to search for a list of approved basemap definition keys.
   *
   * <p>These basemap item keys are authorized to be used in apps running under
   * developer accounts.
   *
   * @return Developer basemap definitions query.
   */
  public String getDeveloperBasemapGalleryGroupQuery() {
    return mDeveloperBasemapGalleryGroupQuery;
  }

  /**
   * Gets the queries used to search for featured groups.
   *
   * @return Queries for the featured groups.
   */
  public List<String> getFeaturedGroupsQueries() {
    // Builds one query per featured group from its title, owner and id. For example, title T,
    // owner o and id 1 give `title:"T" AND owner:"o" AND id:"1"`.
    ArrayList<String> queries = new ArrayList<>();
    // After the constructor this final list is never null. The check only matters for an instance
    // created without running the constructor.
    if (mFeaturedGroups != null) {
      for (PortalGroup group : mFeaturedGroups) {
        String title = group.getTitle();
        String owner = group.getOwner();
        String id = group.getGroupId();

        StringBuilder query = new StringBuilder();

        if (StringUtil.isNotNullOrEmpty(title)) {
          query.append("title:\"").append(title)
              .append(PortalGroupContentSearchParameters.QUERY_QUOTE);
        }

        if (StringUtil.isNotNullOrEmpty(owner)) {
          // AND is inserted only between clauses that are present, so a query never starts with
          // AND.
          if (query.length() > 0) {
            query.append(PortalGroupContentSearchParameters.QUERY_AND);
          }
          query.append(PortalGroupContentSearchParameters.QUERY_OWNER).append(owner)
              .append(PortalGroupContentSearchParameters.QUERY_QUOTE);
        }

        if (StringUtil.isNotNullOrEmpty(id)) {
          if (query.length() > 0) {
            query.append(PortalGroupContentSearchParameters.QUERY_AND);
          }
          query.append(PortalGroupContentSearchParameters.QUERY_ID).append(id)
              .append(PortalGroupContentSearchParameters.QUERY_QUOTE);
        }

        // A group with no title, owner or id still adds an empty string, so the list size equals
        // the number of featured groups.
        queries.add(query.toString());
      }
    }

    // A new read-only list is built on every call.
    return Collections.unmodifiableList(queries);
  }

  /**
   * Gets a query for searching groups that contain featured items that should be displayed on the
   * portal Home page.
   *
   * @return Featured items group query.
   */
  public String getFeaturedItemsGroupQuery() {
    return mFeaturedItemsGroupQuery;
  }

  /**
   * Gets helper services for the portal.
   *
   * @return Portal helper services.
   */
  public HelperServices getHelperServices() {
    return mHelperServices;
  }

  /**
   * Gets a query for searching groups containing content that should be displayed on the portal
   * Home page.
   *
   * @return Featured items group query.
   */
  @Deprecated(since = "200.4.0", forRemoval = true)
  public String getHomePageFeaturedContentGroupQuery() {
    return mHomePageFeaturedContent;
  }

  /**
   * Gets the number of content being featured in the portal Home page.
   *
   * @return Number of featured items for display.
   */
  @Deprecated(since = "200.4.0", forRemoval = true)
  public int getHomePageFeaturedContentCount() {
    return mHomePageFeaturedContentCount;
  }

  /**
   * Gets whether EUEI (End User Experience Improvement) is enabled.
   *
   * @return Whether EUEI (End User Experience Improvement) is enabled.
   */
  public boolean getEueiEnabled() { return mEueiEnabled; }

  /**
   * Gets the country code for the IP passed in the query.
   *
   * @return Country code of the request's IP.
   */
  public String getIpCountryCode() {
    return mIpCntryCode;
  }

  /**
   * Gets a query used to search groups related to Living Atlas content.
   *
   * @return Living Atlas status groups query.
   */
  public String getLivingAtlasGroupQuery() {
    return mLivingAtlasGroupQuery;
  }

  /**
   * Gets the date when the portal content was modified.
   *
   * @return Date that portal content was modified
   */
  public Calendar getModified() {
    return PortalUtil.createCalendarFromDateField(mModified);
  }

  /**
   * Gets the Description of the organization.
   *
   * @return Organization description
   */
  public String getOrganizationDescription() {
    return mDescription;
  }

  /**
   * Gets the ID of the organization.
   *
   * @return Organization ID
   */
  public String getOrganizationId() {
    return mId;
  }

  /**
   * Gets the Organization name.
   *
   * @return The organization name
   */
  public String getOrganizationName() {
    return mName;
  }

  /**
   * Gets organization thumbnail file name.
   *
   * @return The organization thumbnail file name.
   */
  public String getOrganizationThumbnailFileName() {
    return mThumbnail;
  }

  /**
   * Gets the {@link Portal} object associated with the {@code PortalInfo}.
   *
   * <p>Multiple {@code PortalInfos}, obtained from different {@code Portals} can be differentiated
   * by comparing the URIs of their portals.
   *
   * @return Portal associated with this portal info.
   * @see Portal#getUri()
   */
  public Portal getPortal() {
    return mPortal;
  }

  /**
   * Gets the hostname of the {@link Portal}.
   *
   * @return Hostname of the {@code Portal}.
   */
  public String getPortalHostname() {
    return mPortalHostname;
  }

  /**
   * Gets the portal mode associated with the current portal.
   *
   * @return mode for the portal.
   */
  public Portal.Mode getPortalMode() {
    return mPortalMode;
  }

  /**
   * Gets Portal name.
   *
   * @return The portal name.
   */
  public String getPortalName() {
    return mPortalName;
  }

  /**
   * Gets the portal thumbnail file name.
   *
   * @return Portal thumbnail file name.
   */
  public String getPortalThumbnailFileName() {
    return mPortalThumbnail;
  }

  /**
   * The message displayed when the portal is in read-only mode. This property only applies when
   * {@link #isReadOnly()} is {@code true}.
   *
   * @return Portal read-only message.
   */
  public String getReadOnlyMessage() {
    return mReadOnlyMessage;
  }

  /**
   * Gets a query for searching groups that contain style items.
   *
   * @return Style group query.
   */
  public String getStylesGroupQuery() {
    return mStylesGroupQuery;
  }

  /**
   * Retrieves current organization subscription information.
   *
   * @return Subscription information
   */
  public SubscriptionInfo getSubscriptionInfo() {
    return mSubscriptionInfo;
  }

  /**
   * Gets a query for searching groups that contain symbol sets.
   *
   * @return Query for symbol set groups
   */
  public String getSymbolSetsGroupQuery() {
    return mSymbolSetsGroupQuery;
  }

  /**
   * Retrieves the URL of the Portal, built from the portal's protocol, the URL key and the custom
   * base URL.
   *
   * <p>The URL can be different than the base URL used to initialize the
   * {@link Portal}.
   *
   * @return Portal URL, or {@code null} if it cannot be built.
   */
  public String getUrl() {
    String ret = null;
    // Requires setPortal (or fromJson) to have run first, since mPortal is dereferenced directly.
    String portalUrl = mPortal.getUri();
    if (StringUtil.isNotNullOrEmpty(portalUrl) && StringUtil.isNotNullOrEmpty(mCustomBaseUrl)) {
      int offset = portalUrl.indexOf("//"); // get offset in url
      // A URI without "//" yields null.
      if (offset >= 0) {
        // incl ":" in the url protocol (ie http: or https:). Add 2 for the offset length.
        StringBuilder builder = new StringBuilder(portalUrl.substring(0, offset + 2));
        // Without a url key, the custom base follows the protocol directly, with no leading dot.
        if (StringUtil.isNotNullOrEmpty(mUrlKey)) {
          builder.append(mUrlKey).append('.');
        }
        ret = builder.append(mCustomBaseUrl).append('/')
            .toString();   // finally add the base url
      }
    }
    return ret;
  }

  /**
   * Gets the first portion of the organization's subdomain URL.
   *
   * @return An alias for a custom or organization site URL.
   */
  public String getUrlKey() {
    return mUrlKey;
  }

  /**
   * Gets the default vector basemap that should be displayed when a search of basemaps is
   * performed.
   *
   * @return vector basemap that should be displayed when a search of basemaps is performed.
   */
  public Basemap getDefaultVectorBasemap() {
    return mDefaultVectorBasemap;
  }

  /**
   * Gets a query for searching groups that contain vector basemaps.
   *
   * @return vector basemap gallery group query.
   */
  public String getVectorBasemapGalleryGroupQuery() {
    return mVectorBasemapGalleryGroupQuery;
  }

  /**
   * Gets whether the portal should allow its users to use vector basemaps.
   *
   * @return {@code true} if some vector basemaps are available according to the portal
   * organization; {@code false} otherwise.
   */
  public boolean useVectorBasemaps() {
    return mUseVectorBasemaps;
  }

  /**
   * Gets whether the portal supports HTTPS only protocol.
   *
   * @return {@code true} if the portal allows to access data or applications over HTTPS only;
   * {@code false} otherwise.
   */
  public boolean isAllSsl() {
    return mAllSSL;
  }

  /**
   * Gets whether the portal permits search in public groups.
   *
   * @return {@code true} if username is permitted to search in public groups; {@code false}
   * otherwise
   */
  public boolean isCanSearchPublic() {
    return mCanSearchPublic;
  }

  /**
   * Gets whether the portal permits sharing content with other users through Bing Maps.
   *
   * @return {@code true} if the portal permits sharing content with other users
   * through Bing Maps; {@code false} otherwise.
   */
  public boolean isCanShareBingPublic() {
    return mCanShareBingPublic;
  }

  /**
   * Gets whether the portal permits sharing content publicly.
   *
   * @return {@code true} if username is permitted to share content publicly; {@code false}
   * otherwise.
   */
  public boolean isCanSharePublic() {
    return mCanSharePublic;
  }

  /**
   * Indicates if any of the organization's apps will support comments.
   *
   * @return {@code true} if any of the organization's apps support comments; {@code false}
   * otherwise.
   */
  public boolean isCommentsEnabled() {
    return mCommentsEnabled;
  }

  /**
   * Returns {@code true} if the portal is in ArcGIS Enterprise and not in ArcGIS Online.
   *
   * @return {@code true} if the portal is in ArcGIS Enterprise and not in ArcGIS Online;
   * {@code false} otherwise.
   */
  public boolean isPortal() {
    return mIsPortal;
  }

  /**
   * Gets whether read only mode is enabled for the portal.
   *
   * @return {@code true} if in the read only; {@code false} otherwise.
   */
  public boolean isReadOnly() {
    return mIsReadOnly;
  }

  /**
   * Gets whether a description will be shown on the portal's home page.
   *
   * @return {@code true} if description exists; {@code false} otherwise
   */
  @Deprecated(since = "200.4.0", forRemoval = true)
  public boolean isShowHomePageDescription() {
    return mShowHomePageDescription;
  }

  /**
   * Gets whether portal supports OAuth.
   *
   * @return {@code true} if user supports OAuth; {@code false} otherwise
   */
  public boolean isSupportsOAuth() {
    return mSupportsOAuth;
  }

  // Fetch the binary content of organization's thumbnail.
  byte[] fetchOrganizationThumbnail() throws IOException {
    byte[] thumbnail = null;
    // No request is made when the file name is null or empty, and null is returned.
    if (StringUtil.isNotNullOrEmpty(mThumbnail)) {
      OrganizationThumbnailRequest request = new OrganizationThumbnailRequest(mPortal, mThumbnail);
      thumbnail = request.execute();
    }
    return thumbnail;
  }

  /**
   * Retrieves the thumbnail of the Organization.
   *
   * <p>Use {@link #getOrganizationThumbnailFileName()} to determine if it can be fetched.
   *
   * @return The thumbnail of the organization, or null if the thumbnail file name is not set.
   * @see #getOrganizationThumbnailFileName()
   */
  public ListenableFuture<byte[]> fetchOrganizationThumbnailAsync() {
    // An IOException from the fetch is thrown from call() and is not caught here.
    final ListenableFutureTask<byte[]> futureTask = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override public byte[] call() throws IOException {
        return fetchOrganizationThumbnail();
      }
    });
    // The task is submitted right away, so the fetch starts before the future is returned.
    final ExecutorService executorService = ThreadPools.getApiExecutorService();
    executorService.execute(futureTask);
    return futureTask;
  }

  // Fetch the binary content of the portal's thumbnail.
  byte[] fetchPortalThumbnail() throws IOException {
    byte[] thumbnail = null;
    if (StringUtil.isNotNullOrEmpty(mPortalThumbnail)) {
      PortalThumbnailRequest request = new PortalThumbnailRequest(mPortal, mPortalThumbnail);
      thumbnail = request.execute();
    }
    return thumbnail;
  }

  /**
   * Fetch the thumbnail of the Portal and return it as a byte array.
   *
   * <p>Use {@link #getPortalThumbnailFileName()} to determine if it can be fetched.
   *
   * @return The thumbnail of the portal or null if the thumbnail file name not set.
   */
  public ListenableFuture<byte[]> fetchPortalThumbnailAsync() {
    final ListenableFutureTask<byte[]> futureTask = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override public byte[] call() throws IOException {
        return fetchPortalThumbnail();
      }
    });
    final ExecutorService executorService = ThreadPools.getApiExecutorService();
    executorService.execute(futureTask);
    return futureTask;
  }

  /**
   * Sets the portal associated with a {@code PortalInfo} object.
   *
   * <p>This differentiates multiple {@code PortalInfos}, obtained from different {@code Portals}.
   *
   * @param portal Portal associated with this portal info.
   */
  void setPortal(Portal portal) {
    // Package-private and overwrites any earlier portal.
    mPortal = portal;
  }

  /**
   * Gets version number of the REST API that the portal is using.
   *
   * @return Version of REST API supported by the portal.
   */
  public String getCurrentVersion() {
    String currentVersion = null;
    // The version comes from the unknown-JSON map, not a dedicated field. Any value type is turned
    // into text with toString.
    if (getUnknownJson().containsKey("currentVersion")) {
      currentVersion = getUnknownJson().get("currentVersion").toString();
    }

    return currentVersion;
  }

  /**
   * Checks if the portal supports proof key for code exchange (PKCE) for authentication.
   *
   * @return {@code true} if PKCE is supported, {@code false} otherwise.
   */
  public boolean isPKCESupported() {
    boolean isPKCESupported = false;

    String restVersion = getCurrentVersion();
    if (StringUtil.isNotNullOrEmpty(restVersion)) {
      // Supported only when the version compares at or above 8.3. A missing or empty version gives
      // false.
      isPKCESupported = StringUtil.compareVersions(restVersion, "8.3") >= 0;
    }
    return isPKCESupported;
  }
}
