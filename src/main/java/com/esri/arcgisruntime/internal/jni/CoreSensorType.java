/*
 * Assigns each of seven sensor kinds an int code from 0 to 6 for exchange with native code, and
 * maps codes back to constants through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSensorType
{
	GPS(0),
	IBEACON(1),
	MAGNETOMETER(2),
	ACCELEROMETER(3),
	GYROSCOPE(4),
	WIFI(5),
	APPLEIPS(6);

	private final int mValue;

	CoreSensorType(int value)
	{
		mValue = value;
	}

    public int getValue() { return mValue; }

    /**
     * Gets the enumerated value corresponding to the int
     */
    public static CoreSensorType fromValue(int value) {
        CoreSensorType retVal = null;

        for(CoreSensorType enumVal: CoreSensorType.values())
        {
            if (value == enumVal.getValue())
            {
                retVal = enumVal;
                break;
            }
        }

        // Codes outside 0 to 6, such as 7, throw UnsupportedOperationException, so callers never
        // receive null.
        if (retVal == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSensorType.values()");
        }

        return retVal;
    }
}
