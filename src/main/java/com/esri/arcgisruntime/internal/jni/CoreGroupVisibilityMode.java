package com.esri.arcgisruntime.internal.jni;

/**
 * <p>
 * Defines how the visibility of child layers determines or is determined by the
 * visibility of the layer group.
 * </p>
 * 
 */
public enum CoreGroupVisibilityMode
{

  /**
   * <p>
   * The visibility of layers doesn't depend on the visibility of the group
   * layer, and visibility of the group layer doesn't depend on the visibility
   * of the layers. Setting group visibility has no effect on the visibility of
   * the layers.
   * </p>
   */
  INDEPENDENT(0),

  /**
   * <p>
   * Setting group visibility on or off will affect child layer visibility.
   * Setting a single child layer's visibility will automatically turn the group
   * layer on.
   * </p>
   */
  INHERITED(1),

  /**
   * <p>
   * Only one of the child layers can be visible at a time when this is set,
   * because displaying more than one data source at a time causes unwanted
   * interference in the layer group which must look visually correct. Setting
   * the visibility of the group does not change the visibility of child layers,
   * but unchecks the layer group if the visible layer is toggled off.
   * </p>
   */
  EXCLUSIVE(2);

  /**
   * Holds the native code for each mode, sent by setVisibilityMode and decoded by fromValue. The
   * numbers, not the declaration order, carry the meaning across the native boundary.
   */
  private final int mValue;

  private CoreGroupVisibilityMode(int value)
  {
    mValue = value;
  }

  /**
   * For example, 2 gives EXCLUSIVE. It never returns null: any code other than 0, 1 or 2 throws
   * UnsupportedOperationException.
   */
  public static CoreGroupVisibilityMode fromValue(int value)
  {
    CoreGroupVisibilityMode result = null;
    for (CoreGroupVisibilityMode enumeration : CoreGroupVisibilityMode.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if(result == null)
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreGroupVisibilityMode.values()");
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
