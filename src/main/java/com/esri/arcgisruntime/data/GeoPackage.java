package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.raster.GeoPackageRaster;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Allows access to contents of a GeoPackage.
 * <p>
 * GeoPackage is a geospatial database specification based on SQLite. It provides feature tables and rasters. To see if
 * the GeoPackage is opened and ready for use, access the <code>LoadStatus</code>.</p>
 * <p>
 * The GeoPackage can be closed by calling the <code>close</code> method.</p>
 */
public final class GeoPackage implements Loadable {

	private final LoadableImpl mLoadableInner;
	private final CoreGeoPackage mCoreGeoPackage;
	private List<GeoPackageFeatureTable> mFeatureTables;
	private List<GeoPackageRaster> mRasters;

	/**
	 * Builds wrappers for core objects found through createFromInternal. It passes false, unlike
	 * the public constructor, which registers itself.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackage, GeoPackage> WRAPPER_CALLBACK =
			new WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackage, GeoPackage>() {

				@Override
				public GeoPackage wrap(CoreGeoPackage input) {
					return new GeoPackage(input, false);
				}
			};

	/**
	 * Must stay after WRAPPER_CALLBACK, which it reads during class initialization.
	 */
	private static final WeakRefWrapperCache<CoreGeoPackage, GeoPackage> WRAPPER_CACHE =
			new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	/**
	 * Creates a GeoPackage with a file path {@code *.gpkg}
	 *
	 * @param path
	 *            the path to the GeoPackage file
	 */
	public GeoPackage(String path) {
		// The path is checked in create() before the core object exists, because this(...) must
		// come first.
		this(create(path), true);
	}

	/**
	 * Returns the file path of the GeoPackage.
	 *
	 * @return the path to the GeoPackage file
	 */
	public String getPath() {
		return mCoreGeoPackage.getPath();
	}

	/**
	 * Closes the GeoPackage.
	 */
	public void close() {

		// The cached table and raster lists are not cleared here.
		mCoreGeoPackage.close();
	}

	/**
	 * Returns a list of GeoPackageFeatureTable.
	 *
	 * @return list of {@link GeoPackageFeatureTable}
	 */
	public List<GeoPackageFeatureTable> getGeoPackageFeatureTables() {
		if (mFeatureTables == null) {
			// Fetched once; later calls return the same unmodifiable list.
			mFeatureTables = UnmodifiableListImpl.createFromInternal(mCoreGeoPackage.getGeoPackageFeatureTables());
		}
		return mFeatureTables;
	}

	/**
	 * Returns a list of GeoPackageRaster.
	 *
	 * @return list of {@link GeoPackageRaster}
	 */
	public List<GeoPackageRaster> getGeoPackageRasters() {

		if (mRasters == null) {
			// create copy of internal list and transform to external list
			mRasters = UnmodifiableListImpl.createFromInternal(mCoreGeoPackage.getGeoPackageRasters());
		}

		return mRasters;
	}

	private GeoPackage(CoreGeoPackage coreGeoPackage, boolean addToCache) {
		mCoreGeoPackage = coreGeoPackage;

		mLoadableInner = new LoadableImpl(this, mCoreGeoPackage, new CoreRequestRequiredCallbackListener() {
			@Override
			public void requestRequired(CoreRequest request) {
				throw new UnsupportedOperationException("Not implemented");
			}
		});

		if (addToCache) {
			// Registering here lets createFromInternal on the same core return this instance
			// rather than a new wrapper.
			WRAPPER_CACHE.addWrapper(this, coreGeoPackage);
		}
	}

	private static CoreGeoPackage create(String path) {
		// Null or empty paths are rejected before any core object is created.
		Check.throwIfNullOrEmpty(path, "path");

		return new CoreGeoPackage(path);
	}

	public CoreGeoPackage getInternal() {
		return mCoreGeoPackage;
	}

	public static GeoPackage createFromInternal(CoreGeoPackage coreGeoPackage) {
		// A null core gives null.
		return coreGeoPackage != null ? WRAPPER_CACHE.getWrapper(coreGeoPackage) : null;
	}

	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	@Override
	public void addDoneLoadingListener(Runnable listener) {
		mLoadableInner.addDoneLoadingListener(listener);
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable listener) {
		return mLoadableInner.removeDoneLoadingListener(listener);
	}

	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
		mLoadableInner.addLoadStatusChangedListener(listener);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
		return mLoadableInner.removeLoadStatusChangedListener(listener);
	}

	@Override
	public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mLoadableInner.loadStatusProperty();
	}

	@Override
	public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mLoadableInner.loadErrorProperty();
	}
}
