/*
 * Compares points and segments field by field, tolerating NaN coordinates and loose spatial
 * references: segment equality uses point equality, both use the spatial-reference rule, and the
 * collection search applies segment equality to each element.
 */
package com.esri.arcgisruntime.internal.geometry;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.Collection;

public class GeometryCollectionHelpers {

  /**
   * Return true if the two given line segments are equal.
   */
  public static boolean segmentsEqual(Segment segmentOne, Segment segmentTwo) {
    // Start is compared with start and end with end, so segment A-B does not equal segment B-A.
    return pointsEqual(segmentOne.getStartPoint(), segmentTwo.getStartPoint())
        && pointsEqual(segmentOne.getEndPoint(), segmentTwo.getEndPoint())
        && spatialRefsMatch(segmentOne.getSpatialReference(), segmentTwo.getSpatialReference());
  }

  /**
   * A version of the Point equals method that uses Double comparison to avoid problems with NaN
   * comparison
   */
  public static boolean pointsEqual(Point pointOne, Point pointTwo) {
    // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, so two points whose Z is NaN
    // compare equal.
    return Double.compare(pointOne.getX(), pointTwo.getX()) == 0
        && Double.compare(pointOne.getY(), pointTwo.getY()) == 0
        && Double.compare(pointOne.getZ(), pointTwo.getZ()) == 0
        && Double.compare(pointOne.getM(), pointTwo.getM()) == 0
        && spatialRefsMatch(pointOne.getSpatialReference(), pointTwo.getSpatialReference());
  }

  /**
   * Return true if the two given spatial references are considered a match. In this case a match is
   * defined as one being null, the wkid value being -1, or both wkid values matching.
   */
  public static boolean spatialRefsMatch(SpatialReference spatialRefOne,
      SpatialReference spatialRefTwo) {
    // Null or wkid -1 on either side matches anything: 10 against null or -1 against 20 gives
    // true, while 10 against 20 gives false.
    return spatialRefOne == null || spatialRefOne.getWkid() == -1 || spatialRefTwo == null
        || spatialRefTwo.getWkid() == -1 || spatialRefOne.getWkid() == spatialRefTwo.getWkid();
  }

  /**
   * Check to see if the given collection contains the given line segment using line segment
   * equivalence.
   */
  public static boolean collectionContainsSegment(Collection<?> c, Segment segment) {
    for (Object curSegment : c) {
      // Elements must be non-null Segments, else the cast or the comparison throws; the scan
      // returns at the first match.
      if (segmentsEqual((Segment) curSegment, segment)) {
        return true;
      }
    }
    return false;
  }
}
