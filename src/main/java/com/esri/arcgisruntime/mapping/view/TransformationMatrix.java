package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrix;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A transformation made of a rotation, given as a quaternion, and a three-dimensional translation.
 */
public final class TransformationMatrix
{
  /**
   * Every getter forwards to this object on each call, and nothing is cached. Add and subtract
   * wrap the core result in a new instance rather than reassigning this final field.
   */
  private final CoreTransformationMatrix mCoreTransformationMatrix;

  /**
   * Does no null check. Only createFromInternal handles null, and it returns null instead of a
   * wrapper.
   */
  private TransformationMatrix(CoreTransformationMatrix coreTransformationMatrix)
  {
    mCoreTransformationMatrix = coreTransformationMatrix;
  }

  /**
   * Creates an identity transformation, which has no rotation and no translation.
   *
   * @return a {@link TransformationMatrix}, which has no rotation or translation
   */
  public static TransformationMatrix createIdentityMatrix()
  {
    // No rotation is the quaternion (0, 0, 0, 1), with W last as in every method here.
    return createTransformationMatrix(CoreTransformationMatrix.createIdentityMatrix());
  }

  /**
   * Creates a transformation from a quaternion rotation combined with a three-dimensional translation.
   *
   * @param quaternionX quaternion representing the X component
   * @param quaternionY quaternion representing the Y component
   * @param quaternionZ quaternion representing the Z component
   * @param quaternionW quaternion representing the W component
   * @param translationX translation in the X direction
   * @param translationY translation in the Y direction
   * @param translationZ translation in the Z direction
   * @return a {@link TransformationMatrix}
   */
  public static TransformationMatrix createWithQuaternionAndTranslation(double quaternionX, double quaternionY, double quaternionZ, double quaternionW, double translationX, double translationY, double translationZ)
  {
    // Arguments run X, Y, Z, W, then translation X, Y, Z. W comes last, so passing it first gives
    // a different rotation without any error.
    return createTransformationMatrix(CoreTransformationMatrix.createWithQuaternionAndTranslation(quaternionX, quaternionY, quaternionZ, quaternionW, translationX, translationY, translationZ));
  }

  private static TransformationMatrix createTransformationMatrix(CoreTransformationMatrix coreTransformationMatrix)
  {
    return new TransformationMatrix(coreTransformationMatrix);
  }

  /**
   * Gets the quaternion X component of this matrix.
   *
   * @return the quaternion X component of this matrix
   */
  public double getQuaternionX()
  {
    return mCoreTransformationMatrix.getQuaternionX();
  }

  /**
   * Gets the quaternion Y component of this matrix.
   *
   * @return the quaternion Y component of this matrix
   */
  public double getQuaternionY()
  {
    return mCoreTransformationMatrix.getQuaternionY();
  }

  /**
   * Gets the quaternion Z component of this matrix.
   *
   * @return the quaternion Z component of this matrix
   */
  public double getQuaternionZ()
  {
    return mCoreTransformationMatrix.getQuaternionZ();
  }

  /**
   * Gets the quaternion W component of this matrix.
   *
   * @return the quaternion W component of this matrix
   */
  public double getQuaternionW()
  {
    return mCoreTransformationMatrix.getQuaternionW();
  }

  /**
   * Gets the translation in the X direction of this matrix.
   *
   * @return the translation in the X direction of this matrix
   */
  public double getTranslationX()
  {
    return mCoreTransformationMatrix.getTranslationX();
  }

  /**
   * Gets the translation in the Y direction of this matrix.
   *
   * @return the translation in the Y direction of this matrix
   */
  public double getTranslationY()
  {
    return mCoreTransformationMatrix.getTranslationY();
  }

  /**
   * Gets the translation in the Z direction of this matrix.
   *
   * @return the translation in the Z direction of this matrix
   */
  public double getTranslationZ()
  {
    return mCoreTransformationMatrix.getTranslationZ();
  }

  /**
   * Adds a transformation, represented by a TransformationMatrix, and returns the combined
   * transformation.
   *
   * @param transformation the transformation
   * @return a TransformationMatrix
   */
  public TransformationMatrix addTransformation(TransformationMatrix transformation)
  {
    // The argument is checked before getInternal is called on it.
    Check.throwIfNull(transformation, "transformation");
    return new TransformationMatrix(mCoreTransformationMatrix.addTransformation(transformation.getInternal()));
  }

  /**
   * Subtracts a transformation, represented by a TransformationMatrix, from this one.
   *
   * @param transformation the transformation
   * @return a TransformationMatrix representing the difference of the two transformations
   */
  public TransformationMatrix subtractTransformation(TransformationMatrix transformation)
  {
    Check.throwIfNull(transformation, "transformation");
    return new TransformationMatrix(mCoreTransformationMatrix.subtractTransformation(transformation.getInternal()));
  }

  /**
   * Get the wrapped core transformation matrix.
   *
   * @return the CoreTransformationMatrix
   */
  public CoreTransformationMatrix getInternal()
  {
    return mCoreTransformationMatrix;
  }

  /**
   * Wraps a CoreTransformationMatrix into a TransformationMatrix.
   *
   * @param coreTransformationMatrix CoreTransformationMatrix to wrap into a TransformationMatrix
   * @return the wrapping TransformationMatrix, or null if coreTransformationMatrix is null
   */
  public static TransformationMatrix createFromInternal(CoreTransformationMatrix coreTransformationMatrix)
  {
    // Unlike the factories, this passes null through, so callers that wrap an optional core value
    // must handle a null result.
    return null != coreTransformationMatrix ? new TransformationMatrix(coreTransformationMatrix) : null;
  }
}
