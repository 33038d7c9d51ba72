package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.util.Check;

/**
* Instances of the SketchVertex class represent the state of vertices in a sketch.
* 
* <p>
* Each SketchVertex object represents either a standard vertex or a mid-vertex. A standard vertex represents a coordinate of the sketch geometry.
* A mid-vertex lies on a path segment joining two standard vertices.
* In other words, a SketchVertex object whose pointIndex is greater than -1 represents a standard vertex.
* A SketchVertex object whose insertionIndex is greater than -1 represents a mid-vertex.
*/
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchVertex
{
  /**
   * The factories set one of the point and insertion indexes to -1, so exactly one is
   * non-negative. A non-negative mPointIndex marks a standard vertex, and a non-negative
   * mInsertionIndex marks a mid-vertex.
   */
  private final int mPartIndex;
  private final int mPointIndex;
  private final int mInsertionIndex;
  /**
   * Not final, and used in equals and hashCode. Changing it after the vertex is stored in a
   * hash-based collection leaves the vertex filed under its old hash.
   */
  private Point mPoint;
  
  /**
   * Private, so vertices are made only through the two factories, which reject negative indexes.
   */
  private SketchVertex(int partIndex, int pointIndex, int insertionIndex)
  {
    mPartIndex = partIndex;
    mPointIndex = pointIndex;
    mInsertionIndex = insertionIndex;
  }
  
  /**
   * Creates a standard SketchVertex represented by the specified part and point indexes.
   * 
   * @param partIndex  the zero-based index of the part containing the standard vertex
   * @param pointIndex the zero-based index of the vertex within the specified part
   * @return a standard SketchVertex object.
   */
  public static SketchVertex createVertex(int partIndex, int pointIndex)
  {
    Check.throwIfNegative(partIndex, "partIndex");
    Check.throwIfNegative(pointIndex, "pointIndex");
    
    return new SketchVertex(partIndex, pointIndex, -1);
  }
  
  /**
   * Creates a mid-vertex SketchVertex represented by the specified part and insertion indexes.
   * 
   * @param partIndex  the zero-based index of the part containing the mid-vertex
   * @param insertionIndex the zero-based index of the mid-vertex within the specified part
   * @return a mid-vertex SketchVertex object.
   */
  public static SketchVertex createMidVertex(int partIndex, int insertionIndex)
  {
    Check.throwIfNegative(partIndex, "partIndex");
    Check.throwIfNegative(insertionIndex, "insertionIndex");
    
    return new SketchVertex(partIndex, -1, insertionIndex);
  }
  
  /**
   * Gets the zero-based index of the SketchVertex within the Geometry part. This property is valid only if the SketchVertex represents
   * a standard vertex. 
   * 
   * @return the zero-based index of the SketchVertex within the Geometry part
   */
  public int getPointIndex()
  {
    return mPointIndex;
  }
  
  /**
   * Gets the zero-based index of the SketchVertex within the Geometry part, for a mid-vertex. This property is valid only if SketchVertex 
   * represents a mid-vertex.
   * 
   * @return the zero-based index of the mid-vertex within its part
   */
  public int getInsertionIndex()
  {
    return mInsertionIndex;
  }
  
  /**
   * Gets the zero-based index of the part that contains the SketchVertex within the associated Geometry.
   * 
   * @return the zero-based index of the part that contains the SketchVertex
   */
  public int getPartIndex()
  {
    return mPartIndex;
  }
  
  /**
   * Gets the coordinates of the SketchVertex.
   *
   * @return the coordinates of the SketchVertex.
   */
  public Point getPoint()
  {
    return mPoint;
  }
  
  /**
   * Sets the coordinates of the SketchVertex.
   * 
   * @param point    the new coordinate of the SketchVertex
   */
  public void setPoint(Point point)
  {
    mPoint = point;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    SketchVertex other = (SketchVertex) obj;
    if (mInsertionIndex != other.mInsertionIndex)
      return false;
    if (mPartIndex != other.mPartIndex)
      return false;
    if (mPointIndex != other.mPointIndex)
      return false;
    // Two null points count as equal, and one null point as unequal, so GeometryEngine.equals
    // never receives null.
    if (mPoint == null)
    {
      if (other.mPoint != null)
        return false;
    }
    else if (other.mPoint == null)
      return false;
    // The same Point instance is equal without calling GeometryEngine.
    return (mPoint == other.mPoint) || GeometryEngine.equals(mPoint,other.mPoint);
  }

  @Override
  public int hashCode()
  {
    // Example: part 0, point 2, insertion -1 and no point give (((31 + -1) * 31 + 0) * 31 + 0) *
    // 31 + 2 = 893732. Larger values wrap silently in int arithmetic.
    final int prime = 31;
    int result = 1;
    result = prime * result + mInsertionIndex;
    result = prime * result + mPartIndex;
    result = prime * result + ((mPoint == null) ? 0 : mPoint.hashCode());
    result = prime * result + mPointIndex;
    return result;
  }
}
