package com.esri.arcgisruntime.internal.jni;

/**
 * mValue is the int exchanged with the native side through getValue and fromValue, so each number
 * must stay as it is. The order of declaration does not matter.
 */
public enum CoreRouteShapeType {

   /**
    * No route geometry will be returned.
    *
    * @see CoreRouteParameters#getReturnRoutes()
    * */
    NONE(0),

   /**
    * Route geometry connects the stops in sequence with
    * straight lines.
    *
    * @see CoreRouteParameters#getReturnRoutes()
    * */
    STRAIGHTLINE(1),

   /**
    * Route geometry traces the true shape of the path
    * between stops, with measures.
    *
    * @see CoreRouteParameters#getReturnRoutes()
    * */
    TRUESHAPEWITHMEASURES(2)
    ;

    private final int mValue;

    private CoreRouteShapeType(int value) {
        mValue = value;
    }

    /**
     * Returns the CoreRouteShapeType object that corresponds to the given value.
     *
     * @param value the value to convert to a CoreRouteShapeType object
     * @return the appropriate deserialized CoreRouteShapeType object
     */
    public static CoreRouteShapeType fromValue(int value)
    {
        CoreRouteShapeType result = null;
        CoreRouteShapeType[] values = CoreRouteShapeType.values();
        // Linear scan over the three constants. values() returns a new array on each call.
        for (CoreRouteShapeType enumeration : values) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            // Unknown numbers throw, so fromValue never returns null. For example, fromValue(3)
            // throws UnsupportedOperationException.
            throw new UnsupportedOperationException("Value "+value+" not found in "+CoreRouteShapeType.class.getSimpleName()+".values()");
        }

        return result;
    }

    /**
     * Returns the CoreRouteShapeType value of the receiver.
     *
     * @return the jni value of the receiver
     */
    public int getValue()
    {
        return mValue;
    }

}
