package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Content of a map or scene that can be shown, hidden and described in a legend: a layer or a sublayer.
 */
public interface LayerContent {

  /**
   * Returns whether the visibility of this content can be changed.
   *
   * @return true if the visibility can be changed
   */
  boolean canChangeVisibility();

  /**
   * Returns whether this content is visible.
   *
   * @return true if visible
   */
  boolean isVisible();

  /**
   * Sets whether this content is visible.
   *
   * @param visible true to make it visible
   */
  void setVisible(boolean visible);

  /**
   * Returns whether this content is visible at the given scale.
   *
   * @param scale the scale
   * @return true if visible at the scale
   */
  boolean isVisibleAtScale(double scale);

  /**
   * Gets the name of this content.
   *
   * @return the name
   */
  String getName();

  /**
   * Returns whether this content can be shown in a legend.
   *
   * @return true if it can be shown in a legend
   */
  boolean canShowInLegend();

  /**
   * Sets whether this content can be shown in a legend.
   *
   * @param canShowInLegend true if it can be shown in a legend
   */
  void setCanShowInLegend(boolean canShowInLegend);

  /**
   * Gets the contents nested in this content.
   *
   * @return the nested contents
   */
  ListenableList<LayerContent> getSubLayerContents();

  /**
   * Fetches the legend infos of this content.
   *
   * @return a future giving the legend infos
   */
  ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync();
}
