/*
 * Reports a failed HTTP response as an IOException, carrying its status code, reason phrase and
 * optional body, so I/O callers can catch it along with other read failures and still inspect the
 * status.
 */
package com.esri.arcgisruntime.io;

import java.io.IOException;

/**
 * IOException for an HTTP response with an error or redirect status. The message is the reason phrase, which for a
 * redirect holds the target location.
 */
public final class HttpResponseException extends IOException {

  private static final long serialVersionUID = 1L;

  private final int mStatusCode;
  private final String mReasonPhrase;
  /**
   * Stored as given and never copied. It is null when the two-argument constructor is used, and
   * getResponseData returns this same array.
   */
  private final byte[] mResponseData;

  public HttpResponseException(final int statusCode, final String reasonPhrase) {
    this(statusCode, reasonPhrase, null);
  }

  public HttpResponseException(final int statusCode, final String reasonPhrase, final byte[] responseData) {
    // The reason phrase also becomes the exception message, so getMessage and getReasonPhrase
    // return the same string.
    super(reasonPhrase);
    mStatusCode = statusCode;
    mReasonPhrase = reasonPhrase;
    mResponseData = responseData;
  }

  public int getStatusCode() {
    return mStatusCode;
  }

  public String getReasonPhrase() {
    return mReasonPhrase;
  }

  public byte[] getResponseData() {
    return mResponseData;
  }
}
