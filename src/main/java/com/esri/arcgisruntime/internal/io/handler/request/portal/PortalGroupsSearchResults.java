/*
 * Holds one page of a group search reply: the groups found plus the paging counters.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.util.ArrayList;
import java.util.List;

//wraps search results
public final class PortalGroupsSearchResults {

  /**
   * Starts as an empty list.
   */
  private final List<PortalGroup> mResults = new ArrayList<>();
  private int mNum;
  private int mStart;
  private int mNextStart;
  private int mTotal;

  PortalGroupsSearchResults() {
  }

  public int getTotalResults() {
    return mTotal;
  }

  /**
   * Start position for requesting the next page.
   */
  public int getNextStart() {
    return mNextStart;
  }

  public List<PortalGroup> getResults() {
    return mResults;
  }
}
