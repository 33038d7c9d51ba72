/*
 * Carries the per-item PortalItemMoveDeleteResult list of a batch move; nothing in this class
 * assigns the list, so it can be null.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.List;

public final class PortalItemMoveBatchResults {

  private List<PortalItemMoveDeleteResult> mResults;

  public List<PortalItemMoveDeleteResult> getResults() {
    return mResults;
  }
}
