/*
 * Builds a new native coded-value domain description or adopts an existing one, then reads or
 * replaces its values through native calls on the inherited handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreCodedValueDomainDescription extends CoreDomainDescription {

	public static CoreCodedValueDomainDescription createCoreCodedValueDomainDescriptionFromHandle(long handle) {
		CoreCodedValueDomainDescription result = null;
		if (handle != 0) {
			result = new CoreCodedValueDomainDescription();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	private CoreCodedValueDomainDescription() {
	}

	public CoreCodedValueDomainDescription(String name, CoreFieldType field_type, CoreArray values) {
		// The field type must not be null, because its int value is read here; a null values array
		// is sent as handle zero.
		setHandle(nativeCreateWithNameTypeAndValues(name, field_type.getValue(), values != null ? values.getHandle() : 0));
	}

	public CoreVector getValues() {
		return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
	}

	public void setValues(CoreVector values) {
		// A null vector is sent as handle zero.
		nativeSetValues(getHandle(), values != null ? values.getHandle() : 0);
	}

	private static native long nativeCreateWithNameTypeAndValues(String name, int fieldType, long values);

	private static native long nativeGetValues(long itemId);

	private static native void nativeSetValues(long itemId, long values);

}
