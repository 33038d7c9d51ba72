package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.Layer;

import java.util.EnumSet;
import java.util.EventObject;

/**
 * Event emitted by {@link GeoView} when a {@link LayerViewState} changes.
 *
 */
public final class LayerViewStateChangedEvent extends EventObject {
  /**
   * EventObject is Serializable, so the version ID is fixed explicitly.
   */
  private static final long serialVersionUID = 1L;
  private final GeoView mGeoView;
  private final Layer mLayer;
  private final EnumSet<LayerViewStatus> mLayerViewStatus;
  private final ArcGISRuntimeException mError;

  /**
   * Constructs a LayerViewStateChangedEvent from the given parameters.
   *
   * @param source           Object on which the event occurred.
   * @param layer            The layer that changed the status
   * @param layerViewStatus  The layer view status
   * @param error            The error that made the layer change status
   */
  public LayerViewStateChangedEvent(GeoView source, Layer layer, EnumSet<LayerViewStatus> layerViewStatus,
      ArcGISRuntimeException error) {
    // The EventObject constructor throws IllegalArgumentException on a null source, so a GeoView
    // must always be given.
    super(source);
    // The source is kept under its own type so that getSource can return GeoView without a cast.
    mGeoView = source;
    mLayer = layer;
    // The set is stored without copying, so later changes by the caller show through
    // getLayerViewStatus.
    mLayerViewStatus = layerViewStatus;
    // This may be null when the status change has no error.
    mError = error;
  }

  /**
   * Returns the object on which the event occurred.
   *
   * @return GeoView Object on which the event occurred.
   */
  @Override
  public GeoView getSource() {
    return mGeoView;
  }

  /**
   * Returns the layer that triggered this event.
   *
   * @return Layer  The layer
   */
  public Layer getLayer() {
    return mLayer;
  }

  /**
   * Returns the EnumSet of LayerViewStatus that triggered this event.
   *
   * @return EnumSet of LayerViewStatus. The LayerViewStatus for the layer
   */
  public EnumSet<LayerViewStatus> getLayerViewStatus() {
    return mLayerViewStatus;
  }

  /**
   * Returns the error that made the layer change status, if any.
   *
   * @return ArcGISRuntimeException The error that occurred
   */
  public ArcGISRuntimeException getError() {
    return mError;
  }
}
