/*
 * Lists the accepted thumbnail image formats, each pairing a file extension with a MIME type, and
 * finds a format from a filename's extension or from the data's leading bytes. PortalUtil keeps an
 * item's existing thumbnail name via fromFilename and picks a format via fromBytes when that name
 * is unusable.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CollectionUtil;

/**
 * Known (supported) portal item thumbnail image types.
 */
public enum ThumbnailType {
  GIF("gif", "image/gif"),
  JPEG("jpg", "image/jpeg"),
  PNG("png", "image/png"),

  ;

  private static final byte[] PNG_PREFIX = {(byte) 0x89, (byte) 0x50, (byte) 0x4e, (byte) 0x47, (byte) 0x0d, (byte) 0x0a, (byte) 0x1a, (byte) 0x0a};

  private static final byte[] GIF_PREFIX = {'G', 'I', 'F'};

  /**
   * Matches the text after the last dot, case-sensitively: photo.png gives PNG, while photo.PNG,
   * photo.jpeg or a name with no dot give null.
   */
  public static ThumbnailType fromFilename(final String filename) {
    Check.throwIfNull(filename, "filename");
    final int dotIndex = filename.lastIndexOf('.');
    if (dotIndex >= 0) {
      final String extension = filename.substring(dotIndex + 1);

      for (final ThumbnailType type : ThumbnailType.values()) {
        if (type.getFilenameExtension().equals(extension)) {
          return type;
        }
      }
    }
    return null;
  }

  /**
   * Data matching neither prefix is reported as JPEG, so this never returns null.
   */
  public static ThumbnailType fromBytes(final byte[] thumbnailData) {
    Check.throwIfNull(thumbnailData, "thumbnailData");
    if (CollectionUtil.startsWith(thumbnailData, PNG_PREFIX)) {
      return PNG;
    }
    if (CollectionUtil.startsWith(thumbnailData, GIF_PREFIX)) {
      return GIF;
    }
    return JPEG;
  }

  private final String mFilenameExtension;

  private final String mMimeType;

  ThumbnailType(final String filenameExtension, final String mimeType) {
    mFilenameExtension = filenameExtension;
    mMimeType = mimeType;
  }

  public String getFilenameExtension() {
    return mFilenameExtension;
  }

  public String getMimeType() {
    return mMimeType;
  }
}
