/*
 * Maps each layer kind to the integer code used on the native side: getValue turns a constant into
 * its code and fromValue turns a code back into a constant. The codes are -1, then 1 through 27,
 * with no 0.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLayerType {

    UNKNOWNLAYER(-1),
    IMAGETILEDLAYER(1),
    SERVICEIMAGETILEDLAYER(2),
    ARCGISMAPIMAGELAYER(3),
    ARCGISTILEDLAYER(4),
    FEATURECOLLECTIONLAYER(5),
    FEATURELAYER(6),
    KMLLAYER(7),
    BINGMAPLAYER(8),
    RASTERLAYER(9),
    UNSUPPORTEDLAYER(10),
    MOBILEBASEMAPLAYER(11),
    ARCGISVECTORTILEDLAYER(12),
    ARCGISSCENELAYER(13),
    WMTSLAYER(14),
    OPENSTREETMAPLAYER(15),
    WEBTILEDLAYER(16),
    BINGMAPSLAYER(17),
    ENCLAYER(18),
    WMSLAYER(19),
    INTEGRATEDMESHLAYER(20),
    POINTCLOUDLAYER(21),
	GROUPLAYER(22),
	ANNOTATIONLAYER(23),
	SUBTYPEFEATURELAYER(24),
	DIMENSIONLAYER(25),
	DYNAMICENTITYLAYER(26),
	OGC3DTILESLAYER(27);

    private final int mValue;

    private CoreLayerType(int value) {
        mValue = value;
    }

    /**
     * Scans all 28 constants in order. For example, fromValue(9) returns RASTERLAYER, while
     * fromValue(0) finds no match and throws UnsupportedOperationException instead of returning
     * null.
     */
    public static CoreLayerType fromValue(int value) {
        CoreLayerType result = null;
        for (CoreLayerType enumeration : CoreLayerType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
