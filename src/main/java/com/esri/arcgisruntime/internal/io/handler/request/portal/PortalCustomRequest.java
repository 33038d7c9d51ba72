/*
 * Sends a caller-supplied portal URL with the common parameters from createParamsWithFJson and
 * returns the response body as a string, without parsing it.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;

//returns JSON string
public final class PortalCustomRequest extends PortalRequest<String> {

  /**
   * Passed unchanged to createRequest as its force-POST flag.
   */
  private final boolean mForcePost;

  public PortalCustomRequest(Portal portal, String url, boolean forcePost) {
    super(portal, url, null);
    mForcePost = forcePost;
  }

  @Override
  public String execute() throws IOException {
    return fetchStringResponseWithRetries();
  }

  @Override
  protected Request generateRequest() throws IOException {
    return createRequest(createParamsWithFJson(), mForcePost);
  }
}
