package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo;

/**
 * Defines the ownership based access control information for
 * a {@linkplain ArcGISMapService map service} or {@linkplain ArcGISFeatureLayerInfo feature layer}.
 */
public final class OwnershipBasedAccessControlInfo {

  /**
   * This is the only state. Every getter reads through to the core object on each call, so values
   * are never copied into this wrapper.
   */
  private final CoreOwnershipBasedAccessControlInfo mCoreOwnershipBasedAccessControlInfo;

  /**
   * Null in gives null out. Only a non-null core object is ever wrapped.
   */
  static public OwnershipBasedAccessControlInfo createFromInternal(CoreOwnershipBasedAccessControlInfo coreOwnershipBasedAccessControlInfo) {
    return coreOwnershipBasedAccessControlInfo != null ? new OwnershipBasedAccessControlInfo(coreOwnershipBasedAccessControlInfo) : null;
  }

  private OwnershipBasedAccessControlInfo(CoreOwnershipBasedAccessControlInfo coreOwnershipBasedAccessControlInfo) {
    mCoreOwnershipBasedAccessControlInfo = coreOwnershipBasedAccessControlInfo;
  }

  /**
   * Returns a boolean indicating whether others are allowed to delete.
   *
   * @return a boolean indicating if others are allowed to delete
   */
  public boolean isAllowOthersToDelete() {
    // The public isX names map to the core getX names. Keep this pairing when adding flags so the
    // two sides stay aligned.
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToDelete();
  }
  /**
   * Returns a boolean indicating whether others are allowed to query.
   *
   * @return a boolean indicating if others are allowed to query
   */
  public boolean isAllowOthersToQuery() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToQuery();
  }

  /**
   * Returns a boolean indicating whether others are allowed to update.
   *
   * @return a boolean indicating if others are allowed to update
   */
  public boolean isAllowOthersToUpdate() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToUpdate();
  }

  /**
   * Returns a boolean indicating whether anonymous users are allowed to update.
   *
   * @return a boolean indicating if anonymous users are allowed to update
   */
  public boolean isAllowAnonymousToUpdate() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowAnonymousToUpdate();
  }

  /**
   * Returns a boolean indicating whether anonymous users are allowed to delete.
   *
   * @return a boolean indicating if anonymous users are allowed to delete
   */
  public boolean isAllowAnonymousToDelete() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowAnonymousToDelete();
  }

  /**
   * Returns the exact core object given to createFromInternal, so other wrappers can pass it back
   * to the core layer unchanged.
   */
  public CoreOwnershipBasedAccessControlInfo getInternal() {
    return mCoreOwnershipBasedAccessControlInfo;
  }
}
