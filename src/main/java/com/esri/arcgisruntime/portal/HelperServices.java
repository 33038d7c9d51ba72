package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * URLs and metadata of other services provided by the Portal.
 */
public final class HelperServices implements JsonSerializable {
  /**
   * These maps are transient, so Gson neither reads nor writes them. Only the public constructor
   * assigns them.
   */
  private final transient Map<String, Object> mUnknownJson;
  private final transient Map<String, Object> mUnsupportedJson;

  private final SimpleHelperService mAnalysis;
  private final SimpleHelperService mAsyncClosestFacility;
  private final SimpleHelperService mAsyncLocationAllocation;
  private final SimpleHelperService mAsyncODCostMatrix;
  private final SimpleHelperService mAsyncRoute;
  private final SimpleHelperService mAsyncServiceArea;
  private final SimpleHelperService mAsyncVRP;
  private final SimpleHelperService mClosestFacility;
  private final SimpleHelperService mElevation;
  private final List<ElevationServiceInfo> mDefaultElevationLayers;
  private final SimpleHelperService mElevationSync;
  private final SimpleHelperService mGeoenrichment;
  private final SimpleHelperService mGeometry;
  private final List<GeocodeServiceInfo> mGeocode;
  private final SimpleHelperService mHydrology;
  private final SimpleHelperService mLocationTracking;
  private final SimpleHelperService mPrintTask;
  private final SimpleHelperService mRoute;
  private final SimpleHelperService mServiceArea;
  private final SimpleHelperService mSyncVRP;
  private final SimpleHelperService mTraffic;

  /**
   * Built on the first toJson call and reused afterwards. It is transient so it is not serialized
   * itself.
   */
  private transient Gson mGson;

  /**
   * This is a non-static inner class, so each instance is tied to an enclosing HelperServices.
   */
  public class SimpleHelperService {
    /**
     * getUrl returns null unless this field was assigned.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private String mUrl = null;

    /**
     * Gets the URL of the service.
     * 
     * @return the service URL
     */
    public String getUrl() {
      return mUrl;
    }
  }

  /**
   * The lists are stored as passed, not copied. The getters return read-only views of them, so
   * later changes made through the caller's reference show through.
   */
  public HelperServices(
      SimpleHelperService analysis,
      SimpleHelperService asyncClosestFacility,
      SimpleHelperService asyncLocationAllocation,
      SimpleHelperService asyncODCostMatrix,
      SimpleHelperService asyncRoute,
      SimpleHelperService asyncServiceArea,
      SimpleHelperService asyncVRP,
      SimpleHelperService closestFacility,
      SimpleHelperService elevation,
      SimpleHelperService elevationSync,
      SimpleHelperService geoenrichment,
      SimpleHelperService geometry,
      SimpleHelperService hydrology,
      SimpleHelperService locationTracking,
      SimpleHelperService printTask,
      SimpleHelperService route,
      SimpleHelperService serviceArea,
      SimpleHelperService syncVRP,
      SimpleHelperService traffic,
      List<ElevationServiceInfo> defaultElevationLayers,
      List<GeocodeServiceInfo> geocode,
      Map<String, Object> unsupportedJson,
      Map<String, Object> unknownJson) {
        mAnalysis = analysis;
        mAsyncClosestFacility = asyncClosestFacility;
        mAsyncLocationAllocation = asyncLocationAllocation;
        mAsyncODCostMatrix = asyncODCostMatrix;
        mAsyncRoute = asyncRoute;
        mAsyncServiceArea = asyncServiceArea;
        mAsyncVRP = asyncVRP;
        mClosestFacility = closestFacility;
        mElevation = elevation;
        mElevationSync = elevationSync;
        mGeoenrichment = geoenrichment;
        mGeometry = geometry;
        mHydrology = hydrology;
        mLocationTracking = locationTracking;
        mPrintTask = printTask;
        mRoute = route;
        mServiceArea = serviceArea;
        mSyncVRP = syncVRP;
        mTraffic = traffic;
        mDefaultElevationLayers = defaultElevationLayers;
        mGeocode = geocode;
        // Neither map may be null, because Collections.unmodifiableMap throws NullPointerException
        // on null. The views are read-only, but changes to the caller's maps still show.
        mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
        mUnknownJson = Collections.unmodifiableMap(unknownJson);
  }

  /**
   * Creates a helper services structure from JSON.
   * 
   * @param json the Json text
   * @return the helper services structure
   */
  public static HelperServices fromJson(String json) {
    // Null or empty text is rejected before Gson sees it.
    Check.throwIfNullOrEmpty(json, "json");

    // Gson returns null if the text is the JSON literal null. Malformed text makes Gson throw
    // instead of returning.
    HelperServices helperServices = PortalUtil.createGsonBuilder().create()
        .fromJson(json, HelperServices.class);

    return helperServices;
  }

  @Override
  public String toJson() {
    // There is no locking. Concurrent first calls may each build and assign their own Gson.
    if (null == mGson) {
      mGson = PortalUtil.createGsonBuilder().create();
    }

    return mGson.toJson(this);
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    return mUnsupportedJson;
  }

  /**
   * Gets a list of elevation services of regions available for elevation
   * analysis.
   * 
   * @return a list of elevation services
   */
  public List<ElevationServiceInfo> getDefaultElevationServices() {
    // Collections.unmodifiableList throws NullPointerException if no list was stored.
    return Collections.unmodifiableList(mDefaultElevationLayers);
  }

  /**
   * Gets a list of geocode services provided by the Portal.
   * 
   * @return the list of geocode services
   */
  public List<GeocodeServiceInfo> getGeocodeServices() {
    // Same rule as above: a null mGeocode makes this throw rather than return an empty list.
    return Collections.unmodifiableList(mGeocode);
  }

  /**
   * Gets the location of the geometry service.
   * 
   * @return the geometry service URL
   */
  public String getGeometryService() {
    // Every service getter below returns null when its entry is absent, rather than throwing.
    return null == mGeometry ? null : mGeometry.getUrl();
  }

  /**
   * Gets the location of the print service.
   * 
   * @return the print service URL
   */
  public String getPrintService() {
    return null == mPrintTask ? null : mPrintTask.getUrl();
  }

  /**
   * Gets the location of the route service.
   * 
   * @return the route service URL
   */
  public String getSyncRouteService() {
    // The synchronous route URL comes from the unprefixed mRoute entry. The asynchronous one reads
    // mAsyncRoute.
    return null == mRoute ? null : mRoute.getUrl();
  }

  /**
   * Gets the location of the asynchronous route service.
   * 
   * @return the asynchronous route service URL
   */
  public String getAsyncRouteService() {
    return null == mAsyncRoute ? null : mAsyncRoute.getUrl();
  }

  /**
   * Gets the location of the closest facility service.
   * 
   * @return the closest facility service URL
   */
  public String getSyncClosestFacilityService() {
    // The synchronous URL reads mClosestFacility, the entry without a prefix.
    return null == mClosestFacility ? null : mClosestFacility.getUrl();
  }

  /**
   * Gets the location of the asynchronous closest facility service.
   * 
   * @return the asynchronous closest facility service URL
   */
  public String getAsyncClosestFacilityService() {
    return null == mAsyncClosestFacility ? null : mAsyncClosestFacility.getUrl();
  }

  /**
   * Gets the location of the traffic service.
   * 
   * @return the traffic service URL
   */
  public String getTrafficService() {
    return null == mTraffic ? null : mTraffic.getUrl();
  }

  /**
   * Gets the location of the service area service.
   * 
   * @return the service area service URL
   */
  public String getSyncServiceAreaService() {
    // The synchronous URL reads mServiceArea, the entry without a prefix.
    return null == mServiceArea ? null : mServiceArea.getUrl();
  }

  /**
   * Gets the location of the asynchronous service area service.
   * 
   * @return the asynchronous service area service URL
   */
  public String getAsyncServiceAreaService() {
    return null == mAsyncServiceArea ? null : mAsyncServiceArea.getUrl();
  }

  /**
   * Gets the location of the synchronous vehicle routing problem (VRP)
   * service.
   * 
   * @return the synchronous VRP service URL
   */
  public String getSyncVrpService() {
    // VRP is the one service with an explicit Sync-prefixed field, mSyncVRP.
    return null == mSyncVRP ? null : mSyncVRP.getUrl();
  }

  /**
   * Gets the location of the asynchronous vehicle routing problem (VRP)
   * service.
   * 
   * @return the asynchronous VRP service URL
   */
  public String getAsyncVrpService() {
    return null == mAsyncVRP ? null : mAsyncVRP.getUrl();
  }

  /**
   * Gets the location of the asynchronous location-allocation service.
   * 
   * @return the asynchronous location-allocation service URL
   */
  public String getAsyncLocationAllocationService() {
    return null == mAsyncLocationAllocation ? null : mAsyncLocationAllocation.getUrl();
  }

  /**
   * Gets the location of the analysis service.
   * 
   * @return the analysis service URL
   */
  public String getAnalysisService() {
    return null == mAnalysis ? null : mAnalysis.getUrl();
  }

  /**
   * Gets the location of the geoenrichment service.
   * 
   * @return the geoenrichment service URL.
   */
  public String getGeoenrichmentService() {
    return null == mGeoenrichment ? null : mGeoenrichment.getUrl();
  }

  /**
   * Gets the location of the synchronous elevation service.
   * 
   * @return the synchronous elevation service URL
   */
  public String getSyncElevationService() {
    // The synchronous elevation URL reads mElevationSync.
    return null == mElevationSync ? null : mElevationSync.getUrl();
  }

  /**
   * Gets the location of the asynchronous elevation service.
   * 
   * @return the asynchronous elevation service URL
   */
  public String getAsyncElevationService() {
    // The asynchronous elevation URL reads mElevation, the entry with no suffix. This is the
    // reverse of the route and service area naming.
    return null == mElevation ? null : mElevation.getUrl();
  }

  /**
   * Gets the location of the hydrology service.
   * 
   * @return the hydrology service URL
   */
  public String getHydrologyService() {
    return null == mHydrology ? null : mHydrology.getUrl();
  }

  /**
   * Gets the location of the asynchronous origin-destination cost matrix
   * (OD CostMatrix) service.
   * 
   * @return the asynchronous ODCostMatrix service URL
   */
  public String getAsyncODCostMatrixService() {
    return null == mAsyncODCostMatrix ? null : mAsyncODCostMatrix.getUrl();
  }

  /**
   * Gets the location of the location tracking service.
   * 
   * @return the location tracking service URL
   */
  public String getLocationTrackingService() {
    return null == mLocationTracking ? null : mLocationTracking.getUrl();
  }
}
