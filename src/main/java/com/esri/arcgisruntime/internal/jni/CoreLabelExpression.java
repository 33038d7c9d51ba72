/*
 * Wraps a native label expression handle and provides a factory that reads the native object type
 * to build the matching subclass wrapper. Callers therefore get an Arcade, simple or web map
 * expression object rather than the base class. The expression text is read as UTF-8 bytes and
 * written as a Java String. clone copies the object natively and goes back through the same
 * factory, and dispose or finalization destroys the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelExpression
{
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreLabelExpression createFromHandle(long handle) {

		CoreLabelExpression result = null;

		if (handle != 0) {

			// The native type code picks the wrapper: a code of 2 maps to SIMPLELABELEXPRESSION
			// and yields a CoreSimpleLabelExpression, while a code outside 1 to 3 makes fromValue
			// throw before the switch.
			CoreLabelExpressionType type = CoreLabelExpressionType.fromValue(nativeGetObjectType(handle));
			switch (type) {
				case ARCADELABELEXPRESSION:
					result = CoreArcadeLabelExpression.createCoreArcadeLabelExpressionFromHandle(handle);
					break;
				case SIMPLELABELEXPRESSION:
					result = CoreSimpleLabelExpression.createCoreSimpleLabelExpressionFromHandle(handle);
					break;
				case WEBMAPLABELEXPRESSION:
					result = CoreWebmapLabelExpression.createCoreWebmapLabelExpressionFromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}

		return result;
	}

	/**
	 * Unlike createFromHandle, this always builds a base-class wrapper without asking the native
	 * side for the type; a handle of 0 gives null.
	 */
	public static CoreLabelExpression createCoreLabelExpressionFromHandle(long handle) {

		CoreLabelExpression result = null;

		if (handle != 0) {
			result = new CoreLabelExpression();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	protected CoreLabelExpression()
	{
		// Protected constructor, mHandle is initialized by the code attaching this object to a native handle
	}

	public long getHandle() {	return mHandle;	}

	// getExpression
	public String getExpression() {

		String retVal = null;
		byte[] byteArray = nativeGetExpression(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {

				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}
	private static native byte[] nativeGetExpression(long handle);

	// setExpression
	public void setExpression(String expression) {
		nativeSetExpression(getHandle(), expression);
	}
	private static native void nativeSetExpression(long handle, String expression);

	// getObjectType
	public CoreLabelExpressionType getObjectType() {

		CoreLabelExpressionType result = null;
		int resultInt = nativeGetObjectType(getHandle());

		result = CoreLabelExpressionType.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetObjectType(long handle);


	@Override
	public CoreLabelExpression clone() {
		long handle = nativeClone(getHandle());
		// Going through createFromHandle gives the copy the wrapper subclass that matches its
		// native type.
		return createFromHandle(handle);
	}
	private static native long nativeClone(long handle);

	// Throws Throwable on superclass, so throws Throwable on subclasses
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLabelExpression.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) { mHandle = handle; }

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {

		// compareAndSet lets only the first of dispose and the finalizer destroy the handle.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
	protected static native void nativeDestroy(long handle);


}
