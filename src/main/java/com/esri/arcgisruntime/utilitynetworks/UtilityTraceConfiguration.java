package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * A set of parameters that define the behavior of the trace operation.
 */
public final class UtilityTraceConfiguration {

	/**
	 * Backing core object. The wrapper fields below start null and are filled on first read or by
	 * a setter.
	 */
	private final CoreUtilityTraceConfiguration mCoreUtilityTraceConfiguration;
	private List<UtilityTraceFunction> mFunctions;
	private List<UtilityPropagator> mUtilityPropagatorList;
	private List<UtilityAssetType> mOutputAssetTypes;
	private UtilityDomainNetwork mUtilityDomainNetwork;
	private UtilityNetworkAttribute mShortestPathNetworkAttribute;
	private UtilityTraceCondition mOutputCondition;
	private UtilityTraceFilter mUtilityTraceFilter;
	private UtilityTraversability mUtilityTraversability;
	private UtilityTier mTargetUtilityTier;
	private UtilityTier mSourceUtilityTier;
	private BooleanProperty mAllowIndeterminateFlowProperty;
	private BooleanProperty mIncludeUpToFirstSpatialContainerProperty;
	private BooleanProperty mValidateLocatabilityProperty;

	/**
	 * Wraps an existing core configuration without copying it. Only createFromInternal calls this.
	 */
	private UtilityTraceConfiguration(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
		mCoreUtilityTraceConfiguration = coreUtilityTraceConfiguration;
	}

	/**
	 * Creates a new core configuration of its own.
	 */
	public UtilityTraceConfiguration() {
		mCoreUtilityTraceConfiguration = new CoreUtilityTraceConfiguration();
	}

	/**
	 * The {@link UtilityDomainNetwork} that is used by this UtilityTraceConfiguration.
	 *
	 * @return a UtilityDomainNetwork representing the used domain network.
	 */
	public UtilityDomainNetwork getDomainNetwork() {
		// The wrapper is built from core once and then reused. If it stays null, the next call
		// asks core again.
		if (mUtilityDomainNetwork == null) {
			mUtilityDomainNetwork = UtilityDomainNetwork.createFromInternal(mCoreUtilityTraceConfiguration.getDomainNetwork());
		}

		return mUtilityDomainNetwork;
	}

	/**
	 * Sets the {@link UtilityDomainNetwork} that will be used by this UtilityTraceConfiguration.
	 *
	 * @param utilityDomainNetwork the UtilityDomainNetwork that is desired for this UtilityTraceConfiguration.
	 */
	public void setDomainNetwork(UtilityDomainNetwork utilityDomainNetwork) {
		// A null argument clears both the cached wrapper and the core value. The cache is written
		// before core.
		mUtilityDomainNetwork = utilityDomainNetwork;

		CoreUtilityDomainNetwork coreUtilityDomainNetwork = utilityDomainNetwork == null ? null : utilityDomainNetwork.getInternal();

		mCoreUtilityTraceConfiguration.setDomainNetwork(coreUtilityDomainNetwork);
	}

	/**
	 * A utility trace configuration filter.
	 * @return a UtilityTraceFilter.
	 */
	public UtilityTraceFilter getFilter() {
		if (mUtilityTraceFilter == null) {
			mUtilityTraceFilter = UtilityTraceFilter.createFromInternal(mCoreUtilityTraceConfiguration.getFilter());
		}

		return mUtilityTraceFilter;
	}

	/**
	 * Sets the filter to be used in this trace.
	 *
	 * @param utilityTraceFilter the desired filter to use.
	 */
	public void setFilter(UtilityTraceFilter utilityTraceFilter) {
		mUtilityTraceFilter = utilityTraceFilter;

		CoreUtilityTraceFilter coreUtilityTraceFilter = utilityTraceFilter == null ?
				null : utilityTraceFilter.getInternal();

		mCoreUtilityTraceConfiguration.setFilter(coreUtilityTraceFilter);
	}

	/**
	 * An ordered list of UtilityTraceFunctions to be evaluated on the edges and junctions.
	 * @return an ordered list of UtilityTraceFunctions.
	 */
	public List<UtilityTraceFunction> getFunctions() {
		// Built once, so every call returns the same list instance over the core collection.
		if (mFunctions == null) {
			mFunctions = new ListImpl<>(mCoreUtilityTraceConfiguration.getFunctions());
		}

		return mFunctions;
	}

	/**
	 * Gets whether this UtilityTraceConfiguration is set to ignore starting point barriers.
	 *
	 * @return if true, ignores the barriers at starting points.
	 */
	public boolean isIgnoreBarriersAtStartingPoints() {
		// Plain flags like this one have no cached copy. Each read and write goes straight to
		// core.
		return mCoreUtilityTraceConfiguration.getIgnoreBarriersAtStartingPoints();
	}

	/**
	 * Sets whether this UtilityTraceConfiguration will ignore barriers at starting points.
	 *
	 * @param ignoreBarriersAtStartingPoints if true, ignore barriers at starting points.
	 */
	public void setIgnoreBarriersAtStartingPoints(boolean ignoreBarriersAtStartingPoints) {
		mCoreUtilityTraceConfiguration.setIgnoreBarriersAtStartingPoints(ignoreBarriersAtStartingPoints);
	}

	/**
	 * Gets whether this UtilityTraceConfiguration will include features which are barriers in its results.
	 *
	 * @return if true, will include barrier features in the trace results.
	 */
	public boolean isIncludeBarriers() {
		return mCoreUtilityTraceConfiguration.getIncludeBarriers();
	}

	/**
	 * Sets whether this UtilityTraceConfiguration will include features which are barriers in its results.
	 *
	 * @param includeBarriers if true, will include barrier features in the trace results.
	 */
	public void setIncludeBarriers(boolean includeBarriers) {
		mCoreUtilityTraceConfiguration.setIncludeBarriers(includeBarriers);
	}

	/**
	 * Gets whether this UtilityTraceConfiguration will include features which are containers in its results.
	 *
	 * @return if true, will include container features in the trace results.
	 */
	public boolean isIncludeContainers() {
		return mCoreUtilityTraceConfiguration.getIncludeContainers();
	}

	/**
	 * Sets whether this UtilityTraceConfiguration will include features which are containers in its results.
	 *
	 * @param includeContainers if true, will include container features in the trace results.
	 */
	public void setIncludeContainers(boolean includeContainers) {
		mCoreUtilityTraceConfiguration.setIncludeContainers(includeContainers);
	}

	/**
	 * Gets whether this UtilityTraceConfiguration will include features which are content in its results.
	 *
	 * @return if true, will include content features in the trace results.
	 */
	public boolean isIncludeContent() {
		return mCoreUtilityTraceConfiguration.getIncludeContent();
	}

	/**
	 * Sets whether this UtilityTraceConfiguration will include features which are content in its results.
	 *
	 * @param includeContent if true, will include content features in the trace results.
	 */
	public void setIncludeContent(boolean includeContent) {
		mCoreUtilityTraceConfiguration.setIncludeContent(includeContent);
	}

	/**
	 * Gets whether this UtilityTraceConfiguration will include features which are isolated in its results.
	 *
	 * @return if true, will include isolated features in the trace results.
	 */
	public boolean isIncludeIsolatedFeatures() {
		return mCoreUtilityTraceConfiguration.getIncludeIsolatedFeatures();
	}

	/**
	 * Sets whether this UtilityTraceConfiguration will include features which are isolated in its results.
	 *
	 * @param includeIsolatedFeatures if true, will include isolated features in the trace results.
	 */
	public void setIncludeIsolatedFeatures(boolean includeIsolatedFeatures) {
		mCoreUtilityTraceConfiguration.setIncludeIsolatedFeatures(includeIsolatedFeatures);
	}

	/**
	 * Gets whether this UtilityTraceConfiguration will include features which are structures in its results.
	 *
	 * @return if true, will include structure features in the trace results.
	 */
	public boolean isIncludeStructures() {
		return mCoreUtilityTraceConfiguration.getIncludeStructures();
	}

	/**
	 * Sets whether this UtilityTraceConfiguration will include features which are structures in its results.
	 *
	 * @param includeStructures if true, will include structure features in the trace results.
	 */
	public void setIncludeStructures(boolean includeStructures) {
		mCoreUtilityTraceConfiguration.setIncludeStructures(includeStructures);
	}

	/**
	 * Gets whether this UtilityTraceConfiguration will validate consistency.
	 *
	 * @return if true, will validate consistency in trace results.
	 */
	public boolean isValidateConsistency() {
		return mCoreUtilityTraceConfiguration.getValidateConsistency();
	}

	/**
	 * Sets whether this UtilityTraceConfiguration will validate consistency in its results.
	 *
	 * @param validateConsistency if true, will validate consistency in the trace results.
	 */
	public void setValidateConsistency(boolean validateConsistency) {
		mCoreUtilityTraceConfiguration.setValidateConsistency(validateConsistency);
	}

	/**
	 * The source tier for utility network traversal.
	 * @return a UtilityTier representing the source tier.
	 */
	public UtilityTier getSourceTier() {
		// Source and target tiers are cached separately, so setting one never touches the other's
		// cache.
		if (mSourceUtilityTier == null) {
			mSourceUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getSourceTier());
		}

		return mSourceUtilityTier;
	}

	/**
	 * Sets the source tier for traversal.
	 *
	 * @param utilityTier the utility tier to use when traversing the source.
	 */
	public void setSourceTier(UtilityTier utilityTier) {
		mSourceUtilityTier = utilityTier;

		CoreUtilityTier coreUtilityTier = utilityTier == null ? null : utilityTier.getInternal();

		mCoreUtilityTraceConfiguration.setSourceTier(coreUtilityTier);
	}

	/**
	 * The target tier for utility network traversal.
	 * @return a UtilityTier representing the target tier.
	 */
	public UtilityTier getTargetTier() {
		if (mTargetUtilityTier == null) {
			mTargetUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getTargetTier());
		}

		return mTargetUtilityTier;
	}

	/**
	 * Sets the target tier for traversal.
	 *
	 * @param utilityTier the utility tier to use when traversing the target.
	 */
	public void setTargetTier(UtilityTier utilityTier) {
		mTargetUtilityTier = utilityTier;

		CoreUtilityTier coreUtilityTier = utilityTier == null ? null : utilityTier.getInternal();

		mCoreUtilityTraceConfiguration.setTargetTier(coreUtilityTier);
	}

	/**
	 * The {@link UtilityTraversability} that defines the traversal rules.
	 * @return a UtilityTraversability describing traversal rules.
	 */
	public UtilityTraversability getTraversability() {
		if (mUtilityTraversability == null) {
			// A null wrapper leaves the cache empty, so later calls query core again.
			mUtilityTraversability = UtilityTraversability.createFromInternal(mCoreUtilityTraceConfiguration.getTraversability());
		}

		return mUtilityTraversability;
	}

	/**
	 * Sets the {@link UtilityTraversability} for this UtilityTraceConfiguration.
	 *
	 * @param traversability the desired UtilityTraversability for this configuration.
	 */
	public void setTraversability(UtilityTraversability traversability) {
		mUtilityTraversability = traversability;

		CoreUtilityTraversability coreUtilityTraversability = traversability == null ?
				null : traversability.getInternal();

		mCoreUtilityTraceConfiguration.setTraversability(coreUtilityTraversability);
	}

	/**
	 * The {@link UtilityPropagator} objects used in the trace.
	 *
	 * @return a list of UtilityPropagators.
	 */
	public List<UtilityPropagator> getPropagators() {
		if (mUtilityPropagatorList == null) {
			// The same list instance is returned on every call. Replacing it has no setter.
			mUtilityPropagatorList = new ListImpl<>(mCoreUtilityTraceConfiguration.getPropagators());
		}

		return mUtilityPropagatorList;
	}

	/**
	 * The asset types used to narrow utility network outputs.
	 *
	 * @return the list of UtilityAssetTypes.
	 */
	public List<UtilityAssetType> getOutputAssetTypes() {
		if (mOutputAssetTypes == null) {
			// The same list instance is returned on every call.
			mOutputAssetTypes = new ListImpl<>(mCoreUtilityTraceConfiguration.getOutputAssetTypes());
		}

		return mOutputAssetTypes;
	}

	/**
	 * The condition used to choose which features must be returned.
	 *
	 * @return the output UtilityTraceCondition.
	 */
	public UtilityTraceCondition getOutputCondition() {
		if (mOutputCondition == null) {
			// A null core condition leaves the cache empty, so the next call converts again.
			mOutputCondition = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceConfiguration.getOutputCondition());
		}

		return mOutputCondition;
	}

	/**
	 * Sets the output condition.
	 *
	 * @param condition the condition to be used.
	 */
	public void setOutputCondition(UtilityTraceCondition condition) {
		// Core is updated before the cache. If the core setter throws, the cached wrapper still
		// matches the old value.
		CoreUtilityTraceCondition coreUtilityTraceCondition = condition == null ?
				null : condition.getInternal();

		mCoreUtilityTraceConfiguration.setOutputCondition(coreUtilityTraceCondition);
		mOutputCondition = condition;
	}

	/**
	 * The network attribute used in the shortest path analysis.
	 *
	 * @return the UtilityNetworkAttribute relevant to shortest path analysis.
	 */
	public UtilityNetworkAttribute getShortestPathNetworkAttribute() {
		if (mShortestPathNetworkAttribute == null) {
			// Cached after the first read. setShortestPathNetworkAttribute replaces it, and null
			// clears it.
			mShortestPathNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceConfiguration.getShortestPathNetworkAttribute());
		}

		return mShortestPathNetworkAttribute;
	}

	/**
	 * Sets the network attribute used in the shortest path analysis.
	 *
	 * @param networkAttribute the UtilityNetworkAttribute to use in shortest path analysis.
	 */
	public void setShortestPathNetworkAttribute(UtilityNetworkAttribute networkAttribute) {
		CoreUtilityNetworkAttribute coreUtilityNetworkAttribute = networkAttribute == null ?
				null : networkAttribute.getInternal();

		// Core first, then the cache, the same order as setOutputCondition.
		mCoreUtilityTraceConfiguration.setShortestPathNetworkAttribute(coreUtilityNetworkAttribute);
		mShortestPathNetworkAttribute = networkAttribute;
	}

	/**
	 * The indeterminate flow property.
	 *
	 * @return the AllowIndeterminateFlowProperty.
	 */
	public BooleanProperty allowIndeterminateFlowProperty() {
		// Created only when asked for and seeded from core's current value. From then on,
		// invalidated() writes each change back to core, so bindings and listeners drive the core
		// flag. JavaFX calls invalidated() only when the value actually changes or a binding
		// invalidates, and get() then reads the new value.
		if (mAllowIndeterminateFlowProperty == null) {
			mAllowIndeterminateFlowProperty = new SimpleBooleanProperty(
					mCoreUtilityTraceConfiguration.getAllowIndeterminateFlow()) {
				@Override
				protected void invalidated() {
					// Keeps the base invalidation behaviour before the value is forwarded to core.
					super.invalidated();
					mCoreUtilityTraceConfiguration.setAllowIndeterminateFlow(get());
				}
			};
		}
		return mAllowIndeterminateFlowProperty;
	}

	/**
	 * The indeterminate flow.
	 *
	 * @return true if indeterminate flow is allowed.
	 */
	public boolean isAllowIndeterminateFlow() {
		// Once the property exists it is the source of truth. Before that, core is read directly
		// so no property is created just to read the flag.
		return mAllowIndeterminateFlowProperty == null ?
				mCoreUtilityTraceConfiguration.getAllowIndeterminateFlow() :
				mAllowIndeterminateFlowProperty.get();
	}

	/**
	 * Sets whether to allow indeterminate flow.
	 *
	 * @param allowIndeterminateFlow  true if indeterminate flow is allowed.
	 */
	public void setAllowIndeterminateFlow(boolean allowIndeterminateFlow) {
		// When the property exists, the value goes through it so listeners fire and invalidated()
		// forwards it to core. Writing core directly would leave the property stale. If the
		// property is bound, JavaFX makes set throw.
		if (mAllowIndeterminateFlowProperty == null) {
			mCoreUtilityTraceConfiguration.setAllowIndeterminateFlow(allowIndeterminateFlow);
		} else {
			mAllowIndeterminateFlowProperty.set(allowIndeterminateFlow);
		}
	}

	/**
	 * The IncludeUpToFirstSpatialContainer property.
	 *
	 * @return the IncludeUpToFirstSpatialContainerProperty.
	 */
	public BooleanProperty includeUpToFirstSpatialContainerProperty() {
		// Same lazy, write-back pattern as allowIndeterminateFlowProperty.
		if (mIncludeUpToFirstSpatialContainerProperty == null) {
			mIncludeUpToFirstSpatialContainerProperty = new SimpleBooleanProperty(
					mCoreUtilityTraceConfiguration.getIncludeUpToFirstSpatialContainer()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					mCoreUtilityTraceConfiguration.setIncludeUpToFirstSpatialContainer(get());
				}
			};
		}
		return mIncludeUpToFirstSpatialContainerProperty;
	}

	/**
	 * Whether all encountered control devices will be added to the trace result, stopping at the first point that has a
	 * complete spatial container.
	 *
	 * @return true if features up to the first spatial container are included.
	 */
	public boolean isIncludeUpToFirstSpatialContainer() {
		// The property wins once created. Otherwise core is read directly.
		return mIncludeUpToFirstSpatialContainerProperty == null ?
				mCoreUtilityTraceConfiguration.getIncludeUpToFirstSpatialContainer() :
				mIncludeUpToFirstSpatialContainerProperty.get();
	}

	/**
	 * Sets whether all encountered control devices will be added to the trace result, stopping at the first point that
	 * has a complete spatial container.
	 *
	 * @param includeUpToFirstSpatialContainer  true if features up to the first spatial container are included.
	 */
	public void setIncludeUpToFirstSpatialContainer(boolean includeUpToFirstSpatialContainer) {
		// Routed through the property when it exists so core and listeners stay in step.
		if (mIncludeUpToFirstSpatialContainerProperty == null) {
			mCoreUtilityTraceConfiguration.setIncludeUpToFirstSpatialContainer(includeUpToFirstSpatialContainer);
		} else {
			mIncludeUpToFirstSpatialContainerProperty.set(includeUpToFirstSpatialContainer);
		}
	}

	/**
	 * The locatability validation property.
	 *
	 * @return the ValidateLocatabilityProperty.
	 */
	public BooleanProperty validateLocatabilityProperty() {
		// Same lazy, write-back pattern as allowIndeterminateFlowProperty.
		if (mValidateLocatabilityProperty == null) {
			mValidateLocatabilityProperty = new SimpleBooleanProperty(
					mCoreUtilityTraceConfiguration.getValidateLocatability()) {
				@Override
				protected void invalidated() {
					super.invalidated();
					mCoreUtilityTraceConfiguration.setValidateLocatability(get());
				}
			};
		}
		return mValidateLocatabilityProperty;
	}

	/**
	 * Whether Locatability rules will be followed when there is both a rule set and an evaluator set on a network
	 * attribute.
	 *
	 * @return true if Locatability rules will be followed.
	 */
	public boolean isValidateLocatability() {
		// The property wins once created. Otherwise core is read directly.
		return mValidateLocatabilityProperty == null ?
				mCoreUtilityTraceConfiguration.getValidateLocatability() :
				mValidateLocatabilityProperty.get();
	}

	/**
	 * Sets whether Locatability rules will be followed when there is both a rule set and an evaluator set on a
	 * network attribute.
	 *
	 * @param validateLocatability  true if Locatability rules will be followed.
	 */
	public void setValidateLocatability(boolean validateLocatability) {
		// Routed through the property when it exists so core and listeners stay in step.
		if (mValidateLocatabilityProperty == null) {
			mCoreUtilityTraceConfiguration.setValidateLocatability(validateLocatability);
		} else {
			mValidateLocatabilityProperty.set(validateLocatability);
		}
	}

	/**
	 * A null core object maps to null rather than to an empty wrapper.
	 */
	public static UtilityTraceConfiguration createFromInternal(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
		return coreUtilityTraceConfiguration != null ?
				new UtilityTraceConfiguration(coreUtilityTraceConfiguration) :
				null;
	}

	/**
	 * Returns the backing core object itself, so changes made through it are visible to this
	 * wrapper's uncached getters.
	 */
	public CoreUtilityTraceConfiguration getInternal() {
		return mCoreUtilityTraceConfiguration;
	}

}
