/*
 * Wraps a coded-value domain. The factory adopts a native handle into this subclass of the domain
 * wrapper, and getCodedValues wraps the native array of coded values.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreCodedValueDomain extends CoreDomain {

	public static CoreCodedValueDomain createCoreCodedValueDomainFromHandle(long handle) {
		CoreCodedValueDomain result = null;
		if (handle != 0) {
			result = new CoreCodedValueDomain();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	private CoreCodedValueDomain() {
	}

	public CoreArray getCodedValues() {
		return CoreArray.createFromHandle(nativeGetCodedValues(getHandle()));
	}

	private static native long nativeGetCodedValues(long itemId);

}
