package com.esri.arcgisruntime.internal.jni;

public enum CoreLocalItemType {
    /**
     * The item type is not supported.
     */
    UNKNOWN(-1),

    /**
     * The type is a mobile map.
     */
    MOBILEMAP(0),

    /**
     * The type is a mobile scene.
     */
    MOBILESCENE( 1),

    /**
     * The type is a mobile map package.
     */
    MOBILEMAPPACKAGE( 2),

    /**
     * The type is a mobile scene package.
     */
    MOBILESCENEPACKAGE( 3);

    CoreLocalItemType(int value) { mValue = value; }
    /**
     * Linear search over values(). An unlisted number throws instead of mapping to UNKNOWN:
     * fromValue(-1) returns UNKNOWN, but fromValue(4) throws.
     */
    public static CoreLocalItemType fromValue(int value)
    {
        CoreLocalItemType result = null;
        for( CoreLocalItemType enumeration : CoreLocalItemType.values() ) {
            if( value == enumeration.mValue )
            {
                result = enumeration;
                break;
            }
        }
        if( null == result ) throw new UnsupportedOperationException( "Value " + value + " not found in CoreLocalItemType.values()" );
        return result;
    }
    public int getValue() { return mValue; }
    private final int mValue;
}
