package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncLayerResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains information about the sync status of an operational layer in the offline map.
 */
public final class OfflineMapSyncLayerResult {

  private final CoreOfflineMapSyncLayerResult mCoreOfflineMapSyncLayerResult;

  private List<FeatureEditResult> mEditErrors;
  private ArcGISRuntimeException mError;

  /**
   * Instances come only from createFromInternal, which never wraps a null peer.
   */
  private OfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult coreOfflineMapSyncLayerResult) {
    mCoreOfflineMapSyncLayerResult = coreOfflineMapSyncLayerResult;
  }

  /**
   * Indicates if this offline map layer has any sync errors.
   *
   * @return <code>true</code> if this offline map layer has any sync errors; <code>false</code> otherwise
   */
  public boolean hasErrors() {
    return mCoreOfflineMapSyncLayerResult.getHasErrors();
  }

  /**
   * The layer sync edit errors.
   *
   * @return a list of layer sync edit errors
   */
  public List<FeatureEditResult> getEditErrors() {
    // Wrapped on first call and reused afterwards.
    if (mEditErrors == null) {
      mEditErrors = UnmodifiableListImpl.createFromInternal(mCoreOfflineMapSyncLayerResult.getEditErrors());
    }
    return mEditErrors;
  }

  /**
   * An error for the layer sync operation.
   *
   * @return layer sync error
   */
  public ArcGISRuntimeException getError() {
    // A null error is not cached, so each call asks the peer again until it reports one.
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCoreOfflineMapSyncLayerResult.getError());
    }
    return mError;
  }

  public static OfflineMapSyncLayerResult createFromInternal(
      CoreOfflineMapSyncLayerResult coreOfflineMapSyncLayerResult) {
    // A null peer gives null rather than an empty result.
    return (coreOfflineMapSyncLayerResult != null) ?
        new OfflineMapSyncLayerResult(coreOfflineMapSyncLayerResult) :
        null;
  }

  public CoreOfflineMapSyncLayerResult getInternal() {
    return mCoreOfflineMapSyncLayerResult;
  }
}
