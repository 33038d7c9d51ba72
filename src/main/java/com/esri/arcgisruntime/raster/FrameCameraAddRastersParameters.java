package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreFrameCameraAddRastersParameters;

/**
 * Describes the parameters used when adding rasters to a mosaic dataset using the frame camera adding mechanism.
 */
public final class FrameCameraAddRastersParameters extends AddRastersParameters {

  /**
   * The same object that was passed to super(), held under its subclass type so that the frame
   * camera accessors need no cast.
   */
  private final CoreFrameCameraAddRastersParameters mCoreFrameCameraAddRastersParameters;

  /**
   * Constructs an instance of {@code FrameCameraAddRastersParameters}.
   */
  public FrameCameraAddRastersParameters() {
    // Goes through the private constructor so that the base class and this class share one core
    // instance. Setters from either class act on the same object.
    this(new CoreFrameCameraAddRastersParameters());
  }

  /**
   * Constructs an instance of {@code FrameCameraAddRastersParameters} from a provided internal representation.
   *
   * @param coreFrameCameraAddRastersParameters the internal class to use
   */
  private FrameCameraAddRastersParameters(CoreFrameCameraAddRastersParameters coreFrameCameraAddRastersParameters) {
    super(coreFrameCameraAddRastersParameters);
    this.mCoreFrameCameraAddRastersParameters = coreFrameCameraAddRastersParameters;
  }

  /**
   * Returns the path to the file that contains the information about cameras that were used during the aerial
   * surveying.
   *
   * @return the path to the file that contains the information about cameras that were used during the aerial surveying
   */
  public String getCamerasFile() {
    return mCoreFrameCameraAddRastersParameters.getCamerasFile();
  }

  /**
   * Sets the path to the file that contains the information about cameras that were used during the aerial surveying.
   *
   * @param camerasFile the path to the file that contains the information about cameras that were used during the
   *                    aerial surveying
   */
  public void setCamerasFile(String camerasFile) {
    mCoreFrameCameraAddRastersParameters.setCamerasFile(camerasFile);
  }

  /**
   * Returns the path to the file that contains the information about frames that were acquired during the aerial
   * surveying.
   *
   * @return the path to the file that contains the information about frames that were acquired during the aerial
   * surveying
   */
  public String getFramesFile() {
    return mCoreFrameCameraAddRastersParameters.getFramesFile();
  }

  /**
   * Sets the path to the file that contains the information about frames that were acquired during the aerial
   * surveying.
   *
   * @param framesFile the path to the file that contains the information about frames that were acquired during the
   *                   aerial surveying
   */
  public void setFramesFile(String framesFile) {
    mCoreFrameCameraAddRastersParameters.setFramesFile(framesFile);
  }

  /**
   * Indicates whether to share raster information across rasters.
   *
   * @return {@code true} if sharing raster information across rasters, {@code false} otherwise
   */
  public boolean isShareRasterInfo() {
    // Read from the core on every call; the core's getShareRasterInfo is exposed here as
    // isShareRasterInfo.
    return mCoreFrameCameraAddRastersParameters.getShareRasterInfo();
  }

  /**
   * Sets the flag to share raster information across rasters.
   */
  public void setShareRasterInfo(boolean shareRasterInfo) {
    mCoreFrameCameraAddRastersParameters.setShareRasterInfo(shareRasterInfo);
  }


  /**
   * Creates a {@code FrameCameraAddRastersParameters} object from an internal instance.
   */
  public static FrameCameraAddRastersParameters createFromInternal(
      CoreFrameCameraAddRastersParameters coreFrameCameraAddRastersParameters) {
    // A null core gives null. Each call makes a new wrapper, so separate results may share one
    // core.
    return coreFrameCameraAddRastersParameters == null ? null :
        new FrameCameraAddRastersParameters(coreFrameCameraAddRastersParameters);
  }
}
