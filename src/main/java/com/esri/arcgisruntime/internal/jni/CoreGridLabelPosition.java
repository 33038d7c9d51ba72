package com.esri.arcgisruntime.internal.jni;

/**
 * <p>
 * The positions for labelling the grid lines.
 * </p>
 * 
 */
public enum CoreGridLabelPosition
{

  /**
   * <p>
   * Geographic Positioning get labels at the top left of the grid lines and
   * along the edges for line intersections. For grids and graticules the labels
   * will be positioned at the ends of the grid lines. For measured grids the
   * labels will be placed at the beginning and end of each grid line.
   * </p>
   */
  GEOGRAPHIC(0),

  /**
   * <p>
   * Labels are positioned at the bottom left of the grid lines and line
   * intersections.
   * </p>
   */
  BOTTOMLEFT(1),

  /**
   * <p>
   * Labels are positioned at the bottom right of the grid lines and line
   * intersections.
   * </p>
   */
  BOTTOMRIGHT(2),

  /**
   * <p>
   * Labels are positioned at the top left of the grid lines and line
   * intersections.
   * </p>
   */
  TOPLEFT(3),

  /**
   * <p>
   * Labels are positioned at the top right of the grid lines and line
   * intersections.
   * </p>
   */
  TOPRIGHT(4),

  /**
   * <p>
   * Labels are positioned at the center of the grid lines and line
   * intersections.
   * </p>
   */
  CENTER(5),

  /**
   * <p>
   * Labels are positioned at all sides and intersections on the grid. For
   * polygons and polylines, labels are placed on all four sides of each
   * polygon. For points, labels are placed in all four quadrants.
   * </p>
   */
  ALLSIDES(6);

  /**
   * Holds the native integer code for each position. fromValue and getValue translate through it,
   * so these numbers, not the declaration order, must match the native side.
   */
  private final int mValue;

  private CoreGridLabelPosition(int value)
  {
    mValue = value;
  }

  /**
   * Scans all constants in turn; for example, 4 gives TOPRIGHT. It never returns null: any code
   * outside 0 to 6 throws UnsupportedOperationException.
   */
  public static CoreGridLabelPosition fromValue(int value)
  {
    CoreGridLabelPosition result = null;
    for (CoreGridLabelPosition enumeration : CoreGridLabelPosition.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if(result == null)
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreGridLabelPosition.values()");
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
