package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreSyncLayerOption;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A SyncLayerOption is used in conjunction with a SyncGeodatabaseParameters object to synchronize one or more layers
 * or tables contained in the local and service geodatabases.
 */
public final class SyncLayerOption {

  private final CoreSyncLayerOption mCoreSyncLayerOption;

  /**
   * Used by createFromInternal to wrap a core option that already exists.
   */
  private SyncLayerOption(CoreSyncLayerOption coreSyncLayerOption) {

    mCoreSyncLayerOption = coreSyncLayerOption;
  }

  /**
   * The constructor.
   */
  public SyncLayerOption() {

    // Layer id and direction are left to the core defaults.
    mCoreSyncLayerOption = new CoreSyncLayerOption();
  }

  /**
   * Constructs a sync layer option for a given layer.
   *
   * @param layerId the layer id
   */
  public SyncLayerOption(long layerId) {

    // Any long is accepted as the id. The direction is left to the core default.
    mCoreSyncLayerOption = new CoreSyncLayerOption(layerId);
  }

  /**
   * Constructs a sync layer option for a given layer and sync direction.
   *
   * @param layerId       the layer id
   * @param syncDirection a SyncGeodatabaseParameters value
   */
  public SyncLayerOption(long layerId, SyncGeodatabaseParameters.SyncDirection syncDirection) {

    // Checked before the core object is created, so a null direction never reaches the conversion.
    Check.throwIfNull(syncDirection, "syncDirection");

    mCoreSyncLayerOption = new CoreSyncLayerOption(layerId, CoreTypeConverterUtil.convertToInternal(syncDirection));
  }

  /**
   * Gets the identifier for a layer or table.
   *
   * @return the id for a layer/table
   */
  public long getLayerId() {
    return mCoreSyncLayerOption.getLayerId();
  }

  /**
   * Sets the identifier for a layer or table.
   *
   * @param layerId the id for a layer/table
   */
  public void setLayerId(long layerId) {
    // No range check. The value is passed to the core as is.
    mCoreSyncLayerOption.setLayerId(layerId);
  }

  /**
   * Gets the synchronization direction.
   *
   * @return SyncDirection
   */
  public SyncGeodatabaseParameters.SyncDirection getSyncDirection() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSyncLayerOption.getSyncDirection());
  }

  /**
   * Sets the synchronization direction.
   *
   * @param syncDirection the sync direction
   */
  public void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {

    Check.throwIfNull(syncDirection, "syncDirection");

    mCoreSyncLayerOption.setSyncDirection(CoreTypeConverterUtil.convertToInternal(syncDirection));
  }

  /**
   * Gets the internal instance that is backing this composite object.
   *
   * @return the core internal instance
   */
  public CoreSyncLayerOption getInternal() {
    return mCoreSyncLayerOption;
  }

  public static SyncLayerOption createFromInternal(CoreSyncLayerOption coreSyncLayerOption) {

    return coreSyncLayerOption != null ? new SyncLayerOption(coreSyncLayerOption) : null;
  }
}
