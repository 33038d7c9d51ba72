package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationSublayer;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * A sublayer in an AnnotationLayer.
 */
public final class AnnotationSublayer implements LayerContent {
  /**
   * Sublayer properties are read from the core object; LayerContent behaviour is delegated to
   * LayerContentImpl.
   */
  private final CoreAnnotationSublayer mCoreAnnotationSublayer;
  private final LayerContentImpl mLayerContentInner;

  /**
   * Unlike AnnotationLayer there is no wrapper cache: each call creates a new object, so two
   * wrappers of the same core sublayer are not ==. There is no null check here.
   */
  public static AnnotationSublayer createFromInternal(final CoreAnnotationSublayer coreAnnotationSublayer) {
    return new AnnotationSublayer(coreAnnotationSublayer);
  }

  /**
   * Creates a sublayer. For internal use only.
   *
   * @param coreAnnotationSublayer Core sublayer
   */
  private AnnotationSublayer(final CoreAnnotationSublayer coreAnnotationSublayer) {
    mCoreAnnotationSublayer = coreAnnotationSublayer;
    // Created once per wrapper and given both this wrapper and the core sublayer. Every
    // LayerContent method below goes through it except setCanShowInLegend, which always throws.
    mLayerContentInner = new LayerContentImpl(this, mCoreAnnotationSublayer);
  }

  /**
   * Gets a SQL expression specifying details for a subset of features in this sublayer.
   * The final string is a SQL expression that would appear after a WHERE clause.
   * If empty, there is no definition expression.
   *
   * @return definition expression
   */
  public String getDefinitionExpression() {
    return mCoreAnnotationSublayer.getDefinitionExpression();
  }

  /**
   * Gets the maximum scale at which this sublayer is visible.
   *
   * @return maximum scale
   */
  public double getMaxScale() {
    return mCoreAnnotationSublayer.getMaxScale();
  }

  /**
   * Gets the minimum scale at which this sublayer is visible.
   *
   * @return the minimum scale
   */
  public double getMinScale() {
    return mCoreAnnotationSublayer.getMinScale();
  }

  /**
   * Gets the rendering opacity.
   *
   * @return the opacity
   */
  public float getOpacity() {
    return mCoreAnnotationSublayer.getOpacity();
  }

  /**
   * Gets the sublayer id.
   *
   * @return the sublayer id.
   */
  public long getSublayerId() {
    return mCoreAnnotationSublayer.getSublayerId();
  }

  /**
   * Gets whether this sublayer scales its symbols.
   *
   * @return true if this sublayer scales its symbols
   */
  public boolean isScaleSymbols() {
    return mCoreAnnotationSublayer.getScaleSymbols();
  }

  public CoreAnnotationSublayer getInternal() {
    return mCoreAnnotationSublayer;
  }

  /**
   * Returns whether the visibility of this layer content can be changed.
   *
   * @return true if visibility can be changed.
   */
  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

  /**
   * Returns whether this layer content is currently visible.
   *
   * @return true if this layer is visible.
   */
  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  /**
   * Controls whether this layer is visible.
   *
   * @param visible set visibility
   */
  @Override
  public void setVisible(final boolean visible) {
    mLayerContentInner.setVisible(visible);
  }

  /**
   * Checks if layer content is visible at a specific scale.
   *
   * @param scale zoom scale.
   * @return true if the layer content is visible at the given scale
   */
  @Override
  public boolean isVisibleAtScale(final double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
  }

  /**
   * The name of this LayerContent.
   *
   * @return the name
   */
  @Override
  public String getName() {
    return mLayerContentInner.getName();
  }

  /**
   * Returns whether this sublayer can be shown in a legend.
   *
   * @return true if this sublayer can be shown in a legend
   */
  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  /**
   * Not supported for this sublayer; always throws.
   *
   * @param canShowInLegend ignored
   * @throws UnsupportedOperationException always
   */
  @Override
  public void setCanShowInLegend(final boolean canShowInLegend) {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Gets a list of {@code LayerContent} in this {@code LayerContent}.
   *
   * @return a list of {@code LayerContent} objects
   */
  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  /**
   * Requests the legend info for this LayerContent asynchronously.
   *
   * @return asynchronous legend info list for this layer content
   */
  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }
}
