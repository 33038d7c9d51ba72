package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreEditorTrackingInfo;

/**
 * Holds information about an {@link ArcGISFeatureTable} related to who edited or created a
 * {@link Feature Feature} and also the ownership related information.
 */
public final class EditorTrackingInfo {

  private final CoreEditorTrackingInfo mCoreEditorTrackingInfo;

  /**
   * Returns null for a null core object. The constructor is private, so this is the only way in
   * and mCoreEditorTrackingInfo is never null.
   */
  public static EditorTrackingInfo createFromInternal(final CoreEditorTrackingInfo coreEditorTrackingInfo) {
    return (coreEditorTrackingInfo != null) ? new EditorTrackingInfo(coreEditorTrackingInfo) : null;
  }

  private EditorTrackingInfo(final CoreEditorTrackingInfo coreEditorTrackingInfo) {
    mCoreEditorTrackingInfo = coreEditorTrackingInfo;
  }

  /**
   * Check to see if the editor tracking is enabled.
   *
   * @return true if editor tracking is enabled.
   */
  public boolean isEditorTrackingEnabled() {
    // Every flag is read from the core object on each call, and no value is stored in this
    // wrapper.
    return mCoreEditorTrackingInfo.getEditorTrackingEnabled();
  }

  /**
   * Check to see if there is ownership based access control enabled.
   *
   * @return true if ownership based access control is enabled.
   */
  public boolean isOwnershipBasedAccessControlEnabled() {
    return mCoreEditorTrackingInfo.getOwnershipBasedAccessControlEnabled();
  }

  /**
   * Check to see if others can update features.
   *
   * @return true if others can update features.
   * @see #isOwnershipBasedAccessControlEnabled()
   */
  public boolean isAllowOthersToUpdate() {
    return mCoreEditorTrackingInfo.getAllowOthersToUpdate();
  }

  /**
   * Check to see if others can delete features.
   *
   * @return true if others can delete features.
   * @see #isOwnershipBasedAccessControlEnabled()
   */
  public boolean isAllowOthersToDelete() {
    return mCoreEditorTrackingInfo.getAllowOthersToDelete();
  }

  /**
   * Check to see if anonymous users can update features.
   *
   * @return true if anonymous users can update features.
   * @see #isEditorTrackingEnabled()
   */
  public boolean isAllowAnonymousToUpdate() {
    return mCoreEditorTrackingInfo.getAllowAnonymousToUpdate();
  }

  /**
   * Check to see if anonymous users can delete features.
   *
   * @return true if anonymous users can delete features.
   * @see #isEditorTrackingEnabled()
   */
  public boolean isAllowAnonymousToDelete() {
    return mCoreEditorTrackingInfo.getAllowAnonymousToDelete();
  }

  /**
   * @exclude
   */
  public CoreEditorTrackingInfo getInternal() {
    // Returns the same core object this wrapper holds, not a copy. Changes made through it show up
    // in this wrapper's getters, since they all delegate.
    return mCoreEditorTrackingInfo;
  }
}
