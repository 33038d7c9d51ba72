package com.esri.arcgisruntime.internal.io.handler.request.portal;

//used to parse results from an add or update item request
public final class PortalItemAddUpdateResult {

  private static final String SUCCESS = "true";

  private String mSuccess;
  private String mId;
  private String mFolder;

  public String getFolderId() {
    return mFolder;
  }

  public String getId() {
    return mId;
  }

  public boolean isSuccess() {
    // True only when the success text is exactly "true"; null counts as failure.
    return SUCCESS.equals(mSuccess);
  }
}
