package com.esri.arcgisruntime.internal.jni;

public class CoreVertexTool extends CoreGeometryEditorTool {
	/**
	 * Creates and returns a wrapper instance of CoreVertexTool from a native handle.
	 *
	 * @param handle a valid native handle for an instance of the corresponding native type
	 * @return a new managed wrapper instance of type CoreVertexTool
	 * @internal
	 */
	public static CoreVertexTool createCoreVertexToolFromHandle(long handle) {
		CoreVertexTool result = null;
		if (handle != 0) {
			// The public constructor has already created a native tool, so that tool is destroyed
			// here before the given handle is adopted. Otherwise it would never be released.
			result = new CoreVertexTool();
			if (result.mHandle != 0)
				CoreVertexTool.nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	public CoreVertexTool() {
		setHandle(nativeCreate());
	}

	private static native long nativeCreate();

	/**
	 * Provides the interaction configuration
	 *
	 * @return configuration {@link CoreInteractionConfiguration}
	 * @internal
	 */
	public CoreInteractionConfiguration getConfiguration() {
		return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(
				nativeGetConfiguration(getHandle()));
	}

	private static native long nativeGetConfiguration(long handle);

	/**
	 * @param configuration {@link CoreInteractionConfiguration}
	 * @internal
	 */
	public void setConfiguration(CoreInteractionConfiguration configuration) {
		// A null configuration is passed to native as handle 0.
		nativeSetConfiguration(getHandle(), (configuration != null) ? configuration.getHandle() : 0);
	}

	private static native void nativeSetConfiguration(long handle, long configuration);

}
