/*
 * Clustering feature-reduction wrapper that extends the aggregation reduction with minimum and
 * maximum symbol sizes and a radius. Each getter and setter passes the inherited handle to a
 * static native method. The handle comes either from the factory, which adopts an existing one, or
 * from the renderer constructor, which has native code create a new object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreClusteringFeatureReduction extends CoreAggregationFeatureReduction {
	public static CoreClusteringFeatureReduction createCoreClusteringFeatureReductionFromHandle(long handle) {
		CoreClusteringFeatureReduction result = null;
		if (handle != 0) {
			result = new CoreClusteringFeatureReduction();
			// Destroys any handle the superclass constructor may have set before the given one is
			// attached.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	private CoreClusteringFeatureReduction() {
	}

	public CoreClusteringFeatureReduction(CoreRenderer renderer) {
		// A null renderer is passed as handle zero.
		setHandle(nativeCreateWithRenderer( renderer != null ? renderer.getHandle() : 0 ));
	}

	public double getMaxSymbolSize() {
		return nativeGetMaxSymbolSize(getHandle());
	}

	public void setMaxSymbolSize(double max_symbol_size) {
		// Java does no range check here and does not enforce that the minimum stays below the
		// maximum; the value goes straight to native code.
		nativeSetMaxSymbolSize(getHandle(), max_symbol_size);
	}

	public double getMinSymbolSize() {
		return nativeGetMinSymbolSize(getHandle());
	}

	public void setMinSymbolSize(double min_symbol_size) {
		nativeSetMinSymbolSize(getHandle(), min_symbol_size);
	}

	public double getRadius() {
		return nativeGetRadius(getHandle());
	}

	public void setRadius(double radius) {
		nativeSetRadius(getHandle(), radius);
	}

	private static native long nativeCreateWithRenderer(long renderer);

	private static native double nativeGetMaxSymbolSize(long itemId);

	private static native double nativeGetMinSymbolSize(long itemId);

	private static native double nativeGetRadius(long itemId);

	private static native void nativeSetMaxSymbolSize(long itemId, double maxSymbolSize);

	private static native void nativeSetMinSymbolSize(long itemId, double minSymbolSize);

	private static native void nativeSetRadius(long itemId, double radius);

}
