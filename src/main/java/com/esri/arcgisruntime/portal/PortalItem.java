package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemAddUpdateResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemComments;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemCommentsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemDataRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemGroupsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemShareRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemShareResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemUnshareRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemUnshareResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemUpdateRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserItemResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RelatedItemsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RelatedItemsResult;
import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreLoadableImage;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.portal.JavaCorePortalChild;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.mapping.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents an item in an ArcGIS Enterprise or ArcGIS Online portal.
 * <p>
 * <p>Item types can be created with a portal item ID, or by setting {@link #setItemId(String) setItemId} followed by
 * {@link #loadAsync() loadAsync}.
 * <p>
 * <code>
 * String itemId = "e03ef7fed96c4f8aafc4a7a17149a992"; // or get the portal item id from the user
 * Portal portal = new Portal("https://www.arcgis.com");
 * PortalItem portalItem = new PortalItem(portal, itemId);
 * </code>
 */
public final class PortalItem extends Item implements JsonSerializable {

  private static final String INFO_FOLDER = "/info/";
  private static final String ITEM_ID_PREFIX = "content/items/";
  private static final String EXCEPTION_MSG_PORTAL_ITEM_MUST_HAVE_AN_ID = "PortalItem must have a portal item ID";

  private final JavaCorePortalChild mJavaCorePortalChild;
  private final LoadableImpl mJavaCorePortalChildLoadableImpl;
  private final CorePortalItem mCorePortalItem;
  private final LoadableImpl mCorePortalItemLoadableImpl;
  private final Portal mPortal;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * These are the core requests tracked by RequestableUtil.handleRequestCompletion while a future
   * answers them.
   */
  private final List<CoreRequest> mPendingRequests = new ArrayList<>();
  /**
   * This holds the core request for the item JSON while the JavaCorePortalChild loads on its
   * behalf. It is set on the core callback thread and read and cleared by executor callbacks,
   * hence volatile.
   */
  private volatile CoreRequest mLoadRequestFromCorePortalItem;
  // File name of the thumbnail uploaded by the last update request.
  private String mUploadedThumbnailFileName;
  /**
   * Thumbnail bytes to be sent with the next update. This field is excluded from serialization.
   */
  private transient byte[] mThumbnailData;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * This links cancellation of the stored core load request to the child's load.
   */
  private CoreCancelRequestCallbackListener mCoreCancelRequestCallbackListener
      = new CoreCancelRequestCallbackListener() {
    @Override
    public void cancelRequest() {
      mJavaCorePortalChildLoadableImpl.cancelLoad();
    }
  };

  /**
   * Wrappers created by the cache pass shouldCache false because the cache records the wrapper it
   * returns. The public constructors and fromJson register themselves instead.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePortalItem, PortalItem>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CorePortalItem, PortalItem>() {
    @Override
    public PortalItem wrap(CorePortalItem corePortalItem) {
      return new PortalItem(Portal.createFromInternal(corePortalItem.getPortal()), corePortalItem, false);
    }
  };

  private static final WeakRefWrapperCache<CorePortalItem, PortalItem>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * The type of access allowed for a PortalItem in an ArcGIS Enterprise or ArcGIS Online portal.
   */
  public enum Access {

    /** This item can be seen only by the portal user who owns the item. */
    PRIVATE("private"),
    /** This item can be seen by any logged in portal user. */
    ORGANIZATION("org"),
    /** This item can be seen by anybody. */
    PUBLIC("public"),
    /**
     * This item has limited access. Access to this item is further defined in the
     * {@link com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserItemResult.Sharing SharingInfo}.
     */
    SHARED("shared"),
    /** The access for this portal item is not known. */
    UNKNOWN("unknown");

    /**
     * This is the access value as the portal writes it, returned by toString.
     */
    private final String mStringValue;

    Access(String stringValue) {

      mStringValue = stringValue;
    }

    @Override
    public String toString() {

      return mStringValue;
    }
  }

  /**
   * The type of a PortalItem in an ArcGIS Enterprise or ArcGIS Online portal.
   */
  public enum Type {

    WEBMAP("Web Map"),
    CITY_ENGINE_WEB_SCENE("CityEngine Web Scene"),
    WEB_SCENE("Web Scene"),
    VR_360_EXPERIENCE("360 VR Experience"),
    PRO_MAP("Pro Map"),
    FEATURE_SERVICE("Feature Service"),
    MAP_SERVICE("Map Service"),
    IMAGE_SERVICE("Image Service"),
    KML("KML"),
    KML_COLLECTION("KML Collection"),
    WMS("WMS"),
    WFS("WFS"),
    WMTS("WMTS"),
    FEATURE_COLLECTION("Feature Collection"),
    FEATURE_COLLECTION_TEMPLATE("Feature Collection Template"),
    GEODATA_SERVICE("Geodata Service"),
    GLOBE_SERVICE("Globe Service"),
    VECTOR_TILE_SERVICE("Vector Tile Service"),
    SCENE_SERVICE("Scene Service"),
    RELATIONAL_DATABASE_CONNECTION("Relational Database Connection"),
    GEOMETRY_SERVICE("Geometry Service"),
    GEOCODING_SERVICE("Geocoding Service"),
    NETWORK_ANALYSIS_SERVICE("Network Analysis Service"),
    GEOPROCESSING_SERVICE("Geoprocessing Service"),
    WORKFLOW_MANAGER_SERVICE("Workflow Manager Service"),
    WEB_MAPPING_APPLICATION("Web Mapping Application"),
    MOBILE_APPLICATION("Mobile Application"),
    CODE_ATTACHMENT("Code Attachment"),
    OPERATIONS_DASHBOARD_ADDIN("Operations Dashboard Add In"),
    OPERATION_VIEW("Operation View"),
    OPERATIONS_DASHBOARD_EXTENSION("Operations Dashboard Extension"),
    NATIVE_APPLICATION("Native Application"),
    NATIVE_APPLICATION_TEMPLATE("Native Application Template"),
    NATIVE_APPLICATION_INSTALLER("Native Application Installer"),
    WORKFORCE_PROJECT("Workforce Project"),
    FORM("Form"),
    INSIGHTS_WORKBOOK("Insights Workbook"),
    INSIGHTS_MODEL("Insights Model"),
    INSIGHTS_PAGE("Insights Page"),
    DASHBOARD("Dashboard"),
    HUB_INITIATIVE("Hub Initiative"),
    HUB_SITE_APPLICATION("Hub Site Application"),
    HUB_PAGE("Hub Page"),
    APP_BUILDER_EXTENSION("AppBuilder Extension"),
    APP_BUILDER_WIDGET_PACKAGE("AppBuilder Widget Package"),
    SYMBOL_SET("Symbol Set"),
    COLOR_SET("Color Set"),
    SHAPEFILE("Shapefile"),
    FILE_GEODATABASE("File Geodatabase"),
    CSV("CSV"),
    CAD_DRAWING("CAD Drawing"),
    SERVICE_DEFINITION("Service Definition"),
    DOCUMENT_LINK("Document Link"),
    MICROSOFT_WORD("Microsoft Word"),
    MICROSOFT_POWERPOINT("Microsoft Powerpoint"),
    MICROSOFT_EXCEL("Microsoft Excel"),
    PDF("PDF"),
    IMAGE("Image"),
    VISIO_DOCUMENT("Visio Document"),
    IWORK_KEYNOTE("iWork Keynote"),
    IWORK_PAGES("iWork Pages"),
    IWORK_NUMBERS("iWork Numbers"),
    REPORT_TEMPLATE("Report Template"),
    STATISTICAL_DATA_COLLECTION("Statistical Data Collection"),
    NET_CDF("netCDF"),
    MAP_DOCUMENT("Map Document"),
    MAP_PACKAGE("Map Package"),
    MOBILE_BASEMAP_PACKAGE("Mobile Basemap Package"),
    MOBILE_MAP_PACKAGE("Mobile Map Package"),
    TILE_PACKAGE("Tile Package"),
    VECTOR_TILE_PACKAGE("Vector Tile Package"),
    PROJECT_PACKAGE("Project Package"),
    TASK_FILE("Task File"),
    ARCPAD_PACKAGE("ArcPad Package"),
    EXPLORER_MAP("Explorer Map"),
    GLOBE_DOCUMENT("Globe Document"),
    SCENE_DOCUMENT("Scene Document"),
    PUBLISHED_MAP("Published Map"),
    MAP_TEMPLATE("Map Template"),
    WINDOWS_MOBILE_PACKAGE("Windows Mobile Package"),
    LAYOUT("Layout"),
    PROJECT_TEMPLATE("Project Template"),
    LAYER("Layer"),
    LAYER_PACKAGE("Layer Package"),
    EXPLORER_LAYER("Explorer Layer"),
    SCENE_PACKAGE("Scene Package"),
    IMAGE_COLLECTION("Image Collection"),
    DESKTOP_STYLE("Desktop Style"),
    GEOPROCESSING_PACKAGE("Geoprocessing Package"),
    GEOPROCESSING_PACKAGE_PRO_VERSION("Geoprocessing Package (Pro version)"),
    GEOPROCESSING_SAMPLE("Geoprocessing Sample"),
    LOCATOR_PACKAGE("Locator Package"),
    RULE_PACKAGE("Rule Package"),
    RASTER_FUNCTION_TEMPLATE("Raster function template"),
    ARCGIS_PRO_CONFIGURATION("ArcGIS Pro Configuration"),
    WORKFLOW_MANAGER_PACKAGE("Workflow Manager Package"),
    DESKTOP_APPLICATION("Desktop Application"),
    DESKTOP_APPLICATION_TEMPLATE("Desktop Application Template"),
    CODE_SAMPLE("Code Sample"),
    DESKTOP_ADD_IN("Desktop Add In"),
    EXPLORER_ADD_IN("Explorer Add In"),
    ARCGIS_PRO_ADD_IN("ArcGIS Pro Add In"),
    SQLITE_GEODATABASE("SQLite Geodatabase"),
    MAP_AREA("Map Area"),
    CONTENT_CATEGORY_SET("Content Category Set"),
    INSIGHTS_THEME("Insights Theme"),
    MOBILE_SCENE_PACKAGE("Mobile Scene Package"),
    ORIENTED_IMAGERY_CATALOG("Oriented Imagery Catalog"),
    ORTHO_MAPPING_PROJECT("Ortho Mapping Project"),
    ORTHO_MAPPING_TEMPLATE("Ortho Mapping Template"),
    SOLUTION("Solution"),
    BUILDING_SCENE_LAYER("Building Scene Layer"),
    COMPACT_TILE_PACKAGE("Compact Tile Package"),
    DATA_STORE("Data Store"),
    DEEP_LEARNING_PACKAGE("Deep Learning Package"),
    EXCALIBUR_IMAGERY_PROJECT("Excalibur Imagery Project"),
    GEOPACKAGE("GeoPackage"),
    MISSION("Mission"),
    SITE_APPLICATION("Site Application"),
    SITE_PAGE("Site Page"),
    BIG_DATA_ANALYTIC("Big Data Analytic"),
    FEED("Feed"),
    REAL_TIME_ANALYTIC("Real Time Analytic"),
    PRO_REPORT("Pro Report"),
    QUICK_CAPTURE_PROJECT("QuickCapture Project"),
    SURVEY123_ADD_IN("Survey123 Add In"),
    URBAN_MODEL("Urban Model"),
    WEB_EXPERIENCE("Web Experience"),
    WEB_EXPERIENCE_TEMPLATE("Web Experience Template"),
    STORY_MAP("StoryMap"),
    WORKFLOW("Workflow"),
    INSIGHTS_SCRIPT("Insights Script"),
    KERNEL_GATEWAY_CONNECTION("Kernel Gateway Connection"),
    KNOWLEDGE_GRAPH("Knowledge Graph"),
    LINK_CHART("Link Chart"),
    STYLE("Style"),
    ADMINISTRATIVE_REPORT("Administrative Report"),
    EXPORT_PACKAGE("Export Package"),
    GEO_JSON("GeoJSON"),
    GML("GML"),
    HUB_EVENT("Hub Event"),
    HUB_INITIATIVE_TEMPLATE("Hub Initiative Template"),
    STORY_MAP_THEME("StoryMap Theme"),
    WEB_APP_BUILDER_WIDGET("Web AppBuilder Widget"),
    EARTH_CONFIGURATION("Earth Configuration"),
    OGC_FEATURE_SERVER("OGCFeatureServer"),
    OGC_3_D_TILES_SERVICE("3DTiles Service"),
    UNKNOWN("unknown");

    /**
     * This is the item type name as the portal writes it. toString returns it, for example "Web
     * Map" for WEBMAP.
     */
    private String mType;

    Type(final String type) {
      mType = type;
    }

    @Override
    public String toString() {
      return mType;
    }
  }

  /**
   * Both arguments are required, and json must be non-empty. The new wrapper is registered in the
   * cache.
   */
  public static PortalItem fromJson(String json, Portal portal) {

    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");

    return new PortalItem(portal, new CorePortalItem(json, portal.getInternal()), true);
  }

  @Override
  public String toJson() {

    return mCorePortalItem.toJSON();
  }

  /**
   * Gets the JSON properties that were not recognized on deserialization.
   *
   * @return the unknown JSON properties
   */
  @Override
  public Map<String, Object> getUnknownJson() {

    // Built once and cached. Later changes to the core item's unknown JSON are not reflected.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCorePortalItem.getUnknownJSON()));
    }

    return mUnknownJson;
  }

  /**
   * Gets the JSON properties that were recognized but not supported on deserialization.
   *
   * @return the unsupported JSON properties
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {

    // Rebuilt on every call, unlike getUnknownJson.
    return Collections.unmodifiableMap(new DictionaryImpl<>(mCorePortalItem.getUnsupportedJSON()));
  }

  /**
   * The core item is bound before both loadables are built. Both request callbacks read
   * mCorePortalItem and mPortal.
   */
  private PortalItem(Portal portal, CorePortalItem corePortalItem, boolean shouldCache) {

    Check.throwIfNull(portal, "portal");
    Check.throwIfNull(corePortalItem, "corePortalItem");

    mPortal = portal;
    mCorePortalItem = corePortalItem;

    setCoreItem(mCorePortalItem);

    mJavaCorePortalChild = new JavaCorePortalChild();
    // The child loads under this item's portal, so the portal must finish loading before the item
    // JSON is fetched.
    mJavaCorePortalChild.setParentCorePortal(portal.getJavaCorePortal());

    mJavaCorePortalChildLoadableImpl = new LoadableImpl(PortalItem.this, mJavaCorePortalChild,
        new CoreRequestRequiredCallbackListener() {

          @Override
          public void requestRequired(CoreRequest coreRequest) {

            // This listener is installed only in the constructor. After the first request is
            // issued it stays cleared, and answers come only through fetchPortalItemAsync's done
            // listener, so the stored request is never answered twice.
            mJavaCorePortalChildLoadableImpl.setDoneLoadingListenerInternal(null);

            ListenableFuture<?> fetchPortalItemFuture = null;

            try {
              // If fetchPortalItemAsync throws, there is no future, so completion handling is
              // skipped and the exception propagates to the caller of requestRequired.
              fetchPortalItemFuture = fetchPortalItemAsync();
            } finally {
              if (fetchPortalItemFuture != null) {
                RequestableUtil
                    .handleRequestCompletion(coreRequest, fetchPortalItemFuture, mPendingRequests);
              }
            }
          }
        });

    // This covers a child load that ends without issuing a request. The stored core request must
    // then still be answered with the failure and disposed.
    mJavaCorePortalChildLoadableImpl.setDoneLoadingListenerInternal(new Runnable() {
      @SuppressWarnings({"ThrowableResultOfMethodCallIgnored", "ThrowableInstanceNeverThrown"})
      @Override
      public void run() {

        // This listener expects only a failed load with a stored core request. Any other state
        // throws.
        if ((PortalItem.this.mJavaCorePortalChildLoadableImpl.getLoadStatus() == LoadStatus.FAILED_TO_LOAD)
            && (PortalItem.this.mLoadRequestFromCorePortalItem != null)) {
          final CoreRequest coreRequest = PortalItem.this.mLoadRequestFromCorePortalItem;
          // The stored request is cleared before it is answered, so no other path answers or
          // disposes it again.
          PortalItem.this.mLoadRequestFromCorePortalItem = null;

          ArcGISRuntimeException arcGisException =
              PortalItem.this.mJavaCorePortalChildLoadableImpl.getLoadError();

          // For a user-defined failure, the original Java cause is passed to the core request
          // rather than the runtime wrapper around it.
          Throwable throwable =
              (arcGisException.getErrorCode() == CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue()) ?
                  arcGisException.getCause() :
                  arcGisException;

          RequestableUtil.handleResponse(coreRequest, null, throwable);
          coreRequest.dispose();
        } else {
          throw new IllegalStateException(
              "Unexpected state in JavaCorePortalChild internal done loading listener");
        }
      }
    });

    mCorePortalItemLoadableImpl = new LoadableImpl(PortalItem.this, mCorePortalItem,
        new CoreRequestRequiredCallbackListener() {

          @Override
          public void requestRequired(CoreRequest coreRequest) {

            ListenableFuture<?> coreRequestFuture = null;

            try {
              // Both sides are lower-cased with a fixed locale so the match does not depend on the
              // default locale. Under a Turkish default, for example, "I" would not lower-case to
              // "i". With item ID "AB12", the URI ".../content/items/ab12" matches the expected
              // suffix "content/items/ab12".
              final String actualResource = coreRequest.getURI().toLowerCase(Locale.ENGLISH);
              final String expectedResource =
                  ITEM_ID_PREFIX + mCorePortalItem.getItemId().toLowerCase(Locale.ENGLISH);
              boolean noAPIKeyParameter = StringUtil.isNullOrEmpty(coreRequest.getAPIKey());

              // A request for the item's own JSON is routed through the JavaCorePortalChild load
              // only when it carries no API key and the child is not loaded yet. Requests with an
              // API key, and requests after the child has loaded, fall through to the last branch
              // and go to mRequestHandler.
              if (noAPIKeyParameter &&
                  actualResource.endsWith(expectedResource) &&
                  (mJavaCorePortalChildLoadableImpl.getLoadStatus() != LoadStatus.LOADED)) {
                switch (mJavaCorePortalChildLoadableImpl.getLoadStatus()) {
                  case NOT_LOADED:
                  case FAILED_TO_LOAD:
                    // Only one core load request is kept at a time. A previous one still held is
                    // disposed before being replaced, so it is not leaked.
                    if (mLoadRequestFromCorePortalItem != null) {
                      mLoadRequestFromCorePortalItem.dispose();
                    }
                    mLoadRequestFromCorePortalItem = coreRequest;
                    // Cancelling the core request now cancels the child's load through
                    // mCoreCancelRequestCallbackListener.
                    mLoadRequestFromCorePortalItem.setCancelRequestCallback(mCoreCancelRequestCallbackListener);

                    // A child that has never loaded is started with loadAsync. A child that failed
                    // is restarted with retryLoadAsync.
                    if (mJavaCorePortalChildLoadableImpl.getLoadStatus() == LoadStatus.NOT_LOADED) {
                      mJavaCorePortalChildLoadableImpl.loadAsync();
                    } else {
                      mJavaCorePortalChildLoadableImpl.retryLoadAsync();
                    }
                    break;
                  // Reaching here means the child is LOADING. The exception is caught below and
                  // becomes the error answer for this core request.
                  default:
                    throw new IllegalStateException("Unexpected load request from CorePortalItem");
                }
              } else if (!(coreRequest instanceof CoreFileRequest) && noAPIKeyParameter &&
                  actualResource.endsWith(expectedResource + "/data")) {
                coreRequestFuture = handleCoreRequestToFetchDataAsync(coreRequest);
              } else {
                mRequestHandler.executeRequestAsync(coreRequest, mPortal);
              }
            } catch (Exception e) {
              // For safety. In case we catch an exception past this point we
              // must handle the request.
              RequestableUtil.handleResponse(coreRequest, null, e);
            } finally {
              // Only the data path produces a future here. The load path is answered from
              // fetchPortalItemAsync's done listener, and mRequestHandler answers the rest itself.
              if (coreRequestFuture != null) {
                RequestableUtil.handleRequestCompletion(coreRequest, coreRequestFuture, mPendingRequests);
              }
            }
          }
        });

    if (shouldCache) {
      WRAPPER_CACHE.addWrapper(this, mCorePortalItem);
    }
  }

  /**
   * Creates an instance of a PortalItem with a portal and a portal item ID.
   *
   * @param portal instance of the already-created Portal object to hold this item
   * @param itemId portal item ID of the existing resource for which this PortalItem instance will be used
   */
  public PortalItem(Portal portal, String itemId) {
    this(portal, createCorePortalItem(portal, itemId), true);
  }

  /**
   * Creates an instance of a PortalItem for adding a new item to a portal. You must use the corresponding methods in
   * {@link com.esri.arcgisruntime.portal.PortalUser PortalUser} or {@link com.esri.arcgisruntime.portal.PortalGroup
   * PortalGroup} to add the item. Valid property values must be set before calling the add item method in the
   * PortalUser or PortalGroup class.
   *
   * @param portal      instance of the already-created Portal object in which the item will be added
   * @param type        mandatory item type, one of the enumerated {@link PortalItem.Type values}
   * @param title       mandatory value to set the item's title
   * @param description optional value to set the item's description. May be <code>null</code> if not needed
   * @param snippet     optional value to set the item's snippet. May be <code>null</code> if not needed
   * @param tags        optional list of strings to set the item's tags. May be <code>null</code> if not needed
   * @throws IllegalArgumentException if any mandatory parameters are <code>null</code>
   */
  public PortalItem(Portal portal, Type type, String title, String description, String snippet, Iterable<String>
      tags) {

    // The title can only be validated after the this(...) call, because Java requires the
    // delegating call to come first.
    this(portal, createCorePortalItem(portal, type), true);

    Check.throwIfNullOrEmpty(title, "title");

    mCorePortalItem.setTitle(title);

    if (description != null) {
      mCorePortalItem.setDescription(description);
    }

    if (snippet != null) {
      mCorePortalItem.setSnippet(snippet);
    }

    if (tags != null) {
      // The converted vector is owned here and is disposed right after it is passed to setTags.
      CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(tags, String.class);
      mCorePortalItem.setTags(coreVector);
      coreVector.dispose();
    }
  }

  /**
   * Returns null when there is no core item or it has no portal. Otherwise it returns the same
   * wrapper for the same core item while that wrapper is still referenced.
   */
  public static PortalItem createFromInternal(CorePortalItem corePortalItem) {

    return (corePortalItem == null || corePortalItem.getPortal() == null) ?
        null : WRAPPER_CACHE.getWrapper(corePortalItem);
  }

  private static CorePortalItem createCorePortalItem(Portal portal, String itemId) {

    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(itemId, "itemId");

    return new CorePortalItem(portal.getInternal(), itemId);
  }

  private static CorePortalItem createCorePortalItem(Portal portal, Type type) {

    Check.throwIfNull(portal, "portal");
    Check.throwIfNull(type, "type");

    return new CorePortalItem(portal.getInternal(), CoreTypeConverterUtil.convertToInternal(type));
  }

  /**
   * Gets a value representing the access level to this PortalItem such as {@link Access#PUBLIC PUBLIC} or {@link
   * Access#PRIVATE PRIVATE}. {@link Access#UNKNOWN UNKNOWN} is returned if the access level is unknown.
   */
  public Access getAccess() {

    return CoreTypeConverterUtil.convertToPublic(mCorePortalItem.getAccess());
  }

  /**
   * Gets the average rating contributed by portal users.
   */
  public float getAverageRating() {

    return mCorePortalItem.getAverageRating();
  }

  /**
   * Gets the number of comments on the item.
   */
  public int getCommentCount() {

    return mCorePortalItem.getCommentCount();
  }

  /**
   * Gets a string representing the culture part of the locale as well as country, such as "en-US", where "en"
   * represents the language and "US" is the country. Can be <code>null</code> if not set.
   */
  public String getCulture() {

    return mCorePortalItem.getCulture();
  }

  /**
   * Gets the count of ratings given by portal users.
   */
  public int getRatingCount() {

    return mCorePortalItem.getRatingCount();
  }

  /**
   * Gets the count of times that the item has been viewed on the item's portal page.
   */
  public int getViewCount() {

    return mCorePortalItem.getViewCount();
  }

  /**
   * Gets the username of the item's owner in the portal.
   */
  public String getOwner() {

    return mCorePortalItem.getOwner();
  }

  /**
   * Gets the identifier of the folder that contains the item.
   */
  public String getFolderId() {

    return mCorePortalItem.getFolderId();
  }

  /**
   * Gets the Portal instance that was used to create this PortalItem.
   */
  public Portal getPortal() {

    return mPortal;
  }

  /**
   * Gets the URL of the location where the files for this PortalItem are hosted in the portal.
   */
  public String getServiceUrl() {

    return mCorePortalItem.getServiceURL();
  }

  /**
   * Gets the logical size of the item(s) in bytes. Items may have a single file or multiple files.
   */
  public long getSize() {

    return mCorePortalItem.getSize();
  }

  /**
   * Gets the thumbnail data if it is set, otherwise gets <code>null</code>.
   */
  @Override
  public byte[] getThumbnailData() {

    return mThumbnailData;
  }

  /**
   * Gets the name of the item's thumbnail file. Available only for items that already exist in the portal.
   * Generally you should call {@link Item#fetchThumbnailAsync()} to automatically retrieve the thumbnail for
   * existing items instead of calling this method and then constructing a request to return the file. After a
   * thumbnail was uploaded with {@link Item#updateItemPropertiesAsync()}, this returns the uploaded file name.
   * Returns <code>null</code> if no thumbnail file name is present.
   */
  public String getThumbnailFileName() {

    // A thumbnail uploaded by the last update takes precedence over the name in the loaded item's
    // thumbnail URI.
    String thumbnailFileName = null;

    if (mUploadedThumbnailFileName != null) {
      return mUploadedThumbnailFileName;
    }

    CoreLoadableImage coreLoadableImage = mCorePortalItem.getThumbnail();
    if (coreLoadableImage != null) {
      String uri = coreLoadableImage.getURI();
      if (uri != null) {
        // The name is everything after the last "/info/". For ".../items/x/info/thumbnail/a.png"
        // this gives "thumbnail/a.png". A URI without "/info/", or one ending in it, yields null.
        int lastInfoFolderTokenIndex = uri.lastIndexOf(INFO_FOLDER);
        if (lastInfoFolderTokenIndex >= 0) {
          thumbnailFileName = uri.substring(lastInfoFolderTokenIndex + INFO_FOLDER.length());
        }
      }
    }

    return StringUtil.isNullOrEmpty(thumbnailFileName) ? null : thumbnailFileName;
  }

  /**
   * Gets the PortalItem's portal item type such as web map or mobile application.
   *
   * @see #getTypeName()
   */
  public Type getType() {

    return CoreTypeConverterUtil.convertToPublic(mCorePortalItem.getType());
  }

  /**
   * Gets the name of the PortalItem's type. This value is typically returned by the portal.
   *
   * @see #getType()
   */
  public String getTypeName() {

    return mCorePortalItem.getTypeName();
  }

  /**
   * Gets a value indicating whether this portal item allows for comments.
   */
  public boolean isCommentsEnabled() {

    return mCorePortalItem.getCommentsEnabled();
  }

  /**
   * Sets the thumbnail data as a byte array to the portal item. Set this to <code>null</code> if you want to use an
   * existing thumbnail on the portal or do not want to use a thumbnail. This property is <code>null</code> by default.
   *
   * @param thumbnailData valid thumbnail data
   */
  @Override
  public void setThumbnailData(byte[] thumbnailData) {

    mThumbnailData = thumbnailData;
  }

  @Override
  protected InputStream fetchData() throws IOException {

    // The portal is loaded before each request, so its connection details are ready. This blocks
    // the calling thread.
    PortalUtil.loadSynchronous(mPortal);

    PortalItemDataRequest portalItemDataRequest = new PortalItemDataRequest(mPortal, mCorePortalItem.getItemId());

    return portalItemDataRequest.execute();
  }

  /**
   * Asynchronously fetches the PortalItem's data.
   *
   * @return ListenableFuture&lt;InputStream&gt; yielding the data stream; the caller should
   * {@link InputStream#close() close} it when done
   */
  @Override
  public ListenableFuture<InputStream> fetchDataAsync() {

    // The ID check runs on the calling thread, so a missing ID throws IllegalStateException
    // immediately rather than failing the future. The other async methods follow the same rule.
    checkIdIsPopulated();

    ListenableFutureTask<InputStream> resultFuture = new ListenableFutureTask<>(new Callable<InputStream>() {
      @Override
      public InputStream call() throws IOException {
        return fetchData();
      }
    });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  /**
   * This answers a core "/data" request on the default executor. Success passes the full body as
   * bytes, and failure passes the unwrapped cause.
   */
  private ListenableFuture<byte[]> handleCoreRequestToFetchDataAsync(final CoreRequest coreRequest) {

    if (coreRequest instanceof CoreFileRequest) {
      throw new IllegalArgumentException("Unexpected file request");
    }

    final ListenableFutureTask<byte[]> resultFuture = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        // The whole stream is read into memory, because the core request needs a byte answer.
        return IOUtil.getBytes(fetchData());
      }
    });

    // Fn to do the remaining work for the result Future after the input Future is done
    resultFuture.addDoneListener(new Runnable() {
      @Override
      public void run() {

        byte[] result = null;
        Throwable throwable = null;

        try {
          result = resultFuture.get();
        } catch (Exception e) {
          throwable = ConcurrentUtil.unwrapIfExecutionException(e);
        }

        RequestableUtil.handleResponse(coreRequest, result, throwable);
      }
    });

    ThreadPools.getDefaultExecutorService().execute(resultFuture);

    return resultFuture;
  }

  /**
   * Returns null when the item has no thumbnail file name even after loading.
   */
  private byte[] fetchThumbnail() throws IOException {

    // If the thumbnail file name isn't known yet, load the item to obtain it. Otherwise loading the portal is
    // enough.
    if (getThumbnailFileName() == null) {
      PortalUtil.loadSynchronous(this);
    } else {
      PortalUtil.loadSynchronous(mPortal);
    }

    byte[] thumbnailBytes = null;

    // The name is read again because loading may have just supplied it.
    String thumbnailFileName = getThumbnailFileName();

    if (StringUtil.isNotNullOrEmpty(thumbnailFileName)) {
      ItemThumbnailRequest itemThumbnailRequest = new ItemThumbnailRequest(mPortal,
          mCorePortalItem.getItemId(), thumbnailFileName);

      thumbnailBytes = itemThumbnailRequest.execute();
    }
    return thumbnailBytes;
  }

  /**
   * Asynchronously fetches the thumbnail associated with the item and the portal.
   *
   * @return Future byte array containing the thumbnail image data
   */
  @Override
  public ListenableFuture<byte[]> fetchThumbnailAsync() {

    checkIdIsPopulated();

    ListenableFutureTask<byte[]> resultFuture = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        return fetchThumbnail();
      }
    });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  private List<PortalItemComment> fetchComments() throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    PortalItemCommentsRequest portalItemCommentsRequest = new PortalItemCommentsRequest(mPortal,
        mCorePortalItem.getItemId());

    PortalItemComments portalItemComments = portalItemCommentsRequest.execute();

    // Callers cannot modify the returned list.
    return Collections.unmodifiableList(portalItemComments.getComments());
  }

  /**
   * Asynchronously fetches the comments associated with this item.
   *
   * @return Future containing a list of matching PortalItemComment objects
   */
  public ListenableFuture<List<PortalItemComment>> fetchCommentsAsync() {

    checkIdIsPopulated();

    ListenableFutureTask<List<PortalItemComment>> resultFuture =
        new ListenableFutureTask<>(new Callable<List<PortalItemComment>>() {
          @Override
          public List<PortalItemComment> call() throws IOException {
            return fetchComments();
          }
        });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  private PortalItemGroups fetchGroups() throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    PortalItemGroupsRequest portalItemGroupsRequest = new PortalItemGroupsRequest(mPortal,
        mCorePortalItem.getItemId());

    PortalItemGroups portalItemGroups = portalItemGroupsRequest.execute();

    // Attach the returned groups to this item's portal and mark them as loaded.
    for (PortalGroup portalGroup : portalItemGroups.getAdmins()) {
      portalGroup.setPortalAndLoadStateLoaded(mPortal);
    }
    for (PortalGroup portalGroup : portalItemGroups.getMembers()) {
      portalGroup.setPortalAndLoadStateLoaded(mPortal);
    }
    for (PortalGroup portalGroup : portalItemGroups.getOthers()) {
      portalGroup.setPortalAndLoadStateLoaded(mPortal);
    }

    return portalItemGroups;
  }

  /**
   * Asynchronously fetches the groups associated with this item.
   *
   * @return Future containing a PortalItemGroups object with lists of groups in which this item is shared, including:
   * <ol>
   * <li>Groups of which the user is a member or administrator</li>
   * <li>Groups of which the user is not a member or administrator</li>
   * </ol>
   * If the item is not shared with any groups, the resulting lists will be empty.
   */
  public ListenableFuture<PortalItemGroups> fetchGroupsAsync() {

    checkIdIsPopulated();

    ListenableFutureTask<PortalItemGroups> resultFuture = new ListenableFutureTask<>(
        new Callable<PortalItemGroups>() {
          @Override
          public PortalItemGroups call() throws IOException {
            return fetchGroups();
          }
        });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  private void updateItemProperties() throws IOException {

    PortalUtil.loadSynchronous(this);

    doPortalItemUpdateRequest(null);
  }

  /**
   * Asynchronously updates item property metadata on its portal.
   *
   * @return Future that may be used with a {@link java.util.concurrent.ExecutionException ExecutionException} to
   * get information about any errors in addition to control actions to take
   */
  @Override
  public ListenableFuture<Void> updateItemPropertiesAsync() {

    checkIdIsPopulated();
    // The license check also runs on the calling thread, before the update is scheduled.
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> resultFuture = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        updateItemProperties();
        return null;
      }
    });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  /**
   * Updates data on the portal associated with the item; for example, the JSON content such as the underlying JSON
   * for a portal map/scene. Properties (such as extent), which are defined at the item level and not in the
   * underlying data, must be set directly on the item instead of using this method.
   *
   * @param jsonContent item to update
   * @throws IOException when the request fails or the portal rejects the update
   */
  public void updateData(String jsonContent) throws IOException {

    PortalUtil.loadSynchronous(this);

    doPortalItemUpdateRequest(jsonContent);
  }

  /**
   * Asynchronously updates data associated with the item on its portal; for example, the JSON content such as the
   * underlying JSON for a portal map/scene. Properties (such as extent), which are defined at the item level and not
   * in the underlying data, must be set directly on the item instead of using this method.
   *
   * @param jsonContent item to update
   * @return Future that may be used with a {@link java.util.concurrent.ExecutionException} to get information about
   * any errors in addition to control actions to take
   */
  public ListenableFuture<Void> updateDataAsync(String jsonContent) {

    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> resultFuture = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        updateData(jsonContent);
        return null;
      }
    });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  /**
   * The item is loaded before sharing so the request can use its properties. Afterwards the access
   * value is fetched again from the portal, because the resulting access can depend on existing
   * group sharing.
   */
  private void shareWith(boolean everyone, boolean organization) throws IOException {

    PortalUtil.loadSynchronous(this);

    PortalItemShareRequest innerPortalItemShareRequest = new PortalItemShareRequest(mPortal, this,
        everyone, organization);

    innerPortalItemShareRequest.execute();

    // Set portal item's access value after having called fetchUserItemInfo.
    final PortalUserItemResult portalUserItemResult = fetchUserItemInfo();
    final Access access = portalUserItemResult.getSharing().getAccess();
    setAccess(access);
  }

  /**
   * Asynchronously shares the item with everyone or organization members while not affecting the groups with which
   * the PortalItem is shared. Use {@link #shareWithGroupsAsync(Iterable)} or {@link #unshareAsync()} to change
   * group sharing.
   * <p>
   * This can also be used to make the item {@link Access#PRIVATE private} by setting both params as <code>false</code>.
   * Alternatively, consider using {@link #unshareAsync()}.
   *
   * @param everyone     boolean indicating whether item should be shared with everyone
   * @param organization boolean indicating whether item should be shared with organization members
   * @return Future that may be used with a {@link java.util.concurrent.ExecutionException} to get information about
   * any errors in addition to control actions to take
   */
  public ListenableFuture<Void> shareWithAsync(boolean everyone, boolean organization) {

    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> resultFuture = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        shareWith(everyone, organization);
        return null;
      }
    });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  private List<String> shareWithGroups(Iterable<String> portalGroups) throws IOException {

    PortalUtil.loadSynchronous(this);

    PortalItemShareRequest innerPortalItemShareRequest = new PortalItemShareRequest(mPortal, this, portalGroups);

    PortalItemShareResult portalItemShareResult = innerPortalItemShareRequest.execute();

    // Set portal item's access value after having called fetchUserItemInfo.
    final PortalUserItemResult portalUserItemResult = fetchUserItemInfo();
    final Access access = portalUserItemResult.getSharing().getAccess();
    setAccess(access);

    // The returned IDs are those the portal reported as not shared. createFailedGroupsList maps
    // them back to the caller's groups.
    return portalItemShareResult.getGroupsNotSharedWith();
  }

  /**
   * Asynchronously shares the item with groups it does not share with already, without affecting existing sharing with
   * other groups and the everyone/organization status. See also {@link #shareWithAsync(boolean, boolean)} and
   * {@link #unshareAsync()}.
   *
   * @param groups PortalGroups with which to share the item
   * @return Future containing the groups the item could not be shared with
   * @throws IllegalArgumentException if the 'groups' parameter is <code>null</code> or empty
   */
  public ListenableFuture<List<PortalGroup>> shareWithGroupsAsync(final Iterable<PortalGroup> groups) {

    // An empty or null groups argument is rejected before the ID and license checks.
    Check.throwIfNullOrEmpty(groups, "groups");
    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<List<PortalGroup>> resultFuture = new ListenableFutureTask<>(
        new Callable<List<PortalGroup>>() {
          @Override
          public List<PortalGroup> call() throws IOException {

            List<String> portalGroupIds = createGroupIdsList(groups);

            List<String> notSharedPortalGroupIds = shareWithGroups(portalGroupIds);

            return createFailedGroupsList(groups, notSharedPortalGroupIds);
          }
        });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  private List<String> unshareGroups(Iterable<String> portalGroups) throws IOException {

    PortalUtil.loadSynchronous(this);

    PortalItemUnshareRequest innerPortalItemUnshareRequest = new PortalItemUnshareRequest(mPortal, this, portalGroups);

    PortalItemUnshareResult portalItemUnshareResult = innerPortalItemUnshareRequest.execute();

    // Set portal item's access value after having called fetchUserItemInfo.
    final PortalUserItemResult portalUserItemResult = fetchUserItemInfo();
    final Access access = portalUserItemResult.getSharing().getAccess();
    setAccess(access);

    return portalItemUnshareResult.getGroupsNotUnsharedFrom();
  }

  /**
   * Asynchronously stops sharing the item with groups it shares with, without affecting remaining sharing with other
   * groups and the everyone/organization status. See also {@link #shareWithAsync(boolean, boolean)} and
   * {@link #unshareAsync()}.
   *
   * @param groups PortalGroups from which to unshare the item
   * @return Future containing the groups the item could not be unshared from
   * @throws IllegalArgumentException if the 'groups' parameter is <code>null</code> or empty
   */
  public ListenableFuture<List<PortalGroup>> unshareGroupsAsync(final Iterable<PortalGroup> groups) {

    Check.throwIfNullOrEmpty(groups, "groups");
    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<List<PortalGroup>> resultFuture = new ListenableFutureTask<>(
        new Callable<List<PortalGroup>>() {
          @Override
          public List<PortalGroup> call() throws IOException {

            List<String> portalGroupIds = createGroupIdsList(groups);

            List<String> notUnsharedPortalGroupIds = unshareGroups(portalGroupIds);

            return createFailedGroupsList(groups, notUnsharedPortalGroupIds);
          }
        });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  /**
   * Everyone and organization sharing is removed first. Group sharing is then removed with a
   * separate unshare request.
   */
  private void unshare() throws IOException {

    PortalUtil.loadSynchronous(this);

    PortalItemShareRequest innerPortalItemShareRequest = new PortalItemShareRequest(mPortal, this, false, false);

    innerPortalItemShareRequest.execute();

    PortalUserItemResult.Sharing portalUserItemInfo = fetchUserItemInfo().getSharing();
    // With no sharing info, the local access value is left unchanged.
    if (portalUserItemInfo != null) {
      List<String> groupIds = portalUserItemInfo.getGroupIds();
      if (groupIds.size() > 0) {
        // unshareGroups refreshes the access value itself. Only the branch with no groups sets it
        // here.
        unshareGroups(portalUserItemInfo.getGroupIds());
      } else {
        setAccess(portalUserItemInfo.getAccess());
      }
    }
  }

  /**
   * Asynchronously stops sharing the item with everyone, organizations, or groups it shares with.
   *
   * @return Future that may be used with a {@link java.util.concurrent.ExecutionException} to get information about
   *     any errors in addition to control actions to take
   */
  public ListenableFuture<Void> unshareAsync() {

    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> resultFuture = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        unshare();
        return null;
      }
    });

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  private List<PortalItem> fetchRelatedItems(Iterable<PortalItemRelationship> relationships,
      PortalItemRelationshipDirection relationshipDirection) throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    RelatedItemsRequest relatedItemsRequest = new RelatedItemsRequest(mPortal, mCorePortalItem.getItemId(),
        relationships, relationshipDirection);

    RelatedItemsResult relatedItemsResult = relatedItemsRequest.execute();

    return relatedItemsResult.getRelatedItems();
  }

  /**
   * Asynchronously fetches the items related to this item.
   *
   * @param relationships         the portal relationship types that define the relationship between items
   * @param relationshipDirection the relationship direction
   * @return the Future Object that contains the related portal items
   * @throws IllegalArgumentException when 'relationships' is null or empty, or 'relationshipDirection' is null
   * @throws IllegalStateException    when PortalItem.getItemId() is null or empty
   */
  public ListenableFuture<List<PortalItem>> fetchRelatedItemsAsync(Iterable<PortalItemRelationship>
      relationships, PortalItemRelationshipDirection relationshipDirection) {

    Check.throwIfNullOrEmpty(relationships, "relationships");
    Check.throwIfNull(relationshipDirection, "direction");
    checkIdIsPopulated();

    ListenableFutureTask<List<PortalItem>> resultFuture =
        new ListenableFutureTask<>(() -> fetchRelatedItems(relationships, relationshipDirection));

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  private List<PortalItem> fetchRelatedItems(PortalItemRelationship relationship,
      PortalItemRelationshipDirection relationshipDirection) throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    RelatedItemsRequest relatedItemsRequest = new RelatedItemsRequest(mPortal, mCorePortalItem.getItemId(),
        relationship, relationshipDirection);

    RelatedItemsResult relatedItemsResult = relatedItemsRequest.execute();

    return relatedItemsResult.getRelatedItems();
  }

  /**
   * Asynchronously fetches the items related to this item.
   *
   * @param relationship          the portal relationship type that defines the relationship between items
   * @param relationshipDirection the relationship direction
   * @return the Future Object that contains the related portal items
   * @throws IllegalArgumentException when 'relationship' or 'relationshipDirection' are null
   * @throws IllegalStateException    when PortalItem.getItemId() is null or empty
   */
  public ListenableFuture<List<PortalItem>> fetchRelatedItemsAsync(PortalItemRelationship relationship,
      PortalItemRelationshipDirection relationshipDirection) {

    Check.throwIfNull(relationship, "relationship");
    Check.throwIfNull(relationshipDirection, "direction");
    checkIdIsPopulated();

    ListenableFutureTask<List<PortalItem>> resultFuture =
        new ListenableFutureTask<>(() -> fetchRelatedItems(relationship, relationshipDirection));

    ThreadPools.getApiExecutorService().execute(resultFuture);

    return resultFuture;
  }

  @Override
  public LoadStatus getLoadStatus() {

    // Load state follows the core item's loadable, not the child used internally for the item JSON
    // request.
    return mCorePortalItemLoadableImpl.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {

    return mCorePortalItemLoadableImpl.getLoadError();
  }

  @Override
  public void cancelLoad() {

    mCorePortalItemLoadableImpl.cancelLoad();
  }

  @Override
  public void loadAsync() {

    mCorePortalItemLoadableImpl.loadAsync();
  }

  @Override
  public void retryLoadAsync() {

    mCorePortalItemLoadableImpl.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {

    mCorePortalItemLoadableImpl.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {

    return mCorePortalItemLoadableImpl.removeDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {

    mCorePortalItemLoadableImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {

    return mCorePortalItemLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {

    return mCorePortalItemLoadableImpl.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {

    return mCorePortalItemLoadableImpl.loadErrorProperty();
  }

  @Override
  public CorePortalItem getInternal() {

    return mCorePortalItem;
  }

  /**
   * Package-level setters let sharing and add operations update the item from portal responses
   * without a reload.
   */
  void setUploadedThumbnailFileName(String name) {

    mUploadedThumbnailFileName = name;
  }

  /**
   * An access value with no core counterpart leaves the current access unchanged.
   */
  void setAccess(Access access) {

    CorePortalAccess corePortalAccess = CoreTypeConverterUtil.convertToInternal(access);

    if (corePortalAccess != null) {
      mCorePortalItem.setAccess(corePortalAccess);
    }
  }

  void setId(String id) {

    setItemId(id);
  }

  void setOwner(String ownerUserName) {

    mCorePortalItem.setOwner(ownerUserName);
  }

  void setFolderId(String folderId) {

    mCorePortalItem.setFolderId(folderId);
  }

  /**
   * An item created for adding, with no ID yet, cannot be fetched, shared or updated.
   */
  private void checkIdIsPopulated() {

    if (StringUtil.isNullOrEmpty(mCorePortalItem.getItemId())) {
      throw new IllegalStateException(EXCEPTION_MSG_PORTAL_ITEM_MUST_HAVE_AN_ID);
    }
  }

  /**
   * Group IDs keep the order of groups, and duplicates are kept.
   */
  private List<String> createGroupIdsList(Iterable<PortalGroup> groups) {

    List<String> groupIds = new ArrayList<>();

    for (PortalGroup currentGroup : groups) {
      groupIds.add(currentGroup.getGroupId());
    }

    return groupIds;
  }

  /**
   * The result is ordered by failedGroupIds. IDs that match none of the caller's groups are
   * dropped. Only the first matching group is taken for each ID, so duplicates in groups appear
   * once per ID. Cost is failed IDs times groups.
   */
  private List<PortalGroup> createFailedGroupsList(Iterable<PortalGroup> groups, List<String> failedGroupIds) {

    List<PortalGroup> portalGroups = new ArrayList<>();

    for (String groupId : failedGroupIds) {
      for (PortalGroup currentGroup : groups) {
        if (groupId.equals(currentGroup.getGroupId())) {
          portalGroups.add(currentGroup);
          break;
        }
      }
    }

    return Collections.unmodifiableList(portalGroups);
  }

  private byte[] fetchPortalItem() throws IOException {

    PortalItemRequest innerPortalItemRequest = new PortalItemRequest(mPortal, mCorePortalItem.getItemId());

    return innerPortalItemRequest.execute();
  }

  private ListenableFuture<byte[]> fetchPortalItemAsync() {

    final ListenableFutureTask<byte[]> resultFuture = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        return fetchPortalItem();
      }
    });

    // Fn to do the remaining work for the result Future after the input Future is done
    resultFuture.addDoneListener(new Runnable() {
      @Override
      public void run() {

        byte[] result = null;
        Throwable throwable = null;

        try {
          result = resultFuture.get();
        } catch (Exception e) {
          // The unwrapped cause is passed on, not the ExecutionException that wraps it.
          throwable = ConcurrentUtil.unwrapIfExecutionException(e);
        }

        // The stored request is taken and cleared first. The child is then told the outcome, so
        // its load status is set before the core request gets its answer and is disposed.
        CoreRequest coreRequest = mLoadRequestFromCorePortalItem;
        mLoadRequestFromCorePortalItem = null;

        mJavaCorePortalChild.handleResponse(throwable);

        RequestableUtil.handleResponse(coreRequest, result, throwable);
        coreRequest.dispose();
      }
    });

    ThreadPools.getDefaultExecutorService().execute(resultFuture);

    return resultFuture;
  }

  /**
   * A null jsonContent updates only item properties. Otherwise the data is sent as well.
   */
  private void doPortalItemUpdateRequest(String jsonContent) throws IOException {

    PortalItemUpdateRequest portalItemUpdateRequest = new PortalItemUpdateRequest(
        mPortal, this, jsonContent);

    PortalItemAddUpdateResult portalItemAddUpdateResult = portalItemUpdateRequest.execute();

    // A response that parses but reports failure still becomes an IOException. The uploaded
    // thumbnail name is then left unchanged.
    if (!portalItemAddUpdateResult.isSuccess()) {
      throw new IOException("Bad response to portal item update request");
    }

    // Recording the uploaded name lets getThumbnailFileName return it before the item is reloaded.
    mUploadedThumbnailFileName = portalItemUpdateRequest.getUploadedThumbnailFileName();
  }

  private PortalUserItemResult fetchUserItemInfo() throws IOException {

    final PortalUserItemRequest userItemRequest = new PortalUserItemRequest(mPortal, this);
    return userItemRequest.execute();
  }
}
