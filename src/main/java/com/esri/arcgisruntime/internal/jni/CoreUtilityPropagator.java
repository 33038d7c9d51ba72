/*
 * Wraps a native propagator built from a network attribute, a function type, a comparison operator
 * and a value, with an optional substitution attribute. The public constructors create the native
 * object and store its handle, while the factory adopts an existing handle instead. Getters read
 * each part back from native code, turning integer codes into enums through fromValue and handles
 * into new wrappers. The handle is released once, by dispose or by finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityPropagator {

	static {
		// Runs once at class load so the runtime is initialized before either native constructor
		// is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Set by the first release so the native propagator is destroyed at most once.
	 */
	private final AtomicBoolean		mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	/**
	 * Returns null for handle 0; otherwise the new wrapper adopts the handle.
	 */
	public static CoreUtilityPropagator createCoreUtilityPropagatorFromHandle(long handle) {
		CoreUtilityPropagator object = null;
		if (handle != 0) {				
			object = new CoreUtilityPropagator();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}				
			object.setHandle(handle);
		}
		return object;
	}

	protected CoreUtilityPropagator() {
	}

	public CoreUtilityPropagator(CoreUtilityNetworkAttribute network_attribute, CoreUtilityPropagatorFunctionType propagator_function_type, CoreUtilityAttributeComparisonOperator comparison_operator, CoreElement value) {

		// A null attribute or value is sent as handle 0. Both enum arguments are dereferenced, so
		// a null for either throws NullPointerException before native code runs. Enums travel as
		// codes; for example, MIN is sent as 3.
		setHandle(nativeCreateWithAttribute(network_attribute != null ? network_attribute.getHandle() : 0, propagator_function_type.getValue(), comparison_operator.getValue(), value != null ? value.getHandle() : 0));
	}
	private static native long nativeCreateWithAttribute(long network_attributeHandle, int propagator_function_typeValue, int comparison_operatorValue, long valueHandle);

	public CoreUtilityPropagator(CoreUtilityNetworkAttribute network_attribute, CoreUtilityPropagatorFunctionType propagator_function_type, CoreUtilityAttributeComparisonOperator comparison_operator, CoreElement value, CoreUtilityNetworkAttribute substitution_attribute) {

		// Converts arguments the same way as the four-argument constructor, with a null
		// substitution_attribute also sent as handle 0.
		setHandle(nativeCreateWithAttributeAndSubstitutionAttribute(network_attribute != null ? network_attribute.getHandle() : 0, propagator_function_type.getValue(), comparison_operator.getValue(), value != null ? value.getHandle() : 0, substitution_attribute != null ? substitution_attribute.getHandle() : 0));
	}
	private static native long nativeCreateWithAttributeAndSubstitutionAttribute(long network_attributeHandle, int propagator_function_typeValue, int comparison_operatorValue, long valueHandle, long substitution_attributeHandle);

	public long getHandle() {
		return mHandle;
	}

	public CoreUtilityAttributeComparisonOperator getComparisonOperator() {

		// Reads the operator's integer code from native code and converts it back to an enum
		// constant.
		CoreUtilityAttributeComparisonOperator retVal = CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
		return retVal;
	}
	private static native int nativeGetComparisonOperator(long handle);

	public CoreUtilityNetworkAttribute getNetworkAttribute() {

		CoreUtilityNetworkAttribute retVal = CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
		return retVal;
	}
	private static native long nativeGetNetworkAttribute(long handle);

	public CoreUtilityPropagatorFunctionType getPropagatorFunctionType() {

		// The constructor sends BITWISEAND as code 1, and a native result of 1 maps back to
		// BITWISEAND. A code outside 1 to 3 throws UnsupportedOperationException.
		CoreUtilityPropagatorFunctionType retVal = CoreUtilityPropagatorFunctionType.fromValue(nativeGetPropagatorFunctionType(getHandle()));
		return retVal;
	}
	private static native int nativeGetPropagatorFunctionType(long handle);

	public CoreUtilityNetworkAttribute getSubstitutionNetworkAttribute() {

		// Each call wraps the returned handle in a new attribute object.
		CoreUtilityNetworkAttribute retVal = CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetSubstitutionNetworkAttribute(getHandle()));
		return retVal;
	}
	private static native long nativeGetSubstitutionNetworkAttribute(long handle);

	public CoreElement getValue() {

		CoreElement retVal = CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
		return retVal;
	}
	private static native long nativeGetValue(long handle);

	protected static native void nativeDestroy(long uniqueId);

	/**
	 * Releases the handle if dispose was never called. Errors are printed, not rethrown, so
	 * super.finalize still runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of " + "CoreUtilityPropagator" + ".\n" +
					e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first caller of compareAndSet destroys the handle; the handle is then zeroed
		// for later calls.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
