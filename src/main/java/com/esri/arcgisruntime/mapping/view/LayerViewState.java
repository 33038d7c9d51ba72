package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.EnumSet;

/**
 * Contains the current LayerViewState of a layer.
 *
 * LayerViewState gives information about the current state of the layer in the GeoView.  If the
 * layer fails to draw, LayerViewState#getError will return the error the layer
 * failed with.
 * <p>
 *  The getStatus method will return a set that represents the statuses the layer
 *  is currently in.  If the layer is actively drawing, ACTIVE will be present.
 *  To check if the layer has been drawn once, LOADED will be present, and to check if it
 *  failed at some point, FAILED_TO_LOAD will be present.  Because a layer can be loaded
 *  with an error, the presence of LOADED does not mean the layer has no errors, so the
 *  error should also be checked if it is of interest.
 * </p>
 */
public final class LayerViewState {

  /**
   * The internal implementation of this class.
   */
  private final CoreLayerViewState mCoreLayerViewState;

  /**
   * The constructor is private, so instances come only from createFromInternal, which never passes
   * null.
   */
  private LayerViewState(CoreLayerViewState coreLayerViewState) {
    mCoreLayerViewState = coreLayerViewState;
  }

  /**
   * Get the error that the layer finished drawing with, if any.
   *
   * If the layer fails to draw, the error that occurred is returned here.  Otherwise null is returned.
   * <p>
   *   If an error occurs and the layer is loaded, either the entire load operation
   *   failed, or there was an error in a portion of the result.
   * </p>
   *
   * @return the error the layer finished drawing with, or null
   */
  public ArcGISRuntimeException getError() {
    // This is not cached; the error is converted from the core on every call.
    return ArcGISRuntimeException.createFromInternal(mCoreLayerViewState.getError());
  }

  /**
   * Get the set of current statuses of the layer.
   *
   * The layer status may change while the layer is drawing.  The meaning of each
   * status can be found in the LayerViewStatus documentation.
   *
   * @return the current statuses of the layer
  */
  public EnumSet<LayerViewStatus> getStatus() {
    // This is converted from the core on every call. The set can hold several statuses at once,
    // for example LOADED together with ACTIVE.
    return CoreTypeConverterUtil.convertToPublic(mCoreLayerViewState.getStatus());
  }

  /**
   * Returns the core object for reference when accessing through JNI.
   * This method is for internal use only.  Developers should never need to call this.
   * @return the underlying core implementation
   */
  public CoreLayerViewState getInternal() {
    return mCoreLayerViewState;
  }

  /**
   * Creates a LayerViewState given a CoreLayerViewState.
   *
   * @param coreLayerViewState the core implementation to create the LayerViewState from
   * @return the LayerViewState represented by the core implementation
   */
  public static LayerViewState createFromInternal(CoreLayerViewState coreLayerViewState) {
    // Null in gives null out.
    return coreLayerViewState == null ? null : new LayerViewState(coreLayerViewState);
  }
}
