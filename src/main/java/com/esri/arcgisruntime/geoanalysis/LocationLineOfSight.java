package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Simple, location-based implementation of a LineOfSight object.
 * <p>
 * When you provide a LocationLineOfSight to an LocationLineOfSightAnalysisOverlay, it will use imagery from the provided Surface to
 * calculate a line-of-sight analysis.
 */
public final class LocationLineOfSight extends LineOfSight {
  /**
   * Java-side copies of the two points. The getters return these fields and read the core object
   * only while a field is unset, so every setter must update both the field and the core.
   */
  private Point mObserverLocation;
  private Point mTargetLocation;
  private final CoreLocationLineOfSight mCoreLocationLineOfSight;

  /**
   * Creates instance with observer and target locations.
   *
   * @param observerLocation observer point of line-of-sight
   * @param targetLocation target point of line-of-sight
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>if {@code observerLocation} is null</li>
   *           <li>if {@code targetLocation} is null</li>
   *           </ol>
   */
  public LocationLineOfSight(Point observerLocation, Point targetLocation) {
    // The null checks run inside createCore because the this(...) call must come first. A null
    // argument throws before any core object is built.
    this(createCore(observerLocation, targetLocation));
    // Keep the caller's points so the getters return the same instances that were passed in.
    mObserverLocation = observerLocation;
    mTargetLocation = targetLocation;
  }

  private static CoreLocationLineOfSight createCore(Point observerLocation, Point targetLocation) {
    Check.throwIfNull(observerLocation, "observerLocation");
    Check.throwIfNull(targetLocation, "targetLocation");
    return new CoreLocationLineOfSight(observerLocation.getInternal(), targetLocation.getInternal());
  }

  private LocationLineOfSight(CoreLocationLineOfSight corePointLineOfSight) {
    super(corePointLineOfSight);
    mCoreLocationLineOfSight = corePointLineOfSight;
  }

  /**
   * Gets/Sets the observer point of this line-of-sight.
   * <p>The Z value of the observer point is automatically populated by performing a surface
   * query on the observation's location based on the parent analysis overlay's surface.
   */
  public Point getObserverLocation() {
    if (mObserverLocation == null) {
      mObserverLocation = Point.createFromInternal(mCoreLocationLineOfSight.getObserverLocation());
    }
    return mObserverLocation;
  }

  public void setObserverLocation(Point value) {
    // Checked before any assignment, so a null argument leaves both the field and the core
    // unchanged.
    Check.throwIfNull(value, "observerLocation");
    mObserverLocation = value;
    mCoreLocationLineOfSight.setObserverLocation(value.getInternal());
  }

  /**
   * Gets/Sets the target point of this line-of-sight.
   * <p>The Z value of the target point is automatically populated by performing a surface
   * query on the target's location based on the parent analysis overlay's surface.
   */
  public Point getTargetLocation() {
    if (mTargetLocation == null) {
      mTargetLocation = Point.createFromInternal(mCoreLocationLineOfSight.getTargetLocation());
    }
    return mTargetLocation;
  }

  public void setTargetLocation(Point value) {
    Check.throwIfNull(value, "targetLocation");
    mTargetLocation = value;
    mCoreLocationLineOfSight.setTargetLocation(value.getInternal());
  }

  @Override
  public CoreLocationLineOfSight getInternal() {
    return mCoreLocationLineOfSight;
  }

  public static LocationLineOfSight createFromInternal(CoreLocationLineOfSight corePointLineOfSight) {
    // A null core gives a null wrapper rather than an exception.
    return corePointLineOfSight != null ? new LocationLineOfSight(corePointLineOfSight) : null;
  }
}
