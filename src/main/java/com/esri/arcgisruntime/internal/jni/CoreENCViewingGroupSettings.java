/*
 * Wraps a native settings object, reached through a long handle, that holds one boolean per named
 * chart viewing group and can reset them all in a single call. Instances come only from the static
 * factory, which attaches a handle produced elsewhere. Every getter and setter then passes that
 * handle, plus the new flag for setters, to a matching static native method, so the Java object
 * stores no flag values of its own. The native object is released by dispose or, failing that, by
 * the finalizer. The shared AtomicBoolean makes that release happen at most once, whichever of the
 * two runs first, and afterwards the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCViewingGroupSettings {

  static {
    // Runs when the class is first initialized, which the JVM does before the factory or any
    // static native method of this class can execute, so the runtime environment is set up before
    // native code is reached.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Flips from false to true exactly once, which lets dispose and finalize both call disposeInner
   * without the native object being destroyed twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Address of the native object, where 0 means none is attached or it has already been released;
   * it is protected, so the package and subclasses can read it directly.
   */
  protected long mHandle;

  /**
   * A handle of 0 gives null rather than an empty wrapper, so callers must null-check. Any other
   * handle becomes owned by the returned wrapper, which destroys it on dispose or finalization;
   * for example, handle 42 yields a wrapper whose getHandle() returns 42.
   */
  public static CoreENCViewingGroupSettings createCoreENCViewingGroupSettingsFromHandle(long handle) {
    CoreENCViewingGroupSettings result = null;

    if (handle != 0) {
      result = new CoreENCViewingGroupSettings();
      if (result.mHandle != 0) {
        CoreENCViewingGroupSettings.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Protected, so outside code obtains instances through the factory, which attaches the handle
   * right after construction.
   */
  protected CoreENCViewingGroupSettings() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Reads the flag from the native object on every call and caches nothing in Java, so each getter
   * call crosses into native code.
   */
  public boolean getAllIsolatedDangers() {
    return CoreENCViewingGroupSettings.nativeGetAllIsolatedDangers(getHandle());
  }

  /**
   * Writes straight through to the native object, and every setter below follows the same shape:
   * the handle first, then the new flag.
   */
  public void setAllIsolatedDangers(boolean all_isolated_dangers) {
    CoreENCViewingGroupSettings.nativeSetAllIsolatedDangers(getHandle(), all_isolated_dangers);
  }

  public boolean getArchipelagicSeaLanes() {
    return CoreENCViewingGroupSettings.nativeGetArchipelagicSeaLanes(getHandle());
  }

  public void setArchipelagicSeaLanes(boolean archipelagic_sea_lanes) {
    CoreENCViewingGroupSettings.nativeSetArchipelagicSeaLanes(getHandle(), archipelagic_sea_lanes);
  }

  public boolean getBoundariesAndLimits() {
    return CoreENCViewingGroupSettings.nativeGetBoundariesAndLimits(getHandle());
  }

  public void setBoundariesAndLimits(boolean boundaries_and_limits) {
    CoreENCViewingGroupSettings.nativeSetBoundariesAndLimits(getHandle(), boundaries_and_limits);
  }

  public boolean getBuoysBeaconsAidsToNavigation() {
    return CoreENCViewingGroupSettings.nativeGetBuoysBeaconsAidsToNavigation(getHandle());
  }

  public void setBuoysBeaconsAidsToNavigation(boolean buoys_beacons_aids_to_navigation) {
    CoreENCViewingGroupSettings.nativeSetBuoysBeaconsAidsToNavigation(getHandle(),
        buoys_beacons_aids_to_navigation);
  }

  public boolean getBuoysBeaconsStructures() {
    return CoreENCViewingGroupSettings.nativeGetBuoysBeaconsStructures(getHandle());
  }

  public void setBuoysBeaconsStructures(boolean buoys_beacons_structures) {
    CoreENCViewingGroupSettings.nativeSetBuoysBeaconsStructures(getHandle(), buoys_beacons_structures);
  }

  public boolean getChartScaleBoundaries() {
    return CoreENCViewingGroupSettings.nativeGetChartScaleBoundaries(getHandle());
  }

  public void setChartScaleBoundaries(boolean chart_scale_boundaries) {
    CoreENCViewingGroupSettings.nativeSetChartScaleBoundaries(getHandle(), chart_scale_boundaries);
  }

  public boolean getDepthContours() {
    return CoreENCViewingGroupSettings.nativeGetDepthContours(getHandle());
  }

  public void setDepthContours(boolean depth_contours) {
    CoreENCViewingGroupSettings.nativeSetDepthContours(getHandle(), depth_contours);
  }

  public boolean getDryingLine() {
    return CoreENCViewingGroupSettings.nativeGetDryingLine(getHandle());
  }

  public void setDryingLine(boolean drying_line) {
    CoreENCViewingGroupSettings.nativeSetDryingLine(getHandle(), drying_line);
  }

  public boolean getLights() {
    return CoreENCViewingGroupSettings.nativeGetLights(getHandle());
  }

  public void setLights(boolean lights) {
    CoreENCViewingGroupSettings.nativeSetLights(getHandle(), lights);
  }

  public boolean getMagneticVariation() {
    return CoreENCViewingGroupSettings.nativeGetMagneticVariation(getHandle());
  }

  public void setMagneticVariation(boolean magnetic_variation) {
    CoreENCViewingGroupSettings.nativeSetMagneticVariation(getHandle(), magnetic_variation);
  }

  public boolean getOtherMiscellaneous() {
    return CoreENCViewingGroupSettings.nativeGetOtherMiscellaneous(getHandle());
  }

  public void setOtherMiscellaneous(boolean other_miscellaneous) {
    CoreENCViewingGroupSettings.nativeSetOtherMiscellaneous(getHandle(), other_miscellaneous);
  }

  public boolean getProhibitedAndRestrictedAreas() {
    return CoreENCViewingGroupSettings.nativeGetProhibitedAndRestrictedAreas(getHandle());
  }

  public void setProhibitedAndRestrictedAreas(boolean prohibited_and_restricted_areas) {
    CoreENCViewingGroupSettings.nativeSetProhibitedAndRestrictedAreas(getHandle(),
        prohibited_and_restricted_areas);
  }

  public boolean getSeabed() {
    return CoreENCViewingGroupSettings.nativeGetSeabed(getHandle());
  }

  public void setSeabed(boolean seabed) {
    CoreENCViewingGroupSettings.nativeSetSeabed(getHandle(), seabed);
  }

  public boolean getShipsRoutingSystemsAndFerryRoutes() {
    return CoreENCViewingGroupSettings.nativeGetShipsRoutingSystemsAndFerryRoutes(getHandle());
  }

  public void setShipsRoutingSystemsAndFerryRoutes(boolean ships_routing_systems_and_ferry_routes) {
    CoreENCViewingGroupSettings.nativeSetShipsRoutingSystemsAndFerryRoutes(getHandle(),
        ships_routing_systems_and_ferry_routes);
  }

  public boolean getSpotSoundings() {
    return CoreENCViewingGroupSettings.nativeGetSpotSoundings(getHandle());
  }

  public void setSpotSoundings(boolean spot_soundings) {
    CoreENCViewingGroupSettings.nativeSetSpotSoundings(getHandle(), spot_soundings);
  }

  public boolean getStandardMiscellaneous() {
    return CoreENCViewingGroupSettings.nativeGetStandardMiscellaneous(getHandle());
  }

  public void setStandardMiscellaneous(boolean standard_miscellaneous) {
    CoreENCViewingGroupSettings.nativeSetStandardMiscellaneous(getHandle(), standard_miscellaneous);
  }

  public boolean getSubmarineCablesAndPipelines() {
    return CoreENCViewingGroupSettings.nativeGetSubmarineCablesAndPipelines(getHandle());
  }

  public void setSubmarineCablesAndPipelines(boolean submarine_cables_and_pipelines) {
    CoreENCViewingGroupSettings.nativeSetSubmarineCablesAndPipelines(getHandle(),
        submarine_cables_and_pipelines);
  }

  public boolean getTidal() {
    return CoreENCViewingGroupSettings.nativeGetTidal(getHandle());
  }

  public void setTidal(boolean tidal) {
    CoreENCViewingGroupSettings.nativeSetTidal(getHandle(), tidal);
  }

  /**
   * Passes only the handle to native code; the flag values that result are decided on the native
   * side, so read them back with the getters rather than assuming them.
   */
  public void resetToDefaults() {
    CoreENCViewingGroupSettings.nativeResetToDefaults(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCViewingGroupSettings.\n" +
          e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Overwrites the stored handle without destroying the previous one, so destroying the old handle
   * is the caller's job, as in the factory and disposeInner.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Explicit release for callers; a second call, or a later finalization, does nothing because
   * disposeInner acts only on its first run.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet succeeds for exactly one caller, so of dispose and finalize only the first
    // reaches nativeDestroy. For example, dispose() followed by finalize() destroys the object
    // once and then does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreENCViewingGroupSettings.nativeDestroy(getHandle());
      }
      // Zeroing the handle makes getHandle report 0 after release, so the wrapper no longer
      // carries the freed address.
      setHandle(0);
    }
  }

  /**
   * Protected, unlike the other natives, so that code in the package and in subclasses can release
   * a handle through it.
   */
  protected static native void nativeDestroy(long pTarget);

  /**
   * Each getter native takes only the handle and returns one flag; the matching setter natives
   * further down take the handle and the new value.
   */
  private static native boolean nativeGetAllIsolatedDangers(long pTarget);

  private static native boolean nativeGetArchipelagicSeaLanes(long pTarget);

  private static native boolean nativeGetBoundariesAndLimits(long pTarget);

  private static native boolean nativeGetBuoysBeaconsAidsToNavigation(long pTarget);

  private static native boolean nativeGetBuoysBeaconsStructures(long pTarget);

  private static native boolean nativeGetChartScaleBoundaries(long pTarget);

  private static native boolean nativeGetDepthContours(long pTarget);

  private static native boolean nativeGetDryingLine(long pTarget);

  private static native boolean nativeGetLights(long pTarget);

  private static native boolean nativeGetMagneticVariation(long pTarget);

  private static native boolean nativeGetOtherMiscellaneous(long pTarget);

  private static native boolean nativeGetProhibitedAndRestrictedAreas(long pTarget);

  private static native boolean nativeGetSeabed(long pTarget);

  private static native boolean nativeGetShipsRoutingSystemsAndFerryRoutes(long pTarget);

  private static native boolean nativeGetSpotSoundings(long pTarget);

  private static native boolean nativeGetStandardMiscellaneous(long pTarget);

  private static native boolean nativeGetSubmarineCablesAndPipelines(long pTarget);

  private static native boolean nativeGetTidal(long pTarget);

  /**
   * Takes only the handle and returns nothing, so the outcome of a reset can be observed only
   * through the getters.
   */
  private static native void nativeResetToDefaults(long pTarget);

  private static native void nativeSetAllIsolatedDangers(long pTarget,
                                                         boolean all_isolated_dangers);

  private static native void nativeSetArchipelagicSeaLanes(long pTarget,
                                                           boolean archipelagic_sea_lanes);

  private static native void nativeSetBoundariesAndLimits(long pTarget,
                                                          boolean boundaries_and_limits);

  private static native void nativeSetBuoysBeaconsAidsToNavigation(long pTarget,
                                                                   boolean buoys_beacons_aids_to_navigation);

  private static native void nativeSetBuoysBeaconsStructures(long pTarget,
                                                             boolean buoys_beacons_structures);

  private static native void nativeSetChartScaleBoundaries(long pTarget,
                                                           boolean chart_scale_boundaries);

  private static native void nativeSetDepthContours(long pTarget, boolean depth_contours);

  private static native void nativeSetDryingLine(long pTarget, boolean drying_line);

  private static native void nativeSetLights(long pTarget, boolean lights);

  private static native void nativeSetMagneticVariation(long pTarget, boolean magnetic_variation);

  private static native void nativeSetOtherMiscellaneous(long pTarget,
                                                         boolean other_miscellaneous);

  private static native void nativeSetProhibitedAndRestrictedAreas(long pTarget,
                                                                   boolean prohibited_and_restricted_areas);

  private static native void nativeSetSeabed(long pTarget, boolean seabed);

  private static native void nativeSetShipsRoutingSystemsAndFerryRoutes(long pTarget,
                                                                        boolean ships_routing_systems_and_ferry_routes);

  private static native void nativeSetSpotSoundings(long pTarget, boolean spot_soundings);

  private static native void nativeSetStandardMiscellaneous(long pTarget,
                                                            boolean standard_miscellaneous);

  private static native void nativeSetSubmarineCablesAndPipelines(long pTarget,
                                                                  boolean submarine_cables_and_pipelines);

  /**
   * The last setter native; like the others, it is private and reached only through its public
   * Java counterpart.
   */
  private static native void nativeSetTidal(long pTarget, boolean tidal);
}
