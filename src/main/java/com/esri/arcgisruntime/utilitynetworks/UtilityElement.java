package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.UUID;

/**
 * Represents a UtilityElement within a UtilityNetwork and is used to connect to and interact with
 * utility network features in the geodatabase that are a part of the associated utility network.
 * <p>A utility element is a network entity identified by its NetworkSource, asset group, asset type,
 *  and object ID, and optionally its terminal and/or fraction along the edge.
 */
public final class UtilityElement{

  private final CoreUtilityElement mCoreUtilityElement;

  // set later
  private UtilityTerminal mUtilityTerminal;

  /**
   * Creates a UtilityElement from internal (core) type.
   *
   * @param coreUtilityElement the core type.
   * @return a new UtilityElement.
   */
  public static UtilityElement createFromInternal(
        CoreUtilityElement coreUtilityElement) {
    // Elements have no wrapper cache, so each call gives a new wrapper. A terminal cached in one
    // wrapper is not seen by another wrapper of the same core element, which reads it from the
    // core instead.
    return null != coreUtilityElement ? new UtilityElement(coreUtilityElement) : null;
  }

  private UtilityElement(CoreUtilityElement coreUtilityElement) {
    mCoreUtilityElement = coreUtilityElement;
  }

  /**
   * Returns the UtilityAssetGroup of this UtilityElement.
   *
   * @return the UtilityElement asset group.
   */
  public UtilityAssetGroup getAssetGroup() {
    // Not cached on the element. The asset group wrapper comes from UtilityAssetGroup's own cache
    // on each call.
    return UtilityAssetGroup.createFromInternal(mCoreUtilityElement.getAssetGroup());
  }

  /**
   * Returns the UtilityAssetType of this UtilityElement.
   *
   * @return the UtilityElement asset type.
   */
  public UtilityAssetType getAssetType() {
    return UtilityAssetType.createFromInternal(mCoreUtilityElement.getAssetType());
  }

  /**
   * Returns the global ID of this UtilityElement.
   *
   * @return the UtilityElement global ID.
   */
  public UUID getGlobalId() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityElement.getGlobalId());
  }

  /**
   * Returns the UtilityNetworkSource of this UtilityElement.
   *
   * @return the UtilityNetworkSource that this UtilityElement belongs to.
   */
  public UtilityNetworkSource getNetworkSource() {
    return UtilityNetworkSource.createFromInternal(mCoreUtilityElement.getNetworkSource());
  }

  /**
   * Returns the object ID of this UtilityElement.
   *
   * @return the UtilityElement object ID.
   */
  public long getObjectId() {
    return mCoreUtilityElement.getObjectId();
  }

  /**
   * Returns the fraction along an edge of this UtilityElement.
   * <p>This value is between 0 and 1.</p>
   *
   * @return the fraction along edge value.
   */
  public double getFractionAlongEdge() {
    return mCoreUtilityElement.getFractionAlongEdge();
  }

  /**
   * Returns the UtilityTerminal of this UtilityElement.
   *
   * @return the UtilityElement terminal.
   */
  public UtilityTerminal getTerminal() {
    // Cached after the first read. setTerminal overwrites this cached value directly.
    if (null != mUtilityTerminal) {
      return mUtilityTerminal;
    }
    mUtilityTerminal = UtilityTerminal.createFromInternal(mCoreUtilityElement.getTerminal());
    return mUtilityTerminal;
  }

  /**
   * Sets the fraction along an edge of this UtilityElement.
   * <p>This value must be between 0 and 1, otherwise an exception is thrown.</p>
   *
   * @param fractionAlongEdge the fraction along edge value.
   */
  public void setFractionAlongEdge(double fractionAlongEdge) {
    // Checked before the core setter, so an out-of-range value throws and leaves the element
    // unchanged.
    Check.throwIfNotInRange(fractionAlongEdge, "fractionAlongEdge", 0.0, 1.0);
    mCoreUtilityElement.setFractionAlongEdge(fractionAlongEdge);
  }

  /**
   * Sets the UtilityTerminal of this UtilityElement.
   *
   * @param utilityTerminal the UtilityElement terminal.
   */
  public void setTerminal(UtilityTerminal utilityTerminal) {
    // The Java field and the core are updated together so getTerminal matches the core. Passing
    // null clears both.
    mUtilityTerminal = utilityTerminal;
    mCoreUtilityElement
      .setTerminal(utilityTerminal != null ? utilityTerminal.getInternal() : null);
  }

  /**
   * Returns true if the UtilityElement can be used with the utility network.
   *
   * @return true if it is a valid utility element, false otherwise.
   */
  public boolean isValid() {
    return mCoreUtilityElement.getIsValid();
  }

  /**
   * Returns the represented core type.
   *
   * @return the core type.
   */
  public CoreUtilityElement getInternal() {
    return mCoreUtilityElement;
  }
}
