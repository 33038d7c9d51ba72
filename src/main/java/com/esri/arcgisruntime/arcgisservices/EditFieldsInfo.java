package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreEditFieldsInfo;

/**
 * Edit fields for tracking what users created or edited a feature in an {@link ArcGISFeatureTable}.
 *
 * @see EditorTrackingInfo
 */
public final class EditFieldsInfo {

  private final CoreEditFieldsInfo mCoreEditFieldsInfo;

  /**
   * Maps a null core object to null rather than to a wrapper, so every instance holds a non-null
   * core object and the getters need no null check.
   */
  public static EditFieldsInfo createFromInternal(final CoreEditFieldsInfo coreEditFieldsInfo) {
    return (coreEditFieldsInfo != null) ? new EditFieldsInfo(coreEditFieldsInfo) : null;
  }

  private EditFieldsInfo(final CoreEditFieldsInfo coreEditFieldsInfo) {
    mCoreEditFieldsInfo = coreEditFieldsInfo;
  }

  /**
   * creation date service-defined field name
   */
  public String getCreationDateField() {
    // Each getter reads from the core object on every call, and nothing is cached here.
    return mCoreEditFieldsInfo.getCreationDateField();
  }

  /**
   * creator service-defined field name
   */
  public String getCreatorField() {
    return mCoreEditFieldsInfo.getCreatorField();
  }

  /**
   * edit date service-defined field name
   */
  public String getEditDateField() {
    return mCoreEditFieldsInfo.getEditDateField();
  }

  /**
   * editor service-defined field name
   */
  public String getEditorField() {
    return mCoreEditFieldsInfo.getEditorField();
  }

  /**
   * security realm Or domain for the users identifications
   */
  public String getRealm() {
    return mCoreEditFieldsInfo.getRealm();
  }

   /**
   * @exclude
    */
  public CoreEditFieldsInfo getInternal() {
    return mCoreEditFieldsInfo;
  }
}
