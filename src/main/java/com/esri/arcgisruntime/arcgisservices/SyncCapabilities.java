package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreSyncCapabilities;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * Indicates the synchronization capabilities of a map service or feature service layer.
 */
public final class SyncCapabilities {

  private final CoreSyncCapabilities mCoreSyncCapabilities;
  /**
   * Stays null until supportsUtilityNetworkTopologyProperty is first called. After that it becomes
   * the source that isSupportsUtilityNetworkTopology reads.
   */
  private ReadOnlyBooleanWrapper mSupportsUtilityNetworkTopologyProperty;

  /**
   * Null in gives null out.
   */
  static public SyncCapabilities createFromInternal(CoreSyncCapabilities coreSyncCapabilities) {
    return coreSyncCapabilities != null ? new SyncCapabilities(coreSyncCapabilities) : null;
  }

  private SyncCapabilities(CoreSyncCapabilities coreSyncCapabilities) {
    mCoreSyncCapabilities = coreSyncCapabilities;
  }

  /**
   * Whether the server supports synchronization of annotation features.
   *
   * @return a boolean indicating whether the server supports synchronization of annotation features
   */
  public boolean isSupportsAnnotations() {
    // Like the other plain flags, this reads through to the core object on every call.
    return mCoreSyncCapabilities.getSupportsAnnotations();
  }

  /**
   * Whether the server supports asynchronous edit uploads by clients.
   *
   * @return a boolean indicating whether the service supports asynchronous upload of edits by clients
   */
  public boolean isSupportsAsync() {
    return mCoreSyncCapabilities.getSupportsAsync();
  }

  /**
   * Whether the server supports geodatabase-based synchronization.
   *
   * @return a boolean indicating whether the server supports geodatabase-based
   * synchronization
   */
  public boolean isSupportsSyncModelGeodatabase() {
    return mCoreSyncCapabilities.getSupportsSyncModelGeodatabase();
  }

  /**
   * Whether the server supports layer-based synchronization.
   *
   * @return a boolean indicating if server supports layer-based synchronization
   */
  public boolean isSupportsSyncModelLayer() {
    return mCoreSyncCapabilities.getSupportsSyncModelLayer();
  }

  /**
   * Whether the service supports Contingent Values.
   *
   * @return true if the service supports Contingent Values
   */
  public boolean isSupportsContingentValues() {
    return mCoreSyncCapabilities.getSupportsContingentValues();
  }

  /**
   * Whether the server supports synchronization of dimension features.
   *
   * @return true if the server supports synchronization of dimension features. False if it does not.
   */
  public boolean isSupportsDimensions() {
    return mCoreSyncCapabilities.getSupportsDimensions();
  }

  /**
   * Whether the server supports registering existing data upon the creation of replicas.
   *
   * @return true if the server supports registering existing data, otherwise false.
   */
  public boolean isSupportsRegisteringExistingData() {
    return mCoreSyncCapabilities.getSupportsRegisteringExistingData();
  }

  /**
   * Whether the server supports rollback on failure of parent replica.
   *
   * @return true if the server supports rollback on failure of parent replica, otherwise false.
   */
  public boolean isSupportsRollbackOnFailure() {
    return mCoreSyncCapabilities.getSupportsRollbackOnFailure();
  }

  /**
   * Whether the server supports control over the answers to questions concerning the direction of synchronization.
   *
   * @return true if the server supports control over the answers to questions concerning the direction of
   * synchronization, otherwise false.
   */
  public boolean isSupportsSyncDirectionControl() {
    return mCoreSyncCapabilities.getSupportsSyncDirectionControl();
  }

  /**
   * Whether the server supports no geodatabase or layer-based synchronization.
   *
   * @return true if the server supports no geodatabase or layer-based synchronization, otherwise false.
   */
  public boolean isSupportsSyncModelNone() {
    return mCoreSyncCapabilities.getSupportsSyncModelNone();
  }

  /**
   * Whether the server supports the synchronization of attachments.
   *
   * @return true if the server supports the synchronization of attachments, otherwise false.
   */
  public boolean isSupportsAttachmentsSyncDirection() {
    return mCoreSyncCapabilities.getSupportsAttachmentsSyncDirection();
  }

  /**
   * Whether or not the server supports synchronization of all utility network system tables.
   *
   * @return true if the server supports synchronization of all utility network system tables, otherwise false.
   */
  public boolean isSupportsUtilityNetworkSystem() {
    return mCoreSyncCapabilities.getSupportsUtilityNetworkSystem();
  }

  /**
   * Whether or not the server supports synchronization using a utility network topology extent.
   *
   * @return the supports utility network topology property
   */
  public ReadOnlyBooleanProperty supportsUtilityNetworkTopologyProperty() {
    // The wrapper is created once, on the first request. Later calls return a read-only view of
    // that same wrapper.
    if (mSupportsUtilityNetworkTopologyProperty == null) {
      // The argument is evaluated while the field is still null, so
      // isSupportsUtilityNetworkTopology takes its core branch here and cannot read the wrapper
      // being built.
      mSupportsUtilityNetworkTopologyProperty = new ReadOnlyBooleanWrapper(isSupportsUtilityNetworkTopology());
    }
    // Callers receive only the read-only view, so they can observe the value but cannot set it.
    return mSupportsUtilityNetworkTopologyProperty.getReadOnlyProperty();
  }

  /**
   * @return whether or not the server supports synchronization using a utility network topology extent.
   */
  public boolean isSupportsUtilityNetworkTopology() {
    // Before the property exists, read the core value directly. Afterwards, read the wrapper so
    // this getter matches what property listeners see.
    if (mSupportsUtilityNetworkTopologyProperty == null) {
      return mCoreSyncCapabilities.getSupportsUtilityNetworkTopology();
    } else {
      // Nothing in this class sets the wrapper again, so this is the core value captured when the
      // property was first requested.
      return mSupportsUtilityNetworkTopologyProperty.get();
    }
  }

  /**
   * Gets an initialized CoreSyncCapabilities instance.
   *
   * @return an internal use only instance
   */
  public CoreSyncCapabilities getInternal() {
    // Returns the same core object given to createFromInternal.
    return mCoreSyncCapabilities;
  }

}
