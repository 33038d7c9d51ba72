package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Setters write through to the wrapped core parameters. The extent, the output spatial reference
 * and the layer option list are also cached here as public wrappers, so a getter can hand back the
 * exact object a caller set.
 */
public final class GenerateGeodatabaseParameters {

  /** The enumeration of attachment sync directions.
   */
  public enum AttachmentSyncDirection {
 
    /** Attachments will sync in both upload and download directions.
     */
    BIDIRECTIONAL,
    /** Attachments will only be uploaded.
     */
    UPLOAD,
    /** Attachments will not be synced.
     */
    NONE
  }

  private final CoreGenerateGeodatabaseParameters mCoreGenerateGeodatabaseParameters;
  /**
   * These three fields are filled lazily from the core on first get, or directly by a setter. Null
   * means "not yet wrapped".
   */
  private ListImpl<GenerateLayerOption> mLayerOptions;
  private Geometry mExtent;
  private SpatialReference mOutSpatialReference;

  /** Initialize a new instance of a GenerateGeodatabaseParameters.
   */
  public GenerateGeodatabaseParameters() {
    mCoreGenerateGeodatabaseParameters = new CoreGenerateGeodatabaseParameters();
  }

  /**
   * Wraps an existing core object without copying it. Later setters change that shared core
   * object.
   */
  private GenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters generateGeodatabaseParameters) {
    mCoreGenerateGeodatabaseParameters = generateGeodatabaseParameters;
  }

  /** Get the list of generate layer options for each layer to be included in the geodatabase.
   */
  public List<GenerateLayerOption> getLayerOptions() {
    // Built on first call only, so every call returns the same list instance.
    if (mLayerOptions == null) {
      mLayerOptions = new ListImpl<>(mCoreGenerateGeodatabaseParameters.getLayerOptions());
    }
    return mLayerOptions;
  }

  /** Get the attachment sync direction. Specifies whether attachments will be downloaded from the server and/or uploaded
   * to the service.
   *
   * @return <code>AttachmentSyncDirection.BIDIRECTIONAL</code> (attachments will sync in both upload and download
   * directions); <code>AttachmentSyncDirection.UPLOAD</code> (attachments will only be uploaded);
   * <code>AttachmentSyncDirection.NONE</code> (attachments will not be synced)
   */
  public AttachmentSyncDirection getAttachmentSyncDirection() {
    // Not cached: each call converts the current core value again.
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateGeodatabaseParameters.getAttachmentSyncDirection());
  }

  /** Set the attachment sync direction. @see AttachmentSyncDirection
   */
  public void setAttachmentSyncDirection(AttachmentSyncDirection syncDirection) {
    // Null is rejected here, before conversion. There is no "unset" value for the direction.
    Check.throwIfNull(syncDirection, "attachmentSyncDirection");
    mCoreGenerateGeodatabaseParameters.setAttachmentSyncDirection(CoreTypeConverterUtil.
        convertToInternal(syncDirection));
  }

  /** Get the extent of interest.
   */
  public Geometry getExtent() {
    // After setExtent, this returns the caller's own geometry instance rather than a new
    // conversion from the core.
    if (mExtent == null) {
      mExtent = CoreTypeConverterUtil.convertToPublic(mCoreGenerateGeodatabaseParameters.getExtent());
    }
    return mExtent;
  }


  /** Set the extent of interest.
   */
  public void setExtent(Geometry extent) {
    // Unlike the output spatial reference, the extent cannot be cleared with null.
    Check.throwIfNull(extent, "extent");
    // The cache is set before the core so both always describe the same extent.
    mExtent = extent;
    mCoreGenerateGeodatabaseParameters.setExtent(extent.getInternal());
  }

  /** Get the output spatial reference.
   */
  public SpatialReference getOutSpatialReference() {
    // If the core holds no spatial reference, the cache stays null and each call queries the core
    // again.
    if (mOutSpatialReference == null) {
      mOutSpatialReference = SpatialReference.createFromInternal(mCoreGenerateGeodatabaseParameters.getOutSpatialReference());
    }
    return mOutSpatialReference;
  }

  /** Set the output spatial reference. A <code>null</code> value is passed on as no spatial reference.
   */
  public void setOutSpatialReference(SpatialReference spatialReference) {
    // Null is allowed and stored. It clears the cache, so the next get re-reads the core.
    mOutSpatialReference = spatialReference;
    CoreSpatialReference coreSr = (spatialReference == null) ? null : spatialReference.getInternal();
    mCoreGenerateGeodatabaseParameters.setOutSpatialReference(coreSr);
  }

  /** Whether or not attachment data will be downloaded and loaded into the local geodatabase.
   */
  public boolean isReturnAttachments() {
    return mCoreGenerateGeodatabaseParameters.getReturnAttachments();
  }

  /** Set whether or not attachment data will be downloaded and loaded into the local geodatabase.
   */
  public void setReturnAttachments(boolean attachments) {
    mCoreGenerateGeodatabaseParameters.setReturnAttachments(attachments);
  }

  /** Whether or not annotations will be synchronized between server and device.
   */
  public boolean getSyncAnnotations() {
    return mCoreGenerateGeodatabaseParameters.getSyncAnnotations();
  }

  /** Set whether or not annotations will be synchronized between server and device.
   */
  public void setSyncAnnotations(boolean annotations) {
    mCoreGenerateGeodatabaseParameters.setSyncAnnotations(annotations);
  }

  /** Whether or not contingent values will be synchronized between server and device.
   */
  public boolean getSyncContingentValues() {
    return mCoreGenerateGeodatabaseParameters.getSyncContingentValues();
  }

  /** Set whether or not contingent values will be synchronized between server and device.
   */
  public void setSyncContingentValues(boolean contingentValues) {
    mCoreGenerateGeodatabaseParameters.setSyncContingentValues(contingentValues);
  }

  /** Whether or not dimensions will be synchronized between server and device.
   */
  public boolean getSyncDimensions() {
    return mCoreGenerateGeodatabaseParameters.getSyncDimensions();
  }

  /** Set whether or not dimensions will be synchronized between server and device.
   */
  public void setSyncDimensions(boolean dimensions) {
    mCoreGenerateGeodatabaseParameters.setSyncDimensions(dimensions);
  }

  /** Get the sync model.
   */
  public SyncModel getSyncModel() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateGeodatabaseParameters.getSyncModel());
  }

  /** Set the sync model.
   */
  public void setSyncModel(SyncModel syncModel) {
    // Null is rejected, as for the other enum setters.
    Check.throwIfNull(syncModel, "syncModel");
    mCoreGenerateGeodatabaseParameters.setSyncModel(CoreTypeConverterUtil.convertToInternal(syncModel));
  }

  /** Get the geodatabase utility network synchronization mode.
   */
  public UtilityNetworkSyncMode getUtilityNetworkSyncMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateGeodatabaseParameters.getUtilityNetworkSyncMode());
  }

  /** Set the geodatabase utility network synchronization mode.
   */
  public void setUtilityNetworkSyncMode(UtilityNetworkSyncMode utilityNetworkSyncMode) {
    // Null is rejected before conversion to the core enum.
    Check.throwIfNull(utilityNetworkSyncMode, "utilityNetworkSyncMode");
    mCoreGenerateGeodatabaseParameters.setUtilityNetworkSyncMode(CoreTypeConverterUtil.convertToInternal(utilityNetworkSyncMode));
  }

  /** @return The internal core
   */
  public CoreGenerateGeodatabaseParameters getInternal() {
    // Returns the live core object, not a copy. Changing its extent, spatial reference or layer
    // options directly leaves the cached wrappers here holding the old values.
    return mCoreGenerateGeodatabaseParameters;
  }

  /**
   * Null in gives null out. Otherwise the new wrapper shares the given core object.
   */
  public static GenerateGeodatabaseParameters createFromInternal(CoreGenerateGeodatabaseParameters generateGeodatabaseParameters) {
    return (generateGeodatabaseParameters != null) ? new GenerateGeodatabaseParameters(generateGeodatabaseParameters) : null;
  }
}
