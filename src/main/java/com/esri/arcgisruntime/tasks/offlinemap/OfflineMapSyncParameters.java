package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;

/**
 * Contains parameters for synchronizing an offline map.
 */
public final class OfflineMapSyncParameters {

  private final CoreOfflineMapSyncParameters mCoreOfflineMapSyncParameters;

  /**
   * Wraps the given peer without copying it, so changes made here and through the peer are seen by
   * both.
   */
  private OfflineMapSyncParameters(CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
    mCoreOfflineMapSyncParameters = coreOfflineMapSyncParameters;
  }

  /**
   * Constructs an offline map sync parameters object.
   */
  public OfflineMapSyncParameters() {
    // Starts from the peer's own default values. This class keeps no state besides the peer, so
    // every getter reads from it.
    mCoreOfflineMapSyncParameters = new CoreOfflineMapSyncParameters();
  }

  /**
   * Indicates if temporary geodatabase files should be kept after synchronization is complete.
   *
   * @return {@code true} if the temporary geodatabase files are kept after synchronization is complete;
   * {@code false} otherwise
   */
  public boolean isKeepGeodatabaseDeltas() {
    return mCoreOfflineMapSyncParameters.getKeepGeodatabaseDeltas();
  }

  /**
   * Specifies if temporary geodatabase files should be kept after synchronization is complete.
   *
   * @param keepGeodatabaseDeltas indicates if temporary geodatabase files should be kept
   */
  public void setKeepGeodatabaseDeltas(boolean keepGeodatabaseDeltas) {
    mCoreOfflineMapSyncParameters.setKeepGeodatabaseDeltas(keepGeodatabaseDeltas);
  }

  /**
   * Gets the scheduled update options for pre-planned maps.
   *
   * @return {@link PreplannedScheduledUpdatesOption scheduledUpdatesOption}
   */
  public PreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
    return CoreTypeConverterUtil
        .convertToPublic(mCoreOfflineMapSyncParameters.getPreplannedScheduledUpdatesOption());
  }

  /**
   * Sets the scheduled update options for pre-planned maps.
   *
   * @param preplannedScheduledUpdatesOption {@link PreplannedScheduledUpdatesOption scheduledUpdatesOption}
   */
  public void setPreplannedScheduledUpdatesOption(
      PreplannedScheduledUpdatesOption preplannedScheduledUpdatesOption) {
    // Null is rejected before conversion, so the peer never receives an unset option.
    Check.throwIfNull(preplannedScheduledUpdatesOption, "preplannedScheduledUpdatesOption");
    mCoreOfflineMapSyncParameters.setPreplannedScheduledUpdatesOption(
        CoreTypeConverterUtil.convertToInternal(preplannedScheduledUpdatesOption));
  }

  /**
   * Indicates if the offline map should roll back to a previous state if there are any failures while attempting to
   * synchronize.
   *
   * @return {@code true} to roll back to the previous state if there are any failures, {@code false} otherwise
   */
  public boolean isRollbackOnFailure() {
    return mCoreOfflineMapSyncParameters.getRollbackOnFailure();
  }

  /**
   * Specifies if the offline map should roll back to a previous state if there are any failures while attempting to
   * synchronize.
   *
   * @param rollbackOnFailure {@code true} if rolling the offline map back to the previous state if there are any
   *                          failures during synchronization; {@code false} if the offline map should not be rolled
   *                          back
   */
  public void setRollbackOnFailure(boolean rollbackOnFailure) {
    mCoreOfflineMapSyncParameters.setRollbackOnFailure(rollbackOnFailure);
  }

  /**
   * Gets the direction of synchronization.
   *
   * @return the sync direction
   */
  public SyncGeodatabaseParameters.SyncDirection getSyncDirection() {
    return CoreTypeConverterUtil.convertToPublic(mCoreOfflineMapSyncParameters.getSyncDirection());
  }

  /**
   * Sets the direction of synchronization.
   *
   * @param syncDirection the sync direction
   */
  public void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {
    // Null is rejected before conversion to the internal direction.
    Check.throwIfNull(syncDirection, "syncDirection");
    mCoreOfflineMapSyncParameters.setSyncDirection(CoreTypeConverterUtil.convertToInternal(syncDirection));
  }

  /**
   * Get internal peer.
   *
   * @return instance of peer object
   */
  public CoreOfflineMapSyncParameters getInternal() {
    // Returns the live peer, not a copy. Changes to it show up in this object's getters.
    return mCoreOfflineMapSyncParameters;
  }

  /**
   * Creates a public-facing wrapper object for a peer object.
   *
   * @param coreOfflineMapSyncParameters peer object
   * @return public-facing wrapper object
   */
  public static OfflineMapSyncParameters createFromInternal(
      CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
    // A null peer maps to null, not to a parameters object with defaults.
    return (coreOfflineMapSyncParameters != null) ?
        new OfflineMapSyncParameters(coreOfflineMapSyncParameters) :
        null;
  }
}
