package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapItemInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Additional information about an exported offline map.
 */
public final class OfflineMapItemInfo {

  /**
   * Holds every text field. Only the tags and thumbnail are cached on this side.
   */
  private CoreOfflineMapItemInfo mCoreOfflineMapItemInfo;

  private List<String> mTags;
  private byte[] mThumbnailData;

  /**
   * Constructs an OfflineMapItemInfo object.
   */
  public OfflineMapItemInfo() {
    // Starts with an empty core item info. Every field is filled in through the setters.
    this(new CoreOfflineMapItemInfo());
  }

  private OfflineMapItemInfo(CoreOfflineMapItemInfo coreOfflineMapItemInfo) {
    mCoreOfflineMapItemInfo = coreOfflineMapItemInfo;
  }

  /**
   * Returns information on the source of the offline map.
   */
  public String getAccessInformation() {
    return mCoreOfflineMapItemInfo.getAccessInformation();
  }

  /**
   * Sets information on the source of the offline map.
   */
  public void setAccessInformation(String accessInformation) {
    mCoreOfflineMapItemInfo.setAccessInformation(accessInformation);
  }

  /**
   * Returns an optional long description of the offline map item.
   */
  public String getDescription() {
    return mCoreOfflineMapItemInfo.getDescription();
  }

  /**
   * Sets an optional long description of the offline map item.
   */
  public void setDescription(String description) {
    mCoreOfflineMapItemInfo.setDescription(description);
  }

  /**
   * Returns an optional short description of the offline map item.
   */
  public String getSnippet() {
    return mCoreOfflineMapItemInfo.getSnippet();
  }

  /**
   * Sets an optional short description of the offline map item.
   */
  public void setSnippet(String snippet) {
    mCoreOfflineMapItemInfo.setSnippet(snippet);
  }

  /**
   * Returns a list of tags for the offline map item.
   */
  public List<String> getTags() {
    if (mTags == null) {
      // The list is built once and reused. Unlike the maps in the result classes, it is not
      // wrapped as unmodifiable.
      mTags = new ListImpl<>(mCoreOfflineMapItemInfo.getTags());
    }
    return mTags;
  }

  /**
   * Returns terms of use for the offline map.
   */
  public String getTermsOfUse() {
    return mCoreOfflineMapItemInfo.getTermsOfUse();
  }

  /**
   * Sets terms of use for the offline map.
   */
  public void setTermsOfUse(String termsOfUse) {
    mCoreOfflineMapItemInfo.setTermsOfUse(termsOfUse);
  }

  /**
   * Returns thumbnail image data for the offline map item.
   */
  public byte[] getThumbnailData() {
    // The bytes are read from the core once. A missing thumbnail leaves the cache null, so the
    // core is asked again next time.
    if (mThumbnailData == null) {
      CoreImage thumbnail = mCoreOfflineMapItemInfo.getThumbnail();
      if (thumbnail != null) {
        // Only the byte copy is kept, so the core image is disposed right after reading to release
        // its native resources.
        mThumbnailData = IOUtil.getBytes(thumbnail);
        thumbnail.dispose();
      }
    }
    return mThumbnailData;
  }

  /**
   * Sets the thumbnail image data for the offline map item.
   *
   * @param thumbnailData to associate with this item. The supplied byte array of thumbnail data must represent a valid
   *                      image.
   *
   * @throws java.lang.NullPointerException     if thumbnailData parameter is null
   * @throws java.lang.IllegalArgumentException if thumbnailData parameter is an empty array
   */
  public void setThumbnailData(byte[] thumbnailData) {
    // Both null and a zero-length array are rejected before either the cache or the core is
    // changed.
    Check.throwIfNullOrEmpty(thumbnailData, "thumbnailData");
    // The caller's array is kept as is, so getThumbnailData returns that same array, not a copy.
    mThumbnailData = thumbnailData;
    mCoreOfflineMapItemInfo.setThumbnail(new CoreImage(thumbnailData));
  }

  /**
   * Returns the title of the offline map item.
   */
  public String getTitle() {
    return mCoreOfflineMapItemInfo.getTitle();
  }

  /**
   * Sets the title of the offline map item.
   */
  public void setTitle(String title) {
    mCoreOfflineMapItemInfo.setTitle(title);
  }

  /**
   * Returns the internal implementation of this object.
   *
   * @return core implementation
   */
  public CoreOfflineMapItemInfo getInternal() {
    return mCoreOfflineMapItemInfo;
  }

  /**
   * Returns an {@link OfflineMapItemInfo OfflineMapItemInfo} object with the given internal implementation.
   *
   * @param coreOfflineMapItemInfo - the implementation to hold
   *
   * @return created {@link OfflineMapItemInfo OfflineMapItemInfo}
   */
  public static OfflineMapItemInfo createFromInternal(CoreOfflineMapItemInfo coreOfflineMapItemInfo) {
    return coreOfflineMapItemInfo != null ? new OfflineMapItemInfo(coreOfflineMapItemInfo) : null;
  }

}
