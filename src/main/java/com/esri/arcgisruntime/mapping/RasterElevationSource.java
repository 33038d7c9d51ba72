package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.FilePathUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Collections;
import java.util.List;

/**
 * A source of elevation data from raster files. This gives a basic surface-like
 * representation, either flat or draped on top of a basemap.
 */
public final class RasterElevationSource extends ElevationSource {

  /**
   * The core object is the single store for this source. The two fields below are filled on first
   * read and then reused, and null means not yet read.
   */
  private final CoreRasterElevationSource mCoreRasterElevationSource;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private List<String> mFilePaths;
  private Envelope mFullExtent;

  /**
   * Creates a new RasterElevationSource from the specified raster file paths.
   *
   * @param filePaths a list of filepaths of raster elevation data to create the raster elevation source from
   */
  public RasterElevationSource(Iterable<String> filePaths) {
    // The conversion runs in a static helper because nothing can execute before the this(...) call
    // in a constructor.
    this(create(filePaths));
  }

  /**
   * Private constructor which takes a Core object
   *
   * @param coreRasterElevationSource CoreRasterElevationSource pointer
   */
  private RasterElevationSource(CoreRasterElevationSource coreRasterElevationSource) {

    super(coreRasterElevationSource);
    mCoreRasterElevationSource = coreRasterElevationSource;
  }

  /**
   * Creates a new instance of CoreRasterElevationSource Object
   *
   * @param filePaths a list of file paths of raster elevation data to create the raster elevation source from
   */
  private static CoreRasterElevationSource create(Iterable<String> filePaths) {
    // A null or empty iterable is rejected here, before any path conversion or core object
    // creation happens.
    Check.throwIfNullOrEmpty(filePaths, "filePaths");

    // convert list to absolute file paths
    List<String> filePathsImpl = FilePathUtil.checkAndGetAbsoluteFilePaths(filePaths);

    // convert list of filepaths to vector of strings and create instance of CoreRasterElevationSource
    return new CoreRasterElevationSource(CoreCollectionTypeConverterUtil.convertToInternal(filePathsImpl, String.class));
  }

  /**
   * Returns the file paths from which the raster elevation source is created from.
   *
   * @return the file paths from which the raster elevation source is created from.
   */
  public List<String> getFilePaths() {
    // On first call the paths are read from the core object and wrapped unmodifiable. Later calls
    // return that same cached list without asking the core again.
    if (mFilePaths == null) {
      mFilePaths = Collections.unmodifiableList(new ListImpl<>(mCoreRasterElevationSource.getFilePaths()));
    }

    return mFilePaths;
  }

  /**
   * Returns the full extent of the elevation source.
   *
   * @return the full extent of the elevation source.
   */
  public Envelope getFullExtent() {
    // Built once from the core extent and cached, so every caller gets the same Envelope instance.
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreRasterElevationSource.getFullExtent());
    }

    return mFullExtent;
  }

  /**
   * Creates a new instance of RasterElevationSource from a core equivalent of the object (applies only to java client)
   *
   * @param coreRasterElevationSource to create this object from
   */
  public static RasterElevationSource createFromInternal(CoreRasterElevationSource coreRasterElevationSource) {

    // A null core object maps to null rather than to a wrapper around nothing.
    return (coreRasterElevationSource != null) ?
            new RasterElevationSource(coreRasterElevationSource) : null;
  }

  @Override
  void onRequestRequired(CoreRequest request) {
    // Requests raised by the core are passed to the handler with this source as the owning
    // resource.
    mRequestHandler.executeRequestAsync(request, this);
  }

  @Override
  public String getUri() {
    throw new UnsupportedOperationException("Not implemented");
  }
}
