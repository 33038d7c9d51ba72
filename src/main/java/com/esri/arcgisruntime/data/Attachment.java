package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAttachment;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A class representing an Attachment, with the ability to fetch attachment data from the server.
 */
public final class Attachment {

  private final CoreAttachment mCoreAttachment;

  /**
   * A null core reference gives null rather than an empty wrapper, so core results can be passed
   * straight through.
   */
  public static Attachment createFromInternal(CoreAttachment ref) {
    return ref != null ? new Attachment(ref) : null;
  }

  private Attachment(CoreAttachment ref) {
    mCoreAttachment = ref;
  }

  /**
   * Returns if the data of the attachment has been fetched from the server.
   */
  public boolean hasFetchedData() {
    return mCoreAttachment.getHasFetchedData();
  }

  /**
   * Returns the id of the attachment.
   */
  public long getId() {
    return mCoreAttachment.getId();
  }

  /**
   * Returns the contentType of the attachment.
   */
  public String getContentType() {
    return mCoreAttachment.getContentType();
  }

  /**
   * Returns the name of the attachment.
   */
  public String getName() {
    return mCoreAttachment.getName();
  }

  /**
   * Returns the size in bytes, of the content of the attachment.
   */
  public long getSize() {
    return mCoreAttachment.getSize();
  }

  /**
   * Fetches the data from the server for this attachment asynchronously.
   *
   * @return a future that will return an input stream of the data of the attachment when fetched
   */
  public ListenableFuture<InputStream> fetchDataAsync() {
    // Every call starts a new fetch from the core. Nothing is cached, even after hasFetchedData
    // returns true.
    return new CoreTaskListenableFuture<InputStream>(mCoreAttachment.fetchData()) {
      @Override protected InputStream convertElement(CoreElement element) {
        // The whole attachment is held in memory as one byte array. Closing a ByteArrayInputStream
        // has no effect, so callers need not close it.
        return new ByteArrayInputStream(element.getValueAsBuffer());
      }
    };
  }

  public CoreAttachment getInternal() {
    return mCoreAttachment;
  }
}
