/*
 * Wraps a native label angle, which pairs an Arcade expression with a rotation type, behind a long
 * handle. Objects come from the two public constructors, or from clone and fromJSON through
 * createCoreLabelAngleFromHandle. Each getter or setter forwards the handle to a native call.
 * toJSON turns native UTF-8 bytes into a String, and dispose or the finalizer releases the handle
 * once through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelAngle implements CoreJSONSerializable {

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * A zero handle gives null, which is how clone and fromJSON report that native code returned
	 * no object. Any other handle becomes owned by the returned wrapper.
	 */
	public static CoreLabelAngle createCoreLabelAngleFromHandle(long handle) {
		CoreLabelAngle retVal = null;
		if (handle != 0) {
			retVal = new CoreLabelAngle();
			if (retVal.mHandle != 0)
			{
				retVal.nativeDestroy(retVal.mHandle);
			}
			retVal.setHandle(handle);
		}
		return retVal;
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected CoreLabelAngle() {
	}

	public CoreLabelAngle(CoreArcadeExpression arcade_expression) {
		// A null expression is passed to native code as handle 0.
		this.setHandle(nativeCreateWithArcadeExpression((arcade_expression != null ? arcade_expression.getHandle() : 0)));
	}

	public CoreLabelAngle(CoreArcadeExpression arcade_expression, CoreLabelAngleRotationType rotation_type) {
		// rotation_type is dereferenced for its code, so it must not be null.
		this.setHandle(nativeCreateWithArcadeExpressionAndRotationType(
				(arcade_expression != null ? arcade_expression.getHandle() : 0), rotation_type.getValue()));
	}

	public long getHandle() {
		return this.mHandle;
	}

	public CoreArcadeExpression getAngleExpression() {
		// Builds a new wrapper around the handle that native code returns, or gives null when that
		// handle is 0.
		return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetAngleExpression(getHandle()));
	}

	public void setAngleExpression(CoreArcadeExpression angle_expression) {
		nativeSetAngleExpression(getHandle(), (angle_expression != null ? angle_expression.getHandle() : 0));
	}

	public CoreLabelAngleRotationType getRotationType() {
		// Throws UnsupportedOperationException if native code reports a code other than 0, 1 or 2.
		return CoreLabelAngleRotationType.fromValue(nativeGetRotationType(getHandle()));
	}

	public void setRotationType(CoreLabelAngleRotationType rotation_type) {
		// rotation_type must not be null, because getValue is called on it.
		nativeSetRotationType(getHandle(), rotation_type.getValue());
	}

	@Override
	public CoreDictionary getUnknownJSON() {
		// The unknown and unsupported JSON are returned as dictionaries built from native handles,
		// and are null when the handle is 0.
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	@Override
	public CoreLabelAngle clone() {
		// The copy gets its own native handle, so it must be disposed separately from this object.
		return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeClone(getHandle()));
	}

	public static CoreLabelAngle fromJSON(String JSON) {
		return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeFromJSON(JSON));
	}

	@Override
	public String toJSON() {
		String retVal = null;
		// A null byte array yields null rather than an empty string. Otherwise the bytes are
		// decoded as UTF-8.
		byte[] byteArray = nativeToJSON(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// The checked exception still has to be handled here, so it is wrapped in an
				// ArcGISRuntimeException with the user-defined failure code.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			this.disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLabelAngle.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long value) {
		this.mHandle = value;
	}

	public void dispose() {
		this.disposeInner();
	}

	private void disposeInner() {
		// Only the first call destroys the native object and zeros the handle, and later calls do
		// nothing.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			this.setHandle(0);
		}
	}

	private native static long nativeClone(long handle);

	private native static long nativeCreateWithArcadeExpression(long arcadeExpressionHandle);

	private static native long nativeCreateWithArcadeExpressionAndRotationType(long arcadeExpressionHandle,
			int rotationType);

	protected native static void nativeDestroy(long handle);

	private native static long nativeFromJSON(String json);

	private native static long nativeGetAngleExpression(long handle);

	private native static int nativeGetRotationType(long handle);

	private native static long nativeGetUnknownJSON(long handle);

	private native static long nativeGetUnsupportedJSON(long handle);

	private native static void nativeSetAngleExpression(long handle, long angleExpressionHandle);

	private native static void nativeSetRotationType(long handle, int rotationType);

	private native static byte[] nativeToJSON(long handle);

}
