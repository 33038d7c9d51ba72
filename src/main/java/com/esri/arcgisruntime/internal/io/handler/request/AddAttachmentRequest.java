/*
 * Sends an attachment upload to the base URL unchanged and returns the raw response bytes,
 * retrying through the shared BaseRequest fetch. Each attempt rebuilds the request from the stored
 * parameters and attachment, so both are held for the life of the object.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.IOException;
import java.util.Map;

public final class AddAttachmentRequest extends BaseRequest<byte[]> {

  private final Map<String, String> mParams;
  private final CoreRequestAttachment mCoreRequestAttachment;

  public AddAttachmentRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl,
      Map<String, String> params, CoreRequestAttachment coreRequestAttachment) {
    super(coreRequest, remoteResource, baseUrl);
    // The attachment is required and is checked before any field is set; the parameter map is
    // stored without a check.
    Check.throwIfNull(coreRequestAttachment, "coreRequestAttachment");
    mCoreRequestAttachment = coreRequestAttachment;
    mParams = params;
  }

  @Override
  public byte[] execute() throws IOException {
    return fetchByteResponseWithRetries();
  }

  @Override
  protected Request generateRequest() throws IOException {
    return createAttachmentRequest(createParams(mParams), mCoreRequestAttachment);
  }

  @Override
  protected String buildUrl() {
    return mBaseUrl;
  }
}
