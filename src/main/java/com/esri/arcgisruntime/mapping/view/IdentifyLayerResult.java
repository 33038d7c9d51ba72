package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The result of an identify for a Layer or sublayer in a MapView or SceneView.
 */
public final class IdentifyLayerResult {

  /**
   * The core result is the only state that cannot change; the other fields are caches filled on
   * first access.
   */
  private final CoreIdentifyLayerResult mCoreIdentifyLayerResult;
  private List<GeoElement> mGeoElements;
  private List<Popup> mPopups;
  private List<IdentifyLayerResult> mSublayerIdentifyResults;
  private LayerContent mLayerContent;

  /**
   * Returns an IdentifyLayerResult as a public API object given the internal CoreIdentifyLayerResult implementation.
   *
   * @param identifyLayerResult The internal identify layer result
   * @return The public object
   */
  public static IdentifyLayerResult createFromInternal(CoreIdentifyLayerResult identifyLayerResult) {
    return identifyLayerResult == null ? null : new IdentifyLayerResult(identifyLayerResult);
  }

  /**
   * Creates an IdentifyLayerResult with the given IdentifyLayerResult implementation.
   *
   * @param identifyLayerResult The result that will be used to generate this result.
   */
  private IdentifyLayerResult(CoreIdentifyLayerResult identifyLayerResult) {
    mCoreIdentifyLayerResult = identifyLayerResult;
  }

  /**
   * Returns the layer content for this layer identify result.
   * <p>
   *   For example, if this result is for an {@link com.esri.arcgisruntime.layers.ArcGISSublayer sublayer} of
   *   a {@link com.esri.arcgisruntime.layers.ArcGISMapImageLayer ArcGIS map image layer},
   *   this property returns the sublayer.
   * @return associated with this identify result.
   */
  public LayerContent getLayerContent() {
    // Lazy cache. If the core has no layer content, this stays null and the core is asked again on
    // the next call.
    if (mLayerContent == null) {
      final CoreElement coreElement = mCoreIdentifyLayerResult.getLayerContent();
      if (coreElement != null) {
        mLayerContent = (LayerContent) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
        // The core element is only a carrier. It is disposed once converted, and only the
        // converted public object is kept.
        coreElement.dispose();
      }
    }
    return mLayerContent;
  }

  /**
   * Returns the geo elements for this layer identify result.
   *
   * @return the geo elements identified by the layer.
   */
  public List<GeoElement> getElements() {
    if (mGeoElements == null) {
      // The list is built on the first call, and the same instance is returned afterwards.
      mGeoElements = UnmodifiableListImpl.createFromInternal(mCoreIdentifyLayerResult.getGeoElements());
    }
    return mGeoElements;
  }

  /**
   * Returns the popups for this layer identify result.
   *
   * @return the popups associated with this identify result.
   */
  public List<Popup> getPopups() {
    if (mPopups == null) {
      mPopups = UnmodifiableListImpl.createFromInternal(mCoreIdentifyLayerResult.getPopups());
    }
    return mPopups;
  }

  /**
   * Returns the sublayer IdentifyResults for this identify result.
   *
   * @return the sublayer results if the layer is a group layer.
   */
  public List<IdentifyLayerResult> getSublayerResults() {
    // Unlike the other getters, a null core array gives an empty list rather than null. Null
    // elements are kept as null entries, so indexes line up with the core array.
    if (mSublayerIdentifyResults == null) {
      List<IdentifyLayerResult> list = new ArrayList<>();
      CoreArray coreArray = mCoreIdentifyLayerResult.getSublayerResults();
      if (coreArray != null) {
        for (int i = 0; i < coreArray.getSize(); i++) {
          final CoreElement coreElement = coreArray.at(i);
          final CoreIdentifyLayerResult coreSubLayerIdentifyResult;
          if (coreElement == null) {
            coreSubLayerIdentifyResult = null;
          } else {
            coreSubLayerIdentifyResult = coreElement.getValueAsIdentifyLayerResult();
            // The element is disposed only after its result has been extracted.
            coreElement.dispose();
          }
          list.add(IdentifyLayerResult.createFromInternal(coreSubLayerIdentifyResult));
        }
        // The array is disposed only after every element has been read, because at(i) needs it
        // alive.
        coreArray.dispose();
      }
      // Callers get a read-only view, so the cached list cannot be changed from outside.
      mSublayerIdentifyResults = Collections.unmodifiableList(list);
    }
    return mSublayerIdentifyResults;
  }

  /**
   * Returns true if this layer's identify result exceeded the transfer limit and some results were culled.
   *
   * This only applies in cases where the layer identify result contains a large number of elements.
   *
   * @return true if this layer exceed the transfer limit. False otherwise.
   */
  public boolean isTransferLimitExceeded() {
    // This is not cached, so the core is read on every call.
    return mCoreIdentifyLayerResult.getIsTransferLimitExceeded();
  }

  /**
   * Returns the error encountered when identifying the layer.
   *
   * @return the error encountered, or null if no errors occurred.
   */
  public ArcGISRuntimeException getError() {
    // This is not cached, so the error is converted from the core on every call.
    return ArcGISRuntimeException.createFromInternal(mCoreIdentifyLayerResult.getError());
  }

  /**
   * Returns the internal CoreIdentifyLayerResult representation.
   *
   * @return The internal identify layer result
   */
  public CoreIdentifyLayerResult getInternal() {
    return mCoreIdentifyLayerResult;
  }
}
