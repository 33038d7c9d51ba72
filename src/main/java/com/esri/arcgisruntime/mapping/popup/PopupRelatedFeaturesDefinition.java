package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesDefinition;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Represents a pop-up related features definition defining the property that indicates if related features can be
 * displayed in the pop-up window, plus the sort order specifications for a related feature.
 *
 * @see FeatureLayer
 */
public final class PopupRelatedFeaturesDefinition {

  /**
   * All state lives in this core object; the sort order list is the only cached wrapper.
   */
  private final CorePopupRelatedFeaturesDefinition mCorePopupRelatedFeaturesDefinition;

  private ListImpl<PopupRelatedFeaturesSortOrder> mSortOrder;

  /**
   * Creates an empty {@link PopupRelatedFeaturesDefinition} object.
   */
  public PopupRelatedFeaturesDefinition() {
    // Assigns the core directly instead of delegating to the private constructor. Both paths leave
    // mSortOrder null until getSortOrder runs.
    mCorePopupRelatedFeaturesDefinition = new CorePopupRelatedFeaturesDefinition();
  }

  /**
   * Constructs an instance of {@link PopupRelatedFeaturesDefinition}.
   */
  private PopupRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition corePopupRelatedFeaturesDefinition) {
    mCorePopupRelatedFeaturesDefinition = corePopupRelatedFeaturesDefinition;
  }

  /**
   * Creates a {@link PopupRelatedFeaturesDefinition} object based on an existing {@link
   * CorePopupRelatedFeaturesDefinition}.
   *
   * @param corePopupRelatedFeaturesDefinition a pre-existing internal core object
   *
   * @return the pop-up related features definition
   *
   * @exclude
   */
  public static PopupRelatedFeaturesDefinition createFromInternal(CorePopupRelatedFeaturesDefinition corePopupRelatedFeaturesDefinition) {
    // A null core maps to null rather than to an empty definition.
    return (corePopupRelatedFeaturesDefinition != null) ?
      new PopupRelatedFeaturesDefinition(corePopupRelatedFeaturesDefinition) : null;
  }

  /**
   * Gets the internal core type.
   *
   * @return core type
   *
   * @exclude
   */
  public CorePopupRelatedFeaturesDefinition getInternal() {
    return mCorePopupRelatedFeaturesDefinition;
  }

  /**
   * Indicates if related features can be displayed in a pop-up window.
   *
   * @return {@code true} if related features can be displayed in a pop-up window
   */
  public boolean isShowRelatedFeatures() {
    return mCorePopupRelatedFeaturesDefinition.getShowRelatedFeatures();
  }

  /**
   * Sets if related features can be displayed in a pop-up window.
   *
   * @param showRelatedFeatures if related features can be displayed in a pop-up window
   */
  public void setShowRelatedFeatures(boolean showRelatedFeatures) {
    mCorePopupRelatedFeaturesDefinition.setShowRelatedFeatures(showRelatedFeatures);
  }

  /**
   * Gets a list of sort ordering information for related features to be displayed.
   * <p>
   * Sort order information can only be performed for popup element having a defined relationship id.
   * </p>
   *
   * @see PopupRelatedFeaturesSortOrder
   * @see ArcGISFeatureListPopupElement#getRelationshipId()
   *
   * @return a list of sort ordering information for related features to be displayed
   */
  public List<PopupRelatedFeaturesSortOrder> getSortOrder() {
    if (mSortOrder == null) {
      // Wrapped once and then cached, so every call returns the same list object. It is a
      // ListImpl, not the unmodifiable wrapper used for some lists in this package.
      mSortOrder = new ListImpl<>(mCorePopupRelatedFeaturesDefinition.getSortOrder());
    }
    return mSortOrder;
  }
}
