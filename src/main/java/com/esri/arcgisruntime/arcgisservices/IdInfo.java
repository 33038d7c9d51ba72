package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreIdInfo;

/**
 * Holds information about items defined in an {@link ArcGISFeatureTable}.
 */
public class IdInfo {

  private final CoreIdInfo mCoreIdInfo;

  public static IdInfo createFromInternal(final CoreIdInfo coreIdInfo) {
    return (coreIdInfo != null) ? new IdInfo(coreIdInfo) : null;
  }

  /**
   * Protected so subclasses can wrap their own core subtype. Unlike createFromInternal, it does
   * not check for null.
   */
  protected IdInfo(final CoreIdInfo coreIdInfo) {
    mCoreIdInfo = coreIdInfo;
  }

  /**
   * Gets the identifier.
   *
   * @return the identifier
   */
  public long getId() {
    return mCoreIdInfo.getId();
  }

  /**
   * Gets the name.
   *
   * @return the name
   */
  public String getName() {
    return mCoreIdInfo.getName();
  }

  /**
   * @exclude
   */
  public CoreIdInfo getInternal(){
    return mCoreIdInfo;
  }

}
