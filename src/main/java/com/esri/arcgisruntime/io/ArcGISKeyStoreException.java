/*
 * Checked IOException subtype whose constructor passes a message and cause straight to
 * IOException.
 */
package com.esri.arcgisruntime.io;

import java.io.IOException;

public class ArcGISKeyStoreException extends IOException {
  public ArcGISKeyStoreException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
