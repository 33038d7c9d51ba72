package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * The grid allows you to add a graphical grid to a map to help you orient yourself. When displayed on a map, these
 * grids are useful in providing a context for the location without having the user perform any sort of projection.
 * </p>
 * 
 */
public class CoreGrid
{

  /**
   * Storage for handle to underlying Core object
   */
  protected long mHandle;

  /**
   * Guards disposal so nativeDestroy runs at most once, even if dispose() and the finalizer both
   * reach disposeInner or dispose() is called twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Runs once when the class is loaded, so the runtime environment is initialized before any
   * native method below is invoked.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Creates and returns a Java CoreGrid which may be a subclass of CoreGrid. The returned
   * Java object will own the Core object represented by the handle and will dispose the underlying
   * Core object during finalization.
   * @param handle Pointer to underlying Core library object.
   * @return CoreGrid owning the underlying Core library object.
   */
  public static CoreGrid createFromHandle(final long handle)
  {
    CoreGrid result = null;
    // A zero handle yields null and makes no native call.
    if(handle != 0)
    {
      // The native type code picks the concrete wrapper: for example, code 2 maps to MGRSGRID and
      // produces a CoreMGRSGrid. A code with no enum constant throws inside fromValue before the
      // switch is reached.
      CoreGridType type = CoreGridType.fromValue(nativeGetObjectType(handle));
      switch(type)
      {
      case MGRSGRID:
        result = CoreMGRSGrid.createCoreMGRSGridFromHandle(handle);
        break;
      case USNGGRID:
        result = CoreUSNGGrid.createCoreUSNGGridFromHandle(handle);
        break;
      case UTMGRID:
        result = CoreUTMGrid.createCoreUTMGridFromHandle(handle);
        break;
      case LATITUDELONGITUDEGRID:
        result = CoreLatitudeLongitudeGrid.createCoreLatitudeLongitudeGridFromHandle(handle);
        break;
      // Reached for UNKNOWN (code -1), so this factory never returns a plain CoreGrid, only one of
      // the four subclasses.
      default:
        throw new java.lang.UnsupportedOperationException(
          "Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }
  /**
   * Creates and returns a Java CoreGrid. The returned Java object will take ownership 
   * of the Core object represented by the handle and will dispose it during finalization.
   * @param handle Pointer to underlying Core library object.
   * @return CoreGrid owning the underlying Core library object.
   */
  public static CoreGrid createCoreGridFromHandle(final long handle)
  {
    CoreGrid result = null;
    if(handle != 0)
    {
      result = new CoreGrid();
      
      // A constructor that allocates its own native object would leave a non-zero handle here, and
      // that object is destroyed so the wrapper owns only the passed handle. CoreGrid's own
      // constructor allocates nothing, so for this class the check is false.
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }
    return result;
  }
  /**
   * Leaves mHandle at 0; the factories and subclasses set the handle afterwards.
   */
  protected CoreGrid() { }
  /**
   * Returns the internal handle to the underlying Core object
   * @return internal handle
   */
  public long getHandle()
  {
    return mHandle;
  }

  /**
   * <p>
   * Gets the visibility of the grid.
   * </p>
   * 
   * @return False if the grid is not visible, true otherwise Set this
   *         property to specify whether the grid is visible or not.
   */
  public boolean getIsVisible()
  {
    return nativeGetIsVisible(getHandle());
  }

  /**
   * <p>
   * Sets the visibility of the grid.
   * </p>
   * 
   * @param is_visible
   *          False if the grid is not visible, true otherwise Set this
   *          property to specify whether the grid is visible or not.
   */
  public void setIsVisible(boolean is_visible)
  {
    nativeSetIsVisible(getHandle(), is_visible);
  }

  /**
   * <p>
   * Gets the offset of the labels from the grid.
   * </p>
   * 
   * @return The offset distance for the label to the grid, in screen units
   *         (points). Set this property to specify the offset for the label to
   *         the grid.
   */
  public double getLabelOffset()
  {
    return nativeGetLabelOffset(getHandle());
  }

  /**
   * <p>
   * Sets the offset of the labels from the grid.
   * </p>
   * 
   * @param label_offset
   *          The offset distance for the label to the grid, in screen units
   *          (points). Set this property to specify the offset for the label to
   *          the grid.
   */
  public void setLabelOffset(double label_offset)
  {
    nativeSetLabelOffset(getHandle(), label_offset);
  }

  /**
   * <p>
   * Gets The position of the labels.
   * </p>
   * 
   * @return The position of the labels. Set this property to specify the
   *         positions for the labels in the grid.
   */
  public CoreGridLabelPosition getLabelPosition()
  {
    return CoreGridLabelPosition.fromValue(nativeGetLabelPosition(getHandle()));
  }

  /**
   * <p>
   * Sets the position of the labels.
   * </p>
   * 
   * @param label_position
   *          The position of the labels. Set this property to specify the
   *          positions for the labels in the grid.
   */
  public void setLabelPosition(CoreGridLabelPosition label_position)
  {
    // A null position throws NullPointerException here, before any native call.
    nativeSetLabelPosition(getHandle(), label_position.getValue());
  }

  /**
   * <p>
   * Gets the visibility of the grid labels.
   * </p>
   * 
   * @return False if the labels are not visible, true otherwise Set this
   *         property to specify whether the labels are visible or not.
   */
  public boolean getLabelVisibility()
  {
    return nativeGetLabelVisibility(getHandle());
  }

  /**
   * <p>
   * Sets the visibility of the grid labels.
   * </p>
   * 
   * @param label_visibility
   *          False if the labels are not visible, true otherwise Set this
   *          property to specify whether the labels are visible or not.
   */
  public void setLabelVisibility(boolean label_visibility)
  {
    nativeSetLabelVisibility(getHandle(), label_visibility);
  }

  /**
   * <p>
   * Returns the number of levels in the grid.
   * </p>
   * 
   * @return The number of levels available in the grid. For example, the number
   *         of levels in the latitude longitude grid depends on the spatial
   *         reference of the current view extent.
   */
  public long getLevelCount()
  {
    return nativeGetLevelCount(getHandle());
  }

  /**
   * <p>
   * Gets the type of grid.
   * </p>
   * 
   * @return The grid type.
   */
  public CoreGridType getObjectType()
  {
    return CoreGridType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * This method evaluates whether two CoreGrids are equal based on the values of their contained
   * objects.
   * 
   * @param handle_2
   *          One of the CoreGrids being compared.
   * @return True if CoreGrids are equal and false if not.
   */
  public boolean equals(CoreGrid handle_2)
  {
    // This overloads rather than overrides Object.equals(Object), so hash-based collections and
    // calls through an Object reference do not use this comparison. A null argument is sent as
    // handle 0.
    return nativeEquals(getHandle(), handle_2 != null ? handle_2.getHandle() : 0);
  }

  /**
   * <p>
   * Gets the CoreSymbol of the lines based on the level.
   * </p>
   * 
   * @param level
   *          The level of the line symbol.
   * @return The line symbol for the level passed to the method. By default,
   *         every level has the same line symbol. If you change a single line
   *         symbol for a single level, the grid must create specific line
   *         symbols for each level in the grid.
   */
  public CoreSymbol getLineSymbol(long level)
  {
    return CoreSymbol.createFromHandle(nativeGetLineSymbol(getHandle(), level));
  }

  /**
   * <p>
   * Gets the text symbol of the label of the grid based on the level.
   * </p>
   * 
   * @param level
   *          The level of the the text symbol.
   * @return The text symbol of the label based on the level passed to the
   *         method. By default, every level has the same text symbol. If you
   *         change a single text symbol for a specific level, the grid must
   *         create all the text symbols for every level in the grid.
   */
  public CoreSymbol getTextSymbol(long level)
  {
    return CoreSymbol.createFromHandle(nativeGetTextSymbol(getHandle(), level));
  }

  /**
   * This method returns a computed hash code for the associated CoreGrid object.
   *
   * If the CoreGrid is disposed, this method returns zero.
   * @return long Hash code for CoreGrid.
   */
  public long hash()
  {
    return nativeHash(getHandle());
  }

  /**
   * <p>
   * Sets the CoreSymbol of the lines based on the level.
   * </p>
   * 
   * @param level
   *          The level of the line symbol.
   * @param line_symbol
   *          The line symbol for the level passed to the method. By default,
   *          every level has the same line symbol. If you change a single line
   *          symbol for a single level, the grid must create specific line
   *          symbols for each level in the grid.
   */
  public void setLineSymbol(long level, CoreSymbol line_symbol)
  {
    // A null symbol is sent to native as handle 0, and setTextSymbol below does the same.
    nativeSetLineSymbol(getHandle(), level, line_symbol != null ? line_symbol.getHandle() : 0);
  }

  /**
   * <p>
   * Sets the text symbol of the label of the grid based on the level.
   * </p>
   * 
   * @param level
   *          The level of the the text symbol.
   * @param text_symbol
   *          The text symbol of the label based on the level passed to the
   *          method. By default, every level has the same text symbol. If you
   *          change a single text symbol for a specific level, the grid must
   *          create all the text symbols for every level in the grid.
   */
  public void setTextSymbol(long level, CoreSymbol text_symbol)
  {
    nativeSetTextSymbol(getHandle(), level, text_symbol != null ? text_symbol.getHandle() : 0);
  }

  /**
   * Finalizes the object and cleans up any memory if necessary.
   */
  @Override
  protected void finalize() throws Throwable
  {
    // Exceptions from disposal are printed, not rethrown, and super.finalize() runs in every case.
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreGrid." + "\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Sets the internal handle to the pointer of a valid Core object
   */
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }
  
  /**
   * Forces the release of any resources and disposal of any native objects associated with this object.
   */
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner()
  {    
    // Only the first caller to flip the flag destroys the native object, and later calls do
    // nothing. The handle is zeroed afterwards, so getHandle() returns 0 from then on.
    if(mDisposed.compareAndSet(false,  true))
    {
      if(getHandle() != 0)
        nativeDestroy(getHandle());
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeEquals(long handle, long handle_2);
  private static native boolean nativeGetIsVisible(long handle);
  private static native double nativeGetLabelOffset(long handle);
  private static native int nativeGetLabelPosition(long handle);
  private static native boolean nativeGetLabelVisibility(long handle);
  private static native long nativeGetLevelCount(long handle);
  private static native long nativeGetLineSymbol(long handle, long level);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetTextSymbol(long handle, long level);
  private static native long nativeHash(long handle);
  private static native void nativeSetIsVisible(long handle, boolean is_visible);
  private static native void nativeSetLabelOffset(long handle, double label_offset);
  private static native void nativeSetLabelPosition(long handle, int label_position);
  private static native void nativeSetLabelVisibility(long handle, boolean label_visibility);
  private static native void nativeSetLineSymbol(long handle, long level, long line_symbol);
  private static native void nativeSetTextSymbol(long handle, long level, long text_symbol);
  
  
}
