/*
 * Wraps a native dynamic entity layer in a Java object that holds only its handle. Each
 * constructor asks native code to create the layer from a data source or a portal item, and each
 * getter or setter forwards getHandle() plus its arguments' handles to a static native method.
 * Native handles that come back are wrapped by each result type's own factory method. Selection is
 * changed one entity or observation at a time or from a CoreVector, cleared with clearSelection,
 * and read back as CoreArray results.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDynamicEntityLayer extends CoreLayer implements CorePopupSource {
  /**
   * Adopts an existing native handle; a zero handle yields null rather than a wrapper around
   * nothing.
   */
  public static CoreDynamicEntityLayer createCoreDynamicEntityLayerFromHandle(long handle) {
    CoreDynamicEntityLayer ret = null;

    if (handle != 0) {
      ret = new CoreDynamicEntityLayer();

      // If building the empty wrapper left a native handle in place, it is destroyed first, so the
      // wrapper owns only the supplied handle and nothing leaks when setHandle overwrites it.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }

      ret.setHandle(handle);
    }

    return ret;
  }

  /**
   * Used only by the factory, which sets the handle itself after construction.
   */
  private CoreDynamicEntityLayer() {
  }

  public CoreDynamicEntityLayer(CoreDynamicEntityDataSource data_source) {
    // A null data source is sent to native code as handle 0; every setter and selection method
    // below maps null to 0 the same way.
    setHandle(nativeCreateWithDynamicEntityDataSource(data_source != null ? data_source.getHandle() : 0));
  }

  public CoreDynamicEntityLayer(CorePortalItem portal_item) {
    // Creates the layer from a portal item rather than a data source; null is again sent as 0.
    setHandle(nativeCreateWithPortalItem(portal_item != null ? portal_item.getHandle() : 0));
  }

  public CoreDynamicEntityDataSource getDataSource() {
    // The handle returned by native code is turned into a Java object by the data source type's
    // own factory.
    return CoreDynamicEntityDataSource.createFromHandle(nativeGetDataSource(getHandle()));
  }

  /**
   * Part of the CorePopupSource contract; the flag is kept in native state, not in this object.
   */
  @Override
  public boolean getIsPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }

  @Override
  public void setIsPopupEnabled(boolean is_popup_enabled) {
    nativeSetIsPopupEnabled(getHandle(), is_popup_enabled);
  }

  public CoreVector getLabelDefinitions() {
    // The label definitions come back as a CoreVector wrapping the native collection handle.
    return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
  }

  public void setLabelDefinitions(CoreVector label_definitions) {
    nativeSetLabelDefinitions(getHandle(), label_definitions != null ? label_definitions.getHandle() : 0);
  }

  public boolean getLabelsEnabled() {
    return nativeGetLabelsEnabled(getHandle());
  }

  public void setLabelsEnabled(boolean labels_enabled) {
    // Labelling is switched by this flag separately from setLabelDefinitions; both values are
    // forwarded to native state.
    nativeSetLabelsEnabled(getHandle(), labels_enabled);
  }

  @Override
  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  @Override
  public void setPopupDefinition(CorePopupDefinition popup_definition) {
    nativeSetPopupDefinition(getHandle(), popup_definition != null ? popup_definition.getHandle() : 0);
  }

  public CoreRenderer getRenderer() {
    return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }

  public void setRenderer(CoreRenderer renderer) {
    nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0);
  }

  public CoreLayerSceneProperties getSceneProperties() {
    return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
  }

  public void setSceneProperties(CoreLayerSceneProperties scene_properties) {
    nativeSetSceneProperties(getHandle(), scene_properties != null ? scene_properties.getHandle() : 0);
  }

  /**
   * No setter is offered, so this getter is the only way this class reaches the track display
   * properties.
   */
  public CoreTrackDisplayProperties getTrackDisplayProperties() {
    return CoreTrackDisplayProperties.createCoreTrackDisplayPropertiesFromHandle(nativeGetTrackDisplayProperties(getHandle()));
  }

  /**
   * Clears the selection in one native call without naming the selected items, whereas the
   * unselect methods take specific entities or observations.
   */
  public void clearSelection() {
    nativeClearSelection(getHandle());
  }

  /**
   * Selected entities and selected observations are read back by separate native calls, each
   * wrapped as a CoreArray.
   */
  public CoreArray getSelectedDynamicEntities() {
    return CoreArray.createFromHandle(nativeGetSelectedDynamicEntities(getHandle()));
  }

  public CoreArray getSelectedDynamicEntityObservations() {
    return CoreArray.createFromHandle(nativeGetSelectedDynamicEntityObservations(getHandle()));
  }

  /**
   * Batch form of selectDynamicEntity; a null vector is passed on as handle 0.
   */
  public void selectDynamicEntities(CoreVector dynamic_entities) {
    nativeSelectDynamicEntities(getHandle(), dynamic_entities != null ? dynamic_entities.getHandle() : 0);
  }

  public void selectDynamicEntity(CoreDynamicEntity dynamic_entity) {
    nativeSelectDynamicEntity(getHandle(), dynamic_entity != null ? dynamic_entity.getHandle() : 0);
  }

  public void selectDynamicEntityObservation(CoreDynamicEntityObservation dynamic_entity_observation) {
    nativeSelectDynamicEntityObservation(getHandle(), dynamic_entity_observation != null ? dynamic_entity_observation.getHandle() : 0);
  }

  public void selectDynamicEntityObservations(CoreVector dynamic_entity_observations) {
    nativeSelectDynamicEntityObservations(getHandle(), dynamic_entity_observations != null ? dynamic_entity_observations.getHandle() : 0);
  }

  /**
   * Mirrors the select methods, with single and vector forms for entities and for observations,
   * and null arguments sent as 0.
   */
  public void unselectDynamicEntities(CoreVector dynamic_entities) {
    nativeUnselectDynamicEntities(getHandle(), dynamic_entities != null ? dynamic_entities.getHandle() : 0);
  }

  public void unselectDynamicEntity(CoreDynamicEntity dynamic_entity) {
    nativeUnselectDynamicEntity(getHandle(), dynamic_entity != null ? dynamic_entity.getHandle() : 0);
  }

  public void unselectDynamicEntityObservation(CoreDynamicEntityObservation dynamic_entity_observation) {
    nativeUnselectDynamicEntityObservation(getHandle(), dynamic_entity_observation != null ? dynamic_entity_observation.getHandle() : 0);
  }

  public void unselectDynamicEntityObservations(CoreVector dynamic_entity_observations) {
    nativeUnselectDynamicEntityObservations(getHandle(), dynamic_entity_observations != null ? dynamic_entity_observations.getHandle() : 0);
  }


  /**
   * Native entry points are static and take the layer handle as their first argument instead of
   * reading it from the object.
   */
  private static native void nativeClearSelection(long handle);

  private static native long nativeCreateWithDynamicEntityDataSource(long data_source);

  private static native long nativeCreateWithPortalItem(long portal_item);

  private static native long nativeGetDataSource(long handle);

  private static native boolean nativeGetIsPopupEnabled(long handle);

  private static native long nativeGetLabelDefinitions(long handle);

  private static native boolean nativeGetLabelsEnabled(long handle);

  private static native long nativeGetPopupDefinition(long handle);

  private static native long nativeGetRenderer(long handle);

  private static native long nativeGetSceneProperties(long handle);

  private static native long nativeGetSelectedDynamicEntities(long handle);

  private static native long nativeGetSelectedDynamicEntityObservations(long handle);

  private static native long nativeGetTrackDisplayProperties(long handle);

  private static native void nativeSelectDynamicEntities(long handle, long dynamic_entities);

  private static native void nativeSelectDynamicEntity(long handle, long dynamic_entity);

  private static native void nativeSelectDynamicEntityObservation(long handle, long dynamic_entity_observation);

  private static native void nativeSelectDynamicEntityObservations(long handle, long dynamic_entity_observations);

  private static native void nativeSetIsPopupEnabled(long handle, boolean is_popup_enabled);

  private static native void nativeSetLabelDefinitions(long handle, long label_definitions);

  private static native void nativeSetLabelsEnabled(long handle, boolean labels_enabled);

  private static native void nativeSetPopupDefinition(long handle, long popup_definition);

  private static native void nativeSetRenderer(long handle, long renderer);

  private static native void nativeSetSceneProperties(long handle, long scene_properties);

  private static native void nativeUnselectDynamicEntities(long handle, long dynamic_entities);

  private static native void nativeUnselectDynamicEntity(long handle, long dynamic_entity);

  private static native void nativeUnselectDynamicEntityObservation(long handle, long dynamic_entity_observation);

  private static native void nativeUnselectDynamicEntityObservations(long handle, long dynamic_entity_observations);
}
