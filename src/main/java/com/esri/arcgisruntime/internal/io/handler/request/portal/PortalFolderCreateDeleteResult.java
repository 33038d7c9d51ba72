package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalFolder;

//used to get result from folder-related requests e.g. create, delete
public final class PortalFolderCreateDeleteResult {

  private static final String SUCCESS = "true";

  private PortalFolder mFolder;
  private String mSuccess;

  public PortalFolder getPortalFolder() {
    return mFolder;
  }

  public boolean isSuccess() {
    // Success only when the parsed text is exactly "true"; null or any other value means failure.
    return SUCCESS.equals(mSuccess);
  }
}
