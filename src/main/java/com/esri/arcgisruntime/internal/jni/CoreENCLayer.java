/*
 * Java side of an ENC layer built on CoreLayer, created either around an existing native handle or
 * from a cell. It exposes the cell, feature selection and the shared environment settings through
 * static native calls.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreENCLayer extends CoreLayer {
	/** Don't allow instances to be created unless they have non-zero handles **/
	public static CoreENCLayer createCoreENCLayerFromHandle(long nativeHandle) {
		CoreENCLayer result = null;
		// A zero handle gives null; any handle present after construction is destroyed before the
		// given one is adopted.
		if (nativeHandle != 0) {
			result = new CoreENCLayer();
			if (result.mHandle != 0) {
				CoreENCLayer.nativeDestroy(result.mHandle);
			}
			result.setHandle(nativeHandle);
		}
		return result;
	}

	private CoreENCLayer(){ }

	public CoreENCLayer(CoreENCCell cell) {
		super();
		// A null cell is sent to native code as handle 0.
		setHandle(nativeCreateWithCell(cell != null ? cell.getHandle() : 0));
	}

	private static native long nativeCreateWithCell(long cell);

	public CoreENCCell getCell() {
		return CoreENCCell.createCoreENCCellFromHandle(nativeGetCell(this.getHandle()));
	}

	private static native long nativeGetCell(long handle);

	public void clearSelection() {
		nativeClearSelection(this.getHandle());
	}

	private static native void nativeClearSelection(long handle);

	/**
	 * Static, so it needs no layer instance and passes no handle.
	 */
	public static CoreENCEnvironmentSettings getEnvironmentSettings() {
		return CoreENCEnvironmentSettings.createCoreENCEnvironmentSettingsFromHandle(nativeGetEnvironmentSettings());
	}

	private static native long nativeGetEnvironmentSettings();

	public void selectFeature(CoreENCFeature feature) {
		// A null feature is sent as handle 0.
		nativeSelectFeature(this.getHandle(), feature != null ? feature.getHandle() : 0);
	}

	private static native void nativeSelectFeature(long handle, long feature);
}
