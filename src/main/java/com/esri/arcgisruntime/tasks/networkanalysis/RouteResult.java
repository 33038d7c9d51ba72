package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRouteResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/** 
 * Contains routing results generated after a routing analysis completes successfully. 
 * 
 * <p>A RouteResult is returned by {@link RouteTask#solveRouteAsync(RouteParameters)}. It holds the resulting
 * {@link #getRoutes() routes} and any {@link #getMessages() messages} returned from the analysis.<br>
 * <br>
 * You can set properties that add analysis results from a routing analysis to the RouteResult.
 * For example, if you set the 
 * {@link RouteParameters#setReturnPointBarriers(boolean)
 * ReturnPointBarriers} property of RouteParameters to <code>true</code>, 
 * {@link com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier PointBarriers} 
 * will be returned in the 
 * {@link #getPointBarriers() PointBarriers} property of RouteResult.
 */
public final class RouteResult {

  /**
   * Results are read-only here. There are no setters, and every list getter returns an
   * unmodifiable wrapper.
   */
  private final CoreRouteResult mCoreRouteResult;
  private List<Route> mRoutes;
  private List<PointBarrier> mPointBarriers;
  private List<PolylineBarrier> mPolylineBarriers;
  private List<PolygonBarrier> mPolygonBarriers;
  private List<String> mMessages;

  /**
   * A null core result gives null, not an empty result.
   */
  public static RouteResult createFromInternal(CoreRouteResult routeResult) {
    return routeResult != null ? new RouteResult(routeResult) : null;
  }

  private RouteResult(CoreRouteResult coreRouteResult) {
    mCoreRouteResult = coreRouteResult;
  }

  /**
   * Gets the locale used to return strings and formatted values used in the directions.
   * 
   * @return The locale
   */
  public String getDirectionsLanguage() {
    // Not cached. It is read from the core on each call.
    return mCoreRouteResult.getDirectionsLanguage();
  }

  /**
   * Gets the route task messages.
   *   
   * @return The route task messages
   */
  public List<String> getMessages() {
    // Lazy instantiation.
    if (mMessages == null) {
      // Built on the first call and kept, so every later call returns the same unmodifiable list
      // instance. The other list getters below follow the same pattern.
      mMessages = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getMessages());
    }
    return mMessages;
  }

  /**
   * Gets the point barriers that were passed in to calculate the routes.
   *  
   * @return The point barriers used to calculate the routes
   */
  public List<PointBarrier> getPointBarriers() {
    // Lazy instantiation.
    if (mPointBarriers == null) {
      mPointBarriers = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getPointBarriers());
    }
    return mPointBarriers;
  }

  /**
   * Gets the polyline barriers that were passed in to calculate the routes.
   * 
   * @return The polyline barriers used to calculate the routes
   */
  public List<PolylineBarrier> getPolylineBarriers() {
    // Lazy instantiation.
    if (mPolylineBarriers == null) {
      mPolylineBarriers = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getPolylineBarriers());
    }
    return mPolylineBarriers;
  }

  /**
   * Gets the polygon barriers that were passed in to calculate the routes.
   *  
   * @return The polygon barriers used to calculate the routes
   */
  public List<PolygonBarrier> getPolygonBarriers() {
    // Lazy instantiation.
    if (mPolygonBarriers == null) {
      mPolygonBarriers = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getPolygonBarriers());
    }
    return mPolygonBarriers;
  }

  /**
   * Gets the resulting routes.
   *    
   * @return The resulting routes
   */
  public List<Route> getRoutes() {
    // Lazy instantiation.
    if (mRoutes == null) {
      mRoutes = UnmodifiableListImpl.createFromInternal(mCoreRouteResult.getRoutes());
    }
    return mRoutes;
  }

  public CoreRouteResult getInternal() {
    return mCoreRouteResult;
  }

}
