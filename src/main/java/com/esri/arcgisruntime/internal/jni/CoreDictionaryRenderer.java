package com.esri.arcgisruntime.internal.jni;

/**
 * The handle field, setHandle and nativeDestroy used here are inherited from CoreRenderer, along
 * with its disposal behaviour.
 */
public class CoreDictionaryRenderer extends CoreRenderer {

  
  /**
   * Construct a Java object from a previously created \c CoreDictionaryRenderer handle.
   */
  public static CoreDictionaryRenderer createCoreDictionaryRendererFromHandle(long handle) {
    CoreDictionaryRenderer result = null;

    // A 0 handle yields null. Otherwise the private constructor leaves mHandle at 0, so the
    // destroy branch is skipped and the given handle is adopted.
    if (handle != 0) {
      result = new CoreDictionaryRenderer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }
  /**
   * Private, so outside this class instances come only from the factory or the public
   * constructors, which set the handle.
   */
  private CoreDictionaryRenderer(){
  }

  
  /**
   * Constructs a dictionary renderer using the specified dictionary symbol style.
   */
  public CoreDictionaryRenderer(CoreDictionarySymbolStyle dictionary_symbol_style) { 
    // A null style is passed to native creation as handle 0. No check is made in Java before the
    // call.
    setHandle(nativeCreateWithDictionarySymbolStyle(dictionary_symbol_style != null ? dictionary_symbol_style.getHandle() : 0)); 
  }
  
  
  /**
   * Constructs a new dictionary renderer using the provided dictionary symbol style and override dictionaries.
   */
  public CoreDictionaryRenderer(CoreDictionarySymbolStyle dictionary_symbol_style, CoreDictionary symbology_field_overrides, CoreDictionary text_field_overrides) { 
    // Each of the three arguments may be null independently. For example, a style with null text
    // overrides sends handles style, symbology and 0.
    setHandle(nativeCreateWithDictionarySymbolStyleAndOverrides(dictionary_symbol_style != null ? dictionary_symbol_style.getHandle() : 0, symbology_field_overrides != null ? symbology_field_overrides.getHandle() : 0, text_field_overrides != null ? text_field_overrides.getHandle() : 0)); 
  }

  /**
   * Returns the dictionary symbol style used.
   */
  public CoreDictionarySymbolStyle getDictionarySymbolStyle() { 
    return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeGetDictionarySymbolStyle(getHandle())); 
  }

  /**
   * Sets the dictionary symbol style.
   */
  public void setDictionarySymbolStyle(CoreDictionarySymbolStyle dictionary_symbol_style) { 
    nativeSetDictionarySymbolStyle(getHandle(), dictionary_symbol_style != null ? dictionary_symbol_style.getHandle() : 0); 
  }

  /**
   * Scale expression.
   */
  public CoreArcadeExpression getScaleExpression() { 
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetScaleExpression(getHandle())); 
  }

  /**
   * Scale expression.
   */
  public void setScaleExpression(CoreArcadeExpression scale_expression) { 
    nativeSetScaleExpression(getHandle(), scale_expression != null ? scale_expression.getHandle() : 0); 
  }

  /**
   * Return a mapping of field names and overrides values passed to the dictionary for symbology.
   */
  public CoreDictionary getSymbologyFieldOverrides() { 
    // For a non-zero handle this always builds a new CoreDictionary wrapper. Two calls give
    // distinct objects, so compare them with equals(CoreDictionary), not ==. A 0 handle gives
    // null.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetSymbologyFieldOverrides(getHandle())); 
  }

  /**
   * Sets a mapping of field names and overrides values to pass to the dictionary for symbology.
   */
  public void setSymbologyFieldOverrides(CoreDictionary symbology_field_overrides) { 
    // Passing null sends handle 0 to native code. The caller's CoreDictionary keeps its own handle
    // and its own disposal duty.
    nativeSetSymbologyFieldOverrides(getHandle(), symbology_field_overrides != null ? symbology_field_overrides.getHandle() : 0); 
  }

  /**
   * Return a mapping of field names and override values passed to the dictionary for text.
   */
  public CoreDictionary getTextFieldOverrides() { 
    // As with symbology overrides, each call returns a new wrapper, or null when native code
    // reports no dictionary.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTextFieldOverrides(getHandle())); 
  }

  /**
   * Sets a mapping of field names and values to pass to the dictionary for text.
   */
  public void setTextFieldOverrides(CoreDictionary text_field_overrides) { 
    nativeSetTextFieldOverrides(getHandle(), text_field_overrides != null ? text_field_overrides.getHandle() : 0); 
  }

  /**
   * Defines the maximum scale at which text should be drawn.
   */
  public double getTextVisibilityMaxScale() { return nativeGetTextVisibilityMaxScale(getHandle()); }

  /**
   * Defines the maximum scale at which text should be drawn.
   */
  public void setTextVisibilityMaxScale(double text_visibility_max_scale) { nativeSetTextVisibilityMaxScale(getHandle(), text_visibility_max_scale); }

  /**
   * Defines the minimum scale at which text should be drawn.
   */
  public double getTextVisibilityMinScale() { return nativeGetTextVisibilityMinScale(getHandle()); }

  /**
   * Defines the minimum scale at which text should be drawn.
   */
  public void setTextVisibilityMinScale(double text_visibility_min_scale) { nativeSetTextVisibilityMinScale(getHandle(), text_visibility_min_scale); }

  /**
   * Draws the text if true.
   */
  public boolean getTextVisible() { return nativeGetTextVisible(getHandle()); }

  /**
   * Draws the text if true.
   */
  public void setTextVisible(boolean text_visible) { nativeSetTextVisible(getHandle(), text_visible); }

  private static native long nativeCreateWithDictionarySymbolStyle(long dictionary_symbol_style_handle);

  private static native long nativeCreateWithDictionarySymbolStyleAndOverrides(long dictionary_symbol_style_handle, long symbology_field_overrides_handle, long text_field_overrides_handle);

  private static native long nativeGetDictionarySymbolStyle(long self);

  private static native long nativeGetScaleExpression(long self);

  private static native long nativeGetSymbologyFieldOverrides(long self);

  private static native long nativeGetTextFieldOverrides(long self);

  /**
   * The minimum and maximum text scales are set by separate calls, and nothing here keeps them in
   * any particular order.
   */
  private static native double nativeGetTextVisibilityMaxScale(long self);

  private static native double nativeGetTextVisibilityMinScale(long self);

  private static native boolean nativeGetTextVisible(long self);

  private static native void nativeSetDictionarySymbolStyle(long self, long dictionary_symbol_style_handle);

  private static native void nativeSetScaleExpression(long self, long scale_expression_handle);

  private static native void nativeSetSymbologyFieldOverrides(long self, long symbology_field_overrides_handle);

  private static native void nativeSetTextFieldOverrides(long self, long text_field_overrides_handle);

  private static native void nativeSetTextVisibilityMaxScale(long self, double text_visibility_max_scale);

  private static native void nativeSetTextVisibilityMinScale(long self, double text_visibility_min_scale);

  /**
   * Passing the flag straight to native code means text visibility changes only through this call
   * and the constructor's native defaults.
   */
  private static native void nativeSetTextVisible(long self, boolean text_visible);

}
