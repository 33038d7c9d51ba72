/*
 * Base class for item metadata held by a native CoreItem. Most getters and setters pass straight
 * through to the core, while item ID, title, tags and type keywords are read once and then cached.
 * Subclasses provide thumbnail access, data download and saving, and supply the core either
 * through the constructor or later with setCoreItem. Every getter and setter that touches the core
 * dereferences mCoreItem, so it has to be set before any of them is called.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.util.ListenableList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

public abstract class Item implements Loadable {

  /**
   * Null after the no-argument constructor until a subclass calls setCoreItem; transient, so it is
   * not serialized.
   */
  private transient CoreItem mCoreItem;

  // Properties.
  private String mItemId;
  private String mTitle;
  
  /**
   * Leaves the core unset; the subclass must call setCoreItem before any property is used.
   */
  public Item() {
  }

  public Item(CoreItem coreItem) {
    mCoreItem = coreItem;
  }

  protected void setCoreItem(CoreItem coreItem) {
    mCoreItem = coreItem;
  }

  public String getAccessInformation() {
    return mCoreItem.getAccessInformation();
  }

  public Calendar getCreated() {
    // Converts the core date and then disposes of it; see createCalendarFromCoreDateTime.
    return createCalendarFromCoreDateTime(mCoreItem.getCreated());
  }

  public String getDescription() {
    return mCoreItem.getDescription();
  }

  public Envelope getExtent() {
    return Envelope.createFromInternal(mCoreItem.getExtent());
  }

  public String getItemId() {
    // Read from the core only once; later calls return the cached ID even if the core changes.
    if (mItemId == null) {
      mItemId = mCoreItem.getItemId();
    }

    return mItemId;
  }

  protected void setItemId(String itemId) {
    // Updates the cache and the core together so both report the same ID.
    mItemId = itemId;
    mCoreItem.setItemId(itemId);
  }
  
  public Calendar getModified() {
    return createCalendarFromCoreDateTime(mCoreItem.getModified());
  }

  public String getName() {
    return mCoreItem.getName();
  }

  public String getSnippet() {
    return mCoreItem.getSnippet();
  }

  public String getSpatialReferenceName() {
    return mCoreItem.getSpatialReferenceName();
  }

  protected transient List<String> mTags;

  public List<String> getTags() {
    if (mTags == null) {
      // Wrapped on the first call; the same list instance is returned after that.
      mTags = new ListImpl<>(mCoreItem.getTags());
    }
    return mTags;
  }

  public String getTermsOfUse() {
    return mCoreItem.getTermsOfUse();
  }

  public abstract byte[] getThumbnailData();

  public String getTitle() {
    // Cached like the item ID; setTitle keeps the cache and the core in step.
    if(mTitle == null) {
      mTitle = mCoreItem.getTitle();
    }
    return mTitle;
  }

  private ListenableList<String> mTypeKeywords;

  public List<String> getTypeKeywords() {
    if (mTypeKeywords == null) {
      mTypeKeywords = new ListenableListImpl<>(mTypeKeywords, mCoreItem.getTypeKeywords());
    }
    return mTypeKeywords;
  }

  public void setAccessInformation(String accessInformation) {
    mCoreItem.setAccessInformation(accessInformation);
  }

  public void setDescription(String description) {
    mCoreItem.setDescription(description);
  }

  public void setExtent(Envelope extent) {
    // Both a null extent and an extent without a spatial reference are rejected before the core is
    // touched.
    Check.throwIfNull(extent, "extent");
    if (extent.getSpatialReference() == null) {
      throw new IllegalArgumentException("extent must have a SpatialReference");
    }

    mCoreItem.setExtent(extent.getInternal());
  }

  public void setSnippet(String snippet) {
    mCoreItem.setSnippet(snippet);
  }

  public void setTermsOfUse(String termsOfUse) {
    mCoreItem.setTermsOfUse(termsOfUse);
  }

  public abstract void setThumbnailData(byte[] thumbnailData);

  public void setTitle(String title) {
    // Both null and empty titles are rejected, so the cached title never becomes empty through
    // this setter.
    Check.throwIfNullOrEmpty(title, "title");

    mTitle = title;
    mCoreItem.setTitle(title);
  }

  protected abstract InputStream fetchData() throws IOException;

  /**
   * Downloads the actual data file that this item represents.
   *
   * @return future of stream of generated data.
   */
  public abstract ListenableFuture<InputStream> fetchDataAsync();

  /**
   * Downloads the data, if present, for the Item's thumbnail image data file.
   *
   * @return future of thumbnail data as a byte array.
   */
  public abstract ListenableFuture<byte[]> fetchThumbnailAsync();

  /**
   * Saves changes made locally to the item's source.
   *
   * @return future
   */
  public abstract ListenableFuture<Void> updateItemPropertiesAsync();

  /**
   * Disposes the supplied {@link CoreDateTime} object after creating the corresponding {@link Calendar} instance.
   *
   * @param coreDateTime to convert and dispose
   * @return {@link Calendar} instance corresponding to the {@link CoreDateTime} instance
   */
  private Calendar createCalendarFromCoreDateTime(CoreDateTime coreDateTime) {
    Calendar ret = CoreTypeConverterUtil.convertToPublic(coreDateTime);
    // The null check lets a missing core date pass through; the converted result is returned
    // unchanged.
    if (coreDateTime != null) {
      coreDateTime.dispose();
    }
    return ret;
  }

  public abstract CoreItem getInternal();

}
