package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper over a native source info handle, such as the one returned by
 * CoreVectorTileCache.getSourceInfo. It owns the handle and releases it once on dispose or
 * finalization.
 */
public class CoreVectorTileSourceInfo {
	static {
		// Runs during class initialization, before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates and returns a wrapper instance of CoreVectorTileSourceInfo from a native handle.
	 *
	 * @param handle a valid native handle for an instance of the corresponding native type
	 * @return a new managed wrapper instance of type CoreVectorTileSourceInfo
	 * @internal
	 */
	public static CoreVectorTileSourceInfo createCoreVectorTileSourceInfoFromHandle(long handle) {
		CoreVectorTileSourceInfo result = null;
		// A zero handle maps to null. The protected constructor leaves mHandle at 0, so nothing is
		// destroyed before the given handle is adopted.
		if (handle != 0) {
			result = new CoreVectorTileSourceInfo();
			if (result.mHandle != 0)
				CoreVectorTileSourceInfo.nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreVectorTileSourceInfo() {
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle() {
		return mHandle;
	}

	/**
	 * The vector tile package URI.
	 *
	 * @return {@link String} representing the value for property URI
	 * @internal
	 */
	public String getURI() {
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());
		// Null bytes give a null URI. Otherwise the bytes are decoded as UTF-8, which every Java
		// platform supports, so the catch does not fire in practice.
		if (byteArray != null)
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return retVal;
	}

	private static native byte[] nativeGetURI(long handle);

	/**
	 * The default style included in the Vector Tile Package.
	 *
	 * @return {@link CoreVectorTileStyle} representing the value for property DefaultStyle
	 * @internal
	 */
	public CoreVectorTileStyle getDefaultStyle() {
		// Each call wraps a fresh native handle in a new wrapper, which owns that handle, or
		// returns null for a zero handle.
		return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(nativeGetDefaultStyle(getHandle()));
	}

	private static native long nativeGetDefaultStyle(long handle);

	/**
	 * The URI for the default style included in the Vector Tile Package.
	 *
	 * @return {@link String} representing the value for property DefaultStyleURI
	 * @internal
	 */
	public String getDefaultStyleURI() {
		String retVal = null;
		byte[] byteArray = nativeGetDefaultStyleURI(getHandle());
		if (byteArray != null)
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return retVal;
	}

	private static native byte[] nativeGetDefaultStyleURI(long handle);

	/**
	 * True if the vector tiles can be exported from the source, false otherwise.
	 *
	 * @return boolean value true or false representing whether property ExportTilesAllowed is enabled
	 * @internal
	 */
	public boolean getExportTilesAllowed() {
		return nativeGetExportTilesAllowed(getHandle());
	}

	private static native boolean nativeGetExportTilesAllowed(long handle);

	/**
	 * The envelope of all available vector tiles. The full extent of the dataset as represented visually.
	 *
	 * @return {@link CoreEnvelope} representing the value for property FullExtent
	 * @internal
	 */
	public CoreEnvelope getFullExtent() {
		// Each call builds a new envelope wrapper, and a zero handle gives null. getInitialExtent
		// behaves the same way.
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

	private static native long nativeGetFullExtent(long handle);

	/**
	 * The initial extent that the data should initially be viewed at.
	 *
	 * @return {@link CoreEnvelope} representing the value for property InitialExtent
	 * @internal
	 */
	public CoreEnvelope getInitialExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
	}

	private static native long nativeGetInitialExtent(long handle);

	/**
	 * List of Levels of Detail.
	 *
	 * @return {@code @CoreArray} holding CoreLevelOfDetail items
	 * @internal
	 */
	public CoreArray getLevelsOfDetail() {
		// Each call wraps a new native array, so repeated calls return distinct objects.
		return CoreArray.createFromHandle(nativeGetLevelsOfDetail(getHandle()));
	}

	private static native long nativeGetLevelsOfDetail(long handle);

	/**
	 * The maximum number of vector tiles which can be exported per request.
	 *
	 * @return integer value representing the value for property MaxExportTilesCount
	 * @internal
	 */
	public int getMaxExportTilesCount() {
		return nativeGetMaxExportTilesCount(getHandle());
	}

	private static native int nativeGetMaxExportTilesCount(long handle);

	/**
	 * The maximum scale (most zoomed in).
	 *
	 * @return double value representing the value for property MaxScale
	 * @internal
	 */
	public double getMaxScale() {
		// As scale denominators, the most zoomed-in scale is the smaller number. For example,
		// 1,000 is the max scale next to a min scale of 100,000,000.
		return nativeGetMaxScale(getHandle());
	}

	private static native double nativeGetMaxScale(long handle);

	/**
	 * The minimum scale (most zoomed out).
	 *
	 * @return double value representing the value for property MinScale
	 * @internal
	 */
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	private static native double nativeGetMinScale(long handle);

	/**
	 * The vector tile source name.
	 *
	 * @return {@link String} representing the value for property Name
	 * @internal
	 */
	public String getName() {
		String retVal = null;
		byte[] byteArray = nativeGetName(getHandle());
		// Same null and UTF-8 handling as getURI; getDefaultStyleURI and getVersion follow the
		// same pattern.
		if (byteArray != null)
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return retVal;
	}

	private static native byte[] nativeGetName(long handle);

	/**
	 * The origin of the tiling scheme.
	 *
	 * @return {@code @CorePoint}
	 * @internal
	 */
	public CorePoint getOrigin() {
		return CorePoint.createCorePointFromHandle(nativeGetOrigin(getHandle()));
	}

	private static native long nativeGetOrigin(long handle);

	/**
	 * The spatial reference of the tiled service.
	 *
	 * @return {@link CoreSpatialReference} representing the value for property SpatialReference
	 * @internal
	 */
	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	private static native long nativeGetSpatialReference(long handle);

	/**
	 * The Vector Tile map service version.
	 *
	 * @return {@link String} representing the value for property Version
	 * @internal
	 */
	public String getVersion() {
		String retVal = null;
		byte[] byteArray = nativeGetVersion(getHandle());
		if (byteArray != null)
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return retVal;
	}

	private static native byte[] nativeGetVersion(long handle);

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreVectorTileSourceInfo.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	protected static native void nativeDestroy(long handle);

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Runs once only; this type registers no callbacks, so only the handle is destroyed.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				CoreVectorTileSourceInfo.nativeDestroy(getHandle());
			setHandle(0);
		}
	}

}
