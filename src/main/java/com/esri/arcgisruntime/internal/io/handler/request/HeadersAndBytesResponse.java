/*
 * Holds one HTTP response's headers, body bytes and status code, and extracts the ETag header from
 * them the first time it is asked for.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.Header;

/**
 * Contains the HTTP response headers and the raw bytes of the body
 */
public final class HeadersAndBytesResponse {

  private final Header[] mHeaders;
  private final byte[] mContentData;
  private final int mHttpStatusCode;
  /**
   * Null until getEtag first runs, then cached; it stays empty when there are no headers or no
   * ETag header.
   */
  private String mETag;

  public HeadersAndBytesResponse(Header[] headers, byte[] contentData, int httpStatusCode) {
    mHeaders = headers;
    mContentData = contentData;
    mHttpStatusCode = httpStatusCode;
  }

  public String getEtag() {
    if (mETag == null) {
      mETag = "";
      if (mHeaders != null) {
        for (Header header : mHeaders) {
          // Header names are matched without regard to case and the first match wins, so "etag"
          // and "ETag" both count.
          if (header.getName().equalsIgnoreCase("ETag")) {
            mETag = header.getValue();
            break;
          }
        }
      }
    }
    return mETag;
  }

  public int getHttpStatusCode() {
    return mHttpStatusCode;
  }

  public Header[] getHeaders() {
    return mHeaders;
  }

  public byte[] getContentData() {
    return mContentData;
  }

}
