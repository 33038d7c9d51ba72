package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** GeodeticDistanceResult - holds the results from a geodetic calculation between two points (see DistanceGeodetic).
 *
 */
public class CoreGeodeticDistanceResult {
	/** Convert an internal handle to a CoreGeodeticDistanceResult
	 * @param handle, long, Internal handle, must be valid.
	 * @return CoreGeodeticDistanceResult object pointer for the supplied handle, nullptr if handle is 0.
	 */
	public static CoreGeodeticDistanceResult createCoreGeodeticDistanceResultFromHandle(long handle) {
		// Returns null for handle 0. Otherwise the new wrapper takes ownership of the given
		// handle.
		CoreGeodeticDistanceResult obj = null;
		if (0 != handle) {
			obj = new CoreGeodeticDistanceResult();
			// The protected constructor allocates nothing, so mHandle is still 0 and no native
			// object is released here.
			if (0 != obj.mHandle) {
				nativeDestroy(obj.mHandle);
			}
			obj.setHandle(handle);
		}
		return obj;
	}

    /**
     * Zero means no native object is held: none was adopted, or dispose has already run.
     */
    protected long mHandle;

	/** @exclude
	 */
	protected CoreGeodeticDistanceResult() {
	}

	/** Access the internal handle for this CoreGeodeticDistanceResult
	 * @return The internal handle for the Proxy object, nullptr if it is not valid.
	 */
	public long getHandle() {
		return mHandle;
	}

    /** Azimuth angle in angular units at the FirstPoint that points toward the SecondPoint.
     * 
     * Native Signature: read azimuth1 double
     * @return azimuth1, (read double)
     */
	public double getAzimuth1() {
		return nativeGetAzimuth1(getHandle());
	}

    /** Azimuth angle in angular units at the SecondPoint that points toward the FirstPoint.
     * 
     * Native Signature: read azimuth2 double
     * @return azimuth2, (read double)
     */
	public double getAzimuth2() {
		return nativeGetAzimuth2(getHandle());
	}

    /** Unit of the azimuth.
     * 
     * Native Signature: read azimuth_unit CoreAngularUnit
     * @return azimuth_unit, (read CoreAngularUnit)
     */
	public CoreAngularUnit getAzimuthUnit() {
		// Each call returns a new CoreAngularUnit wrapper. A zero handle yields null.
		return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAzimuthUnit(getHandle()));
	}

    /** Distance between input points if no solution type was requested, otherwise length of solution geodesic.
     * 
     * Native Signature: read distance double
     * @return distance, (read double)
     */
	public double getDistance() {
		return nativeGetDistance(getHandle());
	}

    /** Unit of the returned distance.
     * 
     * Native Signature: read distance_unit CoreLinearUnit
     * @return distance_unit, (read CoreLinearUnit)
     */
	public CoreLinearUnit getDistanceUnit() {
		// Each call returns a new CoreLinearUnit wrapper. A zero handle yields null.
		return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDistanceUnit(getHandle()));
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
			System.err.println("Error - exception thrown in finalizer of CoreGeodeticDistanceResult.\n" + e.getMessage());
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
		// Only the first of dispose and finalize gets past compareAndSet and destroys the native
		// object.
		if (mDisposed.compareAndSet(false, true)) {
			if (0 != getHandle()) {
				nativeDestroy(getHandle());
			}

			// The handle is cleared so later getters pass 0 rather than a freed handle.
			setHandle(0);
		}
	}

	protected native static void nativeDestroy(long handle);
	private native static double nativeGetAzimuth1(long handle);
	private native static double nativeGetAzimuth2(long handle);
	private native static long nativeGetAzimuthUnit(long handle);
	private native static double nativeGetDistance(long handle);
	private native static long nativeGetDistanceUnit(long handle);
}
