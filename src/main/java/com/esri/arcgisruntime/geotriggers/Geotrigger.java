package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A geotrigger on a geotrigger feed that, when triggered, raises events for location changes which result in some
 * result such as a geofence enter event.
 */
public class Geotrigger {

  /**
   * The native geotrigger every getter and setter reads or writes through. It is set once at
   * construction and never replaced.
   */
  private final CoreGeotrigger mCoreGeotrigger;

  protected Geotrigger(CoreGeotrigger coreGeotrigger) {
    mCoreGeotrigger = coreGeotrigger;
  }

  /**
   * Data feed used to initiate a monitor.
   *
   * @return the geotrigger feed.
   */
  public GeotriggerFeed getFeed() {
    // Converted on the first call and cached. Later calls return the same object without asking
    // the native side again.
    if (mFeed == null) {
      mFeed = CoreTypeConverterUtil.convertToPublic(mCoreGeotrigger.getFeed());
    }
    return mFeed;
  }

  /**
   * Unique identifier for a geotrigger.
   *
   * @return the geotrigger id.
   */
  public String getGeotriggerId() {
    return mCoreGeotrigger.getGeotriggerId();
  }

  /**
   * A filter expression for geotrigger body or attributes.
   *
   * @return the message expression.
   */
  public ArcadeExpression getMessageExpression() {
    // Cached the same way as the feed. setMessageExpression replaces the cache, so this returns
    // whatever was last set.
    if (mMessageExpression == null) {
      mMessageExpression = ArcadeExpression.createFromInternal(mCoreGeotrigger.getMessageExpression());
    }
    return mMessageExpression;
  }

  /**
   * Sets the filter expression for geotrigger body or attributes.
   *
   * @param messageExpression the filter expression for geotrigger body or attributes.
   */
  public void setMessageExpression(ArcadeExpression messageExpression) {
    // The cache is updated first so the getter matches. Null is accepted and passed to the native
    // side as null.
    mMessageExpression = messageExpression;
     mCoreGeotrigger.setMessageExpression(messageExpression == null ? null: messageExpression.getInternal());
  }

  /**
   * A identifier used to help identify which geotrigger caused geotrigger notification event.
   *
   * @return the name.
   */
  public String getName() {
    return mCoreGeotrigger.getName();
  }

  /**
   * Set a identifier used to help identify which geotrigger caused geotrigger notification event.
   *
   * @param name the name.
   */
  public void setName(String name) {
    // Unlike the message expression, a null name is rejected before it reaches the native side.
    Check.throwIfNull(name, "name");
    mCoreGeotrigger.setName(name);
  }

  /**
   * An array of strings listing messages to emit for each matching location.
   *
   * @return the requested actions.
   */
  public List<String> getRequestedActions() {
    if (mRequestedActions == null) {
      // Built once and cached, so callers get the same list instance on every call.
      mRequestedActions = new ListImpl<>(mCoreGeotrigger.getRequestedActions());
    }
    return mRequestedActions;
  }

  protected GeotriggerFeed mFeed;
  protected ArcadeExpression mMessageExpression;
  private List<String> mRequestedActions;

  public CoreGeotrigger getInternal() {
    return mCoreGeotrigger;
  }

  public static Geotrigger createFromInternal(CoreGeotrigger coreGeotrigger) {
    // Null in, null out. Every call makes a new wrapper, so two wrappers of one native geotrigger
    // are different objects.
    return coreGeotrigger == null ? null : new Geotrigger(coreGeotrigger);
  }
}
