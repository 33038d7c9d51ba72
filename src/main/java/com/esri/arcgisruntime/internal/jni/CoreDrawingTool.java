/*
 * Converts native drawing tool codes, 0 through 14 plus -1 for UNKNOWN, to enum constants and
 * back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDrawingTool
{
	UNKNOWN(-1),
	AUTOCOMPLETEPOLYGON(0),
	CIRCLE(1),
	DOWNARROW(2),
	ELLIPSE(3),
	FREEHAND(4),
	LEFTARROW(5),
	LINE(6),
	NONE(7),
	POINT(8),
	POLYGON(9),
	RECTANGLE(10),
	RIGHTARROW(11),
	TEXT(12),
	TRIANGLE(13),
	UPARROW(14);

	private final int mValue;

	CoreDrawingTool(int nValue)
	{
		this.mValue = nValue;
	}

	public static CoreDrawingTool fromValue(int nValue)
	{
		CoreDrawingTool retVal = null;
		// Scans all sixteen constants; NONE (7) is its own match, separate from UNKNOWN, while 15
		// matches nothing and throws below.
		for(CoreDrawingTool enumeration : CoreDrawingTool.values())
		{
			if (nValue == enumeration.mValue)
			{
				retVal = enumeration;
				break;
			}
		}
		if(retVal == null)
		{
			throw new UnsupportedOperationException("Value " + nValue + " not found in CoreDrawingTool.values()");
		}
		return retVal;
	}

	public int getValue()
	{
		return this.mValue;
	}

}
