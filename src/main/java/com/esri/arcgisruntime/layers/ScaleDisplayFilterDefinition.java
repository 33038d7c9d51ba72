package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A display filter definition that defines a list of scale range display filters.
 */
public class ScaleDisplayFilterDefinition extends DisplayFilterDefinition {

  /**
   * Created on the first getFilters call, then reused.
   */
  private List<ScaleRangeDisplayFilter> mFilters;
  private final CoreScaleDisplayFilterDefinition mCoreScaleDisplayFilterDefinition;

  /**
   * Creates a scale display filter definition with the given list of display filters.
   *
   * @param filters the list of display filter definitions
   */
  public ScaleDisplayFilterDefinition(Iterable<ScaleRangeDisplayFilter> filters) {
    this(createCore(filters));
  }

  private static CoreScaleDisplayFilterDefinition createCore(Iterable<ScaleRangeDisplayFilter> filters) {
    // Only null is rejected. An empty iterable passes through and yields a definition with no
    // filters.
    Check.throwIfNull(filters, "filters");
    return new CoreScaleDisplayFilterDefinition(CoreCollectionTypeConverterUtil.convertToInternal(filters,
        ScaleRangeDisplayFilter.class));
  }

  /**
   * Gets the list of scale range display filters.
   *
   * @return the list of display filter definitions
   */
  public List<ScaleRangeDisplayFilter> getFilters() {
    if (mFilters == null) {
      // The list wraps the core's filter collection. It is built once and then reused.
      mFilters = new ListImpl<>(mCoreScaleDisplayFilterDefinition.getFilters());
    }
    return mFilters;
  }

  @Override
  public CoreScaleDisplayFilterDefinition getInternal() {
    return mCoreScaleDisplayFilterDefinition;
  }

  // private constructor
  private ScaleDisplayFilterDefinition(CoreScaleDisplayFilterDefinition scaleDisplayFilterDefinition) {

    super(scaleDisplayFilterDefinition);

    mCoreScaleDisplayFilterDefinition = scaleDisplayFilterDefinition;
  }

  // create from internal
  public static ScaleDisplayFilterDefinition createFromInternal(
      CoreScaleDisplayFilterDefinition coreScaleDisplayFilterDefinition) {

    // Not cached. Every call builds a new wrapper, even for the same core.
    return coreScaleDisplayFilterDefinition == null ? null :
        new ScaleDisplayFilterDefinition(coreScaleDisplayFilterDefinition);
  }
}
