package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Manages the set of datum transformations that are available in the projection engine that back a SpatialReference
 * object.
 * 
 * <p/><p/>
 * A datum transformation describes the parameters and/or mathematical model necessary for converting coordinates from
 * one Spatial reference to another. The set of transformations available may vary depending on the circumstances.
 * When making a call to obtain a set of transformations from the TransformationCatalog, the
 * list will reflect all transformations available at the time the call is issued.
 * 
 * <p/><p/>
 * The following details are important:
 * 
 * <p/><p/>
 * <b>A deployed application SHOULD NOT assume that transformations that it used during development are available in
 * the current runtime environment.</b> Therefore, it SHOULD use the TransformationCatalog to get the best available
 * transformation.
 * 
 * <p/><p/>
 * <b>Installing a new version of the ArcGIS runtime environment can change the transformations available to your
 * application. </b>
 * 
 * <p/><p/>
 * <b>Specifying the Projection Engine directory</b>
 * 
 * <p/><p/>
 * The projection engine requires a database (pedata). If licensed properly, this database is <b>automatically
 * accessible</b>. You do not have to use the setProjectionEngineDirectory: method.
 * 
 * <p/><p/>
 * The projection engine can also be accessed at a file location. In that case you MUST use the
 * setProjectionEngineDirectory: method and specify a path to the pedata folder.
 */
public class CoreTransformationCatalog
{
  /**
   * The class has no instances and holds no handle, so there is nothing to dispose. This block
   * initializes the runtime before the first static native call.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Reads the path to the Projection Engine Database used by the Geometry Engine. */
  public static String getProjectionEngineDirectory()
  {
    String ret = null;
    // Native code returns the path as UTF-8 bytes. If no bytes come back, the result is null
    // rather than an empty string.
    byte[] byteArray = nativeGetProjectionEngineDirectory();
    if(byteArray != null)
    {
      try
      {
        ret = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // UTF-8 is a required charset on every Java platform, so this branch only handles the
        // checked exception.
        ArcGISRuntimeException jre = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        throw jre;
      }
    }
    return ret;
  }

  /**
   * Specifies an alternate path to the Projection Engine Database used by the Geometry Engine.
   * 
   * <p/><p/>
   * The Geometry Engine requires a database (pedata). If licensed properly, this database is <b>automatically
   * accessible</b>. You do not have to use the <b>setProjectionEngineDirectory:</b> method. The projection engine can
   * also be accessed at a file location; in that case you must use the <b>setProjectionEngineDirectory:</b> method and
   * specify a path to the pedata folder.
   * 
   * @param projection_engine_directory the String
   */
  public static void setProjectionEngineDirectory(String projection_engine_directory)
  {
    // The path goes to native code as a Java string, unlike the getter, which decodes raw UTF-8
    // bytes. Null and empty paths are not checked here.
    nativeSetProjectionEngineDirectory(projection_engine_directory);
  }

  /** Get the best single transformation from the inputSpatialReference to the outputSpatialReference. */
  public static CoreDatumTransformation getTransformation(CoreSpatialReference input_spatial_reference,
      CoreSpatialReference output_spatial_reference)
  {
    // A null spatial reference is sent as handle 0 rather than rejected. The result is wrapped by
    // CoreDatumTransformation.createFromHandle.
    return CoreDatumTransformation.createFromHandle(nativeGetTransformation((input_spatial_reference != null)
        ? input_spatial_reference.getHandle() : 0, (output_spatial_reference != null)
        ? output_spatial_reference.getHandle() : 0));
  }

  /** Get the best single transformation for use with an area of interest, from the inputSpatialReference to the outputSpatialReference. */
  public static CoreDatumTransformation getTransformationWithAreaOfInterest(
      CoreSpatialReference input_spatial_reference, CoreSpatialReference output_spatial_reference,
      CoreEnvelope area_of_interest)
  {
    // Each null argument becomes handle 0. A null area of interest is passed through, not replaced
    // by a default envelope.
    return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterest(
        (input_spatial_reference != null) ? input_spatial_reference.getHandle() : 0,
        (output_spatial_reference != null) ? output_spatial_reference.getHandle() : 0,
        (area_of_interest != null) ? area_of_interest.getHandle() : 0));
  }

  /**
   * Get the best single transformation for use with an area of interest, from the inputSpatialReference to the
   * outputSpatialReference, optionally ignoring the vertical coordinate systems.
   */
  public static CoreDatumTransformation getTransformationWithAreaOfInterestAndIgnoreVertical(
      CoreSpatialReference input_spatial_reference, CoreSpatialReference output_spatial_reference,
      CoreEnvelope area_of_interest, boolean ignore_vertical)
  {
    // This matches the area-of-interest overload, except that ignore_vertical is forwarded to
    // native code unchanged.
    return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(
        (input_spatial_reference != null) ? input_spatial_reference.getHandle() : 0,
        (output_spatial_reference != null) ? output_spatial_reference.getHandle() : 0,
        (area_of_interest != null) ? area_of_interest.getHandle() : 0, ignore_vertical));
  }

  /**
   * Get a list of transformations that can work with inputSpatialReference to transform to outputSpatialReference.
   * <p/><p/>
   * The quality of the results are suitable on average for the Spatial Reference combination. The results are not
   * guaranteed to be pertinent to the location. For example, a spatial reference describing UTM coordinates in the
   * Western US could, on average, be transformed using a transformation tuned for California. However, your area of
   * use might be in Idaho.
   * <p/><p/>
   * The results will always include one or more open (downloadable) transformations, that operate on top of built-in
   * transformations. You can iterate the results in serial order to find the first transformation that is used by the
   * runtime.
   */
  public static CoreArray getTransformationsBySuitability(CoreSpatialReference input_spatial_reference,
      CoreSpatialReference output_spatial_reference)
  {
    // The caller receives a new array wrapper for each call. Its order reflects suitability as
    // reported by native code.
    return CoreArray.createFromHandle(nativeGetTransformationsBySuitability(
        (input_spatial_reference != null) ? input_spatial_reference.getHandle() : 0,
        (output_spatial_reference != null) ? output_spatial_reference.getHandle() : 0));
  }

  /**
   * Get a list of transformations that can work with inputSpatialReference to transform to outputSpatialReference.
   * <p/><p/>
   * The quality of the results are suitable on average for the Spatial Reference combination. The results are not
   * guaranteed to be pertinent to the location. For example, a spatial reference describing UTM coordinates in the
   * Western US could, on average, be transformed using a transformation tuned for California. However, your area of
   * use might be in Idaho.
   * <p/><p/>
   * The results will always include one or more open (downloadable) transformations, that operate on top of built-in
   * transformations. You can iterate the results in serial order to find the first transformation that is used by the
   * runtime.
   */
  public static CoreArray getTransformationsBySuitabilityWithAreaOfInterest(
      CoreSpatialReference input_spatial_reference, CoreSpatialReference output_spatial_reference,
      CoreEnvelope area_of_interest)
  {
    // Each null reference or envelope is passed as handle 0. The returned array handle is wrapped
    // through CoreArray.createFromHandle.
    return CoreArray.createFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterest(
        (input_spatial_reference != null) ? input_spatial_reference.getHandle() : 0,
        (output_spatial_reference != null) ? output_spatial_reference.getHandle() : 0,
        (area_of_interest != null) ? area_of_interest.getHandle() : 0));
  }

  /**
   * Get a list of transformations that can work with inputSpatialReference to transform to outputSpatialReference.
   * <p/><p/>
   * The quality of the results are suitable on average for the Spatial Reference combination. The results are not
   * guaranteed to be pertinent to the location. For example, a spatial reference describing UTM coordinates in the
   * Western US could, on average, be transformed using a transformation tuned for California. However, your area of
   * use might be in Idaho.
   * <p/><p/>
   * The results will always include one or more open (downloadable) transformations, that operate on top of built-in
   * transformations. You can iterate the results in serial order to find the first transformation that is used by the
   * runtime.
   */
  public static CoreArray getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(
      CoreSpatialReference input_spatial_reference, CoreSpatialReference output_spatial_reference,
      CoreEnvelope area_of_interest, boolean ignore_vertical)
  {
    // This combines the area-of-interest variant with the ignore_vertical flag. Null arguments
    // become handle 0, and the result is a new array wrapper.
    return CoreArray.createFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(
        (input_spatial_reference != null) ? input_spatial_reference.getHandle() : 0,
        (output_spatial_reference != null) ? output_spatial_reference.getHandle() : 0,
        (area_of_interest != null) ? area_of_interest.getHandle() : 0, ignore_vertical));
  }

  private static native byte[] nativeGetProjectionEngineDirectory();

  private static native void nativeSetProjectionEngineDirectory(String projection_engine_directory);

  private static native long nativeGetTransformation(long input_spatial_reference_handle,
      long output_spatial_reference_handle);

  private static native long nativeGetTransformationWithAreaOfInterest(long input_spatial_reference_handle,
      long output_spatial_reference_handle, long area_of_interest_handle);

  private static native long nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(
      long input_spatial_reference_handle, long output_spatial_reference_handle, long area_of_interest_handle,
      boolean ignore_vertical);

  private static native long nativeGetTransformationsBySuitability(long input_spatial_reference_handle,
      long output_spatial_reference_handle);

  private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterest(
      long input_spatial_reference_handle, long output_spatial_reference_handle, long area_of_interest_handle);

  private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(
      long input_spatial_reference_handle, long output_spatial_reference_handle, long area_of_interest_handle,
      boolean ignore_vertical);
}
