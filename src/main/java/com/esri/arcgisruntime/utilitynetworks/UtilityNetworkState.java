package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkState;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/** Represents the state of a utility network.
 */
public final class UtilityNetworkState {
  
  private final CoreUtilityNetworkState mCoreUtilityNetworkState;
  /**
   * Each property wrapper stays null until its property method is first called. Until then, the
   * matching getter reads the core object directly.
   */
  private ReadOnlyBooleanWrapper mHasDirtyAreasProperty;
  private ReadOnlyBooleanWrapper mHasErrorsProperty;
  private ReadOnlyBooleanWrapper mIsNetworkTopologyEnabledProperty;
  
  /** Initializes a new instance of UtilityNetworkState with the core obj.
   *
   * @param coreUtilityNetworkState core obj
   */
  private UtilityNetworkState(CoreUtilityNetworkState coreUtilityNetworkState) {
    mCoreUtilityNetworkState = coreUtilityNetworkState;
  }
  
  /** Returns true if the network has edits pending for the service to serve up. 
   * This can be the case when a network topology operation such as validate network topology or enabling network topology is pending.
   *
   * @return read-only boolean property
   */
  public ReadOnlyBooleanProperty hasDirtyAreasProperty() {
    if (mHasDirtyAreasProperty == null) {
      // Seeded with the core value at first call. Nothing in this class updates it later, so it
      // keeps that value.
      mHasDirtyAreasProperty = new ReadOnlyBooleanWrapper(getHasDirtyAreas());
    }
    return mHasDirtyAreasProperty.getReadOnlyProperty();
  }
  
  /** Returns true if the network has edits pending for the service to serve up. 
   * This can be the case when a network topology operation such as validate network topology or enabling network topology is pending.
   *
   * @return {@code true} if the network topology has dirty areas, otherwise {@code false}
   */
  public boolean getHasDirtyAreas() {
    // After the property exists, the getter reads it, so the getter and the property cannot
    // disagree.
    if (mHasDirtyAreasProperty == null) {
      return this.mCoreUtilityNetworkState.getHasDirtyAreas();
    } else {
      return mHasDirtyAreasProperty.get();
    }
  }
  
  /** Returns true if the network topology has geometric or connectivity errors.
   *
   * @return read-only boolean property
   */
  public ReadOnlyBooleanProperty hasErrorsProperty() {
    if (mHasErrorsProperty == null) {
      mHasErrorsProperty = new ReadOnlyBooleanWrapper(getHasErrors());
    }
    return mHasErrorsProperty.getReadOnlyProperty();
  }
  
  /** Returns true if the network topology has geometric or connectivity errors.
   *
   * @return {@code true} if the network has errors, otherwise {@code false}
   */
  public boolean getHasErrors() {
    if (mHasErrorsProperty == null) {
      return mCoreUtilityNetworkState.getHasErrors();
    } else {
      return mHasErrorsProperty.get();
    }
  }
  
  /** Returns true if the network topology is enabled on the server.
   * For ArcGIS Server, the network topology for a utility network can be either enabled or disabled. 
   * A disabled network topology improves performance of edit operations. 
   * It takes more time to create networks with network topology disabled, but the time per edit is reduced as network topology ordinarily slows down editing. 
   * A valid network requires the network topology to be enabled.
   *
   * @return read-only boolean property
   */
  public ReadOnlyBooleanProperty networkTopologyEnabledProperty() {
    if (mIsNetworkTopologyEnabledProperty == null) {
      // Same lazy pattern as the other properties. The core getter name differs from this class's
      // isNetworkTopologyEnabled.
      mIsNetworkTopologyEnabledProperty = new ReadOnlyBooleanWrapper(isNetworkTopologyEnabled());
    }
    return mIsNetworkTopologyEnabledProperty.getReadOnlyProperty();
  }
  
  /** Returns true if the network topology is enabled on the server.
   * For ArcGIS Server, the network topology for a utility network can be either enabled or disabled. 
   * A disabled network topology improves performance of edit operations. 
   * It takes more time to create networks with network topology disabled, but the time per edit is reduced as network topology ordinarily slows down editing. 
   * A valid network requires the network topology to be enabled.
   *
   * @return {@code true} if the network topology is enabled, otherwise {@code false}
   */
  public boolean isNetworkTopologyEnabled() {
    if (mIsNetworkTopologyEnabledProperty == null) {
      return mCoreUtilityNetworkState.getIsNetworkTopologyEnabled();
    } else {
      return mIsNetworkTopologyEnabledProperty.get();
    }
  }
  
  /** Gets the internal type which is wrapped by this class.
   *
   * @return core utility network state
   */
  public CoreUtilityNetworkState getInternal() {
    return mCoreUtilityNetworkState;
  }
    
  /** Creates an equivalent public API object from an internal object.
   *
   * @param coreUtilityNetworkState core utility network state internal object
   * @return UtilityNetworkState public API object
   */
  public static UtilityNetworkState createFromInternal(
      CoreUtilityNetworkState coreUtilityNetworkState) {
    // A null core state gives null. Each call builds a new wrapper with its own unset properties.
    return coreUtilityNetworkState == null ? null : new UtilityNetworkState(
        coreUtilityNetworkState);
  }
}
