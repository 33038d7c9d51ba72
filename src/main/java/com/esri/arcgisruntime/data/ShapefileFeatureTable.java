package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;

import java.io.File;
import java.io.IOException;

/**
 * A feature table backed by a shapefile.
 */
public final class ShapefileFeatureTable extends FeatureTable {

	/**
	 * Used only for core objects that arrive without a public constructor. It passes false because
	 * the cache itself holds the result.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreShapefileFeatureTable, ShapefileFeatureTable> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreShapefileFeatureTable, ShapefileFeatureTable>() {
		@Override public ShapefileFeatureTable wrap(CoreShapefileFeatureTable coreShapefileFeatureTable) {
			return new ShapefileFeatureTable(coreShapefileFeatureTable, false);
		}
	};

	private static final WeakRefWrapperCache<CoreShapefileFeatureTable, ShapefileFeatureTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreShapefileFeatureTable mCoreShapefileFeatureTable;
	private ShapefileInfo mShapefileInfo;
	private String mShapefilePath;
	private final RequestHandler mRequestHandler = new RequestHandler();

	/**
	 * Creates a feature table backed by a shapefile.
	 *
	 * @param shapefilePath path of the shapefile
	 */
	public ShapefileFeatureTable(String shapefilePath) {
		this(createCore(shapefilePath), true);
	}

	/**
	 * super must come first. addToCache is true only from the public constructor, so
	 * createFromInternal on the same core returns this instance.
	 */
	private ShapefileFeatureTable(CoreShapefileFeatureTable coreShapefileFeatureTable, boolean addToCache) {
		super(coreShapefileFeatureTable);
		mCoreShapefileFeatureTable = coreShapefileFeatureTable;

		if (addToCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreShapefileFeatureTable);
		}
	}

	/**
	 * Validates on the Java side before the native table is built: null or empty paths, missing
	 * paths and directories are all rejected. The canonical path makes relative paths absolute;
	 * for example "data/roads.shp" with working directory /home/u becomes
	 * "/home/u/data/roads.shp".
	 */
	private static CoreShapefileFeatureTable createCore(String shapefilePath){
		Check.throwIfNullOrEmpty(shapefilePath,
				"shapefilePath");

		File file = new File(shapefilePath);
		if (!file.exists() || !file.isFile()) {
			throw new IllegalArgumentException("The file " + shapefilePath + " is not a valid shapefile path");
		}

		try
		{
			String filePath = file.getCanonicalPath();
			return new CoreShapefileFeatureTable(filePath);
		} 
		catch (IOException exp) {
			throw new IllegalArgumentException("The file " + shapefilePath + " is not accessible:", exp);
	    } 
		catch (SecurityException exp) {
			throw new IllegalArgumentException("The file " + shapefilePath + " is not accessible:", exp);
		}
	}

	/**
	 * Creates and returns new ShapefileFeatureTable object from its internal counterpart.
	 *
	 * @param coreShapefileFeatureTable ShapefileFeatureTable internal
	 * @return  public ShapefileFeatureTable or null if internal is null
	 */
	public static ShapefileFeatureTable createFromInternal(CoreShapefileFeatureTable coreShapefileFeatureTable) {
		return coreShapefileFeatureTable != null ? WRAPPER_CACHE.getWrapper(coreShapefileFeatureTable) : null;
	}

	/**
	 * Get the info on the underlying shapefile.
	 *
	 * @return shapefile info
	 */
	public ShapefileInfo getInfo() {
		// Created once on the first call and reused afterwards; a null result is fetched again
		// next time.
		if (mShapefileInfo == null) {
			mShapefileInfo = ShapefileInfo.createFromInternal(mCoreShapefileFeatureTable.getInfo());
		}
		return mShapefileInfo;
	}

	/**
	 * Indicates whether a spatial index is enabled.
	 *
	 * @return {@code true} if a spatial index is enabled, {@code false} otherwise
	 */
	public boolean isSpatialIndexEnabled() {
		return mCoreShapefileFeatureTable.getSpatialIndexEnabled();
	}

	/**
	 * The path of the shapefile on disk.
	 *
	 * @return shapefile path
	 */
	public String getPath() {
		// Read from the core, so it can differ from the string given to the constructor because
		// the table was created from the canonical form.
		if (mShapefilePath == null) {
			mShapefilePath = mCoreShapefileFeatureTable.getPath();
		}
		return mShapefilePath;
	}

	/**
	 * Closes the shapefile feature table.
	 */
	public void close() {
		mCoreShapefileFeatureTable.close();
	}

	@Override
	public CoreShapefileFeatureTable getInternal() {
		return mCoreShapefileFeatureTable;
	}

	/**
	 * Invoked when a request is being made.
	 */
	@Override
	protected void onRequestRequired(CoreRequest coreRequest) {
		// Requests are not sent through a credential of this table: the resource is built from the
		// request URI, with null for its other two arguments.
		mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
	}
}
