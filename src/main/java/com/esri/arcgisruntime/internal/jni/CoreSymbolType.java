package com.esri.arcgisruntime.internal.jni;

/**
 * 
 * 符号类型。
 */
public enum CoreSymbolType
{
  /**
   * 未知符号状态。
   */
  UNKNOWN(-1),
  /**
   * 填充符号状态。
   */
  SIMPLEFILLSYMBOL(0),
  /**
   * 线符号状态。
   */
  SIMPLELINESYMBOL(1),
  /**
   * 点符号状态。
   */
  SIMPLEMARKERSYMBOL(2),
  /**
   * 图片点符号状态。
   */
  PICTUREMARKERSYMBOL(3),
  /**
   * 文本点符号状态。
   */
  TEXTSYMBOL(4),
  /**
   * 三维点符号状态。
   */
  SIMPLEMARKERSCENESYMBOL(5),
  /**
   * 三维模型符号状态。
   */
  MODELSCENESYMBOL(6),
  /**
   * 复合三维符号状态。
   */
  DISTANCECOMPOSITESCENESYMBOL(7),
  /**
   * 未支持的符号状态。
   */
  UNSUPPORTEDSYMBOL(8),
  /**
   * 复合符号。
   */
  COMPOSITESYMBOL(9),
  /**
   * Symbol type for picture fill.
   */
  PICTUREFILLSYMBOL(10),
  /**
   * Symbol type for point with multiple symbol layers.
   */
  MULTILAYERPOINTSYMBOL(11),
  /**
   * Symbol type for polyline with multiple symbol layers.
   */
  MULTILAYERPOLYLINESYMBOL(12),
  /**
   * Symbol type for polygon with multiple symbol layers.
   */
  MULTILAYERPOLYGONSYMBOL(13),
  /**
   * Symbol type for mesh with multiple symbol layers.
   */
  MULTILAYERMESHSYMBOL(14);

  /**
   * Codes run from -1 for UNKNOWN, then 0 through 14 with no gaps. getValue() sends this code to
   * native, so existing numbers must not change.
   */
  private final int mValue;
  
  CoreSymbolType(int value)
  {
    mValue = value;
  }
  
  /**
   * check values(), throws exception if not found
   *
   * @param value
   * @return enumeration
   */
  public static CoreSymbolType fromValue(int value)
  {
    CoreSymbolType result = null;
    // An unmatched code throws UnsupportedOperationException. It is not mapped to UNKNOWN or
    // UNSUPPORTEDSYMBOL.
    for (CoreSymbolType enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolType.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
