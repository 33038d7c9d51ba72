/*
 * Wraps a native KML folder; its factory builds one through nativeCreate, destroys it, then adopts
 * the supplied handle, returning null for 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLFolder extends CoreKMLContainer
{
	public static CoreKMLFolder createCoreKMLFolderFromHandle(long handle) {
		CoreKMLFolder result = null;
		if (handle != 0)
		{
			result = new CoreKMLFolder();
			if (result.mHandle != 0)
			{
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}


	public CoreKMLFolder()
	{
		setHandle(nativeCreate());
	}

	private static native long nativeCreate();

}
