package com.esri.arcgisruntime.internal.jni;

/**
 * Contingency Constraint Violation type.
 *
 * A contingency constraint violation can be an error or a warning.
 */
public enum CoreContingencyConstraintViolationType {
    /**
     * A warning type for contingency constraint violation.
     */
    WARNING(0),
    /**
     * An error type contingency constraint violation.
     */
    ERROR(1);

    /**
     * The value of the enumeration member.
     */
    private final int mValue;

    /**
     * Constructs an instance of <code>CoreContingencyConstraintViolationType</code> with the specified value.
     *
     * @param value the value of the CoreContingencyConstraintViolationType
     */
    private CoreContingencyConstraintViolationType(int value) {
        // The codes are explicit: WARNING is 0 and ERROR is 1. fromValue matches native results
        // against these numbers, so reordering the constants is harmless but renumbering is not.
        mValue = value;
    }

    /**
     * Returns the CoreContingencyConstraintViolationType that matches the specified value.  Throws an
     * UnsupportedOperationException if no such CoreContingencyConstraintViolationType exists.
     *
     * @param value the value to match.
     * @return the result.
     */
    public static CoreContingencyConstraintViolationType fromValue(int value) {
        // Scans the two constants. values() returns a fresh array copy on each call.
        CoreContingencyConstraintViolationType result = null;
        for (CoreContingencyConstraintViolationType enumeration : CoreContingencyConstraintViolationType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        // A code that matches neither constant throws, so the result is never null.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreContingencyConstraintViolationType.values()");
        }

        return result;
    }

    /**
     * Returns the value of the CoreContingencyConstraintViolationType.
     *
     * @return the result.
     */
    public int getValue() { return mValue; }
}
