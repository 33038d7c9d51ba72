package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

/**
 * Fence parameters defined by a list of graphics and an optional buffer distance.
 */
public final class GraphicFenceParameters extends FenceParameters {

  /**
   * Kept with its specific type so getInternal can return CoreGraphicFenceParameters. The
   * superclass receives the same object.
   */
  private final CoreGraphicFenceParameters mCoreGraphicFenceParameters;

  private GraphicFenceParameters(CoreGraphicFenceParameters coreGraphicFenceParameters) {
    super(coreGraphicFenceParameters);
    mCoreGraphicFenceParameters = coreGraphicFenceParameters;
  }

  /**
   * Creates a new instance of graphic fence parameters.
   *
   * @param graphics a list of graphics.
   */
  public GraphicFenceParameters(Iterable<Graphic> graphics) {
    // Unlike the other constructors, this one builds the graphics list eagerly from the native
    // list.
    this(createCore(graphics));
    mGraphics = new ListImpl<>(mCoreGraphicFenceParameters.getGraphics());
  }

  private static CoreGraphicFenceParameters createCore(Iterable<Graphic> graphics) {
    // A null iterable is rejected before it is converted into a native array.
    Check.throwIfNull(graphics, "graphics");
    return new CoreGraphicFenceParameters(CoreCollectionTypeConverterUtil.convertToInternalArray(graphics, Graphic.class));
  }

  /**
   * Creates a new instance of graphic fence parameters.
   *
   * @param graphics a list of graphics.
   * @param bufferDistance the fence buffer distance from the graphics.
   */
  public GraphicFenceParameters(Iterable<Graphic> graphics, double bufferDistance) {
    // bufferDistance is not range-checked here; it goes straight to the native constructor.
    this(createCore(graphics, bufferDistance));
  }

  private static CoreGraphicFenceParameters createCore(Iterable<Graphic> graphics, double bufferDistance) {
    Check.throwIfNull(graphics, "graphics");
    return new CoreGraphicFenceParameters(CoreCollectionTypeConverterUtil.convertToInternalArray(graphics, Graphic.class), bufferDistance);
  }

  /**
   * Creates a new instance of graphic fence parameters. The list of graphics is empty, see {@link #getGraphics()} to
   * add graphics.
   *
   * @param bufferDistance the fence buffer distance from the graphics.
   */
  public GraphicFenceParameters(double bufferDistance) {
    // Starts with an empty graphics list; graphics are added through getGraphics.
    this(createCore(bufferDistance));
  }

  private static CoreGraphicFenceParameters createCore(double bufferDistance) {
    return new CoreGraphicFenceParameters(bufferDistance);
  }

  /**
   * A list of graphics used by this fence parameters.
   *
   * @return the list of graphics.
   */
  public List<Graphic> getGraphics() {
    // Built on first call for instances whose constructor did not fill it. It is cached after
    // that.
    if (mGraphics == null) {
      mGraphics = new ListImpl<>(mCoreGraphicFenceParameters.getGraphics());
    }
    return mGraphics;
  }

  private List<Graphic> mGraphics;

  /**
   * Covariant override: returns the graphic-specific native type instead of the base one.
   */
  @Override
  public CoreGraphicFenceParameters getInternal() {
    return mCoreGraphicFenceParameters;
  }

  public static GraphicFenceParameters createFromInternal(CoreGraphicFenceParameters
      coreGraphicFenceParameters) {
    // Null in, null out. Otherwise a new wrapper is built around the given native object.
    return coreGraphicFenceParameters == null ? null : new GraphicFenceParameters(coreGraphicFenceParameters);
  }
}
