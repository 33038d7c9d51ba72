package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColormapRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import java.util.List;

import javafx.scene.paint.Color;

/**
 * Displays a raster of integers using a {@link Colormap}.
 */
public final class ColormapRenderer extends RasterRenderer {

  private final CoreColormapRenderer mCoreColormapRenderer;
  /**
   * Set by the Colormap constructor, or filled lazily by getColormap() when the list constructor
   * was used.
   */
  private Colormap mColormap;

  /**
   * Constructs a ColormapRenderer with a list of colors. The ith integer value in the layer is displayed using the ith
   * color in the list.
   *
   * @param colors The colors
   * @throws NullPointerException if {@code colors} is {@code null}
   */
  public ColormapRenderer(List<Color> colors) {
    // The static helper runs the null check before super() receives the core.
    this(createCore(colors));
  }

  /**
   * Constructs a ColormapRenderer with a {@code Colormap}.
   *
   * @param colormap The Colormap
   * @throws NullPointerException if {@code colormap} is {@code null}
   */
  public ColormapRenderer(Colormap colormap) {
    this(createCoreWithColormap(colormap));
    // Keeps the caller's Colormap so that getColormap() returns that same instance instead of a
    // new wrapper.
    mColormap = colormap;
  }

  private static CoreColormapRenderer createCore(List<Color> colors) {
    Check.throwIfNull(colors, "colors");
    return new CoreColormapRenderer(CoreCollectionTypeConverterUtil.convertToInternal(colors, Color.class));
  }

  private static CoreColormapRenderer createCoreWithColormap(Colormap colormap) {
    Check.throwIfNull(colormap, "colormap");
    // Reaches the protected getInternal() of Colormap, which is allowed because both classes share
    // a package.
    return new CoreColormapRenderer(colormap.getInternal());
  }

  private ColormapRenderer(CoreColormapRenderer coreColormapRenderer) {
    super(coreColormapRenderer);
    mCoreColormapRenderer = coreColormapRenderer;
  }

  /**
   * Returns the {@code ColorMap} of the renderer.
   *
   * @return the {@code ColorMap} of the renderer
   */
  public Colormap getColormap() {
    // Cached after the first fetch. A null from the core leaves the field null, so the core is
    // queried again next time.
    if (mColormap == null) {
      mColormap = Colormap.createFromInternal(mCoreColormapRenderer.getColormap());
    }
    return mColormap;
  }

  /**
   * Gets the internal instance.
   */
  @Override
  public CoreColormapRenderer getInternal() {
    return this.mCoreColormapRenderer;
  }

  /**
   * Creates the public instance from the internal instance.
   */
  public static ColormapRenderer createFromInternal(CoreColormapRenderer coreColormapRenderer) {
    return coreColormapRenderer == null ? null : new ColormapRenderer(coreColormapRenderer);
  }
}
