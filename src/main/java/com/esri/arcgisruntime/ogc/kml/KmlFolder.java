package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;

/**
 * The KmlFolder class represents the [Folder](http://docs.opengeospatial.org/is/12-007r2/12-007r2.html) element.
 * It is a KmlContainer.
 *
 * <p>See also: {@link KmlDataset} and {@link KmlNode}
 */
public final class KmlFolder extends KmlContainer {

  /**
   * The cache uses this to wrap an internal folder that has no wrapper yet. Because useCache is
   * false, this path never calls addWrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLFolder, KmlFolder> WRAPPER_CALLBACK =
          new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLFolder, KmlFolder>() {
            @Override
            public KmlFolder wrap(CoreKMLFolder coreKMLFolder) {
              return new KmlFolder(coreKMLFolder, false);
            }
          };

  private static final WeakRefWrapperCache<CoreKMLFolder, KmlFolder> WRAPPER_CACHE =
          new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a new KmlFolder.
   */
  public KmlFolder() {
    // The new internal folder is registered with its wrapper, so createFromInternal on it returns
    // this instance.
    this(new CoreKMLFolder(), true);
  }

  /**
   * Creates a new JavaFX compatible KmlFolder from a coreKMLFolder.
   *
   * @param coreKMLFolder the internal KmlFolder from which to create a JavaFX compatible KmlFolder.
   * @param useCache indicates whether to add the new wrapper to the cache
   */
  private KmlFolder(CoreKMLFolder coreKMLFolder, boolean useCache) {
    super(coreKMLFolder);
    // Only the public constructor passes true.
    if (useCache) {
      WRAPPER_CACHE.addWrapper(this, coreKMLFolder);
    }
  }

  /**
   * Returns the JavaFX KmlFolder for a given internal KmlFolder.
   *
   * @param coreKMLFolder the internal KmlFolder for which to return a JavaFX KmlFolder.
   * @return the JavaFX KmlFolder, or null if {@code coreKMLFolder} is null.
   */
  public static KmlFolder createFromInternal(CoreKMLFolder coreKMLFolder) {
    return coreKMLFolder != null ? WRAPPER_CACHE.getWrapper(coreKMLFolder) : null;
  }
}
