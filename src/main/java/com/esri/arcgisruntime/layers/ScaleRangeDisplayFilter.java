package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Defines a display filter that will be active between two specified scales.
 */
public class ScaleRangeDisplayFilter extends DisplayFilter {

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>
      WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>() {
    @Override
    public ScaleRangeDisplayFilter wrap(CoreScaleRangeDisplayFilter coreScaleRangeDisplayFilter) {

      // Passes false so the cache-built wrapper does not register itself a second time.
      return new ScaleRangeDisplayFilter(coreScaleRangeDisplayFilter, false);
    }
  };

  private static final WeakRefWrapperCache<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  private final CoreScaleRangeDisplayFilter mCoreScaleRangeDisplayFilter;

  /**
   * Initialize a ScaleRangeDisplayFilter with the given name, whereClause, minScale and maxScale.
   *
   * @param name        Name for the display filter.
   * @param whereClause Where Clause for the display filter.
   * @param minScale    Minimum Scale for the display filter.
   * @param maxScale    Maximum Scale for the display filter.
   */
  public ScaleRangeDisplayFilter(String name, String whereClause, double minScale, double maxScale) {
    // true registers the new filter, so createFromInternal on its core returns this object.
    this(createCore(name, whereClause, minScale, maxScale), true);
  }

  private static CoreScaleRangeDisplayFilter createCore(String name, String whereClause, double minScale,
      double maxScale) {
    // Name and where clause must be non-null and non-empty.
    Check.throwIfNullOrEmpty(name, "name");
    Check.throwIfNullOrEmpty(whereClause, "whereClause");
    // The scales are not checked here. Any pair, including minScale above maxScale, goes to the
    // core as given.
    return new CoreScaleRangeDisplayFilter(name, whereClause, minScale, maxScale);
  }

  /**
   * Returns the maxScale for the display filter.
   *
   * @return maxScale The maximum scale for the display filter.
   */
  public double getMaxScale() {
    return mCoreScaleRangeDisplayFilter.getMaxScale();
  }

  /**
   * Sets the maximum scale for the display filter.
   *
   * @param maxScale double value
   */
  public void setMaxScale(double maxScale) {
    // Setters write straight to the core. The wrapper keeps no copy, so getters always reflect the
    // core.
    mCoreScaleRangeDisplayFilter.setMaxScale(maxScale);
  }

  /**
   * Returns the minimum scale for the display filter.
   *
   * @return minScale The minimum scale for the display filter.
   */
  public double getMinScale() {
    return mCoreScaleRangeDisplayFilter.getMinScale();
  }

  /**
   * Sets the minimum scale for the display filter.
   *
   * @param minScale double value
   */
  public void setMinScale(double minScale) {
    mCoreScaleRangeDisplayFilter.setMinScale(minScale);
  }

  @Override
  public CoreScaleRangeDisplayFilter getInternal() {
    return mCoreScaleRangeDisplayFilter;
  }

  // private constructor
  private ScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter scaleRangeDisplayFilter, boolean isRootCallback) {

    super(scaleRangeDisplayFilter, false);

    mCoreScaleRangeDisplayFilter = scaleRangeDisplayFilter;

    // add itself to the cache
    if (isRootCallback) {
      // Only the public constructor passes true. Wrappers built through the callback are left to
      // the cache.
      WRAPPER_CACHE.addWrapper(this, scaleRangeDisplayFilter);
    }
  }

  // create from internal
  public static ScaleRangeDisplayFilter createFromInternal(
      CoreScaleRangeDisplayFilter coreScaleRangeDisplayFilter) {

    // A null core gives null. Otherwise the same wrapper is returned for the same core.
    return coreScaleRangeDisplayFilter == null ? null :
        WRAPPER_CACHE.getWrapper(coreScaleRangeDisplayFilter);
  }
}
