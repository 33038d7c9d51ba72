package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreShapefileInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Metadata associated with a shapefile.
 */
public final class ShapefileInfo {

	private final CoreShapefileInfo mCoreShapefileInfo;
	private List<String> mTags;
	private byte[] mThumbnail;

	/**
	 * Creates and returns a new ShapefileInfo object from its internal counterpart.
	 *
	 * @param coreShapefileInfo shapefile info internal
	 * @return  public ShapefileInfo or null if the internal is null
	 */
	public static ShapefileInfo createFromInternal(CoreShapefileInfo coreShapefileInfo) {
		// No cache is used, so each call makes a new wrapper, even for the same core object.
		return coreShapefileInfo != null ? new ShapefileInfo(coreShapefileInfo) : null;
	}

	private ShapefileInfo(CoreShapefileInfo coreShapefileInfo) {
		mCoreShapefileInfo = coreShapefileInfo;
	}

	/**
	 * Provides information on the shapefile's copyright usage information.
	 *
	 * @return copyright text of the shapefile
	 */
	public String getCopyrightText() {
		return mCoreShapefileInfo.getCopyrightText();
	}

	/**
	 * Provides information on the shapefile's credits.
	 *
	 * @return credits associated with item
	 */
	public String getCredits() {
		return mCoreShapefileInfo.getCredits();
	}

	/**
	 * Returns the description of the item.
	 *
	 * @return description of the item
	 */
	public String getDescription() {
		return mCoreShapefileInfo.getDescription();
	}

	/**
	 * Returns the summary of the item.
	 *
	 * @return summary of the item
	 */
	public String getSummary() {
		return mCoreShapefileInfo.getSummary();
	}

	/**
	 * Returns the tags of the item.
	 *
	 * @return list of associated tags
	 */
	public List<String> getTags() {
		// Converted once and reused; later calls return the same list.
		if (mTags == null) {
			mTags = UnmodifiableListImpl.createFromInternal(mCoreShapefileInfo.getTags());
		}
		return mTags;
	}

	/**
	 * Returns the thumbnail image byte array 'as is'.
	 *
	 * @return thumbnail image
	 */
	public byte[] getThumbnail() {
		// The encoded bytes are read before the native image is disposed. With no thumbnail, null
		// is returned and the core is asked again on the next call. Once set, the same array
		// instance is returned on every call.
		if (mThumbnail == null) {
			CoreImage thumbnail = mCoreShapefileInfo.getThumbnail();
			if(thumbnail != null) {
				mThumbnail = thumbnail.getEncodedBuffer().getByteArray();
				thumbnail.dispose();
			}
		}
		return mThumbnail;
	}

	public CoreShapefileInfo getInternal() {
		return mCoreShapefileInfo;
	}
}
