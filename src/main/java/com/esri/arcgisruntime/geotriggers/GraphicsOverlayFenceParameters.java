package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

/**
 * A Fence Parameters based on a Graphics Overlay.
 */
public class GraphicsOverlayFenceParameters extends FenceParameters {

  /**
   * The core object holds the real state. This wrapper keeps only cached Java views of it.
   */
  private final CoreGraphicsOverlayFenceParameters mCoreGraphicsOverlayFenceParameters;

  /**
   * This is set by the public constructors. Otherwise it stays null until getGraphicsOverlay first
   * fills it from the core.
   */
  private GraphicsOverlay mGraphicsOverlay;

  /**
   * Constructs fence parameters from an internal core type.
   *
   * @param coreGraphicsOverlayFenceParameters the core GraphicsOverlayFenceParameters.
   */
  private GraphicsOverlayFenceParameters(CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters) {
    super(coreGraphicsOverlayFenceParameters);
    mCoreGraphicsOverlayFenceParameters = coreGraphicsOverlayFenceParameters;
  }

  /**
   * Constructs fence parameters from a graphics overlay.
   *
   * @param graphicsOverlay A graphical overlay.
   */
  public GraphicsOverlayFenceParameters(GraphicsOverlay graphicsOverlay) {
    // Java requires this(...) to come first, so the null check is done inside a static helper. A
    // null overlay throws before any core object is built.
    this(createCore(graphicsOverlay));

    // save the graphics overlay argument
    this.mGraphicsOverlay = graphicsOverlay;
  }

  /**
   * Creates a {@link CoreGraphicsOverlayFenceParameters}, validating the provided {@link GraphicsOverlay}.
   */
  private static CoreGraphicsOverlayFenceParameters createCore(GraphicsOverlay graphicsOverlay) {
    Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
    return new CoreGraphicsOverlayFenceParameters(graphicsOverlay.getInternal());
  }

  /**
   * Constructs fence parameters from a graphic overlay with a user defined buffer distance.
   *
   * @param graphicsOverlay A graphical overlay.
   * @param bufferDistance A bufferDistance to apply to the graphics of the overlay.
   */
  public GraphicsOverlayFenceParameters(GraphicsOverlay graphicsOverlay, double bufferDistance) {
    this(createCore(graphicsOverlay, bufferDistance));

    // save the graphics overlay argument
    this.mGraphicsOverlay = graphicsOverlay;
  }

  /**
   * Creates a {@link CoreGraphicsOverlayFenceParameters}, validating the provided {@link GraphicsOverlay}.
   */
  private static CoreGraphicsOverlayFenceParameters createCore(GraphicsOverlay graphicsOverlay, double bufferDistance) {
    Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
    return new CoreGraphicsOverlayFenceParameters(graphicsOverlay.getInternal(), bufferDistance);
  }

  /**
   * Returns a Graphics Overlay to base fence parameters.
   *
   * @return A graphics overlay.
   */
  public GraphicsOverlay getGraphicsOverlay() {

    // if mGraphicsOverlay is currently null, attempt to retrieve one from the core
    if (mGraphicsOverlay == null) {
      // Only a non-null result is cached. If the conversion yields null, the next call queries the
      // core again.
      mGraphicsOverlay = GraphicsOverlay.createFromInternal(mCoreGraphicsOverlayFenceParameters.getGraphicsOverlay());
    }

    return mGraphicsOverlay;
  }

  /**
   * Returns the internal core type.
   */
  @Override
  public CoreGraphicsOverlayFenceParameters getInternal() {
    return mCoreGraphicsOverlayFenceParameters;
  }

  /**
   * Creates a {@link GraphicsOverlayFenceParameters} from an internal core type.
   *
   * @param coreGraphicsOverlayFenceParameters The internal core type.
   *
   * @return A new {@link GraphicsOverlayFenceParameters}, or null if {@code coreGraphicsOverlayFenceParameters}
   *         provided is null.
   */
  public static GraphicsOverlayFenceParameters createFromInternal(
      CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters) {
    // Null in gives null out, so callers converting optional core values need no check of their
    // own.
    return (coreGraphicsOverlayFenceParameters == null) ?
        null : new GraphicsOverlayFenceParameters(coreGraphicsOverlayFenceParameters);
  }
}
