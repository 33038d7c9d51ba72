/*
 * Wraps a native handle to a set of boolean switches named for groups of chart text, such as berth
 * numbers, geographic names, light descriptions and seabed notes. Every getter and setter passes
 * the stored handle and the flag straight to a static native method, and no state is kept on the
 * Java side beyond the handle. resetToDefaults hands the reset to native code. The native object
 * is released once, by dispose or by the finalizer, whichever comes first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCTextGroupVisibilitySettings {
	static {
		// Runs at class load, so the runtime environment is initialized before any native method
		// of this class can run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/** Don't allow instances to be created unless they have non-zero handles **/
	public static CoreENCTextGroupVisibilitySettings createCoreENCTextGroupVisibilitySettingsFromHandle(long nativeHandle) {
		CoreENCTextGroupVisibilitySettings result = null;
		// A zero handle returns null instead of an empty wrapper; any handle present after
		// construction is destroyed before the supplied one is adopted.
		if (nativeHandle != 0) {
			result = new CoreENCTextGroupVisibilitySettings();
			if (result.mHandle != 0) {
				CoreENCTextGroupVisibilitySettings.nativeDestroy(result.mHandle);
			}
			result.setHandle(nativeHandle);
		}
		return result;
	}

	/**
	 * Zero means there is no native object, either never set or cleared by disposal.
	 */
	protected long mHandle;
	/**
	 * Flipped on the first disposal, so the native destroy runs at most once even if dispose and
	 * the finalizer both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/** Instances are meant to be obtained through the static <code>createCoreENCTextGroupVisibilitySettingsFromHandle(long)</code> method.
	*/
	protected CoreENCTextGroupVisibilitySettings() {
	}

	/**
	 * Read by every accessor; after disposal it returns 0.
	 */
	public long getHandle() { return mHandle; }

	public boolean getBerthNumber() {
		return nativeGetBerthNumber(this.getHandle());
	}

	private static native boolean nativeGetBerthNumber(long handle);

	public void setBerthNumber(boolean berthNumber) {
		// The flag goes to native code as given; nothing is cached here, so a later get reads the
		// native value.
		nativeSetBerthNumber(this.getHandle(), berthNumber);
	}

	private static native void nativeSetBerthNumber(long handle, boolean berthNumber);

	public boolean getCurrentVelocity() {
		return nativeGetCurrentVelocity(this.getHandle());
	}

	private static native boolean nativeGetCurrentVelocity(long handle);

	public void setCurrentVelocity(boolean currentVelocity) {
		nativeSetCurrentVelocity(this.getHandle(), currentVelocity);
	}

	private static native void nativeSetCurrentVelocity(long handle, boolean currentVelocity);

	public boolean getGeographicNames() {
		return nativeGetGeographicNames(this.getHandle());
	}

	private static native boolean nativeGetGeographicNames(long handle);

	public void setGeographicNames(boolean geographicNames) {
		nativeSetGeographicNames(this.getHandle(), geographicNames);
	}

	private static native void nativeSetGeographicNames(long handle, boolean geographicNames);

	public boolean getHeightOfIsletOrLandFeature() {
		// Like every getter here, it returns whatever native code reports for the current handle.
		return nativeGetHeightOfIsletOrLandFeature(this.getHandle());
	}

	private static native boolean nativeGetHeightOfIsletOrLandFeature(long handle);

	public void setHeightOfIsletOrLandFeature(boolean heightOfIsletOrLandFeature) {
		nativeSetHeightOfIsletOrLandFeature(this.getHandle(), heightOfIsletOrLandFeature);
	}

	private static native void nativeSetHeightOfIsletOrLandFeature(long handle, boolean heightOfIsletOrLandFeature);

	public boolean getImportantText() {
		return nativeGetImportantText(this.getHandle());
	}

	private static native boolean nativeGetImportantText(long handle);

	public void setImportantText(boolean importantText) {
		nativeSetImportantText(this.getHandle(), importantText);
	}

	private static native void nativeSetImportantText(long handle, boolean importantText);

	public boolean getLightDescription() {
		return nativeGetLightDescription(this.getHandle());
	}

	private static native boolean nativeGetLightDescription(long handle);

	public void setLightDescription(boolean lightDescription) {
		nativeSetLightDescription(this.getHandle(), lightDescription);
	}

	private static native void nativeSetLightDescription(long handle, boolean lightDescription);

	public boolean getMagneticVariationAndSweptDepth() {
		return nativeGetMagneticVariationAndSweptDepth(this.getHandle());
	}

	private static native boolean nativeGetMagneticVariationAndSweptDepth(long handle);

	public void setMagneticVariationAndSweptDepth(boolean magneticVariationAndSweptDepth) {
		// A single flag covers both magnetic variation and swept depth, so they cannot be set
		// apart through this class.
		nativeSetMagneticVariationAndSweptDepth(this.getHandle(), magneticVariationAndSweptDepth);
	}

	private static native void nativeSetMagneticVariationAndSweptDepth(long handle, boolean magneticVariationAndSweptDepth);

	public boolean getNamesForPositionReporting() {
		return nativeGetNamesForPositionReporting(this.getHandle());
	}

	private static native boolean nativeGetNamesForPositionReporting(long handle);

	public void setNamesForPositionReporting(boolean namesForPositionReporting) {
		nativeSetNamesForPositionReporting(this.getHandle(), namesForPositionReporting);
	}

	private static native void nativeSetNamesForPositionReporting(long handle, boolean namesForPositionReporting);

	public boolean getNatureOfSeabed() {
		return nativeGetNatureOfSeabed(this.getHandle());
	}

	private static native boolean nativeGetNatureOfSeabed(long handle);

	public void setNatureOfSeabed(boolean natureOfSeabed) {
		nativeSetNatureOfSeabed(this.getHandle(), natureOfSeabed);
	}

	private static native void nativeSetNatureOfSeabed(long handle, boolean natureOfSeabed);

	public boolean getNoteOnChartData() {
		return nativeGetNoteOnChartData(this.getHandle());
	}

	private static native boolean nativeGetNoteOnChartData(long handle);

	public void setNoteOnChartData(boolean noteOnChartData) {
		// The last switch in the set; like the others it has no Java-side default.
		nativeSetNoteOnChartData(this.getHandle(), noteOnChartData);
	}

	private static native void nativeSetNoteOnChartData(long handle, boolean noteOnChartData);

	public void resetToDefaults() {
		// The reset happens in native code, so every getter afterwards reports the native
		// defaults.
		nativeResetToDefaults(this.getHandle());
	}

	private static native void nativeResetToDefaults(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			// Errors from disposal are printed rather than thrown, and super.finalize runs in
			// every case.
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreENCTextGroupVisibilitySettings.\n" + e.getMessage());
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
		// Only the first caller wins the compare-and-set, so a second dispose or a later finalizer
		// does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Clearing the handle means any accessor called after disposal passes 0 to native
			// code.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
