package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;

/**
 * A blueprint of popup information.
 */
public final class PopupDefinition {

  /**
   * Scalar settings are read from and written to this core object directly, so they never go
   * stale. Only the lists and the related-features definition are cached here.
   */
  private final CorePopupDefinition mCorePopupDefinition;
  /**
   * Each list wrapper is created on first access and reused, so repeated calls return the same
   * list object.
   */
  private List<PopupField> mPopupFields;
  private List<PopupMedia> mPopupMedia;
  private List<PopupExpression> mPopupExpressions;
  private PopupRelatedFeaturesDefinition mPopupRelatedFeaturesDefinition;
  private List<PopupElement> mElements;

  /**
   * Constructs a new empty PopupDefinition.
   */
  public PopupDefinition() {
    // Starts from a new, empty core definition.
    this(new CorePopupDefinition());
  }

  /**
   * Constructs a PopupDefinition from the specified geoElement.
   *
   * @param geoElement the GeoElement
   */
  public PopupDefinition(GeoElement geoElement) {
    // The null check lives in a static helper because this(...) must be the first statement in a
    // constructor.
    this(createPopupFromGeoElement(geoElement));
  }

  /**
   * Constructs a new PopupDefinition from the specified popupSource.
   *
   * @param popupSource the PopupSource
   */
  public PopupDefinition(PopupSource popupSource) {
    this(createPopupFromSource(popupSource));
  }

  /**
   * Throws on a null source before any conversion or core call.
   */
  private static CorePopupDefinition createPopupFromSource(PopupSource popupSource) {
    Check.throwIfNull(popupSource, "popupSource");
    return CorePopupDefinition.fromPopupSource(
        CoreCollectionTypeConverterUtil.convertToInternal(popupSource));
  }

  /**
   * Throws on a null element before any conversion or core call.
   */
  private static CorePopupDefinition createPopupFromGeoElement(GeoElement geoElement) {
    Check.throwIfNull(geoElement, "geoElement");
    return CorePopupDefinition.fromGeoElement(
        CoreCollectionTypeConverterUtil.convertToInternal(geoElement));
  }

  // Internal use only
  private PopupDefinition(CorePopupDefinition corePopupDefinition) {
    mCorePopupDefinition = corePopupDefinition;
  }

  /**
   * Returns the description that will be used for Popups of assets associated with this
   * PopupDefinition.
   *
   * @return the description
   */
  public String getDescription() {
    return mCorePopupDefinition.getDescription();
  }

  /**
   * Sets the description that will be used for Popups of assets associated with this
   * PopupDefinition.
   *
   * @param description the description
   */
  public void setDescription(String description) {
    mCorePopupDefinition.setDescription(description);
  }

  /**
   * Returns the title that will be used for Popups of assets associated with this PopupDefinition.
   *
   * @return the title
   */
  public String getTitle() {
    return mCorePopupDefinition.getTitle();
  }

  /**
   * Sets the title that will be used for Popups of assets associated with this PopupDefinition.
   *
   * @param title the title
   */
  public void setTitle(String title) {
    mCorePopupDefinition.setTitle(title);
  }

  /**
   * Returns true if attachments should be displayed within the popup content.
   *
   * @return true if attachments should be displayed; false otherwise
   */

  public boolean isShowAttachments() {
    return mCorePopupDefinition.getShowAttachments();
  }

  /**
   * Sets a value indicating if attachments should be displayed within the popup content.
   *
   * @param showAttachments true if attachments should be displayed; false otherwise
   */
  public void setShowAttachments(boolean showAttachments) {
    mCorePopupDefinition.setShowAttachments(showAttachments);
  }

  /**
   * Returns true if the edit summary should be displayed within the popup content.
   *
   * @return true if the edit summary should be displayed; false otherwise
   */
  public boolean isShowEditSummary() {
    return mCorePopupDefinition.getShowEditSummary();
  }

  /**
   * Sets a value indicating if the edit summary should be displayed within the popup content.
   *
   * @param showEditSummary a value indicating if the edit summary should be displayed
   */
  public void setShowEditSummary(boolean showEditSummary) {
    mCorePopupDefinition.setShowEditSummary(showEditSummary);
  }

  /**
   * Returns a list of PopupField objects that correspond to fields that will be displayed by the
   * Popups of assets associated with this PopupDefinition.
   *
   * @return a list of PopupField objects
   */
  public List<PopupField> getFields() {
    if (mPopupFields == null) {
      mPopupFields = new ListImpl<>(mCorePopupDefinition.getFields());
    }
    return mPopupFields;
  }

  /**
   * Returns a list of PopupMedia objects that will be displayed by the Popups of assets associated
   * with this PopupDefinition.
   *
   * @return a list of PopupMedia objects that will be displayed
   */
  public List<PopupMedia> getMedia() {
    if (mPopupMedia == null) {
      mPopupMedia = new ListImpl<>(mCorePopupDefinition.getMedia());
    }
    return mPopupMedia;
  }

  /**
   * Returns the Arcade expressions used by the fields, media elements, or other parts of the Popup
   * hierarchy.
   *
   * @return a list of PopupExpression objects used by other parts of the popup hierarchy
   */
  public List<PopupExpression> getExpressions() {
    if (mPopupExpressions == null) {
      mPopupExpressions = new ListImpl<>(mCorePopupDefinition.getExpressions());
    }
    return mPopupExpressions;
  }

  /**
   * Returns true if Popups are allowed to edit values.
   *
   * @return true if popups allow editing; false otherwise
   */
  public boolean isAllowEdit() {
    return mCorePopupDefinition.getAllowEdit();
  }

  /**
   * Sets a boolean value indicating if Popups are allowed to edit values.
   *
   * @param allowEdit true if popups should allow editing; false otherwise
   */
  public void setAllowEdit(boolean allowEdit) {
    mCorePopupDefinition.setAllowEdit(allowEdit);
  }

  /**
   * Returns a boolean value indicating if Popups are allowed to edit geometries.
   *
   * @return true if popups allow editing geometries; false otherwise
   */
  public boolean isAllowEditGeometry() {
    return mCorePopupDefinition.getAllowEditGeometry();
  }

  /**
   * Sets a boolean value indicating if Popups are allowed to edit geometries.
   *
   * @param allowEditGeometry true if popups should allow editing geometries; false otherwise
   */
  public void setAllowEditGeometry(boolean allowEditGeometry) {
    mCorePopupDefinition.setAllowEditGeometry(allowEditGeometry);
  }

  /**
   * Returns a boolean value indicating if Popups are allowed to delete features.
   *
   * @return true if popups allow deleting features; false otherwise
   */
  public boolean isAllowDelete() {
    return mCorePopupDefinition.getAllowDelete();
  }

  /**
   * Sets a boolean value indicating if Popups are allowed to delete features.
   *
   * @param allowDelete true if popups should allow deleting features; false otherwise
   */
  public void setAllowDelete(boolean allowDelete) {
    mCorePopupDefinition.setAllowDelete(allowDelete);
  }

  /**
   * Returns the PopupRelatedFeaturesDefinition used to generate related features for each Popup of
   * this PopupDefinition.
   *
   * @return the PopupRelatedFeaturesDefinition
   */
  public PopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
    // The wrapper is cached after the first read. If core returns null, nothing is cached and core
    // is queried again on the next call.
    if (mPopupRelatedFeaturesDefinition == null) {
      mPopupRelatedFeaturesDefinition = PopupRelatedFeaturesDefinition
          .createFromInternal(mCorePopupDefinition.getRelatedFeaturesDefinition());
    }
    return mPopupRelatedFeaturesDefinition;
  }

  /**
   * Sets the PopupRelatedFeaturesDefinition used to generate related features for each Popup of
   * this PopupDefinition.
   *
   * @param popupRelatedFeaturesDefinition the new PopupRelatedFeaturesDefinition
   */
  public void setRelatedFeaturesDefinition(
      PopupRelatedFeaturesDefinition popupRelatedFeaturesDefinition) {
    // Keeps the given wrapper so the getter returns the same object that was set. Passing null
    // clears both the cached wrapper and the core value.
    mPopupRelatedFeaturesDefinition = popupRelatedFeaturesDefinition;
    mCorePopupDefinition.setRelatedFeaturesDefinition(popupRelatedFeaturesDefinition != null
        ? popupRelatedFeaturesDefinition.getInternal()
        : null);
  }

  /**
   * Internal use only. Gets a public Esri wrapper for the specified internal core object.
   *
   * @param corePopupDefinition the internal core object
   * @return the wrapped PopupDefinition
   */
  public static PopupDefinition createFromInternal(CorePopupDefinition corePopupDefinition) {
    // Builds a new wrapper on each call, so two wrappers of one core object have separate list
    // caches.
    return corePopupDefinition == null ? null : new PopupDefinition(corePopupDefinition);
  }

  // Get this element's internal core element.
  @SuppressWarnings("WeakerAccess")
  public CorePopupDefinition getInternal() {
    return mCorePopupDefinition;
  }

  /**
   * Returns a List of the {@linkplain PopupElement PopupElement subclasses} of this
   * PopupDefinition.
   *
   * @return the list of PopupElement objects
   */
  public List<PopupElement> getElements() {
    // Built once on first access, like the other lists.
    if (mElements == null) {
      mElements = new ListImpl<>(mCorePopupDefinition.getElements());
    }
    return mElements;
  }

}
