/*
 * Holds filter settings for querying named trace configurations by wrapping a core parameters
 * object, either newly created by the public constructor or supplied through createFromInternal.
 * Each list getter wraps the matching core list in a ListImpl on first use and caches that
 * wrapper, so later calls return the same instance.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;
import java.util.UUID;

/**
 * A set of parameters to filter named trace configurations.
 */
public class UtilityNamedTraceConfigurationQueryParameters {

  /**
   * Set once by the private constructor; every getter reads from it and getInternal hands it out
   * as is.
   */
  private final CoreUtilityNamedTraceConfigurationQueryParameters mCoreUtilityNamedTraceConfigurationQueryParameters;

  /**
   * Cached list wrappers, each null until its getter first runs.
   */
  private List<String> mCreators;
  private List<UUID> mGlobalIds;
  private List<String> mNames;
  private List<String> mTags;

  private UtilityNamedTraceConfigurationQueryParameters(
      CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
    mCoreUtilityNamedTraceConfigurationQueryParameters
        = coreUtilityNamedTraceConfigurationQueryParameters;
  }

  /**
   * Constructs a parameter set.
   */
  public UtilityNamedTraceConfigurationQueryParameters() {
    // Delegates to the private constructor so both creation paths share one assignment of the core
    // field.
    this(createCore());
  }

  private static CoreUtilityNamedTraceConfigurationQueryParameters createCore() {
    return new CoreUtilityNamedTraceConfigurationQueryParameters();
  }

  /**
   * Gets the creators to filter on.
   */
  public List<String> getCreators() {
    // The wrapper is built only once; there is no setter, so the cached field is never replaced.
    if (mCreators == null) {
      mCreators = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getCreators());
    }
    return mCreators;
  }

  /**
   * Gets the globalIds to filter on.
   */
  public List<UUID> getGlobalIds() {
    if (mGlobalIds == null) {
      mGlobalIds = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getGlobalIds());
    }
    return mGlobalIds;
  }

  /**
   * Gets the names to filter on.
   */
  public List<String> getNames() {
    if (mNames == null) {
      mNames = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getNames());
    }
    return mNames;
  }

  /**
   * Gets the tags to filter on.
   */
  public List<String> getTags() {
    if (mTags == null) {
      mTags = new ListImpl<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getTags());
    }
    return mTags;
  }

  public CoreUtilityNamedTraceConfigurationQueryParameters getInternal() {
    return mCoreUtilityNamedTraceConfigurationQueryParameters;
  }

  public static UtilityNamedTraceConfigurationQueryParameters createFromInternal(
      CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
    // A null core object yields null rather than a wrapper around nothing.
    if (coreUtilityNamedTraceConfigurationQueryParameters == null) {
      return null;
    } else {
      return new UtilityNamedTraceConfigurationQueryParameters(coreUtilityNamedTraceConfigurationQueryParameters);
    }
  }
}
