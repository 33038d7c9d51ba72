package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreSuggestResult;

/**
 * The result from a suggest operation being used in a geocode search. Within this object you can get and check the
 * label and collection status.
 */
public final class SuggestResult {

  /**
   * There are no setters, so a SuggestResult reflects only what its core result holds.
   */
  private final CoreSuggestResult mCoreSuggestResult;

  /**
   * Creates a new instance from a core suggest result.
   *
   * @param coreSuggestResult suggest result
   */
  private SuggestResult(CoreSuggestResult coreSuggestResult) {
    mCoreSuggestResult = coreSuggestResult;
  }

  /**
   * Returns the label associated with the {@code SuggestResult}.
   *
   * @return gets the label
   */
  public String getLabel() {
    return mCoreSuggestResult.getLabel();
  }

  /**
   * Indicates whether the {@code SuggestResult} is a collection.
   *
   * @return a boolean indicating whether the result corresponds to a collection of suggestions
   */
  public boolean isCollection() {
    return mCoreSuggestResult.getIsCollection();
  }

  /**
   * LocatorTask passes this core object to the core geocode call.
   */
  public CoreSuggestResult getInternal() {
    return mCoreSuggestResult;
  }

  /**
   * Null gives null; otherwise the core result is wrapped without copying.
   */
  public static SuggestResult createFromInternal(CoreSuggestResult coreSuggestResult) {
    return coreSuggestResult != null ? new SuggestResult(coreSuggestResult) : null;
  }
}
