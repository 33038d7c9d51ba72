package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A display filter in a layer.
 */
public class DisplayFilter {
  private final CoreDisplayFilter mCoreDisplayFilter;

    // wrapper callback used by the wrapper cache
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreDisplayFilter, DisplayFilter> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreDisplayFilter, DisplayFilter>() {
        @Override
        public DisplayFilter wrap(CoreDisplayFilter core) {
            // False leaves registration to the public constructor, which passes true.
            return new DisplayFilter(core, false);
        }
    };

    // cache of internal objects -> public wrapper objects
    private static final WeakRefWrapperCache<CoreDisplayFilter, DisplayFilter> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Wraps an internal display filter.
   *
   * @param displayFilter display filter
   * @param addToCache if true, the wrapper object will be returned by subsequent calls to
   * DisplayFilter#createFromInternal()
   */
  protected DisplayFilter(CoreDisplayFilter displayFilter, boolean addToCache ) {
    // Protected so subclasses can wrap an existing core filter and choose whether to register it.
    mCoreDisplayFilter = displayFilter;
    // if wrapper cache requested, then add the wrapper
    if (addToCache) {
      // Registered so createFromInternal on this core filter returns this same instance.
      WRAPPER_CACHE.addWrapper(this, displayFilter);
    }
  }

  /**
   * Constructs a display filter with name and where clause.
   *
   * @param name name of the display filter
   * @param whereClause where clause of the display filter
   */
  public DisplayFilter(String name, String whereClause) {
    this(createCore(name, whereClause), true);
  }

  private static CoreDisplayFilter createCore(String name, String whereClause) {
    // Both values must be non-empty at construction. setName rejects only null, so an empty name
    // can still be set later.
    Check.throwIfNullOrEmpty(name, "name");
    Check.throwIfNullOrEmpty(whereClause, "whereClause");
    return new CoreDisplayFilter(name, whereClause);
  }

  /**
   * Gets the id of the display filter.
   * 
   * @return the id of the display filter
   */
  public String getFilterId() {
      return this.mCoreDisplayFilter.getFilterId();
  }

  /**
   * Gets the name of the display filter.
   * 
   * @return Gets the name of the display filter
   */
  public String getName() {
      return this.mCoreDisplayFilter.getName();
  }

  /**
   * Sets the name of the display filter.
   * 
   * @param name Sets the name of the display filter
   */
  public void setName(String name) {
    // An empty name passes here, unlike in the constructor and setWhereClause.
    Check.throwIfNull(name, "name");
    this.mCoreDisplayFilter.setName(name);
  }

  /**
   * Gets the SQL WHERE clause for the display filter.
   * 
   * @return the SQL WHERE clause for the display filter
   */
  public String getWhereClause() {
      return this.mCoreDisplayFilter.getWhereClause();
  }

  /**
   * Sets the SQL WHERE clause for the display filter.
   * 
   * @param whereClause the SQL WHERE clause for the filter
   */
  public void setWhereClause(String whereClause) {
    Check.throwIfNullOrEmpty(whereClause, "whereClause");
    this.mCoreDisplayFilter.setWhereClause(whereClause);
  }

  /**
   * Returns internal object
   *
   * @return internal display filter object
   */
  public CoreDisplayFilter getInternal() {
    return mCoreDisplayFilter;
  }

  /**
   * Returns an instance of the DisplayFilter wrapper object.
   *
   * @param displayFilter internal display filter object to be wrapped as a DisplayFilter
   * @return wrapped DisplayFilter instance or existing wrappered instance
   */
  public static DisplayFilter createFromInternal(CoreDisplayFilter displayFilter) {
    // A null core filter gives null, not a wrapper.
    return displayFilter == null ? null : WRAPPER_CACHE.getWrapper(displayFilter);
  }
}
