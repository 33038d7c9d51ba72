package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties;

/**
 * ViewLabelProperties contains properties that allow labels to be turned on or off and to be animated or not.
 */
public final class ViewLabelProperties {

  /**
   * The only state. Every getter and setter goes straight to this core object.
   */
  private final CoreViewLabelProperties mCoreViewLabelProperties;

  /**
   * Constructs a new ViewLabelProperties with default values.
   */
  public ViewLabelProperties() {
    mCoreViewLabelProperties = new CoreViewLabelProperties();
  }

  /**
   * Constructs a new ViewLabelProperties with user defined values.
   *
   * @param animationEnabled True if labels are animated.  False otherwise.
   * @param labelingEnabled  True if labels are on.  False otherwise.
   */
  public ViewLabelProperties(boolean animationEnabled, boolean labelingEnabled) {
    // Animation comes first and labeling second; both are booleans, so swapped arguments still
    // compile.
    mCoreViewLabelProperties = new CoreViewLabelProperties(animationEnabled, labelingEnabled);
  }

  /**
   * Stores the given core object itself, so setters on this wrapper change that core object.
   */
  private ViewLabelProperties(CoreViewLabelProperties coreViewLabelProperties) {
    mCoreViewLabelProperties = coreViewLabelProperties;
  }

  /**
   * Converts the given Internal: {@link CoreViewLabelProperties} to an external: {@link ViewLabelProperties}.
   */
  public static ViewLabelProperties createFromInternal(CoreViewLabelProperties coreViewLabelProperties) {

    // A null core object gives null rather than an exception.
    return (coreViewLabelProperties != null) ? new ViewLabelProperties(coreViewLabelProperties) : null;
  }

  /**
   * Gets the IsAnimationEnabled property and returns its value.
   *
   * @return True if labels are animated.  False otherwise.
   */
  public boolean isAnimationEnabled() {
    return mCoreViewLabelProperties.getIsAnimationEnabled();
  }

  /**
   * Sets the IsAnimationEnabled property.
   *
   * @param animationEnabled True if labels are animated.  False otherwise.
   */
  public void setAnimationEnabled(boolean animationEnabled) {
    mCoreViewLabelProperties.setIsAnimationEnabled(animationEnabled);
  }

  /**
   * Gets the IsLabelingEnabled property and returns its value.
   *
   * @return True if labels are on.  False otherwise.
   */
  public boolean isLabelingEnabled() {
    return mCoreViewLabelProperties.getIsLabelingEnabled();
  }

  /**
   * Sets the IsLabelingEnabled property.
   *
   * @param labelingEnabled True if labels are on.  False otherwise.
   */
  public void setLabelingEnabled(boolean labelingEnabled) {
    mCoreViewLabelProperties.setIsLabelingEnabled(labelingEnabled);
  }

  /**
   * Returns the held core object, so changes made through it show up in this wrapper.
   */
  public CoreViewLabelProperties getInternal() {
    return mCoreViewLabelProperties;
  }
}
