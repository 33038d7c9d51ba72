/*
 * Adapts a CoreLayerContent to the public LayerContent interface. Visibility, the legend flag, the
 * name and the scale check go straight to the core object on every call, so no copy of them is
 * kept here. The sublayer list is the only thing built once, on first request, and reused after
 * that. Legend infos are fetched asynchronously through a future that turns the core result array
 * into an unmodifiable list.
 */
package com.esri.arcgisruntime.internal.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLayerContent;
import com.esri.arcgisruntime.internal.util.UnmodifiableEmptyListenableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

public final class LayerContentImpl implements LayerContent {

  private final CoreLayerContent mCoreLayerContent;

  // lazy loaded.
  //
  private ListenableList<LayerContent> mSublayerContentList;
  
  /**
   * Rejects a null core object up front, because every method below dereferences it without
   * checking.
   */
  public LayerContentImpl(LayerContent layerContent, CoreLayerContent coreLayerContent) {
    if (coreLayerContent == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "coreLayerContent"));
    }

    mCoreLayerContent = coreLayerContent;
  }
  
  @Override
  public boolean canChangeVisibility() {
    return mCoreLayerContent.getCanChangeVisibility();
  }

  @Override
  public boolean isVisible() {
    return mCoreLayerContent.getIsVisible();
  }

  @Override
  public void setVisible(boolean isVisible) {
    // Writes straight to the core, so isVisible reads the new value back from the same core object
    // rather than from a local field.
    mCoreLayerContent.setIsVisible(isVisible);
  }

  @Override
  public boolean canShowInLegend() {
    return mCoreLayerContent.getShowInLegend();
  }

  @Override
  public void setCanShowInLegend(boolean showInLegend) {
    mCoreLayerContent.setShowInLegend(showInLegend);
  }
  
  @Override
  public String getName() {
    return mCoreLayerContent.getName();
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    
    // Built on the first call and cached, so later calls return the same list instance without
    // asking the core again.
    if(mSublayerContentList == null){

      // create the list
      //
      CoreArrayObservable coreSubLayerContents = mCoreLayerContent.getSubLayerContents();
      // A core with no sublayer array yields an empty unmodifiable list, so callers never receive
      // null.
      if(coreSubLayerContents == null) {
        mSublayerContentList = new UnmodifiableEmptyListenableListImpl<>();
      }
      else {
        mSublayerContentList = new UnmodifiableListenableListImpl<>(null, coreSubLayerContents);
      }
    }

    return mSublayerContentList;
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    // The future completes with the core fetch task; convertElement reads the task's result
    // element as an array and wraps it as the returned unmodifiable list.
    return new CoreTaskListenableFuture<List<LegendInfo>>(
        mCoreLayerContent.fetchLegendInfos()) {
      @Override
      protected List<LegendInfo> convertElement(CoreElement element) {
        return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
      }
    };
  }
  
  @Override
  public boolean isVisibleAtScale(double scale) {
    return mCoreLayerContent.isVisibleAtScale(scale);
  }
}
