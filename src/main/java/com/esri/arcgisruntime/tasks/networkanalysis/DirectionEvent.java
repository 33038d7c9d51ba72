package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDirectionEvent;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * An event that occurs at a location along a route's directions.
 */
public final class DirectionEvent {

  /**
   * The geometry, arrival time and messages are built lazily and cached. Text and time shift are
   * read from the core on each call.
   */
  private final CoreDirectionEvent mCoreDirectionEvent;
  private Point mGeometry;
  private Calendar mEstimatedArrivalTime;
  private List<DirectionMessage> mEventStrings;

  /**
   * A null core event yields null.
   */
  public static DirectionEvent createFromInternal(CoreDirectionEvent coreDirectionEvent) {
    return coreDirectionEvent != null ? new DirectionEvent(coreDirectionEvent) : null;
  }

  private DirectionEvent(CoreDirectionEvent coreDirectionEvent) {
    mCoreDirectionEvent = coreDirectionEvent;
  }

  /**
   * Gets the event ETA (estimated time of arrival).
   *
   * @return the estimated arrival time of this direction event
   */
  public Calendar getEstimatedArrivalTime() {
    // A missing arrival time is not cached. The field stays null and the core is queried again on
    // the next call.
    if (mEstimatedArrivalTime == null) {
      CoreDateTime coreArrivalTime = mCoreDirectionEvent.getEstimatedArrivalTime();
      if (coreArrivalTime != null) {
        try {
          mEstimatedArrivalTime = CoreTypeConverterUtil.convertToPublic(coreArrivalTime);
        } finally {
          // The core date-time is freed whether or not conversion succeeds, so the converted
          // Calendar must not rely on it.
          coreArrivalTime.dispose();
        }
      }
    }
    return mEstimatedArrivalTime;
  }

  /**
   * Gets the time shift of the event between time zones.
   *
   * @return time shift
   */
  public double getEstimatedArrivalTimeShift() {
    return mCoreDirectionEvent.getEstimatedArrivalTimeShift();
  }

  /**
   * Gets a list of direction messages.
   *
   * @return a list of direction messages
   */
  public List<DirectionMessage> getEventMessages() {
    if (mEventStrings == null) {
      mEventStrings = UnmodifiableListImpl.createFromInternal(mCoreDirectionEvent.getEventMessages());
    }
    return mEventStrings;
  }

  /**
   * Gets the text of the event.
   *
   * @return the text of the event
   */
  public String getEventText() {
    return mCoreDirectionEvent.getEventText();
  }

  /**
   * Gets the point at which the event occurred.
   *
   * @return the point at which the event occurred
   */
  public Point getGeometry() {
    if (mGeometry == null) {
      // The point is wrapped once and the same instance is returned afterwards.
      mGeometry = Point.createFromInternal(mCoreDirectionEvent.getGeometry());
    }
    return mGeometry;
  }

  public CoreDirectionEvent getInternal() {
    return mCoreDirectionEvent;
  }
}
