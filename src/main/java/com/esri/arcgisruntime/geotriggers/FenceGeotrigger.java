package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines a geotrigger that evaluates locations from a <code>GeotriggerFeed</code>
 * against a set of fences.
 *
 * @see Geotrigger
 * @see FenceParameters
 */
public class FenceGeotrigger extends Geotrigger {
  
  private final CoreFenceGeotrigger mCoreFenceGeotrigger;
  private FenceParameters mFenceParameters;

  private FenceGeotrigger(CoreFenceGeotrigger coreFenceGeotrigger) {
    super(coreFenceGeotrigger);
    // The internal object is shared with the Geotrigger base class.
    mCoreFenceGeotrigger = coreFenceGeotrigger;

    // populate the cached fence parameters from the internal object
    getFenceParameters();
  }
  /**
   * Initializes a new <code>FenceGeotrigger</code> given a
   * <code>GeotriggerFeed</code>, <code>FenceRuleType</code>, and
   * <code>FenceParameters</code>.
   *
   * @param feed            the feed used to produce locations.
   * @param ruleType        the comparison rule type.
   * @param fenceParameters the parameters to set.
   * @see GeotriggerFeed
   * @see FenceRuleType
   * @see FenceParameters
   */
  public FenceGeotrigger(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters) {
    // The arguments are checked in a static helper because this(...) must be the first statement.
    this(createCore(feed, ruleType, fenceParameters));
    // The caller's feed and parameters overwrite the converted copies, so the getters return the
    // exact objects that were passed in.
    mFeed = feed;
    mFenceParameters = fenceParameters;
  }

  private static CoreFenceGeotrigger createCore(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters) {
    Check.throwIfNull(feed, "feed");
    Check.throwIfNull(ruleType, "ruleType");
    Check.throwIfNull(fenceParameters, "fenceParameters");
    return new CoreFenceGeotrigger(feed.getInternal(), CoreTypeConverterUtil.convertToInternal(ruleType), fenceParameters.getInternal());
  }

  /**
   * Initializes a new <code>FenceGeotrigger</code> giving a <code>GeotriggerFeed</code>.
   *  
   * @param feed              the feed used to produce locations.
   * @param ruleType          the comparison rule type.
   * @param fenceParameters   The parameters to set.
   * @param messageExpression An Arcade expression describing the desired contents of watch results messages.
   * @param name              the name of the geotrigger.
   */
	public FenceGeotrigger(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters, ArcadeExpression messageExpression, String name) {
    this(createCore(feed, ruleType, fenceParameters, messageExpression, name));
    mFeed = feed;
    mFenceParameters = fenceParameters;
    mMessageExpression = messageExpression;

    getFenceParameters();
  }

  /**
   * The feed, rule type, parameters and name are required. The message expression is optional and
   * is passed as null when absent.
   */
  private static CoreFenceGeotrigger createCore(GeotriggerFeed feed, FenceRuleType ruleType, FenceParameters fenceParameters, ArcadeExpression messageExpression, String name) {
    Check.throwIfNull(feed, "feed");
    Check.throwIfNull(ruleType, "ruleType");
    Check.throwIfNull(fenceParameters, "fenceParameters");
    Check.throwIfNull(name, "name");
    return new CoreFenceGeotrigger(feed.getInternal(), 
        CoreTypeConverterUtil.convertToInternal(ruleType), 
        fenceParameters.getInternal(),
        messageExpression == null ? null : messageExpression.getInternal(),
        name);
  }

  /**
   * Gets the spatial relationship used to evaluate locations against the fences.
   *
   * @return The spatial relationship used to evaluate locations against the fences.
   */
  public FenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
    // This is read from the core on each call, and nothing is cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotrigger.getEnterExitSpatialRelationship());
  }

  /**
   * Sets the spatial relationship that defines how locations provided
   * from a <code>GeotriggerFeed</code> are evaluated against the geotrigger's
   * fences.
   *
   * @param enterExitSpatialRelationship the spatial relationship.
   * @see #getEnterExitSpatialRelationship()
   * @see FenceEnterExitSpatialRelationship
   */
  public void setEnterExitSpatialRelationship(FenceEnterExitSpatialRelationship enterExitSpatialRelationship) {
    // Setters reject null before converting to the core enum.
    Check.throwIfNull(enterExitSpatialRelationship, "enterExitSpatialRelationship");
    mCoreFenceGeotrigger.setEnterExitSpatialRelationship(CoreTypeConverterUtil.convertToInternal(enterExitSpatialRelationship));
  }

  /**
   * Gets the accuracy mode to apply to feed location updates.
   *
   * @return the accuracy mode to apply to feed location updates.
   */
  public FenceGeotriggerFeedAccuracyMode getFeedAccuracyMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotrigger.getFeedAccuracyMode());
  }

  /**
   * Sets the accuracy mode to apply to feed location updates.
   *
   * @param feedAccuracyMode the accuracy mode to apply to feed location updates.
   * @see FenceGeotriggerFeedAccuracyMode
   */
  public void setFeedAccuracyMode(FenceGeotriggerFeedAccuracyMode feedAccuracyMode) {
    Check.throwIfNull(feedAccuracyMode, "feedAccuracyMode");
    mCoreFenceGeotrigger.setFeedAccuracyMode(CoreTypeConverterUtil.convertToInternal(feedAccuracyMode));
  }
  
  /**
   * Gets the fence parameters.
   *
   * @return The fence parameters.
   * @see FenceParameters
   */
  public FenceParameters getFenceParameters() {
    // With no setter for the parameters, this cache stays fixed once filled.
    if (mFenceParameters == null) {
      mFenceParameters = CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotrigger.getFenceParameters());
    }
    return mFenceParameters;
  }

  /**
   * Gets the comparison rule type used to evaluate the geotrigger.
   *
   * @return The comparison rule type.
   * @see #setRuleType(FenceRuleType)
   * @see FenceRuleType
   */
  public FenceRuleType getRuleType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFenceGeotrigger.getRuleType());
  }

  /**
   * Sets the comparison rule type used to evaluate the geotrigger.
   *
   * @param ruleType the comparison rule type used to evaluate the geotrigger.
   * @see #getRuleType()
   * @see FenceRuleType
   */
  public void setRuleType(FenceRuleType ruleType) {
    // Rule type null is rejected before conversion.
    Check.throwIfNull(ruleType, "ruleType");
    mCoreFenceGeotrigger.setRuleType(CoreTypeConverterUtil.convertToInternal(ruleType));
  }

  @Override
  public CoreFenceGeotrigger getInternal() {
    return mCoreFenceGeotrigger;
  }

  /**
   * A null core object gives null instead of a wrapper.
   */
  public static FenceGeotrigger createFromInternal(CoreFenceGeotrigger coreFenceGeotrigger) {
    return coreFenceGeotrigger == null ? null : new FenceGeotrigger(coreFenceGeotrigger);
  }
}
