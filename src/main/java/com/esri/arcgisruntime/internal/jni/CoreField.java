/*
 * Wraps a native field definition behind a long handle. Instances come from the full constructor,
 * from the typed static factories such as BigInt, Date and Text, from JSON, or from an existing
 * handle, and each path ends in setHandle on a new wrapper. Getters pass the handle to static
 * native methods, decoding string results from UTF-8 bytes and wrapping domain and enum results,
 * and toJSON and fromJSON form a serialization round trip. The instance owns the handle, which
 * dispose or finalization releases once through nativeDestroy and then zeroes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encapsulates name, type and alias of a field in a feature or table.
 */
public class CoreField {
	static {
		// Runs at class initialization, so the runtime environment is ready before any native
		// method of this class is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Every static factory below goes through here, and a zero handle from any of them becomes
	 * null instead of a wrapper.
	 */
	public static CoreField createCoreFieldFromHandle(long handle) {

		CoreField result = null;

		if (handle != 0L) {
			result = new CoreField();

			if (result.mHandle != 0L)
				result.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Left empty so the factories can create a wrapper first and attach an existing handle
	 * afterwards with setHandle.
	 */
	protected CoreField() { }

	/** Constructor.
	 */
	public CoreField (CoreFieldType field_type, String name, String alias, int length, CoreDomain domain, boolean is_editable, boolean is_nullable) {
	
		super();
	
		// field_type must be non-null because its getValue is called here, while a null domain is
		// sent as handle 0; this instance owns the new native handle.
		setHandle(nativeCreateWith(field_type.getValue(), name, alias, length, domain != null ? domain.getHandle() : 0L, is_editable, is_nullable));
	}


	protected long mHandle;

	public long getHandle() {
		return this.mHandle;
	}

	public String getAlias() {
		String retVal = null;

		// The alias arrives as UTF-8 bytes, and a null array leaves the result null; every Java
		// platform supports UTF-8, so the catch branch is not expected to run.
		byte[] byteArray = nativeGetAlias(getHandle());
		if (null != byteArray) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	/**
	 The domain of the field.
	 */
	public CoreDomain getDomain() {
		return CoreDomain.createFromHandle(nativeGetDomain(getHandle()));
	}
	
	/**
	 Determines whether the field is editable.
	 */
	public boolean getEditable() {
		return nativeGetEditable(getHandle());
	}
	
	/**
	 The field type of the field.
	 */
	public CoreFieldType getFieldType() {
		// The native int code is turned into a CoreFieldType constant through that enum's
		// fromValue.
		return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
	}
	
	/**
	 The length of the field.
	 */
	public int getLength() {
		return nativeGetLength(getHandle());
	}

	public String getName() {
		String retVal = null;

		// Decoded the same way as the alias, so null bytes give a null name.
		byte[] byteArray = nativeGetName(getHandle());
		if (null != byteArray) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}
	
	/**
	 Determines whether the field is nullable.
	 */
	public boolean getNullable() {
		return nativeGetNullable(getHandle());
	}
	
	/**
	 Creates a BigInt field.
	 */
	public static CoreField createBigInt(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateBigInt(name, alias));
	}
	
	/**
	 Creates a Date field.
	 */
	public static CoreField createDate(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateDate(name, alias));
	}
	
	/**
	 Creates a DateOnly field.
	 */
	public static CoreField createDateOnly(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateDateOnly(name, alias));
	}
	
	/**
	 Creates a Double field.
	 */
	public static CoreField createDouble(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateDouble(name, alias));
	}
	
	/**
	 Creates a Float field.
	 */
	public static CoreField createFloat(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateFloat(name, alias));
	}
	
	/**
	 Creates a LongInt field.
	 */
	public static CoreField createLongInt(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateLongInt(name, alias));
	}
	
	/**
	 Creates a ShortInt field.
	 */
	public static CoreField createShortInt(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateShortInt(name, alias));
	}
	
	/**
	 Creates a Text field with a specified length in characters.
	 */
	public static CoreField createText(String name, String alias, int length) {
		// The only typed factory that takes a length, which is given in characters.
		return createCoreFieldFromHandle(nativeCreateText(name, alias, length));
	}
	
	/**
	 Creates a TimeOnly field.
	 */
	public static CoreField createTimeOnly(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateTimeOnly(name, alias));
	}
	
	/**
	 Creates a TimestampOffset field.
	 */
	public static CoreField createTimestampOffset(String name, String alias) {
		return createCoreFieldFromHandle(nativeCreateTimestampOffset(name, alias));
	}
	
	/**
	 Deserializes a new Field from a JSON definition string, as produced by toJSON().
	 */
	public static CoreField fromJSON(String JSON) {
		// A string produced by toJSON can be passed here to build a new native field from it; a
		// zero handle from the parse gives null.
		return createCoreFieldFromHandle(nativeFromJSON(JSON));
	}

	/**
	 Serializes the field attributes to a JSON formatted string.
	 */
	public String toJSON() {
		String retVal = null;

		// Uses the same UTF-8 decoding as getAlias, so a null array from native code yields a null
		// string rather than an empty one.
		byte[] byteArray = nativeToJSON(getHandle());
		if (null != byteArray) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	/**
	 * Releases the handle if dispose was never called. Any exception is printed to standard error
	 * instead of thrown, and super.finalize runs in every case.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreField.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

/* STANDARD ADDITIONS */

	public void dispose() {
		this.disposeInner();
	}
	
	private void disposeInner() {
		// compareAndSet lets only the first caller, whether dispose or the finalizer, reach
		// nativeDestroy, so disposing twice never destroys the same native object twice.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0L) {
				nativeDestroy(getHandle());
			}
			// From here on the handle reads 0, and later getters pass that 0 on to native code.
			setHandle(0);
		}
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	private static native long nativeCreateBigInt(String name, String alias);
	private static native long nativeCreateDate(String name, String alias);
	private static native long nativeCreateDateOnly(String name, String alias);
	private static native long nativeCreateDouble(String name, String alias);
	private static native long nativeCreateFloat(String name, String alias);
	private static native long nativeCreateLongInt(String name, String alias);
	private static native long nativeCreateShortInt(String name, String alias);
	private static native long nativeCreateText(String name, String alias, int length);
	private static native long nativeCreateTimeOnly(String name, String alias);
	private static native long nativeCreateTimestampOffset(String name, String alias);
	private static native long nativeCreateWith(int field_type, String name, String alias, int length, long domain, boolean is_editable, boolean is_nullable);
	protected static native void nativeDestroy(long handle);
	private static native long nativeFromJSON(String json);
	private static native byte[] nativeGetAlias(long handle);
	private static native long nativeGetDomain(long handle);
	private static native boolean nativeGetEditable(long handle);
	private static native int nativeGetFieldType(long handle);
	private static native int nativeGetLength(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native boolean nativeGetNullable(long handle);
	private static native byte[] nativeToJSON(long handle);

} // end of CoreField
