package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A subtype sublayer provides access to filtered features in a subtype feature layer. Subtype sublayers share fields
 * with main feature layer and also have their own set of fields. All subtype sublayers might not have their own set of
 * fields and only a member of getSubtypeSublayers() that are contained in the subset filtered by the Subtype Code Field
 * will have their own set of fields. Subtype sublayers can have a different renderer, opacity, label definition and be
 * visible or not.
 */
public final class SubtypeSublayer extends ArcGISSublayer {

	/**
	 * Wrappers made by the cache pass false, so the constructor does not register them again.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CALLBACK = coreSubtypeSublayer -> new SubtypeSublayer(coreSubtypeSublayer, false);
	private static final WeakRefWrapperCache<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreSubtypeSublayer mCoreSubtypeSublayer;

	private List<LabelDefinition> mLabelDefinitions;
	private FeatureSubtype mSubtype;
	private Map<String, Object> mUnknownJson;
	private Map<String, Object> mUnsupportedJson;

	/**
	 * Private, so instances come only from createFromInternal, through the cache.
	 */
	private SubtypeSublayer(CoreSubtypeSublayer coreSubtypeSublayer, boolean addToCache) {
		super(coreSubtypeSublayer);
		mCoreSubtypeSublayer = coreSubtypeSublayer;
		if (addToCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreSubtypeSublayer);
		}
	}

	/**
	 * Sets whether labels are displayed for the subtype sublayer.
	 *
	 * @param labelsEnabled a boolean indicating whether to enable labels for the subtype sublayer
	 */
	public void setLabelsEnabled(boolean labelsEnabled) {
		mCoreSubtypeSublayer.setLabelsEnabled(labelsEnabled);
	}

	/**
	 * Sets the maximum scale for display of the subtype sublayer. At scales smaller than the maximum scale, the subtype
	 * sublayer will not be visible. A value of 0 indicates no maximum scale limit.
	 *
	 * @param maxScale the maximum scale at which this subtype sublayer is visible
	 */
	public void setMaxScale(double maxScale) {
		mCoreSubtypeSublayer.setMaxScale(maxScale);
	}

	/**
	 * Sets the minimum scale for display of the subtype sublayer. At scales larger than the minimum scale, the subtype
	 * sublayer will not be visible. A value of 0 indicates no minimum scale limit.
	 *
	 * @param minScale the minimum scale at which this subtype sublayer is visible
	 */
	public void setMinScale(double minScale) {
		mCoreSubtypeSublayer.setMinScale(minScale);
	}

	@Override
	public void setRenderer(Renderer renderer) {
		super.setRenderer(renderer);
		// The base class is updated first, then the core sublayer. A null renderer is passed to
		// the core as null.
		mCoreSubtypeSublayer.setRenderer(renderer != null ? renderer.getInternal() : null);
	}

	public void setOpacity(float opacity) {
		// Values outside 0.0 to 1.0 throw, so 1.5 or -0.1 never reach the core sublayer.
		Check.throwIfNotInRange(opacity, "opacity", 0.0, 1.0);
		mCoreSubtypeSublayer.setOpacity(opacity);
	}

	/**
	 * Returns the list of feature templates of this sublayer.
	 *
	 * @return the list of feature templates.
	 */
	public List<FeatureTemplate> getFeatureTemplates() {
		// A new list is created on each call, unlike getLabelDefinitions, which caches its list.
		return UnmodifiableListImpl.createFromInternal(mCoreSubtypeSublayer.getFeatureTemplates());
	}

	/**
	 * Returns a collection of label definitions. This defines what labels will be placed on geographic features that are
	 * part of this subtype sublayer, and how they will be placed.
	 *
	 * @return the label definitions used to place labels on the subtype sublayer
	 */
	public List<LabelDefinition> getLabelDefinitions() {
		if (mLabelDefinitions == null) {
			// Built once. Later calls return the same list, so changes made through it persist on
			// this wrapper.
			mLabelDefinitions = new ListImpl<>(mCoreSubtypeSublayer.getLabelDefinitions());
		}
		return mLabelDefinitions;
	}

	/**
	 * Returns the subtype used in the definition of the subtype sublayer.
	 *
	 * @return the subtype used in the definition of the subtype sublayer
	 */
	public FeatureSubtype getSubtype() {
		if (mSubtype == null) {
			// Fetched once and cached. A non-null subtype is returned on every later call.
			mSubtype = FeatureSubtype.createFromInternal(mCoreSubtypeSublayer.getSubtype());
		}
		return mSubtype;
	}

	/**
	 * Returns a copy of the SubtypeSublayer.
	 *
	 * @return a copy of the SubtypeSublayer
	 */
	@Override
	public ArcGISSublayer copy() {
		// The core clone is wrapped through the cache. copyTo then copies the base class state
		// onto the new wrapper.
		SubtypeSublayer copy = createFromInternal((CoreSubtypeSublayer) mCoreSubtypeSublayer.clone());
		super.copyTo(copy);
		return copy;
	}

	/**
	 * Returns the JSON not directly understood by the Runtime API. Note that the runtime does not preserve the JSON
	 * strings in getUnknownJson() when deserializing and reserializing services.json files.
	 */
	public Map<String, Object> getUnknownJson() {
		if (mUnknownJson == null) {
			// Built once and read-only. Callers cannot change the map.
			mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreSubtypeSublayer.getUnknownJSON()));
		}
		return mUnknownJson;
	}

	/**
	 * Returns the JSON from a third party extension as a dictionary.
	 */
	public Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			// Same caching and read-only rule as getUnknownJson.
			mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreSubtypeSublayer.getUnsupportedJSON()));
		}
		return mUnsupportedJson;
	}

	public static SubtypeSublayer createFromInternal(CoreSubtypeSublayer coreSubtypeSublayer) {
		// Null in gives null out. The same core sublayer always maps to the same cached wrapper.
		return coreSubtypeSublayer != null ? WRAPPER_CACHE.getWrapper(coreSubtypeSublayer) : null;
	}

	@Override
	public CoreSubtypeSublayer getInternal() {
		return mCoreSubtypeSublayer;
	}
}
