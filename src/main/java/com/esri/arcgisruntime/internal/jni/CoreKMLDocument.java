/*
 * Wraps a native KML document, adding schema queries through the handle to the inherited container
 * behavior.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLDocument extends CoreKMLContainer
{
	/**
	 * The no-argument constructor creates a native document, so the factory destroys that fresh
	 * object before adopting the given handle; handle 0 returns null without creating anything.
	 */
	public static CoreKMLDocument createCoreKMLDocumentFromHandle(long handle) {
		CoreKMLDocument result = null;
		if (handle != 0)
		{
			result = new CoreKMLDocument();
			if (result.mHandle != 0)
			{
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}


	public CoreKMLDocument()
	{
		setHandle(nativeCreate());
	}

	public boolean getContainsNonSchemaDataInHierarchy()
	{
		return nativeGetContainsNonSchemaDataInHierarchy(getHandle());
	}

	public boolean getContainsSchemaDataInHierarchy()
	{
		return nativeGetContainsSchemaDataInHierarchy(getHandle());
	}

	public CoreArray getSchemas()
	{
		return CoreArray.createFromHandle(nativeGetSchemas(getHandle()));
	}

	private static native long nativeCreate();
	private static native boolean nativeGetContainsNonSchemaDataInHierarchy(long handle);
	private static native boolean nativeGetContainsSchemaDataInHierarchy(long handle);
	private static native long nativeGetSchemas(long handle);
}
