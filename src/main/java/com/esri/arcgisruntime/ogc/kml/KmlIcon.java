package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLIcon;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An icon, with a reference to an image contained locally in a KMZ or remotely on the web. Also has properties, which
 * may specify refresh, view refresh, and link referencing settings.
 */
public final class KmlIcon {

  private final CoreKMLIcon mCoreKMLIcon;

  /**
   * Creates a KML icon instance from a URI referring to an icon image.
   *
   * @param uri of an icon image
   */
  public KmlIcon(String uri) {
    // The uri is passed to the core as given, with no null or empty check here.
    mCoreKMLIcon = new CoreKMLIcon(uri);
  }

  /**
   * Wraps an existing core object. Only createFromInternal uses this constructor.
   */
  private KmlIcon(CoreKMLIcon coreKMLIcon) {
    mCoreKMLIcon = coreKMLIcon;
  }

  /**
   * Returns the refresh interval in milliseconds.
   */
  public long getRefreshInterval() {
    return mCoreKMLIcon.getRefreshInterval();
  }

  /**
   * Sets the refresh interval in milliseconds.
   *
   * @param refreshInterval the refresh interval to set
   * @throws IllegalArgumentException if refreshInterval is negative
   */
  public void setRefreshInterval(long refreshInterval) {
    // Zero is accepted. A negative value throws before the core changes.
    Check.throwIfNegative(refreshInterval, "refreshInterval");
    mCoreKMLIcon.setRefreshInterval(refreshInterval);
  }

  /**
   * Returns the refresh mode to use for this icon.
   */
  public KmlRefreshMode getRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLIcon.getRefreshMode());
  }

  /**
   * Sets the refresh mode to use for this icon.
   *
   * @param kmlRefreshMode the refresh mode to set
   * @throws NullPointerException if kmlRefreshMode is null
   */
  public void setRefreshMode(KmlRefreshMode kmlRefreshMode) {
    Check.throwIfNull(kmlRefreshMode, "kmlRefreshMode");
    mCoreKMLIcon.setRefreshMode(CoreTypeConverterUtil.convertToInternal(kmlRefreshMode));
  }

  /**
   * Returns the location of the icon.
   */
  public String getURI() {
    return mCoreKMLIcon.getURI();
  }

  /**
   * Returns the view refresh mode.
   */
  public KmlViewRefreshMode getViewRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLIcon.getViewRefreshMode());
  }

  /**
   * Sets the view refresh mode.
   *
   * @param viewRefreshMode the view refresh mode to set
   * @throws NullPointerException if viewRefreshMode is null
   */
  public void setViewRefreshMode(KmlViewRefreshMode viewRefreshMode) {
    Check.throwIfNull(viewRefreshMode, "viewRefreshMode");

    mCoreKMLIcon.setViewRefreshMode(CoreTypeConverterUtil.convertToInternal(viewRefreshMode));
  }

  /**
   * Returns the view refresh time in milliseconds.
   */
  public long getViewRefreshTime() {
    return mCoreKMLIcon.getViewRefreshTime();
  }

  /**
   * Sets the view refresh time period (in milliseconds).
   *
   * @param viewRefreshTime the view refresh time to set
   * @throws IllegalArgumentException if viewRefreshTime is negative
   */
  public void setViewRefreshTime(long viewRefreshTime) {
    // Zero is accepted. A negative value throws before the core changes.
    Check.throwIfNegative(viewRefreshTime, "viewRefreshTime");
    mCoreKMLIcon.setViewRefreshTime(viewRefreshTime);
  }

  /**
   * Get KmlIcon wrapper object for corresponding core KMLIcon.
   */
  public static KmlIcon createFromInternal(CoreKMLIcon coreKMLIcon) {
    if (coreKMLIcon != null) {
      // There is no wrapper cache here. Each call makes a new KmlIcon, so two wrappers of one core
      // are not ==, though they share the core's state.
      return new KmlIcon(coreKMLIcon);
    } else {
      return null;
    }
  }

  public CoreKMLIcon getInternal() {
    return mCoreKMLIcon;
  }
}
