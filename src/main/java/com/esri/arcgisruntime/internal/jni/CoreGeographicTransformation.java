package com.esri.arcgisruntime.internal.jni;

/** A composite DatumTransformation composed of one or more DatumTransformations.
 *
 */
public class CoreGeographicTransformation extends CoreDatumTransformation {
	/** Convert an internal handle to a CoreGeographicTransformation
	 * @param handle, long, Internal handle, must be valid.
	 * @return CoreGeographicTransformation object pointer for the supplied handle, nullptr if handle is 0.
	 */
	public static CoreGeographicTransformation createCoreGeographicTransformationFromHandle(long handle) {
		// Returns null for handle 0. Otherwise the given handle is set on the new wrapper.
		CoreGeographicTransformation obj = null;
		if (0 != handle) {
			obj = new CoreGeographicTransformation();
			// Any handle the superclass constructor set is released before the given one is
			// adopted.
			if (0 != obj.mHandle) {
				nativeDestroy(obj.mHandle);
			}
			obj.setHandle(handle);
		}
		return obj;
	}

	/** Construct a new CoreGeographicTransformation.
	 * 
	 * Native Signature: CoreGeographicTransformation()
	 */
	private CoreGeographicTransformation() {
		super();
	}

	/** Construct a new CoreGeographicTransformation.
	 * 
	 * @param step
	 */
	public CoreGeographicTransformation(CoreGeographicTransformationStep step) {
		// A null step is passed to native code as handle 0.
		setHandle(nativeCreateWithStep((step != null) ? step.getHandle() : 0));
	}

	/** Construct a new CoreGeographicTransformation.
	 * 
	 * @param steps
	 */
	public CoreGeographicTransformation(CoreArray steps) {
		// A null array is passed to native code as handle 0.
		setHandle(nativeCreateWithSteps((steps != null) ? steps.getHandle() : 0));
	}

    /** The set of DatumTransformation s, in order of application to the data, that composes the GeographicTransformation.
     * 
     * Native Signature: read steps Array of GeographicTransformationStep
     * @return steps, (read CoreArray)
     */
	public CoreArray getSteps() {
		// The steps come back in the order they are applied to the data.
		return CoreArray.createFromHandle(nativeGetSteps(getHandle()));
	}


	/** Native create with arguments
	 */
	private native static long nativeCreateWithStep(long step);

	private native static long nativeCreateWithSteps(long steps);
	private native static long nativeGetSteps(long handle);
}
