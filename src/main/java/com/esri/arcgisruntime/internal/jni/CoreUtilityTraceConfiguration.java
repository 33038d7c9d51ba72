package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**

 * Use a UtilityTraceConfiguration object to control the behavior of a trace.

 * <p>

 * A UtilityTraceConfiguration object has a number of properties that let

 * you customize the queries, filters, and domain network of a trace. First, create a new UtilityTraceConfiguration

 * object, then set the desired properties to dictate the behavior of the trace.

 */
public class CoreUtilityTraceConfiguration
{
	/**
	 * Wraps an existing native configuration; a zero handle gives null. The wrapper owns the
	 * handle and destroys it on dispose or finalization, so the same handle must not be wrapped
	 * twice.
	 */
	static public CoreUtilityTraceConfiguration createCoreUtilityTraceConfigurationFromHandle(long handle)
	{
		CoreUtilityTraceConfiguration result = null;

		if (handle != 0) {
			result = new CoreUtilityTraceConfiguration();

            if (result.mHandle != 0) {

                CoreUtilityTraceConfiguration.nativeDestroy(result.mHandle);
            }

			result.setHandle(handle);
		}

		return result;
	}

    /**
     * Ensures nativeDestroy runs at most once, whichever of dispose and finalize comes first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	static {
	    
        // Initializes the runtime before nativeCreate or any other native method of this class
        // runs.
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreUtilityTraceConfiguration()
	{
		// This constructor creates a new native configuration owned by this wrapper, unlike the
		// factory, which adopts an existing handle.
		setHandle(nativeCreate());
	}

	static private native long nativeCreate();


    public long getHandle() {

        return mHandle;
    }

    /** Gets a value indicating whether or not the trace allows indeterminate flow. */
	public boolean	getAllowIndeterminateFlow()
	{
		// The boolean options are read from and written to the native object on every call. No
		// Java-side copy is kept, so a set value is seen only through native code.
		return nativeGetAllowIndeterminateFlow(getHandle());
	}

	static private native boolean nativeGetAllowIndeterminateFlow(long handle);


    /** Sets a value indicating whether or not the trace allows indeterminate flow. */
	public void setAllowIndeterminateFlow(boolean allow_indeterminate_flow)
	{
		nativeSetAllowIndeterminateFlow(getHandle(), allow_indeterminate_flow);
	}

	static private native void nativeSetAllowIndeterminateFlow(long handle, boolean allow_indeterminate_flow);


	/**
     * Gets the domain network from which the trace should use tiers and subnetworks for a multi-tiered and subnetwork-based trace.


   */
	public  CoreUtilityDomainNetwork getDomainNetwork()
	{
		// Each call builds a new wrapper, so two calls return distinct Java objects. Reference
		// equality does not tell whether they wrap the same native object.
		return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle()));
	}

	static private native long nativeGetDomainNetwork(long handle);


	/**

    Sets the domain network from which the trace should use tiers and subnetworks for a multi-tiered and subnetwork-based trace.


   */
	public void setDomainNetwork(CoreUtilityDomainNetwork domain_network)
	{
		// The argument wrapper is not stored, only its handle. Null is sent as 0. The same pattern
		// applies to every object setter below.
		nativeSetDomainNetwork(getHandle(), domain_network != null ? domain_network.getHandle():0);
	}

	static private native void nativeSetDomainNetwork(long handle, long domain_network);


    /** Gets the utility trace filter. */
	public  CoreUtilityTraceFilter getFilter()
	{
		// Returns a fresh wrapper on each call, like the other object getters.
		return CoreUtilityTraceFilter.createCoreUtilityTraceFilterFromHandle(nativeGetFilter(getHandle()));
	}

	static private native long nativeGetFilter(long handle);


    /** Sets the utility trace filter. A filter allows the use of barriers, categories or combinations of the two as conditions to traverse or not traverse an edge or junction. */
	public void setFilter(CoreUtilityTraceFilter filter)
	{
		nativeSetFilter(getHandle(), filter != null ? filter.getHandle():0);
	}

	static private native void nativeSetFilter(long handle, long filter);


    /** Gets all utility function executions. */
	public  CoreVector getFunctions()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetFunctions(getHandle()));
	}

	static private native long nativeGetFunctions(long handle);


    /** Sets all utility function executions. */
	public void setFunctions(CoreVector functions)
	{
		// Replaces the whole function list in one call rather than adding to it. Null is sent as
		// 0.
		nativeSetFunctions(getHandle(), functions != null ? functions.getHandle():0);
	}

	static private native void nativeSetFunctions(long handle, long functions);


    /** Gets the value indicating whether to ignore barriers that are present at the starting points for a trace. */
	public boolean	getIgnoreBarriersAtStartingPoints()
	{
		return nativeGetIgnoreBarriersAtStartingPoints(getHandle());
	}

	static private native boolean nativeGetIgnoreBarriersAtStartingPoints(long handle);


    /** Sets the value indicating whether to ignore barriers that are present at the starting points for a trace. */
	public void setIgnoreBarriersAtStartingPoints(boolean ignore_barriers_at_starting_points)
	{
		nativeSetIgnoreBarriersAtStartingPoints(getHandle(), ignore_barriers_at_starting_points);
	}

	static private native void nativeSetIgnoreBarriersAtStartingPoints(long handle, boolean ignore_barriers_at_starting_points);


    /** Gets a value indicating whether or not the trace should include barrier elements in the output. */
	public boolean	getIncludeBarriers()
	{
		return nativeGetIncludeBarriers(getHandle());
	}

	static private native boolean nativeGetIncludeBarriers(long handle);


    /** Sets a value indicating whether or not the trace should include barrier elements in the output. */
	public void setIncludeBarriers(boolean include_barriers)
	{
		nativeSetIncludeBarriers(getHandle(), include_barriers);
	}

	static private native void nativeSetIncludeBarriers(long handle, boolean include_barriers);


    /** Gets a value indicating whether or not the trace should include containers in the output. */
	public boolean	getIncludeContainers()
	{
		return nativeGetIncludeContainers(getHandle());
	}

	static private native boolean nativeGetIncludeContainers(long handle);


    /** Sets a value indicating whether or not the trace should include containers in the output. */
	public void setIncludeContainers(boolean include_containers)
	{
		nativeSetIncludeContainers(getHandle(), include_containers);
	}

	static private native void nativeSetIncludeContainers(long handle, boolean include_containers);


    /** Gets a value indicating whether or not the trace should include containment content in the output. */
	public boolean	getIncludeContent()
	{
		return nativeGetIncludeContent(getHandle());
	}

	static private native boolean nativeGetIncludeContent(long handle);


    /** Sets a value indicating whether or not the trace should include containment content in the output. */
	public void setIncludeContent(boolean include_content)
	{
		nativeSetIncludeContent(getHandle(), include_content);
	}

	static private native void nativeSetIncludeContent(long handle, boolean include_content);


    /** Gets a value indicating whether or not the trace should include isolated features in the output. */
	public boolean	getIncludeIsolatedFeatures()
	{
		return nativeGetIncludeIsolatedFeatures(getHandle());
	}

	static private native boolean nativeGetIncludeIsolatedFeatures(long handle);


    /** Sets a value indicating whether or not the trace should include isolated features in the output. */
	public void setIncludeIsolatedFeatures(boolean include_isolated_features)
	{
		nativeSetIncludeIsolatedFeatures(getHandle(), include_isolated_features);
	}

	static private native void nativeSetIncludeIsolatedFeatures(long handle, boolean include_isolated_features);


    /** Gets a value indicating whether or not the trace should include container structure in the output. */
    public boolean	getIncludeStructures()
	{
		return nativeGetIncludeStructures(getHandle());
	}

	static private native boolean nativeGetIncludeStructures(long handle);


    /** Sets a value indicating whether or not the trace should include container structure in the output. */
	public void setIncludeStructures(boolean include_structures)
	{
		nativeSetIncludeStructures(getHandle(), include_structures);
	}

	static private native void nativeSetIncludeStructures(long handle, boolean include_structures);


    /** Gets include up to first spatial container option. */
	public boolean	getIncludeUpToFirstSpatialContainer()
	{
		return nativeGetIncludeUpToFirstSpatialContainer(getHandle());
	}

	static private native boolean nativeGetIncludeUpToFirstSpatialContainer(long handle);


    /** Sets include up to first spatial container option. */
	public void setIncludeUpToFirstSpatialContainer(boolean include_up_to_first_spatial_container)
	{
		nativeSetIncludeUpToFirstSpatialContainer(getHandle(), include_up_to_first_spatial_container);
	}

	static private native void nativeSetIncludeUpToFirstSpatialContainer(long handle, boolean include_up_to_first_spatial_container);


    /** Gets asset types to return. Filters output to only include assets of these types. */
	public  CoreVector getOutputAssetTypes()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetOutputAssetTypes(getHandle()));
	}

	static private native long nativeGetOutputAssetTypes(long handle);


    /** Sets asset types to return. Filters output to only include assets of these types. */
	public void setOutputAssetTypes(CoreVector output_asset_types)
	{
		// Replaces the full asset type list. Null is sent as 0.
		nativeSetOutputAssetTypes(getHandle(), output_asset_types != null ? output_asset_types.getHandle():0);
	}

	static private native void nativeSetOutputAssetTypes(long handle, long output_asset_types);


    /** Gets a condition for elements in the trace. Only elements that pass the condition are discovered by the trace. Elements include both junctions and edges. */
	public  CoreUtilityTraceCondition getOutputCondition()
	{
		// Uses the dispatching factory, so the result is the AND, OR or comparison subclass
		// matching the native type, or null for a zero handle. An unknown type code throws.
		return CoreUtilityTraceCondition.createFromHandle(nativeGetOutputCondition(getHandle()));
	}

	static private native long nativeGetOutputCondition(long handle);


    /** Sets an output condition to apply to the trace. Elements in the trace that do not pass the condition are not discovered. Elements include both junctions and edges. */
	public void setOutputCondition(CoreUtilityTraceCondition output_condition)
	{
		// Accepts any trace condition, not only conditional expressions. Null is sent as 0.
		nativeSetOutputCondition(getHandle(), output_condition != null ? output_condition.getHandle():0);
	}

	static private native void nativeSetOutputCondition(long handle, long output_condition);


    /** Gets all utility domain and network attribute propagation executions. */
	public  CoreVector getPropagators()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetPropagators(getHandle()));
	}

	static private native long nativeGetPropagators(long handle);


    /** Sets all of the utility domain and network attribute propagation executions. */
	public void setPropagators(CoreVector propagators)
	{
		// Replaces the full propagator list in one call. Null is sent as 0.
		nativeSetPropagators(getHandle(), propagators != null ? propagators.getHandle():0);
	}

	static private native void nativeSetPropagators(long handle, long propagators);


    /** Gets the network attribute to use for the weight during a shortest path trace. */
	public  CoreUtilityNetworkAttribute getShortestPathNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetShortestPathNetworkAttribute(getHandle()));
	}

	static private native long nativeGetShortestPathNetworkAttribute(long handle);


    /** Sets the network attribute to use for the weight during a shortest path trace. */
	public void setShortestPathNetworkAttribute(CoreUtilityNetworkAttribute shortest_path_network_attribute)
	{
		nativeSetShortestPathNetworkAttribute(getHandle(), shortest_path_network_attribute != null ? shortest_path_network_attribute.getHandle():0);
	}

	static private native void nativeSetShortestPathNetworkAttribute(long handle, long shortest_path_network_attribute);


    /**

    Gets the source tier for a trace that uses two tiers - the source and the target tier.

   */
	public  CoreUtilityTier getSourceTier()
	{
		return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetSourceTier(getHandle()));
	}

	static private native long nativeGetSourceTier(long handle);


    /**

    Sets the source tier for a trace that uses two tiers - the source and the target tier.

   */
	public void setSourceTier(CoreUtilityTier source_tier)
	{
		// Source and target tiers are set independently. Nothing here checks that both are set or
		// that they differ.
		nativeSetSourceTier(getHandle(), source_tier != null ? source_tier.getHandle():0);
	}

	static private native void nativeSetSourceTier(long handle, long source_tier);


    /**

    Gets the target tier for a trace that uses two tiers - the source and the target tier.

   */
	public  CoreUtilityTier getTargetTier()
	{
		return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTargetTier(getHandle()));
	}

	static private native long nativeGetTargetTier(long handle);


    /**

    Sets the target tier for a trace that uses two tiers - the source and the target tier.

   */
	public void setTargetTier(CoreUtilityTier target_tier)
	{
		// Set separately from the source tier. No check here relates the two.
		nativeSetTargetTier(getHandle(), target_tier != null ? target_tier.getHandle():0);
	}

	static private native void nativeSetTargetTier(long handle, long target_tier);


    /** Gets the traversability of the trace. Describes the junctions and edges to traverse in a trace. */
	public  CoreUtilityTraversability getTraversability()
	{
		return CoreUtilityTraversability.createCoreUtilityTraversabilityFromHandle(nativeGetTraversability(getHandle()));
	}

	static private native long nativeGetTraversability(long handle);


    /** Sets the traversability of the trace. Describes the junctions and edges to traverse in a trace. */
	public void setTraversability(CoreUtilityTraversability traversability)
	{
		nativeSetTraversability(getHandle(), traversability != null ? traversability.getHandle():0);
	}

	static private native void nativeSetTraversability(long handle, long traversability);


    /** Gets a value indicating whether or not the trace uses the digitized direction of edges. */
	public boolean	getUseDigitizedDirection()
	{
		return nativeGetUseDigitizedDirection(getHandle());
	}

	static private native boolean nativeGetUseDigitizedDirection(long handle);


    /** Sets a value indicating whether or not the trace uses the digitized direction of edges. */
	public void setUseDigitizedDirection(boolean use_digitized_direction)
	{
		nativeSetUseDigitizedDirection(getHandle(), use_digitized_direction);
	}

	static private native void nativeSetUseDigitizedDirection(long handle, boolean use_digitized_direction);


    /** Gets a value indicating whether or not consistency is validated. */
	public boolean	getValidateConsistency()
	{
		return nativeGetValidateConsistency(getHandle());
	}

	static private native boolean nativeGetValidateConsistency(long handle);


    /** Sets a value indicating whether or not consistency is validated. */
	public void setValidateConsistency(boolean validate_consistency)
	{
		nativeSetValidateConsistency(getHandle(), validate_consistency);
	}

	static private native void nativeSetValidateConsistency(long handle, boolean validate_consistency);


    /** Gets a value indicating whether or not locatability is validated. */
	public boolean	getValidateLocatability()
	{
		return nativeGetValidateLocatability(getHandle());
	}

	static private native boolean nativeGetValidateLocatability(long handle);


    /** Sets a value indicating whether or not to validate locatability. */
	public void setValidateLocatability(boolean validate_locatability)
	{
		nativeSetValidateLocatability(getHandle(), validate_locatability);
	}

	static private native void nativeSetValidateLocatability(long handle, boolean validate_locatability);


	/**
	 * Only disposeInner calls this, once, guarded by mDisposed.
	 */
	static protected native void nativeDestroy(long handle);


	@Override
	protected void finalize() throws Throwable {

		// Runs the same once-only cleanup as dispose, so an explicit dispose followed by
		// finalization destroys nothing twice.
		try { /* do Finalizer work - if not already disposed */

		    disposeInner();
		}
		catch (Exception e) { /* handle logging here */
			// A failure here is only logged, so finalization goes on to super.finalize.
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConfiguration.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {

			super.finalize();
		}
	}


	protected void setHandle(long handle) {

		mHandle = handle;
	}

    public void dispose() {

		disposeInner();
	}


	private void disposeInner() {

		// The first of dispose and finalize to flip the flag does the cleanup. Any later call
		// returns without touching the handle.
		if (mDisposed.compareAndSet(false, true)) {

			// handle releasing remaining resources here
			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}

			// Zeroing the handle means later getters and setters pass 0 to native code instead of
			// a destroyed handle.
			setHandle(0);
		}
	}
}
