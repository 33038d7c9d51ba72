package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Allows Folder, Document, or Map objects to load remote KML files. Using the network link, the parent KML file can
 * load some of its data from remote sources. This is useful when working with large amounts of data. The network link
 * has additional properties to control the time and extent of the remote files it is loading. It can be set to only
 * load visible objects depending on the extents of the view. NetworkLinks are often used this way when visualizing
 * large amounts of data. It can possibly also be set to load at a particular refresh interval, which could be useful
 * for data being published that frequently updates.
 */
public final class KmlNetworkLink extends KmlNode {

  private final CoreKMLNetworkLink mCoreKMLNetworkLink;
  private List<KmlNode> mChildNodeList;

  /**
   * Creates a KmlNetworkLink instance from a link, which can point to a local or web-based Kml resource (kml, kmz,
   * or directory url).
   *
   * @param uri to a network link
   * @throws NullPointerException     if uri is null
   * @throws IllegalArgumentException if uri is empty
   */
  public KmlNetworkLink(String uri) {
    // Passing true registers this new wrapper so createFromInternal on its core returns it.
    this(createCore(uri), true);
  }

  private static CoreKMLNetworkLink createCore(String uri) {
    // Both null and empty are rejected, unlike the KmlIcon constructor.
    Check.throwIfNullOrEmpty(uri, "uri");

    return new CoreKMLNetworkLink(uri);
  }

  /**
   * isWrapperOwner is true only from the public constructor. WRAPPER_CALLBACK passes false because
   * there the cache itself is asking for the wrapper.
   */
  private KmlNetworkLink(CoreKMLNetworkLink coreKMLNetworkLink, boolean isWrapperOwner) {
    super(coreKMLNetworkLink);

    mCoreKMLNetworkLink = coreKMLNetworkLink;

    if (isWrapperOwner) {
      WRAPPER_CACHE.addWrapper(this, coreKMLNetworkLink);
    }
  }

  /**
   * Returns the list item type.
   */
  public KmlContainer.ListItemType getListItemType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLNetworkLink.getListItemType());
  }

  /**
   * Sets the list item type.
   *
   * @param listItemType the list item type to set
   * @throws NullPointerException if listItemType is null
   */
  public void setListItemType(KmlContainer.ListItemType listItemType) {
    Check.throwIfNull(listItemType, "listItemType");

    mCoreKMLNetworkLink.setListItemType(CoreTypeConverterUtil.convertToInternal(listItemType));
  }

  /**
   * Returns a flattened list of children to be considered direct descendants of this network link.
   */
  public List<KmlNode> getChildNodes() {
    // The child list is built once and cached. onRefresh clears it so the next call rebuilds it
    // from the core's current children.
    if (mChildNodeList == null) {
      mChildNodeList = UnmodifiableListImpl.createFromInternal(mCoreKMLNetworkLink.getChildNodes());
    }
    return mChildNodeList;
  }

  /**
   * Returns a value indicating whether the network link is open.
   */
  public boolean isOpen() {
    return mCoreKMLNetworkLink.getIsOpen();
  }

  /**
   * Sets the value indicating whether the network link is open.
   *
   * @param open the value of the open state to set
   */
  public void setOpen(boolean open) {
    mCoreKMLNetworkLink.setIsOpen(open);
  }

  /**
   * Returns a value indicating whether the network link is partially visible.
   */
  public boolean isPartiallyVisible() {
    return mCoreKMLNetworkLink.getIsPartiallyVisible();
  }

  /**
   * Gets a value indicating whether the camera should fly down to the link when visible.
   */
  public boolean canFlyToNode() {
    return mCoreKMLNetworkLink.getCanFlyToNode();
  }

  /**
   * Sets a value indicating whether the camera should fly down to the link when visible.
   *
   * @param canFlyToNode the value to set
   */
  public void setCanFlyToNode(boolean canFlyToNode) {
    mCoreKMLNetworkLink.setCanFlyToNode(canFlyToNode);
  }

  /**
   * Gets a value indicating whether the start of the refresh is delayed until the network link is visible – until its
   * parent folder is expanded and the link is visible.
   */
  public boolean hasRefreshVisibility() {
    return mCoreKMLNetworkLink.getHasRefreshVisibility();
  }

  /**
   * Sets a value indicating whether the start of the refresh is delayed until the network link is visible – until its
   * parent folder is expanded and the link is visible.
   *
   * @param refreshVisibility a value to set
   */
  public void setRefreshVisibility(boolean refreshVisibility) {
    mCoreKMLNetworkLink.setHasRefreshVisibility(refreshVisibility);
  }

  /**
   * Returns the link to the remote KMZ, KML file, or directory.
   */
  public String getUri() {
    return mCoreKMLNetworkLink.getURI();
  }

  /**
   * Sets the uri of the network link.
   *
   * @param uri value to set
   * @throws NullPointerException     if uri is null
   * @throws IllegalArgumentException if uri is empty
   */
  public void setUri(String uri) {
    // Same rule as the constructor: null and empty both throw before the core changes. The cached
    // child list is not cleared here.
    Check.throwIfNullOrEmpty(uri, "uri");

    mCoreKMLNetworkLink.setURI(uri);
  }

  /**
   * Refreshes the content of a network link, even if its refresh mode is not set to KmlRefreshMode.ON_INTERVAL.
   */
  public void refresh() {
    // This delegates to the core. The cached child list is dropped only when onRefresh runs.
    mCoreKMLNetworkLink.refresh();
  }

  /**
   * Sets the refresh mode to use for this KML.
   *
   * @param refreshMode the refresh mode to set
   * @throws NullPointerException if refreshMode is null
   * @see KmlRefreshMode
   */
  public void setRefreshMode(KmlRefreshMode refreshMode) {
    Check.throwIfNull(refreshMode, "refreshMode");
    mCoreKMLNetworkLink.setRefreshMode(CoreTypeConverterUtil.convertToInternal(refreshMode));
  }

  /**
   * Returns the refresh mode to use for this KML.
   *
   * @see KmlRefreshMode
   */
  public KmlRefreshMode getRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLNetworkLink.getRefreshMode());
  }

  /**
   * Sets the refresh interval (in milliseconds).
   *
   * @param refreshInterval value to set
   * @throws IllegalArgumentException if refreshInterval is negative
   */
  public void setRefreshInterval(long refreshInterval) {
    // Zero is accepted. A negative value throws before the core changes.
    Check.throwIfNegative(refreshInterval, "refreshInterval");

    mCoreKMLNetworkLink.setRefreshInterval(refreshInterval);
  }

  /**
   * Returns the refresh interval (in milliseconds).
   */
  public long getRefreshInterval() {
    return mCoreKMLNetworkLink.getRefreshInterval();
  }

  /**
   * Sets the view refresh mode.
   *
   * @param viewRefreshMode the view refresh mode to set
   * @throws NullPointerException if viewRefreshMode is null
   * @see KmlViewRefreshMode
   */
  public void setViewRefreshMode(KmlViewRefreshMode viewRefreshMode) {
    Check.throwIfNull(viewRefreshMode, "viewRefreshMode");
    mCoreKMLNetworkLink.setViewRefreshMode(CoreTypeConverterUtil.convertToInternal(viewRefreshMode));
  }

  /**
   * Returns the view refresh mode.
   *
   * @see KmlViewRefreshMode
   */
  public KmlViewRefreshMode getViewRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLNetworkLink.getViewRefreshMode());
  }

  /**
   * Sets the view refresh time (in milliseconds).
   *
   * @param viewRefreshTime the view refresh time to set
   * @throws IllegalArgumentException if viewRefreshTime is negative
   */
  public void setViewRefreshTime(long viewRefreshTime) {
    // Zero is accepted. A negative value throws before the core changes.
    Check.throwIfNegative(viewRefreshTime, "viewRefreshTime");
    mCoreKMLNetworkLink.setViewRefreshTime(viewRefreshTime);
  }

  /**
   * Returns the view refresh time (in milliseconds).
   */
  public long getViewRefreshTime() {
    return mCoreKMLNetworkLink.getViewRefreshTime();
  }

  /**
   * Used by WRAPPER_CACHE to wrap a core network link that has no registered wrapper yet.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLNetworkLink, KmlNetworkLink>
      WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLNetworkLink, KmlNetworkLink>() {

        @Override
        public KmlNetworkLink wrap(CoreKMLNetworkLink coreKMLNetworkLink) {
          return new KmlNetworkLink(coreKMLNetworkLink, false);
        }
      };

  /**
   * One static cache is shared by all network links and maps each core object to its wrapper.
   */
  private static final WeakRefWrapperCache<CoreKMLNetworkLink, KmlNetworkLink>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Get KmlNetworkLink wrapper object for corresponding core KMLNetworkLink.
   */
  public static KmlNetworkLink createFromInternal(CoreKMLNetworkLink coreKMLNetworkLink) {
    // Null in gives null out, and the cache is never consulted for null.
    if (coreKMLNetworkLink != null) {
      return WRAPPER_CACHE.getWrapper(coreKMLNetworkLink);
    } else {
      return null;
    }
  }

  /**
   * Dropping the cached list makes getChildNodes fetch the children again rather than return the
   * pre-refresh list.
   */
  @Override
  protected void onRefresh() {
    mChildNodeList = null;
  }
}
