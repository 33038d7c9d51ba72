package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * The set of parameters that define the behavior of a sync geodatabase task.
 */
public final class SyncGeodatabaseParameters {

  /**
   * Specifies the direction of the synchronization between the local geodatabase and the remote feature service.
   */
  public enum SyncDirection {
    /**
     * NONE is a real value. Null is never accepted where a direction is set.
     */
    BIDIRECTIONAL,
    UPLOAD, DOWNLOAD, NONE
  }

  private final CoreSyncGeodatabaseParameters mCoreSyncGeodatabaseParameters;

  /**
   * Created on first call and then returned each time, so every caller sees the same list. Unlike
   * the result lists elsewhere, it is not the unmodifiable list type.
   */
  private List<SyncLayerOption> mLayerOptions;

  /**
   * The constructor.
   */
  public SyncGeodatabaseParameters() {

    // A fresh core object. Its defaults for direction, rollback and deltas come from the core.
    mCoreSyncGeodatabaseParameters = new CoreSyncGeodatabaseParameters();
  }

  /**
   * Wraps an existing core object, such as one returned by the default-parameter futures. Setters
   * here change that object.
   */
  private SyncGeodatabaseParameters(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {

    mCoreSyncGeodatabaseParameters = coreSyncGeodatabaseParameters;
  }

  /**
   * Gets the list of layer sync options.
   *
   * @return a list of {@link SyncLayerOption} objects identified by the layer id
   */
  public List<SyncLayerOption> getLayerOptions() {

    if (mLayerOptions == null) {
      mLayerOptions = new ListImpl<>(mCoreSyncGeodatabaseParameters.getLayerOptions());
    }

    return mLayerOptions;
  }

  /**
   * Gets whether to roll back on receiving any failure during the sync.
   *
   * @return true if sync is set to roll back on failure otherwise false
   */
  public boolean isRollbackOnFailure() {
    return mCoreSyncGeodatabaseParameters.getRollbackOnFailure();
  }

  /**
   * Sets whether to roll back on receiving any failure during the sync.
   *
   * @param rollbackOnFailure true to roll back on failure, otherwise false
   */
  public void setRollbackOnFailure(boolean rollbackOnFailure) {
    mCoreSyncGeodatabaseParameters.setRollbackOnFailure(rollbackOnFailure);
  }

  /**
   * Gets the synchronization direction.
   *
   * @return a SyncGeodatabaseParameters value
   */
  public SyncDirection getSyncDirection() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSyncGeodatabaseParameters.getGeodatabaseSyncDirection());
  }

  /**
   * Sets the synchronization direction.
   *
   * @param syncDirection a SyncGeodatabaseParameters value
   */
  public void setSyncDirection(SyncDirection syncDirection) {

    // Null is rejected before the value is converted to the core enum.
    Check.throwIfNull(syncDirection, "syncDirection");

    mCoreSyncGeodatabaseParameters.setGeodatabaseSyncDirection(CoreTypeConverterUtil.convertToInternal(syncDirection));
  }

  /**
   * Gets whether to keep geodatabase deltas after a sync for post sync processing.
   *
   * @return <code>True</code> if keep geodatabase deltas is set otherwise, <code>false</code>
   */
  public boolean isKeepGeodatabaseDeltas() {
    return mCoreSyncGeodatabaseParameters.getKeepGeodatabaseDeltas();
  }

  /**
   * Sets whether the geodatabase deltas should be available after a sync for post sync processing.
   * <p>
   * <b>Note:</b> Setting this to <code>true</code> ensures that geodatabase deltas are available for use in a post
   * processing scenario. Failure to dispose of the {@link GeodatabaseDeltaInfo} returned by
   * {@link SyncGeodatabaseJob#getGeodatabaseDeltaInfo()} may cause update and delete failures.
   *
   * @param keepGeodatabaseDeltas <code>True</code> if keep geodatabase deltas is set otherwise, <code>false</code>
   */
  public void setKeepGeodatabaseDeltas(boolean keepGeodatabaseDeltas) {
    mCoreSyncGeodatabaseParameters.setKeepGeodatabaseDeltas(keepGeodatabaseDeltas);
  }

  /**
   * Gets the internal instance that is backing this composite object.
   *
   * @return the core internal instance
   */
  public CoreSyncGeodatabaseParameters getInternal() {
    return mCoreSyncGeodatabaseParameters;
  }

  /**
   * Returns null for a null core object, so a missing result stays null.
   */
  public static SyncGeodatabaseParameters createFromInternal(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {

    return coreSyncGeodatabaseParameters != null ? new SyncGeodatabaseParameters(coreSyncGeodatabaseParameters) : null;
  }
}
