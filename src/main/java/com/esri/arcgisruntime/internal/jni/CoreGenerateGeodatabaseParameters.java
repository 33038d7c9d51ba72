/*
 * Keeps the settings for generating a geodatabase in a native object and exposes each setting as a
 * getter and setter that read or write it through the handle. Enum settings cross the boundary as
 * ints, converted with getValue and fromValue. Object settings cross as handles: null is sent as
 * zero, and returned handles are wrapped by the matching type's factory. clone asks native code
 * for a copy and wraps the new handle. The native object is freed at most once, by dispose or the
 * finalizer, after which the handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateGeodatabaseParameters implements  CoreInstanceId {
  static 
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Returns null for a zero handle. Otherwise the native object made by the public constructor is
   * destroyed first, then replaced by the adopted handle, so only one native object is owned.
   */
  public static CoreGenerateGeodatabaseParameters createCoreGenerateGeodatabaseParametersFromHandle(long handle) {
    CoreGenerateGeodatabaseParameters result = null;
    if (handle != 0) {
      result = new CoreGenerateGeodatabaseParameters();
      if (result.mHandle != 0) { CoreGenerateGeodatabaseParameters.nativeDestroy(result.mHandle); }
      result.setHandle(handle);
    }
    return result;
  }
  
  protected long mHandle;
  
  public CoreGenerateGeodatabaseParameters() {
    this.setHandle(CoreGenerateGeodatabaseParameters.nativeCreate());
  }
  
  
  public long getHandle() { return mHandle; }
  
  public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));  }
  
  public void setAttachmentSyncDirection(CoreAttachmentSyncDirection attachment_sync_direction) {
    // A null argument throws NullPointerException from getValue, unlike the object setters, which
    // send null as handle zero. setSyncModel and setUtilityNetworkSyncMode behave the same way.
    nativeSetAttachmentSyncDirection(getHandle(), attachment_sync_direction.getValue());
  }
  
  public CoreGeometry getExtent() {
    // Each call asks native code for the current extent handle and wraps it, so a change made
    // through setExtent is visible on the next get.
    return CoreGeometry.createFromHandle(nativeGetExtent(getHandle()));  }
  
  public void setExtent(CoreGeometry extent) {
    // A null extent is passed to native code as handle zero.
    nativeSetExtent(getHandle(), (extent != null) ? extent.getHandle() : 0);
  }
  
  private volatile Long mInstanceId;
  @Override
  public Long getInstanceId() {
    // The id is queried from native code on the first call and cached in the volatile field.
    // Concurrent first calls may each query native code, but once a value is stored, every thread
    // sees it through the volatile read.
    if (mInstanceId == null) { mInstanceId = new Long(CoreGenerateGeodatabaseParameters.nativeGetInstanceId(getHandle()));}
    return mInstanceId;
  }
  
  public CoreVector getLayerOptions() {
    // The layer options live in the native vector. To change them, pass a vector to
    // setLayerOptions; null is sent as handle zero.
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));  }

  public void setLayerOptions(CoreVector layer_options) {
    nativeSetLayerOptions(getHandle(), (layer_options != null) ? layer_options.getHandle() : 0);
  }
  
  public CoreSpatialReference getOutSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));  }
  
  public void setOutSpatialReference(CoreSpatialReference out_spatial_reference) {
    nativeSetOutSpatialReference(getHandle(), (out_spatial_reference != null) ? out_spatial_reference.getHandle() : 0);
  }
  
  public boolean getReturnAttachments() {
    // The boolean flags from here down are not cached in Java. Every get reads the native object
    // and every set writes it straight through.
    return nativeGetReturnAttachments(getHandle());
  }
  
  public void setReturnAttachments(boolean return_attachments) {
    nativeSetReturnAttachments(getHandle(), return_attachments);
  }
  
  public boolean getSyncAnnotations() {
    return nativeGetSyncAnnotations(getHandle());
  }
  
  public void setSyncAnnotations(boolean sync_annotations) {
    nativeSetSyncAnnotations(getHandle(), sync_annotations);
  }
  
  public boolean getSyncAttributeRules() {
    return nativeGetSyncAttributeRules(getHandle());
  }
  
  public void setSyncAttributeRules(boolean sync_attribute_rules) {
    nativeSetSyncAttributeRules(getHandle(), sync_attribute_rules);
  }
  
  public boolean getSyncContingentValues() {
    return nativeGetSyncContingentValues(getHandle());
  }
  
  public void setSyncContingentValues(boolean sync_contingent_values) {
    nativeSetSyncContingentValues(getHandle(), sync_contingent_values);
  }
  
  public boolean getSyncDimensions() {
    return nativeGetSyncDimensions(getHandle());
  }
  
  public void setSyncDimensions(boolean sync_dimensions) {
    nativeSetSyncDimensions(getHandle(), sync_dimensions);
  }
  
  public CoreSyncModel getSyncModel() {
    return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));  }
  
  public void setSyncModel(CoreSyncModel sync_model) {
    nativeSetSyncModel(getHandle(), sync_model.getValue());
  }
  
  public CoreUtilityNetworkSyncMode getUtilityNetworkSyncMode() {
    return CoreUtilityNetworkSyncMode.fromValue(nativeGetUtilityNetworkSyncMode(getHandle()));  }
  
  public void setUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode utility_network_sync_mode) {
    nativeSetUtilityNetworkSyncMode(getHandle(), utility_network_sync_mode.getValue());
  }
  
  @Override
  public CoreGenerateGeodatabaseParameters clone() {
    // Copies through nativeClone rather than Object.clone. The copy gets its own handle and its
    // own dispose state, so disposing one object leaves the other usable. A zero handle from
    // native code yields null.
    return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeClone(getHandle()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    // Exceptions from disposal are printed to stderr instead of escaping the finalizer, and the
    // finally block makes super.finalize run in every case.
    try {
      this.disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateGeodatabaseParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public void dispose() {
    this.disposeInner();
  }
  
  private void disposeInner() {
    // Only the first of dispose or finalize passes this check. Later calls do nothing, which
    // prevents a second nativeDestroy on the same handle.
    if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0) { CoreGenerateGeodatabaseParameters.nativeDestroy(getHandle()); }
        setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native int nativeGetAttachmentSyncDirection(long handle);
  private static native void nativeSetAttachmentSyncDirection(long handle, int attachment_sync_direction);
  private static native long nativeGetExtent(long handle);
  private static native void nativeSetExtent(long handle, long extent);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetLayerOptions(long handle);
  private static native void nativeSetLayerOptions(long handle, long layer_options);

  private static native long nativeGetOutSpatialReference(long handle);
  private static native void nativeSetOutSpatialReference(long handle, long out_spatial_reference);
  private static native boolean nativeGetReturnAttachments(long handle);
  private static native void nativeSetReturnAttachments(long handle, boolean return_attachments);
  private static native boolean nativeGetSyncAnnotations(long handle);
  private static native void nativeSetSyncAnnotations(long handle, boolean sync_annotations);
  private static native boolean nativeGetSyncAttributeRules(long handle);
  private static native void nativeSetSyncAttributeRules(long handle, boolean sync_attribute_rules);
  private static native boolean nativeGetSyncContingentValues(long handle);
  private static native void nativeSetSyncContingentValues(long handle, boolean sync_contingent_values);
  private static native boolean nativeGetSyncDimensions(long handle);
  private static native void nativeSetSyncDimensions(long handle, boolean sync_dimensions);
  private static native int nativeGetSyncModel(long handle);
  private static native void nativeSetSyncModel(long handle, int sync_model);
  private static native int nativeGetUtilityNetworkSyncMode(long handle);
  private static native void nativeSetUtilityNetworkSyncMode(long handle, int utility_network_sync_mode);
  private static native long nativeClone(long handle);
  private static native long nativeCreate();
}
