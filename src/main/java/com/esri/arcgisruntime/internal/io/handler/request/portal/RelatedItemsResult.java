package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

/**
 * Result returned when a related items request is made. Contains information about the number of total items found and
 * the returned {@link PortalItem} related items.
 *
 */
public final class RelatedItemsResult {
  
  /**
   * List of all the {@link PortalItem}s found which have a certain relationship with respect to the provided source item.
   */
  private List<PortalItem> mRelatedItems;

  /**
   * Number of items found.
   */
  private int mTotal;
  
  public List<PortalItem> getRelatedItems() {
    // Returned directly, not copied. Null when the response has no related items.
    return mRelatedItems;
  }

  public int getTotal() {
    // 0 when the response carries no total.
    return mTotal;
  }
}
