package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * A Layer that will visually represent Dimension Features.
 */
@SuppressWarnings("unused")
public class CoreDimensionLayer extends CoreLayer implements CoreRemoteResource {

  /**
   * Return instance of CoreDimensionLayer initialized from mHandle
   *
   * @param handle the handle's value
   * @return instance of CoreDimensionLayer
   */
  public static CoreDimensionLayer createCoreDimensionLayerFromHandle(long handle) {
    // Handle 0 yields null. Any other value is adopted by a new wrapper.
    CoreDimensionLayer result = null;
    if (handle != 0) {
      result = new CoreDimensionLayer();
      // Destroys any native object created by the base constructor before the given handle
      // replaces it.
      if (result.mHandle != 0) {
        result.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Do not call constructor from Java
   */
  private CoreDimensionLayer() {
    super();
  }

  /**
   * Constructor using Feature Table
   */
  public CoreDimensionLayer(CoreArcGISFeatureTable feature_table) {
    super();
    // A null feature table is sent as handle 0.
    setHandle(nativeCreateWithFeatureTable(feature_table != null ? feature_table.getHandle() : 0));
  }

  /**
   * Constructor using an item and layer ID
   * <br>
   * <tt>item</tt> A <tt>CoreItem</tt> representing the item.
   * <br>
   * <tt>layer_id</tt> The ID of the layer in the item.
   */
  public CoreDimensionLayer(CoreItem item, long layer_id) {
    super();
    // layer_id is passed through unchanged, as a long.
    setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0, layer_id));
  }

  /**
   * Constructor using URI
   * <br>
   * <tt>URI</tt> The URI referencing the data to be loaded.
   */
  public CoreDimensionLayer(String URI) {
    super();
    // The URI is passed as a Java String. Strings returned from the native side come back as UTF-8
    // bytes instead.
    setHandle(nativeCreateWithURI(URI));
  }

  /**
   * Gets the URI for this <tt>DimensionLayer</tt>.
   * Returns: The URI for this <tt>DimensionLayer</tt>.
   */
  public String getURI() {
    String retVal = null;
    // A null byte array gives a null URI.
    byte[] byteArray = nativeGetURI(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Gets the barrier weight attribute that will be used with this <tt>DimensionLayer</tt>.
   * Returns: The barrier weight attribute that will be used with this <tt>DimensionLayer</tt>.
   */
  public CoreLabelBarrierWeight getBarrierWeight() {
    // The native side reports the weight as an int, which is mapped back to the enum.
    return CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
  }

  /**
   * Sets the barrier weight attribute for this <tt>DimensionLayer</tt>.
   * <tt> barrier_weight</tt> the barrier weight to use.
   */
  public void setBarrierWeight(CoreLabelBarrierWeight barrier_weight) {
    // barrier_weight must not be null, because getValue() is called on it directly. This differs
    // from the object parameters, which map null to 0.
    nativeSetBarrierWeight(getHandle(), barrier_weight.getValue());
  }

  /**
   * Gets the definition expression for this <tt>DimensionLayer</tt>.
   * Returns: The definition expression for this <tt>DimensionLayer</tt>.
   */
  public String getDefinitionExpression() {
    String retVal = null;
    byte[] byteArray = nativeGetDefinitionExpression(getHandle());
    if (byteArray != null) {
      try {
        // The expression bytes are decoded as UTF-8. A null array gives null.
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Sets the definition expression for this <tt>DimensionLayer</tt>.
   * The definition expression defines the subset of features to be displayed.
   * <tt> definition_expression</tt> the definition expression to use.
   */
  public void setDefinitionExpression(String definition_expression) {
    // The string is passed as is, including null.
    nativeSetDefinitionExpression(getHandle(), definition_expression);
  }

  /**
   * Gets the dimension layer feature table.
   * Returns: An <tt>ArcGISFeatureTable</tt> that is the source of the data for this <tt>DimensionLayer</tt>.
   */
  public CoreArcGISFeatureTable getFeatureTable() {
    // The cast assumes that the native table is an ArcGIS feature table. Any other type fails with
    // a ClassCastException.
    return (CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  /**
   * The layer ID of the dimension features in its source <tt>ArcGISFeatureTable</tt>.
   * Returns: The layer ID of the dimension features in its source <tt>ArcGISFeatureTable</tt>.
   */
  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  /**
   * Gets the reference scale of this <tt>DimensionLayer</tt>.
   *
   * Return the scale set on the dimension layer.
   */
  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }

  /**
   * The clear selection method clears all selected features.
   */
  public void clearSelection() {
    nativeClearSelection(getHandle());
  }

  /**
   * The gets the selected features function returns all the selected features in the layer.
   * Returns: A <tt>CoreTask</tt> that completes with the selected features.
   */
  public CoreTask getSelectedFeaturesAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
  }

  /**
   * The reset visibility list function resets the visibility list of all features to being visible.
   */
  public void resetFeaturesVisible() {
    nativeResetFeaturesVisible(getHandle());
  }

  /**
   * The select feature function includes the specified feature in the selection.
   * <tt> feature</tt> feature to include in the selection.
   */
  public void selectFeature(CoreFeature feature) {
    nativeSelectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
  }

  /**
   * The select features function includes the specified features in the selection.
   * <tt> features</tt> An <tt>CoreArray</tt> representing an array of features to include in the selection.
   */
  public void selectFeatures(CoreArray features) {
    nativeSelectFeatures(getHandle(), features != null ? features.getHandle() : 0);
  }

  /**
   * The selects features function selects all features that match the query parameters.
   * Returns: A task containing the result of the selection.
   * <br>
   * <tt>parameters</tt> The query parameters used to filter features.
   * <br>
   * <tt>mode</tt> The selection method.
   */
  public CoreTask selectFeaturesAsync(CoreQueryParameters parameters, CoreSelectionMode mode) {
    // Null parameters become handle 0, but mode must not be null because getValue() is called on
    // it.
    return CoreTask.createCoreTaskFromHandle(
        nativeSelectFeaturesAsync(getHandle(), parameters != null ? parameters.getHandle() : 0, mode.getValue()));
  }

  /**
   * The set visibility function defines whether a feature is visible or not.
   * <tt> feature</tt> The feature for which to define the visibility.
   * <tt> visible</tt> Sets whether the feature is visible or not.
   */
  public void setFeatureVisible(CoreFeature feature, boolean visible) {
    // A null feature is sent as handle 0 together with the visibility flag.
    nativeSetFeatureVisible(getHandle(), feature != null ? feature.getHandle() : 0, visible);
  }

  /**
   * The set features visible function defines whether features are visible in the layer.
   * <tt> features</tt> An array of features for which to define the visibility.
   * <tt> visible</tt> Determines whether the features are visible or not.
   */
  public void setFeaturesVisible(CoreArray features, boolean visible) {
    // A null array is sent as handle 0.
    nativeSetFeaturesVisible(getHandle(), features != null ? features.getHandle() : 0, visible);
  }

  /**
   * The unselect feature function removes the specified feature from the selection.
   * <tt> feature</tt> The feature to remove from the selection.
   */
  public void unselectFeature(CoreFeature feature) {
    // A null feature is sent as handle 0.
    nativeUnselectFeature(getHandle(), feature != null ? feature.getHandle() : 0);
  }

  /**
   * The unselect features function removes the specified features from the selection.
   * <tt> features</tt> An array of features to remove from the selection.
   */
  public void unselectFeatures(CoreArray features) {
    // A null array is sent as handle 0.
    nativeUnselectFeatures(getHandle(), features != null ? features.getHandle() : 0);
  }

  /**
   * Each native method takes the layer's handle as its first argument. After dispose that handle
   * is 0.
   */
  private static native void nativeClearSelection(long handle);

  private static native long nativeCreateWithFeatureTable(long feature_table_handle);

  private static native long nativeCreateWithItem(long item_handle, long layer_id);

  private static native long nativeCreateWithURI(String URI);

  private static native int nativeGetBarrierWeight(long handle);

  private static native byte[] nativeGetDefinitionExpression(long handle);

  private static native long nativeGetFeatureTable(long handle);

  private static native long nativeGetLayerId(long handle);

  private static native double nativeGetReferenceScale(long handle);

  private static native long nativeGetSelectedFeaturesAsync(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native void nativeResetFeaturesVisible(long handle);

  private static native void nativeSelectFeature(long handle, long feature_handle);

  private static native void nativeSelectFeatures(long handle, long features_handle);

  private static native long nativeSelectFeaturesAsync(long handle, long parameters_handle, int mode);

  private static native void nativeSetBarrierWeight(long handle, int barrier_weight);

  private static native void nativeSetDefinitionExpression(long handle, String definition_expression);

  private static native void nativeSetFeatureVisible(long handle, long feature_handle, boolean visible);

  private static native void nativeSetFeaturesVisible(long handle, long features_handle, boolean visible);

  private static native void nativeUnselectFeature(long handle, long feature_handle);

  private static native void nativeUnselectFeatures(long handle, long features_handle);

}
