package com.esri.arcgisruntime.internal.jni;

/** The format of the files within a cache. */
public enum CoreCacheStorageFormat {
    /**
     * -1 lies outside the 0 to 2 codes of the real formats.
     */
    UNKNOWN(-1),
    /** Compact cache format. */
    COMPACT(0),
    /** Compact cache format V2. */
    COMPACTV2(1),
    /** Exploded format. */
    EXPLODED(2);

    /** Gets the value of the enumeration value. */
    public int getValue() {
        return mValue;
    }
    
    /** Creates a CoreCacheStorageFormat from an integral value. */
    public static CoreCacheStorageFormat fromValue(int value) {
        // Linear search over the constants. A value matching none of them throws rather than
        // returning null, so fromValue(3) fails.
        CoreCacheStorageFormat retVal = null;
        CoreCacheStorageFormat[] values = CoreCacheStorageFormat.values();
        for (CoreCacheStorageFormat item : values) {
            if (value == item.mValue) {
                retVal = item;
                break;
            }
        }
        if (retVal == null) {
            throw new UnsupportedOperationException("Value " + Integer.toString(value) + " not found in CoreCacheStorageFormat.values()");
        }
        return retVal;
    }

    private CoreCacheStorageFormat(int value) {
    mValue = value;
    }

    private final int mValue;
}
