/*
 * Maps graphics API kinds to the integer codes exchanged with native code, and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGraphicAPIType
{
	// Unknown API type.
	UNKNOWN(-1),

	// OpenGL API.
	OGL(1),

	// Direct3D 11 API.
	DX11(2),

	// OpenGL ES API.
	GLES(3),

	// Metal API.
	METAL(4);

	private final int mValue;

	CoreGraphicAPIType(int value)
	{
		this.mValue = value;
	}

	public static CoreGraphicAPIType fromValue(int value)
	{
		CoreGraphicAPIType enumToReturn = null;
		// Linear scan over values(); for example, 4 returns METAL, while 0 matches no constant and
		// throws UnsupportedOperationException.
		for(CoreGraphicAPIType enumeration : CoreGraphicAPIType.values()) {
			if(value == enumeration.mValue) { 
				enumToReturn = enumeration; 
				break; 
			}
		}

		if (enumToReturn == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreGraphicAPIType" + ".values()");
		}

		return enumToReturn;
	}

	public int getValue() { return this.mValue ; }


}
