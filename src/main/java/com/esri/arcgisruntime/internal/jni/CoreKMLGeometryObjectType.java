/*
 * Maps native geometry object-type codes from -1 through 4 to constants, which
 * CoreKMLGeometry.createFromHandle uses to choose a wrapper class.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLGeometryObjectType
{
	UNKNOWN(-1),
	KMLGEOMETRY(0),
	KMLMULTIGEOMETRY(1),
	KMLMODEL(2),
	KMLTRACK(3),
	KMLMULTITRACK(4);

	private final int mValue;

	private CoreKMLGeometryObjectType(int value){
		mValue = value;
	}

	/**
	 * Linear scan over values(); for example 2 returns KMLMODEL, while 5 matches nothing and
	 * throws.
	 */
	public static CoreKMLGeometryObjectType fromValue(int value) {
		CoreKMLGeometryObjectType result = null;
		for (CoreKMLGeometryObjectType enumeration : values())
		{
			if (value == enumeration.mValue)
			{
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGeometryObjectType.values()");
		}
		return result;
	}

	public int getValue(){
		return mValue;
	}
}
