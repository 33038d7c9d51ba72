/*
 * Carries one page of an item search: the total hit count, paging positions, the query and the
 * parsed items.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.ArrayList;
import java.util.List;

public final class PortalItemsSearchResults {

  private int mTotal;
  private int mStart;
  private int mNum;
  /**
   * This is the start index of the next page, which getNextStart exposes for fetching further
   * pages.
   */
  private int mNextStart;
  private String mQuery;
  /**
   * The list is final and created up front, so getResults returns this same list object on every
   * call.
   */
  private final List<PortalItem> mResults = new ArrayList<>();

  public int getTotalResults() {
    return mTotal;
  }

  public int getNextStart() {
    return mNextStart;
  }

  public List<PortalItem> getResults() {
    return mResults;
  }
}
