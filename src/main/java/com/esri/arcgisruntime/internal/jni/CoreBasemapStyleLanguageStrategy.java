/*
 * Lists the language strategies for basemap style parameters, each paired with the integer code
 * exchanged with native code; fromValue maps a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreBasemapStyleLanguageStrategy {

	DEFAULT(0),

	GLOBAL(1),

	LOCAL(2),

	APPLICATIONLOCALE(3);

	private final int mValue;
	CoreBasemapStyleLanguageStrategy(int value) {
		mValue = value;
	}

    /**
     * Scans values() one by one. For example, 2 returns LOCAL, while 7 matches no constant and
     * throws UnsupportedOperationException instead of returning null.
     */
    public static CoreBasemapStyleLanguageStrategy fromValue( int value ) {
        CoreBasemapStyleLanguageStrategy result = null;
        for ( CoreBasemapStyleLanguageStrategy enumeration : CoreBasemapStyleLanguageStrategy.values()) {
            if ( value ==  enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if ( result == null ){
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreBasemapStyleLanguageStrategy.values()");
        }
        return result;
    }
	public int getValue() {
		return mValue;
	}
}
