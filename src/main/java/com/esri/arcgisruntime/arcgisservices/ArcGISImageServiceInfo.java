package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents metadata for an ArcGIS image service.
 */
public final class ArcGISImageServiceInfo {
	// reference to core instance
	private final CoreArcGISImageServiceInfo mCoreArcGISImageServiceInfo;
	// used for lazy initialization/instantiation
	private List<Field> mFields;
	private Envelope mFullExtent;
	private List<RenderingRuleInfo> mRenderingRuleInfos;
	private SpatialReference mSpatialReference;
	private LayerTimeInfo mLayerTimeInfo;

	// private constructor
	private ArcGISImageServiceInfo(CoreArcGISImageServiceInfo coreArcGISImageServiceInfo) {
		// The core is never null here, because createFromInternal is the only caller and it
		// returns null instead of wrapping a null core.
		mCoreArcGISImageServiceInfo = coreArcGISImageServiceInfo;
	}

	/**
	 * Gets attribution text for this service.
	 *
	 * @return the attribution text
	 */
	public String getAttribution() {
		return mCoreArcGISImageServiceInfo.getAttribution();
	}

	/**
	 * Gets current ArcGIS version.
	 *
	 * @return the ArcGIS version
	 */
	public String getCurrentVersion() {
		return mCoreArcGISImageServiceInfo.getCurrentVersion();
	}

	/**
	 * Gets the fields.
	 *
	 * @return the fields
	 */
	public List<Field> getFields() {
		// Built once and cached, so later calls return the same list instance. If the conversion
		// gives null, the field stays null and the core is queried again on the next call.
		if (mFields == null) {
			mFields = UnmodifiableListImpl.createFromInternal(mCoreArcGISImageServiceInfo.getFields());
		}
		return mFields;
	}

	/**
	 * Gets max extent of the image layer.
	 *
	 * @return the extents
	 */
	public Envelope getFullExtent() {
		if (mFullExtent == null) {
			mFullExtent = Envelope.createFromInternal(mCoreArcGISImageServiceInfo.getFullExtent());
		}
		return mFullExtent;
	}

	/**
	 * Gets maxScale.
	 *
	 * @return the maxScale
	 */
	public double getMaxScale() {
		return mCoreArcGISImageServiceInfo.getMaxScale();
	}

	/**
	 * Gets minScale.
	 *
	 * @return the minScale
	 */
	public double getMinScale() {
		return mCoreArcGISImageServiceInfo.getMinScale();
	}

	/**
	 * Gets service name.
	 *
	 * @return the name
	 */
	public String getName() {
		return mCoreArcGISImageServiceInfo.getName();
	}

	/**
	 * Gets the pixel data type, indicating the image pixel depth (bit depth).
	 *
	 * @return the pixeltype
	 */
	public PixelType getPixelType() {
		// Not cached: the core value is converted on every call.
		return CoreTypeConverterUtil.convertToPublic(mCoreArcGISImageServiceInfo.getPixelType());
	}

	/**
	 * Gets list of RenderingRuleInfos.
	 *
	 * @return a list of renderingrules
	 */
	public List<RenderingRuleInfo> getRenderingRuleInfos() {
		if (mRenderingRuleInfos == null) {
			mRenderingRuleInfos = UnmodifiableListImpl.createFromInternal(mCoreArcGISImageServiceInfo.getRenderingRuleInfos());
		}
		return mRenderingRuleInfos;
	}

	/**
	 * Gets the spatial reference of this service.
	 *
	 * @return the spatial reference
	 */
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			mSpatialReference = SpatialReference.createFromInternal(mCoreArcGISImageServiceInfo.getSpatialReference());
		}
		return mSpatialReference;
	}

	/**
	 * Gets the url for this service.
	 *
	 * @return the url
	 */
	public String getUrl() {
		return mCoreArcGISImageServiceInfo.getURL();
	}

	/**
	 * Gets time related information, or null if there is none.
	 *
	 * @return the layertimeinfo
	 */
	public LayerTimeInfo getTimeInfo() {
		if (mLayerTimeInfo == null) {
			// When the service has no time info, the field stays null, so every call repeats the
			// core lookup.
			mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISImageServiceInfo.getTimeInfo());
		}
		return mLayerTimeInfo;
	}

	public static ArcGISImageServiceInfo createFromInternal(
			CoreArcGISImageServiceInfo coreArcGISImageServiceInfo) {
		// A null core gives null rather than an empty wrapper, so callers must check the result.
		return (coreArcGISImageServiceInfo != null) ?
        new ArcGISImageServiceInfo(coreArcGISImageServiceInfo) : null;
	}

	/**
	 * Returns the held core object itself, not a copy.
	 */
	public CoreArcGISImageServiceInfo getInternal() {
		return mCoreArcGISImageServiceInfo;
	}
}
