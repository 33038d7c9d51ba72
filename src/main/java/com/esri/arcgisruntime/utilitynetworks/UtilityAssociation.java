package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociation;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.UUID;

/**
 * Represents an association between two elements within a utility network.
 */
public final class UtilityAssociation{

  private final CoreUtilityAssociation mCoreUtilityAssociation;

  // created on demand
  private UtilityElement mFromElement;
  private UtilityElement mToElement;
  private Geometry mGeometry;

  /**
   * Creates a UtilityAssociation from internal (core) type.
   *
   * @param coreUtilityAssociation the core type.
   * @return a new UtilityAssociation.
   */
  public static UtilityAssociation createFromInternal(
          CoreUtilityAssociation coreUtilityAssociation) {
    // Unlike asset groups and asset types, associations have no wrapper cache. Each call builds a
    // new wrapper, even for the same core object. Null gives null.
    return null != coreUtilityAssociation ? new UtilityAssociation(coreUtilityAssociation) : null;
  }

  private UtilityAssociation(CoreUtilityAssociation coreUtilityAssociation) {
    mCoreUtilityAssociation = coreUtilityAssociation;
  }

  /**
   * Returns the association type of this UtilityAssociation that signifies the purpose of the 
   * UtilityAssociation within the utility network.
   *
   * @return the association type that signifies the 
   * purpose of the UtilityAssociation within the utility network.
   */
  public UtilityAssociationType getAssociationType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssociation.getAssociationType());
  }

  /**
   * Returns the geometry of the UtilityAssociation. 
   *
   * @return the geometry of the UtilityAssociation.
   */
  public Geometry getGeometry() {
    // The geometry is converted once and kept. Later calls return that same Geometry object.
    if (null != mGeometry) {
      return mGeometry;
    }
    mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssociation.getGeometry());
    return mGeometry;
  }

  /**
   * Returns the fraction along the edge at which the association is located.
   *
   * @return the fraction along the edge.
   */
  public double getFractionAlongEdge() {
    return mCoreUtilityAssociation.getFractionAlongEdge();
  }

  /**
   * The UtilityElement from which the UtilityAssociation originates.
   *
   * @return the originating UtilityElement.
   */
  public UtilityElement getFromElement() {
    // Cached after the first call. Changes made through the returned element, such as setTerminal,
    // therefore stay on the object that later calls return.
    if (null != mFromElement) {
      return mFromElement;
    }
    mFromElement = UtilityElement
            .createFromInternal(mCoreUtilityAssociation.getFromElement());
    return mFromElement;
  }

  /**
   * The UtilityElement to which the UtilityAssociation directs.
   *
   * @return the target UtilityElement.
   */
  public UtilityElement getToElement() {
    // Cached the same way as getFromElement.
    if (null != mToElement) {
      return mToElement;
    }
    mToElement = UtilityElement
            .createFromInternal(mCoreUtilityAssociation.getToElement());
    return mToElement;
  }

  /**
   * Returns the global ID of the UtilityAssociation.
   *
   * @return the global ID of the utility association.
   */
  public UUID getGlobalId() {
    // Not cached. Each call converts the core ID again.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssociation.getGlobalId());
  }

  /**
   * Returns whether containment is visible for this UtilityAssociation.
   *
   * @return whether containment is visible.
   */
  public boolean isContainmentVisible() {
    return mCoreUtilityAssociation.getIsContainmentVisible();
  }

  /**
   * Returns the represented core type.
   *
   * @return the core type.
   */
  public CoreUtilityAssociation getInternal() {
    return mCoreUtilityAssociation;
  }
}
