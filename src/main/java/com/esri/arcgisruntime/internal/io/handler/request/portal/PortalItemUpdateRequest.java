/*
 * Updates one portal item's fields, and optionally its thumbnail and JSON text, with a POST.
 * generateRequest gathers the item's fields, places the token, and builds a multipart body when a
 * thumbnail or text is present or a plain form otherwise. execute reads the reply as a string and
 * parses it into PortalItemAddUpdateResult. The thumbnail file name is recorded while the
 * multipart body is built, so getUploadedThumbnailFileName has a value only after that path has
 * run.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartHttpEntity;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class PortalItemUpdateRequest extends PortalRequest<PortalItemAddUpdateResult> {

  private static final String ITEM_UPDATE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/update";
  private static final String ITEM_UPDATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/update";

  private final PortalItem mPortalItem;
  private final String mJsonText;
  /**
   * This is set only on the multipart path and stays null when there is neither a thumbnail nor
   * text.
   */
  private String mUploadedThumbnailFileName;

  public PortalItemUpdateRequest(Portal portal, PortalItem portalItem, String jsonText) {
    super(portal, null);
    mPortalItem = portalItem;
    mJsonText = jsonText;
  }

  @Override
  public PortalItemAddUpdateResult execute() throws IOException {
    // The constructor passes no result class, so the reply is fetched as text and parsed here with
    // JsonUtil.
    String json = fetchStringResponseWithRetries();
    return JsonUtil.fromJson(json, PortalItemAddUpdateResult.class);
  }

  public String getUploadedThumbnailFileName() {
    return mUploadedThumbnailFileName;
  }

  @Override
  protected Request generateRequest() throws IOException {
    Request request;
    List<NameValuePair> params = createParamsWithFJson();
    PortalRequestUtil.addParamsForPortalItemAddOrUpdate(params, mPortalItem, true);
    // clearEmptyFields=true is sent on every update, whichever body type is chosen below.
    params.add(new BasicNameValuePair("clearEmptyFields", "true"));
    String token = prepareAuthentication();
    // The token goes into the form only when header tokens are unsupported; otherwise it is added
    // as a header further down, so it is sent one way, never both.
    if (token != null && !isTokenInHeaderSupported()) {
      params.add(new BasicNameValuePair("token", token));
    }
    String url = buildUrl();

    byte[] thumbnailData = mPortalItem.getThumbnailData();

    // add a thumbnail to be uploaded if needed
    if (thumbnailData != null || mJsonText != null) {
      // multipart/form request
      if (mJsonText != null) {
        params.add(new BasicNameValuePair("text", mJsonText));
      }
      // The entity is built after the text and token are added to params, so every form field
      // travels in the multipart body.
      MultipartHttpEntity multipartEntity = new MultipartHttpEntity(params);
      mUploadedThumbnailFileName = PortalUtil.addThumbnailDataToMultipartEntity(
          thumbnailData, multipartEntity, mPortalItem);

      // create a POST request with the entity provided
      request = Request.createPostWithEntity(url, multipartEntity);
    } else {
      // create a standard POST request
      request = Request.createPost(url);
      // Without a thumbnail or text, the fields are sent as a form body encoded in UTF-8.
      request = request.bodyForm(params, Charset.forName("UTF-8"));
    }

    // send the token in the header if supported
    if (token != null && isTokenInHeaderSupported()) {
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }

    // add a referer header if allowed
    if (RequestUtil.allowReferrer(url)) {
      // The referer is derived from the resource's credential and the request configuration, and
      // it is added only for URLs that RequestUtil.allowReferrer accepts.
      request.addHeader("referer", RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration()));
    }

    // The configuration is applied after all headers, and the request it returns is the one used.
    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  @Override
  protected String buildUrl() {
    // Only a null folder id selects the root path; the owner comes from the item itself.
    if (mPortalItem.getFolderId() == null) {
      return String.format(ITEM_UPDATE_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    }
    return String.format(ITEM_UPDATE_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getFolderId(), mPortalItem.getItemId());
  }
}
