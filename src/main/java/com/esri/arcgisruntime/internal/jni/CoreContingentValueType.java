package com.esri.arcgisruntime.internal.jni;

/**
 * Contingent value type.
 *
 * This enumeration provides identifiers for the various contingent value types
 * that can be instantiated.
 */
public enum CoreContingentValueType {
    /**
     * Contingent value type - CodedValue.
     */
    CONTINGENTCODEDVALUE(0),
    /**
     * Contingent value type - Range.
     */
    CONTINGENTRANGEVALUE(1),
    /**
     * Contingent value type - Null.
     */
    CONTINGENTNULLVALUE(2),
    /**
     * Contingent value type - Any.
     */
    CONTINGENTANYVALUE(3);

    /**
     * The value of the enumeration member.
     */
    private final int mValue;

    /**
     * Constructs an instance of <code>CoreContingentValueType</code> with the specified value.
     *
     * @param value the value of the CoreContingentValueType
     */
    private CoreContingentValueType(int value) {
        // The explicit codes, not ordinal(), are what native object-type results are matched
        // against: coded 0, range 1, null 2, any 3. Reordering the constants is harmless;
        // renumbering them is not.
        mValue = value;
    }

    /**
     * Returns the CoreContingentValueType that matches the specified value.  Throws an
     * UnsupportedOperationException if no such CoreContingentValueType exists.
     *
     * @param value the value to match.
     * @return the result.
     */
    public static CoreContingentValueType fromValue(int value) {
        // Linear scan over a fresh copy of values(), which is cheap for four constants.
        CoreContingentValueType result = null;
        for (CoreContingentValueType enumeration : CoreContingentValueType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        // An unmatched code throws, so callers never receive null.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreContingentValueType.values()");
        }

        return result;
    }

    /**
     * Returns the value of the CoreContingentValueType.
     *
     * @return the result.
     */
    public int getValue() { return mValue; }
}
