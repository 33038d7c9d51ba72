package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Constructs geometries from scratch. There are also static functions that
 * return a GeometryBuilder instance initialized by the input geometry.
 */
public abstract class GeometryBuilder {

  /**
   * The core builder that every state query delegates to; it is fixed for the builder's lifetime,
   * so subclasses edit it in place.
   */
  protected final CoreGeometryBuilder mCoreGeometryBuilder;

  /**
   * Filled on the first getSpatialReference call and reused after that; setDirty does not clear
   * it.
   */
  protected SpatialReference mSpatialReference;

  /**
   * Extent cache. It is cleared only by setDirty, so any subclass change to the core geometry must
   * call setDirty or getExtent keeps returning the old rectangle.
   */
  private Envelope mEnvelope;

  protected boolean mUseNonCoreEquals;

  /**
   * Protected constructor, the inheriting geometry builder calls this.
   */
  protected GeometryBuilder(CoreGeometryBuilder coreGeometryBuilder) {
    mCoreGeometryBuilder = coreGeometryBuilder;
  }

  /**
   * Creates a GeometryBuilder initialized with the input geometry. The type of
   * GeometryBuilder returned depends on the input geometry type.
   *
   * @param geometry Geometry used to initialize the new builder.
   * @return GeometryBuilder of the appropriate GeometryBuilderType derived
   * from the input geometry.
   * @throws NullPointerException If {@code geometry} is null.
   */
  public static GeometryBuilder create(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");

    // The concrete subclass returned is chosen by the converter from the core builder's type, so a
    // polyline input yields a polyline builder.
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryBuilder.createFromGeometry(geometry.getInternal()));
  }

  /**
   * Constructs a GeometryBuilder for the specified type and spatial reference.
   *
   * @param geometryType   Type of the new geometry.
   * @param spatialReference Spatial reference of the new geometry.
   * @return GeometryBuilder with the appropriate type.
   * @throws NullPointerException If {@code geometryType} is null.
   */
  public static GeometryBuilder create(GeometryType geometryType, SpatialReference spatialReference) {
    Check.throwIfNull(geometryType, "geometryType");

    return CoreTypeConverterUtil.convertToPublic(CoreGeometryBuilder.createFromGeometryTypeAndSpatialReference(
            CoreTypeConverterUtil.convertToInternal(geometryType),
            spatialReference == null ? null : spatialReference.getInternal()
    ));
  }

  /**
   * Gets the spatial reference of the geometry being built.
   *
   * @return Spatial reference.
   */
  public SpatialReference getSpatialReference() {
    // Read once from the core and then cached.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreGeometryBuilder.getSpatialReference());
    }

    return mSpatialReference;
  }

  /**
   * Returns the bounding rectangle for the geometry being built.
   *
   * @return Envelope which encloses the given geometry builder
   */
  public Envelope getExtent() {
    // Built from the core extent only when the cache is empty; setDirty empties it.
    if (mEnvelope == null) {
      mEnvelope = new Envelope(getInternal().getExtent());
    }

    return mEnvelope;
  }

  public boolean hasCurves() {
    return mCoreGeometryBuilder.getHasCurves();
  }

  /**
   * Returns the type of this geometry builder.
   */
  @Deprecated(since = "200.1.0", forRemoval = true) 
  public GeometryBuilderType getBuilderType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeometryBuilder.getObjectType());
  }

  /**
   * Returns true if z-values are permitted in this builder.
   *
   * @return True if z-values are permitted
   */
  public boolean hasZ() {
    return mCoreGeometryBuilder.getHasZ();
  }

  /**
   * Returns true if Measures are permitted in this builder.
   *
   * @return True if Measures are permitted
   */
  public boolean hasM() {
    return mCoreGeometryBuilder.getHasM();
  }

  /**
   * Returns true if the builder is empty. A builder can also be considered
   * empty if it has too few vertices for its type.
   *
   * @return True if the builder is empty
   */
  public boolean isEmpty() {
    return mCoreGeometryBuilder.getIsEmpty();
  }

  public boolean isSketchValid() {
    return mCoreGeometryBuilder.getIsSketchValid();
  }

  public void replaceGeometry(Geometry geometry) {
    if (geometry == null)
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
    // Drops the cached extent so the next getExtent reads the replaced geometry from the core.
    setDirty();
    mCoreGeometryBuilder.replaceGeometry(geometry.getInternal());
  }

  /**
   * Returns the Geometry representation of this builder.
   *
   * @return Geometry instance, if this builder has valid geometry.
   */
  public abstract Geometry toGeometry();

  CoreGeometryBuilder getInternal() {
    return mCoreGeometryBuilder;
  }

  /**
   * Clears the cached extent so it is recomputed on next access.
   */
  protected void setDirty() {
    // Only the extent is cleared; the cached spatial reference stays.
    mEnvelope = null;
  }

}
