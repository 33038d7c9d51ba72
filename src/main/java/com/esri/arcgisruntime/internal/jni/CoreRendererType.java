/*
 * Maps each renderer kind to a fixed int code shared with native code; getValue gives the code and
 * fromValue turns a code back into a constant by a linear search over values().
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererType {
  
  UNKNOWN( -1 ),
  CLASSBREAKSRENDERER( 0 ),
  DICTIONARYRENDERER( 1 ),
  SIMPLERENDERER( 2 ),
  UNIQUEVALUERENDERER( 3 ),
  UNSUPPORTEDRENDERER( 4 ),
  HEATMAPRENDERER( 5 );
  
  // getter
  public int getValue() {
    return mValue;
  }
  
  // static conversion from int value
  public static CoreRendererType fromValue( int value ) {
    
    CoreRendererType result = null;
    
    for( CoreRendererType enumeration: CoreRendererType.values() ) {
      if( value == enumeration.mValue ) {
        result = enumeration;
        break;
      }
    }
    
    // An unmatched code, such as 6 or -2, throws here rather than returning null or falling back
    // to any constant.
    if( result == null ) {
      throw new UnsupportedOperationException( "Value " + value + " not found in CoreRendererType.values()" );
    }
    
    return result;
  }
  
  // constructor
  private CoreRendererType( int value ) {
    mValue = value;
  }
  
  // member variables
  private final int mValue;
}
