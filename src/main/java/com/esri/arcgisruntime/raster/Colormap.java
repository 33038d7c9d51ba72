package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreColormap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * Represents a color map for displaying a raster of integer values.
 * This class cannot be inherited and must be used with a {@link ColormapRenderer}.
 */
public final class Colormap {

  private final CoreColormap mCoreColormap;

  private Colormap(CoreColormap coreColormap) {
    mCoreColormap = coreColormap;
  }

  /**
   * Creates a new Colormap from an internal Colormap.
   *
   * @param coreColormap The internal Colormap
   * @return new Colormap
   */
  public static Colormap createFromInternal(CoreColormap coreColormap) {
    // A null core gives null. Each call makes a new wrapper over the same core object.
    return (coreColormap != null) ? new Colormap(coreColormap) : null;
  }

  /**
   * Creates a new Colormap from colors. The ith integer in the map is represented by the ith color in the list.
   *
   * @param colors The colors
   * @return new Colormap
   * @throws NullPointerException if {@code colors} is {@code null}
   */
  public static Colormap create(Iterable<Color> colors) {
    // Only the iterable itself is checked. Order matters, because the color at index i is used for
    // integer value i.
    Check.throwIfNull(colors, "colors");
    return new Colormap(
        CoreColormap.createWithColors(
            CoreCollectionTypeConverterUtil.convertToInternal(colors, Color.class)
        )
    );
  }

  /**
   * Gets the internal Colormap.
   *
   * @return Internal Colormap
   */
  protected CoreColormap getInternal() {
    // Package-visible so that ColormapRenderer can pass the core object to its own core
    // constructor.
    return mCoreColormap;
  }
}
