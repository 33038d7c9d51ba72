package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreWMSSublayer;
import com.esri.arcgisruntime.internal.layers.LayerContentImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * A sublayer of a {@link WmsLayer}.
 */
public final class WmsSublayer implements LayerContent {

  private final CoreWMSSublayer mCoreWmsSublayer;
  private final LayerContentImpl mLayerContentInner;
  private WmsLayerInfo mWmsLayerInfo;

  /**
   * No cache is used: every call wraps the core sublayer in a new instance. Two wrappers for the
   * same core sublayer are therefore different objects, so compare them by content, not identity.
   */
  public static WmsSublayer createFromInternal(CoreWMSSublayer internal) {
    return new WmsSublayer(internal);
  }

  private WmsSublayer(CoreWMSSublayer coreWmsSublayer) {
    mCoreWmsSublayer = coreWmsSublayer;
    // All LayerContent methods below delegate to this helper, which is bound to the same core
    // sublayer.
    mLayerContentInner = new LayerContentImpl(this, mCoreWmsSublayer);
  }

  /**
   * Sets the current style of the WMS service to be applied to the WMS sublayer. This method
   * will set the current style of this WMS sublayer to the input named style.
   * If an invalid name is provided, the method will return without applying the style.
   *
   * @param styleName A valid name obtained from getSublayerInfo().getSubStyles().
   */
  public void setCurrentStyle(String styleName) {
    // Only null is rejected here. An unknown style name is passed on to the core sublayer.
    Check.throwIfNull(styleName, "styleName");
    mCoreWmsSublayer.setCurrentStyle(styleName);
  }

  /**
   * Returns the name of the current style of the WMS service applied to the WMS sublayer.
   * @return the name of the current style of the WMS service applied to the WMS sublayer.
   */
  public String getCurrentStyle() {
    return mCoreWmsSublayer.getCurrentStyle();
  }

  /**
   * Returns the WmsLayerInfo instance for the current WmsSublayer.
   * @return the WmsLayerInfo instance for the current WmsSublayer.
   */
  public WmsLayerInfo getSublayerInfo() {
    // Created on first call and cached. Later calls return the same WmsLayerInfo even if the core
    // sublayer's info changes.
    if (mWmsLayerInfo == null) {
      mWmsLayerInfo = WmsLayerInfo.createFromInternal(mCoreWmsSublayer.getSublayerInfo());
    }
    return mWmsLayerInfo;
  }

  /**
   * Get the core WMSSubLayer instance.
   *
   * @return the core WMSSubLayer instance.
   */
  public CoreWMSSublayer getInternal() {
    return mCoreWmsSublayer;
  }

  //region LayerContent Methods

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setVisible(boolean visible) {
    mLayerContentInner.setVisible(visible);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isVisibleAtScale(double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getName() {
    return mLayerContentInner.getName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mLayerContentInner.setCanShowInLegend(canShowInLegend);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }

  //endregion
}
