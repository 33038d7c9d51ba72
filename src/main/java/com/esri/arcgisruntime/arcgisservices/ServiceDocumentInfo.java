package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceDocumentInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * References the information in a map document.
 */
public final class ServiceDocumentInfo {

  private final CoreServiceDocumentInfo mCoreServiceDocumentInfo;
  /**
   * Filled on the first getKeywords call and reused after that. It is not final for that reason.
   */
  private List<String> mKeywords;

  // Internal - for converting between public and internal type instances
  static public ServiceDocumentInfo createFromInternal(CoreServiceDocumentInfo coreServiceDocumentInfo) {
    return coreServiceDocumentInfo != null ? new ServiceDocumentInfo(coreServiceDocumentInfo) : null;
  }

  private ServiceDocumentInfo(CoreServiceDocumentInfo coreServiceDocumentInfo) {
    mCoreServiceDocumentInfo = coreServiceDocumentInfo;
  }

  /**
   * The anti-aliasing mode of the service.
   *
   * @return the anti-aliasing mode
   */
  public AntiAliasingMode getAntiAliasingMode() {
    // Converted from the core enum on every call. Unlike the keywords, it is not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceDocumentInfo.getAntialiasingMode());
  }

  /**
   * The author of the service.
   *
   * @return the author
   */
  public String getAuthor() {
    return mCoreServiceDocumentInfo.getAuthor();
  }

  /**
   * The category of the service.
   *
   * @return the category
   */
  public String getCategory() {
    return mCoreServiceDocumentInfo.getCategory();
  }

  /**
   * The comments for the service.
   *
   * @return the comments
   */
  public String getComments() {
    return mCoreServiceDocumentInfo.getComments();
  }

  /**
   * The keywords for the service.
   *
   * @return the keywords
   */
  public List<String> getKeywords() {
    // If the conversion yields null, the field stays null and the core lookup repeats on the next
    // call.
    if (mKeywords == null) {
      mKeywords = UnmodifiableListImpl.createFromInternal(mCoreServiceDocumentInfo.getKeywords());
    }

    return mKeywords;
  }

  /**
   * The subject for the service.
   *
   * @return the subject
   */
  public String getSubject() {
    return mCoreServiceDocumentInfo.getSubject();
  }

  /**
   * The text anti-aliasing mode for the service.
   *
   * @return the text anti-aliasing mode
   */
  public TextAntiAliasingMode getTextAntiAliasingMode() {
    // Converted from the core enum on every call, not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceDocumentInfo.getTextAntialiasingMode());
  }

  /**
   * The title for the service.
   *
   * @return the title
   */
  public String getTitle() {
    return mCoreServiceDocumentInfo.getTitle();
  }

}
