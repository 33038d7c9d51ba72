package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;

/**
 * Represents a display filter definition in a Layer.
 */
public class DisplayFilterDefinition {
  /**
   * No wrapper cache here. Two wrappers of the same core definition are different objects.
   */
  private final CoreDisplayFilterDefinition mCoreDisplayFilterDefinition;

  /**
   * Constructs a display filter definition.
   *
   * @param displayFilterDefinition display filter definition
   */
  protected DisplayFilterDefinition(CoreDisplayFilterDefinition displayFilterDefinition) {
    this.mCoreDisplayFilterDefinition = displayFilterDefinition;
  }

  /**
   * Returns internal object
   *
   * @return internal display filter definition object
   */
  public CoreDisplayFilterDefinition getInternal() {
    return mCoreDisplayFilterDefinition;
  }

  /**
   * Returns a new DisplayFilterDefinition wrapper object.
   *
   * @param displayFilterDefinition internal display filter definition object to be wrapped as a
   * DisplayFilterDefinition
   * @return new wrapped DisplayFilterDefinition instance, or null if the internal object is null
   */
  public static DisplayFilterDefinition createFromInternal(
      CoreDisplayFilterDefinition displayFilterDefinition) {
    // A null core definition gives null. Otherwise every call builds a new wrapper.
    return displayFilterDefinition == null ? null : new DisplayFilterDefinition(displayFilterDefinition);
  }
}
