package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * A SubtypeFeatureLayer provides access to a service layer in which all features share the same geometry type and have
 * a subtype field. A SubtypeFeatureLayer can have multiple subtype sublayers, each of which represents a subtype in the
 * subtype feature layer.
 */
public final class SubtypeFeatureLayer extends FeatureLayer {

	/**
	 * Wrappers made on demand by WRAPPER_CACHE pass false. Only the public constructors register
	 * themselves through addWrapper.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CALLBACK = coreSubtypeFeatureLayer -> new SubtypeFeatureLayer(coreSubtypeFeatureLayer, false);
	private static final WeakRefWrapperCache<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreSubtypeFeatureLayer mCoreSubtypeFeatureLayer;

	private List<SubtypeSublayer> mSubtypeSublayers;

	/**
	 * Constructor specifying the feature table that represents this sublayer.
	 *
	 * @param featureTable the feature table that represents this sublayer
	 */
	public SubtypeFeatureLayer(ArcGISFeatureTable featureTable) {
		// create() rejects a null table before a core layer is built.
		this(create(featureTable), true);
	}

	private SubtypeFeatureLayer(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer, boolean addToCache) {
		super(coreSubtypeFeatureLayer, null, false);
		mCoreSubtypeFeatureLayer = coreSubtypeFeatureLayer;
		// Registering here makes createFromInternal on the same core layer return this instance
		// instead of a new wrapper.
		if (addToCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreSubtypeFeatureLayer);
		}
	}

	/**
	 * Constructs a subtype feature layer from a portal item and a layer ID.
	 *
	 * @param item a portal item representing the parent map service
	 * @param layerId a unique identifier of the sub-layer under the ancestor map service
	 */
	public SubtypeFeatureLayer(Item item, long layerId) {
		this(createCore(item, layerId), true);
		// Assigned after this(...), so the wrapper is already in the cache before mItem is set.
		mItem = item;
	}

	private static CoreSubtypeFeatureLayer createCore(Item item, long layerId) {
		// layerId is passed through without a range check.
		Check.throwIfNull(item, "item");
		return new CoreSubtypeFeatureLayer(item.getInternal(), layerId);
	}

	/**
	 * Returns the list of subtype sublayers for the subtype feature layer.
	 *
	 * @return the list of subtype sublayers for the subtype feature layer.
	 */
	public List<SubtypeSublayer> getSubtypeSublayers() {
		// Built on the first call. Later calls return the same list object.
		if (mSubtypeSublayers == null) {
			mSubtypeSublayers = new ListImpl<>(mCoreSubtypeFeatureLayer.getSubtypeSublayers());
		}
		return mSubtypeSublayers;
	}

	/**
	 * Returns the subtype sublayer with the given subtype name. Returns null if no subtype sublayer with the given
	 * subtype name is found.
	 *
	 * @param name the name of the the subtype sublayer
	 * @return the subtype sublayer with the given subtype name
	 */
	public SubtypeSublayer getSublayerWithSubtypeName(String name) {
		// An empty name throws rather than returning null. Null is returned only when no sublayer
		// matches.
		Check.throwIfNullOrEmpty(name, "name");
		return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer.getSublayerWithSubtypeName(name));
	}

	/**
	 * Returns the subtype sublayer with the given subtype code. Returns null if no subtype sublayer with the given
	 * subtype code is found.
	 *
	 * @param code the value of the subtype code for the subtype sublayer
	 * @return the subtype sublayer with the given subtype code
	 */
	public SubtypeSublayer getSublayerWithSubtypeCode(Object code) {
		Check.throwIfNull(code, "code");
		// The code is converted to the core value type. A null code throws instead of searching.
		return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer.getSublayerWithSubtypeCode(CoreCollectionTypeConverterUtil.convertToInternal(code)));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CoreSubtypeFeatureLayer getInternal() {
		return mCoreSubtypeFeatureLayer;
	}

	/**
	 * Returns a public SubtypeFeatureLayer object based on the internal object.
	 *
	 * @param coreSubtypeFeatureLayer the internal subtype feature layer object
	 * @return a public subtype feature layer object based on the internal object
	 */
	public static SubtypeFeatureLayer createFromInternal(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
		// Null in gives null out. Otherwise the cached wrapper for this core layer is returned, or
		// one is created.
		return coreSubtypeFeatureLayer != null ? WRAPPER_CACHE.getWrapper(coreSubtypeFeatureLayer) : null;
	}

	private static CoreSubtypeFeatureLayer create(ArcGISFeatureTable featureTable) {
		Check.throwIfNull(featureTable, "featureTable");

		return new CoreSubtypeFeatureLayer(featureTable.getInternal());
	}
}
