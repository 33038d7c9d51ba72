package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * SymbolStyleSearchParameters are used to define criteria used to search for symbols in a style.
 */
public final class SymbolStyleSearchParameters {

  /**
   * All search state lives in this core object. The list fields only cache wrappers around the
   * core's lists.
   */
  private final CoreSymbolStyleSearchParameters mCoreSymbolStyleSearchParameters;
  private List<String> mNames;
  private List<String> mTags;
  private List<String> mSymbolClasses;
  private List<String> mKeys;
  private List<String> mCategories;

  /**
   * Returns the inner style, {@link CoreSymbolStyleSearchParameters}.
   *
   * @return the inner style, {@link CoreSymbolStyleSearchParameters}.
   */
  public CoreSymbolStyleSearchParameters getInternal() {
    return mCoreSymbolStyleSearchParameters;
  }

  /**
   * Returns a new SymbolStyleSearchParameters using an existing {@link CoreSymbolStyleSearchParameters}.
   *
   * @param coreSymbolStyleSearchParameters the core object
   * @return a new SymbolStyleSearchParameters
   */
  public static SymbolStyleSearchParameters createFromInternal(
    CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {
    // Null in gives null out, so the private constructor never receives a null core.
    return coreSymbolStyleSearchParameters != null ? new SymbolStyleSearchParameters(coreSymbolStyleSearchParameters)
      : null;
  }

  /**
   * Constructs an instance of SymbolStyleSearchParameters.
   */
  public SymbolStyleSearchParameters() {
    // Each new instance starts with a fresh core object. isEmpty holds until a criterion is added.
    this(new CoreSymbolStyleSearchParameters());
  }

  /**
   * No null check is made here. Both callers guarantee a non-null core.
   */
  private SymbolStyleSearchParameters(CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {

    mCoreSymbolStyleSearchParameters = coreSymbolStyleSearchParameters;
  }

  /**
   * Returns the list of symbol names to match against.
   *
   * @return the list of symbol names to match against
   */
  public List<String> getNames() {
    // The wrapper is built on first call and the same instance is returned afterwards. Names have
    // no setter, so this list is the only way to change them.
    if (mNames == null) {
      mNames = new ListImpl<>(mCoreSymbolStyleSearchParameters.getNames());
    }
    return mNames;
  }

  /**
   * Returns whether or not the search requires an overall exact match of the names list. If set to true, any symbols
   * that match any query will be returned. If set to false, only symbols that match all queries will be returned.
   *
   * @return whether or not the search requires an overall exact match of the names list
   */
  public boolean isNamesStrictlyMatch() {
    // Strict-match flags are not cached. They are read from and written to the core on every call.
    return mCoreSymbolStyleSearchParameters.getNamesStrictlyMatch();
  }

  /**
   * Determines whether or not the search requires an overall exact match of the names list. If set to true, any
   * symbols that match any query will be returned. If set to false, only symbols that match all queries will be
   * returned.
   *
   * @param namesStrictlyMatch determines whether or not the search requires an overall exact match of the names list.
   */
  public void setNamesStrictlyMatch(boolean namesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setNamesStrictlyMatch(namesStrictlyMatch);
  }

  /**
   * Returns a list of tags to match against.
   *
   * @return the list of tags to match against
   */
  public List<String> getTags() {
    if (mTags == null) {
      // Built once and reused, like the names list. Tags are changed only through this list.
      mTags = new ListImpl<>(mCoreSymbolStyleSearchParameters.getTags());
    }
    return mTags;
  }

  /**
   * Returns whether or not the search requires an overall exact match of the query tag list. If set to false, only
   * symbols with all tags in the list will be returned. If true, any symbol with an indexed tag matching any tag in
   * the list will be returned.
   *
   * @return whether or not the search requires an overall exact match of the query tag list
   */
  public boolean isTagsStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getTagsStrictlyMatch();
  }

  /**
   * Determines whether or not the search requires an overall exact match of the query tag list. If set to false, only
   * symbols with all tags in the list will be returned. If true, any symbol with an indexed tag matching any tag in
   * the list will be returned.
   *
   * @param tagsStrictlyMatch determines whether or not the search requires an overall exact match of the query tag
   *                          list. If set to false, only symbols with all tags in the list will be returned. If true,
   *                          any symbol with an indexed tag matching any tag in the list will be returned.
   */
  public void setTagsStrictlyMatch(boolean tagsStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setTagsStrictlyMatch(tagsStrictlyMatch);
  }

  /**
   * Returns a list of class identifiers for matching symbols.
   *
   * @return the list of class identifiers for matching symbols
   */
  public List<String> getSymbolClasses() {
    if (mSymbolClasses == null) {
      // Built once and reused. Symbol classes are changed only through this list.
      mSymbolClasses = new ListImpl<>(mCoreSymbolStyleSearchParameters.getSymbolClasses());
    }
    return mSymbolClasses;
  }

  /**
   * Returns whether or not the search requires an overall exact match of the query class list. If set to false, only
   * symbols with all classes in the list will be returned. If true, any symbol with an indexed class matching any
   * class in the list will be returned.
   *
   * @return whether or not the search requires an overall exact match of the query class list
   */
  public boolean isSymbolClassesStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getSymbolClassesStrictlyMatch();
  }

  /**
   * Determines whether the search requires an overall exact match of the query class list. If set to true, any symbol
   * with an indexed class matching any class in the list will be returned. If set to false, only symbols with all
   * classes in the list will be returned.
   *
   * @param symbolClassesStrictlyMatch determines whether the search requires an overall exact match of the query class
   *                                   list
   */
  public void setSymbolClassesStrictlyMatch(boolean symbolClassesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setSymbolClassesStrictlyMatch(symbolClassesStrictlyMatch);
  }

  /**
   * Returns a list of key identifiers used to match symbols. An example is 'esriSMSCircle'.
   *
   * @return the list of key identifiers used to match symbols
   */
  public List<String> getKeys() {
    if (mKeys == null) {
      // Built once and reused. Keys are changed only through this list.
      mKeys = new ListImpl<>(mCoreSymbolStyleSearchParameters.getKeys());
    }
    return mKeys;
  }

  /**
   * Returns whether or not the search requires an overall exact match of the query key list. If set to false, only
   * symbols with all keys in the list will be returned. If true, any symbol with an indexed key matching any key in
   * the list will be returned.
   *
   * @return whether or not the search requires an overall exact match of the query key list
   */
  public boolean isKeysStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getKeysStrictlyMatch();
  }

  /**
   * Determines whether or not the search requires an overall exact match of the query key list. If set to false, only
   * symbols with all keys in the list will be returned. If true, any symbol with an indexed key matching any key in
   * the list will be returned.
   *
   * @param keysStrictlyMatch determines whether or not the search requires an overall exact match of the query key list
   */
  public void setKeysStrictlyMatch(boolean keysStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setKeysStrictlyMatch(keysStrictlyMatch);
  }

  /**
   * Returns the list of categories to filter against. The list contains a section of the path in the source style.
   *
   * @return the list of categories to filter against
   */
  public List<String> getCategories() {
    if (mCategories == null) {
      // Built once and reused. Categories are changed only through this list.
      mCategories = new ListImpl<>(mCoreSymbolStyleSearchParameters.getCategories());
    }
    return mCategories;
  }

  /**
   * Returns whether or not the search requires an overall exact match of the category filter list. If set to true, only
   * symbols that match all filters specified will be returned. If false, any symbol that matches any filter will be
   * returned.
   *
   * @return whether or not the search requires an overall exact match of the category filter list
   */
  public boolean isCategoriesStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.getCategoriesStrictlyMatch();
  }

  /**
   * Determines whether or not the search requires an overall exact match of the category filter list. If set to true,
   * only symbols that match all filters specified will be returned. If false, any symbol that matches any filter will
   * be returned.
   *
   * @param categoriesStrictlyMatch determines whether or not the search requires an overall exact match of the category
   *                                filter list
   */
  public void setCategoriesStrictlyMatch(boolean categoriesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setCategoriesStrictlyMatch(categoriesStrictlyMatch);
  }

  /**
   * Returns true when none of the properties for the <code>SymbolStyleSearchParameters</code> have been set to a
   * non-empty value.
   *
   * @return true when none of the properties for the <code>SymbolStyleSearchParameters</code> have been set to a
   *          non-empty value
   */
  public boolean isEmpty() {
    // The core decides emptiness. searchSymbolsAsync treats an empty instance as a request for all
    // style items.
    return mCoreSymbolStyleSearchParameters.getIsEmpty();
  }

}
