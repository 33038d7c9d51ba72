/*
 * Adds a new item to a user's content, at the root or in a folder, by posting a multipart form
 * built from the item's properties, its content and an optional thumbnail. generateRequest builds
 * that form and the POST, and execute parses the JSON reply into PortalItemAddUpdateResult.
 * getUploadedThumbnailFileName reports the file name recorded while the form was built, so it
 * stays null until generateRequest has run.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartHttpEntity;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

//returns PortalItemAddUpdateResult
public final class PortalItemAddRequest extends PortalRequest<PortalItemAddUpdateResult> {

  private static final String ITEM_ADD_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/addItem";
  private static final String ITEM_ADD_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/addItem";

  private final PortalItem mPortalItem;
  private final PortalItemContentParameters mContentParams;
  private final String mUsername;
  private final String mFolderId;

  /**
   * Set as a side effect of generateRequest; null before it.
   */
  private String mUploadedThumbnailFileName;

  public PortalItemAddRequest(Portal portal, String username, String folderId, PortalItem portalItem,
      PortalItemContentParameters contentParams) {
    // No result class is passed because execute parses the reply itself.
    super(portal, null);
    mPortalItem = portalItem;
    mContentParams = contentParams;
    mUsername = username;
    mFolderId = folderId;
  }

  @Override
  public PortalItemAddUpdateResult execute() throws IOException {
    String json = fetchStringResponseWithRetries();
    return JsonUtil.fromJson(json, PortalItemAddUpdateResult.class);
  }

  public String getUploadedThumbnailFileName() {
    return mUploadedThumbnailFileName;
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    params.add(new BasicNameValuePair("type", mPortalItem.getType().toString()));
    PortalRequestUtil.addParamsForPortalItemAddOrUpdate(params, mPortalItem, false);

    // The spatial reference is sent only when the item names one.
    if (StringUtil.isNotNullOrEmpty(mPortalItem.getSpatialReferenceName())) {
      params.add(new BasicNameValuePair("spatialReference", mPortalItem.getSpatialReferenceName()));
    }

    //form data in post
    String token = prepareAuthentication();
    // The token travels either as a form field here or in the X-Esri-Authorization header further
    // below, never both; a null token sends neither.
    if (token != null && !isTokenInHeaderSupported()) {
      params.add(new BasicNameValuePair("token", token));
    }
    MultipartHttpEntity multipartEntity = new MultipartHttpEntity(params);

    //get content data, e.g. file
    switch (mContentParams.getType()) {
      case FILE:
        // FILE reads the whole file into memory and adds it as the "file" part under its file
        // name.
        multipartEntity.addFilePart("file", null, mContentParams.getFileName(),
            IOUtil.getBytes(mContentParams.getFile()));
        break;
      case JSON:
        params.add(new BasicNameValuePair("text", mContentParams.getJsonText()));
        break;
      case URL:
        params.add(new BasicNameValuePair("url", mContentParams.getUrl()));
        break;
    }

    //thumbnail image
    mUploadedThumbnailFileName = PortalUtil.addThumbnailDataToMultipartEntity(mPortalItem.getThumbnailData(),
        multipartEntity, mPortalItem);
    // The URL is built once and reused for both the POST and the referrer check.
    String requestUrl = buildUrl();
    Request request = Request.createPostWithEntity(requestUrl, multipartEntity);
    if (token != null && isTokenInHeaderSupported()) {
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }
    // A referer header is added only when RequestUtil allows it for this URL, taking its value
    // from the credential and the request configuration.
    if (RequestUtil.allowReferrer(requestUrl)) {
      request.addHeader("referer", RequestUtil.getReferer(mRemoteResource.getCredential(),
          getRequestConfiguration()));
    }
    // The request configuration is applied last, after every header is in place.
    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  @Override
  protected String buildUrl() {
    // A null folder ID posts to the user's root addItem; any other value, e.g. f1 for user ann,
    // posts to users/ann/f1/addItem.
    return mFolderId == null
        ? String.format(ITEM_ADD_ROOT_ENDPOINT, mBaseUrl, mUsername)
        : String.format(ITEM_ADD_FOLDER_ENDPOINT, mBaseUrl, mUsername, mFolderId);
  }
}
