package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A GeographicTransformationStep represents a single DatumTransformation step within a GeographicTransformation. The GeographicTransformationStep is generally defined by one of ESRI's transformation definitions files; however, a custom GeographicTransformationStep will be used if the definition cannot be found.
 *
 */
public class CoreGeographicTransformationStep {
	/** Convert an internal handle to a CoreGeographicTransformationStep
	 * @param handle, long, Internal handle, must be valid.
	 * @return CoreGeographicTransformationStep object pointer for the supplied handle, nullptr if handle is 0.
	 */
	public static CoreGeographicTransformationStep createCoreGeographicTransformationStepFromHandle(long handle) {
		// Returns null for handle 0. Otherwise the new wrapper takes ownership of the given
		// handle.
		CoreGeographicTransformationStep obj = null;
		if (0 != handle) {
			obj = new CoreGeographicTransformationStep();
			// The protected constructor allocates nothing, so mHandle is still 0 and no native
			// object is released here.
			if (0 != obj.mHandle) {
				nativeDestroy(obj.mHandle);
			}
			obj.setHandle(handle);
		}
		return obj;
	}

    protected long mHandle;

	/** @exclude
	 */
	protected CoreGeographicTransformationStep() {
	}

	/** Construct a new CoreGeographicTransformationStep.
	 * 
	 * @param WKID
	 */
	public CoreGeographicTransformationStep(int WKID) {
		setHandle(nativeCreateWithWKID(WKID));
	}

	/** Construct a new CoreGeographicTransformationStep.
	 * 
	 * @param WKText
	 */
	public CoreGeographicTransformationStep(String WKText) {
		// The text goes to native code as a Java String, but getWKText reads it back as UTF-8
		// bytes.
		setHandle(nativeCreateWithWKText(WKText));
	}

	/** Access the internal handle for this CoreGeographicTransformationStep
	 * @return The internal handle for the Proxy object, nullptr if it is not valid.
	 */
	public long getHandle() {
		return mHandle;
	}

    /** The well-known ID (WKID) of the GeographicTransformationStep. This ID is defined by ESRI's forward transformation file. When the GeographicTransformationStep contains a custom definition, the ID is -1.
     * 
     * Native Signature: read WKID int
     * @return WKID, (read int)
     */
	public int getWKID() {
		return nativeGetWKID(getHandle());
	}

    /** The well-known text (WKT) of the GeographicTransformationStep. If the transformation has a valid WKID, this definition is retrieved from ESRI's forward transformation definition file.
     * 
     * Native Signature: read WKText String
     * @return WKText, (read String)
     */
	public String getWKText() {
		String retVal = null;
		// A null byte array from native code yields a null string, not an empty one.
		byte[] byteArray = nativeGetWKText(getHandle());
		if (null != byteArray) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is not expected to run.
				// If it does, the failure surfaces as an ArcGISRuntimeException with the
				// COMMONUSERDEFINEDFAILURE code.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

    /** This returns the inverse state of the datum transformation step.
     * 
     * Native Signature: read IsInverse bool
     * @return IsInverse, (read bool)
     */
	public boolean getIsInverse() {
		return nativeGetIsInverse(getHandle());
	}

    /** This returns true if the datum transformation step has any missing projection engine file names.
     * 
     * Native Signature: read IsMissingProjectionEngineFiles bool
     * @return IsMissingProjectionEngineFiles, (read bool)
     */
	public boolean getIsMissingProjectionEngineFiles() {
		return nativeGetIsMissingProjectionEngineFiles(getHandle());
	}

    /** This returns the list of projection engine file names.
     * 
     * Native Signature: read ProjectionEngineFilenames Array of String
     * @return ProjectionEngineFilenames, (read CoreArray)
     */
	public CoreArray getProjectionEngineFilenames() {
		return CoreArray.createFromHandle(nativeGetProjectionEngineFilenames(getHandle()));
	}

	/** Indicates whether the specified GeographicTransformationStep is the same as this GeographicTransformationStep.
	 * 
	 * Native signature: Bool Equals(GeographicTransformationStep^ rightGeographicTransformationStep)
	 * @param right_geographic_transformation_step, (read GeographicTransformationStep)
	 * @return True if the specified GeographicTransformationStep is the same as this GeographicTransformationStep; otherwise, False.
	 */
	public boolean equals(CoreGeographicTransformationStep right_geographic_transformation_step) {
		// This overloads Object.equals rather than overriding it, so collections still compare
		// these wrappers by identity. A null argument is passed to native code as handle 0.
		return nativeEquals(getHandle(), (right_geographic_transformation_step != null) ? right_geographic_transformation_step.getHandle() : 0);
	}

	/** Returns the hash code for this GeographicTransformationStep.
	 * 
	 * Native signature: UInt64 GetHash()
	 * @return A 64-bit integer that is the hash code for this GeographicTransformationStep.
	 */
	public long getHash() {
		// The value comes from native code as a 64-bit integer. hashCode is not overridden, so
		// Java collections do not use it.
		return nativeGetHash(getHandle());
	}

	/** Returns a GeographicTransformationStep that is the inverse of this GeographicTransformationStep.
	 * 
	 * Native signature: GeographicTransformationStep^ GetInverse()
	 * @return GeographicTransformationStep that is the inverse of this GeographicTransformationStep.
	 */
	public CoreGeographicTransformationStep getInverse() {
		// Returns a new wrapper that owns its own native handle, separate from this one. A zero
		// handle yields null.
		return createCoreGeographicTransformationStepFromHandle(nativeGetInverse(getHandle()));
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}


	/** @exclude
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// This shares the mDisposed guard with dispose, so nativeDestroy runs at most once.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeographicTransformationStep.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/** @exclude
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /** Clean up the native handles owned by this wrapper.
     *  The wrapper becomes unusable after this call.
     */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller, from any thread or the finalizer, destroy the
		// native object.
		if (mDisposed.compareAndSet(false, true)) {
			if (0 != getHandle()) {
				nativeDestroy(getHandle());
			}

			// The handle is cleared so later calls pass 0 rather than a freed handle.
			setHandle(0);
		}
	}

	/** Native create with arguments
	 */
	private native static long nativeCreateWithWKID(int WKID);

	private native static long nativeCreateWithWKText(String WKText);
	protected native static void nativeDestroy(long handle);
	private native static boolean nativeEquals(long handle, long right_geographic_transformation_step);
	private native static long nativeGetHash(long handle);
	private native static long nativeGetInverse(long handle);
	private native static boolean nativeGetIsInverse(long handle);
	private native static boolean nativeGetIsMissingProjectionEngineFiles(long handle);
	private native static long nativeGetProjectionEngineFilenames(long handle);
	private native static int nativeGetWKID(long handle);
	private native static byte[] nativeGetWKText(long handle);
}
