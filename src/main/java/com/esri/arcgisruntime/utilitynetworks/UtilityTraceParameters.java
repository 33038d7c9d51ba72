package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * The parameters that define a utility network trace.
 * <p>
 * There can be a number of parameters in a trace. Only a trace type (or a named trace configuration) and the starting
 * locations are required to create the parameters.
 */
public final class UtilityTraceParameters {


  /**
   * Each list and the configuration is a wrapper made on first access; null means it has not been
   * made yet.
   */
  private List<UtilityElement> mBarriers;
  private List<UtilityElement> mFilterBarriers;
  private List<UtilityTraceResult.Type> mResultTypes;
  private List<UtilityElement> mStartingLocations;
  private UtilityTraceConfiguration mUtilityTraceConfiguration;

  private final CoreUtilityTraceParameters mCoreUtilityTraceParameters;

  public static UtilityTraceParameters createFromInternal(CoreUtilityTraceParameters coreUtilityTraceParameters) {
    // Null input gives null, so missing core parameters stay missing on the public side.
    return coreUtilityTraceParameters != null ? new UtilityTraceParameters(coreUtilityTraceParameters) : null;
  }

  private UtilityTraceParameters(CoreUtilityTraceParameters coreUtilityTraceParameters) {
    mCoreUtilityTraceParameters = coreUtilityTraceParameters;
  }

  /**
   * Creates utility trace parameters with a utility trace type and a starting locations list. Starting locations are a
   * required parameter.
   *
   * @param utilityTraceType a type of trace. This is a required parameter.
   * @param startingLocations the elements where the trace should start. This is a required parameter.
   */
  public UtilityTraceParameters(UtilityTraceType utilityTraceType, Iterable<UtilityElement> startingLocations) {
    // This constructor does not delegate to this(...), so it can check its arguments inline before
    // it builds the core object.
    Check.throwIfNull(utilityTraceType, "utilityTraceType");
    Check.throwIfNull(startingLocations, "startingLocations");

    mCoreUtilityTraceParameters = new CoreUtilityTraceParameters(
        CoreTypeConverterUtil.convertToInternal(utilityTraceType),
        CoreCollectionTypeConverterUtil.convertToInternal(startingLocations, UtilityElement.class));
  }

  /**
   * Creates utility trace parameters with a named trace configuration and a starting locations list. Starting locations
   * are a required parameter.
   *
   * @param namedTraceConfiguration a named trace configuration. This is a required parameter.
   * @param startingLocations the elements where the trace should start. This is a required parameter.
   */
  public UtilityTraceParameters(UtilityNamedTraceConfiguration namedTraceConfiguration, Iterable<UtilityElement> startingLocations) {
    // Delegation goes through createCore so both arguments are checked before the private
    // constructor runs, since this(...) must come first.
    this(createCore(namedTraceConfiguration, startingLocations));
  }

  private static CoreUtilityTraceParameters createCore(UtilityNamedTraceConfiguration namedTraceConfiguration, Iterable<UtilityElement> startingLocations) {
    Check.throwIfNull(namedTraceConfiguration, "namedTraceConfiguration");
    Check.throwIfNull(startingLocations, "startingLocations");

    return new CoreUtilityTraceParameters(namedTraceConfiguration.getInternal(), CoreCollectionTypeConverterUtil.convertToInternalArray(startingLocations, UtilityElement.class));
  }


  /**
   * Gets a list of utility elements that act as trace barriers.
   */
  public List<UtilityElement> getBarriers() {
    // There is no setter for barriers; the same cached list is returned on every later call.
    if (mBarriers == null) {
      mBarriers = new ListImpl<>(mCoreUtilityTraceParameters.getBarriers());
    }
    return mBarriers;
  }


  /**
   * Gets a list of utility elements indicating which specific categories of barriers to use when running the
   * trace.
   */
  public List<UtilityElement> getFilterBarriers() {
    // As with barriers, the list wrapper is made once and the same instance is returned each time.
    if (mFilterBarriers == null) {
      mFilterBarriers = new ListImpl<>(mCoreUtilityTraceParameters.getFilterBarriers());
    }
    return mFilterBarriers;
  }

  /**
   * Gets a list of result types to get from the utility trace.
   */
  public List<UtilityTraceResult.Type> getResultTypes() {
    if (mResultTypes == null) {
      mResultTypes = new ListImpl<>(mCoreUtilityTraceParameters.getResultTypes());
    }
    return mResultTypes;
  }

  /**
   * Gets the list of elements where the trace should start.
   */
  public List<UtilityElement> getStartingLocations() {
    if (mStartingLocations == null) {
      mStartingLocations = new ListImpl<>(mCoreUtilityTraceParameters.getStartingLocations());
    }
    return mStartingLocations;
  }

  /**
   * Gets the type of the utility trace.
   */
  public UtilityTraceType getTraceType() {
    // The trace type is not cached and is converted from the core on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceParameters.getTraceType());
  }

  /**
   * Gets or sets a utility trace configuration.
   */
  public UtilityTraceConfiguration getTraceConfiguration() {
    // A null configuration from the core is not cached, so each call asks the core again until one
    // is set.
    if (mUtilityTraceConfiguration == null) {
      mUtilityTraceConfiguration = UtilityTraceConfiguration.createFromInternal(mCoreUtilityTraceParameters.getTraceConfiguration());
    }
    return mUtilityTraceConfiguration;
  }

  public void setTraceConfiguration(UtilityTraceConfiguration utilityTraceConfiguration) {
    // The cache and the core are set together so the getter returns the instance passed here. Null
    // clears both, and the next get then asks the core again.
    mUtilityTraceConfiguration = utilityTraceConfiguration;
    CoreUtilityTraceConfiguration coreUtilityTraceConfiguration = utilityTraceConfiguration == null ? null : utilityTraceConfiguration.getInternal();
    mCoreUtilityTraceParameters.setTraceConfiguration(coreUtilityTraceConfiguration);
  }

  public CoreUtilityTraceParameters getInternal(){
      return mCoreUtilityTraceParameters;
  }

}
