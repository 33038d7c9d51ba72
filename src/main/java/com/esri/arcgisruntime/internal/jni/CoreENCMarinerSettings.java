/*
 * Wraps a native handle to mariner display settings: depth contours, area and point symbolization,
 * color scheme, depth units, display categories and a group of boolean display switches. Each
 * getter and setter passes the stored handle to a static native method. Enum properties cross the
 * boundary as int codes, read back through each enum's fromValue and sent through getValue.
 * resetToDefaults hands the reset to native code. The native object is released once, either by
 * dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCMarinerSettings {
	static {
		// Runs at class load, so the runtime environment is initialized before any native method
		// here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/** Don't allow instances to be created unless they have non-zero handles **/
	public static CoreENCMarinerSettings createCoreENCMarinerSettingsFromHandle(long nativeHandle) {
		CoreENCMarinerSettings result = null;
		// A zero handle returns null; any handle present after construction is destroyed before
		// the supplied one is adopted.
		if (nativeHandle != 0) {
			result = new CoreENCMarinerSettings();
			if (result.mHandle != 0) {
				CoreENCMarinerSettings.nativeDestroy(result.mHandle);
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
	 * Guards disposal so the native object is destroyed at most once across dispose and the
	 * finalizer.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/** Instances are meant to be obtained through the static <code>createCoreENCMarinerSettingsFromHandle(long)</code> method.
	*/
	protected CoreENCMarinerSettings() {
	}

	public long getHandle() { return mHandle; }

	public CoreENCAreaSymbolizationType getAreaSymbolizationType() {
		// The native int code is mapped back to an enum constant by fromValue.
		return CoreENCAreaSymbolizationType.fromValue(nativeGetAreaSymbolizationType(this.getHandle()));
	}

	private static native int nativeGetAreaSymbolizationType(long handle);

	public void setAreaSymbolizationType(CoreENCAreaSymbolizationType areaSymbolizationType) {
		// A null argument throws NullPointerException from getValue before native code is reached;
		// the same holds for every enum setter in this class.
		nativeSetAreaSymbolizationType(this.getHandle(), areaSymbolizationType.getValue());
	}

	private static native void nativeSetAreaSymbolizationType(long handle, int areaSymbolizationType);

	public CoreENCColorScheme getColorScheme() {
		return CoreENCColorScheme.fromValue(nativeGetColorScheme(this.getHandle()));
	}

	private static native int nativeGetColorScheme(long handle);

	public void setColorScheme(CoreENCColorScheme colorScheme) {
		nativeSetColorScheme(this.getHandle(), colorScheme.getValue());
	}

	private static native void nativeSetColorScheme(long handle, int colorScheme);

	public boolean getDataQuality() {
		// Boolean properties pass straight through to native code with no conversion or caching on
		// the Java side.
		return nativeGetDataQuality(this.getHandle());
	}

	private static native boolean nativeGetDataQuality(long handle);

	public void setDataQuality(boolean dataQuality) {
		nativeSetDataQuality(this.getHandle(), dataQuality);
	}

	private static native void nativeSetDataQuality(long handle, boolean dataQuality);

	public double getDeepContour() {
		return nativeGetDeepContour(this.getHandle());
	}

	private static native double nativeGetDeepContour(long handle);

	public void setDeepContour(double deepContour) {
		// No range check is made here; the depth value goes to native code exactly as given.
		nativeSetDeepContour(this.getHandle(), deepContour);
	}

	private static native void nativeSetDeepContour(long handle, double deepContour);

	public CoreENCDisplayCategories getDisplayCategories() {
	   // Only a getter exists; the display categories come back as their own wrapped native object
	   // rather than as a code.
	   return CoreENCDisplayCategories.createCoreENCDisplayCategoriesFromHandle(nativeGetDisplayCategories(this.getHandle()));
	}

	private static native long nativeGetDisplayCategories(long handle);

	public CoreENCDisplayDepthUnits getDisplayDepthUnits() {
		// The depth unit code is converted by fromValue, like the other enum getters.
		return CoreENCDisplayDepthUnits.fromValue(nativeGetDisplayDepthUnits(this.getHandle()));
	}

	private static native int nativeGetDisplayDepthUnits(long handle);

	public void setDisplayDepthUnits(CoreENCDisplayDepthUnits displayDepthUnits) {
		nativeSetDisplayDepthUnits(this.getHandle(), displayDepthUnits.getValue());
	}

	private static native void nativeSetDisplayDepthUnits(long handle, int displayDepthUnits);

	public boolean getDisplayNOBJNM() {
		return nativeGetDisplayNOBJNM(this.getHandle());
	}

	private static native boolean nativeGetDisplayNOBJNM(long handle);

	public void setDisplayNOBJNM(boolean displayNOBJNM) {
		nativeSetDisplayNOBJNM(this.getHandle(), displayNOBJNM);
	}

	private static native void nativeSetDisplayNOBJNM(long handle, boolean displayNOBJNM);

	public boolean getHonorSCAMIN() {
		return nativeGetHonorSCAMIN(this.getHandle());
	}

	private static native boolean nativeGetHonorSCAMIN(long handle);

	public void setHonorSCAMIN(boolean honorSCAMIN) {
		nativeSetHonorSCAMIN(this.getHandle(), honorSCAMIN);
	}

	private static native void nativeSetHonorSCAMIN(long handle, boolean honorSCAMIN);

	public boolean getIsolatedDangers() {
		return nativeGetIsolatedDangers(this.getHandle());
	}

	private static native boolean nativeGetIsolatedDangers(long handle);

	public void setIsolatedDangers(boolean isolatedDangers) {
		nativeSetIsolatedDangers(this.getHandle(), isolatedDangers);
	}

	private static native void nativeSetIsolatedDangers(long handle, boolean isolatedDangers);

	public boolean getLabelContours() {
		return nativeGetLabelContours(this.getHandle());
	}

	private static native boolean nativeGetLabelContours(long handle);

	public void setLabelContours(boolean labelContours) {
		nativeSetLabelContours(this.getHandle(), labelContours);
	}

	private static native void nativeSetLabelContours(long handle, boolean labelContours);

	public boolean getLabelSafetyContours() {
		return nativeGetLabelSafetyContours(this.getHandle());
	}

	private static native boolean nativeGetLabelSafetyContours(long handle);

	public void setLabelSafetyContours(boolean labelSafetyContours) {
		nativeSetLabelSafetyContours(this.getHandle(), labelSafetyContours);
	}

	private static native void nativeSetLabelSafetyContours(long handle, boolean labelSafetyContours);

	public boolean getLowAccuracy() {
		return nativeGetLowAccuracy(this.getHandle());
	}

	private static native boolean nativeGetLowAccuracy(long handle);

	public void setLowAccuracy(boolean lowAccuracy) {
		nativeSetLowAccuracy(this.getHandle(), lowAccuracy);
	}

	private static native void nativeSetLowAccuracy(long handle, boolean lowAccuracy);

	public CoreENCPointSymbolizationType getPointSymbolizationType() {
		// For example, a native code of 1 gives PAPERCHART and 2 gives SIMPLIFIED, while any other
		// code makes fromValue throw UnsupportedOperationException.
		return CoreENCPointSymbolizationType.fromValue(nativeGetPointSymbolizationType(this.getHandle()));
	}

	private static native int nativeGetPointSymbolizationType(long handle);

	public void setPointSymbolizationType(CoreENCPointSymbolizationType pointSymbolizationType) {
		// SIMPLIFIED is sent to native code as 2 and PAPERCHART as 1.
		nativeSetPointSymbolizationType(this.getHandle(), pointSymbolizationType.getValue());
	}

	private static native void nativeSetPointSymbolizationType(long handle, int pointSymbolizationType);

	public double getSafetyContour() {
		return nativeGetSafetyContour(this.getHandle());
	}

	private static native double nativeGetSafetyContour(long handle);

	public void setSafetyContour(double safetyContour) {
		// Passed unchecked, as with the deep and shallow contour values.
		nativeSetSafetyContour(this.getHandle(), safetyContour);
	}

	private static native void nativeSetSafetyContour(long handle, double safetyContour);

	public double getShallowContour() {
		return nativeGetShallowContour(this.getHandle());
	}

	private static native double nativeGetShallowContour(long handle);

	public void setShallowContour(double shallowContour) {
		nativeSetShallowContour(this.getHandle(), shallowContour);
	}

	private static native void nativeSetShallowContour(long handle, double shallowContour);

	public boolean getShallowDepthPattern() {
		return nativeGetShallowDepthPattern(this.getHandle());
	}

	private static native boolean nativeGetShallowDepthPattern(long handle);

	public void setShallowDepthPattern(boolean shallowDepthPattern) {
		nativeSetShallowDepthPattern(this.getHandle(), shallowDepthPattern);
	}

	private static native void nativeSetShallowDepthPattern(long handle, boolean shallowDepthPattern);

	public boolean getTwoDepthShades() {
		return nativeGetTwoDepthShades(this.getHandle());
	}

	private static native boolean nativeGetTwoDepthShades(long handle);

	public void setTwoDepthShades(boolean twoDepthShades) {
		nativeSetTwoDepthShades(this.getHandle(), twoDepthShades);
	}

	private static native void nativeSetTwoDepthShades(long handle, boolean twoDepthShades);

	public void resetToDefaults() {
		// The reset happens in native code, so any enum or flag read afterwards reflects the
		// native defaults.
		nativeResetToDefaults(this.getHandle());
	}

	private static native void nativeResetToDefaults(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			// Errors from disposal are printed, not thrown, and super.finalize runs regardless.
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreENCMarinerSettings.\n" + e.getMessage());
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
		// Only the first call wins the compare-and-set; later calls skip the native destroy.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Clearing the handle makes any later accessor pass 0 to native code.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
