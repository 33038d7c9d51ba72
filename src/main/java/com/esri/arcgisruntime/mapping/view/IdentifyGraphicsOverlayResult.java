package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.List;

import javafx.collections.ObservableList;

/**
 * The GeoElements and results returned when a MapView or SceneView is identified at a specified screen point.
 */
public class IdentifyGraphicsOverlayResult {
  /**
   * Each list and the overlay are converted from the peer on first access and then reused.
   */
  private final CoreIdentifyGraphicsOverlayResult mCoreIdentifyGraphicsOverlayResult;
  private List<Graphic> mGraphics;
  private GraphicsOverlay mGraphicOverlay;
  private List<Popup> mPopups;
  private ObservableList<GeoElement> mGeoElements;

  /**
   * Private. Instances come only from createFromInternal, which maps a null peer to null.
   */
  private IdentifyGraphicsOverlayResult(CoreIdentifyGraphicsOverlayResult coreIdentifyGraphicsOverlayResult) {
    mCoreIdentifyGraphicsOverlayResult = coreIdentifyGraphicsOverlayResult;
  }

  public static IdentifyGraphicsOverlayResult createFromInternal(CoreIdentifyGraphicsOverlayResult coreResult) {
    return (coreResult != null) ? new IdentifyGraphicsOverlayResult(coreResult) : null;
  }

  /**
   * Returns the {@link Graphic Graphics} from the {@link #getGraphicsOverlay() GraphicsOverlay} included in the list of
   * {@link #getGeoElements() GeoElements}.
   * 
   * @return a list objects from the GeoElements collection that represent the identified Graphics from the
   *         GraphicsOverlay
   */
  public List<Graphic> getGraphics() {
    if (mGraphics == null) {
      // Converted once. Later calls return the same unmodifiable list.
      mGraphics = UnmodifiableListImpl.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getGraphics());
    }
    return mGraphics;
  }

  /**
   * Returns the {@link GraphicsOverlay GraphicsOverlay} from which the result originated.
   * 
   * @return the graphics overlay from which the result originated
   */

  public GraphicsOverlay getGraphicsOverlay() {
    if (mGraphicOverlay == null) {
      // Resolved through the overlay wrapper cache, so an overlay already wrapped comes back as
      // that same instance. A null result is not cached and is looked up again.
      mGraphicOverlay = GraphicsOverlay.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getGraphicsOverlay());
    }
    return mGraphicOverlay;
  }

  /**
   * Returns a list of {@link Popup} for the GraphicOverlay included in the list of {@link #getGeoElements() GeoElements}
   * 
   * @return a list of popups for graphics included in the list of GeoElements
   */
  public List<Popup> getPopups() {
    if (mPopups == null) {
      mPopups = UnmodifiableListImpl.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getPopups());
    }
    return mPopups;
  }

  /**
   * Returns any errors that may have occurred during the identify procedure.
   * 
   * @return any ArcGISRuntimeException that may have occurred during the identify procedure
   */
  public ArcGISRuntimeException getError() {
    // Not cached. Each call converts the peer's error again.
    return ArcGISRuntimeException.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getError());
  }

  /**
   * Returns the identified {@link GeoElement GeoElements} in the GraphicsOverlay from the screen point.
   * 
   * @return the identified GeoElements in the Graphics overlay from the screen point
   */
  public ObservableList<GeoElement> getGeoElements() {
    if (mGeoElements == null) {
      // Unmodifiable view, built on first call and reused.
      mGeoElements = UnmodifiableListImpl.createFromInternal(mCoreIdentifyGraphicsOverlayResult.getGeoElements());
    }
    return mGeoElements;
  }
  
  public CoreIdentifyGraphicsOverlayResult getInternal() {
    return mCoreIdentifyGraphicsOverlayResult;
  }
}
