package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItemComment;

import java.util.List;

//representation of JSON structure from get item comment(s) request
public final class PortalItemComments {

  private List<PortalItemComment> mComments;

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<PortalItemComment> getComments() {
    return mComments;
  }
}
