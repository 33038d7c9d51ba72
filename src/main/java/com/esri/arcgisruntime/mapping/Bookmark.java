package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBookmark;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Bookmark is a saved {@link Viewpoint}. Bookmarks are typically added to an ArcGISMap and displayed in the UI to quickly
 * navigate the map back to defined locations. Bookmarks can also be used when presenting a map where the author defines
 * the specific views for the audience to explore. Both ArcGISMap and ArcGISScene use Bookmark for display.
 */
public final class Bookmark {

  private static final String EXCEPTION_MSG_VIEWPOINT_NULL_ARG = "viewpoint argument must not be null";

  private final CoreBookmark mCoreBookmark;

  /**
   * Cached public wrapper of the core viewpoint. It is filled by the two-argument constructor, by
   * setViewpoint, or lazily by the first getViewpoint call.
   */
  private Viewpoint mViewpoint;

  public static Bookmark createFromInternal(CoreBookmark coreBookmark) {
    return (coreBookmark != null ? new Bookmark(coreBookmark) : null);
  }

  private Bookmark(CoreBookmark coreBookmark) {
    mCoreBookmark = coreBookmark;
  }

  /**
   * Creates an instance with a null {@link Viewpoint} and a null name.
   */
  public Bookmark() {
    this(new CoreBookmark());
  }

  /**
   * Creates an instance with the given name and viewpoint.
   *
   * @param name the name of the Bookmark
   * @param viewpoint the saved viewpoint
   * @throws IllegalArgumentException if the {@code viewpoint} argument is null
   */
  public Bookmark(String name, Viewpoint viewpoint) {
    // Validation has to run inside the argument to this(...), because no statement may come before
    // the delegated constructor call. A null viewpoint throws IllegalArgumentException here.
    this(new CoreBookmark(name, getInternal(viewpoint)));
    mViewpoint = viewpoint;
  }

  private static CoreViewpoint getInternal(Viewpoint viewpoint) {
    if (viewpoint == null) {
      throw new IllegalArgumentException(EXCEPTION_MSG_VIEWPOINT_NULL_ARG);
    }
    return viewpoint.getInternal();
  }

  /**
   * Returns this Bookmark's Viewpoint.
   *
   * @return this Bookmark's Viewpoint
   */
  public Viewpoint getViewpoint() {

    // A null result leaves the cache empty, so each later call asks the core again.
    if (mViewpoint == null) {
      mViewpoint = CoreTypeConverterUtil.convertToPublic(mCoreBookmark.getViewpoint());
    }
    return mViewpoint;
  }

  /**
   * Sets the viewpoint for the Bookmark.
   *
   * @param viewpoint the viewpoint for the Bookmark
   */
  public void setViewpoint(Viewpoint viewpoint) {
    mViewpoint = viewpoint;
    // Unlike the constructor, this setter accepts null and clears the core viewpoint.
    mCoreBookmark.setViewpoint(viewpoint != null ? viewpoint.getInternal() : null);
  }

  /**
   * Returns the name of this Bookmark.
   *
   * @return the name of this Bookmark
   */
  public String getName() {
    return mCoreBookmark.getName();
  }

  /**
   * Sets the name of this Bookmark.
   *
   * @param name the name of this Bookmark.
   */
  public void setName(String name) {
    mCoreBookmark.setName(name);
  }

  /**
   * Returns a copy of this Bookmark.
   *
   * @return a copy of this Bookmark
   */
  public Bookmark copy() {
    // The copy wraps a cloned core and starts with an empty viewpoint cache, which is rebuilt from
    // the clone on first access.
    return new Bookmark(mCoreBookmark.clone());
  }

  /**
   * Retrieves the internal Core. This method is for internal use only.
   *
   * @return The internal Core object.
   */
  public CoreBookmark getInternal() {
    return mCoreBookmark;
  }
}
