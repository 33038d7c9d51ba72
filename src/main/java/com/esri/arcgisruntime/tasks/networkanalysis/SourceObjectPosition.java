/*
 * Holds a source index, an object id and a position along a line network feature inside a native
 * object, reading and writing all three straight through to it. Nothing is cached on the Java
 * side, so a setter's change shows at once in later getter calls and to holders of getInternal.
 */
package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreSourceObjectPosition;

/**
 * Identifies a position along line based network features.
 */
public final class SourceObjectPosition {

  private final CoreSourceObjectPosition mCoreSourceObjectPosition;

  /**
   * Builds a new core object from the three values, then the private constructor adopts it.
   */
  public SourceObjectPosition(int sourceIndex, long sourceObjectId, double position) {
    this(new CoreSourceObjectPosition(sourceIndex, sourceObjectId, position));
  }

  public static SourceObjectPosition createFromInternal(CoreSourceObjectPosition coreSourceObjectPosition) {
    if (coreSourceObjectPosition == null) {
      return null;
    }
    return new SourceObjectPosition(coreSourceObjectPosition);
  }

  private SourceObjectPosition(CoreSourceObjectPosition coreSourceObjectPosition) {
    mCoreSourceObjectPosition = coreSourceObjectPosition;
  }

  public int getSourceIndex() {
    return mCoreSourceObjectPosition.getSourceIndex();
  }

  /**
   * Changes the core object in place, so any holder of the same core object sees the new index.
   */
  public void setSourceIndex(int sourceIndex) {
    mCoreSourceObjectPosition.setSourceIndex(sourceIndex);
  }

  public long getSourceObjectId() {
    return mCoreSourceObjectPosition.getSourceObjectId();
  }

  public void setSourceObjectId(long sourceObjectId) {
    mCoreSourceObjectPosition.setSourceObjectId(sourceObjectId);
  }

  public double getPosition() {
    return mCoreSourceObjectPosition.getPosition();
  }

  public void setPosition(double position) {
    mCoreSourceObjectPosition.setPosition(position);
  }

  public CoreSourceObjectPosition getInternal() {
    return mCoreSourceObjectPosition;
  }

}
