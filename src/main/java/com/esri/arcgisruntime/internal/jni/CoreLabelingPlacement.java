/*
 * Maps label placement constants to integer codes. CoreLabelingInfo.getLabelPlacement passes the
 * native integer through fromValue, so this table decides which codes that getter accepts.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelingPlacement
{
  /**
   * Codes run without gaps from -2 for AUTOMATIC and -1 for UNKNOWN, through 0 to 14 for line
   * placements and 15 to 23 for point placements, up to 24 for the polygon placement.
   */
  AUTOMATIC(-2),
  UNKNOWN(-1),
  LINEABOVEAFTER(0),
  LINEABOVEALONG(1),
  LINEABOVEBEFORE(2),
  LINEABOVEEND(3),
  LINEABOVESTART(4),
  LINEBELOWAFTER(5),
  LINEBELOWALONG(6),
  LINEBELOWBEFORE(7),
  LINEBELOWEND(8),
  LINEBELOWSTART(9),
  LINECENTERAFTER(10),
  LINECENTERALONG(11),
  LINECENTERBEFORE(12),
  LINECENTEREND(13),
  LINECENTERSTART(14),
  POINTABOVECENTER(15),
  POINTABOVELEFT(16),
  POINTABOVERIGHT(17),
  POINTBELOWCENTER(18),
  POINTBELOWLEFT(19),
  POINTBELOWRIGHT(20),
  POINTCENTERCENTER(21),
  POINTCENTERLEFT(22),
  POINTCENTERRIGHT(23),
  POLYGONALWAYSHORIZONTAL(24);

  private final int mValue;
  private CoreLabelingPlacement(int value)
  {
    mValue = value;
  }

  /**
   * Scans all 27 constants. For example, -2 returns AUTOMATIC and 21 returns POINTCENTERCENTER,
   * while 25 or -3 throws UnsupportedOperationException.
   */
  public static CoreLabelingPlacement fromValue(int value)
  {
    CoreLabelingPlacement tmpResult = null;
    for (CoreLabelingPlacement tmpEnumeration : CoreLabelingPlacement.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelingPlacement.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
