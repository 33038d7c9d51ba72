package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdatesInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Contains information about updates for an offline map.
 */
public final class OfflineMapUpdatesInfo {

  // Reference to the internal offline map updates info
  private final CoreOfflineMapUpdatesInfo mCoreOfflineMapUpdatesInfo;
  /**
   * Converted lazily. A null conversion result is not cached and is converted again on the next
   * call.
   */
  private OfflineUpdateAvailability mDownloadAvailability;
  private OfflineUpdateAvailability mUploadAvailability;

  /**
   * Creates a public OfflineMapUpdatesInfo object from a core one.
   */
  public static OfflineMapUpdatesInfo createFromInternal(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
    // Null in gives null out. No cache is used, so every call returns a new wrapper.
    return coreOfflineMapUpdatesInfo != null ? new OfflineMapUpdatesInfo(coreOfflineMapUpdatesInfo) : null;
  }

  /**
   * Constructs OfflineMapUpdatesInfo from CoreOfflineMapUpdatesInfo.
   */
  private OfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
    mCoreOfflineMapUpdatesInfo = coreOfflineMapUpdatesInfo;
  }

  /**
   * Determines the availability of updates to download.
   *
   * @return the download availability
   */
  public OfflineUpdateAvailability getDownloadAvailability() {
    if (mDownloadAvailability == null) {
      mDownloadAvailability = CoreTypeConverterUtil.convertToPublic(mCoreOfflineMapUpdatesInfo.getDownloadAvailability());
    }
    return mDownloadAvailability;
  }

  /**
   * Indicates whether the mobile map package must be reopened after downloading updates.
   */
  public boolean isMobileMapPackageReopenRequired() {
    // Read through to the core on every call rather than cached.
    return mCoreOfflineMapUpdatesInfo.getIsMobileMapPackageReopenRequired();
  }

  /**
   * The total download size for downloading the scheduled updates.
   *
   * @return the download size
   */
  public long getScheduledUpdatesDownloadSize() {
    return mCoreOfflineMapUpdatesInfo.getScheduledUpdatesDownloadSize();
  }

  /**
   * Determines the availability of updates to upload.
   *
   * @return the upload availability
   */
  public OfflineUpdateAvailability getUploadAvailability() {
    if (mUploadAvailability == null) {
      mUploadAvailability = CoreTypeConverterUtil.convertToPublic(mCoreOfflineMapUpdatesInfo.getUploadAvailability());
    }
    return mUploadAvailability;
  }

  /**
   * Gets the internal representation of the offline map updates info.
   */
  public CoreOfflineMapUpdatesInfo getInternal() {
    return mCoreOfflineMapUpdatesInfo;
  }
}
