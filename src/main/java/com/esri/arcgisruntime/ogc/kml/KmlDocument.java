package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;

/**
 * The KmlDocument class represents the [Document](http://docs.opengeospatial.org/is/12-007r2/12-007r2.html) element.
 * It is a KmlContainer.
 */
public final class KmlDocument extends KmlContainer {

  /**
   * The cache uses this to wrap an internal document that has no wrapper yet. Because useCache is
   * false, this path never calls addWrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLDocument, KmlDocument> WRAPPER_CALLBACK =
          new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLDocument, KmlDocument>() {
            @Override
            public KmlDocument wrap(CoreKMLDocument coreKMLDocument) {
              return new KmlDocument(coreKMLDocument, false);
            }
          };

  private static final WeakRefWrapperCache<CoreKMLDocument, KmlDocument> WRAPPER_CACHE =
          new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a new KmlDocument.
   */
  public KmlDocument() {
    // The new internal document is registered with its wrapper, so createFromInternal on it
    // returns this instance.
    this(new CoreKMLDocument(), true);
  }

  /**
   * Creates a new JavaFX compatible KmlDocument from a coreKMLDocument.
   *
   * @param coreKMLDocument the internal KmlDocument from which to create a JavaFX compatible KmlDocument.
   * @param useCache indicates whether to add the new wrapper to the cache
   */
  private KmlDocument(CoreKMLDocument coreKMLDocument, boolean useCache) {
    super(coreKMLDocument);
    // Only the public constructor passes true.
    if (useCache) {
      WRAPPER_CACHE.addWrapper(this, coreKMLDocument);
    }
  }

  /**
   * Returns the JavaFX KmlDocument for a given internal KmlDocument.
   *
   * @param coreKMLDocument the internal KmlDocument for which to return a JavaFX KmlDocument.
   * @return the JavaFX KmlDocument, or null if {@code coreKMLDocument} is null.
   */
  public static KmlDocument createFromInternal(CoreKMLDocument coreKMLDocument) {
    return coreKMLDocument != null ? WRAPPER_CACHE.getWrapper(coreKMLDocument) : null;
  }
}
