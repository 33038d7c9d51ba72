package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreTransformationCatalog;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The TransformationCatalog class exposes static methods to retrieve
 * datum transformations between two spatial references.
 */
public final class TransformationCatalog {

  //This class should not be instantiated
  private TransformationCatalog() {
  }

  /**
   * Gets the directory which contains the projection engine databases.
   *
   * @return The directory which contains the projection engine databases.
   */
  public static String getProjectionEngineDirectory() {
    return CoreTransformationCatalog.getProjectionEngineDirectory();
  }
  
  /**
   * Sets the directory which contains the projection engine databases.
   *
   * @param projectionEngineDirectory The directory which contains the projection engine databases.
   */
  public static void setProjectionEngineDirectory(String projectionEngineDirectory) {
    // This is a static setting shared by every caller of this class, so it affects every later
    // lookup in the process.
    CoreTransformationCatalog.setProjectionEngineDirectory(projectionEngineDirectory);
  }
  
  /**
   * Gets a list of transformations suitable for coordinate transformations
   * between the source and output spatial reference systems.
   * <p>
   * The list of DatumTransformation objects you get is in order of suitability.
   * The first transformation will be the most accurate for the given spatial
   * references. If the list is empty no transformation
   * was found for the given spatial references.
   *
   * @param inputSpatialReference The spatial reference by which to transform.
   * @param outputSpatialReference The desired resulting spatial reference.
   * @return A list of DatumTransformation objects. Empty list otherwise.
   */
  public static List<DatumTransformation> getTransformationsBySuitability(
      SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference) {
    // Both spatial references are required. A null throws before any core lookup is attempted.
    Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");
    
    // The core list is wrapped as unmodifiable, so callers cannot reorder or edit the suitability
    // ranking. An empty list means no transformation was found.
    return UnmodifiableListImpl.createFromInternal(
      CoreTransformationCatalog.getTransformationsBySuitability(
      inputSpatialReference.getInternal(), outputSpatialReference.getInternal()));
  }

  /**
   * Gets a list of transformations suitable for coordinate transformations
   * between the source and output spatial reference systems.
   * <p>
   * The list of DatumTransformation objects you get is in order of suitability.
   * The first transformation will be the most accurate for the given spatial
   * references. If the list is empty no transformation
   * was found for the given spatial references.
   * <p>
   * If the areaOfInterest parameter is given, then the
   * transformation that is only intended to be used within an area close to
   * the given geometry is retrieved. Otherwise, the general worldwide transformation is
   * retrieved.
   *
   * @param inputSpatialReference The spatial reference by which to transform.
   * @param outputSpatialReference The desired resulting spatial reference.
   * @param areaOfInterest The area of interest in which the transformation
   *                                may be used.
   * @return A list of DatumTransformation objects. Empty list otherwise.
   */
  public static List<DatumTransformation> getTransformationsBySuitability(
      SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference,
      Envelope areaOfInterest) {
    // Only the spatial references are checked. The area of interest is optional.
    Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

    // A null area of interest is passed to the core as null, which selects the general worldwide
    // transformation instead of an area-specific one.
    return UnmodifiableListImpl.createFromInternal(
        CoreTransformationCatalog.getTransformationsBySuitabilityWithAreaOfInterest(
        inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
              areaOfInterest != null ? areaOfInterest.getInternal() : null));
  }

  /**
   * Gets a list of transformations suitable for coordinate transformations
   * between the source and output spatial reference systems.
   * <p>
   * The list of DatumTransformation objects you get is in order of suitability.
   * The first transformation will be the most accurate for the given spatial
   * references. If the list is empty no transformation
   * was found for the given spatial references.
   * <p>
   * If the areaOfInterest parameter is given, then the
   * transformation that is only intended to be used within an area close to
   * the given geometry is retrieved. Otherwise, the general worldwide transformation is
   * retrieved.
   * <p>
   * You can also specify whether or not transformations should ignore vertical
   * coordinate systems.
   *
   * @param inputSpatialReference The spatial reference by which to transform.
   * @param outputSpatialReference The desired resulting spatial reference.
   * @param areaOfInterest The area of interest in which the transformation
   *                                may be used.
   * @param ignoreVertical A Boolean indicating whether vertical coordinate systems
   *                                are ignored.
   * @return A list of DatumTransformation objects. Empty list otherwise.
   */
  public static List<DatumTransformation> getTransformationsBySuitability(
      SpatialReference inputSpatialReference,
      SpatialReference outputSpatialReference,
      Envelope areaOfInterest,
      boolean ignoreVertical) {
    // Only the spatial references are checked. The area of interest may be null.
    Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");
  
    // This overload calls its own core entry point rather than delegating to the shorter
    // overloads. Keep the null handling of the area of interest identical across all three.
    return UnmodifiableListImpl.createFromInternal(
        CoreTransformationCatalog.getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(
            inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
            areaOfInterest != null ? areaOfInterest.getInternal() : null, 
            ignoreVertical));
  }

  /**
   * Gets the most suitable transformation for a coordinate transformation
   * between the source and output spatial reference systems.
   *
   * @param inputSpatialReference The spatial reference by which to transform.
   * @param outputSpatialReference The desired resulting spatial reference.
   * @return The most suitable transformation.
   * @see #getTransformationsBySuitability(SpatialReference, SpatialReference) for listing of suitable transformations.
   */
  public static DatumTransformation getTransformation(SpatialReference inputSpatialReference, SpatialReference outputSpatialReference) {
    // Both spatial references are required. A null throws before the core lookup.
    Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

    // This returns only the first-ranked transformation. Use getTransformationsBySuitability to
    // see the alternatives.
    return CoreTypeConverterUtil.convertToPublic(
        CoreTransformationCatalog.getTransformation(inputSpatialReference.getInternal(),
                                                    outputSpatialReference.getInternal()));
  }

  /**
   * Gets the most suitable transformation for a coordinate transformation
   * between the source and output spatial reference systems.
   * <p>
   * If the areaOfInterest parameter is given, then the
   * transformation that is only intended to be used within an area close to
   * the given geometry is retrieved. Otherwise, the general worldwide transformation is
   * retrieved.
   *
   * @param inputSpatialReference The spatial reference by which to transform.
   * @param outputSpatialReference The desired resulting spatial reference.
   * @param areaOfInterest The area of interest in which the transformation
   *                                may be used.
   * @return The most suitable transformation.
   * @see #getTransformationsBySuitability(SpatialReference, SpatialReference) for listing of suitable transformations.
   */
  public static DatumTransformation getTransformation(SpatialReference inputSpatialReference,
                                                      SpatialReference outputSpatialReference,
                                                      Envelope areaOfInterest) {
    Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

    // A null area of interest is forwarded as null, giving the worldwide choice instead of an
    // area-specific one.
    return CoreTypeConverterUtil.convertToPublic(
        CoreTransformationCatalog.getTransformationWithAreaOfInterest(
            inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
            areaOfInterest != null ? areaOfInterest.getInternal() : null));
  }

  /**
   * Gets the most suitable transformation for a coordinate transformation
   * between the source and output spatial reference systems.
   * <p>
   * If the areaOfInterest parameter is given, then the
   * transformation that is only intended to be used within an area close to
   * the given geometry is retrieved. Otherwise, the general worldwide transformation is
   * retrieved.
   * <p>
   * You can also specify whether or not transformations should ignore vertical
   * coordinate systems.
   *
   * @param inputSpatialReference The spatial reference by which to transform.
   * @param outputSpatialReference The desired resulting spatial reference.
   * @param areaOfInterest The area of interest in which the transformation
   *                                may be used.
   * @param ignoreVertical A Boolean indicating whether vertical coordinate systems
   *                                are ignored.
   * @return The most suitable transformation.
   * @see #getTransformationsBySuitability(SpatialReference, SpatialReference) for listing of suitable transformations.
   */
  public static DatumTransformation getTransformation(SpatialReference inputSpatialReference,
                                                      SpatialReference outputSpatialReference,
                                                      Envelope areaOfInterest,
                                                      boolean ignoreVertical) {
    Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

    // ignoreVertical is forwarded unchanged together with the optional area of interest.
    return CoreTypeConverterUtil.convertToPublic(
        CoreTransformationCatalog.getTransformationWithAreaOfInterestAndIgnoreVertical(
            inputSpatialReference.getInternal(), outputSpatialReference.getInternal(),
            areaOfInterest != null ? areaOfInterest.getInternal() : null,
            ignoreVertical));
  }
}
