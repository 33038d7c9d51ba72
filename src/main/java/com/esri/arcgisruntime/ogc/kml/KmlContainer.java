package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLContainer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A KML Container is an abstract element resembling a hierarchical container.
 * As containers, KmlContainers group KML child nodes.
 */
public abstract class KmlContainer extends KmlNode {

  private final CoreKMLContainer mCoreKMLContainer;
  /**
   * Built lazily over the core child list and dropped in onRefresh.
   */
  private ListImpl<KmlNode> mChildNodeList;

  /**
   * Types of hierarchical list items for a KML node.
   */
  public enum ListItemType {
    /**
     * Check list item.
     */
    CHECK,
    /**
     * Radio folder list item; only one child can be checked.
     */
    RADIO_FOLDER,
    /**
     * Check list item whose children are hidden.
     */
    CHECK_HIDE_CHILDREN,
    /**
     * Unknown.
     */
    UNKNOWN,
    /**
     * Check list item that can only be checked off.
     */
    CHECK_OFF_ONLY
  }

  /**
   * Gets the list item type of a KMLContainer.
   * @return the list item type
   */
  public ListItemType getListItemType() {
    // Not cached. Each call reads the core value.
    return CoreTypeConverterUtil.convertToPublic((mCoreKMLContainer.getListItemType()));
  }

  /**
   * Sets the list item type of a KMLContainer.
   * @param listItemType the list item type
   * @throws NullPointerException if {@code listItemType} is null
   */
  public void setListItemType(ListItemType listItemType) {
    Check.throwIfNull(listItemType, "listItemType");
    mCoreKMLContainer.setListItemType(CoreTypeConverterUtil.convertToInternal(listItemType));
  }

  /**
   * Returns the list of child nodes contained in this node.
   * @return the list of child nodes
   */
  public List<KmlNode> getChildNodes() {
    if (mChildNodeList == null) {
      // Built once and the same instance is returned until onRefresh clears it.
      mChildNodeList = new ListImpl<>(mCoreKMLContainer.getChildNodes());
    }
    return mChildNodeList;
  }

  /**
   * Gets a value indicating whether the container should be open or closed.
   * @return true if the container should be open, false otherwise.
   */
  public boolean isOpen() {
    return mCoreKMLContainer.getIsOpen();
  }

  /**
   * Opens or closes the container.
   * @param open true to set the node to open, false to set it to closed
   */
  public void setOpen(boolean open) {
    mCoreKMLContainer.setIsOpen(open);
  }

  /**
   * Returns true if the container is partially visible.
   * @return true to indicate that the container is partially visible, false otherwise
   */
  public boolean isPartiallyVisible() {
    return mCoreKMLContainer.getIsPartiallyVisible();
  }

  protected KmlContainer(CoreKMLContainer coreKmlContainer) {
    super(coreKmlContainer);
    mCoreKMLContainer = coreKmlContainer;
  }

  @Override
  protected void onRefresh() {
    // The next getChildNodes() then builds a fresh list from the core, while lists already handed
    // out stay the old instance.
    mChildNodeList = null;
  }

}
