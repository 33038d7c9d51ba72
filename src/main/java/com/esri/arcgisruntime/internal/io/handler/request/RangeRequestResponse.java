package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.Locale;

import org.apache.hc.core5.http.Header;

/**
 * Parses range-related headers into next start byte, content length and total size. -1 marks a
 * value that was absent or could not be parsed.
 */
public final class RangeRequestResponse {

  public static final int HTTP_CODE_PARTIAL_CONTENT_SUCCESS = 206;
  private static final int HTTP_CODE_SUCCESS = 200;

  private final HeadersAndBytesResponse mHeadersAndBytesResponse;

  private long mNextStartByte = -1;
  private int mContentLength = -1;
  private long mTotalBytes = -1;

  public RangeRequestResponse(HeadersAndBytesResponse response) {
    mHeadersAndBytesResponse = response;
    parseHeaders();
  }

  public boolean isSuccess() {
    // A 206 response needs a Content-Length, and a 200 response needs a known positive total.
    return ((mHeadersAndBytesResponse.getHttpStatusCode() == HTTP_CODE_PARTIAL_CONTENT_SUCCESS)
        && mContentLength >= 0) || ((mHeadersAndBytesResponse.getHttpStatusCode() == HTTP_CODE_SUCCESS)
        && mTotalBytes > 0);
  }

  public long getNextStartByte() {
    return mNextStartByte;
  }

  public long getTotalBytes() {
    return mTotalBytes;
  }

  public boolean hasNext() {
    // More slices remain only when a next start byte was found and the response counts as success.
    return mNextStartByte > 0 && isSuccess();
  }

  public int getContentLength() {
    return mContentLength;
  }

  public byte[] getContentData() {
    return mHeadersAndBytesResponse.getContentData();
  }

  private void parseHeaders() {
    // Get the content range header and parse if for next start byte and total
    final Header contentRangeHeader = findHeader("Content-Range");
    if (contentRangeHeader != null && StringUtil.isNotNullOrEmpty(contentRangeHeader.getValue())) {
      // Expects a value like "bytes 0-1023/4096": split on the space into unit and range, then on
      // "/" into range and total.
      final String[] parts = contentRangeHeader.getValue().trim().split(" ");
      if (parts != null && parts.length == 2) {
        final String bytesPart = parts[1].trim();
        final String[] bytes = bytesPart.split("/");
        if (bytes != null && bytes.length == 2) {
          try {
            mTotalBytes = Long.parseLong(bytes[1]);
          } catch (NumberFormatException e) {
            // If total cannot be obtained then leave it as -1
          }

          final String[] range = bytes[0].split("-");
          if (range != null && range.length == 2) {
            try {
              final long lastByte = Long.parseLong(range[1]);
              // "bytes 0-1023/4096" gives next start 1024. "bytes 3072-4095/4096" gives 4096,
              // which reaches the total and becomes -1. With an unknown total ("*"), the total
              // stays -1, so the next start always becomes -1.
              mNextStartByte = lastByte + 1;
              // Make sure next start byte does not go over the total
              if (mNextStartByte >= mTotalBytes) {
                mNextStartByte = -1;
              }
            } catch (NumberFormatException e) {
              // If next start byte cannot be obtained then leave it as -1
            }
          }
        }
      }
    }

    // Get the content length header and parse it as an int
    final Header contentLengthHeader = findHeader("Content-Length");
    if (contentLengthHeader != null) {
      try {
        // Parsed as int, so a length above Integer.MAX_VALUE fails and stays -1.
        mContentLength = Integer.parseInt(contentLengthHeader.getValue());
      } catch (NumberFormatException e) {
        // If converting fails, leave content length as -1
      }
    }

    // Make content length the total bytes if
    // we are dealing with a successful whole file download
    // that is a byte based file
    if (mHeadersAndBytesResponse.getHttpStatusCode() == HTTP_CODE_SUCCESS) {
      // A 200 response for non-text content without a usable total takes Content-Length as the
      // total, so a whole-file download still reports its size.
      if (isByteContent() && mTotalBytes < 0) {
        mTotalBytes = mContentLength;
      }
    }
  }

  private Header findHeader(String headerName) {
    Header ret = null;
    if (mHeadersAndBytesResponse.getHeaders() != null) {
      for (Header header : mHeadersAndBytesResponse.getHeaders()) {
        // Header names are compared ignoring case.
        if (headerName.toLowerCase(Locale.ENGLISH).equals(header.getName().toLowerCase(Locale.ENGLISH))) {
          ret = header;
          break;
        }
      }
    }
    return ret;
  }

  private boolean isByteContent() {
    boolean isByteResponse = false;

    // Check to see whether content type is *not* a text type. If it is not
    // then it must be some data type like application/octet-stream,
    // application/java-archive or some other data content type
    final Header contentTypeHeader = findHeader("Content-Type");
    if (contentTypeHeader != null && StringUtil.isNotNullOrEmpty(contentTypeHeader.getValue())) {
      // Any Content-Type containing "text" counts as text. A missing or empty Content-Type counts
      // as not byte content.
      isByteResponse = !contentTypeHeader.getValue().toLowerCase(Locale.ENGLISH).contains("text");
    }

    return isByteResponse;
  }
}
