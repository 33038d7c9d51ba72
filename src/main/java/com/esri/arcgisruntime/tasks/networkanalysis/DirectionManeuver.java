package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuver;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * A single maneuver of a route's directions.
 */
public final class DirectionManeuver {

  /**
   * Lists, geometry and arrival time are cached after first use. Text, type, levels, length,
   * duration and time shift are read from the core each time.
   */
  private final CoreDirectionManeuver mCoreDirectionManeuver;
  private Geometry mGeometry;
  private List<DirectionEvent> mDirectionEvents;
  private List<DirectionMessage> mManeuverStrings;
  private Calendar mEstimatedArrivalTime;

  /**
   * A null core maneuver yields null.
   */
  public static DirectionManeuver createFromInternal(CoreDirectionManeuver coreDirectionManeuver) {
    return coreDirectionManeuver != null ? new DirectionManeuver(coreDirectionManeuver) : null;
  }

  private DirectionManeuver(CoreDirectionManeuver coreDirectionManeuver) {
    mCoreDirectionManeuver = coreDirectionManeuver;
  }

  /**
   * Gets the directions text for a maneuver.
   *
   * @return the maneuver text
   */
  public String getDirectionText() {
    return mCoreDirectionManeuver.getDirectionText();
  }

  /**
   * Gets a list of direction events.
   *
   * @return a list of maneuver events
   */
  public List<DirectionEvent> getDirectionEvents() {
    if (mDirectionEvents == null) {
      // Each event in this list is a DirectionEvent wrapper with its own lazy caches.
      mDirectionEvents = UnmodifiableListImpl.createFromInternal(mCoreDirectionManeuver.getDirectionEvents());
    }
    return mDirectionEvents;
  }

  /**
   * Gets the estimated time of arrival (ETA).
   *
   * @return the estimated time of arrival
   */
  public Calendar getEstimatedArrivalTime() {
    // A null arrival time from the core leaves the field unset, so the core is queried again on
    // each call and null is returned.
    if (mEstimatedArrivalTime == null) {
      CoreDateTime coreArrivalTime = mCoreDirectionManeuver.getEstimatedArrivalTime();
      if (coreArrivalTime != null) {
        try {
          mEstimatedArrivalTime = CoreTypeConverterUtil.convertToPublic(coreArrivalTime);
        } finally {
          // Disposal runs even if conversion fails. The cached Calendar is used after this point,
          // so it must not reference the core value.
          coreArrivalTime.dispose();
        }
      }
    }
    return mEstimatedArrivalTime;
  }

  /**
   * Gets the time shift of the maneuver between time zones.
   *
   * @return time shift
   */
  public double getEstimatedArrivalTimeShift() {
    return mCoreDirectionManeuver.getEstimatedArrivalTimeShift();
  }

  /**
   * Gets the geometry for the maneuver.
   *
   * @return the maneuver geometry
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      // The general converter is used here because the result is typed as Geometry rather than a
      // specific subtype.
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreDirectionManeuver.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets a list of maneuver messages.
   *
   * @return a list of maneuver messages
   */
  public List<DirectionMessage> getManeuverMessages() {
    if (mManeuverStrings == null) {
      mManeuverStrings = UnmodifiableListImpl.createFromInternal(mCoreDirectionManeuver.getManeuverMessages());
    }
    return mManeuverStrings;
  }

  /**
   * Gets the maneuver type.
   *
   * @return the maneuver type
   */
  public DirectionManeuverType getManeuverType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreDirectionManeuver.getManeuverType());
  }

  /**
   * Gets the level at which the direction maneuver starts.
   *
   * @return the direction maneuver’s starting level
   */
  public int getFromLevel() {
    return mCoreDirectionManeuver.getFromLevel();
  }

  /**
   * Gets the level at which the direction maneuver ends.
   *
   * @return the direction maneuver’s end level
   */
  public int getToLevel() {
    return mCoreDirectionManeuver.getToLevel();
  }

  /**
   * Gets the length of the maneuver.
   *
   * @return the length of the maneuver
   */
  public double getLength() {
    return mCoreDirectionManeuver.getLength();
  }

  /**
   * Gets the duration of the maneuver.
   *
   * @return the duration of the maneuver
   */
  public double getDuration() {
    return mCoreDirectionManeuver.getDuration();
  }

  public CoreDirectionManeuver getInternal() {
    return mCoreDirectionManeuver;
  }
}
