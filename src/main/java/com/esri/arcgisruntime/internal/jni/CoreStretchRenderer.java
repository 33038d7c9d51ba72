/*
 * Creates a stretch renderer, either from stretch parameters, gammas, a statistics flag and a
 * color ramp, or by wrapping an existing native handle. It relies on mHandle, setHandle and
 * nativeDestroy inherited from CoreBaseStretchRenderer.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreStretchRenderer extends CoreBaseStretchRenderer {
	public static CoreStretchRenderer createCoreStretchRendererFromHandle(long handle) {
		CoreStretchRenderer result = null;
		if (handle != 0) {
			result = new CoreStretchRenderer();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	private CoreStretchRenderer() {
	}

	public CoreStretchRenderer(CoreStretchParameters stretch_parameters, CoreVector gammas, boolean estimate_statistics, CoreColorRamp color_ramp) {
		// A null argument object is sent as handle 0, so stretch parameters, gammas and color ramp
		// may each be null as far as the Java side is concerned.
		setHandle(nativeCreateWithStretchParameters((stretch_parameters != null ? stretch_parameters.getHandle() : 0), (gammas != null ? gammas.getHandle() : 0), estimate_statistics, (color_ramp != null ? color_ramp.getHandle() : 0)));
	}

	private static native long nativeCreateWithStretchParameters(long stretchParametersHandle, long gammasHandle, boolean estimateStatistics, long colorRampHandle);

}
