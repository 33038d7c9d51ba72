/*
 * Maps the two scene view tiling schemes to the int codes passed across the native boundary, and
 * back again through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneViewTilingScheme
{
	/** Geographic tiling scheme */
	GEOGRAPHIC(0),
	/** Web Mercator tiling scheme */
	WEBMERCATOR(1);

	private final int mValue;

	CoreSceneViewTilingScheme(int value)
	{
		mValue = value;
	}

    public int getValue() { return mValue; }

    /**
     * Gets the enumerated value corresponding to the int
     */
    public static CoreSceneViewTilingScheme fromValue(int value) {
        CoreSceneViewTilingScheme retVal = null;

        // Scans the constants in declaration order and returns the first whose code matches, so
        // fromValue(1) yields WEBMERCATOR.
        for(CoreSceneViewTilingScheme enumVal: CoreSceneViewTilingScheme.values())
        {
            if (value == enumVal.getValue())
            {
                retVal = enumVal;
                break;
            }
        }

        // Any code other than 0 or 1, such as 2, ends here and throws rather than returning null.
        if (retVal == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneViewTilingScheme.values()");
        }

        return retVal;
    }
}
