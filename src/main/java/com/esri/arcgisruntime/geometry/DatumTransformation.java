/*
 * Abstract base class that wraps a native datum transformation. The name, the missing-files flag,
 * equality and the hash code all come from the wrapped native object. The input and output spatial
 * references are converted once and then cached. Subclasses pass in the native object through the
 * protected constructor and provide getInverse.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;

public abstract class DatumTransformation {

  private final CoreDatumTransformation mCoreDatumTransformation;

  /**
   * Both stay null until their getter is first called, which fills them from the native object.
   */
  private SpatialReference mInputSpatialReference;
  private SpatialReference mOutputSpatialReference;

  protected DatumTransformation(CoreDatumTransformation coreDatumTransformation) {

    mCoreDatumTransformation = coreDatumTransformation;
  }

  public String getName() {
    return mCoreDatumTransformation.getName();
  }

  public SpatialReference getInputSpatialReference() {
    if (mInputSpatialReference == null) {
      mInputSpatialReference =
        SpatialReference.createFromInternal(mCoreDatumTransformation.getInputSpatialReference());
    }
    return mInputSpatialReference;
  }

  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference =
        SpatialReference.createFromInternal(mCoreDatumTransformation.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  public abstract DatumTransformation getInverse();

  public boolean isMissingProjectionEngineFiles() {

    return mCoreDatumTransformation.getIsMissingProjectionEngineFiles();
  }

  public CoreDatumTransformation getInternal() {
    return mCoreDatumTransformation;
  }

  @Override
  public boolean equals(Object obj) {

    boolean ret = false;

    // Comparison works across subclasses: any two DatumTransformation wrappers are compared by
    // their native objects. For null or any other type, instanceof is false and the result is
    // false.
    if (obj instanceof DatumTransformation) {
      CoreDatumTransformation other = ((DatumTransformation) obj).mCoreDatumTransformation;
      ret = mCoreDatumTransformation.equals(other);
    }

    return ret;
  }

  @Override
  public int hashCode() {
    // Casting the native hash to int keeps only its low 32 bits.
    return (int)mCoreDatumTransformation.getHash();
  }
}
